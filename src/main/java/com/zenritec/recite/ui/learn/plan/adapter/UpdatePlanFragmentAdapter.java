/*
 * Supplies two tab pages, both UpdatePlanFragment instances. Position 0 is built with 1 and
 * showBottomFirst, and position 1 with 3 and showBottomSecond. The flags are read only when
 * createFragment runs, so they must be set before the pages are created. getCount reports 2, so
 * only those two positions are expected, and any other position returns null.
 */
package com.zenritec.recite.ui.learn.plan.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter;
import com.zenritec.recite.ui.learn.plan.UpdatePlanFragment;

public class UpdatePlanFragmentAdapter extends BaseTabAdapter {

    public boolean showBottomFirst = false;
    public boolean showBottomSecond = false;

    public UpdatePlanFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior, null);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return UpdatePlanFragment.newInstance(1,showBottomFirst);
        } else if (position == 1) {
            return UpdatePlanFragment.newInstance(3, showBottomSecond);
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }


    public void setShowBottomFirst(boolean showBottomFirst) {
        this.showBottomFirst = showBottomFirst;
    }

    public void setShowBottomSecond(boolean showBottomSecond) {
        this.showBottomSecond = showBottomSecond;
    }
}
