/*
 * Runs a word-learning session whose stage is the fragment shown through a TabSwitcher: a preload
 * page, an entry test (flow 1), a consolidation stage (flow 32) or a summary. learnProcess holds
 * the shared state: the knowing list, the consolidation lists, the word in progress and the last
 * finished word. An answer reaches onResult and is recorded by learnProcess;
 * checkCardFallAndAdvance then either posts a card-fall dialog or calls afterItemLearned, which
 * posts the next step on mHandler after a delay. The next-step methods pop queue heads, and with
 * empty queues they fall back to prepareConsolidation or clearCacheAndFinish.
 */
package com.zenritec.recite.ui.learnnew;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import event.AppStateEvent;
import event.CloseMainFlowEvent;
import app.event.DisplayFlags;
import app.event.EmptyBean2;
import app.event.EmptyBean7;
import app.event.JigsawFinishEvent;
import app.event.LearnChangeFlags;
import app.event.LearnModeHolder;
import app.event.PicViewedEvent;
import app.event.SessionBean;
import app.event.ShareBean;

import app.analytics.TrackingHelper;
import app.base2.ApiResponse;
import app.credit2.CreditManager;
import app.learn.flow.ReviewPlanManager;
import listener.LearnNextListener;
import app.listener.ResultListener;
import app.listener.Validatable;
import app.navigation.ActivityLauncher;
import app.navigation.TabSwitcher;
import app.recite.model.WordResource;
import app.recite.model2.WordList;
import app.recite.timesync.TimeSync;
import app.resource.ImagePrefetcher;
import app.review.LearnWordRepo;
import app.lifecycle.AutoDisposeUtils;
import app.storage.DisposingObserver;
import callback.ValueCallback2;
import app.question.PlanWord;
import app.question.Question;
import answer.QuestionListBuilder;
import review2.LearnStateUpdater;
import answer.AnswerEvent;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.cache.VideoCacheManager;
import com.zenritec.recite.event.TitleRedHintEvent;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.preload.LearnPreLoadFragment;
import com.zenritec.recite.ui.learnnew.question.ConsolidationFragment2;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.simplemcard2.SimpleCardVersionSwitcher;
import com.zenritec.recite.ui.learnnew.widget.LastWordView;
import com.zenritec.recite.ui.learnnew.widget.LearnSettingPopup;
import com.zenritec.recite.ui.learnnew.widget.LearnTitleBar;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.ui.wordcard.InLearningWordCardManager;
import com.zenritec.recite.ui.wordcard.bean.WordCard;
import com.zenritec.recite.ui.wordcard.vm.CardFallViewModel;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.GlideImageUtils;
import com.zenritec.recite.utils.ImageLoadHelper;
import com.zenritec.recite.utils.ReciteSettings;
import kotlin.Unit;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.widget.dialog.business.SettingPackedBottomDlg;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewUtils;
import com.torlalin.enviornment.utils.WindowUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import throttle.ClickThrottle;

/**
 * Most methods branch on the current fragment's type rather than on a stored stage flag, so
 * switchTab and selectTab calls are what move the session between stages.
 */
public final class LearnActivity extends BaseLearnActivity implements ResultListener, LearnNextListener {

    @BindView(R.id.transform_tip)
    public LinearLayout llTransFormTip;
    @BindView(R.id.title)
    public LearnTitleBar mTitle;

    @BindView(R.id.v_last_word)
    public LastWordView mVLastWord;

    @BindView(R.id.transform_tip_icon)
    public ImageView imgTransformIcon;

    @BindView(R.id.review_lottie_anim)
    public LottieAnimationView reviewTipAnim;

    @BindView(R.id.transform_tip_text)
    public TextView tvTransformText;

    @BindView(R.id.v_jigsaw_collect)
    public JigsawCollectionView vJigsawCollect;

    /**
     * Read from the intent extras in initSubViews, 0 when absent; it goes to the preload
     * fragment's arguments, the process constructor and the summary page.
     */
    public int learnLabel;
    /**
     * Read in initSubViews and passed only to the preload fragment's arguments in initView.
     */
    public int learnStatus;

    public boolean learnContinued = false;

    /**
     * Records which stage the last answer came from and is set in onResult. showKnowingQuestion
     * shows continue tip 1 only when it holds the consolidation tag, and showConsolidationQuestion
     * shows tip 2 only when it holds the entry-test tag, so a tip marks a change of stage.
     */
    public String currentFragmentTag;

    /**
     * Receives the words returned by each onPrepare run through batchCheckWords; it is created in
     * initView.
     */
    public CardFallViewModel cardFallModel;
    public ParentSimpleCardViewModel simpleCardModel;
    /**
     * Holds the latest prefetch started by prefetchWordsWhenEmpty, which disposes an unfinished
     * one before starting the next, so at most one of these prefetches runs at a time.
     */
    public Disposable wordPreloadSubscription;
    /**
     * Sequence of the tip's in and out animators built by playTransFormTipAnimation;
     * cancelTransFormTipAnimation nulls it only when it is still running.
     */
    public Animator transformTipAnimator;

    /**
     * Set by createStudyProcess and read by nearly every method. It owns the knowing list, the
     * consolidation lists, the current question and learning word, and the last word with its
     * cache.
     */
    public CustomizeLearnProcessImpl learnProcess;

    /**
     * Reruns preparation through ioToMain and hands the result to handlePrepareResult; errors go
     * to the crash reporter. It is the doFinally step of the empty-queue path in
     * prepareConsolidation, so it runs whether the cache clear succeeds or fails.
     */
    private void subscribePrepare() throws Exception {
        learnProcess.onPrepare().compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(pair -> handlePrepareResult(pair), CrashReport::postCatchedException);
    }

    /**
     * Shows the summary page first, then passes just the word strings of the returned list to the
     * card-fall model. A null or empty list skips the check, and the pair's Boolean is not read.
     */
    private void handlePrepareResult(kotlin.Pair<Boolean, List<PlanWord>> pair) throws Exception {
        showLearntSummary();
        if(pair.getSecond() != null && !pair.getSecond().isEmpty()) {
            ArrayList<String> wordList = new ArrayList<>();
            for(PlanWord word: pair.getSecond()) {
                wordList.add(word.getWord());
            }
            cardFallModel.batchCheckWords(wordList);
        }
    }

    /**
     * The steps run in order: post the word list on the bus, save the words, build questions,
     * attach tag info from the video resource cache, and append to the consolidation question list
     * before signalling success. Appending keeps any questions already queued. An exception at any
     * step ends the Single with an error instead of true.
     */
    private void loadConsolidationQuestions(SingleEmitter<Boolean> observableEmitter) throws Exception {
        Map<String, WordResource> resourceMap = TodayLearningDataManager.getInstance().getVideoResourceCache();
        RxBus.getDefault().post(new WordList(learnProcess.getMConsolidationList()));
        LearnWordRepo.saveWords(learnProcess.getMConsolidationList());
        List<Question> questionList = QuestionListBuilder.buildQuestions(learnProcess.getMConsolidationList(), false);
        QuestionListBuilder.attachWordTagInfo(questionList, resourceMap);
        learnProcess.getMConsolidationQuestionList().addAll(questionList);
        observableEmitter.onSuccess(true);
    }

    /**
     * Discards the fetch response and turns the cache clear into an Observable, so switchMap in
     * changeLearnMode can chain it and wait for the clear's Boolean.
     */
    private ObservableSource<Boolean> clearCacheObservable(ApiResponse response) throws Exception {
        return learnProcess.clearCache(false).toObservable();
    }

    /**
     * Both loading hooks ignore the Disposable and only open the dialog; hiddenLoadingDialog in
     * the matching doFinally closes it.
     */
    private void showLoadingOnStart(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        showLoadingDialog();

    }

    private void continueConsolidation() throws Exception {
        showConsolidationQuestion();
    }

    /**
     * The summary's result flag is ignored, and continuing goes through advanceLearnFlow.
     */
    private void onSummaryContinue(Boolean result) {
        advanceLearnFlow();
    }

    /**
     * Runs after fetchQuestionResources succeeds for a switch on the entry-test page. On this path
     * learnCount changes only here, so a failed fetch leaves the old mode in place. With a word in
     * progress, tag info from the refreshed cache is reattached to both queues before the entry
     * test restarts that word in the new mode. With no word in progress the data reloads instead.
     */
    private void applyEntryModeChange(int mode, ValueCallback2<Boolean> modeChangeCallBack, ApiResponse response) throws Exception {

        learnCount = mode;

        ReciteSettings.getInstance().saveLearnMode(learnCount);
        modeChangeCallBack.accept(true);
        mTitle.applyThemeForMode(learnCount);

        // The last-word row shows only while a finished word's cache is kept; the same check
        // recurs wherever the title is refreshed.
        if (learnProcess.getMLastWordCache() == null) {
            mTitle.setLastWordVisibility(false);
        } else {
            mTitle.setLastWordVisibility(true);
        }
        mVLastWord.setLastWord(learnProcess.getLastWord());
        updateProgress(1);

        if (learnProcess.getMCurrentLearning() != null) {

            Map<String, WordResource> resourceMap = TodayLearningDataManager.getInstance().getVideoResourceCache();
            if (!CollectionUtils.isEmpty(learnProcess.getMKnowingList())) {
                QuestionListBuilder.attachWordTagInfo(learnProcess.getMKnowingList(), resourceMap);
            }

            if (!CollectionUtils.isEmpty(learnProcess.getMConsolidationQuestionList())) {
                QuestionListBuilder.attachWordTagInfo(learnProcess.getMConsolidationQuestionList(), resourceMap);
            }
            EntryTestFragment entryTestFragment = switchToEntryTest();
            entryTestFragment.resetVideoRightShown(learnCount);
            entryTestFragment.startLearn(learnCount, learnProcess.getMCurrentLearning());
        } else {
            reloadLearnData();
        }
    }

    /**
     * Reports failure to the caller's callback and shows a network error; learnCount and the saved
     * mode stay as they were.
     */
    public static void onModeChangeError(ValueCallback2<Boolean> modeChangeCallBack, Throwable throwable) throws Exception {
        modeChangeCallBack.accept(false);
        ToastHelper.showNetworkError();
    }

    /**
     * Same steps as applyEntryModeChange but for the consolidation page, reached only after both
     * the resource fetch and the cache clear succeed. The clear's Boolean is passed in but not
     * checked, and the word is re-shown with progress counted for flow 32.
     */
    private void applyConsolidationModeChange(int mode, ValueCallback2<Boolean> modeChangeCallBack, Boolean success) throws Exception {
        learnCount = mode;

        ReciteSettings.getInstance().saveLearnMode(learnCount);
        modeChangeCallBack.accept(true);
        mTitle.applyThemeForMode(learnCount);

        if (learnProcess.getMLastWordCache() == null) {
            mTitle.setLastWordVisibility(false);
        } else {
            mTitle.setLastWordVisibility(true);
        }
        mVLastWord.setLastWord(learnProcess.getLastWord());
        updateProgress(32);

        if (learnProcess.getMCurrentLearning() != null) {


            Map<String, WordResource> resourceMap = TodayLearningDataManager.getInstance().getVideoResourceCache();
            if (!CollectionUtils.isEmpty(learnProcess.getMKnowingList())) {
                QuestionListBuilder.attachWordTagInfo(learnProcess.getMKnowingList(), resourceMap);
            }

            if (!CollectionUtils.isEmpty(learnProcess.getMConsolidationQuestionList())) {
                QuestionListBuilder.attachWordTagInfo(learnProcess.getMConsolidationQuestionList(), resourceMap);
            }

            ConsolidationFragment2 consolidationFragment2 = switchToConsolidation();
            consolidationFragment2.showQuestion(learnProcess.getMCurrentLearning(), true);
        } else {
            reloadLearnData();
        }
    }

    public static void onConsolidationModeError(ValueCallback2<Boolean> modeChangeCallBack, Throwable throwable) throws Exception {
        modeChangeCallBack.accept(false);
        ToastHelper.showNetworkError();
    }


    /**
     * Tag info is attached only when the prefetch reports success; a false result leaves the list
     * untouched.
     */
    public static void syncWordsOnSuccess(List list, Boolean success) throws Exception {

        if (success) {
            Map<String, WordResource> resourceMap = TodayLearningDataManager.getInstance().getVideoResourceCache();
            QuestionListBuilder.attachWordTagInfo(list, resourceMap);
        }
    }

    /**
     * Backs checkLearnData, which therefore clears nothing and always yields true.
     */
    public static Boolean returnTrue() throws Exception {
        return true;
    }

    /**
     * No-op consumer for clearCacheAndFinish's result, which matters only through the doFinally
     * that opens the result page.
     */
    public static void ignoreResultFlag(Boolean result) throws Exception {}

    /**
     * The URL carries the current time as a query value. The reported duration is this screen's
     * elapsed time plus timeLength: with startTime 1000, TimeSync.currentTime() 61000 and
     * timeLength 5000, it passes 65000. The activity finishes after launching, so the result page
     * replaces it.
     */
    private void openResultPage() throws Exception {
        String resultUrl = String.format(LearnApp.AppUrls.RESULT_URL + "?time=%s#/", TimeUtils.getNowMillis());
        long time = TimeSync.currentTime() - startTime;
        ActivityLauncher.openCheckResult(LearnActivity.this, 32, time + timeLength, learnProcess.getLearntCount(), resultUrl, null);
        finish();
    }

    /**
     * Makes the bar visible with its content hidden; the content returns when a DisplayFlags event
     * with show set reaches onLearnTitleShow.
     */
    public void showTitleBar() {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.hideTitleContent();
    }

    public void hideTitleBar() {
        mTitle.setVisibility(View.GONE);
    }



    /**
     * Clears animations, tips and the title popup, then hands the answered cache back to the
     * fragment that matches its flow: flow 1 goes to the entry test's submitAnswer and flow 32 to
     * the consolidation content's onAnswered. If the current fragment is not of the matching type,
     * nothing is shown. The second argument is true when the user pressed continue or the cache
     * asks to run next at once.
     */
    public final void showCachedQuestion(LearnCache cache, boolean showBubbleTip) {
        if (vJigsawCollect != null) {
            vJigsawCollect.cancelAnimation();
        }
        cancelTips();
        cancelTransFormTipAnimation();
        mTitle.dismissPopup();
        hideMoreTip();
        if (cache.getLearnFlow() == 1) {
            if (presenter.getCurrentFragment() instanceof EntryTestFragment) {
                EntryTestFragment fragment = (EntryTestFragment) presenter.getCurrentFragment();
                fragment.submitAnswer(cache, cache.isFromClickContinue() || cache.isRunNextImmediately(), null);
            }
        } else if (cache.getLearnFlow() == 32) {
            if (presenter.getCurrentFragment() instanceof ConsolidationFragment2) {
                ConsolidationFragment2 fragment = (ConsolidationFragment2) presenter.getCurrentFragment();
                fragment.getCachedContentFragment().onAnswered(cache, cache.isFromClickContinue() || cache.isRunNextImmediately(), null);
            }
        }
    }

    /**
     * Marks the cache as the last word and lets learnProcess settle and record it, then schedules
     * the next step on mHandler after a delay chosen from the answer. It is called directly after
     * an answer that drops no card, or from the card-fall callbacks with ignoreNowToast true.
     */
    public final void afterItemLearned(LearnCache cache, boolean ignoreNowToast) {
        learnProcess.setLastWord(cache.getLearnWord());
        learnProcess.setMLastWordCache(cache);
        onOperateMasterLearned(cache);
        // Delay in milliseconds before the next step runs; it stays 100 unless a case below
        // changes it.
        int step = 100;
        // Worked cases: ignoreNowToast or run-next gives 0. An unknown chosen from options gives
        // 250 on type 512 or 1024 and 100 on other types. Otherwise know state 2 with sCounter
        // above 1 keeps 100 and any other know state gives 250; types 256, 512 or 1024 raise
        // either value to 500.
        if (ignoreNowToast || cache.isRunNextImmediately()) {
            step = 0;
        } else {
            if (cache.isClickUnknownFromOption()) {
                if (cache.getQuestion().getQuestionType() == 1024 ||
                        cache.getQuestion().getQuestionType() == 512) {
                    step = 250;
                }
            } else {
                if (cache.getKnowState() == 2 && TodayLearningDataManager.sCounter > 1) {
                    LogUtil.debug("**** afterItemLearn delayTimeMillis = 300;");
                } else {
                    step = 250;
                }

                if (cache.getQuestion().getQuestionType() == 256 || cache.getQuestion().getQuestionType() == 1024 || cache.getQuestion().getQuestionType() == 512) {
                    step = 500;
                }
            }
        }
        // Both calls run before the delay, so the process state is updated even if the posted step
        // never runs.
        learnProcess.resolveMasterCache(cache);
        //答题后处理
        learnProcess.onRecordAnswer(cache);
        // Stops before posting, so no delayed step changes the UI of a finishing activity.
        if(isFinishing()) return;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cache == null) {
                    return;
                }

                // Flow 1: a user-operated master answer moves straight to the next entry word, and
                // anything else re-shows the answered card. Flow 32: a user-operated answer that
                // is correct by master, or a type-256 question not sent to the simple card, moves
                // to the next consolidation question. Other flows do nothing further.
                if(cache.getLearnFlow() == 1) {
                    if(cache.isUserOperate() && cache.isMaster()) {
                        startEntryTestFlow();
                    }else {
                        showCachedQuestion(cache, true);
                    }
                } else if(cache.getLearnFlow() == 32) {
                    if((cache.isUserOperate() && cache.isCorrectByMaster()) || (cache.getQuestionType() == 256 && !cache.isToSimpleCard())) {
                        showConsolidationQuestion();
                    }else {
                        showCachedQuestion(cache, true);
                    }
                }
            }
        }, step);


    }

    /**
     * Called from onQuestionAnswered's doFinally, so the card check and the advance run whether
     * recording the answer succeeded, failed or was disposed.
     */
    private void checkCardFallAfterLearn(LearnCache cache) throws Exception {
        checkCardFallAndAdvance(cache);
    }

    /**
     * Decides whether a word card drops before moving on. Words with belong_type 3 are excluded
     * from both card steps. A master operation, answer status 6 or a skip records the word with
     * the card manager; a non-master, non-skip answer with status 2 checks for a card instead.
     */
    public final void checkCardFallAndAdvance(LearnCache cache) {
        if (cache.getQuestion().mBaseWord.getBelong_type() != 3
                && (cache.isOperateMaster()
                        || cache.getAnswerStatus() == 6
                        || cache.isSkip())) {
            InLearningWordCardManager.Companion.getInstance().recordWordLearn(
                    cache.getLearnWord().getWord());
        }
        if (!cache.isOperateMaster()
                && cache.getAnswerStatus() == 2 /*答对了*/
                && !cache.isSkip() /*不是skip*/
                && cache.getQuestion().mBaseWord.getBelong_type() != 3) {
            WordCard card = InLearningWordCardManager.Companion.getInstance()
                    .checkCards(cache.getLearnWord().getWord()); // 检查下有无卡片
            Log.d("CardFall", "checkCardFall: question answered correct");
            // With a card and a drop setting above 0, CardFallRunnable runs 200 ms later and the
            // return skips afterItemLearned here; the card-fall callbacks call it afterwards with
            // ignoreNowToast true. With no card, or a setting of 0 or below, the word advances now
            // with the normal delay.
            if (card != null && UserSettingsKt.getWordCardDropOn() > 0) {
                Log.d("CardFall", "checkCardFall: card " + card.getCardId());
                // There's a card
                mHandler.postDelayed(new CardFallRunnable(this, card, cache), 200);

                return;
            }
        }
        afterItemLearned(cache, false);
    }

    /**
     * True only while the current stage still has its word on screen: the consolidation fragment's
     * word in progress or the entry test's card showing. onFeedback uses it to choose feedback
     * type 2 over 1.
     */
    @Override
    public boolean hasNextWord() {
        if (presenter.getCurrentFragment() instanceof ConsolidationFragment2) {
            ConsolidationFragment2 fragment = (ConsolidationFragment2) presenter.getCurrentFragment();
            return fragment.isWordInProgress();
        } else if (presenter.getCurrentFragment() instanceof EntryTestFragment) {
            EntryTestFragment fragment = (EntryTestFragment) presenter.getCurrentFragment();
            return fragment.isCardShowing();
        }
        return false;
    }

    @Override
    public void refreshUI() {
        learnProcess.onRememberWrong();
    }

    /**
     * Sets the title up for flow 1, re-enables mode change and hides the jigsaw view before
     * switching; the tab name must match the one registered in initView.
     */
    public EntryTestFragment switchToEntryTest() {
        vJigsawCollect.setVisibility(View.GONE);
        mTitle.setSettingEnabled(true);
        mTitle.setLearnType(1);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setLearnFlow(1);
        setShouldShowChangeMode(true);
        cancelTips();
        cancelTransFormTipAnimation();

        return (EntryTestFragment) presenter.switchTab("EntryTestFragment", R.anim.push_left_in, R.anim.push_left_out, false);
    }

    /**
     * Applies the words marked in a batch. Words from pair.first count only when a current
     * question exists and their plan id equals its plan id; pair.second counts in full. Each
     * counted word clears the last-word cache or the current word cache when it matches, and is
     * recorded with the card manager.
     */
    @Override
    public void onBatchResult(Pair<List<PlanWord>, List<PlanWord>> pair) {
        if (!CollectionUtils.isEmpty(pair.first) || !CollectionUtils.isEmpty(pair.second)) {
            List<PlanWord> allWordList = new ArrayList<>();
            // Set to 1 once the word on screen is found among the batch words; it is used only as
            // a flag.
            int currentFound = 0;
            if (learnProcess.getMCurrentQuestion() != null) {
                for (PlanWord planWord : pair.first) {
                    if (TextUtils.equals(planWord.getPlan_id(), learnProcess.getMCurrentQuestion().mBaseWord.getPlan_id())) {
                        allWordList.add(planWord);
                    }
                }
            }
            allWordList.addAll(pair.second);
            learnProcess.resolveBatchMark(allWordList);

            for (PlanWord word : allWordList) {
                if (learnProcess.getMLastWordCache() != null && TextUtils.equals(word.getWord(), learnProcess.getMLastWordCache().getLearnWord().getWord())) {
                    learnProcess.setMLastWordCache(null);
                }
                if (learnProcess.getMCurrentQuestion() != null && TextUtils.equals(word.getWord(), learnProcess.getMCurrentQuestion().mBaseWord.getWord())) {
                    learnProcess.setCurWordLearnCache(null);
                    currentFound = 1;
                }
                InLearningWordCardManager.Companion.getInstance().recordWordLearn(word.getWord());
            }
            updateProgress(learnProcess.getCurrentLearnFlow());

            // If the word on screen was among them, it is dropped and the flow moves on: the
            // knowing list first, then queued consolidation questions, then prepareConsolidation.
            // Otherwise an open consolidation page just resumes its question, which is also the
            // only action when both lists are empty.
            if (currentFound != 0) {
                learnProcess.setMCurrentLearning(null);
                if (!learnProcess.getMKnowingList().isEmpty()) {
                    preloadNextWordVideo();
                    startEntryTestFlow();
                } else if (!learnProcess.getMConsolidationQuestionList().isEmpty()) {
                    showConsolidationQuestion();
                } else {
                    prepareConsolidation();
                }
            } else if (presenter.getCurrentFragment() instanceof ConsolidationFragment2) {
                ConsolidationFragment2 fragment2 = (ConsolidationFragment2) presenter.getCurrentFragment();
                fragment2.resumeWordQuestion();
            }
        } else {
            if (presenter.getCurrentFragment() instanceof ConsolidationFragment2) {
                ConsolidationFragment2 fragment2 = (ConsolidationFragment2) presenter.getCurrentFragment();
                fragment2.resumeWordQuestion();
            }
        }
    }

    /**
     * Shows the jigsaw view and sets the title for flow 32. The mode-change entry is enabled only
     * when the returned fragment's content is not active. A null fragment skips that check and is
     * returned as is, and showConsolidationQuestion tests for it.
     */
    public final ConsolidationFragment2 switchToConsolidation() {
        vJigsawCollect.setVisibility(View.VISIBLE);
        mTitle.setSettingEnabled(true);
        mTitle.setLearnType(2);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setLearnFlow(32);
        presenter.getFragment("EntryTestFragment");
        ConsolidationFragment2 consolidationFragment2 = (ConsolidationFragment2) presenter.switchTab("ConsolidationFragment2", R.anim.push_left_in, R.anim.push_left_out, false);
        if(consolidationFragment2 != null && !consolidationFragment2.isContentActive()) {
            setShouldShowChangeMode(true);
        }
        cancelTips();
        return consolidationFragment2;
    }

    /**
     * Stops TTS, turns input off and drops every pending mHandler callback, including delayed
     * continuations and card-fall runnables. Credit is reported on every call made while the
     * process is finished.
     */
    public final void showLearntSummary() {
        TTSAudioPlayer.getFocusPlayer().stop();
        setInputEnabled(false);
        // Clearing before the fragment switch keeps a posted step from afterItemLearned or a
        // card-fall runnable from switching away from the summary.
        mHandler.removeCallbacksAndMessages(null);
        ViewUtils.setGone(mTitle, vJigsawCollect, mVLastWord);
        hideMoreTip();
        LearntSummaryFragment fragment = (LearntSummaryFragment) presenter.switchTab(LearntSummaryFragment.TAG,
                R.anim.push_left_in, R.anim.push_left_out, false);
        boolean finished = learnProcess.isFinished();
        if (finished) {
            CreditManager.finishTasks(13, 14);
        }
        // The next button's continue result goes to advanceLearnFlow, which starts the next queue
        // or opens the result page.
        fragment.updateNextButton(finished, result -> onSummaryContinue(result));
        fragment.loadData();
        fragment.setLearnLabel(learnLabel);
        fragment.setKnowingList(learnProcess.getMKnowingList());
    }

    /**
     * Uses selectTab without the slide animation used by the other stage switches, and hides the
     * title and jigsaw view for the preload page.
     */
    public final LearnPreLoadFragment showPreLoadFragment() {
        vJigsawCollect.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);
        Fragment fragment = presenter.selectTab("LearnPreLoadFragment");
        return (LearnPreLoadFragment) fragment;
    }

    /**
     * With words queued, each gets learn-state bits 32 and 64, questions are built off the main
     * thread, and the first consolidation question shows once building succeeds; a failure goes to
     * the crash reporter. With none, caches are cleared and preparation reruns, ending on the summary page;
     * errors are ignored.
     */
    public final void prepareConsolidation() {
        if (!learnProcess.getMConsolidationList().isEmpty()) {
            // The bits are added to the same PlanWord objects that then feed question building;
            // learnNextStep tests bit 64 to send a word in progress to consolidation.
            for (PlanWord word : learnProcess.getMConsolidationList()) {
                WordUtils.addLearnState(word, 32);
                WordUtils.addLearnState(word, 64);

            }

            Single.<Boolean>create(observableEmitter -> loadConsolidationQuestions(observableEmitter)).compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(result -> continueConsolidation(), CrashReport::postCatchedException);
        } else {
            learnProcess.clearCache(false).compose(RxSchedulers.ioToMain())
                    .doFinally(() -> subscribePrepare())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(flag -> ignoreFlag(flag), e -> ignorePrepareError(e));
        }
    }

    /**
     * Shows the entry test. A word already in progress is re-shown in the current mode. Otherwise
     * the head of the knowing list is removed and becomes both the current question and the
     * learning word, with flow set to 1. An empty knowing list moves on to prepareConsolidation.
     */
    public final void showKnowingQuestion() {
        setTransFormTipGone();
        checkReviewTip();
        EntryTestFragment fragment = switchToEntryTest();
        if (fragment == null) {
            return;
        }
        if (learnProcess.getMLastWordCache() == null) {
            mTitle.setLastWordVisibility(false);
        } else {
            mTitle.setLastWordVisibility(true);
        }
        mVLastWord.setLastWord(learnProcess.getLastWord());
        ToastHelper.cancelToast();
        if (learnProcess.getMCurrentLearning() != null) {
            updateProgress(1);
            fragment.switchLearnMode(
                    learnCount,
                    learnProcess.getMCurrentLearning());
        } else {
            if (!learnProcess.getMKnowingList().isEmpty()) {
                learnProcess.setCurrentLearnFlow(1);
                learnContinued = false;
                Question question = learnProcess.getMKnowingList().remove(0);
                learnProcess.setMCurrentQuestion(question);
                learnProcess.setMCurrentLearning(question);
                updateProgress(1);
                if (TextUtils.equals(currentFragmentTag, "WordQuestionContentFragment2")) {
                    showContinueTip(1);
                }

                // Cover and background images are fetched ahead only in mode 1.
                if (ReciteSettings.getInstance().getLearnMode() == 1) {
                    GlideImageUtils.preloadImageIfNotEmpty(learnProcess.getMCurrentLearning().getWordExampleVideo().getExampleVideoCover());
                    ImagePrefetcher.getInstance().prefetchBackground(learnProcess.getMCurrentLearning().getWordExampleVideo());
                }

                fragment.resetVideoRightShown(learnCount);
                fragment.startLearn(learnCount, learnProcess.getMCurrentLearning());
            } else {
                prepareConsolidation();
            }
        }
    }

    /**
     * Preloads the item at index 2, the third queued entry word, and only when the list holds more
     * than two: with [a, b, c, d] it preloads c, and with [a, b] nothing. Both example videos are
     * cached, and mode 1 also fetches the background thumbnail.
     */
    public final void preloadNextWordVideo() {
        Question question;
        if (!CollectionUtils.isEmpty(learnProcess.getMKnowingList())) {
            //取出下一个进行预加载
            if (learnProcess.getMKnowingList().size() > 2) {
                question = learnProcess.getMKnowingList().get(2);
                LogUtil.debug("LearnVideoCacheManager preloadNext word\uff1a" + question.mBaseWord.getWord());

                if (question.getWordExampleVideo() != null) {
                    VideoCacheManager.getInstance().preloadVideo(question.getWordExampleVideo().getEntryTestUrlKey(), question.getWordExampleVideo().getEntryTestUrl());
                    VideoCacheManager.getInstance().preloadVideo(question.getWordExampleVideo().getSceneTipUrlKey(), question.getWordExampleVideo().getSceneTipUrl());

                    if (ReciteSettings.getInstance().getLearnMode() == 1) {
                        GlideImageUtils.preloadImageIfNotEmpty(ImageLoadHelper.buildThumbnailUrl(question.getWordExampleVideo().getWordVideoBackgroundUrl()));

                    }
                }


            }
        }
    }


    //巩固阶段
    public final void showConsolidationQuestion() {
        // When the consolidation queue has entries and the flow is still 1, this is the first
        // switch out of the entry test: input turns off, entry results are reported and reporting is
        // re-armed.
        if (vJigsawCollect != null) {
            vJigsawCollect.cancelAnimation();
            LogUtil.error("dev-----restore lottie");
        }
        setTransFormTipGone();

        if (!learnProcess.getMConsolidationQuestionList().isEmpty() && learnProcess.getCurrentLearnFlow() == 1) {
            setInputEnabled(false);
            reportLearnResult();
            canReport = true;
        }
        ConsolidationFragment2 fragment2 = switchToConsolidation();
        if (fragment2 == null) {
            return;
        }
        // Asks the title to show its content; onLearnTitleShow handles the event.
        RxBus.getDefault().post(new DisplayFlags(true, true));
        if (learnProcess.getMLastWordCache() == null) {
            mTitle.setLastWordVisibility(false);
        } else {
            mTitle.setLastWordVisibility(true);
        }
        mVLastWord.setLastWord(learnProcess.getLastWord());
        ToastHelper.cancelToast();
        // 如果当前正在巩固一个词
        if (learnProcess.getMCurrentLearning() != null) {
            // A word still in progress is refreshed in place, and nothing is removed from the
            // queue.
            updateProgress(32);
            fragment2.updateQuestion(learnProcess.getMCurrentLearning());
            RxBus.getDefault().post(new PicViewedEvent());
        } else if (!learnProcess.getMConsolidationQuestionList().isEmpty()) {
            //强化化记忆
            learnProcess.setCurrentLearnFlow(32);
            // The head is removed from the queue, so each consolidation question is popped once
            // here. Flow becomes 32 before the fragment shows it.
            Question question = learnProcess.getMConsolidationQuestionList().remove(0);
            learnProcess.setMCurrentQuestion(question);
            learnProcess.setMCurrentLearning(question);
            updateProgress(32);
            updateJigsawDarkMode();
            fragment2.showQuestion(question, false);

            // Reports the shown question's type name, read from the content fragment after
            // showQuestion.
            Map<String, Object> params = new HashMap<>();
            int type = fragment2.getContentFragment().getQuestionType();
            params.put("question_type", getTypeName(type));
            LogUtil.debug("QuestionType = " + getTypeName(type));
            TrackingHelper.uploadEventWithParams("last_word_show", params);

            if (TextUtils.equals(currentFragmentTag, "EntryTestFragment")) {
                showContinueTip(2);
            }
        } else {
            // With no word in progress and no queued question, prepareConsolidation builds
            // questions from the consolidation word list. When that list is empty it clears caches
            // and returns to the summary.
            prepareConsolidation();
        }
    }

    /**
     * Cancelling first stops a running out animation, whose cancel listener also sets the view
     * gone.
     */
    public void setTransFormTipGone() {
        LogUtil.debug("LearnActivity: setTransFormTipGone");
        cancelTransFormTipAnimation();
        llTransFormTip.setVisibility(View.GONE);
    }

    /**
     * Reruns preparation and, unlike handlePrepareResult, continues straight into advanceLearnFlow
     * instead of the summary; the returned words still go to the card-fall check.
     */
    public final void reloadLearnData() {
        learnProcess.onPrepare().compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<kotlin.Pair<Boolean, List<PlanWord>>>() {
                    @Override
                    public void accept(kotlin.Pair<Boolean, List<PlanWord>> booleanListPair) throws Exception {
                        advanceLearnFlow();
                        if(booleanListPair.getSecond() != null && !booleanListPair.getSecond().isEmpty()) {
                            ArrayList<String> wordList = new ArrayList<>();
                            for(PlanWord word: booleanListPair.getSecond()) {
                                wordList.add(word.getWord());
                            }
                            cardFallModel.batchCheckWords(wordList);
                        }
                    }
                }, CrashReport::postCatchedException);
    }

    /**
     * The status bar uses light icons in every mode except 1, then the session data reloads.
     */
    public void refreshWindowAndData() {
        mTitle.refreshThemeByMode();
        WindowUtils.transparentStatusBar(getWindow());
        WindowUtils.setLightStatusBar(getWindow(), learnCount != 1);
        reloadLearnData();
    }

    /**
     * Either event type, SessionBean here or LearnChangeFlags below, ends the round; a null event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionTypeChange(SessionBean sessionBean) {
        if (sessionBean == null) {
            return;
        }
        finishLearnRound();
    }

    /**
     * Clears the pending cache, then syncs learn state and waits on blockingFirst so the update is
     * done before today's data is requested with a refresh. Status 1 or 4 restarts this screen
     * with the new status; any other status returns to the main tab with a toast. Both paths post
     * EmptyBean7 and finish. On error the screen stays and a network error shows.
     */
    public final void finishLearnRound() {
        fetchLearnResult().toObservable().flatMap(new Function<Unit, Observable<TodayLearningDataManager.TodayData>>() {
            @Override
            public Observable<TodayLearningDataManager.TodayData> apply(@NotNull Unit unit) throws Exception {
                LearnStateUpdater.syncLearnState(false);
                LearnStateUpdater.updateLearnState(false).blockingFirst();
                return TodayLearningDataManager.getInstance().getTodayDataObservable(true);
            }
        }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(LearnActivity.this)).subscribe(new DisposingObserver<TodayLearningDataManager.TodayData>() {
            @Override
            public void onNext(@NotNull TodayLearningDataManager.TodayData todayData) {
                if(todayData.userLearnStatus != 1 && todayData.userLearnStatus != 4) {
                    ActivityLauncher.openTabMain(LearnActivity.this, "tag_learn");
                    ToastHelper.showSafely("\u5df2\u5b8c\u6210\u672c\u8f6e\u5b66\u4e60");
                } else {
                    TodayLearningDataManager.getInstance().resetSubject();
                    ActivityLauncher.openLearn(LearnActivity.this, getLearnLabel(LearnActivity.this), todayData.userLearnStatus, fromNewcomer, reviewCount);
                }
                RxBus.getDefault().post(new EmptyBean7());

                finish();
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                super.onError(throwable);
                ToastHelper.showNetworkError();
            }
        });
    }

    /**
     * Static accessors used from the inner listener and observer classes.
     */
    public static CustomizeLearnProcessImpl getLearnProcess(LearnActivity activity) {
        return activity.learnProcess;
    }

    public static int getLearnLabel(LearnActivity activity) {
        return activity.learnLabel;
    }

    /**
     * Picks the unrecorded cache from the stage on screen, either the entry test's learn cache or
     * the consolidation page's pending record. For any other page it passes null to
     * clearLastCacheAndCurrentCache.
     */
    @Override
    public Single<Unit> fetchLearnResult() {
        LearnCache cache = null;
        Fragment fragment = presenter.getCurrentFragment();
        if(fragment instanceof EntryTestFragment) {
            cache = ((EntryTestFragment)fragment).getLearnCache();
        } else if(fragment instanceof ConsolidationFragment2) {
            cache = ((ConsolidationFragment2)fragment).getPendingRecord();
        }
        return learnProcess.clearLastCacheAndCurrentCache(cache);
    }

    /**
     * Disables input, hides the tip, notes in currentFragmentTag which stage answered and stamps
     * the word's update time, then records the answer. The success consumer does nothing: progress
     * continues only through the doFinally into checkCardFallAfterLearn. Errors are wrapped with
     * their message for the crash reporter.
     */
    @Override
    public void onResult(@Nullable AnswerEvent learnItemEvent) {
        LearnCache cache = learnItemEvent.getCache();
        if (cache == null) {
            return;
        }
        setInputEnabled(false);
        setTransFormTipGone();
        if (presenter.getCurrentFragment() instanceof EntryTestFragment) {
            currentFragmentTag = "EntryTestFragment";
        } else if (presenter.getCurrentFragment() instanceof ConsolidationFragment2) {
            currentFragmentTag = "WordQuestionContentFragment2";
        }
        setTransFormTipGone();
        cache.getLearnWord().setUpdate_time(TimeUtils.getNowMillis());
        learnProcess.onQuestionAnswered(cache).compose(RxSchedulers.ioToMain()).doFinally(() -> checkCardFallAfterLearn(cache)).as(AutoDisposeUtils.bindLifecycle(LearnActivity.this)).subscribe(new Consumer<LearnCache>() {
            @Override
            public void accept(LearnCache learnCache) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                CrashReport.postCatchedException(new Exception("learnActivity learn " + throwable.getMessage()));

            }
        });
    }


    /**
     * Question types 1, 2, 4 and 128 check for the review tip; any other type hides the more tip.
     */
    @Override
    public void setReviewType(int type) {
        mTitle.setCurrentQuestionType(type);
        mTitle.setCurrentQuestion(learnProcess.getMCurrentLearning());
        if (type != 1 && type != 2
                && type != 4 && type != 128) {
            hideMoreTip();
        } else {
            checkReviewTip();
        }
    }

    @Override
    public void showError() {
        super.showError();
    }

    @Override
    public void showSuccess() {
        super.showSuccess();
    }

    public void clearLastWord() {
        mVLastWord.setLastWord(null);
        mTitle.setLastWordVisibility(false);
    }

    /**
     * Settles the last word's cache before choosing the next step; nextWord takes the same path.
     */
    @Override
    public void onLearnNext() {
        LearnCache cache = learnProcess.getMLastWordCache();
        learnProcess.resolveMasterCache(cache);

        learnNextStep();
    }

    @Override
    public void nextWord() {
        onLearnNext();
    }

    /**
     * Checks run in order. A word in progress with state bit 64 goes to consolidation. One with
     * bit 2, or a non-empty knowing list, goes to the entry test. Queued consolidation questions
     * come next, and otherwise prepareConsolidation runs. For example, no word in progress, an
     * empty knowing list and one queued question take the third branch, which first prefetches for
     * that question.
     */
    public final void learnNextStep() {
        if ((learnProcess.getMCurrentLearning() != null
                && WordUtils.hasMask(learnProcess.getMCurrentLearning().mBaseWord.getLearnState(), 64))) {
            LogUtil.debug("LearnActivity: learnNext1");
            showConsolidationQuestion();
        } else if ((learnProcess.getMCurrentLearning() != null && WordUtils.hasMask(learnProcess.getMCurrentLearning().mBaseWord.getLearnState(), 2)) || !learnProcess.getMKnowingList().isEmpty()) {
            LogUtil.debug("LearnActivity: learnNext2");
            preloadNextWordVideo();
            if (!CollectionUtils.isEmpty(learnProcess.getMKnowingList())) {
                prefetchWordsWhenEmpty(learnProcess.getMKnowingList().get(0), learnProcess.getMKnowingList());
            }
            startEntryTestFlow();
        } else if (!CollectionUtils.isEmpty(learnProcess.getMConsolidationQuestionList())) {
            LogUtil.debug("LearnActivity: learnNext3");
            prefetchWordsWhenEmpty(learnProcess.getMConsolidationQuestionList().get(0), learnProcess.getMConsolidationQuestionList());
            showConsolidationQuestion();
        } else {
            LogUtil.debug("LearnActivity: learnNext4");
            prepareConsolidation();
        }
    }

    /**
     * Same queue order as learnNextStep but without looking at the word in progress. With both
     * queues empty it clears caches and opens the result page instead of preparing consolidation.
     */
    public final void advanceLearnFlow() {
        if (!learnProcess.getMKnowingList().isEmpty()) {
            preloadNextWordVideo();
            startEntryTestFlow();
        } else if (!learnProcess.getMConsolidationQuestionList().isEmpty()) {
            showConsolidationQuestion();
        } else {
            clearCacheAndFinish();
        }
    }

    /**
     * Not bound to the lifecycle. The result page opens from doFinally whether the clear succeeds
     * or fails, and both outcomes are dropped.
     */
    public final void clearCacheAndFinish() {
        learnProcess.clearCache(false).compose(RxSchedulers.ioToMain())
                .doFinally(() -> openResultPage())
                .subscribe(flag -> ignoreResultFlag(flag), e -> ignoreSubscribeError(e));
    }

    /**
     * No-op consumers used as method references wherever a result or error is dropped.
     */
    public static void ignoreFlag(Boolean flag) throws Exception {}

    public static void ignoreSubscribeError(Throwable throwable) throws Exception {}

    public static void ignorePrepareError(Throwable throwable) throws Exception {}

    public static void ignoreError2(Throwable throwable) throws Exception {}

    public static void ignoreResult(Object object) throws Exception {}

    public static void ignoreModeError(Throwable throwable) throws Exception {}

    public static void ignoreFlowError(Throwable throwable) throws Exception {}

    /**
     * From the preload page a switch to mode 2 applies directly and reloads data. Otherwise it
     * needs a word in progress and a valid Validatable fragment, or the callback gets false.
     * Switching to mode 1 for a word whose video word is empty first fetches resources under a
     * loading dialog.
     */
    public void changeLearnMode(int mode, ValueCallback2<Boolean> modeChangeCallBack) {
        // On the preload page only a switch to mode 2 applies without a word in progress; it saves
        // the mode, refreshes the window and reloads data. Mode 1 there falls through to the
        // checks below.
        if (presenter.getCurrentFragment() instanceof LearnPreLoadFragment && mode == 2) {
            learnCount = mode;

            ReciteSettings.getInstance().saveLearnMode(learnCount);
            modeChangeCallBack.accept(true);
            mTitle.applyThemeForMode(learnCount);

            if (learnProcess.getMLastWordCache() == null) {
                mTitle.setLastWordVisibility(false);
            } else {
                mTitle.setLastWordVisibility(true);
            }
            mVLastWord.setLastWord(learnProcess.getLastWord());
            refreshWindowAndData();
            TrackingHelper.trackEvent("no_net_click", "position", "change_quick_learn");
            return;
        }
        // Without a word in progress the caller gets false and the mode is unchanged.
        if (learnProcess.getMCurrentLearning() == null || presenter == null) {
            modeChangeCallBack.accept(false);
            return;
        }

        Fragment fragment = presenter.getCurrentFragment();
        // The current fragment must be Validatable and report itself valid, or the switch is
        // refused.
        if (!(fragment instanceof Validatable) || !((Validatable) fragment).isValid()) {
            modeChangeCallBack.accept(false);
            return;
        }
        cancelTips();
        cancelTransFormTipAnimation();
        setTransFormTipGone();
        if (fragment instanceof EntryTestFragment) {
            // The fetch covers the queued entry words plus the current word, appended last. The
            // mode and UI change only in applyEntryModeChange, after the fetch succeeds.
            if (TextUtils.isEmpty(learnProcess.getMCurrentLearning().getWordExampleVideo().getWord()) && mode == 1) {
                ArrayList<Question> questions = new ArrayList<>(learnProcess.getMKnowingList());
                questions.add(learnProcess.getMCurrentLearning());
                // The loading dialog opens on subscribe and closes in doFinally; the subscription
                // is bound to the fragment's lifecycle.
                TodayLearningDataManager.getInstance().fetchQuestionResources(questions).doOnSubscribe(disposable -> showLoadingOnStart(disposable))
                        .doFinally(() -> hiddenLoadingDialog()).as(AutoDisposeUtils.bindLifecycle(fragment)).subscribe((Consumer<ApiResponse>) response2 -> applyEntryModeChange(mode, modeChangeCallBack, response2), (Consumer<Throwable>) throwable -> onModeChangeError(modeChangeCallBack, throwable));

            } else {
                // Resources are already present, so the mode applies at once and the entry test
                // restarts the current word.
                learnCount = mode;
                modeChangeCallBack.accept(true);
                ReciteSettings.getInstance().saveLearnMode(learnCount);
                mTitle.applyThemeForMode(learnCount);
                if (learnProcess.getMLastWordCache() == null) {
                    mTitle.setLastWordVisibility(false);
                } else {
                    mTitle.setLastWordVisibility(true);
                }
                mVLastWord.setLastWord(learnProcess.getLastWord());
                updateProgress(1);
                EntryTestFragment entryTestFragment = (EntryTestFragment) fragment;
                entryTestFragment.resetVideoRightShown(learnCount);
                entryTestFragment.startLearn(learnCount, learnProcess.getMCurrentLearning());

            }
        } else if (fragment instanceof ConsolidationFragment2) {
            if (TextUtils.isEmpty(learnProcess.getMCurrentLearning().getWordExampleVideo().getWord())
                && mode == 1) {
                final ArrayList<Question> qList = new ArrayList<>(learnProcess.getMConsolidationQuestionList());
                qList.add(learnProcess.getMCurrentLearning());
                // The fetch result is dropped, and the cache clear runs on an io thread through
                // switchMap. The UI steps return to the main thread, and a failure at either step
                // reports false.
                TodayLearningDataManager.getInstance().fetchQuestionResources(qList)
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .switchMap(ignore -> clearCacheObservable(ignore))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(sub -> showLoadingOnSubscribe(sub))
                    .doFinally(() -> hiddenLoadingDialog())
                    .as(AutoDisposeUtils.bindLifecycle(fragment))
                    .subscribe((Consumer<Boolean>) flag -> applyConsolidationModeChange(mode, modeChangeCallBack, flag),
                        (Consumer<Throwable>) e -> onConsolidationModeError(modeChangeCallBack, e));
              } else {
                learnCount = mode;
                ReciteSettings.getInstance().saveLearnMode(learnCount);
                modeChangeCallBack.accept(true);

                mTitle.applyThemeForMode(learnCount);
                if (learnProcess.getMLastWordCache() == null) {
                  mTitle.setLastWordVisibility(false);
                } else {
                  mTitle.setLastWordVisibility(true);
                }

                mVLastWord.setLastWord(learnProcess.getLastWord());
                updateProgress(32);
                updateJigsawDarkMode();
                ((ConsolidationFragment2) fragment).showQuestion(learnProcess.getMCurrentLearning(), true);
              }
            }

    }

    /**
     * Mode 1 always uses the dark jigsaw, and other modes follow the night-mode setting; initView
     * makes the same choice at startup.
     */
    public final void updateJigsawDarkMode() {
        if (learnCount == 1) {
            vJigsawCollect.setDark(true);
        } else {
            boolean darkTheme = NightModeUtils.getInstance().isNightModeEnabled();
            if (darkTheme) {
                vJigsawCollect.setDark(true);
            } else {
                vJigsawCollect.setDark(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionTypeChange(LearnChangeFlags sessionBean) {
        if (sessionBean == null) {
            return;
        }
        finishLearnRound();
    }

    @Override
    public boolean needShowGuide() {
        return mVLastWord != null && mVLastWord.getVisibility() == View.VISIBLE;
    }

    /**
     * Writes "done/total" to the title, with done capped at total by Math.min.
     */
    public final void updateProgress(int type) {
        String count = "";
        // Flow 32: 2 completed consolidation words, 3 finished words and 10 in all give 2 + 3 + 1
        // = 6, shown as "6/10".
        if (type == 32) {
            int allCount = learnProcess.getAllLearningWordsSize();
            int progressCount = learnProcess.getMConsolidationCompleteList().size() + learnProcess.getFinishedWordCount() + 1;
            count += (Math.min(progressCount, allCount) + "/" + allCount);
        } else {
            // Other flows: 8 source words, 2 of them with a state of at least 32, and 3
            // known-complete give 1 + 2 + 3 = 6, shown as "6/8"; a sum of 9 shows "8/8". The state
            // test is a numeric comparison, so any state value of 32 or more counts.
            int allCount = learnProcess.getMSourceWordList().size();
            int progressCount = 1;
            for (PlanWord word : learnProcess.getMSourceWordList()) {
                if (word.getLearnState() >= 32) {
                    progressCount++;
                }
            }
            progressCount += learnProcess.getMKnowCompleteList().size();
            count += (Math.min(progressCount, allCount) + "/" + allCount);
        }
        mTitle.setTitle(count);

    }

    @Override
    public boolean canBack() {
        // Back is allowed only from the preload page.
        if (presenter != null && presenter.getCurrentFragment() instanceof LearnPreLoadFragment) {
            return true;
        }
        return false;
    }

    /**
     * Runs only in mode 2, when the head question has no video word. An unfinished earlier
     * prefetch is disposed first. On success tag info is attached to the whole list, and errors
     * are dropped.
     */
    public final void prefetchWordsWhenEmpty(Question question, final List<Question> questionList) {
        if (TextUtils.isEmpty(question.getWordExampleVideo().getWord()) && ReciteSettings.getInstance().getLearnMode() == 2) {
            if (wordPreloadSubscription != null && !wordPreloadSubscription.isDisposed()) {
                wordPreloadSubscription.dispose();
            }
            wordPreloadSubscription = TodayLearningDataManager.getInstance().prefetchQuestionResources(questionList).subscribe(success -> syncWordsOnSuccess(questionList, success), error -> ignoreError2(error));
        }
    }

    /**
     * Posts DisplayFlags after the entry test is shown, so the title content appears for the new
     * word.
     */
    public final void startEntryTestFlow() {
        LogUtil.error("isFromNewcomer " + fromNewcomer);
        showKnowingQuestion();
        RxBus.getDefault().post(new DisplayFlags(true, true));

    }

    /**
     * Builds the stage switcher and registers the four tabs under the names the switch methods use
     * later. It then sets up the view models, the title and its menu, the jigsaw view and the tip
     * margin.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        resetLearnStats();
        presenter = new TabSwitcher(this, getSupportFragmentManager(), R.id.content);
        // These arguments go only to the preload fragment and carry the intent values read in
        // initSubViews.
        Bundle args = new Bundle();
        args.putInt("word.learn.label", learnLabel);
        args.putInt("word.learn.status", learnStatus);
        args.putBoolean("isFromNewcomer", fromNewcomer);


        simpleCardModel = ViewModelProviders.of(this).get(ParentSimpleCardViewModel.class);

        simpleCardModel.chooseSimpleCard(SimpleCardVersionSwitcher.INSTANCE.getNewSimpleCardFlag().equals(true));
        simpleCardModel.setReviewOrNot(false);

        presenter.addTab("LearnPreLoadFragment", LearnPreLoadFragment.class, args);
        presenter.addTab(LearntSummaryFragment.TAG, LearntSummaryFragment.class, null);
        presenter.addTab("EntryTestFragment", EntryTestFragment.class, null);
        presenter.addTab("ConsolidationFragment2", ConsolidationFragment2.class, null);

        cardFallModel = ViewModelProviders.of(this).get(CardFallViewModel.class);

        mTitle.setLearnFlow(learnFlow);
        mTitle.applyThemeForMode(learnCount);
        mTitle.forbidCancelMaster();
        mTitle.setShowRedTip(UserSettingsKt.isLearningSettingsShowRedDot());
        mTitle.setMenuActionClickListener(new LearnSettingPopup.LearnSettingListener() {
            @Override
            public void onSettingOpen() {
                // Clears the learning-settings dot; the title's red tip goes off only when the
                // learning-tips dot is off as well.
                UserSettingsKt.setWordLearningSettingShowRedDot(false);
                if (!UserSettingsKt.isLearningTipsShowRedDot()) {
                    mTitle.setShowRedTip(false);
                }
                SettingPackedBottomDlg dlg = new SettingPackedBottomDlg();
                Bundle bundle = new Bundle();
                bundle.putBoolean("change_mode", shouldShowRealVideo);
                bundle.putBoolean("show_mix", true);
                bundle.putBoolean("audio_sound", true);
                bundle.putBoolean("mnemonic_layout", true);
                bundle.putInt("learn_flow", learnProcess.getCurrentLearnFlow());
                dlg.setArguments(bundle);
                dlg.show(getSupportFragmentManager());
            }

            @Override
            public void onFeedback() {
                // Needs a current question. Type 2 is sent while the word is still on screen
                // according to hasNextWord, and type 1 otherwise.
                if (getLearnProcess(LearnActivity.this) != null && getLearnProcess(LearnActivity.this).getMCurrentQuestion() != null) {
                    if (hasNextWord()) {
                        ActivityLauncher.openFeedback(LearnActivity.this, 2, getLearnProcess(LearnActivity.this).getMCurrentQuestion().mBaseWord);
                    } else {
                        ActivityLauncher.openFeedback(LearnActivity.this, 1, getLearnProcess(LearnActivity.this).getMCurrentQuestion().mBaseWord);
                    }
                    RxBus.getDefault().post(new EmptyBean2());

                    Map<String, Object> params = new HashMap<>();
                    params.put("page_source", "test_page");
                    TrackingHelper.uploadEventWithParams("feedback_click", params);
                }
            }

            @Override
            public void onChangeLearnMethod() {
                // from starts as strengthen. Flow 1 tracks the click and sends learn, flow 32
                // tracks it and keeps strengthen, and any other flow sends learn without tracking.
                int currentLearnFlow = getLearnProcess(LearnActivity.this).getCurrentLearnFlow();
                String from = "strengthen";
                if (currentLearnFlow == 1) {
                    TrackingHelper.trackEvent("morepanel_changemode_click", "from", "learn");
                    from = "learn";
                } else if (learnProcess.getCurrentLearnFlow() == 32) {
                    TrackingHelper.trackEvent("morepanel_changemode_click", "from", "strengthen");
                } else {
                    from = "learn";
                }
                ReviewPlanManager.openChangeModeWithFlag(LearnActivity.this, shouldShowRealVideo, from);
            }

            @Override
            public void onRealVideoToggle(TextView itemView, ImageView imageView) {
                if (ReciteSettings.getInstance().isChangeModeRedTip()) {
                    ReciteSettings.getInstance().setChangeModeRedTip(false);
                }

                // Toggles between modes 1 and 2. The icon and the LearnModeHolder event change
                // only when changeLearnMode reports success.
                if (learnCount == 1) {
                    changeLearnMode(2, success -> applyVideoSwitchOff(imageView, success));
                } else {
                    changeLearnMode(1, success -> applyVideoSwitchOn(imageView, success));
                }
            }

            private void applyVideoSwitchOff(ImageView imageView, Boolean success) {
                if (success) {
                    imageView.setImageResource(mTitle.getVideoSwitchOffRes());
                    RxBus.getDefault().post(new LearnModeHolder(2));
                }
            }

            private void applyVideoSwitchOn(ImageView imageView, Boolean success) {
                if (success) {
                    imageView.setImageResource(mTitle.getVideoSwitchOnRes());
                    RxBus.getDefault().post(new LearnModeHolder(1));
                }
            }
        });
        // Any menu click hides the more tip; the Boolean is ignored.
        mTitle.setMenuClickCallback(new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                LearnActivity.this.hideMoreTip();
            }
        });

        setupJigsawCollection(vJigsawCollect);

        adjustTransFormTipMargin();

        if (learnCount == 1) {
            vJigsawCollect.setDark(true);
        } else {
            boolean darkTheme = NightModeUtils.getInstance().isNightModeEnabled();
            if (darkTheme) {
                vJigsawCollect.setDark(true);
            } else {
                vJigsawCollect.setDark(false);
            }
        }

        ReciteSettings.getInstance().setNewUserLearn(true);

    }

    /**
     * Places the tip 10 dp below the title: status bar height plus the title height dimension plus
     * 10 dp, for example 72 + 150 + 30 = 252 px when 10 dp is 30 px.
     */
    public final void adjustTransFormTipMargin() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llTransFormTip.getLayoutParams();
        int statusHeight = ScreenUtils2.getStatusBarHeight(null);
        int titleBottom = getResources().getDimensionPixelOffset(R.dimen.learn_title_height) + statusHeight;
        params.topMargin = ScreenUtils2.dp2px(10.0F) + titleBottom;
        llTransFormTip.setLayoutParams(params);
    }

    /**
     * Type 1 shows the static start icon and hides the Lottie view. Type 2 cancels any running tip
     * animation, shows the Lottie view and hides the icon. Other values do nothing.
     */
    public final void showContinueTip(final int type) {
        LogUtil.debug("LearnActivity: showContinueTip");

        if (type == 1) {
            reviewTipAnim.setVisibility(View.GONE);
            imgTransformIcon.setVisibility(View.VISIBLE);
            imgTransformIcon.setImageResource(R.drawable.icon_learn_start);
            tvTransformText.setText("开始学习新词");
            llTransFormTip.setVisibility(View.VISIBLE);
            playTransFormTipAnimation(type);
            LogUtil.debug("LearnActivity: type==1");
        } else if (type == 2) {
            cancelTransFormTipAnimation();
            reviewTipAnim.setVisibility(View.VISIBLE);
            imgTransformIcon.setVisibility(View.GONE);
            tvTransformText.setText("开始强化记忆");

            llTransFormTip.setVisibility(View.VISIBLE);

            playTransFormTipAnimation(type);
        }
    }

    public final void playTransFormTipAnimation(final int type) {
        // Resets the tip to its start pose, 180 dp above its place, transparent and unscaled, so
        // each run starts from the same state.
        llTransFormTip.setTranslationY(-ScreenUtils2.dp2px(180));
        llTransFormTip.setAlpha(0f);
        llTransFormTip.setTranslationX(0f);
        llTransFormTip.setScaleX(1f);
        llTransFormTip.setScaleY(1f);

        // In phase: a 400 ms slide down to its place while fading in.
        Animator in = AnimUtils.playTogether(
                AnimUtils.createFloatAnimator(llTransFormTip, "translationY", 0, 400, AnimUtils.ACCELERATE_DECELERATE_INTERPOLATOR, 0),
                AnimUtils.createFloatAnimator(llTransFormTip, "alpha", 0, 400, AnimUtils.ACCELERATE_DECELERATE_INTERPOLATOR, 1)

        );

        in.addListener(new Animator.AnimatorListener() {
            boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The Lottie view plays only when the in phase ends without being cancelled.
                if (!cancelled) {
                    reviewTipAnim.playAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // Out targets: up by the top margin minus the title height, which after
        // adjustTransFormTipMargin is the status bar height plus 10 dp, and left by half the
        // screen width minus 100 dp. For example, a 1080 px screen where 100 dp is 300 px gives
        // 540 - 300 = 240 px.
        int bottomTranslation = LearnApp.getInstance().getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.learn_title_height);
        int rightTranslation = ScreenUtils.getScreenWidth() / 2 - ScreenUtils2.dp2px(100);

        int topPadding;
        // Without ConstraintLayout params, the title height itself is used as the upward distance.
        if (llTransFormTip.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llTransFormTip.getLayoutParams();
            topPadding = layoutParams.topMargin - bottomTranslation;
        } else {
            topPadding = bottomTranslation;
        }
        bottomTranslation = topPadding;

        Animator out = AnimUtils.playTogether(
                AnimUtils.createFloatAnimator(llTransFormTip, "translationY", 0, 300, AnimUtils.DECELERATE_INTERPOLATOR, -bottomTranslation),
                AnimUtils.createFloatAnimator(llTransFormTip, "translationX", 0, 300, AnimUtils.DECELERATE_INTERPOLATOR, -rightTranslation),
                AnimUtils.createFloatAnimator(llTransFormTip, "scaleX", 0, 300, AnimUtils.DECELERATE_INTERPOLATOR, 1, 0.2f),
                AnimUtils.createFloatAnimator(llTransFormTip, "scaleY", 0, 300, AnimUtils.DECELERATE_INTERPOLATOR, 1, 0.2f),
                AnimUtils.createFloatAnimator(llTransFormTip, "alpha", 0, 400, AnimUtils.ACCELERATE_DECELERATE_INTERPOLATOR, 1, 0)
        );
        // The tip holds in place for 3 s before the out phase starts.
        out.setStartDelay(3000);

        transformTipAnimator = AnimUtils.playSequentially(in, out);
        transformTipAnimator.addListener(new Animator.AnimatorListener() {
            boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On a normal end only type 2 is set gone; type 1 stays visible at alpha 0 until
                // setTransFormTipGone. A cancel hides the tip for both types.
                if (!cancelled && type == 2) {
                    llTransFormTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                llTransFormTip.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        transformTipAnimator.start();

    }

    /**
     * Only a running animator is cancelled and released; a finished one stays in the field.
     */
    public final void cancelTransFormTipAnimation() {
        if (transformTipAnimator != null && transformTipAnimator.isRunning()) {
            transformTipAnimator.cancel();
            transformTipAnimator = null;
        }
    }

    /**
     * Returns the last finished word's cache, set in afterItemLearned, rather than a cache of the
     * word on screen.
     */
    @Override
    public LearnCache getCurrentWordCache() {
        return learnProcess.getMLastWordCache();
    }

    @Override
    public LearnTitleBar getTitleBar() {
        return mTitle;
    }

    @Override
    public void onDrawerOpenedHook() {
        if (presenter.getCurrentFragment() instanceof ConsolidationFragment2) {
            ((ConsolidationFragment2) presenter.getCurrentFragment()).resetWordQuestion();
        }
    }

    public void onResumeHook() {
        mVLastWord.setEnabled(false);
    }

    /**
     * Reports learn results after the base class tears down, then stops any tip animation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        reportLearnResult();
        cancelTransFormTipAnimation();
    }

    /**
     * Resets the shared counter that afterItemLearned compares with 1 when choosing its delay,
     * then opens the preload page.
     */
    @Override
    public void initData() {
        JigsawManager.getInstance().setJigsawFlow("FLOW_LEARN");
        TodayLearningDataManager.sCounter = 0;
        showPreLoadFragment();


    }

    @Override
    public void initSubViews() {
        learnLabel = getIntent().getIntExtra("word.learn.label", 0);
        learnStatus = getIntent().getIntExtra("word.learn.status", 0);
    }

    /**
     * Reads learnFlow and learnLabel as they are when called, and learnLabel holds the intent
     * value only once initSubViews has run.
     */
    @Override
    public AbsProcess createStudyProcess() {
        learnProcess = new CustomizeLearnProcessImpl(LearnActivity.this, learnFlow, learnLabel, false);
        return learnProcess;
    }

    @Override
    public Single<Boolean> checkLearnData(boolean clearState) {
        return Single.fromCallable(() -> returnTrue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideTransformTip(JigsawFinishEvent jfe) {
        setTransFormTipGone();
    }

    /**
     * Going to the background reports results; coming back re-arms reporting and resets the stats.
     * The two checks are independent, so an event reporting both does both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFgBgSwitchEvent(AppStateEvent appSwitchEvent) {
        if (appSwitchEvent.isBackground()) {
            reportLearnResult();
        }
        if (appSwitchEvent.isForeground()) {
            canReport = true;
            resetLearnStats();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearnTitleShow(DisplayFlags event) {
        if (event == null) {
            return;
        }
        // A DisplayFlags with show set shows the title content; otherwise the whole bar is hidden.
        if (event.show) {
            mTitle.showTitleContent();
        } else {
            mTitle.hide();
        }
    }

    public int getCurrentLearnFlow2() {
        return learnProcess.getCurrentLearnFlow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedHint(TitleRedHintEvent titleRedHintEvent) {
        mTitle.setShowRedTip(false);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_learn;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseMainFlow(CloseMainFlowEvent closeMainFlowEvent) {
        if (closeMainFlowEvent == null) {
            return;
        }
        // Clears the pending cache, then opens the main tab on success. This screen is not
        // finished here, and errors are dropped.
        fetchLearnResult().compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(LearnActivity.this))
                .subscribe(sharedInstance -> openLearnTagPage(sharedInstance), throwable -> ignoreFlowError(throwable));
    }

    private void openLearnTagPage(Unit sharedInstance) throws Exception {
        ActivityLauncher.openTabMain(LearnActivity.this, "tag_learn");
    }

    @OnClick(R.id.v_last_word)
    public void onClickView(View v) {
        if (v.getId() == R.id.v_last_word) {
            // Taps within the throttle interval and an empty last word are ignored. Otherwise a
            // share event is posted and the word's simple card opens from the application context.
            if (ClickThrottle.isWithinInterval()) {
                return;
            }
            String word = mVLastWord.getLastWordString();
            if (TextUtils.isEmpty(word)) {
                return;
            }

            RxBus.getDefault().post(new ShareBean());
            ActivityLauncher.openSearchWordSimpleCard(getApplicationContext(), word, false);
            TrackingHelper.uploadEvent3("last_word_click");

        }
    }
}
