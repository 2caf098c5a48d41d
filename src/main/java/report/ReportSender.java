/*
 * Passes location to the builder's l, calls a on the result and gives what a returns to
 * reporterUtils.report.
 */
package report;

import com.xiaomi.gamecenter.appjoint.report.ReportInfo;
import com.xiaomi.gamecenter.appjoint.utils.ReporterUtils;

/**
 * 上报执行
 */
public final class ReportSender {

    public static void send(ReportInfo.Builder builder, String location, ReporterUtils reporterUtils) {
        reporterUtils.report(builder.l(location)
                .a());
    }
}
