/*
 * Advert screen opened by HomeActivity with an Adv parcelable under "adv". onCreate binds the
 * views, reads the Adv, sizes a spacer view to one fifth of the real screen height and loads the
 * advert image. The close button finishes the screen. A tap on the image routes by go_type and
 * finishes only if it opened another screen. onBackPressed is empty, so back presses do nothing
 * here.
 */
package com.seldelin.scst.mvp.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seldelin.scst.R;
import app.util.AppUiUtils;
import app.util.ImageLoader;
import com.seldelin.scst.mvp.TextActivity;
import com.seldelin.scst.mvp.bean.Adv;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.RoundRectImageView;

public class HomeImgActivity extends Activity {


    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_view)
    RoundRectImageView imgView;
    /**
     * Kept so onDestroy can release the ButterKnife bindings.
     */
    Unbinder unbinder;

    private Adv adv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_img);
        unbinder = ButterKnife.bind(this);
        // The intent must carry an Adv under "adv"; adv is used on the next lines with no null
        // check.
        adv = (Adv) getIntent().getParcelableExtra("adv");
        setupBannerHeight();
        if (!TextUtils.isEmpty(adv.getImg())) {
            ImageLoader.loadDefaultImage(imgView, adv.getImg());
        }
    }

    private void setupBannerHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // The real metrics include the system bars; e.g. a 1920 px real height gives a 384 px
        // spacer.
        final int height = displayMetrics.heightPixels / 5;
        // The width stays WRAP_CONTENT; LinearLayout.LayoutParams are the type a LinearLayout
        // parent expects.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and click listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.img_close, R.id.img_view})
    public void onViewClicked(View view) {
        // Records whether the tap opened another screen; only then is this screen finished.
        boolean haspage = false;
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_view:
                // go_type 1 shows the advert's own title and content in TextActivity, with no URL
                // check.
                if (adv.getGo_type() == 1) {
                    Intent intent = new Intent(this, TextActivity.class);
                    intent.putExtra("title", adv.getTitle());
                    intent.putExtra("content", adv.getContent());
                    startActivity(intent);
                    haspage = true;
                } else if (adv.getGo_type() == 2) {
                    // go_type 2 also opens TextActivity, but passes the URL under "img", and only
                    // when the URL is not empty.
                    if (!TextUtils.isEmpty(adv.getUrl())) {
                        Intent intent = new Intent(this, TextActivity.class);
                        intent.putExtra("title", adv.getTitle());
                        intent.putExtra("img", adv.getUrl());
                        startActivity(intent);
                        haspage = true;
                    }
                } else if (adv.getGo_type() == 3) {
                    if (!TextUtils.isEmpty(adv.getUrl())) {
                        // go_type 3 opens WebActivity, adding the title only when it is not empty.
                        if (TextUtils.isEmpty(adv.getTitle())) {
                            AppUiUtils.startWebActivity(this, WebActivity.class, adv.getUrl());
                        } else {
                            AppUiUtils.startWebActivityWithTitle(this, WebActivity.class, adv.getUrl(), adv.getTitle());
                        }
                        haspage = true;
                    }
                }
                // Any other go_type, or an empty URL for type 2 or 3, leaves this screen open.
                if (haspage) {
                    finish();
                }
                break;
        }
    }

    /**
     * Left empty, so the system back press does not close the screen.
     */
    @Override
    public void onBackPressed() {

    }
}
