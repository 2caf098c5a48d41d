package com.zenritec.recite.widget.viewpager.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the word-mnemonic pager (MnemonicFragment). No file gives its transform: pages slide as a
 * plain pager's, so the page is left as the pager lays it out.
 */
public class MnemonicPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
