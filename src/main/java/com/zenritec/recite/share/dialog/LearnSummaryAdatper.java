/*
 * Lists plan words with their explanation and a star rating derived from each word's wrong count.
 */
package com.zenritec.recite.share.dialog;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.WordUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.question.PlanWord;

public class LearnSummaryAdatper extends BaseQuickAdapter<PlanWord, BaseViewHolder> {
    public List<PlanWord> wordList = new ArrayList<>();
    public LearnSummaryAdatper() {
        super(R.layout.item_adapter_learn_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PlanWord item) {
        TextView word = helper.getView(R.id.word);
        TextView meaning = helper.getView(R.id.meaning);
        RecommendLayout recommend = helper.findView(R.id.recommend);
        word.setText(item.getWord());
        meaning.setText(item.getMeanning_cn());
        int wrongCount = item.getWrong_count();
        // Replaces the plain meaning set earlier in this method, so only the mixed explanation
        // shows.
        meaning.setText(WordUtils.getMixCnExplain(item,true));
        // Stars equal the wrong count capped at 3, e.g. 5 shows three stars. A negative count
        // leaves a recycled row's stars unchanged.
        if (wrongCount >= 3) {
            recommend.setRecomend(3);
        } else if (wrongCount == 2) {
            recommend.setRecomend(2);
        } else if (wrongCount == 1) {
            recommend.setRecomend(1);
        } else if (wrongCount == 0) {
            recommend.setRecomend(0);
        }
    }

    /**
     * Mutates the caller's list, which wordList also points to. Only the first word is checked,
     * and it is dropped when its current-period wrong count is 0 or less; an empty list passes
     * through unchanged.
     */
    public void setList(List<PlanWord> newList) {
        this.wordList = newList;
        // 首个单词本期未出错时将其移除
        Iterator<PlanWord> iterator = newList.iterator();
        if (iterator.hasNext() && iterator.next().getCurrent_period_wrong_count() <= 0) {
            iterator.remove();
        }
        super.setList(newList);
    }

}
