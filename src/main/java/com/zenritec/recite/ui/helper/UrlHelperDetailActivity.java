/*
 * Hosts an in-app web reader that switches between an edit mode, showing a URL field over a
 * history fragment, and a read mode, showing a title bar above the web view. The start URL comes
 * from the "web_url" intent extra; a non-empty one is loaded and switches straight to read mode,
 * otherwise the screen stays in edit mode with the keyboard. Parse progress is kept per URL in
 * urlStatusMap: 0 when a load starts, 2 or 3 when a ResolveFinishEvent reports success or failure,
 * and 1 makes the delayed runnable inject a script. Word taps reach the activity as RxBus events,
 * which turn page coordinates into a popup anchor and start a word search. The stored history
 * count is read on an IO thread and shown in the toolbar.
 */
package com.zenritec.recite.ui.helper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import com.tencent.smtt.sdk.ValueCallback;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.ui.soundread.BridgeWebUtil;
import com.torlalin.enviornment.utils.AssetUtils;
import com.torlalin.enviornment.utils.KeyboardUtils;
import app.event.HighlightWordEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.ToastHelper;
import recite.app.core.ui.helper.BottomActionListener;
import recite.app.core.ui.helper.EditModeMarginListener;
import recite.app.core.ui.helper.EditModeMarginUpdateListener;
import recite.app.core.ui.helper.ReadModeMarginListener;
import recite.app.core.ui.helper.ReadModeMarginUpdateListener;
import recite.app.core.ui.helper.ResolveFinishHandler;
import recite.app.core.ui.helper.StatusRetryListener;
import recite.app.core.ui.helper.TitleFadeInListener;
import recite.app.core.ui.helper.TitleFadeInUpdateListener;
import recite.app.core.ui.helper.TitleFadeOutListener;
import recite.app.core.ui.helper.TitleFadeOutUpdateListener;
import recite.app.core.ui.helper.UrlEditorActionListener;
import recite.app.core.ui.helper.UrlTextWatcher;
import recite.app.core.ui.helper.WebDragUpCallback;
import recite.app.core.ui.helper.WebViewInitCallback;
import recite.app.core.ui.helper.WordClickHandler;
import recite.app.core.ui.helper.WordQueryCallback;
import translate.option.TranslateOptionHolder;
import app.jsbridge.handler.WebViewJsHandler;
import app.jsbridge2.ReciteJsHandler;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.helper.HelperWebInfoDaoProxy;
import question.Word;
import app.event.RangeBean;
import app.event.CountBean;
import app.event.WordRectHolder;
import app.event.ResolveFinishEvent;
import com.zenritec.recite.ui.helper.widget.UrlHelperBottomView;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.common.CustomDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class UrlHelperDetailActivity extends BaseActivity {
    @BindView(R.id.progress_bar)
    public ProgressBar mWebProgress;
    @BindView(R.id.url_edit_text)
    public EditText mUlrEditText;
    @BindView(R.id.url_textview)
    public TextView mUlrTextView;
    @BindView(R.id.web_view)
    public ObservableBridgeWebView mWebView;
    @BindView(R.id.history_tv)
    public TextView mUrlHistoryTv;
    @BindView(R.id.bottom_view)
    public UrlHelperBottomView mUrlHelperBottomView;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.clear_icon)
    public ImageView mClearUrlIcon;
    @BindView(R.id.history_layout)
    public FrameLayout mHistoryLayout;
    @BindView(R.id.top_search_layout)
    public View mTopSearchLayout;
    @BindView(R.id.search_layout)
    public View mSearchLayout;
    @BindView(R.id.search_icon)
    public ImageView mSearchIcon;
    @BindView(R.id.top_textview)
    public TextView mTopTextView;
    @BindView(R.id.title_bar)
    public View mTitleBar;
    @BindView(R.id.title)
    public TextView mTitleTv;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;

    /**
     * Dismissed when a parse result arrives and dropped in onDestroy.
     */
    public CustomDialog customDialog;

    /**
     * True while the URL field and history list are shown; onResume reopens the keyboard only in
     * this state.
     */
    public boolean isEditing = true;
    /**
     * Set by switchToReadMode and cleared only by initView and onNewIntent, so the cancel button
     * knows whether a page has already been opened in read mode.
     */
    public boolean isReadMode = false;
    public boolean isReloading = false;
    /**
     * When true, word popups are moved down by the x135 dimension to allow for the title bar;
     * switchToReadMode turns it on.
     */
    public boolean needTopOffset = true;
    public boolean fromBrowser; //是否来自浏览器

    public RotateAnimation rotateAnimation;

    public FragmentManager fragmentManager;
    public UrlHelperSearchHistoryFragment historyFragment;


    public ReciteJsHandler bridgeHelper;
    public WebViewJsHandler webCallHelper;

    /**
     * Key into urlStatusMap and the URL that reload, the history record source and word searches
     * all use.
     */
    public String currentUrl;

    public Dialog loadingDialog;

    /**
     * The four animators are built in initView with 300 ms durations; the margin pair runs between
     * 0 and 45 dp, the same offsets the two modes set directly.
     */
    public ValueAnimator readModeMarginAnimator;
    public ValueAnimator editModeMarginAnimator;
    public ValueAnimator titleFadeOutAnimator;
    public ValueAnimator titleFadeInAnimator;

    //网址对应的解析状态
    public Map<String, Integer> urlStatusMap = new HashMap<>();

    //当前网址状态为 1 时注入拦截脚本
    public Runnable rejectScriptRunnable = new Runnable() {
        @Override
        public void run() {
            // The null map check covers a run still pending after onDestroy has cleared the map;
            // the value check covers a URL that was never recorded.
            if (urlStatusMap != null && urlStatusMap.get(currentUrl) != null) {
                if (urlStatusMap.get(currentUrl).intValue() == 1) {
                    // The script is read from assets on every run, and its result is only logged.
                    mWebView.evaluateJavascript(AssetUtils.readAssetText(UrlHelperDetailActivity.this, "read/url_reject20201210.js"),
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    LogUtil.debug(value);
                                }
                            });
                }
            }
        }
    };

    /**
     * Removing before posting collapses repeated calls into one run 800 ms after the last call, so
     * several quick triggers inject the script at most once.
     */
    public static void scheduleRejectScript(UrlHelperDetailActivity activity) {
        activity.mHandler.removeCallbacks(activity.rejectScriptRunnable);
        activity.mHandler.postDelayed(activity.rejectScriptRunnable, 800L);
    }

    /**
     * Static entry point that lets HistoryCountRefresher trigger a history refresh without
     * reaching into the activity.
     */
    public static void refreshHistoryCount(UrlHelperDetailActivity activity) {
        activity.updateHistoryCount();
    }


    @Override
    public int getContentViewResId() {
        return R.layout.url_helper_detail_layout;
    }

    @Override
    public void initData() {
        // Shows the stored history count as soon as the screen opens.
        updateHistoryCount();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Reset so a reused activity instance starts in edit mode.
        isEditing = true;
        isReadMode = false;
        isReloading = false;
        if (getIntent() != null) {
            // The extra may be missing; the null URL is still stored with status 0, which HashMap
            // allows as a key.
            String url = getIntent().getStringExtra("web_url");
            urlStatusMap.put(url, 0);
            currentUrl = url;
            fromBrowser = getIntent().getBooleanExtra("from_browser", false);
        }

        // Starts in the edit layout: title bar and URL label hidden, editable field active, with
        // the Send key handled by UrlEditorActionListener.
        mTitleTv.setText(R.string.helper_title);
        mTitleBar.setVisibility(View.GONE);
        mUlrTextView.setVisibility(View.GONE);
        mUlrEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mUlrEditText.setOnEditorActionListener(new UrlEditorActionListener(this));
        mUlrEditText.addTextChangedListener(new UrlTextWatcher(this));


        // The history fragment is added once here and later only shown or hidden, so its state
        // survives mode switches; "single_activity" false tells it it is embedded.
        historyFragment = new UrlHelperSearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("single_activity", false);
        historyFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.history_layout, historyFragment);
        fragmentTransaction.commit();


        // Reflects the web view before any page has been loaded.
        mUrlHelperBottomView.updateNavButtons(mWebView.canGoBack(), mWebView.canGoForward());
        mUrlHelperBottomView.setLightWordsStatus(1);
        mUrlHelperBottomView.setBottomViewActionListener(new BottomActionListener(this));

        // The web view is set up before the start URL is loaded below.
        BridgeWebUtil.createCachedWebView(this, mWebView, new WebViewInitCallback(this));
        mWebView.setDragUp(new WebDragUpCallback(this));
        // Without a URL the screen stays in edit mode and onResume opens the keyboard.
        if (!TextUtils.isEmpty(currentUrl)) {
            mWebView.loadUrl(currentUrl);
            mUlrEditText.setText(currentUrl);
            mUlrEditText.setSelection(currentUrl.length());
            switchToReadMode();
        }
        bridgeHelper = new ReciteJsHandler(mWebView);
        webCallHelper = new WebViewJsHandler();
        // The page calls back into these two named handlers, one for a tapped word and one when
        // parsing finishes.
        mWebView.registerHandler("handleWordClick", new WordClickHandler(this)); // 点击单词后回调
        mWebView.registerHandler("resolveFinish", new ResolveFinishHandler(this)); // 完成网页解析后回调

        mStatusLayout.setOnRetryListener(new StatusRetryListener(this));
        mStatusLayout.setBackViewVisibility(View.GONE);

        // Edit mode shrinks the search bar's top margin from 45 dp to 0 and read mode grows it
        // back; the listeners apply the animated value.
        editModeMarginAnimator = ObjectAnimator.ofInt(ScreenUtils2.dp2px(45), ScreenUtils2.dp2px(0));
        editModeMarginAnimator.setDuration(300);
        editModeMarginAnimator.addUpdateListener(new EditModeMarginUpdateListener(this));
        editModeMarginAnimator.addListener(new EditModeMarginListener(this));

        readModeMarginAnimator = ObjectAnimator.ofInt(ScreenUtils2.dp2px(0), ScreenUtils2.dp2px(45));
        readModeMarginAnimator.setDuration(300);
        readModeMarginAnimator.addUpdateListener(new ReadModeMarginUpdateListener(this));
        readModeMarginAnimator.addListener(new ReadModeMarginListener(this));

        // The title fades in from alpha 0 to 1 and out from 1 to 0, each over 300 ms.
        titleFadeInAnimator = ObjectAnimator.ofFloat(0.0f, 1.0f);
        titleFadeInAnimator.setDuration(300);
        titleFadeInAnimator.addUpdateListener(new TitleFadeInUpdateListener(this));
        titleFadeInAnimator.addListener(new TitleFadeInListener(this));


        titleFadeOutAnimator = ObjectAnimator.ofFloat(1.0f, 0.0f);
        titleFadeOutAnimator.setDuration(300);
        titleFadeOutAnimator.addUpdateListener(new TitleFadeOutUpdateListener(this));
        titleFadeOutAnimator.addListener(new TitleFadeOutListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opened from a browser, the keyboard is never raised on resume, even in edit mode.
        if (!fromBrowser) {
            if (isEditing) {
                //编辑状态
                KeyboardUtils.showKeyboard(mUlrEditText);
            }
        }


    }

    /**
     * 更新历史数量
     */
    public final void updateHistoryCount() {
        // The count is read on an IO thread, delivered on the main thread and disposed with the
        // activity's lifecycle, so the callback does not touch views after destruction.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(HelperWebInfoDaoProxy.getCount());
                emitter.onComplete();
            }
        })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(UrlHelperDetailActivity.this))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer count) throws Exception {
                        // Counts above 100 show a fixed placeholder: 100 is shown as "100", 101 as
                        // the placeholder.
                        if (count > 100) {
                            mUrlHistoryTv.setText("\u00b7\u00b7\u00b7");
                        } else {
                            mUrlHistoryTv.setText(String.valueOf(count));
                        }
                    }
                });
    }

    /**
     * Each branch sets the event name tracked at the end; the default case and the switch back to
     * read mode return early, so neither tracks anything.
     */
    @OnClick({R.id.cancel_tv, R.id.url_textview, R.id.clear_icon, R.id.icon_tv, R.id.history_icon, R.id.search_icon_layout, R.id.top_search_layout})
    public void onClickView(View v) {
        String eventTarget = null;
        switch (v.getId()) {
            case R.id.icon_tv:
                onBackPressed();
                eventTarget = "read_machine_link_read_cross_click";
                break;
            case R.id.history_icon: //进入历史浏览页面
                startActivity(new Intent(UrlHelperDetailActivity.this, UrlHelperListActivity.class));
                eventTarget = "read_machine_link_read_record_click";

                break;
            case R.id.cancel_tv:
                // Cancelling an edit returns to the page already read; if no page has been read
                // yet, it leaves the screen.
                if (isReadMode) {
                    switchToReadMode();
                } else {
                    onBackPressed();
                }
                eventTarget = "read_machine_link_edit_cancle_click";

                break;
            case R.id.url_textview:
            case R.id.top_search_layout: //编辑状态
                // Tapping the URL bar while editing returns to read mode without tracking.
                if (isEditing) {
                    switchToReadMode();
                    return;
                } else { //搜索页面
                    // Entering edit mode puts back the URL field, the history list and the
                    // search-engine icon, and hides the web view.
                    isEditing = true;
                    mTitleBar.setVisibility(View.GONE);
                    mCancelTv.setVisibility(View.VISIBLE);
                    mUlrEditText.setVisibility(View.VISIBLE);
                    mUlrTextView.setVisibility(View.GONE);
                    mClearUrlIcon.setImageResource(R.drawable.good_clear_icon);
                    // The clear icon only appears when there is a URL to clear.
                    if (TextUtils.isEmpty(currentUrl)) {
                        mClearUrlIcon.setVisibility(View.GONE);
                    } else {
                        mClearUrlIcon.setVisibility(View.VISIBLE);
                    }
                    mUlrEditText.setText(currentUrl);
                    mUlrEditText.setSelection(mUlrEditText.getText().length());
                    mSearchIcon.setVisibility(View.VISIBLE);
                    mSearchIcon.setImageResource(R.drawable.readlearn_link_google);

                    // The margin is set to 0 directly here rather than through
                    // editModeMarginAnimator.
                    ViewGroup.MarginLayoutParams args = (ViewGroup.MarginLayoutParams) mSearchLayout.getLayoutParams();
                    args.topMargin = ScreenUtils2.dp2px(0);
                    mSearchLayout.setLayoutParams(args);
                    mSearchLayout.setVisibility(View.VISIBLE);
                    fragmentManager.beginTransaction().show(historyFragment).commit();
                    // INVISIBLE keeps the web view's layout and loaded page, so returning to read
                    // mode shows it again without a reload.
                    mWebView.setVisibility(View.INVISIBLE);
                    KeyboardUtils.showKeyboard(mUlrEditText);
                    TrackingHelper.trackEvent("read_machine_link_edit_show");
                }
                eventTarget = "read_machine_link_read_w_click";

                break;

            case R.id.search_icon_layout:
            case R.id.clear_icon:
                // One icon does two jobs: in edit mode it clears the field, in read mode it
                // reloads, matching the clear and refresh drawables each mode sets.
                if (isEditing) {
                    mUlrEditText.setText("");
                    eventTarget = "read_machine_link_edit_cross_click";
                } else {
                    // Cleared so the reload is not treated as a reload already in progress.
                    isReloading = false;

                    /**
                     * 直接刷新
                     */
                    mWebView.loadUrl(currentUrl);
                    eventTarget = "read_machine_link_read_w_reload_click";
                }
                break;
            default:
                return;
        }
        TrackingHelper.trackEvent(eventTarget);
    }

    /**
     * Only changes the layout and flags; callers load the URL first, since nothing here triggers a
     * load.
     */
    public final void switchToReadMode() {
        isEditing = false;
        isReadMode = true;
        mTitleBar.setVisibility(View.VISIBLE);
        mCancelTv.setVisibility(View.GONE);
        mUlrEditText.setVisibility(View.GONE);
        mUlrTextView.setVisibility(View.VISIBLE);
        mSearchIcon.setVisibility(View.INVISIBLE);
        // The label shows currentUrl as it is now, so callers must set it before switching.
        mUlrTextView.setText(currentUrl);
        mClearUrlIcon.setVisibility(View.VISIBLE);
        mClearUrlIcon.setImageResource(R.drawable.good_refresh_icon);
        ViewGroup.MarginLayoutParams args = (ViewGroup.MarginLayoutParams) mSearchLayout.getLayoutParams();
        // Leaves 45 dp above the search bar for the title bar, the end value of
        // readModeMarginAnimator.
        args.topMargin = ScreenUtils2.dp2px(45);
        mSearchLayout.setLayoutParams(args);
        // The top search layout is hidden but keeps its space, so the 45 dp offset above still
        // lines up.
        mTopSearchLayout.setVisibility(View.INVISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setAlpha(1.0f);
        needTopOffset = true;

        fragmentManager.beginTransaction().hide(historyFragment).commit();
        mWebView.setVisibility(View.VISIBLE);

        // Hides the keyboard through the visible label, since the edit field is now gone.
        KeyboardUtils.hideKeyboard(mUlrTextView);
    }

    /**
     * Clears per-screen state; the pending reject-script runnable checks for the null map this
     * leaves.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
        if (customDialog != null) {
            customDialog = null;
        }
        if (urlStatusMap != null) {
            urlStatusMap.clear();
            urlStatusMap = null;
        }
        // The disposable is static, so it outlives this activity unless it is disposed and cleared
        // here; the next search starts without it.
        if (WordSearchHelper.compositeDisposable != null) {
            WordSearchHelper.compositeDisposable.dispose();
            WordSearchHelper.compositeDisposable = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The activity is reused for a new URL, so the flags and status are reset before loading.
        String url = intent.getStringExtra("web_url");
        /**
         * 每次跳转清空解析的结果
         */
        urlStatusMap.put(url, 0);
        currentUrl = url;

        isEditing = true;
        isReadMode = false;
        isReloading = false;

        // With an empty URL the flags are reset but the views stay as they were.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(currentUrl);
            mUlrEditText.setText(currentUrl);
            mUlrEditText.setSelection(currentUrl.length());
            switchToReadMode();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(HighlightWordEvent event) {
        // Refreshes the bottom view with the current page's parse status, then asks the page to
        // highlight the word using the event's JSON.
        mUrlHelperBottomView.setLightWordsStatus(urlStatusMap.get(currentUrl));

        mWebView.callHandler("showWordLight",
                event.getJson(),
                new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        if (data != null) {
                            LogUtil.debug("highlightWordDialog call back> " + data);
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(RangeBean event) {
        // The page replies with JSON whose "lightWords" integer is forwarded as a
        // CountBean. A reply that cannot be parsed posts no event.
        mWebView.callHandler("getFrequencyLightWord", GsonUtils.toJsonSafe(event),
                new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        if (data != null) {
                            LogUtil.debug("getFrequencyLightWord call back> " + data);
                            try {
                                JsonObject jsonObject = GsonUtils.fromJson(data, JsonObject.class);
                                int lightWord = jsonObject.get("lightWords").getAsInt();
                                CountBean countEvent = new CountBean();
                                countEvent.setCount(lightWord);
                                // Posts straight to the bus subject, so subscribers receive the
                                // CountBean on whatever thread the bridge callback runs on.
                                RxBus.getDefault().subject.onNext(countEvent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * Turns a tapped word's page rectangle into a screen anchor for its popup, then looks the word
     * up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(WordRectHolder data) {
        float width = data.getWidth();
        float height = data.getHeight();
        String word = data.getWord();

        // A tap with no word text starts no search and shows no popup.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        Rect rect = new Rect();
        rect.left = (int) data.getLeft();
        rect.top = (int) data.getTop();
        // Right and bottom are still in page units here, e.g. left 10 and width 20 give right 30
        // before conversion.
        rect.right = (int) data.getLeft() + (int) width;
        rect.bottom = (int) data.getTop() + (int) height;

        // Left and top are converted from dp to pixels first, then offset to screen coordinates.
        rect.left = ScreenUtils2.dp2pxWithContext(this, rect.left);
        rect.top = ScreenUtils2.dp2pxWithContext(this, rect.top);

        // Adds the status bar and the x110 dimension above the web view, then subtracts the web
        // view's scroll so a word scrolled off-screen gets a smaller or negative top.
        rect.top += ScreenUtils2.getStatusBarHeight(this);
        rect.top += getResources().getDimension(R.dimen.x110);
        rect.top = rect.top - mWebView.getScrollY();

        if (needTopOffset) {
            // In read mode the title bar takes another x135 above the page.
            rect.top += getResources().getDimension(R.dimen.x135);
        }
        rect.right = ScreenUtils2.dp2pxWithContext(this, rect.right);
        // Bottom comes from the converted top plus the converted height, so it moves with all the
        // offsets added to top.
        rect.bottom = rect.top + ScreenUtils2.dp2pxWithContext(this, data.getHeight());

        //判定单词弹窗出现的位置
        boolean isHeightEnough = (rect.centerY() << 1) > ScreenUtils.getScreenHeight(LearnApp.instance);
        //根据高度不能能弹窗的实际高度使用上下不同的 点击坐标基线
        int popupY = isHeightEnough ? rect.top : rect.bottom;
        if (isHeightEnough) {
            popupY -= ScreenUtils2.getStatusBarHeight(this);
        } else {
            popupY -= ScreenUtils2.getStatusBarHeight(this);
        }
        // Horizontally the popup is centred on the word.
        int popupX = (rect.left + rect.right) / 2;

        String url = currentUrl;

        String dataString = word.toString();
        if (!TextUtils.isEmpty(dataString)) {
            // The first argument to WordQueryCallback is 0 when anchored at the top and 1 when
            // anchored at the bottom; the URL is captured so the result refers to the page that
            // was tapped.
            WordSearchHelper.getInstance().search(dataString,
                    new WordQueryCallback(this, isHeightEnough ? 0 : 1, popupX, popupY, url));
        }

    }

    /**
     * Records every parse result by its own URL, but changes the UI only when that URL is still
     * the current page, so a late result for an earlier page just updates the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(ResolveFinishEvent event) {
        LogUtil.info("BridgeWebUtil " + event.originUrl);
        //停止loading

        if (customDialog != null) {
            // The loading dialog is closed whether or not the result belongs to the current page.
            customDialog.dismissSelf();
        }

        if (event.success) {
            urlStatusMap.put(event.originUrl, 2);
        } else {
            urlStatusMap.put(event.originUrl, 3);
        }

        if (TextUtils.equals(event.originUrl, currentUrl)) {
            if (event.success) {
                // On success for the current page the translation options are saved and published;
                // on failure the event's message is shown as a toast.
                TranslateOptionHolder.getInstance().saveAndPublish();

            } else {
                ToastHelper.showSafely(event.msg);
            }
            // The bottom view gets 2 or 3, matching the status just stored.
            mUrlHelperBottomView.setLightWordsStatus(urlStatusMap.get(currentUrl));
        }
    }

    /**
     * Opens the search screen with the word's text under the "word.search.content" key.
     */
    public void openWordSearch(Word word) {
        Intent intent = new Intent(this, SearchWordActivity.class);
        intent.putExtra("word.search.content", word.getWord());
        startActivity(intent);
    }
}
