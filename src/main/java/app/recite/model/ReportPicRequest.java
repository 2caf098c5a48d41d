/*
 * Static helpers that build parameter maps for picture reporting.
 */
package app.recite.model;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportPicRequest {

    /**
     * Returns a plain map with fragment_cnt fixed at 1, not wrapped in a req body.
     */
    public static Map<String, Object> formReportPic() {
        Map<String, Object> map = new HashMap<>();
        map.put("fragment_cnt", 1);

        return map;
    }

    /**
     * Puts the image id and the session uid into a map, serializes it to JSON and returns it as
     * the single req parameter.
     */
    public static Map<String, Object> formReportPicShow(int imgId) {
        Map<String, Object> map = new HashMap<>();
        map.put("", imgId);
        map.put("uid", UserSession.getInstance().getUuid());
        return ParamsMaps.of("req", GsonUtils.toJsonSafe(map));
    }
}
