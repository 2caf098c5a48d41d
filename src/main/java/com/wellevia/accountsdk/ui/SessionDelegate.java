package com.wellevia.accountsdk.ui;

import android.os.Bundle;

/**
 * The steps ASBaseActivity runs while its page is created: whether to go on, the layout, then the
 * views and the data.
 */
public interface SessionDelegate {

    boolean shouldContinueCreate(Bundle savedInstanceState);

    int getLayoutId();

    void initViews();

    void initData();
}
