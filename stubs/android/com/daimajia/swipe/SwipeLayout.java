/*
 * STAND-IN, not the library's code. It replaces com.daimajia.swipe.SwipeLayout (not served to
 * this build) with a small working row layout written from the app's own use: a FrameLayout
 * whose last child is the row's surface and whose first child is the action panel behind it.
 * The panel stays covered (hidden) while the row is shut. A horizontal swipe to the left slides
 * the surface over by the panel's width to show the actions; letting go past half way leaves it
 * open, otherwise it slides back. The built app calls none of its methods (the rows only hold
 * it), so the constructors are the whole public surface.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private static final long SETTLE_MILLIS = 200;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    /** The action panel shows only while the surface is slid off it. */
    private void coverPanel() {
        View surface = surface();
        if (getChildCount() < 2 || surface == null) return;
        getChildAt(0).setVisibility(surface.getTranslationX() < 0f ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        coverPanel();
    }

    /** How far the surface moves: the width of the action panel behind it. */
    private float openDistance() {
        View surface = surface();
        if (getChildCount() < 2 || surface == null) return 0f;
        return Math.min(getChildAt(0).getWidth(), surface.getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (openDistance() <= 0f) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                return isHorizontalSwipe(event);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (openDistance() <= 0f) return super.onTouchEvent(event);
        View surface = surface();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !isHorizontalSwipe(event)) return true;
                float target = startTranslation + (event.getX() - downX);
                surface.setTranslationX(Math.max(-openDistance(), Math.min(0f, target)));
                coverPanel();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    boolean open = surface.getTranslationX() < -openDistance() / 2f;
                    surface.animate().translationX(open ? -openDistance() : 0f).setDuration(SETTLE_MILLIS).withEndAction(this::coverPanel).start();
                }
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        dragging = false;
        View surface = surface();
        if (surface != null) {
            surface.animate().cancel();
            startTranslation = surface.getTranslationX();
        }
    }

    /** A move counts as a swipe once it goes past the touch slop sideways more than up or down. */
    private boolean isHorizontalSwipe(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            // Keep the list from scrolling while the row is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }
}
