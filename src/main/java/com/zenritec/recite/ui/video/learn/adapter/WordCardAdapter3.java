/*
 * Binds each LearnInfoWrapperBean row of a RecyclerView into the WordLearnView inside
 * include_word_learn. For each row, fillData hands the view the shared mBundle, rebuilds the
 * view's page list from the bean (video first, then learn cache), pushes that list into the view's
 * inner adapter and sets which page starts selected. setLaunchType writes the launch type and
 * learning flag into mBundle, which each row receives on its next bind.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.video.learn.WordCardFragment2;
import com.zenritec.recite.ui.video.learn.bean.LearnInfoWrapperBean;
import com.zenritec.recite.ui.video.learn.bean.VideoInfo;
import com.zenritec.recite.ui.video.learn.widget.WordLearnView;
import com.zenritec.recite.ui.video.learn.widget.WordReadRunnable;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

public class WordCardAdapter3 extends BGARecyclerViewAdapter<LearnInfoWrapperBean> {
    public WordCardFragment2 mParent;
    public Bundle mBundle = new Bundle();

    public WordCardAdapter3(RecyclerView recyclerView) {
        super(recyclerView, R.layout.include_word_learn);
    }

    public void setParent(WordCardFragment2 parent) {
        mParent = parent;
    }


    @Override
    public void fillData(BGAViewHolderHelper holder, int position, LearnInfoWrapperBean item) {
        WordLearnView wordLearnView = (WordLearnView) holder.getView(R.id.wordLearnView);
        // Every row gets the same Bundle instance, so its values are those from the latest
        // setLaunchType call.
        wordLearnView.setArguments(mBundle);
        wordLearnView.learnInfo = item;
        // Views are recycled between rows, so the old page list is cleared before refilling; order
        // matters because index 0 is the video when there is one and the meaning card follows it.
        wordLearnView.items.clear();
        VideoInfo videoInfo = wordLearnView.learnInfo.mVideoInfo;
        if (videoInfo != null) {
            wordLearnView.items.add(videoInfo);
        }
        LearnCache learnCache = wordLearnView.learnInfo.mLearnCache;
        if (learnCache != null) {
            wordLearnView.items.add(learnCache);
        }
        wordLearnView.adapter.setLaunchType(wordLearnView.launchType, wordLearnView.inLearning);
        wordLearnView.adapter.setData(wordLearnView.items);
        // Launch type 2 starts on the meaning card: with both a video and a learn cache the list
        // has two entries and index 1 is selected, while with one entry index 0 is used; any other
        // launch type starts at 0.
        if (wordLearnView.launchType == 2) {
            // 有视频时直接定位到释义卡片
            if (wordLearnView.items.size() > 1) {
                wordLearnView.mRv.scrollToPosition(1);
                wordLearnView.selectedPage = 1;
                wordLearnView.lastSelectedPage = 1;
            } else {
                wordLearnView.selectedPage = 0;
                wordLearnView.lastSelectedPage = 0;
            }
            if (item.shouldRead) {
                // Posting runs the read later from the view's message queue instead of during
                // binding; only launch type 2 rows with shouldRead set queue it.
                wordLearnView.post(new WordReadRunnable(wordLearnView));
            }
        } else {
            wordLearnView.selectedPage = 0;
            wordLearnView.lastSelectedPage = 0;
        }
    }


    /**
     * The values sit in the shared bundle and reach a row only when it is bound, so rows already
     * on screen keep their old settings until rebound.
     */
    public void setLaunchType(int type, boolean s) {
        mBundle.putInt("key_launch_type", type);
        mBundle.putBoolean("in_learning", s);
    }


}
