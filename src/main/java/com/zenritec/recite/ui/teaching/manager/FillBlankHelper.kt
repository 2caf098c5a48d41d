/*
 * Turns a WordInfo's masked text into a SpannableStringBuilder where each underscore is drawn as a
 * box, and pairs it with one ClozeAnswer per blank. transferMultiFillBlankQuestionToSpannable
 * builds the text and holders, then calls setBlankSpanToQuestion for each holder. The same pair
 * can then go to addTopQuestionClickSpan to make the blanks tappable, or to getFillBlankTipSpan to
 * draw the right answers. The builder and holders are changed in place. Each holder's positionSign
 * is the offset of the single character its spans cover.
 */
package com.zenritec.recite.ui.teaching.manager

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import app.learn.ClozeAnswer
import app.text2.SegmentInfo
import app.text2.TextSpanUtils
import com.zenritec.recite.R
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.net.bean.primary.getFillBlankRightAnswer
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils
import norsaria.DrawableSpan
import com.torlalin.enviornment.utils.ScreenUtils2

/**
 * 句子填空/短文填空处理
 */
object FillBlankHelper {
    /**
     * 处理填空内容
     */
    fun addTopQuestionClickSpan(
        pair: Pair<SpannableStringBuilder, List<ClozeAnswer>>,
        listener: TeachingClickSpan.SpanClickCallback
    ) {
        // Each click span covers exactly the one character at positionSign, the same range as the
        // drawable span, and is given that holder.
        for (json in pair.second) {
            val span = TeachingClickSpan(
                pair.first, json, listener
            )
            pair.first
                .setSpan(span, json.positionSign, 1 + json.positionSign, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 获取填空提示内容
     * [pair] 填空内容
     */
    fun getFillBlankTipSpan(
        context: Context, pair: Pair<SpannableStringBuilder, List<ClozeAnswer>>
    ): SpannableStringBuilder {
        // Works on the passed builder itself, so the returned object is pair.first with new spans,
        // not a copy.
        val builder = pair.first
        for (json in pair.second) {
            // Flags are reset to a non-result, non-clickable state and showContent becomes the
            // right answer, which also changes the holders the caller holds.
            json.showBlank = true
            json.showResult = false
            json.responseClick = false
            json.showContent = json.rightAnswer

            // Draws the right answer in a translucent color on the black holder background, over
            // the blank's single character.
            val span = DrawableSpan(
                TextSpanUtils.textToBitmapDrawable(
                    context, json.rightAnswer,
                    R.color.color_alpha45_1d1c25,
                    ScreenUtils2.dp12,
                    ScreenUtils2.dp3,
                    ScreenUtils2.dp12,
                    ScreenUtils2.dp5,
                    R.drawable.fill_blank_holder_bg_black
                )
            )
            builder.setSpan(
                span, json.positionSign, 1 + json.positionSign, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /**
     * 获取多空的填空结果-Span
     */
    fun getMultiFillBlankUserAnswerResultSpan(context: Context, data: WordInfo, showUserAnswer: Boolean, userAnswer: List<String>?): SpannableStringBuilder {
        // Builds with user answers turned on; they appear only if userAnswer has one entry per
        // blank, and the holder list is discarded.
        val questionAnswerHolderList: Pair<SpannableStringBuilder, List<ClozeAnswer>> =
            transferMultiFillBlankQuestionToSpannable(context, data, true, userAnswer)
        return questionAnswerHolderList.first
    }

    /**
     * 往内容中塞入部分窗口
     */
    fun setBlankSpanToQuestion(context: Context, content: SpannableStringBuilder, holder: ClozeAnswer) {
        // showResult is checked before showBlank, so a holder with both flags set shows its
        // result.
        val bitmap: BitmapDrawable = if (holder.showResult) {
            // 显示结果，来自用户回答结果填充
            val bgColor: Int
            val blankBG: Int
            // TextUtils.equals compares by content and treats two nulls as equal; any difference
            // from rightAnswer, including case, counts as wrong.
            if (TextUtils.equals(holder.showContent, holder.rightAnswer)) {
                // 回答正确
                bgColor = R.color.color_1daf47
                blankBG = R.drawable.sentence_fill_blank_right
            } else {
                // 回答错误
                bgColor = R.color.color_ec3636
                blankBG = R.drawable.sentence_fill_blank_wrong
            }
            TextSpanUtils.textToBitmapDrawable(
                context, holder.showContent,
                bgColor,
                ScreenUtils2.dp12,
                ScreenUtils2.dp3,
                ScreenUtils2.dp12,
                ScreenUtils2.dp5,
                blankBG
            )
        } else if (holder.showBlank) {
            // 显示空白框占位
            TextSpanUtils.textToBitmapDrawable(
                context, "       ",
                R.color.color_1d1c25,
                ScreenUtils2.dp12,
                ScreenUtils2.dp3,
                ScreenUtils2.dp12,
                ScreenUtils2.dp5,
                R.drawable.fill_blank_holder_bg_black
            )
        } else {
            // 显示提示内容
            TextSpanUtils.textToBitmapDrawable(
                context, holder.showContent,
                R.color.color_1d1c25,
                ScreenUtils2.dp12,
                ScreenUtils2.dp3,
                ScreenUtils2.dp12,
                ScreenUtils2.dp5,
                R.drawable.fill_blank_holder_content_bg
            )
        }
        // The drawable replaces the single underscore character at positionSign, so the box stands
        // in the middle of the appended ' _ '.
        val span = DrawableSpan(bitmap)
        content.setSpan(span, holder.positionSign, 1 + holder.positionSign, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 转换成空 ASB
     */
    fun transferMultiFillBlankQuestionToSpannable(
        context: Context,
        data: WordInfo,
        showUserAnswer: Boolean,
        userAnswer: List<String>?
    ): Pair<SpannableStringBuilder, List<ClozeAnswer>> {
        // Missing items or masked text give an empty builder and no holders instead of failing.
        if (CollectionUtils.isEmpty(data.items) || TextUtils.isEmpty(data.maskedText)) {
            // 数据错误
            return Pair(SpannableStringBuilder(), ArrayList())
        }
        val holderList: MutableList<ClozeAnswer> = ArrayList()
        val builder = SpannableStringBuilder()

        // Underline tags become U+FEFF markers for collectMarkRanges and other tags are dropped;
        // each '_' is widened to ' _ ', the same way the build loop below widens it.
        val text: String = data.maskedText!!
            .replace("<p>|</p>".toRegex(), "").replace("<u>|</u>".toRegex(), "\uFEFF")
            .replace("<b>|</b>".toRegex(), "").replace("<i>|</i>".toRegex(), "")
            .replace("_", " _ ")
        val allSpanList: MutableList<SegmentInfo> = TextSpanUtils.collectMarkRanges(text, SegmentInfo.SECOND)

        // The same pass is repeated with bold tags as the markers, giving FIRST segments that are
        // later styled bold.
        val boldSpanList: MutableList<SegmentInfo> = TextSpanUtils.collectMarkRanges(
            data.maskedText!!.replace("<p>|</p>".toRegex(), "")
                .replace("<u>|</u>".toRegex(), "")
                .replace("<b>|</b>".toRegex(), "\uFEFF")
                .replace("<i>|</i>".toRegex(), "")
                .replace("_", " _ "),
            SegmentInfo.FIRST
        )
        allSpanList.addAll(boldSpanList)

        // 没有特殊标记的语句
        val itemTemplate: String = data.maskedText!!.replace("<p>|</p>".toRegex(), "")
            .replace("<u>|</u>".toRegex(), "").replace("<b>|</b>".toRegex(), "")
            .replace("<i>|</i>".toRegex(), "")

        // Right answers are matched to blanks by the order in which the blanks appear in the text.
        val answerList: List<String> = data.getFillBlankRightAnswer()

        var itemIndex = 0

        for (element in itemTemplate) {
            if (element == '_') {
                // 构造一个holder
                val holder = ClozeAnswer()
                // The loop appends ' _ ' next, so the underscore lands one past the current
                // length; for 'I _ go' the builder holds 'I ' (length 2), so positionSign is 3.
                holder.positionSign = builder.length + 1
                holder.showBlank = true
                holder.responseClick = true
                holder.itemId = data.items?.get(itemIndex)?.itemId
                data.items?.get(itemIndex)?.correctIndex?.firstOrNull { it == itemIndex }

                // Blanks beyond the end of the answer list get an empty right answer.
                holder.rightAnswer = if (itemIndex < answerList.size) {
                    answerList[itemIndex]
                } else {
                    ""
                }
                holderList.add(holder)
                // After appending, itemIndex wraps modulo the item count, so with 2 items and 3
                // blanks the blanks use items and answers 0, 1, 0.
                builder.append(" _ ")
                // 一句话中占一个空位
                itemIndex = (itemIndex + 1) % data.items!!.size
            } else {
                builder.append(element)
            }
        }
        // Bold and underline spans are set only after the text is complete, so that their end
        // offsets already exist in the builder.
        for (segment in allSpanList) {
            when (segment.type) {
                SegmentInfo.FIRST -> {
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        segment.start,
                        segment.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                SegmentInfo.SECOND -> {
                    builder.setSpan(
                        UnderlineSpan(),
                        segment.start,
                        segment.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // User answers replace the blanks only when showUserAnswer is true and userAnswer has
        // exactly one entry per blank; otherwise the holders keep the flags set above.
        for ((index, holder) in holderList.withIndex()) {
            // 有用户回答
            if (showUserAnswer && !CollectionUtils.isEmpty(userAnswer) && userAnswer != null
                && holderList.size == userAnswer.size) {
                // 显示用户回答结果
                holder.showBlank = false
                // With showResult set, setBlankSpanToQuestion picks the green or red box by
                // comparing this text to rightAnswer.
                holder.showContent = userAnswer[index]
                holder.showResult = true
                holder.responseClick = false
            }
            // 往内容中塞入部分窗口
            setBlankSpanToQuestion(context, builder, holder)
        }
        // The returned holders keep their positionSign offsets into this builder, which
        // addTopQuestionClickSpan and getFillBlankTipSpan rely on.
        return Pair(builder, holderList)
    }
}
