/*
 * Paging request extending BaseRequest; msg_trans_direct starts at 1, and page_num and page_length
 * stay 0 until set.
 */
package com.zenritec.recite.net.bean.message;

import com.zenritec.recite.net.bean.BaseRequest;

public class MessageNoticeRequest extends BaseRequest {
    /**
     * 消息传输方向 1-server->client
     */
    public int msg_trans_direct = 1;

    /**
     * 	当前页号
     */
    public int page_num;

    /**
     * 每页大小
     */
    public int page_length;

}
