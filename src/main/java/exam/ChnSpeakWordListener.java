/*
 * Adapts FamiliarBtn's MasterClickListener so that state changes are passed to a
 * ChnSpeakWordQuestionView, together with a second listener that the view receives as a callback
 * argument.
 */
package exam;

import com.zenritec.recite.ui.learnnew.question.widget.ChnSpeakWordQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class ChnSpeakWordListener implements FamiliarBtn.MasterClickListener {
    public final ChnSpeakWordQuestionView view;
    public final FamiliarBtn.MasterClickListener callback;

    public ChnSpeakWordListener(final ChnSpeakWordQuestionView view, final FamiliarBtn.MasterClickListener callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * Passes the stored callback to the view with each state change, so the view decides when and
     * how to notify it.
     */
    @Override
    public final void onStateChanged(int state, boolean animating) {
        // state and animating pass through unchanged.
        this.view.onMasterClick(this.callback, state, animating);
    }

    /**
     * A no-argument master click does nothing here; only onStateChanged reaches the view.
     */
    @Override
    public void onMasterClick() {
    }
}
