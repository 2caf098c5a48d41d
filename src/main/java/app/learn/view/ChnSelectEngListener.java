/*
 * Adapts FamiliarBtn state changes to a SceneChnSelectEngQuestionView: each onStateChanged call
 * goes to the view's handleAnswer together with the stored listener, the state and the animating
 * flag.
 */
package app.learn.view;

import com.zenritec.recite.ui.learnnew.scene.widget.SceneChnSelectEngQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class ChnSelectEngListener implements FamiliarBtn.MasterClickListener {
    public final SceneChnSelectEngQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public ChnSelectEngListener(SceneChnSelectEngQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.handleAnswer(this.listener, state, animating);
    }

    @Override
    public void onMasterClick() {
    }
}
