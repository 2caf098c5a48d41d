/*
 * Small integer helpers: size text formatting, in-place array clamping, exclusive prefix sums, a
 * range test, a floor search over a sorted array and a bitmap's allocated byte count.
 */
package app.util.math;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import java.util.Arrays;

public class MathUtils {
    public static final int DEFAULT_VALUE = 100;
    public static final int LOWER_BOUND = 11;

    public void appendSize(StringBuilder sb, int sizeKb) {
        if (sizeKb < 1024) {
            sb.append(sizeKb);
            sb.append("KB");
        } else {
            // Gives whole megabytes plus one truncated decimal. For 1536, this is 1 and
            // 512*10/1024 = 5, so "1.5MB"; 1100 gives "1.0MB".
            int mb = sizeKb / 1024;
            int tenths = (sizeKb % 1024) * 10 / 1024;
            sb.append(mb);
            sb.append(".");
            sb.append(tenths);
            sb.append("MB");
        }
    }

    public void clampSmallValues(int[] xs) {
        for (int i = 0; i < xs.length; ++i) {
            // Values below 11, negatives included, are replaced in place by 100.
            if (xs[i] < LOWER_BOUND) {
                xs[i] = DEFAULT_VALUE;
            }
        }
    }

    public int[] prefixSums(int[] xs) {
        int counter = 0;
        int ys[] = new int[xs.length];
        for (int i = 0; i < xs.length; ++i) {
            // Exclusive sums: [3, 1, 4] becomes [0, 3, 4]. The running total can overflow int.
            ys[i] = counter;
            counter += xs[i];
        }
        return ys;
    }

    public int sum(int[] xs) {
        int total = 0;
        for (int i = 0; i < xs.length; ++i) {
            total += xs[i];
        }
        return total;
    }

    /**
     * Returns true if either bound is -1 or value lies outside the range between start and end.
     * The direction from start to end may be decreasing.
     */
    public static boolean isOutsideRange(int start, int end, int value) {
        return start == -1
                || end == -1
                || (start <= end ? value < start || value > end : value > start || value < end);
    }

    /**
     * Find the largest index for which xs[i] <= y.
     */
    public int floorIndex(int[] xs, int y) {
        int i = Arrays.binarySearch(xs, y);
        // xs must be sorted ascending. A miss returns the insertion point minus one: for [1, 3, 5]
        // and y = 4, binarySearch gives -3, so the result is 1. A y below every element gives -1.
        if (i < 0) return -i - 1 - 1;
        return i;
    }


    @SuppressLint("NewApi")
    public int getByteCount(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
