package app.brivanor;

/**
 * Types of the e-coupon page.
 */
public class EcouponTypes {

    /**
     * A member as the login answer gives it.
     */
    public static class MemberInfo {

        public String Identity;
        public String MembershipNumber;

        public String getIdentity() {
            return Identity;
        }

        /** The logged-in member's membership number, null before a login. */
        public static String getMembershipNumber() {
            MemberInfo member = MemberSessionHolder.getInstance().memberInfo;
            return member == null ? null : member.MembershipNumber;
        }
    }
}
