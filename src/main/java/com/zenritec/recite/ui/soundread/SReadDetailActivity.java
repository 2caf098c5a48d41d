/*
 * Displays one reading article inside a JavaScript-bridge WebView, together with its difficulty
 * levels, audio player, Chinese translation toggle, word lookup popups, paragraph notes and a
 * finish-reading flow. initView builds the handler, WebView and bridge. initData then reads the
 * intent and fetches the article; onArticleLoaded and applyArticle choose a level, configure the
 * bottom tool and load the article HTML. Once the page finishes, the finish state and translation
 * setting are pushed into it. From then on, RxBus subscribers and registered bridge handlers react
 * to page and app events. Most methods share the mutable state article, levelArticles,
 * currentLevel and currentLevelArticle, so they assume applyArticle has already filled it.
 */
package com.zenritec.recite.ui.soundread;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.article.Article;
import app.article.Lesson;
import app.article.Mp3Info;
import app.article.RemarkSummary;
import app.reading.TtsVoiceHelper;
import com.torlalin.enviornment.rxbus.RxBus;
import app.lifecycle.AutoDisposeUtils;
import app.env.AppEnvironment;
import app.env.ErrorReporter;
import app.event.ArticleInfoHolder;
import app.event.ArticleLevelHolder;
import app.event.BottomBarEvent;
import app.event.CountBean;
import app.event.HighlightWordEvent;
import app.event.JsCallbackHolder;
import app.event.NoteEvent;
import app.event.RangeBean;
import app.event.SettingChangeEvent;
import app.event.WordRectHolder;
import app.recite.model.NoteRequestForms;
import translate.option.TranslateOptionHolder;
import app.jsbridge.BridgeHandler2;
import app.jsbridge.handler.WebViewJsHandler;
import app.jsbridge2.ReciteJsHandler;
import app.learn.model2.BooleanHolder;
import app.learn.model2.IntHolder;
import app.learn.model2.SwitchHolder;
import com.zenritec.recite.ui.soundread.bridgebean.AllWord;
import app.bridge.WebBridge;
import app.navigation.ActivityLauncher;
import app.storage.DisposingObserver;
import app.recite.event.PageType;
import io.reactivex.disposables.Disposable;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.uber.autodispose.AutoDispose;
import share.ShareHelper;
import app.weakhandler.WeakHandler;
import app.webview.FileChooserClient;
import question.Word;
import wordselect.WordStudyLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.dialog.CommonShareDialog;
import com.zenritec.recite.ui.helper.WordSearchHelper;
import com.zenritec.recite.ui.listen.CommonPlayerActivity;
import com.zenritec.recite.ui.soundread.widget.BottomSReadBottomTool;
import com.zenritec.recite.ui.translate.TranslateWordDialog;
import com.zenritec.recite.utils.SearchResultDialog;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.webview.bridge.NestScrollBridgeWebView;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.FinishReadingDialog;
import com.zenritec.recite.widget.dialog.SReadNotesDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public final class SReadDetailActivity extends CommonPlayerActivity {
    public static final String BRIDGE_NAME = "bridge";
    /**
     * Message codes handled by the mHandler callback set up in initView: code 0 clears word
     * highlights, code 1 hides the bottom bar.
     */
    public static final int MSG_CLEAR_HIGHLIGHTS = 0;
    public static final int MSG_HIDE_BOTTOM_BAR = 1;
    /**
     * finishReading compares the elapsed time with this using a strict greater-than, so exactly
     * 30000 ms still counts as too fast.
     */
    public static final long MIN_READ_DURATION_MS = 30 * 1000;  // 30秒

    /**
     * Created in initView before setupWebView runs, because the WebView touch and page callbacks
     * post delayed messages to it; releaseResources clears all of its pending messages.
     */
    public WeakHandler<SReadDetailActivity> mHandler;
    @BindView(R.id.top_left_image)
    public ImageView topLeftImage;
    @BindView(R.id.img_chinese)
    public ImageView imgChinese;
    @BindView(R.id.img_highlight)
    public ImageView imgHighlight;
    @BindView(R.id.img_share)
    public ImageView imgShare;

    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;

    @BindView(R.id.root_view)
    public ConstraintLayout rootView;

    @BindView(R.id.view_bottom_tool)
    public BottomSReadBottomTool viewBottomTool;
    @BindView(R.id.progress)
    public ProgressBar webProgress;

    /**
     * Replaced by the article's HTML address in onArticleLoaded; refreshArticleInfo only updates
     * the screen while this is non-empty.
     */
    public String htmlUrl = "file:///android_asset/testjsbridge/index.html";//默认内置资源
    public String pendingText = "";
    public String currentSearch = "";
    /**
     * Set once in initView, not when the article arrives, so finishReading measures from screen
     * creation.
     */
    public long readStartTime = 0;
    /**
     * Icon pair that refreshChineseButton chooses between, depending on isChineseTranslate.
     */
    public int translateOpenIcon = R.drawable.icon_translate_open;
    public int translateIcon = R.drawable.icon_translate;
    public Article article;
    /**
     * Holds the level of the article's default lesson, set in applyArticle even when a
     * user-preferred level then replaces currentLevel.
     */
    public int defaultLevel = 0;
    public String subjectId;
    public int sourceFrom;
    public String articleTitle = "";

    public final float normalScale = 1.0f;
    public final float reducedScale = 0.9f;
    /**
     * Built in setupScaleAnimation and cancelled and cleared in onDestroy.
     */
    public ScaleAnimation scaleAnimation;
    /**
     * Seeded from UserSettings in initView, then flipped or overwritten by the toggle button and
     * by SettingChangeEvent; toggleChineseTranslation writes it back to the settings.
     */
    public boolean isChineseTranslate;

    /**
     * Kept current by the AppBarLayout offset listener; onClickWord adds the title bar height to a
     * word's screen top only while this is true.
     */
    public boolean isAppBarAtTop = true;

    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;

    /**
     * At most one word popup is kept; showWordPopup dismisses the old one before replacing it.
     */
    public Dialog wordDialog;
    /* JS 相关方法提供者 */
    public ReciteJsHandler bridgeHandler;
    /**
     * Sends calls from native code into the page script, for example translation, level switching,
     * highlights and finish state.
     */
    public WebViewJsHandler webCaller;
    public BridgeHandler2 bridgeSender;
    public WebBridge bridgeRegistrar;
    public FileChooserClient bridgeClient;
    /**
     * Set in pauseBottomToolIfOpen on each touch-up; while true, onClickWord ignores word taps so
     * a tap that closes the busy bottom tool does not also open a popup.
     */
    public boolean isBottomToolOpen = false;
    /**
     * Filled by fetchWordList from the page's reply before the word study screen is launched.
     */
    public ArrayList<String> allWords;
    /**
     * Passed to every SReadNotesDialog, so the same map object is shared across note panels.
     */
    public Map<Pair<Long, Integer>, Integer> remarkCounts = new HashMap<>();
    public String articleId;
    @BindView(R.id.webView)
    public NestScrollBridgeWebView mBridgeWebView;
    /**
     * Level number used to look up currentLevelArticle; changeChapterLevel updates it before the
     * lookup.
     */
    public int currentLevel = 0;
    /**
     * Lesson currently shown. It supplies remarks, Chinese availability, word count, share data
     * and level name, and most methods return or hide UI when it is null.
     */
    public Lesson currentLevelArticle;
    /**
     * Lessons of every level, sorted in ascending level order by applyArticle and
     * refreshArticleInfo.
     */
    public List<Lesson> levelArticles = new ArrayList<>();
    /**
     * Set once releaseResources has run, so later calls return immediately.
     */
    public boolean isExited = false;
    /**
     * level_id returned by pickPreferredLevel, or -1 when the user has no default level or it
     * matches no lesson.
     */
    public long preferredLevelId;

    // 辅助方法：检查 RemarkSummary 的 order 是否匹配
    public static Boolean matchesRemarkOrder(Integer finalOrder, RemarkSummary remark) throws Exception {
        return remark.order == finalOrder;
    }

    /**
     * Invoked through the note-click listener registered in initBridge with a paragraph order from
     * the page; it expects currentLevelArticle to be set. If the lesson has no summary for that
     * order it does nothing. With zero notes it opens the edit-note page; otherwise it opens the
     * note panel and adds note_count to the tracking event. For example, order 3 with 2 notes
     * shows the panel and reports para_id 3 and note_count 2.
     */
    private void handleNoteClick(Integer order) {
        RemarkSummary remarks = null;
        if (currentLevelArticle.getRemarks() != null) {
            remarks = CollectionUtils.findFirst(currentLevelArticle.getRemarks(),
                    remark -> matchesRemarkOrder(order, remark));
        }
        if (remarks == null) return; // 数据不存在则直接返回

        HashMap<String, Object> params = new HashMap<>();
        if (remarks.getRemark_count() == 0) {
            // 打开编辑笔记页面
            ActivityLauncher.openEditNote(this, 1, currentLevelArticle.getLevel_id(),
                    currentLevelArticle.getMain_id(),
                    currentLevelArticle.getLevel_id(),
                    order,
                    "");
        } else {
            // 显示笔记面板
            showNotePanel(order, remarks.getRemark_count());
            params.put("note_count", remarks.getRemark_count());
        }
        // 埋点上报
        params.put("para_id", order);
        TrackingHelper.uploadEventWithParams("articleDetail_noteButton_click", params);
    }

    /**
     * Refetches the article after the panel closes so that note counts changed inside the panel
     * reach levelArticles and the bottom tool.
     */
    private void onNotePanelDismissed(int order, DialogInterface dialogInterface) {
        refreshArticleInfo();
        // 记录关闭笔记面板的埋点
        TrackingHelper.trackEvent("articleDetail_notePanel_close", "para_id", order);
    }

    /**
     * Used as the completion callback for translation calls into the page; it only logs the page's
     * reply.
     */
    public static void logJsCallback(String callback) {
        com.zenritec.recite.ui.learn.evaluate.EventLogger.trackWithParam("callback data from js", callback, "jsbridge");
    }

    /**
     * Opens the bottom-sheet note list for one paragraph and hooks its dismissal to
     * onNotePanelDismissed, which refreshes the article.
     */
    public final void showNotePanel(int order, int remarkCount) {
        TrackingHelper.trackEvent("articleDetail_notePanel_show", "para_id", order,
                "note_count", remarkCount);
        SReadNotesDialog notesDialog = new SReadNotesDialog(this, R.style.BottomSheetDialog);
        notesDialog.setupView(currentLevelArticle, order, remarkCounts);
        notesDialog.setOnDismissListener(dialogInterface -> onNotePanelDismissed(order, dialogInterface));
        notesDialog.show();
    }

    /**
     * area and x, y come from onClickWord: area 0 places the popup above the word, area 1 below,
     * and the coordinates are in pixels relative to the root layout. Choosing a word in the popup
     * opens its learning page through openWordDetail.
     */
    public final void showWordPopup(Word word, int area, int x, int y, String articleTitle) {
        if (wordDialog != null) {
            wordDialog.dismiss();
        }
        wordDialog = SearchResultDialog.showWordDialog(this, PageType.PAGE_ARTICLE.code,
                rootView, word, false,
                word1 -> openWordDetail(word1),
                null, area, x, y, articleTitle);
        wordDialog.show();
    }

    public void reportShareClick() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("articleid", articleId);
        TrackingHelper.uploadEventWithParams("articleDetail_share_click", map);
    }

    /**
     * Connects the bound player to the bottom tool. The title is set here only if the article has
     * already loaded; applyArticle sets it in the opposite order, so either order of binding and
     * loading ends with a title.
     */
    @Override
    public void onServiceBound() {
        viewBottomTool.setPlayer(playerService.getPlayer());
        if (article != null)
            playerService.setTitleOnly(article.getTitle());
    }

    /**
     * With reverseState true the stored state flips first, as when the button is pressed; with
     * false the current state is just re-sent. This is needed after a page load or level change
     * because new page content starts without it. The state is serialized with Gson, pushed to the
     * page, then the button is refreshed and the setting persisted.
     */
    public final void toggleChineseTranslation(boolean reverseState) {
        SwitchHolder switchHolder = new SwitchHolder();
        if (reverseState) isChineseTranslate = !isChineseTranslate;
        switchHolder.setParams(isChineseTranslate);
        String jsonString = new Gson().toJson(switchHolder);
        webCaller.showTransChinese(mBridgeWebView, jsonString, SReadDetailActivity::logJsCallback);
        refreshTranslateState();
        UserSettings.getInstance().setReadShowCn(isChineseTranslate);
    }

    public final void refreshTranslateState() {
        refreshChineseButton();
    }

    /**
     * The button appears only when the current lesson reports Chinese content (exist_cn > 0); its
     * icon follows isChineseTranslate. Each refresh that shows it also uploads an exposure event.
     */
    public final void refreshChineseButton() {
        if (this.currentLevelArticle != null && this.currentLevelArticle.getExist_cn() > 0) {
            this.imgChinese.setVisibility(View.VISIBLE);
            if (isChineseTranslate)
                this.imgChinese.setImageResource(translateOpenIcon);
            else
                this.imgChinese.setImageResource(translateIcon);
            TrackingHelper.uploadEvent3("reading_essay_detail_chinses_show");
        } else {
            this.imgChinese.setVisibility(View.GONE);
        }
    }

    /**
     * Null-checked because it can be reached from handler messages and scroll callbacks.
     */
    public final void setBottomToolVisible(boolean isVisible) {
        if (viewBottomTool != null)
            viewBottomTool.showFloatBarAlpha(isVisible);
    }


    /**
     * currentLevel must be assigned before findCurrentLevelArticle, which matches on it. If no
     * lesson has that level the method returns after changing currentLevel but before touching the
     * page. Otherwise the lesson's remarks go to the bridge handler and the page is asked to show
     * the level; the callback re-sends the translation state for the new content.
     */
    public final void changeChapterLevel(int level) {
        currentLevel = level;
        currentLevelArticle = findCurrentLevelArticle();
        if (currentLevelArticle == null) return;
        if (currentLevelArticle.getRemarks() != null) {
            bridgeHandler.setRemarks(currentLevelArticle.getRemarks());
        }
        IntHolder holder = new IntHolder();
        holder.setParams(level);
        String jsonString = new Gson().toJson(holder);
        webCaller.showLevelArticle(mBridgeWebView, jsonString, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                toggleChineseTranslation(false);
                LogUtil.error("changeChapterLevel callback " + data);
            }
        });
    }

    /**
     * The finish-read request and the dialog start together; the dialog does not wait for the
     * server. On a successful response the article is marked finished and broadcast on RxBus so
     * other screens can update, and the subscription is disposed at ON_DESTROY. Closing the dialog
     * finishes this activity.
     */
    public final void showFinishReadingDialog(long readTimeMs) {
        if (article == null) return;
        //标记已阅读
        ApiHolder.getReadApi().finishRead(
                        NoteRequestForms.formFinishRead(article.getMain_id()))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DisposingObserver<ApiResponse<BaseModel>>() {

                    @Override
                    public void onNext(ApiResponse<BaseModel> finishReadApiResponse) {
                        if (!finishReadApiResponse.isStatusOK()) return;
                        article.setRead_finished(1);
                        ArticleInfoHolder holder = new ArticleInfoHolder();
                        holder.setArticleInfo(article);
                        RxBus.getDefault().post(holder);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
        FinishReadingDialog finishDialog = new FinishReadingDialog();
        finishDialog.readSpeed = computeWordsPerMinute(readTimeMs);
        finishDialog.readTime = formatReadingTime(readTimeMs);
        finishDialog.readLevel = getCurrentLevelName();
        finishDialog.closeListener = new FinishReadingDialog.CloseListener() {
            @Override
            public void onClose() {
                finish();
            }
        };
        finishDialog.show(getSupportFragmentManager());
    }

    // 格式化阅读时间
    public final String formatReadingTime(long durationMs) {
        // Truncates to whole seconds and splits them into hours, minutes and seconds. For example,
        // 3725000 ms gives 3725 s, which becomes 01时02分05秒, while 95000 ms gives 01分35秒. The
        // minutes are taken modulo 60 so they do not repeat the hours.
        int totalSeconds = (int) (durationMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        String timeDisplay = "";
        if (hours > 0) {
            timeDisplay = String.format("%02d时%02d分%02d秒", hours, minutes, seconds);
        } else {
            timeDisplay = String.format("%02d分%02d秒", minutes, seconds);
        }
        return timeDisplay;
    }


    /**
     * Linear search by level_id returning the first match, or null when the list is null, empty or
     * has no match.
     */
    public final Lesson findLevelById(long levelId) {
        if (this.levelArticles == null || this.levelArticles.size() == 0) return null;
        for (Lesson levelModel : this.levelArticles) {
            if (levelId == levelModel.getLevel_id())
                return levelModel;
        }
        return null;
    }

    /**
     * Does nothing without an article id. The loading dialog shows on subscribe and hides in
     * doFinally, so it closes on both success and error. A response goes to onArticleLoaded, which
     * treats null data as an error. A network error shows a retry toast and the error status,
     * whose retry listener calls this method again.
     */
    public final void loadArticle() {
        if (TextUtils.isEmpty(articleId)) return;
        ApiHolder.getReadApi()
                .getArticleInfo(NoteRequestForms
                        .formGetArticleInfo(articleId))
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onLoadingStarted)
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<Article>>() {

                    @Override
                    public void onNext(ApiResponse<Article> articleApiResponse) {
                        article = articleApiResponse.getData();
                        onArticleLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showNetworkErrorRetryFor(SReadDetailActivity.this);
                        showEmptyStatus();
                    }

                });
    }

    /**
     * Returns the first non-null lesson whose level equals currentLevel, or null; null entries are
     * skipped rather than compared.
     */
    public final Lesson findCurrentLevelArticle() {
        if (this.levelArticles == null || this.levelArticles.size() == 0) return null;
        for (int i = 0; i < this.levelArticles.size(); i++) {
            if (this.levelArticles.get(i) != null &&
                    this.levelArticles.get(i).getLevel() == currentLevel) {
                return this.levelArticles.get(i);
            }
        }
        return null;
    }

    /**
     * A missing or empty id keeps the previous articleId, which matters when onNewIntent arrives
     * without one. subjectId and sourceFrom are always overwritten, and from defaults to 5, which
     * getSourceName reports as other.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        String newArticleId = intent.getStringExtra("id");
        if (!TextUtils.isEmpty(newArticleId)) articleId = newArticleId;
        subjectId = intent.getStringExtra("subjectId");
        sourceFrom = intent.getIntExtra("from", 5);
    }

    public final String getCurrentLevelName() {
        if (currentLevelArticle == null) return "";
        return currentLevelArticle.getLevel_name();
    }

    /**
     * Rounds both the minutes and the rate up. For example, 95000 ms is 1 full minute plus a
     * remainder, so 2 minutes; with 301 words that is 150.5, reported as 151词/分. Called from
     * finishReading only after more than 30 s, so minutes is at least 1 there. Returns null when
     * no lesson is selected.
     */
    public final String computeWordsPerMinute(long readTimeMs) {
        if (currentLevelArticle == null) return null;
        int minutes = (int) ((readTimeMs / (1000 * 60)) + ((readTimeMs % (1000 * 60)) > 0 ? 1 : 0));
        float top = (float) currentLevelArticle.getWord_count() / minutes;
        int topInt = (int) top;
        top = topInt + ((top - topInt) > 0 ? 1 : 0);
        topInt = (int) top;
        return topInt + "词/分";
    }

    /**
     * A user default level of -1 means no preference. Otherwise it returns the level_id of the
     * first lesson with that level, or -1 if none matches. The local defaultLevel here shadows the
     * field of the same name and does not change it.
     */
    public final long pickPreferredLevel(Article articleModel) {
        long preferredId = -1;
        if (null == articleModel) return preferredId;
        int defaultLevel = UserSettings.getInstance().getDefaultArticleLevel();
        if (defaultLevel != -1) {
            List<Lesson> levelList = articleModel.getLevel_articles();
            for (Lesson level : levelList) {
                if (level.getLevel() == defaultLevel) {
                    preferredId = level.getLevel_id();
                    break;
                }
            }
        }
        return preferredId;
    }

    /**
     * Runs on every touch-up of the WebView. If the bottom tool is busy it resets the tool and
     * raises isBottomToolOpen so the same tap does not also open a word popup; otherwise the flag
     * is cleared.
     */
    public final void pauseBottomToolIfOpen() {
        if (viewBottomTool != null && viewBottomTool.isBusy()) {
            isBottomToolOpen = true;
            viewBottomTool.resetViews();
        } else {
            isBottomToolOpen = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishReading(JsCallbackHolder callbackEvent) {
        long currentTime = System.currentTimeMillis();
        CallBackFunction callback = callbackEvent.callback;
        BooleanHolder isFinishReading = new BooleanHolder();
        if (currentTime - readStartTime > MIN_READ_DURATION_MS) {
            isFinishReading.setParams(true);
            showFinishReadingDialog(currentTime - readStartTime);
            TrackingHelper.uploadEvent3("reading_essay_detail_complete_reading_click");
        } else {
            ToastHelper.showMessage(this, "你读的是不是太快啦~");
            isFinishReading.setParams(false);
        }
        String jsonString = new Gson().toJson(isFinishReading);
        callback.onCallBack(jsonString);
    }

    /**
     * The JS-call objects are built on mBridgeWebView, so setupWebView has already prepared the
     * view. bridgeHandler must exist before registerBridgeHandlers, whose handlers forward to it,
     * and before its note-click listener is set.
     */
    public final void initBridge() {
        bridgeHandler = new ReciteJsHandler(mBridgeWebView);
        webCaller = new WebViewJsHandler();
        bridgeSender = new BridgeHandler2();
        bridgeRegistrar = new WebBridge(mBridgeWebView, this);
        registerBridgeHandlers();
        bridgeHandler.setNoteClickListener(index -> handleNoteClick(index));
    }

    /**
     * Shows the active marker icon while the shared translate option holder reports a valid
     * highlight option.
     */
    public final void refreshHighlightButton() {
        if (TranslateOptionHolder.getInstance().hasValidOption()) {
            imgHighlight.setImageResource(R.drawable.icon_mark_open);
        } else {
            imgHighlight.setImageResource(R.drawable.icon_mark);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_sread_detail;
    }

    @Override
    public int getStatusBarColorId() {
        return R.color.white_ffffff;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initData() {
        readIntentExtras();
        if (TextUtils.isEmpty(articleId)) {
            statusLayout.showError();
            return;
        }
        loadArticle();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isChineseTranslate = UserSettings.getInstance().isReadShowCn();
        mHandler = new WeakHandler<>(this);
        mHandler.setCallback(new WeakHandler.MessageCallback() {
            @Override
            public void onMessage(Message msg) {
                switch (msg.what) {
                    case MSG_CLEAR_HIGHLIGHTS:
                        clearHighlights();
                        break;
                    case MSG_HIDE_BOTTOM_BAR:
                        // A gesture scroll sets isScrolling and removes pending hide messages, so
                        // the bar stays visible while the finger is still moving.
                        if (!isScrolling) {
                            setBottomToolVisible(false);
                        }
                        break;
                }
            }
        });
        setupScaleAnimation();
        setupWebView();
        initBridge();
        refreshTranslateState();
        refreshHighlightButton();
        refreshHighlightButton();
        bindPlayerService();
        startPlayerWithData(null);
        // Reading time for finishReading starts here, at screen setup.
        readStartTime = System.currentTimeMillis();
        statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                loadArticle();
            }
        });
        statusLayout.setBackViewVisibility(View.GONE);
        // Any non-zero offset means the app bar is partly collapsed, which changes the
        // word-position calculation in onClickWord.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.debug("verticalOffset= " + verticalOffset);
                isAppBarAtTop = verticalOffset == 0;
            }
        });
    }

    public final void applyArticle() {
        // The article's default lesson is chosen first; without one the error status is shown and
        // no level, audio or bottom-tool setup happens, and onArticleLoaded then skips loading the
        // page.
        this.currentLevelArticle = article.getDefault_article();
        if (currentLevelArticle != null) this.defaultLevel = currentLevelArticle.getLevel();
        this.currentLevelArticle = currentLevelArticle;
        if (this.currentLevelArticle == null) {
            statusLayout.showError();
            return;
        }
        this.currentLevel = this.currentLevelArticle.getLevel();
        this.levelArticles = article.getLevel_articles();
        // Audio duration for the bottom tool comes from the Mp3Info that TtsVoiceHelper selects
        // for the lesson, and is set only when one is found.
        Mp3Info mp3Info = TtsVoiceHelper.selectMp3ByAccent(currentLevelArticle.getMp3_info());
        if (mp3Info != null) {
            viewBottomTool.setSourceTime(mp3Info.getDuration());
        }
        // Sorts ascending by level number; a null entry compares equal to anything, so it is left
        // unordered rather than causing an exception.
        Collections.sort(this.levelArticles, new Comparator<Lesson>() {
            @Override
            public int compare(Lesson m1, Lesson m2) {
                if (m1 == null || m2 == null) return 0;
                return m1.getLevel() - m2.getLevel();
            }
        });
        // A user default level that exists in this article replaces the article's default lesson,
        // and the bottom tool below is configured with whichever lesson won.
        this.preferredLevelId = pickPreferredLevel(article);
        if (this.preferredLevelId > 0) {
            Lesson preferredArticle = findLevelById(this.preferredLevelId);
            if (preferredArticle != null) {
                this.currentLevelArticle = preferredArticle;
                this.currentLevel = preferredArticle.getLevel();
            }
        }
        viewBottomTool.setDefaultLevelInfo(currentLevelArticle);
        viewBottomTool.setLevelArticleInfos(levelArticles);
        viewBottomTool.setMid(articleId);
        viewBottomTool.selectLevel(currentLevel);
        refreshTranslateState();
        if (playerService != null)
            playerService.setTitleOnly(article.getTitle());
    }

    public boolean isScrolling;

    public final void setupWebView() {
        /*设置透明背景*/
        mBridgeWebView.setBackgroundColor(Color.TRANSPARENT);
        mBridgeWebView.getBackground().setAlpha(0);
        BridgeWebUtil.createCachedWebView(this, mBridgeWebView, new BridgeWebUtil.WebStateAdapter() {
            @Override
            public void onPageFinished2(String url) {
                // After a finished load, highlights are cleared after 100 ms, the page is told
                // whether the article was already finished, and the translation state is re-sent.
                // The page load in onArticleLoaded happens only after article is assigned, which
                // reportFinishState relies on.
                mHandler.sendEmptyMessageDelayed(MSG_CLEAR_HIGHLIGHTS, 100);
                reportFinishState();
                toggleChineseTranslation(false);
                if (webProgress != null) webProgress.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted2(String url) {
            }

            @Override
            public void onProgress(int newProgress) {
                // The bar is shown for every progress step and hidden at 100, and also hidden in
                // onPageFinished2.
                if (webProgress != null) {
                    webProgress.setVisibility(View.VISIBLE);
                    webProgress.setProgress(newProgress);
                    if (newProgress >= 100) {
                        webProgress.setVisibility(View.GONE);
                    }
                }
            }
        });

        mBridgeWebView.setTouchUp(new ObservableBridgeWebView.TouchUpListener() {
            @Override
            public void onTouchUp() {
                // Each touch-up schedules a hide 2 s later; the MSG_HIDE_BOTTOM_BAR handler checks
                // isScrolling again before hiding.
                isScrolling = false;
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_BOTTOM_BAR, 2000);
                pauseBottomToolIfOpen();
            }
        });
        mBridgeWebView.setScrollListener(new ObservableBridgeWebView.ScrollListener() {
            @Override
            public void onScrollYChanged(float scrollY) {
            }

            @Override
            public void onGestureScroll() {
                // Shows the bar and cancels any scheduled hide, while isScrolling stays true until
                // the next touch-up.
                isScrolling = true;
                setBottomToolVisible(true);
                mHandler.removeMessages(MSG_HIDE_BOTTOM_BAR);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(WordRectHolder wordEvent) {
        if (TextUtils.isEmpty(wordEvent.getWord())
                || isBottomToolOpen) return;
        // 根据单词位置计算弹窗的显示位置
        Rect shardArea = new Rect();
        // For example, left 20 dp, width 40 dp and density 3 give left 60 px and right 180 px, so
        // the popup x center becomes 120 px.
        shardArea.left = (int) wordEvent.getLeft(); // dp
        shardArea.top = (int) wordEvent.getTop(); // dp
        shardArea.right = shardArea.left + (int) wordEvent.getWidth(); // dp

        shardArea.left = ScreenUtils2.dp2pxWithContext(this, shardArea.left);
        int yPixel = ScreenUtils2.dp2pxWithContext(this, shardArea.top);
        shardArea.top = (int) (yPixel + ScreenUtils2.getStatusBarHeight(this) +
                (isAppBarAtTop ? getResources().getDimension(R.dimen.title_bar_height) : 0))
                - mBridgeWebView.getView().getScrollY();

        shardArea.right = ScreenUtils2.dp2pxWithContext(this, shardArea.right);
        shardArea.bottom = shardArea.top + ScreenUtils2.dp2pxWithContext(this, wordEvent.getHeight()); // pixel

        // Doubling the center avoids dividing the screen height: with a 2000 px screen, a word
        // centered at 1200 px gives 2400 > 2000, so the popup goes above.
        int popupAnchor = shardArea.centerY() << 1;
        int popupX = (shardArea.left + shardArea.right) / 2; // popup x center
        boolean isUpPopupPosition = popupAnchor > ScreenUtils.getScreenHeight(LearnApp.getContext());

        popupAnchor = (isUpPopupPosition ? shardArea.top : shardArea.bottom);  // 0：context top，1 context bottom

        // The popup is positioned inside rootView, which starts below the status bar, so the
        // status bar height is removed again.
        int popupY = popupAnchor - ScreenUtils2.getStatusBarHeight(this); // parent's origin
        searchWord(wordEvent.getWord(), isUpPopupPosition ? 0 : 1, popupX, popupY);
    }

    /**
     * Adapter giving doOnSubscribe in loadArticle a method reference that shows the loading
     * dialog.
     */
    private void onLoadingStarted(Disposable d) throws Exception {
        showLoadingDialog();
    }

    /**
     * The article title is cached for the popup before the lookup starts. The lookup runs through
     * the shared WordSearchHelper instance, which releaseResources releases on exit. Each listener
     * outcome, both result and no result, hides the loading dialog, so it never stays open.
     */
    public void searchWord(CharSequence wordContent, final int area, final int x, final int y) {
        if (this.article != null) {
            articleTitle = this.article.getTitle();
        }
        String searchWord = wordContent.toString();
        if (TextUtils.isEmpty(searchWord)) return;
        WordSearchHelper.SearchWordListener searchWordListener = new WordSearchHelper.SearchWordListener() {

            @Override
            public void onNoResult() {
                ToastHelper.showResourceIn(SReadDetailActivity.this, R.string.search_word_failed);
                hiddenLoadingDialog();
            }

            @Override
            public void onResult(@NotNull Word result) {
                showWordPopup(result, area, x, y, articleTitle);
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
        };
        WordSearchHelper.SingletonHolder.get().search(searchWord, searchWordListener);
    }

    /**
     * Builds a share link from the test or production base, passing the lesson's main_id as mid
     * and level_id as id, opens the common share dialog and records an exposure event. Without a
     * selected lesson nothing happens.
     */
    public final void shareArticle() {
        if (currentLevelArticle == null) return;
        String shareUrl = (AppEnvironment.isDevEnvironment()
                ? "http://test-server.example/article-template/share.html"
                : LearnApp.AppUrls.BASE_URL + "static/reading/article-template/share.html")
                + "?mid=" + currentLevelArticle.getMain_id() + "&id=" + currentLevelArticle.getLevel_id();
        ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(currentLevelArticle.getTitle(),
                currentLevelArticle.getDesc(), shareUrl, null, null, 0);
        CommonShareDialog.ShareDialogBuilder builder = new CommonShareDialog.ShareDialogBuilder(this);
        builder.shareUiStyle = 0;
        builder.setShareObject(shareObject).setShareEvent("article_share").build().show(getSupportFragmentManager());
        HashMap<String, Object> map = new HashMap<>();
        map.put("articleID", articleId);
        TrackingHelper.uploadEventWithParams("articleShare_expo", map);
    }

    /**
     * Opens the learning page for the word chosen in the popup.
     */
    private void openWordDetail(Word word) {
        ActivityLauncher.openWordLearningBelong(this, word.getWord(), "", 3, -1);
    }

    public final void openTranslateWordDialog() {
        TranslateWordDialog.newInstance(3, articleId).show(getSupportFragmentManager(),
                "TranslateWordDialog");
    }

    /**
     * Delegates to saveAndPublish on the shared translate option holder; setupWebView schedules it
     * 100 ms after each page load.
     */
    public final void clearHighlights() {
        TranslateOptionHolder.getInstance().saveAndPublish();
    }

    public final void showEmptyStatus() {
        statusLayout.showError();
    }

    @Override
    public void onDestroy() {
        // The exit event is sent only when an article was loaded and mirrors the fields of
        // reading_article_show, with currentLevel as the level being read on exit.
        // releaseResources runs last and is guarded by isExited.
        super.onDestroy();
        viewBottomTool.release();
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
            scaleAnimation = null;
        }
        if (article != null) {
            //退出阅读详情
            HashMap<String, Object> map = new HashMap<>();
            map.put("articleid", articleId);
            map.put("articletype", article.getLabel());
            map.put("level", currentLevel);
            map.put("source", getSourceName());
            if (sourceFrom == 3) {
                map.put("source_banner", articleId);
            } else if (sourceFrom == 2) {
                map.put("source_subject", subjectId);
            }
            map.put("eventFlowID", TrackingHelper.getSessionId(8, false));
            TrackingHelper.uploadEventWithParams("reading_article_exit",
                    map);
        }
        releaseResources();
    }

    /**
     * Asks the page for every word in the article; the reply is parsed as AllWord and its params
     * are used as the list for the word study screen. A null reply does nothing, and a parse or
     * cast failure is only printed, so no screen opens.
     */
    public final void fetchWordList() {
        webCaller.passAllWords(mBridgeWebView, null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                ErrorReporter.report("passAllWords callback > ", data);
                if (data != null) {
                    try {
                        AllWord wordList = new Gson().fromJson(data, AllWord.class);
                        allWords = (ArrayList<String>) wordList.getParams();
                        WordStudyLauncher.launchWordStudy(SReadDetailActivity.this, allWords);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Maps the intent from value to a tracking source name; any value not listed, including the
     * default 5, maps to other.
     */
    public final String getSourceName() {
        switch (sourceFrom) {
            case 1:
                return "all_article";
            case 3:
                return "banner";
            case 2:
                return "hot_subject";
            case 4:
                return "history";
            case 7:
                return "today_recommend";
            default:
                return "other";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLevelChanged(ArticleLevelHolder levelEvent) {
        if (!articleId.equals(levelEvent.getArticleId())) return;
        if (!TextUtils.isEmpty(levelEvent.getErrorMsg())) {
            ToastHelper.showMessage(this, levelEvent.getErrorMsg());
            return;
        }
        changeChapterLevel(levelEvent.getLevel());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntentExtras();
        if (TextUtils.isEmpty(intent.getStringExtra("id"))) {
            return;
        }
        loadArticle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(HighlightWordEvent highlightWordEvent) {
        refreshHighlightButton();
        webCaller.showWordLight(mBridgeWebView, highlightWordEvent.getJson(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (data != null) {
                    ErrorReporter.report("highlightWordDialog call back> ", data);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingChanged(SettingChangeEvent event) {
        if (event.isChineseChanged()) {
            isChineseTranslate = event.isChineseOn();
            toggleChineseTranslation(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Tells the page whether the server already marked the article finished (read_finished > 0);
     * article must be non-null here.
     */
    public final void reportFinishState() {
        BooleanHolder holder = new BooleanHolder();
        holder.setParams(article.getRead_finished() > 0);
        String jsonString = new Gson().toJson(holder);
        webCaller.whetherFinish(mBridgeWebView, jsonString, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                ErrorReporter.report("reportFinishState callback ", data);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordOperate(NoteEvent event) {
        refreshArticleInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBottomBar(BottomBarEvent bottomBarEvent) {
    }

    @OnClick({R.id.top_left_image, R.id.img_chinese, R.id.img_highlight, R.id.img_share})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.top_left_image: // 返回
                super.onBackPressed();
                break;
            case R.id.img_highlight:
                openTranslateWordDialog();
                HashMap<String, Object> map = new HashMap<>();
                map.put("articleid", articleId);
                map.put("button", "word");
                TrackingHelper.uploadEventWithParams("articleDetail_wordRelated_click", map);
                break;
            case R.id.img_chinese: // 切换中文翻译
                toggleChineseTranslation(true);
                if (isChineseTranslate) {
                    ToastHelper.showSafely("中文翻译已开启");
                } else {
                    ToastHelper.showSafely("中文翻译已关闭");
                }
                HashMap<String, Object> mapChinese = new HashMap<>();
                mapChinese.put("articleid", articleId);
                mapChinese.put("button", isChineseTranslate ? "open" : "close");
                TrackingHelper.uploadEventWithParams("articleDetail_translationRelated_click", mapChinese);
                break;
            case R.id.img_share: // 分享
                shareArticle();
                reportShareClick();
                break;
        }
    }

    public final void setupScaleAnimation() {
        // 创建一个ScaleAnimation对象
        scaleAnimation = new ScaleAnimation(
                1.0f, 1.1f,  // 从原始大小到原始大小的1.1倍水平缩放
                1.0f, 1.1f,  // 从原始大小到原始大小的1.1倍垂直缩放
                Animation.RELATIVE_TO_SELF, 0.5f,  // 缩放中心相对于自身的X轴位置
                Animation.RELATIVE_TO_SELF, 0.5f); // 缩放中心相对于自身的Y轴位置
        // 300 ms scale from 1.0 to 1.1 around the view's center, with an overshoot interpolator.
        scaleAnimation.setDuration(300); // 动画时长300ms

        scaleAnimation.setInterpolator(new OvershootInterpolator());
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            ;

            //动画结束监听
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            ;

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            ;

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(RangeBean rangeEvent) {
        webCaller.getFrequencyLightWord(mBridgeWebView, GsonUtils.toJsonSafe(rangeEvent), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (data != null) {
                    LogUtil.error("getFrequencyLightWord call back> " + data);
                    try {
                        JsonObject jsonObject = GsonUtils.fromJson(data, JsonObject.class);
                        JsonElement jsonElement = jsonObject.get("lightWords");
                        int lightCount = jsonElement.getAsInt();
                        CountBean ev = new CountBean();
                        ev.setCount(lightCount);
                        RxBus.getDefault().post(ev);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * A null article or an empty HTML address shows the error status. Otherwise applyArticle runs,
     * the remarks go to the bridge, and the page loads only if applyArticle found a lesson. The
     * show event is sent whenever the article is non-null and the activity is alive, even after an
     * HTML error, and reports currentLevel after any preferred-level override.
     */
    public final void onArticleLoaded() {
        if (article != null) {
            htmlUrl = article.getHtml();
            if (TextUtils.isEmpty(htmlUrl)) {
                statusLayout.showError();
            } else {
                statusLayout.hide();
                applyArticle();
                if (currentLevelArticle != null && currentLevelArticle.getRemarks() != null) {
                    // 设置笔记信息
                    bridgeHandler.setRemarks(currentLevelArticle.getRemarks());
                }
                if (currentLevelArticle != null) mBridgeWebView.loadUrl(htmlUrl);
            }

            if (!isDestroyed()) {
                //标记正在阅读
                HashMap<String, Object> map = new HashMap<>();
                map.put("articleid", articleId);
                map.put("articletype", article.getLabel());
                map.put("level", currentLevel);
                map.put("source", getSourceName());
                if (sourceFrom == 3) {
                    map.put("source_banner", articleId);
                } else if (sourceFrom == 2) {
                    map.put("source_subject", subjectId);
                }
                map.put("eventFlowID", TrackingHelper.getSessionId(8, true));
                TrackingHelper.uploadEventWithParams("reading_article_show", map);

            }
        } else {
            statusLayout.showError();
        }
    }

    /**
     * Unlike loadArticle, this shows no loading dialog and does not call onArticleLoaded, so the
     * page is not reloaded. It replaces article and levelArticles and re-sorts the levels, while
     * currentLevel and currentLevelArticle keep their previous values when the bottom tool is
     * reconfigured.
     */
    public final void refreshArticleInfo() {
        ApiHolder.getReadApi().getArticleInfo(NoteRequestForms
                        .formGetArticleInfo(articleId))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<Article>>() {

                    @Override
                    public void onNext(ApiResponse<Article> articleApiResponse) {
                        article = articleApiResponse.getData();
                        if (!articleApiResponse.isStatusOK() || article == null) {
                            statusLayout.showError();
                            return;
                        }
                        if (TextUtils.isEmpty(htmlUrl)) {
                            statusLayout.showError();
                        } else {
                            statusLayout.hide();
                            levelArticles = article.getLevel_articles();
                            Collections.sort(levelArticles, new Comparator<Lesson>() {
                                @Override
                                public int compare(Lesson m1, Lesson m2) {
                                    if (m1 == null || m2 == null) return 0;
                                    return m1.getLevel() - m2.getLevel();
                                }
                            });
                            viewBottomTool.setDefaultLevelInfo(currentLevelArticle);
                            viewBottomTool.setLevelArticleInfos(levelArticles);
                            viewBottomTool.setMid(articleId);
                            viewBottomTool.selectLevel(currentLevel);
                            refreshTranslateState();
                            if (playerService != null)
                                playerService.setTitleOnly(article.getTitle());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showNetworkErrorRetryFor(SReadDetailActivity.this);
                        showEmptyStatus();
                    }

                });
    }

    /**
     * Each handler name must match the name the page script calls; every call is forwarded with
     * its data and reply callback to ReciteJsHandler.
     */
    public final void registerBridgeHandlers() {
        mBridgeWebView.registerHandler("showBottomBar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                bridgeHandler.showBottomBar(data, function);
            }
        });
        mBridgeWebView.registerHandler("readingFinishToast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                bridgeHandler.showReadingFinishToast(data, function);
            }
        });
        mBridgeWebView.registerHandler("handleWordClick", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                bridgeHandler.handleWordClick(data, function);
            }
        });
        mBridgeWebView.registerHandler("onNoteClick", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                bridgeHandler.onNoteClick(data, function);
            }
        });
        registerOpenNoteHandler();
    }

    // 处理获取所有笔记的请求
    public final void registerOpenNoteHandler() {
        mBridgeWebView.registerHandler("getHasOpenNoteRemarks", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                bridgeHandler.getRemarks(function);
            }
        });
    }

    /**
     * Idempotent through isExited. Clearing every handler message stops pending highlight-clear or
     * bottom-bar hide messages from running after destruction.
     */
    public final void releaseResources() {
        if (isExited) return;
        unbindPlayerService();
        stopPlayerService();
        mHandler.removeCallbacksAndMessages(null);
        WordSearchHelper.SingletonHolder.get().release();
        isExited = true;
    }

}
