package core.recite.app.ui.learn.flow;

/**
 * The screen an old question flow runs in (ReviewDetailActivity): the jigsaw's process shows the
 * loading dialog on it and hands the flow back to it when the jigsaw is done.
 */
public interface QuestionFlowHost {

    void showLoadingDialog();

    void hiddenLoadingDialog();

    /**
     * Continues with the questions after the jigsaw flow hands control back.
     */
    void resumeQuestionFlow();
}
