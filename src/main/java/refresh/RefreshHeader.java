/*
 * Contract for a pull-down header view with the footer's callbacks, except that onFinish takes no
 * state.
 */
package refresh;

import android.view.View;

public interface RefreshHeader {
    void reset();

    void onPull(float distanceY, float offsetPx, float total);

    void onRelease(float distanceY, float offsetPx, float total);

    void onFinish();

    void onMove(float offsetPx, float offsetY);

    View getView();
}
