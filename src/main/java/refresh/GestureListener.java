/*
 * Callback contract for touch gestures: press, scroll distances, fling velocities, and raw touch
 * events flagged by whether they came through interception.
 */
package refresh;

import android.view.MotionEvent;

public interface GestureListener {
    void onDown(MotionEvent e);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    void onTouchEvent(MotionEvent e, boolean onInterceptTouchEvent);
}
