/*
 * Hosts one word question at a time, choosing among eight question fragment types and feeding the
 * chosen one its question, the word list and extra dictionary words. setQuestion builds the
 * FragmentSwitcher on first use, swaps in a randomly chosen question fragment and marks the word
 * as seen. switchQuestion runs prepareQuestion through an Rx chain with a loading dialog, and
 * showQuestion hands the result to the new fragment. A later QuestionTypeChangeEvent adjusts the
 * question's dimension flags and switches fragments without the random pick. The visible flag and
 * the lifecycle callbacks show or hide the spelling fragment's input as this host is hidden,
 * paused or resumed.
 */
package com.zenritec.recite.ui.learn.question;

import android.os.Bundle;

import com.zenritec.recite.base.helper.FragmentSwitcher;
import events.QuestionTypeChangeEvent;
import app.lifecycle.AutoDisposeUtils;
import app.analytics.TrackingHelper;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.event.InterceptInputEventEnd;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class WordQuestionContentFragment extends BaseFragment {
    public static final String TAG = WordQuestionContentFragment.class.getSimpleName();
    public static int sCount = 0;
    public BaseQuestionFragment currentFragment;
    public FragmentSwitcher pagerAdapter;
    public BaseQuestionFragment.AnswerListener fragmentCallback;
    public int learnFlow;
    public List<Word> words;
    public Question question;
    /**
     * Nothing in this class adds to it, so unless a caller fills it, the top-up in prepareQuestion
     * asks for the full 50 words.
     */
    public List<BaseWord> baseWords = new ArrayList<>();
    /**
     * Read by the delayed runnables, so the spelling input is not shown if the host was hidden in
     * the meantime.
     */
    public boolean visible = true;

    public void prepareQuestion(ObservableEmitter<Question> emitter) throws Exception {
        // Example: with 12 base words, count is 50 - 12 = 38, and the dictionary is asked for 38
        // words whose spelling is not among those 12. With 50 or more base words, count is at most
        // 0 and nothing is fetched.
        List<BaseWord> wordDist = baseWords;
        // Top up with random dictionary words until there are 50 candidates
        if (words == null) {
            int count = 50 - wordDist.size();
            if (count > 0) {
                LinkedList<String> wordNames = new LinkedList<>();
                for (BaseWord word : wordDist) {
                    wordNames.add(word.getWord());
                }
                List<Word> wordList = DictionaryHelper.getRandomWordsNotIn(wordNames, count);
                if (wordList != null && !wordList.isEmpty()) {
                    words = wordList;
                }
            }
        }
        // Emits the unchanged question whether or not words was filled, so showQuestion runs after
        // every pass that does not throw.
        emitter.onNext(question);
        emitter.onComplete();
    }

    public void showQuestion(Object object) throws Exception {
        // words can still be null here when no extra words were found.
        currentFragment.extraWords = this.words;
        currentFragment.setupQuestion(question, baseWords);
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_question_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        reportShow();
    }

    @Override
    public void initData() {
    }

    public void setQuestion(Question question) {
        // A null question leaves the current fragment and all state untouched.
        if (question == null) {
            return;
        }
        if (getArguments() != null) {
            // learnFlow is read only when arguments exist; otherwise the previous value, 0 at
            // first, stays.
            this.learnFlow = getArguments().getInt("learnFlow");
        }
        this.question = question;
        // The switcher and its eight tabs are created once and reused for every later question.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentSwitcher(getContext(),
                    getChildFragmentManager(), R.id.fragment_container);
            pagerAdapter.addTab(ChnSelectEngQuestionFragment.TAG,
                    ChnSelectEngQuestionFragment.class, null);
            pagerAdapter.addTab(ChnSpeakWordQuestionFragment.TAG,
                    ChnSpeakWordQuestionFragment.class, null);
            pagerAdapter.addTab(EngMeaningSelectWordFragment.TAG,
                    EngMeaningSelectWordFragment.class, null);
            pagerAdapter.addTab(PicSelectWordQuestionFragment.TAG,
                    PicSelectWordQuestionFragment.class, null);
            pagerAdapter.addTab(VoiceSelectChnQuestionFragment.TAG,
                    VoiceSelectChnQuestionFragment.class, null);
            pagerAdapter.addTab(WordSelectPicQuestionFragment.TAG,
                    WordSelectPicQuestionFragment.class, null);
            pagerAdapter.addTab(EngSelectChnQuestionFragment.TAG,
                    EngSelectChnQuestionFragment.class, null);
            pagerAdapter.addTab(ChnSpellEngQuestionFragment.TAG,
                    ChnSpellEngQuestionFragment.class, null);
        }
        // The outgoing fragment's listener is cleared before a new fragment is created, so the old
        // fragment can no longer call back through it.
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.listener = null;
        }
        switchQuestion(true);
        // Runs right after the chain is subscribed, before prepareQuestion has necessarily
        // finished.
        WordUtils.markWordSeen(question.mBaseWord);
    }

    public final void switchQuestion(boolean initial) {
        if (initial) {
            // The first pick uses the question and learnFlow. The later path passes neither, and
            // the fragment gets the question only through setupQuestion in showQuestion.
            currentFragment = BaseQuestionFragment.createRandomFragment(pagerAdapter, question, fragmentCallback, learnFlow);
        } else {
            currentFragment = BaseQuestionFragment.createFragment(pagerAdapter, fragmentCallback, 0);
        }
        // Set before the chain starts, so the mode is in place before setupQuestion reaches the
        // fragment.
        currentFragment.learnMode = this.learnFlow;
        // The loading dialog opens on subscribe, and doFinally hides it on success, error or
        // disposal. Errors are dropped without logging, and the chain is disposed with this
        // fragment's lifecycle.
        Observable.create(this::prepareQuestion).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog()).doFinally(() -> hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::showQuestion, e -> {

                });
    }

    public void reportShow() {
        String label = null;
        // Only learnFlow 32768 and 16384 send an event; any other value returns without tracking.
        if (learnFlow == 32768) {
            label = "gym_strengthen_show";
        } else if (learnFlow == 16384) {
            label = "review_show";
        } else {
            return;
        }
        TrackingHelper.trackEvent(label);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 拼字母控件的方法执行回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jigSawChangedEvent(final InterceptInputEventEnd event) {
        // currentFragment and visible are read when the runnable fires 500 ms later, not when the
        // event arrives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentFragment != null
                        && currentFragment instanceof ChnSpellEngQuestionFragment && visible) {
                    ((ChnSpellEngQuestionFragment) currentFragment).showInput();
                }
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeQuestionTypeEvent(QuestionTypeChangeEvent event) {
        // Example: questionDimension 1 turns listen off and 2 turns speak off. For every value,
        // know is set true whenever the dimensions object exists.
        Question.QuestionDimension dispatchDimension =
                question.getQuestionDimensions();
        if (dispatchDimension != null) {
            if (question.questionDimension == 1) {
                dispatchDimension.listen = false;
            } else if (question.questionDimension == 2) {
                dispatchDimension.speak = false;
            }
            dispatchDimension.know = true;
        }
        // With learnFlow 32768 or 16384 the dimension is reset to 0, while a learnFlow such as 32
        // keeps it.
        if (learnFlow >= 16384) {
            question.questionDimension = 0;
        }

        // Uses createFragment instead of the random pick, and reruns the whole preparation chain
        // with its loading dialog.
        switchQuestion(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Updated before the branches, so pending delayed runnables see the new state.
        visible = !hidden;
        if (!hidden) {
            reportShow();
        } else {
            if (currentFragment != null
                    && currentFragment instanceof ChnSpellEngQuestionFragment) {
                ((ChnSpellEngQuestionFragment) currentFragment).hideInput();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing hides the spelling input unconditionally, while onResume restores it only after
        // a delay and only if the host is still visible.
        if (currentFragment != null
                && currentFragment instanceof ChnSpellEngQuestionFragment) {
            ((ChnSpellEngQuestionFragment) currentFragment).hideInput();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same 500 ms delay and checks as jigSawChangedEvent, read when the runnable fires.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentFragment != null
                        && currentFragment instanceof ChnSpellEngQuestionFragment && visible) {
                    ((ChnSpellEngQuestionFragment) currentFragment).showInput();
                }
            }
        }, 500);
    }
}
