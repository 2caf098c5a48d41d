/*
 * Holds the state of one learning step: the Question with its PlanWord, the learn flow it ran
 * under, and the flags that answer and review screens set, such as correct, skipped, user-operated
 * and canceled mastery. Master and know marks are not stored here; they are read and written
 * through the word's familiar state, so each change lands on the PlanWord itself.
 * isWordFinishedLearn combines the flow number with the word's spiral, learn and question-done
 * states to decide whether the word is done, and setNextState advances the spiral review progress.
 * A second constructor wraps a db-layer question, and getOldQuestion copies the results back onto
 * it once.
 */
package com.zenritec.recite.ui.learn.bean;

import android.util.Log;

import app.env.AppEnvironment;
import app.question.PlanWord;
import app.question.Question;
import answer.QuestionState;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.utils.WordUtils;

import java.io.Serializable;

public final  class LearnCache implements Serializable {

    /**
     * Final and set by every constructor; the familiar, spiral and learn-state accessors below all
     * dereference its mBaseWord, so it must carry a word.
     */
    public final Question mQuestion;
    /**
     * Spiral review state saved by setNextState before it changes it, and returned by
     * getLastReviewState.
     */
    private int mLastReviewState;
    /**
     * 1 主动取消掌握
     * 2 随机巩固取消掌握
     * 3 3次答对取消掌握
     * 4 false positive check
     */
    public int canceledByKnowMaster = 0;
    /**
     * Stores a cancellation code from the list above: 1 when the cancel came from clicking
     * unknown, otherwise 4; reset returns it to 0.
     */
    public void setCancel(boolean fromClickUnknown){
        canceledByKnowMaster =fromClickUnknown? 1:4;
    }

    public void reset(){
        canceledByKnowMaster = 0;
    }

    public String getLastQuestionStateString() {
        return lastQuestionStateString;
    }

    private String lastQuestionStateString = "";

    public boolean isLastPositive() {
        return isLastPositive;
    }

    private boolean isLastPositive = false;

    private boolean fromSecondTest;
    private boolean isSkip = false;
    /**
     * Stays -1 until setGymSource is called.
     */
    public int gymSource = -1;

    public boolean isFromClickContinue() {
        return isFromClickContinue;
    }

    public void setFromClickContinue(boolean fromClickContinue) {
        isFromClickContinue = fromClickContinue;
    }

    public boolean isFromClickContinue = false;

    public boolean isShouldUpload() {
        return shouldUpload;
    }

    public void setShouldUpload(boolean shouldUpload) {
        this.shouldUpload = shouldUpload;
    }

    public boolean shouldUpload;
    public boolean isRunNextImmediately() {
        return runNextImmediately;
    }

    public void setRunNextImmediately(boolean runNextImmediately) {
        this.runNextImmediately = runNextImmediately;
    }

    public boolean runNextImmediately;

    public int getSpiralQuestionAnswerState() {
        return spiralQuestionAnswerState;
    }

    public void setSpiralQuestionAnswerState(int spiralQuestionAnswerState) {
        this.spiralQuestionAnswerState = spiralQuestionAnswerState;
    }

    public int spiralQuestionAnswerState;


    public boolean reviewAll;    //是否是回顾全部模式，在回顾全部模式下，练习为回顾

    public boolean isReviewAll() {
        return reviewAll;
    }

    /**
     * Maps the word to a code: 4 when mastered, else 1 when known, else 0; mastery wins if both
     * checks report true.
     */
    public int getFamiliarState(){
        return isMaster()?4:isKnowMaster()?1:0;
    }
    public boolean getShouldSpeech() {
        return shouldSpeech;
    }

    public void setShouldSpeech(boolean shouldSpeech) {
        this.shouldSpeech = shouldSpeech;
    }

    public boolean shouldSpeech;

    public void setAnswerCorrect(boolean answerCorrect) {
        this.answerCorrect = answerCorrect;
    }
    //是否答对
    public boolean answerCorrect;

    public boolean isAnswerCorrect() {
        return answerCorrect;
    }

    public String resourceId;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * A boxed Integer, so getCurrentQuestionWrongCount returns null until the setter runs, and
     * unboxing that result before then throws; the setter's int is autoboxed.
     */
    private Integer currentQuestionWrongCount;

    public Integer getCurrentQuestionWrongCount() {
        return currentQuestionWrongCount;
    }

    public void setCurrentQuestionWrongCount(int wrongCount) {
        currentQuestionWrongCount = wrongCount;
    }

    public int questionType;  //记录的题目类型
    /**
     * Final and fixed by the constructor; isWordFinishedLearn compares it against specific flow
     * values, and generateDefault uses 0.
     */
    public final int learnFlow; //记录的流程

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getLearnFlow() {
        return learnFlow;
    }

    public int knowState;

    public boolean isToSimpleCard() {
        return toSimpleCard;
    }

    public void setToSimpleCard(boolean inHownWell) {
        this.toSimpleCard = inHownWell;
    }

    public boolean toSimpleCard;

    public int getKnowState() {
        return knowState;
    }

    public void setKnowState(int knowState) {
        this.knowState = knowState;
    }

    public boolean isClickUnknownFromOption() {
        return clickUnknownFromOption;
    }

    public void setClickUnknownFromOption(boolean clickUnknownFromOption) {
        this.clickUnknownFromOption = clickUnknownFromOption;
    }

    public boolean clickUnknownFromOption;    //是否点击了不认识的按钮

    public int answerStatus;

    public int getAnswerStatus() {
        return answerStatus;
    }

    public int getLastReviewState() {
        return mLastReviewState;
    }

    public void setAnswerStatus(int mode) {
        answerStatus = mode;
    }

    public boolean isMasteredByMode() {
        return isMaster();
    }

    public int belongType = 0;
    public int getBelongType() {
        return belongType;
    }

    public int getGymSource() {
        return gymSource;
    }

    public void setGymSource(int gymSource) {
        this.gymSource = gymSource;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    public Question getQuestion(){
        return mQuestion;
    }

    /**
     * Returns the question's own word, so changes made through it, as in
     * changeWordMasterStateToMaster, are visible to every holder of the same Question.
     */
    public PlanWord getLearnWord() {
        return mQuestion.mBaseWord;
    }

    /**
     * reviewAll stays false here; the three-argument constructor is the only one that sets it.
     */
    public LearnCache(Question word,int learnFlow) {
        this.learnFlow = learnFlow;
        mQuestion = word;
    }

    /**
     * The old learn pages (ui/learn/detail) hold the db layer's question: its word, type and wrong
     * counts are copied into this layer's Question.
     */
    public LearnCache(com.zenritec.recite.db.learn.word.Question old, int learnFlow) {
        // this() has to come first, so the converted word and the old question's type build the
        // new Question before the old question is stored and its counts are copied.
        this(new Question(DictionaryHelper.toPlanWord(old.mBaseWord), old.getQuestionType()), learnFlow);
        oldQuestion = old;
        mQuestion.setLastWrongBased(old.getLastWrongBased());
        // The wrong count is rebuilt by calling incrementWrongCount once per old wrong: an old
        // count of 3 gives three calls, and 0 gives none.
        for (int i = 0; i < old.getWrongCount(); i++) {
            mQuestion.incrementWrongCount();
        }
    }

    // the old question this cache was copied from (null for this layer's questions)
    private com.zenritec.recite.db.learn.word.Question oldQuestion;
    /**
     * Set on the first getOldQuestion call that finds an old question, so results are copied back
     * at most once per cache.
     */
    private boolean oldQuestionAnswered;

    /**
     * The old learn sessions take their own question back: on the first call the answered word's
     * plan state and the question's wrong counts are copied onto it (later changes stay theirs).
     */
    public com.zenritec.recite.db.learn.word.Question getOldQuestion() {
        // A cache built from this layer's Question has a null oldQuestion, so the method only
        // returns null.
        if (oldQuestion != null && !oldQuestionAnswered) {
            oldQuestionAnswered = true;
            DictionaryHelper.copyPlanState(mQuestion.mBaseWord, oldQuestion.mBaseWord);
            oldQuestion.setLastWrongBased(mQuestion.getLastWrongBased());
            // Assigned straight to the field, so it replaces the old question's count instead of
            // adding to it.
            oldQuestion.wrongCount = mQuestion.getWrongCount();
        }
        return oldQuestion;
    }

    public LearnCache(Question word,int learnFlow,boolean review) {
        this.learnFlow = learnFlow;
        this.mQuestion = word;
        this.reviewAll = review;
    }

    /**
     * Wraps the word in a fresh Question under learn flow 0, with every flag at its default.
     */
    public static LearnCache generateDefault(PlanWord w){
        return new LearnCache(new Question(w),0);
    }

    // Marks the word as mastered when the know state is 4
    public static void changeWordMasterStateToMaster(LearnCache learnCache, int knowState) {
        // Any other knowState leaves the cache untouched.
        if (knowState == 4) {
            // answerCorrect is forced to false whenever the word is marked as mastered here.
            if (learnCache.isAnswerCorrect()) {
                learnCache.setAnswerCorrect(false);
            }
            learnCache.setFamiliarState(4);
            // The learn state goes through WordUtils.clearMask with 65536 and is then OR'ed with
            // 0x4000 (16384). For a non-negative result this makes it at least 16384, which
            // isWordFinishedLearn counts as finished when learnFlow is below 16384.
            int learnState = WordUtils.clearMask(learnCache.getLearnWord().getLearnState(), 65536) | 0x4000;
            learnCache.getLearnWord().setLearnState(learnState);
        }
    }

    public boolean isWordFinishedLearn(){
        // The checks run in order and the first match wins. Below flow 16384, a spiral learn state
        // of 4 or a learn state of at least 16384 means done; next comes a user-operated master or
        // know mark; then a spiral review state of 300 under flows 16384, 1048576 or 524288.
        if (learnFlow < 16384 && mQuestion.mBaseWord.getSpiralLearnState() == 4) {
            return true;
        }
        if(learnFlow < 16384 && mQuestion.mBaseWord.getLearnState()>=16384){
            return true;
        }
        if(isUserOperate&&(isMaster()||isKnowMaster())){
            return true;
        }
        if ((learnFlow == 16384 || learnFlow == 1048576||learnFlow == 524288)&& mQuestion.mBaseWord.getSpiralReviewState() == 300) {
            return true;
        }
        // Under flow 32768 the result rests only on whether the answer was correct.
        if(learnFlow == 32768){
            return isAnswerCorrect();
        }
        // Example: flow 16384 with review state 150 and no user mark fails every earlier check
        // (16384 is not below 16384) and returns isTypeDone with true. Flow 2097152 is always
        // done, and any other flow falls through to isTypeDone with false.
        if ((learnFlow == 1048576 || learnFlow == 16384)) {
            return QuestionState.isTypeDone(mQuestion.mBaseWord.getQuestionDoneState(),true);
        }
        if(learnFlow == 2097152){
            return true;
        }
        return QuestionState.isTypeDone(mQuestion.mBaseWord.getQuestionDoneState(),false);
    }

    //螺旋巩固的回顾进度设置
    public void setNextState(Integer nextState,boolean correct){
        // The old state is saved before any branch changes it, even on the error branch below.
        mLastReviewState = mQuestion.mBaseWord.getSpiralReviewState();
        // States at or below 50 move by nextState alone: 7 gives 100, 4 gives 150, and anything
        // else, null included, gives 300; correct is ignored here.
        if(mQuestion.mBaseWord.getSpiralReviewState()<=50){
            if(nextState!= null && nextState == 7){
                mQuestion.mBaseWord.setSpiralReviewState(100);
            }else if(nextState!= null && nextState == 4){
                mQuestion.mBaseWord.setSpiralReviewState(150);
            }else {
                mQuestion.mBaseWord.setSpiralReviewState(300);
            }
        }else if(mQuestion.mBaseWord.getSpiralReviewState()==100){
            if(correct){
                mQuestion.mBaseWord.setSpiralReviewState(250);
            }else {
                mQuestion.mBaseWord.setSpiralReviewState(150);
            }
        }else if(mQuestion.mBaseWord.getSpiralReviewState()==150){
            if(correct){
                mQuestion.mBaseWord.setSpiralReviewState(200);
            }else {
                mQuestion.mBaseWord.setSpiralReviewState(150);
            }
        }else if(mQuestion.mBaseWord.getSpiralReviewState()==200){
            if(correct){
                mQuestion.mBaseWord.setSpiralReviewState(250);
            }else {
                mQuestion.mBaseWord.setSpiralReviewState(150);
            }
        }else if(mQuestion.mBaseWord.getSpiralReviewState()==250){
            if(nextState!=null && nextState==4){
                mQuestion.mBaseWord.setSpiralReviewState(150);
            }else if(nextState!= null && nextState == 7){
                mQuestion.mBaseWord.setSpiralReviewState(100);
            }else {
                mQuestion.mBaseWord.setSpiralReviewState(300);
            }
        }else {
            if(AppEnvironment.isDebug()){
                throw new RuntimeException("process data error::"+mQuestion.mBaseWord.getSpiralReviewState());
            }else {
                Log.e("lxy123","process data error"+mQuestion.mBaseWord.getSpiralReviewState()+","+nextState+","+correct);
            }
        }
    }

    /**
     * Writes directly to the word; setMaster, setKnowMaster and changeWordMasterStateToMaster all
     * go through this method.
     */
    public void setFamiliarState(int familiarState) {
        this.mQuestion.mBaseWord.setFamiliarState(familiarState);
    }

    public boolean isKnowMaster() {
        return mQuestion.mBaseWord.isKnowMaster();
    }

    /**
     * Counts state 4 only while isUserOperate is set; isMaster gives the plain state.
     */
    public boolean isOperateMaster() {
        return isUserOperate() && mQuestion.mBaseWord.getFamiliarState() == 4;
    }

    /**
     * True when the word started as known (source state 1) and is now at 0; isCanceledMaster
     * applies the same test to a source state of 4.
     */
    public boolean isCanceledKnowMaster(){
        return mQuestion.mBaseWord.getSourceFamiliarState() == 1 && mQuestion.mBaseWord.getFamiliarState() == 0;
    }

    /**
     * True for any user-operated word now at 0, whatever state it started from.
     */
    public boolean isOperateCanceledMaster() {
        return isUserOperate() && mQuestion.mBaseWord.getFamiliarState() == 0;
    }

    public boolean isCanceledMaster(){
        return mQuestion.mBaseWord.getSourceFamiliarState() == 4 && mQuestion.mBaseWord.getFamiliarState() == 0;
    }



    public boolean isMaster() {
        return mQuestion.mBaseWord.isMaster();
    }

    /**
     * 标为熟词（熟悉度 4）；取消时只清掉熟词状态，"认识"（1）不受影响.
     */
    public void setMaster(boolean master) {
        if (master) {
            // Setting true overwrites either mark, so setMaster(true) on a known word replaces 1
            // with 4.
            setFamiliarState(4);
        } else if (isMaster()) {
            setFamiliarState(0);
        }
    }

    /**
     * 标为"认识"（熟悉度 1）；取消时只清掉"认识"状态.
     */
    public void setKnowMaster(boolean knowMaster) {
        if (knowMaster) {
            // Setting true likewise replaces a mastered 4 with 1.
            setFamiliarState(1);
        } else if (isKnowMaster()) {
            setFamiliarState(0);
        }
    }

    //巩固练习是否答对
    public boolean consolidateCorrect;

    public boolean isConsolidateCorrect() {
        return consolidateCorrect;
    }

    public void setConsolidateCorrect(boolean consolidateCorrect) {
        this.consolidateCorrect = consolidateCorrect;
    }

    public boolean isCorrectByMaster() {
        return isMaster();
    }

    //是否由用户主动操作
    public boolean isUserOperate = false;

    public boolean isUserOperate() {
        return isUserOperate;
    }

    /**
     * This flag gates isOperateMaster, isOperateCanceledMaster and the user-mark check in
     * isWordFinishedLearn.
     */
    public void setIsUserOperate(boolean isUserOperate) {
        this.isUserOperate = isUserOperate;
    }

    public boolean isSkip() {
        return isSkip;
    }

    public void setSkip(boolean skip) {
        isSkip = skip;
    }

    public void setFromSecondTest(boolean fromSecondTest) {
        this.fromSecondTest = fromSecondTest;
    }

    public boolean isFromSecondTest() {
        return fromSecondTest;
    }
}
