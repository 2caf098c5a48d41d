/*
 * Wraps one MnemonicItem as a MnemonicEntry; the item field is public and can be reassigned.
 */
package app.model2;

import com.zenritec.recite.ui.learn.bean.MnemonicItem;

public class MnemonicFirstItemA implements MnemonicEntry {
    public MnemonicItem first;

    public MnemonicFirstItemA(MnemonicItem first) {
        this.first = first;
    }
}
