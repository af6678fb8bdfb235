/*
 * Bubble dialog with one text row for cancelling a sign-up, forwarding taps to a listener.
 */
package dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.xujiaji.happybubble.BubbleDialog;

/**
 * Bubble menu under the title bar's more button with one action, cancelling the sign-up; a tap on
 * it goes to the PopupClickListener.
 */
public class MorePopup extends BubbleDialog {

    public interface PopupClickListener {
        void onClick();
    }

    private PopupClickListener clickListener;

    public MorePopup(Context context) {
        super(context);
        TextView cancelView = new TextView(context);
        // Ten dp in pixels: at density 2 this is 20px, giving 40px left and right and 20px top and
        // bottom.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        cancelView.setPadding(padding * 2, padding, padding * 2, padding);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setTextColor(Color.parseColor("#333333"));
        cancelView.setText("取消报名");
        cancelView.setOnClickListener(v -> {
            // The listener is read at tap time, so setClickListener may be called after the
            // constructor.
            if (clickListener != null) {
                clickListener.onClick();
            }
        });
        addContentView(cancelView);
        setTransParentBackground();
    }

    public void setClickListener(PopupClickListener listener) {
        this.clickListener = listener;
    }
}
