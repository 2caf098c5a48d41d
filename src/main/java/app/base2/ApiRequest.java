/*
 * Base request that subclasses turn into a single "req" entry holding JSON. getReqMap serializes
 * the object itself with Gson. getRequestMap first flattens the object through
 * RequestParamBuilder.toMap and then serializes that map.
 */
package app.base2;

import com.torlalin.enviornment.utils.GsonUtils;
import app.params.RequestParamBuilder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 基础请求类。
 */
public class ApiRequest implements Serializable {
    /**
     * 获取API请求参数. 用于接口请求的key为"req".
     */
    public Map<String, Object> getReqMap() {
        // A new map is built on each call, so a caller can add entries to it without touching
        // other requests.
        HashMap<String, Object> request = new HashMap<String, Object>();
        String reqJson = GsonUtils.toJsonSafe(this);
        request.put("req", reqJson);
        return request;
    }

    /**
     * 获取API请求参数. 用于接口请求的key为"req".
     */
    public Map<String, Object> getRequestMap() {
        HashMap<String, Object> request = new HashMap<String, Object>();
        String reqJson = GsonUtils.toJsonSafe(build());
        request.put("req", reqJson);
        return request;
    }

    /**
     * 构建参数表
     */
    private Map<String, Object> build() {
        return RequestParamBuilder.toMap(this);
    }
}
