/*
 * Adapts FamiliarBtn state changes to a SceneMeaningSpeakSentenceQuestionView: every
 * onStateChanged call is handed to the view's handleMasterClick together with the wrapped
 * listener, the state and the animating flag.
 */
package app.learn.view;

import com.zenritec.recite.ui.learnnew.scene.widget.SceneMeaningSpeakSentenceQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class MeaningSpeakSentenceListener implements FamiliarBtn.MasterClickListener {
    public final SceneMeaningSpeakSentenceQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public MeaningSpeakSentenceListener(SceneMeaningSpeakSentenceQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.handleMasterClick(this.listener, state, animating);
    }

    @Override
    public void onMasterClick() {
    }
}
