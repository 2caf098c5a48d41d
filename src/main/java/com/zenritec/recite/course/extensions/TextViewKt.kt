/*
 * Extends TextView with compound drawable placement, tinting, color-resource text color, fake
 * bold, and a helper that colors every occurrence of given words. Drawables and colors come from
 * findDrawable and findColor; padding is in dp.
 */
@file:JvmName("TextViewKt")

package com.zenritec.recite.course.extensions

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/**
 * TextView相关的扩展函数
 */

fun TextView.setDrawableTop(@DrawableRes res: Int, padding: Float = 0f) {
    // Drawables need bounds before setCompoundDrawables, so it is sized to its minimum width and
    // height; a null from findDrawable changes nothing.
    this.findDrawable(res)?.apply {
        setBounds(0, 0, minimumWidth, minimumHeight)
    }?.let {
        setCompoundDrawables(null, it, null, null)
        // Padding 8 at density 2 gives 16 px, truncated by toInt; system metrics, not the view's
        // context, set the density.
        compoundDrawablePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, padding, Resources.getSystem().displayMetrics
        ).toInt()
    }
}

fun TextView.setDrawableStart(@DrawableRes res: Int, padding: Float) {
    this.findDrawable(res)?.apply {
        setBounds(0, 0, minimumWidth, minimumHeight)
    }?.let {
        setCompoundDrawables(it, null, null, null)
        compoundDrawablePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, padding, Resources.getSystem().displayMetrics
        ).toInt()
    }
}

fun TextView.setDrawableEnd(@DrawableRes res: Int, padding: Float) {
    this.findDrawable(res)?.apply {
        setBounds(0, 0, minimumWidth, minimumHeight)
    }?.let {
        setCompoundDrawables(null, null, it, null)
        compoundDrawablePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, padding, Resources.getSystem().displayMetrics
        ).toInt()
    }
}

fun TextView.setDrawableNone() {
    setCompoundDrawables(null, null, null, null)
}

fun TextView.tintDrawable(@ColorRes color: Int) {
    // Tints every compound drawable with the resource's color state list.
    TextViewCompat.setCompoundDrawableTintList(this, ContextCompat.getColorStateList(context, color))
}


/**
 * 生成带有颜色的文本。
 *
 * @param fullText       源文本
 * @param targetWords    需要变色的文本;[包含词汇Pair,词汇颜色值]
 * @return 一个SpannableStringBuilder
 */
fun createColoredText(fullText: String, targetWords: Map<String, Int>): SpannableStringBuilder {
    val ssb = SpannableStringBuilder(fullText)
    for ((target, color) in targetWords) {
        var startPosition = 0
        while (true) {
            // Matching ignores case and resumes after each match, so target aa in aaaa colors two
            // spans, at 0 and 2.
            val position = fullText.indexOf(target, startPosition, true)
            if (position < 0) break
            startPosition = position + target.length
            val span = ForegroundColorSpan(color)
            // Each match needs its own span, because one span object covers only one range.
            ssb.setSpan(span, position, startPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return ssb
}

/**
 * 设置文本颜色
 */
fun TextView.setTextColorRes(@ColorRes colorId: Int) {
    setTextColor(findColor(colorId))
}

fun TextView.tintBackground(@ColorRes colorId: Int){
    // Does nothing when the view has no background.
    this.background?.setTint(findColor(colorId))
}

fun TextView.mediumBold() {
    this.paint.isFakeBoldText = true
}
