package app.env;

import android.util.Log;

/**
 * Reports an unexpected state or a failed call (a tag and a message) to the error log.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
