/*
 * Pager adapter that serves pages from a fragment list assigned from outside through a public
 * field. The page count is zero while that list is null, but getItem and getPageTitle index it
 * directly, so it must be set before the pager requests pages.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenritec.recite.ui.learn.wordmnemonic.detail.MyInspirationFragment;

import java.util.List;

/**
 * description：我的灵感适配器
 */

public class MyInspirationFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Assigned by callers; the adapter never creates or copies it.
     */
    public List<MyInspirationFragment> fragments;

    public MyInspirationFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        // behavior is passed unchanged to FragmentPagerAdapter, which uses it to control the
        // lifecycle state of pages that are not current.
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        MyInspirationFragment fragment = fragments.get(position);
        // Every page has no title.
        return null;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }
}
