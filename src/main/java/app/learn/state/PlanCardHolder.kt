package app.learn.state

import com.zenritec.recite.ui.tabmain.view.MarqueeNoFocusTextView
import com.zenritec.recite.ui.tabmain.view.PlanPrimarySchoolCardItemView

/**
 * Simple in-memory holder for the currently displayed plan card and marquee view.
 */
object PlanCardHolder {
    /**
     * Views stay referenced here until reset to null.
     */
    var cardView: PlanPrimarySchoolCardItemView? = null
    var marqueeText: MarqueeNoFocusTextView? = null
}
