/*
 * Builds an advert page in code from intent extras: a title bar whose left button finishes the
 * screen, and a scroll view filling the rest. The scroll view holds either an image loaded from
 * the img url or, when img is empty or missing, a padded text view with content.
 */
package com.seldelin.scst.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldelin.scst.widget.TitleBarView;

import app.util.ImageLoader;

/**
 * Shows an advert's page: the "title" extra in the title bar and below it either the "content"
 * text or, when an "img" url is given, that picture. Views are built in code.
 */
public class TextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarView titleBar = new TitleBarView(this);
        titleBar.setTitleText(getIntent().getStringExtra("title"));
        titleBar.setOnLeftBtnClickListener(v -> finish());
        root.addView(titleBar);

        ScrollView scrollView = new ScrollView(this);
        // Height 0 with weight 1 lets the scroll view take all the height the title bar leaves.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        String img = getIntent().getStringExtra("img");
        if (!TextUtils.isEmpty(img)) {
            ImageView imageView = new ImageView(this);
            // Adjusting the bounds keeps the picture's aspect ratio, so its height follows the
            // width.
            imageView.setAdjustViewBounds(true);
            scrollView.addView(imageView);
            ImageLoader.loadDefaultImage(imageView, img);
        } else {
            TextView textView = new TextView(this);
            // 15 dp turned into pixels: at density 2 the padding is 30 px on each side.
            int padding = (int) (15 * getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setText(getIntent().getStringExtra("content"));
            scrollView.addView(textView);
        }
        setContentView(root);
    }
}
