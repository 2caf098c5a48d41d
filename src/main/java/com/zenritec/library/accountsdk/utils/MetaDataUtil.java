/*
 * Reads the host app's manifest meta-data through the context held by AccountHelp and caches each
 * value in a static field, so the package manager is queried only while a field is still empty or
 * at its sentinel. setAPPMetaData can fill the app id, name, key and public key in code, and
 * because the getters read the manifest only when their field is empty, values set there take
 * precedence. Failures are logged and come back as "" or -1 instead of being thrown.
 */
package com.zenritec.library.accountsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;

public final class MetaDataUtil {
  private static String APPNAME = "";   //应用名称

  private static String APPKEY = "";  //应用key
  private static String APPID = ""; //应用id

  /**
   * -1 marks the one id as not loaded; getMetaDataInt also gives -1 on failure, so a failed lookup
   * is retried on each call.
   */
  private static int ONEID = -1;

  private static String ONEKEY = "";

  private static String PUBLICKEY = ""; //公钥

  private MetaDataUtil() {

  }

  /**
   * Returns the launcher icon only when the package manager hands back a BitmapDrawable; any other
   * drawable type, or a failed lookup, yields null.
   */
  public static synchronized Bitmap getAppIcon() {
    Bitmap bitmap = null;
    PackageManager pm       = null;
    ApplicationInfo applicationInfo = null;
    try {
      pm       = AccountHelp.getInstance().mContext.getApplicationContext().getPackageManager();
      applicationInfo = pm.getApplicationInfo(AccountHelp.getInstance().mContext.getPackageName(), 0);
    } catch (Exception e) {
    }

    if (applicationInfo != null) {
      try {
        Drawable ic_launcher = pm.getApplicationIcon(applicationInfo);
        if (ic_launcher instanceof BitmapDrawable) {
          bitmap = ((BitmapDrawable) ic_launcher).getBitmap();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return bitmap;
  }

  /**
   * The id is tried as an integer first; getMetaDataInt gives 0 for an absent key or a value that
   * is neither Integer nor String, and -1 when meta-data is missing or a string fails to parse, so
   * either result falls back to a string read. For example an id stored as the string "a1" gives
   * -1, then "a1".
   */
  public static synchronized String getAppId() {
    try {
      if (TextUtils.isEmpty(APPID)) {
        APPID = MetaDataUtil.getMetaDataInt(AccountHelp.getInstance().mContext,
            "com.zenritec.appid") + "";
      }
      if (APPID.equals("0") || APPID.equals("-1")) {
        APPID = MetaDataUtil.getMetaDataString(AccountHelp.getInstance().mContext,
            "com.zenritec.appid");
      }
    } catch (Exception e) {
      L.i("zenritec_account","not found appid" + e.toString());
      return "";
    }
    return APPID;
  }

  public static String getAppKey() {
    try {
      if (TextUtils.isEmpty(APPKEY)) {
        APPKEY = MetaDataUtil.getMetaDataString(AccountHelp.getInstance().mContext,
            "com.zenritec.appkey");
      }
    } catch (Exception e) {
      L.i("zenritec_account","not found appkey" + e.toString());
      APPKEY = "";
    }
    return APPKEY;
  }

  /**
   * Prefers the label loaded for the given context and falls back to the meta-data name when
   * loading throws or gives an empty label, so the result is empty only if both are missing.
   */
  public static CharSequence getAppLabel(Context context) {
    CharSequence label = null;
    try {
      ApplicationInfo appInfo = context.getApplicationInfo();
      PackageManager packageManager = context.getPackageManager();
      label = appInfo.loadLabel(packageManager);
    } catch (Exception e) {
      L.v("zenritec_account","get application name error, error = " + e.toString());
    }
    if (TextUtils.isEmpty(label)) {
      label = MetaDataUtil.getAppName();
    }
    return label;
  }

  public static String getAppName() {
    try {
      if (TextUtils.isEmpty(APPNAME)) {
        APPNAME = MetaDataUtil.getMetaDataString(AccountHelp.getInstance().mContext,
            "com.zenritec.name");
      }
    } catch (Exception e) {
      APPNAME = "";
      L.v("zenritec_account","not found appname" + e.toString());
    }
    return APPNAME;
  }

  /**
   * Drops the first six characters, so "abcdefgh" becomes "gh"; a value shorter than six makes
   * substring throw, and it is then returned unchanged.
   */
  public static String getHuaweiID() {
    String appId = "";
    try {
      appId = MetaDataUtil.getMetaDataString(AccountHelp.getInstance().mContext,
          "com.huawei.hms.client.appid");
    } catch (Exception e) {
      return "";
    }
    try {
      if (!TextUtils.isEmpty(appId))
        return appId.substring(6);
    } catch (Exception e) {
      return appId;
    }
    return appId;
  }

  /**
   * Integer values are returned as is and String values are parsed, so "42" gives 42; a missing
   * key or another value type gives 0, while absent meta-data or any exception, including a parse
   * failure, gives -1.
   */
  public static int getMetaDataInt(Context context, String key) {
    try {
      ApplicationInfo appInfo = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if (null != appInfo && null != appInfo.metaData) {
        Object valueObj = appInfo.metaData.get(key);
        if (valueObj != null && valueObj instanceof Integer) {
          return (Integer) valueObj;
        } else if (valueObj != null && valueObj instanceof String) {
          return Integer.valueOf(((String) valueObj));
        }
        return 0;
      }
    } catch (Exception e) {
      L.v(e.toString());
    }
    return -1;
  }

  /**
   * Bundle.getString yields null for a missing key or a non-String value, so those cases, like an
   * empty value or a failed lookup, all come back as "".
   */
  public static String getMetaDataString(Context context, String key) {
    try {
      ApplicationInfo appInfo = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if (null != appInfo && null != appInfo.metaData) {
        if (TextUtils.isEmpty(appInfo.metaData.getString(key))) {
          return "";
        }
        return appInfo.metaData.getString(key);
      }
    } catch (Exception e) {
      L.v(e.toString());
    }
    return "";
  }


  public static int getOneId() {
    try {
      if (-1 == ONEID) {
        ONEID = MetaDataUtil.getMetaDataInt(AccountHelp.getInstance().mContext,
            "com.zenritec.oneid");
      }
    } catch (Exception e) {
      ONEID = -1;
      L.v("zenritec_account","not found one id" + e.toString());
    }
    return ONEID;
  }



  public static String getOneKey() {
    try {
      if (TextUtils.isEmpty(ONEKEY)) {
        ONEKEY = MetaDataUtil.getMetaDataString(AccountHelp.getInstance().mContext,
            "com.zenritec.onekey");
      }
    } catch (Exception e) {
      ONEKEY = "";
      L.v("zenritec_account","not found onekey" + e.toString());
    }
    return ONEKEY;
  }

  /**
   * Only a non-empty cache short-circuits; otherwise the manifest value goes through
   * Utils.isCheckPubKey and that result, not the raw value, is cached.
   */
  public static String getPublicKey() {
    if (!TextUtils.isEmpty(PUBLICKEY)) {
      return PUBLICKEY;
    }
    String key;
    try {
      key = MetaDataUtil.getMetaDataString(AccountHelp.getInstance().mContext,
          "com.zenritec.publickey");
    } catch (Exception e) {
      L.i("zenritec_account","not found publickey" + e.toString());
      return "";
    }
    PUBLICKEY = Utils.isCheckPubKey(key);
    return PUBLICKEY;
  }


  /**
   * Empty arguments leave the current cached value untouched, so callers can override only some
   * fields.
   */
  public static void setAPPMetaData(String appId, String app_name, String appKey, String publicKey) {
    if (!TextUtils.isEmpty(appId)) {
      APPID = appId;
    }
    if (!TextUtils.isEmpty(publicKey)) {
      PUBLICKEY = publicKey;
      PUBLICKEY = Utils.isCheckPubKey(PUBLICKEY);
    }
    if (!TextUtils.isEmpty(app_name)) {
      APPNAME = app_name;
    }
    if (!TextUtils.isEmpty(appKey)) {
      APPKEY = appKey;
    }

  }
}
