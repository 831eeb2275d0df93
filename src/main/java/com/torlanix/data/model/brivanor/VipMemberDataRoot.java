/*
 * A reply holding a return code, a message and a datum that nests the member; every getter returns
 * its field as it is.
 */
package com.torlanix.data.model.brivanor;

public class VipMemberDataRoot {

    public String returnCode;
    public String message;
    public Datum datum;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * No getter checks for null, so callers must check the datum before reaching its vipMember.
     */
    public Datum getDatum() {
        return datum;
    }

    public static class Datum {

        public VipMember vipMember;

        public VipMember getVipMember() {
            return vipMember;
        }
    }

    public static class VipMember {

        public String name;
        public String cellPhone;
        public String email;
        public String memberCode;
        public String statusTypeDef;

        public String getStatusTypeDef() {
            return statusTypeDef;
        }
    }
}
