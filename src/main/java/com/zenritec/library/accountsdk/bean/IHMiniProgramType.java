/*
 * Names the mini-program environments as the string codes "0", "1" and "2". The Type annotation is
 * kept only in source and lets lint restrict String parameters to these three.
 */
package com.zenritec.library.accountsdk.bean;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 小程序支付的不同类型
 */
public class IHMiniProgramType {
    /**
     * 正式
     */
    public static final String RELEASE = "0";
    /**
     * 测试的小程序
     */
    public static final String TEST = "1";
    /**
     * 预览态
     */
    public static final String PREVIEW = "2";

    @StringDef({RELEASE, TEST, PREVIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

}
