package com.zenritec.recite.widget.viewpager.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages turn like a stack: the page being left slides off, the next page stays in place under it.
 */
public class StackTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
    }
}
