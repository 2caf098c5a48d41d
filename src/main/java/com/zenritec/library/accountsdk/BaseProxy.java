/*
 * Base class with shared helpers for proxy classes that check their inputs before calling through
 * to the SDK. It offers a connectivity check against AccountHelp's context and several overloads
 * that turn a problem into a FailMessage. That FailMessage is either returned inside an SdkResult
 * or passed to a regular or payment callback's onFailure.
 */
package com.zenritec.library.accountsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.SdkResult;
import com.zenritec.library.accountsdk.utils.L;

/**
 * 处理真正调用的基类
 * */
public class BaseProxy {
    /**
     * Reports true as soon as any network returned by getAllNetworkInfo is CONNECTED. It reports
     * false when there is no context, no ConnectivityManager, or no connected entry.
     */
    protected   boolean isNetworkAvailable() {

        try {
            if(AccountHelp.getInstance().mContext == null) {
                return false;
            }
            ConnectivityManager connectivity = (ConnectivityManager) AccountHelp.getInstance().mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            } else {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null && info.length > 0) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }catch (Exception e) {
            // If the check itself throws, the network is treated as available, so callers go ahead
            // instead of failing.
            L.i("zenritec_account","check net state error:"+e.toString());
            return true;
        }

        return false;
    }
    /**
     * Uses code 102 and the fixed "check parameters or network" message.
     */
    protected SdkResult showErrorMsg() {
        L.i("zenritec_account","请检查传入参数不正确或网络不可用");
        return showErrorMsg(102,"请检查传入参数不正确或网络不可用");
    }
    /**
     * Returns the failure in an SdkResult instead of through a callback. Only the fail message is
     * set on the result.
     */
    protected SdkResult showErrorMsg(int code,String msg) {
        L.i("zenritec_account","请检查传入参数不正确或网络不可用");

        SdkResult sdkResult = new SdkResult();
        FailMessage failMessage = new FailMessage();
        failMessage.setMessage(msg);
        failMessage.setCode(code);
        sdkResult.setFailMessage(failMessage);

        return sdkResult;
    }
    protected void showErrorMsg(ZenriTecCallback callback) {
        showErrorMsg("请检查传入参数不正确或网络不可用",callback);
    }
    /**
     * A null callback just logs the message. The FailMessage sent here carries a message but no
     * code.
     */
    protected void showErrorMsg(String msg,ZenriTecCallback callback) {
        L.i("zenritec_account",msg);
        if(callback != null) {
            FailMessage failMessage = new FailMessage();
            failMessage.setMessage(msg);
            callback.onFailure(failMessage);
        }
    }
    /**
     * Same as the ZenriTecCallback overload, for payment callbacks.
     */
    protected void showErrorMsg(String msg,ZenriTecPayCallback callback) {
        L.i("zenritec_account",msg);
        if(callback != null) {
            FailMessage failMessage = new FailMessage();
            failMessage.setMessage(msg);
            callback.onFailure(failMessage);
        }
    }



}
