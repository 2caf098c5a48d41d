/*
 * Finds the privacy engine by reflection, calling the static getInstance of a class looked up by
 * name, and caches the result. When the class is absent or the call fails, the error is logged and
 * null is returned, and the lookup is tried again on the next call.
 */
package com.zenritec.library.accountsdk.modular.privacy;

import com.zenritec.library.accountsdk.ainterface.IHPrivacyProtocol;
import com.zenritec.library.accountsdk.utils.L;

import java.lang.reflect.Method;

public class RealPrivacyApi {

    private static IHPrivacyProtocol mIHPrivacyProtocol;

    public static IHPrivacyProtocol getPrivacyEngine() {
        if (mIHPrivacyProtocol == null) {
            try {
                Class<?> clz = Class.forName("com.zenritec.library.ProtectPrivacy.IHPrivacyManager");
                if (clz != null) {
                    Method getInstance = clz.getDeclaredMethod("getInstance");
                    mIHPrivacyProtocol = (IHPrivacyProtocol) getInstance.invoke(null);
                }
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
        return mIHPrivacyProtocol;
    }
}
