/*
 * Process-wide singleton holding the Application, a shared AppExecutors and two fixed lists of API
 * paths. The first getInstance call runs the constructor, which fetches the executors and queues
 * CacheFileUtils.loadCounter on the background executor. prepare and initialize run the same load
 * synchronously on the calling thread. attach must be called before getContext, which otherwise
 * throws.
 */
package app.config.env;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.torlalin.enviornment.utils.CacheFileUtils;

import executor.AppExecutors;

import java.util.Arrays;
import java.util.List;

public class EnvironmentManager {

    public Application application;
    public AppExecutors executors;

    public EnvironmentManager() {
        // Calls getExecutors rather than reading the field, because the field is still null at
        // this point and getExecutors fetches the executors before the load is queued.
        getExecutors().backgroundExecutor().execute(CacheFileUtils::loadCounter);
    }

    public Context getContext() {
        if (application == null) {
            // Thrown when neither attach nor setApplication has run yet.
            throw new IllegalArgumentException("applicationContext has not been set!");
        }
        return application;
    }

    public AppExecutors getExecutors() {
        if (executors == null) {
            synchronized (this) {
                if (executors == null) {
                    executors = AppExecutors.getInstance();
                }
            }
        }
        return executors;
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public volatile static EnvironmentManager instance;

    public static EnvironmentManager getInstance() {
        if (instance == null) {
            synchronized (EnvironmentManager.class) {
                if (instance == null) {
                    instance = new EnvironmentManager();
                }
            }
        }
        return instance;
    }

    public static void prepare() {
        CacheFileUtils.loadCounter();
    }

    public static void initialize() {
        CacheFileUtils.loadCounter();
    }

    public void attach(@NonNull Application application) {
        setApplication(application);
    }

    public final void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Arrays.asList gives a fixed-size list: entries can be replaced, but add or remove throws
     * UnsupportedOperationException. Three of these paths also appear in recommendPathWhitelist.
     */
    public List<String> apiPathWhitelist = Arrays.asList(
        "/api/recite/user/info",

        "/api/equity/userequity/v1/get-user-equity",

        "/content-recommend/v1/get-by-uid",
        "/api/recite/floating-window/v1/get-show",
        "/api/user-collect/card/hot-event-report",

        "/user/sync/config",
        "/api/user-collect/card/list-favourite",
        "/api/user-collect/card/list-hot-event",

        "/api/recite/m/fastRemember/v1/y/freePages",

        "/api/recite/study-statistic/v1/daily-study-entrance",
        "/api/recite/user-points/v1/portal",
        "/api/recite/user-task/v1/get-pop",

        "/api/hread/doclist/get-doc-list",
        "/user-stat/notify-user-view"
        , "/api/attendance/get-daily-attendance"

    );

    public List<String> recommendPathWhitelist = Arrays.asList(
        "/content-recommend/v1/get-by-uid",
        "/api/recite/floating-window/v1/get-show",
        "/api/user-collect/card/hot-event-report",

        "/api/recite/app-act/v2/get-pop"
    );
}
