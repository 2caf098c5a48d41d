// Stand-in for the Xiaomi game center SDK (appjoint; not served by the registry): only what this app calls.
package com.xiaomi.gamecenter.appjoint.entry;

public class MiBuyInfo {
    private String cpOrderId;
    private String cpUserInfo;
    private int feeValue;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public void setFeeValue(int feeValue) {
        this.feeValue = feeValue;
    }
}
