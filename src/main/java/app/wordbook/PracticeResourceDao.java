/*
 * Room queries over gym_practice_resource. Every method except clear is limited to one learnFlow
 * value. Rows carry a resourceId, a belongType, an isCurrent flag and a create_time. Several
 * finders sort rows with isCurrent set first and then newest create_time first. Many methods take
 * a list of resource ids to include or to exclude.
 */
package app.wordbook;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

import java.util.List;

@Dao
public interface PracticeResourceDao extends BaseDao<PracticeResource> {
    @Query("delete from gym_practice_resource")
    void clear();

    /**
     * Counts every row of the flow, whatever its type or flag.
     */
    @Query("select count(*) from gym_practice_resource where learnFlow = :learnFlow")
    int countByLearnFlow(int learnFlow);

    @Query("select count(*) from gym_practice_resource where learnFlow = :learnFlow")
    int countForLearnFlow(int learnFlow);

    /**
     * Keeps only the listed resources of this flow and deletes all other rows of the flow.
     */
    @Query("delete from gym_practice_resource where  learnFlow = :learnFlow and  resourceId not in (:list)")
    void deleteExcludingResources(List<String> list, int learnFlow);

    /**
     * Clears the flag only on the listed resources, while clearCurrent resets it across the whole
     * flow.
     */
    @Query("update gym_practice_resource set isCurrent = 0 where learnFlow =:learnFlow and resourceId in(:list)")
    void clearCurrentForResources(int learnFlow, List<String> list);

    @Query("delete from gym_practice_resource where learnFlow =:learnFlow and resourceId =:resourceId and belongType=:belongType")
    void deleteByResourceAndType(int learnFlow, String resourceId,int belongType);

    @Query("delete from gym_practice_resource where learnFlow =:learnFlow and resourceId =:resourceId")
    void deleteByResource(int learnFlow, String resourceId);


    /**
     * Without belongType more than one row can match; the single-object return takes the first
     * row, or null if there is none.
     */
    @Query("select *  from gym_practice_resource where learnFlow =:learnFlow and resourceId =:resourceId")
    PracticeResource findByResource(int learnFlow, String resourceId);

    @Query("select * from gym_practice_resource where learnFlow =:learnFlow and resourceId =:resourceId and belongType=:belongType")
    PracticeResource findByResourceAndType(int learnFlow, String resourceId,int belongType);


    /**
     * Rows with isCurrent 1 come before those with 0; the order among equal flags is not fixed.
     */
    @Query("select * from gym_practice_resource where learnFlow =:learnFlow and belongType=:belongType order by isCurrent desc")
    List<PracticeResource> findByType(int learnFlow, int belongType);

    /**
     * Null when no unlisted row of the flow is marked current.
     */
    @Query("select * from gym_practice_resource where learnFlow =:learnFlow and resourceId not in(:list) and isCurrent = 1 limit 1")
    PracticeResource findCurrentExcluding(int learnFlow, List<String> list);

    /**
     * Falls back to the newest unlisted row when none is current, so null means every row of the
     * flow is in the list.
     */
    @Query("select * from gym_practice_resource where learnFlow =:learnFlow and resourceId not in(:list)  order by isCurrent desc,create_time desc limit 1")
    PracticeResource findLatestExcluding(int learnFlow, List<String> list);

    /**
     * Uses the same ranking as findLatestExcluding but returns up to limit rows.
     */
    @Query("select * from gym_practice_resource where learnFlow =:learnFlow and resourceId not in(:list)  order by isCurrent desc,create_time desc limit :limit")
    List<PracticeResource> findOthersLimited(int learnFlow, List<String> list, int limit);

    /**
     * Returns only the ids, in the same ranking and limit as findOthersLimited.
     */
    @Query("select resourceId from gym_practice_resource  where learnFlow =:learnFlow and  resourceId not in(:list) order by isCurrent desc ,create_time desc limit :limit")
    List<String> findOtherResourceIds(int learnFlow, List<String> list, int limit);

    @Query("update gym_practice_resource set isCurrent = 0 where learnFlow =:learnFlow")
    void clearCurrent(int learnFlow);

    @Query("select * from gym_practice_resource where learnFlow = :learnFlow and isCurrent = 1 limit 1")
    PracticeResource findCurrent(int learnFlow);

    @Query("select count(*) from gym_practice_resource where learnFlow = :learnFlow and resourceId not in(:list)")
    int countExcludingResources(List<String> list, int learnFlow);

    /**
     * Reads the create_time of this flow's row whose resourceId is the literal 'id_record'.
     */
    @Query("select create_time from gym_practice_resource where learnFlow = :learnFlow and resourceId = 'id_record' ")
    long findRecordCreateTime(int learnFlow);

    @Query("select * from gym_practice_resource where learnFlow = :learnFlow and resourceId in(:list) order by isCurrent desc ,create_time desc  ")
    List<PracticeResource> findByResourceIds(int learnFlow, List<String> list);
}
