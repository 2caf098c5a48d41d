// Stand-in for the iFlytek MSC speech SDK (not served by the registry): only what this app calls.
package com.iflytek.cloud;

/** An error of the speech service. */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
