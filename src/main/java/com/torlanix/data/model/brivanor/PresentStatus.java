/*
 * A present's name and status as plain public strings, no methods.
 */
package com.torlanix.data.model.brivanor;

public class PresentStatus {

    public String presentName;
    public String status;
}
