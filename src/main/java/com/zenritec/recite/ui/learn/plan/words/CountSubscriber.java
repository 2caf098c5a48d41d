/*
 * Receives the filtered word count that calculateSize in WordListHolderImpl produces through
 * FilterCountSource, and writes it into the tool bar of the holder's activity.
 */
package com.zenritec.recite.ui.learn.plan.words;

import io.reactivex.subscribers.DefaultSubscriber;

/**
 * 查询筛选后数量的回调
 */

public class CountSubscriber extends DefaultSubscriber<Integer> {

    public final WordListHolderImpl holder;

    public CountSubscriber(WordListHolderImpl holder){
        super();
        this.holder = holder;
    }

    /**
     * Only a DalviRixBookDetailActivity shows the count.
     */
    @Override
    public void onNext(Integer integer) {
        if (holder.mContext instanceof DalviRixBookDetailActivity) {
            ((DalviRixBookDetailActivity) holder.mContext).mLlTools.setWordCount2(integer);
        }
    }

    /**
     * Completion and errors do nothing here, so the count already shown stays as it was.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

}
