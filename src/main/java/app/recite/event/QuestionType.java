/*
 * Deprecated enum of six quiz question kinds, each with a code and a Chinese description; a static
 * lookup turns raw type values into those codes.
 */
package app.recite.event;

@Deprecated
public enum QuestionType {

    QUESTION_WORD_MEANING_CN(1, "看单词选中文释义"),
    QUESTION_MEANING_CN_WORD(2, "看中文释义选单词"),
    QUESTION_MEANING_EN_WORD(3, "看英文释义选单词"),
    QUESTION_LISTEN_MEANING_CN(4, "听音选中文释义"),
    QUESTION_SPEAK_WORD(5, "根据中文释义，说出正确单词"),
    QUESTION_SPELL_WORD(6, "拼写题");

    private Integer code;
    private String message;

    QuestionType(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Maps an incoming type value to a question code: 1, 2 and 4 return themselves, 128 gives 3,
     * 256 gives 6, and 512 and 2048 both give 5. Any other value returns -1, so callers must check
     * for it; for example, 256 yields QUESTION_SPELL_WORD's code, 6.
     */
    public static int getQuestionEnumByType(int type){
        switch (type) {
            case 1:
                return QUESTION_WORD_MEANING_CN.code;
            case 2:
                return QUESTION_MEANING_CN_WORD.code;
            case 4:
                return QUESTION_LISTEN_MEANING_CN.code;
            case 128:
                return QUESTION_MEANING_EN_WORD.code;

            case 256:
                return QUESTION_SPELL_WORD.code;
            case 512:
                return QUESTION_SPEAK_WORD.code;
            case 2048:
                return QUESTION_SPEAK_WORD.code;

            default:return -1;
        }
    }
}
