// Stand-in for RangeSeekBar (Jay-Goo; not served by the registry; the app's copy is customized): only what this app calls.
package com.jaygoo.widget;

/** Gets the x positions of the step marks after they are drawn. */
public interface OnValuesChangeListener {
    void onValuesChange(float[] value);
}
