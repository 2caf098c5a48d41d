/*
 * Relays FamiliarBtn state changes to FastVoiceSelectChnQuestionView. onStateChanged calls
 * handleResult with the kept listener, the new state and whether an animation is running.
 */
package app.ui.spelling;

import com.zenritec.recite.ui.learnnew.fast.widget.FastVoiceSelectChnQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class VoiceSelectChnListener implements FamiliarBtn.MasterClickListener {
    public final FastVoiceSelectChnQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public VoiceSelectChnListener(FastVoiceSelectChnQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * Empty; master clicks are not forwarded to the view.
     */
    @Override
    public void onMasterClick() {}

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.handleResult(this.listener, state, animating);
    }
}
