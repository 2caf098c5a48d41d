/*
 * Segment types 1 through 5 pass through unchanged; any other value becomes -1.
 */
package com.zenritec.recite.ui.teaching

/**
 * 学习环节（分区类型）转成上报的环节状态；不属于小学学习流程的分区（如 1000xx 练习分区）为 -1，不上报。
 */
object MasterClickWrapper {

    @JvmStatic
    fun convert(segmentType: Int): Int {
        return if (segmentType in 1..5) segmentType else -1
    }
}
