/*
 * Renders a word's derivative tree as a flat vertical list of rows, one per related word, each
 * showing the highlighted English form and its Chinese meaning. bindDerivatives clears the layout
 * and passes the tree to addDerivatives, which walks it depth first and builds each row through
 * createDerivativeView and the companion's inflateItem. The touch listener for word lookup is
 * built once in init, before any binding, and is attached to each English text view as its row is
 * created. When the context is not a BaseActivity, the listener stays null and rows get no touch
 * handling.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import app.analytics.TrackingHelper
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.text.WMTextListener
import app.model2.WordDerivativeInfo
import app.model2.WordNode
import app.recite.event.PageType
import app.question.PlanWord
import app.learn2.WordSearchHelper
import app.text2.TextSpanUtils

class DerivativeWordLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null unless the view was created with a BaseActivity context. It is read when each row is
     * created, so assigning it later only affects rows built afterwards.
     */
    var wordTouchListener: WMTextListener? = null

    init {
        initSearchListener(context)
    }

    private fun createDerivativeView(
        context: Context,
        derivativeWord: WordNode
    ): DerivativeViewHolder {
        val holder = factory.inflateItem(context)
        var textColor = ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80)
        var hightlightColorId = R.color.color_F2F3F9

        // Mode 1 keeps the F2F3F9 colors, the same ones WordAffixLayout applies for its dark
        // theme; any other mode switches to the main title text colors.
        if (ReciteSettings.getInstance().learnMode != 1) {
            textColor = ResourceUtils.getColor(R.color.color_text_title_main_alpha_90)
            hightlightColorId = R.color.color_text_title_main
        }

        holder.englishText?.setTextColor(textColor)
        holder.chineseText?.setTextColor(textColor)

        val span = TextSpanUtils.buildClickableHighlight(
            derivativeWord.word,
            hightlightColorId, true, false
        );
        holder.englishText?.text = span
        holder.chineseText?.text = derivativeWord.meanCn

        wordTouchListener?.let {
            holder.englishText?.setOnTouchListener(it)
        }
        return holder
    }


    /**
     * Holds the rows built since the last bindDerivatives call, in the order they were added to
     * the layout.
     */
    private val derivativeViews = mutableListOf<DerivativeViewHolder>()

    // Adds every word of the tree except the base word itself, whose children are still walked
     fun addDerivatives(w:String,list: List<WordNode>) {
        for (derivativeWord in list) {

            // Tree words may carry <b> tags, so they are stripped before the exact, case-sensitive
            // match. For example, with base word run, a node <b>run</b> whose children are runner
            // and running yields only the runner and running rows.
            if (TextUtils.equals(stripBoldTags(derivativeWord.word),w)){
                derivativeWord.child?.let { addDerivatives(w,it) }
                continue
            }
            val holder = createDerivativeView(context, derivativeWord)
            derivativeViews.add(holder)
            addView(holder.rootView)

            derivativeWord?.child?.let { addDerivatives(w,it) }
        }
    }

    class DerivativeViewHolder {
        var rootView: View? = null
        var chineseText: TextView? = null
        var englishText: TextView? = null
    }

    companion object factory {
        private fun inflateItem(context: Context): DerivativeViewHolder {
            val layout = View.inflate(checkNotNull(context), R.layout.simple_item_phrase_word, null)
            val holder = DerivativeViewHolder()
            holder.rootView = layout
            holder.englishText = layout.findViewById(R.id.txt_en)
            holder.chineseText = layout.findViewById(R.id.txt_cn)
            return holder
        }
    }

    private fun initSearchListener(context: Context?) {
        if (context is BaseActivity) {
            val searchManager = WordSearchHelper(context, null)
            // Touching a word in the English text opens the word lookup popup
            wordTouchListener = WMTextListener { view, sequence, _, _, offset, rect ->
                TrackingHelper.uploadEvent3("learnpage_wordwindow_show")
                searchManager.lookupForced(
                    view as TextView,
                    sequence,
                    offset,
                    rect,
                    PageType.PAGE_LEARN.code,
                    ReciteSettings.getInstance().learnMode == 1
                )
            }
        }
    }

    fun bindDerivatives(baseWord: PlanWord,derivative:WordDerivativeInfo) {
        // Old rows are dropped first, so binding again replaces the list rather than appending to
        // it.
        this.removeAllViews()

        val derivativeTree = derivative.derivativeTree

        derivativeViews.clear()
        addDerivatives(baseWord.word,derivative.derivativeTree)
    }

    fun stripBoldTags(s: String): String {
        // Removes only the literal <b> and </b> tags and leaves any other markup; for example,
        // <b>run</b>ner becomes runner.
        val regex = Regex("<b>|</b>")
        return s.replace(regex, "")
    }
}
