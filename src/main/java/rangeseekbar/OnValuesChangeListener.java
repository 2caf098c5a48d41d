/*
 * Callback that receives the current values as a single float array.
 */
package rangeseekbar;

public interface OnValuesChangeListener {
    void onValuesChange(float[] value);
}
