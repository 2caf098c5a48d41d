/*
 * Base response that adds a list of VersionInfo entries named word_list_plan_id_set.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

import java.util.ArrayList;

public class BasePlanVersionResponse extends BaseResponse {
    public ArrayList<VersionInfo> word_list_plan_id_set;
}
