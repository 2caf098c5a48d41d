package com.zenritec.recite.ui.learnnew.question;

import com.zenritec.recite.widget.FamiliarBtn;

/**
 * Routes FamiliarBtn state changes, with the exam view and wrapped listener, through
 * BaseOldExamView.onMasterStateChanged; master clicks are dropped.
 */
public final class OldExamFamiliarListener implements FamiliarBtn.MasterClickListener {

    public final BaseOldExamView oldExamView;
    public final FamiliarBtn.MasterClickListener listener;

    public OldExamFamiliarListener(
            BaseOldExamView spellQuestionView,
            FamiliarBtn.MasterClickListener listener
    ) {
        this.oldExamView = spellQuestionView;
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(int state, boolean changedByUser) {
        oldExamView.onMasterStateChanged(listener, state, changedByUser);
    }

    @Override
    public void onMasterClick() {

    }
}
