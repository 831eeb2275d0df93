/*
 * Four public fields, UDID, ShopID, platformID and token, with no methods.
 */
package com.torlanix.data.model.notify;

public class NotifyRegister {
    public String UDID;
    public int ShopID;
    public String platformID;
    public String token;
}
