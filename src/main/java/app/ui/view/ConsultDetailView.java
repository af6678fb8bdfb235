/*
 * View contract that receives a ConsultDetailItem, a reply result typed only as Object, and a
 * finish callback.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.consult.ConsultDetailItem;
import base.BaseView;

public interface ConsultDetailView extends BaseView {
    void showConsultDetail(ConsultDetailItem consultDetailItem);

    void showConsultReply(Object result);

    void finishConsultDetail();
}
