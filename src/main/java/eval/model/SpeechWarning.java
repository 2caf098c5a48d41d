/*
 * A warning attached to an evaluation result: a numeric code and its message.
 */
package eval.model;

import java.io.Serializable;

/**
 * 语音测评警告类.
 */
public class SpeechWarning implements Serializable {
    public int code;
    public String message;
}
