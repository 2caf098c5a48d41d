package app.model2;

/**
 * One row of the mnemonic list: the adapter picks the row's view from the entry's class.
 */
public interface MnemonicEntry {
}
