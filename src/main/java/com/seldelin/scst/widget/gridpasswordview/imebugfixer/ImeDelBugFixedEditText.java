/*
 * Lets this EditText report backspace presses to a listener instead of letting the view delete
 * text. Each input connection the view hands out is wrapped. The wrapper turns a one-character
 * backward deleteSurroundingText into a DEL key down/up pair, then swallows DEL key-down events
 * when a listener is set and calls the listener instead. With no listener set, key events and
 * deletions reach the normal connection.
 */
package com.seldelin.scst.widget.gridpasswordview.imebugfixer;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/*
 * EditText 删除键监听，删除键按下时回调监听而不交给输入框处理
 * */
public class ImeDelBugFixedEditText extends AppCompatEditText {
    /**
     * Null until setDelKeyEventListener is called; while it is null, DEL events reach the view as
     * usual.
     */
    private OnDelKeyListener delKeyEventListener;//删除键事件监听

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs)  {
        // The wrapper is built with mutable true, so its target can be replaced later; the target
        // is whatever the base EditText creates.
        return new DelKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    /**
     * 设置删除键事件监听
     */
    public void setDelKeyEventListener(OnDelKeyListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }

    /*
     * 删除键事件监听
     * */
    public interface OnDelKeyListener {
        /**
         * Called once per DEL key-down; the deletion itself is left to the listener.
         */
        void onDelete();
    }

    private class DelKeyInputConnection extends InputConnectionWrapper {
        public DelKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * Routing a one-character backward delete through sendKeyEvent makes it reach the listener
         * check below; the result is true only when both the down and the up event return true.
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // deleteSurroundingText(1, 0) is treated as a backspace
            if (beforeLength == 1 && afterLength == 0) {
                // backspace
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            // Any other span, including multi-character deletes, reaches the editor unchanged and
            // does not notify the listener.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the key-down of DEL is intercepted; the matching up event and every other key
            // go to the wrapped connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && delKeyEventListener != null) {
                delKeyEventListener.onDelete();
                // DEL down is not passed on so that the view won't get double deletions
                return true;
            } else {
                return super.sendKeyEvent(event);
            }
        }

    }

}
