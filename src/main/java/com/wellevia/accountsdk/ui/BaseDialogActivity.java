package com.wellevia.accountsdk.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Base of the SDK's dialog-style pages: initData decides whether the page opens (false closes
 * it at once), then the layout is set, the views are set up, and onSetupComplete follows.
 */
public abstract class BaseDialogActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!initData(savedInstanceState)) {
            finish();
            return;
        }
        setContentView(getLayoutId());
        initViews();
        onSetupComplete();
    }

    public abstract boolean initData(@Nullable Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void onSetupComplete();
}
