/*
 * Shows a learning result page in a web view and feeds it the session's stats. The numbers arrive
 * through fragment arguments. The page asks for them through the getLearnData bridge handler,
 * whose callback is held until sendLearnData answers it once with a JSON map. The page can also
 * request review via openReview, and a CloseResultEvent closes the fragment.
 */
package com.zenritec.recite.webview;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.event.CloseResultEvent;
import app.event.OpenReviewEvent;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.webview.bridge.CommonWebViewFragment;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.GsonUtils;

import java.util.HashMap;

import com.torlalin.enviornment.rxbus.RxBus;

public class RankResultFragment extends CommonWebViewFragment {

  public long learnTime = 0;
  public int learnWords = 0;
  public int learnDays = 0;
  //是否开启背单词状态
  public boolean openLearnWordState ;
  //记忆测试正确个数
  public int wordTimesCorrect;
  //记忆测试总个数
  public int wordTimesTotal;
  //连续答对个数
  public int continueCount;

  /**
   * Pending reply for getLearnData; null when no request is waiting or the last one was answered.
   */
  public CallBackFunction callback;

  @Override
  public void initBridge() {
    super.initBridge();
    webView.registerHandler("openReview", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction function) {
        // Only posts OpenReviewEvent; the page's callback is never answered.
        RxBus.getDefault().post(new OpenReviewEvent());
      }
    });

    //请求本地学习数据
    webView.registerHandler("getLearnData", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction function) {
        //保存回调异步发送数据
        callback = function;
        sendLearnData();
      }
    });

  }

  /**
   * Does nothing without a pending request, so each getLearnData call gets one reply carrying
   * whatever the fields hold at that moment: zero and false until initView reads the arguments.
   */
  public final void sendLearnData() {
    if (callback == null) {
      return;
    }
    HashMap hashMap = new HashMap();
    hashMap.put("learnTime", learnTime);
    hashMap.put("learnWords", learnWords);
    hashMap.put("learnDays", learnDays);
    hashMap.put("client_time", TimeUtils.getNowMillis());
    hashMap.put("wordTimes_correct",wordTimesCorrect);
    hashMap.put("wordTimes_total",wordTimesTotal);
    hashMap.put("continue_count",continueCount);
    hashMap.put("openLearnWordState",openLearnWordState);
    callback.onCallBack(GsonUtils.toJsonSafe(hashMap));
    // Clearing the callback makes a second call a no-op until the page asks again.
    callback = null;
  }

  @Override
  public void initData() {
    super.initData();
  }

  @Override
  public void initTitleView(TitleBar titleBar) {
    super.initTitleView2(titleBar);
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      learnTime = bundle.getLong("learnTime", 0);
      learnWords = bundle.getInt("learnWords", 0);
      learnDays = bundle.getInt("learnDays", 0);
      wordTimesCorrect = bundle.getInt("wordTimes_correct",0);
      wordTimesTotal = bundle.getInt("wordTimes_total",0);
      continueCount = bundle.getInt("continue_count",0);
      openLearnWordState = bundle.getBoolean("openLearnWordState",false);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCloseResultEvent(CloseResultEvent event) {
    // Closes this result page through the normal back path.
    onBackPressed();
  }



}
