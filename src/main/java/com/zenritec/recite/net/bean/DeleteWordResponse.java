/*
 * Response carrying affectCount and a list of VersionInfo under word_list_plan_id_set.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

import java.util.ArrayList;

public class DeleteWordResponse extends BaseResponse {
    public int affectCount;
    public ArrayList<VersionInfo> word_list_plan_id_set;
}
