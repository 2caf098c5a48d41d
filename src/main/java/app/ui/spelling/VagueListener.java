/*
 * Links FamiliarBtn to FastVagueQuestionView. Each state change is handed to handleOptionChoice
 * together with the stored listener and the animating flag.
 */
package app.ui.spelling;

import com.zenritec.recite.ui.learnnew.fast.widget.FastVagueQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class VagueListener implements FamiliarBtn.MasterClickListener {
    public final FastVagueQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public VagueListener(FastVagueQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * Does nothing; the view is only notified through onStateChanged.
     */
    @Override
    public void onMasterClick() {}

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.handleOptionChoice(this.listener, state, animating);
    }
}
