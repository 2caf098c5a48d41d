/*
 * Implementations turn themselves into a request-parameter map through build.
 */
package com.torlalin.netlib.bean;

import java.util.Map;

/**
 * 可以转成请求参数表的请求
 */
public interface IBaseRequest {

    Map<String, Object> build();
}
