/*
 * Maps the build's distribution channel to the package name of the app store to open. Channel
 * identifiers are string constants. A static block registers store package names for eight of
 * them, and getAppMarketSchema looks up Global.APPCHANNEL in that map. The CHANNEL annotation lets
 * lint restrict String parameters and fields to the listed constants.
 */
package com.zenritec.library.accountsdk.utils;

import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.zenritec.library.accountsdk.Global;

import java.util.HashMap;

public class ChannelUtils {
    public   static  final String  HUAWEI = "huawei";
    public   static  final String  TENCENT = "myapp"; //应用宝
    public   static  final String  OPPO = "oppo";
    public   static  final String  BAIDU = "baidu";
    public   static  final String  CN360 = "360cn";
    public   static  final String  VIVO = "vivo";
    public   static  final String  MEIZU = "meizu";
    public   static  final String  XIAOMI = "xiaomi";

    public   static  final String  XIAOMIOTT = "xiaomiott"; //小米TV
    public   static  final String  ANZHI = "anzhi";//安智市场
    public   static  final String  DUCHULANG = "readboy";
    public   static  final String  COMMON = "common";
    public   static  final String  CHUIZI = "smartisan"; //锤子手机
    public   static  final String  ALI = "ali";
    public   static  final String  XIAOWEI = "xiaowei";
    public   static  final String  HIAPK = "hiapk";//安卓市场
    public   static  final String  GFAN = "gfan";//机锋市场
    public   static  final String  HWGLOBAL = "hwglobal";
    public   static  final String  XIAODU ="xiaodu"; //百度小度
    public   static  final String  MUMAYI = "mumayi";//木蚂蚁
    public   static  final String  COOLAPK = "coolapk"; //酷安
    public   static  final String  SAMSUNG = "samsungapps";
    public   static  final String  WANDOUJIA = "wandoujia"; //豌豆荚
    public   static  final String  SEEWO = "seewo";  //希沃
    public   static  final String  NEXTCLASS = "nextclass";  //云课堂
    public   static  final String  YOUXUEPAI = "noahedu";
    public   static  final String  PUTAO = "putao";  //葡萄
    public   static  final String  DOUYIN = "douyin";  //抖音
    public   static  final String  PP = "25pp";  //pp助手
    public   static  final String  BBK = "bbk";
    public   static  final String   GIONEE = "gionee";
    public   static  final String   JIUYAO = "91com"; //玖曜安卓应用市场
    public   static  final String   GOOGLE = "google"; //google play
    public   static  final String   LENVO ="lenovomm"; //联想应用商城
    public   static  final String   TOUTIAO = "toutiao"; //头条
    public   static  final String   XIAOBAWANG = "subor"; //小霸王
    public   static  final String   BAIDUDB = "baidubd"; //百度购电板
    public   static  final String   LEPLAY = "leplay"; // 乐去玩
    public   static  final String   XIAOTIANCAI = "okii";
    public   static  final String   SOGOU = "sogou"; //搜狗
    public   static  final String   APPCHINA = "appchina";
    public   static  final String   UC = "uc"; //uc


    /**
     * Holds only the eight entries put in the static block below. Every other channel constant has
     * no entry and resolves to the default package.
     */
    public   static  final HashMap<String,String> channelMap = new HashMap<>();
    static {
        channelMap.put(HUAWEI, "com.huawei.appmarket");
        channelMap.put(BAIDU, "com.baidu.appsearch");
        channelMap.put(CN360, "com.qihoo.appstore");
        channelMap.put(OPPO, "com.oppo.market");
        channelMap.put(VIVO, "com.bbk.appstore");
        channelMap.put(MEIZU, "com.meizu.mstore");
        channelMap.put(XIAOMI, "com.xiaomi.market");
        channelMap.put(GOOGLE, "com.android.vending");

    }
    /**
     * Returns the mapped package when Global.APPCHANNEL is non-empty and present in channelMap,
     * else the fixed default package. For example, a channel equal to GOOGLE yields the entry
     * stored for GOOGLE, while COMMON, having no entry, yields the default. The result is a
     * package name, not a URI.
     */
    public static String getAppMarketSchema(){
        String pkgName = "com.tencent.android.qqdownloader";
        if(channelMap!=null&& !TextUtils.isEmpty(Global.APPCHANNEL)&&channelMap.containsKey(Global.APPCHANNEL)){
            pkgName = channelMap.get(Global.APPCHANNEL);
        }
        return pkgName;
    }


    /**
     * StringDef is a lint check only. At run time any String is accepted, so a value outside this
     * list still reaches getAppMarketSchema and falls to the default.
     */
    @StringDef({COMMON,ANZHI,ALI,ANZHI,DUCHULANG,CHUIZI,HUAWEI,TENCENT,BAIDU,CN360,VIVO,OPPO,MEIZU,XIAOMI,XIAOWEI,HIAPK,HWGLOBAL,XIAODU,MUMAYI,COOLAPK,SAMSUNG
            ,WANDOUJIA,SEEWO,NEXTCLASS,PUTAO,XIAOMIOTT,DOUYIN,PP,BBK,GIONEE,JIUYAO,GOOGLE,LENVO,TOUTIAO,XIAOBAWANG,BAIDUDB,LEPLAY,XIAOTIANCAI,SOGOU,GFAN,APPCHINA,UC})
    public @interface CHANNEL {

    }

}
