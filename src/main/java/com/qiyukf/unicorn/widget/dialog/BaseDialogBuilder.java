/*
 * Provides a chained builder base for dialogs that show an optional title and message above a
 * content area. The constructor creates the BaseDialog at once. Each setter changes its views
 * directly and returns the builder cast to the subclass type T, and show() displays it. Subclasses
 * fill contentView and may override show() to adjust views first.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qiyukf.unicorn.R;

abstract class BaseDialogBuilder<T extends BaseDialogBuilder> {
    protected Context context;
    protected BaseDialog dialog;

    protected DialogCallbacks.OnItemClickListener listener;

    public BaseDialogBuilder(Context context) {
        this.context = context;
        this.dialog = new BaseDialog(context);
    }

    public final T setListener(DialogCallbacks.OnItemClickListener listener) {
        this.listener = listener;
        return (T) this;
    }

    /**
     * A null or empty title hides the title view, so code that checks visibility, such as
     * hasTitleOrMessage in ListDialogBuilder, treats it as absent.
     */
    public final T setTitle(CharSequence title) {
        dialog.titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        dialog.titleView.setText(title);
        return (T) this;
    }

    public final T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return (T) this;
    }

    public void show() {
        this.dialog.show();
    }

    public final T setMessage(CharSequence message) {
        dialog.messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.messageView.setText(message);
        return (T) this;
    }

    protected static final class BaseDialog extends Dialog {
        ViewGroup contentView;
        TextView titleView;
        TextView messageView;

        public BaseDialog(@NonNull Context context) {
            super(context, R.style.ysf_dialog_default_style);

            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied until setContentView attaches it.
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_base, null);
            contentView = (ViewGroup) layout.findViewById(R.id.ysf_dialog_content);
            titleView = (TextView) layout.findViewById(R.id.ysf_tv_dialog_title);
            messageView = (TextView) layout.findViewById(R.id.ysf_tv_dialog_message);

            setContentView(layout);
        }
    }
}
