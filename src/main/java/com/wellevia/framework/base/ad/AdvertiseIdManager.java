/*
 * Singleton that merges concurrent advertising-ID requests so they share fetch results. request
 * records the context and access type and posts the callback to a main-looper handler, so the
 * queue and the timeout are touched only on the main thread. A request arriving while no timeout
 * is pending schedules a 2-second timeout and a flush. The flush runs a provider on a worker
 * thread and posts its result back. Whichever of result or timeout is handled first is delivered
 * to every queued callback and empties the queue.
 */
package com.wellevia.framework.base.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Iterator;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

public class AdvertiseIdManager {

  public static final int MSG_ADD_REQUEST = 1;
  public static final int MSG_FLUSH = 2;
  public static final int MSG_TIMEOUT = 3;
  public static final int MSG_RESULT = 4;
  /**
   * Milliseconds before queued callbacks get a failed "Time out" result.
   */
  public static final int TIMEOUT_MS = 2000;
  private static final AdvertiseIdManager INSTANCE = new AdvertiseIdManager();
  private final ExecutorService executor = Executors.newCachedThreadPool();
  private final AtomicInteger requestSeq = new AtomicInteger(1);
  private final BlockingDeque<PendingRequest> pendingQueue = new LinkedBlockingDeque<>();
  /**
   * The handler runs on the main looper, so its messages are handled one at a time and the pending
   * queue is only changed here.
   */
  private final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_ADD_REQUEST: {
          pendingQueue.add((PendingRequest) msg.obj);
          // hasMessages sees only messages not yet handled. A request that arrives after the flush
          // ran but before the result therefore starts a second fetch. The first result still
          // answers both requests, and the later result finds the queue empty.
          if (!handler.hasMessages(MSG_TIMEOUT)) scheduleTimeout();
          if (!handler.hasMessages(MSG_FLUSH)) scheduleFlush();
          break;
        }
        case MSG_FLUSH: {
          startFetch();
          break;
        }
        case MSG_TIMEOUT:
        case MSG_RESULT: {
          notifyPending((AdvertiseIdCallback.AdvertiseIdResult) msg.obj);
          break;
        }
      }
    }
  };
  private Context context;
  /**
   * Shared by all requests; the values from the latest request are used by the next fetch and
   * timeout.
   */
  private BaseframeworkAccessType accessType = BaseframeworkAccessType.MAIN_LAND;

  private AdvertiseIdManager() {
  }

  public static AdvertiseIdManager getInstance() {
    return INSTANCE;
  }

  public void request(Context context, BaseframeworkAccessType accessType, AdvertiseIdCallback callback) {
    // Keeps the application context rather than the caller's context.
    this.context = context.getApplicationContext();
    this.accessType = accessType;
    // Ids start at 1 and increase; this class never reads them.
    enqueue(new PendingRequest(callback, requestSeq.getAndIncrement()));
  }

  private void enqueue(PendingRequest request) {
    Message message = handler.obtainMessage();
    message.what = MSG_ADD_REQUEST;
    message.obj = request;
    handler.sendMessage(message);
  }

  private void startFetch() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // Runs on an executor thread; the result is posted back to the handler so callbacks run on
        // the main thread.
        AdvertiseIdFactory.createImpl(context, accessType).load(context, new AdvertiseIdCallback() {
              @Override
              public void onResult(AdvertiseIdResult result) {
                postResult(result);
              }
            }
        );
      }
    });
  }

  private void scheduleFlush() {
    Message message = handler.obtainMessage();
    message.what = MSG_FLUSH;
    handler.sendMessage(message);
  }

  private void scheduleTimeout() {
    AdvertiseIdCallback.AdvertiseIdResult result = new AdvertiseIdCallback.AdvertiseIdResult(
        AdvertiseIdFactory.createImpl(context, accessType).getSourceName(), false, "", "Time out");
    Message message = handler.obtainMessage();
    message.what = MSG_TIMEOUT;
    message.obj = result;
    handler.sendMessageDelayed(message, TIMEOUT_MS);
  }


  private void postResult(AdvertiseIdCallback.AdvertiseIdResult result) {
    Message message = handler.obtainMessage();
    message.what = MSG_RESULT;
    message.obj = result;
    handler.sendMessage(message);
  }

  private void notifyPending(AdvertiseIdCallback.AdvertiseIdResult result) {
    // Cancelling the pending timeout means a batch answered by a real result does not also get a
    // timeout.
    if (handler.hasMessages(MSG_TIMEOUT)) {
      handler.removeMessages(MSG_TIMEOUT);
    }
    Iterator<AdvertiseIdManager.PendingRequest> iterator = pendingQueue.iterator();
    while (iterator.hasNext()) {
      AdvertiseIdManager.PendingRequest request = iterator.next();
      if (request.callback != null) {
        request.callback.onResult(result);
      }
      // Each request is removed through the iterator after its callback runs, so every callback is
      // answered once per batch.
      iterator.remove();
    }
  }

  /**
   * requestId is stored but not used to route results; every pending callback gets the same
   * result.
   */
  public static class PendingRequest {

    public AdvertiseIdCallback callback;
    public int requestId;

    public PendingRequest(AdvertiseIdCallback callback, int requestId) {
      this.callback = callback;
      this.requestId = requestId;
    }
  }


}
