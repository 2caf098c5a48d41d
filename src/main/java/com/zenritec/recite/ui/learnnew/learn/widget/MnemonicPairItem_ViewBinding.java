/*
 * Fills a MnemonicPairItem's two tile fields from their resource ids at construction, throwing if
 * either id is missing or is not a MnemonicSquareItem. unbind nulls both fields and throws if
 * called a second time.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class MnemonicPairItem_ViewBinding implements Unbinder {
    public MnemonicPairItem target;

    @UiThread
    public MnemonicPairItem_ViewBinding(MnemonicPairItem mnemonicPairItem) {
        // Searches for the ids inside the item itself.
        this(mnemonicPairItem, mnemonicPairItem);
    }

    @Override
    @CallSuper
    public void unbind() {
        MnemonicPairItem mnemonicPairItem = this.target;
        if (mnemonicPairItem == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind fail the null check.
        this.target = null;
        mnemonicPairItem.squareItemView1 = null;
        mnemonicPairItem.squareItemView2 = null;
    }

    @UiThread
    public MnemonicPairItem_ViewBinding(MnemonicPairItem mnemonicPairItem, View view) {
        this.target = mnemonicPairItem;
        mnemonicPairItem.squareItemView1 = Utils.findRequiredViewAsType(view, R.id.mnemonic_view_1, "field 'squareItemView1'", MnemonicSquareItem.class);
        mnemonicPairItem.squareItemView2 = Utils.findRequiredViewAsType(view, R.id.mnemonic_view_2, "field 'squareItemView2'", MnemonicSquareItem.class);
    }
}
