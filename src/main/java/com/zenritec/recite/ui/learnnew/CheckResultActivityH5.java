/*
 * Shows the end-of-session result page inside a bridged web view and supplies it with learning
 * data. initView reads the intent extras and loads the stored result words for the flow. It
 * deletes those records, checks every current plan to set allLearnt, and then fills dayCount from
 * local settings or from the server before calling onDataLoaded. The page asks for data through
 * "getLearnData". sendLearnData answers only once both the data and a parked callback exist, so
 * either may arrive first. "openReview" writes the words back with reset counters and starts
 * ReviewActivity, and a custom share-image handler crops the web view into a share dialog.
 */
package com.zenritec.recite.ui.learnnew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import app.api.ApiHolder;
import app.lifecycle.AutoDisposeUtils;
import share.ShareHelper;
import com.torlalin.enviornment.utils.CollectionUtils;
import base.app.core.ui.share.BitmapContentProvider;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;
import base.app.core.web.bridge.method.NativeMethodRegistry;
import base.app.core.web.bridge.method.basic.BasicNativeMethod;
import base.app.core.web.bridge.method.extra.ExtraNativeMethod;
import com.torlalin.enviornment.utils.GsonUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.learn.PlanWordDaoProxy;
import com.zenritec.recite.db.learn.ResultWord;
import com.zenritec.recite.db.learn.ResultWordDaoProxy;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.net.bean.UploadKnowRequest;
import com.zenritec.recite.share.dialog.CommonShareDialog;
import com.zenritec.recite.share.dialog.ShareImageDialog;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.ui.learn.bean.StudyStats;
import com.zenritec.recite.ui.mine.bridgebean.ScreenShotParam;
import com.zenritec.recite.ui.mine.bridgebean.WebImgShare;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;
import com.zenritec.recite.webview.bridge.nativemethod.common.CommonNativeMethod;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewUtils;
import com.zenritec.recite.R;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class CheckResultActivityH5 extends CommonBridgeWebViewActivity {

    public int learnFlow;
    public long learnTime;
    /**
     * Day count sent to the page as learnDays. It stays null unless the settings or the server
     * supply one.
     */
    public String dayCount;
    public int learntCount;
    public List<ResultWord> resultWords = new ArrayList<>();
    /**
     * Set by onDataLoaded. Together with pendingCallback, it gates sendLearnData.
     */
    public boolean dataLoaded = false;
    /**
     * Callback from the page's last "getLearnData" call. It is held until the data is ready and is
     * cleared after one reply.
     */
    public CallBackFunction pendingCallback;
    public volatile boolean allLearnt;// 学完所有学习计划中单词才为true
    public NativeMethodRegistry nativeMethodRegistry;

    @Override
    public void initView(Bundle view) {
        super.initView(view);
        initBridge();
        // A recreated activity with saved state closes instead of reloading. The handlers are
        // already registered by then.
        if (view != null) {
            finish();
            return;
        }
        // Missing extras default to flow 64, time 0 and a learnt count of 0.
        learnFlow = getIntent().getIntExtra("learn_flow", 64);
        learnTime = getIntent().getLongExtra("time", 0);
        learntCount = getIntent().getIntExtra("learnt_count", 0);
        // Flow 524288 reads and deletes records stored under 16384. Every other flow uses its own
        // value.
        ResultWordDaoProxy.getResultWordsByFlow(learnFlow == 524288 ? 16384 : learnFlow)
                .map(resultWords -> {
                    if (!CollectionUtils.isEmpty(resultWords)) {
                        // The records are consumed here and kept only in memory. openReview is the
                        // path that inserts them again.
                        ResultWordDaoProxy.deleteByFlow(learnFlow == 524288 ? 16384 : learnFlow);
                        // resultWords未空，检查计划是否背完
                        boolean allLearnt = true;
                        // A single plan with fewer learnt words than total makes the result false.
                        // For example, plans of 100/100 and 50/40 give false. An empty plan list
                        // gives true.
                        List<Plan> plans = PlanDaoProxy.currentList().blockingGet();
                        for (Plan plan : plans) {
                            int total = PlanWordDaoProxy.getCount(plan.getPlan_id());
                            int learnt = PlanWordDaoProxy.getLearntCountInPlan(plan.getPlan_id());
                            if (learnt < total) {
                                allLearnt = false;
                            }
                        }
                        // This is only written when words exist. With no words, the field keeps
                        // its default of false.
                        this.allLearnt = allLearnt;
                    }
                    return resultWords;
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(resultWordList -> {
                    // A null or empty list skips straight to onDataLoaded. In that case
                    // resultWords stays empty and dayCount stays null.
                    if (resultWordList != null && !resultWordList.isEmpty()) {
                        uploadPlanState();
                        this.resultWords = resultWordList;
                        String.valueOf(resultWordList.size());
                        if (learnFlow == 32) {
                            int addLearnDays = ReciteSettings.getInstance().getLearntCount();
                            int learntDays = ReciteSettings.getInstance().getLearntDays();    // 已背完的所有天数
                            if (addLearnDays > 0) {
                                // The stored count grows by the intent's count. For example, a
                                // stored 300 plus an extra of 20 saves 320.
                                ReciteSettings.getInstance().setLearntCount(learntCount + addLearnDays);
                            }
                            if (learntDays > 0) {
                                dayCount = String.valueOf(learntDays);
                            }
                            // If either stored value is missing, the server fills both.
                            // onDataLoaded is then left to requestLearnStatistic.
                            if (addLearnDays <= 0 || learntDays <= 0) {
                                requestLearnStatistic();
                                return;
                            }
                        } else {
                            int learntDays = ReciteSettings.getInstance().getLearntDays();    // 已背完的所有天数
                            if (learntDays > 0) {
                                dayCount = String.valueOf(learntDays);
                            } else {
                                // 没有天数，从服务器同步
                                requestLearnStatistic();
                                return;
                            }
                        }
                    }
                    onDataLoaded();
                }, e -> {
                    // On a load error the page is still answered, using whatever values are
                    // already set.
                    onDataLoaded();
                    e.printStackTrace();
                });
    }

    /**
     * 背完多少天
     * 服务端算
     */
    public final void requestLearnStatistic() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", "1800");
        params.put("subcmd", "6");
        params.put("debug", "1");
        JsonObject hjson = new JsonObject();
        hjson.addProperty("uid", UserSession.getInstance().getUid());
        // The range runs from time 0 to now, so the server counts the whole history.
        String startTime = TimeUtils.formatDate(0);
        String endTime = TimeUtils.formatDate(TimeUtils.getNowMillis());
        hjson.addProperty("start_time", startTime);
        hjson.addProperty("end_time", endTime);
        params.put("req", hjson.toString());
        ApiHolder.getReciteApi().getUserLearnStatistic(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(response -> {
                    StudyStats statistics = response.getData();
                    if (statistics != null) {
                        // Only flow 32 overwrites the stored learnt count from the server.
                        if (learnFlow == 32) {
                            ReciteSettings.getInstance().setLearntCount(statistics.getLearntCntInteger());
                        }
                        dayCount = statistics.getDayCnt();
                        // Saving the integer form lets the next visit use the local path without
                        // calling the server.
                        ReciteSettings.getInstance().setLearntDays(statistics.dayCountInteger());
                    }
                    // This runs on success, even with null data, and on error, so the page always
                    // gets a reply.
                    onDataLoaded();
                }, e -> onDataLoaded());
    }

    public final void onDataLoaded() {
        dataLoaded = true;
        sendLearnData();
    }

    /**
     * 把背词数据回传给网页
     */
    public final void sendLearnData() {
        // Both calls into this method must have happened for it to reply. Whichever comes second
        // triggers the response.
        if (dataLoaded && pendingCallback != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("learnTime", learnTime);
            data.put("learnWords", resultWords.size());
            data.put("learnDays", dayCount);
            int wordTimes_correct = 0;
            int wordTimes_total = 0;
            if (resultWords != null) {
                for (ResultWord resultWord : resultWords) {
                    // A word with a question count of 3 and a wrong count of 1 adds 3 to the
                    // correct total and 4 to the overall total.
                    wordTimes_correct += resultWord.getQuestionCount();
                    wordTimes_total += resultWord.getQuestionCount() + resultWord.getWrong_count();
                }
            }
            data.put("client_time", TimeUtils.getNowMillis());
            data.put("wordTimes_correct", wordTimes_correct);
            data.put("wordTimes_total", wordTimes_total);
            boolean openLearnWordState;
            // Flows of 16384 or more, including 524288, base the flag on whether any words were
            // loaded. Lower flows base it on whether the plans are not all learnt.
            if (learnFlow >= 16384) {
                openLearnWordState = resultWords.size() > 0;
            } else {
                openLearnWordState = !allLearnt;
            }
            data.put("openLearnWordState", openLearnWordState);
            String json = GsonUtils.toJsonSafe(data);
            pendingCallback.onCallBack(json);
            // Clearing the callback stops a second onDataLoaded from replying twice. The page must
            // call again for fresh data.
            pendingCallback = null;
        }
    }

    public void initBridge() {
        // The payload is ignored and the callback is never answered.
        webView.registerHandler("openReview", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openReview();
            }
        });
        webView.registerHandler("getLearnData", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // If the data is not ready yet, the stored callback is answered later from
                // onDataLoaded.
                pendingCallback = callBackFunction;
                sendLearnData();
            }
        });

        // The last value assigned to nativeMethod is the subclass below, so its handleShareImg
        // override is the one kept.
        this.nativeMethodRegistry = new NativeMethodRegistry(webView, this) {
            @Override
            public void initNativeMethods(BridgeWebView webView, BaseActivity activity) {
                new BasicNativeMethod(webView);
                nativeMethod = new CommonNativeMethod(webView, activity);
                new ExtraNativeMethod(webView);
                nativeMethod = new CommonNativeMethod(webView, activity) {
                    @Override
                    public void handleShareImg(String data, final CallBackFunction callbackFunc) {
                        // Empty data or missing params return without answering the callback.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        Gson json = new Gson();
                        try {
                            WebImgShare webImgShare = json.fromJson(data, WebImgShare.class);
                            ScreenShotParam params = webImgShare.params;
                            if (params == null) {
                                return;
                            }
                            // Each edge is converted from dp to pixels before that region of the
                            // web view is captured.
                            Bitmap bitmap = ViewUtils.captureView(CheckResultActivityH5.this.webView,
                                    ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), params.left),
                                    ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), params.top),
                                    ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), params.right),
                                    ScreenUtils2.dp2pxWithContext(LearnApp.instance.getApplicationContext(), params.bottom));
                            shareResultImage(bitmap);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
            }


        };
    }

    public final void uploadPlanState() {
        // Only flow 32 posts the plan state. The result is ignored, and the request is not tied to
        // the activity lifecycle.
        if (learnFlow == 32) {
            ApiHolder.getReciteApi().formPlanState(UploadKnowRequest.formPlanState(true))
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(s -> {
                    }, e -> {
                    });
        }
    }

    public void shareResultImage(Bitmap bitmap) {
        // This event tag goes to the dialog builder as shareEvent.
        String page = learnFlow == 32 ? "study_ending" : "review_ending";

        ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(getString(R.string.app_name),
                getString(R.string.app_name),
                null,
                null,
                null,
                1);
        CommonShareDialog.ShareDialogBuilder builder = new CommonShareDialog.ShareDialogBuilder(this);
        builder.shareUiStyle = 1;
        builder.shareObject = shareObject;
        shareObject.shareType = 1;
        builder.shareEvent = page;
        // The cast relies on share UI style 1 building a ShareImageDialog.
        ShareImageDialog dialog = (ShareImageDialog) builder.build();
        // The cropped bitmap is handed to the dialog as its custom image.
        dialog.setCustomImageCallback(new BitmapContentProvider(this, bitmap));
        dialog.show(getSupportFragmentManager());
    }

    public void openReview() {
        Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                if (resultWords != null) {
                    for (ResultWord word : resultWords) {
                        // Counters are zeroed so the words go back into storage as fresh, since
                        // initView deleted them when the page loaded.
                        word.setQuestionCount(0);
                        word.setWrong_count(0);
                    }
                    ResultWordDaoProxy.insertAll4(resultWords);
                }
                // A constant is returned because the callable's result is not used, and
                // fromCallable cannot emit null.
                return RxSchedulers.EMPTY;
            }
        }).compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CheckResultActivityH5.this, ReviewActivity.class);
                        // The review starts with flow 524288, which this page reads and deletes
                        // under 16384.
                        intent.putExtra("learn_flow", 524288);
                        intent.putExtra("time", 0L);
                        CheckResultActivityH5.this.startActivity(intent);
                        // The result page closes after the review screen is launched.
                        onBackPressed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
