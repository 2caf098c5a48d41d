/*
 * Request extending NewBaseRequest; view_status starts at 1, and msg_id and all_viewed are boxed
 * types carrying @Exclude(includeIfNotEmpty = 1), so both stay null until set.
 */
package com.zenritec.recite.net.bean.message;

import com.torlalin.netlib.bean.NewBaseRequest;
import com.zenritec.recite.net.helper.Exclude;

import java.util.List;

public class UpdateMessageStatusRequest extends NewBaseRequest {
    /**
     * 消息状态
     */
    public int view_status = 1;

    /**
     * 消息ID
     */
    @Exclude(includeIfNotEmpty = 1)
    public List<Long> msg_id;

    /**
     * 是否全部已读 1-是, 0-否
     */
    @Exclude(includeIfNotEmpty = 1)
    public Integer all_viewed;

}
