/*
 * Exposes the operation features (recommended apps, web and event views, splash ads, status
 * checks) and the benefit features through one process-wide instance. Every operation method
 * passes its arguments unchanged to one lazily created RealOperationApi and returns that call's
 * result where there is one. The two benefit methods go to the IHBenefitManager singleton instead.
 * Callers reach it only through getInstance, and no setup call is needed first, because the first
 * forwarded call builds the delegate.
 */
package com.zenritec.library.accountsdk;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zenritec.library.accountsdk.ainterface.IHRecommendCloseCallback;
import com.zenritec.library.accountsdk.ainterface.IHSelectRecommendCallback;
import com.zenritec.library.accountsdk.ainterface.IHSplashViewCallback;
import com.zenritec.library.accountsdk.ainterface.PublicOperationInterface;
import com.zenritec.library.accountsdk.ainterface.webview.IHCheckStatusInterface;
import com.zenritec.library.accountsdk.ainterface.webview.IHEventInfoInterface;
import com.zenritec.library.accountsdk.ainterface.webview.IHJsJumpCallback;
import com.zenritec.library.accountsdk.bean.ui.CustomTitle;
import com.zenritec.library.accountsdk.benefit.IHBenefitInterface;
import com.zenritec.library.accountsdk.benefit.IHBenefitManager;
import com.zenritec.library.accountsdk.modular.operation.RealOperationApi;
import com.zenritec.library.accountsdk.onekeylogin.ZenriTecBenefitCallback;

/**
 * 运营相关接口
 */
public class OperationHelp implements PublicOperationInterface, IHBenefitInterface {

    /**
     * The instance is created when getInstance first touches this holder class, and JVM class
     * initialization makes that creation happen only once, even with concurrent callers.
     */
    private static class SingletonHolder {
        public static OperationHelp instance = new OperationHelp();
    }

    public static OperationHelp getInstance () {
        return SingletonHolder.instance;
    }

    private RealOperationApi mRealOperationApi;

    /**
     * Synchronized so two threads calling at the same moment cannot each build their own
     * RealOperationApi. The field is created on first use and the same object is returned on every
     * later call.
     */
    public synchronized RealOperationApi getRealOperationApi() {
        if (mRealOperationApi == null) {
            mRealOperationApi = new RealOperationApi();
        }
        return mRealOperationApi;
    }

    /**
     * Not part of the implemented interfaces, so it can be called only through the OperationHelp
     * type.
     */
    public void getRecommend() {
        getRealOperationApi().getRecommend();
    }

    @Override
    public void showApps(Activity activity, IHSelectRecommendCallback callback) {
        getRealOperationApi().showApps(activity, callback);
    }

    @Override
    public void handleSelectedApp() {
        getRealOperationApi().handleSelectedApp();
    }

    @Override
    public void showWebView(final Context context, final String url, final String title, final int from) {
        getRealOperationApi().showWebView(context, url, title, from);
    }

    /**
     * Works like the string-title overload but passes a CustomTitle instead of a plain title
     * string.
     */
    @Override
    public void showWebView(final Context context, final String url, final CustomTitle customTitle, final int from) {
        getRealOperationApi().showWebView(context, url, customTitle, from);
    }

    @Override
    public void showFloatingWebView(final Context context, final String url) {
        getRealOperationApi().showFloatingWebView(context, url);
    }

    @Override
    public void hideWebView() {
        getRealOperationApi().hideWebView();
    }

    @Override
    public void showEventView(final Activity activity, final IHEventInfoInterface eventInfoInterface, final IHJsJumpCallback ihJsJumpCallback) {
        getRealOperationApi().showEventView(activity, eventInfoInterface, ihJsJumpCallback);
    }

    @Override
    public void checkEvent(final IHCheckStatusInterface eventStatusInterface) {
        getRealOperationApi().checkEvent(eventStatusInterface);
    }

    @Override
    public void hideEventView() {
        getRealOperationApi().hideEventView();
    }

    @Override
    public void setIHWebCallback(IHJsJumpCallback ihJsJumpCallback) {
        getRealOperationApi().setIHWebCallback(ihJsJumpCallback);
    }

    @Override
    public void hide() {
        getRealOperationApi().hide();
    }

    @Override
    public void hide(IHRecommendCloseCallback hiddenCallback) {
        getRealOperationApi().hide(hiddenCallback);
    }

    /**
     * Forwards teardown to the delegate without clearing mRealOperationApi, so later calls keep
     * using the same RealOperationApi object.
     */
    public void desotry() {
        getRealOperationApi().desotry();
    }

    @Override
    public String[] checkStatus() {
        return getRealOperationApi().checkStatus();
    }

    @Override
    public boolean showSplashView(Activity activity, IHSplashViewCallback callback) {
        // A null activity returns false at once, without creating or calling the delegate.
        // Otherwise the delegate's own result is returned.
        if (activity == null) {
            return false;
        }
        return getRealOperationApi().showSplashView(activity,callback);
    }

    @Override
    public void hideSplashView() {
        getRealOperationApi().hideSplashView();
    }

    /**
     * Benefit calls go to IHBenefitManager rather than RealOperationApi, so they never create the
     * operation delegate.
     */
    @Override
    public void checkUserBenefit(final ZenriTecBenefitCallback humanBenefitCallback) {
        IHBenefitManager.getInstance().checkUserBenefit(humanBenefitCallback);
    }

    @Override
    public void showBenefitCenter(@NonNull Context context, @NonNull String protocol) {
        IHBenefitManager.getInstance().showBenefitCenter(context, protocol);
    }
}
