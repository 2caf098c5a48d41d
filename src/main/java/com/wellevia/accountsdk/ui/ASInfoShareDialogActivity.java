/*
 * Shows a dialog-style screen asking the user to agree to information sharing, and hands the
 * answer to one static callback. A caller registers the callback with setResultCallback before the
 * screen opens. initData then reads the login way from the intent and reports the popup. Agree
 * reports the click, delivers true, saves a shown flag and closes. Cancel, a background tap or
 * back all deliver false.
 */
package com.wellevia.accountsdk.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.wellevia.accountsdk.utils.SharedPrefsHelper;
import com.wellevia.accountsdk.utils.LoginTracker;

/**
 * 信息共享弹窗
 */
public class ASInfoShareDialogActivity extends BaseDialogActivity {

    public interface ResultCallback {
        void onResult(boolean agreed);
    }

    /**
     * Static, so a caller can set it before this activity exists; it is kept until one result is
     * delivered.
     */
    private static ResultCallback pendingCallback;
    private static String loginWay;
    /**
     * Name of the intent extra that initData reads the login way from.
     */
    private static String loginWayKey = "login_way";
    private TextView cancelView;
    private TextView agreeView;

    private ViewGroup rootLayout;

    /**
     * 标记弹窗已展示
     */
    public static void markShown(ASInfoShareDialogActivity activity) {
        activity.saveShowedFlag();
    }

    public static void notifyResult(final boolean agreed) {
        notifyListener(agreed);
    }

    public static void setResultCallback(ResultCallback callback) {
        pendingCallback = callback;
    }

    @Override
    public void initViews() {
         cancelView = findViewById(R.id.tv_cancel);
        agreeView = findViewById(R.id.tv_agree);
        rootLayout = findViewById(R.id.rlt_bg);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login way is read before notifyResult runs, because notifyResult clears it
                // whenever a callback is present.
                LoginTracker.reportSharingAgreeClick(getLoginWay());
                notifyResult(true);
                markShown(ASInfoShareDialogActivity.this);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations drops the closing transition, as initData does for the
        // opening one.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reported before notifyListener, while the login way has not yet been cleared.
        LoginTracker.reportSharingDisagreeClick(loginWay);
        notifyListener(false);
    }

    @Override
    public boolean initData(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        loginWay = getIntent().getStringExtra(loginWayKey);
        LoginTracker.reportSharingPopupShow(loginWay);
        return true;
    }

    @Override
    public void onSetupComplete() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_info_share;
    }


    private static void notifyListener(final boolean agreed) {
        // The callback runs, then is cleared so one registration gets one result. With no callback
        // set, nothing is cleared, including loginWay.
        ResultCallback callback = pendingCallback;
        if (callback != null) {
            callback.onResult(agreed);
            pendingCallback = null;
            loginWay = "";
        }
    }

    public static String getLoginWay() {
        return loginWay;
    }

    /**
     * 保存是否已弹出的标记
     */
    private void saveShowedFlag() {
        // Only the agree path reaches this, through markShown.
        SharedPrefsHelper.getInstance().putBoolean(this, "sp_phone_share_dialog_showed", true);
    }
}
