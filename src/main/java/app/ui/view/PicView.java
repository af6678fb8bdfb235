/*
 * View contract that receives one PicItem through showPicItem.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.PicItem;
import base.BaseView;

public interface PicView extends BaseView {
    void showPicItem(PicItem of);
}
