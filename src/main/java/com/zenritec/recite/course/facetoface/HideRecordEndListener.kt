/*
 * Runs when the record-hiding animation ends, makes the hint and the record button invisible, and
 * logs the step.
 */
package com.zenritec.recite.course.facetoface

import android.animation.Animator
import android.view.View
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2
import com.zenritec.recite.databinding.LayoutFaceToFaceBottomBinding
import com.torlalin.enviornment.utils.LogUtil

class HideRecordEndListener(private val binding: LayoutFaceToFaceBottomBinding) :
    AnimatorListenerAdapter2() {
    //隐藏录音动画结束后，隐藏提示和录音按钮
    override fun onAnimationEnd(animation: Animator) {
        binding.ivHint.visibility = View.INVISIBLE
        binding.ivRecord.visibility = View.INVISIBLE
        // Uses the same tag as the collector's hideRecord1 entry, so the two hide paths can be
        // told apart in the log.
        LogUtil.infoChunked("RRR", "hideRecord2")
    }
}
