package app.brivanor;

/**
 * Holds the member of this session.
 */
public class MemberSessionHolder {

    private static final MemberSessionHolder instance = new MemberSessionHolder();

    /** The logged-in member, null before a login. */
    public EcouponTypes.MemberInfo memberInfo;

    public static MemberSessionHolder getInstance() {
        return instance;
    }
}
