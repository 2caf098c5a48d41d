package com.mi.drariro.core.exception;

/**
 * A failure of the long-lived connection (connect, handshake, read, write), with the error code reported to
 * connection listeners.
 */
public class CoreException extends Exception {

    private final int errorCode;

    public CoreException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CoreException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
