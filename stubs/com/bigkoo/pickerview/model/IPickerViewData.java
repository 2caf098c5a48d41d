// Stand-in for Android-PickerView 2.x (bigkoo; not served by the registry): only what this app calls.
package com.bigkoo.pickerview.model;

/** An item of a picker wheel: the wheel shows its text. */
public interface IPickerViewData {
    String getPickerViewText();
}
