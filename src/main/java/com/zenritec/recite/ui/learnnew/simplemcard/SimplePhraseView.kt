/*
 * Shows a list of PhraseItem entries as rows, each with a highlighted English label and a Chinese
 * meaning, and renderPhraseList empties the layout and inflates one row per item in list order.
 * Each row handles two kinds of tap. Touching a word in the English text runs a forced lookup
 * through WordSearchHelper, and clicking the row itself opens a search for the whole phrase. Both
 * taps log a shorthand_mnemonic_click event, with the positions phrase_search and phrase_means.
 * The lookup listener exists only when the view is created from a BaseActivity.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.base.common.ActivityModel
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum
import app.analytics.TrackingHelper
import com.zenritec.recite.ui.learnnew.BaseLearnActivity
import com.zenritec.recite.ui.learnnew.LearnActivity
import phrase.PhraseItem
import com.zenritec.recite.ui.learnnew.question.LearnModeNames
import app.learn2.WordSearchHelper
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.text.TextViewUtils
import com.zenritec.recite.utils.text.WMTextListener
import com.torlalin.enviornment.utils.CollectionUtils

class SimplePhraseView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null unless the context is a BaseActivity, and rows then have no word-lookup touch handling.
     */
    private var mWMTextListener: WMTextListener? = null

    private val holderViews = ArrayList<PhraseViewHolder>()

    init {

        initWMTextListener(context);
    }

    private class PhraseViewHolder {
        var itemView: View? = null
        var enTextView: TextView? = null
        var cnTextView: TextView? = null
    }

    companion object {
        private fun createHolder(context: Context): PhraseViewHolder {
            val view = inflate(checkNotNull(context), R.layout.simple_item_phrase_word, null)
            val holder = PhraseViewHolder()
            holder.itemView = view
            holder.cnTextView = view.findViewById<TextView>(R.id.txt_cn)
            holder.enTextView = view.findViewById<TextView>(R.id.txt_en)
            return holder
        }
    }

    private fun createAndRenderPhrase(
        context11: Context,
        phrase: PhraseItem
    ): PhraseViewHolder {
        val holder: PhraseViewHolder = createHolder(context11)
        val enTextView = holder.enTextView
        val cnTextView = holder.cnTextView
        // The English text shows enLabel, while the row click below searches phrase.phrase.
        setSentenceClick(cnTextView, enTextView, phrase.enLabel, phrase.meanCn)


        holder.itemView!!.setOnClickListener {

            traceJumpClickPoint("phrase_means")
            ActivityModel.openSearchWordFromSimpleCard(context11, phrase.phrase, true)
        }

        return holder
    }

    private fun initWMTextListener(context: Context?) {
        if (context is BaseActivity) {
            val learnManager = WordSearchHelper(context, null)
            mWMTextListener = WMTextListener(object : WMTextListener.SpanClickListener {
                override fun onSpanClick(
                    view: View?,
                    selectedWord: CharSequence?,
                    startIndex: Int,
                    endIndex: Int,
                    wordIndex: Int,
                    word: Rect?
                ) {
                    // Logged before the lookup, which receives the touched span's text, its index
                    // and its bounds, and whether learn mode 1 is active.
                    traceJumpClickPoint("phrase_search")
                    learnManager.lookupForced(
                        view as TextView?,
                        selectedWord,
                        wordIndex,
                        word,
                        ZsLogPageEnum.PAGE_LEARN.code, ReciteSettings.getInstance().learnMode == 1
                    )
                }
            })


        }
    }


    private fun setSentenceClick(
        cnTextView: TextView?,
        enTextView: TextView?,
        enSentence: String,
        cnSentence: String
    ) {
        // If either TextView is missing, the row keeps its layout defaults and gets no listener.
        if (cnTextView == null || enTextView == null) {
            return
        }

        // Mode 1 uses the light F2F3F9 palette and other modes use the main title colour; curColor
        // is passed as a resource id and enColor as a resolved colour.
        var enColor = ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80)
        var curColor = R.color.color_F2F3F9
        if (ReciteSettings.getInstance().learnMode != 1) {
            enColor = ResourceUtils.getColor(R.color.color_text_title_main_alpha_90)
            curColor = R.color.color_text_title_main;
        }
        cnTextView.setTextColor(enColor)
        enTextView.setTextColor(enColor)

        val spannable = TextViewUtils.htmlToHighlightedSpannable(enSentence, curColor, true, false)
        enTextView.text = spannable
        cnTextView.text = cnSentence
        mWMTextListener?.let {
            enTextView.setOnTouchListener(it)
        }


    }

    //跳转埋点
    private fun traceJumpClickPoint(position: String) {

        // Events are logged only when the host activity is a BaseLearnActivity, and nothing is
        // tracked otherwise.
        val activity: AppCompatActivity? = ViewUtils.getAppCompatActivity(context)
        if (activity is BaseLearnActivity) {

            // LearnActivity takes its source from currentLearnFlow2, and other learn activities
            // from learnFlow2.
            val source: String = if (activity is LearnActivity) {
                LearnModeNames.getModeName(activity, activity.currentLearnFlow2)
            } else {
                LearnModeNames.getModeName(activity, activity.learnFlow2)
            }
            // Each event pairs the tap position with the learn-mode name, e.g. position
            // phrase_means and the current mode's name as source.
            TrackingHelper.trackEvent(
                "shorthand_mnemonic_click",
                "position", position,
                "source", source
            )
        }
    }

    //设置短语展示
    fun renderPhraseList(phraseList: List<PhraseItem>) {
        // Old rows are removed before the empty check, so an empty list leaves the view blank.
        removeAllViews()
        if (CollectionUtils.isEmpty(phraseList)) {
            return
        }
        val size = phraseList.size
        holderViews.clear()
        // Rows are added in list order, so index i of holderViews matches child i of this layout.
        for (i in 0 until size) {
            val holderView = createAndRenderPhrase(context, phraseList[i])
            holderViews.add(holderView)
            addView(holderView.itemView)
        }
    }
}
