/*
 * Groups three mnemonic items in public fields so they can be treated as one MnemonicEntry.
 */
package app.model2;

import com.zenritec.recite.ui.learn.bean.MnemonicItem;

public class MnemonicTripleItem2 implements MnemonicEntry {

    public MnemonicItem first;
    public MnemonicItem second;
    public MnemonicItem third;

}
