/*
 * Supplies one tab page per name: the page count is fixed from the list size at construction, so
 * the list must be non-null, and each page is a GymBookChooseListFragment created with the name at
 * its position.
 */
package com.zenritec.recite.ui.learn.detail.review.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.base.BaseLazyTabAdapter;
import com.zenritec.recite.ui.learn.detail.review.GymBookChooseListFragment;

import java.util.List;

public class GymBookListPagerAdapter extends BaseLazyTabAdapter {
    private List<String> tabNames;
    public GymBookListPagerAdapter(@NonNull FragmentManager fm, List<String> tabNames) {
        super(fm,tabNames.size());
        this.tabNames = tabNames;
    }

    @Override
    public Fragment createFragment(int position) {
        return GymBookChooseListFragment.newInstance(tabNames.get(position));
    }
}
