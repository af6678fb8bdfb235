/*
 * View contract that receives a list of InvestigationBean entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.InvestigationBean;
import base.BaseView;

import java.util.List;

public interface InvestigationView extends BaseView {
    void showInvestigations(List<InvestigationBean> investigationBeanList);
}
