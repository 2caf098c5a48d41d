/*
 * Base class for advertising-ID providers. load stores the context and callback, then runs the
 * subclass's fetchAdvertiseId, which reports through succeed or fail. The callback is cleared on
 * first use, so each load delivers at most one result, and an exception from fetchAdvertiseId
 * becomes a failure result.
 */
package com.wellevia.framework.base.ad;

import android.content.Context;

import text.TextBuilder2;

public abstract class AbstractAdvertiseIdProvider implements AdvertiseIdProvider {

  public AdvertiseIdCallback callback;
  public Context context;

  @Override
  public void load(Context context, AdvertiseIdCallback callback) {
    this.context = context;  //上下文对象
    this.callback = callback;  //结果回调
    try {
      fetchAdvertiseId();
    } catch (Exception ex) {
      // A null exception message is appended as "null".
      fail(TextBuilder2.newBuilder("GetAdvertiseId Exception:").append(ex.getMessage()).toString());
    }
  }

  /**
   * May finish synchronously or later, but must end by calling succeed or fail.
   */
  public abstract void fetchAdvertiseId() throws Exception;


  public void fail(String errorMsg) {
    if (callback != null) {
      callback.onResult(new AdvertiseIdCallback.AdvertiseIdResult(
          getSourceName(), false, "",
          getSourceName() + ":" + errorMsg));
      // Clearing the callback makes any later succeed or fail from the same load a no-op.
      callback = null;
    }
  }

  public void succeed(String result) {
    if (callback != null) {
      callback.onResult(new AdvertiseIdCallback.AdvertiseIdResult(
          getSourceName(), true, result, ""
      ));
      callback = null;
    }
  }

}
