package com.zenritec.recite.bookdetail.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class WordExportPageTransform : ViewPager2.PageTransformer {
    companion object {
        const val CENTER_RATIO = 0.5f
        const val MIN_SCALE = 0.85f
    }

    private val minScale = MIN_SCALE

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width

        val pageHeight = page.height
        page.apply {
            // Pivot at the page centre (integer division, as in the original)
            pivotX = (pageWidth / 2).toFloat()
            pivotY = (pageHeight / 2).toFloat()
            // Scale shrinks linearly with distance from the centre: position 0 gives 1.0, ±0.5
            // gives 0.9, ±1 gives 0.8. Alpha uses the same value.
            val targetScale = 1 - abs(position) * 0.2f
            scaleX = targetScale
            scaleY = targetScale

            // Fade the page based on its size.
            alpha = targetScale
        }
    }
}
