/*
 * Shows phrase examples in a vertical list. setupWith must run first, because it creates the
 * shared item list and the adapter; setPhrases refills that same list in place and refreshes the
 * adapter.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.base.BaseFragment;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.home.feed.ListItem;
import app.recite.model.Phrase;
import app.question.PlanWord;

import java.util.ArrayList;
import java.util.List;

public class SimplePhraseRecyclerView extends RecyclerView {

    public SimplePhraseAdapter adapter;
    public List<ListItem> phraseItems;

    public SimplePhraseRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SimplePhraseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimplePhraseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupWith(BaseFragment fragment) {
        // The adapter keeps this exact list, so setPhrases must change it in place rather than
        // replace it.
        phraseItems = new ArrayList<>();
        setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SimplePhraseAdapter(phraseItems, fragment.getChildFragmentManager());
        setAdapter(adapter);
    }

    public void setPhrases(List<Phrase> phrases, PlanWord baseWord) {
        // Clears the list, then appends each phrase's items in order, skipping phrases with no
        // items, before one whole-list refresh.
        phraseItems.clear();
        for (Phrase phrase : phrases) {
            if (!CollectionUtils.isEmpty(phrase.getItems())) {
                phraseItems.addAll(phrase.getItems());
            }
        }
        adapter.setBaseWord(baseWord);
        adapter.notifyDataSetChanged();
    }
}
