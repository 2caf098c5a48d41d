/*
 * Records, for one order value, whether remarks exist and how many there are, as public fields
 * that also have getters and setters.
 */
package app.article;

import java.io.Serializable;

public class RemarkSummary implements Serializable {
    /**
     * Kept separately from remark_count; setting one does not update the other.
     */
    public boolean has_remark;
    public int order;
    public int remark_count;

    public int getOrder() {
        return order;
    }

    public int getRemark_count() {
        return remark_count;
    }

    public boolean isHas_remark() {
        return has_remark;
    }

    public void setHas_remark(boolean has_remark) {
        this.has_remark = has_remark;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRemark_count(int remark_count) {
        this.remark_count = remark_count;
    }
}
