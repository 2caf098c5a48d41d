/*
 * Holds the two link clients, created lazily, and builds a device-description string.
 * getActiveClient picks the long-link client when linkMode is 1 and the default client otherwise.
 * collectDeviceInfo gathers identifiers from the optional provider, build and display facts,
 * option values and two system properties. It stores them in deviceInfo as key=value pairs joined
 * by &.
 */
package com.mi.drariro.sdk.dispatch;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.drariro.log.DrariRoLog;
import com.mi.drariro.sdk.callback.DeviceInfoProvider;
import com.mi.drariro.sdk.client.BaseLinkClient;
import com.mi.drariro.sdk.client.DefaultLinkClient;
import com.mi.drariro.sdk.client.LinkClient;
import com.mi.drariro.sdk.client.LongLinkClient;
import com.mi.drariro.sdk.data.DrariRoOptions;
import com.mi.drariro.sdk.utils.DrariRoDeviceUtils;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 设备信息收集工具类
 */
public class DeviceInfoHelper {

    /**
     * 默认客户端
     */
    public volatile DefaultLinkClient defaultLinkClient;

    /**
     * 长连客户端
     */
    public volatile LongLinkClient longLinkClient;

    /**
     * 由开发者提供的选项
     */
    @NonNull
    public final DrariRoOptions options;

    /**
     * 由开发者提供的设备信息
     */
    @Nullable
    public final DeviceInfoProvider infoProvider;

    /**
     * 设备信息
     */
    public volatile String deviceInfo = null;

    /**
     * 连接模式，1 时使用长连客户端
     */
    @NonNull
    public final AtomicInteger linkMode;

    public DeviceInfoHelper(@NonNull final DrariRoOptions options, @Nullable final DeviceInfoProvider infoProvider) {
        // Starting at 2 means the default client is used; only 1 switches getActiveClient to the
        // long-link client.
        this.linkMode = new AtomicInteger(2);
        this.options = options;
        this.infoProvider = infoProvider;
    }

    /**
     * 根据配置获取默认客户端
     *
     * @return {@link LinkClient}
     */
    @NonNull
    public BaseLinkClient getDefaultClient() {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // client, and the lock on this makes sure only one is created.
        if (defaultLinkClient == null) {
            synchronized (this) {
                if (defaultLinkClient == null) {
                    defaultLinkClient = new DefaultLinkClient(options.getAppId(), options.getId());
                }
            }
        }
        return defaultLinkClient;
    }

    @NonNull
    public LinkClient getActiveClient() {
        if (linkMode.get() == 1) {
            return getLongLinkClient();
        }
        return getDefaultClient();
    }

    @NonNull
    public LinkClient getLongLinkClient() {
        if (longLinkClient == null) {
            synchronized (this) {
                if (longLinkClient == null) {
                    longLinkClient = new LongLinkClient(options.getAppId(), options.getId());
                }
            }
        }
        return longLinkClient;
    }

    /**
     * 搜集设备信息
     */
    public void collectDeviceInfo() {
        // Holds the same monitor as the lazy client getters, so collection and client creation
        // never run at the same time.
        synchronized (this) {
            try {
                final StringBuilder builder = new StringBuilder();
                builder.append("imei=");
                String imei;
                try {
                    // An absent provider, a null or empty value, or a thrown error yields N/A, so
                    // one failing identifier does not abort the whole string.
                    imei = infoProvider != null ? valueOrNotAvailable(infoProvider.getIMEI()) : "N/A";
                } catch (Throwable e) {
                    DrariRoLog.get(options.getId()).e(
                            "DrariRoDataHelper",
                            "getIMEI error:" + e
                    );
                    imei = "N/A";
                }
                builder.append(imei);

                builder.append("&").append("model").append("=");
                // Model and manufacturer go through the URL-encoding helper; the other values are
                // appended as they are.
                final String model = DrariRoDeviceUtils.getUrlEncodedString(Build.MODEL);
                builder.append(model);

                builder.append("&").append("os").append("=");
                final String os = Build.VERSION.RELEASE;
                builder.append(os);

                builder.append("&").append("apilevel").append("=");
                final int apiLevel = Build.VERSION.SDK_INT;
                builder.append(apiLevel);

                builder.append("&").append("network").append("=");
                final String network = DrariRoDeviceUtils.getNetworkString();
                builder.append(network);

                builder.append("&").append("display").append("=");
                // Display is written as width*height, e.g. display=1080*2400.
                final String displayWidth = String.valueOf(DrariRoDeviceUtils.getScreenWidth());
                builder.append(displayWidth);
                builder.append("*");
                final String displayHeight = String.valueOf(DrariRoDeviceUtils.getScreenHeight());
                builder.append(displayHeight);

                builder.append("&").append("manu").append("=");
                final String manufacturer = DrariRoDeviceUtils.getUrlEncodedString(Build.MANUFACTURER);
                builder.append(manufacturer);

                builder.append("&").append("gv").append("=");
                final String gv = String.valueOf(options.getGv());
                builder.append(gv);

                builder.append("&").append("versioncode").append("=");
                final String versionCode = String.valueOf(options.getVersionCode());
                builder.append(versionCode);

                builder.append("&").append("versionname").append("=");
                // A null option value is appended by StringBuilder as the text null.
                final String versionName = options.getVersionName();
                builder.append(versionName);

                builder.append("&").append("packagename").append("=");
                final String packageName = options.getPackageName();
                builder.append(packageName);

                builder.append("&").append("oaid").append("=");
                String oiad;
                try {
                    oiad = infoProvider != null ? valueOrNotAvailable(infoProvider.getOAID()) : "N/A";
                } catch (Throwable e) {
                    DrariRoLog.get(options.getId()).e(
                            "DrariRoDataHelper",
                            "getOAID error:" + e
                    );
                    oiad = "N/A";
                }
                builder.append(oiad);

                builder.append("&").append("gaid").append("=");
                String gaid;
                try {
                    gaid = infoProvider != null ? valueOrNotAvailable(infoProvider.getGAID()) : "N/A";
                } catch (Throwable e) {
                    DrariRoLog.get(options.getId()).e(
                            "DrariRoDataHelper",
                            "getGAID error:" + e
                    );
                    gaid = "N/A";
                }
                builder.append(gaid);

                builder.append("&").append("channel").append("=");
                final String channel = options.getReleaseChannel();
                builder.append(channel);

                builder.append("&").append("appname").append("=");
                final String appName = options.getAppName();
                builder.append(appName);

                builder.append("&").append("languagecode").append("=");
                final String languageCode = options.getLanguageCode();
                builder.append(languageCode);

                // The trailing & lets the miui pair be appended directly after this.
                builder.append("&");
                // If anything before this assignment throws, the outer catch logs it and
                // deviceInfo keeps its previous value.
                deviceInfo = builder.toString();

                String miVersionName = "";
                String miVersionCode = "";

                try {
                    // SystemProperties.get(key, default) is called by reflection with an empty
                    // default; an empty value becomes N/A, and any failure sets both values to
                    // N/A.
                    Class<?> systemClass = Class.forName("android.os.SystemProperties");
                    Method set = systemClass.getDeclaredMethod("get", new Class[]{String.class, String.class});
                    miVersionName = (String) set.invoke(null, new Object[]{"ro.miui.ui.version.name", ""});
                    miVersionCode = (String) set.invoke(null, new Object[]{"ro.build.version.incremental", ""});

                    if (TextUtils.isEmpty(miVersionName)) {
                        miVersionName = "N/A";
                    }

                    if (TextUtils.isEmpty(miVersionCode)) {
                        miVersionCode = "N/A";
                    }
                } catch (Throwable e) {
                    miVersionName = "N/A";
                    miVersionCode = "N/A";
                }
                // The finished string ends like languagecode=en&miui=N/A&subversion=N/A.
                deviceInfo += "miui=" + miVersionName + "&subversion=" + miVersionCode;
            } catch (final Exception ex) {
                DrariRoLog.get(options.getId()).e(
                        "DrariRoDataHelper",
                        "updateDeviceInfo error:" + ex.toString()
                );
            }
        }
    }

    /**
     * Maps null and empty to N/A and returns other strings as given.
     */
    public final String valueOrNotAvailable(final String before) {
        if (TextUtils.isEmpty(before)) {
            return "N/A";
        }
        return before;
    }

}
