/*
 * Contract for starting a payment from a PayInfo and answering through a jsbridge callback.
 */
package pay;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public interface PayHandler {
    void pay3(PayInfo payInfo, CallBackFunction callBackFunction);
}
