/*
 * Collects device, system and network facts as strings for the SDK, mostly from static Build
 * fields, Settings, the default Locale and TimeZone, and system services. Several getters are
 * aliases and give the same value: getModel and getDeviceModel, getSimOperator, getSimOperatorCode
 * and getCarrierCode, and getNewDeviceId and getDeviceId. The methods share no state of their own.
 * Each one reads its source again on every call.
 */
package com.wellevia.dfga.sdk.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.wellevia.framework.base.device.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device fields of the SDK's device info and event properties. The device id is the framework's
 * UUID, made once and kept. Hardware and network identifiers (IMEI, MAC, phone number, Wi-Fi
 * names, IP) and advertising ids are not read: they are empty.
 */
public class DeviceUtils2 {

    public static String getDeviceId(Context context) {
        // The UUID is made on the first call and stored in preferences, so it stays the same until
        // the app's data is cleared. No listener is passed, so no callback runs.
        return DeviceUtils.getDeviceUUID(context, null);
    }

    public static String getNewDeviceId(Context context) {
        // Has no id of its own: it returns the same stored UUID as getDeviceId.
        return getDeviceId(context);
    }

    public static String getAndroidId(Context context) {
        // Settings.Secure can return null, which becomes "" so callers never get null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getAdId(Context context, boolean isOversea) {
        return "";
    }

    public static String getAfid(Context context, boolean isOversea) {
        return "";
    }

    /** The OAID; no id service here. */
    public static String getIdfa(Context context) {
        // DeviceUtils.getOAID returns "", so this is "" as well.
        return DeviceUtils.getOAID(context);
    }

    public static String getVendorId(Context context) {
        return "";
    }

    public static String getAdmonitor(Context context) {
        return "";
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }

    /** Empty, or the placeholder address Android gives apps, count as no MAC. */
    public static boolean isMacInvalid(String mac) {
        return mac == null || mac.isEmpty() || "02:00:00:00:00:00".equals(mac);
    }

    public static String getPhoneNumber() {
        return "";
    }

    public static String getSsid(Context context) {
        return "";
    }

    public static String getBssid(Context context) {
        return "";
    }

    public static String getIp() {
        return "";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceType() {
        return Build.BRAND;
    }

    public static String getDeviceName() {
        // Joins manufacturer and model with a space, e.g. "Google" and "Pixel 7" give "Google
        // Pixel 7".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceName(Context context) {
        // Reads the user-set name from the global "device_name" setting. When a device has no such
        // setting, it falls back to manufacturer plus model.
        String name = Settings.Global.getString(context.getContentResolver(), "device_name");
        return name == null ? getDeviceName() : name;
    }

    public static String getMainBoard() {
        return Build.BOARD;
    }

    public static String getOsType() {
        return "android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceSys() {
        // Prefixes the release string, e.g. RELEASE "14" gives "Android 14".
        return "Android " + Build.VERSION.RELEASE;
    }

    public static long getDeviceTime() {
        return System.currentTimeMillis();
    }

    /** The device time as text, e.g. "2024-05-01 08:30:00". */
    public static String getCurrentTime() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the device's default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry(Context context) {
        return Locale.getDefault().getCountry();
    }

    public static String getTimeZone(Context context) {
        return TimeZone.getDefault().getID();
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Width x height in pixels, e.g. "1080x2340". */
    public static String getResolution(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        // Uses the pixels of the current orientation, so width and height swap when the screen is
        // rotated.
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /** Total RAM in MB. */
    public static String getMemory(Context context) {
        return MemoryUtils.getMemorySize(context);
    }

    /** Size of the data partition in MB. */
    public static String getDisk() {
        try {
            // StatFs throws an IllegalArgumentException for a path it cannot stat, which the catch
            // turns into "".
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // Integer division drops the remainder, e.g. 64,000,000,000 bytes gives "61035".
            return String.valueOf(stat.getTotalBytes() / (1024 * 1024));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Whether the app may write to shared storage: "1" or "0". */
    public static String getWriteEvent(Context context) {
        // The null check comes first so a null context gives "0" rather than a crash.
        // checkCallingOrSelfPermission also counts the permission of a calling process during IPC.
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED ? "1" : "0";
    }

    private static TelephonyManager telephony(Context context) {
        // Can be null on devices without telephony, so each caller checks it before use.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The network operator's name; "" when there is none. */
    public static String getDeviceCarrier(Context context) {
        TelephonyManager tm = telephony(context);
        return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
    }

    /** The SIM operator's MCC+MNC; "" when there is none. */
    public static String getSimOperator(Context context) {
        TelephonyManager tm = telephony(context);
        // The code is the five or six digits of country and network code, read from the SIM rather
        // than the current network.
        return tm == null || tm.getSimOperator() == null ? "" : tm.getSimOperator();
    }

    public static String getSimOperatorCode(Context context) {
        return getSimOperator(context);
    }

    public static String getCarrierCode(Context context) {
        return getSimOperator(context);
    }

    /** "wifi", "mobile", another type name in lower case, or "none". */
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "none";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both lead to "none".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Lower-casing uses Locale.ROOT so the result does not depend on the device language, e.g.
        // "WIFI" gives "wifi" and "MOBILE" gives "mobile".
        return info.getTypeName() == null ? "none" : info.getTypeName().toLowerCase(Locale.ROOT);
    }
}
