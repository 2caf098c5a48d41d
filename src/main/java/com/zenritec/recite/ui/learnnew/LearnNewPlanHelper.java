package com.zenritec.recite.ui.learnnew;

import app.wordbook.WordBookOverview;

/**
 * 新学计划辅助类
 * <p>
 * Called when the learn page opens (ActivityModel.openLearnWithNewcomerFlag: "打开学习页面，需要清空学习计划")
 * and when a newcomer plan has been created (MakePlanFragment). No file shows a plan cache kept here,
 * so both calls have nothing to act on.
 */
public class LearnNewPlanHelper {

    /**
     * 清空学习计划缓存
     */
    public static void clearCache() {
    }

    /**
     * 计划创建成功
     */
    public static void onPlanCreated(WordBookOverview book) {
    }
}
