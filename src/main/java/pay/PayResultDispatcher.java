/*
 * Collects jsbridge callbacks and answers all of them when a PayResult event arrives on the RxBus.
 * Each instance registers itself with the bus when constructed. addCallback queues callbacks, and
 * onPayResult sends each one the result as JSON on the main thread, then empties the queue.
 * unregister detaches the instance from the bus.
 */
package pay;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;


import com.torlalin.enviornment.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果分发
 */

public class PayResultDispatcher implements PayCallbackHolder {

    public volatile static PayResultDispatcher instance;
    public List<CallBackFunction> callbacks;

    public static PayResultDispatcher getInstance() {
        if (instance == null) {
            synchronized (PayResultDispatcher.class) {
                if (instance == null) {
                    instance = new PayResultDispatcher();
                }
            }
        }
        return instance;
    }

    public PayResultDispatcher() {
        // Each new instance registers itself, so events reach it from construction until
        // unregister is called.
        RxBus.getDefault().register(this);
    }

    @Override
    public void addCallback(CallBackFunction onGoingCallback) {
        if (onGoingCallback == null) {
            return;
        }
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(onGoingCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResult result) {
        // A fresh copy holding only result and msg is what gets serialized with
        // GsonUtils.toJsonSafe.
        PayResult model = new PayResult();
        model.setResult(result.isResult());
        model.setMsg(result.getMsg());
        if (!CollectionUtils.isEmpty(callbacks)) {
            for (CallBackFunction function : callbacks) {
                if (function == null) {
                    continue;
                }
                function.onCallBack(GsonUtils.toJsonSafe(model));
            }
        }
        // Clearing after delivery means each queued callback is answered at most once; later
        // events go only to callbacks added afterwards.
        if (!CollectionUtils.isEmpty(callbacks)) {
            callbacks.clear();
        }
    }

    public void unregister() {
        RxBus.getDefault().unregister(this);
    }
}
