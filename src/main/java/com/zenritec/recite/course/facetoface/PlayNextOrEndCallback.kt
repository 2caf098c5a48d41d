/*
 * Zero-argument callback that asks the activity to play the next video segment or end the
 * progress.
 */
package com.zenritec.recite.course.facetoface

/**
 * 播放下一个或者结束回调Callback
 * @param activity 页面
 */
class PlayNextOrEndCallback(private val activity: FakeFaceToFaceActivity) : () -> Unit {
    override fun invoke() {
        activity.playNextOrEndVideoProgress()
    }
}
