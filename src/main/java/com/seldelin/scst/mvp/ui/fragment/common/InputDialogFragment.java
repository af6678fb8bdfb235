/*
 * Shows a full-width text input dialog anchored to the bottom of the screen, with a hint built
 * from the user name passed to newInstance. onCreateDialog inflates the layout, finds the two
 * views, positions the window, and then calls setupViews and showKeyboard, both of which use those
 * views. Tapping send checks the text; if it passes, the text is posted as an InputEvent on RxBus
 * and the dialog is dismissed, so subscribers on the bus decide what the text is used for.
 */
package com.seldelin.scst.mvp.ui.fragment.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.event.InputEvent;

import app.util.AppUiUtils;
import app.util.RxBus;
import app.util.ToastHelper;

public class InputDialogFragment extends DialogFragment {

    TextView sendView;
    EditText inputView;
    private InputMethodManager imm;
    String userName;

    /**
     * 初始化
     */
    private void setupViews() {
        // Relies on the arguments set by newInstance. A name such as "abc" gives the hint "@abc",
        // while a null or empty name gives the generic prompt.
        userName = getArguments().getString("user_name");
        if (!TextUtils.isEmpty(userName)) {
            inputView.setHint("@" + userName);
        } else {
            inputView.setHint("请输入...");
        }

        sendView.setOnClickListener(this::sendInput);
    }

    /**
     * 发送输入框内容
     */
    private void sendInput(View view) {
        // Empty text and text flagged by AppUiUtils.containsInvalidChar each show a toast and
        // return early. The dialog stays open with its text, so the user can edit and send again.
        final String inputString = inputView.getText().toString();
        if (TextUtils.isEmpty(inputString)) {
            ToastHelper.showToast("请输入内容");
            return;
        }
        if (AppUiUtils.containsInvalidChar(inputString)) {
            ToastHelper.showToast("内容不能包含Emoji");
            return;
        }

        InputEvent inputEvent = new InputEvent(inputString);

        // The event is posted before dismiss, so bus subscribers receive the text as the dialog
        // closes.
        RxBus.getInstance().post(inputEvent);
        dismiss();
    }

    /**
     * The name is stored under "user_name", the key setupViews reads; a null name is allowed and
     * leads to the generic hint.
     */
    public static InputDialogFragment newInstance(String userName) {

        InputDialogFragment inputDialogFragment = new InputDialogFragment();
        Bundle args = new Bundle();
        args.putString("user_name", userName);

        inputDialogFragment.setArguments(args);

        return inputDialogFragment;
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
        inputDialog.setContentView(R.layout.input_detail);
        // Touching outside the dialog cancels it without posting anything.
        inputDialog.setCanceledOnTouchOutside(true);
        sendView = inputDialog.findViewById(R.id.tv_send);
        inputView = inputDialog.findViewById(R.id.et_input);

        Window window = inputDialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(layoutParams);
        }
        // setupViews and showKeyboard run only after both views are found above; called earlier,
        // they would work on null fields.
        setupViews();
        showKeyboard();
        return inputDialog;
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        // Showing the keyboard is retried on every global layout pass until showSoftInput returns
        // true. Only then is the listener removed, so a failed attempt leaves it in place for the
        // next layout.
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The activity is looked up at layout time, not when the listener is
                        // added, and the result is kept in the imm field.
                        imm = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && imm.showSoftInput(inputView, 0)) {
                            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
