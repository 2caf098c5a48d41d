/*
 * Binds each ResultWord to a row showing the word and its wrong count for the current period. The
 * paraphrase appears only while the item is expanded. A divider shows on every row except the
 * last. A tap on a collapsed card records an event, marks the card expanded and asks for a redraw.
 * A tap on an expanded card opens the word-learning page.
 */
package com.zenritec.recite.ui.learnnew

import android.view.View
import android.widget.TextView
import app.analytics.TrackingHelper
import app.navigation.ActivityLauncher
import app.recite.event.PageType
import app.review.ResultWord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import com.zenritec.recite.utils.WordUtils

class ImportantWordAdapter : BaseQuickAdapter<ResultWord, BaseViewHolder>(
    R.layout.layout_item_important_word
) {

    override fun convert(holder: BaseViewHolder, item: ResultWord) {
        holder.getView<TextView>(R.id.tv_word).text = item.word

        val wrongCount = holder.getView<TextView>(R.id.tv_wrong_count)
        wrongCount.text = String.format("答错 %d 次", item.current_period_wrong_count)

        val paraphraseView = holder.getView<TextView>(R.id.tv_word_paraphrase)
        val lineView = holder.getView<View>(R.id.v_line)
        // The expanded flag is kept on the item, so a recycled holder shows the right state when
        // it is bound again.
        if (item.isExpanded) {
            paraphraseView.visibility = View.VISIBLE
            paraphraseView.text = WordUtils.getMixCnExplain(item, true)
        } else {
            paraphraseView.visibility = View.GONE
        }
        val layoutPosition = holder.layoutPosition
        // The divider is hidden only when the layout position equals the last index of itemCount.
        if (layoutPosition == itemCount - 1) {
            lineView.visibility = View.GONE
        } else {
            lineView.visibility = View.VISIBLE
        }
    }

    /**点击进入每个单词条目*/
    fun onWordCardClick(item: ResultWord, position: Int) {
        if (item.isExpanded){
            ActivityLauncher.openWordLearningBelong(context,item.word,"",item.belong_type, PageType.PAGE_LEARN_RESULT.code)
        }else {
            TrackingHelper.trackEvent("review_result_click", "position", "key_word_card_click")
            item.isExpanded = true
            // This asks for the row at position + 1 to be redrawn, so convert runs again with
            // isExpanded now true.
            notifyItemChanged(position + 1)
        }
    }
}
