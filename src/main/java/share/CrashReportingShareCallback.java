/*
 * Share callback base that posts share exceptions to Bugly; subclasses handle other outcomes.
 */
package share;

import com.tencent.bugly.crashreport.CrashReport;

public abstract class CrashReportingShareCallback implements ShareHelper.ShareCallback {

    @Override
    public void onShareException(Exception ex) {
        CrashReport.postCatchedException(ex);
    }

}
