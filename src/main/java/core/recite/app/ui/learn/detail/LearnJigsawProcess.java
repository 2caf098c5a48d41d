package core.recite.app.ui.learn.detail;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.jigsaw.JigsawManager;

/**
 * The jigsaw progress of the old learn session screen: the loading dialog shows while the jigsaw
 * loads and hides when it is done (as BaseLearnActivity.setupJigsawCollection's process).
 */
public class LearnJigsawProcess implements JigsawManager.JigsawProcess {
    private final BaseActivity activity;

    public LearnJigsawProcess(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog();
    }

    @Override
    public void onFinish() {
        activity.hiddenLoadingDialog();
    }
}
