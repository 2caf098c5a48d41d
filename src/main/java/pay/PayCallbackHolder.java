/*
 * Something that queues jsbridge callbacks to answer later with a payment result.
 */
package pay;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * 回调
 */

public interface PayCallbackHolder {
    void addCallback(CallBackFunction onGoingCallback);
}
