/*
 * Shows a word's etymology and affix breakdown as tagged rows, each inflated from the same item
 * layout with a tag view and a content view. bindSmartRoot resets the layout and reads only the
 * first affix entry of the first data record. It adds rows in a fixed order: origin stories,
 * prefixes, roots, suffixes, then memory methods. Every tag and content view it creates is kept in
 * tagViews and contentViews, so the theme pass at the end can recolor them all at once.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenritec.recite.R
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.torlalin.enviornment.utils.CollectionUtils
import app.review.model.SmartRoot

class WordAffixLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Both lists grow in step with the rows added and are cleared only at the start of
     * bindSmartRoot.
     */
    private val tagViews = mutableListOf<TextView>()
    private val contentViews = mutableListOf<TextView>()

    private fun applyDarkTheme() {
        tagViews.forEach {
            it.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9))
            it.background = ResourceUtils.getDrawable(R.drawable.simple_smart_root_tag_bg_dark)
        }
        contentViews.forEach {
            it.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9))
        }
    }

    private fun applyLightTheme() {
        tagViews.forEach {
            it.setTextColor(ResourceUtils.getColor(R.color.simple_smart_root_tag_color))
            it.background = ResourceUtils.getDrawable(R.drawable.simple_smart_root_tag_bg)
        }
        contentViews.forEach {
            it.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
        }
    }

    private fun addAffixItem(tag: String, affix: String, content: String) {

        // Inflated with this layout as parent but not attached, so the item gets layout params
        // from this LinearLayout before addView attaches it.
        val itemLayout =
            LayoutInflater.from(context).inflate(R.layout.simple_word_root_layout_item, this, false)
        val tagView = itemLayout.findViewById<View>(R.id.tv_tag) as TextView
        val contentView = itemLayout.findViewById<View>(R.id.tv_content) as TextView;
        tagView.text = tag
        // Affix and meaning are joined with an equals sign; for example, affix un with content not
        // shows un=not.
        contentView.text = "$affix=$content"
        tagViews.add(tagView)
        contentViews.add(contentView)
        addView(itemLayout)
    }

    private fun addOriginItem(tag: String, content: String) {

        val itemLayout =
            LayoutInflater.from(context).inflate(R.layout.simple_word_root_layout_item, this, false)
        val tagView = itemLayout.findViewById<View>(R.id.tv_tag) as TextView
        val contentView = itemLayout.findViewById<View>(R.id.tv_content) as TextView;
        tagView.text = tag
        // Origin stories and memory methods are plain strings, so the content is shown unchanged,
        // with no affix before it.
        contentView.text = content
        tagViews.add(tagView)
        contentViews.add(contentView)
        addView(itemLayout)
    }

    fun bindSmartRoot(rootInfo: SmartRoot) {


        // Clearing the lists together with the views keeps the theme pass from touching rows of a
        // previous word.
        tagViews.clear()
        contentViews.clear()
        removeAllViews()

        // Rows are removed before this check, so a word with no affix info leaves the layout blank.
        if (rootInfo.data.get(0) == null || CollectionUtils.isEmpty(rootInfo.data.get(0).wordAffixInfoList)) {
            return
        }


        val rootList = rootInfo.data.get(0).wordAffixInfoList;

        // Each group is skipped when its list is empty, and within a group rows appear in list
        // order.
        if (!CollectionUtils.isEmpty(rootList[0].wordOriginStoryList)) {
            rootList[0].wordOriginStoryList.forEach {
                addOriginItem("词源", it)
            }
        }

        if (!CollectionUtils.isEmpty(rootList[0].wordPrefixAffixList)) {
            rootList[0].wordPrefixAffixList.forEach {
                val affix = it.affix
                val content = it.content
                addAffixItem("前缀", affix, content)
            }
        }

        if (!CollectionUtils.isEmpty(rootList[0].wordCalroVikList)) {
            rootList[0].wordCalroVikList.forEach {
                val affix = it.affix
                val content = it.content
                addAffixItem("词根", affix, content)
            }
        }

        if (!CollectionUtils.isEmpty(rootList[0].wordSuffixAffixList)) {
            rootList[0].wordSuffixAffixList.forEach {
                val affix = it.affix
                val content = it.content
                addAffixItem("后缀", affix, content)
            }
        }

        if (!CollectionUtils.isEmpty(rootList[0].wordRememberMethodList)) {
            rootList[0].wordRememberMethodList.forEach {
                addOriginItem("记忆", it)
            }
        }

        // The theme is applied only after every row exists, because the theme methods recolor just
        // the views already recorded. Mode 1 selects the dark colors.
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            applyDarkTheme()
        } else {
            applyLightTheme()
        }


    }

}
