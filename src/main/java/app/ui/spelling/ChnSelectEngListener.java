/*
 * Bridges a FamiliarBtn state change to FastChnSelectEngQuestionView. Each onStateChanged call
 * hands the wrapped listener, the state and the animating flag to the view's onOptionClicked.
 */
package app.ui.spelling;

import com.zenritec.recite.ui.learnnew.fast.widget.FastChnSelectEngQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class ChnSelectEngListener implements FamiliarBtn.MasterClickListener {
    public final FastChnSelectEngQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public ChnSelectEngListener(FastChnSelectEngQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * Master clicks are ignored here; only state changes reach the view.
     */
    @Override
    public void onMasterClick() {}

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.onOptionClicked(this.listener, state, animating);
    }
}
