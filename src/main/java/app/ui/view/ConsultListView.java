/*
 * View contract that receives a list of Consult entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.consult.Consult;
import base.BaseView;

import java.util.List;

public interface ConsultListView extends BaseView {
    void showConsults(List<Consult> consults);
}
