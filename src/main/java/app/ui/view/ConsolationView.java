/*
 * View contract that receives ConsolationBean lists, with a separate no-argument callback for the
 * empty case.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.ConsolationBean;
import base.BaseView;

import java.util.List;

public interface ConsolationView extends BaseView {
    void showConsolations(List<ConsolationBean> consolationBeans);

    void showConsolationEmpty();
}
