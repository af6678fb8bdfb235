/*
 * Picture-source menu that renames the camera and album setters of ChoosePhotoPopup and keeps
 * chained calls typed as PhotoPicker.
 */
package dialog;

import android.app.Activity;
import android.view.View;

import popup.ChoosePhotoPopup;

/**
 * The photo source menu under the names the web screen uses.
 */
public class PhotoPicker extends ChoosePhotoPopup {

    public PhotoPicker(Activity activity, View anchor) {
        // The parent constructor already shows the menu, so listeners are attached while it is
        // open.
        super(activity, anchor);
    }

    public PhotoPicker setOnTakePhotoListener(View.OnClickListener listener) {
        setOnCameraClickListener(listener);
        return this;
    }

    public PhotoPicker setOnPickPhotoListener(View.OnClickListener listener) {
        setOnAlbumClickListener(listener);
        return this;
    }

    @Override
    public PhotoPicker setOnCancelListener(OnCancelListener listener) {
        super.setOnCancelListener(listener);
        return this;
    }
}
