/*
 * Screen that shows only the URL helper search history. It sets the title bar text and places an
 * UrlHelperSearchHistoryFragment, flagged as running in its own activity, into the history_layout
 * container. Its two view fields are the ones that UrlHelperListActivity_ViewBinding assigns.
 */
package com.zenritec.recite.ui.helper;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.widget.TitleBar;

public class UrlHelperListActivity extends BaseActivity {
    @BindView(R.id.history_layout)
    public FrameLayout mHistoryLayout;
    @BindView(R.id.main_titlebar)
    public TitleBar mTitleBar;

    @Override
    public void initData() {
        Fragment historyFragment = new UrlHelperSearchHistoryFragment();
        Bundle bundle = new Bundle();
        // The single_activity flag set to true tells the fragment that it is hosted by this
        // standalone screen. How it reacts to the flag is decided inside the fragment.
        bundle.putBoolean("single_activity", true);
        historyFragment.setArguments(bundle);
        FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment already sits in history_layout before adding this one,
        // so repeated calls do not stack fragments. commit only schedules the change, and it runs
        // later on the main thread.
        mFragTransaction.replace(R.id.history_layout, historyFragment);
        mFragTransaction.commit();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_url_helper_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.mTitleBar.setTitleRes(R.string.helper_detail);
    }

    /**
     * Adds nothing to the inherited teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
