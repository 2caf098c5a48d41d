/*
 * Base view model for learning processes, holding the current and previous question, word and
 * cognition cache plus a word strategy engine. It stores the flow passed to the constructor and
 * returns it from getLearnFlow; subclasses may override onRememberWrong, which does nothing here.
 */
package com.zenritec.recite.ui.learnnew

import androidx.lifecycle.ViewModel
import app.learn.flow.LearnFlowController
import app.question.PlanWord
import app.question.Question
import stamp.WordStamper
import com.zenritec.recite.ui.learn.bean.LearnCache

abstract class AbsProcess(flow: Int) : ViewModel(), LearnFlowController {
    open var mFlow: Int = 0
    /**
     * 当前的题目
     */
    var mCurrentQuestion: Question? = null
    var lastWord: PlanWord? = null

    /**
     * 当前认识单词的缓存计算过程
     */
    var curWordLearnCache: LearnCache? = null

    /**
     * 前一个单词的认知缓存
     */
    var mLastWordCache: LearnCache? = null

    /**
     * 当前学习的题目
     */
    var mCurrentLearning: Question? = null

    /**
     * 单词策略处理引擎
     */
    var mWordStrategyManager = WordStamper()

    /**
     * 是否是回顾过程
     */
    open var isReview: Boolean = false

    //学习流程的方式
    init {
        this.mFlow = flow
    }

    override fun getLearnFlow(): Int {
        return mFlow
    }

    /**
     * 某个单词认识错误的时候触发
     */
    open fun onRememberWrong() {

    }


}
