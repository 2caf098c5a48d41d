/*
 * Starts a ReportInfo.Builder by passing the package name, then the report type, to its a methods.
 */
package report;

import com.wali.gamecenter.report.ReportType;
import com.xiaomi.gamecenter.appjoint.report.ReportInfo;

/**
 * 上报前置处理
 */
public final class ReportBuilders {

    public static ReportInfo.Builder newBuilder(String pkgName, ReportType reportType) {
        return new ReportInfo.Builder()
                .a(pkgName)
                .a(reportType);  //上报类型
    }
}
