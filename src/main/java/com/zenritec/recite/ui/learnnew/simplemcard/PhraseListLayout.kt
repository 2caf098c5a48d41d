/*
 * Lists a word's phrases as rows, each with the highlighted English label and its Chinese meaning,
 * filled through setPhrases. Each row is inflated by the companion's inflateItem and filled by
 * bindPhraseText. It also gets a click handler that records a phrase_means event and opens the
 * simple search card for that phrase. Touching a word inside the English text instead runs the
 * lookup popup built in init and records phrase_search. Both events go through trackPhraseClick,
 * which only reports when the hosting activity is a BaseLearnActivity.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import app.analytics.TrackingHelper
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.ui.learnnew.BaseLearnActivity
import com.zenritec.recite.ui.learnnew.LearnActivity
import com.zenritec.recite.ui.learnnew.question.LearnModeNames
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.utils.text.WMTextListener
import com.torlalin.enviornment.utils.CollectionUtils
import app.recite.event.PageType
import app.navigation.ActivityLauncher
import phrase.PhraseItem
import app.learn2.WordSearchHelper
import app.text2.TextSpanUtils

class PhraseListLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Built in init only when the context is a BaseActivity. bindPhraseText reads it for each row,
     * so rows created while it is null never get touch lookup.
     */
    var wordTouchListener: WMTextListener? = null

    init {
        initSearchListener(context)
    }

    private fun createPhraseView(
        context: Context,
        phraseItem: PhraseItem
    ): PhraseViewHolder {
        val holder = factory.inflateItem(context)
        val txtChinese = holder.chineseText
        val txtEnglish = holder.englishText
        val en = phraseItem.enLabel
        val cn = phraseItem.meanCn
        bindPhraseText(txtChinese, txtEnglish, en, cn)
        // inflateItem always sets rootView, so the non-null assertion holds for holders that come
        // from the factory.
        holder.rootView!!.setOnClickListener {
            trackPhraseClick("phrase_means")
            ActivityLauncher.openSearchWordSimpleCard(context, phraseItem.phrase, true)
        }
        return holder
    }

    private val phraseViews = mutableListOf<PhraseViewHolder>()

    fun setPhrases(phraseList: List<PhraseItem>) {
        // Views are removed before the empty check, so an empty list leaves the layout blank
        // instead of showing the previous phrases.
        removeAllViews()
        if (CollectionUtils.isEmpty(phraseList)) {
            return
        }
        val len = phraseList.size
        phraseViews.clear()
        for (i in 0 until len) {
            val phrase = phraseList.get(i)
            val holder = createPhraseView(context, phrase)
            phraseViews.add(holder)
            addView(holder.rootView)
        }
    }

    companion object factory {
        private fun inflateItem(context: Context): PhraseViewHolder {
            val layout = View.inflate(checkNotNull(context), R.layout.simple_item_phrase_word, null)
            val holder = PhraseViewHolder()
            holder.rootView = layout
            holder.chineseText = layout.findViewById(R.id.txt_cn)
            holder.englishText = layout.findViewById(R.id.txt_en)
            return holder
        }
    }

    class PhraseViewHolder {
        var rootView: View? = null
        var chineseText: TextView? = null
        var englishText: TextView? = null
    }


    private fun initSearchListener(context: Context?) {
        if (context is BaseActivity) {
            val searchManager = WordSearchHelper(context, null)
            // Touching a word in the English text opens the word lookup popup
            wordTouchListener = WMTextListener { view, sequence, _, _, offset, rect ->
                trackPhraseClick("phrase_search")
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

    private fun bindPhraseText(
        txtChinese: TextView?,
        txtEnglish: TextView?,
        en: String,
        cn: String
    ) {

        // If either text view is missing from the inflated row, the row is not colored, filled or
        // made touchable.
        if (txtChinese == null || txtEnglish == null) {
            return
        }

        var textColor = ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80)
        var hightlightColorId = R.color.color_F2F3F9

        // Mode 1 uses the F2F3F9 colors, matching WordAffixLayout's dark theme; other modes use
        // the main title text colors.
        if (ReciteSettings.getInstance().learnMode != 1) {
            textColor = ResourceUtils.getColor(R.color.color_text_title_main_alpha_90)
            hightlightColorId = R.color.color_text_title_main
        }

        txtChinese.setTextColor(textColor)
        txtEnglish.setTextColor(textColor)
        val span = TextSpanUtils.buildClickableHighlight(en, hightlightColorId, true, false)
        txtEnglish.text = span
        txtChinese.text = cn

        wordTouchListener?.let {
            txtEnglish.setOnTouchListener(it)
        }
    }

    private fun trackPhraseClick(position: String) {
        val activity = ViewUtils.getAppCompatActivity(context)
        // Clicks from any other host activity are not reported at all.
        if (activity is BaseLearnActivity) {
            val source: String
            // LearnActivity reports the mode of its current flow through currentLearnFlow2, while
            // other learn activities use learnFlow2. The resulting mode name becomes the source
            // parameter of the event.
            if (activity is LearnActivity) {
                source = LearnModeNames.getModeName(activity, activity.currentLearnFlow2)
            } else {
                source = LearnModeNames.getModeName(activity, activity.learnFlow2)
            }
            TrackingHelper.trackEvent("shorthand_mnemonic_click", "position", position, "source", source)
        }
    }


}
