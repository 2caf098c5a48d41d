/*
 * Activity shell that hosts one web fragment, chosen by getFragmentClass, inside R.id.content and
 * passes it the intent extras as arguments. Loading, share results, navigation-bar config and
 * activity results are forwarded to whichever fragment is current. A screen on/off receiver keeps
 * the screenOn flag updated from its registration in initView until onDestroy.
 */
package com.zenritec.recite.webview.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

import app.navigation.TabSwitcher;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;

import app.net.model.ShareStatus;
import app.net.model.WebPageConfig;

public class CommonBridgeWebViewActivity extends BaseActivity {

  /**
   * Null until initView runs, so the forwarding methods check it first.
   */
  public TabSwitcher fragmentSwitcher;
  @BindView(R.id.webView)
  public BridgeWebView webView;
  @BindView(R.id.progress)
  public ProgressBar webProgress;
  @BindView(R.id.status_layout)
  public StatusLayout statusLayout;
  @BindView(R.id.title_bar)
  public TitleBar titleBar;

  @Override
  public int getContentViewResId() {
    return R.layout.activity_common_bridge_web;
  }

  @Override
  public void initData() {

  }

  /**
   * 隐藏webloading
   */
  public void hideWebLoading() {
    // Forwarding happens only when the current fragment is a CommonWebViewFragment; otherwise the
    // call is dropped.
    if (fragmentSwitcher != null
        && fragmentSwitcher.getCurrentFragment() instanceof CommonWebViewFragment) {
      ((CommonWebViewFragment) fragmentSwitcher.getCurrentFragment()).hideLoadingProgress();
    }
  }

  /**
   * 接收分享结果并转发到fregment
   */
  public void forwardShareResult(ShareStatus status) {
    if (fragmentSwitcher != null
        && fragmentSwitcher.getCurrentFragment() instanceof CommonWebViewFragment) {
      ((CommonWebViewFragment) fragmentSwitcher.getCurrentFragment()).reportShareResult(status);
    }
  }

  /**
   * 转发导航栏信息到fragment
   */
  public void forwardNavigationBar(WebPageConfig museum) {
    if (fragmentSwitcher != null
        && fragmentSwitcher.getCurrentFragment() instanceof CommonWebViewFragment) {
      ((CommonWebViewFragment) fragmentSwitcher.getCurrentFragment()).showNavigationBar(museum);
    }
  }


  @Override
  public void initView(Bundle savedInstanceState) {
    Bundle bundle = getIntent().getExtras();
    fragmentSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.content);
    // The tag is the fragment class's simple name, and selecting that same tag shows it; the
    // intent extras become its arguments.
    fragmentSwitcher.addTab(getFragmentClass().getSimpleName(), getFragmentClass(), bundle);
    fragmentSwitcher.selectTab(getFragmentClass().getSimpleName());

    // Screen broadcasts only flip screenOn; null intents and other actions are ignored.
    screenReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (intent == null) {
          return;
        }
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
          setScreenOn(true);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
          setScreenOn(false);
        }
      }
    };
    IntentFilter ifileter = new IntentFilter();
    ifileter.addAction(Intent.ACTION_SCREEN_ON);
    ifileter.addAction(Intent.ACTION_SCREEN_OFF);
    registerReceiver(screenReceiver, ifileter);
  }

  /**
   * Subclasses override this to host a different fragment; the base hosts CommonWebViewFragment.
   */
  public Class getFragmentClass() {
    return CommonWebViewFragment.class;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (fragmentSwitcher != null && fragmentSwitcher.getCurrentFragment() != null) {
      // Results reach the current fragment as well, whatever its type.
      fragmentSwitcher.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }
  }

  public BroadcastReceiver screenReceiver;
  /**
   * Assumed on until the first screen broadcast says otherwise.
   */
  public boolean screenOn = true;
  public boolean pendingFlag = false;

  public void setScreenOn(boolean screenOn) {
    this.screenOn = screenOn;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
    // the catch lets destroy carry on.
    try {
      if (screenReceiver != null) {
        unregisterReceiver(screenReceiver);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Two-outcome callback for a load, success or error.
   */
  public interface LoadCallback {

    void onSuccess();

    void onError();
  }

}
