/*
 * Queries the /v1/hasnew path on the feedback host with app, device and locale fields, plus the
 * uid for a logged-in user, and parses the reply into a FeedbackTaskBean.
 */
package com.zenritec.library.accountsdk.task.feedback;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.feedback.FeedbackTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

public class FeedbackCheckTask extends JSONHttpTask<FeedbackTaskBean> {

    public FeedbackCheckTask(INativeCallback callback) {
        super(Constants.HOST_FEEDBACK_ZENRITEC +"/v1/hasnew", callback);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("timestamp",taskTimeStamp);
        addSignParams("deviceid",AccountHelp.getInstance().getDeviceId());
        addSignParams("appversion", Utils.getAppVersionName());
        addSignParams("os",Utils.getDevicesOS());
        addSignParams("model",Utils.getDevicesName());
        // The language is taken from Global.LANGUAGE.value in the constructor, so a language
        // switch afterwards does not change a task that was already built.
        addSignParams("lang",Global.LANGUAGE.value);
        // The uid is added only when an account exists and its uid is not "-1"; otherwise the
        // request goes out without a uid.
        if(AccountHelp.getInstance().getCurrentAccount()!=null
                && !"-1".equals(AccountHelp.getInstance().getCurrentUid())){
            // Any exception while adding the uid is caught and ignored, so the request is still
            // built, just without that field.
            try{
               addExtParams("uid", String.valueOf(AccountHelp.getInstance().getCurrentUid()));
            }catch (Exception e){

            }
        }
    }
}
