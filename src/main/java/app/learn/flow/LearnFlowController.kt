/*
 * Declares what a learning flow must provide: a prepared word list as an Observable of a flag and
 * a nullable list, a new LearnCache after each answer, and ways to clear or resolve caches.
 */
package app.learn.flow

import com.zenritec.recite.ui.learn.bean.LearnCache
import kotlin.Unit
import io.reactivex.Observable
import io.reactivex.Single
import app.question.PlanWord

/**
 * 学习流程控制器接口
 */
interface LearnFlowController {

    /**
     * 流程准备数据
     */
    fun onPrepare(): Observable<Pair<Boolean, List<PlanWord>?>>

    /**
     * 当前题目回答
     */
    fun onQuestionAnswered(currentCache: LearnCache): Single<LearnCache>

    fun clearCache(isFinish: Boolean): Single<Boolean>

    fun resolveMasterCache(masterCache: LearnCache?)

    fun getLearnFlow(): Int

    fun clearLastCacheAndCurrentCache(currentCache: LearnCache?): Single<Unit>

    fun isFinished(): Boolean
}
