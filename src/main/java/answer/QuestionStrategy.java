/*
 * Holds the two strategy codes: every enabled type, or one random type.
 */
package answer;

public @interface QuestionStrategy {
    int STRATEGY_ALL = 1;
    int STRATEGY_RANDOM = 2;
}
