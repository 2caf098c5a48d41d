package com.zenritec.recite.ui.learnnew.simplemcard2

import android.util.TypedValue
import com.torlalin.enviornment.utils.DensityUtils

internal object HorizontalItemDecorationFactory : () -> HorizontalSpacingItemDecoration {
    /**
     * toInt truncates. At density 2.625, 20 dp is 52.5 px and becomes 52.
     */
    override fun invoke(): HorizontalSpacingItemDecoration = HorizontalSpacingItemDecoration(
        DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f).toInt(),
        DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f).toInt(),
        DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f).toInt()
    )
}
