/*
 * Supplies the ViewPager2 pages of the word detail card, one fragment per TabItem, chosen by tab
 * type. The tab type doubles as the stable item id, so getItemId and containsItem agree. That lets
 * FragmentStateAdapter keep or drop fragments when the tab list changes. Each tab type should
 * appear only once. The list passed in is held by reference, so changes to it change the pages.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.zenritec.recite.ui.learnnew.learn.fragment.AssociatedWordFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.CollinsDoubleSolutionFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.DerivativeFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.InspirationMnemonicFragment2;
import com.zenritec.recite.ui.learnnew.learn.fragment.RealQuestionFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.SelectedExampleFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.SmartRootFragment;
import com.zenritec.recite.ui.learnnew.learn.fragment.WordOrderFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.model2.TabItem;
import app.model2.WordDetailTab;

/**
 * 单词详情卡Tab Adapter
 */
public class MeaningCardTabPagerAdapter extends FragmentStateAdapter {

    /**
     * Positions and item ids are both read from this list.
     */
    public List<TabItem> tabs;

    public MeaningCardTabPagerAdapter(@NonNull FragmentManager fragmentManager,@NonNull Lifecycle lifecycle,List<TabItem> tabs) {
        super(fragmentManager,lifecycle);
        this.tabs = tabs;
    }

    /**
     * 是否存在该tabType对应的页面
     */
    @Override
    public boolean containsItem(long id) {
        // Linear scan: an id is present when any tab's type equals it.
        for(int i=0;i<tabs.size();i++){
            if(tabs.get(i).getTabType() == id){
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Example, Collins, RealQuestion, SmartRoot and Derivative pages get the tab's in-learning
        // flag; Inspiration, Association and WordOrder pages take none.
        int type = tabs.get(position).getTabType();
        boolean isInLearning = false;
        if (WordDetailTab.Example.getTabType() == type) {
            isInLearning = tabs.get(position).isInLearning();
            return SelectedExampleFragment.newInstance(isInLearning);
        } else if (WordDetailTab.Collins.getTabType() == type) {
            isInLearning = tabs.get(position).isInLearning();
            return CollinsDoubleSolutionFragment.newInstance(isInLearning);
        } else if (WordDetailTab.Inspiration.getTabType() == type) {
            return InspirationMnemonicFragment2.newInstance();
        } else if (WordDetailTab.Association.getTabType() == type) {
            return AssociatedWordFragment.newInstance();
        } else if (WordDetailTab.WordOrder.getTabType() == type) {
            return WordOrderFragment.newInstance();
        } else if (WordDetailTab.RealQuestion.getTabType() == type){
            isInLearning = tabs.get(position).isInLearning();
            return RealQuestionFragment.newInstance(isInLearning);
        } else if (WordDetailTab.SmartRoot.getTabType() == type){
            isInLearning = tabs.get(position).isInLearning();
            return SmartRootFragment.newInstance(isInLearning);
        } else if(WordDetailTab.Derivative.getTabType() == type){
            isInLearning = tabs.get(position).isInLearning();
            return DerivativeFragment.newInstance(isInLearning);
        }
        else {
            // Any unknown tab type falls back to the example page with its in-learning flag.
            isInLearning = tabs.get(position).isInLearning();
            return SelectedExampleFragment.newInstance(isInLearning);
        }
    }

    @Override
    public long getItemId(int position) {
        // Using the type rather than the position lets the pager treat a moved tab as the same
        // fragment; two tabs of one type would share an id.
        return tabs.get(position).getTabType();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
