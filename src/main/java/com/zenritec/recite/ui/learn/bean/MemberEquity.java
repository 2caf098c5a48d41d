/*
 * Holds the display data for one membership benefit: several text fields plus two boolean display
 * flags, with Serializable so it can be passed along whole. The class has only plain getters and
 * setters, with no checks, defaults or derived values. An instance that never had its setters
 * called returns null for every string and false for both flags.
 */
package com.zenritec.recite.ui.learn.bean;

import java.io.Serializable;

public class MemberEquity implements Serializable {

    public String getDescription() {
        return description;
    }

    public String getEquityName() {
        return equityName;
    }

    public String getIcon() {
        return icon;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getSalePage() {
        return salePage;
    }

    /**
     * The two flags are independent of each other and of the text fields; no method here combines
     * them.
     */
    public boolean isShowDerivative() {
        return showDerivative;
    }

    public boolean isShowSmartRoot() {
        return showSmartRoot;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEquityName(String equityName) {
        this.equityName = equityName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setSalePage(String salePage) {
        this.salePage = salePage;
    }

    public void setShowDerivative(boolean showDerivative) {
        this.showDerivative = showDerivative;
    }

    public void setShowSmartRoot(boolean showSmartRoot) {
        this.showSmartRoot = showSmartRoot;
    }

    /**
     * None of these fields has an initializer, so unset values stay at Java defaults rather than
     * empty strings.
     */
    private String description;
    private String equityName;
    private String icon;
    private String identifier;
    private String pageTitle;
    private String salePage;
    private boolean showDerivative;
    private boolean showSmartRoot;
}
