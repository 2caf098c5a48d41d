/*
 * The boolean from onHandle decides what happens to a splash scheme, and onDismiss reports the
 * closing reason as an IHSplashDismissType.TYPE value.
 */
package com.zenritec.library.accountsdk.ainterface;

import com.zenritec.library.accountsdk.bean.splash.IHScheme;
import com.zenritec.library.accountsdk.bean.splash.IHSplashDismissType;

public interface IHSplashViewCallback {
        //为true打开应用　否则关闭广告
        boolean onHandle(IHScheme scheme);
        void onDismiss(IHScheme oldScheme, @IHSplashDismissType.TYPE int dismissReason);
}
