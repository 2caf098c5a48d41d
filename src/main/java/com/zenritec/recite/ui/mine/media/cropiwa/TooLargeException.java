package com.zenritec.recite.ui.mine.media.cropiwa;

/**
 * Thrown when a user tries to use a resource that is Too Large
 */
public class TooLargeException extends IllegalStateException {
    /**
     * Throws a TooLargeException with the specific error message
     *
     * @param message the error message
     */
    public TooLargeException(String message) {
        // As an IllegalStateException it is unchecked, so callers are not forced to catch it.
        super(message);
    }
}
