/*
 * Tracks one learning run: the words to learn and review, the segments, a passed count, and an
 * ordered map of group sizes that drives the progress fraction.
 */
package app.learn

import com.zenritec.recite.net.bean.primary.RemotePatten
import com.zenritec.recite.net.bean.primary.WordInfo

class LearnSession {
    var totalQuestionCount: Int = 0
    var learnItems: List<WordInfo>? = null
    var reviewItems: List<WordInfo>? = null
    var pattern: RemotePatten? = null
    var passedCount = 0
    var segments: ArrayList<LearningSegment>? = null

    // 组员数
    val countMap = LinkedHashMap<Int, Int>()
    /**
     * Offsets index by passedCount, then walks the groups in insertion order. Each group it fully
     * passes adds 1/size, and the group holding the position adds its partial share. Only the
     * values are read, not the keys. Example: sizes 4 and 6, passedCount 2, index 5 gives 7; the
     * first group passes leaving 3, so 1/2 + 3/6/2 = 0.75.
     */
    fun getLearnProgress(index: Int): Float {
        if (countMap.isEmpty()) {
            return 0f
        }
        var partProgress = 0f // 当前分区的进度
        // 记录了上个组的个数
        var lastGroupCount = 0
        var passIndex = index + passedCount
        for (item in countMap) {
            val value = item.value
            if (passIndex <= value) {
                partProgress = passIndex * 1.0f / value / countMap.size
                break
            }
            passIndex -= value
            lastGroupCount++
        }

        val progress = lastGroupCount * 1.0f / countMap.size + partProgress
        if (progress > 1) {
            return 1f
        }
        return progress
    }
}
