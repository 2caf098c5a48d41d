/*
 * Connects named page calls on a jsbridge BridgeWebView to native navigation. The constructor
 * registers thirteen handler names, and each one forwards the page's data string and reply
 * callback to one method of OpenNativeApi. Most methods build an app link through SchemeLinks,
 * route it with UrlDispatcher and reply true. reviewContinue and videoLearnRes first parse a JSON
 * payload and reply false when it is empty. bindPhone replies only after a server ticket request
 * and the account SDK finish. meaningCard and appFeedBack open a screen directly and send no
 * reply.
 */
package com.zenritec.recite.webview.bridge.nativemethod.opennative;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.common.ActivityModel;
import app.api.ApiHolder;
import app.navigation.ActivityLauncher;
import app.navigation2.SchemeLinks;
import app.net.model.BindPhoneResult;
import app.net.model.BookParams;
import app.net.model.JsResult;
import app.net.model.WordCountInfo;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.GsonUtils;
import app.base2.ApiResponse;
import urlhandler.UrlDispatcher;
import com.wellevia.accountsdk.AccountSDK;
import com.wellevia.accountsdk.callback.open.AccountBindListener;

/**
 * Bridges page calls to native screens. Each handler opens an app link or activity, and most of
 * them reply to the page with a JsResult JSON object.
 */
public class OpenNativeMethod implements OpenNativeApi {

    /**
     * Used where a real activity is needed: phone binding, the meaning card and feedback. The
     * routing methods use the application context or the web view's context instead.
     */
    private BaseActivity activity;
    BridgeWebView webView;

    public OpenNativeMethod(BridgeWebView webView,BaseActivity activity) {
        this.webView = webView;
        this.activity = activity;
        // Both fields must be assigned before this call, because registration dereferences webView
        // and the handlers capture activity.
        registerHandlers();
    }

    @Override
    public void bindPhone(BaseActivity activity, String data, CallBackFunction callBackFunction) {
        // One result object is shared by every callback below; each path sets it and sends it
        // exactly once.
        final BindPhoneResult bindPhoneResult = new BindPhoneResult();
        ApiHolder.getUserApi().getBindPhoneTicket()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DefaultSubscriber<ApiResponse>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        bindPhoneResult.setResult(false);
                        bindPhoneResult.setMsg("获取ticket异常");
                        callBackFunction.onCallBack(GsonUtils.toJsonSafe(bindPhoneResult));
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse netResponseBean) {
                        super.onNext(netResponseBean);
                        // A non-OK status is answered the same way as a request error.
                        if (netResponseBean != null && netResponseBean.isStatusOK()) {
                            // The untyped response data is cast to String to get the ticket, so a
                            // different payload type would fail here at run time.
                            String ticket = (String) netResponseBean.getData();
                            // The reply is deferred until the SDK reports success or failure. This
                            // uses the activity parameter, which the registered handler fills from
                            // the field.
                            AccountSDK.getInstance().bindPhone(activity, ticket, new AccountBindListener() {
                                @Override
                                public void onBindFail(int code, String msg) {
                                    bindPhoneResult.setResult(false);
                                    bindPhoneResult.setMsg(msg);
                                    callBackFunction.onCallBack(GsonUtils.toJsonSafe(bindPhoneResult));
                                }

                                @Override
                                public void onBindSuccess() {
                                    bindPhoneResult.setResult(true);
                                    callBackFunction.onCallBack(GsonUtils.toJsonSafe(bindPhoneResult));
                                }
                            });
                        } else {
                            bindPhoneResult.setResult(false);
                            bindPhoneResult.setMsg("获取ticket异常");
                            callBackFunction.onCallBack(GsonUtils.toJsonSafe(bindPhoneResult));
                        }

                    }
                });
    }

    @Override
    public void reviewContinue(String data, CallBackFunction callBackFunction) {
        // Null or empty data replies false and routes nothing.
        if (TextUtils.isEmpty(data)) {
            JsResult result = new JsResult();
            result.setResult(false);
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
            return;
        }

        // The parsed word count is turned into text and put into the review-continue link.
        WordCountInfo wordCountInfo = GsonUtils.fromJson(data, WordCountInfo.class);
        Uri uri = SchemeLinks.buildReviewContinueUri(String.valueOf(wordCountInfo.getWord_count()));
        // Routes with the web view's context, unlike most handlers here, which use the application
        // context.
        UrlDispatcher.route(webView.getContext(), uri.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
    }

    @Override
    public void readMain(String data, CallBackFunction callBackFunction) {
        Uri uri = SchemeLinks.buildReadMainUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), uri.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
    }

    @Override
    public void practice(String data, CallBackFunction callBackFunction) {
        Uri uri = SchemeLinks.buildPracticeUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), uri.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
    }

    @Override
    public void meaningCard(String data, CallBackFunction callBackFunction) {
        // Expects a JSON object with a string "word" member; the other two arguments are fixed,
        // and no reply is sent to the page.
        JsonObject jsonObject = GsonUtils.fromJson(data, JsonObject.class);
        ActivityLauncher.openWordLearningInspiration(activity,  jsonObject.get("word").getAsString(),3,false);
    }

    @Override
    public void appMain(String data, CallBackFunction callBackFunction) {
        Uri uri = SchemeLinks.buildLearningRootUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), uri.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
    }

    @Override
    public void registerHandlers() {
        // Each registered name is what the page calls; the handler only delegates to the matching
        // API method with the page's data and callback.
        webView.registerHandler("openLearnWord", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                learnWord(data, function);
            }
        });

        webView.registerHandler("openLearnPlan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                learnPlan(data, function);
            }
        });
        webView.registerHandler("openVideoLearnRes", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                videoLearnRes(data, function);
            }
        });
        webView.registerHandler("openAppMain", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                appMain(data, function);
            }
        });
        webView.registerHandler("openReadMain", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                readMain(data, function);
            }
        });

        webView.registerHandler("openSuggest", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                suggest(data, function);
            }
        });

        webView.registerHandler("openMsgCenter", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                msgCenter(data, function);
            }
        });

        webView.registerHandler("openMnemonic", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mnemonic(data, function);
            }
        });

        webView.registerHandler("openReviewContinue", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                reviewContinue(data, function);
            }
        });

        webView.registerHandler("openPractice", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                practice(data, function);
            }
        });

        webView.registerHandler("openBindPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Passes the activity field as the explicit parameter that bindPhone declares.
                bindPhone(activity, data, function);
            }
        });

        webView.registerHandler("openAppFeedBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                appFeedBack(data, function);
            }
        });
        webView.registerHandler("openMeaningCard", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                meaningCard(data, function);
            }
        });
    }

    @Override
    public void learnWord(String data, CallBackFunction callBackFunction) {
        Uri uri = SchemeLinks.buildLearnWordUri();
        UrlDispatcher.route(webView.getContext(), uri.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
    }

    @Override
    public void learnPlan(String data, CallBackFunction callBackFunction) {
        Uri uri = SchemeLinks.buildLearnPlanUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), uri.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
    }

    @Override
    public void appFeedBack(String data, CallBackFunction callBackFunction) {
        // Opens the feedback screen directly with fixed arguments; the callback is never invoked.
        ActivityModel.openTcFeedback(activity, 5,12);
    }

    @Override
    public void mnemonic(String data, CallBackFunction callBackFunction) {
        Uri uri = SchemeLinks.buildPersonalMnemonicUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), uri.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
    }

    @Override
    public void suggest(String data, CallBackFunction callBackFunction) {
        Uri uri = SchemeLinks.buildSuggestUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), uri.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
    }

    @Override
    public void msgCenter(String data, CallBackFunction callBackFunction) {
        Uri uri = SchemeLinks.buildMsgCenterUri();
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), uri.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
    }


    @Override
    public void videoLearnRes(String data, CallBackFunction callBackFunction) {

        // Same empty-payload guard as reviewContinue: reply false and stop before parsing.
        if (TextUtils.isEmpty(data)) {
            JsResult result = new JsResult();
            result.setResult(false);
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
            return;
        }
        BookParams bookInfo = GsonUtils.fromJson(data, BookParams.class);
        // The book id and name from the page's payload go straight into the link.
        Uri uri = SchemeLinks.buildVideoLearnResUri(bookInfo.getBookId(), bookInfo.getBookName());
        UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), uri.toString(), null);
        JsResult result = new JsResult();
        result.setResult(true);
        callBackFunction.onCallBack(GsonUtils.toJsonSafe(result));
    }
}
