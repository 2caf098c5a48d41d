/*
 * Enumerates word-learning actions, each with an integer code and a Chinese description, and maps
 * a question-type bit value to one of them. The four getActionEnumByType overloads are layered.
 * The knowState variants test one special type first and otherwise delegate. The chain ends in the
 * one-argument switch or the two-argument switch, and each falls back to a default constant for
 * any type it does not list.
 */
package app.recite.event;

//动作类型
public enum ActionType {

    /**
     * Codes are chosen integers unrelated to declaration order, and several constants share the
     * same message text (codes 1, 2 and 41 here), so the message cannot identify a constant.
     */
    ACTION_KNOWN(1, "学习过程中答对"),
    ACTION_VAGUE(2, "学习过程中答对"),
    ACTION_UNKNOWN(3, "学习过程中答错"),
    ACTION_MASTERED_LEARNING(41, "学习过程中答对"),
    ACTION_WORD_MEANING_CN(4, "通过看单词选中文强化了记忆"),
    ACTION_MEANING_CN_WORD(5, "通过看中文选单词强化了记忆"),
    ACTION_MEANING_EN_WORD(6, "通过看英文释义选单词强化了记忆"),
    ACTION_LISTEN_MEANING_CN(7, "通过听单词选中文强化了记忆"),
    /**
     * These inner-review constants (34–37) are what the non-free-review branch of
     * getActionEnumByType(int, boolean) returns for the same type flags that give codes 4–7 in the
     * one-argument lookup.
     */
    ACTION_WORD_MEANING_CN_INNER_REVIEW(34, "通过看单词选中文强化了记忆"),
    ACTION_MEANING_CN_WORD_INNER_REVIEW(35, "通过看中文选单词强化了记忆"),
    ACTION_MEANING_EN_WORD_INNER_REVIEW(36, "通过看英文释义选单词强化了记忆"),
    ACTION_LISTEN_MEANING_CN_INNER_REVIEW(37, "通过听单词选中文强化了记忆"),
    ACTION_SEARCH(8, "通过词典进行了查询"),
    ACTION_WORD_INFO(9, "查看了单词详情"),
    ACTION_MNEMONIC(13, "查看了助记"),
    ACTION_LINK_WALL(14, "查看了相近词"),
    ACTION_USER_NOTE(15, "添加了助记"),
    ACTION_SHOW_MEANINGS(16, "在单词列表点击蒙层查看了释义/单词"),
    ACTION_LISTEN(17, "通过随身听强化了听力"),
    ACTION_HORN_KNOW(18, "学习过程中点击喇叭听了该词"),
    ACTION_HORN_WORD_DETAIL(19, "在单词详情页听了该词"),
    ACTION_HORN_EXAMPLE_WORD_DETAIL(33, "在单词详情页听了该词"),
    ACTION_HORN_LIST_PAGE(20, "在单词列表中点击喇叭听了该词"),
    ACTION_HORN_INNER_SEARCH(21, "在查词弹窗点击喇叭听了该词"),
    ACTION_MASTER_YES(22, "已标记为熟词"),
    ACTION_MASTER_NO(23, "已取消标记为熟词"),
    ACTION_SPEAK_WORD(25, "在练发音单词练习中巩固了该词"),
    ACTION_SPEAK_SENTENCE(26, "在练发音句子练习中巩固了该词"),
    ACTION_REVIEW_WORD_MEANING_CN(27, "在练习巩固通过看单词选中文题型进行了巩固"),
    ACTION_REVIEW_MEANING_CN_WORD(28, "在练习巩固通过看中文选单词题型进行了巩固"),
    ACTION_REVIEW_LISTEN_MEANING_CN(29, "在练习巩固通过听单词选中文题型进行了巩固"),
    ACTION_REVIEW_MEANING_EN_WORD(30, "在练习巩固通过柯林斯英义选单词题型进行了巩固"),
    ACTION_REVIEW_MEANING_CN_SPEAK(31, "在练习巩固通过看中文说单词题型进行了巩固"),
    ACTION_SPELL(43, "通过拼写单词强化了记忆"),
    ACTION_SPELL_REVIEW(44, "通过拼写单词强化了记忆"),
    ACTION_REVIEW_SPELL(45, "在练习巩固通过全拼默写题型进行了巩固"),
    /**
     * The deprecated constants below are still returned by the mappers: 47 for type 1<<10 in the
     * one-argument lookup, and 46, 48 and 49 in the review lookup.
     */
    @Deprecated
    ACTION_MEANING_CN_SPEAK_SENTENCE_INNER_REVIEW(46, "通过跟读句子强化了记忆"),
    @Deprecated
    ACTION_MEANING_CN_SPEAK_SENTENCE(47, "通过跟读句子强化了记忆"),
    @Deprecated
    ACTION_REVIEW_MEANING_CN_SPEAK_SENTENCE(48, "在练习巩固通过句子陪练进行了巩固"),
    @Deprecated
    ACTION_REVIEW_FOLLOW_SPEAK_WORD(49, "在练习巩固通过单词陪练进行了巩固"),
    @Deprecated
    ACTION_WORD_PAGE_SPEAK_FOLLOW_UP(32, "在词义卡跟读练习中巩固了该词"),

    /**
     * Codes 50–53 are reached only through the isFreeReview branch of getActionEnumByType.
     */
    ACTION_FREE_REVIEW_SENTENCE_CN_WORD(50, "在练功房通过真题练单词-中选英题型进行了练习"),
    ACTION_FREE_REVIEW_SENTENCE_WORD_CN(51, "在练功房通过真题练单词-英选中题型进行了练习"),
    ACTION_FREE_REVIEW_PHRASE_WORD(52, "在练功房通过真题词组记单词题型进行了巩固"),
    ACTION_FREE_REVIEW_COMBINATION_SPELL(53, "在练功房通过组合拼写题型进行了练习"),


    /**
     * Codes 54 and 59 come from the knowState overload when type is 1<<12; code 57 and codes 60–61
     * below come from the three-argument overload with type 1<<13.
     */
    ACTION_LEARN_WORD_SUBJECTIVE_RECOGNIZE(54, "学习过程中选择了认识"),
    ACTION_LEARN_WORD_KNOW(55, "学习过程中选择了认识"),
    ACTION_LEARN_WORD_COMBINATION_SPELL(56, "通过组合拼写题型强化了记忆"),
    ACTION_REVIEW_WORD_SUBJECTIVE_RECOGNIZE(57, "复习过程中选择了认识"),

    ACTION_REVIEW_WORD_KNOW(58, "复习过程中选择了认识"),
    ACTION_LEARN_WORD_SUBJECTIVE_DO_NOT_KNOW(59, "学习过程中选择了不认识"),
    ACTION_REVIEW_WORD_SUBJECTIVE_VAGUE(60, "复习过程中选择了模糊"),
    ACTION_REVIEW_WORD_SUBJECTIVE_FORGET(61, "复习过程中选择了忘记"),



    ACTION_CHOOSE_CHINESE_BASED_ON_EXAMPLE_SENTENCES(66, "通过看例句选中文题型强化了记忆"),
    ACTION_SPEED_READING_WORD(102, "通过极速刷词强化了记忆"),
    ACTION_LIFE_DICTIONARY_VERIFICATION_PASSED(104, "在终身词库验证通过"),
    ACTION_VIEW_WORD_VIDEO(106, "通过视频刷词强化了记忆"),
    ACTION_POP_VIEW_WORD(107, "通过查词弹窗查看了单词的中文释义"),
    ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_WORDS(68, "通过跟读单词强化了记忆"),
    ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_SENTENCE(69, "通过跟读句子强化了记忆"),
    ACTION_DICTATION_PRACTICE(103, "通过单词听写强化了记忆"),
    ;

    public static final int ACTION_SPEAK_WORD_STANDARD_FINISH = -1;
    public static final int ACTION_SPEAK_WORD_MEDIUM_FINISH = -2;
    public static final int ACTION_SPEAK_SENTENCE_STANDARD_FINISH = -3;
    public static final int ACTION_SPEAK_SENTENCE_MEDIUM_SENIOR_FINISH = -4;

    /**
     * code is the value that WordEvent.generateAnkiWord(String, ActionRecord, AnkiData) copies
     * into WordEvent.action; the field is public and not final.
     */
    public int code;
    public int code2;
    public String message;

    /**
     * The Integer parameters are auto-unboxed into the int fields; every constant passes int
     * literals.
     */
    ActionType(Integer code, String message) {
        this.code = code;
        this.message = message;
    }


    ActionType(Integer code, Integer code2, String message) {
        this.code = code;
        this.code2 = code2;
        this.message = message;
    }

    /**
     * Each type is compared by equality against a single power of two, so a combined flag such as
     * (1<<1)|(1<<2) = 6 matches no case. Any unlisted value, including 0 and negatives, shares the
     * case-1 body and returns ACTION_WORD_MEANING_CN.
     */
    public static ActionType getActionEnumByType(int type) {
        ActionType actionType;
        switch (type) {
            case 1 << 10:
                actionType = ACTION_MEANING_CN_SPEAK_SENTENCE;
                break;
            case 1 << 9:
                actionType = ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_WORDS;
                break;
            case 1 << 8:
                actionType = ACTION_SPELL;
                break;
            case 1 << 7:
                actionType = ACTION_MEANING_EN_WORD;
                break;
            case 1 << 2:
                actionType = ACTION_LISTEN_MEANING_CN;
                break;
            case 1 << 1:
                actionType = ACTION_MEANING_CN_WORD;
                break;
            case 1:
            default:
                actionType = ACTION_WORD_MEANING_CN;
                break;
            // Cases placed after default are still matched by value. Placement only affects
            // fall-through, and the last case needs no break because the switch ends there.
            case 1 << 17:
                actionType = ACTION_LEARN_WORD_COMBINATION_SPELL;
                break;
            case 1 << 18:
                actionType = ACTION_CHOOSE_CHINESE_BASED_ON_EXAMPLE_SENTENCES;
        }
        return actionType;
    }


    /**
     * Only type 1<<12 (4096) with knowState 4 or 5 gets a subjective learning action. Type 1<<12
     * with any other knowState is not in the one-argument switch, so it ends up as
     * ACTION_WORD_MEANING_CN.
     */
    public static ActionType getActionEnumByType(int type, int knowState) {
        if (type == 1<<12) {
            if (knowState == 4) {
                return ACTION_LEARN_WORD_SUBJECTIVE_RECOGNIZE;
            }
            else if (knowState == 5) {
                return ACTION_LEARN_WORD_SUBJECTIVE_DO_NOT_KNOW;
            }
        }
        return getActionEnumByType(type);
    }

    /**
     * One flag maps to different constants depending on isFreeReview. For example, 1<<8 gives
     * ACTION_REVIEW_SPELL (45) when true and ACTION_SPELL_REVIEW (44) when false.
     */
    public static ActionType getActionEnumByType(int type, boolean isFreeReview) {
        if (isFreeReview) {
            switch (type) {
                // 1<<17 gives code 53 here but code 56 in the one-argument lookup, so callers must
                // pick the right overload.
                case 1<<16:
                    return ACTION_FREE_REVIEW_PHRASE_WORD;

                case 1<<15:
                    return ACTION_FREE_REVIEW_SENTENCE_WORD_CN;

                case 1<<17:
                    return ACTION_FREE_REVIEW_COMBINATION_SPELL;

                case 1<<14:
                    return ACTION_FREE_REVIEW_SENTENCE_CN_WORD;

                case 1 << 11:
                    //在练习巩固通过看中文说单词题型进行了巩固
                    return ACTION_REVIEW_MEANING_CN_SPEAK;
                case 1 << 10:
                    //在练习巩固通过句子陪练进行了巩固
                    return ACTION_REVIEW_MEANING_CN_SPEAK_SENTENCE;
                case 1 << 9:
                    //在练习巩固通过单词陪练进行了巩固
                    return ACTION_REVIEW_FOLLOW_SPEAK_WORD;
                case 1 << 8:
                    //在练习巩固通过全拼默写题型进行了巩固
                    return ACTION_REVIEW_SPELL;
                case 1 << 7:
                    //在练习巩固通过柯林斯英义选单词题型进行了巩固
                    return ACTION_REVIEW_MEANING_EN_WORD;
                case 1 << 2:
                    //在练习巩固通过听单词选中文题型进行了巩固
                    return ACTION_REVIEW_LISTEN_MEANING_CN;
                case 1 << 1:
                    //在练习巩固通过看中文选单词题型进行了巩固
                    return ACTION_REVIEW_MEANING_CN_WORD;
                // Unlisted types, including 1<<12, 1<<13 and 1<<18, fall back to code 27.
                default:
                    return ACTION_REVIEW_WORD_MEANING_CN;
            }
        }
        else {
            switch (type) {
                case 1 << 10:
                    return ACTION_MEANING_CN_SPEAK_SENTENCE_INNER_REVIEW;
                case 1 << 7:
                    return ACTION_MEANING_EN_WORD_INNER_REVIEW;
                case 1 << 8:
                    return ACTION_SPELL_REVIEW;
                // In this branch 1<<9 returns the same constant as the one-argument lookup, code
                // 68, not an inner-review variant.
                case 1 << 9:
                    return ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_WORDS;
                case 1 << 1:
                    return ACTION_MEANING_CN_WORD_INNER_REVIEW;
                case 1 << 2:
                    return ACTION_LISTEN_MEANING_CN_INNER_REVIEW;
                case 1:
                    return ACTION_WORD_MEANING_CN_INNER_REVIEW;
                // case 1 and default return the same constant, so the explicit case 1 does not
                // change the result.
                default:
                    return ACTION_WORD_MEANING_CN_INNER_REVIEW;
            }
        }
    }


    /**
     * Special cases apply only when isFreeReview is false. Type 1<<13 maps knowState 2, 7 and 4 to
     * recognize, vague and forget, and any other knowState to code 66. Type 1<<18 always gives 66,
     * overriding the two-argument default of 34.
     */
    public static ActionType getActionEnumByType(int type, boolean isFreeReview, int knowState) {
        if (!isFreeReview) {
            if (type == 1<<13) {
                if (knowState == 2)
                    return ACTION_REVIEW_WORD_SUBJECTIVE_RECOGNIZE;
                else if (knowState == 7)
                    return ACTION_REVIEW_WORD_SUBJECTIVE_VAGUE;
                else if (knowState == 4)
                    return ACTION_REVIEW_WORD_SUBJECTIVE_FORGET;
                else
                    return ACTION_CHOOSE_CHINESE_BASED_ON_EXAMPLE_SENTENCES;

            }

            else if (type == 1<<18) {
                return ACTION_CHOOSE_CHINESE_BASED_ON_EXAMPLE_SENTENCES;

            }


        }
        // knowState is not passed on, so after delegation it has no effect.
        return getActionEnumByType(type, isFreeReview);

    }
}
