/*
 * Shows WordEntry items as AddWordItemLayout rows. Each row gets the adapter, its position, a
 * FragmentManager and the operator callback, so the row can report clicks, long clicks and word
 * actions. The backing list may be null: the size then reads 0 and getItem returns null, while
 * getData and updateWordList create an empty list on demand. updateWordList refills that one list
 * in place, can drop words marked easy, and then asks for a full refresh.
 */
package com.zenritec.recite.ui.learn.plan.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.plan.words.AddWordItemLayout;
import com.zenritec.recite.ui.mine.adapter.RAdapter;

import app.recite.model.WordEntry;

import app.ui.urls.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public class PreviewWordListAdapter extends RAdapter<WordEntry> {
    public List<WordEntry> wordList;
    public WordViewOperatorCallback operatorCallback;
    public FragmentManager fragmentManager;

    public PreviewWordListAdapter(List<WordEntry> wordList, FragmentManager fragmentManager) {
        this.wordList = wordList;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getDataSize() {
        return wordList == null ? 0 : wordList.size();
    }

    @Override
    public WordEntry getItem(int position) {
        return wordList == null ? null : wordList.get(position);
    }

    /**
     * Creates the list lazily, so callers always get a non-null list, and it is the same instance
     * the adapter reads from.
     */
    public List<WordEntry> getData() {
        if (wordList == null) {
            wordList = new ArrayList<>();
        }

        return wordList;
    }
    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return ViewInflater.inflate2(parent, R.layout.add_word_item, parent, false);
    }

    @Override
    public void bindItemView(View v, WordEntry item, int dataViewType, int position) {
        AddWordItemLayout addWordItemLayout = (AddWordItemLayout) v;
        // The row receives the operator callback as it stands at bind time, so setOperatorCallback
        // must run before rows are bound.
        addWordItemLayout.bindWord(item, this, position, fragmentManager, operatorCallback);
    }

    public void updateWordList(List<WordEntry> wordDeformList, boolean filterEasy) {
        if (wordList == null) {
            wordList = new ArrayList<>();
        }
        // Clears the held list in place rather than replacing it, so a reference obtained earlier
        // through getData sees the new contents.
        wordList.clear();
        if (filterEasy) {
            //要把简单的单词过滤掉
            for (WordEntry deformInfo : wordDeformList) {
                WordEntry word = deformInfo;
                // The easy flag is read from the word that is shown. An entry that shows its
                // origin word is dropped when the origin's easyWord is 1, even if its base word's
                // value is 0, and the reverse holds for entries that show the base word.
                if (deformInfo.isShowOriginWord()) {
                    if (word.getOriginWord().getEasyWord() == 1) {
                        continue;
                    }
                } else {
                    if (word.getBaseWord().getEasyWord() == 1) {
                        continue;
                    }
                }
                wordList.add(word);
            }
        } else {
            // Without filtering, every entry is copied in its original order.
            wordList.addAll(wordDeformList);
        }

        // Every row is rebound, since both removals and insertions can happen.
        notifyDataSetChanged();
    }

    public void setOperatorCallback(WordViewOperatorCallback onWordViewOperatorCallBack) {
        operatorCallback = onWordViewOperatorCallBack;
    }

    /**
     * The caller implements this, and bindItemView hands it to each AddWordItemLayout row along
     * with the row position.
     */
    public interface WordViewOperatorCallback {
        void onWordClick(View v, int position);

        void onWordLongClick(View v, int position);

        void onWordAction(View v, int position, String word);
    }
}
