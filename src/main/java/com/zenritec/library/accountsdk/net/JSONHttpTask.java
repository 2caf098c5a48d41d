package com.zenritec.library.accountsdk.net;

import com.google.gson.Gson;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * A task whose response body is JSON: it is parsed into the subclass's type argument T, kept as the
 * model (getModel), and the callback's onSuccess receives the task.
 */
public abstract class JSONHttpTask<T> extends HttpTask {
    private static final Gson GSON = new Gson();
    private T mModel;

    public JSONHttpTask(String baseUrl, INativeCallback iNativeCallback) {
        super(baseUrl, iNativeCallback);
    }

    public JSONHttpTask(String baseUrl, boolean isAppCall, INativeCallback iNativeCallback) {
        super(baseUrl, isAppCall, iNativeCallback);
    }

    public T getModel() {
        return mModel;
    }

    @Override
    public void processResponse(Response response) {
        String url = getRequest() != null ? getRequest().url().toString() : mBuilder.mBaseUrl;
        try {
            String body = response.body() != null ? response.body().string() : "";
            mModel = GSON.fromJson(body, modelType());
        } catch (Exception e) {
            onException(url, e);
            return;
        }
        onSuccess();
    }

    /**
     * The type argument given to JSONHttpTask by the first subclass that names a class for it.
     */
    private Type modelType() {
        Class<?> type = getClass();
        while (type != null && type != JSONHttpTask.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class || argument instanceof ParameterizedType) {
                    return argument;
                }
            }
            type = type.getSuperclass();
        }
        return Object.class;
    }
}
