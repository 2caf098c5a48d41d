/*
 * Connects a FamiliarBtn to FastEngSelectChnQuestionView. Every state change is passed, along with
 * the wrapped listener and animating flag, to the view's handleAnswerResult.
 */
package app.ui.spelling;

import com.zenritec.recite.ui.learnnew.fast.widget.FastEngSelectChnQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class EngSelectChnListener implements FamiliarBtn.MasterClickListener {
    public final FastEngSelectChnQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public EngSelectChnListener(FastEngSelectChnQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * Left empty, so a master click alone triggers nothing in this adapter.
     */
    @Override
    public void onMasterClick() {}

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.handleAnswerResult(this.listener, state, animating);
    }
}
