/*
 * Holds the options a host app gives the account SDK: third-party app ids, branding, page toggles,
 * orientation and UI values. It is created through the nested Builder, which hands itself to a
 * private constructor. Two lists of login types, one for the general page and one for the mobile
 * quick page, are worked out at construction. If the builder holds an explicit array, that array
 * is filtered through isThirdTypeAvailable. If not, the list is filled from whichever of the
 * WeChat and QQ app ids is non-empty. The public setters can filter either list again later on the
 * same instance.
 */
package com.wellevia.accountsdk;

import android.text.TextUtils;

import java.util.ArrayList;

public class AccountSDKConfig {

    /**
     * A non-empty value makes WeChat eligible in both login-type lists; a null or empty value
     * keeps it out.
     */
    public String wxAppId;
    /**
     * A non-empty value makes QQ eligible in both login-type lists; a null or empty value keeps it
     * out.
     */
    public String qqAppId;
    public int logoId;
    /**
     * ProtocolLevel defines HIGH = 1 and LOW = 2. Nothing here checks the value, and a builder
     * that never sets it leaves 0.
     */
    public int protocolLevel;
    public boolean showPasswordLogin = true;
    public boolean showLastLoginWay = true;
    /**
     * Always copied from the builder, so it holds -100 unless setRequestedOrientation was called.
     */
    public int requestedOrientation;

    public String miAppId,miAppKey;

    public String appName;

    public String appVersion;

    public String fastLoginAppId;
    /**
     * Login types for the mobile quick page. The field is final and the getter returns this same
     * list, so holders of it see later changes made by setMobileQuickSupportThirdTypes2.
     */
    private final ArrayList<String> mobileQuickSupportThirdTypes = new ArrayList<>();
    /**
     * Login types for the general login page. The getter returns this same list, so later calls to
     * setSupportThirdTypes2 are visible through it.
     */
    private final ArrayList<String> supportThirdTypes = new ArrayList<>();

    //是否展示华为
    public boolean isShowHuaWeiInPasswordPage;
    /**
     * These display flags are kept apart from the type lists. isThirdTypeAvailable rejects huawei
     * and xiaomi, so those types never enter either list.
     */
    public boolean isShowHuaWeiInMobileQuick;
    public boolean isShowXiaoMiInPasswordPage;
    public boolean isShowXiaoMiInMobileQuick;

    public boolean isShowFastLogin;

    public UIConfig uiConfig;

    /**
     * Int constants for protocolLevel; they are compile-time constants, so they can be read
     * without an enclosing instance.
     */
    public class ProtocolLevel {
        public static final int HIGH = 1;
        public static final int LOW = 2;
    }

    /**
     * String keys stored in both lists and compared with equals in isThirdTypeAvailable; HUAWEI
     * and XIAOMI exist here but that check returns false for them.
     */
    public class ThirdSupport {
        public static final String WECHAT = "wechat";
        public static final String QQ = "qq";
        public static final String VISITOR = "visitor";
        public static final String HUAWEI = "huawei";
        public static final String XIAOMI = "xiaomi";
    }

    /**
     * Fallback used when the builder had no explicit general list: WeChat first, then QQ, each
     * only if its app id is non-empty, and visitor is never added. Example: wxAppId set and
     * qqAppId null gives [wechat].
     */
    private void resetSupportThirdTypes() {
        supportThirdTypes.clear();
        if (!TextUtils.isEmpty(wxAppId)) {
            supportThirdTypes.add(ThirdSupport.WECHAT);
        }
        if (!TextUtils.isEmpty(qqAppId)) {
            supportThirdTypes.add(ThirdSupport.QQ);
        }
    }

    /**
     * Reset the supported third-party login list supports 3 types: [wechat|QQ|visitors], use the setting methods
     * {@link Builder#setMobileQuickSupportThirdTypes(boolean, boolean, boolean)}
     * to initialize the list, if the initialization is not performed, the appId when initializing the SDK will be used to indicate whether it is supported
     */
    private void resetMobileQuickSupportThirdTypes() {
        // Clearing first makes the method repeatable. The order matches resetSupportThirdTypes,
        // and visitor can only enter through the builder setter.
        mobileQuickSupportThirdTypes.clear();
        if (!TextUtils.isEmpty(wxAppId)) {
            mobileQuickSupportThirdTypes.add(ThirdSupport.WECHAT);
        }
        if (!TextUtils.isEmpty(qqAppId)) {
            mobileQuickSupportThirdTypes.add(ThirdSupport.QQ);
        }
    }

    public ArrayList<String> getMobileQuickSupportThirdTypes() {
        return mobileQuickSupportThirdTypes;
    }

    public ArrayList<String> getSupportThirdTypes() {
        return supportThirdTypes;
    }

    /**
     * Scalar settings are copied before the lists are worked out. wxAppId and qqAppId must already
     * be assigned, because both the filter and the fallback read them.
     */
    private AccountSDKConfig(Builder builder) {
        this.wxAppId = builder.wxAppId;
        this.qqAppId = builder.qqAppId;
        this.miAppId = builder.miAppId;
        this.miAppKey = builder.miAppKey;
        this.appName = builder.appName;
        this.appVersion = builder.appVersion;
        this.fastLoginAppId = builder.fastLoginAppId;
        this.logoId = builder.logoId;
        this.protocolLevel = builder.protocolLevel;
        this.isShowFastLogin = builder.isShowFastLogin;
        this.uiConfig = builder.uiConfig;
        this.showPasswordLogin = builder.showPasswordLogin;
        // A null array means the builder setter was never called. A non-null but empty array, from
        // passing all three flags false, leaves the list empty instead of falling back to the app
        // ids.
        if (builder.supportThirdTypes != null) {
            setSupportThirdTypes2(builder.supportThirdTypes);
        } else {
            resetSupportThirdTypes();
        }

        if (builder.mobileQuickSupportThirdTypes != null) {
            setMobileQuickSupportThirdTypes2(builder.mobileQuickSupportThirdTypes);
        } else {
            resetMobileQuickSupportThirdTypes();
        }
        this.showLastLoginWay = builder.showLastLoginWay;
        this.requestedOrientation = builder.requestedOrientation;
        this.isShowHuaWeiInPasswordPage = builder.isShowHuaWeiInPasswordPage;
        this.isShowHuaWeiInMobileQuick = builder.isShowHuaWeiInMobileQuick;
        this.isShowXiaoMiInPasswordPage = builder.isShowXiaoMiInPasswordPage;
        this.isShowXiaoMiInMobileQuick = builder.isShowXiaoMiInMobileQuick;
    }


    /**
     * Replaces the list with the given types that pass isThirdTypeAvailable, keeping their order
     * and any duplicates; null leaves the current list untouched. Example: with only qqAppId set,
     * [wechat, qq, visitor] becomes [qq, visitor].
     */
    public void setMobileQuickSupportThirdTypes2(String[] thirdTypes) {
        if (thirdTypes != null) {
            mobileQuickSupportThirdTypes.clear();
            for (String thirdType : thirdTypes) {
                if (isThirdTypeAvailable(thirdType)) {
                    mobileQuickSupportThirdTypes.add(thirdType);
                }
            }
        }
    }

    /**
     * Same filtering as setMobileQuickSupportThirdTypes2, applied to the general login list.
     */
    public void setSupportThirdTypes2(String[] thirdTypes) {
        if (thirdTypes != null) {
            supportThirdTypes.clear();
            for (String thirdType : thirdTypes) {
                if (isThirdTypeAvailable(thirdType)) {
                    supportThirdTypes.add(thirdType);
                }
            }
        }
    }

    /**
     * WeChat and QQ count only when their app id is non-empty, and visitor always counts. Anything
     * else is rejected, including huawei, xiaomi, null and unknown strings.
     */
    private boolean isThirdTypeAvailable(String thirdType) {
        if (ThirdSupport.WECHAT.equals(thirdType)) {
            return !TextUtils.isEmpty(wxAppId);
        } else if (ThirdSupport.QQ.equals(thirdType)) {
            return !TextUtils.isEmpty(qqAppId);
        } else if (ThirdSupport.VISITOR.equals(thirdType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Collects settings through fluent setters that each return this for chaining. Each build()
     * makes a new config from the builder's current values, so one builder can produce several
     * configs.
     */
    public static class Builder {

        private String wxAppId;
        private String qqAppId;
        private String appName;
        private String appVersion;
        private String fastLoginAppId;
        private int fastLogoWidth;
        private int fastLogoHeight;
        private int logoId;
        private int protocolLevel;
        private boolean showPasswordLogin = true;
        private boolean showLastLoginWay = true;
        private boolean isShowFastLogin;
        /**
         * Stays null until the matching setter runs; that null tells the config constructor to
         * fall back to the app ids.
         */
        private String[] supportThirdTypes;
        private String[] mobileQuickSupportThirdTypes;
        /**
         * -100 means no orientation was chosen; the value is passed through unchanged to the
         * config.
         */
        private int requestedOrientation = -100;

        public String miAppId;
        public String miAppKey;

        //是否展示华为登录
        private boolean isShowHuaWeiInPasswordPage = false ;
        private boolean isShowHuaWeiInMobileQuick = false;
        private boolean isShowXiaoMiInPasswordPage  = false ;
        private boolean isShowXiaoMiInMobileQuick = false;
        private UIConfig uiConfig;

        /**
         * Builder
         *
         * @return AccountSDKConfig
         */
        public AccountSDKConfig build() {
            // Hands this builder to the private constructor, which reads its private fields
            // directly.
            return new AccountSDKConfig(this);
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * setAppVersion
         *
         * @param appVersion AppVersion
         * @return Builder
         */
        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * set up quick Fast appId
         *
         * @param fastLoginAppId fast
         * @return Builder
         */
        public Builder setFastLoginAppId(String fastLoginAppId) {
            this.fastLoginAppId = fastLoginAppId;
            return this;
        }

        /**
         * set up quick fastLogoWidth,this method has dropped,please don't use it
         *
         * @param fastLogoWidth width
         * @return Builder
         */
        @Deprecated
        public Builder setFastLogoWidth(int fastLogoWidth) {
            this.fastLogoWidth = fastLogoWidth;
            return this;
        }




        /**
         * set up quickFast fastLogoHeight, this method has dropped, please don't use it
         *
         * @param fastLogoHeight Height
         * @return Builder
         */
        @Deprecated
        public Builder setFastLogoHeight(int fastLogoHeight) {
            this.fastLogoHeight = fastLogoHeight;
            return this;
        }

        /**
         * logo
         *
         * @param logoId LOGO
         * @return Builder
         */
        public Builder setLogoId(int logoId) {
            this.logoId = logoId;
            return this;
        }

        /**
         * setProtocolLevel
         *
         * @param protocolLevel protocolLevel
         * @return Builder
         */
        public Builder setProtocolLevel(int protocolLevel) {
            this.protocolLevel = protocolLevel;
            return this;
        }

        /**
         * setWxAppId
         *
         * @param wxAppId wxAppId
         * @return Builder
         */
        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }


        /**
         * Sets whether the username/password login view is shown
         *
         * @param showPasswordLogin true or false
         * @return Builder
         */
        public Builder setShowPasswordLogin(boolean showPasswordLogin) {
            this.showPasswordLogin = showPasswordLogin;
            return this;
        }

        /**
         * Sets whether the latest login method flag is displayed
         *
         * @param showLastLoginWay true or false
         * @return Builder
         */
        public Builder setShowLastLoginWay(boolean showLastLoginWay) {
            this.showLastLoginWay = showLastLoginWay;
            return this;
        }

        /**
         * setRequestedOrientation
         *
         * @param requestedOrientation requestedOrientation
         * @return Builder
         */
        public Builder setRequestedOrientation(int requestedOrientation) {
            this.requestedOrientation = requestedOrientation;
            return this;
        }

        /**
         * setQQAppId
         *
         * @param qqAppId qqAppId
         * @return Builder
         */
        public Builder setQQAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        /**
         * Set the supported three-party login type
         *
         * @param enableWeChat Whether supports WeChat authorization login
         * @param enableQQ Whether QQAuthorization login is supported
         * @param enableVisitor Whether to support visitor login
         * @return Builder
         */
        public Builder setSupportThirdTypes(boolean enableWeChat, boolean enableQQ, boolean enableVisitor) {
            // The array always has the fixed order wechat, qq, visitor. App ids are only checked
            // later, in the config constructor, so enabling WeChat without calling setWxAppId
            // drops it there.
            ArrayList<String> thirdTypes = new ArrayList<>();
            if (enableWeChat) {
                thirdTypes.add(ThirdSupport.WECHAT);
            }
            if (enableQQ) {
                thirdTypes.add(ThirdSupport.QQ);
            }
            if (enableVisitor) {
                thirdTypes.add(ThirdSupport.VISITOR);
            }
            supportThirdTypes = thirdTypes.toArray(new String[0]);
            return this;
        }

        //Setting whether to support Hua Weilogin
        public Builder setSupportHuaWeiLogin(boolean showInPasswordPage,boolean showInMobileQuick) {
            // Only stores display flags; it adds huawei to neither type list.
            isShowHuaWeiInPasswordPage = showInPasswordPage;
            isShowHuaWeiInMobileQuick = showInMobileQuick;
            return this;
        }

        //Setting whether to support Xiaomi login
        public Builder setSupportXiaoMiLogin(boolean showInPasswordPage,boolean showInMobileQuick) {
            // Only stores display flags; it adds xiaomi to neither type list.
            isShowXiaoMiInPasswordPage = showInPasswordPage;
            isShowXiaoMiInMobileQuick = showInMobileQuick;
            return this;
        }

        /**
         * Set the supported three-party login type of the mobile quick login page
         *
         * @param enableWeChat Whether supports WeChat authorization login
         * @param enableQQ Whether QQAuthorization login is supported
         * @param enableVisitor Whether to support visitor login
         * @return Builder
         */
        public Builder setMobileQuickSupportThirdTypes(boolean enableWeChat, boolean enableQQ, boolean enableVisitor) {
            // Builds the mobile quick page array the same way as setSupportThirdTypes, and a
            // second call replaces the earlier array.
            ArrayList<String> thirdTypes = new ArrayList<>();
            if (enableWeChat) {
                thirdTypes.add(ThirdSupport.WECHAT);
            }
            if (enableQQ) {
                thirdTypes.add(ThirdSupport.QQ);
            }
            if (enableVisitor) {
                thirdTypes.add(ThirdSupport.VISITOR);
            }
            mobileQuickSupportThirdTypes = thirdTypes.toArray(new String[0]);
            return this;
        }

        public Builder setMiAppId(String appId) {
            this.miAppId = appId;
            return this;
        }
        public Builder setMiAppKey(String appKey) {
            this.miAppKey = appKey;
            return this;
        }

        public Builder setUiConfig(UIConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        //是否展示快速登录
        public Builder setShowFastLogin(boolean showFastLogin) {
            isShowFastLogin = showFastLogin;
            return this;
        }
    }

    /**
     * Int values for the buttons, protocol checkbox, loading view and countdown text colour. Each
     * setter returns this for chaining, and any value left unset stays 0.
     */
    public static class UIConfig {
        private int btnResId;
        private int btnResIdDisable;
        private int cbProtocol;
        private int cbProtocolUnChecked;
        private int loadingId;
        private int textColorCountDown;

        public int getBtnResId() {
            return btnResId;
        }

        public int getBtnResIdDisable() {
            return btnResIdDisable;
        }

        public int getCbProtocol() {
            return cbProtocol;
        }

        public int getCbProtocolUnChecked() {
            return cbProtocolUnChecked;
        }

        public int getLoadingId() {
            return loadingId;
        }

        public int getTextColorCountDown() {
            return textColorCountDown;
        }

        public UIConfig setBtnResId(int btnResId) {
            this.btnResId = btnResId;
            return this;
        }

        public UIConfig setBtnResIdDisable(int btnResIdDisable) {
            this.btnResIdDisable = btnResIdDisable;
            return this;
        }

        public UIConfig setCbProtocol(int cbProtocol) {
            this.cbProtocol = cbProtocol;
            return this;
        }

        public UIConfig setCbProtocolUnChecked(int cbProtocolUnChecked) {
            this.cbProtocolUnChecked = cbProtocolUnChecked;
            return this;
        }

        public UIConfig setLoadingId(int loadingId) {
            this.loadingId = loadingId;
            return this;
        }

        public UIConfig setTextColorCountDown(int textColorCountDown) {
            this.textColorCountDown = textColorCountDown;
            return this;
        }
    }
}
