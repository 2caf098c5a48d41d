/*
 * Sends the common UserBenefitTask parameters plus Global.mUnionId to
 * Constants.Net.GETUSERBENEFIT, with the result parsed into GetBenefitTaskBean.
 */
package com.zenritec.library.accountsdk.onekeylogin.task;

import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.net.Constants;

/**
 * 获取用户可用平台免登信息
 */

public class GetUserBenefitTask extends UserBenefitTask<GetBenefitTaskBean> {

    public GetUserBenefitTask(INativeCallback taskCallback) {
        super(Constants.Net.GETUSERBENEFIT, taskCallback);

        addSignParams("uniondid", Global.mUnionId);
    }

}
