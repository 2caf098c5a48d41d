/*
 * Serializable pair of a share group's numeric id and its display name, both given to the
 * constructor.
 */
package com.zenritec.recite.share.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 分享分组信息
 * </pre>
 */
public class ShareGroupInfo implements Serializable {
    public int groupId;

    public String groupName;

    public ShareGroupInfo(int groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }
}
