/*
 * Animator listener that takes a face-to-face dialog layout off screen when its animation
 * finishes.
 */
package com.zenritec.recite.course.facetoface

import android.animation.Animator
import android.view.View
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2
import com.zenritec.recite.databinding.LayoutFaceToFaceDialogBinding

/**
 * 弹窗结束后隐藏视图
 * @param binding 视图binding
 */
class HideCenterDialogEndListener(private val binding: LayoutFaceToFaceDialogBinding) :
    AnimatorListenerAdapter2() {

    override fun onAnimationEnd(animation: Animator) {
        // GONE also frees the dialog's layout space, so the surrounding views can take it.
        binding.root.visibility = View.GONE
    }
}
