/*
 * Compound view showing one word meaning: part of speech, Chinese meaning, and an English
 * explanation with a sound button. The binding is attached in onFinishInflate, so the view must be
 * inflated from XML before bindWordMean or either colour method is called. When the context is a
 * BaseActivity, a touch listener built at construction is attached to the explanation text, so
 * touching a word opens a lookup window. Explanation colours follow the learn mode: mode 1 gets
 * light text and other modes get title colours.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import app.analytics.TrackingHelper
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.LayoutSimpleCollinsBinding
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.text.WMTextListener
import app.recite.event.PageType.PAGE_LEARN
import app.recite.model.WordMeanGroup
import app.question.Question
import app.learn2.WordSearchHelper
import app.text2.TextSpanUtils

class SimpleCollinsView @JvmOverloads constructor(context: Context?, attributes: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributes, defStyleAttr) {

    /**
     * Set in onFinishInflate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var bind: LayoutSimpleCollinsBinding

    /**
     * Stays null unless the context is a BaseActivity, and then the explanation text gets no touch
     * lookup.
     */
    private var textListener: WMTextListener? = null

    init {
        initTextListener(context)
    }

    /**
     * Logs a tracking event, then forces a lookup of the touched text at the given offset for the
     * learn page, with a flag that is true when learn mode is 1; v must be a TextView or null, or
     * the cast throws.
     */
    private fun showWordWindow(internalSearchWordManager: WordSearchHelper, v: View?, charSequence: CharSequence?, leftMost: Int, rightMost: Int, offset: Int, stampRect: Rect?) {
        TrackingHelper.uploadEvent3("learnpage_wordwindow_show")
        internalSearchWordManager.lookupForced(v as TextView?, charSequence, offset, stampRect, PAGE_LEARN.code.toInt(), ReciteSettings.getInstance().learnMode == 1)
    }

    private fun onSoundClick(view: SimpleCollinsView, question: Question, wordMeanExample: WordMeanGroup, v: View) {
        // Builds the audio URL from the question's base word and this meaning's English text, then
        // plays it through the sound view.
        bind.ivSound.play(WordUtils.buildWordAudioUrl(question.mBaseWord.word, wordMeanExample.wordMean.meaningEn, 2))
    }

    /**
     * Sets all four text views to the light colour and calls useDarkIcon on the sound button;
     * renderMeaningText later overwrites tvEnExplain's colour, so a later bindWordMean overrides
     * that view.
     */
    fun applyLightTextColors() {
        bind.tvCharacter.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9))
        bind.tvCnMeaning.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9))
        bind.tvEnExplainTag.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9))
        bind.tvEnExplain.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9))
        bind.ivSound.useDarkIcon()
    }

    /**
     * Counterpart to applyLightTextColors, using the title colour and useLightIcon, with the same
     * override of tvEnExplain by a later bindWordMean.
     */
    fun applyTitleTextColors() {
        bind.tvCharacter.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
        bind.tvCnMeaning.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
        bind.tvEnExplainTag.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
        bind.tvEnExplain.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
        bind.ivSound.useLightIcon()
    }

    private fun initTextListener(context: Context?) {
        // Only a BaseActivity context gets a WordSearchHelper and listener; any other context,
        // null included, leaves textListener null.
        if (context is BaseActivity) {
            val internalSearchWordManager = WordSearchHelper(context, null)
            // The helper is created once and captured, so every touch on this view uses the same
            // instance.
            textListener = WMTextListener { v, charSequence, leftMost, rightMost, offset, stampRect -> showWordWindow(internalSearchWordManager, v, charSequence, leftMost, rightMost, offset, stampRect) }
        }
    }

    /**
     * The character row shows only when the character or Chinese meaning is non-null, and each
     * empty part is hidden; the English section shows only when meaningEn is non-empty.
     */
    fun bindWordMean(question: Question, wordMeanExample: WordMeanGroup) {
        bind.characterLayout.visibility = View.VISIBLE
        // A null wordMean makes both safe calls yield null, so the whole character row is hidden.
        if (wordMeanExample.wordMean?.character != null || wordMeanExample.wordMean?.meaningCn != null) {
            // wordMean must be non-null here because one of its fields was non-null.
            if (TextUtils.isEmpty(wordMeanExample.wordMean.character)) {
                bind.tvCharacter.visibility = View.GONE
            } else {
                bind.tvCharacter.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(wordMeanExample.wordMean?.meaningCn)) {
                bind.tvCnMeaning.visibility = View.GONE
            } else {
                bind.tvCnMeaning.visibility = View.VISIBLE
            }
            bind.tvCharacter.text = wordMeanExample.wordMean.character
            bind.tvCnMeaning.text = wordMeanExample.wordMean?.meaningCn
        } else {
            bind.characterLayout.visibility = View.GONE
        }
        // Both English views are made visible first, so a view last bound to a meaning without
        // English shows them again.
        bind.tvEnExplainTag.visibility = View.VISIBLE
        bind.enExplainContainer.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(wordMeanExample.wordMean?.meaningEn)) {
            // The branch is gated on meaningEn, but the text rendered is meaningEnLabel.
            renderMeaningText(bind.tvEnExplain, wordMeanExample.wordMean.meaningEnLabel)
            bind.ivSound.setEnableLoading(true)
            // Each bind replaces the click listener, so the sound matches the current meaning.
            bind.ivSound.setOnClickListener { v -> onSoundClick(this@SimpleCollinsView, question, wordMeanExample, v) }
        } else {
            bind.tvEnExplainTag.visibility = View.GONE
            bind.enExplainContainer.visibility = View.GONE
        }
    }

    /**
     * Colours the text by learn mode, passes the meaning through convertRfTags and
     * buildClickableHighlight, and then attaches the lookup listener if one exists.
     */
    private fun renderMeaningText(textView: TextView?, meaning: String) {
        if (textView == null) {
            return
        }
        // colorId holds a resolved colour value, while clickedColorId holds a resource id, which
        // is the form buildClickableHighlight receives.
        var colorId = ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80)
        var clickedColorId = R.color.color_F2F3F9
        val mode: Int = ReciteSettings.getInstance().learnMode
        // Mode 1 keeps the light pair, and every other mode switches to the title-colour pair.
        if (mode != 1) {
            colorId = ResourceUtils.getColor(R.color.color_text_title_main_alpha_90)
            clickedColorId = R.color.color_text_title_main
        }
        textView.setTextColor(colorId)
        textView.text = TextSpanUtils.buildClickableHighlight(TextSpanUtils.convertRfTags(meaning), clickedColorId, true, false)
        textListener?.let { textView.setOnTouchListener(it) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children already exist at this point, so binding here is what first makes bind
        // usable.
        bind = LayoutSimpleCollinsBinding.bind(this)
    }
}
