/*
 * Animator listener that makes a bottom guide text view invisible when the animation it is
 * attached to ends.
 */
package com.zenritec.recite.course.facetoface

import android.animation.Animator
import android.view.View
import android.widget.TextView
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2

/**
 * 隐藏底部提示状态监听器
 * @param view 视图
 */
class HideBottomGuideEndListener(private val view: TextView) : AnimatorListenerAdapter2() {

    override fun onAnimationEnd(animation: Animator) {
        // INVISIBLE keeps the view's layout space.
        view.visibility = View.INVISIBLE
    }
}
