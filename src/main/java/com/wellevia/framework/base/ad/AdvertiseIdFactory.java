/*
 * Chooses which AdvertiseIdProvider implementation fetches the advertising ID. createImpl branches
 * on the access type. APP uses the device-based choice, OVERSEA uses a fixed overseas provider,
 * and MAIN_LAND reads a JSON config asset to choose between the device-based choice and a local
 * provider. Any other value, including null, throws. Every call returns a new instance.
 */
package com.wellevia.framework.base.ad;

import android.content.Context;

import com.wellevia.framework.base.ad.oversea.OverseaProviderImpl;
import com.wellevia.framework.base.ad.vendor.VendorChecker;
import com.wellevia.framework.base.ad.vendor.impl.AmazonAdvertiseIdImpl;
import com.wellevia.framework.base.ad.vendor.impl.AndroidIdImpl;
import com.wellevia.framework.base.ad.vendor.impl.CompositeAdvertiseIdImpl;
import com.wellevia.framework.base.ad.vendor.impl.DefaultAdvertiseIdImpl;
import com.wellevia.framework.base.ad.vendor.impl.FallbackAdvertiseIdImpl;
import com.wellevia.framework.base.ad.vendor.impl.GoogleAdvertiseIdImpl;
import com.wellevia.framework.base.ad.vendor.impl.HmsAdvertiseIdImpl;
import com.wellevia.framework.base.ad.vendor.impl.HuaweiAdvertiseIdImpl;
import com.wellevia.framework.base.ad.vendor.impl.MiuiAdvertiseIdImpl;
import com.wellevia.framework.base.ad.vendor.impl.OppoAdvertiseIdImpl;
import com.wellevia.framework.base.ad.vendor.impl.OverseaAdvertiseIdImpl;
import com.wellevia.framework.base.ad.vendor.impl.SamsungAdvertiseIdImpl;
import com.wellevia.framework.base.ad.vendor.impl.VivoAdvertiseIdImpl;
import com.wellevia.framework.base.ad.local.LocalAdvertiseIdImpl;
import com.wellevia.framework.base.log.BaseLogUtil;

import java.io.InputStream;

import org.json.JSONObject;

public class AdvertiseIdFactory {
  private static final String TAG = "--AdvertiseIDImplFactory--";

  /**
   * Tests run in a fixed order and the first match wins, so a device passing several tests gets
   * the earliest. An overseas region or brand outranks every vendor test, and the default provider
   * is used only when nothing matches.
   */
  private static AdvertiseIdProvider createImplByRom(Context context) {
    if (VendorChecker.isOverseaRegion() || VendorChecker.isOverseaBrand()) {
      return new OverseaAdvertiseIdImpl();
    } else if (VendorChecker.isHmsDevice()) {
      return new HmsAdvertiseIdImpl();
    } else if (VendorChecker.isMiuiDevice()) {
      return new MiuiAdvertiseIdImpl();
    } else if (VendorChecker.isCompositeA() || VendorChecker.isCompositeB() || VendorChecker.isCompositeC()) {
      return new CompositeAdvertiseIdImpl();
    } else if (VendorChecker.isVivoDevice()) {
      return new VivoAdvertiseIdImpl();
    } else if (VendorChecker.isSamsungDevice()) {
      return new SamsungAdvertiseIdImpl();
    } else if (VendorChecker.isAndroidIdDevice()) {
      return new AndroidIdImpl();
    } else if (VendorChecker.isFallbackA() || VendorChecker.isFallbackB()) {
      return new FallbackAdvertiseIdImpl();
    } else if (VendorChecker.isOppoA() || VendorChecker.isOppoB()) {
      return new OppoAdvertiseIdImpl();
    } else if (VendorChecker.isGoogleDevice(context)) {
      return new GoogleAdvertiseIdImpl();
    } else if (VendorChecker.isAmazonDevice()) {
      return new AmazonAdvertiseIdImpl();
    } else if (VendorChecker.isHuaweiDevice()) {
      return new HuaweiAdvertiseIdImpl();
    } else {
      return new DefaultAdvertiseIdImpl();
    }
  }

  /**
   * A null accessType matches no branch and ends in the IllegalStateException below.
   */
  public static AdvertiseIdProvider createImpl(Context context, BaseframeworkAccessType accessType) {
    AdvertiseIdProvider impl = null;
    if (BaseframeworkAccessType.APP.equals(accessType)) {
      impl = createImplByRom(context);
    } else if (BaseframeworkAccessType.OVERSEA.equals(accessType)) { //国际版
      impl = new OverseaProviderImpl();
    } else if (BaseframeworkAccessType.MAIN_LAND.equals(accessType)) {
      // For MAIN_LAND, wp_baseframework.useManufacturers in the WelleViaConfig.json asset decides.
      // True forces the ROM choice; otherwise the local provider wins when available.
      try (InputStream inputStream = context.getAssets().open("WelleViaConfig.json")) {
        // The whole asset is read into a buffer sized from available() and decoded as UTF-8.
        byte[] buffer = new byte[inputStream.available()];
        inputStream.read(buffer);
        String result = new String(buffer, "UTF-8");
        JSONObject jsonObject = new JSONObject(result);
        // getJSONObject and getBoolean throw if the key is missing or has the wrong type. That
        // lands in the catch below, which takes the same local-then-device path as a missing file.
        JSONObject frameObject = jsonObject.getJSONObject("wp_baseframework");
        // For example, {"wp_baseframework":{"useManufacturers":true}} selects the device-based
        // provider even when the local provider is available.
        if (frameObject.getBoolean("useManufacturers")) {
          impl = createImplByRom(context);
        } else {
          //1、本地存在
          if (LocalAdvertiseIdImpl.isAvailable()) {
            impl = new LocalAdvertiseIdImpl();
          } else {
            //2、从Rom方案中获取
            impl = createImplByRom(context);
          }
        }
      } catch (Exception exception) {
        // Despite the log text, any failure to read or parse the asset lands here, not only a
        // missing file.
        BaseLogUtil.d(TAG + "WelleViaConfig not exist");
        if (LocalAdvertiseIdImpl.isAvailable()) {
          //1、本地存在
          impl = new LocalAdvertiseIdImpl();
        } else {
          //2、从Rom方案中获取
          impl = createImplByRom(context);
        }
      }
    } else {
      throw new IllegalStateException("Unknown accessType or SDKType");
    }
    return impl;
  }

}
