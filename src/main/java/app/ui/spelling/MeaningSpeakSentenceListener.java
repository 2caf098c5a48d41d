/*
 * Adapts FamiliarBtn callbacks for FastMeaningSpeakSentenceQuestionView. A state change is
 * forwarded with the stored listener and animating flag to onFamiliarResult, which decides what
 * follows.
 */
package app.ui.spelling;

import com.zenritec.recite.ui.learnnew.fast.widget.FastMeaningSpeakSentenceQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class MeaningSpeakSentenceListener implements FamiliarBtn.MasterClickListener {
    public final FastMeaningSpeakSentenceQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public MeaningSpeakSentenceListener(FastMeaningSpeakSentenceQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * No action on a master click; only onStateChanged reaches the view.
     */
    @Override
    public void onMasterClick() {}

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.onFamiliarResult(this.listener, state, animating);
    }
}
