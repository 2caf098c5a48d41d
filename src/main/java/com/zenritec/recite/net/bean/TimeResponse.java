/*
 * Response that adds a single long value, ms, to the BaseResponse fields.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

public class TimeResponse extends BaseResponse {
    public long ms;//毫秒
}
