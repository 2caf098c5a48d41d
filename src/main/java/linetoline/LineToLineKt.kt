/*
 * Turns a line-to-line entity into a flat list that alternates left and right items.
 */
package linetoline

import com.zenritec.recite.course.question.entity.linetoline.LineToLineContentEntity
import com.zenritec.recite.course.question.entity.linetoline.LineToLineEntity

/**
 * Each left item is paired with the right item at the same index. Both get that index, and each
 * gets the other's content; right items are also marked as not on the left side. Items are changed
 * in place. Output order is left0, right0, left1, right1 and so on.
 */
fun LineToLineContentEntity.interleave(): List<LineToLineEntity> {
    val ret = ArrayList<LineToLineEntity>()
    val left = this.left
    // Returns an empty list when left is null or empty.
    if (left?.isEmpty() != false) {
        return ret
    }
    val right = this.right
    if (right == null || right.isEmpty()) {
        return ret
    }
    // Right must be at least as long as left, or the indexing throws; any extra right items are
    // dropped.
    left.forEachIndexed { index, leftItem ->
        run {
            leftItem.originalIndex = index
            leftItem.otherSideContent = right[index].content
        }
        right[index].let { rightItem ->
            rightItem.isLeftSide = false
            rightItem.originalIndex = index
            rightItem.otherSideContent = left[index].content
        }
        ret.add(leftItem)
        ret.add(right[index])
    }
    return ret
}
