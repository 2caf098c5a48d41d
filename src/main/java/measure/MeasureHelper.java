package measure;

/**
 * Measure specs for views that keep a fixed shape.
 */
public class MeasureHelper {

    /**
     * The one spec a square view measures both sides with: the width's, as grid cells are sized
     * by their column width and the height follows it.
     */
    public static int measureSquare(int widthMeasureSpec, int heightMeasureSpec) {
        return widthMeasureSpec;
    }
}
