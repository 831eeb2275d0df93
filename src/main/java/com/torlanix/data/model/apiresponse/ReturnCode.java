/*
 * Two public strings, a code and a message, with no methods.
 */
package com.torlanix.data.model.apiresponse;

public class ReturnCode {

    public String ReturnCode;

    public String Message;
}
