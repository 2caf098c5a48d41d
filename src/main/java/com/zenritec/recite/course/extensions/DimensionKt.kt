package com.zenritec.recite.course.extensions

import android.util.TypedValue
import com.torlalin.enviornment.utils.DensityUtils

/**
 * 单位换算
 */
fun Float.dpToPxInt(): Int = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this).toInt()

fun Float.dpToPx(): Float = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this)

fun Float.spToPx(): Float = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_SP, this)
