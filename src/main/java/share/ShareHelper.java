/*
 * Shows the share dialog once a thumbnail is ready. share starts an asynchronous Glide load, and
 * each of its two callbacks ends in show, which builds the dialog only while the activity is
 * alive. shareLink is the same call under a second name.
 */
package share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.seldelin.scst.mvp.ui.fragment.common.ShareDialogFragment;

import java.io.ByteArrayOutputStream;

/**
 * Offers a link for sharing to WeChat: loads the picture as a small thumbnail, then shows the
 * share dialog (without a thumbnail when the picture cannot be loaded).
 */
public class ShareHelper {

    public void share(final Activity activity, final String url, final String title, final String content, String imgUrl) {
        // Glide scales the picture to fit 120x120 pixels before either callback runs, so the
        // thumbnail stays small whatever size the source has.
        Glide.with(activity).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>(120, 120) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // JPEG at quality 80 shrinks the thumbnail further, and the dialog receives the
                // bytes rather than the Bitmap.
                resource.compress(Bitmap.CompressFormat.JPEG, 80, out);
                show(activity, url, title, content, out.toByteArray());
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failed load still shares the link; a null thumbnail only drops the picture.
                show(activity, url, title, content, null);
            }
        });
    }

    public void shareLink(Activity activity, String url, String title, String content, String imgUrl) {
        share(activity, url, title, content, imgUrl);
    }

    private static void show(Activity activity, String url, String title, String content, byte[] thumb) {
        // The load can finish after the user has left the screen, and showing a fragment on a
        // finishing activity is skipped here.
        if (!activity.isFinishing()) {
            ShareDialogFragment.newInstance(url, title, content, thumb).show(activity.getFragmentManager(), "share");
        }
    }
}
