/*
 * Integer codes 0 to 4 for why a splash screen was dismissed. The nested TYPE annotation declares
 * no members.
 */
package com.zenritec.library.accountsdk.bean.splash;

public class IHSplashDismissType  {
    public @interface TYPE {

    }
    public final static int IHSplashDismissTypeTimeout=0;//超时
    public final static int IHSplashDismissTypeSkip=1;//跳过
    public final static int IHSplashDismissTypeClick=2;//点击
    public final static int IHSplashDismissTypeHideByApp=3;//被应用隐藏，如应用位于后台
    public final static int IHSplashDismissTypeNoResource=4;//没有资源展示
}
