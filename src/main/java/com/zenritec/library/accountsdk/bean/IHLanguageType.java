/*
 * Maps each language to its API parameter string, held in value.
 */
package com.zenritec.library.accountsdk.bean;

/**
 * 语言类型
 */
public enum IHLanguageType {
    ZH("cn"),
    EN("en");
    public String value;//对应接口语言参数值

    IHLanguageType(String type) {
        value = type;
    }
}
