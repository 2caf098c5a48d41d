/*
 * Decides whether to ask the user to bind WeChat or to open a WeChat mini program directly, and
 * carries out the binding. The bind path works like this: showBindDialog, then on confirm
 * requestBindTicket fetches a ticket, then handleBindTicket binds through the account SDK, and on
 * success the mini program is launched. A loading dialog is shown when the ticket request starts
 * and hidden on each of its outcomes.
 */
package com.zenritec.recite.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellevia.accountsdk.AccountSDK;
import com.wellevia.accountsdk.noui.apicallbacks.ASBooleanCallback;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.recite.model.WechatSubscribeState;
import app.config3.AppKeys;
import io.reactivex.Observable;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.share.ShareUtils;

public class WxBindHelper {

    /**
     * The project name is passed as a literal, so it must be kept in step with
     * TrackingUtils.PROJECT_NAME. The returned Observable runs on IO and delivers on the main
     * thread once subscribed.
     */
    public static Observable<ApiResponse<WechatSubscribeState>> fetchBindInfo(String channel) {
        return ApiHolder.getUserApi()
                .getUserBindWXAndSmallProgram("wanciwang", channel)
                .compose(RxSchedulers.ioToMain());
    }

    public static void startBindOrLaunch(BaseActivity activity, boolean bindWX, boolean bindSubscription,  String miniProgramOriginId, String path) {
        // When bindSubscription is true, nothing happens. Otherwise bindWX true leads to the bind
        // dialog, and false leads to a launch only if WeChat is installed, else a toast.
        if(!bindSubscription) {
            if(bindWX) {
                showBindDialog(activity, miniProgramOriginId, path);
            } else {
                if(ShareUtils.isWeChatInstalled(activity)) {
                    launchWxMiniProgram(activity, miniProgramOriginId, path);
                } else {
                    ToastHelper.showSafely("未安装微信");
                }
            }
        }
    }

    /**
     * Unlike startBindOrLaunch, this skips the installed check, so the launch request goes out
     * even when WeChat is missing.
     */
    public static void openMiniProgram(BaseActivity activity, boolean bindWx,  String miniProgramOriginId, String path) {
        if(bindWx) {
            showBindDialog(activity, miniProgramOriginId, path);
        } else {
            launchWxMiniProgram(activity, miniProgramOriginId, path);
        }
    }

    public static void showBindDialog(BaseActivity activity, String miniProgramOriginId, String path) {
        SelectDialog.Builder builder = new SelectDialog.Builder();
        builder.setContent("进行下一步前，需要先绑定微信哦～");
        builder.setPositiveText("立即绑定");
        builder.setNegativeText("取消");
        builder.setOptionEnabled(true);
        // Only the positive button starts binding. The negative button has no handler, so it just
        // closes the dialog.
        builder.onPositive = () -> {
            requestBindTicket(activity, miniProgramOriginId, path);
        };

        new SelectDialog(builder).show(activity.getSupportFragmentManager());
    }

    public static void launchWxMiniProgram(Context context, String miniProgramOriginId, String path) {
        // The API object is created with the app's WeChat app id on every call, and sendReq hands
        // the request to WeChat.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AppKeys.appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramOriginId; // 填小程序原始id
        req.path = path;                  // 拉起小程序页面的路径

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        wxApi.sendReq(req);
    }

    private static void requestBindTicket(BaseActivity activity, String miniProgramOriginId, String path) {
        if(activity != null) {
            // Shown before the request so that every outcome below can hide it.
            activity.showLoadingDialog();
        }
        if(!TextUtils.isEmpty(miniProgramOriginId)) {

        }
        ApiHolder.getUserApi()
                .getBindPhoneTicket()
                .compose(RxSchedulers.ioToMain())
                .subscribe(apiResponse -> handleBindTicket(activity, miniProgramOriginId, path, apiResponse),
                        throwable -> hideLoading(activity, throwable));
    }

    private static void handleBindTicket(BaseActivity activity, String miniProgramOriginId, String path, ApiResponse apiResponse) throws Exception {
        if (apiResponse != null && apiResponse.isStatusOK()) {
            String ticket = (String) apiResponse.getData();
            // The response data is cast to String as the ticket. A non-string payload throws here
            // instead of reaching the SDK.
            AccountSDK.getInstance().npBindThird(activity, 1, ticket, new ASBooleanCallback() {
                @Override
                public void onBooleanResult(boolean result) {
                    // Loading is hidden after either result. A failed bind only shows a toast and
                    // does not retry.
                    if (result) {
                        launchWxMiniProgram(activity, miniProgramOriginId, path);
                    } else {
                        ToastHelper.showSafely("账号绑定错误");
                    }
                    if (activity != null) {
                        activity.hiddenLoadingDialog();
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    // The message is toasted and loading hidden only when activity is non-null.
                    if (activity != null) {
                        ToastHelper.showSafely(message);
                        activity.hiddenLoadingDialog();
                    }
                }
            });
        } else if (activity != null) {
            activity.hiddenLoadingDialog();
        }
    }

    /**
     * The error handler for the ticket request. It hides loading but ignores the throwable.
     */
    private static void hideLoading(BaseActivity activity, Throwable throwable) throws Exception {
        if (activity != null) {
            activity.hiddenLoadingDialog();
        }
    }


}
