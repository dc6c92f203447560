package com.nortevik.wms.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nortevik.wms.R;

/**
 * Plays the slide and fade view animations of res/anim on a view. A slide-in or fade-in makes the
 * view VISIBLE before it starts. A slide-out or fade-out leaves the view GONE when it ends, unless
 * another animation was started on the view in the meantime.
 */
public class SlideAnimationUtils {

    public static void slideInFromRight(Context context, View view) {
        runIn(context, view, R.anim.slide_in_right);
    }

    public static void slideInFromLeft(Context context, View view) {
        runIn(context, view, R.anim.slide_in_left);
    }

    public static void slideFromBottom(Context context, View view) {
        runIn(context, view, R.anim.slide_from_bottom);
    }

    public static void slideFadeIn(Context context, View view) {
        runIn(context, view, R.anim.slide_fade_in);
    }

    public static void slideOutToLeft(Context context, View view) {
        runOut(context, view, R.anim.slide_out_left);
    }

    public static void slideOutToRight(Context context, View view) {
        runOut(context, view, R.anim.slide_out_right);
    }

    public static void slideOutBottom(Context context, View view) {
        runOut(context, view, R.anim.slide_out_bottom);
    }

    public static void slideFadeOut(Context context, View view) {
        runOut(context, view, R.anim.slide_fade_out);
    }

    private static Animation load(Context context, View view, int animId) {
        // Callers pass getContext() or getActivity() of a fragment, which can be null once it
        // is detached; the view's own context is used then.
        Context ctx = context != null ? context : view.getContext();
        return AnimationUtils.loadAnimation(ctx, animId);
    }

    private static void runIn(Context context, View view, int animId) {
        if (view == null) return;
        Animation animation = load(context, view, animId);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    private static void runOut(Context context, View view, int animId) {
        if (view == null) return;
        final Animation animation = load(context, view, animId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // The view drops a finished animation, so a null animation means this one was the
                // last started; any other animation means a newer one (a slide-in) took over.
                Animation current = view.getAnimation();
                if (current == null || current == animation) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }
}
