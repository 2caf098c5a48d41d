/*
 * Full-screen dialog that hosts an externally supplied BridgeWebView showing an activity page, and
 * reports each showing to the server. bindWebView must be called before initView: it stores the
 * web view and creates the JS caller and native bridge that the later steps depend on. initView
 * registers on RxBus, attaches the web view to rootView if it has no parent, installs back-key
 * handling and sends a show report keyed by actInfo or, failing that, actId. Pause, resume and app
 * foreground/background changes are forwarded to the page. onDestroy detaches the web view,
 * releases the native bridge and unregisters from RxBus.
 */
package com.zenritec.recite.widget.dialog.business;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import event.AppStateEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.tabmain.viewmodel.LearnFragmentViewModel;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.webview.bridge.nativemethod.common.CommonNativeMethod;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.GsonUtils;

import app.api.ApiHolder;

import webjs.JsBridgeCaller;

import java.util.HashMap;
import java.util.Map;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.functions.Consumer;

import app.base2.ApiResponse;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import com.torlalin.enviornment.rxbus.RxBus;

import app.credit2.CreditManager;

import com.torlalin.enviornment.utils.ParamsMaps;

import callback.ValueCallback2;

import app.bridge.WebBridge;

/**
 * 用于展示H5配置的活动弹窗，H5里可回调关闭方法
 */
public class ActWebDialog extends BaseDialog {

    /**
     * Created in bindWebView. Its close callback dismisses this dialog, it is asked before each
     * back press, and it is released in onDestroy.
     */
    public CommonNativeMethod nativeMethod;
    /**
     * Created only when bindWebView receives a non-null web view; onPause and onResume check it
     * before use.
     */
    public JsBridgeCaller jsCaller;
    /**
     * Used for the show report only when actInfo is null.
     */
    public String actId;
    /**
     * When set, its popId and key decide which report endpoint is called, and a key of
     * new_user_task also triggers a credit reload on dismiss.
     */
    public LearnFragmentViewModel.UriInfo actInfo;

    /**
     * A fragment recreated by the system uses this constructor, so it has no actInfo, actId or web
     * view and sends no show report.
     */
    public ActWebDialog() {
    }

    /**
     * 用于显示web活动，以及展示的上报
     */
    public ActWebDialog(LearnFragmentViewModel.UriInfo viewModel) {
        this.actInfo = viewModel;
    }

    /**
     * 用于显示web活动，以及展示的上报
     */
    public ActWebDialog(String actId) {
        this.actId = actId;
    }

    /**
     * Owned outside the dialog. It is attached here only if it has no parent and is removed in
     * onDestroy, so it can be attached elsewhere afterwards.
     */
    public BridgeWebView webView;

    public WebBridge bridgeHandler;

    /**
     * The fragment's activity is cast to BaseActivity, so it must be hosted in one. A null webView
     * leaves jsCaller, nativeMethod and bridgeHandler unset.
     */
    public void bindWebView(BridgeWebView webView, BaseFragment fragment) {
        this.webView = webView;
        if (webView != null) {
            jsCaller = new JsBridgeCaller();
            nativeMethod = new CommonNativeMethod(webView, (BaseActivity) fragment.getActivity());
            nativeMethod.setCloseCallback(new ValueCallback2<Boolean>() {
                @Override
                public void accept(Boolean data) {
                    dismissSelf();
                }
            });
            bridgeHandler = new WebBridge(webView, (BaseActivity) fragment.getActivity());
        }
    }


    /**
     * 其中参数FLAG_FULLSCREEN用以表示全屏显示
     */
    public final void setFullScreenFlags() {
        // A no-op before the Dialog object exists.
        if (getDialog() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public int getStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_web_view_container;
    }

    @Override
    public void initView() {
        super.initView();
        RxBus.getDefault().register(this);
        Log.e("______learnFragment", "webview initView in actdialog");
        // The parent check matters because a view that is still attached to another parent cannot
        // be added to rootView.
        if (webView != null && webView.getParent() == null) {
            webView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (getDialog() != null) {
                // The listener is installed only when a web view is being attached, so a dialog
                // without one keeps the default back handling.
                getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only ACTION_UP is handled, so one press is handled once rather than on
                        // both the down and the up event.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            // Returning true consumes the key, so while the page has disabled back
                            // the dialog stays open.
                            if (nativeMethod.isBackDisabled()) {
                                return true;
                            }
                            dismissSelf();
                            // 只执行一次，避免重复处理返回键
                            getDialog().setOnKeyListener(null);
                        }
                        return false;
                    }
                });
            }
            Log.e("______learnFragment", "webview initView rootView.addView(webView");
            rootView.addView(webView);
        }
        //请求接口
        if (actInfo != null) {
            String popId = actInfo.getPopId();
            if (!TextUtils.isEmpty(popId)) {
                //上报展示行为
                if ("new_user_task".equals(actInfo.getKey())) {
                    // The new_user_task report uses a different endpoint and the key popId, and it
                    // sends no client_time.
                    HashMap params = ParamsMaps.of("popId", popId);
                    ((ObservableSubscribeProxy) ApiHolder.getReciteApi().uploadTipShow(params)
                            .compose(RxSchedulers.ioToMain())
                            .as(AutoDisposeUtils.bindLifecycle(this)))
                            .subscribe((Consumer<ApiResponse>) ActWebDialog::onUploadTipSuccess,
                                    (Consumer<Throwable>) ActWebDialog::onUploadTipError);
                } else {
                    // Other pops report with the key pop_id plus the current client time in
                    // milliseconds.
                    HashMap params = ParamsMaps.of("pop_id", popId);
                    params.put("client_time", TimeUtils.getNowMillis());
                    ((ObservableSubscribeProxy) ApiHolder.getReciteApi().uploadShow(params)
                            .compose(RxSchedulers.ioToMain())
                            .as(AutoDisposeUtils.bindLifecycle(this)))
                            .subscribe((Consumer<ApiResponse>) ActWebDialog::onUploadShowSuccess,
                                    (Consumer<Throwable>) ActWebDialog::onUploadShowError);
                }
            }
        } else {
            // Reached only when there is no actInfo. An empty actId sends nothing, which is the
            // same rule applied to popId above.
            if (!TextUtils.isEmpty(actId)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("pop_id", actId);
                params.put("client_time", TimeUtils.getNowMillis());
                ((ObservableSubscribeProxy) ApiHolder.getReciteApi().uploadShow(params)
                        .compose(RxSchedulers.ioToMain())
                        .as(AutoDisposeUtils.bindLifecycle(this)))
                        .subscribe((Consumer<ApiResponse>) ActWebDialog::onUploadShowSuccess,
                                (Consumer<Throwable>) ActWebDialog::onUploadShowError);
            }
        }
    }

    /**
     * Show reports are sent without retry and their results are ignored. Passing an error consumer
     * also keeps a failed request from reaching RxJava's global error handler.
     */
    private static void onUploadShowSuccess(ApiResponse baseResponse) {

    }


    private static void onUploadShowError(Throwable e) {

    }

    private static void onUploadTipSuccess(ApiResponse baseResponse) {

    }


    private static void onUploadTipError(Throwable e) {

    }

    /**
     * 监听应用切换前后台，并通知H5
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFgBgSwitchEvent(AppStateEvent appFgBg) {
        // With a null web view, neither branch runs and the event is dropped.
        if (appFgBg.isBackground() && webView != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("isBack", true);
            // The page receives the JSON {"isBack":true}; the foreground branch sends
            // {"isForward":true}.
            jsCaller.notifyAppBackground(webView, GsonUtils.toJsonSafe(data), result -> onBridgeResultOne(result));
        } else if (appFgBg.isForeground() && webView != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("isForward", true);
            jsCaller.notifyAppForeground(webView, GsonUtils.toJsonSafe(data), result -> onBridgeResultTwo(result));
        }
    }

    @Override
    public void onDestroy() {
        // The web view is detached before the bridge is released, so the shared view no longer
        // stays inside this dialog's hierarchy.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        if (nativeMethod != null) {
            nativeMethod.release();
        }
        // Paired with the register call in initView.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Lets onResume skip its first call, which comes with the initial showing. Example: show gives
     * no notification; pause then resume sends notifyResume once.
     */
    public boolean firstResume = true;
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The credit reload happens only for the new_user_task pop, on any kind of dismissal.
        if (actInfo != null && "new_user_task".equals(actInfo.getKey())) {
            CreditManager.loadCreditInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null && jsCaller != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("data", true);
            // The page receives {"data":true}; onResume sends the same payload through
            // notifyResume.
            jsCaller.notifyPause(webView, GsonUtils.toJsonSafe(data),
                    result -> onBridgeResultThree(result));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            if (webView != null && jsCaller != null) {
                Map<String, Object> data = new HashMap<>();
                data.put("data", true);
                jsCaller.notifyResume(webView, GsonUtils.toJsonSafe(data),
                        result -> onBridgeResultFour(result));
            }
        }
        firstResume = false;
    }

    /**
     * The four bridge result handlers ignore whatever the page returns.
     */
    private static void onBridgeResultOne(String s) {
    }

    private static void onBridgeResultTwo(String s) {
    }

    private static void onBridgeResultThree(String s) {
    }

    private static void onBridgeResultFour(String s) {
    }

    @Override
    public void setDisplay() {
        // Unlike setFullScreenFlags, this does not check getDialog for null, so it needs the
        // Dialog to exist already.
        WindowManager.LayoutParams dialogParams = getDialog().getWindow().getAttributes();
        dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 0.6 sets how strongly the content behind the window is darkened.
        dialogParams.dimAmount = 0.6f;
        getDialog().getWindow().setAttributes(dialogParams);
    }

    @Override
    public int getAnimId() {
        return R.style.alphaAnim;
    }
}
