/*
 * Adapts FamiliarBtn state changes to a SceneEngMeaningSelectWordQuestionView: every
 * onStateChanged call is passed to the view's onMasterStateChanged along with the wrapped
 * listener, the state and the animating flag.
 */
package app.learn.view;

import com.zenritec.recite.ui.learnnew.scene.widget.SceneEngMeaningSelectWordQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class EngMeaningSelectWordListener implements FamiliarBtn.MasterClickListener {
    public final SceneEngMeaningSelectWordQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public EngMeaningSelectWordListener(SceneEngMeaningSelectWordQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.onMasterStateChanged(this.listener, state, animating);
    }

    @Override
    public void onMasterClick() {
    }
}
