/*
 * Receives the deep link carrying the accessToken and udid query parameters, exchanges them for a
 * login ticket through GetTicketTask, and reports the outcome to the ZenriTecCallback held by
 * IHAuthLoginManager. The activity shows no layout and finishes on every path once the result or
 * the missing-parameter failure has been handled. On success, the ticket is saved through
 * ZenriTecLibSharePreference, and Global.currentPassTicket is set, cleared or left as it was,
 * depending on the result.
 */
package com.zenritec.library.accountsdk.onekeylogin.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.ErrorCode;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.bean.ResultMessage;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.onekeylogin.IHAuthLoginManager;
import com.zenritec.library.accountsdk.onekeylogin.task.GetTicketTask;
import com.zenritec.library.accountsdk.utils.ZenriTecLibSharePreference;
import com.zenritec.library.accountsdk.utils.Utils;

public class ReceiveAccessTokenActivity extends FragmentActivity {

    private String TAG = ReceiveAccessTokenActivity.class.getSimpleName();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent=getIntent();

        Uri uri = intent.getData();
        // Both parameters must be non-empty; otherwise the else branch reports a failure without
        // any network call.
        String accessToken = uri.getQueryParameter("accessToken");
        String udid = uri.getQueryParameter("udid");
        if(!TextUtils.isEmpty(accessToken)&&!TextUtils.isEmpty(udid)){

            // When this callback is null, the task still runs, but onSuccess then skips saving the
            // ticket and only finishes.
            final ZenriTecCallback callback = IHAuthLoginManager.getInstance().getZenriTecCallback();

                     // The task is stored in the field so onSuccess can read its parsed model; the
                     // field is assigned before executeAsy, so it is already set when the callback
                     // runs.
                     mGetTicketTask =new GetTicketTask(accessToken, udid, new INativeCallback() {
                    @Override
                    public void onFailure(FailMessage message) {
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                        finish();
                    }

                    @Override
                    public void onSuccess(HttpTask dldoctorTask) {
                        if (callback != null) {
                            LoginResultTaskBean bean = mGetTicketTask.getModel();

                            // A null model or isSuccess() returning false is treated as a failure,
                            // carrying the bean's code when there is a bean.
                            if (bean != null && bean.isSuccess()) {
                                //登录成功以后保存ticket相关信息
                                ResultMessage resultMessage = new ResultMessage();
                                resultMessage.setCode(bean.getCode());
                                resultMessage.setMessage(bean.getMessage());
                                resultMessage.setUserid(bean.getResult().getUserid());
                                resultMessage.setTicket(bean.getResult().getTicket());
                                resultMessage.setExpire(bean.getResult().getExpire());
                                resultMessage.setPvcstatus(bean.getResult().getPvcstatus());
                                // The ticket result is saved before the callback is invoked.
                                ZenriTecLibSharePreference.saveTempTicket(bean.getResult(), "1", "");
                                //处理passticket相关信息
                                if(bean.getResult().getPassticket() != null || bean.getResult().getNewuser() > 0) {
                                    if(bean.getResult().getPassticket() != null) {
                                        Global.currentPassTicket = bean.getResult().getPassticket();
                                        // The stored passticket is stamped with
                                        // Utils.getCurrentOffsetTimeStamp() as its login time.
                                        Global.currentPassTicket.setLoginTimeStamp(Utils.getCurrentOffsetTimeStamp());
                                    }
                                    //返回passticket相关状态码
                                    resultMessage.setCode(100001);
                                    resultMessage.setMessage(ErrorCode.getErrorMsg(100001));
                                } else {
                                    // Otherwise, any passticket kept from an earlier login is
                                    // cleared.
                                    Global.currentPassTicket = null;
                                }
                                callback.onSuccess(resultMessage);
                            } else {  //登录失败
                                FailMessage failMessage = new FailMessage();
                                if (bean != null) {
                                    failMessage.setCode(bean.getCode());
                                }
                                // With a null bean, the message ends with the text null.
                                failMessage.setMessage("一键登录失败 message:" + (bean != null ? bean.getMessage() : null));
                                callback.onFailure(failMessage);
                            }
                        }
                        // finish() runs whether or not a callback is registered.
                        finish();
                    }
                });

            mGetTicketTask.executeAsy();

        } else {
            // The callback is looked up again here, because the one above belongs only to the
            // other branch.
            ZenriTecCallback callback = IHAuthLoginManager.getInstance().getZenriTecCallback();
            if (callback != null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setMessage("一键登录失败 message:accessToken or udid is empty");
                callback.onFailure(failMessage);
            }
            finish();
        }
    }
    GetTicketTask mGetTicketTask;
}
