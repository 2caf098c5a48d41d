/*
 * Runs the account SDK's background startup fetches: a region check, an app-info list, QQ info,
 * launch-ad metadata and a first-install report, each started with executeAsy and an
 * INativeCallback whose result is written into static fields of Global. The region, app-info and
 * QQ fetches each have an AtomicBoolean flag, so a call made while that request is in flight
 * returns early; the flag is cleared in both the success and failure callbacks. A successful
 * app-info fetch leads to getProviderInfo and then getUnionId, which takes an identifier from
 * memory, preferences or other apps' content providers, or generates one. refreshData starts all
 * the fetches plus a periodic log flush.
 */
package com.zenritec.library.accountsdk.utils;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.ainterface.RegionChangeNotify;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.IHQQInfo;
import com.zenritec.library.accountsdk.bean.operation.AppInfoBean;
import com.zenritec.library.accountsdk.bean.operation.LaunchBean;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.onekeylogin.IHContentProvider;
import com.zenritec.library.accountsdk.task.ad.AdClientTask;
import com.zenritec.library.accountsdk.task.operation.CheckRegionTask;
import com.zenritec.library.accountsdk.task.operation.GetAppInfoTask;
import com.zenritec.library.accountsdk.task.operation.GetLaunchTask;
import com.zenritec.library.accountsdk.task.operation.GetQQInfoTask;
import com.zenritec.library.accountsdk.task.operation.RecommandPicTask;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProfessionUtils {
    /**
     * Set just before the region task starts and cleared in both callbacks; while it is true,
     * fetchRegion only records the listener.
     */
    static AtomicBoolean isFetchReginLoading = new AtomicBoolean(false);
    /**
     * Holds the last non-null listener given to fetchRegion, so refreshData's fetchRegion(null)
     * still notifies a listener registered earlier; volatile makes a write visible to threads that
     * later read it.
     */
    static volatile RegionChangeNotify mRegionChangeNotify;
    static AtomicBoolean isGetQQInfoLoading = new AtomicBoolean(false);
    static AtomicBoolean isGetAppInfoLoading = new AtomicBoolean(false);
    /**
     * Kept so a later refreshData call can dispose the running flush timer before it starts a new
     * one.
     */
    private static Disposable mFlushDisposable;

    /**
     * 获取地域信息
     * @param notify 区域更新通知回调
     */
    public static void fetchRegion(RegionChangeNotify notify){
        // A null notify keeps the earlier listener instead of clearing it.
        if(notify != null){
            mRegionChangeNotify = notify;
        }
        // A second call during a running check ends here, but its listener was already stored
        // above, so the running request will notify it on success.
        if(isFetchReginLoading.get()){
            return;
        }
        isFetchReginLoading.set(true);
        L.v("fetch region --->");
        CheckRegionTask checkRegionTask = new CheckRegionTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask httpTask) {
                CheckRegionTask checkTask = httpTask instanceof CheckRegionTask ? (CheckRegionTask) httpTask : null;
                // The region is taken from the model's message; a missing task, model or message
                // goes to the else branch below.
                if(checkTask != null && checkTask.getModel() != null && !TextUtils.isEmpty(checkTask.getModel().getMessage())){
                    String region = checkTask.getModel().getMessage();
                    Global.region = region;
                    // Only "domestic" in any letter case, such as "Domestic", counts as domestic;
                    // any other non-empty message, including "domestic " with a trailing space,
                    // sets overseas to true.
                    if(region.equalsIgnoreCase("domestic")){
                        L.v("fetch region ---> domestic");
                        Global.isOverseas.set(false);
                    }else {
                        L.v("fetch region ---> abroad");
                        Global.isOverseas.set(true);
                    }
                    L.v("fetch region ---> mRegionChangeNotify" + mRegionChangeNotify);
                    // The listener is called on every successful check that has a message, even if
                    // the region equals the value already in Global.region.
                    if(mRegionChangeNotify != null){
                        L.v("fetch region ---> regionChanged");
                        mRegionChangeNotify.regionChanged(region);
                    }
                }else{
                    // A response without a usable message counts as domestic and leaves
                    // Global.region unchanged.
                    Global.isOverseas.set(false);
                }
                isFetchReginLoading.set(false);
            }

            @Override
            public void onFailure(FailMessage failMessage) {
                // Failure also falls back to domestic, and clearing the flag lets the next call
                // retry.
                isFetchReginLoading.set(false);
                Global.isOverseas.set(false);
            }
        });
        checkRegionTask.executeAsy();
    }

    /**
     * Caches the ad object, then turns each Data entry that has a resource_url into two URLs,
     * landscape then portrait, drops empty or null ones with the filter, and downloads each URL
     * not yet in the picture cache. observeOn(Schedulers.io()) moves the download work in the
     * consumer onto the io scheduler. The error and completion handlers do nothing.
     */
    @SuppressLint("CheckResult")
    private static void downloadLaunchPic(LaunchBean launchBean){
        //缓存广告信息
        AdsCacheUtil.savAdsObject(launchBean);
        Observable.just(launchBean)
                .flatMap(new Function<LaunchBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(LaunchBean launchBean) {
                        List<String> mList = new ArrayList<>();
                        // Entries that are null or have no resource_url add nothing; all others
                        // add both orientations even if one is null, so a list with three valid
                        // entries gives six URLs before filtering.
                        for (LaunchBean.Data data : launchBean.getResult().getData()) {
                            if (data != null && data.getResource_url() != null) {
                                LaunchBean.Resource_url resource_url = data.getResource_url();
                                String landscape = resource_url.getLandscape();
                                String portrait = resource_url.getPortrait();
                                mList.add(landscape);
                                mList.add(portrait);
                            }
                        }
                        return Observable.fromIterable(mList);
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String urlPath) {
                        boolean isLegal = !TextUtils.isEmpty(urlPath);
                        return isLegal;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String urlPath) {
                        //下载图片到本地
                        String cacheName = Utils.createMd5FileName(urlPath);
                        // The cache name comes from an MD5-based name of the URL, so the same URL
                        // maps to the same file, and an empty existPath means it is not cached
                        // yet.
                        String existPath = PicCacheUtil.isExist(cacheName);
                        if (TextUtils.isEmpty(existPath)) {
                            //不存在重新下载
                            RecommandPicTask task = new RecommandPicTask(urlPath);
                            // The download returns the whole file as bytes and runs on the io
                            // thread, where blocking is acceptable.
                            byte[] downloadResult = task.executeDownload();
                            PicCacheUtil.saveNurmalFile(cacheName,downloadResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }, new Action() {
                    @Override
                    public void run() {

                    }
                });
    }

    /**
     * 获取广告信息
     */
    private static void getADsInfo(){
        // The launch ad data is used only when the model is non-null, reports success and has a
        // result; a failure does nothing, so no pictures are fetched on that refresh.
        GetLaunchTask launchTask = new GetLaunchTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask object) {
                GetLaunchTask launchTask = (GetLaunchTask) object;
                LaunchBean launchBean = launchTask.getModel();
                if (launchBean != null && launchBean.isSuccess() && launchBean.getResult() != null) {
                    L.v("success");
                    downloadLaunchPic(launchBean);
                }
            }

            @Override
            public void onFailure(FailMessage failMessage) {
            }
        });
        launchTask.executeAsy();
    }

    /**
     * 获取AppInfo
     */
    public static void getAppInfo(){
        // Once Global.ihAppInfo is set, later calls do nothing, so a successful result is never
        // fetched again.
        if(isGetAppInfoLoading.get() || Global.ihAppInfo != null) {
            return;
        }
        L.v("fetch appinfo --->");
        isGetAppInfoLoading.set(true);
        GetAppInfoTask appInfoTask = new GetAppInfoTask("1,2,3,5,6",new INativeCallback() {
            @Override
            public void onSuccess(HttpTask httpTask) {
                if(httpTask != null && httpTask instanceof GetAppInfoTask){
                    GetAppInfoTask appInfoTask = (GetAppInfoTask) httpTask;
                    if(appInfoTask.getModel() != null && appInfoTask.getModel().getResult() != null){
                        List<AppInfoBean.AppInfo> appInfo = appInfoTask.getModel().getResult().getApp_info();
                        // A null or empty list leaves Global.ihAppInfo null, so the next call
                        // fetches again; apps with the same appid keep only the last entry.
                        if(appInfo != null && appInfo.size()>0){
                            Global.ihAppInfo = new HashMap<>();
                            for(AppInfoBean.AppInfo info : appInfo){
                                Global.ihAppInfo.put(info.getAppid(),info);
                            }
                            // Provider lookup iterates the map built just above, so it runs only
                            // after the map is filled.
                            getProviderInfo();
                        }
                    }
                }
                // The flag is cleared only after the map and the provider lookup are done, so an
                // overlapping call cannot start a second fetch in between.
                isGetAppInfoLoading.set(false);
            }

            @Override
            public void onFailure(FailMessage failMessage) {
                L.v("getAppInfoTask failed  failmsg--->" + failMessage.toString());
                isGetAppInfoLoading.set(false);
            }
        });
        appInfoTask.executeAsy();
    }

    /**
     * 开机自检 获取UnionId
     */
    private static void getProviderInfo(){
        // Gathers the content providers of the listed apps that run in another process, then
        // resolves the union id.
        Context context = AccountHelp.getInstance().mContext;
        // With no app info there is nothing to probe, and Global.mProviderInfos keeps its previous
        // value.
        if(Global.ihAppInfo == null || Global.ihAppInfo.size() <1){
            return;
        }
        String contentProdiverClassPath = "com.zenritec.library.accountsdk.onekeylogin.IHContentProvider";
        PackageManager packageManager = context.getPackageManager();
        // The map is rebuilt on each call and keyed by process name, so two providers in the same
        // process keep only the later one.
        Global.mProviderInfos = new HashMap<>();
        for (AppInfoBean.AppInfo appInfo :Global.ihAppInfo.values()) {
            // Each app's scheme is used as the package name, paired with the fixed provider class
            // name.
            ComponentName compentName = new ComponentName(appInfo.getApp_scheme(), contentProdiverClassPath);
            try {
                // PackageManager throws when the package or component is not installed; the catch
                // logs it and the loop goes on to the next app.
                ProviderInfo providerInfo = packageManager.getProviderInfo(compentName, 0);
                if (providerInfo != null) {
                    // Providers in this app's own process are skipped, so the lookup only asks
                    // other apps.
                    if (!TextUtils.equals(providerInfo.processName, Utils.getProcessName(AccountHelp.getInstance().mContext))) {
                        Global.mProviderInfos.put(providerInfo.processName, providerInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getUnionId();
    }

    /**
     * 获取UnionId：先读本地缓存，再查询其他应用的ContentProvider，都没有则生成新的设备ID
     */
    public static void getUnionId() {
        // The id is resolved in order: memory, then the "sp_one_key_login" preferences, then other
        // apps' providers, then a newly generated id.
        if(TextUtils.isEmpty(Global.mUnionId)){
            Global.mUnionId = SPUtils.getInstance("sp_one_key_login").getString("sp_key_union_id");
        }
        if(TextUtils.isEmpty(Global.mUnionId)){
            ContentResolver resolver = AccountHelp.getInstance().mContext.getContentResolver();
            // Global.mProviderInfos is assigned only in getProviderInfo, so a call reaching this
            // line needs that method to have run first.
            Collection<ProviderInfo> providerInfos = Global.mProviderInfos.values();
            for (ProviderInfo info : providerInfos) {
                String content = "content://" + info.authority + "/UnionId";
                Cursor cursor = resolver.query(Uri.parse(content), null, null, null, null, null);
                if (cursor != null) {
                    // Only the first row is read, and the loop goes through every provider, so a
                    // later provider with a row replaces a value found earlier.
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToNext()) {
                            Global.mUnionId = cursor.getString(cursor.getColumnIndex(IHContentProvider.COLUMN_NAME));
                        }
                    }
                    // Each cursor is closed before the next provider is asked.
                    cursor.close();
                }
            }
            // An id is generated only when no provider gave a non-empty value.
            if(TextUtils.isEmpty(Global.mUnionId)){
                Global.mUnionId = Utils.generDevicesId();
            }
            // The resolved id is saved, so later calls stop at the preference read and do not
            // query the providers again.
            SPUtils.getInstance("sp_one_key_login")
                    .put("sp_key_union_id", Global.mUnionId);
        }
    }

    /**
     * 获取QQ 信息
     */
    public static void getQQInfo(){
        // Once Global.ihqqInfo is set, later calls do nothing.
        if(isGetQQInfoLoading.get() || Global.ihqqInfo != null) {
            return;
        }
        L.v("fetch qqinfo --->");
        isGetQQInfoLoading.set(true);
        GetQQInfoTask qqInfoTask = new GetQQInfoTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask httpTask) {
                if(httpTask != null && httpTask instanceof GetQQInfoTask){
                    GetQQInfoTask qqInfoTask = (GetQQInfoTask) httpTask;
                    if(qqInfoTask.getModel() != null && qqInfoTask.getModel().getResult() != null){
                        IHQQInfo qqInfo = qqInfoTask.getModel().getResult();
                        // Both name and number must be non-empty; otherwise Global.ihqqInfo stays
                        // null and the next call fetches again.
                        if(!TextUtils.isEmpty(qqInfo.getName()) && ! TextUtils.isEmpty(qqInfo.getNum())){
                            Global.ihqqInfo = qqInfo;
                        }
                    }
                }
                isGetQQInfoLoading.set(false);
            }

            @Override
            public void onFailure(FailMessage failMessage) {
                isGetQQInfoLoading.set(false);
            }

        });
        qqInfoTask.executeAsy();
    }

    /**
     * Sends the first-install report only until it succeeds: a stored installed flag ends the
     * method, and the flag is saved only when the response model reports success, so a failure
     * means the next call sends it again.
     */
    @SuppressLint("CheckResult")
    public static void newDevicesCheck(){
        if(ZenriTecLibSharePreference.isInstalled()){
            return;
        }
        AdClientTask adclientTask = new AdClientTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask httpTask) {
                if(httpTask != null && httpTask instanceof AdClientTask){
                    AdClientTask clientTask = (AdClientTask) httpTask;
                    if(clientTask.getModel() != null && clientTask.getModel().isSuccess()){
                        ZenriTecLibSharePreference.saveInstalled();
                    }

                }
            }

            @Override
            public void onFailure(FailMessage failMessage) {

            }
        });

        adclientTask.executeAsy();
    }

    /**
     * 定时检测更新内容
     */
    @SuppressLint("CheckResult")
    public static void refreshData(){
        //检测地域
        fetchRegion(null);
        //获取应用信息
        getAppInfo();
        //获取QQ信息
        getQQInfo();
        //获取广告投放信息
        getADsInfo();
        //第一次安装检查
        newDevicesCheck();
        // The first flush runs 3 seconds after the call, then every 3*60 = 180 seconds on RxJava's
        // default computation scheduler; the subscription is kept, and a previous timer is
        // disposed before a new one starts.
        if (mFlushDisposable != null) {
            mFlushDisposable.dispose();
        }
        // The interval emits 0, 1, 2 and so on, and the value is ignored; each refreshData call
        // restarts the 3-second initial delay.
        mFlushDisposable = Observable.interval(3,3*60, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Called on each tick of the interval.
                        AccountHelp.getInstance().flushLogData();
                    }
                });
    }

}
