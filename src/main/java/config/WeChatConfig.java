package config;

/**
 * Ids of the app at WeChat (pay and share) and its Qiyu customer-service key. No ids are issued to
 * this build, so they are empty; a release build fills them in.
 */
public class WeChatConfig {
    public static final String APP_ID = "";
    public static final String appId = APP_ID;
    public static final String PARTNER_ID = "";
    public static final String appKey = "";
}
