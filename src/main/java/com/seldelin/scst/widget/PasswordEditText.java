/*
 * A password field that shows an eye icon at its right end only while it is focused and not empty;
 * tapping the icon switches between masked and plain text. The field listens to its own focus and
 * text changes to show or hide the icon. Hiding the icon always masks the text again and resets
 * the state to hidden, so losing focus or clearing the text re-masks the password.
 */
package com.seldelin.scst.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.seldelin.scst.R;

public class PasswordEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Must match the transformation in effect; setEyeVisible(false) in init makes the text masked
     * to start with.
     */
    private boolean passwordHidden = true;
    /**
     * Set only by onFocusChange, so typing while the field is unfocused never shows the icon.
     */
    private boolean focused;

    private Drawable eyeOffDrawable;
    private Drawable eyeOnDrawable;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the standard EditText look for views created from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        eyeOffDrawable = getResources().getDrawable(R.mipmap.ic_visibility_off);
        eyeOnDrawable = getResources().getDrawable(R.mipmap.ic_visibility);

        // setCompoundDrawables draws using the drawables' existing bounds, so without these bounds
        // the icons would not appear.
        eyeOffDrawable.setBounds(0, 0, eyeOffDrawable.getIntrinsicWidth(), eyeOffDrawable.getIntrinsicHeight());
        eyeOnDrawable.setBounds(0, 0, eyeOnDrawable.getIntrinsicWidth(), eyeOnDrawable.getIntrinsicHeight());

        // 监听焦点变化
        setEyeVisible(false);
        // Registering itself as the focus listener means another listener set on this view
        // replaces this one and stops the icon logic.
        this.setOnFocusChangeListener(this);

        // 监听文本变化
        addTextChangedListener(this);
    }

    protected void setEyeIcon(boolean hidden) {
        Drawable eye = hidden ? eyeOffDrawable : eyeOnDrawable;
        // Only the right drawable is replaced; the left, top and bottom drawables are kept.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                eye, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (focused) {
            setEyeVisible(length() > 0);
        } else {
            setEyeVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setEyeVisible(s.length() > 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the eye icon is showing, so taps only count while it is
        // visible.
        if (event.getAction() == MotionEvent.ACTION_UP
                && getCompoundDrawables()[2] != null) {

            // The hit area is the band taken by the right drawable: with a width of 600, a
            // paddingRight of 20 and a totalPaddingRight of 68, x must fall between 532 and 580.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) &&
                    event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                if (passwordHidden) {
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordHidden = !passwordHidden;
                setEyeIcon(passwordHidden);
            }
        }

        // The event still goes to the base class, so cursor placement and the keyboard work as
        // usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void afterTextChanged(Editable s) {}

    protected void setEyeVisible(boolean visible) {
        Drawable eye = null;
        if (visible) {
            // When shown, the icon reflects the current masking state.
            eye = passwordHidden ? eyeOffDrawable : eyeOnDrawable;
        } else {
            // Hiding the icon forces masked text and passwordHidden = true, so a plain-text
            // password does not stay visible after focus is lost.
            this.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordHidden = true;
            setEyeIcon(passwordHidden);
        }
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                eye, getCompoundDrawables()[3]);
    }
}
