/*
 * Builds one row per derivative word from a tree of WordNode and skips the row whose word equals
 * the base word once <b> tags are removed. renderDerivative clears the old rows and starts
 * createItem, which walks the tree depth-first and adds rows in visit order; the children of a
 * skipped node are still visited. Each row shows the highlighted word and its Chinese meaning,
 * coloured by learn mode. When the view was created in a BaseActivity, the word text also gets a
 * touch listener that opens a word lookup.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.db.learn.word.BaseWord
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum
import app.analytics.TrackingHelper
import app.model2.WordDerivativeInfo
import app.model2.WordNode
import app.learn2.WordSearchHelper
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.text.TextViewUtils
import com.zenritec.recite.utils.text.WMTextListener

/**
 * 简洁模式-同根词
 */
class SimpleDerivativeView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null when the context is not a BaseActivity, and rows then get no touch listener.
     */
    private var mWMTextListener: WMTextListener? = null

    private val holderViews = ArrayList<DerivativeViewHolder>()

    init {
        initWMTextListener(context)
    }

    private class DerivativeViewHolder {
        var itemView: View? = null
        var enTextView: TextView? = null
        var cnTextView: TextView? = null
    }

    companion object {
        private fun createHolder(context: Context): DerivativeViewHolder {
            val view = inflate(checkNotNull(context), R.layout.simple_item_phrase_word, null)
            val holder = DerivativeViewHolder()
            holder.itemView = view
            holder.enTextView = view.findViewById(R.id.txt_en)
            holder.cnTextView = view.findViewById(R.id.txt_cn)
            return holder
        }
    }

    private fun createAndRenderDerivative(context: Context, derivativeNode: WordNode): DerivativeViewHolder {
        val holderView = createHolder(context)
        // Learn mode 1 uses the light F2F3F9 palette and other modes use the main title colour;
        // enColor is a resolved colour int, while curColor stays a resource id for the
        // highlighter.
        var enColor = ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80)
        var curColor = R.color.color_F2F3F9
        if (ReciteSettings.getInstance().learnMode != 1) {
            enColor = ResourceUtils.getColor(R.color.color_text_title_main_alpha_90)
            curColor = R.color.color_text_title_main;
        }

        holderView.enTextView?.setTextColor(enColor)
        holderView.cnTextView?.setTextColor(enColor)

        val spannable = TextViewUtils.htmlToHighlightedSpannable(
                derivativeNode.word,
                curColor,
                true, false)
        holderView.enTextView?.text = spannable
        holderView.cnTextView?.text = derivativeNode.meanCn

        mWMTextListener?.let {
            holderView.enTextView?.setOnTouchListener(it)
        }
        return holderView
    }

    /**
     * 初始化取词/点击监听器.
     */
    private fun initWMTextListener(context: Context?) {
        if (context is BaseActivity) {
            val learnManager = WordSearchHelper(context as BaseActivity?, null)
            mWMTextListener = WMTextListener(WordWindowListener(learnManager))
        }
    }

    private fun replaceBLabelWithBlank(word: String): String {
        // Removes bold tags only, e.g. "<b>act</b>ion" becomes "action", so the comparison with
        // the base word ignores highlighting.
        return Regex("<b>|</b>").replace(word, "")
    }


    fun createItem(w: String, list: List<WordNode>) {
        for (derivativeNode in list) {
            // Example: base word "act" and tree act → [action, actor] give rows action and actor,
            // in that order, with no row for act.
            if (!TextUtils.equals(replaceBLabelWithBlank(derivativeNode.word), w)) {
                val holderView = createAndRenderDerivative(context, derivativeNode);
                holderViews.add(holderView)
                addView(holderView.itemView)
                derivativeNode.child?.let {
                    createItem(w, it)
                }
            } else {
                derivativeNode.child?.let {
                    createItem(w, it)
                }
            }
        }
    }

    /**
     * 取词弹窗监听器.
     */
    private class WordWindowListener internal constructor(
            private val learnManager: WordSearchHelper) : WMTextListener.SpanClickListener {
        override fun onSpanClick(view: View?, sentence: CharSequence?, start: Int, end: Int, `when`: Int, rect: Rect?) {

            // The event is logged before the lookup, once for every tapped span.
            TrackingHelper.trackEvent("learnpage_wordwindow_show")

            // The last argument tells the lookup whether learn mode 1 is active.
            learnManager.lookupForced(view as TextView?, sentence, `when`, rect,
                    ZsLogPageEnum.PAGE_LEARN.code, ReciteSettings.getInstance().learnMode == 1)
        }
    }

    fun renderDerivative(baseWord: BaseWord, derivative: WordDerivativeInfo) {
        // Both the child views and the holders are reset, so repeated calls replace the rows
        // instead of appending to them.
        removeAllViews()
        val derivativeNodeList = derivative.derivativeTree;
        holderViews.clear();
        createItem(baseWord.word, derivative.derivativeTree);

    }
}
