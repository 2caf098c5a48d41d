package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Scales the small cards of the word-card bottom strip while it scrolls: the centred card at 1.0,
 * falling off by 0.2 per page to the 0.8 the strip resets its other cards to when it settles.
 */
class BottomCardPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.pivotX = page.width / 2F
        page.pivotY = page.height / 2F
        val scale = 1 - 0.2f * Math.min(1f, Math.abs(position))
        page.scaleX = scale
        page.scaleY = scale
    }
}
