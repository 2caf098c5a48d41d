/*
 * Builds the card view for a learning page inside a given parent, choosing between two
 * implementations. createCard is the entry point. One path inflates the container layout, appends
 * it to the parent and runs init later in a posted callback. The other path empties the parent,
 * adds a full-size SimpleCardView2 and initialises it at once. Either way the caller gets the card
 * back through SimpleCardControl and can treat both kinds the same.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zenritec.recite.databinding.SimpleMCardContainerBinding
import com.zenritec.recite.ui.learnnew.simplemcard2.SimpleCardView2

class SimpleCardViewFactory {

    fun createCardView(
        context: Context,
        parent: ViewGroup,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ): SimpleCardView {
        // The layout is inflated with attachToParent set to true, so it is appended to the
        // parent's existing children.
        val bind = SimpleMCardContainerBinding.inflate(LayoutInflater.from(context), parent, true)
        bind.root.apply {
            setBinding(bind)
            setMeaningView(bind.meaningView.root)
            // Posted, so init runs after this method returns; the caller gets a view that has not
            // yet been initialised.
            post { bind.root.init(fragmentManager, lifecycle) }
        }
        return bind.root as SimpleCardView
    }

    fun createCardView2(
        context: Context,
        parent: ViewGroup,
        supportFragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        owner: LifecycleOwner
    ): SimpleCardView2 {
        val cardView = SimpleCardView2(context)
        cardView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Clearing first leaves the new card as the parent's only child.
        parent.removeAllViews()
        parent.addView(cardView)
        // The owner is set before init, and that order is kept.
        cardView.initOwner(owner)
        cardView.init(supportFragmentManager, lifecycle)
        return cardView
    }

    /**
     * The owner argument is only used on the SimpleCardView2 branch; the inflated branch ignores
     * it.
     */
    fun createCard(
        context: Context,
        parent: ViewGroup,
        hasCaseView: Boolean,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        owner: LifecycleOwner
    ): SimpleCardControl {
        // 带案例时使用 SimpleCardView2
        return if (hasCaseView) createCardView2(
            context,
            parent,
            fragmentManager,
            lifecycle,
            owner
        ) else createCardView(context, parent, fragmentManager, lifecycle)
    }
}
