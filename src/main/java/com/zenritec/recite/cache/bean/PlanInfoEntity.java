package com.zenritec.recite.cache.bean;

import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.net.bean.PlanListResponse;

import java.util.List;

/**
 * 用户背单词的计划信息
 */
public class PlanInfoEntity {

    /**
     * 计划信息
     */
    public Plan mPlan;

    /**
     * 规划里的单词
     */
    public List<PlanListResponse.WordInfo> mPlanWords;
}
