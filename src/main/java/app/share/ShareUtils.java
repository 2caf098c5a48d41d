/*
 * Checks which social apps are installed or able to share, and opens QQ or WeChat from the app,
 * showing a toast when the target can't be launched. Installation checks go through the package
 * manager, the WeChat OpenSDK or XhsShareSdkTools. The group list is built from the version info
 * cached by UpgradeManager.
 */
package app.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.zenritec.recite.ui.tabmain.bean.GroupItemBean;
import com.zenritec.recite.utils.ToastHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xingin.xhssharesdk.XhsShareSdkTools;

import java.util.ArrayList;
import java.util.List;

import app.config3.AppKeys;
import app.update.UpgradeManager;
import app.update2.VersionHolder;
import app.update2.VersionInfo;

/**
 * @Desc 分享的工具类
 */

public class ShareUtils {

    /**
     * True when at least one activity resolves the intent; flag 0 does not limit the query to
     * default-category activities.
     */
    public static boolean isIntentSupported(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        return list.size() > 0;
    }

    /**
     * Builds a mqqwpa chat URI for the number and, for groups, also a group card URI. Support is
     * tested with the chat intent, but for a group it is the card intent that gets started. A
     * failed check and a failed start both show the same not-installed toast.
     */
    public static void openQqChat(Context context, String qqNum, boolean isGroup) {
        String paramUrl = "";
        String cardUrl = "";

        if (isGroup) {
            paramUrl = "mqqwpa://im/chat?chat_type=group&uin=" + qqNum;
            cardUrl = "mqqwpa://card/show_pslcard?card_type=group&version=1" +
                    "&src_type=app&uin=" + qqNum;
        } else {
            paramUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(paramUrl));
        // For a one-to-one chat cardUrl is still empty, and this intent is built but not started.
        Intent cardIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(cardUrl));

        if (ShareUtils.isIntentSupported(context, intent)) {
            try {
                if (isGroup) {
                    context.startActivity(cardIntent);
                } else {
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                ToastHelper.showSafely("未安装QQ，无法进行该操作");
            }

        } else {
            ToastHelper.showSafely("未安装QQ，无法进行该操作");
        }

    }

    /**
     * Checks installation through the WeChat SDK, then launches WeChat's launcher activity
     * directly by component. FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-activity
     * context.
     */
    public static void openWeChat(Context context) {
        if (!isWeChatInstalled(context)) {
            ToastHelper.showSafely("未安装微信，无法进行该操作");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastHelper.showSafely("未安装微信，无法进行该操作");
        }
    }

    /**
     * 判断QQ是否可用
     */
    public static boolean isQqInstalled(Context context) {
        // Scans every installed package for an exact package-name match; a null list counts as not
        // installed.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String pn = packages.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断微信是否可用
     */
    public static boolean isWeChatInstalled(Context context) {
        // The false argument turns off the SDK's signature check when creating the API object with
        // the app id from AppKeys.
        final IWXAPI weChatApi = WXAPIFactory.createWXAPI(context, AppKeys.appId, false);
        return weChatApi.isWXAppInstalled();
    }

    /**
     * 判断微信是否可用
     */
    public static boolean isWeChatAvailable(Context context) {
        // Runs the same SDK check as isWeChatInstalled.
        final IWXAPI weChatApi = WXAPIFactory.createWXAPI(context, AppKeys.appId, false);
        return weChatApi.isWXAppInstalled();
    }

    /**
     * 判断微博是否可用
     */
    public static boolean isWeiboInstalled(Context context) {
        // Same package scan as isQqInstalled, for the Weibo package name.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String pn = packages.get(i).packageName;
                if (pn.equals("com.sina.weibo")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否支持小红书分享
     */
    public static boolean isNoteShareSupported(Context context) {
        // Each of the three note-share checks calls the SDK anew and compares one result code, so
        // testing several states runs several SDK checks.
        return XhsShareSdkTools.isSupportShareNote(context).checkResultCode == 0;
    }

    /**
     * 是否未安装小红书app
     */
    public static boolean isNoteShareNotInstalled(Context context) {
        return XhsShareSdkTools.isSupportShareNote(context).checkResultCode == -1;
    }

    /**
     * 是否过低版本的小红书app
     */
    public static boolean isNoteShareUnsupported(Context context) {
        return XhsShareSdkTools.isSupportShareNote(context).checkResultCode == -2;
    }

    /**
     * 获取群组的列表
     */
    public static List<GroupItemBean> getGroupItems() {
        // Returns an empty list when no cached version info exists. Otherwise it adds a type-1
        // entry for the WeChat group number, then a type-2 entry for the QQ group number, each
        // only when non-empty, so WeChat always comes first.
        List<GroupItemBean> groupItemBeans = new ArrayList<>();
        VersionHolder vh = UpgradeManager.loadCachedInfo();
        if (vh != null) {
            VersionInfo info = vh.mData;
            if(info!=null) {
                if (!TextUtils.isEmpty(info.weChatGroupNum)) {
                    GroupItemBean itemBean = new GroupItemBean(1, info.weChatGroupNum);
                    groupItemBeans.add(itemBean);
                }
                if (!TextUtils.isEmpty(info.qqGroupNum)) {
                    GroupItemBean itemBean = new GroupItemBean(2, info.qqGroupNum);
                    groupItemBeans.add(itemBean);
                }
            }
        }
        return groupItemBeans;
    }


}
