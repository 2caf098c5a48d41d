/*
 * Handles the self-rating on a word card, where the user marks a word mastered, vague or unknown.
 * A mastery mark made by the user goes to markMastered. Otherwise knowState 2 goes to markVague, 5
 * does nothing, and any other value goes to markUnknown. The vague and unknown paths both advance
 * the word's AnkiData with advanceForgotten at different ReviewLevels. They then save the learn
 * word and the AnkiData, post the word on the bus and upload a trace. The review entry is updated
 * only when the current mode does not master words.
 */
package com.zenritec.recite.ui.learnnew.strategy;

import androidx.annotation.NonNull;

import app.recite.event.ActionType;
import app.recite.event.WordEvent;
import app.recite.model2.WordList;
import app.recite.timesync.TimeSync;
import app.review.AnkiData;
import app.review.LearnWordRepo;
import app.review.ReviewWordManager;
import app.review.WordRepository;
import app.review2.ActionRecord;
import app.welnorex.WelnoRexUploader;

import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.wordlearn.LearnStrategyV5;

import com.torlalin.enviornment.rxbus.RxBus;

import learning.LearnStrategy;

import app.question.PlanWord;

import review.ReviewLevel;

import java.util.ArrayList;

public class KnowLearnStrategy implements LearnStrategy {

    @Override
    public void handleLearnCache(LearnCache learnCache) {
        // Mastery flags count here only when the user set them. Otherwise the know state decides
        // the path.
        if (learnCache.isUserOperate() && (learnCache.isMaster() || learnCache.isKnowMaster())) {
            //如果标记掌握
            markMastered(learnCache);
        } else {
            int knowState = learnCache.getKnowState();
            if (knowState == 2) {
                //如果模糊则处理
                markVague(learnCache);
            } else if (knowState != 5) {
                //如果不认识处理
                markUnknown(learnCache);
            }
        }
    }


    /**
     * 标记为掌握
     */
    public final boolean markMastered(@NonNull final LearnCache learnCache) {
        // Sets the question's base word to state 81920 and sends it to MasterWordManager as a
        // one-element list with the flag true. Always returns true.
        PlanWord word = learnCache.getQuestion().mBaseWord;
        word.setLearnState(81920);
        ArrayList<PlanWord> words = new ArrayList<>();
        words.add(word);
        MasterWordManager.Companion companion = MasterWordManager.Companion;
        companion.resolveMasterWord(words, true);
        RxBus.getDefault().post(new WordList(word));

        return true;
    }

    /**
     * 标记为模糊单词
     */
    public final boolean markVague(@NonNull final LearnCache learnCache) {
        PlanWord baseWord = learnCache.getQuestion().mBaseWord;
        long nowMillis = TimeUtils.getNowMillis();
        // A vague rating uses the known level as its ReviewLevel for advanceForgotten.
        ReviewLevel vague = ReviewLevel.getKnownLevel();

        //到复习词库中，查询是否有这个单词
        PlanWord planWord = ReviewWordManager.getWordByName(baseWord.getWord());

        // A word missing from the review list gets a new PlanWord built from the base word, with
        // the synced current time as its create_time.
        if (planWord == null) {
            planWord = new PlanWord(baseWord);
            //遇到这种情况，要补充下create_time的数据
            planWord.setCreate_time(TimeSync.currentTime());
        }

        ActionRecord.Builder builder = new ActionRecord.Builder();
        builder.wordInfo = vague;
        // The action timestamp is the review entry's previous update_time. It is read here, before
        // the entry's update_time is overwritten with the current time further down, so this order
        // matters.
        builder.timestamp = planWord.getUpdate_time();
        ActionRecord actionRecord = new ActionRecord(builder);

        AnkiData user = WordRepository.findWord(baseWord.getWord());
        AnkiData ankiData = LearnStrategyV5.LearnStrategyFactory.getDefault().advanceForgotten(actionRecord, user, baseWord.getWord());

        //将上一次的更新时间改变
        planWord.setUpdate_time(nowMillis);

        // When the mode masters words, the review list is not written, so a new entry built above
        // stays out of it.
        if (!learnCache.isMasteredByMode()) {
            ReviewWordManager.updateWord(planWord);
        }

        // The base word's learn state is replaced with 32, whereas markUnknown combines 32 with
        // the existing state.
        baseWord.setLearnState(32);
        baseWord.setUpdate_time(nowMillis);
        LearnWordRepo.updateWrongCount(baseWord);
        RxBus.getDefault().post(new WordList(baseWord));
        WordRepository.insertWord(ankiData);
        //上传模糊trace
        WordEvent wordEvent = WordEvent.generateAnkiWord(baseWord.getWord(), ActionType.ACTION_VAGUE.code, ankiData);
        WelnoRexUploader.uploadLog2(wordEvent);

        return true;
    }

    /**
     * 标记为不认识单词
     */
    public final boolean markUnknown(@NonNull final LearnCache learnCache) {
        PlanWord baseWord = learnCache.getQuestion().mBaseWord;
        // Uses the device clock here, while markVague uses TimeUtils.getNowMillis.
        long currentTime = System.currentTimeMillis();
        // addLearnState works from the word's existing learn state and 32, rather than the plain
        // replacement that markVague uses.
        baseWord.setLearnState(WordUtils.addLearnState(baseWord, 32));
        baseWord.setUpdate_time(currentTime);
        // Looked up before any writes. A word that is not in the review list stays out of it,
        // unlike markVague, which builds an entry.
        PlanWord currentWord = ReviewWordManager.getWordByName(baseWord.getWord());
        AnkiData user = WordRepository.findWord(baseWord.getWord());

        ActionRecord.Builder builder = new ActionRecord.Builder();
        // Unlike markVague, the action record gets no timestamp, only the unknown level.
        builder.wordInfo = ReviewLevel.getUnknownLevel();
        ActionRecord actionRecord = new ActionRecord(builder);

        AnkiData ankiData = LearnStrategyV5.LearnStrategyFactory.getDefault().advanceForgotten(actionRecord, user, baseWord.getWord());

        LearnWordRepo.updateWrongCount(baseWord);
        RxBus.getDefault().post(new WordList(baseWord));

        //到复习词库中，查询是否有这个单词
        if (null != currentWord) {
            if (!learnCache.isMasteredByMode()) {
                currentWord.setUpdate_time(currentTime);
                ReviewWordManager.updateWord(currentWord);
            }
        }

        WordRepository.insertWord(ankiData);
        WordEvent wordEvent = WordEvent.generateAnkiWord(baseWord.getWord(), ActionType.ACTION_UNKNOWN.code, ankiData);
        WelnoRexUploader.uploadLog2(wordEvent);
        return true;
    }

    public final void handleNothing(LearnCache learnCache) {

    }
}
