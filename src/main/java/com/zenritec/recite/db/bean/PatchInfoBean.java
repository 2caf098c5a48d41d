package com.zenritec.recite.db.bean;

import java.io.Serializable;

/**
 * 词典补丁信息
 */
public class PatchInfoBean implements Serializable {
    public String patchUrl;// 补丁包的下载地址
    public String md5Code; // md5码
    /**
     * Together with patchVersion, this tells which base dictionary version the patch belongs to.
     */
    public int dbVersion; // patch对应的词典版本
    public int patchVersion; // patch 的版本号
}
