/*
 * Pages a list of prebuilt views in a ViewPager. The page object is the view itself: it is added
 * to the container in instantiateItem and removed in destroyItem, which is why isViewFromObject is
 * a plain identity check.
 */
package com.zenritec.recite.ui.learn.wordlibrary.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LifeWordTipPagerAdapter extends PagerAdapter {

    public List<View> views = new ArrayList<>();

    public LifeWordTipPagerAdapter() {
    }

    /**
     * Keeps the given list rather than a copy, so later edits to it change the pages. The pager
     * has to be notified of any change.
     */
    public void setViews(List<View> items) {
        views = items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
