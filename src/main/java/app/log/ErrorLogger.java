/*
 * Appends the exception text to the caller's builder, then passes logMessage and the builder's
 * full contents to q_2.b.
 */
package app.log;

import com.xiaomi.onetrack.util.q_2;

public final class ErrorLogger {

    public static void logException(Exception exception, StringBuilder stringBuilder, String logMessage) {
        stringBuilder.append(exception.toString());
        q_2.b(logMessage, stringBuilder.toString());
    }
}
