/*
 * After the score animation ends, removes its listeners, advances the view model's progress, and
 * hides the score UI before the next video plays or the flow ends.
 */
package com.zenritec.recite.course.facetoface

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2
import com.torlalin.enviornment.utils.LogUtil

/**
 * 显示成绩动画结束后监听
 */
class ScoreAnimationEndListener(
    private val ivScore: LottieAnimationView,
    private val activity: FakeFaceToFaceActivity
) : AnimatorListenerAdapter2() {

    override fun onAnimationEnd(animation: Animator) {
        LogUtil.infoChunked("++", "LLLLL")
        // showScoreCoroutine adds a new listener on each call, so clearing them all stops this one
        // firing again on a replay.
        ivScore.removeAllAnimatorListeners()
        activity.viewModel.setProgress()

        val callback: () -> Unit = PlayNextOrEndCallback(activity)
        activity.hideScoreUIWithAnimation(callback)
    }
}
