/*
 * Adapts Glide to the UnicornImageLoader interface. A URL is loaded as a Bitmap without blocking,
 * and success or failure is relayed to the given ImageLoaderListener.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader {
    /**
     * The application context keeps requests from being tied to the lifecycle of the activity that
     * built the loader.
     */
    private Context appContext;

    public GlideImageLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void loadImage(String url, int reqWidth, int reqHeight, final ImageLoaderListener imageLoaderListener) {
        // Unless both requested sizes are positive, Integer.MIN_VALUE goes to the target, which
        // Glide 3 treats as the image's original dimensions.
        int width = Integer.MIN_VALUE;
        int height = Integer.MIN_VALUE;
        if (reqWidth > 0 && reqHeight > 0) {
            width = reqWidth;
            height = reqHeight;
        }
        Glide.with(appContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A null listener is allowed; results are then dropped.
                if (imageLoaderListener != null) {
                    imageLoaderListener.onLoadFailed(e);
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (imageLoaderListener != null) {
                    imageLoaderListener.onLoadComplete(resource);
                }
            }
        });
    }

    @Override
    @Nullable
    public Bitmap loadImageSync(String url, int reqWidth, int reqHeight) {
        return null;
    }
}
