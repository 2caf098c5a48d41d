/*
 * Response extending BaseResponse whose only added field is a list of MessageNoticeBean.
 */
package com.zenritec.recite.net.bean.message;

import com.zenritec.recite.net.bean.BaseResponse;

import java.util.ArrayList;

public class MessageNoticeResponse extends BaseResponse {

    public ArrayList<MessageNoticeBean> user_msg_list;

}
