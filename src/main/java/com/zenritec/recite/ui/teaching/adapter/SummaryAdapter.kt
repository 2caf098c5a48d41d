/*
 * Binds a mixed report list, where each row's itemType picks both its layout and the model class
 * it is cast to. convert is the single entry point. Header and placeholder rows get fixed text or
 * icons, while sentence, word and score rows copy fields from their models into the views. Summary
 * rows go through renderWordItem, whose progress bars either jump straight to the study scores or,
 * when strengthenMode is set, animate from the study scores to the strengthen scores.
 * strengthenMode is shared adapter state, so it should be set before the rows are bound.
 */
package com.zenritec.recite.ui.teaching.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.text.filter.ExampleTextHelper
import app.word.model.ExpandableItem
import app.word.model.MessageItem
import app.word.model.ScoreItem
import app.word.model.SentenceItem
import app.word.model.SubTitleItem
import app.word.model.WordItem

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import com.zenritec.recite.net.bean.primary.ReportStudyWords
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.view.SummaryProgressContainer
import com.zenritec.recite.ui.teaching.view.SummaryPronounceContainer
import com.zenritec.recite.ui.teaching.widget.StResultView
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ViewUtils
import com.torlalin.enviornment.utils.CollectionUtils

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Each row's itemType must match the model class that convert casts it to, or binding throws a
 * ClassCastException; for example, a TYPE_LOW_SCORE_ITEM row must be a WordItem.
 */
class SummaryAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    /**
     * 薄弱词汇下掌握程度进展条是否是有动画的
     */
    var strengthenMode = false

    /**
     * These values are the itemType codes that rows must report; each one is registered to a
     * layout in init and handled in convert.
     */
    companion object {
        const val TYPE_SUMMARY = 1
        const val TYPE_DETAIL_TITLE = 2
        const val TYPE_HIGH_SCORE_TITLE = 3
        const val TYPE_HIGH_SCORE_ITEM = 4
        const val TYPE_HIGH_SCORE_ITEM_MORE = 5
        const val TYPE_LOW_SCORE_TITLE = 6
        const val TYPE_LOW_SCORE_ITEM = 7
        const val TYPE_HIGH_AND_LOW_WORD_ITEM = 8
        const val TYPE_EMPTY = 9
    }

    init {
        addItemType(TYPE_SUMMARY, R.layout.layout_summary_item) // 单词总结

        addItemType(TYPE_DETAIL_TITLE, R.layout.layout_summary_pronounce_detail_title) // 发音详情标题，全量词汇和薄弱词汇都有
        addItemType(TYPE_HIGH_SCORE_TITLE, R.layout.layout_summary_pronounce_high_score_title) // 高分词汇标题
        addItemType(TYPE_HIGH_SCORE_ITEM, R.layout.layout_summary_pronounce_high_score_item) // 高分词汇item
        addItemType(TYPE_HIGH_SCORE_ITEM_MORE, R.layout.layout_summary_pronounce_high_score_item_more) // 高分词汇展开的item
        // The low-score title reuses the high-score title layout; convert replaces its image with
        // the low-score icon, so both title types depend on that layout containing img_title.
        addItemType(TYPE_LOW_SCORE_TITLE, R.layout.layout_summary_pronounce_high_score_title) // 错误词汇标题
        addItemType(TYPE_LOW_SCORE_ITEM, R.layout.layout_summary_pronounce_low_score_item) //  错误词汇item
        addItemType(TYPE_HIGH_AND_LOW_WORD_ITEM, R.layout.layout_summary_high_and_low_score_word_item) // 高分词和低分词item，只在全量词汇播放时显示

        addItemType(TYPE_EMPTY, R.layout.layout_summary_pronounce_empty_item) // 作为占位用的empty item

    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            TYPE_SUMMARY -> renderWordItem(item as ReportStudyWords, holder)
            TYPE_DETAIL_TITLE -> {
                // The coloured ranges are character offsets into this string: 0 to 2 covers the
                // first two characters, which name red, and 13 to 15 covers the two characters
                // after the comma, which name green. Any change to the wording must move these
                // offsets with it.
                val builder = SpannableStringBuilder("红色为需要重点加强的发音，绿色为掌握较好的发音")
                builder.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.color_F55F5F)),
                    0,
                    2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.color_32D460)),
                    13,
                    15,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                (holder.getView(R.id.tv_detail) as TextView).text = builder
            }
            // Nothing is bound here, so this row shows its layout exactly as inflated.
            TYPE_HIGH_SCORE_TITLE -> {}
            TYPE_HIGH_SCORE_ITEM -> {
                val item = item as SentenceItem
                (holder.getView(R.id.tv_text) as TextView).text =
                    ExampleTextHelper.stripHtmlTags(item.sentence)
            }
            // The icon only mirrors the item's open flag: an expanded item shows the close icon
            // and a collapsed one shows the open icon. Toggling the flag and refreshing the row
            // happen outside convert.
            TYPE_HIGH_SCORE_ITEM_MORE -> {
                val more = item as ExpandableItem
                val ivMore = holder.getView<ImageView>(R.id.img_more_action)
                if (more.open) {
                    ivMore.setImageResource(R.drawable.icon_summary_high_score_item_close)
                } else {
                    ivMore.setImageResource(R.drawable.icon_summary_high_score_item_open)
                }
            }
            TYPE_LOW_SCORE_TITLE -> {
                val item = (item as SubTitleItem)
                ViewUtils.setVisibleOrInvisible(
                    holder.getView(R.id.v_line),
                    item.showDividerLine
                )
                (holder.getView(R.id.img_title) as ImageView).setImageResource(R.drawable.icon_summary_pronounce_low_title)
                // TextUtils.isEmpty is true for both null and "", so a subtitle that is missing or
                // blank hides tv_detail. The text is still assigned afterwards.
                ViewUtils.setHidden(
                    holder.getView(R.id.tv_detail),
                    TextUtils.isEmpty(item.subTitle)
                )
                (holder.getView(R.id.tv_detail) as TextView).text = item.subTitle
            }
            TYPE_LOW_SCORE_ITEM -> {
                // When detail is null the sentence text becomes null and, because toString on a
                // nullable value yields "null", each of the four score labels shows the literal
                // text "null".
                val item = item as WordItem
                (holder.getView(R.id.tv_sentence) as TextView).text =
                    item.detail?.getSentenceTextRender(
                        ExampleTextHelper.stripHtmlTags(
                            item.content
                        )
                    ) { }
                (holder.getView(R.id.tv_my_score_num) as TextView).text =
                    item.detail?.overall.toString()
                (holder.getView(R.id.tv_fluency_num) as TextView).text =
                    item.detail?.fluency.toString()
                (holder.getView(R.id.tv_accuracy_num) as TextView).text =
                    item.detail?.pronunciation.toString()
                (holder.getView(R.id.tv_completion_num) as TextView).text =
                    item.detail?.integrity.toString()
                (holder.getView(R.id.iv_pronounce_container) as SummaryPronounceContainer).bindClickListeners(
                    item
                )
            }
            TYPE_HIGH_AND_LOW_WORD_ITEM -> {
                val item = (item as ScoreItem)
                val stResultViewHigh: StResultView =
                    holder.getView<StResultView>(R.id.high_score_st_result_view)
                val stResultViewLow: StResultView =
                    holder.getView<StResultView>(R.id.low_score_st_result_view)
                // The high view gets the empty state when highScoreItem's second element is
                // reported empty. Otherwise both highScoreItem and highScoreItem1 are
                // force-unwrapped, so highScoreItem1 must be non-null whenever the high list has
                // entries. The first argument to setData/setEmptyData tells each StResultView
                // whether it is the high (true) or low (false) view.
                if (CollectionUtils.isEmpty(item.highScoreItem?.second)) {
                    stResultViewHigh.setEmptyData(true)
                } else {
                    stResultViewHigh.setData(
                        true,
                        item.hasRight,
                        item.highScoreItem!!,
                        item.highScoreItem1!!
                    )
                }
                // The low side follows the same rule as the high side: lowScoreItem1 must be
                // non-null whenever lowScoreItem's second element is non-empty.
                val lowScoreItemIndex = item.lowScoreItem?.second
                if (CollectionUtils.isEmpty(lowScoreItemIndex)) {
                    stResultViewLow.setEmptyData(false)
                } else {
                    stResultViewLow.setData(
                        false,
                        item.hasRight,
                        item.lowScoreItem!!,
                        item.lowScoreItem1!!
                    )
                }
            }
            // Only a MessageItem puts text into the placeholder; any other item under this type
            // leaves tv_empty_view untouched.
            TYPE_EMPTY -> if (item is MessageItem) {
                val tvEmpty = holder.getView<TextView>(R.id.tv_empty_view)
                tvEmpty.text = item.message
            }
            else -> {}
        }
    }

    /**
     * Binds one summary row. The word and meaning text, the three progress bars and a total score
     * come from word.result, with every missing score read as 0. The total also picks the
     * background colour of the score badge.
     */
    fun renderWordItem(word: ReportStudyWords, holder: BaseViewHolder) {
        // A null word marks a spacer row. The container turns INVISIBLE, so it still takes up its
        // space, and the score badge turns GONE.
        if (word.word == null) {
            // 用占位的空白item
            holder.getView<View>(R.id.cst_container).visibility =
                View.INVISIBLE
            holder.getView<View>(R.id.tv_summary_item_score).visibility = View.GONE
            return
        }

        holder.getView<View>(R.id.view_click_area).tag = holder.getView(R.id.iv_sound)
        // A recycled holder may have been a spacer row, so both views are made visible again here
        // before the real data is bound.
        holder.getView<View>(R.id.tv_summary_item_score).visibility = View.VISIBLE
        holder.getView<View>(R.id.cst_container).visibility = View.VISIBLE
        val summaryProgressContainer =
            holder.getView<SummaryProgressContainer>(R.id.spc_summary_item_progress)
        val result = word.result
        val meaningScore = result?.meaning?.study?.score ?: 0
        val pronunciationScore = result?.pronunciation?.study?.score ?: 0
        val spellingScore = result?.spell?.study?.score ?: 0
        // strengthenAvgScore is a Long and is narrowed to Int with toInt.
        val strengthenAvgScore = result?.strengthenAvgScore ?: 0L
        val strengthenScore = strengthenAvgScore.toInt()
        var avgScore = result?.avgScore ?: 0
        // In strengthen mode the badge shows the higher of the two averages. For example, with
        // avgScore 72 and strengthenScore 91 it shows 91; outside strengthen mode it shows 72.
        val sScore = if (strengthenMode) Math.max(avgScore, strengthenScore) else avgScore
        val meanings = word.meanings
        val tvScore = holder.getView<TextView>(R.id.tv_summary_item_score)
        (holder.getView<View>(R.id.tv_summary_item_score) as TextView).typeface =
            FontManager.getInstance().robotoBlackItalicFont
        (holder.getView<View>(R.id.tv_summary_item_word) as TextView).text = word.word
        (holder.getView<View>(R.id.tv_summary_item_word) as TextView).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ScreenUtil.getDimenPx(R.dimen.summary_item_word_text_size).toFloat()
        )

        // When meanings is null the text is cleared explicitly, so a recycled row does not keep
        // the previous word's meaning.
        if (meanings != null) {
            val chinese = PrimaryUtils.readCharacterAndMeaningMergeStr(meanings)
            (holder.getView<View>(R.id.tv_summary_item_chinese) as TextView).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ScreenUtil.getDimenPx(R.dimen.summary_item_chinese_text_size).toFloat()
            )
            (holder.getView<View>(R.id.tv_summary_item_chinese) as TextView).text = chinese
        } else {
            (holder.getView<View>(R.id.tv_summary_item_chinese) as TextView).text = ""
        }

        if (!strengthenMode) {
            // 直接定格设置
            summaryProgressContainer.setProgressDirectly(
                meaningScore,
                pronunciationScore,
                spellingScore
            )
        } else {
            // 有动画的设置，所以目标值是强化的分数
            // 中文
            val strengthenMeaningScore = result?.meaning?.strengthen?.score ?: 0
            // 发音
            val strengthenPronunciationScore = result?.pronunciation?.strengthen?.score ?: 0
            // 拼写
            val strengthenSpellingScore = result?.spell?.strengthen?.score ?: 0
            // Each bar starts at its study score and ends at the matching strengthen score. For
            // example, a meaning bar animates from 40 to 80 when the study score is 40 and the
            // strengthen score is 80.
            summaryProgressContainer.setProgressWithAnimation(
                meaningScore,
                pronunciationScore,
                spellingScore,
                strengthenMeaningScore,
                strengthenPronunciationScore,
                strengthenSpellingScore
            )
        }


        // 总得分
        tvScore.text = sScore.toString()

        // 根据得分换背景
        if (sScore >= 90) {
            // The badge background is green from 90 up, yellow from 70 to 89 and red below 70. So
            // 90 is green, 70 is yellow and 69 is red.
            tvScore.setBackgroundResource(R.drawable.icon_summary_sign_green)
        } else if (sScore >= 70) {
            tvScore.setBackgroundResource(R.drawable.icon_summary_sign_yellow)
        } else {
            tvScore.setBackgroundResource(R.drawable.icon_summary_sign_red)
        }
    }


}
