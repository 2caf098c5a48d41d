/*
 * Renders one WordNode of a derivative-word tree as a row: word, character, sub tag, meaning,
 * antonym and target markers, plus affix rows. Child views are looked up in onFinishInflate, so
 * bindData must only run after inflation. bindData casts the node, applies dark colours and
 * level-based padding, fills the texts through bindWord, widens the DerivativeView by level, then
 * hands the node's tree-position flags to DerivativeView.updateNode. bindWord rebuilds the affix
 * container through addAffixItems, which appends one PrefixItem per string.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.view

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.model2.WordNode
import app.text2.TextSpanUtils
import com.zenritec.recite.R
import com.zenritec.recite.ui.learn.widge.DerivativeView
import com.zenritec.recite.ui.learn.widge.PrefixItem
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.text.WMTextListener
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import derivative.DerivativeItemProvider
import kotlin.jvm.JvmOverloads
import com.chad.library.adapter.base.entity.node.BaseNode

class DerivativeItemView : ConstraintLayout {

    /**
     * These views are assigned in onFinishInflate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wordTextView: TextView
    lateinit var characterCnTextView: TextView
    lateinit var antonymTagTextView: TextView
    lateinit var subTagTextView: TextView
    lateinit var meaningTextView: TextView
    lateinit var derivativeWordContainer: View
    lateinit var derivativeView: DerivativeView
    lateinit var preAndSuContainer: LinearLayout
    lateinit var targetBgView: View
    /**
     * Set at the start of every bindData call and read again by the later steps of that call.
     */
    lateinit var derivativeWord: WordNode
    /**
     * Pixel width of one tree level, truncated to Int and read once when the view is constructed.
     */
    @JvmField
    val associatedViewWidth = ResourceUtils.getDimension2(R.dimen.associated_view_width).toInt()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
    }

    fun bindData(baseNode: BaseNode, isDarkModel: Boolean, wmTextListener: WMTextListener, isDrawHead: Boolean) {
        // Throws ClassCastException if the node is not a WordNode; the cast result is kept for
        // the rest of the bind.
        derivativeWord = baseNode as WordNode
        // Colours and tag backgrounds are changed only in this branch, and the DerivativeView is
        // reset before updateNode redraws it.
        if (isDarkModel) {
            wordTextView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80))
            meaningTextView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60))
            subTagTextView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60))
            subTagTextView.background = ResourceUtils.getDrawable(R.drawable.submenu_tag_bg_dark)
            characterCnTextView.background = ResourceUtils.getDrawable(R.drawable.submenu_tag_bg_dark)
            derivativeView.reset()
        }

        // Top padding is always 2dp. Bottom padding is 20dp for level 0 or when needLargeMargin is
        // set, and 10dp otherwise.
        if (derivativeWord.level != 0) {
            if (derivativeWord.needLargeMargin) {
                derivativeWordContainer.setPadding(0, ScreenUtils2.dp2px(2f), 0, ScreenUtils2.dp2px(20f))
            } else {
                derivativeWordContainer.setPadding(0, ScreenUtils2.dp2px(2f), 0, ScreenUtils2.dp2px(10f))
            }
        } else {
            derivativeWordContainer.setPadding(0, ScreenUtils2.dp2px(2f), 0, ScreenUtils2.dp2px(20f))
        }
        bindWord(derivativeWord, isDarkModel, wmTextListener)

        // Width of the derivative view grows with the node level
        if (derivativeView.layoutParams is ConstraintLayout.LayoutParams) {
            // R.id.my_view is the same view found as derivativeView in onFinishInflate. Width is
            // associatedViewWidth times (level + 1): at level 2 with a 40px unit it becomes 120px.
            // When the layout params are not ConstraintLayout params, the width is left unchanged.
            ConstraintBuilder(this).beginBuild().setWidth(
                R.id.my_view,
                associatedViewWidth * (derivativeWord.level + 1)
            ).apply()
        }

        // Expansion state, child count and first/last-on-level flags let the DerivativeView draw
        // this row's part of the tree connectors.
        derivativeView.updateNode(
            DerivativeItemProvider.LARGE_PADDING,
            derivativeWord.isExpanded,
            derivativeWord.isRootDetailExpanded,
            derivativeWord.childrenCount,
            derivativeWord.isChild,
            derivativeWord.onLevelFirst,
            derivativeWord.onLevelLast,
            derivativeWord.parentPPIsLast,
            derivativeWord.level,
            this.derivativeWord.word,
            isDarkModel,
            isDrawHead
        )
    }

    private fun bindWord(word: WordNode, isDarkModel: Boolean, listener: WMTextListener) {
        // The same highlight colour is used for the clickable word text and the character text.
        val colorRes: Int = if (isDarkModel) {
            R.color.color_FFCF72
        } else {
            R.color.color_C4824B
        }
        TextSpanUtils.setClickableHighlightText(wordTextView, word.word, colorRes, true)

        // An empty or null character clears the text but leaves the view visible.
        if (!TextUtils.isEmpty(word.character)) {
            characterCnTextView.setTextColor(ResourceUtils.getColor(colorRes))
            characterCnTextView.text = word.character
        } else {
            characterCnTextView.text = ""
        }

        // The sub tag is hidden when there is no subMenu or when its name is empty.
        if (word.subMenu != null && !TextUtils.isEmpty(word.subMenu.name)) {
            subTagTextView.visibility = View.VISIBLE
            subTagTextView.text = word.subMenu.name
        } else {
            subTagTextView.visibility = View.GONE
        }

        // A missing meaning is shown as an empty string rather than hiding the view.
        if (word.isMeaningExpanded()) {
            meaningTextView.visibility = View.VISIBLE
            val meanCn = if (TextUtils.isEmpty(word.meanCn)) {
                ""
            } else {
                word.meanCn
            }
            meaningTextView.text = meanCn
        } else {
            meaningTextView.visibility = View.GONE
        }

        // The listener is cleared when the meaning is collapsed, so a reused row does not keep a
        // listener from an earlier bind.
        if (word.isMeaningExpanded()) {
            wordTextView.setOnTouchListener(listener)
        } else {
            wordTextView.setOnTouchListener(null)
        }


        // The antonym flag is an Int; only the value 1 shows the tag.
        if (word.getIsAntonym() == 1) {
            antonymTagTextView.visibility = View.VISIBLE
        } else {
            antonymTagTextView.visibility = View.GONE
        }

        if (word.isTargetWord) {
            targetBgView.visibility = View.VISIBLE
            targetBgView.background = ResourceUtils.getDrawable(if (isDarkModel) R.drawable.bg_target_derivative_dark else R.drawable.bg_target_derivative)
        } else {
            targetBgView.visibility = View.GONE
        }


        // The container is emptied in both branches so affix rows from an earlier bind never pile
        // up. A level-0 word leaves it empty even when expanded.
        if (word.isRootDetailExpanded) {
            preAndSuContainer.removeAllViews()
            val prefixList = word.getPrefixList()
            val suffixList = word.getSuffixList()
            val rootList = word.getRootList()
            val wordOriginList = word.getWordOrigin()
            if (word.getLevel() != 0) { //第一层单词不设置

                // Item types: 4 word origin, 1 prefix, 3 root, 2 suffix
                addAffixItems(
                    wordOriginList,
                    preAndSuContainer,
                    4,
                    word.isChild,
                    isDarkModel
                )
                addAffixItems(prefixList, preAndSuContainer, 1,  word.isChild, isDarkModel)

                addAffixItems(rootList, preAndSuContainer, 3, word.isChild, isDarkModel)

                addAffixItems(suffixList, preAndSuContainer, 2, word.isChild, isDarkModel)
            }
        } else {
            preAndSuContainer.removeAllViews()
        }

    }

    /**
     * 添加词根 前后缀的数据
     */
    fun addAffixItems(
        dataList: List<String>?,
        parent: LinearLayout,
        type: Int,
        isChild: Boolean,
        isDarkModel: Boolean
    ) {
        if (type == 4 && isChild) {      //词源不是根衍生词的话不显示
            return
        }
        // A null or empty list adds nothing, and the !! below relies on this check rejecting null.
        if (CollectionUtils.isEmpty(dataList)) {
            return
        }
        // One full-width PrefixItem is appended per string, in list order, each separated by
        // SMALL_PADDING at the top.
        for (s in dataList!!) {
            val childPrefixItem = PrefixItem(parent.context)
            val prefixItemLp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            prefixItemLp.topMargin = DerivativeItemProvider.SMALL_PADDING
            childPrefixItem.layoutParams = prefixItemLp
            childPrefixItem.bindPrefix(
                s,
                type,
                isChild,
                isDarkModel
            )
            parent.addView(childPrefixItem)
        }
    }

    /**
     * The ids must exist in the inflated layout, or the matching lateinit field is given null from
     * findViewById.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        wordTextView = findViewById(R.id.tv_word)
        derivativeWordContainer = findViewById(R.id.ll_derivative_word_container)
        antonymTagTextView = findViewById(R.id.tv_antonym_tag)
        characterCnTextView = findViewById(R.id.tv_character_cn)
        meaningTextView = findViewById(R.id.tv_meaning_cn)
        derivativeView = findViewById(R.id.my_view)
        targetBgView = findViewById(R.id.v_target_bg)
        preAndSuContainer = findViewById(R.id.pre_and_suf_container)
        subTagTextView = findViewById(R.id.tv_sub_tag)
    }

    /**
     * Only delegates to the superclass and adds no handling of its own.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }
}
