/*
 * Records whether a share happened, through which third party, and whether it succeeded. Both
 * flags start false.
 */
package app.net.model;

import java.io.Serializable;

public class ShareStatus implements Serializable {

    private boolean isShared;
    private String thirdParty;
    private boolean shareSucceeded = false;


    public String getThirdParty() {
        return thirdParty;
    }

    public boolean isShareSucceeded() {
        return shareSucceeded;
    }

    public boolean isShared() {
        return isShared;
    }

    public void setShareSucceeded(boolean shareSucceeded) {
        this.shareSucceeded = shareSucceeded;
    }

    /**
     * Assigns the field isShared directly, because the parameter is named shared and so no this
     * qualifier is needed.
     */
    public void setShared(boolean shared) {
        isShared = shared;
    }

    public void setThirdParty(String thirdParty) {
        this.thirdParty = thirdParty;
    }
}
