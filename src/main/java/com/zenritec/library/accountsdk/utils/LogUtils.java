/*
 * Persists raw form request bodies to an append-only file under the app's private files directory
 * and builds the JSON device and session descriptor attached to log events. dispachSaveLog
 * flattens a FormBody into a query string and hands it to saveLog, which resolves the directory
 * through getLogRootDir; each step quietly returns when its input or the directory is unavailable.
 */
package com.zenritec.library.accountsdk.utils;

import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LogUtils {
    /**
     * Returns the log directory under filesDir, creating it on first use; null when the context
     * cannot be reached or the directory cannot be created, which makes saveLog skip writing.
     */
    private static File getLogRootDir() {
        File logRoot;
        try {
            logRoot = new File(AccountHelp.getInstance().mContext.getFilesDir(), "log");
        } catch (Exception e) {

            return null;
        }
        try {
            if (!logRoot.exists()) {
                if (!logRoot.mkdirs()) {
                    return null;
                }
            }
        } catch (Exception e) {
        }
        return logRoot;
    }

    /**
     * Gathers app, device and session identifiers into one JSON object; the device id is written
     * under both deviceId and unionId. If any put or lookup throws, the whole result is "", not a
     * partial object.
     */
    public static String packLogContent(String timestamp, String userid, String channel) {
        String params = "";
        try {
            JSONObject object = new JSONObject();
            object.put("appId", MetaDataUtil.getAppId());
            object.put("deviceId", AccountHelp.getInstance().getDeviceId());
            object.put("unionId", AccountHelp.getInstance().getDeviceId());
            object.put("sessionId", Global.APPSESSION);
            object.put("timestamp", timestamp);
            object.put("userId", userid);
            object.put("os", Utils.getDevicesOS());
            object.put("model", Utils.getDevicesName());
            object.put("appVersion", Utils.getAppVersionName());
            object.put("channel", channel);
            object.put("appChannel", Global.APPCHANNEL);
            object.put("lang", Global.LANGUAGE.value);
            object.put("imei", Utils.getIMEI());
            object.put("android_id", Utils.getAndroidId());
            object.put("wk", Utils.getMacAddress());
            object.put("install_tag",ZenriTecLibSharePreference.installTag());

            params = object.toString();
        } catch (Exception e) {
            L.v("packLogContent:" + e.toString());
        }
        return params;
    }


    /**
     * Appends value plus a newline to the file named key, creating it if needed; empty values are
     * dropped, so no blank lines are written.
     */
    private static void saveLog(final String key, final String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        File logRoot = getLogRootDir();
        if (logRoot == null) {
            return;
        }
        FileWriter fileWritter = null;
        try {
            File writename = new File(logRoot, key);
            if (!writename.exists()) {
                writename.createNewFile();
            }
            fileWritter = new FileWriter(writename, true);
            fileWritter.write(value);
            fileWritter.write("\n");
            fileWritter.flush();
            fileWritter.close();
        } catch (Exception e) {
            L.v(e.toString());
        } finally {
            if (fileWritter != null) {
                try {
                    fileWritter.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Only FormBody bodies are logged; other RequestBody types are ignored. Names and values stay
     * in their encoded form, and the '&' added before every pair is removed from the front, so
     * fields a=1 and b=2 become the line a=1&b=2 in 123.log.
     */
    public static void dispachSaveLog(RequestBody requestBody) {
        if (requestBody == null) {
            return;
        }
        if (requestBody instanceof FormBody) {
            StringBuffer postData = new StringBuffer();
            FormBody formBody = (FormBody) requestBody;
            int bodysize = formBody.size();
            for (int i = 0; i < bodysize; i++) {
                String name = formBody.encodedName(i);
                String value = formBody.encodedValue(i);
                postData.append("&")
                        .append(name)
                        .append("=")
                        .append(value);
            }
            if (postData.length() > 0) {
                postData.deleteCharAt(0);
            }
            saveLog("123.log", postData.toString());


        }

    }

}
