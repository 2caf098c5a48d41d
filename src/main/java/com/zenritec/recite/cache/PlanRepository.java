/*
 * Keeps the study-plan data on the device in step with the server and drives the server-side plan
 * reset. loadPlanList fetches the plan list and fetches details for the current plans through
 * fetchPlanEntities. It compares the result with the stored current pair using needsRefresh and
 * isPlanChanged, then writes everything in one database transaction. A reset starts in
 * requestResetPlan, which sets the processing flag in ReciteSettings and hands over to
 * startResetPolling. That method and its response handlers call each other with a growing count
 * until a final state arrives, and they share the disposable field so only one poll chain stays
 * live. applyResetState deletes the local plan, its words and its versions once the server reports
 * status 1.
 */
package com.zenritec.recite.cache;

import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import app.api.ApiHolder;
import app.base.DatabaseUtils;
import app.daystatus.DayStatusManager;
import app.learn.flow.ReviewPlanManager;
import app.helper.SettingsResetter;
import app.lifecycle.AutoDisposeUtils;
import app.recite.model.PlanRequestForms2;
import app.recite.model.PlanRequestForms2.VersionEntry;
import app.recite.model.PlanResetStatus;
import app.recite.model.ResetProcessResponse;
import app.recite.model.WordPlanList;
import app.recite.model.WordPlanList.WordPlan;
import app.base2.ApiResponse;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.practice.StudyPlanBean;
import app.requestcache.RequestCacheProxy;
import app.review.LearnWordRepo;
import app.review.PlanVersionRepository;
import app.review.PlanWelnoRexRepo;
import app.review.ReviewWordManager;
import app.review.ReviewWords;
import app.review.WordRepository;
import com.zenritec.recite.base.rx.RxSchedulers;
import storage.StorageGuard;

import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.utils.CipherUtil;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.zenritec.recite.widget.dialog.PlanResetSuccessDialog;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;

/**
 * 方案相关业务 仓储层
 */
public class PlanRepository {

    /**
     * Lazily created singleton. The field is volatile so the double-checked locking in getInstance
     * never hands out a half-built object to another thread.
     */
    public static volatile PlanRepository instance;
    public static final int RESET_TYPE_NONE = 0;
    public static final int RESET_TYPE_SUCCESS = 1;
    public static final int RETRY_TYPE_NETWORK = 2;
    /**
     * Used by pollResetProgress as the retry ceiling. It is compared against the attempt number
     * carried in the thrown exception's message.
     */
    public static final int MAX_RETRY_COUNT = 10;
    /**
     * Handle of the one live reset-polling chain. startResetPolling disposes any running chain
     * before it replaces this handle, so repeated calls keep only the newest request.
     */
    public Disposable disposable;

    public static PlanRepository getInstance() {
        if (instance == null) {
            synchronized (PlanRepository.class) {
                if (instance == null) {
                    instance = new PlanRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 判断当前人所学习的方案是否包含复习计划。
     *
     * @return 0/1/2
     */
    @NotNull
    public Observable<Integer> checkPlanCurrent(String planId) {
        // A null or empty id short-circuits to 0 without a network call.
        if (TextUtils.isEmpty(planId))
            return Observable.just(0);
        // The migration request also rewrites the local plan tables as a side effect, because
        // migratePlanAsync does that work before this map runs.
        return migratePlanAsync(planId)
                .map(new Function<ApiResponse<WordPlan>,Integer>() {

                    @Override
                    public Integer apply(ApiResponse<WordPlan> response) throws Exception {
                        // A failed, error-status or data-less response counts as 0 (no result),
                        // which is the same as an empty id.
                        if (response == null || !response.isStatusOK() || response.getData() == null) {
                            return 0;
                        }
                        // A plan whose is_current is not 1 is checked with flags 0 instead of its
                        // computed flags. The answer is 2 when hasReviewFlag accepts the flags and
                        // 1 otherwise.
                        return StudyPlanRepository.hasReviewFlag(response.getData().getIs_current() == 1 ? StudyPlanRepository.computePlanFlags(response.getData()) : 0) ? 2 : 1;
                    }
                })
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 服务端已重置完成时，清理本地方案数据。
     */
    private ApiResponse handleRestProcessState(final boolean deleteReviewWord, String belongId, int belongType, final ApiResponse<ResetProcessResponse> response) throws Exception {
        // Local data is cleared only when the nested resetProcess reports status 1. Any other
        // status returns the response untouched for handleResetProcessResponse to interpret.
        if (response.isStatusOK() && response.getData() != null
                && response.getData().resetProcess != null && response.getData().resetProcess.status == RESET_TYPE_SUCCESS) {
            PlanResetStatus planResetBean = response.getData().resetProcess;
            // 判断服务端已经重置了，应该删除本地已学的方案。
            applyResetState(planResetBean, deleteReviewWord, belongId, belongType);
        }
        return response;
    }

    /**
     * 网络异常时延迟后继续轮询。
     */
    private void retryOnNetworkError(final String belongId, final int belongType, final boolean deleteReviewWord, final int maxCount, final boolean userMaxCount, PlanResetCallback resetPlanCallBack, Throwable throwable) throws Exception {
        // RETRY_TYPE_NETWORK (2) is passed in the delay slot, so the next poll result arrives
        // about 2 seconds later. The retry count grows by one, so a limited chain still stops at
        // its ceiling.
        startResetPolling(belongId, belongType, deleteReviewWord, RETRY_TYPE_NETWORK, maxCount + 1, userMaxCount, resetPlanCallBack);
        resetPlanCallBack.onProgress("网络异常，请检查网络");
    }

    /**
     * 可以反复调用，只会保留一个逻辑。
     *
     * @param deleteReviewWord 是否期望删除复习单词
     * @param delayTime        延迟请求时间（秒）
     * @param maxCount         已轮询的次数
     * @param userMaxCount     是否限制最大轮询次数
     */
    public Disposable startResetPolling(String belongId, int belongType, boolean deleteReviewWord, int delayTime, int maxCount, boolean userMaxCount, PlanResetCallback resetPlanCallBack) {
        // A missing callback or a logged-out user returns null and starts nothing. Callers must
        // therefore handle a null Disposable.
        if (!UserSession.isLoggedIn() || resetPlanCallBack == null) {
            return null;
        }
        // The ceiling of 50 applies only when userMaxCount is true. Chains started by
        // requestResetPlan pass false and keep polling until a final state arrives.
        if (userMaxCount && maxCount > 50) {
            resetPlanCallBack.onFailure("网络连接异常");
            return null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The delay operator holds back the delivered result by delayTime seconds.
        // handleRestProcessState runs in the map stage, so local cleanup is done before either
        // subscriber callback sees the response.
        disposable = ApiHolder.getPlanApi().getRestPlanProcessState()
                .delay(delayTime, TimeUnit.SECONDS)
                .map(response -> handleRestProcessState(deleteReviewWord,  belongId, belongType, response))
                .compose(RxSchedulers.ioToMain())
                .subscribe(response -> handleResetProcessResponse(resetPlanCallBack, belongId, belongType, deleteReviewWord, maxCount, userMaxCount, response),
                        throwable -> retryOnNetworkError(belongId, belongType, deleteReviewWord, maxCount, userMaxCount, resetPlanCallBack, throwable));
        return disposable;
    }

    /**
     * Maps one poll result to a callback and either ends the chain or schedules the next poll.
     * Every final branch clears the processing flag in ReciteSettings first, so the flag is
     * already false when the callback runs.
     */
    private void handleResetProcessResponse(PlanResetCallback callback, String belongId, int belongType, boolean deleteReviewWord, int maxCount, boolean userMaxCount, ApiResponse response) throws Exception {
        if (response.isStatusOK()) {
            ResetProcessResponse data = (ResetProcessResponse) response.getData();
            // An OK response with no resetProcess is treated as finished and successful.
            if (data == null || data.resetProcess == null) {
                ReciteSettings.getInstance().setResetPlanProcessing(false);
                callback.onSuccess();
                return;
            }
            PlanResetStatus state = data.resetProcess;
            // Code 210 is checked before status, so a response carrying code 210 ends as expired
            // whatever its status value.
            if (state.code == 210) {
                ReciteSettings.getInstance().setResetPlanProcessing(false);
                callback.onExpired();
            } else if (state.status == 0) { // 进行中
                callback.onProgress(state.process);
                // While the reset is still running, the next poll is scheduled 3 seconds out with
                // count+1. The progress text is reported before that poll starts.
                startResetPolling(belongId, belongType, deleteReviewWord, 3, maxCount + 1, userMaxCount, callback);
            } else if (state.status == 1) { // 成功
                ReciteSettings.getInstance().setResetPlanProcessing(false);
                callback.onSuccess();
            } else { // 失败
                ReciteSettings.getInstance().setResetPlanProcessing(false);
                callback.onFailure("重置失败，请稍后再试");
            }
        } else {
            // 请求失败，重试轮询状态
            startResetPolling(belongId, belongType, deleteReviewWord, 2, maxCount + 1, userMaxCount,  callback);
            callback.onProgress(response.getMsg());
        }
    }

    /**
     * 轮询重置进度，请求失败或进行中时按 delaySeconds 间隔重试，最多 10 次。
     *
     * @return 是否完成
     */
    public Observable<Boolean> pollResetProgress(final String belongId, final int belongType, final boolean deleteReviewWord, final int delaySeconds, boolean needRetry) {
        // A single Callable instance serves every resubscription made by retryWhen. Because of
        // that, the time counter keeps increasing across attempts instead of starting again at 0.
        return Observable.fromCallable(new Callable<Boolean>() {
                    int time = 0;

                    @Override
                    public Boolean call() throws Exception {
                        time++;
                        ApiResponse<ResetProcessResponse> response = null;
                        try {
                            // blockingLast waits for the request on the calling thread; the
                            // compose at the end moves that work off the main thread.
                            response = ApiHolder.getPlanApi().getRestPlanProcessState().blockingLast();
                        } catch (Exception e) {
                            // A failed request rethrows the attempt number, which triggers a
                            // delayed retry, only when needRetry is set and time is at most 10. In
                            // any other case it continues with a null response, which leads to
                            // done being false.
                            if (!needRetry || time > 10)
                                response = null;
                            else
                                throw new RuntimeException(String.valueOf(time));
                        }
                        // Status 0 means still running. It is turned into a retry under the same
                        // limit, so with needRetry set the attempts 1 to 10 throw and the 11th
                        // falls through.
                        if (response != null && response.isStatusOK() && response.getData() != null && response.getData().resetProcess != null && response.getData().resetProcess.status == 0) {
                            if (needRetry && time <= 10)
                                throw new RuntimeException(String.valueOf(time));
                        } else if (response != null) {
                            // Only status 1 triggers the local cleanup here. An in-progress
                            // response on the 11th attempt skips this step.
                            if (response.getData() != null && response.getData().resetProcess != null && response.getData().resetProcess.status == 1)
                                applyResetState(response.getData().resetProcess, deleteReviewWord, belongId, belongType);
                        }
                        boolean done = true;
                        // Because && binds tighter than ||, done becomes false only when the
                        // response is null or not OK and also lacks a resetProcess with status 1
                        // or code 210. Example: an OK response with status 0 on the 11th attempt
                        // gives done true.
                        if ((response == null || !response.isStatusOK())
                                && (response == null || response.getData() == null || response.getData().resetProcess == null
                                || response.getData().resetProcess.status != 1 && response.getData().resetProcess.code != 210)) {
                            done = false;
                        }
                        if (done) {
                            // The processing flag is cleared only on completion, so a false result
                            // leaves the reset still marked as in progress.
                            ReciteSettings.getInstance().setResetPlanProcessing(false);
                        }
                        return done;
                    }
                })
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable
                                .takeWhile(new Predicate<Throwable>() {
                                    @Override
                                    public boolean test(Throwable throwable) throws Exception {
                                        // Each thrown message is the attempt number. Once it
                                        // exceeds MAX_RETRY_COUNT (10), takeWhile ends the handler
                                        // and the Observable completes without emitting.
                                        return Integer.parseInt(throwable.getMessage()) <= MAX_RETRY_COUNT;
                                    }
                                })
                                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                        // Every allowed retry waits delaySeconds before
                                        // fromCallable runs the Callable again.
                                        return Observable.timer(delaySeconds, TimeUnit.SECONDS);
                                    }
                                });
                    }
                })
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Starts a server reset of planId and sets the processing flag before the request, so a later
     * poller can see that a reset is pending.
     */
    public void requestResetPlan(String planId, String belongId, int belongType, final boolean deleteReviewWord, PlanResetCallback callback, BaseFragment fragment) {
        HashMap<String, Object> rangeParams = com.torlalin.enviornment.utils.ParamsMaps.of("planId", planId);
        ReciteSettings.getInstance().setResetPlanProcessing(true);
        // Of the signed triple, the first and third maps become the request arguments. The second
        // position is sent as a new empty map.
        Triple<Map<String, Object>, Map<String, Object>, Map<String, Object>> resultTuple = CipherUtil.getSignParam(rangeParams, 1);

        ApiHolder.getPlanApi()
                .resetPlan(resultTuple.getFirst(), new HashMap<>(), resultTuple.getThird())
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(fragment))
                .subscribe(
                        response -> handleResetStartResponse(belongId, belongType, deleteReviewWord, callback, response),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A network failure on the start request reports the failure and
                                // clears the flag, and no polling begins.
                                callback.onFailure("网络连接异常");
                                ReciteSettings.getInstance().setResetPlanProcessing(false);
                            }
                        }
                );
    }

    private void handleResetStartResponse(String belongId, int belongType, boolean deleteReviewWord, PlanResetCallback callback, ApiResponse response) throws Exception {
        // The data is unboxed as a Boolean, and the method takes action only when it is true. When
        // the data is false, no callback runs and the flag is left unchanged.
        if ((Boolean) response.getData()) {
            if (response.isStatusOK()) {
                // RESET_TYPE_SUCCESS (1) is passed as the delay, so the first poll result arrives
                // after 1 second. The count starts at 0 and no ceiling applies.
                startResetPolling(belongId, belongType, deleteReviewWord, RESET_TYPE_SUCCESS, 0, false, callback);
            } else {
                callback.onFailure(response.getMsg());
                ReciteSettings.getInstance().setResetPlanProcessing(false);
            }
        }
    }

    /**
     * 改变缓存数据
     *
     * @param deleteReviewWord 外部通知设置，是否删除单词数据
     */
    public final void applyResetState(PlanResetStatus status, boolean deleteReviewWord, String belongId, int belongType) {
        // When no belong id is given, the belong id and type are taken from the stored plan. They
        // stay as passed if that plan is not found locally.
        String planId = String.valueOf(status.planId);
        if (TextUtils.isEmpty(belongId)) {
            StudyPlan remoteStudyPlan = StudyPlanRepository.findPlanById(planId);
            if (remoteStudyPlan != null) {
                belongId = remoteStudyPlan.getBelong_id();
                belongType = remoteStudyPlan.getBelong_type();
            }
        }
        // The plan row is deleted before its words are queried, and the word query is keyed only
        // by planId.
        StudyPlanRepository.deletePlanById(planId, belongType);
        // 删除学习方案的单词
        List<app.question.PlanWord> words = PlanWelnoRexRepo.queryWordsByPlan(planId);
        WordRepository.removeWords(words);
        // The word count and version deletion run in one transaction, so they are applied together
        // or not at all.
        DatabaseUtils.runInTransaction(() -> {
            PlanWelnoRexRepo.countWordsInPlan(planId);
            PlanVersionRepository.deleteByPlan(planId);
        });
        // Review-word deletion depends on the caller's flag. The ReviewWords removal and the
        // book-collect reset below always run.
        if (deleteReviewWord) {
            ReviewWordManager.deleteByBelong(belongId, belongType);
        }
        ReviewWords.removeByBelong(belongId, belongType);
        ReviewWords.resetBookCollect();
    }

    /**
     * 迁移方案
     */
    public Observable<ApiResponse<WordPlan>> migratePlanAsync(String planId) {
        // The request blocks inside fromCallable, so it runs on the thread that subscribes.
        // checkPlanCurrent supplies that thread through ioToMain.
        return Observable.fromCallable(() -> {
            ApiResponse<WordPlan> response = ApiHolder.getPlanApi().migratePlan(planId).blockingLast();
            // Only an OK response with data changes the database. The returned plan is inserted
            // first, then the rows for planId with belong type 1 are deleted and the count and
            // version cleanup follow, all in one transaction.
            if (response.isStatusOK() && response.getData() != null)
                DatabaseUtils.runInTransaction(() -> {
                    StudyPlanRepository.insertPlan(response.getData());
                    StudyPlanRepository.deletePlanById(planId, 1);
                    PlanWelnoRexRepo.countWordsInPlan(planId);
                    PlanVersionRepository.deleteByPlan(planId);
                });
            return response;
        });
    }

    /**
     * Does nothing for a null plan. Otherwise it stores the plan on the subscriber, registers it
     * as a network listener and then starts loading the cache file, in that order.
     */
    public void dispatchCurrentPlan(StudyPlan currentPlan, PlanSubscriber callBack) {
        if (currentPlan == null)
            return;
        callBack.setCurrentPlan(currentPlan);
        RequestCacheProxy.addNetWorkListener(callBack);
        RequestCacheProxy.loadCacheFile();
    }

    /**
     * 获取方案详情
     */
    public Observable<ApiResponse<WordPlanList>> getPlanDetails(String... planIds) {
        // Storage is made ready before any stored version is read.
        StorageGuard.ensureReady();
        List<PlanRequestForms2.VersionEntry> testList = new ArrayList<>();
        // Each id is sent with its locally stored version. Null or empty input still sends a
        // request with an empty version list.
        if (planIds != null && planIds.length > 0) {
            for (String planId : planIds) {
                long version = PlanVersionRepository.getVersion(planId);
                PlanRequestForms2.VersionEntry versionEntry = new PlanRequestForms2.VersionEntry(planId, version);
                testList.add(versionEntry);
            }
        }
        Map<String, Object> planListReq = PlanRequestForms2.formPlanRequest(testList);
        Observable<ApiResponse<WordPlanList>> observable = ApiHolder.getPlanApi().getPlanDetail(planListReq);
        return observable.compose(RxSchedulers.ioToMain());
    }

    /**
     * 拉取服务器方案列表
     */
    public Observable<ApiResponse<WordPlanList>> loadPlanList() {
        // Only a subscribeOn is composed here, so processPlanListResponse and its blocking calls
        // run off the main thread. Subscribers receive results without a switch back to the main
        // thread.
        return ApiHolder.getPlanApi().getPlanList()
                .compose(RxSchedulers.subscribeOnIo())
                .map(response -> processPlanListResponse(response));
    }

    /**
     * Returns the same response object. On an OK response it first rewrites the local plan tables
     * to match it, and non-OK responses pass through unchanged.
     */
    private ApiResponse<WordPlanList> processPlanListResponse(ApiResponse<WordPlanList> response) throws Exception {
        if (response != null && response.isStatusOK()) {
            // A missing data or plans field is replaced by an empty WordPlanList, so callers can
            // always read a non-null plans list after an OK response.
            if (response.getData() == null || response.getData().plans == null) {
                // 没有方案，清除本地方案
                if (response.getData() == null || CollectionUtils.isEmpty(response.getData().plans)) {
                    // With no plans on the server, every stored plan is deleted and the
                    // day-complete flags for 1 and 3 are reset.
                    StudyPlanRepository.deleteAllPlans();
                    DayStatusManager.resetCompleteFlags(1);
                    DayStatusManager.resetCompleteFlags(3);
                }
                WordPlanList wordPlanList = new WordPlanList();
                wordPlanList.plans = new LinkedList<>();
                response.setData(wordPlanList);
            } else {
                List<StudyPlan> allPlans = new ArrayList<>();
                List<WordPlan> plans = response.getData().plans;
                List<String> validPlanIds = new ArrayList<>(plans.size());
                List<String> allPlanIds = new ArrayList<>();
                List<VersionEntry> requestVersions = new ArrayList<>();
                StudyPlan modelOne = null;
                StudyPlan modelThree = null;

                // Only plans with is_current equal to 1 get a version entry for the detail
                // request. If several current plans share a belong class, the last one wins for
                // modelOne or modelThree.
                if (!CollectionUtils.isEmpty(plans)) {
                    for (WordPlan plan : plans) {
                        if (plan.getIs_current() == 1) {
                            long version = PlanVersionRepository.getVersion(plan.getPlan_id());
                            VersionEntry entry = new VersionEntry(plan.getPlan_id(), version);
                            requestVersions.add(entry);
                            if (ConfigConstants.BelongTypes.isSelfOrShared(plan.getBelong_type())) {
                                modelOne = plan;
                            } else if (ConfigConstants.BelongTypes.isBelongThree(plan.getBelong_type())) {
                                modelThree = plan;
                            }
                        }
                        allPlanIds.add(plan.getPlan_id());
                        allPlans.add(plan);
                    }
                }

                List<StudyPlanBean> planBeans = null;
                if (!CollectionUtils.isEmpty(requestVersions)) {
                    // The detail request is awaited synchronously and only the last emitted list
                    // is kept. planBeans stays null if the filter drops the response, and that
                    // also skips savePlans later.
                    for (List<StudyPlanBean> beans : fetchPlanEntities(requestVersions).blockingIterable()) {
                        planBeans = beans;
                    }
                }
                // The stored current pair is read before the transaction below replaces the stored
                // plans, so the comparisons use the old local state.
                Pair<StudyPlan, StudyPlan> pair = StudyPlanRepository.getCurrentPlanPair();
                StudyPlan localModelOne = pair.first;
                StudyPlan localModelThree = pair.second;

                if (planBeans != null) {
                    for (StudyPlanBean planBean : planBeans) {
                        StudyPlan remotePlan = planBean.mPlan;
                        // Only modelOne takes the current unit and units from the detail response.
                        // The match is by plan id.
                        if (modelOne != null && TextUtils.equals(modelOne.getPlan_id(), remotePlan.getPlan_id())) {
                            modelOne.setCurrentUnitId(remotePlan.getCurrentUnitId());
                            modelOne.setUnits(remotePlan.getUnits());
                        }
                    }
                }
                // modelThree is written on its own only when both are current and modelOne's
                // belong type passes isModelFour.
                if (modelOne != null && modelThree != null && ConfigConstants.BelongTypes.isModelFour(modelOne.getBelong_type())) {
                    StudyPlanRepository.updatePlan(modelThree);
                }
                // modelThree is appended to the end of allPlans, so it is the final entry handed
                // to replacePlansAsync.
                if (modelThree != null)
                    allPlans.add(modelThree);

                boolean modelOneNeedsRefresh = needsRefresh(modelOne, localModelOne);
                boolean modelThreeNeedsRefresh = needsRefresh(modelThree, localModelThree);
                boolean modelOneChanged = isPlanChanged(modelOne, localModelOne);
                boolean modelThreeChanged = isPlanChanged(modelThree, localModelThree);

                // The review-plan state is refreshed outside the transaction, before any table
                // changes.
                if (modelOneNeedsRefresh && modelOne != null) {
                    ReviewPlanManager.refreshPlanState(modelOne, false);
                    ReviewPlanManager.handleBelongPlan(modelOne);
                }

                List<StudyPlanBean> finalPlanBeans = planBeans;
                // All table changes run in one transaction, and the sync version is set only after
                // it returns.
                DatabaseUtils.runInTransaction(() -> applyPlanUpdates(modelOneNeedsRefresh, localModelOne, validPlanIds, modelThreeNeedsRefresh, localModelThree, allPlanIds, allPlans, finalPlanBeans, modelOneChanged, modelThreeChanged));
                SyncStateHelper.setDbAndPatchVersion(1);
            }
        }
        return response;
    }

    /**
     * 由服务器数据主动判断方案是否变化，用于判断是否重置今日完成状态以及其他判端数据
     */
    public final boolean needsRefresh(StudyPlan remotePlan, StudyPlan localPlan) {
        // Reports a refresh when exactly one side is null, the ids differ, or daily_count or
        // order_type differs. For example, remote "A"/20 against local "A"/30 gives true.
        if (remotePlan == null && localPlan == null)
            return false;
        if (remotePlan == null || localPlan == null || !TextUtils.equals(remotePlan.getPlan_id(), localPlan.getPlan_id())
                || remotePlan.getDaily_count() != localPlan.getDaily_count() || remotePlan.getOrder_type() != localPlan.getOrder_type()) {
            return true;
        }

        // 需要根据方案三加入方案一的情况判断方案三是否需要刷新完成状态
        if (localPlan.getBelong_type() == 3 && localPlan.isDone() && remotePlan.isDoing())
            return true;
        return false;
    }

    /**
     * 判断纯数据是否变化，用于判断是否要清除业务数据，以及本地数据是否一致。
     */
    public final boolean isPlanChanged(StudyPlan remotePlan, StudyPlan localPlan) {
        if (remotePlan == null && localPlan == null)
            return false;
        // Narrower than needsRefresh because order_type is ignored. For example, a change in order
        // type alone gives needsRefresh true but this method false.
        return remotePlan == null || localPlan == null || !TextUtils.equals(remotePlan.getPlan_id(), localPlan.getPlan_id())
                || remotePlan.getDaily_count() != localPlan.getDaily_count();
    }

    public Observable<List<? extends StudyPlan>> getPlansForTypes(int... types) {
        // Always goes through the network sync, then reads the plans of the given types from local
        // storage.
        return loadPlanList().map(response -> StudyPlanRepository.getPlansByBelongType(types));
    }

    public Observable<List<? extends StudyPlan>> getPlans(int... types) {
        // Once a sync has completed, the plans are read from local storage without any request.
        // Otherwise it behaves like getPlansForTypes.
        if (SyncStateHelper.isSyncComplete()) {
            return Single.<List<? extends StudyPlan>>create(new SingleOnSubscribe<List<? extends StudyPlan>>() {
                @Override
                public void subscribe(@NonNull SingleEmitter<List<? extends StudyPlan>> emitter) throws Exception {
                    emitter.onSuccess(StudyPlanRepository.getPlansByBelongType(types));
                }
            }).toObservable().compose(RxSchedulers.subscribeOnIo());
        }
        return loadPlanList().map(response -> StudyPlanRepository.getPlansByBelongType(types));
    }

    /**
     * 拉取已经设置了的学习方案列表
     *
     * @return 请求失败时不发射数据
     */
    public Observable<List<StudyPlanBean>> fetchPlanEntities(@NotNull List<VersionEntry> planListReq) {
        Map<String, Object> req = PlanRequestForms2.formPlanRequest(planListReq);
        Observable<ApiResponse<WordPlanList>> planList = ApiHolder.getPlanApi().getPlanList(req);
        // Responses that are neither OK nor code 210 are filtered out, so nothing is emitted for
        // them.
        return planList.compose(RxSchedulers.ioToMain())
                .filter(responseBean -> responseBean.isStatusOK() || responseBean.getCode() == 210)
                .map(new Function<ApiResponse<WordPlanList>, List<StudyPlanBean>>() {
                    @Override
                    public List<StudyPlanBean> apply(ApiResponse<WordPlanList> responseBean) throws Exception {
                        if (responseBean.isStatusOK()) {
                            List<StudyPlanBean> allList = new ArrayList<>();
                            if (responseBean.getData() != null && responseBean.getData().plans != null) {
                                for (WordPlan plan : responseBean.getData().plans) {
                                    StudyPlanBean bean = new StudyPlanBean();
                                    bean.mPlan = plan;
                                    bean.mPlanWords = plan.words;
                                    allList.add(bean);
                                }
                                // The patch version is set only when plans are present. Code 210
                                // yields an empty list without touching it.
                                SyncStateHelper.setPatchVersion(1);
                            }
                            return allList;
                        } else if (responseBean.getCode() == 210) {
                            return new ArrayList<>();
                        } else {
                            return null;
                        }
                    }
                })
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 显示重置计划成功dialog
     */
    public static void showResetSuccessDialog(FragmentManager supportFragmentManager, StudyPlan studyPlanBook) {
        // Shows the reset-success dialog for the given plan through PlanResetSuccessDialog.
        PlanResetSuccessDialog.showWithPlan(supportFragmentManager, studyPlanBook);
    }

    /**
     * Runs inside the transaction opened by processPlanListResponse. The flags and local plans
     * passed in were computed before any write.
     */
    private static void applyPlanUpdates(final boolean modelOneNeedsRefresh, final StudyPlan localModelOne, final List<String> validPlanIds, final boolean modelThreeNeedsRefresh, final StudyPlan localModelThree, final List<String> allPlanIds, final List<StudyPlan> allPlans, final List<StudyPlanBean> finalPlanBeans, final boolean modelOneChanged, final boolean modelThreeChanged) {
        // 是否需要刷新今日状态需要用旧方案状态判断
        if (modelOneNeedsRefresh) {
            // If a slot was refreshed, its day-complete flag is reset and its old plan id is left
            // out of validPlanIds. If both slots were refreshed, the list passed below is empty.
            DayStatusManager.resetCompleteFlags(1);
        } else if (localModelOne != null) {
            validPlanIds.add(localModelOne.getPlan_id());
        }

        if (modelThreeNeedsRefresh) {
            DayStatusManager.resetCompleteFlags(3);
        } else if (localModelThree != null) {
            validPlanIds.add(localModelThree.getPlan_id());
        }

        LearnWordRepo.deleteWordsExceptPlans(validPlanIds);

        // Plan words and versions are touched only when the server listed at least one plan.
        if (!allPlanIds.isEmpty()) {
            PlanWelnoRexRepo.removePlanWords(allPlanIds);
            PlanVersionRepository.replaceAll(allPlanIds);
        }
        StudyPlanRepository.replacePlansAsync(allPlans);
        if (finalPlanBeans != null)
            DataAccess.INSTANCE.savePlans(finalPlanBeans);
        // 方案有变化时重置用户状态
        if (modelOneChanged || modelThreeChanged) {
            // A change in id or daily count on either slot resets the user state. A change in
            // order type alone does not.
            SettingsResetter.resetUserState();
        }
    }

    /**
     * Receives the result of startResetPolling. onProgress gets either the server's process text
     * or a message string, and onSuccess, onFailure or onExpired ends the chain.
     */
    public interface PlanResetCallback {
        void onSuccess();

        void onFailure(String msg);

        /**
         * 更新进度
         */
        void onProgress(String process);

        void onExpired();
    }
}
