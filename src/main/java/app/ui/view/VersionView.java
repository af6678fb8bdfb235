/*
 * View contract that receives a Version, with a separate no-argument showNoNewVersion callback.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.Version;
import base.BaseView;

public interface VersionView extends BaseView {
    void showVersion(Version version);
    void showNoNewVersion();
}
