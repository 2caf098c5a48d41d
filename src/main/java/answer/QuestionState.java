package answer;

import com.zenritec.recite.utils.UserSettings;

import java.util.Random;

/**
 * Bitwise state tracker for which question types have been completed for a word.
 * <p>
 * Each question type is stored as a power-of-two flag bit in a single int.
 */
public class QuestionState {

    /**
     * Counts how many bits are set to 1 in a number by shifting it right bit by bit.
     *
     * Example: 0x11 (binary 00010001) has 2 bits set.
     */
    public static int countBits(int number) {
        int n = 0;
        // The > 0 test makes a negative input, whose sign bit is set, return 0. It also stops the
        // signed shift from looping forever, since a negative value never reaches 0.
        while (number > 0) {
            n += number & 1;
            // 将number右移一位
            number = number >> 1;
        }
        return n;
    }

    /**
     * Applies a bitmask to extract only the bits that are valid for the given review mode.
     *
     * @param value    the raw question state bitfield
     * @param isReview true for review mode, false for learning mode
     * @return the masked state containing only valid-type bits
     */
    public static int maskTypes(int value, boolean isReview) {
        // Bits of deprecated or currently disabled types are dropped. For example, value 0b1001
        // with mask 0b0011 gives 0b0001.
        int masked = value & QuestionTypes.typeMask(isReview);
        return masked;
    }

    /**
     * Returns the number of question types a word has completed in the current mode.
     */
    public static int countSetTypes(int questionState, boolean isReview) {
        return countBits(maskTypes(questionState, isReview));
    }

    /**
     * Checks whether the current mode's question type is satisfied.
     * <p>
     * For STRATEGY_ALL, ALL enabled types must be marked done.
     * Otherwise, only ONE enabled type needs to be done.
     *
     * @param value    the word's current question state
     * @param isReview the current review mode flag
     * @return true if the word's requirement is satisfied for this mode
     */
    public static boolean isTypeDone(int value, boolean isReview) {
        int questionStrategy = UserSettings.getInstance().getQuestionStrategy(isReview);
        if (questionStrategy == QuestionStrategy.STRATEGY_ALL) {
            // With no type enabled the mask is 0, so this is true for every value.
            return (value & QuestionTypes.typeMask(isReview)) == QuestionTypes.typeMask(isReview);
        } else {
            // Any one enabled bit is enough. With no type enabled this is always false.
            return (value & QuestionTypes.typeMask(isReview)) > 0;
        }
    }

    /**
     * Marks ONE random (or all, depending on strategy) enabled question type as done.
     * If strategy is STRATEGY_ALL, all enabled types are marked at once.
     * Otherwise, if no enabled type is done yet, one type is randomly chosen and marked.
     *
     * @param value    the current question state bitfield
     * @param isReview the current review mode flag
     * @return updated question state with the random (or all) type bits added
     */
    public static int markRandomTypeDone(int value, boolean isReview) {
        int questionStrategy = UserSettings.getInstance().getQuestionStrategy(isReview);
        int bitToMark;
        if (questionStrategy == QuestionStrategy.STRATEGY_ALL) {
            bitToMark = QuestionTypes.typeMask(isReview);
        } else {
            // Once any enabled bit is set the state is returned unchanged, so random mode adds at
            // most one bit.
            if (isTypeDone(value, isReview)) {
                return value;
            }
            Random random = new Random();
            // An empty enabled list makes nextInt throw IllegalArgumentException.
            int i = random.nextInt(QuestionTypes.enabledTypeList(isReview).size());
            bitToMark = QuestionTypes.enabledTypeList(isReview).get(i);
        }
        return value | bitToMark;
    }

    /**
     * Marks a specific question type as done by ORing the type's bit into the state.
     *
     * @param value        the current question state bitfield
     * @param questionType the bit flag for the completed question type
     * @return updated question state with the type marked done
     */
    public static int markTypeDone(int value, int questionType) {
        // This type is never recorded, so the state comes back unchanged.
        if (questionType == QuestionTypeFlags.QUESTION_TYPE_8192) {
            return value;
        }
        // OR 运算 与此word相关的type
        return value | questionType;
    }

    /**
     * Checks if a specific question type's bit is set in the current state.
     *
     * @param type  the question type flag to test (e.g., TYPE_1, TYPE_2)
     * @param value the current question state bitfield
     * @return true if the specified type bits are fully set
     */
    public static boolean containsType(int type, int value) {
        // True only when every bit of type is set. A type of 0 always counts as contained.
        if (type == (value & type)) {
            return true;
        }
        return false;
    }

    /**
     * Removes all question type bits by clearing the type mask, leaving non-type bits intact.
     *
     * @param value    the current question state bitfield
     * @param isReview the current review mode flag
     * @return question state with type bits cleared
     */
    public static int clearTypes(int value, boolean isReview) {
        // Bits of types disabled after they were set are kept. For example, value 0b0111 with mask
        // 0b0011 gives 0b0100.
        int mask = QuestionTypes.typeMask(isReview);
        // 仅仅清除掉当前开启的题目类型对应的位
        return value & (~mask);
    }

}
