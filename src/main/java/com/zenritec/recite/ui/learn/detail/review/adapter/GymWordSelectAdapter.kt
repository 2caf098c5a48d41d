/*
 * Binds rows of GymSourceWord. Each row shows one of three things: the word with its explanation,
 * only the explanation, or only the word. The choice comes from two mode flags and the set of
 * selected words. Changing the flags affects only rows that are bound again. reset restores both
 * flags but leaves selectedWords unchanged.
 */
package com.zenritec.recite.ui.learn.detail.review.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.extensions.readMixCnExplainMaxLength14
import app.db.word.GymSourceWord

class GymWordSelectAdapter : BaseQuickAdapter<GymSourceWord, BaseViewHolder>(R.layout.layout_gym_word_select_item) {

    /**
     * 翻译模式下是否同时显示单词
     */
    var wordVisible = true

    /**
     * true 表示翻译模式
     */
    var translationMode = false

    /**
     * 单词选择列表存放
     */
    var selectedWords = HashSet<String>()

    override fun convert(helper: BaseViewHolder, item: GymSourceWord) {
        val root = helper.getView<ConstraintLayout>(R.id.layout_child)
        val wordChinese = helper.getView<TextView>(R.id.tv_translation_2)
        val word  = helper.getView<TextView>(R.id.tv_word)
        val wordDes  = helper.getView<TextView>(R.id.tv_translation)
        val iconSound  = helper.getView<ImageView>(R.id.iv_sound)

        // && binds tighter than ||, so a word in selectedWords shows both word and explanation
        // even when translationMode is false. Example: translationMode false and "apple" selected
        // takes this branch.
        if (translationMode && wordVisible || selectedWords.contains(item.word)) {
            wordDes.visibility = View.VISIBLE
            wordChinese.visibility = View.GONE
            word.visibility = View.VISIBLE
        } else if (translationMode) {
            word.visibility = View.GONE
            wordDes.visibility = View.GONE
            wordChinese.visibility = View.VISIBLE
        } else { // 显示单词
            wordDes.visibility = View.GONE
            word.visibility = View.VISIBLE
            wordChinese.visibility = View.GONE
        }

        word.text = item.word
        // Colors and the sound icon are set on every bind, so recycled rows always look the same.
        word.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
        wordDes.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1))
        wordChinese.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1))

        iconSound.setImageResource(R.drawable.icon_word_read)

        // The same string goes to both explanation views, so whichever one the branch above made
        // visible shows identical text.
        val str: String = item.readMixCnExplainMaxLength14(isIncludeCharacter = true)
        wordDes.text = str
        wordChinese.text = str

    }

    /**
     * selectedWords is left untouched, so previously selected words keep showing their
     * explanations after a reset.
     */
    fun reset() {
        wordVisible = true
        translationMode = false
    }

}
