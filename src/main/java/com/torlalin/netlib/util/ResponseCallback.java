/*
 * Callback for request outcomes: onSuccess gets the result, and onFail gets an error code with an
 * optional message and throwable.
 */
package com.torlalin.netlib.util;

import androidx.annotation.Nullable;

public interface ResponseCallback<T> {

  //使用自定义的状态码。
   int SUCCESS = 0;
  //错误
  public static final int ERROR = -1;
/**
 * Fields of an interface are implicitly public, static and final, so every code here is a shared
 * constant, whether or not it is written with those modifiers.
 */
public static final int USER_WRITTEN_OFF = 100;
//token 错误
public static final int TOKEN_ERROR = 10;
public static final int WM_TOKEN_TIME_OUT = 96;
public static final int ILLEGAL = 8;
//身份信息错误
public static final int ILLEGAL_INFO = 9;

public static final int PLAN_REGET_CODE = 210;
public static final int VERSION_LOW = 387; //版本太低
public static final int ILLEGAL_CAREER = 84; //当前职业不支持

public static final int NONUNIQUE = 7;//不唯一
public static final int ADD_RESOURCE_LIMIT = 220;//添加数据达到上限，不能添加
    public static final int NET_ERROR = -999;//网路错误


    //失败
    void onFail(int errorCode, @Nullable String errorMsg, @Nullable Throwable errorThrowable);

    //成功
    void onSuccess(T result);
}
