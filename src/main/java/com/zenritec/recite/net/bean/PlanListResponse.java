/*
 * Plan list response. Each PlanInfo is a Plan extended with its word list, and each WordInfo gives
 * a word's order, priority, origin and learn status along with create, update and collect times.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.net.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 包含 Plan
 */
public class PlanListResponse extends BaseResponse {

    public static final long serialVersionUID = 19364491248086727L;

    public List<PlanInfo> plans;

    public static class PlanInfo extends Plan implements Serializable {

        public static final long serialVersionUID = -3220609869219243461L;
        public List<WordInfo> words;

    }

    public static class WordInfo implements Serializable {
        public static final long serialVersionUID = 1554282642137733399L;
        public String word;
        public int order_id;
        /**
         * The times are longs here, unlike the string create_time in MasterEntity.
         */
        public long create_time;
        public long update_time;
        public long collect_time;
        public int priority;
        public String origin_id;
        public int origin_type;
        public int learn_status;

    }
}
