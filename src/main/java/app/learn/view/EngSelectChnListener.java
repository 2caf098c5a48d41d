/*
 * Adapts FamiliarBtn state changes to a SceneEngSelectChnQuestionView: each onStateChanged call
 * goes to the view's handleStateChange with the stored listener, the state and the animating flag.
 */
package app.learn.view;

import com.zenritec.recite.ui.learnnew.scene.widget.SceneEngSelectChnQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class EngSelectChnListener implements FamiliarBtn.MasterClickListener {
    public final SceneEngSelectChnQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public EngSelectChnListener(SceneEngSelectChnQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.handleStateChange(this.listener, state, animating);
    }

    @Override
    public void onMasterClick() {
    }
}
