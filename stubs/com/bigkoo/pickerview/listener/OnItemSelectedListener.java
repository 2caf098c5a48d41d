// Stand-in for Android-PickerView 2.x (bigkoo; not served by the registry): only what this app calls.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
