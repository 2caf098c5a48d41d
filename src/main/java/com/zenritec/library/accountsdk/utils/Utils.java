/*
 * Static helpers used across an account SDK. They build device identifiers, the HTTP user agent,
 * time stamps and sync payloads, read the clipboard, launch other apps, a browser or an app store,
 * compress bitmaps, read screen metrics and debounce clicks. Many methods read
 * AccountHelp.getInstance().mContext, so it must be set before they are called, and most swallow
 * exceptions and return a default instead. Several results are cached in static fields (ANDROIDID,
 * IMEI, MACADDRESS, USERAGENT, ScreenPoint, lastClickTimeMap) and are reused for the life of the
 * process. generDevicesId builds on getZenritecAndroidId and getLocalDevicesId, and
 * filterUserAgent builds on the version, model, OS and language getters.
 */
package com.zenritec.library.accountsdk.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.bean.datasync.DataMergebean;
import com.zenritec.library.accountsdk.bean.datasync.DataSyncDBbean;
import com.zenritec.library.svgamodify.ZenritecSVGAParser;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers that mostly read the context held by AccountHelp.getInstance().mContext. Keep the
 * order of ANDROID_ID_BLACKLIST as it is, because getAndroidId checks only index 0 while
 * getZenritecAndroidId checks every entry.
 */
public class Utils {
    //不要修改顺序
    private static final String[] ANDROID_ID_BLACKLIST = {"9774d56d682e549c",
            "f0b2bc28e0fa907b",
            "6560ef232d8424bb",
            "e50e94c40048c5fd",
            "a72e81be65c4638b"};

    /**
     * Last accepted click time in milliseconds for each debounce key. It is created lazily by
     * isFastDoubleClick and reSetLastClickTime and is never pruned.
     */
    private static java.util.Map<String, Long> lastClickTimeMap;
    /**
     * Cache for getScreenSize. A zero width or height means it has not been measured yet, and
     * getScreenSize returns this same mutable instance to every caller.
     */
    private static Point ScreenPoint = new Point(0, 0);

    /**
     * Cached result of filterUserAgent. The field is public and mutable, and assigning "" forces
     * the next call to rebuild the string.
     */
    public static String USERAGENT = "";

    private static final String ZENRITEC_WEBSITE = "https://www.vendor.example/mb/index.html";

    /**
     * Key shared by the parameterless isFastDoubleClick and reSetLastClickTime.
     */
    private static String COMMON_FAST_DOUBLE_CLICK_KEY = "common_double_click_key";

    /**
     * URLEncode
     */
    public static String URLEncode(String url) {
        // URLEncoder leaves '*' unencoded and turns a space into '+', so "a*b c" becomes
        // "a%2Ab+c". The encoding used is the platform default charset.
        return URLEncoder.encode(url).replace("*", "%2A");
    }
    
    /**
     * 传入字符串，返回为MD5编码的方法
     */
    public static String getMD5Str(String str, int radix) {
        // The digest is read as an unsigned BigInteger, so leading zero digits are dropped. With
        // radix 16 the result can be shorter than 32 characters. If anything fails, the input
        // string is returned unchanged.
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            return new BigInteger(1, messageDigest.digest()).toString(radix);
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Each character in U+4E00–U+9FA5 is replaced by one '0', so the length is preserved: "a中b"
     * becomes "a0b".
     */
    public static String replaceCn(String charList) {
        String regEx = "[\u4e00-\u9fa5]";
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(charList);
        return mat.replaceAll("0");
    }

    /**
     * Masking with 0xFF stops sign extension, so byte -1 gives "ff" and not "ffffffff". One-digit
     * values get a leading zero, so {0x0A, (byte) 0xFF} gives "0AFF".
     */
    public static String byte2HexStr(byte[] b) {
        String stmp = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < b.length; n++) {
            stmp = Integer.toHexString(b[n] & 0xFF);
            sb.append((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return sb.toString().toUpperCase().trim();
    }

    /**
     * Below API 23 the method always answers true, because permissions there are granted at
     * install time. On newer versions any exception, such as a missing context, counts as not
     * granted.
     */
    public static boolean checkPermission(String permission) {
        boolean has = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                has = (ContextCompat.checkSelfPermission(AccountHelp.getInstance().mContext, permission) == PackageManager.PERMISSION_GRANTED);
            } catch (Exception e) {
                has = false;
            }
        }
        return has;
    }


    /**
     * The first pass is at quality 100. While the result is 2000 KB or more (integer KB, so
     * 2,048,000 bytes already qualifies), the stream is cleared and the bitmap is recompressed at
     * 90, then 80, and so on.
     */
    public static byte[] compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 >= 2000) {//图片大于2M
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        return baos.toByteArray();
    }

    /**
     * 复制文本到剪切版
     */
    public static void copyToClipboard(Context context, String msg, String text) {
        // The msg argument is the clip's user-visible label, and text is the copied content.
        getClipboardManager(context).setPrimaryClip(ClipData.newPlainText(msg, text));
    }

    /**
     * The extension is everything from the last '.' to the end, dot included, and is appended to
     * StringEncrypt.simpleEncrypt(url). If the URL has no '.', substring throws, the exception is
     * logged and the URL is returned unchanged.
     */
    public static String createMd5FileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String fileName = url;
        try {
            String endName = url.substring(url.lastIndexOf("."), url.length());
            String name = StringEncrypt.simpleEncrypt(url);
            fileName = name + endName;
        } catch (Exception e) {
            L.e(e.toString());
        }
        return fileName;
    }

    /**
     * Same scheme as createMd5FileName, but the extension is always ".png" whatever the URL ends
     * with. An empty URL gives "".
     */
    public static String createMd5Name(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        String fileName = url;
        try {
            String name = StringEncrypt.simpleEncrypt(url);
            fileName = name + ".png";
        } catch (Exception e) {
            L.e(e.toString());
        }
        return fileName;
    }

    /**
     * Same scheme with a fixed ".svga" extension, used as the cache file name for an animation
     * URL.
     */
    public static String createMd5SvgaName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String fileName = url;
        try {
            String name = StringEncrypt.simpleEncrypt(url);
            fileName = name + ".svga";
        } catch (Exception e) {
            L.e(e.toString());
        }
        return fileName;
    }


    /**
     * Deletes depth-first. Children go before their directory, because File.delete fails on a
     * non-empty directory. The return value counts every file and directory removed, so a
     * directory holding two files yields 3. A directory whose listing returns null is left in
     * place and counts 0. Exceptions are swallowed.
     */
    public static int deleteAllFiles(File root) {
        int result = 0;
        try {
            if (root.exists()) {
                if (root.isDirectory()) {
                    File files[] = root.listFiles();
                    if (files == null) {
                        return result;
                    }
                    for (File f : files) {
                        result += deleteAllFiles(f);
                    }
                    boolean success = root.delete();
                    if (success) {
                        result++;
                    }
                } else {
                    boolean success = root.delete();
                    if (success) {
                        result++;
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param divisor    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     */
    public static float div(float dividend, float divisor, int scale) {
        // A zero or negative divisor returns 0 and is never divided.
        if (divisor <= 0) {
            return 0;
        }
        try {
            // Float.toString gives the short decimal form. new BigDecimal(0.1f) would carry the
            // float's full binary expansion instead.
            BigDecimal b1 = new BigDecimal(Float.toString(dividend));
            BigDecimal b2 = new BigDecimal(Float.toString(divisor));
            // HALF_UP at the given scale: div(2, 3, 2) gives 0.67 and div(10, 3, 2) gives 3.33.
            // Any exception falls through to 0.
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 10 dp
     * at density 2.75 is 27.5 + 0.5, which becomes 28. With no usable context the dp value is
     * returned as is.
     */
    public static int dpToPx(float dp) {
        float density;
        try {
            density = AccountHelp.getInstance().mContext.getApplicationContext().getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }

    /**
     * The cached string is reused only while both it and the app name are non-empty, so a missing
     * app name makes every call rebuild it.
     */
    public static String filterUserAgent() {
        //去重  使用静态变量
        if (!TextUtils.isEmpty(USERAGENT) && !TextUtils.isEmpty(MetaDataUtil.getAppName())) {
            return USERAGENT;
        }

        String brand = "";
        String mobileRelease = "";
        try {
            brand = Build.BRAND;
            mobileRelease = Build.VERSION.RELEASE;
        } catch (Exception e) {
        }

        String mUserAgent;
        // Built as name/version (android: release ; brand:model; device:ott|phone; display;
        // lang-country). "ott" is chosen when the UI mode type is television.
        mUserAgent = MetaDataUtil.getAppName() + "/" + getAppVersionName() +
                " (android: " + mobileRelease + " ; " + brand +
                ":" + getDevicesModel() + "; device:" + ((AccountHelp.getInstance().mContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION ? "ott" : "phone") + "; " + getDevicesOS() + "; " +
                Utils.getSystemLanguage() + ")";
        // 过滤非法字符 这个必须做
        mUserAgent = replaceCn(mUserAgent);

        // Every character outside printable ASCII 0x20–0x7E, except tab, becomes '0'.
        // String.replace swaps that character everywhere in one step, char for char, so the length
        // never changes and the precomputed loop bound stays valid.
        char x = ' ';
        for (int i = 0, length = mUserAgent.length(); i < length; i++) {
            x = mUserAgent.charAt(i);
            if (x > 0x1F && x < 127 || x == 0x09) {
                //0x09 tab不需要过滤
                continue;
            } else {
                mUserAgent = mUserAgent.replace(x, '0');
            }
        }
        //暂存该字符串
        USERAGENT = mUserAgent;
        return mUserAgent;
    }

    /**
     * 格式化
     */
    public static String formatDataFromMap(Map<String, Object> maps) {
        // A null or empty map, or any failure while building the Gson instance or serializing,
        // returns "".
        try {
            if (maps == null || maps.isEmpty()) {
                return "";
            }
            // Doubles are written as locale-formatted strings with grouping off, so 1.0E7 becomes
            // "10000000" and not exponent notation. NumberFormat.getInstance keeps at most three
            // fraction digits, so 1.23456 becomes "1.235".
            Gson gson = new GsonBuilder().registerTypeAdapter(Double.class,  (JsonSerializer<Double>)(src, typeOfSrc, context) -> {
                NumberFormat formatter = NumberFormat.getInstance();
                formatter.setGroupingUsed(false);
                return new JsonPrimitive(formatter.format(src));
            }).create();
            int index = 0;
            List<DataMergebean> dataMergebeans = new ArrayList<>();
            for (Map.Entry<String, Object> entry : maps.entrySet()) {
                try {
                    // Ids are "1", "2", … in the map's iteration order, each with operator "set".
                    // The index is incremented before the constructor runs, so an entry that fails
                    // still uses up its id.
                    dataMergebeans.add(new DataMergebean(String.valueOf(++index), entry.getKey(), "set", entry.getValue()));
                }catch (Exception e){
                    L.v("data_sync","Utils formatDataFromMap:"+e.toString());
                }
            }
            return gson.toJson(dataMergebeans);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Writes an array of {id, name, operator, value} objects. Null beans and beans whose fields
     * fail to serialize are skipped, and "" is returned when nothing was added.
     */
    public static String formatDataSyncDB(DataSyncDBbean... dataSyncDBbeans) {
        if (dataSyncDBbeans.length <= 0) {
            return "";
        }

        JSONArray array = new JSONArray();
        final String id = "id";
        final String name = "name";
        final String operator = "operator";
        final String value = "value";

        for (DataSyncDBbean bean : dataSyncDBbeans) {
            if (bean != null) {
                try {
                    JSONObject item = new JSONObject();
                    item.put(id, bean.getId());
                    item.put(name, bean.getName());
                    item.put(operator, bean.getOperator());
                    item.put(value, bean.getValue());
                    array.put(item);
                } catch (Exception e) {
                    L.v("data_sync","Utils formatDataSyncDB:"+e.toString());
                }
            }
        }
        return (array.length() <= 0) ? "" : array.toString();
    }


    /**
     * 生成 devicesId
     */
    public static synchronized String generDevicesId() {
        // Outside test mode the base is getZenritecAndroidId(). If that is empty, the base is a
        // random 32-hex UUID plus one random byte in two hex digits. In test mode the random form
        // is always used.
        String devsid = "";
        if (!Global.DEVICESTEST) {
            devsid = getZenritecAndroidId();
            if (TextUtils.isEmpty(devsid)) {
                String randomHex = Integer.toHexString(new Random().nextInt(256));
                devsid = getLocalDevicesId() + (randomHex.length() < 2 ? "0" + randomHex : randomHex);
            }

            StringBuilder sb = new StringBuilder(devsid);
            int checknum = 0;
            for (byte b : sb.toString().getBytes()) {
                int a = b & 0x000000FF;
                checknum += a;
            }
            // The checksum is 255 minus the sum of the id's bytes mod 256. A byte sum of 300 gives
            // 300 % 256 = 44 and 255 − 44 = 211, which is "d3". It is padded to two hex digits and
            // appended.
            checknum = 255 - checknum % 256;
            String hex = Integer.toHexString(checknum);

            sb.append((hex.length() == 2) ? hex : "0" + hex);
            return sb.toString();
        }

        String randomHex = Integer.toHexString(new Random().nextInt(256));
        devsid = getLocalDevicesId() + (randomHex.length() < 2 ? "0" + randomHex : randomHex);
        StringBuilder sb = new StringBuilder(devsid);
        int checknum = 0;
        for (byte b : sb.toString().getBytes()) {
            int a = b & 0x000000FF;
            checknum += a;
        }
        checknum = 255 - checknum % 256;
        String hex = Integer.toHexString(checknum);

        sb.append((hex.length() == 2) ? hex : "0" + hex);
        return sb.toString();
    }

    /**
     * Cached after the first call. The cache is set to "" before the lookup, so an empty or
     * excluded id is not looked up again. Only ANDROID_ID_BLACKLIST[0] is excluded here. Accepted
     * ids are passed through AES256Cipher.AES_Encode with HttpUtil.generParameterKey().
     */
    public static String getAndroidId() {
        if (ANDROIDID == null) {
            ANDROIDID = "";
            String androidID = Settings.System.getString(AccountHelp.getInstance().mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

            if (!TextUtils.isEmpty(androidID) && !androidID.equals(ANDROID_ID_BLACKLIST[0])) {
                ANDROIDID = AES256Cipher.AES_Encode(androidID, HttpUtil.generParameterKey());
            }
        }

        return ANDROIDID;
    }

    /**
     * Resolves the application's label resource. A label resource of 0, or any lookup failure,
     * leaves "unknown".
     */
    public static String getAppName() {
        String appName = "unknown";
        try {
            PackageInfo packageInfo = AccountHelp.getInstance().mContext.getPackageManager().getPackageInfo(AccountHelp.getInstance().mContext.getPackageName(), 0);
            int lableRsd = packageInfo.applicationInfo.labelRes;
            appName = AccountHelp.getInstance().mContext.getResources().getString(lableRsd);

        } catch (Exception e) {
        }
        return appName;
    }

    /**
     * "1.0.0" is returned when the package info cannot be read.
     */
    public static String getAppVersionName() {
        String version = "1.0.0";
        try {
            PackageInfo pi = AccountHelp.getInstance().mContext.getPackageManager().getPackageInfo(AccountHelp.getInstance().mContext.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * Uses the application context, so the service is not tied to a short-lived caller context.
     */
    private static ClipboardManager getClipboardManager(Context context) {
        return (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Local epoch seconds minus Global.SERVERTIMEOFFSET. A local time of 1000 with an offset of 5
     * gives 995.
     */
    public static synchronized int getCurrentOffsetTimeStamp() {
        int time = getCurrentTimeSecond();
        int offsetValue = Global.SERVERTIMEOFFSET.get();
        return time - offsetValue;
    }

    /**
     * Epoch milliseconds divided by 1000 and narrowed to int.
     */
    public static synchronized int getCurrentTimeSecond() {
        long time = System.currentTimeMillis() / (long) 1000;
        return (int) time;
    }

    public static synchronized String getCurrentTimeStamp() {
        int time = getCurrentOffsetTimeStamp();
        return String.valueOf(time);
    }

    /**
     * Build.MODEL passed through URLEncode, so a model name with spaces comes back with '+' in
     * place of each space.
     */
    public static String getDevicesModel() {
        return URLEncode(getDevicesName());
    }

    public static String getDevicesName() {
        String name = "unknown";
        try {
            name = Build.MODEL;
        } catch (Exception e) {

        }
        return name;
    }

    /**
     * Build.DISPLAY, the build display string. "unknown" is returned if reading it throws.
     */
    public static String getDevicesOS() {
        String osVersion = "unknown";
        try {
            osVersion = Build.DISPLAY;
        } catch (Exception e) {

        }
        return osVersion;
    }

    //获取下载文件大小
    public static long getDownloadFileSize(String filePath) {
        // Returns -1 for an empty path and for a file that does not exist or cannot be read.
        // Otherwise it returns the length in bytes.
        long size = -1;

        if (TextUtils.isEmpty(filePath)) {
            return size;
        }

        File file = new File(filePath);
        if (file.exists() && file.canRead()) {
            size = file.length();
        }

        return size;
    }

    //获取下载文件名
    public static String getFileNameForUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            int lastIndex = url.lastIndexOf('/') + 1;
            return url.substring(lastIndex);
        }
        return getLocalDevicesId();
    }

    /**
     * Cache for getIMEI. null means not yet computed, and "" means computed but unavailable.
     */
    private static String IMEI = null;

    /**
     * 获取设备imei码 md5加密
     */
    public static String getIMEI() {
        // The cache is set to "" first, so a missing permission, a null manager or any exception
        // from the telephony call is not retried later. Spaces are removed before
        // StringEncrypt.simpleEncrypt.
        if (IMEI == null) {
            IMEI = "";
            try {
                TelephonyManager mgr = (TelephonyManager) AccountHelp.getInstance().mContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (checkPermission(Manifest.permission.READ_PHONE_STATE)) {
                    if (mgr != null) {
                        String imei = mgr.getDeviceId();

                        if (!TextUtils.isEmpty(imei)) {
                            IMEI = StringEncrypt.simpleEncrypt(imei.replace(" ", ""));
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return IMEI;
    }

    /***
     * String json 字符串 （[{"id":"2", "name": "xxx","operator":"固定","value":"10"}]）
     *
     * IDS :2,5,6
     * */
    public static String getIdsForRequest(String json){
        // Joins the "id" values with commas after stripping the leading one, so the javadoc
        // example gives "2,5,6". Malformed JSON, or an item without "id", gives "".
        if(TextUtils.isEmpty(json)){
            return "";
        }

        try {
            JSONArray array = new JSONArray(json);
            StringBuffer ids = new StringBuffer();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ids.append(",").append(item.getString("id"));
            }
            return ids.length() > 1 ? ids.substring(1) : "";
        } catch (Exception e) {
            L.v("data_sync","getIdsForRequest error:"+e.toString());
        }
        return "";
    }


    /**
     * Cache used only by getAndroidId. getZenritecAndroidId below recomputes on every call.
     */
    private static String ANDROIDID = null;
    /**
     * Returns null when the id is empty, matches any ANDROID_ID_BLACKLIST entry, or the lookup
     * throws. Otherwise the app id from MetaDataUtil is appended before
     * StringEncrypt.simpleEncrypt, so different app ids produce different results.
     */
    public static synchronized String getZenritecAndroidId() {
        try {
            String AndroidID = "";
            AndroidID = Settings.System.getString(AccountHelp.getInstance().mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(AndroidID)) {
                return null;
            } else {
                for (String id : ANDROID_ID_BLACKLIST) {
                    if (TextUtils.equals(id, AndroidID)) {
                        return null;
                    }
                }
                AndroidID += MetaDataUtil.getAppId();
            }
            return StringEncrypt.simpleEncrypt(AndroidID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A new random value on each call: 32 lowercase hex characters. URL encoding leaves hex
     * characters unchanged.
     */
    public static synchronized String getLocalDevicesId() {
        UUID devsid = UUID.randomUUID();
        //lower case
        String s1 = devsid.toString().replaceAll("-", "").toLowerCase();
        return URLEncode(s1);
    }

    /**
     * Cache for getMacAddress. "" means it was computed but unavailable.
     */
    private static String MACADDRESS = null; //macAddress

    /**
     * Computed once. Colons are removed and the text is upper-cased before
     * StringEncrypt.simpleEncrypt, and the result is lower-cased.
     */
    public static String getMacAddress() {
        if (MACADDRESS == null) {
            MACADDRESS = "";

            String mac = null;
            mac = MacUtils.getMobileMAC(AccountHelp.getInstance().mContext);

            if (!TextUtils.isEmpty(mac)) {
                MACADDRESS = StringEncrypt.simpleEncrypt(mac.replace(":", "").toUpperCase()).toLowerCase();
            }
        }

        return MACADDRESS;
    }

    /**
     * Finds the running process whose pid matches this one. Returns null if the list is
     * unavailable or has no named match.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = manager.getRunningAppProcesses();
        if (runningProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                if (processInfo.processName != null) {
                    return processInfo.processName;
                }
            }
        }

        return null;
    }

    /**
     * Converts the configuration's available height in dp to pixels. 640 dp at density 3 gives
     * 1920.
     */
    public static int getScreenHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        float dpi = resources.getConfiguration().screenHeightDp;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, resources.getDisplayMetrics());
    }

    /**
     * Measures once and caches. The 1280×720 fallback, used with no context or on failure, is also
     * cached because both values are positive, so later calls never measure again. From API 17
     * real metrics are used, which include system decoration areas.
     */
    @Deprecated
    public static Point getScreenSize() {
        if (ScreenPoint.x > 0 && ScreenPoint.y > 0) {
            return ScreenPoint;
        }

        if (AccountHelp.getInstance().mContext == null) {
            ScreenPoint.x = 1280;
            ScreenPoint.y = 720;
            return ScreenPoint;
        }

        WindowManager wm = (WindowManager) AccountHelp.getInstance().mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                wm.getDefaultDisplay().getRealMetrics(dm);
            } else {
                wm.getDefaultDisplay().getMetrics(dm);
            }
        } catch (Exception e) {
            ScreenPoint.x = 1280;
            ScreenPoint.y = 720;
            return ScreenPoint;
        }
        ScreenPoint.x = dm.widthPixels;
        ScreenPoint.y = dm.heightPixels;
        return ScreenPoint;
    }

    /**
     * Available width in dp converted to pixels, the same way as getScreenHeight.
     */
    public static int getScreenWidth(@NonNull Context context) {
        Resources resources = context.getResources();
        float dpi = resources.getConfiguration().screenWidthDp;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, resources.getDisplayMetrics());
    }

    /**
     * 获取系统状态栏高度
     * 常驻 Application Context
     */
    public static int getStatusBarHeight() {
        // Reads the platform's "status_bar_height" dimension. Returns 0 if the resource is absent
        // or the lookup throws.
        int statusBarHeight = 0;
        try {
            int resourceId = AccountHelp.getInstance().mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = AccountHelp.getInstance().mContext.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            statusBarHeight = 0;
        }
        return statusBarHeight;
    }

    /**
     * Language and country joined by '-', such as "en-US". An empty country leaves "en-".
     */
    public static String getSystemLanguage() {
        String name = "unknown";
        try {
            name = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * 从剪切版取文字 并去掉头尾空格
     */
    public static String getTextFromClipboard(Context context) {
        // Returns null when there is no primary clip, the clip is not plain text, its first item
        // is null, or its text is empty. A failure while trimming returns "".
        CharSequence text = null;
        String paste = null;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return null;
            }
            ClipboardManager clipboard = getClipboardManager(context);
            if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                if (item == null) {
                    return null;
                }
                text = item.getText();
            } else {
                return null;
            }
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            try {
                paste = text.toString().trim();
            } catch (Exception e) {
                return "";
            }
        } catch (Exception e) {
            return null;
        }
        return paste;
    }

    /**
     * getLaunchIntentForPackage returns null for a package with no launcher entry. The resulting
     * NullPointerException is caught and logged. FLAG_ACTIVITY_NEW_TASK is required because an
     * application context is starting the activity.
     */
    public static void gotoApp(String appPackage) {
        L.v("gotoApp");
        try {
            if (TextUtils.isEmpty(appPackage)) {
                L.v("appPackage为空");
                return;
            }

            //要使用ApplicationContext
            Intent mChooserIntent = AccountHelp.getInstance().mContext.getApplicationContext().getPackageManager().getLaunchIntentForPackage(appPackage);
            mChooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AccountHelp.getInstance().mContext.getApplicationContext().startActivity(mChooserIntent);
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    /**
     * An empty URL is replaced by a fixed site address. Failures, such as no app to handle the
     * URI, are only logged.
     */
    public static void gotoBrower(String url) {
        L.v("gotoBrower");
        try {
            if (TextUtils.isEmpty(url)) {
                L.v("url为空");
                url = "https://www.vendor.example";
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AccountHelp.getInstance().mContext.getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    public static void gotoZenritecWebsite() {
        gotoBrower(ZENRITEC_WEBSITE);
    }

    /**
     * Opens the store details page for this app's own package. If no activity resolves the market
     * URI, or anything throws, the website is opened instead.
     */
    public static void gotoMarket() {
        try {
            Context context = AccountHelp.getInstance().mContext;
            String url = "market://details?id=" + context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resInfo != null && resInfo.size() > 0) {
                context.startActivity(intent);
            } else {
                gotoZenritecWebsite();
            }
        } catch (Exception e) {
            gotoZenritecWebsite();
        }
    }

    public static void gotoMarket(String url) {
        if (url.startsWith("market://")) {
            String appMarketPackage = ChannelUtils.getAppMarketSchema();
            if (!isAppInstalled(appMarketPackage)) {
                gotoZenritecWebsite();
                return;
            }

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(appMarketPackage);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AccountHelp.getInstance().mContext.getApplicationContext().startActivity(intent);
        } else {
            gotoZenritecWebsite();
        }
    }

    /**
     * appMarketPackage is the app id placed in the details URI. The store is picked from the
     * installed entries of localMarketPackages, preferring the channel's default store and falling
     * back to the first installed one in list order.
     */
    public static void gotoMarket(String appMarketPackage, List<String> localMarketPackages) {
        List<String> allMarketPackages = new ArrayList<>();
        if (!isEmpty(localMarketPackages)) {
            for (String pname : localMarketPackages) {
                if (isAppInstalled(pname)) {
                    allMarketPackages.add(pname);
                }
            }
        }

        if (allMarketPackages.size() > 0) {
            try {
                String defaultMarketPackage = ChannelUtils.getAppMarketSchema();
                //默认市场未安装时使用第一个已安装的市场
                if (!allMarketPackages.contains(defaultMarketPackage)) {
                    defaultMarketPackage = allMarketPackages.get(0);
                }
                Uri uri = Uri.parse("market://details?id=" + appMarketPackage);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage(defaultMarketPackage);
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AccountHelp.getInstance().mContext.getApplicationContext().startActivity(intent);
            } catch (Exception e) {
                L.e(e.toString());
            }
        } else {
            gotoZenritecWebsite();
        }
    }

    /**
     * WeChat share thumbnail of a bitmap: scaled to at most 150 px on its longer side and saved as
     * JPEG, lowering the quality until it is under WeChat's 32 KB limit. null for a null bitmap.
     */
    public static byte[] compressThubmImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int max = 150;
        // The longer side is scaled to 150 px, and smaller images are never enlarged. For example,
        // 600×400 scales by 0.25 to 150×100.
        float scale = Math.min(1f, (float) max / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        int quality = 90;
        byte[] data;
        // Tries quality 90, 80, … 20. After the pass at 20, quality drops to 10 and the loop ends,
        // so that last output is returned whatever its size.
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > 32 * 1024 && quality > 10);
        return data;
    }

    public static boolean isAlipayAvilible() {
        return isAppInstalled("com.eg.android.AlipayGphone");
    }

    /**
     * getApplicationInfo throws for an unknown package, which counts as not installed, as do an
     * empty name and a missing context.
     */
    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            AccountHelp.getInstance().mContext.getApplicationContext().getPackageManager().getApplicationInfo(packageName, 0);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Only logs. It reports the first character outside printable ASCII and then stops scanning,
     * and nothing is returned to the caller.
     */
    public static void isCheckMsg(String appName) {
        if (TextUtils.isEmpty(appName)) {
            L.v("isCheckMsd name is null");
            return;
        }

        for (int i = 0, length = appName.length(); i < length; i++) {
            char c = appName.charAt(i);
            if (c > 0x1F && c < 127) {
                continue;
            } else {
                L.v("isCheckMsd appName不能包含中文");
                break;
            }
        }
    }

    /**
     * Returns the text between the PEM begin and end markers, including any line breaks. 26 is the
     * length of "-----BEGIN PUBLIC KEY-----". Missing markers or empty content throw
     * IllegalArgumentException.
     */
    public static String isCheckPubKey(String pubKey) {
        String key = "";
        int startIndex = pubKey.indexOf("-----BEGIN PUBLIC KEY-----");
        int endIndex = pubKey.lastIndexOf("-----END PUBLIC KEY-----");
        if (startIndex >= 0 && endIndex > 0) {
            key = pubKey.substring(startIndex + 26, endIndex);
        }

        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("pubKey填写不正确");
        }
        return key;
    }

    public static boolean isEmail(String phone) {
        String regex = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        return Pattern.matches(regex, phone);
    }


    /**
     * True for null or size zero. isEmptyArr applies the same rule to arrays.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.size() <= 0;
    }

    public static boolean isEmptyArr(Object[] list) {
        return list == null || list.length <= 0;
    }

    public static boolean isFBClientAvailable() {
        return isAppInstalled("com.facebook.katana");
    }

    /**
     * check whether fast (or too fast) double click
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(COMMON_FAST_DOUBLE_CLICK_KEY);
    }

    /**
     * base on params check you had double click
     */
    public static boolean isFastDoubleClick(String params) {
        // Returns true for a second click under the same key within 800 ms. A rejected click does
        // not update the stored time. Clicks at 1000, 1500 and 1900 ms give false, true (500 ms),
        // false (900 ms after 1000). An interval of 0, the same millisecond, counts as not fast.
        if (lastClickTimeMap == null) {
            lastClickTimeMap = new HashMap<>();
        }

        long time = System.currentTimeMillis();
        Long lastClickTime = lastClickTimeMap.get(params);
        if (lastClickTime == null) {
            lastClickTime = 0l;
        }
        long interval = time - lastClickTime;
        if (interval > 0 && interval < 800l) {
            return true;
        }
        lastClickTimeMap.put(params, time);
        return false;
    }


    /**
     * True only when the window's flags include FLAG_FULLSCREEN.
     */
    public static boolean isFullScreen(Activity context) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        if ((params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            return true;
        }
        return false;
    }

    /**
     * Above API 19 the platform's isLowRamDevice answers. At API 19 and below the device is always
     * treated as low-memory.
     */
    public static boolean isLowMemoryDevice(ActivityManager am) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            return am.isLowRamDevice();
        } else {
            return true;
        }

    }

    public static boolean isLowMemoryDevice(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return isLowMemoryDevice(am);
    }

    /**
     * Compares the package name with the current process name, so a secondary process named
     * "pkg:sub" gives false. A null context or any exception gives true.
     */
    public static boolean isMainProcess() {
        try {
            Context context = AccountHelp.getInstance().mContext.getApplicationContext();
            if (context != null) {
                return context.getPackageName().equals(getProcessName(context));
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * matches() needs the whole string: "12", "12." and "12.5" pass, while ".5", "-1" and "" fail.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[0-9]+\\.?[0-9]*");//正则表达式
        Matcher isNum = pattern.matcher(str);//matcher是全匹配
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for the large and xlarge screen-size buckets, since the size values are ordered.
     */
    public static boolean isPad() {
        return ((AccountHelp.getInstance().mContext.getApplicationContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE);

    }

    public static boolean isPad(Context context) {
        return ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * True when either of the two listed packages is installed.
     */
    public static boolean isQQClientAvailable() {
        boolean qqInstalled = isAppInstalled("com.tencent.mobileqq");
        boolean timInstalled = isAppInstalled("com.tencent.tim");
        return qqInstalled || timInstalled;
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * @return true-静音 false-正常
     */
    public static boolean isSinent(int streamType) {
        // No context gives false (not silent). No AudioManager gives true. Otherwise the stream
        // counts as silent at volume 0 or below.
        if (AccountHelp.getInstance().mContext == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) AccountHelp.getInstance().mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        if (audioManager == null) {
            return true;
        } else {
            int currvoume = audioManager.getStreamVolume(streamType);
            return currvoume <= 0;
        }
    }

    public static boolean isTwitterClientAvailable() {
        return isAppInstalled("com.twitter.android");
    }

    public static boolean isVivoPhone() {
        String brand = Build.BRAND;
        return !TextUtils.isEmpty(brand) && "vivo".equalsIgnoreCase(brand);
    }

    /**
     * True only when both the app channel flag and the device brand equal the same literal,
     * ignoring case.
     */
    public static boolean isVivoPlugAvailable() {
        boolean vivochennel = Global.APPCHANNEL.equalsIgnoreCase("vivo");
        return (vivochennel && isVivoPhone());
    }

    public static boolean isWeixinAvilible() {
        return isAppInstalled("com.tencent.mm");
    }

    /**
     * "" for null or for an object with no keys.
     */
    public static String jSONObject2String(JSONObject json) {
        String result = "";
        if (json != null && json.length() != 0) {
            result = json.toString();
        }
        return result;
    }

    /**
     * Gson maps JSON numbers to Double here, so {"a":1} yields a=1.0. Empty input, a syntax error
     * or a null result all give an empty HashMap.
     */
    public static java.util.Map jsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        java.util.Map ret = null;
        try {
            ret = new Gson().fromJson(json, Map.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return ret == null ? new HashMap<>() : ret;
    }

    public static <T> JSONArray mapListToJson(ArrayList<Map<String, T>> maps) {
        JSONArray array = new JSONArray();
        try {
            if (!isEmpty(maps)) {
                //取最近1000条
                int subIndex = (maps.size() > 1000) ? (maps.size() - 1000) : 0;
                for (int i = subIndex; i < maps.size(); i++) {
                    Map<String, T> dMap = maps.get(i);
                    if (dMap != null) {
                        JSONObject dict = new JSONObject(dMap);
                        array.put(dict);
                    }
                }
            }
            return array;
        } catch (Exception e) {
        }
        return array;
    }

    /**
     * Serialized through fastjson's JSONObject. A null map, an empty map or any failure returns
     * "".
     */
    public static <T> String mapToJson(Map map) {

        String json1 = "";
        try {
            if (map != null && !map.isEmpty()) {
                com.alibaba.fastjson.JSONObject tmp = new com.alibaba.fastjson.JSONObject(map);
                json1 = tmp.toString();
            }
        } catch (Exception e) {
            return json1;
        }
        return json1;
    }

    /**
     * "" for null input or when Gson throws.
     */
    public static <T> String objectToJson(T any) {
        if (any == null) {
            return "";
        }

        String json = "";
        try {
            json = new Gson().toJson(any);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * nextFloat lies in [0, 1), and rounding to one decimal place with HALF_UP makes the result
     * one of 0.0 to 1.0 inclusive. For example, 0.96 becomes 1.0.
     */
    public static float randomFloat() {
        float ret = 0;
        try {
            float a = new Random().nextFloat();
            BigDecimal b = new BigDecimal(Float.toString(a));
            b = b.setScale(1, BigDecimal.ROUND_HALF_UP);
            ret = b.floatValue();
        } catch (Exception e) {
        }

        return ret;
    }

    //复位isFastDoubleClick的通用记录
    public static void reSetLastClickTime() {
        // Storing 0 makes the next interval equal to the current time, well over 800 ms, so the
        // next common-key click is accepted.
        if (lastClickTimeMap == null) {
            lastClickTimeMap = new HashMap<>();
        }
        lastClickTimeMap.put(COMMON_FAST_DOUBLE_CLICK_KEY, 0l);
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view == null || drawable == null) {
            return;
        }
        // From API 16 setBackground is used. Earlier versions only have setBackgroundDrawable.
        int sk = Build.VERSION.SDK_INT;
        if (sk >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Returns null without a context or file name. defer runs the parsing once for each
     * subscription.
     */
    public static Observable setSVGAAnimal(String file) {
        if (AccountHelp.getInstance().mContext == null || TextUtils.isEmpty(file)) {
            return null;
        }

        Observable observable = Observable.defer(
                new Callable<ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> call() {
                        return Observable.create(new ObservableOnSubscribe<SVGADrawable>() {
                            @Override
                            public void subscribe(final ObservableEmitter<SVGADrawable> emitter) {
                                ZenritecSVGAParser mSVGAParser = new ZenritecSVGAParser(AccountHelp.getInstance().mContext);
                                mSVGAParser.parselocal(file, new ZenritecSVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                        SVGADrawable mDrawable = new SVGADrawable(svgaVideoEntity);
                                        emitter.onNext(mDrawable);
                                        emitter.onComplete();

                                    }

                                    @Override
                                    public void onError() {
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                });

        return observable;

    }

    public void measureSVGSize() {

    }

    /**
     * 字符串转换成十六进制字符串
     */
    public static String str2HexStr(String str) {
        // Each byte of the default-charset encoding becomes two uppercase hex digits followed by a
        // space, and trim removes the last space: "AB" gives "41 42". The 0x0f0 mask keeps the
        // high nibble of a negative byte within 0–15.
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
            sb.append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * 将首字母改为大写
     */
    public static String upperCase(String str) {
        // Only an ASCII lowercase first letter is changed, by subtracting 32 ('a', 97, becomes
        // 'A', 65). Other first characters and the rest of the string are untouched.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char[] ch = str.toCharArray();
        if (ch[0] >= 'a' && ch[0] <= 'z') {
            ch[0] = (char) (ch[0] - 32);
        }
        return new String(ch);
    }
}
