/*
 * STAND-IN, not the library's code. MaterialDivider comes with Material Components 1.5 and later,
 * which this build can't link (it stays at material 1.4.0), so this is a plain View written from
 * the app's own use: a layout element (item_order_item_ful_fill) typed by its binding. It draws a
 * thin horizontal line across its width; the app calls nothing else on it.
 */
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MaterialDivider extends View {

    private final Paint paint = new Paint();
    private final int thickness;

    public MaterialDivider(Context context) {
        this(context, null);
    }

    public MaterialDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.LTGRAY);
        thickness = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(thickness, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), thickness, paint);
    }
}
