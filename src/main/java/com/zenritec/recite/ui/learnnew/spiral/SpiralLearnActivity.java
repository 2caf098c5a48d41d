package com.zenritec.recite.ui.learnnew.spiral;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.TrackingHelper;
import answer.QuestionListBuilder;
import answer.AnswerEvent;
import app.base2.ApiResponse;
import com.torlalin.enviornment.rxbus.RxBus;
import callback.ValueCallback2;
import app.credit2.CreditManager;
import io.reactivex.disposables.Disposable;
import app.env.AppEnvironment;
import event.AppStateEvent;
import app.event.EmptyBean2;
import app.event.LearnModeHolder;
import events.LearnPageClosedEvent;
import events.QuestionTypeChangeEvent;
import app.event.SettingsChangedEvent;
import app.event.ShareBean;
import app.listener.Validatable;
import app.recite.model.WordResource;
import app.navigation.ActivityLauncher;
import app.navigation.TabSwitcher;
import app.storage.DisposingObserver;
import app.learn.flow.ReviewPlanManager;
import app.resource.ImagePrefetcher;
import app.question.PlanWord;
import app.question.Question;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import com.zenritec.recite.base.rx.RxSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.lifecycle.AutoDisposeUtils;
import review2.LearnStateUpdater;
import app.recite.timesync.TimeSync;
import io.reactivex.android.schedulers.AndroidSchedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.cache.VideoCacheManager;
import com.zenritec.recite.event.TitleRedHintEvent;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.AbsProcess;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.EntryTestFragment;
import com.zenritec.recite.ui.learnnew.LearntSummaryFragment;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.learnnew.preload.LearnPreLoadFragment;
import com.zenritec.recite.ui.learnnew.question.SpiralPartTwoFragment;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.simplemcard2.SimpleCardVersionSwitcher;
import com.zenritec.recite.ui.learnnew.widget.LastWordView;
import com.zenritec.recite.ui.learnnew.widget.LearnSettingPopup;
import com.zenritec.recite.ui.learnnew.widget.LearnTitleBar;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.ui.wordcard.CardFallDialog;
import com.zenritec.recite.ui.wordcard.InLearningWordCardManager;
import com.zenritec.recite.ui.wordcard.bean.WordCard;
import com.zenritec.recite.ui.wordcard.vm.CardFallViewModel;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.GlideImageUtils;
import com.zenritec.recite.utils.ImageLoadHelper;
import com.zenritec.recite.utils.ReciteSettings;
import kotlin.Unit;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.widget.dialog.business.SettingPackedBottomDlg;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.wellevia.apppay.utils.StatusBarUtils;
import com.torlalin.enviornment.utils.ViewUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import throttle.ClickThrottle;

/**
 * Learning screen for the spiral flow. It moves each word through an entry test (spiral state 1),
 * the second-stage questions (states 2 and 3) and a summary page, and it handles card drops, mode
 * switching and the final result page.
 */
public class SpiralLearnActivity extends BaseLearnActivity implements SpiralLearnContract.SpiralLearnView {
    @BindView(R.id.title)
    public LearnTitleBar mTitle;
    @BindView(R.id.v_last_word)
    public LastWordView mVLastWord;
    @BindView(R.id.v_jigsaw_collect)
    public JigsawCollectionView vJigsawCollect;

    public SpiralLearnProcessImpl learnProcess;

    public int learnStatus;
    public boolean entryFlag;

    public ParentSimpleCardViewModel simpleCardViewModel;
    public int netUrlCount;
    public int localUrlCount;
    public WordCardViewModel wordCardViewModel;

    public Disposable loadDisposable;
    public CardFallViewModel cardFallViewModel;
    public int learnLabel;

    @Override
    public void initData() {
        // Sets the jigsaw flow before any fragment is shown, so later jigsaw calls run under the
        // learn flow.
        JigsawManager.getInstance().setJigsawFlow("FLOW_LEARN");

        // Resets the shared counter that postNextCacheDelayed reads; the longer 300 ms delay only
        // applies once it is above 1.
        TodayLearningDataManager.sCounter = 0;

        showPreLoadFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        resetLearnStats();

        Bundle args = new Bundle();
        args.putInt("word.learn.label", learnLabel);
        args.putInt("word.learn.status", learnStatus);
        args.putBoolean("isFromNewcomer", fromNewcomer);

        simpleCardViewModel = ViewModelProviders.of(this).get(ParentSimpleCardViewModel.class);

        simpleCardViewModel.chooseSimpleCard(Boolean.TRUE.equals(SimpleCardVersionSwitcher.INSTANCE.getNewSimpleCardFlag()));
        simpleCardViewModel.setReviewOrNot(false);

        // These tab tags are looked up again by string in selectTab, switchTabOnce and
        // getFragment, so they must match exactly.
        presenter = new TabSwitcher(this, getSupportFragmentManager(), R.id.content);
        presenter.addTab("LearnPreLoadFragment", LearnPreLoadFragment.class, args);
        presenter.addTab("EntryTestFragment", EntryTestFragment.class, null);
        presenter.addTab("SpiralPartTwoFragment", SpiralPartTwoFragment.class, null);
        presenter.addTab(LearntSummaryFragment.TAG, LearntSummaryFragment.class, null);

        wordCardViewModel = ViewModelProviders.of(this).get(WordCardViewModel.class);
        cardFallViewModel = ViewModelProviders.of(this).get(CardFallViewModel.class);

        mTitle.setLearnFlow(learnFlow);
        mTitle.applyThemeForMode(learnCount);
        mTitle.forbidCancelMaster();

        mTitle.setShowRedTip(UserSettingsKt.isLearningSettingsShowRedDot());

        mTitle.setMenuActionClickListener(new LearnSettingPopup.LearnSettingListener() {
            @Override
            public void onChangeLearnMethod() {
                TrackingHelper.trackEvent("morepanel_changemode_click","from", "intensive");
                ReviewPlanManager.openChangeModeWithFlag(SpiralLearnActivity.this,isShouldShowRealVideo(), "intensive");
            }

            @Override
            public void onFeedback() {
                // The process is checked before the current question because both are read to
                // build the feedback request.
                if (getLearnProcess(SpiralLearnActivity.this) == null || learnProcess.getMCurrentQuestion() == null) {
                    return;
                }
                // Type 2 is sent while a word card is on screen and type 1 otherwise, as decided
                // by hasNextWord.
                if (hasNextWord()) {
                    ActivityLauncher.openFeedback(SpiralLearnActivity.this, 2, learnProcess.getMCurrentQuestion().mBaseWord);
                } else {
                    ActivityLauncher.openFeedback(SpiralLearnActivity.this, 1, learnProcess.getMCurrentQuestion().mBaseWord);
                }
                RxBus.getDefault().post(new EmptyBean2());
                HashMap<String, Object> params = new HashMap<>();
                params.put("page_source", "test_page");
                TrackingHelper.uploadEventWithParams("feedback_click", params);
            }

            @Override
            public void onSettingOpen() {
                UserSettingsKt.setWordLearningSettingShowRedDot(false);
                if(!UserSettingsKt.isLearningTipsShowRedDot()){
                    mTitle.setShowRedTip(false);
                }
                SettingPackedBottomDlg settingDialog = new SettingPackedBottomDlg();
                Bundle args = new Bundle();
                args.putBoolean("change_mode", isShouldShowRealVideo());
                args.putBoolean("show_mix", true);
                args.putBoolean("audio_sound", true);
                args.putBoolean("mnemonic_layout", true);
                args.putInt("learn_flow", 1);
                settingDialog.setArguments(args);
                settingDialog.show(getSupportFragmentManager());
            }

            @Override
            public void onRealVideoToggle(TextView clickView, ImageView icon) {
                if (ReciteSettings.getInstance().isChangeModeRedTip()) {
                    ReciteSettings.getInstance().setChangeModeRedTip(false);
                }

                // Toggles between mode 1 and mode 2. The icon and the LearnModeHolder event change
                // only when changeLearnMode reports success.
                if (getLearnMode(SpiralLearnActivity.this) == 1) {
                    changeLearnMode(2, success1 -> {
                        if (success1) {
                            icon.setImageResource(mTitle.getVideoSwitchOffRes());
                            RxBus.getDefault().post(new LearnModeHolder(2));
                        }
                    });
                } else {
                    changeLearnMode(1, result -> {
                        if (result) {
                            icon.setImageResource(mTitle.getVideoSwitchOnRes());
                            RxBus.getDefault().post(new LearnModeHolder(1));
                        }
                    });
                }

            }
        });

        mTitle.setMenuClickCallback(new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                hideMoreTip();
            }
        });

        setupJigsawCollection(vJigsawCollect);

        if (learnCount == 1) { // 视频改为固定黑色
            vJigsawCollect.setDark(true);
        } else {
            if (NightModeUtils.getInstance().isNightModeEnabled()) {
                vJigsawCollect.setDark(true);
            } else {
                vJigsawCollect.setDark(false);
            }
        }

        ReciteSettings.getInstance().setNewUserLearn(true);
    }

    @Override
    public AbsProcess createStudyProcess() {
        // learnProcess is assigned only here. Most methods below dereference it without a null
        // check, so they assume this has already run.
        learnProcess = new SpiralLearnProcessImpl(this, 1, learnLabel, false);
        return learnProcess;
    }

    @Override
    public void showWordDetail(AnswerEvent event) {
        // A null event or cache is dropped before input is disabled, so input stays enabled in
        // that case.
        if (event == null || event.getCache() == null) {
            LogUtil.debug("***Progress onQuestionAnswered null");
            return;
        }
        // Input stays off while the answer is processed; the next question flow decides when it
        // comes back.
        setInputEnabled(false);

        LogUtil.debug("***Progress onQuestionAnswered " + event.getCache().getQuestion().mBaseWord.getWord());

        // The card-fall check runs in doFinally, so the flow moves on to the next question even
        // when onQuestionAnswered fails. The failure is only reported.
        learnProcess.onQuestionAnswered(event.getCache())
                .doFinally(() -> dispatchAnsweredEvent(event))
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(SpiralLearnActivity::ignoreCache, SpiralLearnActivity::reportLearnError);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFgBgSwitchEvent(AppStateEvent event) {
        // Going to background reports the session. Coming back re-enables reporting and restarts
        // the stats, so time spent in background is not counted.
        if (event.isBackground()) {
            reportLearnResult();
        }
        if (event.isForeground()) {
            canReport = true;
            resetLearnStats();
        }
    }

    @OnClick({R.id.v_last_word})
    public void onClickView(View view) {
        if (view.getId() == R.id.v_last_word) {//点击上一词
            // Fast repeated taps are ignored so the search page cannot open twice.
            if (ClickThrottle.isWithinInterval()) {//检测快速点击
                return;
            }

            String word = mVLastWord.getLastWordString();
            // No previous word has been recorded yet, so there is nothing to look up.
            if (TextUtils.isEmpty(word)) {
                return;
            }

            RxBus.getDefault().post(new ShareBean());
            ActivityLauncher.openSearchWordHideFamiliar(this.getApplicationContext(), word, true);
            TrackingHelper.uploadEvent3("last_word_click");
        }
    }

    @Override
    public void onDestroy() {
        // The result is reported before super.onDestroy, while the activity state is still intact.
        reportLearnResult();
        super.onDestroy();

        if (ReciteSettings.getInstance().getLearnMode() == 1) { // 视频模式才统计
            TrackingHelper.trackEvent("spiral_learn_play_url_typ", "local_url_count", localUrlCount, "net_url_count", netUrlCount);
        }
    }

    @Override
    public void refreshQuestionView(LearnCache lastQuestionCache, boolean immediately) {
        LogUtil.debug("SpiralLearnActivity startLearnNextWord");

        // A question refresh that arrives while the activity is finishing is dropped, so nothing
        // is posted to the handler.
        if (isFinishing()) {
            return;
        }

        postNextCacheDelayed(lastQuestionCache, immediately);
    }


    @Override
    public void onSpiralFinished() {
        // finishWithResult sits in doFinally, so the result page opens and the activity closes
        // even if clearing the cache fails. The error itself is ignored.
        checkLearnData(false)
                .compose(RxSchedulers.ioToMain())
                .doFinally(this::finishWithResult)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(SpiralLearnActivity::ignoreBoolean, SpiralLearnActivity::ignoreThrowableSilently);
    }

    @Override
    public void initSubViews() {
        // A missing extra falls back to 0 for both the label and the status.
        learnLabel = getIntent().getIntExtra("word.learn.label", 0);
        learnStatus = getIntent().getIntExtra("word.learn.status", 0);
    }

    // 预加载后面第三个问题的视频和封面
    public final void preloadNextVideos() {
        LinkedList<Question> currentBatchQuestionList = learnProcess.getFirstQuestionList();
        // Index 2 needs at least three queued questions. With exactly three, the last one is
        // preloaded. Only questions with an example video get anything preloaded.
        if (currentBatchQuestionList.size() > 2) {
            Question indexQuestion = currentBatchQuestionList.get(2);
            LogUtil.debug("LearnVideoCacheManager preloadNext word：" + indexQuestion.mBaseWord.getWord());
            if (indexQuestion.getWordExampleVideo() != null) {
                VideoCacheManager.getInstance().preloadVideo(indexQuestion.getWordExampleVideo().getEntryTestUrlKey(), indexQuestion.getWordExampleVideo().getEntryTestUrl());
                VideoCacheManager.getInstance().preloadVideo(indexQuestion.getWordExampleVideo().getSceneTipUrlKey(), indexQuestion.getWordExampleVideo().getSceneTipUrl());
                String coverImg = indexQuestion.getWordExampleVideo().getWordVideoBackgroundUrl();
                GlideImageUtils.preloadImageIfNotEmpty(ImageLoadHelper.buildThumbnailUrl(coverImg));
            }
        }
    }


    @Override
    public boolean hasNextWord() {
        // Only these two fragments can be in the middle of a word. Any other tab, such as preload
        // or summary, counts as having no word in progress.
        if (presenter.getCurrentFragment() instanceof EntryTestFragment) {
            EntryTestFragment entryFragment = (EntryTestFragment) presenter.getCurrentFragment();
            return entryFragment.isCardShowing();
        }
        // 中文等第二阶段的情况
        if (presenter.getCurrentFragment() instanceof SpiralPartTwoFragment) {
            SpiralPartTwoFragment spiralFragment = (SpiralPartTwoFragment) presenter.getCurrentFragment();
            return spiralFragment.isWordInProgress();
        }
        return false;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_spiral_learn;
    }

    public final void showJigsawDialog() {
        JigsawManager.getInstance().startJigsawFlowChecked(this, getSupportFragmentManager(), null, null, false);
    }

    public final LearnPreLoadFragment showPreLoadFragment() {
        // The title and jigsaw bar stay hidden until a question fragment shows them again.
        vJigsawCollect.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);

        LearnPreLoadFragment fragment = (LearnPreLoadFragment) presenter.selectTab("LearnPreLoadFragment");
        return fragment;
    }

    // 根据问题所处的螺旋阶段打开对应页面
    public final void startLearnQuestion(Question question) {
        String learnType;
        if (learnCount == 2) {
            learnType = "quick_learn";
        } else {
            learnType = "video_learn";
        }
        // "1" means no connection, "2" means 2G or 3G, and "0" means any other connected network.
        String networkStatus;
        if (!NetworkUtils2.isConnected()) {
            networkStatus = "1";
        } else if (NetworkUtils2.getNetworkType() != NetworkUtils2.NetworkType.NETWORK_3G
                && NetworkUtils2.getNetworkType() != NetworkUtils2.NetworkType.NETWORK_2G) {
            networkStatus = "0";
        } else {
            networkStatus = "2";
        }
        // State 1 opens the entry test. States 2 and 3 open the second-stage page. Any other state
        // goes straight to the summary page.
        if (question.mBaseWord.getSpiralLearnState() == 1) {
            LogUtil.debug("***Progress startEntryLearnQuestion SpiralLearnState.SpiralStart " + question.mBaseWord.getWord());
            EntryTestFragment fragment = showEntryTestFragment();
            // Both views are reset before the new question is bound, so nothing from the previous
            // word stays visible.
            fragment.mFastLearnView.resetOption();
            fragment.mSceneLearnView.resetQuestionView();
            bindQuestionToEntryFragment(question, fragment);
            if (!isTitleNavVisible()) {
                setTitleVisibilityWithNav(View.VISIBLE);
            }
            TrackingHelper.trackEvent("intensive_learn_show", "type", learnType, "question_type", "english", "network_status", networkStatus);
        } else if (question.mBaseWord.getSpiralLearnState() != 2 && question.mBaseWord.getSpiralLearnState() != 3) {
            LogUtil.debug("SpiralLearn :异常进入小结页 " + question.mBaseWord.getSpiralLearnState());
            setAnswerEnabled(learnProcess.isLearningWordFinished());
        } else {
            LogUtil.debug("***Progress startLearnPartTwoFragment " + question.mBaseWord.getWord());
            SpiralPartTwoFragment fragment = showPartTwoFragment();
            if (!isTitleNavVisible()) {
                setTitleVisibilityWithNav(View.VISIBLE);
            }
            bindQuestionToPartTwoFragment(question, fragment);
            if (question.mBaseWord.getSpiralLearnState() == 2) {
                TrackingHelper.trackEvent("intensive_learn_show", "type", learnType, "question_type", "chinese", "network_status", networkStatus);
            } else if (question.mBaseWord.getSpiralLearnState() == 3) {
                TrackingHelper.trackEvent("intensive_learn_show", "type", learnType, "question_type", "subjective", "network_status", networkStatus);
            }
        }
    }

    @Override
    public void showAnswerFeedback() {
        LogUtil.debug("***Progress startLearnProgress");
        // If the first value is false, learning continues from the last word cache. The word list,
        // when it is not empty, is checked for cards that can drop. Errors show a network error toast.
        learnProcess.onPrepare().as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new Consumer<kotlin.Pair<Boolean, List<PlanWord>>>() {
            @Override
            public void accept(kotlin.Pair<Boolean, List<PlanWord>> data) throws Exception {
                if (!data.getFirst()) {
                    dispatchLastLearnCache(getLearnProcess(SpiralLearnActivity.this).getMLastWordCache());
                }

                // 检查可掉落的卡牌
                if (data.getSecond() != null && !data.getSecond().isEmpty()) {
                    ArrayList<String> unitList = new ArrayList<>();
                    for (PlanWord word : data.getSecond()) {
                        unitList.add(word.getWord());
                    }
                    getCardFallViewModel(SpiralLearnActivity.this).batchCheckWords(unitList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showNetworkError();
            }
        });

    }

    public void clearLastWord() {
        mTitle.setLastWordVisibility(false);
        mVLastWord.setLastWord(null);
    }

    public void dispatchLastLearnCache(LearnCache lastLearnCache) {
        LogUtil.error("isFromNewcomer " + fromNewcomer);

        if (lastLearnCache != null) {
            mVLastWord.setLastWord(lastLearnCache.getLearnWord());
        }

        dispatchLearn();
    }

    // 取下一个问题；没有时保存学习数据并进入小结页
    public void dispatchLearn() {
        LogUtil.debug("SpiralLearnActivity setLastLearnCache");
        LogUtil.debug("***Progress dispatchLearn");
        if (learnProcess.getMLastWordCache() == null) {
            mTitle.setLastWordVisibility(false);
        } else {
            mTitle.setLastWordVisibility(true);
        }

        updateTitleProgress();

        preloadNextVideos();

        Question nextQuestion = learnProcess.fetchNextQuestion();

        // When the queue is empty, the cache is cleared and the finished words are marked complete
        // on the io scheduler. onPrepareFinished then runs on the main thread and opens the
        // summary.
        if (nextQuestion == null) {
            checkLearnData(false)
                    .toObservable()
                    .map(isChanged -> markFinishedAndReturn(isChanged))
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(this::onPrepareFinished, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.error("取词出错" + throwable.getMessage());
                            throwable.printStackTrace();
                        }
                    });

        } else {
            // Word cards are refreshed in the background before the question is shown. That
            // refresh only runs in mode 2 when the video word is empty.
            loadWordCardsIfNeeded(nextQuestion, learnProcess.getRemainingLeaningWords());
            startLearnQuestion(nextQuestion);
        }
    }

    @Override
    public void nextWord() {
        showNextQuestion();
    }

    @Override
    public void showNextQuestion() {
        LearnCache lastCache = learnProcess.getMLastWordCache();
        if (learnProcess.getMLastWordCache() == null) {
            mTitle.setLastWordVisibility(false);
        } else {
            mTitle.setLastWordVisibility(true);
        }

        if (lastCache != null) {
            mVLastWord.setLastWord(lastCache.getLearnWord());
        }

        // The master cache is resolved first, because that can change whether a current word still
        // exists.
        learnProcess.resolveMasterCache(lastCache);

        // If a word is still in progress its page is restarted; otherwise learning moves on to the
        // next question.
        if (learnProcess.getMCurrentLearning() != null) {
            handleNextClick(lastCache);
        } else {
            dispatchLastLearnCache(lastCache);
        }

        updateTitleProgress();
    }

    public void setTitleVisibilityWithNav(int visibility) {
        // Tips are cancelled whenever the word row is hidden, so none stay on screen without it.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            cancelTips();
        }
        mTitle.updateWordVisibility(visibility);
    }

    public boolean isTitleNavVisible() {
        return mTitle.wordVisible;
    }

    @Override
    public void setReviewType(int questionType) {
        mTitle.setCurrentQuestionType(questionType);
        mTitle.setCurrentQuestion(learnProcess.getMCurrentLearning());

        // Question types 1, 2, 4 and 128 show the review tip; every other type hides the more-tip.
        switch (questionType) {
            case 1:
            case 2:
            case 4:
            case 128:
                checkReviewTip();
                break;
            default:
                hideMoreTip();
                break;
        }
    }

    public void showTitleBar() {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.hideTitleContent();
    }

    public void hideTitleBar() {
        mTitle.setVisibility(View.GONE);
    }

    // 切换学习模式
    public void changeLearnMode(int learnMode, ValueCallback2<Boolean> onChangeSuccessBack) {
        // On the preload page, switching to mode 2 needs no current word. The mode is saved and
        // uploaded, and applyModeChange restarts preparation with the new mode.
        if (presenter.getCurrentFragment() instanceof LearnPreLoadFragment && learnMode == 2) {
            learnCount = learnMode;
            ReciteSettings.getInstance().saveLearnMode(learnMode);
            UserSettingsManager.getInstance().uploadDefaultSettings();
            onChangeSuccessBack.accept(Boolean.TRUE);
            mTitle.applyThemeForMode(learnCount);
            if (learnProcess.getMLastWordCache() == null) {
                mTitle.setLastWordVisibility(false);
            } else {
                mTitle.setLastWordVisibility(true);
            }
            mVLastWord.setLastWord(learnProcess.getLastWord());
            applyModeChange();

            TrackingHelper.trackEvent("no_net_click", "position", "change_quick_learn");
            return;
        }
        // Without a current word the switch is rejected, and the callback gets FALSE so the caller
        // leaves the icon as it is.
        if (learnProcess.getMCurrentLearning() == null || presenter == null) {
            onChangeSuccessBack.accept(Boolean.FALSE);
            return;
        }

        Fragment baseFragment = presenter.getCurrentFragment();

        // The switch is only allowed while the current fragment reports itself valid.
        if (!(baseFragment instanceof Validatable) || !((Validatable) baseFragment).isValid()) {
            onChangeSuccessBack.accept(Boolean.FALSE);
            return;
        }

        // 学习时候关闭提示
        cancelTips();

        if (baseFragment instanceof EntryTestFragment) {
            // Switching to mode 1 when the current word has no video word first fetches resources
            // for the current period plus the current word. The mode only changes after that fetch
            // succeeds.
            if (TextUtils.isEmpty(learnProcess.getMCurrentLearning().getWordExampleVideo().getWord()) && learnMode == 1) {
                ArrayList<Question> targetList = new ArrayList<>(learnProcess.getCurrentPeriodQuestionList());
                targetList.add(learnProcess.getMCurrentLearning());

                TodayLearningDataManager.getInstance()
                        .fetchQuestionResources(targetList)
                        .doOnSubscribe(this::showLoadingOnSubscribe)
                        .doFinally(SpiralLearnActivity.this::hiddenLoadingDialog)
                        .as(AutoDisposeUtils.bindLifecycle(baseFragment))
                        .subscribe(data -> onChangeModeSuccess(learnMode, onChangeSuccessBack, data), throwable -> onChangeModeError(onChangeSuccessBack, throwable));
            } else {
                learnCount = learnMode;
                ReciteSettings.getInstance().saveLearnMode(learnMode);
                onChangeSuccessBack.accept(Boolean.TRUE);
                mTitle.applyThemeForMode(learnCount);
                if (learnProcess.getMLastWordCache() == null) {
                    mTitle.setLastWordVisibility(false);
                } else {
                    mTitle.setLastWordVisibility(true);
                }
                mVLastWord.setLastWord(learnProcess.getLastWord());
                updateTitleProgress();

                EntryTestFragment fragment = (EntryTestFragment) baseFragment;
                fragment.startLearn(learnCount, learnProcess.getMCurrentLearning());
            }
            return;
        }

        if (baseFragment instanceof SpiralPartTwoFragment) {
            if (TextUtils.isEmpty(learnProcess.getMCurrentLearning().getWordExampleVideo().getWord()) && learnMode == 1) {
                ArrayList<Question> targetList = new ArrayList<>(learnProcess.getCurrentPeriodQuestionList());
                targetList.add(learnProcess.getMCurrentLearning());

                // For the second stage, the fetch is followed by checkLearnData on io before the
                // mode is applied on the main thread.
                TodayLearningDataManager.getInstance()
                        .fetchQuestionResources(targetList)
                        .observeOn(Schedulers.io())
                        .switchMap(this::fetchNextBatchObservable)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showLoadingOnWait)
                        .doFinally(SpiralLearnActivity.this::hiddenLoadingDialog)
                        .as(AutoDisposeUtils.bindLifecycle(baseFragment))
                        .subscribe(data -> onChangeModeSuccessLoaded(learnMode, onChangeSuccessBack, data), throwable -> onChangeModeErrorLoaded(onChangeSuccessBack, throwable));
            } else {
                learnCount = learnMode;
                ReciteSettings.getInstance().saveLearnMode(learnMode);
                onChangeSuccessBack.accept(Boolean.TRUE);
                mTitle.applyThemeForMode(learnCount);
                if (learnProcess.getMLastWordCache() == null) {
                    mTitle.setLastWordVisibility(false);
                } else {
                    mTitle.setLastWordVisibility(true);
                }
                mVLastWord.setLastWord(learnProcess.getLastWord());
                updateTitleProgress();
                updateDarkMode();
                SpiralPartTwoFragment fragment = (SpiralPartTwoFragment) baseFragment;
                fragment.showQuestion(learnProcess.getMCurrentLearning(), true);
            }
        }
    }

    /**
     * Applies the mode after the resources have loaded. New tag and spelling info is attached to
     * the current period list, then the current question is restarted, or learning continues if
     * there is none.
     */
    private void onChangeModeSuccessLoaded(int learnMode, ValueCallback2<Boolean> onChangeSuccessBack, Boolean data) throws Exception {
        learnCount = learnMode;
        ReciteSettings.getInstance().saveLearnMode(learnMode);
        onChangeSuccessBack.accept(Boolean.TRUE);
        mTitle.applyThemeForMode(learnCount);
        if (learnProcess.getMLastWordCache() == null) {
            mTitle.setLastWordVisibility(false);
        } else {
            mTitle.setLastWordVisibility(true);
        }
        mVLastWord.setLastWord(learnProcess.getLastWord());
        updateTitleProgress();
        Map<String, WordResource> newTagMap = TodayLearningDataManager.getInstance().getVideoResourceCache();
        QuestionListBuilder.attachWordTagInfo(learnProcess.getCurrentPeriodQuestionList(), newTagMap);
        QuestionListBuilder.attachWordInfo(learnProcess.getCurrentPeriodQuestionList(), TodayLearningDataManager.InstanceHolder.getInstance().getSpellingInfoMap());
        if (learnProcess.getMCurrentLearning() != null) {
            startLearnQuestion(learnProcess.getMCurrentLearning());
        } else {
            dispatchLastLearnCache(learnProcess.getMLastWordCache());
        }
    }

    /**
     * The mode is left unchanged; the caller gets FALSE and a network error toast is shown.
     */
    public static void onChangeModeErrorLoaded(ValueCallback2<Boolean> onChangeSuccessBack, Throwable throwable) throws Exception {
        onChangeSuccessBack.accept(Boolean.FALSE);
        ToastHelper.showNetworkError();
    }

    /**
     * Mode 1 always uses the dark jigsaw bar. Other modes follow night mode. This matches the
     * choice made in initView.
     */
    public final void updateDarkMode() {
        if (learnCount == 1) {
            vJigsawCollect.setDark(true);
        } else {
            if (NightModeUtils.getInstance().isNightModeEnabled()) {
                vJigsawCollect.setDark(true);
            } else {
                vJigsawCollect.setDark(false);
            }
        }
    }

    /**
     * Same as onChangeModeSuccessLoaded, and it also uploads the default settings after saving the
     * mode.
     */
    private void onChangeModeSuccess(int learnMode, ValueCallback2<Boolean> onChangeSuccessBack, ApiResponse response) throws Exception {
        learnCount = learnMode;
        ReciteSettings.getInstance().saveLearnMode(learnMode);
        UserSettingsManager.getInstance().uploadDefaultSettings();
        onChangeSuccessBack.accept(Boolean.TRUE);
        mTitle.applyThemeForMode(learnCount);
        if (learnProcess.getMLastWordCache() == null) {
            mTitle.setLastWordVisibility(false);
        } else {
            mTitle.setLastWordVisibility(true);
        }
        mVLastWord.setLastWord(learnProcess.getLastWord());
        updateTitleProgress();
        Map<String, WordResource> newTagMap = TodayLearningDataManager.getInstance().getVideoResourceCache();
        QuestionListBuilder.attachWordTagInfo(learnProcess.getCurrentPeriodQuestionList(), newTagMap);
        QuestionListBuilder.attachWordInfo(learnProcess.getCurrentPeriodQuestionList(), TodayLearningDataManager.InstanceHolder.getInstance().getSpellingInfoMap());

        if (learnProcess.getMCurrentLearning() != null) {
            startLearnQuestion(learnProcess.getMCurrentLearning());
        } else {
            dispatchLastLearnCache(learnProcess.getMLastWordCache());
        }
    }

    public static void onChangeModeError(ValueCallback2<Boolean> onChangeSuccessBack, Throwable throwable) throws Exception {
        onChangeSuccessBack.accept(Boolean.FALSE);
        ToastHelper.showNetworkError();
    }

    public TodayLearningDataManager.TodayData todayLearnInfo;

    public void applyModeChange() {
        todayLearnInfo = TodayLearningDataManager.getInstance().cachedTodayData;
        mTitle.refreshThemeByMode();
        com.torlalin.enviornment.utils.WindowUtils.transparentStatusBar(getWindow());
        // The status bar uses light content styling in every mode except mode 1.
        StatusBarUtils.setLightStatusBar(this, learnCount != 1);
        showAnswerFeedback();
    }

    public void restartEntryTest() {
        EntryTestFragment fragment = showEntryTestFragment();
        // Nothing is restarted if the entry test tab could not be switched to.
        if (fragment == null) {
            return;
        }
        fragment.switchLearnMode(learnCount, learnProcess.getMCurrentLearning());
    }

    public EntryTestFragment showEntryTestFragment() {
        checkReviewTip();
        vJigsawCollect.setVisibility(View.GONE);
        mTitle.setSettingEnabled(true);
        mTitle.setLearnType(1);
        mTitle.setVisibility(View.VISIBLE);
        setShouldShowChangeMode(true);

        cancelTips();

        EntryTestFragment fragment = (EntryTestFragment) presenter.switchTabOnce("EntryTestFragment",
                R.anim.push_left_in, R.anim.push_left_out, false);
        return fragment;
    }

    @Override
    public void setAnswerEnabled(boolean learnFinished) {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        setInputEnabled(false);
        ViewUtils.setGone(mTitle, vJigsawCollect, mVLastWord);
        hideMoreTip();

        // The credit tasks are only finished when the whole learning set is done, not for a single
        // batch.
        if (learnFinished){
            CreditManager.finishTasks(13, 14);
        }
        LearntSummaryFragment summaryFragment = (LearntSummaryFragment) presenter.selectTab(LearntSummaryFragment.TAG);

        // If the summary tab cannot be selected, the views stay hidden and input stays off.
        if (summaryFragment == null) {
            return;
        }

        summaryFragment.updateNextButton(learnFinished, this::onSummaryDismiss);
        summaryFragment.loadData();
        summaryFragment.setLearnLabel(learnLabel);
        summaryFragment.setKnowingList(learnProcess.getFirstQuestionList());


    }

    /**
     * A finished set goes to the result flow. Otherwise learning continues with the next batch and
     * the last word is left as it is.
     */
    private void onSummaryDismiss(Boolean learnFinished) {
        if (learnFinished) {
            onSpiralFinished();
        } else {
            dispatchLastLearnCache(null);
        }
    }

    private void onPrepareFinished(Boolean isChanged) throws Exception {
        // The summary opens once onPrepare completes. The words it emitted are checked for card
        // drops first. If onPrepare fails, the error is reported and the summary is still shown.
        learnProcess.onPrepare()
                .doOnComplete(() -> {
                    LogUtil.debug("SpiralLearn :进入小结页 ");
                    setAnswerEnabled(getLearnProcess(this).isLearningWordFinished());
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::submitFinishedWords, throwable -> {
                    reportLearnError(throwable);
                    setAnswerEnabled(getLearnProcess(this).isLearningWordFinished());
                });
    }

    private void submitFinishedWords(kotlin.Pair<Boolean, List<PlanWord>> pair2) throws Exception {
        // 检查可掉落的卡牌
        if (pair2.getSecond() != null && !pair2.getSecond().isEmpty()) {
            ArrayList<String> unitList = new ArrayList<>();
            for (PlanWord word : pair2.getSecond()) {
                unitList.add(word.getWord());
            }
            cardFallViewModel.batchCheckWords(unitList);
        }
    }

    /**
     * The elapsed time is current time minus startTime plus timeLength. For example, 1,060,000 -
     * 1,000,000 + 30,000 passes 90,000.
     */
    private void finishWithResult() throws Exception {
        String unsyncedLearnResultUrl = LearnApp.AppUrls.RESULT_URL + "?time=%s#/";
        // The current millis go into the query string of the result URL, so each request has a
        // different URL.
        unsyncedLearnResultUrl = String.format(unsyncedLearnResultUrl, TimeUtils.getNowMillis());
        ActivityLauncher.openCheckResult(this, 32, TimeSync.currentTime() - startTime + timeLength,
                learnProcess.getCompleteLearnWordSize(), unsyncedLearnResultUrl, null);

        finish();
    }

    public static void reportLearnError(Throwable throwable) throws Exception {
        // Only the message is kept; it is wrapped in a new exception and sent to the crash report.
        CrashReport.postCatchedException(new Exception("spiralLearnActivity learn " + throwable.getMessage()));
    }

    @Override
    public boolean canBack() {
        // Back navigation is always refused on this screen.
        return false;
    }

    @Override
    public void showSuccess() {
        super.showSuccess();
    }

    @Override
    public void showError() {
        super.showError();
    }

    @Override
    public void refreshUI() {
        learnProcess.onRememberWrong();
    }

    @Override
    public LearnCache getCurrentWordCache() {
        return learnProcess.getMLastWordCache();
    }

    @Override
    public LearnTitleBar getTitleBar() {
        return mTitle;
    }

    @Override
    public Single<Boolean> checkLearnData(boolean needSync) {
        return learnProcess.clearCache(needSync);
    }

    public void onResumeHook() {
        mVLastWord.setEnabled(false);
    }

    @Override
    public boolean needShowGuide() {
        return mVLastWord != null && mVLastWord.getVisibility() == View.VISIBLE;
    }

    /**
     * The pending record is taken from whichever fragment holds the current word: the entry test
     * for state 1, the second stage for states 2 to 4. If there is no current word, null is
     * passed.
     */
    @Override
    public Single<Unit> fetchLearnResult() {
        LogUtil.debug("SpiralLearnActivity clearLastCacheAndCurrentCache");

        LearnCache lastCache = null;
        Question cur = learnProcess.getMCurrentLearning();

        if (cur != null) {
            if (cur.mBaseWord.getSpiralLearnState() == 1) {
                // The cast assumes the entry test tab registered in initView exists.
                lastCache = ((EntryTestFragment) presenter.getFragment("EntryTestFragment")).getLearnCache();
            }

            if (cur.mBaseWord.getSpiralLearnState() == 2
                    || cur.mBaseWord.getSpiralLearnState() == 3
                    || cur.mBaseWord.getSpiralLearnState() == 4) {
                SpiralPartTwoFragment spiralPartTwoFragment = (SpiralPartTwoFragment) presenter.getFragment("SpiralPartTwoFragment");
                lastCache = spiralPartTwoFragment.getPendingRecord();
            }
        }

        return learnProcess.clearLastCacheAndCurrentCache(lastCache);
    }

    @Override
    public void onBatchResult(Pair<List<PlanWord>, List<PlanWord>> pair) {
        // Both lists from the pair are handled the same way. If both are empty, nothing happens.
        ArrayList<PlanWord> newWordList = new ArrayList<>(pair.first);
        newWordList.addAll(pair.second);

        if (CollectionUtils.isEmpty(newWordList)) {
            return;
        }

        learnProcess.resolveBatchMark(newWordList);

        boolean removeMark = false;
        for (PlanWord word : newWordList) {
            // A word handled in the batch can no longer be the last word or the current word, so
            // the matching caches are cleared.
            if (learnProcess.getMLastWordCache() != null && TextUtils.equals(word.getWord(), learnProcess.getMLastWordCache().getLearnWord().getWord())) {
                learnProcess.setMLastWordCache(null);
            }

            if (learnProcess.getMCurrentQuestion() != null && TextUtils.equals(word.getWord(), learnProcess.getMCurrentQuestion().mBaseWord.getWord())) {
                learnProcess.setCurWordLearnCache(null);
                removeMark = true;
            }

            // 记录学习的单词卡片
            InLearningWordCardManager.Companion.getInstance().recordWordLearn(word.getWord());
        }

        // 当前显示的单词被处理时需要重新分派
        if (removeMark) {
            dispatchLearn();
        } else {
            updateTitleProgress();
        }
    }

    /**
     * Delay is 0 ms when immediate. Otherwise it is 300 ms once the counter is above 1 and the
     * answer state is 4 or 1, and 100 ms in every other case. lastQuestionCache must be non-null,
     * because it is read on every path.
     */
    public final void postNextCacheDelayed(LearnCache lastQuestionCache, boolean immediately) {
        int delay;
        if (immediately) {
            delay = 0;
        } else {
            boolean nonFirstGroupOne = TodayLearningDataManager.sCounter > 1 && (lastQuestionCache.getSpiralQuestionAnswerState() == 4
                    || lastQuestionCache.getSpiralQuestionAnswerState() == 1);
            delay = nonFirstGroupOne ? 300 : 100;
        }

        learnProcess.changeQuestionTypeInList(lastQuestionCache.getQuestion());

        mHandler.postDelayed(() -> {
            dispatchNextCache(lastQuestionCache);
        }, delay);
    }

    private void dispatchNextCache(LearnCache lastQuestionCache) {
        // A master operation continues with the next question. Any other cache goes back to the
        // page that is currently showing.
        if (lastQuestionCache.isOperateMaster()) {
            dispatchLastLearnCache(lastQuestionCache);
        } else {
            resumeFragmentWithCache(lastQuestionCache, true);
        }
    }

    public void resumeFragmentWithCache(LearnCache learnCache, boolean isForce) {
        // Animations, tips and popups are cleared first so they do not carry over to the next
        // step.
        if (vJigsawCollect != null) {
            vJigsawCollect.cancelAnimation();
        }
        cancelTips();
        mTitle.dismissPopup();
        hideMoreTip();
        Fragment baseFragment = presenter.getCurrentFragment();
        if ((baseFragment instanceof EntryTestFragment)) {
            EntryTestFragment fragment = (EntryTestFragment) baseFragment;
            // The page moves on at once if the cache came from a continue click or asks to run the
            // next step immediately.
            fragment.submitAnswer(learnCache, learnCache.isFromClickContinue() || learnCache.isRunNextImmediately(), null);
            return;
        }
        if (baseFragment instanceof SpiralPartTwoFragment) {
            SpiralPartTwoFragment partTwoFragment = (SpiralPartTwoFragment) baseFragment;
            partTwoFragment.getContentFragment().onAnswered(learnCache, learnCache.isFromClickContinue() || learnCache.isRunNextImmediately(), null);
        }
    }

    /**
     * The fragment that still holds a pending record for the current word's state is restarted.
     * Otherwise debug builds throw, and release builds continue with the next question.
     */
    public final void handleNextClick(LearnCache lastCache) {
        Fragment entryFragment = presenter.getFragment("EntryTestFragment");
        Fragment spiralPartTwoFragment = presenter.getFragment("SpiralPartTwoFragment");

        if (learnProcess.getMCurrentLearning().mBaseWord.getSpiralLearnState() == 1 && ((EntryTestFragment) entryFragment).getLearnCache() != null) {
            restartEntryTest();
            return;
        } else if ((learnProcess.getMCurrentLearning().mBaseWord.getSpiralLearnState() == 2 ||
                learnProcess.getMCurrentLearning().mBaseWord.getSpiralLearnState() == 3 ||
                learnProcess.getMCurrentLearning().mBaseWord.getSpiralLearnState() == 4)
                && ((SpiralPartTwoFragment) spiralPartTwoFragment).getPendingRecord() != null) {
            restartPartTwo();
            return;
        }

        if (AppEnvironment.isDebug()) {
            throw new RuntimeException("SpiralLearnActivity onNextClick " + learnProcess.getMCurrentLearning().mBaseWord.getSpiralLearnState());
        }

        dispatchLastLearnCache(lastCache);
    }

    public void restartPartTwo() {
        SpiralPartTwoFragment fragment = showPartTwoFragment();
        if (fragment == null) {
            return;
        }
        fragment.updateQuestion(learnProcess.getMCurrentLearning());
    }

    public final SpiralPartTwoFragment showPartTwoFragment() {
        if (vJigsawCollect != null) {
            vJigsawCollect.cancelAnimation();
        }
        mTitle.setSettingEnabled(true);
        mTitle.setLearnType(1);
        mTitle.setVisibility(View.VISIBLE);
        setShouldShowChangeMode(true);

        cancelTips();

        // The second-stage tab is switched with the same animations as the entry test.
        SpiralPartTwoFragment entryTestFragment = (SpiralPartTwoFragment) presenter.switchTabOnce("SpiralPartTwoFragment",
                R.anim.push_left_in, R.anim.push_left_out, false);
        return entryTestFragment;
    }

    public void bindQuestionToEntryFragment(Question question, EntryTestFragment fragment) {
        if (learnProcess.getMLastWordCache() == null) {
            mTitle.setLastWordVisibility(false);
        } else {
            mTitle.setLastWordVisibility(true);
        }
        mVLastWord.setLastWord(learnProcess.getLastWord());

        // Both the current question and the current learning item point to the new question; the
        // other methods read either of them.
        learnProcess.setMCurrentQuestion(question);
        learnProcess.setMCurrentLearning(question);

        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            // 立马需要加载封面图片
            GlideImageUtils.preloadImageIfNotEmpty(learnProcess.getMCurrentLearning().getWordExampleVideo().getExampleVideoCover());
            ImagePrefetcher.getInstance().prefetchBackground(learnProcess.getMCurrentLearning().getWordExampleVideo());
        }

        fragment.resetVideoRightShown(learnCount);
        fragment.startLearn(learnCount, learnProcess.getMCurrentLearning());
    }

    public void bindQuestionToPartTwoFragment(Question question, SpiralPartTwoFragment fragment) {
        if (fragment == null) {
            return;
        }
        if (learnProcess.getMLastWordCache() == null) {
            mTitle.setLastWordVisibility(false);
        } else {
            mTitle.setLastWordVisibility(true);
        }
        mVLastWord.setLastWord(learnProcess.getLastWord());

        learnProcess.setMCurrentQuestion(question);
        learnProcess.setMCurrentLearning(question);

        fragment.showQuestion(question, false);
    }

    public final void updateTitleProgress() {
        int totalWordNum = learnProcess.getCurrentAllLeaningWordsSize();

        // Shows the word being learned, capped at the total. With 10 words and 9 done it shows
        // "10/10", and with 10 done it still shows "10/10".
        String leftText = Math.min(learnProcess.getCompleteLearnWordSize() + 1, totalWordNum) + "/" + totalWordNum;
        mTitle.setTitle(leftText);
    }

    // 快速学习模式下，当前问题缺少单词信息时重新同步剩余单词
    public final void loadWordCardsIfNeeded(Question nextQuestion, List<Question> remainingQuestion) {
        // Only runs in mode 2 when the next question has no video word.
        if (!TextUtils.isEmpty(nextQuestion.getWordExampleVideo().getWord()) || ReciteSettings.getInstance().getLearnMode() != 2) {
            return;
        }
        // Only the latest sync is kept; a sync still running is disposed before a new one starts.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }

        loadDisposable = TodayLearningDataManager.getInstance()
                .prefetchQuestionResources(remainingQuestion)
                .subscribe(isLoaded -> refreshWordCards(remainingQuestion, isLoaded), SpiralLearnActivity::ignoreSyncError);
    }


    public static void refreshWordCards(List<Question> remainingQuestion, Boolean isLoaded) throws Exception {
        // Word info is only attached once the sync succeeds; otherwise the questions are left
        // unchanged.
        if (isLoaded) {
            Map<String, WordResource> newTagMap = TodayLearningDataManager.getInstance().getVideoResourceCache();
            QuestionListBuilder.attachWordTagInfo(remainingQuestion, newTagMap);
            QuestionListBuilder.attachWordInfo(remainingQuestion, TodayLearningDataManager.InstanceHolder.getInstance().getSpellingInfoMap());
        }
    }

    // 答题后检查是否有卡牌掉落，有则先弹出掉落弹窗
    public final void checkCardFall(LearnCache cache) {
        // A master operation is always recorded as learned. Only a non-master answer in state 1
        // can drop a card.
        if (cache.isOperateMaster()) {
            InLearningWordCardManager.Companion.getInstance().recordWordLearn(cache.getLearnWord().getWord());
        }
        if (!cache.isOperateMaster() && cache.getSpiralQuestionAnswerState() == 1) {
            WordCard card = InLearningWordCardManager.Companion.getInstance().checkCards(cache.getLearnWord().getWord());
            Log.d("CardFall", "checkCardFall: card " + (card == null ? "null" : card.getCardId()));
            // When a card drops, the dialog shows after 200 ms and its callbacks continue the
            // flow. So this method returns without committing or refreshing.
            if (UserSettingsKt.getWordCardDropOn() > 0 && card != null) {
                mHandler.postDelayed(() -> showCardFallDialog(card, cache), 200L);
                int shownCount = AppSettings.getInstance().getSecondLevelTipCounter();
                // The show count stops increasing once it reaches 4.
                if (shownCount < 4) {
                    AppSettings.getInstance().setSecondLevelTipCounter(shownCount + 1);
                    AppSettings.getInstance().setPendingShowSecondLevelTip(true);
                }
                return;
            }
        }
        onOperateMasterLearned(cache);
        refreshQuestionView(cache, false);
    }

    // 清空缓存后重新拉取今日学习数据并重新进入学习
    public final void restartLearn() {
        // Clears the caches, syncs the records and reloads today's data before reopening. Statuses
        // 1 and 4 reopen the learn page; any other status returns to the main tab.
        fetchLearnResult().toObservable().flatMap(new Function<Unit, Observable<TodayLearningDataManager.TodayData>>() {
            @Override
            public Observable<TodayLearningDataManager.TodayData> apply(@NotNull Unit unit) throws Exception {
                LearnStateUpdater.syncLearnState(false);
                // The sync is waited on here, so today's data is loaded only after the records are
                // synced.
                LearnStateUpdater.updateLearnState(false).blockingFirst();
                return TodayLearningDataManager.getInstance().getTodayDataObservable(true);
            }
        }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new DisposingObserver<TodayLearningDataManager.TodayData>() {
            @Override
            public void onNext(@NotNull TodayLearningDataManager.TodayData data) {
                int userLearnStatus = data.userLearnStatus;
                if (userLearnStatus != 1 && userLearnStatus != 4) {
                    ActivityLauncher.openTabMain(SpiralLearnActivity.this, "tag_learn");
                    ToastHelper.showSafely("已完成本轮学习");
                } else {
                    ActivityLauncher.openLearn(SpiralLearnActivity.this, getLearnLabel(SpiralLearnActivity.this),
                            data.userLearnStatus, fromNewcomer, reviewCount);
                }
                // The close event is posted and this activity finishes on both paths, because a
                // new page has been opened.
                RxBus.getDefault().post(new LearnPageClosedEvent());
                finish();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                ToastHelper.showNetworkError();
            }
        });
    }

    public static SpiralLearnProcessImpl getLearnProcess(SpiralLearnActivity spiralLearnActivity) {
        return spiralLearnActivity.learnProcess;
    }

    /**
     * This and commitCacheOnClose both commit the cache through onOperateMasterLearned.
     */
    public static void commitLastCache(SpiralLearnActivity activity, LearnCache learnCache) {
        activity.onOperateMasterLearned(learnCache);
    }

    public static void commitCacheOnClose(SpiralLearnActivity spiralLearnActivity, LearnCache cache) {
        spiralLearnActivity.onOperateMasterLearned(cache);
    }

    private void showCardFallDialog(WordCard newCard, LearnCache cache) {
        CardFallDialog.Companion.create(newCard, true, new CardFallCallback(this, cache), "learn")
                .show(getSupportFragmentManager(), "card_fall");
    }

    public static boolean isFromNewcomer(SpiralLearnActivity spiralLearnActivity) {
        return spiralLearnActivity.fromNewcomer;
    }

    public static int getLearnLabel(SpiralLearnActivity spiralLearnActivity) {
        return spiralLearnActivity.learnLabel;
    }

    public static int getTotalLearnTime(SpiralLearnActivity spiralLearnActivity) {
        return spiralLearnActivity.reviewCount;
    }

    public static int getLearnMode(SpiralLearnActivity spiralLearnActivity) {
        return spiralLearnActivity.learnCount;
    }

    public static CardFallViewModel getCardFallViewModel(SpiralLearnActivity spiralLearnActivity) {
        return spiralLearnActivity.cardFallViewModel;
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    /**
     * The fetch response is not used; only the result of checkLearnData is passed on.
     */
    private ObservableSource<Boolean> fetchNextBatchObservable(ApiResponse response) throws Exception {
        return checkLearnData(false).toObservable();
    }

    private void showLoadingOnWait(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    public static void ignoreSyncError(Throwable throwable) throws Exception {
    }

    /**
     * Marks the finished words complete and returns the flag it was given, unchanged.
     */
    private Boolean markFinishedAndReturn(Boolean isChanged) throws Exception {
        learnProcess.changeFinishedQuestionListWordToComplete();
        return isChanged;
    }

    public static void ignoreThrowableQuietly(Throwable throwable) throws Exception {
    }

    public static void ignoreBoolean(Boolean result) throws Exception {
    }

    public static void ignoreThrowableSilently(Throwable throwable) throws Exception {
    }

    private void dispatchAnsweredEvent(AnswerEvent event) throws Exception {
        checkCardFall(event.getCache());
    }

    public static void ignoreCache(LearnCache cache) throws Exception {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionTypeChange(QuestionTypeChangeEvent event) {
        if (event == null) {
            return;
        }
        restartLearn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedHint(TitleRedHintEvent event) {
        mTitle.setShowRedTip(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChanged(SettingsChangedEvent event) {
        // Any settings change restarts learning so the new settings apply.
        restartLearn();
    }
}
