/*
 * Binds a list that mixes phrase rows (ExampleItem) and title rows. The adapter holds the owner's
 * list by reference, so the owner's edits appear after a notify. The view type comes from each
 * item's class, and binding casts each row view to the matching phrase or title view.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.simplemcard.SimplePhraseItemView;
import com.zenritec.recite.ui.learnnew.simplemcard.SimplePhraseTitleView;
import com.zenritec.recite.ui.mine.adapter.RAdapter;
import com.zenritec.recite.utils.ReciteSettings;

import app.recite.model.ExampleItem;
import app.home.feed.ListItem;
import app.recite.model.WordBookAd;
import app.question.PlanWord;
import app.ui.urls.ViewInflater;

import java.util.List;

public class SimplePhraseAdapter extends RAdapter<ListItem> {

    /**
     * Any item that is not an ExampleItem uses TYPE_TITLE.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;

    public List<ListItem> items;
    public FragmentManager fragmentManager;
    public boolean isSimpleMode;
    public PlanWord baseWord;

    public SimplePhraseAdapter(List<ListItem> items, FragmentManager fragmentManager) {
        this.items = items;
        this.fragmentManager = fragmentManager;
        // The learn mode is read once, when the adapter is constructed; later mode changes are not
        // picked up by this instance.
        isSimpleMode = ReciteSettings.getInstance().getLearnMode() == 1;
    }

    @Override
    public View createItemView(ViewGroup parent, int type) {
        // Any type other than TYPE_ITEM inflates the title layout.
        if (type == TYPE_ITEM) {
            return ViewInflater.inflate2(parent, R.layout.simple_phrase_list_item, parent, false);
        }
        return ViewInflater.inflate2(parent, R.layout.simple_phrase_list_title, parent, false);
    }

    @Override
    public void bindItemView(View itemView, ListItem listItem, int type, int listIndex) {
        if (listItem instanceof ExampleItem) {
            SimplePhraseItemView phraseItemView = (SimplePhraseItemView) itemView;
            // The last-row flag is true only for the final position in the list.
            phraseItemView.bindSimpleCard((ExampleItem) listItem, baseWord, fragmentManager, isSimpleMode, listIndex == items.size() - 1);
        } else if (listItem instanceof WordBookAd) {
            SimplePhraseTitleView titleView = (SimplePhraseTitleView) itemView;
            titleView.bindTitle((WordBookAd) listItem, isSimpleMode, listIndex);
        }
    }

    @Override
    public int getDataSize() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ExampleItem) {
            return TYPE_ITEM;
        } else {
            return TYPE_TITLE;
        }
    }

    @Override
    public ListItem getItem(int position) {
        return items.get(position);
    }

    public void setBaseWord(PlanWord baseWord) {
        this.baseWord = baseWord;
    }
}
