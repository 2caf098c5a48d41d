/*
 * Posts a share exception to Bugly crash reporting; the callback argument is ignored.
 */
package share;

import com.tencent.bugly.crashreport.CrashReport;

public final class ShareCallbackDefaults {

    public static void reportException(final ShareHelper.ShareCallback callback, Exception ex) {
        CrashReport.postCatchedException(ex);
    }
}
