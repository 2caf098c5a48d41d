/*
 * Adapts FamiliarBtn state changes to a SceneVoiceSelectChnQuestionView: every onStateChanged call
 * is handed to the view's handleMasterClick with the wrapped listener, the state and the animating
 * flag.
 */
package app.learn.view;

import com.zenritec.recite.ui.learnnew.scene.widget.SceneVoiceSelectChnQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class VoiceSelectChnListener implements FamiliarBtn.MasterClickListener {
    public final SceneVoiceSelectChnQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public VoiceSelectChnListener(SceneVoiceSelectChnQuestionView view, FamiliarBtn.MasterClickListener listener) {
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
