/*
 * Dispatcher that opens the learning plan screen through PlanActivity.start, using only the
 * context it is given.
 */
package com.zenritec.recite.applink.model;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.applink.base.ProtocolBaseDispatcher;
import com.zenritec.recite.ui.learn.plan.PlanActivity;

/**
 * 打开学习计划
 */
public class LearnPlanDispatcher extends ProtocolBaseDispatcher {
    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {
        PlanActivity.start(context);
    }
}
