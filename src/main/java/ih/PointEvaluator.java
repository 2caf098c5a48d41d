/*
 * Gives the point a ValueAnimator needs for each frame by linear interpolation between two
 * FlowPoints.
 */
package ih;

import android.animation.TypeEvaluator;

/**
 * 处理动画过程中点坐标的插值计算
 *
 */
public class PointEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        FlowPoint startP = (FlowPoint) startValue;
        FlowPoint endP = (FlowPoint) endValue;
        // Example: start x 0, end x 100, fraction 0.25 gives 25. The int cast truncates, so 24.9
        // becomes 24.
        float x = startP.getX() + fraction * (endP.getX() - startP.getX());
        float y = startP.getY() + fraction * (endP.getY() - startP.getY());
        return new FlowPoint((int) x, (int) y);
    }

}
