package decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal topic cards: 15dp before the first card and 10dp after each card.
 */
public class TopicItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = (int) (15 * density);
        }
        outRect.right = (int) (10 * density);
    }
}
