/*
 * Sends one login report as a single HTTP GET. run collects the channel, app id, step, counter,
 * device ids and a JSON block of extra fields into a map, encodes the non-empty values into a
 * query string, opens the connection and logs the response code. Any failure is printed and
 * dropped, and the connection is closed whenever one was opened.
 */
package com.xiaomi.gamecenter.appjoint.utils;

import android.content.Context;
import android.text.TextUtils;

import com.wali.gamecenter.report.utils.TelUtils;
import com.xiaomi.gamecenter.appjoint.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class UrlReportTask implements Runnable {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final Context context;
   public final int num;
   public final String step;
   /**
    * When true, the current uid is added if one is available.
    */
   public final boolean includeUid;

   public UrlReportTask(Context context, int num, String step, boolean includeUid) {
      this.context = context;
      this.num = num;
      this.step = step;
      this.includeUid = includeUid;
   }

   @Override
   public final void run() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1394, new Class[0], Void.TYPE).isSupported) {
         HttpURLConnection connection = null;

         try {
            HashMap params = new HashMap();
            params.put("", CommonUtils2.getChannel(this.context));
            params.put("appid", ReporterUtils.getAppId());
            params.put("cpChannel", CommonUtils2.getChannel(this.context));
            params.put("", CommonUtils2.clientParam);
            params.put("num", String.valueOf(this.num));
            params.put("step", this.step);
            // A failure while reading the uid is printed, and the report goes on without it.
            if (this.includeUid) {
               try {
                  if (!TextUtils.isEmpty(ReporterUtils.getUid())) {
                     params.put("uid", ReporterUtils.getUid());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            params.put("", "");
            params.put("client", "miapp");
            // localtime is the device clock in milliseconds since the epoch, written as a string.
            JSONObject extra = new JSONObject();
            extra.put("packageName", this.context.getPackageName());
            extra.put("from", "miapp");
            extra.put("upload", "urlconnection");
            extra.put("localtime", String.valueOf(System.currentTimeMillis()));
            params.put("", extra.toString());
            params.put("IMEI", CommonUtils2.imei);
            params.put("oaid", CommonUtils2.getOaid());
            params.put("index", ReporterUtils.getIndex());
            params.put("type", "LOGIN");
            params.put("", TelUtils.get_device_agent_(this.context));
            params.put("", "SDK_APP_3.6.1");
            StringBuilder query = new StringBuilder();
            // HashMap iteration order is not fixed, so the order of the parameters in the query
            // can vary.
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               // The separator is added before the emptiness check, so an entry with an empty or
               // null value adds only an ampersand. Values are cast to String, so a value of any
               // other type makes the cast fail and the outer catch drops the whole report.
               if (query.length() > 0) {
                  query.append("&");
               }

               if (!TextUtils.isEmpty((CharSequence)entry.getValue())) {
                  query.append((String)entry.getKey());
                  query.append("=");

                  try {
                     // Values are URL-encoded as UTF-8, while keys are appended as they are.
                     query.append(URLEncoder.encode((String)entry.getValue(), "UTF-8"));
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }

            URL url = new URL("" + query.toString());
            connection = (HttpURLConnection)url.openConnection();
            // getResponseCode sends the request and waits for the reply; the response body is
            // never read.
            Logger.info("urlXmsdkReport statusCode:" + connection.getResponseCode() + " num:" + this.num);
         } catch (Throwable e) {
            e.printStackTrace();
         } finally {
            // connection is set only after openConnection succeeds, so nothing is closed when
            // building the URL failed.
            if (connection != null) {
               try {
                  connection.disconnect();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

         }
      }

   }
}
