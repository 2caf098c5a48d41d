/*
 * Turns a study report's pronunciation results into list items for a multi-type adapter, and reads
 * fill-in-the-blank answers from a word. adaptShengTongResult and adaptShengTongResult1 both keep
 * core phonemes scoring at least 80 (high) or under 60 (low) and colour the matching letters of
 * each word with spans. The first gives flat lists of distinct words and phonemes, and the second
 * groups words by phoneme with help from decorate. getStudyAdapterData packs both forms into one
 * ScoreItem, while getAdapterData builds numbered sentence and word rows.
 */
package com.zenritec.recite.net.bean.primary

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.text.InnateForegroundColorSpan
import com.torlalin.enviornment.utils.CollectionUtils
import eval.model.EvalResult
import eval.model.PhonemeSpan
import app.word.model.ExpandableItem
import app.word.model.MessageItem
import app.word.model.ScoreItem
import app.word.model.SentenceItem
import app.word.model.SentenceSparringItem
import app.word.model.SubTitleItem
import app.word.model.VoiceSelectInterpretationItem
import app.word.model.WordItem
import app.recite.model.PrimaryLearnReadReportReq
import app.config2.ResultColorizer

/**
 * Returns distinct decorated words that hold at least one target phoneme, paired with distinct
 * target phonemes in the order first seen; a null list gives two empty lists.
 */
fun ReportStudyPlanInfo.adaptShengTongResult(
    list: ArrayList<PrimaryLearnReadReportReq>?,
    high: Boolean
): Pair<List<CharSequence>, List<PhonemeSpan>> {
    val phonemeList = arrayListOf<PhonemeSpan>()
    val wordList = arrayListOf<CharSequence>()
    // The two sets drop repeats by plain text and phoneme string, while the lists keep first-seen
    // order.
    val tempWordSet = hashSetOf<String>()
    val tempPhonemeSet = hashSetOf<String>()
    list?.onEach { item ->
        val detail = item.detail
        var decorateItem: SpannableStringBuilder? = null
        var hasTargetPhoneme = false
        if (!CollectionUtils.isEmpty(detail?.words)) {
            decorateItem = item.word?.run {
                SpannableStringBuilder(item.word)
            }
            var startOffset = 0
            item.detail!!.words.onEach { word ->
                val wordPhonemes = word.phonics.run {
                    PhonemeSpan.generatePhonics(word.phonics)
                }
                wordPhonemes.onEach { phoneme ->
                    if ((if (high) (phoneme.overall >= 80) else (phoneme.overall < 60))
                        && EvalResult.CORE_PHONEME_SET.contains(phoneme.phonemeStr)) {
                        hasTargetPhoneme = true
                        if (tempPhonemeSet.add(phoneme.phonemeStr)) {
                            phonemeList.add(phoneme)
                        }
                    }
                    // Searches the whole sentence from the phoneme's start shifted by the current
                    // word's offset; for "good morning", phonemes of "morning" search from 0 + 5;
                    // -1 when not found or the word is null.
                    val phonemeIndex = (item.word?.indexOf(phoneme.spell, phoneme.start + startOffset) ?: -1)
                    if (phonemeIndex >= 0) {
                        val endIndex = phonemeIndex + phoneme.spell.length
                        // Every core phoneme is coloured here whatever its score, not just the
                        // ones past the threshold; the colour comes from its own score.
                        if (EvalResult.CORE_PHONEME_SET.contains(phoneme.phonemeStr)) {
                            val colorRes = ResultColorizer.pickColorByScore(phoneme.overall, high)
                            decorateItem?.setSpan(
                                InnateForegroundColorSpan(ResourceUtils.getColor(colorRes)),
                                phonemeIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                // Counts one separator character after each word; a null word still adds 1.
                startOffset += (word.word?.length ?: 0) + 1
            }
        }
        val word = item.word
        if (word != null && hasTargetPhoneme && tempWordSet.add(word)) {
            // hasTargetPhoneme can only be true after the words branch ran, and item.word is
            // non-null here, so decorateItem was built from it.
            wordList.add(decorateItem!!)
        }
    }
    return wordList to phonemeList
}

/**
 * Maps each target phoneme string to the words holding it, each word coloured only on that
 * phoneme; LinkedHashMap keeps the order phonemes were first met.
 */
fun ReportStudyPlanInfo.adaptShengTongResult1(
    list: ArrayList<PrimaryLearnReadReportReq>?,
    high: Boolean
): LinkedHashMap<String, ArrayList<CharSequence>> {
    val result = LinkedHashMap<String, ArrayList<CharSequence>>()
    list?.onEach { item ->
        val detail = item.detail
        if (!CollectionUtils.isEmpty(detail?.words)) {
            item.detail!!.words.onEach { word ->
                val phonemeList = word.phonics.run {
                    PhonemeSpan.generatePhonics(word.phonics)
                }
                phonemeList.onEach { phoneme ->
                    if (if (high) (phoneme.overall < 80) else (phoneme.overall >= 60)) return@onEach
                    if (!EvalResult.CORE_PHONEME_SET.contains(phoneme.phonemeStr)) return@onEach
                    // decorate rescans the whole item for every target phoneme, so the same word
                    // can be listed under several phonemes.
                    val decorated = decorate(item, phoneme, high)
                    if (result.containsKey(phoneme.phonemeStr)) {
                        result[phoneme.phonemeStr]?.run {
                            // Repeats are compared by plain text, so a word already listed under
                            // this phoneme is not added again even with different spans.
                            if (this.map {
                                    it.toString()
                                }.indexOf(decorated.second.toString()) < 0) {
                                this.add(decorated.second)
                            }
                        }
                    } else {
                        result[phoneme.phonemeStr] = arrayListOf<CharSequence>().apply {
                            add(decorated.second)
                        }
                    }
                }
            }
        }
    }
    return result
}

/**
 * Returns the phoneme string with a copy of the item's word in which every occurrence of that
 * phoneme is coloured by its own score, whatever that score is; a null word gives an empty
 * builder, and a null detail throws.
 */
fun decorate(
    item: PrimaryLearnReadReportReq,
    targetPhonics: PhonemeSpan,
    high: Boolean
): Pair<String, SpannableStringBuilder> {
    val decorateItem: SpannableStringBuilder  = item.word?.run {
        SpannableStringBuilder(item.word)
    } ?: SpannableStringBuilder()
    var startOffset = 0
    item.detail!!.words.onEach { word ->
        val phonemeList = word.phonics.run {
            PhonemeSpan.generatePhonics(word.phonics)
        }
        phonemeList.onEach { phoneme ->
            val phonemeIndex = (item.word?.indexOf(phoneme.spell, phoneme.start + startOffset) ?: -1)
            if (phonemeIndex >= 0) {
                val endIndex = phonemeIndex + phoneme.spell.length
                if (phoneme.phonemeStr == targetPhonics.phonemeStr) {
                    val colorRes = ResultColorizer.pickColorByScore(phoneme.overall, high)
                    decorateItem?.setSpan(
                        InnateForegroundColorSpan(ResourceUtils.getColor(colorRes)),
                        phonemeIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        startOffset += (word.word?.length ?: 0) + 1
    }
    return targetPhonics.phonemeStr to decorateItem
}

/**
 * 生成适配结果的 list
 */
fun ReportStudyPlanInfo.getAdapterData(): List<MultiItemEntity> {
    val adapterList = mutableListOf<MultiItemEntity>()
    this.unit?.words?.run {
        adapterList.addAll(this)
    }

    var lineForStrength = false
    if (highScorePhoneme?.isNotEmpty() == true || lowScorePhoneme?.isNotEmpty() == true) {
        adapterList.add(SentenceSparringItem())
    }
    if (highScorePhoneme?.isNotEmpty() == true) {
        // 好的音标
        adapterList.add(VoiceSelectInterpretationItem())
        run expand@{
            this.highScorePhoneme?.onEachIndexed { index, item ->
                if (index <= 2) {
                    // The first three high sentences are shown as "1." to "3."; with five, the
                    // fourth row is one ExpandableItem holding "4." and "5.".
                    adapterList.add(SentenceItem().apply {
                        sentence = (index + 1).toString() + ". " + item.originContent
                    })
                } else {
                    adapterList.add(ExpandableItem().apply {
                        for (i in 3 until this@getAdapterData.highScorePhoneme!!.size) {
                            moreItems.add(SentenceItem().also {
                                it.sentence = (i + 1).toString() + ". " + this@getAdapterData.highScorePhoneme!![i].originContent
                            })
                        }
                    })

                    // 剩余句子已全部收进折叠项
                    return@expand
                }
            }
        }
        // Only an empty, non-null low list shows the nothing-to-improve message.
        if (lowScorePhoneme?.isEmpty() == true) {
            adapterList.add(SubTitleItem().apply {
                showDividerLine = highScorePhoneme?.isNotEmpty() == true
            })
            adapterList.add(MessageItem().apply {
                message = "无待加强发音，继续保持哦😉~"
            })
        }
    }
    if (lowScorePhoneme?.isNotEmpty() == true) {
        // No good sounds but some weak ones: the good-sound header is still added, with a nudge
        // message.
        if (highScorePhoneme?.isEmpty() == true) {
            adapterList.add(VoiceSelectInterpretationItem())
            adapterList.add(MessageItem().apply {
                message = "这应该不是你的真实水平\uD83D\uDE05\n下次要认真哦！"
            })
        }
        adapterList.add(SubTitleItem().apply {
            subTitle = "可在「首页-练习巩固-句子陪练」中加强练习"
            showDividerLine = highScorePhoneme?.isNotEmpty() == true
        })
        // Each low-score entry becomes a numbered WordItem carrying its detail and both audio
        // URLs.
        this.lowScorePhoneme?.onEachIndexed { index, item ->
            adapterList.add(WordItem().apply {
                detail = item.detail
                content = (index + 1).toString() + ". " + item.originContent
                word = item.word
                myPronounceUrl = item.userAudioUrl
                standardAudioUrl = item.standardAudioUrl
            })
        }
    }
    if (highScorePhoneme?.isEmpty() == true) {
        // Both lists empty yet the report has phonemes, so both messages are shown.
        if (lowScorePhoneme?.isEmpty() == true && this.hasPhoneme) {
            // 有音标内容但是没有高低分
            adapterList.add(VoiceSelectInterpretationItem())
            adapterList.add(MessageItem().apply {
                message = "这应该不是你的真实水平\uD83D\uDE05\n下次要认真哦！"
            })
            adapterList.add(SubTitleItem().apply {
                showDividerLine = lineForStrength || highScorePhoneme?.isNotEmpty() == true
            })
            adapterList.add(MessageItem().apply {
                message = "无待加强发音，继续保持哦😉~"
            })
        }
    }
    return adapterList
}

/**
 * 获取正确的填词输入答案
 */
fun WordInfo.getFillBlankRightAnswer(): MutableList<String> {
    val sb = mutableListOf<String>()
    this.items?.onEachIndexed { index, item ->
        this@getFillBlankRightAnswer.items?.onEach { item ->
            if (item.correctIndex?.any { it.toInt() == index } == true) {
                sb.add(item.text ?: "")
            }
        }
    }
    return sb
}

/**
 * 获取显示答案（含中文解释）
 */
fun WordInfo.getFillBlankRightAnswerAndMeaningCn(): MutableList<String> {
    val sb = mutableListOf<String>()
    this.items?.onEachIndexed { index, item ->
        this@getFillBlankRightAnswerAndMeaningCn.items?.onEach { item ->
            if (item.correctIndex?.any { it.toInt() == index } == true) {
                val meaningCnSb = StringBuilder()
                if (!CollectionUtils.isEmpty(item.meaningCn)) {
                    item.meaningCn?.onEachIndexed { index, i ->
                        meaningCnSb.append(i)
                        if (index != item.meaningCn!!.size - 1) {
                            meaningCnSb.append("，")
                        }
                    }
                }

                if (meaningCnSb.isNotEmpty()) {
                    sb.add(meaningCnSb.toString() + "  " + (item.text ?: ""))
                } else {
                    sb.add(item.text ?: "")
                }
            }
        }
    }
    return sb
}

/**
 * 生成适配结果的 list
 */
fun ReportStudyPlanInfo.getStudyAdapterData(): List<MultiItemEntity> {
    val adapterList = mutableListOf<MultiItemEntity>()
    this.unit?.words?.run {
        adapterList.addAll(this)
    }
    val highShengTongResult = adaptShengTongResult(highScorePhoneme, true)
    val lowShengTongResult = adaptShengTongResult(lowScorePhoneme, false)
    val highShengTongResult1 = adaptShengTongResult1(highScorePhoneme, true)
    val lowShengTongResult1 = adaptShengTongResult1(lowScorePhoneme, false)
    val scoreItem = ScoreItem().apply {
        this.highScoreItem = highShengTongResult
        this.lowScoreItem = lowShengTongResult
        this.highScoreItem1 = highShengTongResult1
        this.lowScoreItem1 = lowShengTongResult1
        // Access is granted for VIP or trial; a null equity gives false.
        this.hasRight = this@getStudyAdapterData.equity?.vip == true || this@getStudyAdapterData.equity?.canTrial == true
    }
    adapterList.add(scoreItem)
    return adapterList
}
