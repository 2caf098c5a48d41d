/*
 * Adapts FamiliarBtn state changes to a SceneMeaningSpeakWordQuestionView: each onStateChanged
 * call goes to the view's handleOptionClick along with the stored listener, the state and the
 * animating flag.
 */
package app.learn.view;

import com.zenritec.recite.ui.learnnew.scene.widget.SceneMeaningSpeakWordQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class MeaningSpeakWordListener implements FamiliarBtn.MasterClickListener {
    public final SceneMeaningSpeakWordQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public MeaningSpeakWordListener(SceneMeaningSpeakWordQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.handleOptionClick(this.listener, state, animating);
    }

    @Override
    public void onMasterClick() {
    }
}
