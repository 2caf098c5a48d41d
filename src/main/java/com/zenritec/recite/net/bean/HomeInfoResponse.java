/*
 * Adds two integer counts, inspirations and dubbings, to BaseResponse.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

public class HomeInfoResponse extends BaseResponse {
    public int inspirations;
    public int dubbings;
}
