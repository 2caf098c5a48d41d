/*
 * Runs on the activity's handler 200 ms after a correct answer finds a word card. It shows the
 * card-fall dialog for that card with a CardFallCallback pointing back to this runnable, so the
 * callback can reach the activity and the answer's LearnCache. It then bumps the second-level tip
 * counter.
 */
package com.zenritec.recite.ui.learnnew;

import android.util.Log;

import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.wordcard.CardFallDialog;
import com.zenritec.recite.ui.wordcard.bean.WordCard;
import com.zenritec.recite.utils.AppSettings;

public class CardFallRunnable implements Runnable {

    public final LearnActivity activity;
    public final WordCard card;
    public final LearnCache cache;

    public CardFallRunnable(final LearnActivity activity, final WordCard card, final LearnCache cache) {
        this.activity = activity;
        this.card = card;
        this.cache = cache;
    }

    @Override
    public void run() {
        Log.d("CardFall", "run: show card fall dialog");
        CardFallDialog dialog = CardFallDialog.Companion.create(card, true, new CardFallCallback(this), "learn");
        dialog.show(activity.getSupportFragmentManager(), "card_fall");
        // The counter rises only while it is below 4. At 3 it becomes 4 and the pending-tip flag
        // is set; at 4 or more neither setting changes.
        int counter = AppSettings.getInstance().getSecondLevelTipCounter();
        if (counter < 4) {
            AppSettings.getInstance().setSecondLevelTipCounter(counter + 1);
            AppSettings.getInstance().setPendingShowSecondLevelTip(true);
        }
    }

}
