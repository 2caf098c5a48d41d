/*
 * String HTTP request built from a URL plus two optional parameter maps, copied entry by entry
 * through the base class's addExtParams and addSignParams; null or empty maps add nothing.
 */
package com.zenritec.library.accountsdk.modular.fetch;

import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.net.StringHttpTask;

import java.util.Map;

public class FetchApiTask extends StringHttpTask {
    public FetchApiTask(String requestUrl, Map<String, String> signParamsMap, Map<String, String> extParamsMap, INativeCallback callback) {
        super(requestUrl, true, callback);
        if(extParamsMap != null && !extParamsMap.isEmpty()) {
            for(Map.Entry<String, String> entry : extParamsMap.entrySet()) {
                this.addExtParams(entry.getKey(), entry.getValue());
            }
        }
        // Ext entries are added before sign entries, each in its map's iteration order.
        if(signParamsMap != null && !signParamsMap.isEmpty()) {
            for(Map.Entry<String, String> entry : signParamsMap.entrySet()) {
                this.addSignParams(entry.getKey(), entry.getValue());
            }
        }
    }
}
