/*
 * Creates one CheckResultFragment per tab and passes the tab index as its "position" argument.
 */
package com.zenritec.recite.ui.learn.complete;

import android.os.Bundle;

import androidx.fragment.app.Fragment;


import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter;

public class CheckResultVPAdapter extends BaseTabAdapter {
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        CheckResultFragment fragment = new CheckResultFragment();
        fragment.setArguments(bundle);
        // 前两页不设置单词列表
        if (position == 0 || position == 1) {
            fragment.words = null;
        }
        return fragment;
    }

    protected CheckResultVPAdapter() {
        super(null, 0, null);
    }
}
