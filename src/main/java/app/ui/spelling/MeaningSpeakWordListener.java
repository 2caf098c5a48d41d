/*
 * Passes FamiliarBtn state changes to FastMeaningSpeakWordQuestionView. On each change,
 * handleMasterClick receives the wrapped listener, the state and the animating flag.
 */
package app.ui.spelling;

import com.zenritec.recite.ui.learnnew.fast.widget.FastMeaningSpeakWordQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class MeaningSpeakWordListener implements FamiliarBtn.MasterClickListener {
    public final FastMeaningSpeakWordQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public MeaningSpeakWordListener(FastMeaningSpeakWordQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * Intentionally empty in effect: state changes, not master clicks, reach the view.
     */
    @Override
    public void onMasterClick() {}

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.handleMasterClick(this.listener, state, animating);
    }
}
