/*
 * Pages a list of BaseFragment subclasses that the caller supplies, through FragmentPagerAdapter.
 * The count stays 0 until setFragments hands over a list and notifies the pager. destroyItem and
 * instantiateItem simply defer to the superclass.
 */
package com.zenritec.recite.ui.ugc.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenritec.recite.base.BaseFragment;

import java.util.List;

public class MyUGCTypeFragmentAdapter<T extends BaseFragment> extends FragmentPagerAdapter {

    /**
     * The list is held by reference. getItem indexes it directly, so it is read only once getCount
     * reports items.
     */
    public List<T> fragments;

    public void setFragments(List<T> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * The behavior flag is passed straight to FragmentPagerAdapter, which uses it to decide the
     * lifecycle state of pages that are off screen.
     */
    public MyUGCTypeFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
