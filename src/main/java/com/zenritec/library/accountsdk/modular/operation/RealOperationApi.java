/*
 * Implements the public operation interface: it fetches the recommended-app list, downloads and
 * caches its images, reports when they are ready, and opens the recommendation, event, web and
 * splash-ad screens. getRecommend sends the request, and a good response goes to exeRecommandData.
 * That method swaps each image URL for a local file path on an IO thread and sets recommandLock
 * only if every download worked; otherwise delayReFetch schedules another getRecommend.
 * checkStatus and showApps read the same mRecommandInfo and act only when recommandLock is set and
 * every entry for the current language is cached. checkEvent stores the event result that
 * showEventView uses later, and showSplashView picks one cached ad by weight.
 */
package com.zenritec.library.accountsdk.modular.operation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.OperationHelp;
import com.zenritec.library.accountsdk.ainterface.IHRecommendCloseCallback;
import com.zenritec.library.accountsdk.ainterface.IHSelectRecommendCallback;
import com.zenritec.library.accountsdk.ainterface.IHSplashViewCallback;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.ainterface.PublicOperationInterface;
import com.zenritec.library.accountsdk.ainterface.webview.IHCheckStatusInterface;
import com.zenritec.library.accountsdk.ainterface.webview.IHEventInfoInterface;
import com.zenritec.library.accountsdk.ainterface.webview.IHJsJumpCallback;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.IHLanguageType;
import com.zenritec.library.accountsdk.bean.operation.HaveEventBean;
import com.zenritec.library.accountsdk.bean.operation.LaunchBean;
import com.zenritec.library.accountsdk.bean.operation.RecommandBean;
import com.zenritec.library.accountsdk.bean.ui.CustomTitle;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.task.gift.GetGiftWebTask;
import com.zenritec.library.accountsdk.task.operation.RecommandPicTask;
import com.zenritec.library.accountsdk.task.operation.RecommendTask;
import com.zenritec.library.accountsdk.ui.ads.AdsView;
import com.zenritec.library.accountsdk.ui.recommand.RecommendActivity;
import com.zenritec.library.accountsdk.ui.webview.ZenritecWebView;
import com.zenritec.library.accountsdk.utils.AdsCacheUtil;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.PicCacheUtil;
import com.zenritec.library.accountsdk.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class RealOperationApi implements PublicOperationInterface {

    /**
     * Set only after a download run in which no image failed; while it is set, getRecommend
     * returns without a request and checkStatus may report data. desotry clears it.
     */
    private AtomicBoolean recommandLock = new AtomicBoolean(false);
    private RecommandBean mRecommandInfo;
    private RecommandBean.En mCurrendDownload;
    /**
     * True while an exeRecommandData download stream is running, so a fetch response that arrives
     * meanwhile is dropped instead of starting a second stream.
     */
    private AtomicBoolean recommandIngLock = new AtomicBoolean(false);
    /**
     * Retries scheduled so far by delayReFetch; desotry resets it to 0.
     */
    private AtomicInteger recommandFetchCount = new AtomicInteger(0);
    /**
     * Set by any failed image save in the current exeRecommandData run; read on completion to
     * choose between marking data ready and retrying.
     */
    private AtomicBoolean isDeform = new AtomicBoolean(false);
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private HaveEventBean haveEventInfo;
    /**
     * True only when the last checkEvent got an event whose result has a non-empty URL; also the
     * lock object in checkEvent.
     */
    private AtomicBoolean havaEvent = new AtomicBoolean(false);
    private GetGiftWebTask getGiftWebTask;
    /**
     * Weak reference to the splash ad being shown, so it can be dismissed without holding the
     * view; hideSplashView nulls it.
     */
    private WeakReference<AdsView> mAdsView;

    /**
     * Returns the icon paths of all entries only when every entry has its icon, title image and
     * main image stored under cacheDir and present on disk; otherwise null. Example: with three
     * entries where one lacks a cached title image, states gets two paths, fewer than count 3, so
     * the result is null.
     */
    private String[] checkStatesList(String cacheDir, List<RecommandBean.En> data) {
        List<String> states = new ArrayList<>();
        int count = data.size();
        for (RecommandBean.En en : data) {
            int tempCount = 0;
            if (en.getIcon_thumb() != null && !TextUtils.isEmpty(en.getIcon_thumb().getUrl())) {
                String url = en.getIcon_thumb().getUrl();
                if (url.contains(cacheDir) && PicCacheUtil.absoluteFileisExist(url)) {
                    tempCount++;
                }
            }
            if (!TextUtils.isEmpty(en.getTitle_image()) && en.getTitle_image().contains(cacheDir) && PicCacheUtil.absoluteFileisExist(en.getTitle_image())) {
                tempCount++;
            }

            if (!TextUtils.isEmpty(en.getImage()) && en.getImage().contains(cacheDir) && PicCacheUtil.absoluteFileisExist(en.getImage())) {
                tempCount++;
            }
            //all three images are cached
            if (tempCount == 3) {
                // tempCount 3 means the icon check passed, so getIcon_thumb() is non-null here.
                states.add(en.getIcon_thumb().getUrl());
            }
        }

        // An empty data list also ends here with null, because nothing was collected.
        if (Utils.isEmpty(states)) {
            return null;
        }

        if (states.size() < count) {
            return null;
        }

        String[] result = new String[states.size()];
        states.toArray(result);
        return result;
    }

    @Override
    public void checkEvent(IHCheckStatusInterface checkStatusInterface) {
        // The lock covers only creating and starting the task; the callbacks below run later,
        // outside it.
        synchronized (havaEvent) {
            getGiftWebTask = new GetGiftWebTask(new INativeCallback() {
                @Override
                public void onSuccess(HttpTask task) {
                    GetGiftWebTask taskwithParam = (GetGiftWebTask) task;
                    HaveEventBean bean = taskwithParam.getModel();
                    // Only a result with a non-empty URL counts as an event; anything else, like a
                    // failure, reports false with empty name and title.
                    if (bean != null && bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getUrl())) {
                        haveEventInfo = bean;
                        havaEvent.set(true);
                        if (checkStatusInterface != null) {
                            checkStatusInterface.eventStatus(true, bean.getResult().getName(), bean.getResult().getTitle());
                        }
                    } else {
                        havaEvent.set(false);
                        if (checkStatusInterface != null) {
                            checkStatusInterface.eventStatus(false, "", "");
                        }
                    }
                }

                @Override
                public void onFailure(FailMessage message) {
                    havaEvent.set(false);
                    if (checkStatusInterface != null) {
                        checkStatusInterface.eventStatus(false, "", "");
                    }
                }
            });
            getGiftWebTask.executeAsy();
        }
    }

    @Override
    public String[] checkStatus() {
        File rootDir = PicCacheUtil.getRootDir();
        // The cached paths only exist once a download run finished with no failures, which
        // recommandLock marks; without the data or the cache root there is nothing to check.
        if (!recommandLock.get() || mRecommandInfo == null || mRecommandInfo.getResult() == null || rootDir == null) {
            return null;
        }
        String cacheDir = rootDir.getAbsolutePath();
        List<RecommandBean.En> data;
        //check cache state
        if (Global.LANGUAGE == IHLanguageType.ZH) {
            if (Utils.isEmpty(mRecommandInfo.getResult().getCn())) {
                return null;
            }
            data = mRecommandInfo.getResult().getCn();
        } else if (Global.LANGUAGE == IHLanguageType.EN) {
            if (Utils.isEmpty(mRecommandInfo.getResult().getEn())) {
                return null;
            }
            data = mRecommandInfo.getResult().getEn();
        } else {
            return null;
        }

        return checkStatesList(cacheDir, data);
    }

    /**
     * Logs action 1001002 with a JSON body such as {"appid":12,"action":1}, where action is 1 when
     * isActive and 0 otherwise; JSON or logging errors are only logged.
     */
    private void createHandEvent(int appId, boolean isActive) {
        try {
            JSONObject mainObj = new JSONObject();
            mainObj.put("appid", appId);
            if (isActive) {
                mainObj.put("action", 1);
            } else {
                mainObj.put("action", 0);
            }
            AccountHelp.getInstance().logActionData("1001002", mainObj.toString());
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    /**
     * Same payload as createHandEvent but logged under 1001001.
     */
    public void createClickEvent(int appId, boolean isActive) {
        try {
            JSONObject mainObj = new JSONObject();
            mainObj.put("appid", appId);
            if (isActive) {
                mainObj.put("action", 1);
            } else {
                mainObj.put("action", 0);
            }
            AccountHelp.getInstance().logActionData("1001001", mainObj.toString());
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    /**
     * Logs one 1001000 event that maps each listed app id to 0 if installed and 1 if not, plus
     * lang as passed by showApps (0 for ZH, 1 otherwise). Example: ids 5 installed and 7 not, with
     * lang 1, give {"lang":1,"apps":{"5":0,"7":1}}.
     */
    private synchronized void createShowEvent(List<RecommandBean.En> datas, int lang) {
        try {
            JSONObject parentObj = new JSONObject();
            parentObj.put("lang", lang);
            JSONObject mainObj = new JSONObject();
            for (RecommandBean.En en : datas) {
                if (Utils.isAppInstalled(en.getApp_scheme())) {
                    mainObj.put("" + en.getAppid(), 0);
                } else {
                    mainObj.put("" + en.getAppid(), 1);
                }
            }
            parentObj.put("apps", mainObj);
            AccountHelp.getInstance().logActionData("1001000", parentObj.toString());
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    /**
     * Resets fetch state so the next getRecommend sends a request: clears the ready flag, the
     * data, the selected app and the retry count, and cancels pending retry timers. Exceptions are
     * ignored.
     */
    public void desotry() {
        try {
            recommandLock.set(false);
            mCurrendDownload = null;
            mRecommandInfo = null;
            recommandFetchCount.set(0);
            compositeDisposable.clear();
        } catch (Exception e) {
        }
    }

    /**
     * Schedules one getRecommend through OperationHelp 8 seconds later on the main thread. The
     * count rises after scheduling and the check is "> 5", so counts 0 through 5 each allow one
     * retry: six in all until desotry resets it.
     */
    private void delayReFetch() {
        if (recommandFetchCount.get() > 5) {
            return;
        }
        //重发请求间隔时间
        Disposable subscribe = Observable.timer(8, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        OperationHelp.getInstance().getRecommend();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        L.v(throwable.toString());
                    }
                });
        // Kept in compositeDisposable so desotry can cancel a retry that has not fired yet.
        compositeDisposable.add(subscribe);
        recommandFetchCount.addAndGet(1);
    }

    @SuppressLint("CheckResult")
    public void exeRecommandData(RecommandBean info) {
        mRecommandInfo = info;
        if (mRecommandInfo == null || mRecommandInfo.getResult() == null) {
            return;
        }
        //set lock
        recommandIngLock.set(true);
        // Reset per run so only failures from this run decide the outcome.
        isDeform.set(false);
        //emit Cn
        Observable cnDate = Observable.just(mRecommandInfo)
                .flatMap(new Function<RecommandBean, ObservableSource<RecommandBean.En>>() {
                    @Override
                    public ObservableSource<RecommandBean.En> apply(RecommandBean recommandBean) {
                        // A null Cn or En list makes fromIterable throw, so the stream ends in the
                        // error handler below.
                        return Observable.fromIterable(mRecommandInfo.getResult().getCn());
                    }
                });

        //emit En
        Observable enDate = Observable.just(mRecommandInfo)
                .flatMap(new Function<RecommandBean, ObservableSource<RecommandBean.En>>() {
                    @Override
                    public ObservableSource<RecommandBean.En> apply(RecommandBean recommandBean) {
                        return Observable.fromIterable(mRecommandInfo.getResult().getEn());
                    }
                });

        //concat
        Observable.concat(cnDate, enDate)
                .filter(new Predicate<RecommandBean.En>() {
                    @Override
                    public boolean test(RecommandBean.En data) {
                        if (data == null || data.getIcon_thumb() == null || TextUtils.isEmpty(data.getIcon_thumb().getUrl())) {
                            return false;
                        }
                        return true;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<RecommandBean.En>() {
                    @Override
                    public void accept(RecommandBean.En bean) {
                        {
                            //down load pic and update path
                            String fileName = Utils.createMd5Name(bean.getIcon_thumb().getUrl());
                            // File names come from the MD5 of the remote URL, so the same URL
                            // reuses an existing file instead of downloading again.
                            String cacheFilePath = PicCacheUtil.isExist(fileName);
                            if (!TextUtils.isEmpty(cacheFilePath)) {
                                bean.getIcon_thumb().setUrl(cacheFilePath);
                            } else {
                                RecommandPicTask task = new RecommandPicTask(bean.getIcon_thumb().getUrl());
                                String downFilePath = PicCacheUtil.saveFile(fileName, task.executeDownload());
                                if (!TextUtils.isEmpty(downFilePath)) {
                                    bean.getIcon_thumb().setUrl(downFilePath);
                                } else {
                                    // A failed save keeps the remote URL and marks the run as
                                    // failed, which leads to a retry on completion.
                                    isDeform.set(true);
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(bean.getTitle_image())) {
                            //down load pic and update path
                            String fileName = Utils.createMd5Name(bean.getTitle_image());
                            String cacheFilePath = PicCacheUtil.isExist(fileName);
                            if (!TextUtils.isEmpty(cacheFilePath)) {
                                bean.setTitle_image(cacheFilePath);
                            } else {
                                RecommandPicTask task = new RecommandPicTask(bean.getTitle_image());
                                String downFilePath = PicCacheUtil.saveFile(fileName, task.executeDownload());
                                if (!TextUtils.isEmpty(downFilePath)) {
                                    bean.setTitle_image(downFilePath);
                                } else {
                                    isDeform.set(true);
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(bean.getStatic_image())) {
                            //down load pic and update path
                            String fileName = Utils.createMd5Name(bean.getStatic_image());
                            String cacheFilePath = PicCacheUtil.isExist(fileName);
                            if (!TextUtils.isEmpty(cacheFilePath)) {
                                bean.setStatic_image(cacheFilePath);
                            } else {
                                RecommandPicTask task = new RecommandPicTask(bean.getStatic_image());
                                String downFilePath = PicCacheUtil.saveFile(fileName, task.executeDownload());
                                if (!TextUtils.isEmpty(downFilePath)) {
                                    bean.setStatic_image(downFilePath);
                                } else {
                                    isDeform.set(true);
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(bean.getImage())) {
                            //down load pic and update path
                            String fileName = Utils.createMd5SvgaName(bean.getImage());
                            String cacheFilePath = PicCacheUtil.isExist(fileName);
                            if (!TextUtils.isEmpty(cacheFilePath)) {
                                bean.setImage(cacheFilePath);
                            } else {
                                RecommandPicTask task = new RecommandPicTask(bean.getImage());
                                String downFilePath = PicCacheUtil.saveSvgaFile(fileName, task.executeDownload());
                                if (!TextUtils.isEmpty(downFilePath)) {
                                    bean.setImage(downFilePath);
                                } else {
                                    isDeform.set(true);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On stream error only the in-progress flag is cleared; neither the ready
                        // flag nor a retry is set.
                        recommandIngLock.set(false);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        recommandIngLock.set(false);
                        // Data is marked ready only if no image failed; otherwise it stays not
                        // ready and a retry is queued.
                        if (!isDeform.get()) {
                            //set lock
                            recommandLock.set(true);
                            L.v("get exeRecommandData done!");
                        } else {
                            recommandLock.set(false);
                            delayReFetch();
                        }
                    }
                });
    }

    public RecommandBean getRecommandInfo() {
        return mRecommandInfo;
    }

    RecommendTask recommendTask = null;

    /**
     * Sends a request unless data is already ready. A good model with a result goes to
     * exeRecommandData; a failure, an unsuccessful model or a missing result schedules a retry.
     */
    public synchronized void getRecommend() {
        L.v("fetch data from server: getRecommend");
        if (recommandLock.get()) {
            return;
        }

        recommendTask = new RecommendTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                if (recommendTask.getModel() != null && recommendTask.getModel().isSuccess() &&
                        recommendTask.getModel().getResult() != null) {
                    // Both flags are checked again under the lock because the response arrives
                    // asynchronously, after another run may have started or finished.
                    synchronized (recommandLock) {
                        if (recommandLock.get()) {
                            return;
                        }
                        if (recommandIngLock.get()) {
                            return;
                        }
                        exeRecommandData(recommendTask.getModel());
                    }
                } else {
                    delayReFetch();
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                L.v(message.getExceptionSource());
                delayReFetch();
            }
        });
        recommendTask.executeAsy();
    }


    /**
     * Acts on the app the user picked: logs the hand event, then opens the app if installed.
     * Otherwise it opens the store when getString() is non-empty, or the Android URL in a browser.
     * Nothing happens when no app is selected.
     */
    @Override
    public void handleSelectedApp() {
        if (mCurrendDownload != null) {
            L.v("handleSelectedApp:" + mCurrendDownload.getApp_name());
            boolean isActive = false;
            isActive = Utils.isAppInstalled(mCurrendDownload.getApp_scheme());
            createHandEvent(mCurrendDownload.getAppid(), isActive);
            if (isActive) {
                Utils.gotoApp(mCurrendDownload.getApp_scheme());
            } else {
                if (!mCurrendDownload.getString().isEmpty()) {
                    Utils.gotoMarket(mCurrendDownload.getApp_scheme(), mCurrendDownload.getString());
                    return;
                } else {
                    Utils.gotoBrower(mCurrendDownload.getAndroid_url());
                }
            }
        }
    }

    /**
     * Sends the local broadcast action recommandtag; failures are only logged.
     */
    @Override
    public void hide() {
        L.v("hide page");
        try {
            postMessageForHideWebPage("recommandtag");
        } catch (Exception e) {
            L.v(e.toString());
        }
    }

    @Override
    public void hide(IHRecommendCloseCallback callback) {
        // A null callback keeps any close callback stored earlier rather than clearing it.
        if (callback != null) {
            OperationBridgeCall.getInstance().setCloseCallback(callback);
        }
        hide();
    }

    /**
     * LocalBroadcastManager delivers only to receivers in this process registered for actionStr;
     * it uses the application context from AccountHelp.
     */
    private void postMessageForHideWebPage(String actionStr) {
        Intent intent = new Intent();
        intent.setAction(actionStr);
        LocalBroadcastManager.getInstance(AccountHelp.getInstance().mContext.getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void hideEventView() {
        try {
            postMessageForHideWebPage("jump_url");
        } catch (Exception e) {
            L.v(e.toString());
        }
    }

    /**
     * Sends the same jump_url action as hideEventView, so both reach every receiver registered for
     * it.
     */
    @Override
    public void hideWebView() {
        try {
            postMessageForHideWebPage("jump_url");
        } catch (Exception e) {
            L.v(e.toString());
        }
    }

    /**
     * Dismisses the shown ad with the value 3 and drops the reference so the next showSplashView
     * builds a new one; does nothing if the view was already collected.
     */
    @Override
    public void hideSplashView() {
        if (mAdsView != null && mAdsView.get() != null) {
            mAdsView.get().dimissAds(3);
            mAdsView = null;
        }
    }

    /**
     * showApps resets this to null before each launch, so handleSelectedApp does nothing until a
     * new entry is stored here.
     */
    public void setCurrendDownload(RecommandBean.En currendDownload) {
        mCurrendDownload = currendDownload;
    }

    @Override
    public void setIHWebCallback(IHJsJumpCallback jsJumpCallback) {
        WebViewJsBridgeCall.getInstance().setJsJumpCallback(jsJumpCallback);
    }

    /**
     * Ignores fast repeated taps, then opens the recommendation screen only when checkStatus
     * reports fully cached data. It stores the select callback in OperationBridgeCall, launches
     * the activity and logs a show event.
     */
    @Override
    public void showApps(Activity hostActivity, IHSelectRecommendCallback selectRecommendCallback) {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        String[] status = checkStatus();
        if (status != null && status.length > 0) {
            L.v("showAppsForLang");
            setCurrendDownload(null);
            OperationBridgeCall.getInstance().setOperationBridge(selectRecommendCallback);
            RecommendActivity.launchRecommandActivity(hostActivity);

            List<RecommandBean.En> data;

            int lang = 0;
            // checkStatus already returned null for languages other than ZH and EN, so the English
            // branch here is only reached with EN.
            if (Global.LANGUAGE == IHLanguageType.ZH) {
                data = mRecommandInfo.getResult().getCn();
            } else { //default english
                lang = 1;
                data = mRecommandInfo.getResult().getEn();
            }
            createShowEvent(data, lang);
        }
    }

    /**
     * Opens only when the last checkEvent found an event. It reports name and title, stores the JS
     * jump callback and launches the event web view with the stored result.
     */
    @Override
    public synchronized void showEventView(Activity hostActivity, IHEventInfoInterface eventInfoInterface, IHJsJumpCallback jsJumpCallback) {
        if (havaEvent.get() && haveEventInfo != null && haveEventInfo.getResult() != null) {
            if (eventInfoInterface != null) {
                String name = "";
                String title = "";
                // Title is passed only when name is non-empty; otherwise both are empty strings.
                if (!TextUtils.isEmpty(haveEventInfo.getResult().getName())) {
                    name = haveEventInfo.getResult().getName();
                    title = haveEventInfo.getResult().getTitle();
                }
                eventInfoInterface.eventInfo(name, title);
            }
            WebViewJsBridgeCall.getInstance().setJsJumpCallback(jsJumpCallback);
            ZenritecWebView.launchWebView(hostActivity, haveEventInfo);
        }
    }

    /**
     * An empty or null url is ignored.
     */
    @Override
    public void showFloatingWebView(Context mContext, String url) {
        if (!TextUtils.isEmpty(url)) {
            ZenritecWebView.showFloatingWebView(mContext, url);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public boolean showSplashView(final Activity hostActivity, IHSplashViewCallback callback) {
        // An existing, attached ad view counts as shown, so the method returns true without adding
        // another.
        if (mAdsView == null || mAdsView.get() == null  || !mAdsView.get().isAdded()) {
            L.v("showtime:"+Global.ADSLASTSHOWTIME+" currentTime:"+(Utils.getCurrentOffsetTimeStamp() - Global.ADSLASTSHOWTIME)+" deLayTime:"+Global.ADSDELAYTIME);
            //一次展示周期内，不展示
            if ((Utils.getCurrentOffsetTimeStamp() - Global.ADSLASTSHOWTIME) <= Global.ADSDELAYTIME) {
                return false;
            }
            final boolean isPortrait = Utils.isScreenOriatationPortrait(hostActivity);
            //cached ads data
            final LaunchBean info = AdsCacheUtil.getAdsCache();
            if (info == null || info.getResult() == null || Utils.isEmpty(info.getResult().getData())) {
                return false;
            }
            List<LaunchBean.Data> sourceDatas = info.getResult().getData();
            List<LaunchBean.Data> availableDatas = new ArrayList<>();
            int totalWeight = 0;
            int currentOffsetTs = 0;
            for (LaunchBean.Data item : sourceDatas) {
                if (item == null || item.getResource_url() == null) {
                    continue;
                }
                // Time is read per item; an item is eligible only while begin <= now <= end.
                currentOffsetTs = Utils.getCurrentOffsetTimeStamp();
                //过时 没展示期
                if (currentOffsetTs < item.getBegin() || currentOffsetTs > item.getEnd()) {
                    continue;
                }
                String targetUrl = "";
                if (isPortrait) {
                    targetUrl = item.getResource_url().getPortrait();
                } else {
                    targetUrl = item.getResource_url().getLandscape();
                }
                // An item counts only if its image for this orientation is already cached under
                // its MD5 file name; its weight then joins totalWeight.
                if (!TextUtils.isEmpty(targetUrl) && !TextUtils.isEmpty(PicCacheUtil.isExist(Utils.createMd5FileName(targetUrl)))) {
                    availableDatas.add(item);
                    totalWeight += item.getWeight();
                }
            }

            if (Utils.isEmpty(availableDatas)) {
                return false;
            }
            //cumulative weight, sorted
            Map<Float, LaunchBean.Data> treeMap = new TreeMap<Float, LaunchBean.Data>();
            float relativeSum = 0;
            for (LaunchBean.Data item : availableDatas) {
                relativeSum += item.getWeight();
                // Keys are running totals divided by totalWeight, so the last key is 1. Example:
                // weights 1 and 3 give keys 0.25 and 1.0; a random 0.6 skips 0.25 and picks the
                // second item, which wins 3 of 4 times.
                treeMap.put(relativeSum / totalWeight, item);
            }

            float targetRandom = Utils.randomFloat();
            L.v("ads current random:" + targetRandom);
            // TreeMap keys iterate in ascending order, so the first key at or above the random
            // value chooses the item.
            for (Float key : treeMap.keySet()) {
                if (targetRandom <= key && treeMap.get(key) != null) {
                    // The new view is held weakly like before, and show event 1001200 is logged
                    // once it is added.
                    mAdsView = new WeakReference<>(new AdsView(hostActivity));
                    mAdsView.get().addAdsView(hostActivity, isPortrait, treeMap.get(key), callback);
                    AccountHelp.getInstance().logAction("1001200", null);
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void showWebView(Context context, String url, CustomTitle customTitle, int loadingMode) {
        // An empty or null url is ignored.
        if (!TextUtils.isEmpty(url)) {
            ZenritecWebView.openWebView(context, url, customTitle, loadingMode);
        }
    }

    @Override
    public void showWebView(Context mContext, String url, String titile, int loadingMode) {
        // Wraps the plain title in a CustomTitle and delegates to the other overload.
        showWebView(mContext, url, new CustomTitle(titile), loadingMode);
    }
}
