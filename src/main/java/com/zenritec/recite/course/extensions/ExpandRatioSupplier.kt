/*
 * Supplies the lazy `expandRatio` used to scale design sizes on pad devices.
 */
package com.zenritec.recite.course.extensions

import android.content.res.Resources
import kotlin.math.min

/**
 * 屏幕短边(dp)相对 600dp 的比例
 */
internal object ExpandRatioSupplier : (() -> Float) {
    override fun invoke(): Float {
        val minSideEdgePixels = min(Resources.getSystem().displayMetrics.run { widthPixels }, Resources.getSystem().displayMetrics.run { heightPixels })
        val minSideEdgeDp = minSideEdgePixels / Resources.getSystem().displayMetrics.density
        // For example, a 1080 px short side at density 3.0 is 360 dp, which gives 0.6.
        return minSideEdgeDp / 600f
    }
}
