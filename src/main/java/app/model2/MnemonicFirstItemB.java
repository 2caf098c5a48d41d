/*
 * Holds one public MnemonicItem as a MnemonicEntry of its own class, distinct from
 * MnemonicFirstItemA.
 */
package app.model2;

import com.zenritec.recite.ui.learn.bean.MnemonicItem;

public class MnemonicFirstItemB implements MnemonicEntry {
    public MnemonicItem first;

    public MnemonicFirstItemB(MnemonicItem first) {
        this.first = first;
    }
}
