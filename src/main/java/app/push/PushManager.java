/*
 * Sets up Umeng push and turns incoming push messages into system notifications. initAccsAndUmeng
 * configures ACCS and pre-initialises Umeng. initPush runs initUmeng and then registers each
 * device maker's push channel; outside the main process, initAccsAndUmeng runs initUmeng itself. A
 * successful registration stores the token in the static deviceToken, syncs the remind tags, sets
 * the user alias and reports the token to the backend, and later login results set the alias
 * again. handlePushMessage parses and checks a JSON message, then postNotification builds the
 * notification on a background executor, and a tap opens AppLink on the message's page URL.
 */
package app.push;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.LocusIdCompat;

import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.applink.AppLink;
import com.zenritec.recite.nativesearch.NativeSearch;
import com.zenritec.recite.push.PushMessageService;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.config.env.EnvironmentManager;
import app.env.AppEnvironment;
import app.recite.model.DataChangeResult;

import callback.ValueCallback2;

import app.storage.DisposingObserver;

import com.zenritec.recite.channel.ChannelManager;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushManager {

    /**
     * Both a plain tag of its own and the substring syncRemindTags uses to find every remind tag,
     * including the formatted ones.
     */
    public static final String REMIND_CHANNEL = "recite_remind";

    /**
     * Filled with the remind time setting, so a setting value s gives the tag recite_remind(s);
     * when reminders are on, syncRemindTags keeps only the tag for the current setting.
     */
    public static final String REMIND_TAG_FORMAT = "recite_remind(%s)";

    /**
     * Every notification from postNotification goes into this group, and none of them is marked as
     * its summary.
     */
    public static final String GROUP_PUSH = "group_push";

    /**
     * Channel id used on Android O and later; postNotification creates the channel under this id
     * on each post.
     */
    public static final String PUSH_CHANNEL_ID = "wm_notification_channel_push";

    //推送id
    public static int notificationId = 800000;


    /**
     * Set by the register callback and cleared to null on failure; setAliasForUser does nothing
     * while it is empty.
     */
    public static String deviceToken;

    /**
     * Set true once initPush has run both the Umeng init and the vendor registration; nothing
     * shown here resets it.
     */
    public static boolean registered;

    /**
     * 添加一个tag
     */
    public static void addTags2(final String... tags){
         // Tag adds are asynchronous and the outcome is only logged, so a failed add is not
         // retried.
         PushAgent.getInstance(LearnApp.getContext()).getTagManager().addTags(new TagManager.TCallBack() {
            @Override public void onMessage(boolean b, ITagManager.Result result) {
                LogUtil.debug("addTag" + b);
            }
        }, tags);
    }

    /**
     * 设置别名
     */
    public static void setAliasForUser() {
        // All three guards must pass: logged in, a non-empty uuid and a device token. A call made
        // before registration succeeds is dropped, which is why the register callback calls this
        // again.
        if (!UserSession.isLoggedIn()) {
            return;
        }
        String uuid = UserSession.getInstance().getUuid();
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        if(TextUtils.isEmpty(deviceToken)){
            return;
        }
        // The alias is exactly the uuid, under the type umpush that deleteAlias2 must also use to
        // remove it.
        String alias = "";
        alias +=   uuid ;
        PushAgent.getInstance(LearnApp.getContext()).setAlias(alias, "umpush", new UPushAliasCallback() {
            @Override public void onMessage(boolean b, String s) {
            }
        });
    }

    /**
     * Removes the alias that setAliasForUser added, built the same way from the uuid and the type
     * umpush; it checks neither login nor token.
     */
    public static void deleteAlias2() {
        String alias = "";
        alias += UserSession.getInstance().getUuid();
        PushAgent.getInstance(LearnApp.getContext()).deleteAlias(alias, "umpush", new UPushAliasCallback() {
            @Override public void onMessage(boolean b, String s) {

            }
        });
    }

    /**
     * 删除一个tag
     * @param tags tag可以是多个
     */
    public static void deleteTags2(final String... tags){
         PushAgent.getInstance(LearnApp.getContext()).getTagManager().deleteTags(new TagManager.TCallBack() {
            @Override public void onMessage(boolean b, ITagManager.Result result) {
            }
        }, tags);
    }

    /**
     * 获得这个用户所有的tags
     */
    public static void getTags2(final ValueCallback2<List<String>> resultCallback){
         // The list reaches resultCallback as given, whatever the success flag is, so it may be
         // null; syncRemindTags checks for that.
         PushAgent.getInstance(LearnApp.getContext()).getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override public void onMessage(boolean b, List<String> strings) {
                if(resultCallback!=null){
                    resultCallback.accept(strings);
                }
            }
        });

    }



    public static void handlePushMessage(Context context, String msg) {
        // A message is dropped here if parsing yields null or if body or extra is missing; posting
        // then happens off the calling thread.
        PushMessage pushMessageBean = GsonUtils.parseObject(PushMessage.class, msg);
        if (!isValidMessage(pushMessageBean)) {
            return;
        }
        EnvironmentManager.getInstance().getExecutors().backgroundExecutor().execute(
                () -> postNotification(pushMessageBean, context));
    }

    /**
     * Umeng is initialised before the vendor channels are registered, and registered is set last.
     */
    public static void initPush() {
        //初始化友盟
        initUmeng();
        //注册厂商通道
        registerVendorChannels();
        registered = true;
    }

    public static void postNotification(PushMessage pushMessageBean, Context context) {
        // Only a message whose extra.show equals "1" is shown. The caller must already have
        // checked that extra and body are non-null, as handlePushMessage does.
        if (!"1".equals(pushMessageBean.extra.show)) {
            return;
        }
        Log.e("", "notifycation enable ::" + NotificationManagerCompat.from(LearnApp.getContext()).areNotificationsEnabled());
        try {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Stays null below Android O, where NotificationCompat.Builder does not use a channel.
            String channelId = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = "";
                /***
                 * 创建NotificationChannel
                 * 参数二:name,用户可以查看的Channel的名字.
                 * 参数三:importance-重要性级别.
                 */
                int importance = NotificationManager.IMPORTANCE_HIGH;
                channelId = PUSH_CHANNEL_ID;
                NotificationChannel mChannel = new NotificationChannel(PUSH_CHANNEL_ID, name, importance);
                mChannel.enableLights(false); //在支持此功能的设备上禁用通知指示灯
                mChannel.enableVibration(false);  //在支持此功能的设备上禁用震动效果
                mChannel.setVibrationPattern(new long[]{0});  //设置震动节奏
                mChannel.setSound(null, null); //设置当接收到通知时播放的声音
                mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE); //设置锁屏时是否显示通知
                // Called on every post with the same id, so every push notification lands in one
                // channel.
                notificationManager.createNotificationChannel(mChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            //创建Builder
            builder.setSmallIcon(R.drawable.icon);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE);
            builder.setVibrate(new long[]{0});//震动
            builder.setSound(null);//说明是android 8.0以下
            builder.setGroupSummary(false);
            builder.setGroup(GROUP_PUSH);
            builder.setOngoing(false);
            builder.setWhen(System.currentTimeMillis());
            //标题-内容-滚动文字
            builder.setContentTitle(pushMessageBean.body.title)
                    .setContentText(pushMessageBean.body.text)
                    .setTicker(pushMessageBean.body.ticker);
            // The locus id is the message id when present, otherwise the fixed value push_channel.
            if (!TextUtils.isEmpty(pushMessageBean.msg_id)) {
                builder.setLocusId(new LocusIdCompat(pushMessageBean.msg_id));
            } else {
                builder.setLocusId(new LocusIdCompat("push_channel"));
            }
            Intent intent = null;
            String actionUrl = "";
            // actionUrl stays empty unless actionType is "3" or "1". In both of those cases
            // extra.page is URL-decoded and set as the intent data, and the intent always targets
            // AppLink.
            if ("3".equals(pushMessageBean.extra.actionType) || "1".equals(pushMessageBean.extra.actionType)) {
                actionUrl = pushMessageBean.extra.page;
            }
            intent = new Intent(context, AppLink.class);
            intent.setData(Uri.parse(URLDecoder.decode(actionUrl)));//设置跳转路由
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            /**
             * FLAG_ONE_SHOT
             1 表示该intent只能被使用一次，如果intent重复使用的话，将会失败。
             * FLAG_NO_CREATE
             1 表示只获取已存在的PendingIntent，如果不存在不返回，也不创建新的PendingIntent。
             * FLAG_CANCEL_CURRENT
             1 表示如果描述的PendingIntent已经存在，先取消已存在的PendingIntent，再重新创建一个新的。
             * FLAG_UPDATE_CURRENT
             1 表示如果描述的PendingIntent已经存在，则更新PendingIntent中intent的数据
             */
            PendingIntent pendingIntent = PendingIntent.getActivity(LearnApp.instance, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            //设置意向
            builder.setContentIntent(pendingIntent);
            //通过Builder创建方法获得Notification对象
            builder.setAutoCancel(true);//设置自动消失
            // Each post takes a fresh id from ++notificationId, so the first is 800001 and the
            // next 800002, and no post replaces an earlier one.
            Notification notification = builder.build();
            //发送通知 参数一:自定义的标记 参数二:通过Builder创建方法获得的Notification对象
            notificationManager.notify(++notificationId, notification);
        } catch (Exception e) {
            // Any exception while building or posting is printed and swallowed, so the message is
            // lost without further notice.
            e.printStackTrace();
        }
    }

    /**
     * Checks only for null on the message, body and extra; msg_id, display_type and the fields
     * inside body and extra may still be null.
     */
    public static boolean isValidMessage(PushMessage pushMessageBean) {
        if (pushMessageBean == null || pushMessageBean.body == null
                || pushMessageBean.extra == null) {
            return false;
        }
        return true;
    }

    /**
     * Only Success and Change results reach setAliasForUser; null and other result types are
     * ignored, and the alias still needs a device token.
     */
    public static void onLoginResult(DataChangeResult loginResult) {
        if (loginResult != null) {
            if ((loginResult instanceof DataChangeResult.Success)
                    || (loginResult instanceof DataChangeResult.Change)) {
                LogUtil.debug("registerPushAgent: loginResult: " + loginResult);
                setAliasForUser();
            }
        }
    }

    /**
     * An ACCS failure is caught so that the Umeng preInit still runs. In the main process the full
     * Umeng init waits for initPush, while other processes run initUmeng at once.
     */
    public static void initAccsAndUmeng() {
        //初始化ACCS
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey(NativeSearch.getUmengAppNum());
            builder.setAppSecret(NativeSearch.getUmengSecret());
            builder.setTag("default");

            ACCSClient.init(LearnApp.getContext(), builder.build());
            TaobaoRegister.setAccsConfigTag(LearnApp.instance, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化umeng
        UMConfigure.preInit(LearnApp.getContext(), NativeSearch.getUmengKey(), "Umeng");
        //非主进程时直接初始化
        if (!UMUtils.isMainProgress(LearnApp.instance)) {
            initUmeng();
        }
    }

    /**
     * 注册各种厂商的推送
     */
    public static void registerVendorChannels() {
        //小米通道
        MiPushRegistar.register(LearnApp.getContext(), "", "", false);
        //华为通道
        HuaWeiRegister.register(LearnApp.instance);

        //魅族通道
        MeizuRegister.register(LearnApp.instance, "", "");

        //oppo通道
        OppoRegister.register(LearnApp.instance, "", "");

        //vivo通道
        VivoRegister.register(LearnApp.instance);

        //荣耀通道
        HonorRegister.register(LearnApp.instance);
    }

    /**
     * 友盟初始化
     */
    public static void initUmeng() {
        // Full Umeng init: log output only in debug builds, automatic page collection, delivery of
        // messages to PushMessageService, and registration for a device token.
        UMConfigure.init(LearnApp.getContext(), "", "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, NativeSearch.getUmengAppNum2());
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        if(AppEnvironment.isDebug()){
            UMConfigure.setLogEnabled(true);
        }
        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(LearnApp.instance);
        mPushAgent.setPushIntentServiceClass(PushMessageService.class);
        mPushAgent.setMuteDurationSeconds(0);
        //注册推送服务 每次调用register都会回调该接口
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token is stored first because setAliasForUser returns early without one.
                PushManager.deviceToken = deviceToken;
                syncRemindTags();
                if (UserSession.isLoggedIn()) {
                    setAliasForUser();
                }
                reportDeviceToken2(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Clearing the token keeps setAliasForUser from acting on later login results.
                PushManager.deviceToken = null;
            }
        });
        // Observed with no lifecycle owner, so every later login result runs onLoginResult.
        UserSession.getInstance().getLoginResult().observeForever(PushManager::onLoginResult);
    }

    /**
     * 上报deviceToken
     */
    public static void reportDeviceToken2(String token) {
        // A null token is skipped. The request sends deviceToken and channelType as JSON; the
        // reply and any error are ignored, so a failed report is not retried.
        if (token == null) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deviceToken", token);
        jsonObject.addProperty("channelType", ChannelManager.getChannel());
         ApiHolder.getUserApi().reportDeviceToken(jsonObject)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DisposingObserver<ApiResponse<BaseModel>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override public void onNext(ApiResponse<BaseModel> baseResponseNetResponseBean) {

                    }
                });
    }

    /**
     * 同步本地的提醒标签：已登录时先删除已有的提醒标签，开启了提醒则再设置提醒时间标签
     */
    public static void syncRemindTags() {
        // Worked example: with server tags recite_remind(A), recite_remind(B) and other, a
        // logged-in user with reminders on at A gets recite_remind(B) and recite_remind deleted
        // and recite_remind(A) added. With reminders off, both formatted tags and the bare
        // recite_remind are deleted. When logged out, nothing changes.
        getTags2(new ValueCallback2<List<String>>() {
            @Override
            public void accept(List<String> strings) {
                LinkedList<String> deleteTags = new LinkedList<>();
                if (strings != null) {
                    for (String t : strings) {
                        // Matches by substring, so the bare tag and every formatted remind tag are
                        // collected, while other tags stay.
                        if (t.contains(REMIND_CHANNEL)) {
                            deleteTags.add(t);
                        }
                    }
                }
                if (UserSession.isLoggedIn()) {
                    deleteTags.add(REMIND_CHANNEL);
                    if (ReciteSettings.getInstance().isRemindEnabled()) {
                        String remindTimeSetting = ReciteSettings.getInstance().getRemindTimeSetting();
                        // Keeps the tag for the current setting out of the delete list; remove
                        // drops only its first match.
                        deleteTags.remove(String.format(REMIND_TAG_FORMAT, remindTimeSetting));
                        if (deleteTags.size() > 0) {
                            deleteTags2(deleteTags.toArray(new String[deleteTags.size()]));
                        }
                        // Added even when the tag is already set.
                        addTags2(String.format(REMIND_TAG_FORMAT, remindTimeSetting));
                    } else {
                        deleteTags2(deleteTags.toArray(new String[deleteTags.size()]));
                    }
                }
            }
        });
    }

    /**
     * True only when the first process named exactly as the package has foreground importance; a
     * null process list or no match gives false.
     */
    public static boolean isAppInForeground() {
        ActivityManager am =
                (ActivityManager) LearnApp.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.processName.equals(LearnApp.instance.getPackageName())) {
                //前台，后台
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    //we are in foreground
                    return true;
                }
                // Stops at the first matching process, so later processes with the same name are
                // not checked.
                break;
            }
        }
        return false;
    }


}
