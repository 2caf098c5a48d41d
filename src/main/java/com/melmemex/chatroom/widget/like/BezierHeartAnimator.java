/*
 * Floats each heart view up a random cubic Bézier path. animate adds the view to the root, picks
 * or builds a path, and runs a linear BezierPathAnimation that moves, rotates, scales and fades
 * the view. The first ten paths are built and cached by heart count, and later hearts reuse a
 * random cached one. activeCount rises on start and falls on end, and it lengthens newly built
 * paths while hearts are in flight; removal of each view is posted to the main thread after its
 * animation ends.
 */
package com.melmemex.chatroom.widget.like;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class BezierHeartAnimator extends HeartAnimator {
    /**
     * Number of distinct paths built; cache keys run from 1 to this value.
     */
    public static final int           MAX_CACHED_PATHS = 10;
    public              int           mHeartCount      = 0;

    /**
     * Hearts currently animating; createPath reads it to lengthen new paths.
     */
    public final AtomicInteger activeCount = new AtomicInteger(0);
    public final Random       pathRandom;
    public Handler            handler      = new Handler(Looper.getMainLooper());

    public HashMap<Integer, Path> pathCache = null;

    public static class BezierPathAnimation extends Animation {

        public PathMeasure pathMeasure;
        public float       pathLength;
        public float rotationDegrees;//旋转角度
        public View targetView;

        public BezierPathAnimation(Path path, float rotationDegrees, View parentView, View targetView) {
            pathMeasure = new PathMeasure(path, false);
            pathLength = pathMeasure.getLength();
            this.targetView = targetView;

            this.rotationDegrees = rotationDegrees;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            Matrix matrix = t.getMatrix();
            // Places the view at the point interpolatedTime of the way along the path by writing
            // only a translation into the transformation matrix.
            pathMeasure.getMatrix(interpolatedTime * pathLength, matrix, PathMeasure.POSITION_MATRIX_FLAG);

            targetView.setRotation(rotationDegrees * interpolatedTime);
            final float scale;
            // Scale phases assume a 3000 ms timeline whatever animDuration is: scale grows from
            // 0.2 to 1.1 in the first 200 ms, returns to 1.0 by 300 ms, then stays there. For
            // example, interpolatedTime 0.0333 is 100 ms and gives scale 0.2 + 0.5 × 0.9 = 0.65.
            final float timeInMillis = interpolatedTime * 3000;
            if (timeInMillis < 200f) {//0.0 - 0.066666667
                scale = interpolate(interpolatedTime, 0.0, 0.066666667f, 0.20f, 1.10f);
            } else if (timeInMillis < 300f) {//0.066666667 - .1
                scale = interpolate(interpolatedTime, 0.066666667f, .10f, 1.10f, 1.00f);
            } else {//.1 - 1
                scale = 1.0f;
            }
            targetView.setScaleX(scale);
            targetView.setScaleY(scale);
            // Alpha falls linearly to zero at the end.
            t.setAlpha(1 - interpolatedTime);
        }
    }

    public BezierHeartAnimator(HeartConfig config) {
        super(config);
        pathCache = new HashMap<>();
        pathRandom = new Random();
    }

    @Override
    public void animate(final View child, final ViewGroup rootView) {
        rootView.addView(child, new ViewGroup.LayoutParams(config.heartHeight, config.heartWidth));
        Path path;
        mHeartCount++;

        if (mHeartCount > MAX_CACHED_PATHS) {
            // abs of nextInt % 10 is 0 to 9, so the key is 1 to 10, matching the keys stored
            // below; for example, nextInt -23 gives -3, abs 3, key 4.
            path = pathCache.get(Math.abs(pathRandom.nextInt() % MAX_CACHED_PATHS) + 1);
        } else {
            path = createPath(activeCount, rootView, 2);
            pathCache.put(mHeartCount, path);
        }

        Animation animation = new BezierPathAnimation(path, randomAngle(), rootView, child);
        animation.setDuration(config.animDuration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                activeCount.incrementAndGet();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted to the main looper, so it runs after this callback returns
                // rather than during it.
                handler.post(() -> rootView.removeView(child));

                activeCount.decrementAndGet();
            }
        });

        child.startAnimation(animation);
    }

    /**
     * Maps value linearly from [min, max] onto [toMin, toMax] without clamping; for example, 0.05
     * in [0, 0.1] onto [1, 2] gives 1.5.
     */
    public static float interpolate(double value, double min, double max,
                                     double toMin, double toMax) {
        double normalizeX = (value - min) / (max - min);
        return (float) (normalizeX * (toMax - toMin) + toMin);
    }
}
