package app.env;

import com.zenritec.recite.ApiEnvironment;
import com.zenritec.recite.LearnApp;
import com.zenritec.library.accountsdk.Global;

/**
 * The backend the app talks to; LearnApp.environment holds the active one (chosen together with
 * LearnApp.apiEnvironment, whose urls it starts from). DEV is the test backend, Staging the pre-release
 * one, RELEASE production.
 */
public enum AppEnvironment {

    DEV(ApiEnvironment.DEV),

    Staging(ApiEnvironment.Staging),

    RELEASE(ApiEnvironment.RELEASE);

    /**
     * Not final: LearnApp replaces it when a base url is given at start.
     */
    public String BASE_URL;

    AppEnvironment(ApiEnvironment api) {
        this.BASE_URL = api.BASE_URL;
    }

    /**
     * Any backend but production: debug logging, shorter thresholds and test switches.
     */
    public static boolean isDebug() {
        return LearnApp.environment != RELEASE;
    }

    public static boolean isDevEnvironment() {
        return LearnApp.environment == DEV;
    }

    public static boolean isStaging() {
        return LearnApp.environment == Staging;
    }

    /**
     * Overseas accounts use other audio hosts; the flag is the account SDK's.
     */
    public static boolean isOverseasMode() {
        return Global.isOverseas.get();
    }

    /**
     * Off production, network calls are traced request by request.
     */
    public static boolean useTraceListener() {
        return isDebug();
    }

    /**
     * Off production the device clock stands in for the server time, so day-bound tasks can be tried by
     * changing the date.
     */
    public static boolean useLocalTime() {
        return isDebug();
    }
}
