/*
 * Item animator for the brush-word list that keeps the library's slide-left removal but, when
 * slideFromBottom is set, slides newly added items up into place from one item height below.
 */
package com.zenritec.recite.ui.brushword.adapter

import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

/**
 * 刷词列表条目添加动画实现
 * 说明：添加动画位置取决于slideFromBottom。
 */

class LeftRemoveBottomAddAnimation : SlideInLeftAnimator() {
    /**
     * Read when each add animation is prepared and started, so set it before items are inserted.
     */
    var slideFromBottom = false

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        if (slideFromBottom) {
            // Example: an item 120 px tall starts at translationY 120 and moves to 0 over
            // addDuration.
            holder.itemView.translationY = holder.itemView.height.toFloat()
        } else {
            holder.itemView.translationY = 0f
        }
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        if (slideFromBottom) {
            val animator = holder.itemView.animate()
            animator.translationY(0f)
            animator.setDuration(addDuration)
            animator.setInterpolator(interpolator)
            animator.setListener(DefaultAddAnimatorListener(holder))
            animator.setStartDelay(getAddDelay(holder))
            animator.start()
        } else {
            // No visible motion: a zero-length animation still fires the listener, so the add is
            // reported as finished.
            holder.itemView.translationY = 0f
            holder.itemView.animate().translationY(0f).setDuration(0)
                .setListener(DefaultAddAnimatorListener(holder)).start()
        }

    }

}
