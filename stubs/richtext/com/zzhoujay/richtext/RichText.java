// Stand-in for the RichText library (not served by any registry): renders HTML into a TextView, links clickable
// when the TextView has a link movement method; images are left as placeholders.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText into(TextView textView) {
        textView.setText(Html.fromHtml(source == null ? "" : source));
        return this;
    }
}
