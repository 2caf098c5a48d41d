/*
 * Static helpers that turn PlanWords into RecordWord rows for a given learn flow and read them
 * back through RecordWordDao. The DAO is fetched from the shared AbstractWordDatabase instance on
 * each call. Inserts first wrap each PlanWord in a new RecordWord stamped with the flow, a
 * creation time and an update time.
 */
package app.db.word;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.utils.TimeUtils;

import app.recite.timesync.TimeSync;
import app.question.PlanWord;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RecordWordRepo {
    @Nullable
    public static RecordWordDao getRecordDao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getInstance());
        // Null when AbstractWordDatabase.getInstance returns no database.
        return (database != null) ? database.recordWordDao() : null;
    }

    public static long insertRecordWord(PlanWord word,int learnFlow) {
        // The setters below act on the new RecordWord, not on word.
        RecordWord recordWord = new RecordWord(word);
        recordWord.setLearnFlow(learnFlow);
        // Creation time uses the local clock via TimeUtils and update time uses TimeSync, as in
        // GymSourceWordRepo.insertWord.
        recordWord.setCreate_time(TimeUtils.getNowMillis());
        recordWord.setUpdate_time(TimeSync.currentTime());

        return getRecordDao().insert(recordWord);
    }

    /**
     * 插入原始数据
     *
     * @param sourceWords
     * @param learnFlow
     */
    public static void insertRecordWords(List<PlanWord> sourceWords, int learnFlow) {
        // A null list is ignored. An empty list still reaches insertAll, with no rows.
        if (sourceWords == null) {
            return;
        }
        List<RecordWord> recordWords = new ArrayList<>(sourceWords.size());
        for (PlanWord planWord : sourceWords) {
            RecordWord recordWord = new RecordWord(planWord);
            recordWord.setLearnFlow(learnFlow);
            // Times are read for each word in turn, so words in one batch can carry slightly
            // different times.
            recordWord.setCreate_time(TimeUtils.getNowMillis());
            recordWord.setUpdate_time(TimeSync.currentTime());
            recordWords.add(recordWord);
        }
        // All words of the batch go to the DAO in a single insertAll call.
        getRecordDao().insertAll(recordWords);
    }

    public static void clearAll() {
        getRecordDao().clear();
    }

    public static int countAll() {
        return getRecordDao().count();
    }

    public static int countCompletedBookWords(String belongId, int learnFlow){

        return getRecordDao().countCompletedBookWords(belongId,learnFlow);
    }

    public static int countCompletedCollectWords(String belongId, int learnFlow){

        return getRecordDao().countCompletedCollectWords(belongId,learnFlow);
    }
    public static List<RecordWord> getUnfinishedBookWords(String belongId, int learnFlow){

        return getRecordDao().getUnfinishedBookWords(belongId,learnFlow);
    }

    public static List<RecordWord> getUnfinishedCollectWords(String belongId, int learnFlow){
        return getRecordDao().getUnfinishedCollectWords(belongId,learnFlow);
    }

    public static List<RecordWord> getRecordWordsByFlow(int learnFlow){
       return getRecordDao().getRecordWordsByFlow(learnFlow);
    }

}
