/*
 * Fragment for one word step: the "word", "info" and "next" arguments fill three text views when
 * the view is set up, while the countdown view is bound but not written here.
 */
package com.zenritec.recite.ui.learn.detail;

import android.widget.TextView;

import butterknife.BindView;
import com.zenritec.recite.R;

import com.zenritec.recite.base.BaseFragment;

public class WordStepFragment extends BaseFragment {

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.info)
    public TextView mInfo;

    @BindView(2131296570)
    public TextView mCountDown;

    @BindView(2131297499)
    public TextView mNext;

    @Override
    public void initData() {
    }

    @Override
    public void initView(android.os.Bundle savedInstanceState) {
        // With no arguments, all three texts keep whatever the layout defines.
        if (getArguments() != null) {
            mTitle.setText(getArguments().getString("word"));
            mInfo.setText(getArguments().getString("info"));
            mNext.setText(getArguments().getString("next"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getRootViewResource() {
        return 2131493166;
    }
}
