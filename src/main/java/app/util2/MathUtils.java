/*
 * Static numeric helpers: clamping, two-value min and max, and float-to-int conversions that add a
 * 16384 offset before the int cast, so for inputs above -16384 the cast, which truncates toward
 * zero, sees a positive number.
 */
package app.util2;

public class MathUtils {
	public static final double ROUND_OFFSET_DOUBLE = 16 * 1024;
	public static final int ROUND_OFFSET_INT = (int)ROUND_OFFSET_DOUBLE;
	public static final double ROUND_OFFSET_FLOAT = 16384.999999999996;

    public static int floorToInt(float value) {
       return ((int)(value + ROUND_OFFSET_FLOAT)) - ROUND_OFFSET_INT;
    }

    public static int roundToInt(float value) {
        return ((int)(value + ROUND_OFFSET_DOUBLE)) - ROUND_OFFSET_INT;
    }

    public static float clampFloat(float x, float a, float b) {
        // The lower bound is tested first: clampInt(15, 0, 10) gives 10 and clampInt(-3, 0, 10)
        // gives 0.
        return x <= a ? a : (x >= b ? b : x);
    }

    public static int clampInt(int x, int a, int b) {
        return x <= a ? a : (x >= b ? b : x);
    }

    public static float minFloat(float x, float a) {
        return x > a ? a : x;
    }

    public static int minInt(int x, int a) {
        return x > a ? a : x;
    }

    public static float maxFloat(float x, float a) {
        return x < a ? a : x;
    }

    public static int maxInt(int x, int a) {
        return x < a ? a : x;
    }
}
