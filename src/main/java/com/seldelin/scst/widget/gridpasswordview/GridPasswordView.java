/*
 * All typing goes into one invisible edit box laid over a NewGridPasswordView. Its text is the
 * password, and the cells only mirror its length. A watcher on the edit box updates the cells
 * first and then the listener, so the cells are current when the listener runs. setPassword goes
 * through the same watcher, so it fires the listener too.
 */
package com.seldelin.scst.widget.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.seldelin.scst.widget.gridpasswordview.imebugfixer.ImeDelBugFixedEditText;

/**
 * Six-digit password grid. A transparent edit box over the cells takes the digits; every change
 * goes to onTextChanged and the sixth digit also to onInputFinish. A click opens the keyboard.
 */
public class GridPasswordView extends FrameLayout {
    private static final int LENGTH = 6;

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private final NewGridPasswordView cells;
    private final ImeDelBugFixedEditText inputView;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cells = new NewGridPasswordView(context);
        addView(cells, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputView = new ImeDelBugFixedEditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at six digits, including text set through setPassword,
        // so a longer string keeps its first six.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // Transparent text and background with the cursor off mean only the cells underneath show
        // what is typed.
        inputView.setTextColor(Color.TRANSPARENT);
        inputView.setBackgroundColor(Color.TRANSPARENT);
        inputView.setCursorVisible(false);
        // When the edit box reports a delete key, the last digit is removed here; on empty text
        // nothing happens.
        inputView.setDelKeyEventListener(() -> {
            Editable text = inputView.getText();
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        });
        // Added after the cells and filling the frame, so it lies over them.
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                // The cells are updated even when no listener is set.
                cells.setPassword(psw.length());
                if (listener != null) {
                    listener.onTextChanged(psw);
                    // Fires each time the text reaches six, so deleting a digit and typing another
                    // reports the finish again.
                    if (psw.length() == LENGTH) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });
        setOnClickListener(v -> {
            // The edit box is focused first, because the keyboard is shown for the focused view.
            inputView.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return inputView.getText().toString();
    }

    public void setPassword(String password) {
        inputView.setText(password);
    }
}
