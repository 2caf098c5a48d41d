/*
 * Derives the enabled question types for learning or review mode from UserSettings, checking the
 * same seven setting keys in typeMask, countEnabledTypes and enabledTypeList. typeMask ORs the
 * matching flags into one int, countEnabledTypes counts them, and enabledTypeList lists them in a
 * fixed order that the random pickers in QuestionListBuilder index into. Settings are read again
 * on every call, so a mask, count and list agree only when taken while settings are unchanged. The
 * remaining helpers do plain bit arithmetic on such flag sets.
 */
package answer;

import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionTypes {

    /**
     * create a question type mask according to the question types user customized
     */
    public static int typeMask(boolean isReview) {

        // Only seven flags can be set: 1, 2, 4, 128, 256, 512 and 1024; with English-to-Chinese
        // and listen-choose turned on, the mask is 1 | 4 = 5, binary 101.
        int type = 0;

        if (UserSettings.getInstance().isQuestionOpen("english_into_chinese", isReview)) {
            // 英译汉
            type |= QuestionTypeFlags.QUESTION_TYPE_1;
        }

        if (UserSettings.getInstance().isQuestionOpen("chinese_into_english", isReview)) {
            // 汉译英
            type |= QuestionTypeFlags.QUESTION_TYPE_2;
        }

        if (UserSettings.getInstance().isQuestionOpen("listen_choose_words", isReview)) {
            // 听音选词
            type |= QuestionTypeFlags.QUESTION_TYPE_4;
        }
        if (UserSettings.getInstance().isQuestionOpen("en_meaning_select_words", isReview)) {
            // 英文释义选词

            type |= QuestionTypeFlags.QUESTION_TYPE_128;
        }
        if (UserSettings.getInstance().isQuestionOpen("chn_speak_word", isReview)) {
            //看中说词
            type |= QuestionTypeFlags.QUESTION_TYPE_512;
        }
        if (UserSettings.getInstance().isQuestionOpen("word_spell", isReview)) {
            //看中拼写
            type |= QuestionTypeFlags.QUESTION_TYPE_256;
        }

        if (UserSettings.getInstance().isQuestionOpen("chn_speak_sentence", isReview)) {
            //看中说句
            type |= QuestionTypeFlags.QUESTION_TYPE_1024;
        }

        // Logs the mask in binary and decimal at debug level.
        LogUtil.debug("type = " + Integer.toBinaryString(type));
        LogUtil.debug("type = " + type);

        return type;
    }

    public static int countEnabledTypes(boolean isReview) {
        // Tests the same keys as typeMask and enabledTypeList, so for the same settings it equals
        // the bit count of the mask and the size of the list.
        int num = 0;
        if (UserSettings.getInstance().isQuestionOpen("english_into_chinese", isReview)) {
            // 英译汉
            num++;
        }

        if (UserSettings.getInstance().isQuestionOpen("chinese_into_english", isReview)) {
            // 汉译英
            num++;
        }

        if (UserSettings.getInstance().isQuestionOpen("listen_choose_words", isReview)) {
            // 听音选词
            num++;
        }

        if (UserSettings.getInstance().isQuestionOpen("en_meaning_select_words", isReview)) {
            // 英文释义选词

            num++;
        }

        if (UserSettings.getInstance().isQuestionOpen("chn_speak_word", isReview)) {
            // 看中说词
            num++;
        }

        if (UserSettings.getInstance().isQuestionOpen("word_spell", isReview)) {
            // 看中拼写
            num++;
        }

        if (UserSettings.getInstance().isQuestionOpen("chn_speak_sentence", isReview)) {
            // 看中说句
            num++;
        }


        return num;
    }

    /**
     * 获取所有开启的题目类型
     */
    public static List<Integer> enabledTypeList(boolean isReview) {
        // The 512 flag is added before 256, so the list is not in ascending bit order, and a
        // random index picks from this order.
        List<Integer> list = new ArrayList<>();
        if (UserSettings.getInstance().isQuestionOpen("english_into_chinese", isReview)) {
            // 英译汉
            list.add(QuestionTypeFlags.QUESTION_TYPE_1);
        }

        if (UserSettings.getInstance().isQuestionOpen("chinese_into_english", isReview)) {
            // 汉译英
            list.add(QuestionTypeFlags.QUESTION_TYPE_2);
        }

        if (UserSettings.getInstance().isQuestionOpen("listen_choose_words", isReview)) {
            // 听音选词
            list.add(QuestionTypeFlags.QUESTION_TYPE_4);
        }

        if (UserSettings.getInstance().isQuestionOpen("en_meaning_select_words", isReview)) {
            // 英文释义选词

            list.add(QuestionTypeFlags.QUESTION_TYPE_128);
        }

        if (UserSettings.getInstance().isQuestionOpen("chn_speak_word", isReview)) {
            // 看中说词
            list.add(QuestionTypeFlags.QUESTION_TYPE_512);

        }

        if (UserSettings.getInstance().isQuestionOpen("word_spell", isReview)) {
            // 看中拼写
            list.add(QuestionTypeFlags.QUESTION_TYPE_256);
        }

        if (UserSettings.getInstance().isQuestionOpen("chn_speak_sentence", isReview)) {
            // 看中说句
            list.add(QuestionTypeFlags.QUESTION_TYPE_1024);
        }

        return list;
    }

    public static boolean isStrategyDifferent(@QuestionStrategy int strategy, boolean isReview) {
        // True when the stored strategy for the mode differs from the one given.
        return UserSettings.getInstance().getQuestionStrategy(isReview) != strategy;
    }

    public static int addType(int type1, int type2) {
        return type1 | type2;
    }

    public static int removeType(int type1, int type2) {
        // Clears type2's bits from type1: removeType(0b0111, 0b0010) gives 0b0101.
        return type1 & (~type2);
    }
    public static boolean isNotAllTypes(int type, boolean isReview) {
        // Exact comparison: a value with every enabled bit plus any other bit still counts as not
        // all types.
        return type != typeMask(isReview);
    }

    public static boolean containsType(int types, int type) {
        // Argument order is the reverse of QuestionState.containsType, with the set first here;
        // every bit of type must be present, and a type of 0 always matches.
        if (type == (types & type)) {
            return true;
        }
        return false;
    }


}
