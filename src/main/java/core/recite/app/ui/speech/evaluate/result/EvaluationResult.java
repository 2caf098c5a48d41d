package core.recite.app.ui.speech.evaluate.result;

/**
 * Result of one speech evaluation: code "0" is a scored result, score is its total (0 to 100).
 */
public class EvaluationResult {
    public String code;
    public int score;
}
