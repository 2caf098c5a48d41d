/*
 * Abstract base for learning-page fragments that stores the page's position, flow listener,
 * counter and the LearnInfo handed in through setData, along with the step and segment copied from
 * it. initView fetches PrimaryViewModel scoped to the hosting activity, so every learning fragment
 * in that activity shares one instance.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.learn.LearnInfo
import app.learn.LearningSegment
import app.learn.state.Counter
import app.talbeto.DataReceiver
import app.talbeto.LearnFlowListener
import com.zenritec.recite.base.BaseFragment
import com.zenritec.recite.net.bean.primary.Step
import com.zenritec.recite.ui.teaching.viewmodel.PrimaryViewModel

abstract class BaseLearningFragment : BaseFragment(), DataReceiver {
    //位置
    var positionInContainer = 0

    //操作事件
    var operate: LearnFlowListener? = null
    var answerManager: Counter? = null
    var step: Step? = null
    var segment: LearningSegment? = null
    var primaryViewModel: PrimaryViewModel? = null
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        primaryViewModel = ViewModelProviders.of(baseActivity).get(PrimaryViewModel::class.java)
    }

    public override fun getRootViewResource(): Int {
        return -1
    }

    var learnInfo: LearnInfo? = null

    /**
     * Overwrites learnInfo, step and segment together on each call.
     */
    override fun setData(learnInfo: LearnInfo) {
        this.learnInfo = learnInfo
        step = learnInfo.step
        segment = learnInfo.segment
    }
}
