package com.zenritec.library.accountsdk.task.operation;

import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.operation.CheckRegionBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

/**
 * 获取region信息的任务
 */
public class CheckRegionTask extends JSONHttpTask<CheckRegionBean> {

    /**
     * Region lookup uses its own host (Constants.HOST_PROPERTY replaces it like the others), not a
     * Constants endpoint, and sends only the app id, as an ext param.
     */
    public CheckRegionTask(INativeCallback cb) {
        super(Constants.hostOr("https://region.example") + "/v1/get_region", cb);
        addExtParams("appid", MetaDataUtil.getAppId());
    }

}
