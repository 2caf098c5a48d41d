/*
 * Gives a ViewPager a fixed number of fragments built by createFragment, resuming only the current
 * page, and keeps an array of the fragments currently attached at each position. getItem fills the
 * array for new fragments, instantiateItem also fills it for fragments restored from saved state,
 * and destroyItem clears the slot, so a null entry means no live fragment at that position.
 */
package com.zenritec.recite.base;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public abstract class BaseLazyTabAdapter extends FragmentStatePagerAdapter {

    public Fragment[] fragments;
    public int count = 0;
    public List<String> titles;

    @SuppressLint("WrongConstant")
    public BaseLazyTabAdapter(FragmentManager fm, int count, List<String> mTitleList) {
        // Only the current page reaches RESUMED; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Sized once; a position at or beyond count is out of bounds for the array.
        fragments = new Fragment[count];
        this.count = count;
        this.titles = mTitleList;
    }

    public BaseLazyTabAdapter(FragmentManager fm, int count) {
        this(fm, count, null);
    }

    public abstract Fragment createFragment(int position);

    public void onPageReset() {

    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        fragments[position] = createFragment(position);
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The parent may return a restored fragment without calling getItem, so the slot is filled
        // here as well.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to the parent's title when titles is null or shorter than the position.
        if(titles != null && titles.size() > position) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        fragments[position] = null;
    }

    public Object primaryItem;
    public Object getPrimaryItem() {
        return primaryItem;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Last object reported as the current page; it is null until the first call.
        this.primaryItem = object;
    }
}
