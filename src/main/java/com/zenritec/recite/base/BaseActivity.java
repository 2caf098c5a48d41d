/*
 * Serves as the common base for the app's activities. onCreate locks phone orientation, applies
 * the night-mode theme and status-bar styling, and builds the content view from createContentView
 * or getContentViewResId. It then calls initView, initData and initDataAfterDrawView in that
 * order. A status-bar placeholder view plus root padding gives either a layout below the bar or an
 * immersive layout from the screen top. Loading, sync and download dialogs are requested through
 * public calls that only post messages to LoadingHandler, which creates and dismisses the dialogs
 * on the activity's looper. Login results from UserSession are routed to overridable account
 * callbacks.
 */
package com.zenritec.recite.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.navigation.DialogWindowListener;

import butterknife.ButterKnife;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ThirdPartySdkManager;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.dialog.LoadingDialog;
import com.zenritec.recite.widget.dialog.ProgressDialog;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.WindowUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.umeng.message.PushAgent;
import com.wellevia.accountsdk.AccountSDK;

import app.recite.model.DataChangeResult;
import app.recite.model.UserInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.torlalin.enviornment.rxbus.RxBus;

import permission2.PermissionHelper;

import app.push.PushManager;
import com.torlalin.enviornment.utils.RomUtils;

public abstract class BaseActivity extends AppCompatActivity implements DialogWindowListener {

    /**
     * Message codes for LoadingHandler. The SHOW_* codes are the ones removeMessages cancels
     * before a new request, so only the latest pending show survives.
     */
    public static final int SHOW_LOADING = 1001; //等待框
    public static final int SHOW_LOADING_CANCELABLE = 1002; //带取消等待框
    public static final int DISMISS_LOADING = 1003; //移除等待框
    public static final int SHOW_DOWNLOAD = 1101; //下载,非取消
    public static final int SHOW_DOWNLOAD_CANCELABLE = 1102; //下载,可取消
    public static final int SET_PROGRESS = 1201; //设置下载进度

    public static final int SHOW_SYNC = 1301; //同步等待框
    public static final int SHOW_SYNC_CANCELABLE = 1302; //带取消同步等待框

    /**
     * At most one loading dialog is held at a time; every show path dismisses it and sets it to
     * null first, so initLoadingDialog always builds a fresh one.
     */
    private LoadingDialog mSysLoadingDialog;

    private ProgressDialog mProgressDialog;
    /**
     * Created in onCreate on the creating thread's looper, so every dialog change runs on that
     * thread even when requested from elsewhere.
     */
    public Handler mHandler;
    public View mRootView;
    private View mStatusBar;
    /**
     * Result of WindowUtils.setLightStatusBar, written by changeIndicatorColor. setLayoutType and
     * addStatusBarView read it to treat pre-M devices that accepted the light flag like M and
     * later.
     */
    private boolean mIsSupportLightMode;
    /**
     * Holds LAYOUT_TOP or LAYOUT_NORMAL as last passed to setLayoutType; addStatusBarView reads it
     * to decide whether a bar colour is needed.
     */
    private int mLayoutType = LAYOUT_NORMAL;

    public static final int LAYOUT_TOP = 1; //沉浸式,contentView从屏幕顶部开始
    public static final int LAYOUT_NORMAL = 2; //状态栏在顶部,contentView在状态栏下方

    private PermissionHelper aiEnglishPermission;


    /**
     * Dialogs reported by DialogWindowListener, in attach order; weak references keep the list
     * from holding dialogs alive.
     */
    private List<WeakReference<DialogFragment>> showingDialogList;

    @Override
    public void onDialogAttachToWindow(DialogFragment dialog) {
        if (showingDialogList == null) {
            showingDialogList = new ArrayList<>();
        }
        showingDialogList.add(new WeakReference<>(dialog));
    }

    @Override
    public void onDialogDetachFromWindow(DialogFragment dialog) {
        if (showingDialogList != null) {
            WeakReference<DialogFragment> reference = CollectionUtils.findFirst(showingDialogList, reference1 -> reference1.get() == dialog);
            if (reference != null) {
                showingDialogList.remove(reference);
            }
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadingType {
        int TYPE_DEFAULT = 0;
        int TYPE_DOWNLOAD = 1;
        int TYPE_SYNC = 2;
    }


    /**
     * Called in onCreate after setLayoutType, so the placeholder already exists and mLayoutType is
     * final. Full-screen windows get no bar. LAYOUT_TOP on M and later returns early because
     * setLayoutType has hidden the bar. The transparent branch is therefore reached only pre-M
     * with light-mode support. Every other case paints colorId.
     */
    private void addStatusBarView(@ColorRes int colorId) {
        if (isFullScreen(this)) {
            return;
        }
        if (mLayoutType == LAYOUT_TOP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        addStatusViewIfNecessary();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || mIsSupportLightMode) {
            if (mLayoutType == LAYOUT_TOP) {
                mStatusBar.setBackgroundColor(Color.TRANSPARENT);
            } else {
                mStatusBar.setBackgroundColor(ContextCompat.getColor(this, colorId));
            }
        } else {
            mStatusBar.setBackgroundColor(ContextCompat.getColor(this, colorId));
        }
    }

    /**
     * Built on first use and reused afterwards; onActivityResult checks the field directly, so it
     * stays null until this getter has been called once.
     */
    public PermissionHelper getAiEnglishPermission() {
        if (aiEnglishPermission == null) {
            aiEnglishPermission = new PermissionHelper(this);
        }
        return aiEnglishPermission;
    }

    /**
     * Adds a status-bar-height View to the content frame once; later calls reuse it, so
     * setLayoutType and addStatusBarView can both call this safely.
     */
    private void addStatusViewIfNecessary() {
        if (mStatusBar == null) {
            ViewGroup decorView = findViewById(android.R.id.content);
            mStatusBar = new View(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils2.getStatusBarHeight(null));
            decorView.addView(mStatusBar, layoutParams);
            mStatusBar.setFitsSystemWindows(false);
        }
    }

    /**
     * When following the system, the night state comes from NightModeUtils. Otherwise the stored
     * display mode is applied to this activity, and value 1 counts as night for the status bar.
     */
    public void changeDisplayMode() {
        //夜间模式
        if (AppSettings.getInstance().isFollowSysDisMode()) {
            NightModeUtils.getInstance().updateNightModeIfChanged(false);
            setStatusBarColor(NightModeUtils.getInstance().isNightModeEnabled());
        } else {
            NightModeUtils.getInstance().applyToActivity(this);
            setStatusBarColor(AppSettings.getInstance().getDisMode() == 1);
        }
    }

    /**
     * The flag passed to setLightStatusBar is the inverse of the argument: true gives false and
     * false gives true. setStatusBarColor passes the night-mode state here, so night mode clears
     * the light status-bar flag.
     */
    public void changeIndicatorColor(boolean isLightMode) {
        if (isLightMode) {
            WindowUtils.transparentStatusBar(getWindow());
            mIsSupportLightMode = WindowUtils.setLightStatusBar(getWindow(),
                    false);
        } else {
            WindowUtils.transparentStatusBar(getWindow());
            mIsSupportLightMode = WindowUtils.setLightStatusBar(getWindow(),
                    true);
        }
    }

    public void showSuccess() {
    }

    public void showError() {
    }

    /**
     * Default hooks for subclasses; this base class never calls them itself.
     */
    public boolean hasDarkMode() {
        return true;
    }

    /**
     * Read once in onCreate and passed to setLayoutType; subclasses override it to choose
     * LAYOUT_TOP.
     */
    public int getLayoutType() {
        return LAYOUT_NORMAL;
    }

    /**
     * 可重写此方法直接提供contentView,返回null时使用 getContentViewResId() 的布局
     */
    @Nullable
    public View createContentView() {
        return null;
    }

    /**
     * Tests the window's FLAG_FULLSCREEN bit with a mask, so other flags set alongside it do not
     * affect the result.
     */
    private boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
                WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public void showToast(String content) {
        ToastHelper.showSafely(content);
    }

    public void showToast(int strResId) {
        ToastHelper.showResource(strResId);
    }


    /**
     * activity 打开动画
     */
    public void activityInAnimation() {
        overridePendingTransition(R.anim.push_right_in, R.anim.anim_keep_state_out);
    }

    @Override
    public void finish() {
        super.finish();
        activityOutAnimation();
    }

    /**
     * activity 关闭动画
     */
    public void activityOutAnimation() {
        overridePendingTransition(R.anim.anim_keep_state_in, R.anim.push_right_out);
    }

    /**
     * 解决 activity 切换后，InputMethodManager 内存泄漏的问题
     * 置空 InputMethodManager 中引用当前Activity的View
     */
    private static void fixInputMethod(Activity pContext) {
        if (pContext == null) {
            return;
        }
        InputMethodManager imm = null;
        try {
            imm = (InputMethodManager) pContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (Throwable e) {
            LogUtil.error(e.getMessage());
        }
        if (imm == null) {
            return;
        }
        for (Field field : imm.getClass().getDeclaredFields()) {
            try {
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object view = field.get(imm);
                if (view != null && view instanceof View) {
                    View finalView = (View) view;
                    if (finalView.getContext() == pContext || pContext.getWindow().getDecorView() == finalView) {
                        field.set(imm, null);
                    }
                }
            } catch (Throwable e) {
                LogUtil.error(e.getMessage());
            }
        }
    }

    /**
     * 应用夜间模式配置
     */
    public void applyContextTheme() {
        // Applies the night-mode configuration to the application instance rather than to this
        // activity.
        NightModeUtils.applyConfigNightMode(LearnApp.getInstance());
    }


    /**
     * 状态栏在顶部,contentView在状态栏下方
     */
    public void setLayoutTypeNormal() {
        setLayoutType(LAYOUT_NORMAL);
    }

    /**
     * 沉浸式布局,contentView从屏幕顶部开始
     */
    public void setLayoutTypeTop() {
        setLayoutType(LAYOUT_TOP);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets keep free rotation, and phones whose ROM is ColorOS on Android 8.0 (API 26) are
        // also left unlocked; every other phone is fixed to portrait.
        if (!ScreenUtils.isPad(this)) {
            boolean isOppoPhone8_0 = RomUtils.isColorOs() && Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
            if (!isOppoPhone8_0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        setCustomTheme();
        activityInAnimation();
        mHandler = new LoadingHandler(this, Objects.requireNonNull(Looper.myLooper()));

        // A view returned by createContentView wins. Otherwise the layout id is inflated unless
        // getContentViewResId returns -1.
        View rootView = createContentView();
        if (rootView != null) {
            mRootView = rootView;
        } else if (getContentViewResId() != -1) {
            mRootView = LayoutInflater.from(this).inflate(getContentViewResId(), null);
        }

        setContentView(mRootView);

        if (AppSettings.getInstance().isPrivacyAgreed(3)) {
            ThirdPartySdkManager.getInstance(LearnApp.getInstance()).initAccountSdk(this);

        }
        // By this point setCustomTheme has already set mIsSupportLightMode, which setLayoutType
        // reads.
        setLayoutType(getLayoutType());
        setStatusBarColor(NightModeUtils.getInstance().isNightModeEnabled());
        addStatusBarView(getStatusBarColorId());

        ButterKnife.bind(this);
        initView(savedInstanceState);

        RxBus.getDefault().register(this);

        // The observer is bound to this activity's lifecycle. Null results are ignored, and each
        // DataChangeResult subtype maps to one overridable callback.
        UserSession.getInstance().getLoginResult().observe(this, result -> {
            LogUtil.debug("loginResult: " + result);
            if (result == null) return;
            if (result instanceof DataChangeResult.Success) {
                DataChangeResult.Success dataSource = (DataChangeResult.Success) result;
                onAccountSuccess(dataSource.getData());
            } else if (result instanceof DataChangeResult.Change) {
                DataChangeResult.Change data = (DataChangeResult.Change) result;
                onAccountChanged(data.getOldData(), data.getNewData());
            } else if (result instanceof DataChangeResult.Error) {
                DataChangeResult.Error data = (DataChangeResult.Error) result;
                onAccountFailed(data.getErrCode(), data.getErrMsg());
            } else if (result instanceof DataChangeResult.Logout) {
                onAccountLogout();
            }
        });

        loadData();

        // Reports app start to the push agent only after PushManager has flagged registration.
        if (PushManager.registered) {
            PushAgent.getInstance(this).onAppStart();
        }
    }

    /**
     * 获取contentview的资源id
     *
     * @return 返回contenview的资源id
     */
    public abstract int getContentViewResId();

    public abstract void initView(final Bundle savedInstanceState);

    /**
     * Checked ParseException from here is caught and logged by loadData, so a parse failure does
     * not stop onCreate.
     */
    public abstract void initData() throws ParseException;

    public void initDataAfterDrawView() {
    }

    /**
     * View.post holds the work until the root view is attached to a window. The inner
     * mHandler.post then queues it behind messages already on the looper, so initDataAfterDrawView
     * runs after the first layout work is queued.
     */
    private void loadData() {
        //加载数据
        try {
            initData();
        } catch (ParseException e) {
            LogUtil.error(e.getMessage());
        }

        mRootView.post(() -> mHandler.post(this::initDataAfterDrawView));
    }

    /**
     * Expects mRootView to be set, because padding is written to it. LAYOUT_TOP hides the bar on M
     * and later, or when light mode is supported, and zeroes the top padding. LAYOUT_NORMAL shows
     * the bar and pads the root by the status-bar height so content starts below it.
     */
    public void setLayoutType(int type) {
        mLayoutType = type;
        addStatusViewIfNecessary();
        if (mStatusBar != null) {
            if (type == LAYOUT_TOP) {
                //支持6.0以上的沉浸式,直接隐藏statusBar
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || mIsSupportLightMode) {
                    mStatusBar.setVisibility(View.GONE);
                }
                mRootView.setPadding(mRootView.getPaddingLeft(), 0, mRootView.getPaddingRight(), mRootView.getPaddingBottom());
            } else {
                if (type == LAYOUT_NORMAL) {
                    mStatusBar.setVisibility(View.VISIBLE);
                    mRootView.setPadding(mRootView.getPaddingLeft(), ScreenUtils2.getStatusBarHeight(null),
                            mRootView.getPaddingRight(), mRootView.getPaddingBottom());
                }
            }
        }
    }

    //如果需要白色状态栏图标颜色重写这个方法
    public void setStatusBarColor(boolean nightModeEnabled) {
        changeIndicatorColor(nightModeEnabled);
    }

    /**
     * Follow-system mode uses the theme-dependent background colour; display mode 0 uses the light
     * background and any other value the dark one.
     */
    public @ColorRes
    int getStatusBarColorId() {
        int color;
        if (AppSettings.getInstance().isFollowSysDisMode()) {
            color = R.color.color_background;
        } else if (AppSettings.getInstance().getDisMode() == 0) {
            color = R.color.color_background_light;
        } else {
            color = R.color.color_background_dark;
        }
        return color;
    }

    /**
     * 设置自定义主题
     */
    public void setCustomTheme() {
        changeDisplayMode();
        applyContextTheme();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Clears the field after dismissing so the next show builds a new dialog.
     */
    private void dismissLoading() {
        if (mSysLoadingDialog != null) {
            mSysLoadingDialog.dismissSelf();
            mSysLoadingDialog = null;
        }
    }

    public void showLoadingDialog(boolean forbiddenBackAndDismiss, boolean isCancelable, int showType, String hint) {
        showLoadingDialog(forbiddenBackAndDismiss, isCancelable, showType, hint, true);
    }

    /**
     * Delegates with a null hint, so the message object becomes the title string alone.
     */
    public void showLoadingDialog(boolean forbiddenBackAndDismiss, boolean isCancelable, int showType, String hint, boolean needDelay) {
        showLoadingDialog(forbiddenBackAndDismiss, isCancelable, showType, hint, null, needDelay);
    }

    public void showLoadingDialog(boolean forbiddenBackAndDismiss, boolean isCancelable, int showType,
                                  String title, String hint, boolean needDelay) {
        // Pending show and progress messages are cancelled first, so a hide requested within the
        // delay means the dialog never appears.
        removeMessages();
        Message msg = mHandler.obtainMessage();
        // Unknown showType values fall back to the default loading codes. For example
        // showLoadingDialog("Saving") arrives here as cancelable false with type 0, giving
        // SHOW_LOADING, obj "Saving", arg1 0 and a 500 ms delay.
        switch (showType) {
            case LoadingType.TYPE_DOWNLOAD:
                if (isCancelable) {
                    msg.what = SHOW_DOWNLOAD_CANCELABLE;
                } else {
                    msg.what = SHOW_DOWNLOAD;
                }
                break;
            case LoadingType.TYPE_SYNC:
                if (isCancelable) {
                    msg.what = SHOW_SYNC_CANCELABLE;
                } else {
                    msg.what = SHOW_SYNC;
                }
                break;
            case LoadingType.TYPE_DEFAULT:
            default:
                if (isCancelable) {
                    msg.what = SHOW_LOADING_CANCELABLE;
                } else {
                    msg.what = SHOW_LOADING;
                }
        }

        // A non-empty hint packs title and hint into a Pair; LoadingHandler only reads the Pair
        // for SHOW_LOADING.
        if (hint == null || hint.isEmpty()) {
            msg.obj = title;
        } else {
            Pair<String, String> pair = new Pair<>(title, hint);
            msg.obj = pair;
        }

        msg.arg1 = forbiddenBackAndDismiss ? 1 : 0;
        // The 500 ms default delay lets short operations finish and hide before any dialog shows.
        mHandler.sendMessageDelayed(msg, needDelay ? 500 : 0);
    }

    /**
     * Sent at once with no delay; it is dropped silently if no progress dialog exists when
     * handled, and removeMessages also cancels it.
     */
    public void setDialogProgress(int progress) {
        Message msg = Message.obtain();
        msg.what = SET_PROGRESS;
        msg.arg1 = progress;
        mHandler.sendMessage(msg);
    }

    public void showLoadingDialog(int showType) {
        showLoadingDialog(false, showType);
    }

    public void showLoadingDialog() {
        showLoadingDialog(false, 0);
    }

    public void showLoadingDialog(String title) {
        showLoadingDialog(false, 0, title);

    }

    public void showLoadingDialog(String title, String hint) {
        showLoadingDialog(false, 0, title, hint);
    }

    public void showLoadingDialog(boolean isCancelable, int displayType) {
        // An empty title makes LoadingHandler fall back to its default title.
        showLoadingDialog(isCancelable, displayType, "");
    }

    public void showLoadingDialog(boolean isCancelable, int displayType, String title) {
        showLoadingDialog(false, isCancelable, displayType, title);
    }

    public void showLoadingDialog(boolean isCancelable, int displayType, String title, String hint) {
        showLoadingDialog(false, isCancelable, displayType, title, hint, true);
    }

    /**
     * Queued with no delay after cancelling pending shows. DISMISS_LOADING is not among the
     * removed codes, so repeated hides all run.
     */
    public void hiddenLoadingDialog() {
        removeMessages();
        mHandler.sendEmptyMessage(DISMISS_LOADING);
    }

    /**
     * Static class with a weak reference so queued messages do not keep a destroyed activity
     * alive; messages arriving after it is collected are dropped.
     */
    private static class LoadingHandler extends Handler {

        WeakReference<BaseActivity> weakReference;

        public LoadingHandler(BaseActivity activity, @NonNull Looper looper) {
            super(looper);
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            BaseActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Closes both the loading dialog and the download dialog, whichever is showing.
                case DISMISS_LOADING: {
                    activity.dismissLoading();
                    activity.dismissDownload();
                    break;
                }
                // Only this code honours the title, hint and arg1 lock flag. A Pair gives a
                // non-cancelable title-and-hint dialog, a non-empty string gives a titled one, and
                // anything else gives the default title.
                case SHOW_LOADING: {
                    if (msg.obj instanceof Pair) {
                        String title = ((Pair<?, ?>) msg.obj).first.toString();
                        String hint = ((Pair<?, ?>) msg.obj).second.toString();
                        activity.showLoading(title, hint, msg.arg1 == 1);
                    } else if (msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)) {
                        activity.showLoading(false, (String) msg.obj, msg.arg1 == 1);
                    } else {
                        activity.showLoading(false);
                    }
                    break;
                }
                // Cancelable variants ignore the message's title and arg1 and show the default
                // title with cancelling allowed.
                case SHOW_LOADING_CANCELABLE: {
                    activity.showLoading(true);
                    break;
                }
                // Download dialogs are always created with type 1; the message carries no type.
                case SHOW_DOWNLOAD: {
                    activity.showDownload(1, false);
                    break;
                }
                case SHOW_DOWNLOAD_CANCELABLE: {
                    activity.showDownload(1, true);
                    break;
                }
                case SET_PROGRESS: {
                    if (activity.mProgressDialog != null) {
                        activity.mProgressDialog.updateProgress(msg.arg1);
                    }
                    break;
                }
                // Sync codes reuse the plain loading dialog and differ only in whether it can be
                // cancelled.
                case SHOW_SYNC_CANCELABLE: {
                    activity.showLoading(true);
                    break;
                }
                case SHOW_SYNC: {
                    activity.showLoading(false);
                    break;
                }

            }
        }
    }

    public LoadingDialog getShowLoadingDialog() {
        return mSysLoadingDialog;
    }

    /**
     * Clears every pending code except DISMISS_LOADING.
     */
    private void removeMessages() {
        mHandler.removeMessages(SHOW_LOADING);
        mHandler.removeMessages(SHOW_LOADING_CANCELABLE);
        mHandler.removeMessages(SHOW_DOWNLOAD);
        mHandler.removeMessages(SHOW_DOWNLOAD_CANCELABLE);
        mHandler.removeMessages(SHOW_SYNC);
        mHandler.removeMessages(SHOW_SYNC_CANCELABLE);
        mHandler.removeMessages(SET_PROGRESS);
    }


    /**
     * Creates only when no dialog is held; show paths call dismissLoading first, so the title here
     * takes effect.
     */
    private void initLoadingDialog(String title) {
        if (mSysLoadingDialog == null) {
            mSysLoadingDialog = LoadingDialog.newInstance(title);
        }
    }

    private void initLoadingDialog(String title, String hint) {
        if (mSysLoadingDialog == null) {
            mSysLoadingDialog = LoadingDialog.newInstance(title, hint);
        }
    }

    /**
     * The title-and-hint dialog is always non-cancelable regardless of the caller's isCancelable,
     * which only affects the message code.
     */
    private void showLoading(String title, String hint, boolean forbiddenBackAndDismiss) {
        dismissDownload();
        dismissLoading();
        initLoadingDialog(title, hint);
        mSysLoadingDialog.setForbidBackAndDismiss(forbiddenBackAndDismiss);
        mSysLoadingDialog.setCanCancel(false);
        mSysLoadingDialog.show(getSupportFragmentManager());
    }

    private void showLoading(boolean isCancelable) {
        // Default title used whenever the message carries no usable title.
        showLoading(isCancelable, "正在加载...", false);
    }

    private void showLoading(boolean isCancelable, String title, boolean forbiddenBackAndDismiss) {
        dismissDownload();
        dismissLoading();
        initLoadingDialog(title);
        mSysLoadingDialog.setForbidBackAndDismiss(forbiddenBackAndDismiss);
        mSysLoadingDialog.setCanCancel(isCancelable);
        mSysLoadingDialog.show(getSupportFragmentManager());
    }

    private void dismissDownload() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissSelf();
            mProgressDialog = null;
        }
    }

    /**
     * Any loading or download dialog already showing is dismissed first, so only one dialog is up
     * at a time.
     */
    private void showDownload(int download_type, boolean isCancelable) {
        dismissDownload();
        dismissLoading();
        initDownloadDialog(download_type);
        mProgressDialog.setCanCancel(isCancelable);
        mProgressDialog.show(getSupportFragmentManager());
    }

    private void initDownloadDialog(int download_type) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.newTypeInstance(download_type);
        }
    }


    /**
     * 账户登录状态回调
     *
     * @param userInfo data
     */
    public void onAccountSuccess(UserInfo userInfo) {

    }

    /**
     * 账户注销状态回调
     */
    public void onAccountLogout() {

    }

    /**
     * 账户更换状态回调
     *
     * @param oldInfo oldInfo
     * @param newInfo newInfo
     */
    public void onAccountChanged(UserInfo oldInfo, UserInfo newInfo) {

    }

    /**
     * 账户失败状态回调
     *
     * @param code code
     * @param msg  msg
     */
    public void onAccountFailed(int code, String msg) {
        // Default handling only logs the code and message; subclasses override to react.
        LogUtil.debug("errorCode = " + code + "\n" + msg);
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy: input-method references are cleared, the bus is
        // unregistered and every queued message is dropped. Dropping the queue stops delayed shows
        // from creating dialogs on a dying activity.
        fixInputMethod(this);
        RxBus.getDefault().unregister(this);
        //结束eventbus

        mHandler.removeCallbacksAndMessages(null);
        mSysLoadingDialog = null;

        super.onDestroy();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The account SDK sees every result. For request code 12315, when the permission helper
        // exists and its listener is a rationale listener, onShowRationale replaces the default
        // handling.
        AccountSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12315 && aiEnglishPermission != null &&
                aiEnglishPermission.getListener() instanceof PermissionHelper.PermissionRationaleListener) {
            ((PermissionHelper.PermissionRationaleListener) aiEnglishPermission.getListener()).onShowRationale();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The first visible BaseFragment whose onBackPressed returns true consumes the press;
        // otherwise the activity's own back handling runs.
        boolean consume = false;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                if (((BaseFragment) fragment).isVisible && ((BaseFragment) fragment).onBackPressed()) {
                    consume = true;
                    break;
                }
            }
        }
        if (!consume) {
            onActivityBackPressed();
        }
    }

    /**
     * Exceptions from the platform back handling are caught and logged rather than propagated.
     */
    public void onActivityBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
        }
    }

    public boolean isDialogShowing() {
        // Only the earliest attached dialog still in the list is checked; a cleared reference or a
        // null Dialog counts as not showing.
        if (showingDialogList != null && !showingDialogList.isEmpty() && showingDialogList.get(0).get() != null
                && showingDialogList.get(0).get().getDialog() != null) {
            Dialog dialog = showingDialogList.get(0).get().getDialog();
            return Objects.requireNonNull(dialog).isShowing();
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies theme and status-bar icon colour after configuration changes such as a system
        // night-mode switch.
        setCustomTheme();
    }
}
