/*
 * Tracks the app's activities and whether the app is in the foreground, and hands out storage
 * directories under a base path that is resolved lazily. Lifecycle callbacks registered in
 * onCreate add and remove activities in a shared list, keep a weak reference to the last resumed
 * activity, and count resumed minus paused activities. When that count is zero at a stop that is
 * not a configuration change, the app is marked as backgrounded and a background AppStateEvent is
 * posted on RxBus. The next resume posts a foreground event and asks DataAccess to update a
 * pending login. Each directory getter creates its folder before returning it.
 */
package com.zenritec.recite.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import event.AppStateEvent;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.DataAccess;
import com.torlalin.enviornment.utils.FileUtils;


import app.storage.StoragePaths;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import com.torlalin.enviornment.rxbus.RxBus;

public class BaseApplication extends MultiDexApplication {
    public static final int EVENT_FOREGROUND = 1;
    public static final int EVENT_BACKGROUND = 2;
    /**
     * Starts false, so the very first resume posts no foreground event; only onActivityStopped
     * sets it to true.
     */
    public boolean inBackground;
    public String baseDir;
    /**
     * Counts resumed activities that have not yet paused. When switching from A to B, A pauses
     * (count 0) and B resumes (count 1) before A stops, so A's stop sees 1 and no background event
     * fires.
     */
    public int activityCount;
    public WeakReference<Activity> currentActivity;
    /**
     * Holds every created and not yet destroyed activity in creation order; removal is by identity
     * and can come from any position.
     */
    public final List<Activity> activities = new LinkedList<>();

    public final String getAudioDir() {
        // The path is built through getBaseDir, so the first call resolves the base directory; the
        // folder is created if absent on every call.
        String dir = (getBaseDir() + "/" + "files" + "/" + "Audio").intern();
        FileUtils.ensureDirectory(new File(dir));
        return dir;
    }

    public final String getAudio2Dir() {
        String dir = (getBaseDir() + "/" + "files" + "/" + "Audio2").intern();
        FileUtils.ensureDirectory(new File(dir));
        return dir;
    }

    public final String getDataCacheDir() {
        String dir = (getBaseDir() + "/" + "data_cache").intern();
        FileUtils.ensureDirectory(new File(dir));
        return dir;
    }

    public final String getSubDir(String name) {
        // name is appended with no separator, so the caller supplies the leading slash; for
        // example "/logs" gives the base path followed by "/logs".
        String dir = (getBaseDir() + name).intern();
        FileUtils.ensureDirectory(new File(dir));
        return dir;
    }

    public final String getCache0Dir() {
        String dir = (getBaseDir() + "/" + "cache_0").intern();
        FileUtils.ensureDirectory(new File(dir));
        return dir;
    }

    public final String getCache1Dir() {
        String dir = (getBaseDir() + "/" + "cache_1").intern();
        FileUtils.ensureDirectory(new File(dir));
        return dir;
    }

    public String getBaseDir() {
        if (baseDir == null) {
            // Resolved once through StoragePaths with the app context and a null second argument,
            // then cached in baseDir.
            baseDir = StoragePaths.getDirPath(LearnApp.getContext(), null);
        }
        return baseDir;
    }

    public final String getCache2Dir() {
        String dir = (getBaseDir() + "/" + "cache_2").intern();
        FileUtils.ensureDirectory(new File(dir));
        return dir;
    }

    public final String getSystemCacheDir() {
        // Uses the platform's app-private cache directory, not the base directory.
        File file = getCacheDir();
        FileUtils.ensureDirectory(file);
        return file.getAbsolutePath();
    }

    public final String getPicturesDir() {
        return StoragePaths.getPicturesDir(this);
    }

    public void onAllActivitiesDestroyed() {
    }

    public final void setCurrentActivity(@NonNull Activity activity) {
        WeakReference<Activity> currentActivity = this.currentActivity;
        // A new weak reference is made only when the activity differs from the one held or the old
        // reference was cleared.
        if (currentActivity == null || currentActivity.get() != activity) {
            this.currentActivity = new WeakReference<>(activity);
        }
    }

    public final void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(final Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(activity);
                activityCount++;
                // inBackground can only be true here after a stop that backgrounded the app, so
                // the foreground event and the login update fire once per return.
                if (inBackground) {
                    RxBus.getDefault().post(new AppStateEvent(EVENT_FOREGROUND));
                    DataAccess.INSTANCE.updatePendingLogin(true);
                }
                inBackground = false;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // isChangingConfigurations excludes recreations such as rotation, where the
                // stopping activity is rebuilt at once.
                if (activityCount == 0 && !activity.isChangingConfigurations()) {
                    inBackground = true;
                    RxBus.getDefault().post(new AppStateEvent(EVENT_BACKGROUND));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                // Fires when the last tracked activity is destroyed; the default hook does
                // nothing.
                if (activities.isEmpty()) {
                    onAllActivitiesDestroyed();
                }
            }
        });
    }

    @Nullable
    public Activity getCurrentActivity() {
        WeakReference<Activity> currentActivity = this.currentActivity;
        if (currentActivity != null && currentActivity.get() != null){
            return this.currentActivity.get();
        }
        // A cleared reference is dropped so later calls return null at the first check.
        this.currentActivity = null;
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityCallbacks();
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public List<Activity> getActivityList() {
        // Read-only view of the live list: callers see later additions and removals but cannot
        // change the list.
        return Collections.unmodifiableList(activities);
    }
}
