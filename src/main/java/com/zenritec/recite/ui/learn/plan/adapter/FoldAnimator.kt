/*
 * Replaces the default RecyclerView add and remove animations with a 300 ms fade and slide: added
 * rows rise from one row-height below while fading in, and removed rows sink by their height while
 * fading out. Each animation reports its start and finish through the dispatch methods so the base
 * animator's bookkeeping stays consistent.
 */
package com.zenritec.recite.ui.learn.plan.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class FoldAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // If the view has not been measured yet, its height is 0, so the row only fades in without
        // sliding.
        holder.itemView.alpha = 0f
        holder.itemView.translationY = holder.itemView.height.toFloat()

        holder.itemView.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchAddStarting(holder)
                }

                override fun onAnimationEnd(animator: Animator) {
                    dispatchAddFinished(holder)
                }

                // On cancel the end state is forced, so an interrupted add never leaves a
                // half-transparent or offset row.
                override fun onAnimationCancel(animation: Animator) {
                    holder.itemView.alpha = 1f
                    holder.itemView.translationY = 0f
                    dispatchAddFinished(holder)
                }
            })
            .start()

        // Returning false tells RecyclerView that runPendingAnimations has no queued work, because
        // the animation has already started here.
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.animate()
            .alpha(0f)
            .translationY(holder.itemView.height.toFloat())
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchRemoveStarting(holder)
                }

                // Alpha and offset are reset before finishing because the holder may be recycled
                // for another row.
                override fun onAnimationEnd(animator: Animator) {
                    holder.itemView.alpha = 1f
                    holder.itemView.translationY = 0f
                    dispatchRemoveFinished(holder)
                }

                override fun onAnimationCancel(animation: Animator) {
                    dispatchRemoveFinished(holder)
                }
            })
            .start()

        return false
    }
}
