/*
 * Continuation given to the close-drop tip dialog: when invoked it reaches the activity and cache
 * through the card-fall chain and advances the learned word with zero delay.
 */
package com.zenritec.recite.ui.learnnew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CloseCardDropCallback implements Function0<Unit> {

    public final CardFallCallback callback;

    public CloseCardDropCallback(final CardFallCallback callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        LearnActivity activity = callback.runnable.activity;
        activity.afterItemLearned(callback.runnable.cache, true);
        return null;
    }
}
