/*
 * Draws a horizontal dashed line across the full width of the view, using a paint whose stroke is
 * as thick as the view is tall. Dash and gap lengths are fixed in pixels when the view is created,
 * and onDraw steps along the width placing one dash after another.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import android.support.annotation.Nullable;

import com.seldelin.scst.R;

import app.util.AppUiUtils;

public class DottedLineView extends View {
    private Paint paint;

    private int dashLength=AppUiUtils.dpToPx(3);
    private int gapLength=AppUiUtils.dpToPx(2);//间隔长度
    public DottedLineView(Context context) {
        super(context);
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.grey_dede));
    }

    public DottedLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.grey_dede));
    }

    public DottedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.grey_dede));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke width follows the current height, so dashes drawn along the centre line fill the
        // view from top to bottom.
        paint.setStrokeWidth(getHeight());
        // Each pass draws one dash from i and then skips the gap. With width 20, dash 6 and gap 4
        // pixels, the dashes cover 0–6 and 10–16, then i reaches 20 and the loop stops. A dash
        // that would run past the right edge is cut at the width.
        for(int i=0,len=getWidth();i<len;){
            int stopX=i+dashLength;
            if(stopX>len){
                stopX=len;
            }
            canvas.drawLine(i,getHeight()/2f,stopX,getHeight()/2f,paint);
            i=stopX+gapLength;
        }
    }
}
