/*
 * STAND-IN, not the library's code. It replaces the signature pad view of
 * com.kyanogen.signatureview (not served to this build) with a small working View written from
 * the app's own calls: it keeps the strokes a finger draws on it in a bitmap and hands that
 * bitmap back. Only what the app uses is here: the (Context) and (Context, AttributeSet)
 * constructors (no XML attributes are read), clearCanvas(), getSignatureBitmap(), setBitmap(Bitmap)
 * and setEnableSignature(boolean). Ink is black on white.
 */
package com.kyanogen.signatureview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignatureView extends View {

    private static final int BACKGROUND = Color.WHITE;

    private final Paint inkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap drawing;
    private Canvas drawingCanvas;
    /** A bitmap set before the view had a size; drawn in once it has one. */
    private Bitmap pendingBitmap;
    private boolean enableSignature = true;
    private float lastX;
    private float lastY;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inkPaint.setColor(Color.BLACK);
        inkPaint.setStyle(Paint.Style.STROKE);
        inkPaint.setStrokeCap(Paint.Cap.ROUND);
        inkPaint.setStrokeJoin(Paint.Join.ROUND);
        inkPaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        Bitmap previous = drawing;
        drawing = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawingCanvas = new Canvas(drawing);
        drawingCanvas.drawColor(BACKGROUND);
        if (pendingBitmap != null) {
            drawFitted(pendingBitmap);
            pendingBitmap = null;
        } else if (previous != null) {
            drawingCanvas.drawBitmap(previous, 0, 0, bitmapPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing != null) canvas.drawBitmap(drawing, 0, 0, bitmapPaint);
    }

    /**
     * Each move is inked into the bitmap at once, so a touch listener that reads the bitmap on
     * the finger lift (before this view sees the lift) already gets the whole stroke.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableSignature || !isEnabled() || drawingCanvas == null) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                drawingCanvas.drawPoint(x, y, inkPaint);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                lineTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                lineTo(x, y);
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    private void lineTo(float x, float y) {
        drawingCanvas.drawLine(lastX, lastY, x, y, inkPaint);
        lastX = x;
        lastY = y;
    }

    /** Wipes every stroke (and any bitmap set), leaving a blank pad. */
    public void clearCanvas() {
        pendingBitmap = null;
        if (drawingCanvas != null) drawingCanvas.drawColor(BACKGROUND);
        invalidate();
    }

    /**
     * A copy of what the pad shows, at the view's size. A pad never laid out gives a 1x1 blank
     * bitmap.
     */
    public Bitmap getSignatureBitmap() {
        if (drawing == null) {
            Bitmap blank = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            blank.eraseColor(BACKGROUND);
            return blank;
        }
        return drawing.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** Shows bitmap on the pad (scaled to fit, centred) in place of the current strokes. */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) return;
        if (drawingCanvas == null) {
            pendingBitmap = bitmap;
            return;
        }
        drawingCanvas.drawColor(BACKGROUND);
        drawFitted(bitmap);
        invalidate();
    }

    /** false makes the pad read-only: touches no longer draw. */
    public void setEnableSignature(boolean enableSignature) {
        this.enableSignature = enableSignature;
    }

    private void drawFitted(Bitmap bitmap) {
        int w = drawing.getWidth();
        int h = drawing.getHeight();
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float dw = bitmap.getWidth() * scale;
        float dh = bitmap.getHeight() * scale;
        RectF dest = new RectF((w - dw) / 2f, (h - dh) / 2f, (w + dw) / 2f, (h + dh) / 2f);
        drawingCanvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), dest, bitmapPaint);
    }
}
