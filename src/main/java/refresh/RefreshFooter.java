/*
 * Contract for a pull-up footer view: pull and release progress, movement, reset, and a finish
 * that receives the refresh state.
 */
package refresh;

import android.view.View;

public interface RefreshFooter {
    void reset();

    void onPull(float distanceY, float offsetPx, float total);

    void onRelease(float distanceY, float offsetPx, float total);

    void onFinish(RefreshState state);

    void onMove(float offsetPx, float offsetY);

    View getView();
}
