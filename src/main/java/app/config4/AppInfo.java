/*
 * Holds the per-install app settings: the Android application name read from resources, a fixed
 * platform id, and server and web hosts that createEnvConfig fills depending on whether
 * LearnApp.environment is RELEASE.
 */
package app.config4;

import app.env.AppEnvironment;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;

public class AppInfo {
    public static final String defaultLabel = "";
    public static final String stagingLabel = "";
    public static final String releaseLabel = "";
    public static final String debugLabel = "";

    public final String platformId = "4";

    /**
     * Android's application name,
     * the value of "app_name" in strings.xml.
     */
    public final String appName;

    public String serverHost;

    public String webHost;

    /**
     * Resolves the name through LearnApp.getInstance(), so an AppInfo can only be built once that
     * call returns an application with a usable context.
     */
    public AppInfo() {
        appName = LearnApp.getInstance().getApplicationContext().getResources().getString(R.string.app_name);
    }

    public static AppInfo createEnvConfig() {
        AppInfo env = new AppInfo();
        env.serverHost = LearnApp.environment == AppEnvironment.RELEASE
                ? "" : "";
        env.webHost = LearnApp.environment == AppEnvironment.RELEASE
                ? "" : "";
        return env;
    }

}
