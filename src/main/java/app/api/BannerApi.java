package app.api;

import com.google.gson.JsonObject;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.zenritec.recite.channel.ChannelManager;
import com.zenritec.recite.ui.learn.bean.BannerItem;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

import app.attendance.AttendanceSummary;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.recite.model.WordRequests;
import app.review.LifeWord;
import app.plan.StudyPlanRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static request helpers on ApiHolder's services (the ApiResponse form of RequestUtil's calls).
 */
public final class BannerApi {

    private BannerApi() {
    }

    /**
     * Activity banners for a page position: market channel and position, plus the book id of the
     * first book plan when there is one (read when subscribed).
     */
    public static Observable<ApiResponse<ArrayList<BannerItem>>> getBanners(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("market", ChannelManager.getChannel());
        map.put("position", position);
        return Observable.fromCallable(() -> StudyPlanRepository.getPlansByBelongType(1))
                .flatMap(list -> {
                    if (!CollectionUtils.isEmpty(list)) {
                        map.put("bookId", list.get(0).getBelong_id());
                    }
                    return ApiHolder.getReciteApi().getActList(map);
                });
    }

    /**
     * Today's attendance (date fixed at the call, yyyy-MM-dd). A non-empty intervalAttendances
     * that arrives on the same day marks today's attendance state 2. Answers on the main thread.
     */
    public static Observable<ApiResponse<AttendanceSummary>> getClockInState() {
        long attDate = TimeUtils.getNowMillis();
        HashMap<String, Object> parameters = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("attendance_date", TimeUtils.formatDate(attDate));
        parameters.put("req", json.toString());
        return ApiHolder.getReciteApi().getDailyAttendance(parameters)
                .map(response -> {
                    AttendanceSummary summary = response.getData();
                    if (summary != null && !CollectionUtils.isEmpty(summary.intervalAttendances)
                            && TimeUtils.isSameDay(TimeUtils.getNowMillis(), attDate)) {
                        ReciteSettings.getInstance().setAttendanceState(2);
                    }
                    return response;
                }).compose(RxSchedulers.ioToMain());
    }

    /**
     * Adds the words to the mastered ("master") list on the server: one request with the words
     * under "master" (ab_model 4 when known, listen and speak are all 1).
     */
    public static Observable<ApiResponse<BaseModel>> addMasterWords(List<LifeWord> words) {
        return ApiHolder.getReciteApi().saveMaster(WordRequests.requestAdd(words).build());
    }
}
