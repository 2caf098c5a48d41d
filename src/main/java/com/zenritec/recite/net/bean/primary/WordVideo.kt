/*
 * Holds a word's video URLs, covers, timelines and syllable animation data, for the full clip and
 * two separate parts. It defines no equals, so instances compare by identity.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.word.model.SyllableAnime
import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint
import java.io.Serializable
import java.util.ArrayList

/**
 * 单词关联的视频资源
 */
@Keep
class WordVideo : Serializable {

    var videoUrl: String? = null
    var videoCoverUrl: String? = null
    var videoBackgroundUrl: String? = null

    var part1Url: String? = null
    var part1CoverUrl: String? = null

    var part2Url: String? = null
    var part2CoverUrl: String? = null

    /**
     * WordInfo.adapt2ExampleVideoResource copies this list into WordResource.fullTimeline without
     * copying it.
     */
    var fullTimeline: ArrayList<Int>? = null

    var part2Timeline: ArrayList<Int>? = null

    var syllable: String? = null

    var syllableAnimePart2: SyllableAnime? = null

    var syllableAnimeFull: SyllableAnime? = null

    var syllableTimePoint: SyllableTimePoint? = null

}
