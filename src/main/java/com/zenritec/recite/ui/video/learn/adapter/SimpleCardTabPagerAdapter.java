/*
 * Supplies one page fragment for each entry in the tab list for a ViewPager2. Each page's stable
 * id is its tab type, so containsItem scans the list for that type. createFragment maps the type
 * to a fragment class and uses the phrase page for any type it does not know. The list is stored
 * as given, so its contents at each call decide the pages.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.model2.MeaningCardTabInfo;
import com.zenritec.recite.ui.video.learn.bean.SimpleCardTabType;
import com.zenritec.recite.ui.video.learn.fragment.simplecard.SimpleCollinsFragment;
import com.zenritec.recite.ui.video.learn.fragment.simplecard.SimpleDerivativeFragment;
import com.zenritec.recite.ui.video.learn.fragment.simplecard.SimpleInspirationFragment;
import com.zenritec.recite.ui.video.learn.fragment.simplecard.SimplePhraseFragment;
import com.zenritec.recite.ui.video.learn.fragment.simplecard.SimpleVipFragment;
import com.zenritec.recite.ui.video.learn.fragment.simplecard.SimpleWordRootFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 简易卡片各 Tab 的 ViewPager2 适配器
 */

public class SimpleCardTabPagerAdapter extends FragmentStateAdapter {
    private List<MeaningCardTabInfo> tabs;

    public SimpleCardTabPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<MeaningCardTabInfo> tabTitles) {
        super(fragmentManager, lifecycle);
        this.tabs = tabTitles;
    }

    /**
     * Pairs with getItemId: FragmentStateAdapter keeps a page's fragment only while some tab in
     * the list still has that tab type as its id. Tab types must be unique across tabs, or two
     * pages would share an id.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getTabType() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int tabType = tabs.get(position).getTabType();
        if (SimpleCardTabType.Phrase.getTabType() == tabType) {
            return SimplePhraseFragment.newInstance();
        } else if (SimpleCardTabType.WordRoot.getTabType() == tabType) {
            return SimpleWordRootFragment.newInstance();
        } else if (SimpleCardTabType.Derivative.getTabType() == tabType) {
            return SimpleDerivativeFragment.newInstance();
        } else if (SimpleCardTabType.Inspiration.getTabType() == tabType) {
            return SimpleInspirationFragment.newInstance();
        } else if (SimpleCardTabType.Collins.getTabType() == tabType) {
            return SimpleCollinsFragment.newInstance();
        } else if (SimpleCardTabType.VIP.getTabType() == tabType) {
            return SimpleVipFragment.newInstance();
        }
        // Any tab type not matched above falls back to a phrase page, so every position still gets
        // a fragment.
        return SimplePhraseFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    /**
     * The tab type doubles as the stable page id, which is why containsItem compares tab types.
     */
    @Override
    public long getItemId(int position) {
        return tabs.get(position).getTabType();
    }
}
