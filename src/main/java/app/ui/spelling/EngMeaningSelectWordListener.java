/*
 * Forwards FamiliarBtn state changes to FastEngMeaningSelectWordQuestionView. onStateChanged
 * passes the stored listener, the new state and the animating flag to handleOptionResult, which
 * acts on them.
 */
package app.ui.spelling;

import com.zenritec.recite.ui.learnnew.fast.widget.FastEngMeaningSelectWordQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class EngMeaningSelectWordListener implements FamiliarBtn.MasterClickListener {
    public final FastEngMeaningSelectWordQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public EngMeaningSelectWordListener(FastEngMeaningSelectWordQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * Does nothing; the view is driven only through onStateChanged.
     */
    @Override
    public void onMasterClick() {}

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.handleOptionResult(this.listener, state, animating);
    }
}
