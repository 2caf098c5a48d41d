/*
 * Handles the card-fall dialog's Boolean result. When it is true and the close-drop tip has not
 * been shown, it opens that tip with a CloseCardDropCallback; otherwise the answered word advances
 * at once.
 */
package com.zenritec.recite.ui.learnnew;

import com.zenritec.recite.ui.wordcard.CloseCardDropDialog;
import com.zenritec.recite.utils.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardFallCallback implements Function1<Boolean, Unit> {

    public final CardFallRunnable runnable;

    public CardFallCallback(final CardFallRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Unit invoke(Boolean aBoolean) {
        // The false path, or a tip already marked shown, advances with zero delay, because
        // ignoreNowToast true sets afterItemLearned's delay to 0.
        if (aBoolean && !AppSettings.getInstance().isWordCardDropCloseTipShown()) {
            CloseCardDropDialog dialog = CloseCardDropDialog.Companion.newInstance(new CloseCardDropCallback(this));
            dialog.show(runnable.activity.getSupportFragmentManager(), "close_card_drop");
        } else {
            runnable.activity.afterItemLearned(runnable.cache, true);
        }
        return null;
    }

}
