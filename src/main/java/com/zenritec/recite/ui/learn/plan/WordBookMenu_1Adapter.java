/*
 * Supplies one tab fragment for each name in menu1List. Only the tab whose name equals menu1 also
 * receives the second-level list and the selected menu2, and only when that list is not empty.
 */
package com.zenritec.recite.ui.learn.plan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.List;

/**
 * WordbookMenu_1Adapter
 */
public class WordBookMenu_1Adapter extends BaseTabAdapter {
  public List<String> menu1List;
  public List<String> menu2List;
  public String menu2;
  public String menu1;
  public int displayType;

  public WordBookMenu_1Adapter(FragmentManager fm, List<String> menu1List, List<String> menu2List, int displayType, String menu1, String menu2) {
    // The tab count is menu1List.size(), so a null list throws here.
    super(fm, menu1List.size(), null);
    this.menu1List = menu1List;
    this.menu2List = menu2List;
    this.menu2 = menu2;
    this.menu1 = menu1;
    this.displayType = displayType;
  }

  @Override
  public Fragment createFragment(int position) {
    // With no second-level list, every tab gets the plain fragment, including the one that matches
    // menu1.
    if (CollectionUtils.isEmpty(menu2List)) {
      return DalviRixBookMenu1ChildFragment.newInstance(displayType, menu1List.get(position));
    }
    // equals is called on the list entry, so a null entry throws, while a null menu1 matches no
    // tab.
    if (menu1List.get(position).equals(menu1)){
      return DalviRixBookMenu1ChildFragment.newInstance(displayType, menu1List.get(position), menu2List, menu2,true);
    }

    return DalviRixBookMenu1ChildFragment.newInstance(displayType, menu1List.get(position));
  }
}
