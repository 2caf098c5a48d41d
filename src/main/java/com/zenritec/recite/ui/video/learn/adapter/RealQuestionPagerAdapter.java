/*
 * Builds one RealQuestionContentFragment per tab position, passing the position through as the
 * fragment's argument.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter;
import com.zenritec.recite.ui.video.learn.fragment.RealQuestionContentFragment;

/**
 * 真题适配器
 */
public class RealQuestionPagerAdapter extends BaseTabAdapter {
    public RealQuestionPagerAdapter(FragmentManager fm) {
        super(fm, 4);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        // Positions 0 to 3 map to a content fragment with the same index, and any other position
        // returns null.
        switch (position) {
            case 0:
                fragment = RealQuestionContentFragment.newInstance(0);
                break;
            case 1:
                fragment = RealQuestionContentFragment.newInstance(1);
                break;
            case 2:
                fragment = RealQuestionContentFragment.newInstance(2);
                break;
            case 3:
                fragment = RealQuestionContentFragment.newInstance(3);
                break;
        }

        return fragment;
    }
}
