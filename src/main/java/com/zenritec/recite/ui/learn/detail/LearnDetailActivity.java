/*
 * Runs one word-learning session. Words are loaded from the local database off the main thread and
 * turned into recognition (know) questions or, for words already due, consolidation questions,
 * which are shown one at a time through three tagged fragments. Each answer reaches onLearnResult,
 * which persists progress through saveLearnProgress; handleLearnCache then moves questions and
 * words among the shared lists knowQuestions, consolidateQuestions, answeredQuestions, wrongWords
 * and masteredWords, and picks the next screen after an optional delay or pronunciation. When a
 * queue runs dry, submitPendingWords starts consolidation for wrong words or reloadLearnSession
 * loads the next batch, and advanceLearning opens the result screen once a load yields nothing. A
 * non-null currentQuestion is re-shown rather than replaced, so it must be cleared before the next
 * question can be taken.
 */
package com.zenritec.recite.ui.learn.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.ActivityLauncher;
import app.analytics.TrackingHelper;
import core.recite.app.event.ChnSpeakClickEvent;
import app.event.CollectWordEvent;
import core.recite.app.event.InterruptEvent;
import com.zenritec.recite.ui.learnnew.bean.LearnResultEvent;
import com.zenritec.recite.event.QuestionRightEvent;
import com.zenritec.recite.base.helper.FragmentSwitcher;
import app.api.ApiHolder;
import app.lifecycle.AutoDisposeUtils;
import core.recite.app.helper.ApiClient;
import com.zenritec.recite.ui.collect.CollectDialogHelper;
import answer.QuestionListBuilder;
import com.zenritec.recite.net.RequestUtil;
import core.recite.app.ui.learn.detail.LearnJigsawProcess;
import app.player3.PlaybackCallback;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.google.gson.JsonObject;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.bean.Translation;
import com.zenritec.recite.db.learn.LearningWordDaoProxy;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.bean.StudyStats;
import app.base2.ApiResponse;
import com.zenritec.recite.ui.learn.complete.CheckResultActivity;
import com.zenritec.recite.ui.learn.detail.widget.QuestionStateTextView;
import com.zenritec.recite.ui.learn.question.WordQuestionContentFragment;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity;
import com.zenritec.recite.ui.speech.view.AnimCaller;
import com.zenritec.recite.ui.video.learn.WordCardFragment2;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.WordBriefView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import throttle.ClickThrottle;

public final class LearnDetailActivity extends BaseActivity implements OnNextPhaseListener, OnLearnResultListener {
    @BindView(R.id.content)
    public FrameLayout mContent;
    @BindView(2131298163)
    public TitleBar mTitleBar;
    @BindView(2131298685)
    public TextView mTxtNext;
    @BindView(2131297500)
    public ConstraintLayout mNextContainer;
    @BindView(2131298661)
    public TextView mTxtHint;
    @BindView(2131297199)
    public LinearLayout mLastWordContainer;
    @BindView(2131298664)
    public TextView mTxtLastWord;
    @BindView(2131298665)
    public TextView mTxtLastWordCnExplain;
    @BindView(2131298662)
    public QuestionStateTextView mTxtKnowState;
    @BindView(2131298759)
    public View mVLine;
    @BindView(2131298758)
    public JigsawCollectionView vJigsawCollect;
    @BindView(2131297957)
    public StatusLayout mStatusLayout;
    /**
     * 知识记忆
     */
    public static final String knowTag = KnowFragment.class.getSimpleName();
    /**
     * 巩固
     */
    public static final String consolidateTag = ConsolidationFragment.class.getSimpleName();
    /**
     * 上一个单词详情
     */
    public static final String wordCardTag = WordCardFragment2.class.getSimpleName();

    /**
     * Holds the three tagged fragments registered in initView; its currentTab.tag tells tracking
     * and the settings handler which screen is showing.
     */
    public FragmentSwitcher fragmentPager;

    /**
     * Persists a finished answer's cache: saveLearnProgress calls handleKnowState for know-flow
     * caches and handleLearnResult for consolidation-flow caches.
     */
    public LearnHandler learnHandler = new LearnHandler();

    /**
     * 当前正在学习的题目
     */
    public Question currentQuestion;

    /**
     * 当前记忆缓存
     */
    public LearnCache currentCache;
    /**
     * 是否在巩固阶段
     */
    public boolean isConsolidating = false;
    /**
     * 待识记题目
     */
    public final List<Question> knowQuestions = new LinkedList<>();
    /**
     * 识记过的题目
     */
    public final List<Question> knownQuestions = new LinkedList<>();
    /**
     * 需要巩固的单词
     */
    public final List<BaseWord> wrongWords = new LinkedList<>();
    /**
     * 已经掌握的单词
     */
    public final List<BaseWord> masteredWords = new LinkedList<>();
    /**
     * 待巩固的题目
     */
    public final List<Question> consolidateQuestions = new LinkedList<>();
    /**
     * 已经巩固过的题目
     */
    public final List<Question> answeredQuestions = new LinkedList<>();
    /**
     * 当前学习的单词
     */
    public List<BaseWord> learnWords;
    /**
     * 标签
     */
    public int learnLabel;

    /**
     * Comma-joined belong ids of all current plans, built in loadLearnWords; two plans with belong
     * ids a and b give a,b. While it is null or empty, onDestroy sends no exit event.
     */
    public String bookId;
    /**
     * 已练习时长
     */
    public long timeLength;
    /**
     * Number of mastered words summed at each reloadLearnSession and passed to the result screen
     * by advanceLearning.
     */
    public int accumulatedCount;
    /**
     * startTime marks the start of the current timed stretch; it is set in onResume and moved
     * forward whenever the elapsed stretch is added to timeLength, with pauseTime holding the
     * moment of that addition.
     */
    public long startTime;
    public long pauseTime;
    /**
     * Session total in weight units: a word with ability mode 4 counts 3 and any other mode counts
     * 1, so one mode-4 word and two mode-1 words give 5. It is the denominator of the
     * consolidation progress in the title.
     */
    public int totalWeight;


    /**
     * Keeps the stored learnt count and learnt days from ever going down: a server value replaces
     * the stored one only when it is larger, so a stored count of 120 stays when the server
     * reports 100. A response without data changes nothing.
     */
    public static void saveLearnStatistic(ApiResponse<StudyStats> result) throws Exception {
        StudyStats statistic = result.getData();
        if (statistic != null) {
            //更新练习次数、练习天数
            int oldPracticeCount = ReciteSettings.getInstance().getLearntCount();
            int oldPracticeDay = ReciteSettings.getInstance().getLearntDays();
            if (statistic.getLearntCntInteger() > oldPracticeCount) {
                ReciteSettings.getInstance().setLearntCount(statistic.getLearntCntInteger());
            }

            if (statistic.dayCountInteger() > oldPracticeDay) {
                ReciteSettings.getInstance().setLearntDays(statistic.dayCountInteger());
            }
        }
    }

    @Override
    public int getLayoutType() {
        // Layout type 1 is the value showLastWordCard switches to, while showKnowQuestion and
        // showConsolidation switch to 2.
        return 1;
    }

    @Override
    public void initData() {
        // Resets the static counter on the question content fragment at the start of each session.
        WordQuestionContentFragment.sCount = 0;

    }

    /**
     * Returns at once while the click throttle interval is still open. During consolidation it
     * also does nothing while pronunciation plays; otherwise it hides the visible question page
     * and opens settings with the current word's ability mode, or 1 when no question is current.
     * Outside consolidation it opens the global settings screen on its learn section.
     */
    public void onSettingClick(View view) {
        if (ClickThrottle.isWithinInterval()) {
            //防止快速点击
            return;
        }
        if (isConsolidating) {
            if (isSpeaking) {
                return;
            }
            pauseCurrentQuestion();
            TrackingHelper.trackEvent("start_strengthen_set_up_click");
            ActivityLauncher.openSetting(this, "setting_tag_learn", "open_learn_question", currentQuestion != null ? currentQuestion.mBaseWord.getAbilityMode() : 1);
        } else {
            if (TextUtils.equals(fragmentPager.currentTab.tag, knowTag)) {
                TrackingHelper.trackEvent("start_memorize_set_up_click");
            }
            Intent intent = new Intent(this, GlobalSettingActivity.class);
            intent.putExtra("selectTag", "setting_tag_learn");
            intent.putExtra("select_open_tag", "open_learn_know");
            ActivityLauncher.startActivityChecked(this, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs in doFinally, so the screen closes after the save ends whether
        // it succeeded or failed; errors are swallowed by the empty consumer.
        saveLearnProgress(false).compose(RxSchedulers.ioToMain()).doFinally(() -> {
            super.onBackPressed();
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void onNextPhase() {
        // Priority order: a current word carrying mask 64 goes to consolidation; a current word
        // carrying mask 2, or any pending know question, goes to recognition; then leftover
        // consolidation questions; with nothing queued, submitPendingWords either starts
        // consolidation for wrong words or saves and reloads.
        if (currentQuestion != null && WordUtils.hasMask(currentQuestion.mBaseWord.getLearnState(), 64)) {
            showConsolidation();
        } else if ((currentQuestion != null && WordUtils.hasMask(currentQuestion.mBaseWord.getLearnState(), 2))
                || !knowQuestions.isEmpty()) {
            showKnowQuestion();
        } else if (!consolidateQuestions.isEmpty()) {
            showConsolidation();
        } else {
            submitPendingWords();
        }
    }

    @Override
    public int getContentViewResId() {
        return 2131492983;
    }

    /**
     * Elapsed time is restored first so onPause keeps counting from a recreated instance, falling
     * back to the persisted total. The fragments must be registered before reloadLearnSession,
     * because its completion calls advanceLearning, which shows them by tag. The loading dialog
     * opened here is hidden in reloadLearnSession's doFinally.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView(Bundle savedInstanceState) {
        timeLength = savedInstanceState != null ? savedInstanceState.getLong("time") : ReciteSettings.getInstance().getLearnTimeLength();
        learnLabel = getIntent().getIntExtra("word.learn.label", 0);
        mTitleBar.rightFirstImage.setOnClickListener(this::onSettingClick);
        // The back arrow is ignored while pronunciation plays; otherwise it tracks which phase was
        // left and goes through onBackPressed so progress is saved before closing.
        mTitleBar.leftImage.setOnClickListener(view -> {
            if (!isSpeaking) {
                if (TextUtils.equals(fragmentPager.currentTab.tag, knowTag)) {
                    TrackingHelper.trackEvent("start_memorize_back_home_click");
                } else if (TextUtils.equals(fragmentPager.currentTab.tag, consolidateTag)) {
                    TrackingHelper.trackEvent("start_strengthen_back_home_click");
                }
                onBackPressed();
            }
        });
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry reloads the whole session, which clears every queue before loading.
                reloadLearnSession();
            }
        });
        mStatusLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Tags are the fragments' simple class names, which is why pauseCurrentQuestion can look
        // up the consolidation entry by ConsolidationFragment's simple name.
        fragmentPager = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.content);
        fragmentPager.addFragment(knowTag, KnowFragment.class, null);
        fragmentPager.addFragment(consolidateTag, ConsolidationFragment.class, null);

        Bundle bundle = new Bundle();
        bundle.putInt("key_launch_type", 2);
        fragmentPager.addFragment(wordCardTag, WordCardFragment2.class, bundle);
        showLoadingDialog();
        reloadLearnSession();


        //统计时长
        HashMap<String, String> params = new HashMap<>();
        // Requests this user's learning statistics from time zero to now with fixed cmd and subcmd
        // values; the result only raises the stored counters through saveLearnStatistic, failures
        // are ignored, and AutoDispose ties the request to this activity's lifecycle.
        params.put("cmd", "1800");
        params.put("subcmd", "6");
        params.put("debug", "1");
        JsonObject reqJson = new JsonObject();
        reqJson.addProperty("uid", UserSession.getInstance().getUid());
        String startTime = TimeUtils.formatDate(0);
        String endTime = TimeUtils.formatDate(TimeUtils.getNowMillis());
        reqJson.addProperty("start_time", startTime);
        reqJson.addProperty("end_time", endTime);
        params.put("req", reqJson.toString());

        ApiHolder.getReciteApi().getUserLearnStatistic(params).compose(RxSchedulers.<ApiResponse<StudyStats>>ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this)).subscribe(LearnDetailActivity::saveLearnStatistic, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

        // Wires the jigsaw collection view to this activity, its fragment manager and a
        // LearnJigsawProcess bound to this activity.
        vJigsawCollect.setActivity(this);
        vJigsawCollect.setFragmentManager(getSupportFragmentManager());
        vJigsawCollect.setJigsawProcess(new LearnJigsawProcess(this));
    }

    @Override
    public void onLearnResult(@Nullable LearnResultEvent categoryResult, boolean correct) {
        // Results without a cache are dropped. saveLearnProgress(true) clears currentQuestion so
        // the next show call takes a fresh question, and its callable persists the cache still
        // stored, which is the previous answer's, because this answer's cache is only stored by
        // handleLearnCache in doFinally after the save.
        if (categoryResult == null || categoryResult.cache == null) {
            return;
        }
        saveLearnProgress(true)
                .compose(RxSchedulers.ioToMain())
                .doFinally(() -> {
                    finishLearnResult(categoryResult, correct);
                }).subscribe(aBoolean -> {

        }, throwable -> {

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChnSpeakQuestionClick(ChnSpeakClickEvent event) {
        // A passed ChnSpeakClickEvent continues consolidation; a failed one shows the detail card
        // for the stored cache.
        if (event.passed) {
            showConsolidation();
        } else {
            showLastWordCard(currentCache);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyCollectWord(CollectWordEvent event) {
        // Ignored while pronunciation plays. The visible question page is hidden before the
        // collect dialog opens for the current word; with no current question nothing opens.
        if (!isSpeaking) {
            //停留当前单词
            pauseCurrentQuestion();
            BaseWord curWord = currentQuestion != null ? currentQuestion.mBaseWord : null;
            if (curWord != null) {
                CollectDialogHelper.collectWord(this, curWord, false, result -> {
                });
            }
        }
    }

    /**
     * 返回上一个单词,更新单词状态
     */
    public void showLastWordCard(LearnCache cache) {
        // Returns without changes when the switcher yields no word card. Otherwise the card
        // receives the cache, and the last-word strip, title bar and jigsaw view are hidden with
        // layout type 1; showKnowQuestion and showConsolidation restore them.
        WordCardFragment2 fragment = (WordCardFragment2) fragmentPager.showFragment(wordCardTag, 0
                , 0, false);
        if (fragment == null) {
            return;
        }
        fragment.setMeaningCard(cache);
        mLastWordContainer.setVisibility(View.GONE);
        mVLine.setVisibility(View.GONE);

        setLayoutType(1);
        mTitleBar.setVisibility(View.GONE);
        vJigsawCollect.setVisibility(View.GONE);

    }

    @Override
    public void onPause() {
        // Adds the time since the last resume to timeLength and moves startTime forward so the
        // same stretch is not counted twice. The difference from the persisted total is uploaded
        // only when it lies between 0 and 86,400,000 ms (one day); a stored 600,000 and a new
        // total of 660,000 post 60,000. Anything else is reported as a caught exception. The new
        // total is persisted either way, so the next pause measures from it.
        pauseTime = TimeUtils.getNowMillis();
        timeLength += pauseTime - startTime;
        startTime = pauseTime;

        long oldReviewDurationTime = ReciteSettings.getInstance().getLearnTimeLength();
        long duration = timeLength - oldReviewDurationTime;
        if (duration >= 0 && duration <= 86400000L) {

            RequestUtil.postLearnDurations(1, duration);
        } else {
            //时长异常上传崩溃信息
            String crashErrorInfo = "formLearnDuration error-1" +
                    "pauseTime:" + pauseTime +
                    ",startTime:" + startTime +
                    ",oldReviewDurationTime:" + oldReviewDurationTime +
                    ",mTimeLength:" + timeLength;
            CrashReport.postCatchedException(new Throwable(crashErrorInfo));
        }
        ReciteSettings.getInstance().setLearnTimeLength(timeLength);
        super.onPause();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterrupt(InterruptEvent event) {
        // An interruption only hides the current consolidation question page; the queues stay as
        // they are.
        pauseCurrentQuestion();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionRight(QuestionRightEvent event) {
        // Replays the jigsaw collection animation on a correct answer unless the jigsaw manager is
        // already showing its flow.
        if (vJigsawCollect != null && !JigsawManager.getInstance().isShowing()) {
            vJigsawCollect.resetAndPlay();
        }
    }

    @Override
    public void onResume() {
        // Starts a new timed stretch that onPause and onSaveInstanceState measure from.
        startTime = TimeUtils.getNowMillis();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the total including the running stretch under the key time, which initView and
        // onRestoreInstanceState read back.
        pauseTime = TimeUtils.getNowMillis();
        timeLength += pauseTime - startTime;
        outState.putLong("time", timeLength);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing bundle falls back to the persisted total.
        timeLength = savedInstanceState != null ? savedInstanceState.getLong("time") : ReciteSettings.getInstance().getLearnTimeLength();
    }

    /**
     * True from the player's onStart until nextQuestionTask runs or the player reports onStop;
     * while true, the back arrow, settings and collect taps are ignored and the jigsaw view does
     * not respond to clicks.
     */
    public boolean isSpeaking;
    /**
     * 单词发音播放结束后进入下一步
     */
    public PlaybackCallback ttsListener = new PlaybackCallback() {

        // Registered just before each pronunciation in handleLearnCache and onStart; onComplete,
        // onError and onStop each remove it, so every playback starts with a fresh registration.
        @Override
        public void onStart() {
            isSpeaking = true;
            vJigsawCollect.setResponseClick(false);
            AnimCaller.getInstance().prepareAnim();
            AnimCaller.getInstance().startAnimator();
        }

        @Override
        public void onComplete() {
            AnimCaller.getInstance().stopAnimator();
            // Completion and error both wait one second and then run nextQuestionTask, so a failed
            // playback still advances; isSpeaking stays true until that task runs.
            mHandler.postDelayed(nextQuestionTask, 1000);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onError(int error, Bundle debugBundle) {
            AnimCaller.getInstance().stopAnimator();
            mHandler.postDelayed(nextQuestionTask, 1000);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onStop() {
            // A stop clears the speaking state without scheduling the next question.
            isSpeaking = false;
            vJigsawCollect.setResponseClick(true);
            AnimCaller.getInstance().stopAnimator();
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }
    };

    /**
     * Set by onStop when pronunciation was cut off; the next onStart replays the stored cache's
     * word once and clears it.
     */
    public boolean pendingSpeech;

    @Override
    public void onStart() {
        // Replay needs currentCache because the audio URL comes from its learn word; without a
        // cache the flag stays set for a later onStart.
        if (pendingSpeech && currentCache != null) {
            pendingSpeech = false;
            TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
            TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(currentCache.getLearnWord(), 0));
        }
        super.onStart();
    }

    /**
     * 切换页面要停掉
     */
    @Override
    public void onStop() {
        // Cancels a queued nextQuestionTask so the screen does not advance while hidden; the
        // replay in onStart schedules it again when that playback ends.
        if (isSpeaking) {
            pendingSpeech = true;
            TTSAudioPlayer.getFocusPlayer().stop();
            mHandler.removeCallbacks(nextQuestionTask);
        }
        pauseCurrentQuestion();
        super.onStop();
    }

    /**
     * 暂停播放
     */
    public final void pauseCurrentQuestion() {
        // The fragment, its question fragment and its current page are each checked, and any null
        // skips the onPageHide call.
        ConsolidationFragment consolidationFragment = (ConsolidationFragment) fragmentPager.
                fragments.get(ConsolidationFragment.class.getSimpleName()).fragment;
        if (consolidationFragment != null
                && consolidationFragment.questionFragment != null
                && consolidationFragment.questionFragment.currentFragment != null) {
            consolidationFragment.questionFragment.currentFragment.onPageHide();
        }
    }


    public Runnable nextQuestionTask = new Runnable() {
        @Override
        public void run() {
            // Runs one second after pronunciation ends. A consolidation answer that was not
            // correct goes to the word detail card, a correct one continues consolidation; then
            // the speaking state is cleared and jigsaw clicks are re-enabled. With no cache it
            // returns early and leaves both unchanged.
            if (currentCache == null) {
                return;
            }

            if (!currentCache.isConsolidateCorrect()) {
                showLastWordCard(currentCache);
            } else {
                //正确跳到下一题
                showConsolidation();
            }
            isSpeaking = false;
            vJigsawCollect.setResponseClick(true);
        }
    };

    /**
     * 推进学习进度
     */
    public final void advanceLearning() {
        // Called after every reload. Pending know questions come first, then consolidation
        // questions. When both are empty the batch loaded nothing, so the session ends: progress
        // is saved, the running stretch is added to timeLength, and the result screen opens with
        // flow 32, the total time and accumulatedCount before this activity finishes. A failed
        // save leaves the screen open.
        if (!knowQuestions.isEmpty()) {
            showKnowQuestion();
        } else if (!consolidateQuestions.isEmpty()) {
            showConsolidation();
        } else {
            saveLearnProgress(false).map(new Function<Boolean, Boolean>() {
                @Override
                public Boolean apply(Boolean aBoolean) throws Exception {
                    // Label-1 learning words are cleared after the save and before the result
                    // screen opens.
                    if (learnLabel == 1) {
                        LearningWordDaoProxy.clearWordsByLabel(1);
                    }
                    return aBoolean;
                }
            }).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    pauseTime = TimeUtils.getNowMillis();
                    timeLength += pauseTime - startTime;
                    startTime = pauseTime;
                    CheckResultActivity.start(LearnDetailActivity.this,
                            32, timeLength, accumulatedCount);
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });

        }

    }


    /**
     * 展示巩固阶段
     */
    public final void showConsolidation() {
        // Restores the title bar and jigsaw view that showLastWordCard hides. A question still
        // current is refreshed and reset rather than replaced; otherwise the head of
        // consolidateQuestions becomes current with learnWords as its word pool, is timed from now
        // and marked seen, and the jigsaw flow goes through startJigsawFlowChecked. With nothing
        // queued, submitPendingWords decides what follows.
        isConsolidating = true;
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.centerImage.setVisibility(View.GONE);
        mTitleBar.rightSecondImage.setVisibility(View.VISIBLE);
        mTitleBar.rightFirstImage.setVisibility(View.VISIBLE);
        vJigsawCollect.setVisibility(View.VISIBLE);
        setLayoutType(2);
        ConsolidationFragment fragment = (ConsolidationFragment) fragmentPager.showFragment(consolidateTag,
                0, 0, false);
        showLastWordHint(currentCache);
        if (currentQuestion != null) {
            updateTitleProgress(currentQuestion.mBaseWord, 32);
            if (fragment.questionFragment != null && fragment.questionFragment.currentFragment != null) {
                fragment.questionFragment.currentFragment.refreshQuestionBar();
            }
            if (fragment.question != null) {
                if (fragment.questionFragment.currentFragment != null) {
                    fragment.questionFragment.currentFragment.onReset();
                }
            }
        } else if (!consolidateQuestions.isEmpty()) {
            currentQuestion = consolidateQuestions.remove(0);
            updateTitleProgress(currentQuestion.mBaseWord, 32);
            fragment.question = currentQuestion;
            List<BaseWord> words = learnWords;
            fragment.getQuestionFragment().baseWords = words;
            fragment.getQuestionFragment().setQuestion(fragment.question);
            fragment.startTime = TimeUtils.getNowMillis();
            WordUtils.markWordSeen(fragment.question.mBaseWord);
            JigsawManager.getInstance().startJigsawFlowChecked(this, getSupportFragmentManager(), new JigsawManager.JigsawProcess() {

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }
            }, null, false);
        } else {
            submitPendingWords();
        }
    }

    /**
     * 展示记忆题目
     */

    public final void showKnowQuestion() {
        // Mirrors showConsolidation for the recognition step, with the jigsaw view and second
        // title icon hidden. A current question only refreshes the title. A new question from the
        // head of knowQuestions, when it differs from the fragment's, resets the answer buttons,
        // meaning panel and word brief view to the unanswered layout before the word is marked
        // seen. An empty queue hands over to submitPendingWords.
        isConsolidating = false;
        mTitleBar.centerImage.setVisibility(View.GONE);
        mTitleBar.rightSecondImage.setVisibility(View.GONE);
        mTitleBar.rightFirstImage.setVisibility(View.VISIBLE);
        mTitleBar.setVisibility(View.VISIBLE);
        vJigsawCollect.setVisibility(View.GONE);
        setLayoutType(2);
        KnowFragment fragment = (KnowFragment) fragmentPager.showFragment(knowTag, 0, 0, false);
        showLastWordHint(currentCache);
        if (currentQuestion != null) {
            updateTitleProgress(currentQuestion.mBaseWord, 1);
        } else if (!knowQuestions.isEmpty()) {
            //取下一个问题
            currentQuestion = knowQuestions.remove(0);
            updateTitleProgress(currentQuestion.mBaseWord, 1);
            Question question = currentQuestion;
            if (question != null && fragment.question != question) {
                fragment.question = question;
                fragment.mSubmitContainer.setVisibility(View.VISIBLE);
                fragment.mTvMaster.setVisibility(View.VISIBLE);
                fragment.mTvVague.setVisibility(View.VISIBLE);
                fragment.mTvUnknown.setVisibility(View.VISIBLE);
                fragment.mTvKnown.setVisibility(View.GONE);
                fragment.sd5.setVisibility(View.GONE);
                fragment.sd1.setVisibility(View.VISIBLE);
                fragment.sd2.setVisibility(View.VISIBLE);
                fragment.mMeaningContainer.setVisibility(View.GONE);
                fragment.mWordBriefView.setAction(ZsLogsActionEnum.ACTION_HORN_KNOW);
                fragment.mWordBriefView.setFrom("KnowFragment");
                WordBriefView briefView = fragment.mWordBriefView;
                BaseWord baseWord = question.mBaseWord;
                // A question without a word hides the brief view instead of filling it.
                if (baseWord != null) {
                    briefView.word = baseWord;
                    briefView.setVisibility(View.VISIBLE);
                    briefView.setWordAndSpeak(baseWord, false);
                    briefView.setWord(baseWord);
                } else {
                    briefView.setVisibility(View.GONE);
                }
                fragment.mTxtMeaningCn.setText(WordUtils.getMeaning(question.mBaseWord));
                fragment.imgCollect.setCollectResIds(2131231968, 2131231983);
                fragment.imgCollect.setWord(question.mBaseWord.getWord());
                WordUtils.markWordSeen(question.mBaseWord);
            }
        } else {
            submitPendingWords();
        }
    }

    /**
     * 加载学习单词
     */
    public final void loadLearnWords() {

        // Runs off the main thread from reloadLearnSession and blocks on each database query. It
        // picks a plan id, loads that plan's remaining round words, rebuilds learnWords and
        // totalWeight, and then fills either the know queue or the consolidation queue.
        String backupPlanId = "";
        // Plan id fallback order: for label 0, the plan of the most recently learnt word; then the
        // plan from getCurrentPlanBy(1); then the plan from getCurrentPlanBy(3). Other labels
        // start from the second step.
        if (learnLabel == 0) {
            BaseWord lastWord = LearningWordDaoProxy.getRecentLearnWord();
            if (lastWord != null) {
                backupPlanId = lastWord.getPlan_id();
            }
        }


        Plan vocabularyPlan = PlanDaoProxy.getCurrentPlanBy(1);
        if (vocabularyPlan != null && TextUtils.isEmpty(backupPlanId)) {
            backupPlanId = vocabularyPlan.getPlan_id();
        }
        Plan testPlan = PlanDaoProxy.getCurrentPlanBy(3);
        if (TextUtils.isEmpty(backupPlanId) && testPlan != null) {
            backupPlanId = testPlan.getPlan_id();
        }
        List<BaseWord> wordList = LearningWordDaoProxy.findRemainingRoundWords(0, backupPlanId,
                learnLabel, 10).blockingGet();

        // When the chosen plan yields no words, the query is repeated once: an id equal to
        // testPlan's switches to vocabularyPlan's, an id equal to vocabularyPlan's switches to
        // testPlan's, and any other id is queried again unchanged.
        if (wordList == null || wordList.isEmpty()) {
            if (vocabularyPlan == null || !backupPlanId.equals(vocabularyPlan.getPlan_id())) {
                if (testPlan != null && backupPlanId.equals(testPlan.getPlan_id()) && vocabularyPlan != null) {
                    backupPlanId = vocabularyPlan.getPlan_id();
                }
            } else if (testPlan != null) {
                backupPlanId = testPlan.getPlan_id();
            }
            wordList = LearningWordDaoProxy.findRemainingRoundWords(0, backupPlanId, learnLabel, 10).blockingGet();
        }

        // Copied into a LinkedList so the iterators below can remove entries; the first word's
        // plan id decides which learnWords are loaded, and an empty list gives an empty plan id.
        wordList = new LinkedList<>(wordList);
        String planId = wordList.isEmpty() ? "" : wordList.get(0).getPlan_id();
        HashMap<String, Plan> allPlan = new HashMap<>();
        List<Plan> plans = PlanDaoProxy.currentList().blockingGet();
        StringBuilder bookIds = new StringBuilder();
        // Indexes every current plan by id for the mode lookups below and joins their belong ids
        // into bookId.
        for (int i = 0, size = plans.size(); i < size; i++) {
            Plan plan = plans.get(i);
            allPlan.put(plan.getPlan_id(), plan);
            bookIds.append(plan.getBelong_id());
            if (i != size - 1) {
                bookIds.append(",");
            }
        }
        bookId = bookIds.toString();
        if (learnLabel == 0) {
            learnWords = LearningWordDaoProxy.selectAllByPlanAndLabel(planId, learnLabel).blockingGet();
        } else {
            learnWords = LearningWordDaoProxy.selectAllByLabel2(learnLabel).blockingGet();
        }
        totalWeight = 0;
        // Every learning word takes the mode of the first word's plan, and its weight is added to
        // totalWeight: 3 for mode 4, 1 otherwise.
        if (learnWords != null && learnWords.size() > 0) {
            Plan plan = allPlan.get(learnWords.get(0).getPlan_id());
            for (BaseWord baseWord : learnWords) {
                baseWord.setAbilityMode(plan.getMode());
                totalWeight += baseWord.getAbilityMode() == 4 ? 3 : 1;
            }
        }
        // Reconstruct is chosen when any word carries mask 64 or when every word has a state from
        // 32 up to but not including 16384. With no mask-64 word, states 0, 40 and 3000 give
        // reviewCount 2 of 3, so the know path runs; an empty list counts as reconstruct because 0
        // is not less than 0.
        boolean needReconstruct = false;
        int reviewCount = 0;
        for (BaseWord baseWord : wordList) {
            if (WordUtils.hasMask(baseWord.getLearnState(), 64)) {
                needReconstruct = true;
                break;
            }
            if (baseWord.getLearnState() >= 32 && baseWord.getLearnState() < 16384) {
                reviewCount++;
            }
        }
        needReconstruct = reviewCount >= wordList.size() || needReconstruct;
        if (!needReconstruct) {
            // Know path: if any word carries mask 2, words already started keep their states;
            // otherwise every word below 32 is set to state 2.
            boolean shouldReplace = false;
            for (BaseWord baseWord : wordList) {
                if (WordUtils.hasMask(baseWord.getLearnState(), 2)) {
                    shouldReplace = true;
                    break;
                }
            }
            Iterator<BaseWord> nextIterator = wordList.iterator();
            while (nextIterator.hasNext()) {
                BaseWord baseWord = nextIterator.next();
                int learnState = baseWord.getLearnState();
                // States of 2052 and above are dropped; states from 32 to 2051 move into
                // wrongWords and leave this list; lower states stay as know candidates, except
                // that with shouldReplace set, states below 2 are dropped. With shouldReplace
                // false, states 0, 40 and 3000 end as kept at 2, moved to wrongWords, and dropped.
                if (learnState < 2052) {
                    if (learnState >= 32) {
                        //已学过的单词转入待巩固
                        wrongWords.add(baseWord);
                    } else if (!shouldReplace) {
                        baseWord.setLearnState(2);
                        continue;
                    } else if (learnState >= 2) {
                        continue;
                    }
                }
                nextIterator.remove();
            }
            // Only the remaining know candidates are written back and turned into know questions;
            // words moved to wrongWords wait for submitPendingWords.
            LearningWordDaoProxy.updateAllWords(wordList);
            knowQuestions.addAll(ApiClient.buildKnowQuestions(wordList, allPlan));
        } else {
            // Reconstruct path: only words with a state from 32 up to 16384 stay, and in a mode-1
            // plan those at 2052 or above are dropped as well. Kept words take the plan's mode and
            // mask 64, are saved, split into open consolidation questions and already answered
            // ones, and all start in wrongWords.
            Iterator<BaseWord> iterator = wordList.iterator();
            Plan plan = null;
            if (wordList.size() > 0) {
                plan = allPlan.get(wordList.get(0).getPlan_id());
            }
            while (iterator.hasNext()) {
                BaseWord baseWord = iterator.next();
                if (baseWord.getLearnState() >= 32 && baseWord.getLearnState() < 16384) {
                    if (plan.getMode() == 1 && baseWord.getLearnState() >= 2052) {
                        iterator.remove();
                    } else {
                        //复习
                        baseWord.setAbilityMode(plan.getMode());
                        baseWord.setLearnState(WordUtils.addMask(baseWord.getLearnState(), 64));
                    }
                } else {
                    //如果这个单词不是等待复习单词，则删除
                    iterator.remove();
                }
            }

            LearningWordDaoProxy.insertAll3(wordList);
            Pair<List<Question>, List<Question>> remains = ApiClient.buildQuestions(wordList, true);
            consolidateQuestions.addAll(remains.first);
            answeredQuestions.addAll(remains.second);
            wrongWords.addAll(wordList);
        }

    }

    /**
     * 处理答题结果
     */
    public void finishLearnResult(@Nullable LearnResultEvent categoryResult, boolean isSuccess) throws Exception {
        // Only reached from onLearnResult's doFinally, after its null checks, so categoryResult
        // and its cache are set here.
        handleLearnCache(categoryResult.cache, isSuccess);
    }

    /**
     * Stores the cache as currentCache, updates the queues at once and defers the next screen.
     * Only a consolidation-flow cache with isSuccess false waits: 1,300 ms when the word is
     * neither mastered by mode nor consolidation-correct, otherwise 1,000 ms; every other result
     * is scheduled with no delay.
     */
    public final void handleLearnCache(LearnCache cache, boolean isSuccess) {
        currentCache = cache;
        long delay = 0;
        if (!isSuccess && currentCache != null && currentCache.getLearnFlow() == 32) {
            if (!currentCache.isMasteredByMode() && !currentCache.isConsolidateCorrect()) {
                //详情页停留1.3s
                delay = 1300;
            } else {
                //详情页停留1s
                delay = 1000;
            }
        }

        // Know flow records the question as known. Consolidation flow files a correct answer once
        // in answeredQuestions and marks its dimension correct; a wrong one goes back into
        // consolidateQuestions through insertWrongOne after updateQuestionQueues, and the contains
        // check stops a second copy when a cancelled mastery in that update has already requeued
        // it.
        if (cache.getLearnFlow() == 1) {
            //记忆模式
            knownQuestions.add(cache.getOldQuestion());
            updateQuestionQueues(cache);
        } else if (cache.getLearnFlow() == 32) {
            //巩固模式
            Question question = cache.getOldQuestion();
            if (cache.isCorrectByMaster() || cache.isConsolidateCorrect()) {
                //回答正确
                if (!answeredQuestions.contains(question)) {
                    answeredQuestions.add(question);
                }
                WordUtils.markDimensionCorrect(cache.getOldQuestion().mBaseWord, cache.getOldQuestion().questionDimension);
                updateQuestionQueues(cache);
            } else {
                //回答错误
                updateQuestionQueues(cache);
                if (!consolidateQuestions.contains(question)) {
                    //接着巩固
                    QuestionListBuilder.insertWrongOne(consolidateQuestions, question);
                }
            }
        }


        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Know flow: any know state other than 3 goes straight to the next know question,
                // while state 3 falls through to the word detail card. Consolidation flow: with
                // speech enabled the word is pronounced and ttsListener later runs
                // nextQuestionTask; without it a correct answer continues consolidation and a
                // wrong one shows the detail card. Other flows change no screen.
                if (cache.getLearnFlow() == 1) {
                    if (cache.getKnowState() != 3) {
                        showKnowQuestion();
                        return;
                    }
                } else if (cache.getLearnFlow() == 32) {
                    if (cache.isCorrectByMaster() || cache.isConsolidateCorrect()) {
                        if (cache.getShouldSpeech()) {
                            // Stopping the player first ends any earlier playback before the
                            // listener is added for this word.
                            TTSAudioPlayer.getFocusPlayer().stop();
                            TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
                            TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(cache.getLearnWord(), 0));
                        } else {
                            showConsolidation();
                        }
                        return;
                    }
                    if (cache.getShouldSpeech()) {
                        TTSAudioPlayer.getFocusPlayer().stop();
                        TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
                        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(cache.getLearnWord(), 0));
                        return;
                    }
                } else {
                    return;
                }
                showLastWordCard(cache);
            }
        }, delay);
    }


    /**
     * Moves the answered word between wrongWords and masteredWords and moves its questions between
     * consolidateQuestions and answeredQuestions. Questions are matched to the word by object
     * identity, so they must share the BaseWord instances held in these lists.
     */
    public final void updateQuestionQueues(LearnCache cache) {
        if (cache.getLearnFlow() == 32) {
            BaseWord baseWord = cache.getOldQuestion().mBaseWord;
            // In consolidation a correct answer moves the word to masteredWords only once the word
            // has finished learning; a wrong answer always moves it back to wrongWords.
            if (cache.isCorrectByMaster() || cache.isConsolidateCorrect()) {
                if (cache.isWordFinishedLearn()) {
                    wrongWords.remove(baseWord);
                    if (!masteredWords.contains(baseWord)) {
                        masteredWords.add(baseWord);
                    }
                }
            } else {
                masteredWords.remove(baseWord);
                if (!wrongWords.contains(baseWord)) {
                    wrongWords.add(baseWord);
                }
            }
        } else if (cache.getLearnFlow() == 1) {
            // In the know step, mastery by mode alone decides which list the word joins.
            if (cache.isMasteredByMode()) {
                wrongWords.remove(cache.getOldQuestion().mBaseWord);
                if (!masteredWords.contains(cache.getOldQuestion().mBaseWord)) {
                    masteredWords.add(cache.getOldQuestion().mBaseWord);
                }
            } else {
                if (!wrongWords.contains(cache.getOldQuestion().mBaseWord)) {
                    wrongWords.add(cache.getOldQuestion().mBaseWord);
                }
                masteredWords.remove(cache.getOldQuestion().mBaseWord);
            }
        }
        // Full mastery moves every question of the word to answered, including the current one,
        // whose slot is cleared so the next show call takes a new question. Know mastery moves
        // just one question: the first of the word in mode 1, or its dimension-0 question in mode
        // 4.
        if (cache.isMaster()) {
            for (Iterator<Question> iterator = consolidateQuestions.iterator(); iterator.hasNext(); ) {
                Question question = iterator.next();
                if (question.mBaseWord == cache.getOldQuestion().mBaseWord) {
                    iterator.remove();
                    answeredQuestions.add(question);
                }
            }
            if (currentQuestion != null
                    && currentQuestion.mBaseWord == cache.getOldQuestion().mBaseWord) {
                answeredQuestions.add(currentQuestion);

                currentQuestion = null;
            }
        } else if (cache.isKnowMaster()) {
            for (Iterator<Question> iterator = consolidateQuestions.iterator(); iterator.hasNext(); ) {
                Question question = iterator.next();
                if ((question.mBaseWord == cache.getOldQuestion().mBaseWord) && (question.mBaseWord.getAbilityMode() == 1
                        || (question.mBaseWord.getAbilityMode() == 4 && question.questionDimension == 0))) {
                    iterator.remove();
                    answeredQuestions.add(question);
                    break;
                }
            }
            if (currentQuestion != null && currentQuestion.mBaseWord == cache.getOldQuestion().mBaseWord
                    && (currentQuestion.mBaseWord.getAbilityMode() == 1
                    || (currentQuestion.mBaseWord.getAbilityMode() == 4 && currentQuestion.questionDimension == 0))) {
                answeredQuestions.add(currentQuestion);
                currentQuestion = null;
            }
        } else if (cache.isCanceledMaster()) {
            for (Iterator<Question> iterator = answeredQuestions.iterator(); iterator.hasNext(); ) {
                Question question = iterator.next();
                if (question.mBaseWord == cache.getOldQuestion().mBaseWord) {
                    iterator.remove();
                    QuestionListBuilder.insertWrongOne(consolidateQuestions, question);
                }
            }
            cache.getOldQuestion().mBaseWord.setLearnState(WordUtils.cancelMasterState(cache.getOldQuestion().mBaseWord.getLearnState()));
        } else if (cache.isCanceledKnowMaster()) {
            for (Iterator<Question> iterator = answeredQuestions.iterator(); iterator.hasNext(); ) {
                Question question = iterator.next();
                if ((question.mBaseWord == cache.getOldQuestion().mBaseWord) && (question.mBaseWord.getAbilityMode() == 1
                        || (question.mBaseWord.getAbilityMode() == 4 && question.questionDimension == 0))) {
                    iterator.remove();
                    QuestionListBuilder.insertWrongOne(consolidateQuestions, question);
                    break;
                }
            }
            cache.getOldQuestion().mBaseWord.setLearnState(WordUtils.cancelKnowMasterState(cache.getOldQuestion().mBaseWord.getLearnState()));
        }

    }


    /**
     * 提交待巩固
     */
    public final void submitPendingWords() {
        // Runs when the current queue is exhausted. Wrong words get mask 64 and are saved, and
        // their questions are built off the main thread; masteredWords contribute only their
        // answered-side questions, so they count toward progress without being asked.
        // showConsolidation runs in doFinally even if building fails.
        if (!wrongWords.isEmpty()) {
            for (BaseWord baseWord : wrongWords) {
                baseWord.setLearnState(WordUtils.addMask(baseWord.getLearnState(), 64));
            }
            Single.create(emitter -> {
                LearningWordDaoProxy.updateAllWords(wrongWords);
                Pair<List<Question>, List<Question>> remains = ApiClient.buildQuestions(wrongWords, false);
                consolidateQuestions.addAll(remains.first);
                answeredQuestions.addAll(remains.second);
                remains = ApiClient.buildQuestions(masteredWords, false);
                answeredQuestions.addAll(remains.second);
                emitter.onSuccess(true);
            }).compose(RxSchedulers.ioToMain()).doFinally(() -> {
                showConsolidation();
            }).subscribe(aBoolean -> {

            }, throwable -> {

            });
        } else {
            // With no wrong words the batch is saved and the next batch is loaded; doFinally loads
            // it even after a failed save.
            saveLearnProgress(false).compose(RxSchedulers.ioToMain()).doFinally(() -> {
                reloadLearnSession();
            }).subscribe(aBoolean -> {

            }, throwable -> {

            });
        }
    }


    /**
     * 重新加载学习数据
     */
    public void reloadLearnSession() {
        // Adds this batch's mastered words to accumulatedCount before every list is cleared, then
        // loads the next batch off the main thread. doFinally hides the loading dialog, advances
        // to the next screen and hides the status layout whether loading succeeded or threw.
        accumulatedCount += masteredWords.size();
        currentQuestion = null;
        knowQuestions.clear();
        knownQuestions.clear();
        wrongWords.clear();
        masteredWords.clear();
        consolidateQuestions.clear();
        answeredQuestions.clear();
        Single.create(emitter -> {
            loadLearnWords();
            emitter.onSuccess(true);
        }).compose(RxSchedulers.ioToMain()).doOnSubscribe(disposable -> {

        }).doFinally(() -> {
            hiddenLoadingDialog();
            advanceLearning();
            showSuccess();
        }).subscribe(aBoolean -> {

        }, throwable -> {

        });
    }


    /**
     * 显示上一个单词
     */
    public final void showLastWordHint(LearnCache learnCache) {
        // With no previous cache only the hint text shows. Otherwise the previous word, its answer
        // state and the meaning text of its first translation are shown; with no translation or an
        // empty meaning, the fall-through after the branch hides the explanation line.
        if (learnCache == null) {
            mTxtHint.setVisibility(View.VISIBLE);
            mTxtLastWord.setVisibility(View.GONE);
            mTxtKnowState.setVisibility(View.GONE);
        } else {
            //记忆模式
            if (TextUtils.equals(fragmentPager.currentTab.tag, knowTag)) {
                TrackingHelper.trackEvent("start_memorize_last_word_show");
            }
            mTxtHint.setVisibility(View.GONE);
            mTxtLastWord.setVisibility(View.VISIBLE);
            mTxtKnowState.setVisibility(View.VISIBLE);
            mTxtKnowState.showResult(learnCache.isLastPositive(), learnCache.getLastQuestionStateString());
            mTxtLastWord.setText(learnCache.getLearnWord().getWord());
            List<Translation> translations = WordUtils.getTranslations(learnCache.getOldQuestion().mBaseWord);
            if (translations != null && !translations.isEmpty()) {
                mTxtLastWordCnExplain.setVisibility(View.VISIBLE);
                String zhExplain = translations.get(0).getAdapterMeaningCn();
                if (!TextUtils.isEmpty(zhExplain)) {
                    mTxtLastWordCnExplain.setText(zhExplain);
                    return;
                }
            }
        }
        mTxtLastWordCnExplain.setVisibility(View.GONE);
    }


    /**
     * 更新标题进度
     */
    public final void updateTitleProgress(BaseWord currentWord, int learnFlow) {
        // Title is an optional word prefix (label 0 only), the phase label, and progress over
        // total, capped at the total. Consolidation counts 1 plus the weights of words at state
        // 16384 or above plus answeredQuestions.size(), over totalWeight: totalWeight 5, one
        // mode-1 word at 16384 and 2 answered questions give 4/5. Recognition counts 1 plus words
        // at state 32 or above plus knownQuestions.size(), over learnWords.size().
        int totalCount;
        int progress;
        String progressLabel = "";

        if (learnFlow == 32) {
            progressLabel = "巩固";
            progress = 1;
            for (BaseWord baseWord : learnWords) {
                if (baseWord.getLearnState() >= 16384) {
                    progress += baseWord.getAbilityMode() == 4 ? 3 : 1;
                }
            }
            progress += answeredQuestions.size();
            totalCount = totalWeight;

        } else {
            progressLabel = "识记";
            progress = 1;
            for (BaseWord baseWord : learnWords) {
                if (baseWord.getLearnState() >= 32) {
                    progress++;
                }
            }
            progress += knownQuestions.size();
            totalCount = learnWords.size();
        }
        StringBuilder textCounting = new StringBuilder();
        if (learnLabel == 0) {
            textCounting.append(WordUtils.getTitlePrefix(currentWord));
        }
        textCounting.append(progressLabel).append(":").append(Math.min(progress, totalCount)).append("/").append(totalCount);
        mTitleBar.setTitle(textCounting.toString());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The exit event is sent only for label-0 sessions with a non-empty bookId.
        if (!TextUtils.isEmpty(bookId)) {
            if (learnLabel == 0) {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("eventFlowID", TrackingHelper.getSessionId(0, false));
                properties.put("bookID", bookId);
                TrackingHelper.uploadEventWithParams("recite_exit", properties);
            }
        }
    }

    @Override
    public void showError() {
        // Also switches the status layout to its error view, whose retry reloads the session.
        super.showError();
        mStatusLayout.showError();
    }

    @Override
    public void showSuccess() {
        // Hides the status layout; reloadLearnSession calls this after every load attempt.
        super.showSuccess();
        mStatusLayout.hide();
    }

    /**
     * Captures currentQuestion now but does all writes later inside the callable, when the Single
     * is subscribed. With existCurrent true the current slot is cleared at once so the next show
     * call takes a new question. The callable consumes currentCache once, saves the captured
     * question's word with a fresh update time, and emits true unless a step throws.
     */
    public final Single<Boolean> saveLearnProgress(boolean existCurrent) {
        Question question = currentQuestion;
        if (existCurrent) {
            currentQuestion = null;
        }
        return Single.fromCallable(() -> {
            if (currentCache != null) {
                LearnCache cache = currentCache;
                currentCache = null;
                // Know-flow caches go to handleKnowState, consolidation-flow caches to
                // handleLearnResult; any other flow is dropped.
                switch (cache.getLearnFlow()) {
                    case 1:
                        learnHandler.handleKnowState(cache);
                        break;
                    case 32:
                        learnHandler.handleLearnResult(cache);
                        break;
                }
            }
            if (question != null) {
                question.mBaseWord.setUpdate_time(TimeUtils.getNowMillis());
                LearningWordDaoProxy.update(question.mBaseWord);
            }

            // currentQuestion is read when the callable runs, not when it was captured above; only
            // when no know questions remain and no question is current are the wrong words given
            // mask 64 and saved.
            if (knowQuestions.isEmpty() && !wrongWords.isEmpty() && currentQuestion == null) {
                for (BaseWord baseWord : wrongWords) {
                    baseWord.setLearnState(WordUtils.addMask(baseWord.getLearnState(), 64));
                }
                LearningWordDaoProxy.updateAllWords(wrongWords);
            }
            return true;
        });
    }
}
