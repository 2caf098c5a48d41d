package com.zenritec.recite.ui.learn.plan.words;

import androidx.annotation.Nullable;

import com.zenritec.recite.db.learn.word.BaseWord;
import com.torlalin.netlib.util.ResponseCallback;

import java.util.List;

/**
 * Result of adding words to a word list (CollectCacheDataManager.addWordsToBook answers only a
 * code): success reports the words that were sent to the screen's listener, as
 * WordOperationPresenter.handleAddResult does for the other add path; a failure is passed on.
 */
public class AddWordsCallback implements ResponseCallback<Object> {
    public final WordOperationPresenter presenter;
    public final ResponseCallback listener;
    public final List<? extends BaseWord> addWords;

    public AddWordsCallback(WordOperationPresenter presenter, ResponseCallback listener, List<? extends BaseWord> addWords) {
        this.presenter = presenter;
        this.listener = listener;
        this.addWords = addWords;
    }

    @Override
    public void onSuccess(Object code) {
        listener.onSuccess(addWords);
    }

    @Override
    public void onFail(int errorCode, @Nullable String errorMsg, @Nullable Throwable errorThrowable) {
        listener.onFail(errorCode, errorMsg, errorThrowable);
    }
}
