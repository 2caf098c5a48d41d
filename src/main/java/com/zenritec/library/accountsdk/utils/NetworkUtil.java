/*
 * Reports the current connection type and manages a paired Wi-Fi lock and partial wake lock, using
 * the context held by AccountHelp. The two locks are created together on the first acquire and
 * reused by this instance afterwards; releaseWakeLock releases both.
 */
package com.zenritec.library.accountsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.bean.net.IHNetwork;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class NetworkUtil {
  private volatile PowerManager.WakeLock mWakeLock;
  private volatile WifiManager.WifiLock mWifiLock;

  /**
   * 判断当前网络的类型,wifi/4g/2g/3g
   *
   * @return 当前网络的类型
   */

  @IHNetwork.Status
  public static int getNetworkType() {
    // -1 is returned when the connectivity service is unavailable or a lookup throws; otherwise 2
    // means Wi-Fi, 1 mobile, 3 another connected network and 0 no connection. Wi-Fi is checked
    // before mobile, so a device with both connected reports 2.
    int nNetType =  -1;
    ConnectivityManager cm = (ConnectivityManager) AccountHelp.getInstance().mContext
        .getSystemService(Context.CONNECTIVITY_SERVICE);

    if (cm == null) {
      return nNetType;
    }
    try {

      NetworkInfo info = cm.getActiveNetworkInfo();

      if (info != null && info.isConnected()) {
        NetworkInfo WifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo MobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (null != WifiInfo && WifiInfo.isConnected()) {
           nNetType = 2; // wifi
        } else if (null != MobileInfo && MobileInfo.isConnected()) {
          nNetType = 1; // mobile
        } else {
          nNetType = 3; // connected, other type
        }

      } else {
        nNetType = 0; // no connection
      }
    } catch (Exception e) {
    }
    return nNetType;
  }

  private static boolean checkNotEmpty(Map.Entry<String, String> entry) {
    return !TextUtils.isEmpty(entry.getKey());
  }

  private static void appendKeyValue(String charset, StringBuilder query, Map.Entry<String, String> entry)
      throws UnsupportedEncodingException {
    // URLEncoder leaves '*' unencoded, so it is replaced with %2A afterwards; for example the key
    // "a*b" is written as "a%2Ab".
    query.append(URLEncoder.encode(entry.getKey(), charset).replaceAll("\\*", "%2A"))
        .append('=')
        .append(URLEncoder.encode(entry.getValue(), charset).replaceAll("\\*", "%2A"));
  }

  /**
   * Acquires the wifi lock and a partial wake lock, reference counted.
   */
  public void acquireWakeLock() {
    acquireWakeLock(true);
  }

  /**
   * Only lock creation is synchronized; the reference-counting mode and the acquire calls run
   * outside it. With wifi true each acquire needs a matching release, while with false a single
   * release frees a lock however often it was acquired.
   */
  public void acquireWakeLock(boolean wifi) {
    synchronized (this) {
      if (mWakeLock == null) {
        WifiManager mgr     = (WifiManager) AccountHelp.getInstance().mContext.getSystemService(Context.WIFI_SERVICE);
        String      wifi_tag = "wifiLock";
        mWifiLock = mgr.createWifiLock(wifi_tag);
        String      power_tag = "wakelock";
        PowerManager pm = (PowerManager) AccountHelp.getInstance().mContext.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, power_tag);
      }
    }
    mWifiLock.setReferenceCounted(wifi);
    mWakeLock.setReferenceCounted(wifi);
    mWifiLock.acquire();
    mWakeLock.acquire();
  }

  public void releaseWakeLock() {
    if (mWifiLock != null) {
      mWifiLock.release();
    }

    if (mWakeLock != null) {
      mWakeLock.release();
    }
  }
}
