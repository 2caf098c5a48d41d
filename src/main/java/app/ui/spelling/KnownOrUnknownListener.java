/*
 * Routes FamiliarBtn state changes into FastKnownOrUnknownQuestionView. onStateChanged calls the
 * view's onSelected with the kept listener, the state and whether it is animating.
 */
package app.ui.spelling;

import com.zenritec.recite.ui.learnnew.fast.widget.FastKnownOrUnknownQuestionView;
import com.zenritec.recite.widget.FamiliarBtn;

public final class KnownOrUnknownListener implements FamiliarBtn.MasterClickListener {
    public final FastKnownOrUnknownQuestionView view;
    public final FamiliarBtn.MasterClickListener listener;

    public KnownOrUnknownListener(FastKnownOrUnknownQuestionView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * Empty handler; the view reacts only to state changes.
     */
    @Override
    public void onMasterClick() {}

    @Override
    public final void onStateChanged(int state, boolean animating) {
        this.view.onSelected(this.listener, state, animating);
    }
}
