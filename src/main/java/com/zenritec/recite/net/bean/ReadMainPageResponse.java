package com.zenritec.recite.net.bean;

import com.torlalin.netlib.bean.BaseResponse;

/**
 * Declares nothing beyond BaseResponse.
 */
public class ReadMainPageResponse extends BaseResponse {

}
