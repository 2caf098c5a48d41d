/*
 * Appends the code to the caller's StringBuilder, which keeps the change, then passes its whole
 * text to e.
 */
package report;

import com.xiaomi.gamecenter.appjoint.report.ReportInfo;

/**
 * 上报code追加
 */
public final class ReportCodeAppender {

    public static ReportInfo.Builder appendCode(StringBuilder sb, int code, ReportInfo.Builder builder) {
        sb.append(code);
        return builder.e(sb.toString());
    }
}
