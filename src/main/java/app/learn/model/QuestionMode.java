/*
 * Immutable holder for one integer question mode, set once in the constructor.
 */
package app.learn.model;

/**
 * 类描述：题型模式数据实体类
 */
public final class QuestionMode {

    private final int questionMode;

    public QuestionMode(int questionMode) {
        this.questionMode = questionMode;
    }

    public int getQuestionMode() {
        return questionMode;
    }
}
