/*
 * Room queries over gym_source_word, filtered by resource id, learn flow and often belong_type.
 * gym_ex_type is treated as a bit set: updates OR bits in or AND it with a mask to drop them, and
 * selects test it with &. Many filters come in pairs, one scoped to a whole resource and one to a
 * single belong_type. GymSourceWordRepo picks between the two depending on whether the resource is
 * in the system list.
 */
package app.db.word;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@Dao
public interface GymSourceWordDao extends BaseDao<GymSourceWord> {

    /**
     * Returns one gym_ex_type per matching row in no stated order, so repeated values are
     * expected.
     */
    @Query("SELECT gym_ex_type FROM gym_source_word where learnFlow =:learnFlow and resource_id =:resourceId and belong_type =:belongType")
    List<Integer> getExerciseTypes(int learnFlow, String resourceId, int belongType);

    /**
     * The caller passes the mask with the bits to drop already cleared, e.g. ~4; a stored 6
     * (binary 110) & ~4 gives 2. Only rows with learnFlow 32768 are updated, regardless of the
     * flow used by other queries.
     */
    @Query("update gym_source_word set gym_ex_type =  (gym_ex_type & (:exerciseType))   where learnFlow = 32768 and resource_id=:resourceId")
    void clearExerciseTypeForResource(@Nullable String resourceId, int exerciseType);


    @Query("SELECT count(*) FROM gym_source_word")
    int count();

    /**
     * Ignores belong_type, so every category of the resource in that flow is removed. Returns the
     * number of deleted rows.
     */
    @Query("delete from gym_source_word where resource_id =:resourceId and learnFlow =:learnFlow ")
    int deleteSystemResourceWords(String resourceId, int learnFlow);

    /**
     * Like deleteSystemResourceWords but removes only the one belong_type.
     */
    @Query("delete from gym_source_word where resource_id =:resourceId and belong_type = :type and learnFlow =:learnFlow")
    int deleteResourceWords(String resourceId, int type, int learnFlow);

    @Query("SELECT count(*) FROM gym_source_word where learnFlow =:learnFlow")
    int countByLearnFlow(int learnFlow);

    @Query("DELETE FROM  gym_source_word")
    void clear();


    /**
     * A row is unexercised when none of the bits in type are set. With type 3, a stored 4
     * qualifies (4 & 3 = 0) but a stored 1 does not. At most limit rows are returned, lowest
     * practiceOrder first.
     */
    @Query("SELECT gym_source_word.*  FROM gym_source_word  where gym_source_word.gym_ex_type & :type = 0  and learnFlow = :learnFlow and resource_id= :resourceId and belong_type = :belongType and learnFlow = :learnFlow order by practiceOrder asc limit :limit")
    List<GymSourceWord> getUnexercisedWordsLimit(long limit,int type,String resourceId,int belongType,int  learnFlow);

    /**
     * Same bit test as getUnexercisedWordsLimit without the belong_type filter, so words from
     * every category of the resource are eligible.
     */
    @Query("SELECT gym_source_word.*  FROM gym_source_word  where gym_source_word.gym_ex_type & :type = 0  and learnFlow = :learnFlow and resource_id= :resourceId and learnFlow = :learnFlow  order by practiceOrder asc limit :limit")
    List<GymSourceWord> getUnexercisedWordsLimitSystem(long limit,int type,String resourceId,int  learnFlow);


    @Query("SELECT word FROM gym_source_word")
    List<String> getAllWords();


    @Query("SELECT * FROM gym_source_word")
    List<GymSourceWord> getAll();

    /**
     * Resource-wide form of getExerciseTypes with no belong_type filter.
     */
    @Query("SELECT gym_ex_type FROM gym_source_word where learnFlow =:learnFlow and resource_id =:resourceId ")
    List<Integer> getExerciseTypesSystem(int learnFlow, String resourceId);

    /**
     * Counts the rows getUnexercisedWordsLimitSystem can return, ignoring its limit.
     */
    @Query("SELECT count(*)  FROM gym_source_word  where gym_source_word.gym_ex_type & :type = 0 and learnFlow = :learnFlow and resource_id= :resourceId  and learnFlow = :learnFlow ")
    int countUnexercisedSystem(int type,String resourceId,int  learnFlow);

    /**
     * Unlike the unexercised queries, this needs every bit of type to be set. With type 3, a
     * stored 3 or 7 counts and a stored 1 does not.
     */
    @Query("SELECT count(*)  FROM gym_source_word  where gym_source_word.gym_ex_type & :type = :type and learnFlow = :learnFlow and resource_id= :resourceId and belong_type = :belongType and learnFlow = :learnFlow  ")
    int countExerciseTypeForBelong(int type,String resourceId,int belongType,int  learnFlow);

    /**
     * Resource-wide form of countExerciseTypeForBelong, with no belong_type filter.
     */
    @Query("SELECT count(*)  FROM gym_source_word  where gym_source_word.gym_ex_type & :type = :type and resource_id= :resourceId  and learnFlow = :learnFlow ")
    int countExerciseTypeForResource(int type,String resourceId,int  learnFlow);


    /**
     * Category-scoped form of clearExerciseTypeForResource. The same caller-built mask and the
     * fixed learnFlow 32768 apply.
     */
    @Query("update gym_source_word set gym_ex_type =  (gym_ex_type & (:exerciseType))   where learnFlow = 32768 and resource_id=:resourceId and belong_type =:belongType")
    void clearExerciseTypeForBelong(@Nullable String resourceId, int belongType, int exerciseType);



    /**
     * OR only adds bits, so repeating a call changes nothing: a stored 2 with gym_ex_type 4
     * becomes 6, and a second call leaves 6. Matches the word in every belong_type of the
     * resource.
     */
    @Query("update gym_source_word set gym_ex_type = (gym_ex_type |:gym_ex_type) where word = :word and learnFlow =:learnFlow and resource_id =:resourceId")
    void addExerciseType(String word, int gym_ex_type, int learnFlow,String resourceId);


    /**
     * Same OR update, limited to rows of one belong_type.
     */
    @Query("update gym_source_word set gym_ex_type = (gym_ex_type |:gym_ex_type) where word = :word and learnFlow =:learnFlow and belong_type =:belongType and resource_id =:resourceId")
    void addExerciseTypeForBelong(String word, int gym_ex_type, int learnFlow,String resourceId,int belongType);


    /**
     * Counts the rows getUnexercisedWordsLimit can return, before its limit is applied.
     */
    @Query("SELECT count(*)  FROM gym_source_word  where gym_source_word.gym_ex_type & :type = 0 and learnFlow = :learnFlow and resource_id= :resourceId and belong_type = :belongType and learnFlow = :learnFlow ")
    int countUnexercisedWords(int type,String resourceId,int belongType,int  learnFlow);

    /**
     * 某个分类下已练习过的单词数量
     * @param resourceId
     * @param belongType
     * @param learnFlow
     * @return
     */
    @Query("select count(*) from gym_source_word where resource_id =:resourceId and belong_type =:belongType and learnFlow =:learnFlow and gym_ex_type >0 ")
    int countExercisedForBelong(String resourceId,int belongType,int learnFlow);

    /**
     * Any gym_ex_type above 0 counts as exercised, whichever bits are set. This is the
     * resource-wide form of countExercisedForBelong.
     */
    @Query("select count(*) from gym_source_word where resource_id =:id and learnFlow =:learnFlow and gym_ex_type >0 ")
    int countExercisedWords(String id,int learnFlow);




    /**
     * Deletes rows of the given flow whose resource_id is not in list; Room expands the list into
     * the IN clause. Rows of other flows are untouched.
     */
    @Query("delete from gym_source_word where  resource_id not in (:list) and learnFlow =:learnFlow ")
    void deleteWordsNotIn(List<String> list,int learnFlow);

    /**
     * Exercised here means gym_ex_type > 0, the same test countExercisedForBelong counts with.
     */
    @Query("select * from gym_source_word where resource_id =:resourceId and learnFlow =:learnFlow and belong_type =:belongType and gym_ex_type > 0 ")
    List<GymSourceWord> getExercisedWordsForBelong(String resourceId, int learnFlow,int belongType);

    /**
     * Resource-wide form of getExercisedWordsForBelong, matching the count from
     * countExercisedWords.
     */
    @Query("select * from gym_source_word where resource_id =:resourceId and learnFlow =:learnFlow and gym_ex_type > 0 ")
    List<GymSourceWord> getExercisedWords(String resourceId,int learnFlow);


    /**
     * 获取某个分类的单词
     * @param resourceId
     * @param belongType
     * @param learnFlow
     * @return
     */
    @Query("select * from gym_source_word where resource_id =:resourceId and learnFlow =:learnFlow " +
            "and belong_type =:belongType order by practiceOrder asc")
    List<GymSourceWord> getWordsByBelongType(String resourceId, int belongType, int learnFlow);

    /**
     * 获取某个资源的单词
     * @param resourceId
     * @param learnFlow
     * @return
     */
    @Query("select * from gym_source_word where resource_id =:resourceId " +
               "and learnFlow =:learnFlow order by practiceOrder asc")
    List<GymSourceWord> getWordsByResource(String resourceId,int learnFlow);



}
