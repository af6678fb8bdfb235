package app.ui.view;

import com.seldelin.scst.mvp.bean.Adv;
import com.seldelin.scst.mvp.bean.AppLivingBean;
import base.BaseView;

public interface AppLivingView extends BaseView {
    void showLivingInfo(AppLivingBean appLivingBean);

    void showAdvert(Adv adv);

    /**
     * Link name and link URL arrive through separate calls, independent of each other.
     */
    default void showLinkName(String linkName) {
    }

    void showLinkUrl(String linkUrl);

    /**
     * The advert could not be loaded; the splash screen moves on without it.
     */
    default void showAdvFailed(String msg) {
    }
}
