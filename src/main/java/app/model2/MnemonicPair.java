/*
 * A MnemonicEntry with two public MnemonicItem slots, both null until assigned.
 */
package app.model2;

import com.zenritec.recite.ui.learn.bean.MnemonicItem;

public class MnemonicPair implements MnemonicEntry {
    public MnemonicItem first;
    public MnemonicItem second;
}
