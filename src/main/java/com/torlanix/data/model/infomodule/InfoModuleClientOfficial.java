/*
 * An info module's id and type as strings, plus an integer order.
 */
package com.torlanix.data.model.infomodule;

public class InfoModuleClientOfficial {
    public String InfoModuleId;
    public String InfoModuleType;
    public int Order;
}
