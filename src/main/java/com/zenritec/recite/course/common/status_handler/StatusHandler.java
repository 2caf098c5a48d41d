/*
 * Contract for a component that switches between content, loading, empty and error views and
 * accepts StatusListener registrations. getStatus may return only the four int constants; Android
 * lint checks this through the status IntDef annotation, which is dropped after compilation. The
 * three state views can be swapped through their setters.
 */
package com.zenritec.recite.course.common.status_handler;

import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.status.StatusListener;

public interface StatusHandler {
    /**
     * 默认
     */
    int STATUS_NORMAL = 0;
    /**
     * 加载中
     */
    int STATUS_LOADING = 1;

    /**
     * 错误
     */
    int STATUS_ERROR = 2;
    /**
     * 空
     */
    int STATUS_EMPTY = 3;


    /**
     * 获取状态
     */
    @status
    int getStatus();

    /**
     * 获取正在加载的界面
     */
    View getLoadingView();

    /**
     * 设置正在加载的界面
     */
    void setLoadingView(View view);

    /**
     * 获取空数据的界面
     */
    View getEmptyView();

    /**
     * 设置空数据的界面
     */
    void setEmptyView(View view);

    /**
     * 请求出错的界面
     */
    View getErrorView();

    /**
     * 设置请求出错的界面
     */
    void setErrorView(View view);

    /**
     * 添加状态变化监听
     */
    void addStatusListener(StatusListener listener);

    /**
     * Removes a listener registered through addStatusListener.
     */
    void removeStatusListener(StatusListener listener);

    /**
     * Drops every registered listener at once.
     */
    void clearStatusListeners();

    /**
     * 显示内容
     */
    void showContent();

    /**
     * 显示正在加载的界面
     */
    void showLoading();

    /**
     * 显示空数据界面
     */
    void showEmpty(String emptyStr);

    /**
     * 显示错误界面
     */
    void showError(CharSequence errorStr);


    /**
     * 四种状态
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATUS_NORMAL, STATUS_LOADING, STATUS_ERROR, STATUS_EMPTY})
    @interface status {

    }
}
