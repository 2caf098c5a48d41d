/*
 * Serializable result of a share with a success flag and a third-party string.
 */
package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

public class ShareResult implements Serializable {
    /**
     * 是否分享成功
     */
    public boolean isShared;
    public String thirdParty;

    public String getThirdParty() {
        return thirdParty;
    }

    public boolean isShared() {
        return isShared;
    }

    /**
     * Named as the bean setter for a boolean isShared property, and writes the isShared field.
     */
    public void setShared(boolean shared) {
        isShared = shared;
    }

    public void setThirdParty(String thirdParty) {
        this.thirdParty = thirdParty;
    }
}
