/*
 * Maps animation progress through a cubic Bezier curve whose ends are fixed at (0,0) and (1,1) and
 * whose two inner control points come from the constructor. getInterpolation first uses Newton
 * iteration to find the curve parameter whose x equals the input, then returns the y at that
 * parameter. sampleX and sampleY write the polynomial coefficients into shared fields, and
 * derivativeX reads the x coefficients, so sampleX must run before derivativeX.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public  class BezierInterpolator  implements Interpolator{
    public PointF startPoint;
    public PointF endPoint;

    /**
     * Coefficients a, b, c of a*t³ + b*t² + c*t, rewritten on each sampleX or sampleY call.
     */
    public PointF coefA = new PointF();
    public PointF coefB = new PointF();
    public PointF coefC = new PointF();

    public BezierInterpolator(double x1, double y1, double x2, double y2) {
        this((float) x1, (float) y1, (float) x2, (float) y2);
    }

    public BezierInterpolator(float x1, float y1, float x2, float y2) {
        this(new PointF(x1, y1), new PointF(x2, y2));
    }

    /**
     * Only the x values are range-checked; y may lie outside [0, 1], which lets the output
     * overshoot.
     */
    public BezierInterpolator(PointF start, PointF end) throws IllegalArgumentException {
        // Check values
        if (start.x < 0 || start.x > 1) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        }
        if (end.x < 0 || end.x > 1) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }

        startPoint = start;
        endPoint = end;
    }



    // Newton iteration: finds the curve parameter whose x value equals the input
    public float solveTForX(float t) {
        float x = t;

        // Runs at most 13 times and returns the last estimate even if it never gets within 1E-3.
        for (int i = 1; i < 14; i++) {
            float diff = sampleX(x) - t;

            if (Math.abs(diff) < 1E-3) {
                break;
            }
            // The Newton step relies on the coefficients that sampleX set just above.
            x -= diff / derivativeX(x);
        }

        return x;
    }

    public final float sampleX(float t) {
        coefC.x = 3 * startPoint.x;
        // With start (0,0) and end (1,1), c=0, b=3 and a=-2, so x(0.5) = -0.25 + 0.75 = 0.5.
        coefB.x = 3 * (endPoint.x - startPoint.x) - coefC.x;
        coefA.x = 1 - coefC.x - coefB.x;
        return ((coefA.x * t + coefB.x) * t + coefC.x) * t;
    }

    public final float derivativeX(float t) {
        return coefC.x + (2 * coefB.x + 3 * coefA.x * t) * t;
    }

    public float sampleY(float t) {
        coefC.y = 3 * startPoint.y;
        coefB.y = 3 * (endPoint.y - startPoint.y) - coefC.y;
        coefA.y = 1 - coefC.y - coefB.y;
        return ((coefA.y * t + coefB.y) * t + coefC.y) * t;
    }

    @Override
    public float getInterpolation(float input) {
        return sampleY(solveTForX(input));
    }
}
