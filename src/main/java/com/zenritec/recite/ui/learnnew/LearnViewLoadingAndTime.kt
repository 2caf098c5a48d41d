/*
 * Persisted pair of a count and a millisecond timestamp, which defaults to now.
 */
package com.zenritec.recite.ui.learnnew

import androidx.annotation.Keep
import com.zenritec.recite.utils.TimeUtils

@Keep
class LearnViewLoadingAndTime(var count: Int = 0, var time: Long = TimeUtils.getNowMillis())
