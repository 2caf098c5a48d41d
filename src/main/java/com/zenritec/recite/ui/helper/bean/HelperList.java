/*
 * Response type that adds a list of HelperFileInfo entries to BaseResponse. The list stays null
 * until it is set or filled.
 */
package com.zenritec.recite.ui.helper.bean;

import com.zenritec.recite.db.helper.HelperFileInfo;
import com.zenritec.recite.net.bean.BaseResponse;

import java.util.List;

public class HelperList extends BaseResponse {
    public List<HelperFileInfo> helperInfoList;

    public List<HelperFileInfo> getHelperInfoList() {
        return this.helperInfoList;
    }

    public void setHelperInfoList(List<HelperFileInfo> helperInfoList) {
        this.helperInfoList = helperInfoList;
    }
}
