/*
 * Supplies the ViewPager2 pages of a meaning card, one fragment per TabItem, chosen by the tab's
 * type. Item ids are tab type values rather than positions, and containsItem checks the same list.
 * This lets FragmentStateAdapter match kept fragments to tabs by type. The list is stored by
 * reference, so count and lookups read it as it is at the time of each call.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.zenritec.recite.ui.learn.ui.SmartRootFragment;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import app.model2.TabItem;
import com.zenritec.recite.ui.video.learn.fragment.AssociatedWordFragment;
import com.zenritec.recite.ui.video.learn.fragment.CollinsDoubleSolutionFragment;
import com.zenritec.recite.ui.video.learn.fragment.DerivativeFragment;
import com.zenritec.recite.ui.video.learn.fragment.InspirationMnemonicFragment2;
import com.zenritec.recite.ui.video.learn.fragment.RealQuestionFragment;
import com.zenritec.recite.ui.video.learn.fragment.SelectedExampleFragment;
import com.zenritec.recite.ui.video.learn.fragment.WordOrderFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MeaningCardTabPagerAdapter extends FragmentStateAdapter {

    private List<TabItem> tabItems = null;

    public MeaningCardTabPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<TabItem> tabs) {
        super(fragmentManager, lifecycle);
        tabItems = tabs;
    }

    /**
     * Linear scan over the tabs. An id counts as present when it equals some tab's type, matching
     * what getItemId returns.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (int i = 0; i < tabItems.size(); i++) {
            if (tabItems.get(i).getTabType() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {
        // Each known type maps to its own fragment. Any unrecognized type falls back to the
        // example fragment, so every tab still gets a page.
        int type = tabItems.get(i).getTabType();
        if (MeaningCardTabType.Example.getTabType() == type) {
            return SelectedExampleFragment.newInstance();
        } else if (MeaningCardTabType.Collins.getTabType() == type) {
            return CollinsDoubleSolutionFragment.newInstance();
        } else if (MeaningCardTabType.Inspiration.getTabType() == type) {
            return InspirationMnemonicFragment2.newInstance();
        } else if (MeaningCardTabType.Association.getTabType() == type) {
            return AssociatedWordFragment.newInstance();
        } else if (MeaningCardTabType.WordOrder.getTabType() == type) {
            return WordOrderFragment.newInstance();
        } else if (MeaningCardTabType.RealQuestion.getTabType() == type) {
            return RealQuestionFragment.newInstance();
        } else if (MeaningCardTabType.SmartRoot.getTabType() == type) {
            return SmartRootFragment.createInstance();
        } else if (MeaningCardTabType.Derivative.getTabType() == type) {
            return DerivativeFragment.newInstance();
        } else {
            return SelectedExampleFragment.newInstance();
        }

    }


    @Override
    public int getItemCount() {
        return tabItems.size();
    }


    /**
     * Using the type as the id requires tab types to be unique within the list. With a duplicate,
     * two positions would report the same id.
     */
    @Override
    public long getItemId(int position) {
        return tabItems.get(position).getTabType();
    }

}
