/*
 * Defines the fallback word card theme and extensions that turn a theme's hex colour strings into
 * colour ints. Each extension passes the theme's own string to toColorInt with the matching
 * default as fallback. The defaults are parsed from defaultTheme with 0 as their fallback.
 */
package com.zenritec.recite.ui.wordcard

import com.zenritec.recite.course.extensions.toColorInt
import app.calrovik.model.CalroVikTheme

val defaultTheme = CalroVikTheme().apply {
    rootGradientStartColor = "#8453D4"
    rootGradientEndColor = "#BE99F9"
    meaningColor = "#AD87EC"
    wordHighlightColor = "#956BDB"
    pointColor = "#B892F6"
    lineColor = "#E7D8FF"
}

/**
 * Top-level properties initialise in file order, so defaultTheme must stay above these lines or
 * they would read it before it exists.
 */
val defaultRootGradientStartColor = defaultTheme.rootGradientStartColor.toColorInt(0)
val defaultRootGradientEndColor = defaultTheme.rootGradientEndColor.toColorInt(0)
val defaultMeaningColor = defaultTheme.meaningColor.toColorInt(0)
val defaultWordHighlightColor = defaultTheme.wordHighlightColor.toColorInt(0)
val defaultPointColor = defaultTheme.pointColor.toColorInt(0)
val defaultLineColor = defaultTheme.lineColor.toColorInt(0)

/**
 * The default is passed as toColorInt's fallback, so the theme's own string is tried first.
 */
fun CalroVikTheme.rootGradientStartColorOf(): Int {
    return rootGradientStartColor.toColorInt(defaultRootGradientStartColor)
}

fun CalroVikTheme.rootGradientEndColorOf(): Int {
    return rootGradientEndColor.toColorInt(defaultRootGradientEndColor)
}

fun CalroVikTheme.meaningColorOf(): Int {
    return meaningColor.toColorInt(defaultMeaningColor)
}

fun CalroVikTheme.wordHighlightColorOf(): Int {
    return wordHighlightColor.toColorInt(defaultWordHighlightColor)
}

fun CalroVikTheme.pointColorOf(): Int {
    return pointColor.toColorInt(defaultPointColor)
}

fun CalroVikTheme.lineColorOf(): Int {
    return lineColor.toColorInt(defaultLineColor)
}
