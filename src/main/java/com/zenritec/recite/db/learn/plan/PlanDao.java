/*
 * Room DAO for the plan table. Lists come back as RxJava Singles or plain lists, and several
 * UPDATE statements change status, is_current, tag or version in place on every matching row.
 * Queries filtered on is_current = 1 return only current plans. getCurrentSinglePlanBy and
 * getCurrentPlanBy run the same query, one as a Single list of at most one plan and the other as a
 * single object.
 */
package com.zenritec.recite.db.learn.plan;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import io.reactivex.Single;

import java.util.List;

/**
 * 学习计划操作数据库
 */
@Dao
public interface PlanDao extends BaseDao<Plan>{

    /**
     * 查询计划数量
     * @return 数量
     */
    @Query("SELECT COUNT(*) FROM `plan`")
    int getPlanCount();

    /**
     * status DESC puts doing plans (3) first, then 2, 1 and 0. Within each status, the higher
     * belong_type and then the newest create_time come first.
     */
    @Query("SELECT plan_id FROM `plan` WHERE is_current = 1 ORDER BY `status` DESC, `belong_type` DESC, `create_time` DESC")
    Single<List<String>> activePlanIDs();

    /**
     * 获取排序通过的plan列表
     * 先按开始,停滞,完成的排列
     * 再按belong_type优先级排列
     * 最后按创建时间排列
     */
    @Query("SELECT * FROM `plan` ORDER BY `status` DESC, `belong_type` ASC, `create_time` DESC")
    Single<List<Plan>> selectAll();

    /**
     * 获取当前的排序列表
     */
    @Query("SELECT * FROM `plan` WHERE is_current = 1 ORDER BY  `belong_type` ASC, `create_time` DESC")
    Single<List<Plan>> currentList();


    /**
     * Returns one row: the highest status, then the lowest belong_type, then the least recently
     * updated; null when the table is empty.
     */
    @Query("SELECT * FROM `plan` order by status desc,belong_type asc,update_time asc limit 1")
    Plan getPlanByListenOrder();
    /**
     * 获取当前的排序列表
     */
    @Query("SELECT * FROM `plan` WHERE is_current = 1 ORDER BY  `belong_type` ASC")
    List<Plan> currentPlanList();

    /**
     * 根据类型获取活跃plan
     */
    @Query("SELECT * FROM `plan` WHERE is_current = 1 AND belong_type = :belongType LIMIT 1")
    Single<List<Plan>> getCurrentSinglePlanBy(int belongType);

    /**
     * 获取当前plan成员
     */
    @Query("SELECT * FROM `plan` WHERE is_current = 1 AND belong_type = :belongType LIMIT 1")
    Plan getCurrentPlanBy(int belongType);

    /**
     * 删除plan
     */
    @Query("DELETE FROM `plan` WHERE plan_id=:planId")
    int deletePlan(String planId);

    /**
     * 删除全部plan
     *
     */
    @Query("DELETE FROM `plan`")
    void deleteAllPlan();

    /**
     * Room's Single fails with EmptyResultSetException rather than emitting null when no plan has
     * this id.
     */
    @Query("SELECT * FROM `plan` WHERE plan_id = :planId ")
    Single<Plan> getPlan(String planId);


    /**
     * Returns only plan ids, for current and non-current plans alike, with no ordering.
     */
    @Query("SELECT plan_id FROM `plan` WHERE belong_type = :belongType ")
    Single<List<String>> getPlanByType(int belongType );

    /**
     * 根据belongID，获取计划
     */
    @Query("SELECT * FROM `plan` WHERE belong_id = :belongID AND belong_type = :belongType ")
   Plan getPlanByBelong(String belongID, int belongType);

    /**
     * Same filter as getPlanByBelong, but returns every match in no guaranteed order.
     */
    @Query("SELECT * FROM `plan` WHERE belong_id = :belongID AND belong_type = :belongType ")
    List<Plan> getPlansByBelong(String belongID, int belongType);

    /**
     * 根据状态获取plan
     */
    @Query("SELECT * FROM `plan` WHERE status = :status ORDER BY  `status` DESC, `belong_type` ASC, `create_time` DESC")
    Single<List<Plan>> getPlanBy(int status );

    /**
     * 根据belongType 暂停目标计划
     */
    @Query("UPDATE 'plan' SET status = 2 , is_current = 0 WHERE belong_type = :belongType AND status = 3")
    int pauseDoingPlan(int belongType);

    /**
     * 根据belongType 将已完成计划设为非当前计划
     */
    @Query("UPDATE 'plan' SET  is_current = 0 WHERE belong_type = :belongType AND status = 1")
    int pauseDonePlan(int belongType);

    /**
     * 获取belongID
     */
    @Query("SELECT belong_id FROM `plan`  WHERE belong_type =:belongType AND is_current = 1")
    List<String> allBookIdsByBelongType(int belongType);

    /**
     *获取全部的plan
     */
    @Query("SELECT * FROM `plan`  WHERE belong_type =:belongType")
    List<Plan> allPlansByBelongType(int belongType);

    /**
     * 获取单独belong plan 数量
     * @param belongType 类型
     */
    @Query("SELECT COUNT(*) FROM `plan`  WHERE belong_type =:belongType")
    int getPlanCountByBelongType(int belongType);

    /**
     * 更新plan tag
     * @param planId planID
     * @param tagId 标签
     */
    @Query("UPDATE 'plan' SET tag_id =:tagId WHERE plan_id = :planId")
    void updatePlanTag(String planId, int tagId);

    /**
     * Only raises the stored version: with plan_version 5, passing 3 or 5 changes nothing, while
     * passing 7 stores 7.
     */
    @Query("UPDATE 'plan' SET plan_version=:version WHERE plan_id = :planId AND plan_version<:version")
    void updatePlanVersion(String planId, int version);
}
