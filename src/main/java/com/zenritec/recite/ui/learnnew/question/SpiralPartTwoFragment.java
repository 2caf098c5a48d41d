/*
 * Hosts one WordQuestionContentFragment2 in a TabSwitcher and turns its answer, known/unknown and
 * familiar-button callbacks into LearnCache records with flow 32. The host activity's
 * SpiralLearnView.showWordDetail receives them inside an AnswerEvent. markWrongAnswer stages a
 * wrong record in pendingRecord without sending it; submitAnswer reuses any staged record, sets
 * correctness from the status, sends it and clears the field. initView creates tabSwitcher and
 * must run before showQuestion or updateQuestion.
 */
package com.zenritec.recite.ui.learnnew.question;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnContract;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;

import answer.AnswerEvent;

import app.analytics.TrackingHelper;
import app.listener.Validatable;
import app.navigation.TabSwitcher;
import app.question.Question;

public class SpiralPartTwoFragment extends BaseFragment implements Validatable {

    public static final String TAG = "SpiralPartTwoFragment";

    public TabSwitcher tabSwitcher;
    public WordQuestionContentFragment2 contentFragment;
    public Question currentQuestion;
    public long startTimeMillis = 0L;
    public LearnCache pendingRecord;

    /**
     * Known and unknown clicks send statuses 5 and 4. In submitAnswer, 4 marks the record correct
     * and 5 not correct, and both run next at once.
     */
    public BaseQuestionView.KnownOrUnknownListener spiralListener = new BaseQuestionView.KnownOrUnknownListener() {
        @Override
        public void onKnown() {
            submitAnswer(currentQuestion,false, 5);
            // false reports "wrong", matching the not-correct flag that status 5 sets.
            // reportAnswerClick reads currentQuestion unchecked, so a question must be bound.
            reportAnswerClick(false);
        }

        @Override
        public void onUnknown() {
            submitAnswer(currentQuestion,false,4);
            reportAnswerClick(true);
        }
    };

    /**
     * 题目监听
     */
    public BaseQuestionView.SelectAnswerListener questionListener = new BaseQuestionView.SelectAnswerListener() {

        @Override
        public void onAnswerStart(BaseQuestionView.QuestionState selectedUnit) {
            // This stamps the duration and stages a wrong record; nothing is sent until a later
            // submitAnswer picks up pendingRecord.
            if(currentQuestion != null){
                currentQuestion.mBaseWord.setAnswerDurationTimeMillis(getElapsedMillis());
                //答错
                markWrongAnswer(currentQuestion);
            }
        }

        @Override
        public void onAnswerEnd(BaseQuestionView.QuestionState selectedUnit) {
            // Status is 1 when right, 2 otherwise; neither sets correctness unless status 1 meets
            // the last spiral question, so a record staged wrong by onAnswerStart stays wrong. The
            // null check lives in submitAnswer.
            submitAnswer(currentQuestion,false,selectedUnit.isRight() ? 1 : 2);
        }

        @Override
        public void onAnswerSubmit(BaseQuestionView.QuestionState selectedUnit) {
            if(currentQuestion != null){
                currentQuestion.mBaseWord.setAnswerDurationTimeMillis(getElapsedMillis());
                submitAnswer(currentQuestion,true,2);
            }
        }

        @Override
        public void onQuestionTypeChanged(int questionType) {
            // Sent as status 1, so it counts as correct only on the last spiral question.
            submitAnswer(currentQuestion,false,1);
        }

        @Override
        public void onAnswerReset(BaseQuestionView.QuestionState selectedUnit) {
            // Status 3 matches no branch in submitAnswer, so correctness is whatever the staged
            // record or a fresh LearnCache holds.
            submitAnswer(currentQuestion,false,3);
        }

        @Override
        public void onAnswerCancel(BaseQuestionView.QuestionState selectedUnit) {

        }
    };

    //熟悉按钮监听
    public FamiliarBtn.MasterClickListener familiarListener = new FamiliarBtn.MasterClickListener() {

        @Override
        public void onStateChanged(int masterState, boolean isFromMaster) {
            if (currentQuestion == null || !(getActivity() instanceof SpiralLearnContract.SpiralLearnView)) {
                return;
            }
            // This replaces any staged record, so an earlier markWrongAnswer result is dropped.
            pendingRecord = new LearnCache(currentQuestion, 32);
            pendingRecord.setIsUserOperate(true);
            pendingRecord.setQuestionType(currentQuestion.getQuestionType());

            ReciteSettings.getInstance().getLearnMode();
            // States 4 and 1 count as correct and send the record at once, which needs the host to
            // extend BaseLearnActivity. Any other state un-marks familiarity, passes the learn
            // state through clearMask with 2052 and 65536, and leaves the record staged.
            if (masterState == 4 || masterState == 1) {
                //直接识别为答对
                ((BaseLearnActivity) getActivity()).addOneLearnCount(true);
                ((BaseLearnActivity) getActivity()).recordWordResult(pendingRecord.getLearnWord().getWord(), true);
                pendingRecord.setRunNextImmediately(true);
                LearnCache.changeWordMasterStateToMaster(pendingRecord, masterState);
                ((SpiralLearnContract.SpiralLearnView) getActivity()).showWordDetail(new AnswerEvent(pendingRecord));
                pendingRecord = null;
            } else {
                pendingRecord.setFamiliarState(0);
                if (isFromMaster) {
                    pendingRecord.setCancel(false);
                } else {
                    pendingRecord.setCancel(true);
                }
                int learnState = WordUtils.clearMask(WordUtils.clearMask(pendingRecord.getLearnWord().getLearnState(), 2052), 65536);
                pendingRecord.getLearnWord().setLearnState(learnState);
            }
        }

        @Override
        public void onMasterClick() {

        }
    };

    public final void submitAnswer(Question question, boolean fromContinueClick,int status) {
        // This checks the field currentQuestion, not the parameter, and stamps the duration before
        // the host check, so the duration is written even when nothing is sent.
        if(currentQuestion == null){
            return;
        }
        currentQuestion.mBaseWord.setAnswerDurationTimeMillis(getElapsedMillis());
        if (!(getActivity() instanceof SpiralLearnContract.SpiralLearnView)) {
            return;
        }
        if (pendingRecord == null) {
            pendingRecord = new LearnCache(question, 32);
        }
        // Example: status 6 gives correct with run next, and status 7 gives not correct with run
        // next; statuses 1, 2 and 3 set neither flag here.
        if(status == 4
                || (status == 6)) {
            pendingRecord.setAnswerCorrect(true);
            pendingRecord.setRunNextImmediately(true);
        } else if(status == 5
                || status == 7){
            pendingRecord.setAnswerCorrect(false);
            pendingRecord.setRunNextImmediately(true);
        }

        // Status 1 is promoted to correct with run next only on the last spiral question.
        if(status == 1 && currentQuestion.mBaseWord.isSpiralLast()){
            pendingRecord.setAnswerCorrect(true);
            pendingRecord.setRunNextImmediately(true);
        }

        pendingRecord.setQuestionType(question.getQuestionType());
        pendingRecord.setSpiralQuestionAnswerState(status);
        pendingRecord.setFromClickContinue(fromContinueClick);
        pendingRecord.setKnowState(status);
        pendingRecord.setAnswerStatus(status);
        ((SpiralLearnContract.SpiralLearnView) getActivity()).showWordDetail(new AnswerEvent(pendingRecord));
        pendingRecord = null;
    }

    public void showQuestion(Question question,boolean fromChangeMode) {
        currentQuestion = question;
        getContentFragment().bindQuestion(currentQuestion,fromChangeMode);
        resetTimer();
    }

    /**
     * 显示具体题目内容
     */
    public WordQuestionContentFragment2 getContentFragment() {
        if (contentFragment == null) {
            // The tab gets no extras bundle. All three listeners, including spiralListener as the
            // vague-select listener, are attached only when the fragment is created.
            tabSwitcher.addTab("WordQuestionContentFragment2", WordQuestionContentFragment2.class, null);
            contentFragment = (WordQuestionContentFragment2) tabSwitcher.selectTab("WordQuestionContentFragment2");
            contentFragment.setQuestionListener(questionListener);
            contentFragment.setVagueSelectListener(spiralListener);
            contentFragment.setFamiliarListener(familiarListener);
        }

        return contentFragment;
    }

    /**
     * Stages a wrong answer without sending it: spiral state and answer status 2, know state 4.
     * Unlike submitAnswer, it leaves run-next untouched.
     */
    public final void markWrongAnswer(Question question){
        if(currentQuestion == null){
            return;
        }
        currentQuestion.mBaseWord.setAnswerDurationTimeMillis(getElapsedMillis());
        if (!(getActivity() instanceof SpiralLearnContract.SpiralLearnView)) {
            return;
        }
        if (pendingRecord == null) {
            pendingRecord = new LearnCache(question, 32);
        }
        pendingRecord.setAnswerCorrect(false);
        pendingRecord.setQuestionType(question.getQuestionType());
        pendingRecord.setSpiralQuestionAnswerState(2);
        pendingRecord.setFromClickContinue(false);
        pendingRecord.setKnowState(4);
        pendingRecord.setAnswerStatus(2);
    }

    public final void reportAnswerClick(boolean right) {
        String result;
        if (right) {
            result = "right";
        } else {
            result = "wrong";
        }
        TrackingHelper.trackEvent("intensive_learn_answer_click",
                "correctness", result,
                "question_type", "subjective",
                "word", currentQuestion.mBaseWord.getWord());

    }
    /**
     * The timer is not restarted, so the duration keeps counting from the last showQuestion.
     */
    public void updateQuestion(Question currentLearning) {
        currentQuestion = currentLearning;
        getContentFragment().onNextQuestion(currentLearning);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // tabSwitcher must exist before getContentFragment adds the content tab.
        tabSwitcher = new TabSwitcher(getContext(), getChildFragmentManager(), R.id.question_content_container);
        getContentFragment();
        getBaseActivity().setStatusBarColor(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (contentFragment != null) {
            contentFragment.onHiddenChanged(hidden);
        }

        if (!hidden) {
            getBaseActivity().setStatusBarColor(true);
        }
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_spiral_part_two;
    }

    @Override
    public boolean isValid() {
        return contentFragment != null && contentFragment.isValid();
    }

    public LearnCache getPendingRecord() {
        return pendingRecord;
    }
    public boolean isWordInProgress() {
        return contentFragment != null && contentFragment.isCardShowing();
    }

    /**
     * Example: a reset at 2000 and a read at 5000 gives 3000. Before any resetTimer,
     * startTimeMillis is 0 and the raw clock value comes back.
     */
    public final long getElapsedMillis() {
        return TimeUtils.getNowMillis() - startTimeMillis;
    }

    public final void resetTimer() {
        startTimeMillis = TimeUtils.getNowMillis();
    }
}
