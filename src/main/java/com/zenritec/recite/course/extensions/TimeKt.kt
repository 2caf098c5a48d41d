package com.zenritec.recite.course.extensions

import java.math.BigDecimal

/**
 * 将毫秒换算为秒
 **/
fun Long.millisToSeconds(): Float = BigDecimal(this/1000.0).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble().toFloat()
