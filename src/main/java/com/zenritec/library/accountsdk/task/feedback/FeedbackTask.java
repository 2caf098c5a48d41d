/*
 * Builds the feedback page parameters on the feedback host and exposes the assembled GET address
 * through getUrl. The fields match FeedbackCheckTask's, plus an optional extra string.
 */
package com.zenritec.library.accountsdk.task.feedback;

import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.StringHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

public class FeedbackTask extends StringHttpTask {

    public FeedbackTask(String extra) {
        // The callback passed to the base is null, so nothing in this class handles a response.
        super(Constants.HOST_FEEDBACK_ZENRITEC +"/feedback", null);
        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid",AccountHelp.getInstance().getDeviceId());
        addSignParams("appversion", Utils.getAppVersionName());
        addSignParams("os",Utils.getDevicesOS());
        addSignParams("model",Utils.getDevicesName());
        addSignParams("lang", Global.LANGUAGE.value);
        // As in FeedbackCheckTask, the uid is added only for a current account whose uid is not
        // "-1", and a failure while adding it is ignored.
        if(AccountHelp.getInstance().getCurrentAccount()!=null
                && !"-1".equals(AccountHelp.getInstance().getCurrentUid())){
            try{
                addExtParams("uid", String.valueOf(AccountHelp.getInstance().getCurrentUid()));
            }catch (Exception e){

            }
        }
        addSignParams("timestamp",taskTimeStamp);
        // A null or empty extra is dropped, so the key appears in the address only when it has
        // content.
        if(!TextUtils.isEmpty(extra)){
            addExtParams("extra",extra);
        }
    }

    /**
     * 返回拼接好的GET请求地址，没有构建器时返回空字符串
     */
    public String getUrl(){
        // mBuilder comes from the base task; when it is set, buildGetRequest assembles the address
        // from the parameters added in the constructor.
        if(mBuilder!=null){
            return mBuilder.buildGetRequest();
        }
        return "";
    }
}
