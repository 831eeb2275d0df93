package com.torlanix.data.model.login;

import app.brivanor.EcouponTypes;

public class LoginReturnCode {

    public String ReturnCode;

    public String Message;

    /** Failed logins in a row, on a failed login. */
    public int FailCount;

    /** The member, on a successful login. */
    public EcouponTypes.MemberInfo Data;
}
