/*
 * Supplies tab fragments for one first-level menu. It picks a fragment type from displayType, the
 * menu1 prefix and hasPlan, with one page per menu2 entry or a single page.
 */
package com.zenritec.recite.ui.learn.plan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * wordbook menu2
 *
 */
public class WordBookMenu_2Adapter extends BaseTabAdapter {
  public String menu1;
  public List<String> menu2 = new ArrayList<>();
  public boolean hasPlan = false;
  public int displayType;

  public WordBookMenu_2Adapter(FragmentManager fm, String menu1, List<String> menu2, int displayType) {
    // One page per second-level entry; hasPlan stays false.
    super(fm, menu2.size(), null);
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.displayType = displayType;
  }

  public WordBookMenu_2Adapter(FragmentManager fm, String menu1, List<String> menu2, boolean hasPlan, int displayType) {
    // Uses a page count of 1 whatever menu2 holds.
    super(fm, 1, null);
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.hasPlan = hasPlan;
    this.displayType = displayType;
  }

  @Override
  public Fragment createFragment(int position) {
    // The first test wins: displayType 11 with the prefixed menu1 gives the gym fragment even if
    // hasPlan is set. Example: displayType 11, menu1 without the prefix and hasPlan true fall
    // through to DalviRixBookMenu2ChildFragment.
    if (displayType == 11 && menu1.startsWith("我的·")){
      return GymWordBookFragment.newInstance(menu1, menu2.get(position), displayType);
    }else if (displayType != 11 && hasPlan) {
      return WordBookOfMineFragment.newInstance();
    } else {
      return DalviRixBookMenu2ChildFragment.newInstance(menu1, menu2.get(position), displayType);
    }
  }
}
