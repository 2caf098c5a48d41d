package app.content;

/**
 * 笔记灵感
 */
public @interface UgcType {
    /**
     * Numbering starts at 1, so 0 matches none of these types.
     */
    int UGC_INSPIRATION = 1; //灵感
    int UGC_EXAMPLE = 2; //例句
    int UGC_NOTE = 3; //笔记
}
