/*
 * View contract that receives a page number with its PicListBean.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.PicListBean;
import base.BaseView;

public interface PicListView extends BaseView {
    void showPicList(int page, PicListBean picList);
}
