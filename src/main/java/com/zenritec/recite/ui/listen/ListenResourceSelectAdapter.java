/*
 * Supplies the pages of a tab pager for choosing what to listen to. With withPlan set, it shows a
 * plan page, a book page and a word-list page. Without it, only the book and word-list pages
 * appear. Each page is built with the current selectedType and a flag telling it whether the plan
 * tab exists.
 */
package com.zenritec.recite.ui.listen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter;
import com.zenritec.recite.ui.learn.plan.WordListFragment;
import com.zenritec.recite.ui.learn.plan.DalviRixBookFragment;

import java.util.ArrayList;

public class ListenResourceSelectAdapter extends BaseTabAdapter {
    /**
     * Fixed at construction. It decides both the page count given to the superclass and which
     * switch in createFragment runs, so the two must always change together.
     */
    private boolean withPlan;
    /**
     * Read only when a page is created. setSelectedType must therefore run before the pager builds
     * its pages. A page already built keeps the int it was given.
     */
    private int selectedType;
    public ListenResourceSelectAdapter(FragmentManager fm, ArrayList<String> tianBuTitles,
                                       boolean withPlan) {
        // The page count must match the switch in createFragment: 3 pages with the plan tab, 2
        // without. The titles list is not passed to the superclass.
        super(fm, withPlan ? 3 : 2, null);
        this.withPlan = withPlan;
    }

    @Override
    public final Fragment createFragment(int position) {
        BaseFragment fragment = null;

        // A position outside the page range, such as 3 with the plan or 2 without it, matches no
        // case and returns null.
        if (withPlan) {
            switch (position){
                case 0:
                    fragment = ListenPlanFragment.newInstance(selectedType, true);
                    break;
                case 1:
                    fragment = DalviRixBookFragment.newInstance(selectedType, true);
                    break;
                case 2:
                    fragment = WordListFragment.newInstanceWithPlan(selectedType, true);
                    break;
                default:
                    break;
            }
        }else {
            switch (position){
                case 0:
                    fragment = DalviRixBookFragment.newInstance(selectedType, false);
                    break;
                case 1:
                    fragment = WordListFragment.newInstanceWithPlan(selectedType, false);
                    break;
                default:
                    break;
            }
        }
        return fragment;
    }

    public final void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }
}
