/*
 * Dialog fragment that asks before cancelling a sign-up and reports a positive answer through a
 * listener set with onYesClick.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Asks to confirm cancelling a sign-up. "确定" calls the YesClickListener, which closes the
 * dialog itself; "取消" just closes it.
 */
public class ConfirmDialog extends DialogFragment {

    public interface YesClickListener {
        void onConfirm();
    }

    /**
     * Set through onYesClick, normally right after newInstance and before the dialog is shown.
     */
    private YesClickListener yesClickListener;

    public static ConfirmDialog newInstance() {
        return new ConfirmDialog();
    }

    public void onYesClick(YesClickListener listener) {
        this.yesClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定取消报名吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // Guards against no listener having been set, so the tap then triggers nothing
                    // of its own.
                    if (yesClickListener != null) {
                        yesClickListener.onConfirm();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
