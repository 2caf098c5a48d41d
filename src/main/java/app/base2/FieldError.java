package app.base2;

import java.io.Serializable;

/**
 * One field error of a response: the request field it belongs to and the message shown for it.
 */
public class FieldError implements Serializable {
    private String field;
    private String msg;

    public String getField() {
        return field;
    }

    public String getMsg() {
        return msg;
    }
}
