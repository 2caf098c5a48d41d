/*
 * Request that carries a report on one inspiration: its id, a free-text reason and a reason type,
 * each with a plain getter and setter.
 */
package app.recite.model;

import com.zenritec.recite.net.helper.Exclude;

public class InspirationReportRequest extends BaseRequest2 {

    @Exclude(includeIfNotEmpty = 1)
    private long inspirationId;
    @Exclude(includeIfNotEmpty = 1)
    private String reason;//举报理由
    @Exclude(includeIfNotEmpty = 1)
    private int reasonType;//举报理由Id

    public long getInspirationId() {
        return inspirationId;
    }

    public String getReason() {
        return reason;
    }

    public int getReasonType() {
        return reasonType;
    }

    public void setInspirationId(long inspirationId) {
        this.inspirationId = inspirationId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }
}
