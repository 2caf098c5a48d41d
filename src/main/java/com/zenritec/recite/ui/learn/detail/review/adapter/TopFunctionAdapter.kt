/*
 * Binds a row of practice-resource tabs and marks the current one with its own background, a check
 * view and an arrow. On phones, onCreateViewHolder fixes each item's width so two and a half items
 * fit across the parent. Tablets keep the width from the layout. The width is worked out once per
 * holder, before any binding.
 */
package com.zenritec.recite.ui.learn.detail.review.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.torlalin.enviornment.utils.ScreenUtils
import app.wordbook.PracticeResource
import com.torlalin.enviornment.utils.DensityUtils

class TopFunctionAdapter : BaseQuickAdapter<PracticeResource, BaseViewHolder>(R.layout.layout_item_top_funtion_item) {

    override fun convert(helper: BaseViewHolder, item: PracticeResource) {
        val root = helper.getView<ConstraintLayout>(R.id.ll_item)
        val title:TextView =  helper.getView<TextView>(R.id.resource_name)
        val wordCount: TextView =  helper.getView<TextView>(R.id.resource_word_count)
        val selectedView = helper.getView<View>(R.id.iv_selected)
        val arrowView = helper.getView<View>(R.id.iv_arrow)

        // Only the value 1 marks the current resource; any other value is drawn as unselected.
        val isSelected = (item.isCurrent == 1)
        title.text = item.name
        wordCount.text = String.format("%d词", item.getWordCount())

        root.setBackgroundResource(if (isSelected) R.drawable.bg_tab_practice_top_selected else R.drawable.bg_tab_practice_top_normal)
        selectedView.visibility = if (isSelected) View.VISIBLE else View.GONE
        // The unselected arrow becomes INVISIBLE and still keeps its space, while selectedView
        // becomes GONE and collapses.
        arrowView.visibility = if (!isSelected)  View.INVISIBLE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Item width: 2.5 items fit in the row after margin and padding
        val leftMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20F,
            Resources.getSystem().getDisplayMetrics()
        ).toInt()
        val leftPadding = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F)
        var itemWidthAll = parent.width
        // The parent may not be laid out yet and report a width of 0, so the screen width is used
        // instead.
        if (itemWidthAll <= 0) {
            itemWidthAll = ScreenUtils.getScreenWidth()
        }
        // Example: parent 1080px at density 3 gives a margin of 60px and padding of 36px, so (1080
        // - 60 - 72) / 2.5 = 379.2, which truncates to 379px.
        val itemWidth = ((itemWidthAll - leftMargin - leftPadding.toInt() * 2) / 2.5F).toInt()
        val holder = super.onCreateViewHolder(parent, viewType)
        if (!isTablet()) {
            val root = holder.itemView.findViewById<ConstraintLayout>(R.id.ll_item)
            // The cast needs ll_item to sit directly inside a LinearLayout in the item layout; any
            // other parent type throws here.
            val params = root.layoutParams as LinearLayout.LayoutParams
            params.width = itemWidth
            root.layoutParams = params
        }
        return holder
    }
}
