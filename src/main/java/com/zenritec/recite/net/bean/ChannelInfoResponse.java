/*
 * Response that adds one string field, c, to the base response.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

public class ChannelInfoResponse extends BaseResponse {

    public String c; //渠道

}
