/*
 * Builds a vertical list of labelled rows describing a word's affix breakdown from a SmartRoot,
 * and recolours those rows for a dark or normal theme. render clears the old rows and adds new
 * ones through the two row builders. Each builder records the tag and content TextViews of its row
 * in two lists. The theme methods walk those lists, and render ends by calling one of them based
 * on the learnMode setting.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zenritec.recite.R
import app.review.model.SmartRoot
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.torlalin.enviornment.utils.CollectionUtils

class SimpleWordRootView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * These lists hold only the rows added since the last render, so the theme methods recolour
     * exactly the rows now shown.
     */
    private val tagViews = mutableListOf<TextView>()
    private val contentViews = mutableListOf<TextView>()

    /**
     * Joins affix and content with "=", so affix "pre" with content "before" displays
     * "pre=before".
     */
    private fun createItem(tag: String, affix: String, content: String) {
        // Inflates without attaching, then addView appends the row, so rows appear in the order
        // the builders are called.
        val inflate = LayoutInflater.from(context).inflate(R.layout.simple_word_root_layout_item, this, false)
        val tvTag = inflate.findViewById(R.id.tv_tag) as TextView
        val tvContent = inflate.findViewById(R.id.tv_content) as TextView
        tvTag.text = tag
        tvContent.text = "$affix=$content"
        tagViews.add(tvTag)
        contentViews.add(tvContent)
        addView(inflate)
    }

    /**
     * Shows the content text as given, with no affix prefix, for entries that are plain strings.
     */
    private fun createItem2(tag: String, content: String) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.simple_word_root_layout_item, this, false)
        val tvTag = inflate.findViewById(R.id.tv_tag) as TextView
        val tvContent = inflate.findViewById(R.id.tv_content) as TextView
        tvTag.text = tag
        tvContent.text = content
        tagViews.add(tvTag)
        contentViews.add(tvContent)
        addView(inflate)
    }

    /**
     * Touches only the tracked rows, so calling it before render has no effect.
     */
    fun applyDarkTheme() {
        tagViews.forEach {
            it.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9))
            it.background = ResourceUtils.getDrawable(R.drawable.simple_smart_root_tag_bg_dark)
        }
        contentViews.forEach {
            it.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9))
        }
    }

    fun applyNormalTheme() {
        tagViews.forEach {
            it.setTextColor(ResourceUtils.getColor(R.color.simple_smart_root_tag_color))
            it.background = ResourceUtils.getDrawable(R.drawable.simple_smart_root_tag_bg)
        }
        contentViews.forEach {
            it.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
        }
    }

    /**
     * An empty first entry or affix list returns after clearing, so the layout is left blank.
     */
    fun render(smartRoot: SmartRoot) {
        // data must hold at least one element, and it is read before the old rows are cleared, so
        // a failure here leaves the previous rows in place.
        val content = smartRoot.data[0]
        // Clearing the lists along with the views stops a second render from stacking duplicate
        // rows or recolouring detached views.
        tagViews.clear()
        contentViews.clear()
        removeAllViews()
        if (content == null || CollectionUtils.isEmpty(content.wordAffixInfoList)) {
            return
        }
        val wordAffixInfoList = content.wordAffixInfoList
        // Only the first affix entry is shown. Its sections are added in a fixed order: origin
        // stories, prefixes, wordCalroVikList, suffixes, then memory methods.
        val wordAffixInfo = wordAffixInfoList[0]
        if (!CollectionUtils.isEmpty(wordAffixInfo.wordOriginStoryList)) {
            for (story in wordAffixInfo.wordOriginStoryList) {
                createItem2("词源", story)
            }
        }
        if (!CollectionUtils.isEmpty(wordAffixInfo.wordPrefixAffixList)) {
            for (item in wordAffixInfo.wordPrefixAffixList) {
                createItem("前缀", item.affix, item.content)
            }
        }
        if (!CollectionUtils.isEmpty(wordAffixInfo.wordCalroVikList)) {
            for (item in wordAffixInfo.wordCalroVikList) {
                createItem("词根", item.affix, item.content)
            }
        }
        if (!CollectionUtils.isEmpty(wordAffixInfo.wordSuffixAffixList)) {
            for (item in wordAffixInfo.wordSuffixAffixList) {
                createItem("后缀", item.affix, item.content)
            }
        }
        if (!CollectionUtils.isEmpty(wordAffixInfo.wordRememberMethodList)) {
            for (item in wordAffixInfo.wordRememberMethodList) {
                createItem2("记忆", item)
            }
        }
        // theme mode 1 is the dark theme
        if (ReciteSettings.getInstance().learnMode == 1) {
            applyDarkTheme()
        } else {
            applyNormalTheme()
        }
    }

}
