/*
 * ViewPager transformer that shifts each page on the right, with position in (0,1], left by its
 * offset so it stays in place beneath the page sliding over it.
 */
package com.zenritec.recite.ui.learnnew.fast;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExampleTransform implements ViewPager.PageTransformer {

    public static float minScale = 0.75f;

    @Override
    public void transformPage(View page, float position) {

        int pageWidth=page.getWidth();

        // A position of 0.5 on a 1080px page gives -540px, cancelling the pager's own scroll.
        if (position > 0 && position<=1){
            page.setTranslationX(-pageWidth*position);
        }
    }
}
