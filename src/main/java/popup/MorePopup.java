package popup;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * Bottom menu of text rows, without icons.
 */
public class MorePopup extends MediaPopupWindow {

    public MorePopup(Activity activity, OnItemClickListener listener, View root, List<String> texts, String title) {
        super(activity, listener, root, texts, null, title);
    }
}
