/*
 * Shows only the search history page, in fl_history_layout. initData builds a TabSwitcher with
 * that single tab and selects it at once.
 */
package com.zenritec.recite.ui.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.navigation.TabSwitcher;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;

public class UrlHelperHistoryActivity extends BaseActivity {

  public TabSwitcher fragmentSwitcher;
  @BindView(R.id.root_view)
  public View rootView;
  @BindView(R.id.fl_history_layout)
  public FrameLayout mHistoryLayout;

  @Override
  public int getContentViewResId() {
    return  R.layout.activity_url_helper_list_activity;
  }

  public final void setupHistoryFragment(){
    fragmentSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.fl_history_layout);
    Bundle bundle = new Bundle();
    // This is true here, while UrlHelperActivity passes false for the same key when it pairs the
    // page with a detail page; from_browser is not set, so the page receives no value for it.
    bundle.putBoolean("single_activity", true);
    fragmentSwitcher.addTab(UrlHelperSearchHistoryFragment.TAG, UrlHelperSearchHistoryFragment.class, bundle);
    fragmentSwitcher.selectTab(UrlHelperSearchHistoryFragment.TAG);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
  }

  @Override
  public void initData() {
    setupHistoryFragment();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

  }
}
