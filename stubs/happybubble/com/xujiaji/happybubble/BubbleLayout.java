// Stand-in for HappyBubble's bubble (not served by any registry): a frame drawn as a rounded bubble in the
// bubble colour, with a pointer ("look") on one side; the look position is its offset in px along that side,
// centred when not set.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private BubbleDialog.Position look = BubbleDialog.Position.TOP;
    private int lookPosition = -1;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        setLook(look);
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setLookPosition(int px) {
        lookPosition = px;
        invalidate();
    }

    /** The side the pointer is on: the side facing the clicked view. */
    void setLook(BubbleDialog.Position side) {
        look = side;
        int pad = (int) (8 * density), arrow = (int) (8 * density);
        setPadding(pad + (side == BubbleDialog.Position.LEFT ? arrow : 0), pad + (side == BubbleDialog.Position.TOP ? arrow : 0),
                pad + (side == BubbleDialog.Position.RIGHT ? arrow : 0), pad + (side == BubbleDialog.Position.BOTTOM ? arrow : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arrow size and corner radius are fixed here and no shadow is drawn, while the
        // library's bubble lets both sizes be set and draws a shadow.
        float w = getWidth(), h = getHeight(), arrow = 8 * density, radius = 6 * density;
        RectF body = new RectF(look == BubbleDialog.Position.LEFT ? arrow : 0, look == BubbleDialog.Position.TOP ? arrow : 0,
                w - (look == BubbleDialog.Position.RIGHT ? arrow : 0), h - (look == BubbleDialog.Position.BOTTOM ? arrow : 0));
        path.reset();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        boolean horizontal = look == BubbleDialog.Position.TOP || look == BubbleDialog.Position.BOTTOM;
        float along = lookPosition >= 0 ? lookPosition + arrow : (horizontal ? w : h) / 2;
        Path tip = new Path();
        switch (look) {
            case TOP:
                tip.moveTo(along - arrow, arrow); tip.lineTo(along, 0); tip.lineTo(along + arrow, arrow);
                break;
            case BOTTOM:
                tip.moveTo(along - arrow, h - arrow); tip.lineTo(along, h); tip.lineTo(along + arrow, h - arrow);
                break;
            case LEFT:
                tip.moveTo(arrow, along - arrow); tip.lineTo(0, along); tip.lineTo(arrow, along + arrow);
                break;
            default:
                tip.moveTo(w - arrow, along - arrow); tip.lineTo(w, along); tip.lineTo(w - arrow, along + arrow);
                break;
        }
        tip.close();
        path.addPath(tip);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
