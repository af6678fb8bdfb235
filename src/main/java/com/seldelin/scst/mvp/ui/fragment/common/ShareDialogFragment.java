/*
 * Shows a full-width dialog anchored to the bottom of the screen, with two buttons that share a
 * web page through WechatShareManager and one that just closes. newInstance packs the url, title,
 * content and byte array into the arguments, and onCreateDialog reads them back into fields before
 * wiring the buttons. The share methods therefore depend on onCreateDialog having run. Each button
 * ends by dismissing the dialog.
 */
package com.seldelin.scst.mvp.ui.fragment.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;

import share.WechatShareManager;
import config.WeChatConfig;

public class ShareDialogFragment extends DialogFragment {

    @BindView(R.id.tv_wx_share)
    TextView tvWxShare;
    @BindView(R.id.tv_wx_circle_share)
    TextView tvWxCircleShare;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private byte[] bytes;
    private String url;
    private String title;
    private String content;

    /**
     * Passes setTimeline(true) to the share manager; onCreateDialog wires this method to the
     * tvWxCircleShare button.
     */
    private void shareToSession(View view) {
        WechatShareManager.getInstance(getActivity())
                .setAppId(WeChatConfig.appId)
                .setTimeline(true)
                .shareWebPage(url, title, content, bytes);
        dismiss();
    }

    /**
     * Passes setTimeline(false); onCreateDialog wires this method to the tvWxShare button. Both
     * share methods send the same url, title, content and bytes.
     */
    private void shareToTimeline(View view) {
        WechatShareManager.getInstance(getActivity()).setAppId(WeChatConfig.appId)
                .setTimeline(false)
                .shareWebPage(url, title, content, bytes);
        dismiss();
    }

    private void cancelShare(View view) {
        dismiss();
    }

    /**
     * The four values are stored as given under the fixed keys that onCreateDialog reads back.
     */
    public static ShareDialogFragment newInstance(String url, String title, String content, byte[] bytes) {

        final ShareDialogFragment shareDialogFragment = new ShareDialogFragment();

        final Bundle args = new Bundle();

        args.putString("url", url);
        args.putString("title", title);
        args.putString("content", content);
        args.putByteArray("bytes", bytes);
        shareDialogFragment.setArguments(args);

        return shareDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog inputDialog = new Dialog(getActivity(), R.style.BottomDialog);
        inputDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        inputDialog.setContentView(R.layout.activity_wechat_share);

        inputDialog.setCanceledOnTouchOutside(true);

        // The three @BindView fields are assigned here by lookups on the dialog's own content
        // view.
        tvWxShare = inputDialog.findViewById(R.id.tv_wx_share);
        tvWxCircleShare = inputDialog.findViewById(R.id.tv_wx_circle_share);
        tvCancel = inputDialog.findViewById(R.id.tv_cancel);

        Window window = inputDialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(layoutParams);
        }
        // Arguments are read into fields before any click listener is set, so a click uses the
        // values passed to newInstance.
        url = getArguments().getString("url");
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        bytes = getArguments().getByteArray("bytes");

        tvWxCircleShare.setOnClickListener(this::shareToSession);
        tvWxShare.setOnClickListener(this::shareToTimeline);
        tvCancel.setOnClickListener(this::cancelShare);
        return inputDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
