/*
 * Starts Glide image loads bound to the image view's context. The fixed-image helpers all route
 * through loadImage, and the resized and resource loads build their own requests with the same
 * placeholder-for-error pattern.
 */
package app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldelin.scst.R;

/**
 * Glide loads into image views, with a placeholder that also stands in when the load fails.
 */
public class ImageLoader {

    public static void loadImage(ImageView imageView, String url, int placeholderRes) {
        // The same drawable is given for placeholder and error, so a failed load leaves the
        // placeholder visible.
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderRes).error(placeholderRes)
                .into(imageView);
    }

    public static void loadDefaultImage(ImageView imageView, String url) {
        loadImage(imageView, url, R.mipmap.ic_img_load);
    }

    public static void loadHeadImage(ImageView imageView, String url) {
        loadImage(imageView, url, R.mipmap.icon_head_pic);
    }

    public static void loadResizedImage(ImageView imageView, String url, int width, int height) {
        // override asks Glide for a bitmap of width by height pixels instead of the view's own
        // size.
        Glide.with(imageView.getContext()).load(url).override(width, height).placeholder(R.mipmap.ic_img_load)
                .error(R.mipmap.ic_img_load).into(imageView);
    }

    /**
     * Loads a drawable resource id rather than a url; the placeholder covers both loading and
     * failure.
     */
    public static void loadResourceImage(ImageView imageView, int resId, int placeholderRes) {
        Glide.with(imageView.getContext()).load(resId).placeholder(placeholderRes).error(placeholderRes)
                .into(imageView);
    }
}
