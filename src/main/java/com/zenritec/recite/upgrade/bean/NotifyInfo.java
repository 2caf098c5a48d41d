/*
 * Wraps an UpdateInfoBean and reports its version code.
 */
package com.zenritec.recite.upgrade.bean;

import java.io.Serializable;

public class NotifyInfo implements Serializable {

    public UpdateInfoBean mData;

    /**
     * 获取版本号code
     * @return -1 无效，其他为code
     */
    public int getVersion() {
        // When mData is null this returns -1.
        return mData != null ? mData.versionCode : -1;
    }
}
