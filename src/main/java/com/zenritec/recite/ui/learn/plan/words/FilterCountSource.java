/*
 * Counts, for a filter map the user has not yet confirmed, how many words the holder would show,
 * and emits that single number. Each status list counts only when its key in the map is set. Its
 * share is whatever holder.appendWordListFilterStarSize returns for that list and the same map.
 */
package com.zenritec.recite.ui.learn.plan.words;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.HashMap;

/**
 * 过滤后的数量(获取)
 */

public class FilterCountSource implements FlowableOnSubscribe<Integer> {

    public final HashMap filter;
    public final WordListHolderImpl holder;

    public FilterCountSource(WordListHolderImpl holderImpl, HashMap filter) {
        this.holder = holderImpl;
        this.filter = filter;
    }

    @Override
    public void subscribe(FlowableEmitter<Integer> emitter) throws Exception {
        int filterCount = 0;
        if (holder.getValue(filter, "\u590d\u4e60\u4e2d")) {
            filterCount += holder.appendWordListFilterStarSize(holder.reviewWords, filter);
        }
        // This one key covers both masteredWords and familiarWords, the same grouping reloadData
        // uses.
        if (holder.getValue(filter, "\u5df2\u638c\u63e1")) {
            filterCount += holder.appendWordListFilterStarSize(holder.masteredWords, filter);
            filterCount += holder.appendWordListFilterStarSize(holder.familiarWords, filter);
        }
        if (holder.getValue(filter, "\u672a\u5b66\u4e60")) {
            filterCount += holder.appendWordListFilterStarSize(holder.unlearnedWords, filter);
        }
        // One value followed by completion, which CountSubscriber then displays.
        emitter.onNext(filterCount);
        emitter.onComplete();
    }
}
