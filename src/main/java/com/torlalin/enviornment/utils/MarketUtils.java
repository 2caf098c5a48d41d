/*
 * Opens an app's page in an app store. openMarket builds a market details link and starts it when
 * some activity resolves it. Otherwise it falls back by device brand: it opens the Samsung store
 * by component on Samsung devices, returns false on Sony, and on other brands still tries to start
 * the link. Market and InternationalMarket are source-retained annotation types that only hold
 * string constants for store package names and brand names.
 */
package com.torlalin.enviornment.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.config.env.EnvironmentManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 应用市场Tools
 */
public class MarketUtils {
    /**
     * 国内市场
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Market {

        /**
         * 应用汇
         */
        String MARKET_YINGYONGHUI   = "com.yingyonghui.market";
        /**
         * 小米
         */
        String MARKET_MI            = "com.xiaomi.market";
        /**
         * 豌豆荚
         */
        String MARKET_WANDOUJIA     = "com.wandoujia.phoenix2";
        /**
         * 腾讯手机管家
         */
        String MARKET_QQ_SHOUJIGUANJIA = "com.tencent.qqpimsecure";
        /**
         * 腾讯应用宝
         */
        String MARKET_TENCENT       = "com.tencent.android.qqdownloader";
        /**
         * 百度手机助手
         */
        String MARKET_BAIDU         = "com.baidu.appsearch ";
        /**
         * 360手机助手
         */
        String MARKET_360           = "com.qihoo.appstore";
        /**
         * 机锋
         */
        String MARKET_JIFENG        = "com.mappn.gfan";
        /**
         * 安智
         */
        String MARKET_ANZHI         = "com.hiapk.marketpho";
        /**
         * 91
         */
        String MARKET_91            = "com.dragon.android.pandaspace";
        /**
         * 华为应用商店
         */
        String MARKET_HUAWEI        = "com.huawei.appmarket";
        /**
         * Oppo应用商店
         */
        String MARKET_OPPO        = "com.oppo.market";
    }

    /**
     * Brand names, compared without regard to case against Build.BRAND in openMarket.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InternationalMarket {
        /**
         * samsung
         */
        String MARKET_SAMSUNG       = "samsung";
        /**
         * Sony
         */
        String MARKET_SONY          = "sony";
    }

    /**
     * 应用市场
     */
    public static final String MARKET_DETAILS_PREFIX = "market://details?id=";

    /**
     * 获取设备品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 检测应用市场是否可用
     */
    public static boolean isMarketAvailable(String marketPackage) {
        return false;
    }

    /**
     * 进入应用市场下载应用
     *
     * @return true:跳转应用市场成功 false:跳转应用市场失败
     */
    public static boolean openMarket(String pkg) {
        boolean marketLaunched = false;

        // The package name is appended as is, with no URI encoding.
        String uriString = MARKET_DETAILS_PREFIX + pkg;
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse(uriString));
        // resolveActivity asks the package manager whether any installed activity handles the link
        // before it is started.
        if (marketIntent.resolveActivity(EnvironmentManager.getInstance().getContext().getPackageManager()) != null) {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when this context is not an
            // Activity.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                EnvironmentManager.getInstance().getContext().startActivity(marketIntent);
                marketLaunched = true;
            } catch (Exception e) {
                marketLaunched = false;
            }
        } else {
            // Reached only when nothing resolves the market link, so the brand decides the
            // fallback.
            if (InternationalMarket.MARKET_SAMSUNG.equalsIgnoreCase(getBrand())) {
                marketLaunched = openSamsungStore(pkg);
            } else if (InternationalMarket.MARKET_SONY.equalsIgnoreCase(getBrand())) {
                marketLaunched = false;
            } else {
                // For other brands the unresolved link is started anyway.
                // ActivityNotFoundException, or any other exception, yields false.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    EnvironmentManager.getInstance().getContext().startActivity(marketIntent);
                    marketLaunched = true;
                } catch (Exception e) {
                    marketLaunched = false;
                }
            }
        }
        return marketLaunched;
    }

    /**
     * 直接打开三星应用市场
     */
    public static boolean openSamsungStore(String pkg) {
        Intent Intent_samsung_store = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + pkg));
        // Targets the store's Main activity explicitly by package and class, with the app id in
        // the data URI. The setData call repeats the URI already given to the constructor.
        Intent_samsung_store.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
        Intent_samsung_store.setData(Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + pkg));
        Intent_samsung_store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            EnvironmentManager.getInstance().getContext().startActivity(Intent_samsung_store);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns false when startActivity throws, for example when that component is absent.
            // True means only that startActivity returned.
            return false;
        }
        return true;
    }
}
