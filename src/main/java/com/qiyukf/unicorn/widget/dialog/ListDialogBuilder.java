/*
 * Builds a dialog whose content is a vertical list of tappable text rows, each preceded by a thin
 * divider, below the base dialog's optional title and message. setItems fills the list and records
 * the first divider. show() then hides that divider when there is no title or message, and gives
 * each row a background that matches its place in the stack before displaying the dialog. A tap
 * cancels the dialog and, if a listener is set, passes the row index to it unless the row's text
 * equals "取消".
 */
package com.qiyukf.unicorn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.ui.ScreenUtils;
import com.qiyukf.unicorn.R;

import java.util.ArrayList;
import java.util.List;

final class ListDialogBuilder extends BaseDialogBuilder<ListDialogBuilder> {

    private LinearLayout container;

    private View firstDivider;

    public ListDialogBuilder(Context context) {
        super(context);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);

        // Replaces whatever the base layout put in the content slot with this list container.
        dialog.contentView.removeAllViews();
        dialog.contentView.addView(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private boolean hasTitleOrMessage() {
        return dialog.titleView.getVisibility() == View.VISIBLE || dialog.messageView.getVisibility() == View.VISIBLE;
    }

    public final ListDialogBuilder setItems(final CharSequence[] items) {
        container.removeAllViews();

        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The divider height is half a density-independent pixel, converted to pixels.
        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(0.5f));

        for (int i = 0; i < items.length; i++) {
            View dividerView = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, container, false);
            container.addView(dividerView, dividerLayoutParams);

            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_dialog_content_item_list_item, container, false);
            textView.setText(items[i]);

            final int itemIndex = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    dialog.cancel();

                    if (listener != null) {
                        // A row whose text is "取消" only closes the dialog and is never reported to
                        // the listener.
                        if ("取消".equals(items[itemIndex])) {
                            if (dialog != null) {
                                dialog.cancel();
                            }
                        } else {
                            listener.onItemClick(itemIndex);
                        }
                    }
                }
            });
            container.addView(textView, contentLayoutParams);

            if (i == 0) {
                firstDivider = dividerView;
            }
        }

        return this;
    }

    @Override
    public final void show() {
        // firstDivider is set only by setItems with at least one item, so that call must come
        // before show(); visibility is read from what setTitle and setMessage left.
        firstDivider.setVisibility(hasTitleOrMessage() ? View.VISIBLE : View.GONE);

        List<TextView> textViews = new ArrayList<>(container.getChildCount());
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof TextView) {
                textViews.add((TextView) child);
            }
        }

        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            int length = textViews.size();
            int backgroundResId;
            // Example: three rows with a title get middle, middle, bottom; without a title or
            // message they get top, middle, bottom; a single row gets bottom with a title and
            // single without.
            if (i == 0) {
                if (length == 1) {
                    backgroundResId = !hasTitleOrMessage() ? R.drawable.ysf_dialog_item_single_selector : R.drawable.ysf_dialog_item_bottom_selector;
                } else {
                    backgroundResId = hasTitleOrMessage() ? R.drawable.ysf_dialog_item_middle_selector : R.drawable.ysf_dialog_item_top_selector;
                }
            } else {
                backgroundResId = i != length - 1 ? R.drawable.ysf_dialog_item_middle_selector : R.drawable.ysf_dialog_item_bottom_selector;
            }

            textView.setBackgroundResource(backgroundResId);
        }
        super.show();
    }
}
