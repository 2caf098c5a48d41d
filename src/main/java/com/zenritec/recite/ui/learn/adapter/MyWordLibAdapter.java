/*
 * Supplies a fixed set of four word-list pages to the BaseTabAdapter tab pager, one fragment type
 * for each position from 0 to 3. The titles passed in are matched to these pages by position.
 */
package com.zenritec.recite.ui.learn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.ui.learn.wordlibrary.LearnWordListFragment;
import com.zenritec.recite.ui.learn.wordlibrary.LearntMasterWordFragment;
import com.zenritec.recite.ui.learn.wordlibrary.LifeWordListFragment;
import com.zenritec.recite.ui.learn.wordlibrary.ReviewWordListFragment;

import java.util.ArrayList;

public class MyWordLibAdapter extends BaseTabAdapter {
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        // Positions outside 0 to 3 fall through and return null, so the page count set in the
        // constructor must stay at 4.
        switch (position) {
            case 0:
                //我的复习
                fragment = ReviewWordListFragment.newInstance();
                break;
            case 1:
                //已掌握
                fragment = LearntMasterWordFragment.newInstance();
                break;
            case 2:
                fragment = LifeWordListFragment.newInstance();
                break;
            case 3:
                //学习中
                fragment = LearnWordListFragment.newInstance();
                break;

        }
        return fragment;
    }

    public MyWordLibAdapter(FragmentManager fm,ArrayList<String> title) {
        // The count of 4 must match the cases in createFragment, and the title list should follow
        // the same order.
        super(fm,4,title);
    }
}
