package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import card.CardCallback
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.afterLayoutWhenValidWH
import com.zenritec.recite.databinding.SimpleCardView2Binding
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardHost
import com.zenritec.recite.utils.WordUtils
import app.question.PlanWord
import app.recite.model.ExampleItem2
import com.torlalin.enviornment.utils.DensityUtils
import com.zenritec.recite.utils.ScreenUtil

/**
 * Card view for a plan word. It shows an example sentence with its translation and sizes the
 * collapsing toolbar sections to fit the sentence area.
 */
class SimpleCardView2 @JvmOverloads constructor(
    context: Context,
    val binding: SimpleCardView2Binding,
) : FrameLayout(context), SimpleCardHost, CardCallback {

    private lateinit var cardViewModel: SimpleCardViewModel
    private var currentExampleEnIsOldExam: Boolean? = null

    /**
     * Text of the example currently shown. Both are null when neither the word's sentence nor its
     * picture example has English and Chinese text.
     */
    internal var exampleEnLabeled: String? = null
    internal var exampleCn: String? = null

    /**
     * Pixel heights set at the end of the layout callback. They stay 0 until a visible render has
     * completed one.
     */
    internal var section1CollHeight: Int = 0
    internal var section2CollHeight: Int = 0
    var totalMeaningAndSentenceHeight: Int = 0
    internal var isInProcessChangeHeight: Boolean = false

    companion object {
        /**
         * Minimum height in dp for both section 1 and the toolbar. Converted to px before use.
         */
        const val NEW_SIMPLE_CARD_TOOL_BAR_MIN_HEIGHT = 117f
    }

    internal fun renderSentence(baseWord: PlanWord, wordSentence: ExampleItem2?) {
        // The picture example is used only when the given sentence is null or is missing its
        // English or Chinese text.
        val picExample = WordUtils.getPictureExampleOf(baseWord)
        if (wordSentence != null && !TextUtils.isEmpty(wordSentence.exampleEnLabel) && !TextUtils.isEmpty(
                wordSentence.exampleCn
            )
        ) {
            binding.layoutSentence.tvEnExample.visibility = View.VISIBLE
            binding.layoutSentence.imgTts.visibility = View.VISIBLE
            binding.layoutSentence.tvCnExample.visibility = View.VISIBLE
            binding.viewDivider.visibility = View.VISIBLE
            binding.layoutSentence.tvExampleTag.visibility = View.VISIBLE
            binding.layoutSentence.tvMoreSentence.visibility = View.VISIBLE
            exampleEnLabeled = wordSentence.exampleEnLabel
            exampleCn = wordSentence.exampleCn
            val sb = getEnSentenceBuilder(wordSentence.exampleEnLabel)
            val compactHeight = getSentenceAndMeaningHeightMax(sb, wordSentence.exampleCn)
            // Resizing only happens while this view is visible and the compact height has changed.
            // A hidden card, or a card re-rendered with a sentence of the same height, keeps its
            // current layout params and schedules no layout callback.
            if (this.visibility == View.VISIBLE && this.totalMeaningAndSentenceHeight != compactHeight) {
                this.totalMeaningAndSentenceHeight = compactHeight
                // This stays true until the end of the layout callback. If that callback never
                // fires, the flag is never cleared here.
                isInProcessChangeHeight = true
                val lp = binding.sentenceScroll.layoutParams as ConstraintLayout.LayoutParams
                val heightWhenWrapContent = lp.height == ViewGroup.LayoutParams.WRAP_CONTENT
                // A scroll area still at WRAP_CONTENT is pinned to the compact height right away
                // only when shouldModifySentenceScrollHeight() asks for it. One that already has
                // an explicit height is always updated.
                if (shouldModifySentenceScrollHeight() || !heightWhenWrapContent) {
                    binding.sentenceScroll.layoutParams =
                        (binding.sentenceScroll.layoutParams as ConstraintLayout.LayoutParams).apply {
                            height = totalMeaningAndSentenceHeight
                        }
                }

                binding.simpleWordView.root.afterLayoutWhenValidWH { viewWidth, viewHeight ->
                    isInProcessChangeHeight = true
                    // When clColl has zero height, the cap is skipped and the compact height is
                    // kept as is.
                    if (binding.clColl.height != 0) {
                        // The sentence area only ever grows toward the space clColl offers. It
                        // never shrinks below the compact content height.
                        val shallMaxHeight = Math.min(getShallMaxHeight(), binding.clColl.height)
                        Log.d(
                            "AAA==renderQ",
                            "即将触发重设释义和例句高度 " + shallMaxHeight + " " + totalMeaningAndSentenceHeight
                        )
                        if (shallMaxHeight > totalMeaningAndSentenceHeight) {
                            Log.d("AAA==renderQ1", "已经触发重设释义和例句高度")
                            totalMeaningAndSentenceHeight = shallMaxHeight
                        } else {
                            Log.d("AAA==renderQ2", "未触发重设释义和例句高度")
                        }
                    }
                    val lp =
                        binding.sentenceScroll.layoutParams as ConstraintLayout.LayoutParams
                    lp.height = totalMeaningAndSentenceHeight
                    binding.sentenceScroll.layoutParams = lp
                    binding.sentenceScroll.scrollTo(0, 0)
                    val toolbarHeight =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            22.5f,
                            Resources.getSystem().getDisplayMetrics()
                        ).toInt()
                    val spaceAdd = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f).toInt()
                    // Section 1 height is the 22.5dp toolbar offset, plus the word view, plus the
                    // sentence area, plus 13dp, with a floor of 117dp. For example, at density 2
                    // with a 200px word view and a 300px sentence area: 45 + 200 + 300 + 26 =
                    // 571px, which is above the 234px floor.
                    val sec1LayoutHeight = maxOf(
                        toolbarHeight
                                + viewHeight
                                + totalMeaningAndSentenceHeight
                                + spaceAdd,
                        DensityUtils.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            NEW_SIMPLE_CARD_TOOL_BAR_MIN_HEIGHT
                        ).toInt()
                    )
                    // The section 2 dimension is added and 8dp is taken away. Using the example
                    // above, that gives 571 + section2 − 16.
                    val finalSec1Height =
                        (sec1LayoutHeight
                                + ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height)
                                - DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f).toInt())
                    Log.d(
                        "UUUU==27",
                        "" + viewHeight + "  " + totalMeaningAndSentenceHeight + " " + TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            22.5f,
                            Resources.getSystem().getDisplayMetrics()
                        ).toInt() + " " + finalSec1Height + " "
                    )
                    // The toolbar gets whatever section 1 height the sentence area does not use:
                    // 571 − 300 = 271px in the example. It is floored at the same 117dp minimum.
                    val toolbarHeightCalculate =
                        maxOf(
                            sec1LayoutHeight - totalMeaningAndSentenceHeight,
                            DensityUtils.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                NEW_SIMPLE_CARD_TOOL_BAR_MIN_HEIGHT
                            ).toInt()
                        )

                    (binding.collapsingToolBarLayout.layoutParams as LinearLayout.LayoutParams).apply {
                        height = finalSec1Height
                        binding.collapsingToolBarLayout.layoutParams = this
                    }

                    (binding.toolbar.layoutParams as FrameLayout.LayoutParams).apply {
                        height = toolbarHeightCalculate
                        binding.toolbar.layoutParams = this
                    }

                    // These are recorded only after the final heights have been applied. Readers
                    // see the expanded sentence height, not the compact one.
                    section1CollHeight = totalMeaningAndSentenceHeight
                    section2CollHeight =
                        ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height)
                    isInProcessChangeHeight = false
                }
            }
            // This runs whether or not the resize block above ran, so the stored height tracks the
            // current sentence even while the view is hidden. The layout callback can still raise
            // it later.
            totalMeaningAndSentenceHeight = compactHeight
            // Only this branch updates the old-exam flag. The picture branch leaves the previous
            // value in place.
            currentExampleEnIsOldExam = wordSentence.type == 2
            binding.layoutSentence.tvExampleTag.text = getLabelForEntry(wordSentence)
            setSentenceClick(binding.layoutSentence.tvEnExample, wordSentence.exampleEnLabel)
            binding.layoutSentence.tvCnExample.text = wordSentence.exampleCn
            binding.layoutSentence.imgTts.setOnClickListener { clicked ->
                LeanrReporter.reportClickProEntry(
                    baseWord,
                    LeanrReporter3.VALUE_CLICK_AREA_SENTENCE_VOICE
                )
                MusicPlayer.getInstance().playWords(wordSentence.exampleEnLabel, object : Playable.Callback {

                    override fun onPlaying(key: String?) {

                    }

                    override fun onPlayFinish(key: String?) {

                    }

                    override fun onPlayCancel(key: String?) {

                    }

                    override fun onPlayFail(key: String?) {

                    }
                })
            }
        } else if (picExample != null && !TextUtils.isEmpty(picExample.exampleEnLabel) && !TextUtils.isEmpty(
                picExample.exampleCn
            )
        ) {
            // Same sizing flow as the word-sentence branch, but driven by the picture example's
            // text.
            val compactHeight = getSentenceAndMeaningHeightMax(
                getEnSentenceBuilder(picExample.exampleEnLabel),
                picExample.exampleCn
            )

            binding.layoutSentence.tvEnExample.visibility = View.VISIBLE
            binding.layoutSentence.imgTts.visibility = View.VISIBLE
            binding.layoutSentence.tvCnExample.visibility = View.VISIBLE
            binding.viewDivider.visibility = View.VISIBLE
            binding.layoutSentence.tvExampleTag.visibility = View.VISIBLE
            binding.layoutSentence.tvMoreSentence.visibility = View.VISIBLE
            exampleEnLabeled = picExample.exampleEnLabel
            exampleCn = picExample.exampleCn
            if (this.visibility == View.VISIBLE && this.totalMeaningAndSentenceHeight != compactHeight) {
                isInProcessChangeHeight = true
                this.totalMeaningAndSentenceHeight = compactHeight
                val lp = binding.sentenceScroll.layoutParams as ConstraintLayout.LayoutParams
                val heightWhenWrapContent = lp.height == ViewGroup.LayoutParams.WRAP_CONTENT
                if (shouldModifySentenceScrollHeight() || !heightWhenWrapContent) {
                    binding.sentenceScroll.layoutParams =
                        (binding.sentenceScroll.layoutParams as ConstraintLayout.LayoutParams).apply {
                            height = totalMeaningAndSentenceHeight
                        }
                }

                binding.simpleWordView.root.afterLayoutWhenValidWH { w, h ->
                    isInProcessChangeHeight = true
                    // Here the scroll is reset before the new height is applied. In the first
                    // branch the reset comes after it.
                    binding.sentenceScroll.scrollTo(0, 0)
                    if (binding.clColl.height != 0) {
                        val shallMaxHeight = Math.min(getShallMaxHeight(), binding.clColl.height)
                        Log.d(
                            "AAA==renderQ",
                            "即将触发重设释义和例句高度 " + shallMaxHeight + " " + totalMeaningAndSentenceHeight
                        )
                        if (shallMaxHeight > totalMeaningAndSentenceHeight) {
                            Log.d("AAA==renderQ1", "已经触发重设释义和例句高度")
                            totalMeaningAndSentenceHeight = shallMaxHeight
                        } else {
                            Log.d("AAA==renderQ2", "未触发重设释义和例句高度")
                        }
                    }
                    val lp =
                        binding.sentenceScroll.layoutParams as ConstraintLayout.LayoutParams
                    lp.height = totalMeaningAndSentenceHeight
                    binding.sentenceScroll.layoutParams = lp
                    val toolbarHeight =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            22.5f,
                            Resources.getSystem().getDisplayMetrics()
                        ).toInt()
                    val spaceAdd = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f).toInt()
                    val sec1LayoutHeight = maxOf(
                        toolbarHeight + h + totalMeaningAndSentenceHeight + spaceAdd,
                        DensityUtils.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            NEW_SIMPLE_CARD_TOOL_BAR_MIN_HEIGHT
                        ).toInt()
                    )
                    val finalSec1Height =
                        (sec1LayoutHeight + ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height) - DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f).toInt())
                    Log.d(
                        "UUUU==27",
                        "" + h + "  " + totalMeaningAndSentenceHeight + " " + TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            22.5f,
                            Resources.getSystem().getDisplayMetrics()
                        ).toInt() + " " + finalSec1Height + " "
                    )
                    val toolbarHeightCalculate =
                        maxOf(
                            sec1LayoutHeight - totalMeaningAndSentenceHeight,
                            DensityUtils.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                NEW_SIMPLE_CARD_TOOL_BAR_MIN_HEIGHT
                            ).toInt()
                        )

                    (binding.collapsingToolBarLayout.layoutParams as LinearLayout.LayoutParams).apply {
                        height = finalSec1Height
                        binding.collapsingToolBarLayout.layoutParams = this
                    }

                    (binding.toolbar.layoutParams as FrameLayout.LayoutParams).apply {
                        height = toolbarHeightCalculate
                        binding.toolbar.layoutParams = this
                    }

                    section1CollHeight = totalMeaningAndSentenceHeight
                    section2CollHeight =
                        ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height)
                    isInProcessChangeHeight = false
                }
            }
            totalMeaningAndSentenceHeight = compactHeight
            setSentenceClick(binding.layoutSentence.tvEnExample, picExample.exampleEnLabel)
            binding.layoutSentence.tvExampleTag.text = getLabelForType(picExample)
            binding.layoutSentence.tvCnExample.text = picExample.exampleCn
            binding.layoutSentence.imgTts.setOnClickListener { clicked ->
                MusicPlayer.getInstance().playWords(picExample.exampleEnLabel, object : Playable.Callback {
                    override fun onPlaying(key: String?) {

                    }

                    override fun onPlayFinish(key: String?) {

                    }

                    override fun onPlayCancel(key: String?) {

                    }

                    override fun onPlayFail(key: String?) {

                    }
                })
                LeanrReporter.reportClickProEntry(
                    baseWord,
                    LeanrReporter3.VALUE_CLICK_AREA_SENTENCE_VOICE
                )
            }
        } else {
            // With no usable example, the stored texts are cleared and every sentence view is
            // hidden. The height is still computed from the possibly null sentence fields.
            exampleEnLabeled = null
            exampleCn = null
            totalMeaningAndSentenceHeight =
                getSentenceAndMeaningHeightMax(getEnSentenceBuilder(wordSentence?.exampleEnLabel), wordSentence?.exampleCn)
            binding.layoutSentence.tvEnExample.visibility = View.GONE
            binding.layoutSentence.imgTts.visibility = View.GONE
            binding.layoutSentence.tvCnExample.visibility = View.GONE
            binding.viewDivider.visibility = View.GONE
            binding.layoutSentence.tvExampleTag.visibility = View.GONE
            binding.layoutSentence.tvMoreSentence.visibility = View.GONE
        }
        //检测是四六级：如果是四六级，底部按钮改为"更多例句/真题"
        if (cardViewModel.getDetailInfo()?.isCet46() == true) {
            binding.layoutSentence.tvMoreSentence.text = "更多例句/真题"
        } else if (cardViewModel.getDetailInfo()?.isKaoyan() == true) {
            binding.layoutSentence.tvMoreSentence.text = "更多例句/真题"
        }
        // CET-4/6 and Kaoyan words open the exam detail screen. All other words open the word
        // example list.
        binding.layoutSentence.tvMoreSentence.setOnClickListener { clicked ->
            if (cardViewModel.getDetailInfo()?.isCet46() == true || cardViewModel.getDetailInfo()?.isKaoyan() == true) {
                val word = baseWord.word
                CETDetailActivity.launch(
                    context,
                    word,
                    cardViewModel.getDetailInfo()?.pronounce,
                    SessionClickReporter()
                )
                LeanrReporter.reportClickProEntry(
                    baseWord,
                    LeanrReporter3.VALUE_CLICK_AREA_OTHER_SENTENCE
                )
            } else {
                WordExampleActivity.launch(context, baseWord, WordExampleActivity.SOURCE_FROM_NEW_SIMPLE_CARD_FROM_TOTAL_SENTENCE)
                LeanrReporter.reportClickProEntry(
                    baseWord,
                    LeanrReporter3.VALUE_CLICK_AREA_SENTENCE
                )
            }
        }
    }

}
