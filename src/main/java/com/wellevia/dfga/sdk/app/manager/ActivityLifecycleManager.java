/*
 * Turns activity lifecycle callbacks for one project into analytics events. A counter of
 * started-but-not-stopped activities tracks foreground and background. When it goes from zero to
 * one, a session starts, an install event is sent if the install flag was not yet consumed, and an
 * app-start event is queued. When it drops to zero or below, an app-end event is queued and the
 * session is touched. Each start and stop also records a page event unless the project's config
 * sets track mode to None. Page duration is measured from a start time kept per activity.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.wellevia.dfga.sdk.app.DfgaConfig;
import com.wellevia.dfga.sdk.app.TrackEventMode;
import com.wellevia.dfga.sdk.app.db.DatabaseManager;
import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.manager.session.SessionTracker;
import com.wellevia.dfga.sdk.app.scheme.SchemeUtils;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.torlalin.enviornment.utils.TaskDispatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * activity数据收集监听类
 * 
 */
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities between onActivityStarted and onActivityStopped; reaching 1 on a start means the
     * app has just come to the foreground.
     */
    public int startedActivityCount = 0;
    /**
     * Start time in milliseconds per activity, written on start and removed when the page duration
     * is computed on stop.
     */
    public Map<Activity, Long> activityStartTimes = new HashMap<>(3);
    public String projectName = null;

    public ActivityLifecycleManager(DfgaConfig config) {
        this.projectName = config.projectName;

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(final Activity activity) {
        // 获取scheme信息
        SchemeUtils.handleSchemeUrl(activity, projectName, activity.getIntent());

        // Starting the same activity again overwrites its earlier start time, so the duration
        // covers only the latest start.
        activityStartTimes.put(activity, System.currentTimeMillis());
        startedActivityCount++;
        if (startedActivityCount == 1) {
            SessionManager.getInstance().checkResumeState();
            SessionManager.getInstance().getSessionId();
            // consumeInstallFlag returning false counts as a first launch: an install event is
            // sent and the session is marked new; otherwise the session is marked not new.
            if (!UserPropertyManager.getInstance().consumeInstallFlag(projectName)) {
                EventManager.getInstance().trackEvent(projectName, AppEventKey.APP_INSTALL, new HashMap<String, Object>(), 1, 1);
                SessionManager.getInstance().setNewSession(true);
            } else {
                SessionManager.getInstance().setNewSession(false);
            }
            SessionManager.getInstance().markBackgrounded();
            SessionTracker.trackStart();
            SessionManager.getInstance().setFirstCheck(false);
            // The app-start event is built on TaskDispatcher because it reads the cached event
            // count from the database, so it is sent asynchronously after this point.
            TaskDispatcher.execute(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put(AppEventKey.CACHED_EVENT_COUNT,
                            DatabaseManager.getInstance().getCachedEventCount(activity.getApplicationContext(), projectName));
                    EventManager.getInstance().trackEvent(projectName, AppEventKey.APP_START, properties, 1, 1);
                }
            });
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(AppEventKey.PAGE_TITLE, String.valueOf(activity.getTitle()));
        properties.put(AppEventKey.PAGE_NAME, activity.getClass().getCanonicalName());
        DfgaConfig config = ConfigRegistry.getInstance().getConfig(projectName);
        // A missing config still records page events; only an explicit None track mode suppresses
        // them, and the same rule applies on stop.
        if (null == config || TrackEventMode.None != config.trackEventMode) {
            EventManager.getInstance().trackEvent(projectName, AppEventKey.PAGE_START, properties, 2, 1);
        }
        Logger2.debug("---DfgaActivityLifecycleManager--- onActivityStarted: projectName: " + projectName
                + ", Activity: " + activity.getLocalClassName() + ", startActivityCount:" + startedActivityCount);
    }


    @Override
    public void onActivityResumed(Activity activity) {
        
    }

    @Override
    public void onActivityPaused(Activity activity) {
        
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        startedActivityCount--;
        // Testing <= 0 rather than == 0 also ends the session when stops outnumber starts, e.g. a
        // stop for an activity that was started before this listener counted it.
        if (startedActivityCount <= 0) {
            TaskDispatcher.execute(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> properties = new HashMap<>();

                    // DURATION here is what SessionManager reports as seconds since background,
                    // read when the task runs, not when the stop arrived.
                    properties.put(AppEventKey.DURATION, SessionManager.getInstance().getSecondsSinceBackground());
                    properties.put(AppEventKey.CACHED_EVENT_COUNT,
                            DatabaseManager.getInstance().getCachedEventCount(activity.getApplicationContext(), projectName));
                    EventManager.getInstance().trackEvent(projectName, AppEventKey.APP_END, properties, 1, 1);
                }
            });
            SessionManager.getInstance().touch();
            SessionManager.getInstance().setFirstCheck(true);
        }
        // Computed after the foreground check, so the last activity to stop still gets its
        // page-end event.
        long duration = computeActivityDuration(activity);
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(AppEventKey.PAGE_TITLE, String.valueOf(activity.getTitle()));
        properties.put(AppEventKey.PAGE_NAME, activity.getClass().getCanonicalName());
        properties.put(AppEventKey.DURATION, duration);
        DfgaConfig config = ConfigRegistry.getInstance().getConfig(projectName);
        if (null == config || TrackEventMode.None != config.trackEventMode) {
            EventManager.getInstance().trackEvent(projectName, AppEventKey.PAGE_END, properties, 1, 1);
        }
        Logger2.debug("---DfgaActivityLifecycleManager--- onActivityStopped: projectName: " + projectName
                + ", Activity: " + activity.getLocalClassName() + ", startActivityCount: " + startedActivityCount);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        
    }

    /**
     * Returns whole seconds between the stored start and now, truncated: started at 10,000 ms and
     * stopped at 12,750 ms gives 2750 / 1000 = 2. With no stored start it returns 0. The entry is
     * removed either way, so the map does not keep a stopped activity.
     */
    private long computeActivityDuration(Activity activity) {
        long duration = 0;
        long timeStartedMillis =
                activityStartTimes.get(activity) == null ? 0 : activityStartTimes.get(activity);
        if (timeStartedMillis > 0) {
            duration = (System.currentTimeMillis() - timeStartedMillis) / 1000;
        }

        activityStartTimes.remove(activity);
        return duration;
    }


}
