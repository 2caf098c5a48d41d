/*
 * Handles one answered question in a learning session: it keeps today's count of correct answers
 * in flow 2097152 in settings, updates gym-source words, advances and stores the word's AnkiData,
 * uploads an event through WelnoRexUploader, and then resolves master state through
 * MasterWordManager. The local flags needSubmitAnki and needUpload pass decisions from one step to
 * the next. Once an anki event is sent, or a wrong answer's event is sent, both flags are false,
 * so each call uploads at most one event.
 */
package com.zenritec.recite.ui.learnnew.strategy;

import android.text.TextUtils;

import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.wordlearn.LearnStrategyV5;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.recite.event.ActionType;
import app.recite.event.WordEvent;
import app.review2.ActionRecord;
import app.daystatus.DayStatusManager;
import learning.LearnStrategy;
import app.question.PlanWord;
import stats.DailyCount;
import app.welnorex.WelnoRexUploader;
import app.db.word.GymSourceWordRepo;
import app.review.AnkiData;
import app.review.WordRepository;

import java.util.ArrayList;

public class DefaultLearnStrategy implements LearnStrategy {
    /**
     * Set once when the strategy is built, so every word answered correctly through this instance
     * gets the same update_time.
     */
    public long updateTime = TimeUtils.getNowMillis();

    public DefaultLearnStrategy() {
    }

    @Override
    public void handleLearnCache(LearnCache learnCache) {
        LogUtil.error("devlog----learncache " + learnCache);
        if (learnCache == null) {
            return;
        }
        // In flow 2097152 a correct or mastered answer bumps a DailyCount kept as JSON in
        // settings. It restarts at 1 when the stored date is not today's ISO date: a stored count
        // of 4 from yesterday becomes 1 for today, while 4 from today becomes 5.
        if (learnCache.getLearnFlow() == 2097152) {
            if (learnCache.isAnswerCorrect() || learnCache.isMaster()) {
                DailyCount dailyCount;
                String lifeCount = ReciteSettings.getInstance().getLifeWordAnswerCount();
                // Nothing stored yet, so start a fresh count of 1 for today.
                if (TextUtils.isEmpty(lifeCount)) {
                    dailyCount = new DailyCount();
                    dailyCount.count = 1;
                    dailyCount.data = TimeUtils.formatIsoDate(System.currentTimeMillis());
                } else {
                    dailyCount = GsonUtils.fromJson(lifeCount, DailyCount.class);
                    if (TimeUtils.formatIsoDate(System.currentTimeMillis()).equals(dailyCount.data)) {
                        dailyCount.count++;
                    } else {
                        dailyCount.data = TimeUtils.formatIsoDate(System.currentTimeMillis());
                        dailyCount.count = 1;
                    }
                }
                ReciteSettings.getInstance().setLifeWordAnswerCount(GsonUtils.toJsonSafe(dailyCount));
            }
        }
        // 是否还需要上报普通词
        boolean needUpload = false;
        // 是否还可以提交 anki 数据
        boolean needSubmitAnki = true;
        // -1 means the word has no gym source. Gym source 32 also blocks the correct flag and the
        // uploads below.
        int gymSourceMode = learnCache.getGymSource();
        // A user-confirmed master or a correct answer updates the gym-source word state, passing
        // 2097152 in flow 2097152 and 32768 in any other flow.
        if ((learnCache.isUserOperate() && learnCache.isCorrectByMaster()) || learnCache.isAnswerCorrect()) {
            if (gymSourceMode != -1) {
                LogUtil.error("devlog----gymtpe " + gymSourceMode);
                if (learnCache.getLearnFlow() == 2097152) {
                    GymSourceWordRepo.updateWordState(learnCache.getLearnWord().getWord(), gymSourceMode, learnCache.getResourceId(), learnCache.getBelongType(), 2097152);
                } else {
                    GymSourceWordRepo.updateWordState(learnCache.getLearnWord().getWord(), gymSourceMode, learnCache.getResourceId(), learnCache.getBelongType(), 32768);
                }
                LogUtil.error("devlog----word " + learnCache.getLearnWord().getWord());
            }
        }
        // Action code taken from the question type; flow 2097152 replaces it just below.
        int uploadSequence = ActionType.getActionEnumByType(learnCache.getQuestionType(), true).code;

        // Starting value only; the flow and question-type checks below can overwrite it.
        boolean correct = gymSourceMode != 32 && (learnCache.isAnswerCorrect());

        if (learnCache.getLearnFlow() == 2097152) {
            uploadSequence = ActionType.ACTION_LIFE_DICTIONARY_VERIFICATION_PASSED.code;
            // In this flow an answer counts as correct only when it was right with no wrong
            // attempts, so right after one miss gives false.
            if (learnCache.getQuestion().getWrongCount() == 0 && learnCache.isAnswerCorrect()) {
                correct = true;
            } else {
                correct = false;
            }
        }

        // The same first-try rule for question type 131072, using the base word's wrong count. It
        // runs after the flow check, so it decides when both apply.
        if (learnCache.getQuestionType() == 131072) {
            if (learnCache.getQuestion().mBaseWord.getWrong_count() == 0 && learnCache.isAnswerCorrect()) {
                correct = true;
            } else {
                correct = false;
            }
        }

        // Flow 2097152 keeps anki submission only for a first-try correct answer. Clearing the
        // flag also stops the wrong-answer upload and the skip upload further down.
        if (learnCache.getLearnFlow() == 2097152) {
            if ((learnCache.isAnswerCorrect() && learnCache.getQuestion().getWrongCount() > 0) || !learnCache.isAnswerCorrect()) {
                needSubmitAnki = false;
            }
        }

        if ((learnCache.isUserOperate() && learnCache.isCorrectByMaster()) || learnCache.isAnswerCorrect()) {
            // 这里要计算词的ankidata
            learnCache.getLearnWord().setUpdate_time(updateTime);
            WordUtils.addLearnState(learnCache.getLearnWord(), 32768);

            DayStatusManager.incrementRandomReviewed();
            // Words confirmed by master skip scheduling. Otherwise the stored AnkiData is advanced
            // with an ActionRecord holding the answer duration and the wrong count, saved back,
            // and wrapped in an event whose last argument is 1 for correct and 0 otherwise.
            if (!learnCache.isCorrectByMaster()) {
                ActionRecord.Builder builder = new ActionRecord.Builder();
                builder.startTime = learnCache.getQuestion().mBaseWord.getAnswerDurationTimeMillis();
                builder.position = learnCache.getQuestion().getWrongCount();
                ActionRecord actionRecord = new ActionRecord(builder.setSequence(learnCache.getQuestionType()));
                AnkiData ankiData = WordRepository.findWord(learnCache.getQuestion().mBaseWord.getWord());
                ankiData = LearnStrategyV5.LearnStrategyFactory.getDefault().advance(actionRecord, ankiData, learnCache.getQuestion().mBaseWord.getWord(),true);
                WordRepository.insertWord(ankiData);
                WordEvent wordEvent = WordEvent.generateAnkiWord(learnCache.getQuestion().mBaseWord.getWord(), uploadSequence, ankiData, correct ? 1 : 0);
                // Upload only for non-32 gym sources and unmastered words while submission is
                // still allowed, then clear the flag so the skip upload cannot fire too.
                if (gymSourceMode != 32 && !learnCache.isMaster() && !learnCache.isKnowMaster() && needSubmitAnki) {
                    WelnoRexUploader.uploadLog2(wordEvent);
                    needSubmitAnki = false;
                }
            }
        }

        // A wrong answer sends the stored AnkiData unchanged. Otherwise whatever is left of
        // needSubmitAnki decides the skip upload.
        if (!learnCache.isAnswerCorrect() && needSubmitAnki && gymSourceMode != 32 && !learnCache.isMaster()
                && !learnCache.isKnowMaster()) {
            AnkiData ankiData = WordRepository.findWord(learnCache.getQuestion().mBaseWord.getWord());
            WelnoRexUploader.uploadLog2(WordEvent.generateAnkiWord(learnCache.getQuestion().mBaseWord.getWord(), uploadSequence, ankiData));
        } else {
            needUpload = needSubmitAnki;
        }


        // Unless a master or know-master mark was cancelled, master state is resolved from the
        // cache; a cancel resolves only this word, offline.
        if (!learnCache.isCanceledKnowMaster() && !learnCache.isCanceledMaster()) {
            MasterWordManager.Companion.resolveMasterWord(learnCache);
        } else {
            ArrayList<PlanWord> cancelWords = new ArrayList<>();
            cancelWords.add(learnCache.getLearnWord());
            MasterWordManager.Companion.resolveCancelMasterWordWithNoNet(cancelWords);
        }
        // A skipped question of type 2048 sends a plain word event, but only when no anki event
        // went out and submission was still allowed.
        if (learnCache.getQuestionType() == 2048) {
            if (learnCache.isSkip()) {
                if (needUpload) {
                    WelnoRexUploader.uploadLog2(WordEvent.generateNormalWord(learnCache.getQuestion().mBaseWord.getWord(), uploadSequence));
                }
            }
        }


    }
}
