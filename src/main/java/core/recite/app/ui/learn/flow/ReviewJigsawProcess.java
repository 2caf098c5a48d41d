package core.recite.app.ui.learn.flow;

import com.zenritec.recite.ui.jigsaw.JigsawManager;

/**
 * The jigsaw progress of the old review session screen: the loading dialog shows while the jigsaw
 * loads (as BaseLearnActivity.setupJigsawCollection's process); when it is done the host goes on
 * with its questions.
 */
public class ReviewJigsawProcess implements JigsawManager.JigsawProcess {
    private final QuestionFlowHost host;

    public ReviewJigsawProcess(QuestionFlowHost host) {
        this.host = host;
    }

    @Override
    public void onStart() {
        host.showLoadingDialog();
    }

    @Override
    public void onFinish() {
        host.hiddenLoadingDialog();
        host.resumeQuestionFlow();
    }
}
