/*
 * Shows a parsed document one page at a time in a bridge web view and reads each page aloud with
 * audio generated on request. loadPage is the hub: pages beyond the parsed count trigger a status
 * refresh first; parsed pages load their HTML, update the bottom pager and store the last page
 * read. Per-page audio state is kept in AudioPageManager, and applyPageInfo uses it to set up the
 * bottom player tool. The player callbacks read that state and the playState field, and in
 * AUTO_PLAY a finished page turns to the next page and plays it. Taps on words in the page go out
 * to dictionary lookups, and bus events switch highlighting, annotations and language mode in the
 * page.
 */
package com.zenritec.recite.ui.helper;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.event.CountBean;
import app.event.HighlightWordEvent;
import app.event.RangeBean;
import app.event.WordRectHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration;
import com.zenritec.recite.ui.ai.viewmodel.AiConversationViewModel;
import com.zenritec.recite.ui.ai.viewmodel.ExplanationResult;
import com.zenritec.recite.ui.helper.widget.FileHelperBottomPageView;
import com.zenritec.recite.ui.helper.widget.PageSelectDialog;
import com.zenritec.recite.ui.listen.CommonPlayerActivity;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.listen.service.CommonPlayerService;
import com.zenritec.recite.ui.soundread.BridgeWebUtil;
import com.zenritec.recite.ui.soundread.widget.BottomSReadBottomTool;
import com.zenritec.recite.utils.DebouncedClickListener;
import com.zenritec.recite.utils.SearchResultDialog;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.ReadFuncTipDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.api.ApiHolder;

import app.recite.model.ReadAudioBean;

import app.learn.model2.StatusInfo;
import app.learn.model2.StatusResult;
import app.learn.model2.StringListHolder;

import app.recite.event.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.base2.ApiResponse;

import question.Word;

import wordselect.WordStudyLauncher;

import app.player3.PlaybackCallback;

import app.learn3.AudioPageInfo;
import app.learn3.AudioPageManager;

import app.analytics.TrackingHelper;

import app.article.Lesson;

import app.lesson.ConsumableValue;

import app.db.cache.FileInfo;
import app.db.cache.FileInfoRepository;

import app.env.ErrorReporter;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import app.storage.DisposingObserver;

import app.jsbridge2.ReciteJsHandler;

import app.jsbridge.handler.WebViewJsHandler;

import app.jsbridge.BridgeHandler2;

import app.bridge.WebBridge;

import translate.option.TranslateOptionHolder;

import app.navigation.ActivityLauncher;

/**
 * 导读详情界面
 */
public class FileHelperDetailActivity extends CommonPlayerActivity {
    /**
     * Views bound by ButterKnife from the layout in getContentViewResId; they are only usable
     * after binding, so every setup method that touches them runs from initView or later.
     */
    @BindView(R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.wv_helper_detail)
    public ObservableBridgeWebView mHelperDetailWebView;
    @BindView(R.id.view_bottom_tool)
    public BottomSReadBottomTool viewBottomTool;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;
    @BindView(R.id.helper_bottom_view)
    public FileHelperBottomPageView mHelperBottomView;
    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    @BindView(R.id.tv_ai_explanation)
    public TextView tvAiExplanation;
    /**
     * Created in observeAiExplanation, not at construction, so it is null until initView has run
     * that method.
     */
    public AiConversationViewModel viewModel;

    /**
     * Log tag used by the error callback of the audio request.
     */
    public String tag = "FileHelperDetailActivity";
    /**
     * Read from the "helper_info" intent extra; loadPage, fetchHelperStatus and reportPlayback all
     * read its file id, URL and parsed page count, and fetchHelperStatus updates it in place.
     */
    public FileInfo fileInfo;

    /**
     * Decides whether audio starts on its own: AUTO_PLAY makes applyPageInfo start playback and
     * lets onComplete turn the page, while page turns set MANUAL_PLAY to stop both.
     */
    public PlayState playState = PlayState.INIT;
    /**
     * 从第一页开始阅读
     */
    public int currentPage = 1;
    /**
     * Copied from fileInfo in getIntentData; it bounds auto page turning and the page picker.
     */
    public int totalPage;
    /**
     * Set by the web view's error callback and cleared at the start of each loadPage, so a page
     * that finished loading after a failure keeps the error view visible.
     */
    public boolean hasError = false;

    /**
     * Refreshed from fileInfo on each word search and passed to the word dialog.
     */
    public String fileCode = "";
    /**
     * Holds the open word dialog so showWordDialog can dismiss it before opening another.
     */
    public Dialog wordDialog;
    public ReciteJsHandler reciteJsHandler;
    public WebViewJsHandler webViewJsHandler;
    public BridgeHandler2 bridgeHandler;
    public WebBridge nativeMethodBridge;
    /**
     * Words returned by the page's passAllWords call, kept after study is launched.
     */
    public ArrayList<String> wordList;
    /**
     * Registered on the focus TTS player once the service is bound; it drives auto page turning
     * when a page's audio ends.
     */
    public PlaybackCallback playbackCallback;

    /**
     * Set when the audio request or a cached page reports code 3100; from then on a play tap shows
     * ReadFuncTipDialog instead of requesting audio.
     */
    public boolean needReadFuncTip = false;

    /**
     * Last language status the page confirmed; onPageFinished applies it again so each newly
     * loaded page keeps the chosen mode.
     */
    public StatusResult statusResult;

    @Override
    public void onServiceBound() {
        LogUtil.debug("setplayer");

        viewBottomTool.setPlayer(playerService.getPlayer());
        playbackCallback = new PlaybackCallback() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onStart() {
                LogUtil.debug("");
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
                LogUtil.debug("");
            }

            @Override
            public void onComplete() {
                LogUtil.debug("");
                // 1: 播放完成
                reportPlayback(1);
                if (playState == PlayState.AUTO_PLAY && currentPage < totalPage) {
                    AudioPageInfo oldPageInfo = AudioPageManager.getInstance().getPage(currentPage);
                    if (oldPageInfo != null) {
                        oldPageInfo.setCurrPos(0);
                    }
                    int nextPage = currentPage + 1;
                    loadPage(nextPage);

                    AudioPageInfo pageInfo = AudioPageManager.getInstance().getPage(nextPage);
                    if (pageInfo != null) {
                        pageInfo.setCurrPos(0);
                    }
                    loadPageAudio(nextPage);

                    applyPageInfo(nextPage);
                }
            }

            @Override
            public void onError(int code, @Nullable Bundle extra) {
                LogUtil.error("errorCode: " + code + " errorData: " + extra);
            }
        };

        TTSAudioPlayer.getFocusPlayer().addListener(playbackCallback);
        if (playerService != null) {
            playerService.setTitleAndTarget(fileInfo.getFileCode(), FileHelperDetailActivity.class);
        }
        playerService.setServiceCallback(new CommonPlayerService.ServiceCallback() {
            @Override
            public void onReady() {
                AudioPageInfo pageInfo = AudioPageManager.getInstance().getPage(currentPage);
                if (pageInfo != null) {
                    pageInfo.setCurrPos((int) playerService.getPlayer().getCurrentPosition());
                    AudioPageManager.getInstance().addPage(pageInfo);
                }
            }
        });
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extra) {
        LogUtil.debug("code: " + errorCode + " msg: " + errorMsg + " data: " + extra);
    }

    /**
     * 加载指定页的音频
     */
    public final void loadPageAudio(int page) {
        LogUtil.debug("page: " + page);

        AudioPageInfo pageInfo = AudioPageManager.getInstance().getPage(page);
        if (pageInfo != null && pageInfo.getResponseCode() == 0) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("file_id", fileInfo.getFileId());

        // 朗读的页数 从1开始
        params.put("page", page);
        ApiHolder.getReadApi().generateTTS(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<ReadAudioBean>>() {
                    @Override
                    public void onNext(ApiResponse<ReadAudioBean> data) {
                        LogUtil.debug("data: " + data);

                        if (data == null) {
                            return;
                        }

                        ReadAudioBean audioBean;
                        int responseCode = data.getCode();
                        switch (responseCode) {
                            // A successful answer stores the audio URL and duration for the page;
                            // a code 0 answer without data is ignored.
                            case 0:
                                if (data.getData() != null) {
                                    audioBean = data.getData();
                                    LogUtil.debug("audioBean: " + audioBean);
                                    AudioPageManager.getInstance().addPage(new AudioPageInfo(
                                            responseCode, audioBean.getUrl(), audioBean.getDuration(), page));
                                    // The user may have turned pages while the request ran.
                                    // The bottom tool is set up and playback starts only if the
                                    // answer is for the page still shown.
                                    if (page == currentPage) {
                                        applyPageInfo(page);
                                        viewBottomTool.startPlayback();
                                    }
                                }
                                break;
                            // Codes 2100 and 3100 are cached with the server message so
                            // applyPageInfo can show the right prompt; any other code leaves the
                            // cache unchanged.
                            case 2100:
                                AudioPageManager.getInstance().addPage(new AudioPageInfo(responseCode, data.getMsg()));
                                applyPageInfo(page);
                                break;
                            case 3100:
                                needReadFuncTip = true;
                                AudioPageManager.getInstance().addPage(new AudioPageInfo(responseCode, data.getMsg()));
                                applyPageInfo(page);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(tag, "onError: ", e);
                    }
                });
    }

    /**
     * Reads the last page read for this file from the local repository on the IO thread, then
     * loads that page on the main thread. A stored value of 0 or less keeps currentPage at 1; a
     * query error is ignored and no page is loaded.
     */
    public final void restoreLastPage(FileInfo fileInfo) {
        if (fileInfo == null) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(FileInfoRepository.queryLastPage(fileInfo.getFileId()));
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer > 0) {
                            currentPage = integer;
                        }
                        loadPage(currentPage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Resets the bottom tool's views only while it reports being busy; called when the user taps
     * the page and when a tip dialog replaces playback.
     */
    public final void resetBottomToolIfBusy() {
        if (viewBottomTool != null && viewBottomTool.isBusy()) {
            viewBottomTool.resetViews();
        }
    }

    public enum PlayState {
        INIT/*初始化*/,
        AUTO_PLAY/*自动播放*/,
        MANUAL_PLAY/*手动播放*/
    }

    /**
     * Observes AI explanation results and hooks the explanation button to request one. Only a
     * Success result with non-null content opens a dialog; an empty title falls back to the
     * default title string.
     */
    public final void observeAiExplanation() {
        viewModel = new ViewModelProvider(this).get(AiConversationViewModel.class);
        viewModel.getAiExplanationState().observe(this, new Observer<ConsumableValue<ExplanationResult>>() {
            @Override
            public void onChanged(ConsumableValue<ExplanationResult> event) {
                LogUtil.debug("event: " + event);
                ExplanationResult content = event.consume();
                LogUtil.debug("content: " + content);
                if (content instanceof ExplanationResult.Success) {
                    AiExplanationDeclaration declaration = ((ExplanationResult.Success) content).getDeclaration();
                    LogUtil.debug("declaration: " + declaration);

                    String dialogTitle = declaration.getTitle();
                    if (StringUtils.isEmpty(dialogTitle)) {
                        dialogTitle = getString(R.string.ai_explanation_dialog_title);
                    }
                    if (declaration.getContent() == null) return;


                    new SelectDialog.Builder()
                            .setTitle(dialogTitle)
                            .setContent(declaration.getContent())
                            .setWithSingleBtn(true)
                            .setCenterText(getString(R.string.ai_explanation_button_ok))
                            .setCancelable(true)
                            .create()
                            .show(getSupportFragmentManager());
                }
            }
        });

        tvAiExplanation.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The debounced listener keeps rapid taps from sending several requests.
                viewModel.fetchAiExplanation(false);
            }
        });
    }

    /**
     * Links the bottom player tool to page state: play taps, progress ticks and seek-bar releases
     * all read or write the current page's entry in AudioPageManager.
     */
    public final void setupPlayerListeners() {
        viewBottomTool.setExternalListener(new BottomSReadBottomTool.ExternalListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.img_play_paused || id == R.id.rl_play) {
                    // Taps closer than 200 ms to the last accepted one are dropped; lastClickTime
                    // is updated only for accepted taps.
                    if (System.currentTimeMillis() - lastClickTime > 200) {
                        // 未播放时请求音频并自动播放, 播放中时记录进度
                        if (!isPlaying2()) {
                            TrackingHelper.uploadEvent3("document_aipronunciation_play_click");

                            LogUtil.debug("");
                            if (needReadFuncTip) {
                                new ReadFuncTipDialog().show(getSupportFragmentManager());
                                resetBottomToolIfBusy();
                            } else {
                                loadPageAudio(currentPage);
                                playState = PlayState.AUTO_PLAY;
                            }
                        } else {
                            // When the tap happens during playback, the current position is saved
                            // to the page entry and a pause report with reason 0 is sent.
                            AudioPageInfo pageInfo = AudioPageManager.getInstance().getPage(currentPage);
                            if (pageInfo != null) {
                                pageInfo.setCurrPos((int) playerService.getPlayer().getCurrentPosition());
                                AudioPageManager.getInstance().addPage(pageInfo);
                            }

                            // 0: 手动暂停
                            reportPlayback(0);
                        }

                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void onProgress(long currentTime, long duration) {
                LogUtil.debug("currentTime: " + currentTime + " duration: " + duration);
                // Warns once about 10 seconds before the end: with duration 60000 and currentTime
                // 50000, deltaTime is 10000, inside the 9500 to 10500 window. Audio of 10000 or
                // less never triggers it.
                long deltaTime = duration - currentTime;
                if (duration > 10 * 1000 && deltaTime >= 9500 && deltaTime <= 10500) {
                    if (currentPage < totalPage) {
                        ToastHelper.showInLowerArea(FileHelperDetailActivity.this, "当页音频即将播放结束, 即将自动翻页并播放下一页音频");
                    } else if (currentPage == totalPage) {
                        ToastHelper.showInLowerArea(FileHelperDetailActivity.this, "已经是最后一页了");
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks while playing are left to the player; only a paused seek is stored. The
                // bar works in percent, so progress 40 with duration 200000 stores position 80000.
                if (playerService.getPlayer().isPlaying()) {
                    return;
                }
                if (seekBar == null) {
                    return;
                }
                AudioPageInfo pageInfo = AudioPageManager.getInstance().getPage(currentPage);
                if (pageInfo != null) {
                    int duration = pageInfo.getDuration();
                    pageInfo.setCurrPos((int) (seekBar.getProgress() * duration * 1.0 / 100));
                    AudioPageManager.getInstance().addPage(pageInfo);
                }
            }
        });

        viewBottomTool.setDataSource("read_aid");

        // Before the read-after feature takes over, playback is stopped, and the service is
        // stopped 100 ms later so the stop reaches the player first.
        mHelperBottomView.setOnReadAfterListener(new FileHelperBottomPageView.OnReadAfterListener() {
            @Override
            public void onReadAfter() {
                if (viewBottomTool != null && isPlaying2()) {
                    viewBottomTool.stopPlayback();
                }

                mHelperBottomView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (playerService != null) {
                            playerService.stopService();
                        }
                    }
                }, 100);
            }
        });
    }

    /**
     * Creates the JS handler objects before registerBridgeHandlers, because the registered handler
     * forwards to reciteJsHandler.
     */
    public final void initHelpers() {
        reciteJsHandler = new ReciteJsHandler(mHelperDetailWebView);
        webViewJsHandler = new WebViewJsHandler();
        bridgeHandler = new BridgeHandler2();
        nativeMethodBridge = new WebBridge(mHelperDetailWebView, this);

        registerBridgeHandlers();
    }

    public final void setupStatusLayout() {
        // Retry reloads whatever page is current, which also re-checks parsing through loadPage.
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                loadPage(currentPage);
            }
        });
        mStatusLayout.setBackViewVisibility(View.GONE);
    }

    /**
     * Makes the web view transparent and wires its load callbacks, the page pager and the touch
     * handling.
     */
    public final void setupWebView() {
        mHelperDetailWebView.setBackgroundColor(Color.TRANSPARENT);
        mHelperDetailWebView.getBackground().setAlpha(0);

        BridgeWebUtil.createCachedWebView(this, mHelperDetailWebView, new BridgeWebUtil.WebStateAdapter() {
            @Override
            public void onProgress(int progressValue) {
            }

            @Override
            public void onPageStarted2(String url) {
            }

            @Override
            public void onPageFinished2(String url) {
                // The translate option is saved and published 100 ms after the page finishes, not
                // at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveTranslateOption();
                    }
                }, 100);

                hiddenLoadingDialog();
                mHelperBottomView.setVisibility(View.VISIBLE);
                // A page that failed during this load keeps the error view; otherwise it is
                // hidden.
                if (!hasError) {
                    mStatusLayout.hide();
                }

                if (statusResult != null) {
                    switchChineseEnglish(statusResult);
                }

                // Annotation state is sent to each new page from the pager's switch, because every
                // page load starts from fresh HTML.
                StatusInfo statusInfo = new StatusInfo();
                statusInfo.status = mHelperBottomView.isAnnotationOn() ? 1 : 0;
                switchAnno(statusInfo);
            }

            @Override
            public void onError() {
                hasError = true;
                mHelperBottomView.setVisibility(View.INVISIBLE);
                mStatusLayout.showError();
            }

        });

        mHelperBottomView.setPageChangeListener(new FileHelperBottomPageView.OnPageChangeListener() {
            @Override
            public void onPrePage(int page) {
                pauseAndSaveProgress();
                loadPage(page);
            }

            @Override
            public void onJumpToPage(int page) {
                // Opens the page picker; choosing the page already shown does nothing, and any
                // other page is loaded after saving progress.
                PageSelectDialog.newInstance(currentPage, totalPage, new PageSelectDialog.PageSelectListener() {
                    @Override
                    public void onPageSelected(int page) {
                        if (currentPage == page) {
                            return;
                        }

                        pauseAndSaveProgress();
                        loadPage(page);

                        TrackingHelper.uploadEvent3("read_machine_t_read_jump_page_confirm_click");
                    }

                }).show(getSupportFragmentManager());
            }

            @Override
            public void onNextPage(int page) {
                pauseAndSaveProgress();
                loadPage(page);
            }
        });

        mHelperDetailWebView.setVerticalScrollBarEnabled(true);
        mHelperDetailWebView.setTouchUp(new ObservableBridgeWebView.TouchUpListener() {
            @Override
            public void onTouchUp() {
                LogUtil.debug("");
                resetBottomToolIfBusy();
            }
        });
    }

    /**
     * Called before every page change. It pauses, sets MANUAL_PLAY so the new page does not start
     * by itself, and saves the old page's position. The report with reason 3 is sent only if that
     * page had audio info.
     */
    public final void pauseAndSaveProgress() {
        LogUtil.debug("currentPage: " + currentPage);
        viewBottomTool.pausePlayback();

        playState = PlayState.MANUAL_PLAY;

        AudioPageInfo pageInfo = AudioPageManager.getInstance().getPage(currentPage);
        if (pageInfo != null) {
            pageInfo.setCurrPos((int) playerService.getPlayer().getCurrentPosition());
            LogUtil.debug("pageInfo: " + pageInfo);
            AudioPageManager.getInstance().addPage(pageInfo);

            // 3: 翻页
            reportPlayback(3);
        }
    }

    /**
     * Refreshes the parse status from the server for a page not yet parsed. The returned items are
     * copied into fileInfo in turn, so with several items the last one wins. If the target is now
     * within the parsed count, loadPage runs again and takes its parsed branch; otherwise the
     * loading dialog closes and a toast asks the user to wait.
     */
    public final void fetchHelperStatus(int targetPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ids", fileInfo.getFileId());
        ApiHolder.getReadApi().getHelperStatus(params)
                .compose(RxSchedulers.<ApiResponse<ArrayList<FileInfo>>>ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<ArrayList<FileInfo>>>() {
                    @Override
                    public void onNext(ApiResponse<ArrayList<FileInfo>> data) {
                        if (data == null || !data.isStatusOK()) {
                            hiddenLoadingDialog();
                            return;
                        }

                        List<FileInfo> list = data.getData();
                        if (list != null) {
                            for (FileInfo item : list) {
                                fileInfo.setFileStatus(item.getFileStatus());
                                fileInfo.setParsedPage(item.getParsedPage());
                                fileInfo.setMessage(item.getMessage());
                                fileInfo.setTranslate(item.isTranslate());
                                fileInfo.setAnnotation(item.isAnnotation());
                            }


                            // Example: with parsedPage 3 a request for page 5 comes here; if the
                            // server now reports 6, page 5 loads, and if it still reports 3, the
                            // toast names page 5.
                            if (targetPage <= fileInfo.getParsedPage()) {
                                loadPage(targetPage);
                            } else {
                                hiddenLoadingDialog();

                                ToastHelper.showSafely("第" + targetPage + "页正在解析中，请稍后再试");
                            }
                        } else {
                            hiddenLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hiddenLoadingDialog();
                        ToastHelper.showSafely("网络异常!");
                    }
                });
    }

    /**
     * Looks up a tapped word through the shared search helper. An empty keyword returns at once; a
     * result opens the word dialog at the given anchor, and no result shows a failure toast. Both
     * paths close the loading dialog.
     */
    public void searchWord(CharSequence keyword, int direction, int x, int y) {
        if (fileInfo != null) {
            fileCode = fileInfo.getFileCode();
        }

        String targetWord = keyword.toString();
        if (TextUtils.isEmpty(targetWord)) {
            return;
        }

        WordSearchHelper.SingletonHolder.get().search(targetWord, new WordSearchHelper.SearchWordListener() {
            @Override
            public void onResult(Word data) {
                showWordDialog(data, direction, x, y, fileCode);
                hiddenLoadingDialog();
            }

            @Override
            public void onNoResult() {
                ToastHelper.showResourceIn(FileHelperDetailActivity.this, R.string.search_word_failed);
                hiddenLoadingDialog();
            }

            // 显示加载动画
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            // 隐藏加载动画
            @Override
            public void hideLoading() {
                hiddenLoadingDialog();
            }
        });
    }

    /**
     * Reads the file passed in the intent and fills the title and pager. A missing extra leaves
     * the screen through onBackPressed.
     */
    public final void getIntentData() {
        fileInfo = (FileInfo) getIntent().getSerializableExtra("helper_info");
        if (fileInfo == null) {
            onBackPressed();
            return;
        }

        totalPage = fileInfo.getTotalPage();
        String fileCode = fileInfo.getFileCode();
        // Only the last extension is cut: "a.b.pdf" becomes "a.b", and a name without a dot stays
        // unchanged.
        int dotIndex = fileCode.lastIndexOf(".");
        if (dotIndex >= 0) {
            fileCode = fileCode.substring(0, dotIndex);
        }
        mTitleTv.setText(fileCode);

        mHelperBottomView.updatePageInfo(currentPage, totalPage);
        mHelperBottomView.setHelperFileInfo(fileInfo);
    }

    /**
     * Sets up the bottom tool from the cached audio entry of one page. With no entry the tool is
     * reset; code 2100 shows the server message or a default wait text; code 0 loads the audio as
     * a single lesson, seeks to the saved position and plays in AUTO_PLAY; code 3100 shows the tip
     * dialog.
     */
    public final void applyPageInfo(int page) {
        AudioPageInfo pageInfo = AudioPageManager.getInstance().getPage(page);
        LogUtil.debug("pageInfo: " + pageInfo);

        if (pageInfo == null) {
            viewBottomTool.reset();
            return;
        }

        int responseCode = pageInfo.getResponseCode();
        switch (responseCode) {
            case 2100:
                if (StringUtils.isEmpty(pageInfo.getResponseMsg())) {
                    ToastHelper.showSafely("音频文件正在解析中, 请您耐心等待");
                } else {
                    ToastHelper.showSafely(pageInfo.getResponseMsg());
                }

                break;
            case 0:
                // The bottom tool plays lessons, so the page audio is wrapped as a one-item lesson
                // list with its level selected.
                Lesson lesson = Lesson.fakeForRead(pageInfo.getUrl(), pageInfo.getDuration());
                ArrayList<Lesson> lessonArray = new ArrayList<>();
                lessonArray.add(lesson);
                viewBottomTool.setDefaultLevelInfo(lesson);
                viewBottomTool.setLevelArticleInfos(lessonArray);
                viewBottomTool.selectLevel(lesson.getLevel());

                viewBottomTool.setSourceTime(pageInfo.getDuration());
                viewBottomTool.seekToProgress(pageInfo.getCurrPos(), pageInfo.getDuration());

                if (playState == PlayState.AUTO_PLAY) {
                    viewBottomTool.startPlayback();
                }
                break;
            case 3100:
                needReadFuncTip = true;
                new ReadFuncTipDialog().show(getSupportFragmentManager());
                resetBottomToolIfBusy();
                break;
            default:
                break;
        }
    }

    /**
     * 加载指定页面
     *
     * @param page 指定页的页码
     */
    public final void loadPage(int page) {
        LogUtil.debug("pageIndex: " + page);

        hasError = false;
        showLoadingDialog();

        // 如果该页尚未解析，那么就等待后台解析完毕再加载,
        // 如果已解析，获取对应的音频进行播放.
        if (page > fileInfo.getParsedPage()) {
            fetchHelperStatus(page);
        } else {
            // applyPageInfo runs before currentPage changes, but it is given the page number
            // directly, so it sets up the new page.
            applyPageInfo(page);

            currentPage = page;
            // The page HTML address is the file URL with the page number and ".html" appended; the
            // new last page is then saved to the local repository.
            mHelperDetailWebView.loadUrl(fileInfo.getUrl() + currentPage + ".html");

            mHelperBottomView.setCurrentPage(currentPage);
            fileInfo.setLastPage(currentPage);
            saveFileInfo(fileInfo);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_sread_helper_detail;
    }

    @Override
    public void initData() {
        showLoadingDialog();

        // 加载上次阅读的页面
        restoreLastPage(fileInfo);

        setupPlayerListeners();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getIntentData();
        setupWebView();
        initHelpers();
        setupStatusLayout();

        resetBottomToolIfBusy();
        viewBottomTool.setRepeatViewVisible(false);
        viewBottomTool.setFloatBarLevelViewVisible(false);
        bindPlayerService();

        observeAiExplanation();
    }

    /**
     * Keeps at most one word dialog open by dismissing the previous one before creating the next.
     */
    public final void showWordDialog(Word data, int direction, int x, int y, String fileCode) {
        if (wordDialog != null) {
            wordDialog.dismiss();
        }
        wordDialog = SearchResultDialog.showWordDialog(this,
                PageType.PAGE_ARTICLE.code, rootView, data, false, word -> openWordDetail(word),
                null, direction, x, y, fileCode);
        wordDialog.show();
    }

    private void openWordDetail(Word word) {
        ActivityLauncher.openWordLearningBelong(this, word.getWord(), "", 3, -1);
    }

    /**
     * Sends a playback report for the current page. Nothing is sent when the page has no audio
     * info or its duration is 0, which also avoids dividing by zero. Reason 1 reports 100%;
     * otherwise position * 100 / duration is used, so position 30000 and duration 120000 give
     * "25%".
     */
    public final void reportPlayback(int stopReason) {
        HashMap<String, Object> params = new HashMap<>();
        AudioPageInfo pageInfo = AudioPageManager.getInstance().getPage(currentPage);
        if (pageInfo != null) {
            if (pageInfo.getDuration() == 0) {
                return;
            }
            params.put("fileID", fileInfo.getFileId());
            params.put("totalpage", totalPage);
            params.put("currpage", currentPage);

            if (stopReason == 1) {
                params.put("playprogress", "100%");
            } else {
                params.put("playprogress", (playerService.getPlayer().getCurrentPosition() * 100L / pageInfo.getDuration()) + "%");
            }
            params.put("stopReason", stopReason);

            TrackingHelper.uploadEventWithParams("aipronunciation", params);
        }
    }

    /**
     * Writes the file info on the IO thread; results and errors are both ignored.
     */
    public final void saveFileInfo(FileInfo info) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                emitter.onNext(FileInfoRepository.insertInfo(info));
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                TrackingHelper.uploadEvent3("read_machine_t_read_back_click");
                break;

            default:
                break;
        }
    }

    /**
     * Turns the word box sent from the page, in CSS dp relative to the page, into screen pixels.
     * It adds the status bar and title bar heights and subtracts the web view's scroll.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(WordRectHolder data) {
        if (TextUtils.isEmpty(data.getWord())) {
            return;
        }

        Rect wordRect = new Rect();
        wordRect.left = (int) data.getLeft();
        wordRect.top = (int) data.getTop();
        wordRect.right = (int) data.getLeft() + (int) data.getWidth();

        wordRect.left = ScreenUtils2.dp2pxWithContext(this, wordRect.left);
        wordRect.top = ScreenUtils2.dp2pxWithContext(this, wordRect.top);
        wordRect.top += ScreenUtils2.getStatusBarHeight(this);
        // The float dimension is added through compound assignment, so the sum is truncated to
        // int.
        wordRect.top += getResources().getDimension(R.dimen.title_bar_height);
        wordRect.top -= mHelperDetailWebView.getView().getScrollY(); //webview滚动情况影响
        wordRect.right = ScreenUtils2.dp2pxWithContext(this, wordRect.right);
        wordRect.bottom = wordRect.top + ScreenUtils2.dp2pxWithContext(this, data.getHeight());

        int screenHeight = ScreenUtils.getScreenHeight(LearnApp.getInstance());
        int centerY = wordRect.centerY();
        // The dialog side depends on which half of the screen holds the word: with screen height
        // 2000 and centerY 1200, 2400 > 2000 gives dir 0 and the word's top edge as anchor. A word
        // in the upper half gets dir 1 and its bottom edge.
        int dir = (centerY << 1) > screenHeight ? 0 : 1;
        int y = dir == 0 ? wordRect.top : wordRect.bottom;
        y = y - ScreenUtils2.getStatusBarHeight(this);
        // The anchor y is given without the status bar, and x is the horizontal middle of the
        // word.
        int x = (wordRect.left + wordRect.right) / 2;
        searchWord(data.getWord(), dir, x, y);
    }

    /**
     * Passes the highlight request JSON to the page; a non-null reply is sent to the error
     * reporter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(HighlightWordEvent data) {
        webViewJsHandler.showWordLight(mHelperDetailWebView, data.getJson(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (data != null) {
                    ErrorReporter.report("highlightWordDialog call back> ", data);
                }
            }
        });
    }

    /**
     * Asks the page to count highlighted words for a frequency range and posts the "lightWords"
     * value as a CountBean on the bus. A reply that cannot be parsed is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(RangeBean data) {
        webViewJsHandler.getFrequencyLightWord(mHelperDetailWebView, GsonUtils.toJsonSafe(data), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (data != null) {
                    LogUtil.error("getFrequencyLightWord call back> " + data);
                    try {
                        JsonObject jsonObject = GsonUtils.fromJson(data, JsonObject.class);
                        int lightWords = jsonObject.get("lightWords").getAsInt();

                        CountBean bean = new CountBean();
                        bean.setCount(lightWords);
                        RxBus.getDefault().post(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Gets the list of words from the page and opens word study with it. A null reply does
     * nothing, and a parse failure is printed.
     */
    public final void requestPassAllWords() {
        webViewJsHandler.passAllWords(mHelperDetailWebView, null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                ErrorReporter.report("passAllWords callback > ", data);
                if (data != null) {
                    try {
                        StringListHolder stringListHolder = new Gson().fromJson(data, StringListHolder.class);
                        wordList = stringListHolder.getParams();
                        WordStudyLauncher.launchWordStudy(FileHelperDetailActivity.this, wordList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * JS calls to "handleWordClick" are forwarded to reciteJsHandler along with the callback.
     */
    public final void registerBridgeHandlers() {
        mHelperDetailWebView.registerHandler("handleWordClick", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                reciteJsHandler.handleWordClick(data, function);
            }
        });
    }

    public final void saveTranslateOption() {
        TranslateOptionHolder.getInstance().saveAndPublish();
    }


    /**
     * Bus subscriber, also called after each page load, that sends the annotation on/off status to
     * the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchAnno(StatusInfo annoStatus) {
        webViewJsHandler.switchAnnotation(mHelperDetailWebView, GsonUtils.toJsonSafe(annoStatus), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (data != null) {
                    ErrorReporter.report("switchAnnotation call back> ", data);
                }
            }
        });
    }

    /**
     * statusResult is updated only in the JS callback, so a mode is kept for later pages only once
     * the page has answered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchChineseEnglish(StatusResult status) {
        webViewJsHandler.switchChineseEnglish(mHelperDetailWebView, GsonUtils.toJsonSafe(status), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (data != null) {
                    ErrorReporter.report("switchChineseEnglish call back> ", data);
                }
                statusResult = status;
            }
        });
    }

    public long lastClickTime = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.debug("");

        if (mHelperBottomView != null) {
            mHelperBottomView.cancelAnimations();
        }

        // 2: 关闭页面
        reportPlayback(2);
        WordSearchHelper.SingletonHolder.get().release();
        AudioPageManager.getInstance().clear();

        if (viewBottomTool != null) {
            viewBottomTool.release();
        }

        unbindPlayerService();
        stopPlayerService();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!NetworkUtils2.isConnected()) {
            mStatusLayout.showError();
        } else {
            mStatusLayout.hide();
        }
    }
}
