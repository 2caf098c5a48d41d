/*
 * Describes one learning segment: its type, parsed from JSON through an integer adapter, and its
 * learn infos. Equality checks both fields, and the shared instances below stand for special
 * segments with types 100000 to 100003.
 */
package app.learn

import app.json.IntegerTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.zenritec.recite.net.bean.primary.SegmentType

class LearningSegment {
    @SegmentType
    @JsonAdapter(IntegerTypeAdapter::class)
    var segmentType = 0

    var learnInfoList: ArrayList<LearnInfo>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val p = other as LearningSegment
        if (segmentType != p.segmentType) {
            return false
        }
        // List equality compares element by element and treats two null lists as equal.
        return learnInfoList == p.learnInfoList
    }

    override fun hashCode(): Int {
        // Uses only the type, which equal segments share, so the hash agrees with equals; type 2
        // gives 62.
        return segmentType * 31
    }

    companion object {
        /**
         * 单元测试
         */
        @JvmStatic
        val UNIT_TESTING = LearningSegment().apply {
            segmentType = 100000
        }

        /**
         * 强化练习
         */
        @JvmStatic
        val STRENGTHEN_PRACTICE = LearningSegment().apply {
            segmentType = 100001
        }

        /**
         * 健身房习题
         */
        @JvmStatic
        val SEGMENT_GYM = LearningSegment().apply {
            segmentType = 100002
        }

        /**
         * 小学习题
         */
        @JvmStatic
        val SEGMENT_PRIMARY_GYM = LearningSegment().apply {
            segmentType = 100003
        }
    }
}
