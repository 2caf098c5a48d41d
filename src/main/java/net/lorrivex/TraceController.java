/*
 * Declares the control surface for network tracing: opening and closing it, reading the diagnosis
 * config, tagging, recording trace strings, and exposing traces as RxJava observables of API
 * responses.
 */
package net.lorrivex;

import io.reactivex.Observable;

import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.recite.model.TraceIdResponse;

/**
 * net/lorrivex 控制接口
 */
public interface TraceController {
    /**
     * 是否开启
     * @return 是否开启
     */
    boolean isOpen();

    /**
     * 开始net/trace
     */
    void start();

    /**
     * 结束net/trace
     */
    void stop();

    /**
     * 获取net/trace开关
     * @return diagnosis config
     */
    TraceIdResponse getDiagnosisConfig();

    void setTag(String tag);

    boolean isActive();

    /**
     * Takes one trace as a plain string.
     */
    void recordTrace(String trace);

    Observable<ApiResponse<BaseModel>> getTraces();

    Observable<ApiResponse<BaseModel>> getTraceStream();
}
