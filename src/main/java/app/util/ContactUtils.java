package app.util;

import android.app.Activity;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

/**
 * Opens the Qiyu customer-service chat; ysfOptions are the options App.initSdks gave Unicorn.init.
 */
public class ContactUtils {
    public static YSFOptions ysfOptions;

    public static void showContact(Activity activity, String title) {
        Unicorn.openServiceActivity(activity, title, new ConsultSource(null, title, null));
    }

    /**
     * Opened from a web page; the page's phone number goes along as the chat's custom info.
     */
    public static void startCustomService(Activity activity, String phone) {
        Unicorn.openServiceActivity(activity, "联系客服", new ConsultSource(null, "联系客服", phone));
    }
}
