package view2;

/**
 * points holds raw screen coordinates as {x, y}, truncated to int.
 */
public interface DoubleClickListener {
    /**
     *  返回 双击事件的点击点，坐标
     * @param points
     */
    void onDoubleClick(int[] points);
}
