/*
 * Declares add and remove animations for list item holders, each with a variant that takes an
 * animator listener for that animation's events.
 */
package ui.animation

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

interface ItemAnimatorCallbacks {
    fun animateAdd(holder: RecyclerView.ViewHolder)

    fun animateAddWithListener(
        holder: RecyclerView.ViewHolder,
        listener: Animator.AnimatorListener
    )

    fun animateRemove(holder: RecyclerView.ViewHolder)

    fun animateRemoveWithListener(
        holder: RecyclerView.ViewHolder,
        listener: Animator.AnimatorListener
    )
}
