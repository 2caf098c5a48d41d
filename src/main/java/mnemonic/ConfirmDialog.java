package mnemonic;

/**
 * Argument keys of the same-affix word list dialog: the launcher writes them, the dialog reads
 * them back.
 */
public final class ConfirmDialog {

    public static final String KEY_MODE = "key_mode";
    public static final String KEY_AFFIX = "key_affix";
    public static final String KEY_WORD_LIST = "key_word_list";

    private ConfirmDialog() {
    }

    public static String getModeKey() {
        return KEY_MODE;
    }

    public static String getAffixKey() {
        return KEY_AFFIX;
    }

    public static String getWordListKey() {
        return KEY_WORD_LIST;
    }
}
