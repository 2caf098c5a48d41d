/*
 * Lists the learning actions, each carrying a main code, a Chinese label and a secondary code, and
 * maps question-type flags to the matching answer action. Codes 1 through 51 each occur exactly
 * once, but declaration order does not follow them (24 sits right after 7), so lookups should go
 * by code rather than ordinal(). The four negative finish markers lie outside that range, so they
 * cannot clash with any constant's code. Both lookup methods take the same power-of-two type
 * values used in QuestionEnum. Because every switch ends in a default that returns a constant,
 * these methods never return null.
 */
package com.zenritec.recite.net.bean.zs;

/**
 * 传给服务端的动作上报枚举
 * code是主动作
 * code2是副动作
 */
public enum ZsLogsActionEnum {
    /**
     * 识记-熟悉
     */
    ACTION_KNOWN(1,"识记-熟悉"),

    /**
     *  识记-模糊
     */
    ACTION_VAGUE(2,"识记-模糊"),
    /**
     * 识记-不认识
     */
    ACTION_UNKNOWN(3,"识记-不认识"),



    /**
     * 看单词
     * 选择中文释义
     */
    ACTION_WORD_MEANING_CN(4,"答题-看单词选中文释义"),


    /**
     * 看中文释义
     * 选单词
     */
    ACTION_MEANING_CN_WORD(5,"答题-看中文释义选单词"),


    /**
     * 看英文释义
     * 选单词
     */
    ACTION_MEANING_EN_WORD(6,"答题-看英文释义选单词"),


    /**
     * 听音选中文释义
     */
    ACTION_LISTEN_MEANING_CN(7,"答题-听音选中文释义"),


    /**
     * 看中文释义 说单词
     */
    ACTION_MEANING_CN_SPEAK(24,"答题-看中文释义说单词"),



    /**
     * 词典查词
     */
    ACTION_SEARCH(8,"词典查词"),
    /**
     * 列表入口查看详情
     */
    ACTION_WORD_INFO(9,"列表入口查看详情"),

    /**
     *  内查词-文章页
     */
    ACTION_INNER_SEARCH_ARTICLE(10,"内查词-文章页"),
    /**
     * 识记-内查词-词义卡页
     */
    ACTION_INNER_SEARCH_LEARN(11,"内查词-词义卡页"),
     /**
     * 识记-内查词-词典详情页
     */
    ACTION_INNER_SEARCH_DICTIONARY(12,"内查词-词典详情页"),
    /**
     * 助记
     */
    ACTION_MNEMONIC(13,"助记"),

    /**
     * 关联墙
     */
    ACTION_LINK_WALL(14,"关联墙"),

    /**
     *用户笔记
     */
    ACTION_USER_NOTE(15,"用户笔记"),

    /**
     *刮刮乐
     */
    ACTION_SHOW_MEANINGS(16,"刮刮乐"),

    /**
     * 听单词
     */
    ACTION_LISTEN(17,"听单词"),
    /**
     * 在喇叭中，听单词
     * 识记页面
     */
    ACTION_HORN_KNOW(18,"喇叭听单词-识记页面"),


    /**
     * 在喇叭中，听单词
     * 单词详情页
     */
    ACTION_HORN_WORD_DETAIL(19,"喇叭听单词-单词详情页"),


    /**
     * 在喇叭中，听单词
     * 列表页
     */
    ACTION_HORN_LIST_PAGE(20,"喇叭听单词-列表页"),

    /**
     * 在喇叭中，听单词
     * 在 查词弹窗里面
     */
    ACTION_HORN_INNER_SEARCH(21,"喇叭听单词-查词弹窗页"),


    /**
     *标记熟词
     */
    ACTION_MASTER_YES(22,"标记熟词"),

    /**
     *标记熟词 - 取消
     */
    ACTION_MASTER_NO(23,"取消标记熟词"),

    /**
     * 说一说 - 说单词
     */
    ACTION_SPEAK_WORD(25,"说一说-说单词"),

    /**
     * 说一说 - 说句子
     */
    ACTION_SPEAK_SENTENCE(26,"说一说-说句子"),


    /**
     * 自由复习
     * 看单词选中文释义
     */
    ACTION_REVIEW_WORD_MEANING_CN(27,"自由复习-看单词选中文释义"),

    /**
     * 自由复习
     * 看中文释义选单词
     */
    ACTION_REVIEW_MEANING_CN_WORD(28,"自由复习-看中文释义选单词"),


    /**
     * 自由复习
     * 听音选中文释义
     */
    ACTION_REVIEW_LISTEN_MEANING_CN(29,"自由复习-听音选中文释义"),

    /**
     * 自由复习
     * 看英文释义选单词
     */
    ACTION_REVIEW_MEANING_EN_WORD(30,"自由复习-看英文释义选单词"),

    /**
     * 自由复习
     * 看中文释义说单词
     */
    ACTION_REVIEW_MEANING_CN_SPEAK(31,"自由复习-看中文释义说单词"),

    /**
     * 在词义卡中跟读
     */
    ACTION_WORDPAGE_SPEAK_FOLLOW_UP(32,"在词义卡中跟读"),


    /**
     * 在 喇叭中，听例句
     * 在 单词详情页面
     */
    ACTION_HORN_EXAMPLE_WORD_DETAIL(33,"喇叭听例句-单词详情页"),


    /**
     * 看单词选中文释义
     */
    ACTION_WORD_MEANING_CN_INNER_REVIEW(34,"答题-看单词选中文释义-复习"),


    /**
     * 看中文释义选单词
     */
    ACTION_MEANING_CN_WORD_INNER_REVIEW(35,"答题-看中文释义选单词-复习"),


    /**
     * 看英文释义选单词
     */
    ACTION_MEANING_EN_WORD_INNER_REVIEW(36,"答题-看英文释义选单词-复习"),

    /**
     * 听音选中文释义
     */
    ACTION_LISTEN_MEANING_CN_INNER_REVIEW(37,"答题-听音选中文释义-复习"),


    /**
     * 看中文释义 说单词
     */
    ACTION_MEANING_CN_SPEAK_INNER_REVIEW(38,"答题-看中文释义说单词-复习"),

    /*
     * 标记为认熟词
     */
    ACTION_KNOW_MASTER_YES(39,"标记为认熟词"),

    /*
     * 取消标记认熟词
     */
    ACTION_KNOW_MASTER_NO(40,"取消标记认熟词"),


    /**
     * 在学习过程中选择了 熟悉
     */
    ACTION_MASTERED_LEARNING(41,"学习过程中选择了熟悉"),

    /**
     * 在学习过程中选择了 认熟
     */
    ACTION_KNOW_MASTERED_LEARNING(42,"学习过程中选择了认熟"),


    /**
     * 拼写题
     */
    ACTION_SPELL(43,"答题-拼写单词"),


    /**
     * 拼写题-复习
     */
    ACTION_SPELL_REVIEW(44,"答题-拼写单词-复习"),

    /*自由复习拼写题*/
    ACTION_SPELL_REVIEW_FREE(45,"自由复习-拼写单词"),

    // 中选 说 句子 复习
    ACTION_MEANING_CN_SPEAK_SENTENCE_INNER_REVIEW(46,"答题-看中文释义说句子-复习"),

    // 中选 说 句子 巩固
    ACTION_MEANING_CN_SPEAK_SENTENCE(47,"答题-看中文释义说句子-巩固"),


    // 自由复习 中选 说 句子
    ACTION_REVIEW_MEANING_CN_SPEAK_SENTENCE(48,"自由复习-说句子"),

    // 自由复习 跟读 说 单词
    ACTION_REVIEW_FOLLOW_SPEAK_WORD(49,"自由复习-说单词"),




    /**
     * 自由复习 - 例句练习 - 中选英
     */
    WMTRACK_ACTION_FREE_REVIEW_SENTENCE_CN_WORD(50, "自由复习 - 例句练习 - 中选英"),
    /**
     * 自由复习 - 例句练习 - 英选中
     */
    WMTRACK_ACTION_FREE_REVIEW_SENTENCE_WORD_CN(51,"自由复习 - 例句练习 - 英选中");

    /**
     * 说单词--标准--提交标志
     */
    public static final int ACTION_SPEAK_WORD_STANDARD_FINISH = -1;
    /**
     * 说单词--中级--提交标志
     */
    public static final int ACTION_SPEAK_WORD_MEDIUM_FINISH = -2;
    /**
     * 说句子--标准--提交标志
     */
    public static final int ACTION_SPEAK_SENTENCE_STANDARD_FINISH = -3;
    /**
     * 说句子--中级/高级--提交标志
     */
    public static final int ACTION_SPEAK_SENTENCE_MEDIUM_SENIOR_FINISH = -4;
    /**
     * 动作描述
     */
    public String message;

    /**
     * 主动作
     */
    public int code;

    /**
     * 副动作
     */
    public int code2;

    /**
     * Leaves code2 at the int default of 0.
     */
    ZsLogsActionEnum(Integer code, String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Maps a question-type flag to a plain answer action; only exact values match. Anything
     * unmatched, including 2048 and combined flags, falls back to ACTION_WORD_MEANING_CN (code 4).
     */
    public static ZsLogsActionEnum getActionEnumByType(int pron_type){

        switch (pron_type){
            case 1:
                return ACTION_WORD_MEANING_CN;
            case 2:
                return ACTION_MEANING_CN_WORD;
            case 4:
                return ACTION_LISTEN_MEANING_CN;
            case 128:
                return ACTION_MEANING_EN_WORD;
            case 256:
                // 256 maps to ACTION_SPELL, code 43, in the same way QuestionEnum maps 256 to its
                // spell code 6.
                return ACTION_SPELL;
            case 512:
                // 512 gives ACTION_MEANING_CN_SPEAK, code 24, the constant declared out of numeric
                // order.
                return ACTION_MEANING_CN_SPEAK;
            case 1024:
                // 1024 gives ACTION_MEANING_CN_SPEAK_SENTENCE, code 47.
                return ACTION_MEANING_CN_SPEAK_SENTENCE;
            default:
                return ACTION_WORD_MEANING_CN;
        }
    }

    /**
     * Sets the secondary code code2 in addition to code and message.
     */
    ZsLogsActionEnum(Integer code, Integer code2, String message){
        this.code = code;
        this.code2 = code2;
        this.message = message;
    }

    /**
     * 根据pron_type返回复习的action
     * @param pron_type 题目类型
     * @param isFreeReview 是否属于自由复习
     * @return 对应的动作
     */
    public static ZsLogsActionEnum getActionEnumByType(int pron_type,boolean isFreeReview){
        // The flag picks one of two tables: the free-review actions, or the review actions whose
        // labels end in 复习.
        if(isFreeReview){
            switch (pron_type){
                case 1:
                    return ACTION_REVIEW_WORD_MEANING_CN;
                case 2:
                    return ACTION_REVIEW_MEANING_CN_WORD;
                case 4:
                    return ACTION_REVIEW_LISTEN_MEANING_CN;
                case 128:
                    return ACTION_REVIEW_MEANING_EN_WORD;
                case 256:
                    return ACTION_SPELL_REVIEW_FREE;
                case 512:
                    return ACTION_REVIEW_FOLLOW_SPEAK_WORD;
                case 1024:
                    return ACTION_REVIEW_MEANING_CN_SPEAK_SENTENCE;
                case 2048:
                    // Within this method, 2048 appears only in the free-review table, mapping to
                    // ACTION_REVIEW_MEANING_CN_SPEAK (31). In the same table, 512 maps to
                    // ACTION_REVIEW_FOLLOW_SPEAK_WORD (49).
                    return ACTION_REVIEW_MEANING_CN_SPEAK;
                case 16384:
                    // 16384 and 32768 select the two sentence-practice actions, codes 50 and 51;
                    // no other mapping returns them.
                    return WMTRACK_ACTION_FREE_REVIEW_SENTENCE_CN_WORD;
                case 32768:
                    return WMTRACK_ACTION_FREE_REVIEW_SENTENCE_WORD_CN;
                default:
                    // Unmatched values default to code 27, so the free-review branch also never
                    // returns null.
                    return ACTION_REVIEW_WORD_MEANING_CN;
            }
        }else {
            // This table has no case for 2048 or any higher value, so those values land on the
            // default below.
            switch (pron_type){
                case 1:
                    return ACTION_WORD_MEANING_CN_INNER_REVIEW;
                case 2:
                    return ACTION_MEANING_CN_WORD_INNER_REVIEW;
                case 4:
                    return ACTION_LISTEN_MEANING_CN_INNER_REVIEW;
                case 128:
                    return ACTION_MEANING_EN_WORD_INNER_REVIEW;
                case 256:
                    return ACTION_SPELL_REVIEW;
                case 512:
                    return ACTION_MEANING_CN_SPEAK_INNER_REVIEW;
                case 1024:
                    return ACTION_MEANING_CN_SPEAK_SENTENCE_INNER_REVIEW;
                default:
                    // The default is ACTION_WORD_MEANING_CN_INNER_REVIEW, code 34. By contrast,
                    // pron_type 256 in this table gives ACTION_SPELL_REVIEW, code 44.
                    return ACTION_WORD_MEANING_CN_INNER_REVIEW;
            }
        }

    }
}
