// Stand-in for Android-PickerView 2.x (bigkoo; not served by the registry): only what this app calls.
package com.bigkoo.pickerview.adapter;

import java.util.List;

/** A WheelView adapter over a list. */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    /** length: the widest item in characters (kept for the caller; the wheel measures its text itself). */
    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
