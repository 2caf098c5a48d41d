/*
 * Builds a request that reports one learning-duration entry for the current session user. create()
 * fills a single TaskDurationInfo with the current time, the given duration and the given status.
 * It then puts that entry and the uid into a parameter map and passes the map to setJsonReq on a
 * request whose command pair comes from the no-argument constructor.
 */
package app.recite.model;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class DailyTaskReportRequest extends BaseRequest2 {

    private DailyTaskReportRequest(int cmd, int subCmd) {
        super(cmd, subCmd);
    }

    public DailyTaskReportRequest() {
        this(1800, 3);
    }


    /**
     * Example: create(1, 60000) yields one entry with word_status 1, duration "60000" and
     * report_timestamp set to the current millis as a string; the list always has exactly one
     * element.
     */
    public static DailyTaskReportRequest create(int nLearnStatus, long timeMillis) {

        List<TaskDurationInfo> durationList = new LinkedList<>();
        TaskDurationInfo info = new TaskDurationInfo();
        info.report_timestamp = String.valueOf(TimeUtils.getNowMillis());
        info.duration = String.valueOf(timeMillis);
        info.word_status = nLearnStatus;
        durationList.add(info);

        DailyTaskReportRequest request = new DailyTaskReportRequest();

        Map<String, Object> params = new HashMap<>();

        String uid = UserSession.getInstance().getUuid();
        params.put("uid", uid);
        params.put("daily_task_duration_info", durationList);
        request.setJsonReq(params);
        return request;
    }

    public static class TaskDurationInfo implements Serializable {
        //单词状态
        public int word_status;
        //学习时长
        public String duration;

        //时间戳
        public String report_timestamp;
    }


}
