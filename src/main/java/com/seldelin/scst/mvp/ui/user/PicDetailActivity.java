/*
 * Shows images full screen in one of two modes, chosen by the is_list extra. One mode shows a
 * single URL in the fixed photoView. The other shows a list in a ViewPager that opens at a given
 * index and labels each page as position out of total. Callers launch it through startWithUrl or
 * startWithList, which set the extras that initData reads. Each image is drawn by showImage, which
 * loads the URL or a fallback icon and closes the screen on tap.
 */
package com.seldelin.scst.mvp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;

import app.util.ImageLoader;
import app.util.StringUtils;

import base.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

public class PicDetailActivity extends BaseActivity {

    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.index_view)
    TextView indexView;

    private List<String> imageList;
    private int index;

    public static void startWithUrl(Context context, String imgUrl) {
        Intent intent = new Intent(context, PicDetailActivity.class);
        intent.putExtra("is_list", false);
        intent.putExtra("img_url", imgUrl);
        context.startActivity(intent);
    }

    public static void startWithList(Context context, List<String> imgList, int index) {
        Intent intent = new Intent(context, PicDetailActivity.class);
        intent.putExtra("is_list", true);
        intent.putExtra("index", index);
        // The list must be an ArrayList, since it is cast before it goes into the intent; any
        // other List type throws ClassCastException.
        intent.putStringArrayListExtra("list", (ArrayList<String>) imgList);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Lets the content lay out behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // A missing flag means single-image mode.
        boolean isList = getIntent().getBooleanExtra("is_list", false);

        if (isList) {
            imageList = getIntent().getStringArrayListExtra("list");
            index = getIntent().getIntExtra("index", 0);
            // Only one of the two views is visible at a time.
            photoView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            setupViewPager();
        } else {
            String imgUrl = getIntent().getStringExtra("img_url");
            photoView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            showImage(photoView, imgUrl);
        }
    }

    private void setupViewPager() {

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets its own PhotoView, separate from the photoView field. It is added
                // to the container and returned as the page key, isViewFromObject matches it by
                // identity, and destroyItem removes that same view.
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(photoView);
                showImage(photoView, imageList.get(position));
                return photoView;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The label is 1-based: position 2 of five images shows 3/5.
                indexView.setText((position + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The label is set here as well, because opening at index 0 leaves the page unchanged and
        // fires no onPageSelected.
        indexView.setVisibility(View.VISIBLE);
        indexView.setText((index + 1) + "/" + imageList.size());
        viewPager.setCurrentItem(index);

    }

    private void showImage(PhotoView view, String imgUrl) {

        // enable() turns on the PhotoView's zoom handling, and FIT_CENTER scales the whole image
        // to fit inside the view.
        view.enable();
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // A null or empty URL falls back to the icon_head_pic resource, which serves as both the
        // image and its placeholder.
        if (StringUtils.isNotEmpty(imgUrl)) {
            ImageLoader.loadDefaultImage(view, imgUrl);
        } else {
            ImageLoader.loadResourceImage(view, R.mipmap.icon_head_pic, R.mipmap.icon_head_pic);
        }

        // A tap on any image finishes the activity.
        view.setOnClickListener(v -> {
            onPhotoClick(v);

        });

    }

    private void onPhotoClick(View v) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_detail;
    }
}
