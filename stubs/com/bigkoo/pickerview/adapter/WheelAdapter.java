// Stand-in for Android-PickerView 2.x (bigkoo; not served by the registry): only what this app calls.
package com.bigkoo.pickerview.adapter;

/** The items of a WheelView. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
