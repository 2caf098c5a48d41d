/*
 * Supplies the pages of a two-tab pager, passing the tab titles to BaseTabAdapter. Position 0 gets
 * a DalviRixBookFragment and position 1 a WordListFragment, each built with the current
 * displayType, so setDisplayType must run before the pager creates its fragments.
 */
package com.zenritec.recite.ui.learn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.ui.learn.plan.WordListFragment;
import com.zenritec.recite.ui.learn.plan.DalviRixBookFragment;

import java.util.ArrayList;

public class DalviRixAdapter extends BaseTabAdapter {

  public int displayType;

  @Override
  public Fragment createFragment(int position) {
    Fragment fragment = null;
    switch (position) {
      case 0:
        fragment = DalviRixBookFragment.newInstance(displayType);
        break;

      case 1:
        fragment = WordListFragment.newInstance(displayType);
        break;

      // Any position other than 0 or 1 returns null.
      default:
        break;
    }
    return fragment;
  }

  public DalviRixAdapter(FragmentManager fm, ArrayList<String> mTabList, int behavior) {
    super(fm, behavior, mTabList);
  }

  public void setDisplayType(int displayType) {
    this.displayType = displayType;
  }
}
