/*
 * Records one network call (API interface, method name, parameter maps and return type) so it can
 * be cached and called again later. The two Class fields are transient and are left out when the
 * bean is serialized, so only their name strings survive.
 */
package com.zenritec.recite.net.bean;

import java.util.Map;

/**
 * 用于缓存网络请求的类
 */
public class RequestCacheBean {

    public transient Class apiInterface;

    public String methodName;

    public Map<String, Object>[] param;

    public transient Class returnClass;

    public String returnClassName;

    public String apiInterfaceName;

    public RequestCacheBean(Class apiInterface, String methodName, Map<String, Object>[] param, Class returnClass) {
        this.apiInterface = apiInterface;
        this.methodName = methodName;
        this.param = param;
        this.returnClass = returnClass;
        // Both classes must be non-null, because their names are read here.
        this.returnClassName = returnClass.getName();
        this.apiInterfaceName = apiInterface.getName();
    }

    /**
     * 缓存后再次读取需要通过类全名反射获取 returnClass 与 apiInterface 否则缓存读取后由于为空不能正常使用
     */
    public void setApiInterfaceAndReturnClassWithName(RequestCacheBean cacheBean) {
        // Works on the argument, not on this. returnClass is resolved first; if that name is not
        // found, apiInterface is never tried and stays null.
        try {
            cacheBean.returnClass = Class.forName(cacheBean.returnClassName);
            cacheBean.apiInterface = Class.forName(cacheBean.apiInterfaceName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

}
