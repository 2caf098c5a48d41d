/*
 * Builds the map that reports plan completion: uid, status and completion time become the JSON
 * body of a BaseRequest2 with command 1800 and sub-command 2, and build() flattens it.
 */
package app.recite.model;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报完成状态
 */
public class PlanStateRequest extends BaseRequest2 {

    private PlanStateRequest(int cmd, int subCmd) {
        super(cmd, subCmd);
    }

    public static Map<String, Object> formPlanState(boolean isFinish) {
        PlanStateRequest planStateRequest = new PlanStateRequest(1800, 2);
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserSession.getInstance().getUuid());
        // Finished maps to 3, otherwise 2; formPlanState(false) sends status 2.
        int status = isFinish ? 3 : 2;
        map.put("status", status);
        long current = TimeUtils.getNowMillis();
        // Sent as a string of milliseconds, while status stays an int.
        map.put("complete_timestamp", String.valueOf(current));
        planStateRequest.setJsonReq(map);
        return planStateRequest.build();
    }
}
