/*
 * Defines six question kinds with codes 1 to 6 and Chinese labels, and converts a question-type
 * flag into one of those codes.
 */
package com.zenritec.recite.net.bean.zs;

/**
 * 问题类型枚举
 */
@Deprecated
public enum QuestionEnum {

    /**
     * 题目  1:看单词选中文释义，
     */
    QUESTION_WORD_MEANING_CN(1,"看单词选中文释义"),

    /**
     * 题目 2:看中文释义选单词，
     */
    QUESTION_MEANING_CN_WORD(2,"看中文释义选单词"),
    /**
     * 题目 3:看英文释义选单词，
     */
    QUESTION_MEANING_EN_WORD(3,"看英文释义选单词"),
    /**
     * 题目 4:听音选中文释义
     */
    QUESTION_LISTEN_MEANING_CN(4,"听音选中文释义"),
    /**
     * 题目 5:根据中文释义，说出正确单词
     */
    QUESTION_SPEAK_WORD(5,"根据中文释义，说出正确单词"),
   /**
     * 题目  6:拼写题
     */
    QUESTION_SPELL_WORD(6,"拼写题");

    private Integer code;
    private String message;

    QuestionEnum(Integer code, String message){
        this.code = code;
        this.message = message;
    }

    /**
     * 题目类型：1-看单词选中文释义
         2-看中文词义选英文
         4-听音选中文释义
         128 - 看英文释义选择单词
         256 - 拼写题目
         512 - 看中文释义说单词
         2048 - 例句联想

     * @param type 题目类型
     * @return 对应问题的code，无对应类型时返回-1
     */
    public static int getQuestionEnumByType(int type) {

        // Only the exact values listed match, so a combined flag such as 3 (1|2) falls to the
        // default and yields -1. A type of 128, for instance, gives code 3.
        switch (type){
            case 1:
                // The Integer code is unboxed into the int return value.
                return QuestionEnum.QUESTION_WORD_MEANING_CN.code;
            case 2:
                return QuestionEnum.QUESTION_MEANING_CN_WORD.code;
            case 4:
                return QuestionEnum.QUESTION_LISTEN_MEANING_CN.code;
            case 128:
                return QuestionEnum.QUESTION_MEANING_EN_WORD.code;
            case 256:
                return QuestionEnum.QUESTION_SPELL_WORD.code;
            case 512:
            case 2048:
                // Both 512 and 2048 resolve to the speak-word code 5.
                return QuestionEnum.QUESTION_SPEAK_WORD.code;
            default:
                return -1;
        }
    }
}
