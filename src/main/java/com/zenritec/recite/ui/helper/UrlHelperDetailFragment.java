/*
 * Shows web pages inside the app, limited to whitelisted URLs, and lets the user look up and
 * highlight English words on them. initData wires the bottom bar, the web view callbacks, the JS
 * bridge, the error layout, the scroll animations and the history badge. When a page starts
 * loading, its URL is marked as parsing (1). When it finishes, the page is saved to history and
 * url_reject.js is injected after a short delay. Parse results arrive later as bus events and set
 * the URL to 2 or 3. That status decides whether the translate dialog and the Chinese toggle may
 * act. Word taps also arrive as bus events; their page coordinates are converted to screen pixels
 * before the word is looked up and shown in a dialog.
 */
package com.zenritec.recite.ui.helper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.analytics.TrackingHelper;
import app.jsbridge2.ReciteJsHandler;
import com.torlalin.enviornment.rxbus.RxBus;
import app.db.cache.WebInfo;
import app.db.cache.WebInfoRepository;
import app.env.AppEnvironment;
import app.env.ErrorReporter;
import app.event.ResolveFinishEvent;
import app.event.CountBean;
import app.event.HighlightWordEvent;
import app.event.RangeBean;
import app.event.WordRectHolder;
import app.jsbridge.handler.WebViewJsHandler;
import app.lifecycle.AutoDisposeUtils;
import app.recite.event.PageType;
import app.navigation.ActivityLauncher;
import app.learn.model2.SwitchHolder;
import question.Word;
import com.zenritec.recite.base.rx.RxSchedulers;
import text.TextBuilder2;
import translate.option.TranslateOptionHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.helper.widget.UrlHelperBottomView;
import com.zenritec.recite.ui.soundread.BridgeWebUtil;
import com.zenritec.recite.ui.translate.TranslateWordDialog;
import com.zenritec.recite.utils.SearchResultDialog;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.AssetUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.StringUtils;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Hosts the web reader. Subscriber methods are selected by their parameter type (WordRectHolder,
 * HighlightWordEvent, ResolveFinishEvent, RangeBean) and run on the main thread.
 */
public class UrlHelperDetailFragment extends BaseFragment {
    public static final String TAG = "UrlHelperDetailFragment";

    /**
     * 状态布局
     */
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;

    /**
     * Bridge-capable web view that reports vertical drags. Those drags drive the search bar and
     * title animations.
     */
    @BindView(R.id.webView)
    ObservableBridgeWebView mWebView;

    /**
     * 进度
     */
    @BindView(R.id.progress)
    ProgressBar mWebProgress;

    /**
     * Shows the URL of the page being loaded. It is updated in onPageStarted2.
     */
    @BindView(R.id.tv_url)
    TextView mUlrTextView;

    /**
     * Compact URL bar in the title area. It is faded in when the full search bar slides away.
     */
    @BindView(R.id.rl_top_url_layout)
    View mTopSearchLayout;

    /**
     * Text inside the compact URL bar. topSearchShowAnimator fills it with currentUrl when it
     * starts, and its text is passed to the search-history screen on tap.
     */
    @BindView(R.id.tv_top_url)
    TextView mTopTextView;

    @BindView(R.id.title_bar)
    View mTitleBar;

    /**
     * Badge with the number of saved history entries. It shows "···" above 100.
     */
    @BindView(R.id.tv_history_count)
    TextView mUrlHistoryTv;

    /**
     * Full search bar. It is moved by animating its top margin between 50dp and 0.
     */
    @BindView(R.id.rl_search_layout)
    View mSearchLayout;

    @BindView(R.id.bottom_view)
    UrlHelperBottomView mUrlHelperBottomView;

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    /**
     * Set by the web view's onError and cleared before every reload, retry or visibility change.
     * While true, onPageFinished2 leaves the error layout showing.
     */
    private boolean hasError = false;

    private boolean hasLoaded;

    /**
     * URL of the page now shown. It is the key into urlStatusMap and the record saved to history,
     * and it is set both by openUrl and by each page start (redirects included).
     */
    private String currentUrl;

    /**
     * Only one word dialog is kept open; showWordDetail dismisses this one before creating the
     * next.
     */
    private Dialog wordDetailDialog;
    private ReciteJsHandler jsBridgeHelper;

    /**
     * 缓存各网页的js解析状态
     * 状态：0.初始状态，1.开始解析网页，2.解析网页成功，3.解析网页失败
     */
    private Map<String, Integer> urlStatusMap = new HashMap<>();

    /**
     * Sends commands into the page script, such as the Chinese toggle, word highlighting and the
     * highlighted-word count.
     */
    private WebViewJsHandler jsCaller;

    /**
     * True while the full search bar is shown. The drag listener checks it so a show or hide
     * animation is not restarted while already in that state. The hide animator clears it at its
     * end; the show animator sets it at its start.
     */
    private boolean isSearchBarVisible = true;
    private ValueAnimator searchHideAnimator;
    private ValueAnimator searchShowAnimator;

    /**
     * These two cross-fade the compact URL bar and the title text, opposite to the search bar
     * animators.
     */
    private ValueAnimator topSearchHideAnimator;
    private ValueAnimator topSearchShowAnimator;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_url_helper_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        LogUtil.debug("_______"+ TAG + " initView");
    }

    /**
     * Retry clears hasError before reloading currentUrl. Without that, onPageFinished2 would keep
     * the error layout visible even after a successful load.
     */
    private void initStatusLayout() {
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                hasError = false;
                mWebView.loadUrl(currentUrl);
            }
        });
        mStatusLayout.setBackViewVisibility(View.GONE);
    }

    /**
     * Registers the load callbacks, plus the drag listener that animates the bars. The drag
     * listener uses animators built later in initSearchAnimations, so both must run before the
     * user can scroll.
     */
    private void initWebView() {
        BridgeWebUtil.createCachedWebView(getActivity(), mWebView, new BridgeWebUtil.WebStateAdapter() {
            @Override
            public void onPageStarted2(String url) {
                // Every start, including redirects and in-page navigation, replaces currentUrl and
                // resets that URL's parse status to 1, so a new parse result is needed before
                // translation is offered again.
                currentUrl = url;
                mUlrTextView.setText(currentUrl);
                // The map is null after onDestroy. This guard keeps a late page callback from
                // failing.
                if (urlStatusMap != null) {
                    urlStatusMap.put(currentUrl, 1);
                    mUrlHelperBottomView.setLightWordsStatus(urlStatusMap.get(currentUrl));
                }
            }

            @Override
            public boolean interceptUrl(WebView view, String url) {
                // Returning false lets the web view load a whitelisted URL. Returning true cancels
                // the navigation after a toast, so the current page stays.
                if (isUrlInWhiteList(url)) {
                    return false;
                } else {
                    ToastHelper.showSafely("该网页禁止打开");
                    return true;
                }
            }

            @Override
            public void onPageFinished2(String url) {
                // Page finish is followed by the delayed script injection, refreshed back/forward
                // buttons, a history save and hiding any loading dialog.
                scheduleUrlReject();
                mUrlHelperBottomView.updateNavButtons(mWebView.canGoBack(), mWebView.canGoForward());
                if (mWebProgress != null) {
                    mWebProgress.setVisibility(View.GONE);
                }
                saveHistory(mWebView.getTitle());
                hiddenLoadingDialog();

                // After a failed load onError has set hasError, so the error layout stays visible
                // over the page.
                if (!hasError) {
                    mStatusLayout.hide();
                }
            }

            @Override
            public void onError() {
                hasError = true;
                mStatusLayout.showError();
            }

            @Override
            public void onProgress(int newProgress) {
                // The bar is shown on every progress tick and hidden at 100, so a reload shows it
                // again from the first tick.
                if (mWebProgress != null) {
                    mWebProgress.setVisibility(View.VISIBLE);
                    mWebProgress.setProgress(newProgress);
                    if (newProgress >= 100) {
                        mWebProgress.setVisibility(View.GONE);
                    }
                }
            }
        });

        mWebView.setDragUp(new ObservableBridgeWebView.DragUpListener() {
            @Override
            public void onDragUp(float dy) {
                // Positive dy (a downward drag, as the listener uses it) shows the full search bar
                // and fades out the compact bar. Any other value hides the search bar and fades in
                // the compact bar. The bottom view gets the same direction.
                mUrlHelperBottomView.animateBottomView(dy > 0);
                if (dy > 0) {
                    if (!isSearchBarVisible) {
                        searchShowAnimator.start();
                        topSearchHideAnimator.start();
                    }
                } else {
                    if (isSearchBarVisible) {
                        searchHideAnimator.start();
                        topSearchShowAnimator.start();
                    }
                }
            }
        });
    }

    /**
     * Debounces the script injection: each page finish cancels any pending run and schedules a new
     * one 800 ms later. Several finishes in quick succession (for example redirects) therefore
     * inject only once, for whatever currentUrl is then.
     */
    private void scheduleUrlReject() {
        mHandler.removeCallbacks(urlRejectTask);
        mHandler.postDelayed(urlRejectTask, 800);
    }

    /**
     * Runs only while the current URL is still at status 1. If a parse result has already set 2 or
     * 3, or the map was cleared on destroy, nothing is injected.
     */
    private final Runnable urlRejectTask = new Runnable() {
        @Override
        public void run() {
            // 网页处于开始解析状态时注入url_reject.js
            if (urlStatusMap != null && urlStatusMap.get(currentUrl) != null && urlStatusMap.get(currentUrl) == 1) {
                // Maps the app environment to the string the script expects. Dev gives
                // "development", staging gives "preproduction", and anything else gives
                // "production".
                String env;
                if (AppEnvironment.isDevEnvironment()) {
                    env = "development";
                } else if (AppEnvironment.isStaging()) {
                    env = "preproduction";
                } else {
                    env = "production";
                }
                // The asset contains the quoted placeholders 'DEFAULT_BASE_URL' and 'CURRENT_ENV'.
                // Each is replaced with the matching value, still inside single quotes, so the
                // result stays a valid JS string literal. Only what evaluateJavascript returns is
                // logged.
                String url = AssetUtils.readAssetText(requireContext(), "read/url_reject.js")
                        .replace("'DEFAULT_BASE_URL'", TextBuilder2.newBuilder("'").append(LearnApp.AppUrls.BASE_URL).append("'").toString())
                        .replace("'CURRENT_ENV'", "'" + env + "'");
                mWebView.evaluateJavascript(url, LogUtil::debug);
            }
        }
    };

    /**
     * Saves or refreshes a history record for currentUrl off the main thread, then reloads the
     * badge count on the main thread. The pipeline is bound to the fragment lifecycle, and its
     * error handler does nothing, so a failed write leaves the badge unchanged.
     */
    private void saveHistory(String title) {
        Observable
                .create(new ObservableOnSubscribe<WebInfo>() {
                    @Override
                    public void subscribe(ObservableEmitter<WebInfo> emitter) throws Exception {
                        // currentUrl is read when the observable runs on the IO thread, not when
                        // saveHistory is called. A page start in between would save the newer URL.
                        WebInfo webInfo = WebInfoRepository.findByWebUrl(currentUrl);
                        // A new record is named by the page title, or by the URL itself when the
                        // title is null or empty. An existing record keeps its name and only gets
                        // a new timestamp.
                        if (webInfo == null) {
                            webInfo = new WebInfo();
                            if (TextUtils.isEmpty(title)) {
                                webInfo.setWebName(currentUrl);
                            } else {
                                webInfo.setWebName(title);
                            }
                            webInfo.setWebUrl(currentUrl);
                        }
                        webInfo.setCreateTime(System.currentTimeMillis());
                        emitter.onNext(webInfo);
                        emitter.onComplete();
                    }
                })
                .flatMap(new Function<WebInfo, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(WebInfo webInfo) throws Exception {
                        return Observable
                                .create(new ObservableOnSubscribe<Long>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Long> e) throws Exception {
                                        e.onNext(WebInfoRepository.insertInfo(webInfo));
                                        e.onComplete();
                                    }
                                });
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        loadHistoryCount();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Counts history records on the IO thread and shows the result in the badge. For example, 100
     * records show "100" and 101 show "···".
     */
    private void loadHistoryCount() {
        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                        e.onNext(WebInfoRepository.countInfos());
                        e.onComplete();
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer > 100) {
                            mUrlHistoryTv.setText("···");
                        } else {
                            mUrlHistoryTv.setText(String.valueOf(integer));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    /**
     * Acts on the current page's parse status when the highlight button is tapped. 2 opens the
     * translate-word dialog and 3 shows the parse-error toast; any other status does nothing.
     */
    private void handleUrlStatus() {
        int s = urlStatusMap.get(currentUrl);
        switch (s) {
            case 2:
                showTranslateDialog();
                break;
            case 3:
                ToastHelper.showSafely(getResources().getString(R.string.url_parse_error));
                break;
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_refresh_url, R.id.iv_refresh_url_2, R.id.tv_url, R.id.fl_history_count, R.id.rl_top_url_layout})
    public void onClickView(View view) {
        // Each branch also uploads its own tracking event after doing its action.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                TrackingHelper.uploadEvent3("read_machine_link_read_cross_click");
                break;
            case R.id.iv_refresh_url:
            case R.id.iv_refresh_url_2:
                // Refresh reloads currentUrl and clears hasError first, for the same reason as the
                // retry listener.
                hasError = false;
                mWebView.loadUrl(currentUrl);
                TrackingHelper.uploadEvent3("read_machine_link_read_w_reload_click");
                break;
            case R.id.tv_url:
            case R.id.rl_top_url_layout:
                // The cast assumes the host activity is UrlHelperActivity. The compact bar's
                // current text is passed on as the starting search text.
                if (getActivity() != null) {
                    ((UrlHelperActivity) getActivity()).openSearchHistory(mTopTextView.getText().toString());
                }
                TrackingHelper.uploadEvent3("read_machine_link_read_w_click");
                break;
            case R.id.fl_history_count:
                Intent intent = new Intent(getActivity(), UrlHelperHistoryActivity.class);
                startActivity(intent);
                TrackingHelper.uploadEvent3("read_machine_link_read_record_click");
                break;
        }
    }

    /**
     * Entry point for loading a new address. A whitelisted URL gets status 0 (not yet parsing)
     * until its page actually starts. Any other URL shows a toast and closes the whole host
     * activity instead of leaving an empty page.
     */
    public void openUrl(String url) {
        if (isUrlInWhiteList(url)) {
            urlStatusMap.put(url, 0);
            currentUrl = url;
            mWebView.loadUrl(url);
        } else {
            ToastHelper.showSafely("该网页禁止打开");
            requireActivity().finish();
        }
    }

    private void initTitle() {
        mTitleTv.setText(R.string.web_helper_title);
    }

    /**
     * Starts the search bar at a 50dp top margin, matching the shown state. The show and hide
     * animators then move that margin over 300 ms; the hide animator goes from 50dp to 0.
     */
    private void initSearchAnimations() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mSearchLayout.getLayoutParams();
        lp.topMargin = ScreenUtils2.dp2px(50);
        mSearchLayout.setLayoutParams(lp);

        searchHideAnimator = ValueAnimator.ofInt(ScreenUtils2.dp2px(50), ScreenUtils2.dp2px(0));
        searchHideAnimator.setDuration(300);
        searchHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated integer straight into topMargin and reapplies the
                // layout params so the layout pass sees it.
                if (animation != null && animation.getAnimatedValue() != null) {
                    int value = (Integer) animation.getAnimatedValue();
                    ViewGroup.MarginLayoutParams lp =
                            (ViewGroup.MarginLayoutParams) mSearchLayout.getLayoutParams();
                    lp.topMargin = value;
                    mSearchLayout.setLayoutParams(lp);
                }
            }
        });
        searchHideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The bar only counts as hidden once the slide finishes. It stays VISIBLE, because
                // it is moved out of the way by margin, not by visibility.
                isSearchBarVisible = false;
                mSearchLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });


        searchShowAnimator = ValueAnimator.ofInt(ScreenUtils2.dp2px(0), ScreenUtils2.dp2px(50));
        searchShowAnimator.setDuration(300);
        searchShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    int value = (Integer) animation.getAnimatedValue();
                    ViewGroup.MarginLayoutParams lp =
                            (ViewGroup.MarginLayoutParams) mSearchLayout.getLayoutParams();
                    lp.topMargin = value;
                    mSearchLayout.setLayoutParams(lp);
                }
            }
        });
        searchShowAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The flag is set at the start here, unlike the hide animator, so a second
                // downward drag during the slide does not restart it.
                isSearchBarVisible = true;
                mSearchLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Value v goes 0→1. The compact bar's alpha follows v and the title's alpha follows 1−v,
        // so the two swap places.
        topSearchShowAnimator = ValueAnimator.ofFloat(0, 1);
        topSearchShowAnimator.setDuration(300);
        topSearchShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    float value = (Float) animation.getAnimatedValue();
                    mTopSearchLayout.setAlpha(value);
                    mTitleTv.setAlpha(1 - value);
                }
            }
        });
        topSearchShowAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The compact bar becomes visible at alpha 0 and gets the current URL before
                // fading in, so it never flashes at full opacity with old text.
                mTopSearchLayout.setAlpha(0f);
                mTopSearchLayout.setVisibility(View.VISIBLE);
                mTopTextView.setText(currentUrl);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The title is removed from layout only after it has fully faded out.
                mTitleTv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // Reverse cross-fade: v goes 1→0. The title is made visible at alpha 0 at the start, and
        // the compact bar is removed from layout at the end.
        topSearchHideAnimator = ValueAnimator.ofFloat(1, 0);
        topSearchHideAnimator.setDuration(300);
        topSearchHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    float value = (Float) animation.getAnimatedValue();
                    mTopSearchLayout.setAlpha(value);
                    mTitleTv.setAlpha(1 - value);
                }
            }
        });
        topSearchHideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTitleTv.setAlpha(0f);
                mTitleTv.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTopSearchLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Sets the back/forward buttons from the web view's history (empty before the first load) and
     * shows highlight status 1 until a page is parsed. The bottom bar's actions are routed to web
     * view navigation, the Chinese toggle and handleUrlStatus.
     */
    private void initBottomView() {
        mUrlHelperBottomView.updateNavButtons(mWebView.canGoBack(), mWebView.canGoForward());
        mUrlHelperBottomView.setLightWordsStatus(1);
        mUrlHelperBottomView.setBottomViewActionListener(new UrlHelperBottomView.ActionListener() {
            @Override
            public void onPageBack() {
                // The buttons are refreshed right after goBack or goForward. They are refreshed
                // again in onPageFinished2 once the page has loaded.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    mUrlHelperBottomView.updateNavButtons(mWebView.canGoBack(), mWebView.canGoForward());
                }
            }

            @Override
            public void onPageForward() {
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                    mUrlHelperBottomView.updateNavButtons(mWebView.canGoBack(), mWebView.canGoForward());
                }
            }

            @Override
            public void onChineseToggle(boolean isSwitch, UrlHelperBottomView.TranslateResultCallback callback) {
                toggleHighlightWords(isSwitch, callback);
            }

            @Override
            public void onLightWordClick() {
                handleUrlStatus();
            }
        });
    }

    private void initPageStatus() {
        hasError = false;
    }

    /**
     * Setup order: the bridge handlers and JS caller are registered after the web view callbacks
     * are installed. The animators are built last, before any drag can arrive, and the history
     * badge is loaded once at the start.
     */
    @Override
    public void initData() {
        initPageStatus();
        initTitle();
        initBottomView();
        initWebView();
        initBridge();
        initStatusLayout();
        initSearchAnimations();
        loadHistoryCount();
    }

    private void initBridge() {
        jsBridgeHelper = new ReciteJsHandler(mWebView);
        jsCaller = new WebViewJsHandler();
        registerJsHandlers();
    }

    /**
     * Registers the two handler names the page script can call. A tapped word and a finished page
     * parse are both passed, with the JS callback, to ReciteJsHandler.
     */
    private void registerJsHandlers() {
        mWebView.registerHandler("handleWordClick", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.debug( "handleWordClick data " + data + " func: " + function);
                jsBridgeHelper.handleWordClick(data, function);
            }
        });

        mWebView.registerHandler("resolveFinish", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.debug( "resolveFinish data " + data + " func: " + function);
                jsBridgeHelper.onResolveFinish(data, function);
            }
        });

    }

    /**
     * Takes a tapped word's box in page dp coordinates and turns it into screen pixels for placing
     * the dialog. The top edge is moved down by the status bar, the title bar and, when it is
     * shown, the search bar, then up by the page scroll. Empty words are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(WordRectHolder word) {
        if (TextUtils.isEmpty(word.getWord())) {
            return;
        }
        Rect rect = new Rect();
        rect.left = (int) word.getLeft();
        rect.top = (int) word.getTop();
        rect.right = (int) word.getLeft() + (int) word.getWidth();
        rect.bottom = (int) word.getTop() + (int) word.getHeight();

        // 1. 转化为物理单位
        rect.left = ScreenUtils2.dp2pxWithContext(getActivity(), rect.left);
        float top = ScreenUtils2.getStatusBarHeight(getActivity()) + ScreenUtils2.dp2pxWithContext(getActivity(), rect.top);
        rect.top = (int) (getResources().getDimension(R.dimen.title_bar_height) + top)
                - mWebView.getView().getScrollY();
        // The search bar pushes the web content down only while it is visible, so its height is
        // added just in that case.
        if (isSearchBarVisible) {
            rect.top = (int) (getResources().getDimension(R.dimen.url_parse_search_bar_height) + rect.top);
        }
        rect.right = ScreenUtils2.dp2pxWithContext(getActivity(), rect.right);
        // The bottom edge is top plus the word height in pixels. That keeps the box height right
        // after the offsets above were added to the top only.
        rect.bottom = rect.top + ScreenUtils2.dp2pxWithContext(getActivity(), word.getHeight());

        // 2. 单词在屏幕下半部分时area为0，以单词顶部为基准，否则为1，以单词底部为基准
        int area = rect.centerY() * 2 > ScreenUtils.getScreenHeight(LearnApp.getInstance()) ? 0 : 1;
        int originY = area == 0 ? rect.top : rect.bottom;

        // 3.转为状态栏坐标
        int offset = originY - ScreenUtils2.getStatusBarHeight(getActivity());
        int centerX = (rect.left + rect.right) / 2;

        // 4. 单词查询
        searchWord(word.getWord(), area, centerX, offset);
    }

    /**
     * Looks up the word through the shared WordSearchHelper and shows the result at the given
     * position. The loading dialog is shown and hidden through the listener. A failed lookup shows
     * a toast.
     */
    public void searchWord(CharSequence word, int area, int centerX, int originY) {
        // The URL is captured before the lookup starts. The dialog is then tied to the page where
        // the word was tapped, even if navigation changes currentUrl while the search runs.
        final String originUrl = currentUrl;
        String wordStr = word.toString();
        if (TextUtils.isEmpty(wordStr)) {
            return;
        }
        WordSearchHelper.getInstance().search(wordStr, new WordSearchHelper.SearchWordListener() {
            @Override
            public void onResult(Word result) {
                showWordDetail(result, area, centerX, originY, originUrl);
                hiddenLoadingDialog();
            }

            @Override
            public void onNoResult() {
                ToastHelper.showResourceIn(getActivity(), R.string.search_word_failed);
                hiddenLoadingDialog();
            }

            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                hiddenLoadingDialog();
            }
        });
    }

    private void showWordDetail(Word word, int area, int centerX, int originY, String itemInfo) {
        if (wordDetailDialog != null) {
            wordDetailDialog.dismiss();
        }
        // The dialog is anchored to the fragment's root view and passes the source URL through.
        // Its word callback opens the word's learning page through showWordInfo.
        wordDetailDialog = SearchResultDialog.showWordDialog(getBaseActivity(), PageType.PAGE_ARTICLE.code, rootView, word,
                false, word1 -> showWordInfo(word1), null, area, centerX, originY, itemInfo);
        wordDetailDialog.show();
    }

    /**
     * Switches the page's Chinese display, but only for a URL whose parse succeeded (status 2).
     * That request answers asynchronously through handleJsCallback. Every other case reports false
     * to the callback right away: an unknown URL, status 0 or 1, or status 3, which also shows the
     * parse-error toast.
     */
    private void toggleHighlightWords(boolean isSwitch, UrlHelperBottomView.TranslateResultCallback callback) {
        TrackingHelper.uploadEvent3("web_translate_click");
        Integer status = urlStatusMap.get(currentUrl);
        if (status == null) {
            if (callback != null) {
                callback.onTranslateResult(false);
            }
            return;
        }
        switch (status) {
            case 2:
                // The switch state is sent as the Gson JSON of a SwitchHolder. The page answers
                // with JSON holding a "params" boolean and an optional "toast".
                SwitchHolder switchHolder = new SwitchHolder();
                switchHolder.setParams(isSwitch);
                String data = new Gson().toJson(switchHolder);
                jsCaller.showTransChinese(mWebView, data,
                        s -> handleJsCallback(callback, s));
                return;
            case 3:
                ToastHelper.showSafely(getResources().getString(R.string.url_parse_error));
                break;
        }

        if (callback != null) {
            callback.onTranslateResult(false);
        }
    }

    /**
     * Reads the page's reply. "params" (false when absent) becomes the result sent to the bottom
     * bar, and a non-empty "toast" is shown. If the reply is not valid JSON, the exception is only
     * printed and the callback is never called.
     */
    private static void handleJsCallback(UrlHelperBottomView.TranslateResultCallback callBack, String data) {
        Log.e("jsbridge", "callback data from js" + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            boolean isOpen = jsonObject.optBoolean("params");
            String text = jsonObject.optString("toast");
            if (!StringUtils.isEmpty(text)) {
                ToastHelper.showSafely(text);
            }
            if (callBack != null) {
                callBack.onTranslateResult(isOpen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetLightWords() {
        TranslateOptionHolder.getInstance().saveAndPublish();
    }

    /**
     * Passes a highlight request's JSON to the page and refreshes the bottom bar's status for the
     * current URL. Any non-null reply from the page is sent to the error reporter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(HighlightWordEvent word) {
        mUrlHelperBottomView.setLightWordsStatus(urlStatusMap.get(currentUrl));
        jsCaller.showWordLight(mWebView, word.getJson(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (data != null) {
                    ErrorReporter.report("highlightWordDialog call back> ",data);
                }
            }
        });
    }

    /**
     * Records the parse result under the URL that was parsed: 2 on success, 3 on failure. This
     * happens even when the user has already moved to another page. The UI is only updated when
     * that URL is still the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(ResolveFinishEvent word) {
        LogUtil.error("BridgeWebUtil " + word);
        if (word.success) {
            urlStatusMap.put(word.originUrl, 2);
        } else {
            urlStatusMap.put(word.originUrl, 3);
        }
        if (TextUtils.equals(word.originUrl, currentUrl)) {
            if (word.success) {
                // After a successful parse the saved translate options are published again. If the
                // Chinese switch is already on, it is reapplied to the new page with no callback.
                resetLightWords();
                if (mUrlHelperBottomView != null && mUrlHelperBottomView.isChineseEnabled()) {
                    toggleHighlightWords(true, null);
                }
            } else {
                ToastHelper.showSafely(word.msg);
            }
            mUrlHelperBottomView.setLightWordsStatus(urlStatusMap.get(currentUrl));
        }

    }

    /**
     * Asks the page how many words are highlighted in the given range and posts the "lightWords"
     * number as a CountBean on the bus. A null reply is ignored; a reply without that field
     * throws, which is caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(RangeBean range) {
        jsCaller.getFrequencyLightWord(mWebView, GsonUtils.toJsonSafe(range), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (data != null) {
                    LogUtil.error("getFrequencyLightWord call back> " + data);
                    try {
                        JsonObject rootobj = GsonUtils.fromJson(data, JsonObject.class);
                        int lightWords = rootobj.get("lightWords").getAsInt();
                        CountBean countBean = new CountBean();
                        countBean.setCount(lightWords);
                        RxBus.getDefault().post(countBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The status map is cleared and set to null, which is why the web callbacks and urlRejectTask
     * check it for null. The shared word search helper is released as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (urlStatusMap != null) {
            urlStatusMap.clear();
            urlStatusMap = null;
        }
        WordSearchHelper.getInstance().release();
    }

    /**
     * Both showing and hiding the fragment clear the error flag, so the next page finish can hide
     * the error layout.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        hasError = false;
    }

    private void showWordInfo(Word word) {
        // Opens the word's learning page with an empty extra string, 3 and -1 as the launcher's
        // further arguments.
        ActivityLauncher.openWordLearningBelong(getContext(), word.getWord(), "", 3, -1);
    }

    private void showTranslateDialog() {
        TranslateWordDialog.newInstance(2, "")
                .show(getChildFragmentManager(), "TranslateWordDialog");
    }

    /**
     * Back never steps through web history. It always closes the host activity and reports the
     * press as handled.
     */
    @Override
    public boolean onFragmentBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
        return true;
    }

    private boolean isUrlInWhiteList(String currentUrl) {
        return UrlHelperAssistantKt.isUrlInWhiteList(currentUrl);
    }
}
