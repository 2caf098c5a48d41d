package com.zenritec.recite.ui.learnnew.spiral;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs once the close-card-drop dialog is done: it commits the cache and moves to the next
 * question at once.
 */
public class CloseCardDropCallback implements Function0<Unit> {
    public final CardFallCallback cardFallCallback;

    public CloseCardDropCallback(CardFallCallback cardFallCallback) {
        this.cardFallCallback = cardFallCallback;
    }

    @Override
    public Unit invoke() {
        SpiralLearnActivity.commitLastCache(cardFallCallback.activity, cardFallCallback.cache);
        cardFallCallback.activity.refreshQuestionView(cardFallCallback.cache, true);

        return null;
    }
}
