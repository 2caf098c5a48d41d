/*
 * Logs an exception's message at error level under the given tag, after appending it to the
 * caller's builder, which stays changed afterwards.
 */
package app.log2;

import android.util.Log;

public final class ExceptionLogger {
    public static void logException(Exception exception, StringBuilder message, String tag) {
        message.append(exception.getMessage());
        Log.e(tag, message.toString());
    }
}
