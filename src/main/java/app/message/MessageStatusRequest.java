/*
 * Request that marks messages as viewed, with view_status defaulting to ActivityMessage.READ.
 * msg_id and all_viewed are reference types, so they can stay null.
 */
package app.message;

import com.zenritec.recite.net.helper.Exclude;

import java.util.List;

import app.base2.ApiRequest;

public class MessageStatusRequest extends ApiRequest {

    public int view_status = ActivityMessage.READ;

    @Exclude(includeIfNotEmpty = 1)
    public List<Long> msg_id;

    @Exclude(includeIfNotEmpty = 1)
    public Integer all_viewed;

}
