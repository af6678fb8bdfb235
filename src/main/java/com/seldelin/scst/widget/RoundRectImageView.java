/*
 * An image view that rounds its four corners. Each draw renders the normal view into an offscreen
 * bitmap, erases the corner areas outside quarter circles with a DST_OUT paint, and copies the
 * result to the real canvas. The radius is in pixels, defaulting to 5 and replaceable through
 * attribute index 0.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.seldelin.scst.R;

public class RoundRectImageView extends AppCompatImageView {
    private int radius = 5;
    private Paint paint;
    private Paint clearPaint;

    public RoundRectImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView);
            radius = a.getDimensionPixelSize(0, radius);
            a.recycle();
        }

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // With DST_OUT the existing pixels survive only where this paint has no alpha, so the
        // opaque path erases what lies under it; the white colour itself does not matter.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        clearPaint = new Paint();
        clearPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // A bitmap the size of the view is allocated on each draw and recycled once it is copied.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        super.draw(c);
        drawCorners(c);
        // A plain paint with no transfer mode copies the bitmap's transparent corners unchanged.
        canvas.drawBitmap(bitmap, 0, 0, clearPaint);

        bitmap.recycle();
    }

    /**
     * Each corner subpath runs from the edge at radius to the corner, along the other edge, and
     * then arcs back, enclosing the corner square minus its quarter circle. With radius 10 the
     * top-left path goes (0,10) to (0,0) to (10,0), then along the arc of oval 0..20 from -90
     * degrees, sweeping -90 degrees, to end at (0,10).
     */
    private void drawCorners(Canvas canvas) {
        Path path = new Path();
        // 左上角
        path.moveTo(0, radius);
        path.lineTo(0, 0);
        path.lineTo(radius, 0);
        path.arcTo(new RectF(0, 0, radius * 2, radius * 2), -90, -90);
        // 左下角
        path.moveTo(0, getHeight() - radius);
        path.lineTo(0, getHeight());
        path.lineTo(radius, getHeight());
        path.arcTo(new RectF(0, getHeight() - radius * 2, radius * 2, getHeight()), 90, 90);
        // 右下角
        path.moveTo(getWidth() - radius, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - radius);
        path.arcTo(new RectF(getWidth() - radius * 2, getHeight() - radius * 2, getWidth(), getHeight()), 0, 90);
        // 右上角
        path.moveTo(getWidth(), radius);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - radius, 0);
        path.arcTo(new RectF(getWidth() - radius * 2, 0, getWidth(), radius * 2 + 0), -90, 90);

        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * The view is not invalidated here; the new radius shows at the next draw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
