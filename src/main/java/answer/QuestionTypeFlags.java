/*
 * Defines question types as single-bit int flags, so a word's completed types can be ORed into one
 * int and tested with AND.
 */
package answer;

/**
 * 此处设置具体题目的常量
 *
 */
public @interface QuestionTypeFlags {

    /*
     * &对应位都是1时为真
     * | 对应有1个1为真
     */
    // type的值为按位标志，并不连续

    // 1 = 0000_0001 英译汉
    int QUESTION_TYPE_1 = 1 << 0;

    // 汉译英
    int QUESTION_TYPE_2 = 1 << 1;

    // 听音选词
    int QUESTION_TYPE_4 = 1 << 2;

    /**
     * The deprecated flags 8 through 64 are not set by QuestionTypes.typeMask or listed by
     * enabledTypeList, so those never return them.
     */
    @Deprecated
    int QUESTION_TYPE_8 = 1 << 3;

    @Deprecated
    int QUESTION_TYPE_16 = 1 << 4;

    @Deprecated
    int QUESTION_TYPE_32 = 1 << 5;

    @Deprecated
    int QUESTION_TYPE_64 = 1 << 6;

    // 2^7    英文释义选词
    int QUESTION_TYPE_128 = 1 << 7;

    // 2^8    看中拼写
    int QUESTION_TYPE_256 = 1 << 8;

    // 2^9    看中说词
    int QUESTION_TYPE_512 = 1 << 9;

    // 2^10    看中说句
    int QUESTION_TYPE_1024 = 1 << 10;

    // 2^11
    int QUESTION_TYPE_2048 = 1 << 11;

    // 2^12
    int QUESTION_TYPE_4096 = 1 << 12;

    // 2^13
    int QUESTION_TYPE_8192 = 1 << 13;

    // 2^14
    int QUESTION_TYPE_16384 = 1 << 14;

    // 2^15
    int QUESTION_TYPE_32768 = 1 << 15;

    // 2^16
    int QUESTION_TYPE_65536 = 1 << 16;

    // 2^17
    int QUESTION_TYPE_131072 = 1 << 17;

    //2^18
    int QUESTION_TYPE_262144 = 1 << 18;

    //掩码
    int QUESTION_MASK_1 = 0x00000001;


}
