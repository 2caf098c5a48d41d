package com.torlalin.enviornment.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.annotation.DimenRes

/**
 * Unit conversions with TypedValue units, plus the dp forms most callers use. Without a context
 * the system display metrics are used.
 */
object DensityUtils {

    /** Side padding shared by the simple-card pages: 20dp. */
    @JvmField
    val commonPadding: Int = ScreenUtils2.dp2px(20f)

    /**
     * [value] in the given TypedValue unit (COMPLEX_UNIT_DIP, COMPLEX_UNIT_SP ...) as pixels, unrounded.
     */
    @JvmStatic
    fun applyDimension(unit: Int, value: Float): Float =
        TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics)

    @JvmStatic
    fun dp2px(dp: Float): Int = ScreenUtils2.dp2px(dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = ScreenUtils2.dp2pxWithContext(context, dp)

    @JvmStatic
    fun spToPx(sp: Float): Float = applyDimension(TypedValue.COMPLEX_UNIT_SP, sp)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = ScreenUtils2.getStatusBarHeight(context)

    @JvmStatic
    fun getDimensionPx(context: Context, @DimenRes resId: Int): Int =
        context.resources.getDimensionPixelSize(resId)

    /** Measured {width, height} of the view, measured unconstrained. */
    @JvmStatic
    fun getViewSize(view: View): IntArray = ScreenUtils2.measureView(view)

    @JvmStatic
    fun getViewWidth(view: View): Int = getViewSize(view)[0]

    @JvmStatic
    fun getViewHeight(view: View): Int = getViewSize(view)[1]
}
