/*
 * Hides the bottom guide, then loads and plays a score Lottie animation chosen by grade. Its end
 * listener continues the flow.
 */
package com.zenritec.recite.course.facetoface

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.zenritec.recite.course.question.entity.ScoreType

suspend fun showScoreCoroutine(activity: FakeFaceToFaceActivity, score: Int) {
    activity.hideBottomGuideWithAnimation(false)
    val ivScore: LottieAnimationView = activity.binding.layoutBottom.ivScore
    // Resets alpha and visibility so the view shows fully even if an earlier pass left it faded or
    // hidden.
    ivScore.alpha = 1f
    ivScore.visibility = View.VISIBLE
    // 换算分数后按成绩档位选择动画资源目录
    val convertedScore = score / 2 + 50
    val scoreTypes = ScoreType.values()
    // Uses the same banding as PrepareRspCollector. For example, a score of 40 converts to 70 and
    // picks index 2, and that entry's type names the asset folder.
    val index = when {
        convertedScore < 60 -> 0
        convertedScore in 60 until 70 -> 1
        convertedScore in 70 until 85 -> 2
        convertedScore in 85 until 95 -> 3
        convertedScore >= 95 -> 4
        else -> 0
    }
    val folder = scoreTypes[index].type
    // The images folder and the JSON both come from the same grade folder, so the animation finds
    // its image assets.
    ivScore.setImageAssetsFolder("lottie/face_to_face/score/$folder/images")
    ivScore.setAnimation("lottie/face_to_face/score/$folder/data.json")
    ivScore.playAnimation()
    // Adds a new listener on every call, and ScoreAnimationEndListener removes all listeners when
    // it fires.
    ivScore.addAnimatorListener(ScoreAnimationEndListener(ivScore, activity))
}
