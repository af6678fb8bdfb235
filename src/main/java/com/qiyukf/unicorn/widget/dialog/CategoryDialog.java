/*
 * Shows a list of text items either as a centered card or, for any other gravity, as a full-width
 * window pinned by that gravity. The gravity given to the constructor picks the style and
 * background, and onCreate later uses it to size and place the window. setItems rebuilds the rows.
 * Tapping a row cancels the dialog and then reports the row's index to the listener, while the
 * close button only cancels.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;

public final class CategoryDialog extends Dialog implements View.OnClickListener {
    private int gravity;
    private View titleLayout;
    private View closeButton;
    private TextView titleView;
    private LinearLayout itemContainer;

    private DialogCallbacks.OnItemClickListener listener;

    public CategoryDialog(@NonNull Context context, int gravity) {
        // Gravity.CENTER gets the default dialog style; every other value gets the popup style.
        super(context, gravity == Gravity.CENTER ? R.style.ysf_dialog_default_style : R.style.ysf_popup_dialog_style);

        this.gravity = gravity;

        View view = LayoutInflater.from(context).inflate(R.layout.ysf_dialog_category, null);
        if (gravity == Gravity.CENTER) {
            view.setBackgroundResource(R.drawable.ysf_dialog_bg);
        } else {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ysf_white));
        }

        titleLayout = view.findViewById(R.id.ysf_dialog_category_title_layout);
        closeButton = view.findViewById(R.id.ysf_dialog_category_close);
        titleView = (TextView) view.findViewById(R.id.ysf_dialog_category_title);
        itemContainer = (LinearLayout) view.findViewById(R.id.ysf_dialog_category_item_container);

        closeButton.setOnClickListener(this);

        setContentView(view);
    }

    public final void setListener(DialogCallbacks.OnItemClickListener listener) {
        this.listener = listener;
    }

    public final void setItems(String[] items) {
        // Clears the old rows, so calling setItems again replaces them rather than appending; an
        // empty array leaves the container empty.
        itemContainer.removeAllViews();

        for (int i = 0; i < items.length; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_category_item, itemContainer, false);
            TextView nameView = (TextView) view.findViewById(R.id.ysf_dialog_category_item_name);
            View divider = view.findViewById(R.id.ysf_dialog_category_item_divider);

            nameView.setText(items[i]);
            // Only the last row hides its divider; for three items, rows 0 and 1 show one and row
            // 2 does not.
            divider.setVisibility(i ==  items.length - 1 ? View.GONE : View.VISIBLE);

            // Copied into a final local so each click handler keeps its own index.
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    CategoryDialog.this.cancel();
                    if (CategoryDialog.this.listener !=null){
                        CategoryDialog.this.listener.onItemClick(position);
                    }
                }
            });

            itemContainer.addView(view);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == closeButton) {
            cancel();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Centered dialogs take the fixed ysf_dialog_width; all others span the full width.
        lp.width = gravity == Gravity.CENTER ? getContext().getResources().getDimensionPixelSize(R.dimen.ysf_dialog_width) : ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        getWindow().setAttributes(lp);
    }

    @Override
    public final void setTitle(CharSequence title) {
        // Only null hides the title bar; an empty string still shows it with no text.
        titleLayout.setVisibility(title == null ? View.GONE : View.VISIBLE);
        titleView.setText(title);
    }
}
