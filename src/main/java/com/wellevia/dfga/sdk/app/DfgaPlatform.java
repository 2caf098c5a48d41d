/*
 * A single enum instance is the public entry point of the SDK. Each API method hands its call to a
 * dynamic proxy, built once in the constructor, which in turn calls a DfgaApiImpl. On the way
 * through, the proxy bumps a call counter for a fixed set of method names and logs each method
 * with its arguments. Around each forwarded call, the outer methods catch Exception so that
 * failures from the implementation do not reach the host app. Most of them report the failure to
 * ErrorReporter with a tag, a numeric code and a string map of the inputs, then return a fallback
 * such as the given default, an empty map, false or APIErrorCode.INTERNAL_ERROR; Errors, which are
 * not Exceptions, are not caught.
 */
package com.wellevia.dfga.sdk.app;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.wellevia.dfga.sdk.app.bean.ThirdLoginInfo;
import com.wellevia.dfga.sdk.app.manager.stats.CallCounter;
import com.wellevia.dfga.sdk.app.manager.ErrorReporter;
import com.wellevia.dfga.sdk.app.utils.APIErrorCode;
import com.wellevia.dfga.sdk.app.utils.AppContextProvider;
import com.wellevia.dfga.sdk.app.utils.Constant;
import com.wellevia.dfga.sdk.app.utils.IProguard;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.torlalin.enviornment.utils.StringUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public enum DfgaPlatform implements DfgaApi, IProguard {
    INSTANCE;

    /**
     * Prefixed straight onto the text in the proxy's log line, with no separator before the
     * following words.
     */
    private static final String TAG = "---DfgaPlatform---";

    /**
     * 使用SDK计数, 需要统计的方法名
     */
    private String[] keys = new String[]{"uploadEvent", "uploadEventEx", "setUserProperties", "setUserPropertiesEx", "addUserProperties", "login"};
    /**
     * Matched against Method.getName() only, so every overload of a listed name counts: the two-,
     * three- and four-argument uploadEvent calls and both login overloads each add one, while
     * logout or registerSuperProperties add nothing.
     */
    private HashSet<String> keysTobeTracked = new HashSet<String>(Arrays.asList(keys));

    private String[] keysExtract = new String[]{};
    /**
     * Built from the empty keysExtract array, so this set starts out empty.
     */
    public HashSet<String> keysTobeExtract = new HashSet<String>(Arrays.asList(keysExtract));

    /**
     * Holds the proxy, not the implementation itself; the wrappers below call through it, so
     * tracking and logging happen once per public call.
     */
    private DfgaApi mDelegate;

    /**
     * Runs once, when the enum class initializes, so one DfgaApiImpl and one proxy exist for the
     * life of the process.
     */
    DfgaPlatform() {
        mDelegate = getDelegateInstance(new DfgaApiImpl());
    }

    // Proxy that counts and logs every API call before forwarding it to the implementation
    private DfgaApi getDelegateInstance(final DfgaApi delegate) {
        return (DfgaApi) Proxy.newProxyInstance(DfgaPlatform.class.getClassLoader(),
                new Class[]{DfgaApi.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Counting happens before the real call, so a call that then throws is
                        // still counted.
                        trackCountOfApiCall(method, args);
                        // For a method with no parameters the proxy passes args as null, so
                        // Arrays.toString logs the text null.
                        Logger2.log(TAG + "invoke method: " + method.getName() + "args: " + Arrays.toString(args));
                        // Method.invoke wraps any exception thrown by the implementation, so the
                        // catch blocks in the wrappers below receive it wrapped rather than as
                        // first thrown, and ErrorReporter is handed that wrapper.
                        return method.invoke(delegate, args);
                    }
                }
        );
    }

    /**
     * Same object as INSTANCE; being an enum constant, it is the only instance.
     */
    public static DfgaPlatform getInstance() {
        return INSTANCE;
    }

    /**
     * Skips counting while AppContextProvider has no context, because CallCounter is given that
     * context; calls made before a context exists are never counted. Example: uploadEvent("open",
     * map) with a context present adds one, setDebug(true) adds none.
     */
    private void trackCountOfApiCall(Method method, Object[] args) {
        if (keysTobeTracked.contains(method.getName()) && AppContextProvider.getContext() != null) {
            CallCounter.increment(AppContextProvider.getContext());
        }
    }

    /**
     * Failures are reported under the tag closeAbTestV2Timer with code 1023, the code shared by
     * the AB-test and enableDataCollect wrappers; disableDataCollect alone uses 1022.
     */
    @Override
    public void activateABTestV2Timer(Context context, boolean activate) {
        try {
            mDelegate.activateABTestV2Timer(context, activate);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportException(context, "closeAbTestV2Timer", "", 1023, e, new HashMap<String, String>());
        }
    }

    @Override
    public void disableDataCollect(Context context) {
        try {
            mDelegate.disableDataCollect(context);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportException(context, "disableDataCollect", "", 1022, e, new HashMap<String, String>());
        }
    }

    @Override
    public void enableDataCollect(Context context) {
        try {
            mDelegate.enableDataCollect(context);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportException(context, "enableDataCollect", "", 1023, e, new HashMap<String, String>());
        }
    }

    @Override
    public void forceRefreshABTestConfig(Context context) {
        try {
            mDelegate.forceRefreshABTestConfig(context);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportException(context, "forceRefreshABTestConfig", "", 1023, e, new HashMap<String, String>());
        }
    }

    /**
     * On failure this wrapper only reports; it does not invoke the callback itself.
     */
    @Override
    public void getABTestConfig(Context context, String projectName, String configKey, Map<String, Object> defaultConfigs, final DfgaCallback.IGetABTestConfigCallback callback) {
        try {
            mDelegate.getABTestConfig(context, projectName, configKey, defaultConfigs, callback);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportException(context, "getABTestConfig", "", 1023, e, new HashMap<String, String>());
        }
    }

    @Override
    public <T> T getABTestConfigV2(Context context, String key, T defaultValue) {
        try {
            return mDelegate.getABTestConfigV2(context, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportException(context, "getABTestConfigV2", "", 1023, e, new HashMap<String, String>());
        }
        // Reached only after a caught failure, so the caller's default stands in for the
        // configured value; for example getABTestConfigV2(ctx, "btnColor", "blue") returns "blue"
        // when the lookup throws.
        return defaultValue;
    }


    @Override
    public HashMap<String, String> getDeviceInfo() {
        // Starts as an empty map so that a failure yields an empty map rather than null; a null
        // returned by the implementation is still passed through unchanged.
        HashMap<String, String> deviceProps = new HashMap<>();
        try {
            deviceProps = mDelegate.getDeviceInfo();
        } catch (Exception e) {
            // Unlike most wrappers, this one neither prints the stack trace nor sends parameters,
            // and it uses code 2000.
            ErrorReporter.reportException(AppContextProvider.getContext(), "getDeviceInfo", "", 2000, e, null);
        }

        return deviceProps;
    }

    @Override
    public boolean hasFinishedInit() {
        try {
            // The implementation's flag is returned unchanged; when it is false the warning adds
            // the caller's location from StringUtils.callerInfo() to the log.
            boolean isInit = mDelegate.hasFinishedInit();
            if (!isInit) {
                Log.w(TAG, "DfgaPlatform not yet call hasFinishedInit before call" + StringUtils.callerInfo());
            }
            return isInit;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is treated as not initialized and is not sent to ErrorReporter.
            return false;
        }
    }

    @Override
    public void initAppInfo(Context context, DfgaConfig dfgaConfig) {
        // Checked before the try block, so a null context throws NullPointerException to the
        // caller instead of being reported; other failures are reported with code 1000 and no
        // parameters.
        Objects.requireNonNull(context, "DfgaPlatform initAppInfo: context is null!!!");

        try {
            mDelegate.initAppInfo(context, dfgaConfig);
        } catch (Exception e) {
            ErrorReporter.reportException(context, "initAppInfo", "", 1000, e, null);
        }
    }

    @Override
    public void initSubAppInfo(Context context, DfgaConfig subProjectConfig) {
        // Same null check and reporting as initAppInfo, including the initAppInfo tag and message,
        // so reports from the two methods share both tag and code.
        Objects.requireNonNull(context, "DfgaPlatform initAppInfo: context is null!!!");
        try {
            mDelegate.initSubAppInfo(context, subProjectConfig);
        } catch (Exception e) {
            ErrorReporter.reportException(context, "initAppInfo", "", 1000, e, null);
        }
    }

    /**
     * Same contract as hasFinishedInit, except that the warning names initAppInfo as the call that
     * has not yet happened.
     */
    @Deprecated
    @Override
    public boolean isInit() {
        try {
            boolean isInit = mDelegate.isInit();
            if (!isInit) {
                Log.w(TAG, "DfgaPlatform not yet call initAppInfo before call" + StringUtils.callerInfo());
            }
            return isInit;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void login(String userId) {
        try {
            mDelegate.login(userId);
        } catch (Exception e) {
            // Only the user id is attached; the report is tagged AppLogin with the SDK version and
            // code 1019.
            HashMap<String, String> params = ParamsMaps.of("userId", userId);
            ErrorReporter.reportException(AppContextProvider.getContext(), "AppLogin", String.valueOf(Constant.VERSION),
                    1019, e, params);
        }
    }

    @Override
    public void logout(String userId) {
        try {
            mDelegate.logout(userId);
        } catch (Exception e) {
            // Shares the AppLogin tag with login and differs only by code 1020; no user id is
            // attached.
            HashMap<String, String> params = new HashMap<>();
            ErrorReporter.reportException(AppContextProvider.getContext(), "AppLogin", String.valueOf(Constant.VERSION),
                    1020, e, params);
        }
    }

    @Override
    public void logout(String projectName, String userId) {
        try {
            mDelegate.logout(projectName, userId);
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            ErrorReporter.reportException(AppContextProvider.getContext(), "AppLogin", String.valueOf(Constant.VERSION),
                    1020, e, params);
        }
    }

    @Override
    public void login(String projectName, String userId, ThirdLoginInfo thirdLoginInfo) {
        try {
            mDelegate.login(projectName, userId, thirdLoginInfo);
        } catch (Exception e) {
            // Only userId is attached; projectName and thirdLoginInfo are left out of the report.
            HashMap<String, String> params = ParamsMaps.of("userId", userId);
            ErrorReporter.reportException(AppContextProvider.getContext(), "AppLogin", String.valueOf(Constant.VERSION),
                    1019, e, params);
        }
    }

    @Override
    public void registerSuperProperties(Map<String, String> superProperties) {
        try {
            mDelegate.registerSuperProperties(superProperties);
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            // String.valueOf stores the map's toString, or the text null for a null map.
            params.put("superProperties", String.valueOf(superProperties));

            ErrorReporter.reportException(AppContextProvider.getContext(), "registSuperProperties", String.valueOf(Constant.VERSION),
                    1016, e, params);
        }
    }

    @Override
    public void registerSuperProperties(String projectName, Map<String, String> superProperties) {
        try {
            mDelegate.registerSuperProperties(projectName, superProperties);
        } catch (Exception e) {
            HashMap<String, String> params = ParamsMaps.of("projectName", projectName);
            params.put("superProperties", String.valueOf(superProperties));

            ErrorReporter.reportException(AppContextProvider.getContext(), "registSuperProperties", String.valueOf(Constant.VERSION),
                    1016, e, params);
        }
    }

    @Override
    public void registerSuperPropertiesEx(String projectName, Map<String, Object> superProperties) {
        try {
            mDelegate.registerSuperPropertiesEx(projectName, superProperties);
        } catch (Exception e) {
            // The Object-valued variant reports under the same tag and code 1016 as the String-map
            // variants, so tag and code alone do not tell them apart.
            HashMap<String, String> params = ParamsMaps.of("projectName", projectName);
            params.put("superProperties", String.valueOf(superProperties));

            ErrorReporter.reportException(AppContextProvider.getContext(), "registSuperProperties", String.valueOf(Constant.VERSION),
                    1016, e, params);
        }
    }

    @Override
    public void setChannelName(String channelName) {
        try {
            mDelegate.setChannelName(channelName);
        } catch (Exception e) {
            HashMap<String, String> params = ParamsMaps.of("channelName", channelName);
            ErrorReporter.reportException(AppContextProvider.getContext(), "setChannelName", String.valueOf(Constant.VERSION),
                    1020, e, params);
        }
    }

    @Override
    public void setChannelName(String projectName, String channelName) {
        try {
            mDelegate.setChannelName(projectName, channelName);
        } catch (Exception e) {
            // Only channelName is attached, without projectName; code 1020 is also the one used by
            // logout.
            HashMap<String, String> params = ParamsMaps.of("channelName", channelName);
            ErrorReporter.reportException(AppContextProvider.getContext(), "setChannelName", String.valueOf(Constant.VERSION),
                    1020, e, params);
        }
    }

    @Override
    public void setDebug(boolean isDebug) {
        try {
            mDelegate.setDebug(isDebug);
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            // The flag is sent under the key ifDebug, with code 1017.
            params.put("ifDebug", String.valueOf(isDebug));
            ErrorReporter.reportException(AppContextProvider.getContext(), "setDebug", String.valueOf(Constant.VERSION),
                    1017, e, params);
        }
    }

    @Override
    public void showWebview(WebView webView, boolean draggable, boolean autoHide) {
        try {
            mDelegate.showWebview(webView, draggable, autoHide);
        } catch (Exception e) {
            // Failures here are only printed to the log, never sent to ErrorReporter.
            e.printStackTrace();
        }
    }

    @Override
    public int setUserProperties(String projectName, Map<String, String> properties) {
        try {
            return mDelegate.setUserProperties(projectName, properties);
        } catch (Exception e) {
            // User property writes are reported under the uploadEvent tag with code 1001 and are
            // told apart from events by k, here user_set.
            HashMap<String, String> params = ParamsMaps.of("k", "user_set", "projectName", projectName);
            params.put("eventInfo", String.valueOf(properties));

            ErrorReporter.reportException(AppContextProvider.getContext(), "uploadEvent", String.valueOf(Constant.VERSION),
                    1001, e, params);
            // INTERNAL_ERROR takes the place of the implementation's status code, so callers learn
            // of the failure from the returned int rather than from an exception.
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    @Override
    public int setUserPropertiesEx(String projectName, Map<String, Object> properties) {
        try {
            return mDelegate.setUserPropertiesEx(projectName, properties);
        } catch (Exception e) {
            HashMap<String, String> params = ParamsMaps.of("k", "user_set", "projectName", projectName);
            params.put("eventInfo", String.valueOf(properties));

            ErrorReporter.reportException(AppContextProvider.getContext(), "uploadEvent", String.valueOf(Constant.VERSION),
                    1001, e, params);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    @Override
    public int setUserProperties(Map<String, String> properties) {
        try {
            return mDelegate.setUserProperties(properties);
        } catch (Exception e) {
            HashMap<String, String> params = ParamsMaps.of("k", "user_set");
            params.put("eventInfo", String.valueOf(properties));

            ErrorReporter.reportException(AppContextProvider.getContext(), "uploadEvent", String.valueOf(Constant.VERSION),
                    1001, e, params);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    @Override
    public int addUserProperties(String projectName, Map<String, Number> properties) {
        try {
            return mDelegate.addUserProperties(projectName, properties);
        } catch (Exception e) {
            // k is user_add for numeric increments, so a report shows which kind of user write
            // failed.
            HashMap<String, String> params = ParamsMaps.of("k", "user_add", "projectName", projectName);
            params.put("eventInfo", String.valueOf(properties));

            ErrorReporter.reportException(AppContextProvider.getContext(), "uploadEvent", String.valueOf(Constant.VERSION),
                    1001, e, params);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    @Override
    public int addUserProperties(Map<String, Number> properties) {
        try {
            return mDelegate.addUserProperties(properties);
        } catch (Exception e) {
            HashMap<String, String> params = ParamsMaps.of("k", "user_add");
            params.put("eventInfo", String.valueOf(properties));

            ErrorReporter.reportException(AppContextProvider.getContext(), "uploadEvent", String.valueOf(Constant.VERSION),
                    1001, e, params);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    @Override
    public int uploadEvent(String event, Map<String, String> eventInfo, int priority) {
        try {
            return mDelegate.uploadEvent(event, eventInfo, priority);
        } catch (Exception e) {
            // Example: uploadEvent("purchase", {sku=A1}, 2) failing reports {k=purchase,
            // priority=2, eventInfo={sku=A1}} under uploadEvent with code 1001 and returns
            // INTERNAL_ERROR.
            HashMap<String, String> params = ParamsMaps.of("k", event);
            params.put("priority", String.valueOf(priority));
            params.put("eventInfo", String.valueOf(eventInfo));

            ErrorReporter.reportException(AppContextProvider.getContext(), "uploadEvent", String.valueOf(Constant.VERSION),
                    1001, e, params);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    @Override
    public int uploadEventEx(String projectName, String event, Map<String, Object> eventInfo, int priority) {
        try {
            return mDelegate.uploadEventEx(projectName, event, eventInfo, priority);
        } catch (Exception e) {
            // Object values in eventInfo reach the report only through the map's toString, so
            // nested values appear as their own toString output.
            HashMap<String, String> params = ParamsMaps.of("k", event, "projectName", projectName);
            params.put("priority", String.valueOf(priority));
            params.put("eventInfo", String.valueOf(eventInfo));

            ErrorReporter.reportException(AppContextProvider.getContext(), "uploadEvent", String.valueOf(Constant.VERSION),
                    1001, e, params);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    @Override
    public int uploadEvent(String projectName, String event, Map<String, String> eventInfo, int priority) {
        try {
            return mDelegate.uploadEvent(projectName, event, eventInfo, priority);
        } catch (Exception e) {
            HashMap<String, String> params = ParamsMaps.of("k", event, "projectName", projectName);
            params.put("priority", String.valueOf(priority));
            params.put("eventInfo", String.valueOf(eventInfo));

            ErrorReporter.reportException(AppContextProvider.getContext(), "uploadEvent", String.valueOf(Constant.VERSION),
                    1001, e, params);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    @Override
    public int uploadEvent(String projectName, String event, Map<String, String> eventInfo) {
        try {
            // With no priority argument, the report carries no priority entry.
            return mDelegate.uploadEvent(projectName, event, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> params = ParamsMaps.of("k", event, "projectName", projectName);
            params.put("eventInfo", String.valueOf(eventInfo));

            ErrorReporter.reportException(AppContextProvider.getContext(), "uploadEvent", String.valueOf(Constant.VERSION),
                    1001, e, params);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    @Override
    public int uploadEventEx(String projectName, String event, Map<String, Object> eventInfo) {
        try {
            return mDelegate.uploadEventEx(projectName, event, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> params = ParamsMaps.of("k", event, "projectName", projectName);
            params.put("eventInfo", String.valueOf(eventInfo));

            ErrorReporter.reportException(AppContextProvider.getContext(), "uploadEvent", String.valueOf(Constant.VERSION),
                    1001, e, params);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    @Override
    public int uploadEvent(String event, Map<String, String> eventInfo) {
        try {
            return mDelegate.uploadEvent(event, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> params = ParamsMaps.of("k", event);
            params.put("eventInfo", String.valueOf(eventInfo));

            ErrorReporter.reportException(AppContextProvider.getContext(), "uploadEvent", String.valueOf(Constant.VERSION),
                    1001, e, params);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    @Override
    public void unregisterSuperProperties() {
        try {
            mDelegate.unregisterSuperProperties();
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            // No parameters are attached; code 1018 marks super-property removal.
            ErrorReporter.reportException(AppContextProvider.getContext(), "unregistSuperProperties", String.valueOf(Constant.VERSION),
                    1018, e, params);
        }
    }

    @Override
    public void unregisterSuperProperties(String projectName) {
        try {
            mDelegate.unregisterSuperProperties(projectName);
        } catch (Exception e) {
            // Only projectName is attached for the per-project removal, under the same tag and
            // code as the global one.
            HashMap<String, String> params = ParamsMaps.of("projectName", projectName);
            ErrorReporter.reportException(AppContextProvider.getContext(), "unregistSuperProperties", String.valueOf(Constant.VERSION),
                    1018, e, params);
        }
    }

}
