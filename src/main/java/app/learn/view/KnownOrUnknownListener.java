/*
 * Adapts FamiliarBtn state changes to a SceneKnownOrUnKnownQuestionView: each onStateChanged call
 * goes to the view's handleOptionResult with the stored listener, the state and the animating
 * flag.
 */
package app.learn.view;

import com.zenritec.recite.ui.learnnew.scene.widget.SceneKnownOrUnKnownQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class KnownOrUnknownListener implements FamiliarBtn.MasterClickListener {
    public final SceneKnownOrUnKnownQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public KnownOrUnknownListener(SceneKnownOrUnKnownQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.handleOptionResult(this.listener, state, animating);
    }

    @Override
    public void onMasterClick() {
    }
}
