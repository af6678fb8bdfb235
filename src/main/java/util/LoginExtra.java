package util;

/**
 * The referral code sent with a login (key "code"). Nothing in the app asks for one, so it is
 * empty.
 */
public class LoginExtra {

    public static String get() {
        return "";
    }
}
