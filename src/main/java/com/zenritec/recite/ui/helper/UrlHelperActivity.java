/*
 * Hosts a two-page URL helper in one container: a search history page and a detail page, switched
 * by a TabSwitcher. initData and onNewIntent both read the web_url and from_browser extras and
 * rebuild the pages. The detail page opens when a URL is present, and the history page opens
 * otherwise. Page updates go through rootView.post, so they run after the tab switch has been
 * requested.
 */
package com.zenritec.recite.ui.helper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.navigation.TabSwitcher;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;

/**
 * 网址速查 首页
 */
public class UrlHelperActivity extends BaseActivity {
  @BindView(R.id.root_view)
  public View rootView;
  /**
   * A new switcher is created by every setupPages call, and the field is null until initData runs,
   * so openUrl and openSearchHistory must not be called before then.
   */
  public TabSwitcher fragmentSwitcher;
  @Override
  public int getContentViewResId() {
    return R.layout.activity_s_read_helper_url;
  }

  @Override
  public void initView(Bundle savedInstanceState) {


  }


  /**
   * Does nothing unless the current fragment is the detail page, so a URL that arrives while
   * another page is shown is dropped.
   */
  private void updateDetailUrl(String url){
    if (fragmentSwitcher.getCurrentFragment() instanceof UrlHelperDetailFragment) {
      ((UrlHelperDetailFragment) fragmentSwitcher.getCurrentFragment()).openUrl(url);
    }
  }


  public void openUrl(String url){
    Bundle bundle = new Bundle();
    bundle.putString("web_url", url);

    fragmentSwitcher.selectTab(UrlHelperDetailFragment.TAG);
    // Posting defers the lookup to a later pass of the main thread's message loop, which gives the
    // tab switch a chance to make the detail fragment current.
    rootView.post(() -> updateDetailUrl(url));
  }

  private void updateSearchHistory(String url){
    if (fragmentSwitcher.getCurrentFragment() instanceof UrlHelperSearchHistoryFragment) {
      ((UrlHelperSearchHistoryFragment) fragmentSwitcher.getCurrentFragment()).setEditTextContent(url);
    }
  }

  public void openSearchHistory(String url){
    fragmentSwitcher.selectTab(UrlHelperSearchHistoryFragment.TAG);
    rootView.post(() -> updateSearchHistory(url));
  }

  /**
   * The history page gets single_activity false and the caller's from_browser flag, while the
   * detail page gets no arguments. A null or empty url goes to the history page unchanged; for
   * example, a null url ends up in setEditTextContent(null).
   */
  public final void setupPages(String url, boolean isFormBrowser){
    fragmentSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.fl_content_layout);
    Bundle bundle = new Bundle();
    bundle.putBoolean("single_activity", false);
    bundle.putBoolean("from_browser", isFormBrowser);
    fragmentSwitcher.addTab(UrlHelperSearchHistoryFragment.TAG, UrlHelperSearchHistoryFragment.class, bundle);
    fragmentSwitcher.addTab(UrlHelperDetailFragment.TAG, UrlHelperDetailFragment.class, null);
    if (!TextUtils.isEmpty(url)) {
      openUrl(url);
    } else {
      openSearchHistory(url);
    }
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    String url = intent.getStringExtra("web_url");
    boolean isFormBrowser = intent.getBooleanExtra("from_browser", false);
    setupPages(url, isFormBrowser);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent rebuilds both pages from its own extras.
    String url = intent.getStringExtra("web_url");
    boolean isFormBrowser = intent.getBooleanExtra("from_browser", false);
    setupPages(url, isFormBrowser);
  }
}
