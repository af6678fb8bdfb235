/*
 * A TextSwitcher that changes text by sliding lines vertically over 300 ms at a linear rate. It
 * builds its own single-line TextViews, which are cut with an ellipsis at the end, through
 * makeView. The incoming and outgoing views each run a ScrollAnimation. That animation reads the
 * view height in initialize and, on every frame, converts the animation progress into a vertical
 * camera offset of up to one height.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.seldelin.scst.R;

/**
 * 文字上下滚动的TextSwitcher
 *
 */

public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Context context;

    private ScrollAnimation inAnimation;
    private ScrollAnimation outAnimation;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupAnimations();
    }

    private ScrollAnimation createAnimation(boolean turnIn, boolean upOut) {
        final ScrollAnimation mRoatation = new ScrollAnimation(turnIn, upOut);
        mRoatation.setDuration(300);
        // With fill-after off, the final offset is not kept, so each view returns to its laid-out
        // position once the animation ends.
        mRoatation.setFillAfter(false);
        mRoatation.setInterpolator(new LinearInterpolator());
        return mRoatation;
    }

    private void setupAnimations() {
        setFactory(this);
        // Both animations use the same direction and differ only in the entering flag, which picks
        // the offset formula.
        inAnimation = createAnimation(true, true);
        outAnimation = createAnimation(false, true);
        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    /**
     * 当需要临时改变动画时，在动画停止之后调用该方法重置该动画
     */
    public void refreshAnimations() {
        // Compares by reference and reinstalls the stored animations only if a caller has replaced
        // them.
        if (getInAnimation() != inAnimation) {
            setInAnimation(inAnimation);
        }
        if (getOutAnimation() != outAnimation) {
            setOutAnimation(outAnimation);
        }
    }

    @Override
    public View makeView() {
        TextView t = new TextView(context);
        t.setGravity(Gravity.LEFT);
        t.setTextSize(14f);
        t.setLines(1);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextColor(getResources().getColor(R.color.text_title));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        t.setLayoutParams(params);
        return t;
    }

    class ScrollAnimation extends Animation {

        private final boolean upward;// 动画是否朝上

        private final boolean entering;// 动画进入或者退出

        public ScrollAnimation(boolean entering, boolean moveup) {
            this.upward = moveup;
            this.entering = entering;
        }

        private float pivotX;
        private float pivotY;
        private Camera camera;

        @Override
        protected void applyTransformation(float i, Transformation transformation) {
            final float xPivot = pivotX;
            final float yPivot = pivotY;
            final Camera camera = this.camera;
            // A direction of -1 mirrors every offset, so the movement is reversed when upward is
            // false.
            final int direction = upward ? 1 : -1;
            final Matrix matrix = transformation.getMatrix();
            // Saving and later restoring the camera makes each frame start from an untranslated
            // camera instead of adding to the previous frame's offset.
            camera.save();


            if (entering) {
                // The entering offset runs from -height at progress 0 to 0 at progress 1. For a
                // 40px height at progress 0.5 it is 40 × (0.5 - 1) = -20.
                camera.translate(0, direction * pivotY * (i - 1), 0);
            } else {
                // The leaving offset runs from 0 to +height, so at progress 0.5 with a 40px height
                // it is 20.
                camera.translate(0, direction * pivotY * (i), 0);
            }


            camera.getMatrix(matrix);

            camera.restore();

            matrix.preTranslate(-xPivot, -yPivot);

            matrix.postTranslate(xPivot, yPivot);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);

            // The camera is created only here, so applyTransformation depends on initialize having
            // run first.
            camera = new Camera();
            // The height sets the full scroll distance, and the width and height together form the
            // pivot applied around the camera matrix.
            pivotY = getHeight();
            pivotX = getWidth();

        }
    }
}
