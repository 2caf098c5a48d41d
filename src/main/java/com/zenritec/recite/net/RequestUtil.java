/*
 * Sends learning-related requests and keeps local learning data in line with words marked as
 * mastered. addMasteredWords updates the local tables through updateLocalWords only after a
 * successful request. uploadMasteredWords updates them first and stores the request in
 * RequestCacheProxy if the upload fails. updateLocalWords writes logs and Anki rows, marks
 * matching plan words, recounts and reclassifies plans, clears the review tables and posts a
 * WordsSyncEvent. The remaining methods build parameters for learn durations, activities and daily
 * attendance, and updatePlanVersions stores plan versions from add-word responses.
 */
package com.zenritec.recite.net;

import app.api.ApiHolder;
import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.zenritec.recite.channel.ChannelManager;
import com.zenritec.recite.db.learn.AnkiData;
import com.zenritec.recite.db.learn.AnkiDataDaoProxy;
import com.zenritec.recite.db.learn.LearnDataManager;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.PlanWordDao2;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewedWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewingWordDaoProxy;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanRepository;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.event.WordsSyncEvent;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.net.api.UserApi;
import com.zenritec.recite.net.bean.AddWordResponse;
import com.zenritec.recite.net.bean.Master;
import com.zenritec.recite.net.bean.LearnDurationRequest;
import com.zenritec.recite.net.bean.VersionInfo;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.net.bean.zs.ZsParam;
import com.zenritec.recite.net.requestcache.RequestCacheProxy;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.BannerItem;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import app.attendance.AttendanceSummary;
import app.base2.ApiResponse;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import app.base2.BaseModel;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class RequestUtil {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    /**
     * 同步本地的单词（无论是否在计划里）
     */
    static void syncWordsLocal(final List<LifeWord> zsNetWords) {
        updateLocalWords(zsNetWords);
    }

    public static void postLearnDurations(int type, long durations) {
        Map<String, Object> map = LearnDurationRequest.create(type,
                durations).build();
        // Success is ignored; on any error the same parameter map is saved in RequestCacheProxy
        // together with the API class, method name and return type.
        ApiHolder.getUserApi().formLearnDurations(map)
                .compose(RxSchedulers.ioToMain())
                .subscribe(netResponseBean -> {
                }, throwable -> {
                    RequestCacheProxy.saveRequest(UserApi.class,
                            "formLearnDurations",
                            Observable.class,
                            map);
                });
    }

    public static Observable<ApiResponse<ArrayList<BannerItem>>> getActivities(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("market", ChannelManager.getChannel());
        map.put("position", position);
        // The map gets bookId from the first plan that queryPlans(1) returns; with no plans, the
        // request goes out without a bookId.
        return PlanRepository.queryPlans(1)
                .flatMap(list -> {
                    if (!CollectionUtils.isEmpty(list)) {
                        map.put("bookId", list.get(0).getBelong_id());
                    }
                    return ApiHolder.getReciteApi().getActList(map);
                });

    }

    public static Observable<ApiResponse<AttendanceSummary>> checkDailyAttendance() {
        // The request date is fixed here, when the Observable is built, not when it is subscribed.
        long attDate = TimeUtils.getNowMillis();
        String datePointStr = TimeUtils.formatDate(attDate);
        HashMap<String, Object> parameters = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("attendance_date",
                datePointStr);
        parameters.put("req", json.toString());
        return ApiHolder.getReciteApi().getDailyAttendance(parameters)
                .map(new Function<ApiResponse<AttendanceSummary>, ApiResponse<AttendanceSummary>>() {

                    @Override
                    public ApiResponse<AttendanceSummary> apply(
                            @NonNull ApiResponse<AttendanceSummary> netResponseBean) throws Exception {
                        AttendanceSummary attendanceResponse = netResponseBean.getData();
                        if (attendanceResponse != null && !CollectionUtils.isEmpty(attendanceResponse.intervalAttendances)) {
                            long now = TimeUtils.getNowMillis();
                            // The state is set to 2 only if the response lists interval
                            // attendances and is handled on the same day as attDate. A call at
                            // 23:59:59 answered at 00:00:01 leaves the state unchanged.
                            if (TimeUtils.isSameDay(now, attDate)) {
                                ReciteSettings.getInstance().setAttendanceState(2);
                            }
                        }
                        return netResponseBean;
                    }
                }).compose(RxSchedulers.ioToMain());
    }

    public static Observable<ApiResponse<BaseModel>> addMasteredWords(List<LifeWord> zsNetWords) {
        // Lists of more than 1000 words only log a tracking event; the request is still sent in
        // full.
        if (zsNetWords.size() > 1000) {
            TrackingHelper.trackEvent("limit_add_mastered_word");
        }
        // No observeOn is applied, so the caller receives the result on the thread the map runs
        // on, and updateLocalWords runs there too. Local data changes only when the response code
        // is 0.
        return ApiHolder.getReciteApi().outRecordFamiliar(Master.requestAdd(zsNetWords).build())
                .subscribeOn(Schedulers.io())
                .map(netResponseBean -> {
                    // 请求成功后同步本地单词
                    if (netResponseBean != null && netResponseBean.getCode() == 0) {
                        updateLocalWords(zsNetWords);
                    }
                    return netResponseBean;
                });
    }

    /**
     * 上传已掌握的单词
     */
    public static void uploadMasteredWords(List<LifeWord> zsNetWords) {
        final Map<String, Object> query = Master.requestAdd(zsNetWords).build();
        Single.fromCallable(new Callable<ApiResponse<BaseModel>>() {


            @Override
            public ApiResponse<BaseModel> call() throws Exception {
                // Local data is updated before the upload, so the words count as mastered even if
                // the request fails; blockingLast waits for the server reply on the thread running
                // this callable.
                syncWordsLocal(zsNetWords);
                return ApiHolder.getReciteApi().outRecordFamiliar(query).blockingLast();
            }
        }).compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<ApiResponse<BaseModel>>() {
                    @Override
                    public void accept(ApiResponse<BaseModel> netResponseBean) throws Exception {
                        //成功上传不做处理
                    }
                }, new Consumer<Throwable>() {
                    // Any error, including one thrown by the local update, stores the query, so a
                    // request can be cached even if it was never sent.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //上传失败进行请求保存，本地先处理了
                        RequestCacheProxy.saveRequest(ReciteApi.class,
                                "outRecordFamiliar",
                                Observable.class,
                                query);

                    }
                });
    }

    /**
     * 修改本地的单词，无论是否在计划内
     */
    static void updateLocalWords(List<LifeWord> learnWords) {
        //修改所有包含有该单词的计划
        // 修改自定义表中这些皆为已经掌握
        // 修改anki中的这些为已掌握
        LearnDataManager.updateLifeWords(learnWords);

        // Logs and new Anki rows are collected for the whole batch and written together after the
        // loop.
        ArrayList<ZsParam> zsWordLogs = new ArrayList<>();
        ArrayList<AnkiData> newAnkiDatas = new ArrayList<>();

        ArrayList<String> wordWrittens = new ArrayList<>();
        for (LifeWord word : learnWords) {
            wordWrittens.add(word.getWord());
        }

        Map<String, AnkiData> wordAnkiMap = AnkiDataDaoProxy.getAnkiDataMap(wordWrittens);
        for (Word word : learnWords) {
            // The action defaults to ACTION_MASTER_YES and becomes ACTION_KNOW_MASTER_YES only for
            // a word that is not isMaster but is isKnowMaster.
            int actionType = ZsLogsActionEnum.ACTION_MASTER_YES.code;
            if (word.isMaster()) {
                actionType = ZsLogsActionEnum.ACTION_MASTER_YES.code;
            } else if (word.isKnowMaster()) {
                actionType = ZsLogsActionEnum.ACTION_KNOW_MASTER_YES.code;
            }
            AnkiData anki = wordAnkiMap.get(word.getWord());
            // A word with no Anki entry gets a new AnkiData, which is used in the log and queued
            // for insert; a key mapped to null stays null.
            if (!wordAnkiMap.containsKey(word.getWord())) {
                anki = new AnkiData(word.getWord());
                newAnkiDatas.add(anki);
            }
            zsWordLogs.add(ZsParam.generateAnkiWord(word.getWord(),
                    actionType,
                    anki));
        }
        // 记录日志到自定表中
        LifeWordLibViewModel.uploadEventList(zsWordLogs);
        AnkiDataDaoProxy.insertAll2(newAnkiDatas);

        HashMap<String, Plan> map = new HashMap<>();
        // blockingGet blocks the calling thread until all plans are loaded.
        List<Plan> plans = PlanRepository.getAllPlans().blockingGet();
        if (plans != null && plans.size() > 0) {
            for (Plan plan : plans) {
                map.put(plan.getPlan_id(), plan);
            }

            //批量更新所有计划里含有这些的单词 已掌握
            List<BaseWord> planWords =
                    PlanWordDao2.queryWords(wordWrittens, map.keySet().toArray(new String[plans.size()]));
            if (planWords != null && !planWords.isEmpty()) {
                //更新单词
                long now = TimeUtils.getNowMillis();
                for (BaseWord planWord : planWords) {
                    planWord.setUpdate_time(now);
                    // Every matched word gets the same learn state built from the two masks,
                    // replacing its previous state, along with the current update time.
                    planWord.setLearnState(WordUtils.addMask(16384, 65536));
                }
                PlanWordDao2.updateWords(planWords);

                //更新计划数据
                for (Map.Entry<String, Plan> entry : map.entrySet()) {
                    Plan plan = entry.getValue();
                    int wordSize = PlanWordDao2.countWords(plan.getPlan_id());
                    int learntSize = PlanWordDao2.countLearntWords(plan.getPlan_id());
                    plan.setWord_count(wordSize);
                    plan.setLearnt_count(learntSize);

                    // Only the current plan changes status. If learnt is below the total it gets
                    // status 3 and a finish time of 0; otherwise, if it is not already done, it
                    // gets status 1 and the current time. Example: 200 words with 199 learnt gives
                    // 3, and 200 learnt gives 1.
                    if (plan.getIs_current() == 1) {
                        if (plan.getLearnt_count() < plan.getWord_count()) {
                            plan.setStatus(3);
                            plan.setFinish_time(0L);
                        } else if (!plan.isDone()) {
                            plan.setStatus(1);
                            plan.setFinish_time(TimeUtils.getNowMillis());
                        }
                    }
                    PlanRepository.update(plan);
                }
            }
        }
        // 删除今日要学
        ReviewWordDaoProxy.deleteWords(wordWrittens);
        // 删除本轮学习
        ReviewingWordDaoProxy.resetLearnStates(wordWrittens);
        // 将已复习中的未掌握的，修改为复习中

        ReviewedWordDaoProxy.setWordsReviewingState(wordWrittens);
        // The event is posted on the calling thread after all tables have been written.
        RxBus.getDefault().post(new WordsSyncEvent());
    }

    /**
     * Passes every item through unchanged and, as a side effect, writes plan versions on the
     * upstream thread.
     */
    public static <T> ObservableTransformer<T, T> updatePlanVersions() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.map(new Function<T, T>() {
                    @Override
                    public T apply(T t) throws Exception {
                        if (t instanceof NetResponseBean) {
                            NetResponseBean netResponseBean = (NetResponseBean) t;
                            Object object = netResponseBean.getData();
                            if (object instanceof AddWordResponse) {
                                AddWordResponse addWordResponse = (AddWordResponse) object;
                                // Versions are stored only for an OK NetResponseBean whose data is
                                // an AddWordResponse with a non-null word_list_plan_id_set; each
                                // entry updates the plan with that plan_id.
                                if (netResponseBean.isStatusOK() && addWordResponse != null) {
                                    if (addWordResponse.word_list_plan_id_set != null) {
                                        for (VersionInfo item : addWordResponse.word_list_plan_id_set) {
                                            PlanRepository.updatePlanVersion(item.plan_id, item.plan_version);
                                        }
                                    }
                                }
                            }
                        }
                        return t;
                    }
                });
            }
        };
    }

}
