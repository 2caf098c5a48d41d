/*
 * Request extending BaseRequest with one String and two int public fields.
 */
package com.zenritec.recite.net.bean.zs;

import com.zenritec.recite.net.bean.BaseRequest;

import java.io.Serializable;

public class GetZsEventListRequest extends BaseRequest implements Serializable {
    public String w;
    public int c;
    public int min;
}
