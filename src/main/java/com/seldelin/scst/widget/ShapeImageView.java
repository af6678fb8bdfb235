/*
 * An image view that can clip itself to a rounded rectangle (shapeType 1) or a circle (shapeType
 * 2) and draw a border ring. Any other shapeType skips the clipping, but the border is still drawn
 * when its width is positive. onLayout creates the two RoundRectShape objects once, resizes them
 * and builds the border bitmap. onDraw then draws the image, composites the border ring in its own
 * layer, and finally keeps only the pixels inside the mask shape.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.seldelin.scst.R;

import java.util.Arrays;

public class ShapeImageView extends AppCompatImageView {
    private int shapeType = 0;
    /**
     * Black at roughly 15% alpha, used when no border colour attribute is given.
     */
    private int borderColor = 0x26000000;
    private float radius = 0;
    private float borderWidth = 0;
    private Paint maskPaint;
    private Paint borderPaint;

    private Shape maskShape;
    private Shape borderShape;

    private Bitmap borderBitmap;

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // A hardware layer makes the DST_IN mask act on this view's own pixels rather than on
        // whatever is drawn behind it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShapeImageView);
            // Attributes are read by index; the dimensions are read as float pixels.
            shapeType = a.getInt(3, 0);
            radius = a.getDimension(2, 0);
            borderWidth = a.getDimension(1, 0);
            borderColor = a.getColor(0, borderColor);
            a.recycle();
        }

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setFilterBitmap(true);
        maskPaint.setColor(0xFF000000);
        // DST_IN keeps the existing pixels only where this opaque paint draws, so everything
        // outside the mask shape becomes transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Opaque, so the DST_OUT punch clears the whole hole.
        borderPaint.setColor(0xFF000000);
    }

    /**
     * Fills the whole view area with borderColor; the ring is cut out of this fill later in
     * onDraw.
     */
    private Bitmap createColorBitmap(int w, int h) {
        Bitmap bt = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bt);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(borderColor);
        c.drawRect(new RectF(0, 0, w, h), p);
        return bt;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Inside a separate layer, the colour fill is drawn, the origin is shifted by borderWidth,
        // and the inner shape is punched out, leaving a ring. For a 100x100 view with borderWidth
        // 4, the hole is 92x92 at (4,4), so the ring is 4px on every side.
        if (borderWidth > 0 && borderShape != null && borderBitmap != null) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(borderBitmap, 0, 0, null);
            canvas.translate(borderWidth, borderWidth);
            // The transfer mode is set only for the punch and cleared right after, so borderPaint
            // does not stay in DST_OUT.
            borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            borderShape.draw(canvas, borderPaint);
            borderPaint.setXfermode(null);
            canvas.restoreToCount(layer);
        }

        // 1: 圆角矩形, 2: 圆形
        if (shapeType == 1 || shapeType == 2) {
            if (maskShape != null)
                maskShape.draw(canvas, maskPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The circle radius is recomputed only when the layout changes: for 120x80 it is 80 / 2 =
        // 40.
        if (changed && (shapeType == 2)) {
            int r = Math.min(getWidth(), getHeight());
            radius = r / 2.0f;
        }

        // The radius is copied into the array when the shapes are first created, so later changes
        // to radius do not reach the existing shapes.
        if (maskShape == null) {
            float[] outerRadius = new float[8];
            Arrays.fill(outerRadius, radius);
            maskShape = new RoundRectShape(outerRadius, null, null);
            // The border hole uses the same corner radii as the mask.
            borderShape = new RoundRectShape(outerRadius, null, null);
        }

        maskShape.resize(getWidth(), getHeight());
        // The border bitmap is rebuilt on every layout pass while the border is enabled and the
        // view has a size.
        if (borderWidth > 0 && getWidth() > 0 && getHeight() > 0) {
            borderBitmap = createColorBitmap(getWidth(), getHeight());
            borderShape.resize(getWidth() - 2 * borderWidth, getHeight() - 2 * borderWidth);
        }
    }
}
