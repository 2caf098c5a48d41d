/*
 * Forwards FamiliarBtn state changes to OldExamPhraseView through its static onMasterStateChanged,
 * handing over the stored view as the first argument, then the wrapped listener, state and
 * animating flag.
 */
package app.learn.view;

import com.zenritec.recite.widget.FamiliarBtn;

public final class FamiliarForwardListener implements FamiliarBtn.MasterClickListener {
    public final OldExamPhraseView view;
    public final FamiliarBtn.MasterClickListener listener;

    public FamiliarForwardListener(OldExamPhraseView view, FamiliarBtn.MasterClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(int state, boolean animating) {
        OldExamPhraseView.onMasterStateChanged(this.view, this.listener, state, animating);
    }

    @Override
    public void onMasterClick() {
    }
}
