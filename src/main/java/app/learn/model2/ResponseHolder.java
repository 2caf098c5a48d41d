/*
 * Serializable wrapper whose public params field holds a ResponseBody2 with msg, origin_url and an
 * int status; StatusCode groups the int constants 1 to 4.
 */
package app.learn.model2;

import java.io.Serializable;

public class ResponseHolder implements Serializable {
    public ResponseBody2 params;

    public @interface StatusCode {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
    }

    /**
     * Being a non-static inner class, each instance needs an enclosing ResponseHolder.
     */
    public class ResponseBody2 implements Serializable {
        public String msg;
        public String origin_url;
        public int status;
    }
}
