package app.net.model;

import java.io.Serializable;

/**
 * The answer sent back to the web page as JSON: whether the call went through.
 */
public class JsResult implements Serializable {
    private boolean result;

    public void setResult(boolean result) {
        this.result = result;
    }
}
