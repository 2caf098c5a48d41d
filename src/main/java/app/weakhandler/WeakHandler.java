/*
 * Android Handler that passes each message to a settable callback, but only while its weakly held
 * target has not been garbage-collected.
 */
package app.weakhandler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 持有目标弱引用的Handler，目标被回收后不再分发消息给回调。
 */
public class WeakHandler<T> extends Handler {

  public WeakReference<T> reference;

  public MessageCallback callback;

  public WeakHandler(T reference) {
    this.reference = new WeakReference<>(reference);
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Messages that arrive after the target is collected, or before setCallback is called, are
    // dropped without notice.
    if (reference.get() != null && callback != null) {
      callback.onMessage(msg);
    }
  }

  public void setCallback(MessageCallback callback) {
    this.callback = callback;
  }

  public interface MessageCallback {
    void onMessage(Message msg);
  }
}
