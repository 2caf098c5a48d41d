/*
 * All of a user's study plans. Each WordPlan extends StudyPlan and adds its list of PlanWordItem.
 * Each item records a word's source, learning stage, priority, random-order flag, configured
 * order, version and create, update and collect times. The version field is read through
 * LongTypeAdapter, while the time fields use default long parsing.
 */
package app.recite.model;

import com.google.gson.annotations.JsonAdapter;

import app.base2.BaseModel;
import app.json.LongTypeAdapter;
import app.plan.StudyPlan;

import java.io.Serializable;
import java.util.List;

/**
 * 用户所有学习计划
 */

public class WordPlanList extends BaseModel {
    /**
     * Each of the three classes pins its own serialVersionUID. Changing one stops Java
     * serialization from reading copies written with the old value.
     */
    private static final long serialVersionUID = 19364491248086727L;
    /**
     * 计划列表
     */
    public List<WordPlan> plans;

    /**
     * 学习计划
     */
    public static class WordPlan extends StudyPlan implements Serializable {
        private static final long serialVersionUID = -3220609869219243461L;
        /**
         * 计划的单词列表
         */
        public List<PlanWordItem> words;
    }

    /**
     * 单词项
     */
    public static class PlanWordItem implements Serializable {
        /**
         * Fields are public with no checks, so stage, priority and order values outside their
         * documented codes pass through unchanged.
         */
        private static final long serialVersionUID = 1554282642137733399L;
        /**
         * 单词原文标识
         */
        public String word;

        /**
         * 来源ID
         */
        public String origin_id;

        /**
         * 学习阶段
         * 0-待学习
         * 1-浅层复习
         * 2-深层复习
         */
        public int learn_status;

        /**
         * 优先级
         * 0-普通词
         * 1-重点词
         * 2-难词
         */
        public int priority;

        /**
         * 单词排序
         * 0-非随机
         * 1-随机
         */
        public int random_order;

        /**
         * 版本号
         */
        @JsonAdapter(LongTypeAdapter.class)
        public long version;

        /**
         * 创建时间
         */
        public long create_time;

        /**
         * 更新时间
         */
        public long update_time;

        /**
         * 收藏时间
         */
        public long collect_time;

        /**
         * 来源类型
         */
        public int origin_type;

        /**
         * 配置排序顺序
         */
        public int order_id;
    }

}
