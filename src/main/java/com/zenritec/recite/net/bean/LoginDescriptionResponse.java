/*
 * Response that adds only a single text field, txt, to BaseResponse.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

public class LoginDescriptionResponse extends BaseResponse {

    public String txt;
    
}
