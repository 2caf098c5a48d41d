/*
 * Hosts a single question screen for the consolidation step and reports each answer upward.
 * initView creates a FragmentSwitcher over the child fragment manager. getQuestionFragment needs
 * that switcher, so initView must run before it; the method adds a WordQuestionContentFragment and
 * points its fragmentCallback at answerListener. Each answer records the elapsed time on the
 * current word and becomes a non-master LearnCache with learn flow 32. A MasterStateEvent for the
 * same word object sends a master LearnCache instead, without auto-advance. Nothing in this class
 * assigns question, so both paths stay silent until outside code sets it.
 */
package com.zenritec.recite.ui.learn.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zenritec.recite.base.helper.FragmentSwitcher;
import com.zenritec.recite.ui.learnnew.bean.LearnResultEvent;
import app.event.MasterStateEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.TimeUtils;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.question.BaseQuestionFragment;
import com.zenritec.recite.ui.learn.question.WordQuestionContentFragment;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

/**
 * Hosts one WordQuestionContentFragment in container_vp and turns its answers into
 * LearnResultEvents sent to the activity. Nothing is sent unless the activity is an
 * OnLearnResultListener.
 */
public final class ConsolidationFragment extends BaseFragment {


    public FragmentSwitcher switcher;
    public WordQuestionContentFragment questionFragment;
    public Question question;
    /**
     * Nothing in this class assigns startTime. Until it is set, answerDurationMillis returns the
     * whole TimeUtils.getNowMillis() value.
     */
    public long startTime = 0;


    @Override
    public int getRootViewResource() {
        return R.layout.fragment_consolidation;
    }

    @Override
    public void initData() {
        getQuestionFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        TrackingHelper.trackEvent("start_strengthen_show");
        switcher = new FragmentSwitcher(getContext(), getChildFragmentManager(), R.id.container_vp);
    }


    /**
     * Answers that arrive while question is null are dropped. Otherwise the answer time is written
     * onto the word first, before submitAnswer builds its cache from that same question.
     */
    public BaseQuestionFragment.AnswerListener answerListener = (questionType, isCorrect, isAutoNextQuestion, shouldSpeech) -> {
        if (question != null) {
            question.mBaseWord.setAnswerDurationTimeMillis(answerDurationMillis());
            submitAnswer(question, questionType, isCorrect, isAutoNextQuestion, shouldSpeech);
        }
    };

    public final void submitAnswer(@NonNull Question question, int questionType, boolean isCorrect, boolean isAutoNextQuestion, boolean shouldSpeech) {
        // Learn flow 32 matches the learnFlow argument given to the question fragment and the flow
        // used in onMasterEvent.
        LearnCache learnCache = new LearnCache(question, 32);

        learnCache.setMaster(false);
        learnCache.setConsolidateCorrect(isCorrect);
        learnCache.setQuestionType(questionType);
        learnCache.setShouldSpeech(shouldSpeech);

        LearnResultEvent learnCacheEvent = new LearnResultEvent(learnCache);
        if (getActivity() instanceof OnLearnResultListener) {
            ((OnLearnResultListener) getActivity()).onLearnResult(learnCacheEvent, isAutoNextQuestion);
        }
    }

    @NonNull
    public final WordQuestionContentFragment getQuestionFragment() {
        // The fragment is created once and cached, so later calls return the same instance without
        // adding another fragment to the switcher.
        if (questionFragment == null) {
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putInt("learnFlow", 32);
            switcher.add(WordQuestionContentFragment.TAG, WordQuestionContentFragment.class, fragmentArgs);
            // The instance is fetched back from the switcher by tag rather than constructed here,
            // so the callback is set on the fragment the switcher manages.
            questionFragment = (WordQuestionContentFragment) switcher.find(WordQuestionContentFragment.TAG, 0, 0, false);
            questionFragment.fragmentCallback = answerListener;
        }
        return questionFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the page stops the shared TTS player so speech does not go on behind another
        // page, and showing it again is tracked as a new show.
        if (hidden) {
            TTSAudioPlayer.getFocusPlayer().stop();
        } else {
            TrackingHelper.trackEvent("start_strengthen_show");
        }
        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(MasterStateEvent masterStateEvent) {
        // This is reference equality: a different BaseWord object with the same content does not
        // match.
        if (question != null && masterStateEvent.baseWord == question.mBaseWord) {
            LearnCache learnCache = new LearnCache(question, 32);


            learnCache.setMaster(true);

            LearnResultEvent learnCacheEvent = new LearnResultEvent(learnCache);
            if (getActivity() instanceof OnLearnResultListener) {
                ((OnLearnResultListener) getActivity()).onLearnResult(learnCacheEvent, false);
            }
        }
    }

    /**
     * For example, with startTime at 4,000 and the clock at 10,000, the answer took 6,000 ms.
     */
    public final long answerDurationMillis() {
        return TimeUtils.getNowMillis() - startTime;
    }
}
