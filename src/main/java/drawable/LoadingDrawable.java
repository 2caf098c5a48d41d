/*
 * Draws a twelve-spoke spinner whose spokes fade in opacity around the circle and rotate in
 * 30-degree steps. The constructor sets up an endlessly restarting linear animator. start
 * registers this drawable as its update listener, and each update snaps the rotation and
 * invalidates so that draw repaints. The spoke path is rebuilt only when the bounds size changes.
 */
package drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * <p>
 * Load animation.
 * 加载动画
 * </p>
 */
public class LoadingDrawable extends BaseDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int rotation = 0;
    public ValueAnimator animator;
    public Path path = new Path();

    public LoadingDrawable() {
        // Counts from 30 to 3600 over ten seconds, which is ten full turns, then restarts.
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int boundW = bounds.width();
        int boundH = bounds.height();
        // Spoke thickness scales with width, with a floor of 1px. For example, 44px wide bounds
        // give a radius of 2.
        float radius = Math.max(1, boundW / 22f);
        if (cachedWidth != boundW || cachedHeight != boundH) {
            path.reset();
            path.addCircle(boundW - radius, boundH / 2f, radius, Path.Direction.CW);
            // Each spoke is a capsule at the right edge: two end circles joined by a rectangle,
            // with the circle centers 4 radii apart.
            path.addRect(boundW - radius * 5, boundH / 2f - radius, boundW - radius, boundH / 2f + radius, Path.Direction.CW);
            path.addCircle(boundW - radius * 5, boundH / 2f, radius, Path.Direction.CW);
            cachedWidth = boundW;
            cachedHeight = boundH;
        }
        canvas.save();
        canvas.rotate(rotation, boundW / 2f, boundH / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha rises from 68 on the first spoke to 255 on the twelfth, which gives the fading
            // tail.
            paint.setAlpha((i + 4) * 17);
            canvas.rotate(30, boundW / 2f, boundH / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Integer division snaps the value to 30-degree steps, so 95 becomes 90 and the spokes
        // jump rather than glide.
        rotation = value / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard stops the listener from being added twice while the animator is running.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are removed before cancel, so the next start adds this drawable again.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
