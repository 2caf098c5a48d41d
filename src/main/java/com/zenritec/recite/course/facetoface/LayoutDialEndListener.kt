/*
 * When the dial screen's animation ends, hides the dial layout and starts the video on the
 * activity.
 */
package com.zenritec.recite.course.facetoface

import android.animation.Animator
import android.view.View
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2
import com.zenritec.recite.databinding.ActivityFakeFaceToFaceBinding

/**
 * 拨号界面结束后操作
 * @param binding 视图binding
 */
class LayoutDialEndListener(
    private val binding: ActivityFakeFaceToFaceBinding,
    private val activity: FakeFaceToFaceActivity
) : AnimatorListenerAdapter2() {

    override fun onAnimationEnd(animation: Animator) {
        binding.layoutDial.root.visibility = View.GONE
        // preloadVideo is set by resumePlayerAfterDelay, so a preloaded player is resumed instead
        // of being prepared and played from scratch.
        if (activity.preloadVideo) {
            activity.prepareVideoDataAndResumePlayer()
        } else {
            activity.prepareVideoDataAndPlay()
        }
    }
}
