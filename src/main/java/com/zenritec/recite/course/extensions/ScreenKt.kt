/*
 * Caps content width on tablets to a limit chosen by the current orientation (landscape or
 * portrait dimension) and compares it with the width from AdSettings.getDisplayMode(). Views in a
 * ConstraintLayout take that cap as their maximum width. The start-margin helpers split any width
 * beyond the cap in half so the capped content sits centered. Orientation and width are read again
 * on every call, so callers must call again after rotation to get new results.
 */
@file:JvmName("ScreenKt")

package com.zenritec.recite.course.extensions

import androidx.constraintlayout.widget.ConstraintLayout
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import app.ad.AdSettings
import app.config.env.EnvironmentManager
import com.zenritec.recite.R
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.DensityUtils

/**
 * 是否限制宽度在整屏横屏模式下的宽度
 * extraDp 是 dp的值
 */
fun View.constrainLimitedWidth(limitWidth: Boolean = true, extraDp: Float = 0F) {
    if (parent is ConstraintLayout) {
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        // With limitWidth off the width is 0, the default of matchConstraintMaxWidth; otherwise
        // extraDp is converted from dp to pixels and added to the orientation's limit.
        val width = if (limitWidth) getLimitPadWidth() + DensityUtils.applyDimension(unit = TypedValue.COMPLEX_UNIT_DIP, value = extraDp).toInt() else 0
        layoutParams.matchConstraintMaxWidth = width
        // Assigning the params back is what makes the new maximum take effect in layout.
        setLayoutParams(layoutParams)
    }
}

/**
 * 获取宽度，如果为横屏的逻辑就是大屏幕的宽度，如果是竖屏就是小屏幕的宽度
 */
fun getLimitPadWidth(): Int {
    val isLargePadLandscape = ConfigurationKt.getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE
    return if (isLargePadLandscape) {
        getLimitedPadLandscapeWidth()
    } else {
        getLimitedPadPortraitWidth()
    }
}

fun getLimitedPadLandscapeWidth() = DimensionKt.getDimensionPixels(R.dimen.dp_834)
fun getLimitedPadPortraitWidth() = DimensionKt.getDimensionPixels(R.dimen.dp_622)

fun getLimitedPadStartMargin(): Int {
    val isLargePadLandscape = ConfigurationKt.getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE
    val margin: Int = if (ContextCheckKt.isTablet()) {
        val deltaWidth = if (isLargePadLandscape) {
            // The margin is half the width beyond the limit, which centers the capped content: a
            // width of 1200 with a limit of 834 gives (1200 - 834) / 2 = 183, and a width at or
            // under the limit gives 0.
            AdSettings.getDisplayMode() - getLimitedPadLandscapeWidth()
        } else {
            AdSettings.getDisplayMode() - getLimitedPadPortraitWidth()
        }

        if (deltaWidth <= 0) {
            0
        } else {
            deltaWidth / 2
        }
    } else {
        0
    }
    return margin
}

/**
 * 限制后的实际宽度
 */
fun getLimitedWidthOrNot(): Int {
    var realScreenWidth = AdSettings.getDisplayMode()
    // 屏幕宽度超过限制宽度时使用限制宽度
    if (getShallLimitWidth()) {
        realScreenWidth = getLimitPadWidth()
    }
    return realScreenWidth
}

/**
 * 实际屏幕的宽度
 */
fun getRealScreenWidth(): Int {
    return AdSettings.getDisplayMode()
}

/**
 * 是不是需要宽度做限制，屏幕宽度大于当前方向的限制宽度时需要进行宽度限制
 */
fun getShallLimitWidth(): Boolean {
    return AdSettings.getDisplayMode() > getLimitPadWidth()
}

fun View.setLimitedStartMargin() {
    val context = EnvironmentManager.getInstance().context
    val isLargePad: Boolean = ScreenUtils.isPad(context)
    var startMargin = 0
    if (isLargePad) {
        // Same half-of-overflow rule as getLimitedPadStartMargin, but here the tablet test is
        // ScreenUtils.isPad and the result is applied through setMargin.
        val deltaWidth = if (ConfigurationKt.getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AdSettings.getDisplayMode() - getLimitedPadLandscapeWidth()
        } else {
            AdSettings.getDisplayMode() - getLimitedPadPortraitWidth()
        }

        if (deltaWidth <= 0) {
            startMargin = 0
        } else {
            startMargin = deltaWidth / 2
        }
    }
    setMargin(startMargin)
}
