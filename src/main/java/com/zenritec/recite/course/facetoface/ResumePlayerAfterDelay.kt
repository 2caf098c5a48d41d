/*
 * Must run in a coroutine because it suspends for 100 ms between resume and pause. The flag it
 * sets steers LayoutDialEndListener.
 */
package com.zenritec.recite.course.facetoface

import kotlinx.coroutines.delay

//短暂恢复播放后暂停，并标记视频已预加载
suspend fun resumePlayerAfterDelay(activity: FakeFaceToFaceActivity) {
    activity.binding.facePlayer.onResume()
    delay(100)
    activity.binding.facePlayer.doPause()
    activity.preloadVideo = true
}
