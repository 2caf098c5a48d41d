/*
 * Connects a BridgeWebView's JavaScript calls to native screens and to phone binding. The
 * constructor stores the view and activity, then registers one handler per bridge name, and each
 * handler forwards the page's raw data string and callback to a method here. Most methods build a
 * scheme Uri, route it through UrlDispatcher and answer the page with a JsResult serialized to
 * JSON; two of them answer false at once when data is empty, and two others launch a screen
 * without answering. Phone binding runs in two steps, fetching a ticket from the user API and then
 * handing it to the account SDK, with every outcome written to one BindPhoneResult.
 */
package app.bridge;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseActivity;
import com.torlalin.enviornment.utils.GsonUtils;
import com.wellevia.accountsdk.AccountSDK;
import com.wellevia.accountsdk.callback.open.AccountBindListener;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.navigation.ActivityLauncher;
import app.navigation2.SchemeLinks;
import app.net.model.BindPhoneResult;
import app.net.model.BookParams;
import app.net.model.JsResult;
import app.net.model.WordCountInfo;
import app.storage.DisposingObserver;
import com.zenritec.recite.base.rx.RxSchedulers;
import urlhandler.UrlDispatcher;

/**
 * js bridge 接口实现类
 */
public class WebBridge implements JsBridgeApi {

    /**
     * Public and reassignable; handlers read webView and activity when they run, so replacing
     * either later changes which context routes and launches use.
     */
    public BridgeWebView webView;
    public BaseActivity activity;



    public WebBridge(BridgeWebView b, BaseActivity a) {
        webView = b;
        activity = a;
        // Must run after both fields are set, because registration goes through webView and the
        // handlers later read activity.
        registerHandlers();

    }

    @Override
    public void registerHandlers() {

        // Each handler passes the page's data string and callback on unchanged; the registered
        // name must match the one the page calls.
        webView.registerHandler("openLearnWord", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openLearnWord(s, callBackFunction);
            }
        });
//学习计划
        webView.registerHandler("openLearnPlan", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openLearnPlan(s, callBackFunction);
            }
        });
        webView.registerHandler("openVideoLearnRes", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openVideoLearnRes(s, callBackFunction);
            }
        });

        webView.registerHandler("openAppMain", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openAppMain(s, callBackFunction);
            }
        });

        webView.registerHandler("openReadMain", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openReadMain(s, callBackFunction);
            }
        });
        webView.registerHandler("openSuggest", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openSuggest(s, callBackFunction);
            }
        });
        webView.registerHandler("openMsgCenter", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openMsgCenter(s, callBackFunction);
            }
        });
        webView.registerHandler("openMnemonic", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openMnemonic(s, callBackFunction);
            }
        });

        webView.registerHandler("openReviewContinue", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openReviewContinue(s, callBackFunction);
            }
        });
        webView.registerHandler("openPractice", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openPractice(s, callBackFunction);
            }
        });
        // The page calls this by the name openBindPhone, which maps to bindPhone; the activity
        // passed is the field's value at the moment of the call.
        webView.registerHandler("openBindPhone", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {

                bindPhone(activity,s, callBackFunction);
            }
        });
        //反馈界面
        webView.registerHandler("openAppFeedBack", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openAppFeedBack(s, callBackFunction);
            }
        });
        webView.registerHandler("openMeaningCard", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                openMeaningCard(s, callBackFunction);
            }
        });
    }

    @Override
    public void openLearnWord(String data, CallBackFunction jsCallback) {
        // Routes with the WebView's own context, whereas most methods below use the application
        // context.
        Uri u = SchemeLinks.buildLearnWordUri();
        UrlDispatcher.route(webView.getContext(), u.toString(), null);
        // The answer is true whenever route returns without throwing; nothing here checks what
        // routing did.
        final JsResult result = new JsResult();
        result.setResult(true);
        String json = GsonUtils.toJsonSafe(result);
        jsCallback.onCallBack(json);
    }

    @Override
    public void openMeaningCard(String data, CallBackFunction jsCallback) {
        // data must be a JSON object holding a string field named word, or the call throws before
        // launching; jsCallback is never called, so the page gets no answer.
        JsonObject jsonObject = GsonUtils.fromJson(data, JsonObject.class);
        ActivityLauncher.openWordLearningInspiration(activity,jsonObject.get("word").getAsString(), 3, false);
    }

    @Override
    public void openLearnPlan(String data, CallBackFunction jsCallback) {
        Uri u = SchemeLinks.buildLearnPlanUri();
        // Routes with the application context rather than the WebView's; the methods that follow
        // repeat this build, route and answer sequence with a different Uri.
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), u.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        String json = GsonUtils.toJsonSafe(result);
        jsCallback.onCallBack(json);
    }

    @Override
    public void openAppMain(String data, CallBackFunction jsCallback) {
        Uri u = SchemeLinks.buildLearningRootUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), u.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        String json = GsonUtils.toJsonSafe(result);
        jsCallback.onCallBack(json);
    }

    @Override
    public void openReadMain(String data, CallBackFunction jsCallback) {
        Uri u = SchemeLinks.buildReadMainUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), u.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        String json = GsonUtils.toJsonSafe(result);
        jsCallback.onCallBack(json);
    }






    @Override
    public void openSuggest(String data, CallBackFunction jsCallback) {
        Uri u = SchemeLinks.buildSuggestUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), u.toString(), null);
        final JsResult result = new JsResult();
        result.setResult(true);
        String json = GsonUtils.toJsonSafe(result);
        jsCallback.onCallBack(json);
    }

    @Override
    public void openMsgCenter(String data, CallBackFunction jsCallback) {
        Uri u = SchemeLinks.buildMsgCenterUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), u.toString(), null);
        final JsResult result = new JsResult();
        result.setResult(true);
        String json = GsonUtils.toJsonSafe(result);
        jsCallback.onCallBack(json);
    }

    @Override
    public void openMnemonic(String data, CallBackFunction jsCallback) {
        Uri u = SchemeLinks.buildPersonalMnemonicUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), u.toString(), null);
        final JsResult result = new JsResult();
        result.setResult(true);
        String json = GsonUtils.toJsonSafe(result);
        jsCallback.onCallBack(json);
    }

    @Override
    public void openVideoLearnRes(String data, CallBackFunction jsCallback) {
        // Null or empty data answers false at once and skips routing, so the page can tell a
        // missing argument from a dispatched route.
        if (TextUtils.isEmpty(data)) {
            final JsResult result = new JsResult();
            result.setResult(false);
            String json = GsonUtils.toJsonSafe(result);
            jsCallback.onCallBack(json);
            return;
        }
        // data is parsed as BookParams, and its book id and book name are passed to the Uri
        // builder.
        BookParams params = GsonUtils.fromJson(data, BookParams.class);
        Uri u = SchemeLinks.buildVideoLearnResUri(params.getBookId(),params.getBookName());
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), u.toString(), null);
        final JsResult result = new JsResult();
        result.setResult(true);
        String json = GsonUtils.toJsonSafe(result);
        jsCallback.onCallBack(json);
    }

    @Override
    public void openReviewContinue(String data, CallBackFunction jsCallback) {
        // Same guard as openVideoLearnRes: null or empty data answers false without routing.
        if (TextUtils.isEmpty(data)) {
            final JsResult result = new JsResult();
            result.setResult(false);
            String json = GsonUtils.toJsonSafe(result);
            jsCallback.onCallBack(json);
            return;
        }
        WordCountInfo info = GsonUtils.fromJson(data, WordCountInfo.class);
        // The count is turned into a string for the Uri builder, so a word_count of 20 is passed
        // as "20".
        Uri u = SchemeLinks.buildReviewContinueUri(String.valueOf(info.getWord_count()));
        // Like openLearnWord, this route uses the WebView's context.
        UrlDispatcher.route(webView.getContext(), u.toString(), null);
        final JsResult result = new JsResult();
        result.setResult(true);
        String json = GsonUtils.toJsonSafe(result);
        jsCallback.onCallBack(json);
    }

    @Override
    public void openPractice(String data, CallBackFunction jsCallback) {
        Uri u = SchemeLinks.buildPracticeUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), u.toString(), null);
        final JsResult result = new JsResult();
        result.setResult(true);
        String json = GsonUtils.toJsonSafe(result);
        jsCallback.onCallBack(json);
    }



    @Override
    public void openAppFeedBack(String data, CallBackFunction jsCallback) {
        // Launches feedback directly with fixed arguments, ignores data and, like openMeaningCard,
        // never answers the page.
        ActivityLauncher.openTcFeedback(activity, 5, 12);
    }




    /**
     * Receives the ticket response for one bindPhone call and carries the activity, the shared
     * result object and the page callback into the account SDK step.
     */
    public class BindPhoneObserver extends DisposingObserver<ApiResponse> {
        private BaseActivity activity;
        private BindPhoneResult bindPhoneResult;
        private CallBackFunction callBackFunction;
        public BindPhoneObserver( BaseActivity activity, BindPhoneResult bindPhoneResult, CallBackFunction callBackFunction) {

            this.activity = activity;
            this.bindPhoneResult = bindPhoneResult;
            this.callBackFunction = callBackFunction;
        }


        @Override
        public void onNext(@NonNull ApiResponse data) {

            // A null or non-OK response stops the flow here: result false, a fixed message, and
            // the page is answered without calling the SDK.
            if(data==null||!data.isStatusOK()){
                bindPhoneResult.setResult(false);
                bindPhoneResult.setMsg("获取ticket异常");
                callBackFunction.onCallBack(GsonUtils.toJsonSafe(bindPhoneResult));
            }else {
                // The response data is cast to String as the ticket; the SDK's answer comes back
                // through a listener that reads this observer's result and callback.
                String ticket = (String) data.getData();
                AccountSDK.getInstance().bindPhone(activity,ticket, new BindPhoneListener(this));
            }

        }



        @Override
        public void onError(@NonNull Throwable e) {

            // The base class handles the error first; the page is then told binding failed, with
            // the same fixed message as a non-OK response.
            super.onError(e);
            bindPhoneResult.setResult(false);
            bindPhoneResult.setMsg("获取ticket异常");
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(bindPhoneResult));

        }
        public class BindPhoneListener implements AccountBindListener {


            /**
             * Kept to reach the observer's result object and page callback once the SDK answers.
             */
            private BindPhoneObserver observer;
            public BindPhoneListener (BindPhoneObserver observer) {
                this.observer = observer;
            }

            @Override
            public void onBindFail(int errCode, String errMsg) {
                observer.bindPhoneResult.setResult(false);
                // The SDK's message replaces the result message; errCode is not passed on.
                observer.bindPhoneResult.setMsg(errMsg);
                observer.callBackFunction.onCallBack(GsonUtils.toJsonSafe( observer.bindPhoneResult));
            }

            @Override
            public void onBindSuccess() {
                // Success sets result true and leaves msg untouched; nothing on this path sets it.
                observer.bindPhoneResult.setResult(true);
                observer.callBackFunction.onCallBack(GsonUtils.toJsonSafe( observer.bindPhoneResult));
            }
        }
    }

    @Override
    public void bindPhone(BaseActivity activity,String data, CallBackFunction jsCallback) {
        // A fresh result object per call, shared by the observer and its listener so whichever
        // step ends the flow writes to it.
        BindPhoneResult bindPhoneResult = new BindPhoneResult();
        // The ticket request goes through RxSchedulers.ioToMain before the observer subscribes, so
        // the observer's callbacks follow that scheduling.
        ApiHolder.getUserApi().getBindPhoneTicket()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new BindPhoneObserver(activity,bindPhoneResult,jsCallback));
    }


}
