/*
 * Provides the shared base for word learning and review screens. It reads the learn flow and
 * counts from the launching intent, builds the subclass's study process and sets up a left-swipe
 * drawer. When the drawer closes, the words marked in it are submitted and counted as right.
 * Answer counts and first-seen per-word results build up through addLearnCount and
 * recordWordResult(s), and reportLearnResult sends them as one analytics event guarded by
 * canReport. Foreground time is summed between onResume and onPause, posted per stretch and kept
 * through saved state. A handler-driven weak-network tip is scheduled, shown under the title bar's
 * video switch and hidden after three seconds.
 */
package com.zenritec.recite.ui.learnnew;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.TrackingHelper;

import app.api.BannerApi;
import com.zenritec.recite.net.RequestUtil;

import com.torlalin.enviornment.rxbus.RxBus;

import butterknife.BindView;

import callback.ValueCallback2;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.DimensionKt;
import com.zenritec.recite.net.monitor.NetMonitorManager;
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.question.WordQuestionViewModel;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.learnnew.widget.DrawerMenu;
import com.zenritec.recite.ui.learnnew.widget.LearnTitleBar;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import kotlin.Unit;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.dialog.LoadingDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.widget.drawerlayout.DrawerLayout;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.tencent.bugly.crashreport.CrashReport;

import app.event.OpenFlag;
import app.event.ToggleMode;

import app.guide.GuideBuilder;
import app.guide.GuideController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listener2.ItemListener;

import app.navigation.TabSwitcher;

import app.question.PlanWord;
import question.Word;

import io.reactivex.Single;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import stamp.WordStamper;

import app.recite.timesync.TimeSync;

// 学习/复习/间隔学习等，需要处理顶部标题栏=====================================================
public abstract class BaseLearnActivity extends BaseActivity {

    /**
     * Zero until initView reads the "learn_flow" extra, which defaults to 1. Its exact values are
     * compared throughout to pick exit, drawer, timing and report behaviour.
     */
    public int learnFlow = 0;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.drawer_menu)
    public DrawerMenu drawerMenu;
    /**
     * Taken from ReciteSettings.getLearnMode in initView; nothing in this class counts it.
     */
    public int learnCount;
    public int reviewCount; // -- 临近遗忘 的待复习数量
    /**
     * Filled from the launch extra in initView, falling back to the user's review count limit.
     */
    public int reviewWordCount = 0;
    /**
     * rightCount and wrongCount count answers, so one word answered twice adds twice.
     * resetLearnStats clears both.
     */
    public int rightCount;
    public int wrongCount;
    /**
     * Keyed by the word text and holding the first result recorded for that word.
     * reportLearnResult counts its true and false values as distinct words.
     */
    public Map<String, Boolean> wordResults = new HashMap<>();
    public long learnStartTime; // 开始学习的时间
    /**
     * Built by the subclass in initView and handed to the drawer menu by initDrawer;
     * getLastWordCache reads from it.
     */
    public AbsProcess studyProcess;
    public TabSwitcher presenter;
    public GuideController guideController;
    /**
     * Set true in initView and cleared by reportLearnResult before it sends, so later calls return
     * early until something sets it true again.
     */
    public boolean canReport;
    @BindView(R.id.ll_thought_tips_space)
    public Space llThoughtTipsSpace;
    @BindView(R.id.ll_more_tip)
    public LinearLayout mMoreTip;
    @BindView(R.id.more_tip_content)
    public TextView mMoreTipContent;

    /**
     * 复习类型
     *
     * @param reviewType
     */
    public abstract void setReviewType(int reviewType);

    /**
     * 是否需要显示引导
     *
     * @return
     */
    public boolean needShowGuide() {
        return false;
    }

    /**
     * 学习开始时间
     */
    public long startElapsedTime;

    /**
     * 统计学习结果
     *
     * @param add
     * @param isRight
     */
    public void addLearnCount(int add, boolean isRight) {
        // Adds add to the one counter chosen by isRight. For example, add 3 with isRight false
        // takes wrongCount from 2 to 5.
        if (isRight) {
            this.rightCount += add;
        } else {
            this.wrongCount += add;
        }
    }

    /**
     * 统计一次学习结果
     *
     * @param isRight
     */
    public void addOneLearnCount(boolean isRight) {
        if (isRight) {
            this.rightCount++;
        } else {
            this.wrongCount++;
        }
    }

    /**
     * 记录学习结果
     */
    public void recordWordResults(List<PlanWord> words, boolean isRight) {
        // Only the first result per word sticks. Recording apple as wrong and later as right
        // leaves it false, so a word missed once counts as wrong in reportLearnResult. The loop
        // variable is typed Word, so each PlanWord is read through that type.
        for (Word word : words) {
            if (!wordResults.containsKey(word.getWord())) {
                wordResults.put(word.getWord(), isRight);
            }
        }
    }

    /**
     * 记录单个词的学习结果
     */
    public void recordWordResult(String word, boolean isRight) {
        // Same first-result-wins rule as recordWordResults, for a single word.
        if (!wordResults.containsKey(word)) {
            wordResults.put(word, isRight);
        }
    }

    /**
     * 重置学习时间
     */
    public void resetLearnStats() {
        // Sets both clocks together. learnStartTime is wall-clock time for the report's start
        // time, and startElapsedTime is the monotonic base for its learntime, so changing the
        // device clock does not skew the duration. In this class only this method sets them.
        learnStartTime = TimeUtils.getNowMillis();
        startElapsedTime = SystemClock.elapsedRealtime();
        rightCount = 0;
        wrongCount = 0;
        wordResults.clear();
    }

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Re-arms reportLearnResult for this screen.
        canReport = true;

        learnFlow = getIntent().getIntExtra("learn_flow", 1);
        reviewWordCount = getIntent().getIntExtra("review_word_count", 0);
        fromNewcomer = getIntent().getBooleanExtra("isFromNewcomer", false);
        // A missing extra and an explicit 0 both fall back to the user's review count limit.
        if (reviewWordCount == 0) {
            reviewWordCount = UserSettings.getInstance().getReviewCountLimit();
        }
        timeLength = getIntent().getLongExtra("time", 0);
        learnCount = ReciteSettings.getInstance().getLearnMode();

        // ViewModelProviders scopes the view model to this activity, so fragments requesting it
        // from the activity get the same instance.
        wordQuestionViewModel = ViewModelProviders.of(this).get(WordQuestionViewModel.class);

        dataManager = new WordStamper();

        reviewCount = getIntent().getIntExtra("key_need_review_count", 0);
        // initSubViews runs before createStudyProcess. The process must exist before initDrawer,
        // which hands it to the drawer menu.
        initSubViews();

        studyProcess = createStudyProcess();

        // With left swipe off, the drawer listener is never added, and updateDrawerLockMode(false)
        // puts the drawer in mode 1.
        if (UserSettings.getInstance().getOpenLeftSwipe() == 1) {
            initDrawer();
        } else {
            updateDrawerLockMode(false);
        }
    }

    /**
     * 创建学习流程
     *
     * @return
     */
    public abstract AbsProcess createStudyProcess();

    /**
     * Subclass hook run inside initView before the study process is created.
     */
    public void initSubViews() {

    }

    /**
     * 检查数据
     */
    public abstract Single<Boolean> checkLearnData(boolean needShowLoading);

    /**
     * 下一个词
     */
    public abstract void nextWord();

    public abstract LearnCache getCurrentWordCache();

    /**
     * 等待提交的
     *
     * @return
     */
    public LearnCache getLastWordCache() {
        // Null until initView has built the process.
        if (studyProcess != null) {
            return studyProcess.getMLastWordCache();
        }
        return null;
    }

    /**
     * 是否可直接返回
     *
     * @return
     */
    public abstract boolean canBack();

    /**
     * 学习是否有下一个
     *
     * @return
     */
    public abstract boolean hasNextWord();

    /**
     * ViewModel
     */
    public WordQuestionViewModel wordQuestionViewModel;
    public WordStamper dataManager;

    public WordQuestionViewModel getWordQuestionViewModel() {
        return wordQuestionViewModel;
    }

    /**
     * 退出确认
     *
     * @param context
     */
    public void onBackPressedConfirm(Context context, ValueCallback2 callbackCancel, ValueCallback2 onSuccess) {
        // A context that is not a learn activity returns without calling either callback.
        if (!(context instanceof BaseLearnActivity)) {
            return;
        }
        // Reads the flow from the given context, not from this instance.
        int learnFlow = ((BaseLearnActivity) context).learnFlow;
        // In flow 32768 no dialog is shown: results are fetched and the screen leaves. Leaving
        // sits in doFinally, so it runs whether the fetch succeeds or fails. onSuccess is invoked
        // right after subscribing, before the fetch completes.
        if (learnFlow == 32768) {
            ((BaseLearnActivity) context).fetchLearnResult().compose(RxSchedulers.ioToMain()).doFinally(() -> {
                // Calling the superclass version skips this class's override, so canBack is not
                // asked again and the confirm dialog cannot reopen.
                BaseLearnActivity.super.onActivityBackPressed();
            }).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(result -> {}, error -> {});
            if (onSuccess != null) {
                onSuccess.accept(null);
            }
            return;
        }

        boolean fromReview = context instanceof ReviewActivity;
        // The negative button keeps the user learning and calls callbackCancel; the positive
        // button goes to exitAfterSave.
        SelectDialog selectDialog = new SelectDialog.Builder()
                .setTitle("确定退出吗")
                .setBoldTitle(true)
                .setContent("一气呵成效果会更好哦！")
                .setNegativeText("继续学")
                .setPositiveText("确定")
                .setCancelable(true)
                .setOnNegative(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        if (callbackCancel != null) {
                            callbackCancel.accept(null);
                        }
                    }
                })
                .setOnPositive(() -> exitAfterSave(context, onSuccess))
                .create();
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        selectDialog.show(fragmentActivity.getSupportFragmentManager());
        KeyboardUtils.hideKeyboard(fragmentActivity);
    }

    /**
     * Uses the same exit path as flow 32768. The subscription is bound to this activity's
     * lifecycle, and the screen leaves in doFinally once the result fetch ends either way.
     * onSuccess fires immediately, without waiting for the fetch.
     */
    private void exitAfterSave(Context context, ValueCallback2 onSuccess) {
        if (context instanceof BaseLearnActivity) {
            ((BaseLearnActivity) context).fetchLearnResult().compose(RxSchedulers.ioToMain()).doFinally(() -> {
                BaseLearnActivity.super.onActivityBackPressed();
            }).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(result -> {}, error -> {});
        }
        if (onSuccess != null) {
            onSuccess.accept(null);
        }
    }

    /**
     * 上报结果
     */
    public abstract Single<Unit> fetchLearnResult();

    /**
     * 引导是否在展示
     *
     * @return
     */
    public boolean isGuideShowing() {
        // False until one of the left-swipe guides has built a controller.
        return guideController != null && guideController.isShowing();
    }

    /**
     * 更新抽屉锁定状态
     *
     * @param request
     */
    public void updateDrawerLockMode(boolean request) {
        // Flows 32768 and 2097152 keep the left drawer in mode 1 whatever request says. Otherwise
        // mode 0 is set only when request is true and left swipe is on. Mode 1 is the value
        // openDrawerMenu treats as blocking an open.
        if ((learnFlow == 32768
                || learnFlow == 2097152) && UserSettings.getInstance().getOpenLeftSwipe() == 1) {
            drawerLayout.setDrawerLockMode(1, Gravity.LEFT);
            return;
        }
        if (request && UserSettings.getInstance().getOpenLeftSwipe() == 1) {
            drawerLayout.setDrawerLockMode(0, Gravity.LEFT);
        } else {
            drawerLayout.setDrawerLockMode(1, Gravity.LEFT);
        }
    }

    /**
     * Opens only when left swipe is on, the drawer is closed and it is not in mode 1. It switches
     * to mode 0 first and then opens.
     */
    public void openDrawerMenu() {
        if (UserSettings.getInstance().getOpenLeftSwipe() != 1) {
            return;
        }
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            return;
        }
        if (drawerLayout.getDrawerLockMode(GravityCompat.START) == 1) {
            return;
        }
        updateDrawerLockMode(true);
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public final void initDrawer() {
        // Needs studyProcess to be set, which is why initView calls this after createStudyProcess.
        drawerMenu.setStudyProcess(studyProcess);
        updateDrawerLockMode(false);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            // Offset from the previous onDrawerSlide call; 0 means the drawer was fully closed at
            // that point.
            public float lastSlideOffset;

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                final DrawerMenu drawerMenu = (DrawerMenu) drawerView;
                // hasMarkedWords is read before stopScrolling and collectMarkedWords, and it
                // decides whether a loading dialog covers the upload.
                final boolean markedWords = drawerMenu.hasMarkedWords();
                drawerMenu.stopScrolling();
                // Close posts ToggleMode 2; open posts 3, and a successful slide sync posts 1.
                RxBus.getDefault().post(new ToggleMode(2));
                Pair<List<PlanWord>, List<PlanWord>> pair = drawerMenu.collectMarkedWords();
                // When both lists are empty, onBatchResult gets the empty pair and no request is
                // built.
                if (CollectionUtils.isEmpty(pair.first) && CollectionUtils.isEmpty(pair.second)) {
                    onBatchResult(pair);
                } else {
                    drawerMenu.buildWordsObservable(pair)
                            .doOnSubscribe(disposable -> {
                                BaseLearnActivity.this.addLearnCount(pair.first.size() + pair.second.size(), true);
                                List allRightWords = new ArrayList<PlanWord>(pair.first);
                                allRightWords.addAll(pair.second);
                                BaseLearnActivity.this.recordWordResults(allRightWords, true);
                                if (markedWords) {
                                    loadingDialog = LoadingDialog.newInstance("");
                                    loadingDialog.setForbidBackAndDismiss(true);
                                    loadingDialog.setCanCancel(true);
                                    loadingDialog.hideBackground();
                                    loadingDialog.show(BaseLearnActivity.this.getSupportFragmentManager());
                                }
                            })
                            .doFinally(() -> {
                                // Dismisses only when doOnSubscribe showed a dialog for this
                                // close. doFinally also runs on errors and on lifecycle disposal.
                                if (markedWords) {
                                    loadingDialog.dismissSelf();
                                }
                            })
                            .as(AutoDisposeUtils.bindLifecycle(BaseLearnActivity.this))
                            .subscribe(syncResponses -> BaseLearnActivity.this.onBatchResult(pair),
                                    error -> {
                                        onBatchResult(new Pair<>(Collections.emptyList(), Collections.emptyList()));
                                        LogUtil.debug("批量标熟上报error");
                                    }
                            );
                }
            }

            // Kept on the listener so doFinally can dismiss the dialog created in doOnSubscribe.
            public LoadingDialog loadingDialog;

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                RxBus.getDefault().post(new ToggleMode(3));
                // Gives subclasses a hook once the open has been announced on RxBus.
                BaseLearnActivity.this.onDrawerOpenedHook();
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Detects the start of a drag from fully closed: the drawer is not open, the
                // offset is rising and the previous offset was exactly 0. With offsets 0, 0.05 and
                // 0.2, only 0.05 passes.
                if (!drawerLayout.isDrawerOpen(GravityCompat.START) && slideOffset > lastSlideOffset && lastSlideOffset == 0f) {
                    // Learn screens track as learn. Review screens track as review except in flow
                    // 32768, which tracks nothing.
                    if (BaseLearnActivity.this instanceof LearnActivity || BaseLearnActivity.this instanceof SpiralLearnActivity) {
                        TrackingHelper.trackEvent("left_window_show", "type", "learn");
                    } else if (learnFlow != 32768) {
                        if (BaseLearnActivity.this instanceof ReviewActivity) {
                            TrackingHelper.trackEvent("left_window_show", "type", "review");
                        }
                    }
                    // When the drawer syncs with the current question, both left-swipe tip
                    // counters are set to Integer.MAX_VALUE. The below-limit checks in
                    // onOperateMasterLearned and onWordFinished then stop counting.
                    if (((DrawerMenu) drawerView).syncWithQuestion(drawerLayout)) {
                        if (ReciteSettings.getInstance().getReviewLeftSwipeTipTimes() != Integer.MAX_VALUE) {
                            //review tip完成
                            ReciteSettings.getInstance().setReviewLeftSwipeTipTimes(Integer.MAX_VALUE);
                        }
                        if (ReciteSettings.getInstance().getSwipeLeftTipTimes() != Integer.MAX_VALUE) {
                            //learn tip完成
                            ReciteSettings.getInstance().setSwipeLeftTipTimes(Integer.MAX_VALUE);
                        }
                        RxBus.getDefault().post(new ToggleMode(1));
                    }
                }
                // Updated on every call, so the start check fires again only after the drawer
                // returns to offset 0.
                lastSlideOffset = slideOffset;
            }
        });
    }

    public void onDrawerOpenedHook() {

    }

    /**
     * Called by the question fragments; LearnActivity and SpiralLearnActivity pass it on to their
     * process's onRememberWrong.
     */
    public void refreshUI() {
    }

    /**
     * 上报所有指标
     */
    public void reportLearnResult() {
        // Nothing is sent when no answer was counted. This check runs before canReport, so an
        // empty session leaves reporting armed.
        if (wrongCount == 0 && rightCount == 0) {
            return;
        }
        if (!canReport) {
            return;
        }
        // Cleared before the event key is chosen, so this screen reports no more even when no key
        // matches.
        canReport = false;
        // The event key depends on the screen type. Spiral learning has one key; learn screens
        // split on getCurrentLearnFlow2 being 1; review screens split by flow and the subjective
        // setting. Review in flow 32768, and any other screen, keep the empty key and send
        // nothing.
        String eventKey = "";
        if (this instanceof SpiralLearnActivity) {
            eventKey = "learn_intensive_result";
        } else if (this instanceof LearnActivity) {
            if (((LearnActivity) this).getCurrentLearnFlow2() == 1) {
                eventKey = "learn_original_first_result";
            } else {
                eventKey = "learn_original_strengthen_result";
            }
        } else if (this instanceof ReviewActivity) {
            if (learnFlow == 32768) {
                eventKey = "";
            } else if (learnFlow == 2097152) {
                eventKey = "lifestorage_check_result";
            } else if (ReciteSettings.getInstance().isSubjectiveLearnEnabled()) {
                eventKey = "review_quick_result";
            } else {
                eventKey = "review_original_result";
            }
        }
        // Word counts come from wordResults and answer counts from the counters. Take apple missed
        // and then answered right, and pear answered right once: that gives right_word_cnt 1,
        // wrong_word_cnt 1, right_cnt 2 and wrong_cnt 1.
        if (!TextUtils.isEmpty(eventKey)) {
            int right_word_cnt = 0;
            int wrong_word_cnt = 0;
            for (Map.Entry<String, Boolean> entry : wordResults.entrySet()) {
                if (entry.getValue()) {
                    right_word_cnt++;
                } else {
                    wrong_word_cnt++;
                }
            }
            // Flow 2097152 sends only the word counts and wrong_cnt, without times.
            if (learnFlow == 2097152) {
                TrackingHelper.trackEvent(eventKey, "right_word_cnt", right_word_cnt, "wrong_word_cnt", wrong_word_cnt, "wrong_cnt", wrongCount);
            } else {
                // Elapsed milliseconds since resetLearnStats, truncated to whole seconds: 125,900
                // ms gives 125.
                long learntime = (SystemClock.elapsedRealtime() - startElapsedTime) / 1000;
                TrackingHelper.trackEvent(eventKey,
                        "starttime", TimeUtils.formatDateTimeWithSeconds(learnStartTime),
                        "endtime", TimeUtils.formatDateTimeWithSeconds(TimeSync.currentTime()),
                        "learntime", learntime,
                        "right_word_cnt", right_word_cnt,
                        "wrong_word_cnt", wrong_word_cnt,
                        "right_cnt", rightCount,
                        "wrong_cnt", wrongCount);
            }
            // Stats are reset only when an event was actually sent.
            resetLearnStats();
        }
    }

    /**
     * 学习上报完成
     *
     * @param result
     */
    public abstract void onBatchResult(Pair<List<PlanWord>, List<PlanWord>> result);

    public abstract LearnTitleBar getTitleBar();

    public int getLearnFlow2() {
        return this.learnFlow;
    }

    /**
     * pauseTime and startTime bracket each foreground stretch. timeLength is the running total,
     * seeded from the "time" extra and restored from saved state.
     */
    public long pauseTime;
    public long startTime;
    public long timeLength;

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityBackPressed() {
        // Subclasses decide through canBack; otherwise the confirm dialog runs without callbacks.
        if (canBack()) {
            super.onActivityBackPressed();
        } else {
            onBackPressedConfirm(this, null, null);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending tip and its auto-hide and closes the popup, so neither runnable
        // touches views after destruction.
        tipScheduled = false;
        mHandler.removeCallbacks(weakNetworkRunnable);
        mHandler.removeCallbacks(hideTipRunnable);
        dismissPopup();
        super.onDestroy();
    }

    /**
     * 复习学习流程输出，更新时间
     */
    @Override
    public void onPause() {
        pauseTime = TimeUtils.getNowMillis();
        // Adds the time since the last onResume to timeLength for every flow. Resumed at 1,000,000
        // and paused at 1,060,000, it adds 60,000 ms.
        timeLength += (pauseTime - startTime);
        // Only flows 16384, 1 and 32 post the duration and persist the total.
        if (isLearnFlowTimed()) {
            long formLearnDuration = pauseTime - startTime;
            // Durations outside 0 to 86,400,000 ms, one day, are not posted; they go to the crash
            // reporter along with the timing values.
            if (formLearnDuration >= 0 && formLearnDuration <= 86400000L) {
                // Flows of 16384 and above post kind 2, all others kind 1. Among the timed flows,
                // only 16384 gets 2.
                RequestUtil.postLearnDurations(learnFlow >= 16384 ? 2 : 1,
                        formLearnDuration);
            } else {
                String errorInfo = "formLearnDuration error-" + learnFlow + "pauseTime:" + pauseTime + ",startTime:" + startTime + ",mTimeLength:" + timeLength;
                CrashReport.postCatchedException(new Throwable(errorInfo));
            }
            // The running total is stored under the review setting or the learn setting depending
            // on the screen type; other subclasses store nothing.
            if (this instanceof ReviewActivity) {
                ReciteSettings.getInstance().setReviewTimeLength(timeLength);
            } else if (this instanceof LearnActivity || this instanceof SpiralLearnActivity) {
                ReciteSettings.getInstance().setLearnTimeLength(timeLength);
            }
        }
        super.onPause();
    }

    public final boolean isLearnFlowTimed() {
        return learnFlow == 16384 || learnFlow == 1 || learnFlow == 32;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Uses the same "time" key as the launch extra and onSaveInstanceState, so a recreated
        // screen keeps its accumulated total.
        if (savedInstanceState != null && savedInstanceState.containsKey("time")) {
            timeLength = savedInstanceState.getLong("time");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a new foreground stretch, which onPause measures.
        startTime = TimeUtils.getNowMillis();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves my variable
        outState.putLong("time", timeLength);
    }

    /**
     * 是否展示真人视频
     */
    public boolean shouldShowRealVideo;
    /**
     * 是否从新手引导进入的
     */
    public boolean fromNewcomer = false;
    public final String questionGuideKey = "question_guide";

    /**
     * 返回是否展示真人视频
     */
    public boolean isShouldShowRealVideo() {
        return shouldShowRealVideo;
    }

    public boolean handleMixCheck;

    public boolean isHandleMixCheck() {
        return handleMixCheck;
    }

    public void setMixCheck(boolean handleMixCheck) {
        this.handleMixCheck = handleMixCheck;
    }

    public void setShouldShowChangeMode(boolean changeCartoon) {
        shouldShowRealVideo = changeCartoon;
        // OpenFlag is posted only when switching real video off; the title bar is updated in both
        // cases.
        if (!changeCartoon) {
            RxBus.getDefault().post(new OpenFlag());
        }
        getTitleBar().setShouldShowRealVideo(changeCartoon);
    }

    public boolean simpleCardShowing;

    public boolean inputEnabled = true;

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public void setSimpleCardShowing(boolean simpleCardShowing) {
        this.simpleCardShowing = simpleCardShowing;
    }


    public static void showSentenceTipDialog(FragmentManager fragmentManager) {
        // One-shot tip: the setting is cleared before showing, so the dialog appears at most once
        // while the setting stays false.
        if (!ReciteSettings.getInstance().isWordSentenceUsefulTip()) {
            return;
        }
        ReciteSettings.getInstance().setWordSentenceUsefulTip(false);
        new SelectDialog.Builder()
                .setTitle("小贴士")
                .setContent("最新标为“有用”的例句会显示到速记卡\n稍后可通过点击 我的 > 我的记录，查看标记过的例句。")
                .setWithSingleBtn(true)
                .setTopRightImage(R.drawable.img_xiaotieshi, ScreenUtils2.dp2px(85))
                .setCancelable(true)
                .create()
                .show(fragmentManager);
    }

    public static void showUsefulAssistTipDialog(FragmentManager fragmentManager) {
        // Same one-shot pattern as showSentenceTipDialog, using its own setting.
        if (!ReciteSettings.getInstance().isWordInspirationUsefulTip()) {
            return;
        }
        ReciteSettings.getInstance().setWordInspirationUsefulTip(false);
        new SelectDialog.Builder()
                .setTitle("小贴士")
                .setContent("标为“有用”的助记会优先显示到速记卡中哦\n可通过点击 我的 > 我的分享> 有用的助记，查看标记过的助记。")
                .setWithSingleBtn(true)
                .setTopRightImage(R.drawable.img_xiaotieshi, ScreenUtils2.dp2px(85))
                .setCancelable(true)
                .create()
                .show(fragmentManager);
    }

    public void onOperateMasterLearned(LearnCache learnCache) {
        // Counts up the learn left-swipe tip counter while it is below the configured limit. With
        // a limit of 3, counts 0, 1 and 2 become 1, 2 and 3, and then counting stops.
        // Integer.MAX_VALUE, set when the tip is done, never passes the check.
        if (learnCache.isOperateMaster() && UserSettings.getInstance().getOpenLeftSwipe() == 1) {
            //左滑功能
            final int swipeLeftTipTimes = ReciteSettings.getInstance().getSwipeLeftTipTimes();
            if (swipeLeftTipTimes < ReciteSettings.getInstance().getOpenLeftSwipeTipTimes()) {
                ReciteSettings.getInstance().setSwipeLeftTipTimes(swipeLeftTipTimes + 1);
            }
        }
    }

    /**
     * 完成一个词完整的学习逻辑后，记录左滑引导数量+1
     *
     * @param learnCache
     */
    public void onWordFinished(LearnCache learnCache) {
        // Same capped counting as onOperateMasterLearned, applied to the review tip counter and
        // only for words whose learning is finished.
        if (UserSettings.getInstance().getOpenLeftSwipe() == 1
                && learnCache.isWordFinishedLearn()
        ) {
            //左滑功能
            final int leftSwipeTipTimes = ReciteSettings.getInstance().getReviewLeftSwipeTipTimes();
            if (leftSwipeTipTimes < ReciteSettings.getInstance().getOpenLeftSwipeTipTimes()) {
                ReciteSettings.getInstance().setReviewLeftSwipeTipTimes(leftSwipeTipTimes + 1);
            }
        }
    }

    /**
     * Cancels a tip that has not shown yet but leaves a shown popup and its auto-hide alone;
     * cancelTips handles both.
     */
    public void cancelVideoTip() {
        tipScheduled = false;
        mHandler.removeCallbacks(weakNetworkRunnable);
    }

    public TabSwitcher getPresenter() {
        return presenter;
    }

    /**
     * True from scheduleTipDisplay until the runnable clears it or a cancel does; while true it
     * blocks a second schedule.
     */
    public boolean tipScheduled = false;

    public void scheduleTipDisplay(int delayMillis) {
        // Skipped while a tip is pending or while a review screen shows its no-network layout.
        if (tipScheduled || (this instanceof ReviewActivity && ((ReviewActivity) this).netDisableLayout.getVisibility() == View.VISIBLE)) {
            return;
        }
        tipScheduled = true;
        mHandler.postDelayed(weakNetworkRunnable, delayMillis);
    }

    public boolean finished = false;

    public Runnable weakNetworkRunnable = new Runnable() {
        @Override
        public void run() {
            boolean isFinished = finished;
            // When finished is true, the runnable shows nothing and returns before clearing
            // tipScheduled.
            if (isFinished) {
                return;
            }
            LogUtil.debug("SceneLearnView 展示 time" + System.currentTimeMillis());
            tipScheduled = false;
            // Clears the pending flag first, then stops if a learn screen's transform tip or a
            // review screen's no-network layout is visible.
            if ((BaseLearnActivity.this instanceof LearnActivity && ((LearnActivity) BaseLearnActivity.this).llTransFormTip.getVisibility() == View.VISIBLE) ||
                    (BaseLearnActivity.this instanceof ReviewActivity && ((ReviewActivity) BaseLearnActivity.this).netDisableLayout.getVisibility() == View.VISIBLE)) {
                return;
            }
            String activityName = "";
            if (BaseLearnActivity.this instanceof LearnActivity) {
                activityName = "LearnActivity";
            } else if (BaseLearnActivity.this instanceof ReviewActivity) {
                activityName = "ReviewActivity";
            } else if (BaseLearnActivity.this instanceof SpiralLearnActivity) {
                activityName = "SpiralLearnActivity";
            }
            NetMonitorManager.getInstance().setTag(activityName + "play video");
            //显示真人视频提示
            showWeakNetworkTip();
            //3秒后隐藏
            mHandler.postDelayed(hideTipRunnable, 3000);
            //记录当天弱网提示展示次数
            long weak_network_show_time = ReciteSettings.getInstance().getBadNetShowTimesDay();
            // Per-day counter: a zero stored time, or one on another business day, restarts the
            // count at 1 with now as the day; otherwise it adds one. Shown twice today, a third
            // showing stores 3.
            if (weak_network_show_time == 0 || !TimeUtils.isSameBusinessDay(weak_network_show_time, TimeUtils.getNowMillis())) {
                ReciteSettings.getInstance().setBadNetShowTime(1);
                ReciteSettings.getInstance().setBadNetShowTimesDay(TimeUtils.getNowMillis());
            } else {
                int cur_weak_network_time = ReciteSettings.getInstance().getBadNetShowTime();
                ReciteSettings.getInstance().setBadNetShowTime(cur_weak_network_time + 1);
            }

            int source = ReciteSettings.getInstance().getLearnType();
            ReciteSettings.getInstance().getLearnMode();
            HashMap<String, Object> printMap = new HashMap<>();
            // Learn types 1, 3 and 2 set a source; any other value sends the event without one.
            if (source == 1) {
                printMap.put("source", "exam");
            } else if (source == 3) {
                printMap.put("source", "review");
            } else if (source == 2) {
                printMap.put("source", "preview");
            }
            String weak_network_window_show = "weak_network_window_show"; //弱网提示展示
            TrackingHelper.uploadEventWithParams(weak_network_window_show, printMap);
        }
    };

    /**
     * Replaced by each showWeakNetworkTip call; dismissPopup closes only the most recent popup.
     */
    public PopupWindow weakNetworkPopup;
    /**
     * Posted 3000 ms after a tip shows, and cancels everything the tip set up.
     */
    public Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            cancelTips();
        }
    };

    public void cancelTips() {
        tipScheduled = false;
        mHandler.removeCallbacks(weakNetworkRunnable);
        mHandler.removeCallbacks(hideTipRunnable);
        dismissPopup();
    }

    public void dismissPopup() {
        if (weakNetworkPopup != null) {
            weakNetworkPopup.dismiss();
        }
    }

    public void showWeakNetworkTip() {
        // Shown only while the more-tip bar is gone, and it also switches the title bar to real
        // video mode.
        if (mMoreTip.getVisibility() == View.GONE) {
            shouldShowRealVideo = true;
            getTitleBar().setShouldShowRealVideo(true);
            //此时显示真人视频
            View contentView = LayoutInflater.from(BaseLearnActivity.this).inflate(
                    R.layout.layout_menu_weak_network, null);
            weakNetworkPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable is set only below API level 23.
            if (Build.VERSION.SDK_INT < 23) {
                weakNetworkPopup.setBackgroundDrawable(new BitmapDrawable());
            }
            // Not touchable, so it does not take taps meant for the screen beneath.
            weakNetworkPopup.setTouchable(false);
            int[] location = new int[2];
            getTitleBar().ivVideoSwitch.getLocationOnScreen(location);
            int popWidth = DimensionKt.dpToPxInt(192f);
            // Places an assumed 192dp width so the right edge sits 48dp right of the switch's left
            // edge, just below the switch. At density 3 with the switch at x 900, 900 + 120 + 24 −
            // 576 gives 468.
            int offsetx = location[0] + DimensionKt.dpToPxInt(40f) + DimensionKt.dpToPxInt(8f) - popWidth;
            int offsety = location[1] + getTitleBar().ivVideoSwitch.getHeight();
            weakNetworkPopup.showAtLocation(getTitleBar().ivVideoSwitch, Gravity.NO_GRAVITY, offsetx, offsety);
        }
    }

    public void hideMoreTip() {
        if (mMoreTip.getVisibility() == View.VISIBLE) {
            mMoreTip.setVisibility(View.GONE);
        }
    }

    public String getTypeName(int type) {
        String name = "";
        // Unknown types give an empty name. Types 1 and 2 get a nothought suffix when the thought
        // cover setting is off.
        switch (type) {
            case 1:
                name = ReciteSettings.getInstance().isThoughtCoverShown() ? "chose_chinese" : "chose_chinese_nothought";
                break;
            case 2:
                name = ReciteSettings.getInstance().isThoughtCoverShown() ? "chose_word" : "chose_word_nothought";
                break;
            case 4:
                name = "listen";
                break;
            case 256:
                name = "spell";
                break;
            case 512:
                name = "speak_word";
                break;
            case 1024:
                name = "speak";
                break;
            case 128:
                name = "wanxing";
                break;
            case 8192:
                name = "review_subjective";
                break;

            default:
                break;
        }
        return name;
    }

    public void clearCall() {
        // Removes every pending callback and message on mHandler, both tip runnables included, but
        // leaves tipScheduled as it is.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 展示左滑引导
     */
    public void showLeftSwipeGuide(Runnable runnable) {
        // On confirm, the caller's runnable runs and then the drawer opens. On cancel, the learn
        // tip counter is set to Integer.MAX_VALUE so the tip counts as done. The controller is
        // kept for isGuideShowing.
        if (UserSettings.getInstance().getOpenLeftSwipe() != 1) {
            return;
        }

        TrackingHelper.trackEvent("left_window_guide_show", "type", "learn");

        GuideBuilder builder = new GuideBuilder(this);
        GuideHighlightBuilder highlightBuilder = new GuideHighlightBuilder();
        int[] viewIds = {R.id.left_swipe_guide_root};
        highlightBuilder.layoutRes = R.layout.left_swipe_guide;
        highlightBuilder.clickToNextIds = viewIds;
        builder.pages.add(highlightBuilder);
        builder.listener = new ItemListener() {
            @Override
            public void onConfirm(GuideController controller) {
                runnable.run();
                drawerLayout.openDrawer(GravityCompat.START);
            }

            @Override
            public void onCancel(GuideController controller) {
                //完成左滑tip
                final ReciteSettings instance = ReciteSettings.getInstance();
                final int limitTime = Integer.MAX_VALUE;
                instance.setSwipeLeftTipTimes(limitTime);
            }
        };
        builder.cancelable = true;
        builder.label = "checkout_show_left_swipe_guide";
        guideController = builder.build();
        guideController.show();
    }

    public void showReviewLeftSwipeGuide(Runnable runnable) {
        if (UserSettings.getInstance().getOpenLeftSwipe() != 1) {
            return;
        }

        TrackingHelper.trackEvent("left_window_guide_show", "type", "review");

        GuideBuilder builder = new GuideBuilder(this);
        GuideHighlightBuilder highlightBuilder = new GuideHighlightBuilder();
        int[] viewIds = {R.id.left_swipe_guide_root};
        highlightBuilder.layoutRes = R.layout.review_left_swipe_guide;
        highlightBuilder.clickToNextIds = viewIds;
        builder.pages.add(highlightBuilder);
        builder.cancelable = true;
        builder.listener = new ItemListener() {
            @Override
            public void onConfirm(GuideController controller) {
                // Unlocks the drawer before opening it; cancel puts it back in mode 1. In flows
                // 32768 and 2097152, updateDrawerLockMode keeps mode 1 either way.
                updateDrawerLockMode(true);
                runnable.run();
                drawerLayout.openDrawer(GravityCompat.START);
            }

            @Override
            public void onCancel(GuideController controller) {
                updateDrawerLockMode(false);
                //完成左滑tip
                final ReciteSettings instance = ReciteSettings.getInstance();
                final int limitTime = Integer.MAX_VALUE;
                instance.setReviewLeftSwipeTipTimes(limitTime);
            }
        };
        builder.label = "checkout_show_left_swipe_guide";
        guideController = builder.build();
        guideController.show();
    }

    public void checkReviewTip() {
        hideMoreTip();
        // && binds tighter than ||, so this reads: neither learn screen, and either a review
        // screen in flow 16384 or any screen in flow 1048576 or 524288.
        if (!(this instanceof LearnActivity) && !(this instanceof SpiralLearnActivity)
                && (this instanceof ReviewActivity && getLearnFlow2() == 16384 || getLearnFlow2() == 1048576 || getLearnFlow2() == 524288)) {
            onEmptyHook();
        }
    }

    public final void onEmptyHook() {
    }

    public void onVisibleChanged(boolean visibile) {

    }

    /**
     * Shows this activity's loading dialog while the collection's jigsaw work runs, and hides it
     * when that work finishes.
     */
    public void setupJigsawCollection(JigsawCollectionView collectionView){
        collectionView.setActivity(this);
        collectionView.setFragmentManager(getSupportFragmentManager());
        collectionView.setJigsawProcess(new JigsawManager.JigsawProcess() {
            @Override
            public void onStart() {
                BaseLearnActivity.this.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                BaseLearnActivity.this.hiddenLoadingDialog();
            }
        });
    }
}
