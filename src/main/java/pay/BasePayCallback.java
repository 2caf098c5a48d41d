/*
 * A jsbridge callback that also carries the PayInfo of the payment it answers.
 */
package pay;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public abstract class BasePayCallback implements CallBackFunction {
    public PayInfo payInfo;

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }
}
