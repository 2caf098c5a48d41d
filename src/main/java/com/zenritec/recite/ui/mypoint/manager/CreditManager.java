/*
 * Keeps static, process-wide state for points and tasks: the task list, the point total,
 * registration info and the time of the last sync. syncTaskInfo fetches a CreditInfo, passes it to
 * updateTaskInfo, which replaces all of that state, and then posts a CreditChangedEvent on RxBus.
 * finishTaskWithCallback, signIn and claimAward send requests on the IO scheduler and handle
 * results on the main thread. On success they update the local copy through markTaskDone or report
 * to a callback, so task statuses between syncs are local edits. Reward tiers map point thresholds
 * to rewards, and findRewardTierRange places a total between two thresholds.
 */
package com.zenritec.recite.ui.mypoint.manager;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.common.ActivityModel;
import event.CreditChangedEvent;
import app.api.ApiHolder;
import app.recite.model.TaskItem;
import com.zenritec.recite.net.bean.CreditInfo;
import com.zenritec.recite.net.bean.UserPoint;
import com.zenritec.recite.net.bean.UserRegistration;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.mine.activity.EditUserInfoActivity;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分、任务管理类
 */
public class CreditManager {

    public static final String TAG = "Credit------";

    /**
     * Mixed into every award token by buildAwardToken, so changing it changes every token that
     * claimAward sends.
     */
    private static final String SIGN_SALT = "YOUR_AWARD_SALT"; // 领取奖励token使用的salt

    /**
     * Replaced wholesale by updateTaskInfo and emptied by reset; findTaskByType, updateTaskInfo
     * and reset also hold the CreditManager class monitor, since a synchronizedList does not guard
     * iteration by itself.
     */
    private static List<TaskItem> taskList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set from the time carried by the last CreditInfo, and 0 before the first sync or after
     * reset; volatile so isSameDayAsLastSync reads the latest write without locking.
     */
    private static volatile long lastSyncTime; // 上一次同步积分时间

    /**
     * userPoint and userRegistration stay null until updateTaskInfo runs and become null again on
     * reset, which is why the getters below fall back to 0 or false.
     */
    private static UserPoint userPoint; // 用户积分信息
    private static UserRegistration userRegistration; // 用户信息

    /**
     * Filled once with ids 1 through 9 in the static block and only read by isValidSourceId.
     */
    private static List<Integer> sourceIds = new ArrayList<>(); // 任务id

    /**
     * 任务奖励梯度
     */
    private static final Map<Integer, Integer> rewardTiers = new LinkedHashMap<>();

    static {
        // Keys are point thresholds, inserted in ascending order, and values are the reward for
        // each; findRewardTierRange depends on that ascending order.
        rewardTiers.put(0, 0);
        rewardTiers.put(7, 35);
        rewardTiers.put(30, 150);
        rewardTiers.put(90, 450);
        rewardTiers.put(180, 900);
        rewardTiers.put(360, 1800);

        sourceIds.add(1);
        sourceIds.add(2);
        sourceIds.add(3);
        sourceIds.add(4);
        sourceIds.add(5);
        sourceIds.add(6);
        sourceIds.add(7);
        sourceIds.add(8);
        sourceIds.add(9);
    }

    public static final String FOCUS_WX_URL = LearnApp.AppUrls.BASE_URL
        + "qaenv/h5/app/reward-points/index.html#focusWx";

    /**
     * 完成某个任务
     * @param sourceId
     */
    public static void finishTask(int sourceId) {
        // Passes a null callback, so a successful finish is announced through a CreditChangedEvent
        // instead.
        finishTaskWithCallback(sourceId, null);
    }

    /**
     * 完成某个任务并回调
     * @param sourceId 任务id
     */
    public static void finishTaskWithCallback(int sourceId, TaskCallback listener) {
        // A source id missing from the last synced list is dropped with no request and no
        // callback, so calls made before the first sync do nothing.
        TaskItem task = findTaskByType(sourceId);
        if (task == null) {
            return;
        }

        // An unfinished task is always sent; a finished one is sent again only while today is the
        // day of the last sync. Example: a finished task whose last sync was yesterday returns
        // here without calling the listener.
        if (task.isFinished()) {
            if (!isSameDayAsLastSync(TimeUtils.getNowMillis())) {
                // 不是同一天的，不能再操作
                return;
            }
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("finishTime", TimeUtils.getNowMillis());
        ApiHolder.getCreditApi().finishTask(map)
            .compose(RxSchedulers.ioToMain())
            .subscribe(new Consumer<NetResponseBean>() {
                @Override
                public void accept(NetResponseBean netResponseBean) throws Exception {
                    // A null or non-OK response calls neither listener method and posts no event.
                    if (netResponseBean != null && netResponseBean.isStatusOK()) {
                        // The local copy is marked before notifying, so code reacting to the
                        // success sees status 2 through findTaskByType.
                        markTaskDone(sourceId);
                        if (listener != null) {
                            listener.onSuccess();
                        } else {
                            RxBus.getDefault().post(new CreditChangedEvent());
                        }
                        LogUtil.debug(TAG + "do task success");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtil.debug(TAG + "do task error");
                    if (listener != null) {
                        // Network errors reach the callback as an empty message, not the throwable
                        // text.
                        listener.onFail("");
                    }
                }
            });
    }

    /**
     * 本地标记某个任务已经完成了
     * @param sourceId 任务id
     */
    public static synchronized void markTaskDone(int sourceId) {
        TaskItem task = findTaskByType(sourceId);
        if (task != null) {
            task.setStatus(2);
        }
    }

    /**
     * 领取奖励
     * @param task
     * @param getAwardListener
     */
    public static void claimAward(TaskItem task, AwardCallback getAwardListener) {
        // A null task returns before any request, so the callback never fires.
        if (task == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        long now = TimeUtils.getNowMillis();
        map.put("taskId", task.getTaskId() + "");
        // The same now value feeds both the token and the t parameter; taskId comes from getTaskId
        // while the token uses getId.
        map.put("token", buildAwardToken(task, now));
        map.put("t", now + ""); // 当前时间
        ApiHolder.getCreditApi().getAward(map)
            .compose(RxSchedulers.ioToMain())
            .subscribe(new Consumer<NetResponseBean>() {
                @Override
                public void accept(NetResponseBean netResponseBean) throws Exception {
                    if (netResponseBean != null && netResponseBean.isStatusOK()) {
                        if (getAwardListener != null) {
                            getAwardListener.onSuccess();
                        }
                        LogUtil.debug(TAG + "get award success");
                    } else {
                        if (getAwardListener != null) {
                            // A non-OK response passes the server's error message to the callback.
                            getAwardListener.onFail(netResponseBean.getErr_msg());
                        }
                        LogUtil.debug(TAG + "get award fail");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The callback gets throwable.toString(), or an empty string if the throwable
                    // is null.
                    String err = "";
                    if (throwable != null) {
                        err = err + throwable.toString();
                    }
                    if (getAwardListener != null) {
                        getAwardListener.onFail(err);
                    }
                    LogUtil.debug(TAG + "get award fail");
                }
            });
    }

    /**
     * 返回指定积分层级的奖励
     * @param sourceId
     * @return
     */
    public static int getRewardPoints(int sourceId) {
        // sourceId must be one of the tier keys 0, 7, 30, 90, 180 or 360; any other key gives
        // null, and unboxing that throws NullPointerException. getRewardPointsOrZero handles the
        // other values.
        return rewardTiers.get(sourceId);
    }

    /**
     * 返回指定积分层级的奖励，没有则返回0
     * @param sourceId
     * @return
     */
    public static int getRewardPointsOrZero(int sourceId) {
        Integer result = rewardTiers.get(sourceId);
        // Example: 7 gives 35, and 10 gives 0 because it is not a tier key.
        return result == null ? 0 : result;
    }

    /**
     * 查找当前用户积分位于哪个梯度
     * @param sourceId 用户当前积分
     * @return
     */
    public static Pair<Integer, Integer> findRewardTierRange(int sourceId) {
        // -1 marks a bound not yet found; every tier key is at least 0, so it never clashes with a
        // real threshold.
        int left = -1;
        int right = -1;
        // HashMap 无序，所以 rewardTiers 必须是 LinkedHashMap
        for (Map.Entry<Integer, Integer> entry : rewardTiers.entrySet()) {
            // Every threshold at or below the total overwrites left, so left ends as the largest
            // one, while right keeps only the first threshold above it. Example: 50 sets left to
            // 0, 7 and then 30, 90 becomes right, and 180 and 360 are skipped, giving (30, 90);
            // exactly 7 gives (7, 30).
            if (sourceId >= entry.getKey()) {
                left = entry.getKey();
            } else {
                if (right == -1 && sourceId < entry.getKey()) {
                    right = entry.getKey();
                }
            }
        }
        // A total below 0 has no left and a total of 360 or more has no right, so both cases
        // return null instead of a range.
        if (left == -1 || right == -1) {
            return null;
        }
        return new Pair<>(left, right);
    }

    /**
     * 获取用户信息
     * @return
     */
    public static UserRegistration getUserRegistration() {
        // Null before the first sync or after reset.
        return userRegistration;
    }

    /**
     * 根据任务类型查找任务
     * @param type 任务类型
     * @return
     */
    public static synchronized TaskItem findTaskByType(int type) {
        // Returns the first task whose source id matches; null when the list is empty or nothing
        // matches.
        if (!CollectionUtils.isEmpty(taskList)) {
            for (TaskItem task : taskList) {
                if (task.getSourceId() == type) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * 生成领取奖励的token
     * @param task
     * @param now
     * @return
     */
    private static String buildAwardToken(TaskItem task, long now) {
        if (task == null) {
            // Gives an empty token for a null task; claimAward filters null before calling, so
            // that path never reaches here.
            return "";
        }
        // The task id, the salt and the request time are joined with underscores and hashed by
        // FileUtils.md5String.
        String origin = task.getId() + "_" + SIGN_SALT + "_" + now;
        return FileUtils.md5String(origin);
    }

    /**
     * 获得总积分
     * @return
     */
    public static int getUserPointAmount() {
        if (userPoint != null) {
            // Cast to int; 0 before the first sync or after reset.
            return (int) userPoint.getAmount();
        }
        return 0;
    }

    /**
     * 是否已注册
     * @return
     */
    public static boolean isRegistered() {
        // False when no registration info has been synced yet.
        if (userRegistration != null) {
            return userRegistration.isRegistered();
        }
        return false;
    }

    /**
     * 打开任务页，前往做任务
     * @param task
     */
    public static void openTaskPage(TaskItem task, Activity context) {
        // task is dereferenced here, so it must not be null. Only case 5 uses the Activity and
        // skips the bind when it is null; the other cases open pages from the application context.
        // Source ids with no case, such as 1 and 3, do nothing.
        switch (task.getSourceId()) {
            case 2: // 打卡
                ActivityModel.openTabMain(LearnApp.getInstance().getApplicationContext(), "tag_learn");
                TrackingHelper.trackEvent("mypoints_daka_click");
                break;
            case 4: // 完善头像昵称
                TrackingHelper.trackEvent("mypoints_setphotoname_click");
                ActivityModel.startActivitySafely(LearnApp.getInstance().getApplicationContext(),
                        new Intent(LearnApp.getInstance().getApplicationContext(), EditUserInfoActivity.class));
                break;
            case 5: // 绑定手机号
                TrackingHelper.trackEvent("mypoints_bindphone_click");
                if (context != null) {
                    ActivityModel.bindPhoneWithAccount(context);
                }
                break;
            case 6: // 关注公众号
                TrackingHelper.trackEvent("mypoints_followoa_click");
                ActivityModel.openBridgeWebViewWithTitle(LearnApp.getInstance().getApplicationContext(), task.getUrl(), false);
                // The follow task is reported finished as soon as the page opens, without waiting
                // for any action on that page.
                finishTask(6);
                break;
            case 7: // 去健身房
                TrackingHelper.trackEvent("mypoints_gotogym_click");
                ActivityModel.openGym(LearnApp.getInstance().getApplicationContext());
                break;
            case 8: // 上传记忆
                TrackingHelper.trackEvent("mypoints_publishmemory_click");
                ActivityModel.openTabMain(LearnApp.getInstance().getApplicationContext(), "tag_learn");
                break;
            case 9: // 去复习
                TrackingHelper.trackEvent("mypoints_gotoreview_click");
                ActivityModel.openTabMain(LearnApp.getInstance().getApplicationContext(), "tag_learn");
                break;
        }
    }

    /**
     * 任务列表中是否有未完成或者没领取的任务
     * @return
     */
    public static boolean hasPendingTask() {
        // True if any task has status 2 (the value markTaskDone sets) or status 0; an empty list,
        // or only other statuses, gives false.
        if (!CollectionUtils.isEmpty(taskList)) {
            for (TaskItem task : taskList) {
                if (task.getStatus() == 2) {
                    return true;
                }
            }
        }
        if (!CollectionUtils.isEmpty(taskList)) {
            for (TaskItem task : taskList) {
                if (task.getStatus() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断用户上次同步积分时间是否是同一天
     * @param now
     * @return
     */
    public static boolean isSameDayAsLastSync(long now) {
        // Compares against the time from the last CreditInfo, not the local clock at the moment of
        // the sync.
        return TimeUtils.isSameDay(now, lastSyncTime);
    }

    public static synchronized boolean isValidSourceId(int sourceId) {
        // Checks against the fixed ids 1 to 9, not against the synced task list.
        return sourceIds.contains(sourceId);
    }

    public static synchronized void reset() {
        // After this, findTaskByType returns null, so finishTaskWithCallback and markTaskDone do
        // nothing until the next sync; rewardTiers and sourceIds are kept.
        taskList.clear();
        lastSyncTime = 0;
        userPoint = null;
        userRegistration = null;
    }

    /**
     * 打卡
     */
    public static void signIn(TaskCallback listener) {
        // Source id 1 is the sign-in task. The request goes out when that task is absent or
        // unfinished; if it is finished, the method returns without calling the listener.
        TaskItem task = findTaskByType(1);
        if (task == null || !task.isFinished()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("clientTime", TimeUtils.getNowMillis());
            ApiHolder.getCreditApi().signin(map)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<NetResponseBean>() {
                    @Override
                    public void accept(NetResponseBean responseBean) throws Exception {
                        LogUtil.debug("sign response time " + TimeUtils.getNowMillis());
                        // Unlike finishTaskWithCallback, a successful sign-in posts no
                        // CreditChangedEvent; only the listener is told.
                        if (responseBean.isStatusOK()) {
                            markTaskDone(1);
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        } else {
                            if (listener != null) {
                                listener.onFail(responseBean.getErr_msg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String err = "";
                        if (throwable != null) {
                            err = err + throwable.toString();
                        }
                        if (listener != null) {
                            listener.onFail(err);
                        }
                    }
                });
        }
    }

    /**
     * 刷新积分
     */
    public static void syncTaskInfo() {
        LogUtil.debug(TAG + "syncTask start");
        ApiHolder.getCreditApi().getUserCreditInfo()
            .compose(RxSchedulers.ioToMain())
            .subscribe(new Consumer<NetResponseBean<CreditInfo>>() {
                @Override
                public void accept(NetResponseBean<CreditInfo> creditInfoNetResponseBean) throws Exception {
                    // An empty response leaves the cached state untouched and posts no event.
                    if (creditInfoNetResponseBean == null || creditInfoNetResponseBean.getData() == null) {
                        return;
                    }
                    CreditInfo creditInfo = creditInfoNetResponseBean.getData();
                    if (creditInfo != null) {
                        updateTaskInfo(creditInfo);
                        // Posted after updateTaskInfo returns, so subscribers read the new list
                        // and totals.
                        RxBus.getDefault().post(new CreditChangedEvent());
                        LogUtil.debug(TAG + "syncTask success");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Failures are only logged, and the cached state stays as it was.
                    LogUtil.debug(TAG + "syncTask fail");
                    String err = "";
                    if (throwable != null) {
                        err = err + throwable.toString();
                    }
                    LogUtil.debug("Credit------load credit error" + err);
                }
            });
    }

    /**
     * Synchronized with findTaskByType and reset, so a reader never sees a half-replaced list.
     */
    public static synchronized void updateTaskInfo(CreditInfo creditInfo) {
        if (creditInfo == null) {
            return;
        }
        LogUtil.debug(TAG + "update task");
        // The list is cleared before it is refilled, so a CreditInfo without tasks leaves it empty
        // instead of keeping the old tasks.
        taskList.clear();
        if (creditInfo.getTaskAndStatusList() != null) {
            if (!CollectionUtils.isEmpty(creditInfo.getTaskAndStatusList())) {
                taskList.addAll(creditInfo.getTaskAndStatusList());
            }
        }
        lastSyncTime = creditInfo.getTime();
        // Points and registration are replaced even when the response carries null for them.
        userPoint = creditInfo.getUserPoint();
        userRegistration = creditInfo.getUserRegistration();
    }

    public static int getTaskIconRes(int type) {
        // Covers the same source ids as openTaskPage; any other id, including 1 and 3, returns -1.
        switch (type) {
            case 2:
                return R.drawable.icon_task_check_in;
            case 4:
                return R.drawable.icon_task_header_nick;
            case 5:
                return R.drawable.icon_task_bind_phone;
            case 6:
                return R.drawable.icon_task_follow;
            case 7:
                return R.drawable.icon_task_gym;
            case 8: // 上传记忆
                return R.drawable.icon_task_note;
            case 9: // 去复习
                return R.drawable.icon_task_review;

        }
        return -1;
    }

    /**
     * 获得任务奖励回调
     */
    public interface AwardCallback {
        /**
         * Used by claimAward; onFail receives either the server's message or the throwable text.
         */
        public void onSuccess();
        public void onFail(String msg);
    }

    /**
     * 任务回调
     */
    public interface TaskCallback {
        /**
         * Used by finishTaskWithCallback and signIn; finishTaskWithCallback passes an empty
         * message on a network error.
         */
        public void onSuccess();
        public void onFail(String msg);
    }

}
