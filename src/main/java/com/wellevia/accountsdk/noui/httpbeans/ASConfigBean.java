/*
 * Holds login feature settings: a quick-login flag, two arrays of third-party type strings, and a
 * compliance level. The fields are public and also exposed through plain getters and setters, so
 * both paths read and write the same state.
 */
package com.wellevia.accountsdk.noui.httpbeans;

public class ASConfigBean {
    public boolean supportMobileQuickLogin;
    /**
     * Null until set. The getter returns this same array, so a caller's changes to its elements
     * show up in the bean.
     */
    public String[] supportThirdTypes;
    public String[] mobileQuickSupportThirdTypes;
    /**
     * Stays 0 if it is never set.
     */
    public int complianceLevel;

    public int getComplianceLevel() {
        return complianceLevel;
    }

    public String[] getMobileQuickSupportThirdTypes() {
        return mobileQuickSupportThirdTypes;
    }

    public String[] getSupportThirdTypes() {
        return supportThirdTypes;
    }

    public boolean isSupportMobileQuickLogin() {
        return supportMobileQuickLogin;
    }

    public void setComplianceLevel(int complianceLevel) {
        this.complianceLevel = complianceLevel;
    }

    public void setMobileQuickSupportThirdTypes(String[] mobileQuickSupportThirdTypes) {
        this.mobileQuickSupportThirdTypes = mobileQuickSupportThirdTypes;
    }

    public void setSupportMobileQuickLogin(boolean supportMobileQuickLogin) {
        this.supportMobileQuickLogin = supportMobileQuickLogin;
    }

    public void setSupportThirdTypes(String[] supportThirdTypes) {
        this.supportThirdTypes = supportThirdTypes;
    }
}
