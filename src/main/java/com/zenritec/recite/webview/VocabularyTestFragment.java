/*
 * Hosts a vocabulary test page in a web view that always loads without cache and sets up its title
 * through initTitleView2.
 */
package com.zenritec.recite.webview;

import android.webkit.WebSettings;

import app.event.NetChangeEvent;

import com.zenritec.recite.webview.bridge.CommonWebViewFragment;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

public class VocabularyTestFragment extends CommonWebViewFragment {

  @Override
  public void initBridge() {
    super.initBridge();
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNetChange(NetChangeEvent event) {
    // When the network goes down, tells the page through judgeWeb with data true; regaining the
    // network sends nothing.
    if (!event.isAvailable()) {
      webView.callHandler("judgeWeb", "true", null);
    }
  }

  @Override
  public void initTitleView(TitleBar titleBar) {
    super.initTitleView2(titleBar);
  }
}
