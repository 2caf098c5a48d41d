/*
 * Records four independent booleans saying whether the learn model, review model, question type
 * and question strategy changed. Each field is public and mutable, so any holder of the instance
 * can flip a flag after construction.
 */
package app.event;

/**
 * 学习选项是否改变
 */
public class LearnChangeFlags {

    public boolean learnModelChanged;
    public boolean reviewModelChanged;
    public boolean questionTypeChanged;
    public boolean questionStrategyChanged;

    /**
     * The constructor takes the flags in the order learn, review, type, strategy. This differs
     * from the order of the getters and setters below, so positional arguments must follow this
     * order.
     */
    public LearnChangeFlags(boolean learnModelChanged, boolean reviewModelChanged, boolean questionTypeChanged, boolean questionStrategyChanged) {
        this.learnModelChanged = learnModelChanged;
        this.reviewModelChanged = reviewModelChanged;
        this.questionTypeChanged = questionTypeChanged;
        this.questionStrategyChanged = questionStrategyChanged;
    }

    public boolean isLearnModelChanged() {
        return learnModelChanged;
    }

    public boolean isReviewModelChanged() {
        return reviewModelChanged;
    }

    public boolean isQuestionStrategyChanged() {
        return questionStrategyChanged;
    }

    public boolean isQuestionTypeChanged() {
        return questionTypeChanged;
    }

    public void setLearnModelChanged(boolean learnModelChanged) {
        this.learnModelChanged = learnModelChanged;
    }

    public void setReviewModelChanged(boolean reviewModelChanged) {
        this.reviewModelChanged = reviewModelChanged;
    }

    public void setQuestionStrategyChanged(boolean questionStrategyChanged) {
        this.questionStrategyChanged = questionStrategyChanged;
    }

    public void setQuestionTypeChanged(boolean questionTypeChanged) {
        this.questionTypeChanged = questionTypeChanged;
    }
}
