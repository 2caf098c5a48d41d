/*
 * Static helpers that build request maps. formReportPicShow serializes pic_id and the current uid
 * to one JSON string stored under "req". formReportPic returns an unwrapped map with fragment_cnt
 * fixed at 1.
 */
package com.zenritec.recite.net.bean;

import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.ParamsMaps;

import java.util.HashMap;
import java.util.Map;

public class JigsawRequest {

    public static Map<String, Object> formReportPicShow(int mPicID) {
        Map<String, Object> map = new HashMap<>();
        map.put("pic_id", mPicID);
        map.put("uid", UserSession.getInstance().getUid());
        return ParamsMaps.of("req", GsonUtils.toJsonSafe(map));
    }

    public static Map<String, Object> formReportPic() {
        Map<String, Object> map = new HashMap<>();
        map.put("fragment_cnt", 1);
        return map;
    }
}
