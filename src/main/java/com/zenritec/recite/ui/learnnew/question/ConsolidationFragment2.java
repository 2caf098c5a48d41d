/*
 * Hosts one WordQuestionContentFragment2 in a TabSwitcher and turns its answer and familiar-button
 * callbacks into LearnCache records for a host activity that implements ResultListener. A record
 * builds up in pendingRecord: recordAnswer fills it without sending it. submitAnswer, or a
 * familiar click with state 4 or 1, completes it, passes it to onResult inside an AnswerEvent and
 * clears the field. initView creates tabSwitcher, so it must run before showQuestion or
 * updateQuestion. showQuestion restarts the timer whose elapsed time becomes each answer's
 * duration.
 */
package com.zenritec.recite.ui.learnnew.question;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.tencent.bugly.crashreport.CrashReport;

import answer.AnswerEvent;

import app.analytics.TrackingHelper;
import app.listener.ResultListener;
import app.listener.Validatable;
import app.navigation.TabSwitcher;
import app.question.Question;

public class ConsolidationFragment2 extends BaseFragment implements Validatable {

    public static final String TAG = "ConsolidationFragment2";

    public TabSwitcher tabSwitcher;
    public WordQuestionContentFragment2 contentFragment;
    public Question currentQuestion;
    public long startTimeMillis = 0L;

    /**
     * Record under construction, shared by recordAnswer, submitAnswer and the familiar listener;
     * null when nothing is staged. Both paths that send it set it back to null.
     */
    public LearnCache pendingRecord;

    /**
     * 题目监听
     */
    public BaseQuestionView.SelectAnswerListener questionListener = new BaseQuestionView.SelectAnswerListener() {

        @Override
        public void onAnswerStart(BaseQuestionView.QuestionState selectedUnit) {
            // Each callback below first stores the time since the last resetTimer as the answer
            // duration, and does nothing if no question is bound yet.
            if(currentQuestion != null){
                // This only stages a wrong attempt with status 4 and the view's attempt count;
                // nothing is sent until a later submitAnswer reuses pendingRecord.
                currentQuestion.mBaseWord.setAnswerDurationTimeMillis(getElapsedMillis());
                //答错
                recordAnswer(currentQuestion,false, 4,selectedUnit.getAnsweredTimes());
            }
        }

        @Override
        public void onAnswerEnd(BaseQuestionView.QuestionState selectedUnit) {
            if(currentQuestion != null){
                currentQuestion.mBaseWord.setAnswerDurationTimeMillis(getElapsedMillis());
                // Status is 2 when the view reports a right answer, else 4; submitAnswer treats
                // only 2 as correct.
                submitAnswer(currentQuestion,false,false, false,false,selectedUnit.isRight() ? 2 : 4,
                        selectedUnit.isToSimpleCard());
            }
        }

        @Override
        public void onAnswerSubmit(BaseQuestionView.QuestionState selectedUnit) {
            if(currentQuestion != null){
                currentQuestion.mBaseWord.setAnswerDurationTimeMillis(getElapsedMillis());
                // Sent as a continue click with status 4, so the record is not correct, the wrong
                // counts are left alone and it runs next at once.
                submitAnswer(currentQuestion,false,false,true,
                        false,4,false);
            }
        }

        @Override
        public void onQuestionTypeChanged(int questionType) {
            if(currentQuestion != null){
                currentQuestion.mBaseWord.setAnswerDurationTimeMillis(getElapsedMillis());
                // A question-type change is sent as a skip with status 2, so it counts as correct
                // and runs next at once.
                submitAnswer(currentQuestion,false,true, false,
                        false,2,false);
            }
        }

        @Override
        public void onAnswerReset(BaseQuestionView.QuestionState selectedUnit) {
            if(currentQuestion != null){
                currentQuestion.mBaseWord.setAnswerDurationTimeMillis(getElapsedMillis());
                // Sent with status 3 and clickUnknownFromOption set; it runs next at once only
                // when the view says the unknown came from the thought cover.
                submitAnswer(currentQuestion,true,false, false,
                        selectedUnit.isUnKnownFromThoughtCoverClick(),3,false);
            }
        }

        @Override
        public void onAnswerCancel(BaseQuestionView.QuestionState selectedUnit) {

        }
    };

    //熟悉按钮监听
    public FamiliarBtn.MasterClickListener familiarListener = new FamiliarBtn.MasterClickListener() {

        @Override
        public void onStateChanged(int masterState, boolean isFromMaster) {
            //内容页显示卡片时 直接修改当前单词缓存的熟悉状态
            if (tabSwitcher.getCurrentFragment() instanceof WordQuestionContentFragment2) {
                WordQuestionContentFragment2 fragment = (WordQuestionContentFragment2) tabSwitcher.getCurrentFragment();
                if (getActivity() instanceof LearnActivity) {
                    LearnCache cache = ((LearnActivity)getActivity()).getCurrentWordCache();
                    // Both a showing card and a non-null cache are needed; otherwise control falls
                    // through to the record path below, even inside LearnActivity.
                    if(fragment.isCardShowing() && cache != null){
                        cache.setIsUserOperate(true);
                        // State 4 marks the word through changeWordMasterStateToMaster and moves
                        // to the next word. Any other state resets the familiar state to 0, clears
                        // cancel and passes the learn state through clearMask with 65536.
                        if (masterState == 4) {
                            LearnCache.changeWordMasterStateToMaster(cache, 4);
                            ((LearnActivity)getActivity()).nextWord();
                        } else {
                            cache.setFamiliarState(0);
                            cache.setCancel(false);

                            int learnState = WordUtils.clearMask(cache.getLearnWord().getLearnState(), 65536);
                            cache.getLearnWord().setLearnState(learnState);
                        }
                        return;
                    }
                }
            }
            if (currentQuestion == null || !(getActivity() instanceof ResultListener)) {
                return;
            }
            // This replaces any staged record, so a wrong attempt staged earlier by recordAnswer
            // is dropped.
            pendingRecord = new LearnCache(currentQuestion, recordFlow());
            pendingRecord.setIsUserOperate(true);

            pendingRecord.setQuestionType(currentQuestion.getQuestionType());
            String type;
            int learnMode = ReciteSettings.getInstance().getLearnMode();
            if (learnMode == 1) {
                type = "video_learn";
            } else if (learnMode == 2) {
                type = "quick_learn";
            } else {
                type = "";
            }
            // States 4 and 1 count as a correct answer and send the record right away. Every other
            // state un-marks familiarity and leaves the record staged for the next submitAnswer.
            if (masterState == 4 || masterState == 1) {
                TrackingHelper.trackEvent("exercise_button_click", "position", "familiar", "type", type, "from", "strengthen");
                if (pendingRecord == null) {
                    String errMsg = "ReviewActivity  showFamiliarAnim cache null type " + currentQuestion.getQuestionType();
                    CrashReport.postCatchedException(new Throwable(errMsg));
                    return;
                }

                //直接识别为答对
                ((BaseLearnActivity) getActivity()).addOneLearnCount(true);
                ((BaseLearnActivity) getActivity()).recordWordResult(pendingRecord.getLearnWord().getWord(), true);
                // The casts to BaseLearnActivity just above require the host to extend it, or they
                // throw ClassCastException.
                pendingRecord.setRunNextImmediately(true);
                LearnCache.changeWordMasterStateToMaster(pendingRecord, masterState);
                ((ResultListener) getActivity()).onResult(new AnswerEvent(pendingRecord));
                pendingRecord = null;
            } else {
                TrackingHelper.trackEvent("exercise_button_click", "position", "cancel_familiar", "type", type, "from", "strengthen");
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

    //提交统一处理 不同点击区域 传入参数区分
    public final void submitAnswer(Question question, boolean clickUnknownFromOption, boolean fromSkip,
                              boolean isFromClickContinue, boolean clickUnknownFromThoughtCover,
                              int status ,boolean toSimpleCard) {
        // Without a ResultListener host the answer is dropped and any staged record stays in
        // pendingRecord.
        if (!(getActivity() instanceof ResultListener)) {
            return;
        }
        // This reuses a record staged by recordAnswer or a familiar cancel, so its earlier fields
        // survive unless overwritten below.
        if (pendingRecord == null) {
            pendingRecord = new LearnCache(question, recordFlow());
        }
        pendingRecord.setAnswerCorrect(status == 2);
        pendingRecord.setQuestionType(question.getQuestionType());

        // Wrong counts rise only for a non-correct status outside a continue click. Status 4 from
        // onAnswerEnd adds one to the question's wrong count and one to the word's current-period
        // count; status 4 from onAnswerSubmit adds nothing.
        if (status != 2 && !isFromClickContinue) {
            pendingRecord.getQuestion().incrementWrongCount();
            pendingRecord.getQuestion().mBaseWord.setCurrent_period_wrong_count(pendingRecord.getQuestion().mBaseWord.getCurrent_period_wrong_count()+1);
        }
        pendingRecord.setToSimpleCard(toSimpleCard);
        pendingRecord.setKnowState(status);
        pendingRecord.setAnswerStatus(status);
        pendingRecord.setClickUnknownFromOption(clickUnknownFromOption);
        // The record runs next at once if skip, thought-cover unknown or continue is set;
        // onAnswerEnd passes none of them.
        pendingRecord.setRunNextImmediately(fromSkip|clickUnknownFromThoughtCover|isFromClickContinue);
        pendingRecord.setFromClickContinue(isFromClickContinue);
        pendingRecord.setSkip(fromSkip);
        ((ResultListener) getActivity()).onResult(new AnswerEvent(pendingRecord));
        pendingRecord = null;
    }



    /** The flow its records carry: the review screen's own, else the learn session's consolidation (32). */
    private int recordFlow() {
        return getActivity() instanceof ReviewActivity ? ((ReviewActivity) getActivity()).learnFlow : 32;
    }

    public void showQuestion(Question question, boolean fromChangeMode) {
        currentQuestion = question;
        getContentFragment().bindQuestion(currentQuestion, fromChangeMode);
        resetTimer();
    }

    /**
     * 显示具体题目内容
     */
    public WordQuestionContentFragment2 getContentFragment() {
        // Created only once. tabSwitcher must already exist, so this works only from initView
        // onward. The "learnFlow" value matches the flow of the records.
        if (contentFragment == null) {
            Bundle extras = new Bundle();
            extras.putInt("learnFlow", recordFlow());
            tabSwitcher.addTab("WordQuestionContentFragment2", WordQuestionContentFragment2.class, extras);
            contentFragment = (WordQuestionContentFragment2) tabSwitcher.selectTab("WordQuestionContentFragment2");
            contentFragment.setQuestionListener(questionListener);
            contentFragment.setFamiliarListener(familiarListener);
        }

        return contentFragment;
    }

    public void resetWordQuestion() {
        if (contentFragment != null && contentFragment.getQuestionType() == 256) {
            contentFragment.pauseSpellView();
        }
    }

    /**
     * Stages a wrong answer without sending it. Only the first attempt (times == 1) adds to the
     * wrong counts, so repeated wrong tries on one question count once here.
     */
    public final void recordAnswer(Question question, boolean isFromClickContinue,int status,int times) {
        if (!(getActivity() instanceof ResultListener)) {
            return;
        }
        if (pendingRecord == null) {
            pendingRecord = new LearnCache(question, recordFlow());
        }
        pendingRecord.setAnswerCorrect(false);
        pendingRecord.setQuestionType(question.getQuestionType());

        if (times == 1) {
            pendingRecord.getQuestion().incrementWrongCount();
            pendingRecord.getQuestion().mBaseWord.setCurrent_period_wrong_count(pendingRecord.getQuestion().mBaseWord.getCurrent_period_wrong_count()+1);
        }
        pendingRecord.setKnowState(status);
        pendingRecord.setAnswerStatus(status);
        pendingRecord.setFromClickContinue(isFromClickContinue);
    }

    public void resumeWordQuestion() {
        if (contentFragment != null && contentFragment.getQuestionType() == 256) {
            contentFragment.resumeCardIfNeeded();
        }
    }

    /**
     * Unlike showQuestion, this does not restart the timer, so durations keep counting from the
     * last showQuestion.
     */
    public void updateQuestion(Question currentLearning) {
        currentQuestion = currentLearning;
        getContentFragment().onNextQuestion(currentLearning);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // tabSwitcher must exist before getContentFragment adds the content tab into
        // question_content_container.
        tabSwitcher = new TabSwitcher(getContext(), getChildFragmentManager(), R.id.question_content_container);
        getContentFragment();
        getBaseActivity().setStatusBarColor(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden state is forwarded to the content fragment, and the status bar colour is
        // reapplied each time this fragment becomes visible.
        if (contentFragment != null) {
            contentFragment.onHiddenChanged(hidden);
        }

        if (!hidden) {
            getBaseActivity().setStatusBarColor(true);
        }
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_consolidation;
    }

    @Override
    public boolean isValid() {
        return contentFragment != null && contentFragment.isValid();
    }

    public LearnCache getPendingRecord() {
        return pendingRecord;
    }

    public boolean isContentActive() {
        return contentFragment != null && contentFragment.isAnsweringPublic();
    }

    public WordQuestionContentFragment2 getCachedContentFragment() {
        return contentFragment;
    }

    public boolean isWordInProgress() {
        return contentFragment != null && contentFragment.isCardShowing();
    }

    /**
     * Example: resetTimer at 10000 and a read at 13500 gives 3500. Before any resetTimer,
     * startTimeMillis is 0 and the raw clock value comes back.
     */
    public final long getElapsedMillis() {
        return TimeUtils.getNowMillis() - startTimeMillis;
    }

    public final void resetTimer() {
        startTimeMillis = TimeUtils.getNowMillis();
    }

}
