/*
 * Supplies ViewPager2 pages for the simple meaning card, one fragment per MeaningCardTabInfo, with
 * the fragment class chosen by tab type. Item ids are the tab types rather than positions.
 * Together with containsItem, this lets FragmentStateAdapter keep each fragment tied to its tab
 * across list changes and discard fragments whose type has gone. Tab types must therefore be
 * distinct within the list.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.ui.learnnew.learn.fragment.WordOrderFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.simplecard.SimpleCollinsFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.simplecard.SimpleDerivativeFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.simplecard.SimpleInspirationFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.simplecard.SimplePhraseFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.simplecard.SimpleVipFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.simplecard.SimpleWordRootFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.model2.MeaningCardTab;
import app.model2.MeaningCardTabInfo;

public class SimpleCardTabPagerAdapter extends FragmentStateAdapter {

    /**
     * Backing list, held by reference and not copied, so outside changes to it alter the pages and
     * need a notify call on this adapter.
     */
    public List<MeaningCardTabInfo> tabs;

    public SimpleCardTabPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<MeaningCardTabInfo> tabs) {
        super(fragmentManager, lifecycle);
        this.tabs = tabs;
    }


    /**
     * Linear scan: an id is live only while some tab in the list still has that type.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (int i = 0; i < tabs.size(); i++) {
            MeaningCardTabInfo tabInfo = tabs.get(i);
            if (tabInfo.getTabType() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        MeaningCardTabInfo tabInfo = tabs.get(position);
        int tabType = tabInfo.getTabType();
        if (MeaningCardTab.Phrase.getTabType() == tabType) {
            return SimplePhraseFragment.newInstance();
        }
        if (MeaningCardTab.WordRoot.getTabType() == tabType) {
            return SimpleWordRootFragment.newInstance();
        }
        if (MeaningCardTab.Derivative.getTabType() == tabType) {
            return SimpleDerivativeFragment.newInstance();
        }
        if (MeaningCardTab.Inspiration.getTabType() == tabType) {
            return SimpleInspirationFragment.newInstance();

        }
        if (MeaningCardTab.Collins.getTabType() == tabType) {
            return SimpleCollinsFragment.newInstance();

        }
        if (MeaningCardTab.VIP.getTabType() == tabType) {
            return SimpleVipFragment.newInstance();

        }
        if (MeaningCardTab.WORD_ORDER.getTabType()== tabType){
            return WordOrderFragment.newInstance();

        }
        // Any tab type not matched above falls back to the phrase fragment.
        return SimplePhraseFragment.newInstance();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView.NO_POSITION is -1; it is passed straight through as the id instead of being
        // used as a list index.
        if (position == RecyclerView.NO_POSITION) {

            return RecyclerView.NO_POSITION;
        }
        return tabs.get(position).getTabType();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }


}
