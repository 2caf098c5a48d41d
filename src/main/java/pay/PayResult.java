/*
 * Serializable payment outcome: result is true on success, and msg carries the text. The
 * dispatchers serialize a copy of it to JSON for jsbridge callbacks.
 */
package pay;

import java.io.Serializable;

/**
 * 支付结果
 */

public class PayResult implements Serializable {
    private boolean result;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
