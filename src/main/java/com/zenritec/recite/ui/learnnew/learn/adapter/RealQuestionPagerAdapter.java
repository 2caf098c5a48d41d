/*
 * Supplies four RealQuestionContentFragment pages, one per position 0 to 3, each built with its
 * position index and the current inLearning flag.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter;
import com.zenritec.recite.ui.learnnew.learn.fragment.RealQuestionContentFragment;

/**
 * 真题数据的适配器
 */
public class RealQuestionPagerAdapter extends BaseTabAdapter {

    public boolean inLearning;

    public RealQuestionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 4, null);
    }

    public void setInLearning(boolean inLearning) {
        this.inLearning = inLearning;
    }

    /**
     * inLearning is read when each fragment is created, so setInLearning must run before pages are
     * built to reach them; positions outside 0 to 3 return null.
     */
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return RealQuestionContentFragment.newInstance(0, inLearning);
            case 1:
                return RealQuestionContentFragment.newInstance(1, inLearning);
            case 2:
                return RealQuestionContentFragment.newInstance(2, inLearning);
            case 3:
                return RealQuestionContentFragment.newInstance(3, inLearning);
            default:

        }
        return null;
    }
}
