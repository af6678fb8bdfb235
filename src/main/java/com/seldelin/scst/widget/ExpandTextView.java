/*
 * Shows text either collapsed to five lines ending in an expand label or in full, depending on a
 * flag. setTextAndExpanded stores the full text and the flag, and setChanged changes the flag and
 * asks for a new layout. onMeasure does the work: it lays the full text out at the available
 * width, swaps in a shortened spanned text when collapsed, and sets the height from the first
 * lines of that layout.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

public class ExpandTextView extends AppCompatTextView {
    boolean expanded;
    String fullText;
    final int maxLines = 5;
    final String expandSuffix = "... 显示全部";

    public ExpandTextView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setTextAndExpanded(String text, boolean expanded) {
        this.fullText = text;
        this.expanded = expanded;
        setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (TextUtils.isEmpty(fullText)) {
            return;
        }
        // The layout is built from the full text at the width inside the horizontal padding, so
        // its line breaks match what the view can show.
        StaticLayout staticLayout = new StaticLayout(fullText, getPaint(),
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f,
                true);
        int lines = staticLayout.getLineCount();
        if (lines > 5) {
            if (!expanded) {
                float suffixWidth = getPaint().measureText(expandSuffix);
                // Line index 4 is the fifth line, the last one kept when collapsed.
                int start = staticLayout.getLineStart(4);
                int end = staticLayout.getLineEnd(4);
                int actualEnd = 0;
                String lastLineText = fullText.substring(start, end);
                // Walks back from the end of the fifth line and stops at the first tail at least
                // as wide as the suffix, so cutting there frees enough room for it. If even the
                // whole line is narrower, actualEnd stays 0 and only the suffix is left on that
                // line.
                for (int i = lastLineText.length() - 1; i >= 0; i--) {
                    String test = lastLineText.substring(i, lastLineText.length());
                    if (getPaint().measureText(test) >= suffixWidth) {
                        actualEnd = i;
                        break;
                    }
                }
                lastLineText = lastLineText.substring(0, actualEnd);
                lastLineText += expandSuffix;
                SpannableStringBuilder sp = new SpannableStringBuilder(fullText.substring(0, start) + lastLineText);
                // Colours the last four characters of the suffix, the label that follows the dots
                // and space.
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3C95DE")), sp.length() - 4, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Only five lines are counted for the height below.
                lines = 5;
                setText(sp);
            } else {
                setText(fullText);
            }
        } else {
            setText(fullText);
        }
        // The height is the sum of the line bounds of the full-text layout plus vertical padding,
        // and it replaces the height measured by super.
        int height = 0;
        for (int i = 0; i < lines; i++) {
            Rect rect = new Rect();
            staticLayout.getLineBounds(i, rect);
            height+=rect.height();
        }
        height += getPaddingTop()+getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public void setChanged(boolean expanded) {
        this.expanded = expanded;
        requestLayout();
    }
}
