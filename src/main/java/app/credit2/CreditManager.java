/*
 * Keeps a static, process-wide cache of the user's credit tasks, point balance, check-in state and
 * new-user task, and offers helpers that read it, change it and navigate to tasks. loadCreditInfo
 * (usually through startSyncTask) fetches a UserTaskInfo, applyCreditResponse replaces the cached
 * state, and a CreditChangedEvent on the EventBus tells listeners to re-read it. signIn,
 * finishTaskWithCallback and finishTasks report work to the credit API. After an OK answer they
 * set the matching cached task's status to 2, and the last two skip tasks already completed on the
 * current business day. receiveAward claims a task's reward with an MD5 token built from the
 * task's sign key, a salt and the request time. A fixed day-to-points table is looked up directly
 * or searched for the pair of keys around a given day.
 */
package app.credit2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import app.api.ApiHolder;
import app.api.CreditTask;
import app.base2.ApiResponse;
import app.env.AppEnvironment;
import app.env.ErrorReporter;
import event.CreditChangedEvent;
import app.navigation.ActivityLauncher;
import app.recite.model.AccountBalance;
import app.recite.model.CheckInStatus;
import app.recite.model.SubTaskBean;
import app.recite.model.UserTaskInfo;
import app.recite.timesync.TimeSync;
import app.analytics.TrackingHelper;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.activity.EditUserInfoActivity;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreditManager {
    public static final String LOG_TAG = "Credit------";
    /**
     * Wrapped in Collections.synchronizedList because the Rx callbacks and UI readers touch it; it
     * is replaced wholesale by applyCreditResponse and emptied by clearCredit.
     */
    public static List<CreditTask> taskList = Collections.synchronizedList(new ArrayList<CreditTask>());
    public static AccountBalance userPoint;
    public static CheckInStatus userRegistration;
    public static SubTaskBean newUserTask;
    /**
     * True while a startSyncTask request is in flight; the doFinally in loadCreditInfo sets it
     * back to false.
     */
    public static boolean syncing = false;
    /**
     * Business-day reference for isSameDay: the server time of the last sync, the local clock when
     * AppEnvironment.useLocalTime() is on, or 0 after clearCredit.
     */
    public static volatile long serverTime;
    /**
     * Mixed into every reward token by buildTaskToken between the task's sign key and the time.
     */
    public static final String SIGN_SALT = "YOUR_SIGN_SALT";
    public static List<Integer> rewardTaskIds = new ArrayList<>();
    /**
     * A LinkedHashMap so iteration follows insertion order; findDayRange depends on the keys being
     * inserted in ascending order.
     */
    public static final Map<Integer, Integer> dayPoints = new LinkedHashMap<>();
    public static final String rewardPointsUrl = LearnApp.AppUrls.BASE_URL +
            "qaenv/h5/app/reward-points/index.html#focusWx";

    static {
        dayPoints.put(0, 0);
        dayPoints.put(7, 35);
        dayPoints.put(30, 150);
        dayPoints.put(90, 450);
        dayPoints.put(180, 900);
        dayPoints.put(360, 1800);
    }

    /**
     * Reports the outcome of receiveAward; onFailure gets the server's err_msg or the throwable's
     * text.
     */
    public interface TaskAwardCallback {
        void onSuccess();

        void onFailure(String error);
    }

    /**
     * Used by finishTaskWithCallback; when one is given it replaces the CreditChangedEvent that
     * would otherwise be posted on success.
     */
    public interface TaskFinishCallback {
        void onSuccess();

        void onFailure(String error);
    }

    static {
        // Membership list read by isRewardTaskId: twelve ids, 1 through 9 plus 13, 15 and 16.
        rewardTaskIds.add(1);
        rewardTaskIds.add(2);
        rewardTaskIds.add(3);
        rewardTaskIds.add(4);
        rewardTaskIds.add(5);
        rewardTaskIds.add(6);
        rewardTaskIds.add(7);
        rewardTaskIds.add(8);
        rewardTaskIds.add(9);
        rewardTaskIds.add(13);
        rewardTaskIds.add(15);
        rewardTaskIds.add(16);
    }

    /**
     * Synchronized on the class, like findTaskBySource and clearCredit, so a lookup never sees the
     * list half rebuilt. A null response leaves the old cache untouched.
     */
    public static synchronized void applyCreditResponse(UserTaskInfo response) {

        // 如果任务为空
        if (response == null) {
            return;
        }

        LogUtil.error(LOG_TAG + "update task");
        // Clear first so tasks missing from the new response do not survive; an empty or null task
        // list leaves the cache with no tasks.
        taskList.clear();
        if (response.getTaskAndStatusList() != null && !CollectionUtils.isEmpty(response.getTaskAndStatusList())) {
            taskList.addAll(response.getTaskAndStatusList());
        }
        serverTime = AppEnvironment.useLocalTime() ? TimeUtils.getNowMillis() : response.getTime();
        userPoint = response.getUserPoint();
        userRegistration = response.getUserRegistration();
        newUserTask = response.getNewUserTask();
    }

    public static int getUserPointAmount() {
        // The amount is cast to int; 0 is returned before the first sync or after clearCredit.
        return userPoint != null ? (int) userPoint.getAmount() : 0;
    }

    public static boolean isRegistered() {
        return userRegistration != null ? userRegistration.isRegistered() : false;
    }

    /**
     * The day must be one of the table keys (0, 7, 30, 90, 180, 360); any other value makes get
     * return null, and unboxing that throws NullPointerException. getPointsForDays returns 0
     * instead.
     */
    public static int getDayPoints(final int day) {
        return dayPoints.get(day);
    }

    /**
     * Returns the largest key not above day and the first key above it, or null if either side is
     * missing. Example: day 45 sets low to 0, 7 and then 30, sets high to 90 and keeps it, so the
     * result is (30, 90). Day 7 gives (7, 30). Day 400 gives null because no key is higher. A
     * negative day gives null because no key is lower or equal.
     */
    public static Pair<Integer, Integer> findDayRange(int day) {
        int low = -1;
        int high = -1;

        Set<Map.Entry<Integer, Integer>> entrySet = dayPoints.entrySet();
        for (Map.Entry<Integer, Integer> entry : entrySet) {
            if (day >= entry.getKey()) {
                low = entry.getKey();
            } else if (high == -1 && day < entry.getKey()) {
                high = entry.getKey();
            }
        }
        if (low != -1 && high != -1) {
            return new Pair<>(low, high);
        }
        return null;
    }

    public static int getPointsForDays(int day) {
        Integer result = dayPoints.get(day);
        return result == null ? 0 : result;
    }

    public static SubTaskBean getNewUserTask() {
        return newUserTask;
    }

    public static CheckInStatus getUserRegistration() {
        return userRegistration;
    }

    /**
     * Returns the first task whose source id matches, or null if the cache is empty or has no
     * match; the other task helpers all key on source id.
     */
    public static synchronized CreditTask findTaskBySource(int source) {
        if (!CollectionUtils.isEmpty(taskList)) {
            for (CreditTask task : taskList) {
                if (task.getSourceId() == source) {
                    return task;
                }
            }
        }
        return null;
    }

    // Request token: hash of the task key, the salt and the request time
    public static String buildTaskToken(CreditTask task, long currentTime) {

        // A null task yields an empty token instead of throwing.
        if (task == null) {
            return "";
        }
        // Example shape: sign key "abc" and time 1000 give "abc_" + SIGN_SALT + "_1000", which is
        // then MD5-hashed; receiveAward sends the same time as "t".
        String base = task.getSignKey() + "_" + SIGN_SALT + "_" + currentTime;
        String token = CacheFileUtils.md5String(base);
        return token;
    }

    public static boolean isSameDay(long currentTime) {
        // Compares against serverTime, so the result depends on when the last sync happened, not
        // on today's local date alone.
        return TimeUtils.isSameBusinessDay(currentTime, serverTime);
    }

    public static boolean hasPendingTask() {
        if (!CollectionUtils.isEmpty(taskList)) {
            for (CreditTask task : taskList) {
                // Status 2 is what markTaskRewarded writes after a successful report; any task
                // with status 0 or 2 counts as pending here.
                if (task.getStatus() == 2 || task.getStatus() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int getTaskIcon(int source) {
        // Sources without an icon, such as 1 or 3, return -1, so callers must check before using
        // it as a drawable id.
        int iconId = -1;
        switch (source) {
            case 2:
                iconId = R.drawable.icon_task_check_in;
                break;
            case 4:
                iconId = R.drawable.icon_task_header_nick;
                break;
            case 5:
                iconId = R.drawable.icon_task_bind_phone;
                break;
            case 6:
                iconId = R.drawable.icon_task_follow;
                break;
            case 7:
                iconId = R.drawable.icon_task_gym;
                break;
            case 8:
                iconId = R.drawable.icon_task_note;
                break;
            case 9:
                iconId = R.drawable.icon_task_review;
                break;
            case 42:
                iconId = R.drawable.icon_task_positive_review;
                break;
        }
        return iconId;
    }

    /**
     * The task must be non-null. Each known source opens its screen and logs a tracking event, and
     * unknown sources do nothing.
     */
    public static void jumpToTask(CreditTask task, Activity activity) {

        switch (task.getSourceId()) {
            case 2:
                ActivityLauncher.openTabMain(LearnApp.getInstance().getApplicationContext(), "tag_learn");
                TrackingHelper.trackEvent("mypoints_daka_click");
                break;
            case 4:
                TrackingHelper.trackEvent("mypoints_setphotoname_click");
                ActivityLauncher.startActivityChecked(LearnApp.getInstance().getApplicationContext(),
                        new Intent(LearnApp.instance.getApplicationContext(), EditUserInfoActivity.class));
                break;
            case 5:
                TrackingHelper.trackEvent("mypoints_bindphone_click");
                // Binding a phone needs an Activity, so a null activity skips navigation but the
                // click is still tracked.
                if (activity != null) {
                    ActivityLauncher.bindPhone(activity);
                }
                break;
            case 6:
                TrackingHelper.trackEvent("mypoints_followoa_click");
                ActivityLauncher.openWebViewTitle(
                        LearnApp.getInstance().getApplicationContext(), task.getUrl(), false);
                // The follow task is reported as finished right after its page opens, with no
                // callback, so a CreditChangedEvent is posted if the server accepts it.
                CreditManager.finishTaskWithCallback(6, null);
                break;
            case 7:
                TrackingHelper.trackEvent("mypoints_gotogym_click");
                ActivityLauncher.openVideoSubjectTabTwo(LearnApp.getInstance().getApplicationContext());
                break;
            case 8:
                TrackingHelper.trackEvent("mypoints_publishmemory_click");
                ActivityLauncher.openTabMain(LearnApp.getInstance().getApplicationContext(), "tag_learn");
                break;
            case 9:
                TrackingHelper.trackEvent("mypoints_gotoreview_click");
                ActivityLauncher.openTabMain(LearnApp.getInstance().getApplicationContext(), "tag_learn");
                break;
            case 42:
                // Nothing happens, not even tracking, when the task has no URL; unlike case 6 this
                // passes the caller's activity as the context.
                if (!TextUtils.isEmpty(task.getUrl())) {
                    TrackingHelper.trackEvent("myxingzuan_hpdxz_click");
                    ActivityLauncher.openWebViewTitle(activity, task.getUrl(), false);
                }
                break;
            default:
                break;
        }
    }

    public static void onSignInResponse(final ApiResponse response) throws Exception {
        // Sign-in always marks source 1, whatever source ids the cached tasks carry.
        if (response.isStatusOK()) {
            markTaskRewarded(1);
        }
    }

    public static void markTaskRewarded(int taskId) {
        CreditTask task = findTaskBySource(taskId);
        if (task != null) {
            task.setStatus(2);
        }
    }

    public static void markTasksRewarded(int... taskIds) {
        // Source ids with no cached task are skipped.
        for (final int t : taskIds) {
            CreditTask task = findTaskBySource(t);
            if (task != null) {
                task.setStatus(2);
            }
        }
    }

    public static Observable<ApiResponse<String>> signIn() {
        Map<String, Object> map = new HashMap<>();
        // The sign-in request carries only the client's current time; the cached task is updated
        // in doOnNext, so the caller must subscribe for any of this to happen.
        map.put("clientTime", TimeUtils.getNowMillis());
        return ApiHolder.getCreditApi().signin(map).compose(RxSchedulers.ioToMain())
                .doOnNext(new Consumer<ApiResponse<String>>() {
                    @Override
                    public void accept(final ApiResponse netResponseBean) throws Exception {
                        onSignInResponse(netResponseBean);
                    }
                });
    }

    /**
     * Resets every cached value; serverTime 0 makes the next isSameDay check compare against the
     * epoch.
     */
    public static synchronized void clearCredit() {
        taskList.clear();
        serverTime = 0L;
        userPoint = null;
        userRegistration = null;
        newUserTask = null;
    }

    public static boolean canSyncNow(final long currentTime) {
        // True only when no sync is running and the given time falls outside serverTime's business
        // day.
        return !syncing && !isSameDay(currentTime);
    }

    public static void resetSyncing() throws Exception {
        syncing = false;
    }

    public static void startSyncTask() {
        LogUtil.error(LOG_TAG + "syncTask start");
        // Guards against overlapping syncs; the flag is set before the request so a second call
        // returns early.
        if (syncing) {
            return;
        }
        syncing = true;
        loadCreditInfo();
    }

    public static void loadCreditInfo() {
        Observable<ApiResponse<UserTaskInfo>> observable =
                ApiHolder.getCreditApi().getUserCreditInfo();
        // doFinally clears syncing on success, error or dispose. A direct call to loadCreditInfo
        // does not set the flag but still clears it when done.
        observable.compose(RxSchedulers.ioToMain()).doFinally(() -> syncing = false)
                .subscribe(new Consumer<ApiResponse<UserTaskInfo>>() {
            @Override
            public void accept(final ApiResponse<UserTaskInfo> response) throws Exception {
                // Only a response with non-null data changes the cache and posts the event; an
                // empty response leaves the old state and is logged as neither success nor
                // failure.
                if (response != null && response.getData() != null) {
                    UserTaskInfo userTaskInfo = response.getData();
                    if (userTaskInfo != null) {
                        applyCreditResponse(userTaskInfo);
                        EventBus.getDefault().post(new CreditChangedEvent());
                        LogUtil.error(LOG_TAG + "syncTask success");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Exception {
                LogUtil.error(LOG_TAG + "syncTask fail");
                // The error text goes to ErrorReporter, and syncing is still reset by doFinally.
                String errorMessage = throwable != null ? throwable.toString() : "";
                ErrorReporter.report(LOG_TAG + "load credit error", errorMessage);
            }
        });
    }

    public static void finishTaskWithCallback(final int source, final TaskFinishCallback callback) {
        CreditTask task = CreditManager.findTaskBySource(source);
        // Skips the request when the cached task is already completed and now is in serverTime's
        // business day; neither callback method is called in that case.
        if (task != null && task.isCompleted() && isSameDay(TimeUtils.getNowMillis())) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("sourceId", source);
        map.put("finishTime", TimeUtils.getNowMillis());
        ApiHolder.getCreditApi().finishTask(map).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<ApiResponse>() {
            @Override
            public void accept(final ApiResponse netResponseBean) throws Exception {
                // A response that is not OK calls neither onSuccess nor onFailure.
                if (netResponseBean != null && netResponseBean.isStatusOK()) {

                    CreditManager.markTaskRewarded(source);

                    // Exactly one notification: the callback if given, otherwise the
                    // CreditChangedEvent.
                    if (callback != null) {
                        callback.onSuccess();
                    } else {
                        EventBus.getDefault().post(new CreditChangedEvent());
                    }

                    LogUtil.error(LOG_TAG + "do task success");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Exception {
                LogUtil.error(LOG_TAG + "do task error");
                if (callback != null) {
                    // Network or parsing failures report an empty error string.
                    callback.onFailure("");
                }
            }
        });
    }

    public static void finishTasks(int... tasks) {
        // One finishTime is shared by every entry in the batch.
        long now = TimeUtils.getNowMillis();

        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int t : tasks) {
            boolean need = true;
            CreditTask task = CreditManager.findTaskBySource(t);
            // The same-day check here uses TimeSync.currentTime(), while finishTime comes from
            // TimeUtils.getNowMillis().
            if (task != null && task.isCompleted() && isSameDay(TimeSync.currentTime())) {
                need = false;
            }

            if (need) {
                Map<String, Object> m = new HashMap<>();
                m.put("sourceId", t);
                m.put("finishTime", now);
                list.add(m);
            }
        }

        // If every task was skipped, no request is sent and no event is posted.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        // The batch is sent as a JSON string under "taskList", not as a nested structure.
        map.put("taskList", GsonUtils.toJsonSafe(list));
        ApiHolder.getCreditApi().batchFinishTask(map).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<ApiResponse>() {
            @Override
            public void accept(final ApiResponse netResponseBean) throws Exception {
                if (netResponseBean != null && netResponseBean.isStatusOK()) {

                    // Marks every id passed in, including ones filtered out above; ids with no
                    // cached task are ignored by markTasksRewarded.
                    markTasksRewarded(tasks);

                    EventBus.getDefault().post(new CreditChangedEvent());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Exception {
                LogUtil.error(LOG_TAG + "do task error");
            }
        });
    }

    /**
     * Fire-and-forget form: on success a CreditChangedEvent is posted, and failures are only
     * logged.
     */
    public static void finishTask(int source) {
        finishTaskWithCallback(source, null);
    }

    /**
     * Only membership in the fixed rewardTaskIds list decides the result.
     */
    public static synchronized boolean isRewardTaskId(int taskId) {
        if (rewardTaskIds.contains(taskId)) {
            return true;
        }
        return false;
    }

    public static void receiveAward(final CreditTask task, final TaskAwardCallback callback) {
        // A null task returns without calling the callback.
        if (task == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        long now = TimeUtils.getNowMillis();
        map.put("taskId", task.getTaskId() + "");
        // The token and "t" are built from the same now value, so the two stay consistent in the
        // request.
        map.put("token", buildTaskToken(task, now));
        map.put("t", now + "");
        ApiHolder.getCreditApi().getAward(map).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<ApiResponse>() {
            @Override
            public void accept(final ApiResponse netResponseBean) throws Exception {
                if (netResponseBean != null && netResponseBean.isStatusOK()) {

                    if (callback != null) {
                        callback.onSuccess();
                    }

                    LogUtil.error(LOG_TAG + "get award success");
                } else {
                    if (callback != null) {
                        // On a non-OK response the callback gets the server's err_msg.
                        callback.onFailure(netResponseBean.getErr_msg());
                    }

                    LogUtil.error(LOG_TAG + "get award fail");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Exception {

                String errorMsg = "";
                if (throwable != null) {
                    // The throwable's toString() is passed to onFailure; a null throwable leaves
                    // the message empty.
                    errorMsg = "" + throwable.toString();
                }

                if (callback != null) {
                    callback.onFailure(errorMsg);
                }

                LogUtil.error(LOG_TAG + "get award fail");
            }
        });
    }
}
