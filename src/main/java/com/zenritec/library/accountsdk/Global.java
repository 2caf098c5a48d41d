/*
 * Holds process-wide constants and mutable static state shared across the SDK: fixed page
 * addresses, broadcast action strings and limits. It also holds login, time-offset, region,
 * language and cached server data that other classes read and write directly.
 */
package com.zenritec.library.accountsdk;

import android.content.pm.ProviderInfo;
import android.media.AudioManager;

import com.zenritec.library.accountsdk.bean.IHLanguageType;
import com.zenritec.library.accountsdk.bean.IHQQInfo;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.bean.environment.NS_ENUM;
import com.zenritec.library.accountsdk.bean.operation.AppInfoBean;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class Global {
    public static final String URLPrivacy = "https://www.vendor.example/new_privacy.html";
    public static final String URLPrivacyKids = "https://www.vendor.example/kids_privacy.html";
    public static final String URLRegistrationAgreement = "https://www.vendor.example/new_terms.html";
    public static final String URLParentGuide = "https://www.vendor.example/app_guide.html";
    public static final String URLCompanyIntroduction = "https://www.vendor.example/brief.html";
    public static final String PLATFORM = "android";
    public static final String HWMERID = "YOUR_HW_MERCHANT_ID";
    public static final String MINISUPPORT = "8";
    public static final String SLIENTBROAD = "com.zenritec.library.slient";
    public static final String TIMECHANGEDBROAD = "com.zenritec.library.timechanged";
    public static IHLanguageType LANGUAGE = IHLanguageType.ZH;
    /**
     * Login state starts at -1 before any check has set it. AtomicInteger lets threads update it
     * without a lock.
     */
    public static AtomicInteger isLogin = new AtomicInteger(-1);
    /**
     * Starts at 0, meaning no offset until some code stores a value.
     */
    public static AtomicInteger SERVERTIMEOFFSET = new AtomicInteger(0);

    /**
     * Defaults audio playback to the music stream. The field is not final, so it can be changed at
     * run time.
     */
    public static int DEFAULT_AUDIOSTREAM = AudioManager.STREAM_MUSIC;


    public final static String VERSION = "4.6.54";
    public final static String ACCOUNT_PATHNAME = "account";
    public final static int DOUBLELENGTHLIMIT = 8;
    public final static String POSTLOG_TAG = "online-debug";
    public static String APPCHANNEL = "ihumandsdk";
    public static final int WXREFRESH_TOKENVAILD = 2592000;

    public static String APPSESSION = "";
    public static String mUnionId;
    public static String region;
    public static AtomicBoolean isOverseas = new AtomicBoolean(false);
    /**
     * Volatile, so a value stored by one thread is seen by other threads without locking. The two
     * fields below work the same way.
     */
    public static volatile IHQQInfo ihqqInfo = null;
    public static volatile Map<Integer, AppInfoBean.AppInfo> ihAppInfo = null;
    public static volatile int ADSLASTSHOWTIME = 0;
    /**
     * 30 * 60 gives 1800 seconds.
     */
    public static int ADSDELAYTIME = 30 * 60;  //  秒
    public static Map<String, ProviderInfo> mProviderInfos = null;
    /**
     * Stays null until other code assigns an environment value, so readers must handle null.
     */
    public static NS_ENUM CURRENT_ENUM = null;
    public static boolean isIPV4 = true; //  是否ipv4
    /**
     * Null until assigned, so readers must check it before use.
     */
    public static LoginResultTaskBean.Passticket currentPassTicket = null;

    /**
     * Gates ZenritecTestHelp.deleteDevicesId(). While this is false, that call does nothing.
     */
    public static boolean DEVICESTEST = false;  //  测试删除设备ID使用

    public static boolean isBatchLog = false;
    public static boolean isPostZenriTecLog = false;
    public static boolean TENCENTDEBUG = false;
}
