/*
 * Static entry point for gym_source_word that forwards calls to GymSourceWordDao. The DAO is
 * fetched from the shared AbstractWordDatabase instance on each call. Most methods first check
 * whether the resource id is in GymPracticeResourceDaoProxy's system list. System resources use
 * the DAO queries that ignore belong_type; other resources use the ones filtered by it. Word lists
 * read here go through PlanWordHelper.fillWordDetails before they are returned.
 */
package app.db.word;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.PlanWordHelper;
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.utils.TimeUtils;

import app.recite.timesync.TimeSync;
import app.wordbook.PracticeResource;
import app.question.PlanWord;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GymSourceWordRepo {
    /**
     * Comma-separated list of anki_data columns for building SQL, each name qualified with the
     * anki_data table. It ends in a space so more SQL can follow directly.
     */
    public final static String ANKI_COLUMNS = "anki_data.interval_days_know,anki_data." +
            "easy_factor_know,anki_data.last_review_time_know,anki_data.review_count_know," +
            "anki_data.memory_circle_count_know,anki_data.last_review_wrong_count_know," +
            "anki_data.next_review_time_know,anki_data.proficiency_score_know," +
            "anki_data.proficiency_count_know, anki_data.easy_factor_listen, " +
            "anki_data.last_review_time_listen,anki_data.interval_days_listen," +
            "anki_data.last_review_wrong_count_listen," +
            "anki_data.next_review_time_listen,anki_data.review_count_listen," +
            "anki_data.proficiency_count_listen,anki_data.proficiency_score_listen," +
            "anki_data.easy_factor_speak,anki_data.interval_days_speak," +
            "anki_data.last_review_time_speak,anki_data.last_review_wrong_count_speak," +
            "anki_data.next_review_time_speak,anki_data.proficiency_count_speak," +
            "anki_data.proficiency_score_speak,anki_data.review_count_speak," +
            "anki_data.anki_create_time,anki_data.anki_update_time ";

    @Nullable
    public static GymSourceWordDao getWordDao() {
        // Yields null when AbstractWordDatabase.getInstance returns no database.
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getInstance());
        if (database != null) {
            return database.gymSourceWordDao();
        }

        return null;
    }


    //==查询==========================================

    /**
     * 获取某个资源下单词的练习类型
     * 系统资源不区分分类
     * @return the exercise types
     */

    public static List<Integer> getExerciseTypes(String resourceId, int belongType,int learnFlow) {
        if(GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(resourceId)){
            return getWordDao().getExerciseTypesSystem(learnFlow,resourceId);
        } else{
            return getWordDao().getExerciseTypes(learnFlow,resourceId,belongType);

        }

    }

    /**
     * type is a bit mask. A word counts only if all of its bits are set in gym_ex_type; system
     * resources count across every belong_type.
     */
    public static int countExerciseType(int type, String resourceId, int belongType,int learnFlow) {
        if(GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(resourceId)){
            return getWordDao().countExerciseTypeForResource(type,resourceId,learnFlow);
        } else{
            return getWordDao().countExerciseTypeForBelong(type,resourceId,belongType,learnFlow);

        }

    }

    /**
     * Counts words with gym_ex_type above 0. For a system resource, every belong_type is included.
     */
    public static int countExercised(String resourceId, int belongType,int learnFlow) {
        if(GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(resourceId)){
            return getWordDao().countExercisedWords(resourceId,learnFlow);
        } else{
            return getWordDao().countExercisedForBelong(resourceId,belongType,learnFlow);
        }
    }

    /**
     * 获取没有练习过的单词
     *
     * @return
     */
    public static List<PlanWord> getUnexercisedWords(long limit, int type, String resourceId, int belongType, int learnFlow) {
        // Holds up to limit words with none of the type bits set, ordered by practiceOrder.
        List<GymSourceWord> words;
        if(GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(resourceId)){
           words = getWordDao().getUnexercisedWordsLimitSystem(limit,type,resourceId,learnFlow);
        } else{
           words = getWordDao().getUnexercisedWordsLimit(limit,type,resourceId,belongType,learnFlow);

        }
        // Details are filled on the GymSourceWord list. The list is then copied into a new
        // ArrayList so it can be returned as List<PlanWord>, because Java generics do not let a
        // List<GymSourceWord> be returned as a List<PlanWord>.
        PlanWordHelper.fillWordDetails(words);
        return new ArrayList<>(words);
    }

    /**
     * Counts what getUnexercisedWords would return if it had no limit.
     */
    public static int countUnexercised(int type, String resourceId, int belongType,int learnFlow) {

        if(GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(resourceId)){
            return getWordDao().countUnexercisedSystem(type,resourceId,learnFlow);
        } else{
            return getWordDao().countUnexercisedWords(type,resourceId,belongType,learnFlow);

        }
    }

    /**
     * 插入gymword
     * @param gymSourceWord
     * @return
     */
    public static long insertWord(GymSourceWord gymSourceWord) {

        // Stamps a copy rather than the argument, so the caller's object keeps its own times.
        // Besides the PlanWord fields, the copy carries only gymExerciseType, learnFlow and
        // resourceId, so expect, practiceOrder and unit are inserted with their defaults.
        GymSourceWord gymSourceWord1 = new GymSourceWord(gymSourceWord);
        // Creation time comes from the local clock via TimeUtils and update time from TimeSync, so
        // the two values can differ.
        gymSourceWord1.setCreate_time(TimeUtils.getNowMillis());
        gymSourceWord1.setUpdate_time(TimeSync.currentTime());
        return getWordDao().insert(gymSourceWord1);

    }

    public static List<Long> insertWords(List<GymSourceWord> gymSourceWords) {
        // Inserts the given objects as they are, without copying them or setting timestamps.
        return getWordDao().insertAll(gymSourceWords);
    }

    //更新

    public static void updateWordState(String word,int gymState, String resourceId, int belongType,int learnFlow){
        // gymState is ORed into the stored bits, so it adds exercise kinds and never removes any.
        // For a system resource, the word is updated in every belong_type.
        if(GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(resourceId)){
          getWordDao().addExerciseType(word,gymState,learnFlow,resourceId);
        } else{
        getWordDao().addExerciseTypeForBelong(word,gymState,learnFlow,resourceId,belongType);
        }
    }


    public static void updateExerciseType(PracticeResource resource,int type){
       // The DAO keeps only the bits set in its mask, so inverting type clears exactly type's
       // bits. Example: type 4 gives a mask with every bit but 4 set, and a stored 6 becomes 2.
       int finalState = ~ type;
        if(GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(resource.getResourceId())){
            getWordDao().clearExerciseTypeForResource(resource.getResourceId(),finalState);
        } else{
            getWordDao().clearExerciseTypeForBelong(resource.getResourceId(),resource.getBelongType(),finalState);
        }

    }

    public static Map<String,Integer> getExerciseTypeMap(String resourceId, int belongType, int learnFlow){
        // Maps each word to its gym_ex_type, and the map is empty when no rows match. For a system
        // resource, one word can come from several belong_type rows; put then keeps the one latest
        // in practiceOrder.
        List<GymSourceWord> gymSourceWords = getWords(resourceId,belongType,learnFlow);
        Map<String,Integer> result  = new HashMap<>();
        if(null!=gymSourceWords){
            for (GymSourceWord gymSourceWord:gymSourceWords){
                result.put(gymSourceWord.getWord(),gymSourceWord.getGymExerciseType());
            }
        }
        return result;
    }
//删除

    public static void clearAll() {
        getWordDao().clear();
    }

    /**
     * type is passed on as the belong_type. It is ignored for system resources, whose rows in the
     * flow are all deleted.
     */
    public static void deleteResourceWords(String resourceId,int type,int learnFlow) {
        if(GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(resourceId)){
            GymSourceWordRepo.getWordDao().deleteSystemResourceWords(resourceId,learnFlow);
        }
        else{
            GymSourceWordRepo.getWordDao().deleteResourceWords(resourceId,type,learnFlow);
        }
    }

    /**
     * Keeps only rows of learnFlow whose resource_id is in list.
     */
    public static void deleteNotInList(List<String> list,int learnFlow) {
             GymSourceWordRepo.getWordDao().deleteWordsNotIn(list,learnFlow);
    }

    public static int countAll() {
        return getWordDao().count();
    }


    public static List<GymSourceWord> getWords(String resourceId,int belongType,int learnFlow){
        List<GymSourceWord> gymSourceWords;
        // A system resource returns the words of every category; otherwise only belongType's words
        // are returned. Both are ordered by practiceOrder.
        if(GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(resourceId)){
            gymSourceWords = getWordDao().getWordsByResource(resourceId,learnFlow);
        } else{
             gymSourceWords = getWordDao().getWordsByBelongType(resourceId,belongType,learnFlow);

        }
        PlanWordHelper.fillWordDetails(gymSourceWords);
        return gymSourceWords;
    }

    @Deprecated
    public static List<PlanWord> getEmptyWords() {
        // Returns an immutable empty list every time.
        return Collections.emptyList();

    }
}
