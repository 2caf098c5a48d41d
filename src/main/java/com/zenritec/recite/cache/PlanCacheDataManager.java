/*
 * Keeps the local plan tables in step with the server and drives plan resets. Plan lists come from
 * the database once SyncStateHelper reports sync complete, and from the network before that. In
 * the network case fetchPlanList replaces the stored plans before returning them. A reset starts
 * in resetPlan2, which marks the reset as processing in ReciteSettings and then hands off to
 * pollResetProcess. That method schedules itself again until the server gives a final answer,
 * deletes the plan's local data when status 1 arrives, and clears the processing flag on that
 * final answer. At most one poll is kept alive at a time, through the shared resetSubscription
 * field.
 */
package com.zenritec.recite.cache;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.bean.CachedPlan;
import com.zenritec.recite.cache.utils.CipherUtil;
import com.zenritec.recite.db.learn.AnkiDataDaoProxy;
import com.zenritec.recite.db.learn.LearningWordDaoProxy;
import com.zenritec.recite.db.learn.PlanWordDao2;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewingWordDaoProxy;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanRepository;
import app.api.ApiHolder;
import com.zenritec.recite.net.bean.BookListRequest;
import app.recite.model.AuthHeader;
import com.zenritec.recite.net.bean.CurrentPlanListRequest;
import com.zenritec.recite.net.bean.CreatePlanResponse;
import com.zenritec.recite.net.bean.PlanDetailRequest;
import com.zenritec.recite.net.bean.ResetProcess;
import app.recite.model.ResetProcessResponse;
import com.zenritec.recite.net.requestcache.RequestCacheProxy;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.dialog.PlanResetSuccessDialog;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

/**
 * 计划数据的缓存读取、加载与重置
 */
public class PlanCacheDataManager {
    /**
     * Written under the class lock and marked volatile, so a thread that skips the synchronized
     * block still sees a fully built instance.
     */
    private static volatile PlanCacheDataManager instance;


    private PlanCacheDataManager() {
    }

    public static PlanCacheDataManager getInstance() {
        if (instance == null) {
            synchronized (PlanCacheDataManager.class) {
                if (instance == null) {
                    instance = new PlanCacheDataManager();
                }
            }
        }
        return instance;
    }

    public static void showResetSuccessDialog(FragmentManager manager, Plan plan) {
        PlanResetSuccessDialog.show(manager, plan);
    }

    /**
     * 返回计划列表
     */
    public Observable<List<? extends Plan>> getPlans() {
        // Until sync is complete the list is fetched from the network, which also rewrites the
        // plan table; after that the stored plans are read without a request.
        if (!SyncStateHelper.isSyncComplete()) {
            return getInstance().fetchPlanList();
        } else {
            return PlanRepository.queryAllPlans().toObservable()
                    .compose(RxSchedulers.observeOnMain());
        }
    }

    public Observable<List<? extends Plan>> getPlansByBelongType(int belongType) {
        // With sync complete the plans are read from the database inside Single.create, so the
        // query runs when the result is subscribed, not when this method is called.
        if (SyncStateHelper.isSyncComplete()) {
            return Single.create(new SingleOnSubscribe<List<? extends Plan>>() {
                @Override
                public void subscribe(@NonNull SingleEmitter<List<? extends Plan>> emitter) throws Exception {
                    List<Plan> plans = PlanRepository.queryPlansByBelongType(belongType);
                    emitter.onSuccess(plans);
                }
            }).toObservable().compose(RxSchedulers.observeOnMain());
        } else {
            // Before sync completes, fetchPlanList first replaces the stored plans with the server
            // list, and the database is then queried for the requested belong type, so the emitted
            // server list itself is discarded.
            return getInstance().fetchPlanList().map(list -> PlanRepository.queryPlansByBelongType(belongType));
        }
    }

    /**
     * Holds the most recent status request; each pollResetProcess call disposes it before starting
     * a new one, so at most one request is pending.
     */
    Disposable resetSubscription;

    /**
     * Receives progress text or error messages through onStatus while polling goes on, and
     * onSuccess or onFailure when the reset ends.
     */
    public interface PlanCacheCallback {
        void onSuccess();

        void onFailure(String reason);

        void onStatus(String status);
    }


    /**
     * 通过轮询获取重置状态；重置数据库
     *
     * @param delaySeconds 延时时间
     */

    public Disposable pollResetProcess(final String belongId, final int belongType, final boolean hasDelete, int delaySeconds, int count, boolean needLimit, final PlanCacheCallback resetPlanCallBack) {
        // Returns null without polling when no user is logged in or there is no callback to report
        // to, so callers must allow a null Disposable.
        if (!UserSession.isLoggedIn() || resetPlanCallBack == null) {
            return null;
        }
        // The cap applies only when needLimit is set: starting from count 0, requests with counts
        // 0 through 50 are sent, and the next call, at count 51, reports failure instead of
        // polling.
        if (needLimit && count > 50) {
            resetPlanCallBack.onFailure("网络连接异常");
            return null;
        }

        // Cancels any poll still waiting on its delay, so two chains cannot report to the same
        // callbacks at once.
        if (resetSubscription != null && !resetSubscription.isDisposed()) {
            resetSubscription.dispose();
        }

        // The delay holds each response for delaySeconds before it is handled: 1 second for the
        // first poll from resetPlan2, 3 seconds after an in-progress answer, and 2 seconds after a
        // non-OK answer or an error.
        resetSubscription = ApiHolder.getPlanApi().getRestPlanProcessState()
                .delay(delaySeconds, TimeUnit.SECONDS)
                .map(resetContainerNetResponseBean -> {
                    if (resetContainerNetResponseBean.isStatusOK() && resetContainerNetResponseBean.getData() != null) {
                        ResetProcessResponse resetProcessResponse = resetContainerNetResponseBean.getData();
                        ResetProcess resetProcess = resetProcessResponse.resetProcess;
                        // Local data is removed in the map step, before the subscriber sees status
                        // 1, so the tables are already cleared when onSuccess is called.
                        if (resetProcess != null && resetProcess.status == 1) {
                            //删除单词
                            clearPlanData(resetProcess, hasDelete, belongId, belongType);
                        }
                    }
                    return resetContainerNetResponseBean;
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(resetContainerNetResponseBean -> {
                    if (resetContainerNetResponseBean.isStatusOK()) {
                        ResetProcessResponse resetProcessResponse = resetContainerNetResponseBean.getData();
                        if (resetProcessResponse != null && resetProcessResponse.resetProcess != null) {
                            ResetProcess resetProcess = resetProcessResponse.resetProcess;
                            // Status 0 means the reset is still running: the server's process text
                            // is passed on, and a new poll is scheduled 3 seconds out with the
                            // count raised by one.
                            if (resetProcess.status == 0) {
                                resetPlanCallBack.onStatus(resetProcess.process);
                                //延时3秒后继续轮询
                                pollResetProcess(belongId, belongType, hasDelete, 3, count + 1, needLimit, resetPlanCallBack);
                            } else if (resetProcess.status == 1) {
                                //成功
                                ReciteSettings.getInstance().setResetPlanProcessing(false);
                                resetPlanCallBack.onSuccess();
                            } else {
                                // Any status other than 0 or 1 ends the reset as failed.
                                ReciteSettings.getInstance().setResetPlanProcessing(false);
                                resetPlanCallBack.onFailure("重置失败，请稍后再试");
                            }
                        } else {
                            // An OK answer that carries no reset progress is treated as a finished
                            // reset.
                            ReciteSettings.getInstance().setResetPlanProcessing(false);
                            resetPlanCallBack.onSuccess();
                        }
                    } else {
                        // A non-OK answer is retried after 2 seconds and its message is shown as
                        // status; the count still rises, so these retries count toward the cap.
                        pollResetProcess(belongId, belongType, hasDelete, 2, count + 1, needLimit, resetPlanCallBack);
                        resetPlanCallBack.onStatus(resetContainerNetResponseBean.getMsg());
                    }
                }, throwable -> {
                    // Request errors are retried the same way as non-OK answers, with a fixed
                    // network message.
                    pollResetProcess(belongId, belongType, hasDelete, 2, count + 1, needLimit, resetPlanCallBack);
                    resetPlanCallBack.onStatus("网络异常，请检查网络");
                }
                );
        return resetSubscription;
    }

    /**
     * 清除计划对应的表
     */
    private void clearPlanData(ResetProcess resetProcess, boolean hasDelete, String belongId, int belongType) {
        String planId = String.valueOf(resetProcess.planId);
        // When the caller gives no belong id, the belong id and type are read from the stored
        // plan, which must happen before deletePlanById removes that row; if the plan is not
        // stored, the passed values are kept.
        if (TextUtils.isEmpty(belongId)) {
            Plan plan = PlanRepository.getPlanById(planId);
            if (plan != null) {
                belongId = plan.getBelong_id();
                belongType = plan.getBelong_type();
            }
        }
        PlanRepository.deletePlanById(planId);
        // Anki data is reset from the plan's word rows, so this must run before deleteByPlanId
        // removes them.
        AnkiDataDaoProxy.resetAnkiData2(PlanWordDao2.queryByPlanId(planId));
        PlanWordDao2.deleteByPlanId(planId);
        // Review words for the belong are dropped only when hasDelete is set, while reviewing
        // words for it are always dropped.
        if (hasDelete) {

            ReviewWordDaoProxy.deleteWordsByBelong(belongId, belongType);
        }
        ReviewingWordDaoProxy.deleteByBelong(belongId, belongType);

    }

    /**
     * 设置当前计划并刷新请求缓存
     */
    public void cacheCurrentPlan(Plan plan, CacheCallBack back) {
        // A null plan returns at once and the callback is never registered.
        if (plan == null) {
            return;
        }
        // The plan is set on the callback before it is registered, so it is in place before
        // restoreCache runs.
        back.setCurrentPlan(plan);
        RequestCacheProxy.addListener(back);
        RequestCacheProxy.restoreCache();
    }

    /**
     * 重置计划
     */
    public void resetPlan2(String planId, String belongId, int belongType, boolean hasDelete, PlanCacheCallback resetPlanCallBack, BaseFragment baseFragment) {
        Map<String, Object> resetParam = new HashMap<>();
        resetParam.put("planId", planId);
        // The processing flag is set before the request and cleared on both failure paths below,
        // or later by pollResetProcess when polling ends.
        ReciteSettings.getInstance().setResetPlanProcessing(true);
        //sign处理
        Triple<Map<String, Object>, Map<String, Object>, Map<String, Object>> params = CipherUtil.getSignParam(resetParam, 1);
        ApiHolder.getPlanApi().resetPlan(params.getFirst(), new HashMap<>(), params.getThird())
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(baseFragment))
                .subscribe(resetPlanDataNetResponseBean -> {
                    if (resetPlanDataNetResponseBean.isStatusOK()) {
                        //请求成功开启轮询
                        pollResetProcess(belongId, belongType, hasDelete, 1, 0, false, resetPlanCallBack);
                    } else {
                        //请求失败
                        resetPlanCallBack.onFailure(resetPlanDataNetResponseBean.getMsg());
                        ReciteSettings.getInstance().setResetPlanProcessing(false);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resetPlanCallBack.onFailure("网络连接异常");
                        ReciteSettings.getInstance().setResetPlanProcessing(false);

                    }
                });
    }

    /**
     * Builds CachedPlan wrappers that pair each server plan with its word list. A null or non-OK
     * response, or one with no data or a null plan list, gives an empty list without touching
     * local state. Otherwise tag ids are stored and the patch version is set to 1, even when the
     * plan list is empty.
     */
    Observable<List<CachedPlan>> getCurrentPlanList2() {
        return ApiHolder.getPlanApi().getCurrentPlanList(new AuthHeader(0).build(), new CurrentPlanListRequest().build())
                .compose(RxSchedulers.ioToMain())
                .map(new Function<NetResponseBean<CreatePlanResponse>, List<CachedPlan>>() {
                    @Override
                    public List<CachedPlan> apply(NetResponseBean<CreatePlanResponse> createPlanResponseNetResponseBean) throws Exception {
                        List<CachedPlan> planList = new ArrayList<>();
                        if (createPlanResponseNetResponseBean == null || !createPlanResponseNetResponseBean.isStatusOK()
                                || createPlanResponseNetResponseBean.getData() == null || createPlanResponseNetResponseBean.getData().plans == null) {
                            return planList;
                        }
                        List<CreatePlanResponse.PlanWordsData> plans = createPlanResponseNetResponseBean.getData().plans;
                        for (CreatePlanResponse.PlanWordsData planWordsData : plans) {
                            CachedPlan cachedPlan = new CachedPlan();
                            cachedPlan.mPlan = planWordsData;
                            cachedPlan.mPlanWords = planWordsData.words;
                            planList.add(cachedPlan);
                            if (planWordsData.getBelong_type() == 1) {
                                ///缓存课程id与tagId的关系．
                                PlanRepository.saveTagId(planWordsData.getPlan_id(), planWordsData.getTagId());
                            }
                        }
                        SyncStateHelper.setPatchVersion(1);
                        return planList;

                    }
                })
                .compose(RxSchedulers.ioToMain());

    }

    /**
     * 根据参数拉取计划详情．
     */
    public Observable<NetResponseBean<CreatePlanResponse>> getPlanDetail2(String... planIds) {
        // Each id becomes one PlanIdItem in the planList entry; with no ids the request is still
        // sent, carrying an empty list.
        List<CurrentPlanListRequest.PlanIdItem> jsonList = new ArrayList<>();
        if (planIds != null && planIds.length > 0) {
            for (String planId : planIds) {
                jsonList.add(new CurrentPlanListRequest.PlanIdItem(planId));
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("planList", jsonList);
        PlanDetailRequest jsonRequest = new PlanDetailRequest();
        jsonRequest.setJsonReq(map);
        return ApiHolder.getPlanApi().getPlanDetail(jsonRequest.build())
                .compose(RxSchedulers.ioToMain());

    }

    /**
     * 请求网络获取计划列表
     */
    public Observable<List<? extends Plan>> fetchPlanList() {
        return ApiHolder.getPlanApi().getPlanList()
                .subscribeOn(Schedulers.io())
                .map(createPlanResponseNetResponseBean -> {
                    // A null or non-OK answer throws, so subscribers get onError and the stored
                    // plans stay as they were.
                    if (createPlanResponseNetResponseBean == null || !createPlanResponseNetResponseBean.isStatusOK()) {
                        throw new IllegalStateException("计划列表获取失败");
                    }
                    // When the server returns no plan list, the stored plans are removed if the
                    // data is missing or its list is empty, and an empty list is set on the
                    // response and returned.
                    if (createPlanResponseNetResponseBean.getData() == null ||
                            createPlanResponseNetResponseBean.getData().plans == null) {
                        if (createPlanResponseNetResponseBean.getData() == null ||
                                CollectionUtils.isEmpty(createPlanResponseNetResponseBean.getData().plans)) {
                            PlanRepository.deleteAll();
                        }
                        CreatePlanResponse createPlanResponse = new CreatePlanResponse();
                        createPlanResponse.plans = new LinkedList<>();
                        createPlanResponseNetResponseBean.setData(createPlanResponse);
                        return createPlanResponseNetResponseBean.getData().plans;
                    }
                    // Null entries are skipped, and only plans marked doing keep their version and
                    // have their learning words cleared.
                    List<Plan> plans = new ArrayList<>();
                    List<CreatePlanResponse.PlanWordsData> data = createPlanResponseNetResponseBean.getData().plans;
                    List<String> planIdList = new ArrayList<>(data.size());

                    for (CreatePlanResponse.PlanWordsData plan : data) {
                        if (plan != null) {
                            if (!plan.isDoing()) {
                                //非当前计划版本号置0
                                plan.setVersion(0);
                            } else {
                                planIdList.add(plan.getPlan_id());
                            }
                            plans.add(plan);
                        }
                    }
                    // The table is fully replaced rather than merged, so any plan missing from the
                    // answer is removed locally.
                    PlanRepository.deleteAll();
                    PlanRepository.insertPlans(plans);
                    LearningWordDaoProxy.clearByPlanIds(planIdList);
                    SyncStateHelper.setDbAndPatchVersion(1);

                    return createPlanResponseNetResponseBean.getData().plans;

                })
                .compose(RxSchedulers.observeOnMain());
    }
}
