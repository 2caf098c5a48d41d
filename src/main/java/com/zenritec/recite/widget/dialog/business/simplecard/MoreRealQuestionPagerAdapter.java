/*
 * Supplies the four tab pages for a ViewPager2. Each position gets a new
 * MoreRealQuestionContentFragment for the same word, with an exam type equal to the position.
 * FragmentStateAdapter owns the created fragments through the given manager and lifecycle.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.question.PlanWord;

public class MoreRealQuestionPagerAdapter extends FragmentStateAdapter {
    public PlanWord baseWord;

    public MoreRealQuestionPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, PlanWord baseWord) {
        super(fragmentManager, lifecycle);
        this.baseWord = baseWord;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        // Position n maps to exam type n, so position 0 sends no exam filter; a position outside 0
        // to 3 would return null.
        switch (position) {
            case 0:
                fragment = MoreRealQuestionContentFragment.newInstance(0, baseWord);
                break;
            case 1:
                fragment = MoreRealQuestionContentFragment.newInstance(1, baseWord);
                break;
            case 2:
                fragment = MoreRealQuestionContentFragment.newInstance(2, baseWord);
                break;
            case 3:
                fragment = MoreRealQuestionContentFragment.newInstance(3, baseWord);
                break;
        }
        return fragment;
    }

    /**
     * Fixed at four to match the four tab buttons and the indices 0 to 3 used by the host
     * fragment.
     */
    @Override
    public int getItemCount() {
        return 4;
    }
}
