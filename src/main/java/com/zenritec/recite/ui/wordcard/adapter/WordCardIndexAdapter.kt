/*
 * Supplies index-bar entries for word cards. Each card maps to its first-letter string, and each
 * entry is drawn as a centred white TextView built in code inside a full-width FrameLayout.
 * setCards passes the list straight to the base adapter's setData.
 */
package com.zenritec.recite.ui.wordcard.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zenritec.recite.R
import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.widget.indexbar.IndexBarAdapter
import com.torlalin.enviornment.utils.DensityUtils

class WordCardIndexAdapter : IndexBarAdapter<WordCard>() {
    override fun createIndexViewHolder(parent: ViewGroup, viewType: Int): IndexBarViewHolder {
        val indexFrameLayout = FrameLayout(parent.context)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        indexFrameLayout.layoutParams = params

        // 创建TextView
        val tv = TextView(parent.context)
        // There is 2dp of padding above and below, converted to pixels through DensityUtils.
        tv.setPaddingRelative(
            0,
            DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f).toInt(),
            0,
            DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f).toInt()
        )
        // The size is converted with the system display metrics and passed in pixels. It therefore
        // equals 10dp at system density and is not scaled by the user's font-size setting.
        tv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            )
        )
        tv.setTextColor(parent.context.resources.getColor(R.color.white_ffffff))
        val tvParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        tvParams.gravity = Gravity.CENTER
        // 将TextView添加到容器中
        indexFrameLayout.addView(tv, tvParams)
        return IndexBarViewHolder(indexFrameLayout, tv)
    }

    /**
     * A card with no first letter gives an empty index string rather than null.
     */
    override fun dataToIndexData(dataItem: WordCard): String {
        // 以词根词缀首字母作为索引
        return dataItem.calroVikFirstLetter ?: ""
    }

    /**
     * This public entry point lets callers replace the whole card list at once through the base
     * setData.
     */
    fun setCards(cards: List<WordCard>) {
        setData(cards)
    }
}
