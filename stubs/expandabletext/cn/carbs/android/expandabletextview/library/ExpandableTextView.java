// Stand-in for the ExpandableTextView library of cn.carbs (not served by any registry): a TextView shown shrunk to
// two lines (ellipsized) that expands to its full text on a click and shrinks again on the next.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int SHRUNK_LINES = 2;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(SHRUNK_LINES);
    }

    @Override
    public boolean performClick() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : SHRUNK_LINES);
        return super.performClick();
    }
}
