/*
 * Plain data for one entry in a group list: a type, restricted by ItemType to four constants, and
 * a group number string.
 */
package com.zenritec.recite.ui.tabmain.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GroupItemBean {
    public int type;
    public String groupNum;

    public GroupItemBean(int type, String groupNum) {
        this.type = type;
        this.groupNum = groupNum;
    }

    /**
     * With source retention, the IntDef is checked only at compile time and leaves nothing at
     * runtime.
     */
    @IntDef({ItemType.TYPE_WECHAT, ItemType.TYPE_QQ, ItemType.TYPE_LEGAL_PRIVACY, ItemType.TYPE_CHECK_UPDATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int TYPE_WECHAT = 1; // 微信群
        int TYPE_QQ = 2; // qq群
        int TYPE_LEGAL_PRIVACY = 3; // 法律与隐私
        int TYPE_CHECK_UPDATE = 4; // 检查更新
    }
}
