/*
 * Sets up the analytics SDK and reports encoded device information to the user API. initTracking
 * configures the platform and then calls reportIfEnabled. That sends a report only when privacy is
 * agreed. reportDeviceInfo builds the device map with buildDeviceInfo, encodes it and posts it
 * under DEVICE_INFO_KEY. fetchDeviceUuid sends the same report again once the device UUID lookup
 * calls back.
 */
package com.zenritec.recite.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.wellevia.dfga.sdk.app.DfgaConfig;
import com.wellevia.dfga.sdk.app.DfgaPlatform;
import com.wellevia.dfga.sdk.app.TrackEventMode;
import com.wellevia.framework.base.device.DeviceUtils;
import com.wellevia.framework.base.device.MiitSDKListener;

import app.api.ApiHolder;
import app.api.SignUtil;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import com.zenritec.recite.channel.ChannelManager;
import io.reactivex.functions.Consumer;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

public class TrackingUtils {

    public final static String PROJECT_NAME = "wanciwang";
    public static final String CLOG_DOMAIN = "https://clog.analytics.example";

    /**
     * Hold the last map and encoded string made by buildDeviceInfo. They stay null and "" until it
     * first runs.
     */
    public static Map<String, String> deviceInfo;
    public static String encodedDeviceInfo = "";

    public static String buildDeviceInfo() {
        // The returned map is changed in place. Only keys that are missing or empty are filled, so
        // values the SDK already supplied are kept.
        Map<String, String> deviceInfo = DfgaPlatform.getInstance().getDeviceInfo();
        if(TextUtils.isEmpty(deviceInfo.get("$android_id"))) {
            deviceInfo.put("$android_id", ScreenUtils.getAndroidId(LearnApp.getContext()));
        }

        if(TextUtils.isEmpty(deviceInfo.get("$channel"))) {
            deviceInfo.put("$channel", ChannelManager.getChannel());
        }

        if(TextUtils.isEmpty(deviceInfo.get("$os"))) {
            deviceInfo.put("$os", "Android");
        }
        TrackingUtils.deviceInfo = deviceInfo;

        String deviceInfoJson = GsonUtils.toJsonSafe(deviceInfo);
        // The JSON is encoded with SignUtil before sending, and the result is cached in
        // encodedDeviceInfo as well as returned.
        encodedDeviceInfo = SignUtil.encode(deviceInfoJson);
        return encodedDeviceInfo;
    }


    /**
     * The channel is read once here and passed to the SDK as the download channel. buildDeviceInfo
     * reads it again for "$channel".
     */
    public static void initTracking(Context context) {

        String channel = ChannelManager.getChannel();

        DfgaConfig config = new DfgaConfig.Builder()
                .setClientLogDomain(CLOG_DOMAIN)
                .setProjectName(PROJECT_NAME)
                .setTrackEventMode(TrackEventMode.Default)
                .setDebugMode(true)
                .setAppDownloadChannel(channel).build();
        DfgaPlatform.getInstance().initAppInfo(context, config);
        DfgaPlatform.getInstance().setDebug(true);
        reportIfEnabled();
    }

    public static void reportIfEnabled() {
        // Nothing is reported until the privacy check passes. A later call, such as the one from
        // fetchDeviceUuid, can report it then.
        if(AppSettings.getInstance().isPrivacyAgreed(3)) {
            reportDeviceInfo();
        }
    }

    public static void reportDeviceInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(DEVICE_INFO_KEY, TrackingUtils.buildDeviceInfo());
        note(params);
    }

    /**
     * Runs the request on IO and delivers on the main thread. Both the response and any error are
     * dropped, so a failed report leaves no trace.
     */
    private static void note(HashMap<String, Object> params) {
        ApiHolder.getUserApi()
                .spreadRecord(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<ApiResponse<BaseModel>>() {
                    @Override
                    public void accept(ApiResponse<BaseModel> responseBean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    public static void fetchDeviceUuid() {

        // The report is sent only after the UUID lookup finishes, so device info built then can
        // include what that lookup makes available.
        DeviceUtils.getDeviceUUID(LearnApp.getContext(), new MiitSDKListener() {
            @Override
            public void onMiitSDKFinishValidation(String uuid) {
                reportDeviceInfoAfterValidation();
            }
        });
    }

    public static void reportDeviceInfoAfterValidation() {
        reportDeviceInfo();
    }

    /**
     * This is the request parameter key under which the encoded device info is sent. It is read
     * only when a report runs, after class initialisation, so declaring it below its use is
     * harmless.
     */
    public static String DEVICE_INFO_KEY = "Device-Info";

}
