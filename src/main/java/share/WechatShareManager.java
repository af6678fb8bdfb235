/*
 * Holds one process-wide sender whose appId and chat-or-timeline choice persist between shares.
 * Callers set these through the chaining setters, then call shareWebPage, which builds a fresh API
 * client for the current appId, wraps the page in a message and sends it. A timeline choice stays
 * in force for later shares until setTimeline(false) is called.
 */
package share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends a web page to WeChat, to a chat or to the moments timeline.
 */
public class WechatShareManager {
    /**
     * Created on the first getInstance call; contexts passed on later calls are ignored.
     */
    private static WechatShareManager instance;
    private final Context context;
    private String appId;
    /**
     * Defaults to false, so shares go to a chat until a caller sets otherwise.
     */
    private boolean timeline;

    private WechatShareManager(Context context) {
        // Keeping the application context stops the singleton from holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized WechatShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WechatShareManager(context);
        }
        return instance;
    }

    /**
     * Returns this so calls chain, for example
     * getInstance(ctx).setAppId(id).setTimeline(true).shareWebPage(...).
     */
    public WechatShareManager setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public WechatShareManager setTimeline(boolean timeline) {
        this.timeline = timeline;
        return this;
    }

    public void shareWebPage(String url, String title, String content, byte[] thumbData) {
        // The client is created and registered on every share, so an appId changed between calls
        // takes effect on the next share.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        message.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each request's transaction string differ from the previous one.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
