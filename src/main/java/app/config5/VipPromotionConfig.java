/*
 * Serializable pair of promotion string values with plain getters and setters; both stay null
 * until they are set.
 */
package app.config5;

import java.io.Serializable;

public class VipPromotionConfig implements Serializable {
    private String expiredVipDiscount;

    private String newUserTrial3d;

    public String getExpiredVipDiscount() {
        return expiredVipDiscount;
    }

    public String getNewUserTrial3d() {
        return newUserTrial3d;
    }


    public void setExpiredVipDiscount(String expiredVipDiscount) {
        this.expiredVipDiscount = expiredVipDiscount;
    }

    public void setNewUserTrial3d(String newUserTrial3d) {
        this.newUserTrial3d = newUserTrial3d;
    }
}
