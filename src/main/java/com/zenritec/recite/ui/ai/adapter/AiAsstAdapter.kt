/*
 * Grid adapter for AI function cards. setData gives each bean a background drawable chosen by its
 * code, then hands the list to the base adapter. fillData binds that drawable and an unavailable
 * badge. onCreateViewHolder sizes each card to an equal share of the row width, with spacing
 * between columns. forceRecreateView clears the recycled view pool and rebinds, so holders are
 * created again with freshly computed widths.
 */
package com.zenritec.recite.ui.ai.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ai.AiFuncBean

import com.zenritec.recite.R
import com.pwrd.baseadapter.BGARecyclerViewAdapter
import com.pwrd.baseadapter.BGARecyclerViewHolder
import com.torlalin.enviornment.utils.ScreenUtils

import com.pwrd.baseadapter.BGAViewHolderHelper as ViewHelper
/**
 * AI功能适配器
 */
class AiAsstAdapter(recyclerView: RecyclerView?) :
    BGARecyclerViewAdapter<AiFuncBean>(recyclerView, R.layout.item_ai_asst) {

    /**
     * 清除缓存并重新创建简单列表项视图
     */
    fun forceRecreateView() {
        // 清除RecyclerView的缓存
        getmRecyclerView()?.recycledViewPool?.clear()

        // 强制重新绑定所有可见项
        notifyDataSetChanged()
    }

    /**
     * Changes the beans in place. Codes 1 to 12 each map to their own drawable; any other code,
     * including a null code, gets the code-1 drawable. Null entries are left untouched but are
     * still passed on.
     */
    override fun setData(data: List<AiFuncBean?>?) {
        data?.forEach { aiFuncBean ->
            when (aiFuncBean?.code) {
                1 -> aiFuncBean?.bgFunc = R.drawable.ic_ai_duo_talk
                2 -> aiFuncBean?.bgFunc = R.drawable.ic_ai_listening
                3 -> aiFuncBean?.bgFunc = R.drawable.ic_ai_comprehension
                4 -> aiFuncBean?.bgFunc = R.drawable.ic_ai_cloze_test
                5 -> aiFuncBean?.bgFunc = R.drawable.ic_ai_context_article
                6 -> aiFuncBean?.bgFunc = R.drawable.ic_ai_writting
                7 -> aiFuncBean?.bgFunc = R.drawable.ic_ai_grammar
                8 -> aiFuncBean?.bgFunc = R.drawable.ic_ai_verb_tense_practice
                9 -> aiFuncBean?.bgFunc = R.drawable.ic_ai_translation
                10 -> aiFuncBean?.bgFunc = R.drawable.ic_ai_read_helper
                11 -> aiFuncBean?.bgFunc = R.drawable.ic_ai_theme_word_challenge
                12 -> aiFuncBean?.bgFunc = R.drawable.ic_ai_english_self_introduction
                else -> aiFuncBean?.bgFunc = R.drawable.ic_ai_duo_talk
            }
        }
        super.setData(data)
    }

    override fun fillData(helper: ViewHelper?, position: Int, model: AiFuncBean?) {
        helper?.setImageResource(R.id.iv_bg, model?.bgFunc ?: 0)
        model?.let {
            // 根据enabled和tips状态来判断【暂未开放】控件是否展示
            // enabled=false 且 tips不为空 时显示，其他情况不显示
            val shouldShowDevelop = !it.enabled && !it.tips.isNullOrBlank()
            helper?.setVisibility(R.id.ll_is_develop, if (shouldShowDevelop) View.VISIBLE else View.GONE)
            helper?.setText(R.id.tv_is_develop, it.tips)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BGARecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Spacing is 16dp on tablets and 20dp otherwise, converted with the system display
        // metrics.
        val spacingPx = if (ScreenUtils.isPad(parent.context)) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
        }
        val layoutManager = getmRecyclerView().layoutManager as? GridLayoutManager
        val spanCount = layoutManager?.spanCount ?: 2

        // 1) 计算并设置宽度
        val parentWidth = parent.width.let { if (it > 0) it else ScreenUtils.getScreenWidth() }
        // Subtracts the gaps between columns and divides the rest evenly; for example, a 1080px
        // parent with 60px spacing and 2 columns gives (1080 - 60) / 2 = 510px per card.
        val widthPx = ((parentWidth - spacingPx * (spanCount - 1)) / spanCount.toFloat()).toInt()
        holder.itemView.layoutParams.width = widthPx

        // 2) 把起始/底部外边距加到 params 上
        (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.marginStart = lp.leftMargin + spacingPx / 2
            lp.bottomMargin = spacingPx
        }

        // 3) 重新设置 params 使其生效
        holder.itemView.layoutParams = (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)
        return holder
    }
}
