/*
 * Top-level screen helpers, exposed to Java as static members of ResourceUtils2. They classify the
 * screen by width in dp (below 750, 750 to 850, above 850) and by height in pixels, and treat
 * tablets by orientation. Dimension helpers multiply resource values by scaleRatio, which is the
 * screen width in dp divided by 800, and only do so for the chosen width classes. The content-size
 * and offset helpers call one another and together describe a centred tablet content area.
 */
@file:JvmName("ResourceUtils2")

package com.zenritec.recite.utils

import android.content.res.Configuration
import androidx.annotation.DimenRes
import com.zenritec.recite.LearnApp
import com.zenritec.recite.course.extensions.expandRatio
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import app.util2.MathUtils

/**
 * Scales on narrow (<750 dp) and wide (>850 dp) screens and leaves the 750 to 850 dp band
 * unscaled. The unscaled branch truncates with toInt(), while the scaled branch goes through
 * roundToInt.
 */
fun getDimenPx(@DimenRes resId: Int): Int {
    val px = if (isLargeScreen() || isSmallWidth()) {
        MathUtils.roundToInt(LearnApp.getInstance().resources.getDimension(resId) * scaleRatio)
    } else {
        LearnApp.getInstance().resources.getDimension(resId).toInt()
    }
    return px
}

fun getDimenFloat(@DimenRes resId: Int): Float {
    val px = if (isLargeScreen() || isSmallWidth()) {
        LearnApp.getInstance().resources.getDimension(resId) * scaleRatio
    } else {
        LearnApp.getInstance().resources.getDimension(resId)
    }
    return px
}

/**
 * Same width bands as getDimenPx, but it multiplies by expandRatio instead of scaleRatio.
 */
fun getExpandedDimenPx(@DimenRes resId: Int): Int {
    val px = if (isLargeScreen() || isSmallWidth()) {
        MathUtils.roundToInt(LearnApp.getInstance().resources.getDimension(resId) * expandRatio)
    } else {
        LearnApp.getInstance().resources.getDimension(resId).toInt()
    }
    return px
}

/**
 * Unlike getDimenPx, only narrow screens are scaled; wide screens keep the raw resource value.
 */
fun getDimenPxAlt(@DimenRes resId: Int): Int {
    val px = if (isSmallWidth()) {
        MathUtils.roundToInt(LearnApp.getInstance().resources.getDimension(resId) * scaleRatio)

    } else {
        LearnApp.getInstance().resources.getDimension(resId).toInt()
    }
    return px
}

fun getScaledDimenFloat(@DimenRes resId: Int): Float {
    val px = if (isSmallWidth()) {
        LearnApp.getInstance().resources.getDimension(resId) * scaleRatio
    } else {
        LearnApp.getInstance().resources.getDimension(resId)
    }
    return px
}

/**
 * Recomputed on every read from the current screen width. Example: a 600 dp wide screen gives 0.75
 * and a 1000 dp wide screen gives 1.25.
 */
val scaleRatio: Float
    get() {
        val screenWidth = ScreenUtils.getScreenWidth(LearnApp.getInstance())
        return ScreenUtils2.px2dp(screenWidth.toFloat()) / 800f
    }

/**
 * On a tablet this is 9/16 of the screen width in integer pixels, so 2560 px gives 1440. On other
 * devices it returns the screen height.
 */
fun getContentWidth(): Int {
    val surfaceWidth: Int = if (ScreenUtils.isPad(LearnApp.getInstance())) {
        ScreenUtils.getScreenWidth(LearnApp.instance) * 9 / 16
    } else {
        ScreenUtils.getScreenHeight(LearnApp.instance)
    }
    return surfaceWidth
}

fun getContentHeight(): Int {
    //高平板需要减一下上下间距
    val surfaceHeight: Int
    // Landscape tablets subtract the vertical offset above and below. Portrait tablets reuse
    // getContentWidth, so the area is square in that case.
    if (isLandscapeTablet) {
        surfaceHeight = ScreenUtils.getScreenHeight() - getVerticalOffset() * 2
    } else if (isPortraitTablet) {
        surfaceHeight = getContentWidth()
    } else {
        surfaceHeight = ScreenUtils.getScreenHeight(LearnApp.getInstance())
    }
    return surfaceHeight
}

/**
 * Tablets enlarge by 1.2 with rounding, so a 20 px value becomes 24. Phones truncate the raw
 * value.
 */
fun getScaledFontSize(@DimenRes resId: Int): Int {
    val fontSize: Int
    if (ScreenUtils.isPad(LearnApp.getInstance())) {
        val baseSize = LearnApp.instance.resources.getDimension(resId)
        fontSize = MathUtils.roundToInt(baseSize * 1.2f)
    } else {
        fontSize = LearnApp.instance.resources.getDimension(resId).toInt()
    }
    return fontSize
}

fun getHorizontalOffset(): Int {
    val horizontalOffset: Int
    if (ScreenUtils.isPad(LearnApp.getInstance())) {
        // Example: a 2560×1600 px landscape tablet has a content width of 1440. The short edge is
        // then 1440, giving an offset of (1600 − 1440) / 2 = 80.
        val shortEdge =
            minOf(getContentWidth(), ScreenUtils.getScreenHeight())
        horizontalOffset = (ScreenUtils.getScreenHeight() - shortEdge) / 2
    } else {
        horizontalOffset = 0
    }
    return horizontalOffset
}

fun getVerticalOffset(): Int {
    val verticalOffset: Int
    if (isLandscapeTablet) {
        // Example: a height of 1600 px gives 1600 × 133 / 860 ≈ 247.4, which is truncated to 247.
        verticalOffset = (ScreenUtils.getScreenHeight() * 133f / 860).toInt()
    } else if (isPortraitTablet) {
        verticalOffset = getHorizontalOffset()
    } else {
        verticalOffset = 0
    }
    return verticalOffset
}

fun isLargeScreen(): Boolean {
    val screenWidth = ScreenUtils2.px2dp(ScreenUtils.getScreenWidth(LearnApp.getInstance()).toFloat())
    return screenWidth > 850
}

fun isMidScreen(): Boolean {
    val screenWidth = ScreenUtils2.px2dp(ScreenUtils.getScreenWidth(LearnApp.getInstance()).toFloat())
    // The upper bound is 851, while isLargeScreen starts above 850.
    return 750 <= screenWidth && screenWidth < 851
}

fun isSmallWidth(): Boolean {
    val width = ScreenUtils2.px2dp(ScreenUtils.getScreenWidth(LearnApp.getInstance()).toFloat())
    return width < 750
}

/**
 * True when the height is under 960 px or at most 640 dp; the dp value is truncated before the
 * comparison.
 */
val isSmallScreen: Boolean
    get() {
        val metrics = LearnApp.getInstance().resources.displayMetrics
        val heightPixels = metrics.heightPixels
        val dp = (heightPixels / LearnApp.instance.resources.displayMetrics.density).toInt()

        return heightPixels < 960 || dp <= 640
    }

val isMediumScreen: Boolean
    get() {
        val metrics = LearnApp.getInstance().resources.displayMetrics
        val heightPixels = metrics.heightPixels
        val dp = (heightPixels / LearnApp.instance.resources.displayMetrics.density).toInt()

        // Requires at least 960 px and at most 640 dp at the same time, so it is true only on
        // low-density screens.
        return heightPixels >= 960 && dp <= 640
    }

val isPadDevice: Boolean
    get() {
        return (ScreenUtils.isPad(LearnApp.getInstance()))
    }

val isLandscapeTablet: Boolean
    get() = ScreenUtils.isPad(LearnApp.getInstance()) && LearnApp.instance.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

val isPortraitTablet: Boolean
    get() = ScreenUtils.isPad(LearnApp.getInstance()) && LearnApp.instance.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

val isVeryShortScreen: Boolean
    get() = LearnApp.getInstance().resources.displayMetrics.heightPixels < 960

val isShortScreen: Boolean
    get() = LearnApp.getInstance().resources.displayMetrics.heightPixels < 1500
