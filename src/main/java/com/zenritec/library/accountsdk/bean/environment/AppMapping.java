/*
 * Maps the running app's id, read through MetaDataUtil, to a whitelist check and to the base API
 * address used for each environment. Only the two ids in the constants below are known, and
 * callers get false or an empty string for any other id.
 */
package com.zenritec.library.accountsdk.bean.environment;

import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class AppMapping {
    public static final String IHAPP_MATCH = "3";
    public static final String IHAPP_ENGLISH = "6";

    /**
     * True only when the app id equals one of the two constants. Any other id, including an empty
     * one, gives false.
     */
    public static boolean isInDataWhiteList() {
        return MetaDataUtil.getAppId().equals(IHAPP_MATCH) || MetaDataUtil.getAppId().equals(IHAPP_ENGLISH);
    }

    /**
     * Picks the host by app id first, then by environment. An id outside the two constants, or an
     * env that matches none of the four branches (such as null), falls through to the empty
     * string, so callers must check for it before building a request.
     */
    public static String setDataHostForApp(NS_ENUM env) {
        if (MetaDataUtil.getAppId().equals(IHAPP_MATCH)) {
            if (env == NS_ENUM.IHEnvironmentTypeTest){
                return "https://10.3.247.128:9220/v1";
            } else if (env == NS_ENUM.IHEnvironmentTypeStaging){
                return "https://testmath.vendor-test.example/api/v1";
            }else if (env == NS_ENUM.IHEnvironmentTypeProduction){
                return "https://mathapi.vendor.example/v1";
            }else if (env == NS_ENUM.IHEnvironmentTypeDevelopment) {
                return "https://10.3.246.56:8097/v1";
            }
        } else if (MetaDataUtil.getAppId().equals(IHAPP_ENGLISH)) {
            if (env == NS_ENUM.IHEnvironmentTypeTest){
                return "https://10.3.246.56:8093/v1";
            }else if (env == NS_ENUM.IHEnvironmentTypeStaging){
                return "https://testeng.vendor-test.example/api/v1";
            }else if (env == NS_ENUM.IHEnvironmentTypeProduction){
                return "https://engapi.vendor.example/v1";
            }else if (env == NS_ENUM.IHEnvironmentTypeDevelopment) {
                return "https://10.3.246.56:8093/v1";
            }
        }
        return "";
    }

    /**
     * Empty annotation with no retention or target set, for marking app id values.
     */
    public @interface ID {
    }
}
