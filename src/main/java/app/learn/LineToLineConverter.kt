/*
 * Mutates each entity in place, setting its counterpart and index and flagging right entries as
 * not left.
 */
@file:JvmName("LineToLineConverter")

package app.learn

import com.zenritec.recite.ui.teaching.bean.PrimaryLineToLineContentEntity
import com.zenritec.recite.ui.teaching.bean.PrimaryLineToLineEntity

// 左右两侧按下标互相关联，并交替放入结果列表
fun PrimaryLineToLineContentEntity.convert(): List<PrimaryLineToLineEntity> {
    val results = arrayListOf<PrimaryLineToLineEntity>()
    val left = this.left

    // A null or empty side returns an empty list.
    if (left.isNullOrEmpty()) return results
    val right = this.right
    if (right.isNullOrEmpty()) return results
    // Counts by the left side, so right needs at least as many entries; two pairs give L0, R0, L1,
    // R1.
    val size = left.size
    for (i in 0 until size) {
        val leftEntity = left[i]
        leftEntity.otherSideEntity = right[i]
        leftEntity.leftIndex = i

        val rightEntity = right[i]
        rightEntity.isLeftSide = false
        rightEntity.otherSideEntity = left[i]
        rightEntity.rightIndex = i

        results.add(leftEntity)
        results.add(rightEntity)
    }
    return results
}
