/*
 * Extension functions that pick a Word's meanings by tag id, read display flags from lists in
 * QuestionAPiOptionsRepository, and build meaning text for display. Meaning lists come from
 * WordUtils.getMeaningsMatchingTag, called once with the word's own tagId and once with 4, the
 * list getFullMeanings returns. The readMixCnExplain functions take one part of speech from the
 * first of those meanings and keep only meanings with that part of speech, preferring the tag list
 * when asked. decorateMeaningsWithTagId groups meanings by part of speech, and decorateWithBold
 * turns each group into styled, clickable text keyed by that part of speech.
 */
@file:JvmName("WordKt")

package com.zenritec.recite.utils.extensions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.fragment.app.FragmentManager

import app.question.PlanWord
import question.Word
import app.review.model.WordMeaning
import clickspan.WordClickSpan
import app.text2.TextSegment

import com.zenritec.recite.ui.learnnew.question.QuestionAPiOptionsRepository
import com.zenritec.recite.ui.learnnew.question.api.ExampleSwitch
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.CollectionUtils

/**
 * 返回筛选后的释义
 */
fun Word.getTagMeanings(): List<WordMeaning>? {
    // A tagId of 4 gives null rather than a list, so getOtherMeanings subtracts nothing for such
    // words.
    if (tagId != 4){
        return getMeaningsWithTagId(tagId)
    }else{
        return null
    }
}

/**
 * 是否是词组（单词中含有空格）
 */
fun Word.isPhrase(): Boolean {
    return word.contains(" ")
}

/**
 * 返回筛选后的释义
 */
fun Word.getMeaningsWithTagId(tagId: Int = 4): List<WordMeaning> {
    return  WordUtils.getMeaningsMatchingTag(this, tagId)
}

/**
 * 返回完整词义
 */
fun Word.getFullMeanings(): List<WordMeaning> {
    return getMeaningsWithTagId(4)
}

/**
 * 是否显示小贴士
 */
fun Word.getShowTip(): Boolean {
    // tagId is compared as a string because the repository lists hold strings. An unlisted tag
    // gives true here but false in getShowTip_2, which requires the tag to be listed.
    return !QuestionAPiOptionsRepository.tagsForNotShowingTip.contains(tagId.toString())
}

/**
 * 是否显示小贴士,标签需在显示范围内
 */
fun Word.getShowTip_2(): Boolean {
    return QuestionAPiOptionsRepository.tagsForShowingTip.contains(tagId.toString())
}

/**
 * 是否属于中小学标签
 */
fun Word.isPrimaryAndSecondarySchool(): Boolean {
    return QuestionAPiOptionsRepository.tagsOfPrimaryAndSecondarySchool.contains(tagId.toString())
}

/**
 * 返回开关设置
 */
fun Word.getExampleSwitch(): List<ExampleSwitch>? {
    val exampleSwitch = QuestionAPiOptionsRepository.exampleSwitch
    // Only the empty case is replaced with emptyList(); otherwise the repository list itself is
    // returned.
    if (CollectionUtils.isEmpty(exampleSwitch)){
        return emptyList()
    }else{
        return exampleSwitch
    }
}

/**
 * 完整词义是否只有短语
 */
fun Word.getOnlyHasPhrase(): Boolean {
    // Always checks the tag-4 list, whatever the word's own tagId.
    return WordUtils.isPhraseOnly(getMeaningsWithTagId(4))
}

/**
 * 返回其他不一样的释义
 */
fun Word.getOtherMeanings(): List<WordMeaning> {
    //完整词义
    var list = getMeaningsWithTagId(4)
    //标签词义
    val tagMeanings = getTagMeanings()
    // Meanings that are equal to a tag meaning are dropped from the tag-4 list, and the remaining
    // order is kept.
    if (tagMeanings != null){
        return removeSublistElements(list, tagMeanings)
    }else{
        return list
    }
}

/**
 * Ignores the receiver and returns 4 every time.
 */
fun Word.getTagIdDefault(): Int{
    return 4
}

/**
 * 解析释义
 */
fun Word.readMixCnExplain(
    isIncludeCharacter: Boolean = true,
    isTagIdMeanings: Boolean = false,
    isShowFullMeanings: Boolean
): List<WordMeaning> {

    val results: MutableList<WordMeaning> = mutableListOf<WordMeaning>()

    // Returns before any WordUtils call when meanings is null; the result is a new, empty mutable
    // list.
    if (meanings == null) return results

    //词性集合
    val characters_tag = getMeaningsWithTagId(tagId)
    //完整词义
    val characters_full = getMeaningsWithTagId(4)

    //获取一个词性
    val singleCharacter: String?
    if (!characters_tag.isEmpty()) {
        // The part of speech comes from the first tag meaning, or else from the first tag-4
        // meaning. If both lists are empty, there is nothing to match and the empty result is
        // returned.
        singleCharacter = WordUtils.nullToEmpty(characters_tag[0].character)
    } else if (!characters_full.isEmpty()) {
        singleCharacter = WordUtils.nullToEmpty(characters_full[0].character)
    } else {
        return results
    }

    //优先展示标签中的释义
    //tag中的释义
    if (isTagIdMeanings && !characters_tag.isEmpty()) {
        //解析释义
        for (meaning in characters_tag) {
            // Keeps only meanings whose part of speech matches the chosen one, so a word whose
            // first meaning is a noun yields only its noun meanings.
            if (WordUtils.isSameCharacter(meaning.character, singleCharacter)) {
                results.add(meaning)
            }
        }
    }
    //如果为空
    if (results.isEmpty()) {
        //遍历完整释义中的词义
        for (meaning in characters_full) {
            // This fallback also runs when isTagIdMeanings is false, or when no tag meaning
            // matched.
            if (WordUtils.isSameCharacter(meaning.character, singleCharacter)) {
                results.add(meaning)
            }
        }
    }

    return results
}

/**
 * 从大列表中删除小列表元素,并返回新的列表
 */
fun <T> removeSublistElements(bigList: List<T>, smallList: List<T>): List<T> {
    // Membership is tested with ==, and bigList order and duplicates are kept. For example, big
    // [a, b, a, c] and small [a] give [b, c].
    val result: MutableList<T> = ArrayList()
    for (o in bigList) {
        if (smallList.none { it == o }) {
            result.add(o)
        }
    }
    return result
}

/**
 * 返回单个词性
 */
fun Word.readMixCnExplainCharacter(): String {
    // Uses the same selection as readMixCnExplain but returns only the chosen part-of-speech
    // string, or "" when meanings is null.
    if (meanings == null) return ""

    //词性集合
    val characters_tag = getMeaningsWithTagId(tagId)
    //完整词义
    val characters_full = getMeaningsWithTagId(4)

    //获取一个词性
    val singleCharacter: String?
    if (!characters_tag.isEmpty()) {
        singleCharacter = WordUtils.nullToEmpty(characters_tag.get(0).character)
    } else if (!characters_full.isEmpty()) {
        singleCharacter = WordUtils.nullToEmpty(characters_full.get(0).character)
    } else {
        singleCharacter = null
    }
    return WordUtils.nullToEmpty(singleCharacter)
}

/**
 * 解析 注释
 * isIncludeCharacter: 是否在释义前加上词性
 */
fun Word.readMixCnExplainMaxLength14(
    isShowFullMeanings: Boolean = true, //是否展示有完整的词义
    isTagIdMeanings: Boolean = false,
    isIncludeCharacter : Boolean,
    maxCnSize: Int = 14
): String {
    if (meanings == null) return ""

    //词性集合
    val characters_tag = getMeaningsWithTagId(tagId)
    //完整词义
    val characters_full = getMeaningsWithTagId(4)

    //获取一个词性
    val singleCharacter: String?
    if (!characters_tag.isEmpty()) {
        singleCharacter = WordUtils.nullToEmpty(characters_tag.get(0).character)
    } else if (!characters_full.isEmpty()) {
        singleCharacter = WordUtils.nullToEmpty(characters_full.get(0).character)
    } else {
        return ""
    }

    val characters: MutableList<String> = ArrayList()
    //优先展示标签中的释义
    //tag中的释义
    if (isTagIdMeanings && !characters_tag.isEmpty()) {

        //解析释义
        for (meaning in characters_tag) {
            if (WordUtils.isSameCharacter(meaning.character, singleCharacter)) {
                characters.add(meaning.meaningCn)
            }
        }
    }
    //如果为空
    if (characters.isEmpty()) {
        //遍历完整释义中的词义
        for (meaning in characters_full) {
            if (WordUtils.isSameCharacter(meaning.character, singleCharacter)) {
                characters.add(meaning.meaningCn)
            }
        }
    }

    //从下标为0开始遍历
    val results = StringBuilder()
    // Each meaning after the first costs its length plus one for the separator. The first meaning
    // is always added, even when it is longer than maxCnSize. With the limit 14 and lengths 2, 6
    // and 5, the totals are 2, then 2+6+1=9, then 9+5+1=15>14. The loop stops there, and shorter
    // meanings later in the list are never tried.
    for (cn in characters) {
        val currentLength = results.length
        var cnSize = currentLength + cn.length
        if (currentLength > 0) {
            cnSize++
        }
        if (currentLength != 0 && cnSize > maxCnSize) {
            break
        }
        if (results.length > 0) {
            results.append("；")
        }
        results.append(cn)
    }

    // The part of speech is joined straight onto the meanings with no separator between them.
    return if (isIncludeCharacter && !singleCharacter.isNullOrEmpty()){
        singleCharacter + results
    }else{
        results.toString()
    }
}

/**
 * 解析注释，完整词义删去标签词义
 */
fun Word.readMixCnExplainMaxLength14Before(
    isIncludeCharacter: Boolean = true,
    isIncludeTag: Boolean = false,
    isShowFullMeanings: Boolean, //是否展示有完整的词义
    maxSize: Int = 14
): List<String> {

    // Uses the same selection as readMixCnExplainMaxLength14, with isIncludeTag choosing tag
    // preference, but returns the separate meaningCn strings without joining them or applying a
    // length limit.
    if (meanings == null) return mutableListOf()

    //词性集合
    val characters_tag = getMeaningsWithTagId(tagId)
    //完整词义
    val characters_full = getMeaningsWithTagId(4)

    //获取一个词性
    val singleCharacter: String?
    if (!characters_tag.isEmpty()) {
        singleCharacter = WordUtils.nullToEmpty(characters_tag.get(0).character)
    } else if (!characters_full.isEmpty()) {
        singleCharacter = WordUtils.nullToEmpty(characters_full.get(0).character)
    } else {
        return mutableListOf()
    }

    val characters: MutableList<String> = mutableListOf()
    //优先展示标签中的释义
    //tag中的释义
    if (isIncludeTag && !characters_tag.isEmpty()) {

        //解析释义
        for (meaning in characters_tag) {
            if (WordUtils.isSameCharacter(meaning.character, singleCharacter)) {
                characters.add(meaning.meaningCn)
            }
        }
    }
    //如果为空
    if (characters.isEmpty()) {
        //遍历完整释义中的词义
        for (meaning in characters_full) {
            if (WordUtils.isSameCharacter(meaning.character, singleCharacter)) {
                characters.add(meaning.meaningCn)
            }
        }
    }

    return characters
}

/**
 * Returns one SpannableStringBuilder per part of speech, in first-seen order. Meanings that also
 * appear in the word's tag list are bold and drawn in wordHignLightColor, and each meaning is
 * clickable through a WordClickSpan that carries manager and this word.
 */
fun PlanWord.decorateMeaningsWithTagId(
    manager: FragmentManager?,
    wordHignLightColor: Int,
    isInSection: Boolean = true
): LinkedHashMap<String,SpannableStringBuilder>{


    //正文释义
    var tagMeanings: List<WordMeaning>? = if (tagId != 4){
        getMeaningsWithTagId(tagId)
    }else{
        null
    }

    //加高亮词义的词
    var tagMap: Map<String, List<String>> = emptyMap()

    //是否是整个词义只包含词组
    val phraseOnly = WordUtils.isPhraseOnly(getMeaningsWithTagId(4))

    //选择展示的词义文本
    val checkWord : (WordMeaning) -> String = {
        if (!word.contains(" ") && !phraseOnly) {
            // Single words whose tag-4 meanings are not all phrases show
            // adapterMeaningCnWithoutPhrase; phrases and phrase-only words show meaningCn. The
            // same selector builds both maps, so their strings can be compared in
            // decorateWithBold.
            it.adapterMeaningCnWithoutPhrase
        } else {
            it.meaningCn
        }
    }
    tagMeanings?.let {
        // groupBy keys by part of speech and keeps the order in which each key first appears.
        tagMap = it.groupBy ({ it.character },checkWord)
    }


    val resultMap: LinkedHashMap<String,SpannableStringBuilder> = LinkedHashMap()

    // Outside a section, the text is first built from the tag meanings alone, so every entry is
    // highlighted. With tagId 4, tagMap is empty, so nothing is built and the full build below
    // runs.
    if (!isInSection){

        decorateWithBold(this,tagMap,tagMap,wordHignLightColor,manager,resultMap)
        //加粗无词，则使用正常标签分组
        if (resultMap.isNotEmpty()) return resultMap
    }


    //所有数据
    val allMeanings = WordUtils.parseMeanings(this)
    // resultMap is empty at this point in both paths, so the full build replaces nothing.
    val allMap: Map<String, List<String>> = allMeanings.groupBy ({ it.character },checkWord)
    decorateWithBold(this,tagMap,allMap,wordHignLightColor,manager,resultMap)
    return resultMap
}

private fun decorateWithBold(
    planWord: PlanWord,
    tagMap: Map<String, List<String>>,
    allMap: Map<String, List<String>>,
    wordHignLightColor: Int,
    manager: FragmentManager?,
    resultMap : LinkedHashMap<String,SpannableStringBuilder>
){
    for (entry in allMap.entries){

        val character = entry.key
        var ssb: SpannableStringBuilder
        if (resultMap.containsKey(character)){
            ssb = resultMap.get(character)?.append("；") ?: SpannableStringBuilder()
        }else{
            ssb = SpannableStringBuilder()
        }

        val meaningCns = entry.value

        //加高亮词义的词
        val tagMeanings = tagMap.get(character)

        // The spans use SPAN_EXCLUSIVE_EXCLUSIVE over only the meaning's own range, so the "；"
        // appended afterwards is neither styled nor clickable.
        meaningCns.forEachIndexed{index, cn ->
            var start = ssb.length
            ssb.append(cn)
            if (tagMeanings != null){
                // A meaning is highlighted only when the same string appears among the tag
                // meanings with the same part of speech.
                if (tagMeanings.contains(cn)){
                    //词义加粗
                    ssb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        ssb.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //文字颜色
                    ssb.setSpan(
                        ForegroundColorSpan(wordHignLightColor),
                        start,
                        ssb.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            ssb.setSpan(
                TextSegment(),
                start,
                ssb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            //绑定释义点击事件
            val clickSpan = WordClickSpan()
            clickSpan.text = cn
            clickSpan.fragmentManager = manager
            clickSpan.word = planWord
            ssb.setSpan(
                clickSpan,
                start,
                ssb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            //不为最后一个
            if (index != meaningCns.size-1){
                // The separator goes only between meanings, giving "a；b；c" with no trailing mark.
                ssb.append("；")
            }
        }
        // A group whose text is still empty is not stored, so it has no key in the result.
        if (ssb.isNotEmpty()){
            resultMap.put(character, ssb)
        }

    }

}
