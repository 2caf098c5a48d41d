/*
 * Wraps a target class, method name, type string and API version in a ProxyInvocation and returns
 * the proxy that ProxyFactory builds from it.
 */
package com.zenritec.recite.bookdetail;

import proxy.ProxyFactory;
import proxy.ProxyInvocation;

import kotlin.reflect.p_2;

public final class ProxyRequestFactory {
    public static p_2 createProxyRequest(Class<?> targetClass, String methodName, String type, int apiVersion) {
        return ProxyFactory.createProxy(new ProxyInvocation(targetClass, methodName, type, apiVersion));
    }
}
