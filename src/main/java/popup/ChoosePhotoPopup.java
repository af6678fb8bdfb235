package popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import java.util.Arrays;

/**
 * Bottom menu for a picture source, shown over the anchor as soon as it is made: take a photo or
 * pick one from the album. Closing it without a choice (cancel row or outside tap) calls the
 * cancel listener.
 */
public class ChoosePhotoPopup extends MediaPopupWindow {

    public interface OnCancelListener {
        void onCancel();
    }

    private View.OnClickListener cameraListener;
    private View.OnClickListener albumListener;
    private OnCancelListener cancelListener;
    private boolean chosen;

    public ChoosePhotoPopup(Activity activity, View anchor) {
        super(activity, null, anchor, Arrays.asList("拍照", "从相册选择"), null, "");
        setOnDismissListener(() -> {
            if (!chosen && cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onItemClick(View view, int position) {
        chosen = true;
        View.OnClickListener listener = position == 0 ? cameraListener : albumListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public ChoosePhotoPopup setOnCameraClickListener(View.OnClickListener listener) {
        cameraListener = listener;
        return this;
    }

    public ChoosePhotoPopup setOnAlbumClickListener(View.OnClickListener listener) {
        albumListener = listener;
        return this;
    }

    public ChoosePhotoPopup setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }
}
