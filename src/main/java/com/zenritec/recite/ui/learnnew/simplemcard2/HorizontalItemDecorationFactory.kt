/*
 * Creates a new HorizontalSpaceItemDecoration on each call, with its spacing given in dp and
 * converted to pixels.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.util.TypedValue
import com.torlalin.enviornment.utils.DensityUtils
import com.zenritec.recite.ui.tabmain.extend.HorizontalSpaceItemDecoration

internal object HorizontalItemDecorationFactory : () -> HorizontalSpaceItemDecoration {
    /**
     * The arguments are 20dp, 20dp and 8dp; toInt drops the fraction, so a converted 52.5 px
     * becomes 52.
     */
    override fun invoke(): HorizontalSpaceItemDecoration = HorizontalSpaceItemDecoration(HorizontalSpaceItemDecoration.Spacing(
        DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f).toInt(),
        DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f).toInt(),
        DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f).toInt()
    ))
}
