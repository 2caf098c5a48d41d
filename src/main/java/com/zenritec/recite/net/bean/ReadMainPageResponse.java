/*
 * Declares no members of its own; all of its fields come from BaseResponse.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

public class ReadMainPageResponse extends BaseResponse {

}
