/*
 * Runs a word review or practice session: it loads words through a LearnDataSource on a background
 * thread, builds pending and reserve question queues, and shows one question at a time inside
 * WordQuestionContentFragment, switching to WordCardFragment2 to show a word card after a wrong
 * answer or on request. An answer travels from answerListener to submitCache, where
 * persistProgress saves the previous answer's cache and clears currentQuestion; handleLearnCache
 * then stores the new cache, requeues or completes the question, adjusts the queues for mastery
 * changes, and after a short delay shows the next question, the word card, or first speaks the
 * word through TTSAudioPlayer, whose listener posts ttsDelayRunnable to continue. showNextQuestion
 * dequeues only when currentQuestion is null, and when the pending queue is empty it persists
 * progress and closes the session by flow. Study time is added up between resume, save-state and
 * pause callbacks and written back to ReciteSettings on pause.
 */
package com.zenritec.recite.ui.learn.detail;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import app.navigation.ActivityLauncher;
import core.recite.app.helper.ApiClient;
import answer.QuestionListBuilder;
import com.zenritec.recite.net.RequestUtil;
import com.zenritec.recite.base.helper.FragmentSwitcher;
import core.recite.app.event.ChnSpeakClickEvent;
import app.event.CollectWordEvent;
import core.recite.app.event.InterruptEvent;
import com.zenritec.recite.ui.learnnew.bean.LearnResultEvent;
import app.event.MasterStateEvent;
import com.zenritec.recite.event.QuestionRightEvent;
import app.analytics.TrackingHelper;
import app.player3.PlaybackCallback;
import core.recite.app.ui.learn.flow.QuestionFlowHost;
import core.recite.app.ui.learn.flow.ReviewJigsawProcess;
import core.recite.app.ui.learn.flow.source.GymDataSource;
import core.recite.app.ui.learn.flow.source.LearnDataSource;
import core.recite.app.ui.learn.flow.source.ReviewDataSource;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;

import butterknife.BindView;
import butterknife.OnClick;
import com.zenritec.recite.R;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.bean.Translation;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.collect.CollectDialogHelper;
import com.zenritec.recite.ui.learn.complete.CheckResultActivity;
import com.zenritec.recite.ui.learn.detail.widget.QuestionStateTextView;
import com.zenritec.recite.ui.learn.question.BaseQuestionFragment;
import com.zenritec.recite.ui.learn.question.ChnSpellEngQuestionFragment;
import com.zenritec.recite.ui.learn.question.WordQuestionContentFragment;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.speech.view.AnimCaller;
import com.zenritec.recite.ui.video.learn.WordCardFragment2;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import throttle.ClickThrottle;

/**
 * Also acts as the QuestionFlowHost, so the question flow can call back into resumeQuestionFlow to
 * re-apply queue changes and continue.
 */
public final class ReviewDetailActivity extends BaseActivity implements QuestionFlowHost {

    @BindView(R.id.title)
    public TitleBar mTitleBar;
    @BindView(2131297957)
    public StatusLayout mStatusLayout;
    @BindView(2131298662)
    public QuestionStateTextView txtKnowState;
    @BindView(2131298661)
    public TextView txtHint;
    @BindView(2131297199)
    public ViewGroup mLastWordContainer;
    @BindView(2131298664)
    public TextView mTxtLastWord;
    @BindView(2131298665)
    public TextView mTxtLastWordCnExplain;
    @BindView(2131298758)
    public JigsawCollectionView vJigsawCollect;
    @BindView(2131298759)
    public View mVLine;

    /**
     * Starts as the number of pending questions emitted on load and is the denominator of the
     * title counter; it grows only when a canceled mastery pulls questions back from the reserve
     * list.
     */
    public int totalCount;
    /**
     * Picked in initView from learnFlow and used by initData to load words, by persistProgress to
     * save each cache, and to finish the session.
     */
    public LearnDataSource learnDataSource;
    /**
     * Every word loaded for the session, handed to the content fragment as its baseWords once
     * loading succeeds.
     */
    public final List<BaseWord> allWords = new LinkedList<>();

    // 问题队列
    @NonNull
    public List<Question> pendingQuestions = new LinkedList<>();
    /**
     * Questions answered correctly or removed by mastering; its size plus one is the position
     * shown in the title.
     */
    @NonNull
    public List<Question> completedQuestions = new LinkedList<>();
    /**
     * Second list returned by the question builders; questions from it enter pendingQuestions only
     * when mastery of their word is canceled.
     */
    @NonNull
    public List<Question> reserveQuestions = new LinkedList<>();

    /**
     * Non-null while a question is on screen; a null value tells showNextQuestion to take the next
     * one from pendingQuestions, and persistProgress(true) clears it right after an answer.
     */
    public Question currentQuestion;
    public int learnFlow;
    /**
     * Result of the most recently answered question; it feeds the last-word row and the word card,
     * and persistProgress saves and clears it before the next result replaces it.
     */
    public LearnCache currentCache;

    public int randomReviewQuestionType;// 随机复习的默认模式

    // 计时
    public long questionStartTime;

    // 学习时长计算
    public long studyTime;
    /**
     * studyTime grows by pauseTime minus resumeTime, and resumeTime then moves up to pauseTime so
     * the same span is never added twice.
     */
    public long resumeTime;
    public long pauseTime;

    /**
     * Set in onStop when speech was cut off, so onStart can replay the word and let the listener
     * continue the flow.
     */
    public boolean needResumeSpeech;

    /**
     * While true, back, settings, replay, last-word and collect actions are ignored so the spoken
     * feedback is not interrupted.
     */
    public boolean isSpeaking;

    public FragmentSwitcher fragmentSwitcher;

    /**
     * Attached to the question fragment on every showNextQuestion and turns each answer into a
     * LearnCache submitted through submitCache.
     */
    public BaseQuestionFragment.AnswerListener answerListener = new BaseQuestionFragment.AnswerListener() {
        @Override
        public void onAnswered(int questionType, boolean shouldDelayProcess, boolean isMaster, boolean isTTSSpeaking) {
            // With no question on screen there is nothing to record, so the flow just advances.
            if (currentQuestion != null) {
                long now = TimeUtils.getNowMillis();
                // Answer time is measured from questionStartTime, which showNextQuestion sets when
                // it dequeues the question.
                currentQuestion.mBaseWord.setAnswerDurationTimeMillis(now - questionStartTime);

                LearnCache learnCache = new LearnCache(currentQuestion, learnFlow);
                learnCache.setQuestionType(questionType);
                learnCache.setMaster(false);
                learnCache.setConsolidateCorrect(shouldDelayProcess);
                learnCache.setShouldSpeech(isTTSSpeaking);
                // isMaster goes on to handleLearnCache as its isMaster argument, where true
                // removes the delay before the next screen.
                submitCache(new LearnResultEvent(learnCache), isMaster);
            } else {
                showNextQuestion();
            }
        }
    };

    /**
     * Registered just before each playback, and each of onStop, onError and onComplete removes it,
     * so it only hears that one playback.
     */
    public PlaybackCallback ttsListener = new PlaybackCallback() {
        @Override
        public void onStart() {
            isSpeaking = true;
            // Taps on the jigsaw collection view are turned off until speech stops or
            // ttsDelayRunnable runs.
            vJigsawCollect.setResponseClick(false);
            AnimCaller.getInstance().prepareAnim();
            AnimCaller.getInstance().startAnimator();
        }

        @Override
        public void onStop() {
            isSpeaking = false;
            vJigsawCollect.setResponseClick(true);
            AnimCaller.getInstance().stopAnimator();
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onError(int code, Bundle bundle) {
            AnimCaller.getInstance().stopAnimator();
            // A failed playback still posts ttsDelayRunnable after one second, so the session
            // carries on as if the word had been spoken.
            getPlaybackHandler(ReviewDetailActivity.this).postDelayed(ttsDelayRunnable, 1000);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onComplete() {
            AnimCaller.getInstance().stopAnimator();
            getDelayHandler(ReviewDetailActivity.this).postDelayed(ttsDelayRunnable, 1000);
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
     * Runs one second after speech ends or fails; a consolidate-correct result moves to the next
     * question and any other result shows the word card, reading currentCache at run time and
     * doing nothing if it was cleared meanwhile.
     */
    public Runnable ttsDelayRunnable = new Runnable() {
        @Override
        public void run() {
            LearnCache cache = currentCache;
            if (cache == null) {
                return;
            }
            if (cache.isConsolidateCorrect()) {
                showNextQuestion();
            } else {
                showWordCardDelayed();
            }
            // Restores the speaking flag and jigsaw clicks here as well, since this may run
            // without the player's onStop callback.
            isSpeaking = false;
            vJigsawCollect.setResponseClick(true);
        }
    };

    /**
     * Pauses the question before the collect dialog opens, and does nothing while speech is
     * playing or when no question is on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyCollectWord(CollectWordEvent event) {
        if (!isSpeaking) {
            pauseQuestion();
            BaseWord baseWord = currentQuestion != null ? currentQuestion.mBaseWord : null;
            if (baseWord != null) {
                CollectDialogHelper.collectWord(ReviewDetailActivity.this, baseWord, false, collected -> {
                });
            }
        }
    }

    /**
     * Tapping the last word or its meaning opens the word card for currentCache; before the first
     * answer currentCache is null and showWordCardDelayed does nothing.
     */
    @OnClick({2131298664, 2131298665})
    public void onViewClick(@NonNull View view) {
        switch (view.getId()) {
            case 2131298664:
            case 2131298665:
                if (!isSpeaking) {
                    if (learnFlow == 32768) {
                        TrackingHelper.trackEvent("gym_last_word_click");
                    }
                    else if (learnFlow == 16384)
                    {
                        TrackingHelper.trackEvent("review_last_word_click");
                    }

                    pauseQuestion();
                    showWordCardDelayed();
                }
                break;
        }
    }

    /**
     * A passed Chinese speaking question advances directly; a failed one shows the word card for
     * the last result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChnSpeakQuestionClick(ChnSpeakClickEvent event) {
        if (event.passed) {
            showNextQuestion();
        } else {
            showWordCardDelayed();
        }
    }

    /**
     * The collection animation is skipped while a jigsaw is already on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionRight(QuestionRightEvent event) {
        if (vJigsawCollect != null && !JigsawManager.getInstance().isShowing()) {
            vJigsawCollect.resetAndPlay();
        }
    }

    /**
     * A mastered event builds a cache with master set and consolidate-correct cleared and submits
     * it with false, so handleLearnCache waits 800 ms, because isMaster() makes it not pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(MasterStateEvent event) {
        if (event.mastered) {
            if (currentQuestion != null) {
                LearnCache learnCache = new LearnCache(currentQuestion, learnFlow);
                learnCache.setConsolidateCorrect(false);
                learnCache.setMaster(event.mastered);
                submitCache(new LearnResultEvent(learnCache), false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterrupt(InterruptEvent event) {
        pauseQuestion();
    }

    /**
     * Hides the inner question page of the content fragment, for example to stop its playback or
     * input, without changing any queue.
     */
    public final void pauseQuestion() {
        WordQuestionContentFragment contentFragment = (WordQuestionContentFragment) fragmentSwitcher.fragments
                .get(WordQuestionContentFragment.TAG).fragment;
        if (contentFragment != null) {
            if (contentFragment.currentFragment != null) {
                contentFragment.currentFragment.onPageHide();
            }
        }
    }

    /**
     * Back is ignored while speaking; otherwise it goes through onBackPressed, which saves
     * progress first.
     */
    public void onTitleBackClick(View v) {
        if (isSpeaking) {
            return;
        }
        if (learnFlow == 32768) {
            TrackingHelper.trackEvent("gym_back_home_click");
        } else if (learnFlow == 16384) {
            TrackingHelper.trackEvent("review_back_home_click");
        }
        onBackPressed();
    }

    /**
     * Rapid repeat taps are dropped by ClickThrottle, and the ability mode passed to settings
     * falls back to 1 when no question is shown.
     */
    public void onSettingClick(View v) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (isSpeaking) {
            return;
        }
        pauseQuestion();
        if (learnFlow == 16384) {
            TrackingHelper.trackEvent("review_set_up_click");
        } else if (learnFlow == 32768) {
            TrackingHelper.trackEvent("gym_set_up_click");
        }

        int abilityModel = currentQuestion != null ? currentQuestion.mBaseWord.getAbilityMode().intValue() : 1;
        ActivityLauncher.openSetting(this, "setting_tag_learn", "open_learn_question", abilityModel);
    }

    @Override
    public int getContentViewResId() {
        return 2131492981;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initData() {
        WordQuestionContentFragment.sCount = 0;
        currentQuestion = null;
        pendingQuestions.clear();
        allWords.clear();
        // The loading work runs off the main thread through ioToMain, shows a loading dialog while
        // active, and is disposed on ON_DESTROY so onDataLoaded never runs on a destroyed
        // activity.
        Single.create(emitter -> {
            List<BaseWord> all = learnDataSource.loadWords(this);
            if (all != null && !all.isEmpty()) {
                allWords.addAll(all);

                // The flow value 16384 builds normal review questions; any other flow builds
                // random review questions of randomReviewQuestionType.
                if (learnFlow == 16384)
                {// 普通复习
                    Pair<List<Question>, List<Question>> pair = ApiClient.buildReviewQuestions(all);
                    pendingQuestions.addAll(pair.first);
                    reserveQuestions.addAll(pair.second);
                }
                else {
                    Pair<List<Question>, List<Question>> pair = ApiClient.buildRandomReviewQuestions(all, randomReviewQuestionType);
                    pendingQuestions.addAll(pair.first);
                    reserveQuestions.addAll(pair.second);
                }

            }
            // The pending count is emitted even when no words load; 0 then leads onDataLoaded to
            // showNextQuestion with an empty queue, which saves progress and finishes the session
            // at once.
            emitter.onSuccess(pendingQuestions.size());
        }).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> {
                    hiddenLoadingDialog();
                })
                .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onDataLoaded, e -> {
                    showError();
                });
    }

    /**
     * The emitted value arrives as an Object and is cast back to the Integer pending count; if the
     * content fragment is missing, no question is shown and the status layout stays as it was.
     */
    public void onDataLoaded(Object size) throws Exception {
        totalCount = (Integer) size;
        WordQuestionContentFragment contentFragment = (WordQuestionContentFragment) fragmentSwitcher.fragments.get(WordQuestionContentFragment.TAG).fragment;
        if (contentFragment != null) {
            contentFragment.baseWords = allWords;
            showNextQuestion();
            showSuccess();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        learnFlow = getIntent().getIntExtra("learn_flow", 16384);
        studyTime = getIntent().getLongExtra("time", 0);
        getIntent().getLongExtra("start", 0);
        getIntent().getLongExtra("end", 0);
        randomReviewQuestionType = getIntent().getIntExtra("random_review_question_type", 0);

        // After recreation studyTime comes from the saved state, otherwise from the total kept in
        // ReciteSettings, which onPause keeps updating.
        studyTime = savedInstanceState != null ? savedInstanceState.getLong("time") : ReciteSettings.getInstance().getReviewTimeLength();
        // Only the flow value 32768 uses GymDataSource; every other value, including the default
        // 16384, uses ReviewDataSource.
        learnDataSource = learnFlow != 32768 ? new ReviewDataSource() : new GymDataSource();

        mTitleBar.setRightTextStyle(0);
        mTitleBar.leftImage.setOnClickListener(v -> {
            ReviewDetailActivity.this.onTitleBackClick(v);
        });
        mTitleBar.rightSecondImage.setOnClickListener(l -> {
            if (isSpeaking) {
                return;
            }
            pauseQuestion();
            replayQuestion();
        });
        mTitleBar.rightFirstImage.setOnClickListener(l -> {
            ReviewDetailActivity.this.onSettingClick(l);
        });


        // The replay button starts hidden, and the 32768 flow also hides the settings button.
        mTitleBar.rightSecondImage.setVisibility(View.GONE);
        if (learnFlow == 32768) {
            mTitleBar.rightFirstImage.setVisibility(View.GONE);
        }


        mTitleBar.rightThirdImage.setOnClickListener(view -> {
            showWordCardDelayed();
        });
        mStatusLayout.setBackListener(view -> {
            onBackPressed();
        });
        // The switcher holds both screens: the word card fragment launched in learning mode and
        // the question fragment given learnFlow; the question fragment is shown first.
        fragmentSwitcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.content);
        // 单词卡显示
        Bundle bundle = new Bundle();
        bundle.putBoolean("in_learning", true);
        bundle.putInt("key_launch_type", 2);
        fragmentSwitcher.addFragment(WordCardFragment2.TAG,
                WordCardFragment2.class, bundle);
        // 问题显示
        bundle = new Bundle();
        bundle.putInt("learnFlow", learnFlow);
        fragmentSwitcher.addFragment(WordQuestionContentFragment.TAG,
                WordQuestionContentFragment.class, bundle);
        fragmentSwitcher.showFragment(WordQuestionContentFragment.TAG, 0, 0, false);

        vJigsawCollect.setDark(false);
        vJigsawCollect.setActivity(this);
        vJigsawCollect.setFragmentManager(getSupportFragmentManager());
        // The jigsaw view gets this activity's ReviewJigsawProcess, which holds this activity as
        // its host.
        vJigsawCollect.setJigsawProcess(new ReviewJigsawProcess(this));
    }

    /**
     * 重播当前题目
     */
    public final void replayQuestion() {
        // Replays the word audio of the question currently inside the content fragment; it does
        // nothing when no inner question fragment exists.
        WordQuestionContentFragment contentFragment = (WordQuestionContentFragment) fragmentSwitcher.fragments.get(WordQuestionContentFragment.TAG).fragment;
        if (contentFragment != null) {
            BaseQuestionFragment question = contentFragment.currentFragment;
            if (question != null) {
                question.playWord(question.question);
            }
        }

    }

    /**
     * 展示下一道题
     */
    public final void showNextQuestion() {
        // 展示父fragment
        setLayoutType(2);
        // Showing the question fragment again and re-attaching answerListener is needed because
        // showWordCard swaps it out.
        WordQuestionContentFragment fragment = (WordQuestionContentFragment) fragmentSwitcher.showFragment(WordQuestionContentFragment.TAG,
                0, 0, false);
        if (fragment != null) {
            fragment.fragmentCallback = answerListener;
        }
        // 显示题目顶部信息
        mTitleBar.setVisibility(View.VISIBLE);
        vJigsawCollect.setVisibility(View.VISIBLE);

        // Position is completed count plus one, capped at totalCount: with 10 questions and 9
        // completed the title reads 10/10, and it still reads 10/10 after all 10 are done.
        int current = Math.min(completedQuestions.size() + 1, totalCount);
        String title = (learnFlow == 32768 ? "练功房 " : "复习 ") + current + "/" + totalCount;// 显示在中心顶部

        mTitleBar.setTitle(title);

        // The row above the question shows the previously answered word, the Chinese meaning of
        // its first translation if one exists, and its right or wrong state.
        if (currentCache != null) {
            mTxtLastWord.setText(currentCache.getLearnWord().getWord());
            List<Translation> translations = WordUtils.getTranslations(currentCache.getOldQuestion().mBaseWord);

            if (translations != null && !translations.isEmpty()) {
                mTxtLastWordCnExplain.setVisibility(View.VISIBLE);

                Translation translation = translations.get(0);
                String meaning = translation.getAdapterMeaningCn();
                if (!TextUtils.isEmpty(meaning)) {
                    mTxtLastWordCnExplain.setText(meaning);
                } else {
                    mTxtLastWordCnExplain.setVisibility(View.GONE);
                }
            } else {
                mTxtLastWordCnExplain.setVisibility(View.GONE);
            }

            if (currentCache != null) {
                txtKnowState.showResult(currentCache.isLastPositive(), currentCache.getLastQuestionStateString());
            }

            txtKnowState.setVisibility(View.VISIBLE);

            mLastWordContainer.setVisibility(View.VISIBLE);
            mVLine.setVisibility(View.VISIBLE);
            txtHint.setVisibility(View.GONE);
        } else {
            // 首次答题隐藏之前的一行问题
            mLastWordContainer.setVisibility(View.VISIBLE);
            mVLine.setVisibility(View.VISIBLE);
            txtHint.setVisibility(View.VISIBLE);
            mTxtLastWordCnExplain.setVisibility(View.GONE);
            txtKnowState.setVisibility(View.GONE);
        }

        // A question that is still on screen, because it was not answered, is reset and shown
        // again instead of taking a new one from the queue.
        if (currentQuestion != null) {
            WordQuestionContentFragment contentFragment = (WordQuestionContentFragment) fragmentSwitcher.fragments.get(WordQuestionContentFragment.TAG).fragment;
            if (contentFragment != null) {
                if (contentFragment.currentFragment != null) {
                    contentFragment.currentFragment.onReset();
                }
                if (contentFragment.currentFragment != null) {
                    contentFragment.currentFragment.onPageShow();
                }
            }
        } else {
            // With no questions left, progress is saved, finishLearn is waited on inside map on
            // the background thread, and finishByFlow runs in doFinally even if saving fails.
            if (pendingQuestions.isEmpty()) {
                persistProgress(false)
                        .map(l -> {
                            learnDataSource.finishLearn(this).blockingGet();
                            return l;
                        })
                        .compose(RxSchedulers.ioToMain())
                        .doFinally(() -> {
                            finishByFlow(learnFlow);
                        })
                        .subscribe(learned -> {
                        }, e -> {
                        });
            } else {
                // Questions are always taken from the head; wrong answers are put back into this
                // list by QuestionListBuilder.insertWrongOne.
                currentQuestion = pendingQuestions.remove(0);

                WordQuestionContentFragment contentFragment = (WordQuestionContentFragment) fragmentSwitcher.fragments.get(WordQuestionContentFragment.TAG).fragment;
                contentFragment.setQuestion(currentQuestion);

                questionStartTime = TimeUtils.getNowMillis();

                WordQuestionContentFragment fragment2 = (WordQuestionContentFragment) fragmentSwitcher.fragments.get(WordQuestionContentFragment.TAG).fragment;
                // The last argument is true only when the current inner page is a
                // Chinese-to-English spelling question whose input panel is open.
                JigsawManager.getInstance().startJigsawFlowChecked(this, getSupportFragmentManager(), new JigsawManager.JigsawProcess() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }, null, fragment2 != null && fragment2.currentFragment != null &&
                        fragment2.currentFragment instanceof ChnSpellEngQuestionFragment &&
                        ((ChnSpellEngQuestionFragment) fragment2.currentFragment).inputPanelVisible);

                // If the new question is for the same word as the last answer (case-insensitive),
                // the word-card button is hidden.
                if (currentCache != null) {
                    if (currentQuestion.mBaseWord.getWord().equalsIgnoreCase(currentCache.getLearnWord().getWord())) {
                        mTitleBar.rightThirdImage.setVisibility(View.GONE);
                    }
                }

                // The new word's audio is preloaded so it can play without delay after the answer.
                TTSAudioPlayer.getFocusPlayer().preload(WordUtils.getWordAudioUrl(currentQuestion.mBaseWord, 0)); // 提前预存
            }
        }
    }

    /**
     * 展示单词卡
     */
    public final void showWordCard(@NonNull LearnCache learnCache) {
        // The word card takes over the screen and the title bar, last-word row, divider and jigsaw
        // view are hidden; showNextQuestion shows them again.
        setLayoutType(1);
        WordCardFragment2 cardFragment = (WordCardFragment2) fragmentSwitcher.showFragment(WordCardFragment2.TAG, 0, 0, false);
        if (cardFragment != null) {
            cardFragment.setMeaningCard(learnCache);
        }
        // 隐藏部分题目头部信息,只保留题目中间部分
        mTitleBar.setVisibility(View.GONE);
        mLastWordContainer.setVisibility(View.GONE);
        mVLine.setVisibility(View.GONE);
        vJigsawCollect.setVisibility(View.GONE);
    }

    /**
     * The soft keyboard is hidden first, and the card appears after 50 ms; the posted task checks
     * that the activity is not finishing or destroyed and reads currentCache when it runs.
     */
    public final void showWordCardDelayed() {
        if (currentCache != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
            mHandler.postDelayed(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                showWordCard(currentCache);
            }, 50);
        }
    }

    /**
     * Both accessors return the same mHandler, so removing ttsDelayRunnable from it in onStop also
     * cancels posts made through either one.
     */
    public static Handler getPlaybackHandler(ReviewDetailActivity activity) {
        return activity.mHandler;
    }

    public static Handler getDelayHandler(ReviewDetailActivity activity) {
        return activity.mHandler;
    }
    @Override
    public void onResume() {
        super.onResume();
        resumeTime = TimeUtils.getNowMillis();
    }

    @Override
    public void onSaveInstanceState(Bundle buf) {
        super.onSaveInstanceState(buf);
        pauseTime = TimeUtils.getNowMillis();
        studyTime = studyTime + (pauseTime - resumeTime);
        resumeTime = pauseTime;

        buf.putLong("time", studyTime);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            studyTime = savedInstanceState.getLong("time");
        }
    }

    @Override
    public void onStart() {
        // When speech was cut off by onStop, the last word is spoken again with the listener
        // attached, and its completion posts ttsDelayRunnable to continue the flow.
        if (needResumeSpeech) {
            needResumeSpeech = false;
            TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
            TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(currentCache.getLearnWord(), 0));
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        // needResumeSpeech must be set before stop(), because the player's stop callback clears
        // isSpeaking; the pending runnable is removed so the flow waits for the replay in onStart.
        if (isSpeaking) {
            needResumeSpeech = true;
            TTSAudioPlayer.getFocusPlayer().stop();
            mHandler.removeCallbacks(ttsDelayRunnable);
        }
        pauseQuestion();
        super.onStop();
    }

    @Override
    public void onPause() {
        // Only flows other than 32768 record time; the increment posted is the new total minus the
        // stored total, e.g. stored 60000 and new total 90000 posts 30000, and the new total is
        // then stored.
        if (learnFlow != 32768) {
            pauseTime = TimeUtils.getNowMillis();
            studyTime = studyTime + (pauseTime - resumeTime);
            resumeTime = pauseTime;
            long interval = ReciteSettings.getInstance().getReviewTimeLength();
            RequestUtil.postLearnDurations(2, studyTime - interval);
            // 缓存当前学习时间
            ReciteSettings.getInstance().setReviewTimeLength(studyTime);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Leaving the normal review flow (16384) uploads an exit event with the current session
        // id.
        super.onDestroy();
        // 复习结束
        if (learnFlow == 16384) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("eventFlowID", TrackingHelper.getSessionId(1, false));
            TrackingHelper.uploadEventWithParams("revise_exit", params);
        }
    }

    @Override
    public void onBackPressed() {
        // The current result is saved before leaving, and the default back handling runs in
        // doFinally whether or not saving succeeds.
        persistProgress(false)
                .compose(RxSchedulers.ioToMain())
                .doFinally(() -> {
                    super.onBackPressed();
                })
                .subscribe(learned -> {
                }, e -> {
                });
    }

    /**
     * The 32768 flow shows a toast and closes; the 16384 flow opens the result page with studyTime
     * plus the time since the last resume; other values return without closing.
     */
    public final void finishByFlow(int learnFlow) {
        if (learnFlow == 32768) {
            showToast(2131755101);
        } else if (learnFlow == 16384) {
            // 测试结果页面
            long now = TimeUtils.getNowMillis();
            // 复习传入真实时间
            CheckResultActivity.start(this, this.learnFlow, now - resumeTime + studyTime, 0);
        } else {
            return;
        }
        finish();
    }

    @Override
    public void showSuccess() {
        super.showSuccess();
        mStatusLayout.hide();
    }

    @Override
    public void showError() {
        super.showError();
        mStatusLayout.showError();
    }


    /**
     * currentQuestion is read when this is called, but the save runs only on subscription; with
     * next true it is cleared at once so the next showNextQuestion takes a new question.
     */
    public final Single<Boolean> persistProgress(boolean next) {
        Question questionOld = currentQuestion;

        if (next) {
            currentQuestion = null;
        }
        return Single.fromCallable(() -> {
            // The previous result is saved and currentCache cleared on the background thread,
            // blocking until saveCache finishes, so each result is saved once, when the next one
            // arrives or the session ends.
            LearnCache persistCache = currentCache;
            if (persistCache != null) {
                currentCache = null;
                learnDataSource.saveCache(persistCache).blockingGet(); // 同步阻塞操作
            }
            if (questionOld != null) {
                ReviewWordDaoProxy.updateNewestTime(questionOld.mBaseWord, TimeUtils.getNowMillis());
            }
            return true;
        });
    }

    /**
     * Saves the previous result before handleLearnCache runs in doFinally, so the new cache is
     * never cleared by that save, and the flow goes on even if saving fails.
     */
    public void submitCache(LearnResultEvent cacheWrapper, boolean shouldDelayProcess) {
        persistProgress(true)
                .compose(RxSchedulers.ioToMain())
                .doFinally(() -> {
                    handleLearnCache(cacheWrapper, shouldDelayProcess);
                })
                .subscribe(learned -> {
                }, e -> {
                });
    }

    /**
     * The delay before the next screen is 0 when isMaster is true, otherwise 1300 ms for a wrong
     * answer (neither mastered nor consolidate-correct) and 800 ms for the rest.
     */
    public void handleLearnCache(LearnResultEvent cacheWrapper, boolean isMaster) throws Exception {
        currentCache = cacheWrapper.cache;
        if (currentCache == null) {
            return;
        }
        long uiUpdateDelay = 0;
        if (!isMaster && currentCache != null) {
            boolean pending = !currentCache.isMaster() && !currentCache.isConsolidateCorrect();
            uiUpdateDelay = pending ? 1300 : 800;
        }
        Question pendingQuestion = currentCache.getOldQuestion();
        // A result neither correct by mastery nor consolidate-correct puts the question back into
        // pendingQuestions unless it is already queued; any other result adds it once to
        // completedQuestions.
        if (!currentCache.isCorrectByMaster() && !currentCache.isConsolidateCorrect()) {
            if (!pendingQuestions.contains(pendingQuestion)) {
                QuestionListBuilder.insertWrongOne(pendingQuestions, pendingQuestion);
            }
        } else {
            if (learnFlow == 16384) {
                // Only the normal review flow marks the answered dimension as correct on the word.
                WordUtils.markDimensionCorrect(currentCache.getOldQuestion().mBaseWord, currentCache.getOldQuestion().questionDimension);
            }

            if (!completedQuestions.contains(pendingQuestion)) {
                completedQuestions.add(pendingQuestion);
            }
        }
        // Mastery changes in the result may then remove or add questions for the same word in all
        // three lists.
        updateQueues(currentCache);

        // The task reads currentCache again when it runs, so nothing happens if a back press saved
        // and cleared it during the delay.
        mHandler.postDelayed(() -> {
            LearnCache cache = currentCache;
            if (cache == null) {
                return;
            }
            if (!cache.isCorrectByMaster() && !cache.isConsolidateCorrect()) {
                // A wrong answer without speech shows the word card; with speech the word is
                // spoken first, and ttsDelayRunnable later shows the card.
                if (!cache.getShouldSpeech()) {
                    showWordCardDelayed();
                } else {
                    // Stopping any current playback before adding the listener keeps an earlier
                    // playback's callbacks from reaching this listener.
                    TTSAudioPlayer.getFocusPlayer().stop();
                    TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
                    TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(currentCache.getLearnWord(), 0));
                }
            } else {
                if (!cache.getShouldSpeech()) {
                    showNextQuestion();
                } else {
                    TTSAudioPlayer.getFocusPlayer().stop();
                    TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
                    TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(currentCache.getLearnWord(), 0));
                }
            }
        }, uiUpdateDelay);
    }

    /**
     * 更新题目队列; 仅在取消掌握时更新单词学习状态
     */
    public final void updateQueues(LearnCache learnCache) {
        // Questions match by the identity of their mBaseWord; the mastered and know-mastered cases
        // return early, and the two cancel cases go on to clear the word's learn-state bits.
        Question question = learnCache.getOldQuestion();
        // Every pending question of the mastered word is removed, and each removal adds the
        // answered question to completedQuestions, so the title position moves once per removed
        // question.
        if (learnCache.isMaster()) {
            Iterator<Question> iterator = pendingQuestions.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().mBaseWord == learnCache.getOldQuestion().mBaseWord) {
                    iterator.remove();
                    completedQuestions.add(question);
                }
            }
            return;
        } else if (learnCache.isKnowMaster()) {
            Iterator<Question> iterator = pendingQuestions.iterator();
            while (iterator.hasNext()) {
                Question next = iterator.next();
                if (next.mBaseWord == learnCache.getOldQuestion().mBaseWord) {
                    if (next.mBaseWord.getAbilityMode().intValue() == 1
                            || (next.mBaseWord.getAbilityMode().intValue() == 4
                            && next.questionDimension == 0)) {
                        iterator.remove();
                        completedQuestions.add(question);
                        break;
                    }
                }
            }
            return;

        } else if (learnCache.isCanceledMaster()) {
            Iterator<Question> iterator = completedQuestions.iterator();
            while (iterator.hasNext()) {
                Question next = iterator.next();
                if (next.mBaseWord == learnCache.getOldQuestion().mBaseWord) {
                    iterator.remove();
                    QuestionListBuilder.insertWrongOne(pendingQuestions, next);
                }
            }
            iterator = reserveQuestions.iterator();
            while (iterator.hasNext()) {
                Question next = iterator.next();
                if (next.mBaseWord == learnCache.getOldQuestion().mBaseWord) {
                    if (next.mBaseWord.getAbilityMode().intValue() == 1
                            || (next.mBaseWord.getAbilityMode().intValue() == 4
                            && next.questionDimension == 0)) {
                        iterator.remove();
                        next.resetQuestionDimensions();
                        QuestionListBuilder.insertWrongOne(pendingQuestions, next);
                        totalCount++;
                    }
                }
            }

        } else if (learnCache.isCanceledKnowMaster()) {
            Iterator<Question> iterator = completedQuestions.iterator();
            while (iterator.hasNext()) {
                Question next = iterator.next();
                if (next.mBaseWord == learnCache.getOldQuestion().mBaseWord) {
                    if (next.mBaseWord.getAbilityMode().intValue() == 1
                            || (next.mBaseWord.getAbilityMode().intValue() == 4
                            && next.questionDimension == 0)) {
                        iterator.remove();
                        QuestionListBuilder.insertWrongOne(pendingQuestions, next);
                        break;
                    }
                }
            }

            iterator = reserveQuestions.iterator();
            while (iterator.hasNext()) {
                Question next = iterator.next();
                if (next.mBaseWord == learnCache.getOldQuestion().mBaseWord) {
                    if (next.mBaseWord.getAbilityMode().intValue() == 1
                            || (next.mBaseWord.getAbilityMode().intValue() == 4
                            && next.questionDimension == 0)) {
                        iterator.remove();
                        next.resetQuestionDimensions();
                        QuestionListBuilder.insertWrongOne(pendingQuestions, next);
                        break;
                    }
                }
            }
        } else {
            // A result with no mastery change leaves the queues and the learn state as they are.
            return;
        }
        // Both the mastered and know-mastered bits are cleared from the word's learn state, so a
        // canceled word is treated as not mastered in the rest of the session.
        int newState = WordUtils.cancelKnowMasterState(WordUtils.cancelMasterState(learnCache.getOldQuestion().mBaseWord.getLearnState()));
        learnCache.getOldQuestion().mBaseWord.setLearnState(newState);
    }

    @Override
    public void resumeQuestionFlow() {
        LearnCache cache = currentCache;
        if (cache != null) {
            updateQueues(cache);
        }
        showNextQuestion();
    }
}
