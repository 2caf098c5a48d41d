/*
 * Appends an exception's message to a caller-supplied builder, then passes the tag and the
 * builder's full text to an external logging call.
 */
package app.error;

import com.huawei.secure.android.common.encrypt.utils.b_2;

/**
 * 日志记录工具类。
 */

public final class ExceptionLogger {
    public static void logException(Exception exception, StringBuilder stringBuilder, String tag) {
        // Changes the caller's builder. A null message is appended as the text "null".
        stringBuilder.append(exception.getMessage());
        b_2.b(tag, stringBuilder.toString());
    }
}
