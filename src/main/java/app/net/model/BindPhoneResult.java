package app.net.model;

import java.io.Serializable;

/**
 * The answer of the phone binding sent back to the web page as JSON: whether it worked and the
 * failure message.
 */
public class BindPhoneResult implements Serializable {
    private boolean result;
    private String msg;

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
