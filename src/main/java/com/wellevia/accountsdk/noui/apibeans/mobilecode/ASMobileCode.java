/*
 * Holds one calling-code entry, filled through its setters and read through its getters. It checks
 * nothing, so any string may be null and hotUse stays false until set.
 */
package com.wellevia.accountsdk.noui.apibeans.mobilecode;

/**
 * A country calling code as the no-page API hands it to the app (MobileCode.toApiMobileCode).
 */
public class ASMobileCode {
    private String country;
    private String firstLetter;
    /**
     * mobileCode and mobileCodeShow are two separate strings, and nothing here keeps them in step.
     */
    private String mobileCode;
    private String mobileCodeShow;
    private boolean hotUse;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String getMobileCodeShow() {
        return mobileCodeShow;
    }

    public void setMobileCodeShow(String mobileCodeShow) {
        this.mobileCodeShow = mobileCodeShow;
    }

    public boolean isHotUse() {
        return hotUse;
    }

    public void setHotUse(boolean hotUse) {
        this.hotUse = hotUse;
    }
}
