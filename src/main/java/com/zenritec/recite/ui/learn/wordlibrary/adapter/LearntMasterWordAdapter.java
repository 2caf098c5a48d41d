/*
 * Lists mastered PlanWord items in item_master_word rows. fillData does not call the base binding:
 * it sets pageStatus, unique-from value 1 and the master icon itself, so no page code is set. It
 * then turns off swiping on each row's SwipeMenuLayout.
 */
package com.zenritec.recite.ui.learn.wordlibrary.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordItemView;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.question.PlanWord;

/**
 * @desc: 掌握列表
 */
public class LearntMasterWordAdapter extends BaseWordLibAdapter<PlanWord> {

    public LearntMasterWordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_master_word);
    }

    @Override
    public void fillData(final BGAViewHolderHelper helper, final int position, final PlanWord word) {
        WordItemView wordItemView = helper.getView(R.id.word_item);
        wordItemView.setPageStatus(pageStatus);
        wordItemView.setUniqueFrom(1);
        wordItemView.updateMasterIcon(word.isMaster(), word.isKnowMaster());
        wordItemView.bindModel(word, position, false);
        helper.setItemChildClickListener(R.id.vg_right);

        // The cast needs layout_menu to be a SwipeMenuLayout. Swiping is turned off on every bind,
        // so a recycled row that is rebound here also ends up unswipeable.
        SwipeMenuLayout swipeLayout = (SwipeMenuLayout) helper.getView(R.id.layout_menu);
        // 禁止侧滑
        swipeLayout.setSwipeEnable(false);
    }

}
