/*
 * Adapts a FamiliarBtn listener so each state change goes through
 * SpellQuestionView.notifyFamiliarBtnClick with the owning view and the wrapped listener; master
 * clicks are ignored.
 */
package com.zenritec.recite.ui.learnnew.question;

import com.zenritec.recite.widget.FamiliarBtn;

// 打标签点击
public final class OwnerFamiliarListener implements FamiliarBtn.MasterClickListener {

    public final SpellQuestionView owner;
    public final FamiliarBtn.MasterClickListener listener;

    public OwnerFamiliarListener(
            SpellQuestionView owner,
            FamiliarBtn.MasterClickListener listener
    ) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(int state, boolean changedByUser) {
        SpellQuestionView.notifyFamiliarBtnClick(owner, listener, state, changedByUser);
    }

    @Override
    public void onMasterClick() {

    }
}
