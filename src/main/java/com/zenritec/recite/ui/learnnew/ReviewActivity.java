/*
 * Runs one review session in groups, driven by the process object that createStudyProcess builds
 * from the intent extras read in initSubViews. initData shows the preload tab, which calls
 * prepareLearnPriority and then showSummary. Each answer arrives in onResult and is handled by the
 * process. Once it has been recorded, showNextQuestion either shows the next question or saves the
 * round and switches to the summary tab. The summary's next button leaves through exit when the
 * process is finished, or goes back to the preload tab for another group. The three tabs share one
 * TabSwitcher, and their tags must match between addTab and the later switchTab calls.
 */
package com.zenritec.recite.ui.learnnew;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.analytics.TrackingHelper;
import app.event.ShareBean;
import app.lifecycle.AutoDisposeUtils;
import app.listener.ResultListener;
import app.navigation.ActivityLauncher;
import app.navigation.TabSwitcher;
import app.question.PlanWord;
import app.question.Question;
import callback.ValueCallback2;
import answer.AnswerEvent;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;
import throttle.ClickThrottle;

import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.R;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.learn.widget.MemoryNumberTagTextView;
import com.zenritec.recite.ui.learnnew.preload.ReviewPreloadFragment;
import com.zenritec.recite.ui.learnnew.question.ConsolidationFragment2;
import com.zenritec.recite.ui.learnnew.widget.LastWordView;
import com.zenritec.recite.ui.learnnew.widget.LearnTitleBar;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.dismode.NightModeUtils;

import java.util.List;

/**
 * 复习页：复习 / 挑战复习 / 随机复习 / 真题练习（learn_flow 16384、1048576、32768、2097152 ...）.
 * Preload (ReviewPreloadFragment) -> questions (ConsolidationFragment2) -> group summary
 * (ReviewSummaryFragment); the summary's next button starts the next group or leaves.
 * Views are bound by ReviewActivity_ViewBinding.
 */
public class ReviewActivity extends BaseLearnActivity implements ResultListener {

    public ConstraintLayout rootView;
    public JigsawCollectionView mVJigsawCollect;
    public LearnTitleBar mTitle;
    public RelativeLayout netDisableLayout;
    public TextView tvNetRetry;
    public TextView mSvDesc;
    public LinearLayout tvCloseVideo;
    public LastWordView mVLastWord;
    public MemoryNumberTagTextView tvMemoryNumberTag;

    /**
     * Null until createStudyProcess runs; every flow method below reads it without a null check.
     */
    public ReviewProcess process;

    /**
     * The learn flow the screen was opened with (the "learn_flow" extra).
     */
    public int flowType;
    public boolean extraReview;
    public boolean reviewAll;
    public boolean restartedReview;
    public boolean challengeReview;
    /**
     * Old exam tag ("key_is_old_exam"), reported with the old exam option clicks.
     */
    public String oldExamKey;
    /**
     * -1 means no gym source. createStudyProcess treats any other value as set, while hasGymSource
     * counts only values above 0.
     */
    public int gymSourceType = -1;
    /**
     * -1 unless opened by openRandomReview.
     */
    public int randomQuestionType = -1;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_review;
    }

    @Override
    public void initSubViews() {
        // learnFlow comes from the base activity; most code here reads learnFlow directly rather
        // than this copy.
        flowType = learnFlow;
        extraReview = getIntent().getBooleanExtra(ActivityLauncher.EXTRA_REVIEW, false);
        reviewAll = getIntent().getBooleanExtra(ActivityLauncher.REVIEW_ALL, false);
        restartedReview = getIntent().getBooleanExtra(ActivityLauncher.RESTARTED_REVIEW, false);
        challengeReview = getIntent().getBooleanExtra(ActivityLauncher.CHALLENGE_REVIEW, false);
        oldExamKey = getIntent().getStringExtra(ActivityLauncher.IS_OLD_EXAM);
        gymSourceType = getIntent().getIntExtra(ActivityLauncher.GYM_SOURCE_TYPE, -1);
        randomQuestionType = getIntent().getIntExtra(ActivityLauncher.RANDOM_REVIEW_QUESTION_TYPE, -1);
    }

    @Override
    public AbsProcess createStudyProcess() {
        // A random review wins over every other check and passes randomQuestionType, not
        // gymSourceType, as the gym source. Example: random type 3 with flow 16384 and saved
        // method 2 still gets RandomReviewProcessImpl with gym type 3.
        if (randomQuestionType != -1) {
            process = new RandomReviewProcessImpl(this, learnFlow, true);
            process.setMGymsourceType(randomQuestionType);
        } else if (learnFlow == 16384 && UserSettings.getInstance().getLearnWordMethodSaved() == 2) {
            process = new SpiralReviewProcessImpl(this, learnFlow, true);
        } else {
            process = new CustomizeReviewProcessImpl(this, learnFlow, true);
            if (gymSourceType != -1) {
                process.setMGymsourceType(gymSourceType);
            }
        }
        // These four settings go to whichever implementation was chosen, so createStudyProcess
        // must run after initSubViews has read the extras.
        process.setMReviewWordCount(reviewWordCount);
        process.setExtraReview(extraReview);
        process.setReviewAll(reviewAll);
        process.setRestartedReview(restartedReview);
        return process;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        resetLearnStats();

        // The preload and summary tabs receive these arguments; the question tab gets none and is
        // fed through showQuestion instead.
        Bundle args = new Bundle();
        args.putInt("learnFlow", learnFlow);
        args.putBoolean("review_all", reviewAll);
        args.putInt("key_gym_source_type", gymSourceType);
        args.putBoolean("extra_review", extraReview);
        args.putBoolean("challenge_review", challengeReview);

        presenter = new TabSwitcher(this, getSupportFragmentManager(), R.id.content);
        presenter.addTab(ReviewPreloadFragment.TAG, ReviewPreloadFragment.class, args);
        presenter.addTab("ConsolidationFragment2", ConsolidationFragment2.class, null);
        presenter.addTab(ReviewSummaryFragment.TAG, ReviewSummaryFragment.class, args);

        mTitle.setLearnFlow(learnFlow);
        // learnCount doubles as the mode here, and setVideoMode later changes it together with the
        // dark jigsaw state.
        mTitle.applyThemeForMode(learnCount);
        mTitle.setMenuClickCallback(new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                hideMoreTip();
            }
        });

        setupJigsawCollection(mVJigsawCollect);
        updateDarkMode();
    }

    @Override
    public void initData() {
        // The jigsaw flow is set before the first preload, so the collection view knows its flow
        // before any question is answered.
        JigsawManager.getInstance().setJigsawFlow("FLOW_REVIEW");
        showPreloadFragment();
    }

    public final void showPreloadFragment() {
        // The jigsaw stays hidden on the preload and summary tabs and is shown again only by
        // switchToQuestion.
        mVJigsawCollect.setVisibility(View.GONE);
        presenter.selectTab(ReviewPreloadFragment.TAG);
    }

    /**
     * Builds this group's review questions and their option pool (as the learn process does for its group); the
     * preload page then prepares the first one.
     */
    public Observable<LearnPriorityList> prepareLearnPriority() {
        // The map runs once onPrepare emits. The view model gets the whole word list as its option
        // pool, and the emitted check list is the one showNextQuestion polls from.
        return process.onPrepare().map(result -> {
            getWordQuestionViewModel().initLearnData(process.getMAllWordList());
            return process.getMCheckWordList();
        });
    }

    /**
     * Called by the preload page once the group is ready: the questions start, or the summary
     * shows when nothing is left to review.
     */
    public void showSummary() {
        // The title shows first; showNextQuestion then decides between a question and the summary.
        showTitle();
        showNextQuestion();
    }

    public void showTitle() {
        mTitle.setVisibility(View.VISIBLE);
    }

    public void hideTitle() {
        mTitle.setVisibility(View.GONE);
    }

    public final ConsolidationFragment2 switchToQuestion() {
        mTitle.setVisibility(View.VISIBLE);
        mVJigsawCollect.setVisibility(View.VISIBLE);
        mTitle.setLearnFlow(learnFlow);
        // switchTab may return null, and both callers then return without showing anything.
        return (ConsolidationFragment2) presenter.switchTab("ConsolidationFragment2", R.anim.push_left_in, R.anim.push_left_out, false);
    }

    /**
     * A word in progress is shown again; otherwise the next question of the group, or the group
     * summary when the group is done.
     */
    public final void showNextQuestion() {
        // A word still held as current learning is shown again without polling, so the check list
        // is untouched until that field changes.
        Question question = process.getMCurrentLearning();
        if (question == null) {
            question = process.getMCheckWordList().pollNext();
        }
        // When the process reports finished, the summary is shown even if a question was just
        // polled.
        if (question == null || process.isFinished()) {
            // the last answer saved first (a finished round's list cleared, as leaving does): the summary checks the challenge
            checkLearnData(false).compose(RxSchedulers.ioToMain()).doFinally(this::showReviewSummary)
                    .as(AutoDisposeUtils.bindLifecycle(this)).subscribe(r -> { }, e -> LogUtil.error(e.getMessage()));
            // The summary is shown from doFinally, so it appears whether the save succeeds or
            // fails.
            return;
        }
        ConsolidationFragment2 fragment = switchToQuestion();
        if (fragment == null) {
            return;
        }
        // The last-word button shows only while the process caches a previous word's record.
        mTitle.setLastWordVisibility(process.getMLastWordCache() != null);
        mVLastWord.setLastWord(process.getLastWord());
        // Both fields point at the shown question; onResult and setReviewType read it back from
        // the current learning.
        process.setMCurrentQuestion(question);
        process.setMCurrentLearning(question);
        fragment.showQuestion(question, false);
    }

    public final void showReviewSummary() {
        // Pending handler work is dropped so nothing queued for the question page runs on the
        // summary.
        mHandler.removeCallbacksAndMessages(null);
        hideMoreTip();
        mVJigsawCollect.setVisibility(View.GONE);
        ReviewSummaryFragment fragment = (ReviewSummaryFragment) presenter.switchTab(ReviewSummaryFragment.TAG,
                R.anim.push_left_in, R.anim.push_left_out, false);
        if (fragment == null) {
            return;
        }
        // finished is read once here, so the next button acts on the state when the summary
        // opened, not on a later one.
        boolean finished = process.isFinished();
        fragment.setChallengeCallback(finished, result -> onSummaryNext(finished));
        fragment.showSummary(learnFlow);
    }

    private void onSummaryNext(boolean finished) {
        if (finished) {
            exit();
        } else {
            showPreloadFragment();
        }
    }

    /**
     * The summary's challenge start (FragmentReviewChallengeStart, once the delayed words are saved as the extra
     * review's): the challenge review opens on them as this review closes. The round was saved and cleared before its
     * summary; exit's clearCache would clear the finished round's table again, the words just saved with it.
     */
    public void onExitRequested() {
        ActivityLauncher.openChallengeReview(this, true, 0L, false);
        finish();
    }

    /**
     * Saves what is pending and leaves the screen.
     */
    private void exit() {
        // Unlike checkLearnData, which calls clearCache(false), leaving passes true. finish runs
        // in doFinally, so the screen closes even when the save fails.
        process.clearCache(true)
                .compose(RxSchedulers.ioToMain())
                .doFinally(this::finish)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(flag -> LogUtil.debug("ReviewActivity exit " + flag), e -> LogUtil.error(e.getMessage()));
    }

    @Override
    public void onResult(@Nullable AnswerEvent event) {
        // An event without a cache is ignored and the screen does not advance.
        if (event == null || event.getCache() == null) {
            return;
        }
        LearnCache cache = event.getCache();
        // onAnswered runs in doFinally, so the answer is recorded and the next question shown even
        // when onQuestionAnswered fails.
        process.onQuestionAnswered(cache)
                .compose(RxSchedulers.ioToMain())
                .doFinally(() -> onAnswered(cache))
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(result -> LogUtil.debug("ReviewActivity answered"), e -> LogUtil.error(e.getMessage()));
    }

    /** The answer is recorded (its mastery resolved, a wrong one queued again; saved by the next clearCache), then the next question. */
    private void onAnswered(LearnCache cache) {
        process.onRecordAnswer(cache);
        showNextQuestion();
    }

    /**
     * Saves the chosen learn mode (1 video, 2 quick).
     */
    public void switchMode(int mode, ValueCallback2<Boolean> callback) {
        // The callback is always told true at once, after the save and the upload have been
        // requested.
        ReciteSettings.getInstance().saveLearnMode(mode);
        UserSettingsManager.getInstance().uploadDefaultSettings();
        callback.accept(Boolean.TRUE);
    }

    public void setVideoMode(int mode) {
        learnCount = mode;
        mTitle.applyThemeForMode(learnCount);
        updateDarkMode();
    }

    public final void updateDarkMode() {
        // The jigsaw goes dark in video mode (1) or in night mode; quick mode (2) in day mode
        // leaves it light.
        mVJigsawCollect.setDark(learnCount == 1 || NightModeUtils.getInstance().isNightModeEnabled());
    }

    public boolean hasGymSource() {
        return gymSourceType > 0;
    }

    @Override
    public void setReviewType(int type) {
        mTitle.setCurrentQuestionType(type);
        mTitle.setCurrentQuestion(process.getMCurrentLearning());
    }

    @Override
    public Single<Boolean> checkLearnData(boolean needShowLoading) {
        // needShowLoading is not used; this always saves with clearCache(false).
        return process.clearCache(false);
    }

    @Override
    public void nextWord() {
        showNextQuestion();
    }

    @Override
    public LearnCache getCurrentWordCache() {
        return process.getMLastWordCache();
    }

    @Override
    public boolean canBack() {
        // Back is refused only while the question tab is the current one.
        return !(presenter.getCurrentFragment() instanceof ConsolidationFragment2);
    }

    @Override
    public boolean hasNextWord() {
        return process.getMCurrentLearning() != null;
    }

    @Override
    public Single<Unit> fetchLearnResult() {
        // A pending record exists only on the question tab; on other tabs null goes to the
        // process.
        LearnCache cache = null;
        Fragment fragment = presenter.getCurrentFragment();
        if (fragment instanceof ConsolidationFragment2) {
            cache = ((ConsolidationFragment2) fragment).getPendingRecord();
        }
        return process.clearLastCacheAndCurrentCache(cache);
    }

    @Override
    public void onBatchResult(Pair<List<PlanWord>, List<PlanWord>> result) {
        // Only the first list of the pair is resolved as mastered, and the next question shows
        // even when the result is null.
        if (result != null && result.first != null) {
            process.resolveBatchMarkMaster(result.first);
        }
        showNextQuestion();
    }

    @Override
    public LearnTitleBar getTitleBar() {
        return mTitle;
    }

    @Override
    public void clearCall() {
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        // The learn result is reported before the base class tears down.
        reportLearnResult();
        super.onDestroy();
    }

    public void onClickView(View v) {
        if (v.getId() == R.id.v_last_word) {
            // Taps inside the throttle interval are dropped.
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
        } else if (v.getId() == R.id.sv_error_retry) {
            // A retry hides the network error and restarts the current group from the preload tab.
            netDisableLayout.setVisibility(View.GONE);
            showPreloadFragment();
        } else if (v.getId() == R.id.close_video) {
            // Closing the video saves quick mode (2), then switches the title and jigsaw to it.
            switchMode(2, success -> setVideoMode(2));
        }
    }
}
