/*
 * Public fields only, read and written directly; both strings start null and prefer starts false.
 */
package app.model2;

import java.io.Serializable;

public class WordChoiceResult implements Serializable {
    /**
     * 是否偏好
     */
    public boolean prefer;

    public String value;

    public String result;
}
