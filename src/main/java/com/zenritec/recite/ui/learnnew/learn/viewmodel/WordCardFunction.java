/*
 * Adapts WordCardViewModel.buildMnemonicItems to an RxJava Function for a fixed base word, casting
 * each input to WordMnemonicInfo and returning the built items.
 */
package com.zenritec.recite.ui.learnnew.learn.viewmodel;

import app.question.PlanWord;
import app.recite.model.WordMnemonicInfo;

import io.reactivex.functions.Function;

public final class WordCardFunction implements Function {
    public final PlanWord baseWord;

    public WordCardFunction(PlanWord baseWord) {
        this.baseWord = baseWord;
    }

    @Override
    public final Object apply(Object wordMnemonicInfo) {
        return WordCardViewModel.buildMnemonicItems((WordMnemonicInfo) wordMnemonicInfo, baseWord);
    }
}
