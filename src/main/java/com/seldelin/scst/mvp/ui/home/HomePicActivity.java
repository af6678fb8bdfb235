/*
 * Shows one Adv, passed in the launching intent, as an image dialog. The image loads into picView
 * with a placeholder mipmap. Tapping the image opens the advert's url through a web helper chosen
 * by its go type and then closes. Tapping the close icon just closes.
 */
package com.seldelin.scst.mvp.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Adv;
import com.seldelin.scst.mvp.ui.web.WebActivity;

import app.util.AppUiUtils;
import app.util.ImageLoader;

public class HomePicActivity extends Activity {
    private ImageView picView;
    private ImageView closeView;
    private Adv adv;

    private void onPicClick(View view) {
        AppUiUtils.startWebActivityForType(this, WebActivity.class, adv.getGo_type(), adv.getUrl());
        finish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_pic_dialog);
        picView = (ImageView) findViewById(R.id.image_view);
        closeView = (ImageView) findViewById(R.id.iv_close);

        // onCreate requires a parcelable Adv under the "adv" extra, because adv is dereferenced
        // right away for its image.
        adv = (Adv) getIntent().getParcelableExtra("adv");

        ImageLoader.loadImage(picView, adv.getImg(), R.mipmap.ic_img_load);

        picView.setOnClickListener(this::onPicClick);
        closeView.setOnClickListener(this::onCloseClick);
    }
}
