/*
 * Holds fixed identifier strings for the merchant, mini program, app and product as public
 * constants. appId and productId are set in a static block that runs once, when the class is first
 * loaded.
 */
package app.config3;

import app.env.AppEnvironment;

/**
 * 小程序的AppKeys
 */
public class AppKeys {
    /**
     * 商家号
     */
    public static final String merchantId = "MERCHANT_ID_PLACEHOLDER";
    /**
     * MINI_APP_ID
     */
    public static final String miniProgramId = "MINI_PROGRAM_ID_PLACEHOLDER";
    /**
     * APP_ID
     */
    public static final String appId;
    /**
     * PRODUCT_ID
     */
    public static final String productId;

    static {
        AppEnvironment.isDebug();
        appId = "APP_ID_PLACEHOLDER";
        AppEnvironment.isDebug();
        productId = "PRODUCT_ID_PLACEHOLDER";
    }

}
