/*
 * Lets a FragmentStatePagerAdapter keep an index-aligned list of its live fragments so that
 * getFragment can return the page at a position. getItem builds a page through the subclass's
 * createFragment, instantiateItem records whichever fragment the superclass returns (new or
 * restored), and destroyItem clears that slot. The page count is fixed by the constructor.
 */
package com.zenritec.recite.ui.learn.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public int count = 0;
    public List<String> titles;

    public BaseTabAdapter(FragmentManager fm, int count) {
        this(fm, count, null);
    }

    public BaseTabAdapter(FragmentManager fm, int count, List<String> mTitleList) {
        super(fm);
        // The constructor argument only sets the capacity, so the list starts empty; that is why
        // getItem and instantiateItem pad it with nulls before calling set.
        this.fragments = new ArrayList<>(count);
        this.count = count;
        this.titles = mTitleList;

    }

    public abstract Fragment createFragment(int position);

    @Override
    public int getCount() {
        return this.count;
    }

    /**
     * Returns null for an out-of-range position and also for a page whose fragment has been
     * destroyed.
     */
    public Fragment getFragment(int pos) {
        if (pos < 0 || pos >= fragments.size()) {
            return null;
        }
        return fragments.get(pos);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        super.destroyItem(container, position, object);
        // Nulling the slot rather than removing it keeps the indices of the other pages aligned
        // with their positions.
        fragments.set(position, null);
    }

    @Override
    public Fragment getItem(int position) {
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        Fragment fragment = this.createFragment(position);
        fragments.set(position, fragment);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is null or shorter than the position, the superclass's default title is
        // used.
        if (this.titles != null && this.titles.size() > position) {
            return this.titles.get(position);
        } else {
            return super.getPageTitle(position);
        }


    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);
        return fragment;
    }

    public void onPagesChanged() {

    }

}
