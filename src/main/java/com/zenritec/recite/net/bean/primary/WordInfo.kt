/*
 * Word item model: one WordInfo carries a word's text, phonetics, media, meanings and quiz data
 * (options, answers, distractors), plus a locally attached Word that serialization leaves out. It
 * serves list adapters through a fixed item type and exposes word through the WordItem str
 * property. adapt2ExampleVideoResource copies either the example-video fields or the word-video
 * fields into a new WordResource. equals and hashCode cover almost every field, so changing an
 * instance changes its place in hash-based collections.
 */
package com.zenritec.recite.net.bean.primary

import com.chad.library.adapter.base.entity.MultiItemEntity
import androidx.annotation.Keep
import app.base2.BaseModel
import app.talbeto.WordItem
import question.Word
import app.recite.model.WordResource
import java.util.ArrayList

@Keep
class WordInfo : BaseModel(), MultiItemEntity, WordItem {

    var itemId: Long = 0L

    var wordId: Int = 0

    var phoneticGb: List<String>? = null
    var phoneticUs: List<String>? = null

    var imageUrl: String? = null

    var text: String? = null

    var textCn: String? = null
    var textEn: String? = null

    var showText: String? = null

    var word: String? = null

    var distractors: List<Distractors>? = null

    var videoUrl: String? = null

    var videoCoverUrl: String? = null

    var standardAudioUrl: String? = null

    // 例句
    var exampleCn: String? = null
    var exampleEn: String? = null

    // 例句视频
    var exampleVideo: ExampleVideo? = null

    var show: Show? = null

    var maskedText: String? = null

    var options: List<String>? = null

    var answers: List<String>? = null

    // 补充数据
    var additional: Boolean = false

    var meaningText: String? = null

    var items: List<Item>? = null

    @Transient// 序列化时不处理
    var localWord: Word? = null

    var meaningIds: List<Int>? = null

    var meanings: ArrayList<Meanings>? = null

    var wordVideo: WordVideo? = null

    // 图片
    var wordPictures: ArrayList<PicData>? = null

    var wordCard: WordCard? = null

    var spellSyllableMask: SpellSyllableMask? = null

    var unitId: Int? = null

    // 学习计划
    var planId: String? = null

    // 题目类型
    var questionType: Int = 0

    var questionId: Int = 0

    var syllable: String? = null

    /**
     * Every instance reports type 0, so a multi-type adapter puts all WordInfo rows in a single
     * view type.
     */
    override fun getItemType(): Int = 0

    /**
     * Satisfies WordItem by returning word, which is null until a word has been set.
     */
    override val str: String?
        get() = word

    /**
     * Builds a fresh WordResource whose word is always copied. itemType 4 copies from
     * exampleVideo, and any other value (e.g. 0 or 3) copies from wordVideo. A null source leaves
     * the media fields at the resource's defaults.
     */
    fun adapt2ExampleVideoResource(itemType: Int): WordResource {
        val res = WordResource()

        res.word = word

        if (itemType == 4) {
            // 例句视频
            if (exampleVideo != null) {
                res.exampleCn = exampleVideo!!.exampleCn
                res.exampleEnLabeled = exampleVideo!!.exampleEnLabel
                res.exampleVideoUrl = exampleVideo!!.videoUrl
                res.exampleVideoCover = exampleVideo!!.videoCoverUrl
            }
        } else {
            // 单词视频
            if (wordVideo != null) {
                res.setWordVideoUrl(wordVideo!!.videoUrl)
                res.fullTimeline = wordVideo!!.fullTimeline
                res.syllableAnimeFull = wordVideo!!.syllableAnimeFull
                res.wordVideoCover = wordVideo!!.videoCoverUrl
                res.syllable = wordVideo!!.syllable
                res.syllableTimePoint = wordVideo!!.syllableTimePoint
            }
        }

        return res
    }

    /**
     * Attaches the Word through WordItem. Because localWord takes part in equals and hashCode,
     * calling this on an instance already held in a HashSet or used as a map key makes it
     * unfindable there.
     */
    override fun saveLocalWord(localWord: Word?) {
        this.localWord = localWord
    }

    /**
     * Compares field by field, and javaClass must match exactly, so a subclass instance never
     * equals a plain WordInfo. textCn, textEn, videoCoverUrl and standardAudioUrl are not
     * compared, so two objects that differ only there are equal. WordVideo defines no equals, so
     * wordVideo matches only when both sides refer to the same object or both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as WordInfo

        if (additional != other.additional) return false
        if (wordVideo != other.wordVideo) return false
        if (exampleVideo != other.exampleVideo) return false
        if (wordPictures != other.wordPictures) return false
        if (wordCard != other.wordCard) return false
        if (spellSyllableMask != other.spellSyllableMask) return false
        if (localWord != other.localWord) return false
        if (questionId != other.questionId) return false
        if (questionType != other.questionType) return false
        if (itemId != other.itemId) return false
        if (wordId != other.wordId) return false
        if (phoneticGb != other.phoneticGb) return false
        if (phoneticUs != other.phoneticUs) return false
        if (imageUrl != other.imageUrl) return false
        if (text != other.text) return false
        if (showText != other.showText) return false
        if (word != other.word) return false
        if (distractors != other.distractors) return false
        if (videoUrl != other.videoUrl) return false
        if (exampleCn != other.exampleCn) return false
        if (exampleEn != other.exampleEn) return false
        if (show != other.show) return false
        if (maskedText != other.maskedText) return false
        if (options != other.options) return false
        if (answers != other.answers) return false
        if (meaningText != other.meaningText) return false
        if (items != other.items) return false
        if (meaningIds != other.meaningIds) return false
        if (meanings != other.meanings) return false
        if (unitId != other.unitId) return false
        if (planId != other.planId) return false
        if (syllable != other.syllable) return false

        return true
    }

    /**
     * Uses a 31-multiplier hash over the same fields as equals minus questionId, so equal objects
     * still hash alike. Null references count as 0 and Int fields are added as they are. With
     * additional false (hash 1237) and wordVideo null, the first two steps give 31 * 1237 + 0 =
     * 38347.
     */
    override fun hashCode(): Int {
        var result = additional.hashCode()
        result = 31 * result + (wordVideo?.hashCode() ?: 0)
        result = 31 * result + (exampleVideo?.hashCode() ?: 0)
        result = 31 * result + (wordPictures?.hashCode() ?: 0)
        result = 31 * result + (wordCard?.hashCode() ?: 0)
        result = 31 * result + (spellSyllableMask?.hashCode() ?: 0)
        result = 31 * result + (localWord?.hashCode() ?: 0)
        result = 31 * result + questionType
        result = 31 * result + itemId.hashCode()
        result = 31 * result + wordId
        result = 31 * result + (phoneticGb?.hashCode() ?: 0)
        result = 31 * result + (phoneticUs?.hashCode() ?: 0)

        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (showText?.hashCode() ?: 0)
        result = 31 * result + (word?.hashCode() ?: 0)
        result = 31 * result + (distractors?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (exampleCn?.hashCode() ?: 0)
        result = 31 * result + (exampleEn?.hashCode() ?: 0)
        result = 31 * result + (show?.hashCode() ?: 0)
        result = 31 * result + (maskedText?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (answers?.hashCode() ?: 0)
        result = 31 * result + (meaningText?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (meaningIds?.hashCode() ?: 0)
        result = 31 * result + (meanings?.hashCode() ?: 0)
        // unitId is an Int?, so its own value is added, or 0 when it is null.
        result = 31 * result + (unitId ?: 0)
        result = 31 * result + (planId?.hashCode() ?: 0)
        result = 31 * result + (syllable?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints only word, e.g. WordInfo(word=apple), so logs never show the rest of the payload.
     */
    override fun toString(): String {
        return "WordInfo(word=$word)"
    }


}
