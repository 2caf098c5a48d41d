/*
 * Annotation type used only to hold the practice mode codes. Each code is a distinct power of two,
 * so several modes fit in one int: combine them with OR and test them with AND. For example,
 * GYM_SPELL_WORD | GYM_EVALUATE is 8 + 128 = 136.
 */
package app.practice;

public @interface GymPracticeMode {
    public static final int GYM_CHN_SELECT_ENG = 1; //中文选英文
    public static final int GYM_ENG_SELECT_CHN = 2; //英文选中文
    public static final int GYM_ENG_MEANING_SELECT_WORDS = 4;
    public static final int GYM_SPELL_WORD = 1 << 3; //拼写单词
    public static final int GYM_VOICE_SELECT_CHN = 1 << 4; //听词选释义
    public static final int GYM_CHN_SPEAK_WORD_PRACTICE = 1 << 5; //看中文说英文
    public static final int GYM_EVALUATE = 1 << 7; //评估自测
    public static final int GYM_OLD_EXAM = 1<<6; //真题练习
    public static final int GYM_OLD_EXAM_PHRASE = 1<<8; //真题短语练习
    public static final int GYM_COMBINE_SPELLING =  1 << 9; //词语合成
    public static final int GYM_EVALUATE_SENTENCE = 1 << 10; //例句评估自测
}
