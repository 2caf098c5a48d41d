/*
 * Builds the parameter map for an upgrade check: a request with fixed action and type and a data
 * map holding os 1, a user id and the current version code.
 */
package com.zenritec.recite.upgrade.bean;

import b.j.a.x.x;
import b.t.a.e.g_2;
import com.torlalin.enviornment.utils.ClickUtils;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.net.bean.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class UpgradeRequest extends BaseRequest {

    // The arguments are ignored; the request always uses action 2000 and type 1.
    public UpgradeRequest(int action, int type) {
        super(2000, 1);
    }

    /**
     * Fills a map with os, uid and current_version, stores the value g_2.e returns for it in req,
     * and returns what BaseRequest.build() produces.
     */
    public static Map<String, Object> newInstance() {
        UpgradeRequest request = new UpgradeRequest(2000, 1);

        //加载请的加传参
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("os", 1);
        dataMap.put("uid", x.c_2.a.e());
        dataMap.put("current_version", ClickUtils.getVersionCode(LearnApp.instance));

        // req is assigned before build() runs, so build sees the filled value.
        request.req = g_2.e(dataMap);
        return request.build();
    }
}
