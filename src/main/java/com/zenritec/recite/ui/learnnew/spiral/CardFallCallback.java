package com.zenritec.recite.ui.learnnew.spiral;

import kotlin.jvm.functions.Function1;

import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.wordcard.CloseCardDropDialog;
import com.zenritec.recite.utils.AppSettings;

import kotlin.Unit;

/**
 * Handles closing the card-fall dialog. If action is true and the close tip has not been shown
 * yet, the close-card-drop dialog opens and continues the flow. Otherwise the cache is committed
 * here and the next question shows immediately.
 */
public class CardFallCallback implements Function1<Boolean, Unit> {
    public final SpiralLearnActivity activity;
    public final LearnCache cache;

    public CardFallCallback(SpiralLearnActivity spiralLearnActivity, LearnCache cache) {
        this.activity = spiralLearnActivity;
        this.cache = cache;
    }

    @Override
    public Unit invoke(Boolean action) {
        if (action) {
            if (!AppSettings.getInstance().isWordCardDropCloseTipShown()) {
                CloseCardDropDialog.Companion.newInstance(new CloseCardDropCallback(this))
                        .show(activity.getSupportFragmentManager(), "close_card_drop");
                return null;
            }
        }
        SpiralLearnActivity.commitCacheOnClose(activity, cache);
        activity.refreshQuestionView(cache, true);

        return null;
    }
}
