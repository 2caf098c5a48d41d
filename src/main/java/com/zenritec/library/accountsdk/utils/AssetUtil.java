/*
 * Reads a text file from the app's assets line by line and returns it as one string, decoded with
 * the platform's default charset.
 */
package com.zenritec.library.accountsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtil {

  public static String getContent(Context context, String path) {
    if (TextUtils.isEmpty(path)) {
      return "";
    }
    StringBuilder stringBuilder = new StringBuilder();

    BufferedReader bf = null;
    InputStreamReader isr = null;
    InputStream inputStream = null;
    try {
      inputStream = context.getAssets().open(path);
      isr = new InputStreamReader(inputStream);
      bf = new BufferedReader(isr);
      String line = "";
      while (null != (line = bf.readLine())) {
        // readLine drops line terminators and none are added back, so "a\nb" comes back as "ab".
        stringBuilder.append(line);
      }
    } catch (Exception e) {
      // The error is printed and whatever was read so far is returned, which is "" if the asset
      // could not be opened.
      e.printStackTrace();
    } finally {
      try {
        if (null != bf) {
          bf.close();
        }
        if (null != isr) {
          isr.close();
        }
        if (null != inputStream) {
          inputStream.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return stringBuilder.toString();
  }
}
