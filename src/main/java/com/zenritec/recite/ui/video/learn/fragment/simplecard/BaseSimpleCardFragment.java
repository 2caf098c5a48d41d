package com.zenritec.recite.ui.video.learn.fragment.simplecard;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenritec.recite.ui.learnnew.learn.fragment.simplecard.SimpleCardTabFrag;

/**
 * Base of the older simple-card tab pages: each names its layout and sets up its views in
 * initView(), on the live tab base's theme switch and click report.
 */
public abstract class BaseSimpleCardFragment extends SimpleCardTabFrag {

    protected abstract int getLayoutId();

    protected void initView() {
    }

    @Override
    public int getRootViewResource() {
        return getLayoutId();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initView();
    }

    public void reportClick(String position) {
        trackShorthandClick(position);
    }
}
