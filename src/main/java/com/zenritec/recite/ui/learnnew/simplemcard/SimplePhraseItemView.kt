/*
 * Renders one phrase row of a RecyclerView list: the English phrase in a dashed-underline text
 * view with a highlight, its Chinese meaning, and an optional exam tag. The child views are found
 * once in onFinishInflate, and both bind methods read them afterwards. bindPhrase uses fixed
 * colors, while bindSimpleCard sets fromSimpleCard, applies dimension-based sizes and margins, and
 * picks colors from the background and learn mode. Taps on the phrase or meaning pass through
 * ClickThrottle, log a tracking event, and then open a sentence dialog or the search screen.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.content.Context
import android.content.res.Configuration
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackingHelper
import app.navigation.ActivityLauncher
import app.question.PlanWord
import app.recite.model.ExampleItem
import app.text2.TextSegment
import app.text2.TextSpanUtils
import com.zenritec.recite.R
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.text.DashLineTextView
import com.zenritec.recite.utils.text.WMTextListener
import com.zenritec.recite.widget.dialog.business.simplecard.MoreSentenceDialog
import com.torlalin.enviornment.utils.ScreenUtils2
import throttle.ClickThrottle

class SimplePhraseItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These stay null until onFinishInflate finds them by id, so most uses go through ?. calls.
     */
    var tvPhrase: DashLineTextView? = null
    var tvPhraseMeaning: TextView? = null
    var tvExamTag: TextView? = null

    //默认false
    var fromSimpleCard: Boolean = false;
    /**
     * Only rows bound through bindSimpleCard re-read their sizes here, because dimension resources
     * can resolve differently after a configuration change. Rows bound with bindPhrase keep their
     * current sizes.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (fromSimpleCard) {
            applyTextSizes()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        tvPhrase = findViewById(R.id.tv_phrase)
        tvPhraseMeaning = findViewById(R.id.tv_phrase_meaning)
        tvExamTag = findViewById(R.id.tv_exam_tag)
    }

    fun applyTextSizes() {
        // Sizes are given in raw pixels (COMPLEX_UNIT_PX), so the value read from the resource is
        // applied without further scaling.
        tvPhrase?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.phrase_frag_tv_phrase_font_size))
        tvPhraseMeaning?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.phrase_frag_tv_phrase_meaning_font_size))
        tvExamTag?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.phrase_frag_tv_exam_tag_font_size))
        // This needs the view to be a direct RecyclerView item. Otherwise the cast throws,
        // including when no layout params have been set yet.
        val layoutParams: RecyclerView.LayoutParams = getLayoutParams() as RecyclerView.LayoutParams
        layoutParams.topMargin = ScreenUtil.getDimenPx(R.dimen.phrase_frag_tv_phrase_item_margin_top)
        // Assigning the params back makes the new top margin take effect.
        setLayoutParams(layoutParams)
    }

    /**
     * 英文TextView绑定
     */
    fun bindPhrase(phraseDetailRemote: ExampleItem, mWMTextListener: WMTextListener) {
        tvPhrase?.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90))
        tvPhraseMeaning?.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1))
        // tvPhrase is dereferenced with !!, so bindPhrase throws if tv_phrase was not in the
        // inflated layout.
        TextSpanUtils.setClickableHighlightText(
            tvPhrase!!,
            phraseDetailRemote.enLabel,
            R.color.color_10CB7D,
            true
        )
        // Touches on the phrase go to the supplied WMTextListener instead of a click listener,
        // unlike the simple-card path.
        tvPhrase?.setOnTouchListener(mWMTextListener)
        tvPhraseMeaning?.setText(phraseDetailRemote.meanCn)
        tvPhrase?.requestLayout()
        tvPhraseMeaning?.requestLayout()
        // Taps on the meaning are logged with position "detail".
        tvPhraseMeaning?.setOnClickListener(View.OnClickListener { v ->
            onMeaningClickDetail(
                this,
                phraseDetailRemote,
                v
            )
        })
    }

    fun bindSimpleCard(
        phraseDetailRemote: ExampleItem, baseWord: PlanWord,
        fragmentManager: FragmentManager,
        isDarkBackground: Boolean,
        isLast: Boolean
    ) {
        // The flag is set before sizing so that later configuration changes reapply the
        // simple-card sizes.
        fromSimpleCard = true
        applyTextSizes()
        // This is the same params object applyTextSizes just assigned. Only the last row gets
        // ScreenUtils2.dp40 of bottom space, and every other row is reset to 0.
        val layoutParams: RecyclerView.LayoutParams = getLayoutParams() as RecyclerView.LayoutParams
        if (isLast) {
            layoutParams.bottomMargin = ScreenUtils2.dp40
        } else {
            layoutParams.bottomMargin = 0
        }
        // These are the dark-background defaults. A light background overrides all three.
        var voxColorId: Int = R.color.color_F2F3F9_alpha_80
        var meanColorId: Int = R.color.white_ffffff_alpha_60
        var highLightColorId: Int = R.color.color_F2F3F9
        if (!isDarkBackground) {
            voxColorId = R.color.color_text_title_main_alpha_90
            highLightColorId = R.color.color_text_title_main
            meanColorId = R.color.color_text_grey_lv1
        }
        tvPhrase?.setTextColor(ResourceUtils.getColor(voxColorId))
        tvPhraseMeaning?.setTextColor(ResourceUtils.getColor(meanColorId))
        val spannableStringBuilder = TextSpanUtils.buildClickableHighlight(
            phraseDetailRemote.enLabel,
            highLightColorId,
            true,
            false
        )
        // A nonzero exampleId makes the phrase tappable: the whole text gets a TextSegment span
        // and a click listener that opens the sentence dialog.
        if (phraseDetailRemote.exampleId != 0) {
            spannableStringBuilder.setSpan(
                TextSegment(), 0,
                spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvPhrase?.setOnClickListener(View.OnClickListener { v ->
                showMoreSentence(baseWord, phraseDetailRemote, fragmentManager, v)
            })
        } else {
            // The listener is cleared explicitly because a recycled view may still hold one from
            // an earlier bind.
            tvPhrase?.setOnClickListener(null)
        }

        //1表示常考短语
        if (phraseDetailRemote.label == 1) {
            // The event is logged on every bind of a labelled row, so a row that scrolls back into
            // view is logged again.
            TrackingHelper.trackEvent("label_show")
            tvExamTag?.setVisibility(View.VISIBLE)
        } else {
            // GONE rather than INVISIBLE, so untagged rows reserve no space for the tag.
            tvExamTag?.setVisibility(View.GONE)
        }

        if (ReciteSettings.getInstance().learnMode == 1) {
            //场景模式
            tvExamTag?.setTextColor(ResourceUtils.getColor(R.color.color_cdb16a))
            // The tag colors depend only on the learn mode, not on isDarkBackground.
            tvExamTag?.setBackgroundResource(R.drawable.simple_card_phrase_exam_tag_bg_scene)
        } else {
            tvExamTag?.setTextColor(ResourceUtils.getColor(R.color.color_e98634))
            tvExamTag?.setBackgroundResource(R.drawable.simple_card_phrase_exam_tag_bg)
        }
        // The dash gets the same color resource id as the phrase text.
        tvPhrase?.setDashColor(voxColorId)
        // The text is set after the TextSegment span is added, so the span is part of what is
        // shown.
        tvPhrase?.setText(spannableStringBuilder)
        tvPhraseMeaning?.setText(phraseDetailRemote.meanCn)
        tvPhrase?.requestLayout()
        tvPhraseMeaning?.requestLayout()
        tvPhraseMeaning?.setOnClickListener(View.OnClickListener { v ->
            onMeaningClickShorthand(
                this,
                phraseDetailRemote,
                v
            )
        })

    }


    private fun showMoreSentence(
        baseWord: PlanWord,
        phraseDetailRemote: ExampleItem,
        fragmentManager: FragmentManager,
        view: View?
    ) {
        // A tap within the throttle interval is ignored completely: nothing is logged and no
        // dialog opens.
        if (ClickThrottle.isWithinInterval()) {
            return
        }
        TrackingHelper.trackEvent(
            "phrase_click",
            "position",
            "shorthand"
        )
        //例句弹框
        MoreSentenceDialog.newInstance(baseWord,phraseDetailRemote.exampleId)
            .show(fragmentManager, "MoreSentenceDialog")
    }

    /**
     * This differs from onMeaningClickShorthand only in the "position" value of the tracking
     * event. Both open the search screen with the item's phrase field, not its meanCn.
     */
    private fun onMeaningClickDetail(
    phraseView: SimplePhraseItemView,
    phraseDetailRemote: ExampleItem,
    view: View?) {
        if (ClickThrottle.isWithinInterval()) {
            return
        }
        TrackingHelper.trackEvent(
            "Chinese_click",
            "position",
            "detail"
        )
        ActivityLauncher.openSearchWordSimpleCard(
            phraseView.context,
            phraseDetailRemote.phrase, true
        )
    }

    private fun onMeaningClickShorthand(
        phraseView: SimplePhraseItemView,
        phraseDetailRemote: ExampleItem,
        view: View?
    ) {
        if (ClickThrottle.isWithinInterval()) {
            return
        }
        TrackingHelper.trackEvent(
            "Chinese_click",
            "position",
            "shorthand"
        )
        ActivityLauncher.openSearchWordSimpleCard(
            phraseView.context,
            phraseDetailRemote.phrase, true
        )
    }
}
