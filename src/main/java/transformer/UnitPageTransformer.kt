package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Scales the unit cards of the practice-room carousel while it scrolls: the centred unit at 1.0,
 * falling off by 0.2 per page for the units peeking at the sides.
 */
open class UnitPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.pivotX = page.width / 2F
        page.pivotY = page.height / 2F
        val scale = 1 - 0.2f * Math.min(1f, Math.abs(position))
        page.scaleX = scale
        page.scaleY = scale
    }
}
