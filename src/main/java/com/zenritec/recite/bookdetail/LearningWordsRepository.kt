/*
 * Builds PlanWord lists for a plan or a collect by delegating to other repositories, and keeps no
 * state of its own.
 */
package com.zenritec.recite.bookdetail

import app.db.word.RecordWordRepo
import app.plan.StudyPlan
import app.question.PlanWord
import app.review.LearnWordRepo
import app.review.LearntWordRepository
import app.review.PlanWelnoRexRepo

/**
 * 从各个Repo获取词条
 */
object LearningWordsRepository {

    fun getAllWordsForPlan(plan: StudyPlan): List<PlanWord> {
        // Learned words come first, then LearnWordRepo's plan words; list + concatenates them
        // without removing duplicates.
        return getLearnedWords(plan.plan_id) +
                LearnWordRepo.getPlanWords(plan.plan_id, 0)
    }

    fun getCollectLearnedWords(collectId: String): List<PlanWord> {
        return RecordWordRepo.getUnfinishedCollectWords(collectId, 32)
    }

    fun getLearnedWords(planId: String): List<PlanWord> {
        // Null entries from the repository are dropped.
        return LearntWordRepository.getByPlan(planId).filterNotNull()
    }

    fun createPlanWords(plan: StudyPlan, count: Int): List<PlanWord> {
        // Negative counts become 0, so -3 requests size 0.
        val size = count.coerceAtLeast(0)
        return PlanWelnoRexRepo.listWordsInPlanByOrderId(plan.plan_id, size, plan.order_type)
    }
}
