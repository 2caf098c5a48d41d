/*
 * Base for the app's fragments. It inflates and caches a root view, binds it with ButterKnife, and
 * runs setup in a fixed order: initView, then initData, then initDataAfterDrawView, or updateView
 * when the cached view is reused. When getEnterAnim returns true, setup is held until the enter
 * animation ends. A handler on the creating thread's looper schedules a delayed loading dialog
 * that hiddenLoadingDialog can cancel. While its view exists, the fragment is registered with
 * RxBus and observes login results, routing each one to an account hook; back presses reach
 * visible child BaseFragments before this fragment's own handler.
 */
package com.zenritec.recite.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.dialog.LoadingDialog;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;

import app.recite.model.DataChangeResult;
import app.recite.model.UserInfo;

import java.util.List;
import java.util.Objects;

import com.torlalin.enviornment.rxbus.RxBus;

public abstract class BaseFragment extends Fragment {
    /**
     * Set once onCreateView finds a cached rootView, which sends onViewCreated to updateView
     * instead of the initial setup; it is never reset.
     */
    public boolean isResumeView;
    /**
     * True between onResume and onPause; onBackPressed uses it to pick which children may consume
     * back.
     */
    public boolean isVisible;
    /**
     * Kept across view destruction, so a fragment returning from the back stack reuses the same
     * views and ButterKnife bindings.
     */
    public ViewGroup rootView;
    private String mName;
    public final Handler mHandler;
    private LoadingDialog mSysLoadingDialog;
    /**
     * Set on the first onResume and never cleared.
     */
    public boolean hasResumed = false;

    private static final int MSG_SHOW_LOADING_DIALOG = 1001;
    private static final int MSG_SHOW_CANCEL_DIALOG = 1002;
    private static final int MSG_DISMISS_DIALOG = 1003;

    public BaseFragment() {
        // Bound to the looper of the thread that constructs the fragment, and requireNonNull
        // throws if that thread has none. All dialog messages are handled on this handler.
        mHandler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    default:
                        super.handleMessage(msg);
                        break;
                    case MSG_SHOW_LOADING_DIALOG:
                        showLoading(false);
                        break;
                    case MSG_SHOW_CANCEL_DIALOG:
                        showLoading(true);
                        break;
                    case MSG_DISMISS_DIALOG:
                        dismissLoading();
                        break;
                }
            }
        };
    }

    /**
     * Nulls the reference after dismissing, so the next show always builds a new dialog; a failure
     * is logged, not thrown.
     */
    private void dismissLoading() {
        try {
            if (mSysLoadingDialog != null) {
                mSysLoadingDialog.dismissSelf();
                mSysLoadingDialog = null;
            }
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
        }
    }

    private void initLoadingDialog() {
        if (mSysLoadingDialog == null) {
            mSysLoadingDialog = LoadingDialog.newInstance("正在加载...", null);
        }
    }

    /**
     * Clears pending show requests so only the latest one survives; a dismiss that is already
     * queued stays in place.
     */
    private void removeMessages() {
        mHandler.removeMessages(MSG_SHOW_LOADING_DIALOG);
        mHandler.removeMessages(MSG_SHOW_CANCEL_DIALOG);
        mHandler.removeMessages(1101);
        mHandler.removeMessages(1102);
        mHandler.removeMessages(1201);
    }

    private void showLoading(boolean isCanCanceled) {
        //在activity销毁后，fragment还可能会被调用
        if (!isAdded()) {
            return;
        }
        // Any dialog already showing is dismissed first, so repeated shows leave at most one
        // dialog on screen.
        dismissLoading();
        initLoadingDialog();
        mSysLoadingDialog.setCanCancel(isCanCanceled);
        mSysLoadingDialog.show(getChildFragmentManager());
    }

    public void hiddenLoadingDialog() {
        // Cancels a show that is still waiting out its delay, so work that ends within the delay
        // never shows the dialog; the dismiss is queued, not run directly.
        removeMessages();
        mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG);
    }

    public void initData() {
    }

    /**
     * 是否关闭 ActivityDialog
     */
    public boolean closeActDialog() {
        return false;
    }

    /**
     * @param inflater  LayoutInflater
     * @param container ViewGroup
     * @return viewGroup 非空
     */
    public ViewGroup generateRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(getRootViewResource(), container, false);
    }

    /**
     * 获取布局资源id
     *
     * @return 布局文件id
     */
    public abstract int getRootViewResource();

    /**
     * @param savedInstanceState if the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * 返回true时,数据在进入动画结束后(onTransitionEnterAnimationEnd())才初始化
     *
     * @return false
     */
    public boolean getEnterAnim() {
        return false;
    }

    /**
     * 是否支持以 Pad 的形式显示界面
     *
     * @return 是否适配Pad
     */
    public boolean supportPad() {
        return ScreenUtils.isPad(getContext());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation hooks fire only when supportPad is true, which by default comes from
        // ScreenUtils.isPad.
        if (!supportPad()) {
            return;
        }
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationLandscape();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientationPortrait();
        }
    }

    public void orientationLandscape() {
        //横屏
    }

    public void orientationPortrait() {
        //竖屏
    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        // With no animation resource, the enter end is signalled at once, so fragments that defer
        // setup to the animation still get initData.
        if (nextAnim == 0) {
            if (enter) {
                onTransitionEnterAnimationEnd();
            }
            return null;
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        // Only the entering direction is reported; exit animations run without callbacks.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (enter) {
                    onTransitionEnterAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (enter) {
                    onTransitionEnterAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    public void onTransitionEnterAnimationStart() {

    }

    public void onTransitionEnterAnimationEnd() {
        // Only fragments that opted into deferred setup run it here; the others already ran it in
        // onViewCreated.
        if (getEnterAnim()) {
            initData();
            // Posting through the view and then through the handler places initDataAfterDrawView
            // behind work already queued for the view.
            rootView.post(() -> mHandler.post(() -> {
                initDataAfterDrawView();
            }));
        }
    }

    /**
     * 在设置完fragment的布局后
     */
    public void initDataAfterDrawView() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and binds. Later calls return the same view after detaching it
        // from its old parent, because a view can have only one parent and adding it again would
        // throw.
        if (rootView == null) {
            rootView = generateRootView(inflater, container);
            ButterKnife.bind(BaseFragment.this, rootView);
        } else {
            isResumeView = true;
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public boolean onFragmentBackPressed() {
        return false;
    }

    public void onAccountLogout() {

    }

    public void onAccountChanged(UserInfo oldUserInfo, UserInfo newUserInfo) {
    }

    public void onAccountSuccess(UserInfo userInfo) {

    }

    public void onAccountFailed(int errCode, String errMsg) {
        LogUtil.debug("errorCode = " + errCode + "\n" + errMsg);
    }

    public boolean onBackPressed() {
        // Children are asked in FragmentManager order. The first visible BaseFragment that returns
        // true ends the search, and each child repeats this for its own children.
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : childFragments) {
            if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isVisible) {
                //如果其子Fragment处理了back事件，则直接返回true
                if (((BaseFragment) fragment).onBackPressed()) {
                    return true;
                }
            }
        }
        return onFragmentBackPressed();
    }

    public void updateView(){

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check matters because the view can be created more than once while the fragment
        // object lives on.
        if(!RxBus.getDefault().isRegistered(this)){
            RxBus.getDefault().register(this);
        }
        // The observer's lifecycle owner is the fragment's view, so it is removed with the view.
        UserSession.getInstance().getLoginResult().observe(getViewLifecycleOwner(), loginResult -> {
            LogUtil.debug("loginResult: " + loginResult);
            // Null results are ignored, and result types other than the four shown match no
            // branch.
            if (loginResult != null) {
                if (loginResult instanceof DataChangeResult.Success) {
                    onAccountSuccess(((DataChangeResult.Success) loginResult).getData());
                } else if (loginResult instanceof DataChangeResult.Change) {
                    onAccountChanged(((DataChangeResult.Change) loginResult).getOldData(), ((DataChangeResult.Change) loginResult).getNewData());
                } else if (loginResult instanceof DataChangeResult.Error) {
                    onAccountFailed(((DataChangeResult.Error) loginResult).getErrCode(), ((DataChangeResult.Error) loginResult).getErrMsg());
                } else if (loginResult instanceof DataChangeResult.Logout) {
                    onAccountLogout();
                }
            }
        });
        // initView and initData run only for a freshly inflated view; a reused view gets
        // updateView instead.
        if (!isResumeView) {
            initView(savedInstanceState);
            if(!getEnterAnim()) {
                initData();
                rootView.post(() -> mHandler.post(() -> {
                    initDataAfterDrawView();
                }));
            }
        } else {
            updateView();
        }
    }

    public void onRetry() {

    }

    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    public void showToast(String text) {
        ToastHelper.showSafely(text);
    }

    public void showLoadingDialog(boolean cancelable) {
        removeMessages();
        // The default delay is 500 ms. For example, showLoadingDialog(true) followed by
        // hiddenLoadingDialog 300 ms later removes the show message, so no dialog appears.
        mHandler.sendEmptyMessageDelayed(cancelable ? MSG_SHOW_CANCEL_DIALOG : MSG_SHOW_LOADING_DIALOG, 500);
    }

    public void showToast(int str) {
        ToastHelper.showResource(str);
    }

    public void showLoadingDialog(boolean cancelable, int delayTime) {
        removeMessages();
        // delayTime is in milliseconds; even zero goes through the queue, so the dialog shows on a
        // later handler pass.
        mHandler.sendEmptyMessageDelayed(cancelable ? MSG_SHOW_CANCEL_DIALOG : MSG_SHOW_LOADING_DIALOG, delayTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Drops pending dialog messages and deferred initDataAfterDrawView posts so they cannot
        // run against a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    public BaseFragment setName(String name) {
        this.mName = name;
        return this;
    }

    public String getName() {
        return mName;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        hasResumed = true;
    }
}
