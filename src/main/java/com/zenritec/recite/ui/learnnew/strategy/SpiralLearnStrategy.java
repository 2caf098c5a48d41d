/*
 * Applies the outcome of one spiral-learning answer to a word, picked by the word's spiral learn
 * state (1 to 4). Each handler follows the same path: change the PlanWord in the cache, post it on
 * the EventBus as a WordList, persist its wrong count through LearnWordRepo, and sometimes advance
 * its stored AnkiData through LearnStrategyV5. Each handler then uploads an action log through
 * WelnoRexUploader. States 2 and 3 hand over to resolveMaster or handleStateOne in some cases. A
 * correct answer that finishes state 4 also updates day counters, the review list and the server
 * report.
 */
package com.zenritec.recite.ui.learnnew.strategy;

import app.review2.ActionRecord;
import app.api.ApiHolder;
import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.utils.FamiliarUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.wordlearn.LearnStrategyV5;
import com.torlalin.enviornment.utils.LogUtil;
import app.daystatus.DayStatusManager;
import app.db.word.RecordWordRepo;
import app.recite.event.ActionType;
import app.recite.event.WordEvent;
import app.recite.model2.WordList;
import app.recite.model.AuthHeader;
import app.recite.model.PlanRequestForms;
import app.base2.ApiResponse;
import app.question.PlanWord;
import app.question.Question;
import question.Word;
import app.review.AnkiData;
import app.review.LifeWord;
import app.review.WordRepository3;
import app.review.LearnWordRepo;
import app.review.LearntWordRepository;
import app.review.PlanWelnoRexRepo;
import app.review.ResultWord;
import app.review.WordRepository2;
import app.review.ReviewWordManager;
import app.review.WordRepository;
import requestcache.RequestCache;
import app.requestcache.RequestCacheProxy;
import review.ReviewLevel;
import com.zenritec.recite.base.rx.RxSchedulers;
import learning.LearnStrategy;
import app.recite.timesync.TimeSync;
import app.welnorex.WelnoRexUploader;

import java.util.Map;

public class SpiralLearnStrategy implements LearnStrategy {

    @Override
    public void handleLearnCache(LearnCache cache) {
        // A null cache is ignored; any spiral learn state other than 1 to 4 also falls through
        // without effect.
        if(cache == null){
            return;
        }
        PlanWord word = cache.getQuestion().mBaseWord;
        LogUtil.debug("SpiralLearnActivity  SpiralLeaningStrategyImpl onWordLearn SpiralLearnState "+word.getSpiralLearnState());
        if(word.getSpiralLearnState() == 2){
            handleStateTwo(cache);
        }else if(word.getSpiralLearnState() == 3){
            handleStateThree(cache);
        }else if(word.getSpiralLearnState() == 4){
            handleStateFour(cache);
        }else if(word.getSpiralLearnState() == 1){
            handleStateOne(cache);
        }
    }

    public final void onWordIgnored(LearnCache cache) {
    }

    public final void handleStateTwo(LearnCache cache){
        // Mastering only counts here when the user made the choice; answer states 1, 4 and 6 close
        // the spiral question. Any other answer goes through the state-one path, except when the
        // know state is 5, which changes nothing.
        if(cache.isUserOperate() && (cache.isMaster()||cache.isKnowMaster())){
            resolveMaster(cache);
        }else if(cache.getSpiralQuestionAnswerState() == 1
                || cache.getSpiralQuestionAnswerState() == 4
                || cache.getSpiralQuestionAnswerState() == 6){
            finishSpiralQuestion(cache);
        }else if(cache.getKnowState() != 5){
            handleStateOne(cache);
        }
    }

    public final void handleStateThree(LearnCache cache){
        if(cache.isUserOperate() && (cache.isMaster() || cache.isKnowMaster())){
            resolveMaster(cache);
        }else if (cache.getKnowState() != 5) {
            cache.getQuestion().mBaseWord.setUpdate_time(TimeUtils.getNowMillis());
            org.greenrobot.eventbus.EventBus.getDefault().post(new WordList(cache.getLearnWord()));
            LearnWordRepo.updateWrongCount(cache.getQuestion().mBaseWord);
            Word word = cache.getLearnWord();
            AnkiData data = WordRepository.findWord(word.getWord());
            WelnoRexUploader.uploadLog2(WordEvent.generateAnkiWord(word.getWord(),
                    ActionType.getActionEnumByType(cache.getQuestionType(), false, 0).code, data));
        }
    }

    public final void handleStateFour(LearnCache cache){
        Question question = cache.getQuestion();
        PlanWord word = cache.getLearnWord();
        int qtype = cache.getQuestionType();
        boolean correct = cache.isAnswerCorrect();
        // Unlike states 2 and 3, mastering here does not require isUserOperate.
        if(cache.isMaster() || cache.isKnowMaster()) {
            word.setLearnState(81920);
            word.setSpiralLearnState(4);
            MasterWordManager.Companion.resolveMasterWord(cache);
            org.greenrobot.eventbus.EventBus.getDefault().post(new WordList(word));
        }else{
            if(correct){
                int state = word.getLearnState();
                // Only a finished word gets the fixed state value, bumps one daily counter (the
                // plan counter when the learn label is 1) and is written to the record and learnt
                // repositories.
                if(cache.isWordFinishedLearn()){
                    state = 16384;
                    if(word.getLearnLabel() == 1){
                        DayStatusManager.incrementPlanLearnt();
                    }else{
                        DayStatusManager.incrementLearnt();
                    }
                    RecordWordRepo.insertRecordWord(word, 32);
                    LearntWordRepository.insertWord(word, cache.getLearnWord().getCurrent_period_wrong_count());
                }
                if(cache.isMaster() && cache.isUserOperate()){
                    state = WordUtils.addMask(state, 65536);
                }
                int actionCode;
                AnkiData data = WordRepository.findWord(word.getWord());
                // When the answer counts as correct only because of mastering, the scheduling data
                // is logged as stored, without being advanced. Otherwise an ActionRecord is built
                // from the answer duration and this question's wrong count, advanced, and saved.
                if(!cache.isCorrectByMaster()) {
                    ActionRecord.Builder builder = new ActionRecord.Builder();
                    builder.startTime = word.getAnswerDurationTimeMillis();
                    builder.position = question.getWrongCount();
                    ActionRecord record = new ActionRecord(builder.setSequence(qtype));
                    data = WordRepository.findWord(word.getWord());
                    data = LearnStrategyV5.LearnStrategyFactory.getDefault().advanceWithFlags(record, data, word.getWord(),
                            true, false);
                    WordRepository.insertWord(data);
                }
                actionCode = ActionType.getActionEnumByType(qtype, cache.getSpiralQuestionAnswerState()).code;
                WelnoRexUploader.uploadLog2(WordEvent.generateAnkiWord(word.getWord(), actionCode, data,
                        cache.isWordFinishedLearn() ? 1 : 0));
                word.setLearnState(state);
                word.setSpiralLearnState(4);
                int wrongCount = word.getWrong_count();
                // Wrong counts accumulate: a word with 2 earlier wrongs that missed this question
                // once ends with 3.
                word.setWrong_count(question.getWrongCount() + wrongCount);
                word.setReport_time(cache.getLearnWord().getUpdate_time());
                org.greenrobot.eventbus.EventBus.getDefault().post(new WordList(word));
                LearnWordRepo.updateWrongCount(word);
                if(cache.isWordFinishedLearn()){
                    PlanWelnoRexRepo.updateWord(word);
                }
                ResultWord learntWord = new ResultWord(word, 32);
                // The result is flagged as first-wrong when this question had at least one wrong
                // attempt.
                learntWord.setFirstWrong(question.getWrongCount() > 0);
                WordRepository2.insertWord(learntWord);
                if(cache.isWordFinishedLearn()) {
                    //词目学完了
                    //更新熟悉度
                    LifeWord familiarWord = WordRepository3.findWord(cache.getLearnWord().getWord());
                    boolean isFamiliar = FamiliarUtils.isFamiliar(familiarWord);
                    PlanWord rciWord = ReviewWordManager.getWordByName(word.getWord());
                    PlanWord insertWord = new PlanWord(word);
                    insertWord.setReport_time(cache.getLearnWord().getUpdate_time());
                    // A word already in the review list keeps its original creation time; a new
                    // one is created now.
                    if(rciWord == null){
                        insertWord.setCreate_time(TimeUtils.getNowMillis());
                    }else{
                        insertWord.setCreate_time(rciWord.getCreate_time());
                    }
                    // Only words that are neither familiar nor mastered by mode enter the local
                    // review list, but all finished words are still reported to the server below.
                    if(!isFamiliar && !cache.isMasteredByMode()) {
                        insertWord.setQuestionDoneState(0);
                        ReviewWordManager.insert(insertWord);
                    }
                    insertWord.setMeanning_cn(WordUtils.getMeaningOptionText(insertWord));
                    insertWord.setLearnStatus(1);
                    // The computed familiarity level is used only for familiar words the user did
                    // not act on; otherwise the cache's familiar state wins.
                    if(isFamiliar && !cache.isUserOperate()) {
                        insertWord.setFamiliarState(FamiliarUtils.getFamiliarLevel(familiarWord));
                    }else {
                        insertWord.setFamiliarState(cache.getFamiliarState());
                    }
                    boolean isFamiliarWord = isFamiliar || cache.isMasteredByMode();

                    Map<String, Object> body = PlanRequestForms.formMasterAndReview(insertWord, isFamiliarWord);
                    Map<String, Object> header = new AuthHeader(1).build();
                    // The request is registered in RequestCacheProxy before the live call, so
                    // onReportDone can pass that same entry on. Errors from the live call are
                    // swallowed by IgnoreErrorConsumer.
                    RequestCache request = RequestCacheProxy.addRequest(ReciteApi.class, "reportLearnReview", io.reactivex.Observable.class, body, header);
                    ApiHolder.getReciteApi().reportLearnReview(body, header)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(t->{
                                onReportDone(request, t);
                            }, IgnoreErrorConsumer.INSTANCE);
                }
            }else{
                // A wrong answer leaves learn state and spiral state unchanged; it only logs,
                // stamps the update time and persists.
                AnkiData data = WordRepository.findWord(word.getWord());
                int actionCode = ActionType.getActionEnumByType(qtype, cache.getSpiralQuestionAnswerState()).code;
                WelnoRexUploader.uploadLog2(WordEvent.generateAnkiWord(word.getWord(), actionCode, data));
                word.setUpdate_time(TimeUtils.getNowMillis());
                org.greenrobot.eventbus.EventBus.getDefault().post(new WordList(word));
                LearnWordRepo.updateWrongCount(word);
            }
        }
    }

    public final void finishSpiralQuestion(LearnCache cache){
        PlanWord learnWord = cache.getQuestion().mBaseWord;
        long currentTime = TimeUtils.getNowMillis();
        // A missing review entry is rebuilt from the learn word with a TimeSync creation time, so
        // the record below always has a source timestamp.
        ReviewLevel level = ReviewLevel.getKnownLevel();
        PlanWord originWord = ReviewWordManager.getWordByName(learnWord.getWord());
        if(null == originWord){
            originWord = new PlanWord(learnWord);
            originWord.setCreate_time(TimeSync.currentTime());
        }
        ActionRecord.Builder builder = new ActionRecord.Builder();
        builder.wordInfo = level;
        // The timestamp is read before setUpdate_time below overwrites it, so the record carries
        // the previous review time, not the current one.
        builder.timestamp = originWord.getUpdate_time();
        ActionRecord record = new ActionRecord(builder);
        // Snapshot taken before this method writes anything, used as the input for
        // advanceForgotten.
        AnkiData previousData = WordRepository.findWord(learnWord.getWord());
        originWord.setUpdate_time(currentTime);

        // Words mastered by mode are left out of the review list update.
        if(!cache.isMasteredByMode()) {
            ReviewWordManager.updateWord(originWord);
        }
        learnWord.setUpdate_time(currentTime);
        org.greenrobot.eventbus.EventBus.getDefault().post(new WordList(learnWord));
        LearnWordRepo.updateWrongCount(learnWord);
        AnkiData data = WordRepository.findWord(learnWord.getWord());
        //如果是连续第一次在螺旋做题作对或者意识模糊会触发复盘
        if(learnWord.getSpiralDoneQuestionsTimes() == 1){
            data = LearnStrategyV5.LearnStrategyFactory.getDefault().advanceForgotten(record, previousData, learnWord.getWord());
            if(learnWord.getSpiralDoneQuestionsTimes() == 1) {
                WordRepository.insertWord(data);
            }
        }
        // A question type of 262144 is logged as a Chinese-meaning action; every other type is
        // logged as vague.
        int action = cache.getQuestion().getQuestionType() == 262144
                ? ActionType.ACTION_WORD_MEANING_CN.code : ActionType.ACTION_VAGUE.code;
        WelnoRexUploader.uploadLog2(WordEvent.generateAnkiWord(learnWord.getWord(), action, data));
    }

    public final void resolveMaster(LearnCache cache){
        PlanWord learnWord = cache.getQuestion().mBaseWord;
        // The spiral state and learn state are set before MasterWordManager sees the cache, so it
        // reads the mastered values.
        learnWord.setSpiralLearnState(4);
        learnWord.setLearnState(81920);
        MasterWordManager.Companion.resolveMasterWord(cache);
        org.greenrobot.eventbus.EventBus.getDefault().post(new WordList(learnWord));
    }

    public final void handleStateOne(LearnCache cache){
        //按用户第一次操作进行抽象
        PlanWord learnWord = cache.getQuestion().mBaseWord;
        long currentTime = System.currentTimeMillis();
        // The learn state is derived by WordUtils.addLearnState from the word's current state with
        // the argument 1, then timestamped with the wall clock.
        learnWord.setLearnState(WordUtils.addLearnState(learnWord, 1));
        learnWord.setUpdate_time(currentTime);
        org.greenrobot.eventbus.EventBus.getDefault().post(new WordList(learnWord));
        LearnWordRepo.updateWrongCount(learnWord);
        PlanWord originWord = ReviewWordManager.getWordByName(learnWord.getWord());
        // An existing review entry only gets a new update time; unlike finishSpiralQuestion, no
        // entry is created when none exists.
        if(originWord != null && !cache.isMasteredByMode()) {
            originWord.setUpdate_time(currentTime);
            ReviewWordManager.updateWord(originWord);
        }
        AnkiData data = WordRepository.findWord(learnWord.getWord());
        //如果是连续第一次在螺旋做题作对或者意识模糊会触发复盘
        if(learnWord.getSpiralDoneQuestionsTimes() == 1) {
            data = WordRepository.findWord(learnWord.getWord());
            ActionRecord.Builder builder = new ActionRecord.Builder();
            // The forgotten-advance uses the unknown review level here, where finishSpiralQuestion
            // uses the known level.
            builder.wordInfo = ReviewLevel.getUnknownLevel();
            ActionRecord record = new ActionRecord(builder);
            data = LearnStrategyV5.LearnStrategyFactory.getDefault().advanceForgotten(record, data, learnWord.getWord());
            WordRepository.insertWord(data);
        }
        // Answer state 5 is always logged as a subjective don't-know; other states map through the
        // question type.
        int action = cache.getSpiralQuestionAnswerState() == 5
                ? ActionType.ACTION_LEARN_WORD_SUBJECTIVE_DO_NOT_KNOW.code
                : ActionType.getActionEnumByType(cache.getQuestionType(), cache.getSpiralQuestionAnswerState()).code;
        WelnoRexUploader.uploadLog2(WordEvent.generateAnkiWord(learnWord.getWord(), action, data));
    }

    private static void onReportDone(RequestCache request, ApiResponse res){
        // Only an OK response passes the cached request to sendRequestAsync; other responses leave
        // it where it is.
        if(res.isStatusOK()) {
            RequestCacheProxy.sendRequestAsync(request);
        }
    }
}
