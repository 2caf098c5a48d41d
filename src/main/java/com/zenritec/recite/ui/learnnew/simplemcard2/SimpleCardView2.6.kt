package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import callback.CardCallback
import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.getLineHeight
import com.zenritec.recite.course.extensions.getLineHeightCharSequence
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.extensions.setDrawableEnd
import com.zenritec.recite.databinding.SimpleCardView2Binding
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.simplemcard.LearnProgressTips
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardHost
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.StatusBarUtils
import app.event.ToggleMode
import com.torlalin.enviornment.rxbus.RxBus
import kotlin.math.roundToInt
import app.recite.model.WordResource
import app.question.Question
import app.text2.TextSpanUtils
import util.DensityUtils

class SimpleCardView2(context: Context) : FrameLayout(context)
    , SimpleCardHost
    , CardCallback {

    private val binding: SimpleCardView2Binding

    private lateinit var cardViewModel: SimpleCardViewModel

    internal lateinit var parentSimpleCardViewModel: ParentSimpleCardViewModel

    private lateinit var lifecycleOwner: LifecycleOwner

    private var question: Question? = null
    private var wordResource: WordResource? = null
    private var currentExampleEn: String? = null
    private var isInChangingLayout = false
    
    private var forceDark = false

    private var mPaddingTop = 0

    private var tips: LearnProgressTips

    override fun applyNormalTheme() {
        with(binding) {
            imgTabOrderMenu.setImageResource(R.drawable.sheet_icon_sequence_simple_card)
            clSection1.setBg(R.drawable.new_simple_card_tab_forground)
            simpleWordView.root.applyNormalTheme()
            meaningView.root.applyNormalTheme()
            viewDivider.setBackgroundColor(findColor(R.color.color_new_simple_card_divider))
            // The sentence is recolored only after one has been rendered. A null example leaves it
            // untouched.
            currentExampleEn?.let {
                renderSentenceColor(it, R.color.color_text_title_main_alpha_90, R.color.color_text_title_main)
            }
            layoutSentence.tvCnExample.setColor(R.color.color_new_simple_card_word_cn_text)
            layoutSentence.tvMoreSentence.setColor(R.color.color_new_simple_card_more_sentence_text)
            layoutSentence.tvMoreSentence.setBg(R.drawable.shape_simple_card_2_more_example)
            layoutSentence.tvMoreSentence.setDrawableEnd(R.drawable.icon_more_example_arrow, 3f)
            layoutSentence.tvExampleTag.setColor(R.color.color_new_simple_card_sentence_tag_text)
            layoutSentence.imgTts.applyNormalTheme()
            // Tab colors are reapplied for the tab that is currently selected.
            applyNormalTabLayoutColor(binding.tablayout.selectedTabPosition)
        }
    }

    fun getAllSentenceHeight(enSentence: SpannableStringBuilder?, cnSentence: String?): Int {
        // Both sentences are required. If either is null or empty, the whole sentence block counts
        // as zero height, tab row included.
        if(enSentence.isNullOrEmpty() || cnSentence.isNullOrEmpty()) return 0
        val margin = DensityUtils.applyDimension(1, 22f).toInt()
        // Label row height is one line of the label text at 11dp across the content width, plus
        // 6dp.
        val tabHeight = getLineHeight("更多例句", ScreenUtil.contentWidth, DensityUtils.applyDimension(1, 11f)) + (DensityUtils.applyDimension(1, 6f)).toInt()
        Log.d("QQQQ==", margin.toString() + "  " + tabHeight)
        val marginTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, Resources.getSystem().displayMetrics).toInt()
        val exampleMargin = (DensityUtils.applyDimension(1, 5f)).toInt()
        val sentenceHeight = getSentenceHeight(enSentence, cnSentence)
        // The English line is floored at 34dp before the Chinese height is added. For example, a
        // 20px English measure at density 2 becomes 68px, and with a 40px Chinese line this gives
        // 108px.
        val height = Math.max(sentenceHeight.first, DensityUtils.applyDimension(1, 34f).toInt()) + sentenceHeight.second
        // Total is the sentence block plus 5dp example margin, the label row and 9dp top margin.
        // These constants must stay in step with the sentence layout, or the estimate drifts from
        // the real height.
        return height + exampleMargin + tabHeight + marginTop
    }

    fun getEnSentenceBuilder(enText : String?) : SpannableStringBuilder? {
        // With forceDark set, the highlight uses a light text color.
        val color = if (forceDark) R.color.color_F2F3F9 else R.color.color_text_title_main
        // A null input returns null. Otherwise the old-exam tag is added to the highlighted
        // builder.
        return enText?.let {
            val builder = TextSpanUtils.buildClickableHighlight( it, color, true, false)
            return@let addOldExamTag(builder)
        }
    }

    /**
     * 释义与中英文例句（含更多例句）的总高度
     */
    fun getSentenceAndMeaningHeight(enSentence: SpannableStringBuilder?, cnSentence: String?): Int {
        val wordNameHeight = ScreenUtil.getDimenFloat(R.dimen.meaning_card_meaning_margin_top)
        ScreenUtil.getDimenFloat(R.dimen.simple_card_meaning_item_margin_bottom)
        val wordNameHorizontalLineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt() // 分割线
        val sectionMarginBottom = DensityUtils.applyDimension(1, 12f).toInt()
        // The sum is built in floats and rounded once at the end.
        return (meaningHeight +  wordNameHeight + wordNameHorizontalLineHeight + getAllSentenceHeight(
            enSentence,
            cnSentence
        ) + sectionMarginBottom).roundToInt()
    }

    /**
     * 释义与例句的总高度，
     * 但如果大于 shallMaxHeight，则返回 shallMaxHeight
     */
    fun getSentenceAndMeaningHeightMax(
        enSentence: SpannableStringBuilder?,
        cnSentence: String?
    ): Int {
        val maxHeight = shallMaxHeight
        // Caps the estimate at shallMaxHeight. For example, a 900px estimate with a 600px maximum
        // returns 600.
        return Math.min(getSentenceAndMeaningHeight(enSentence, cnSentence), maxHeight)
    }



    fun getSentenceHeight(enText: SpannableStringBuilder?, chnText: String?): Pair<Int, Int> {
        if (enText.isNullOrEmpty() || chnText.isNullOrEmpty()) {
            return Pair(0, 0)
        }

        val textWidth = ScreenUtil.contentWidth
        val marginLeft = (DensityUtils.applyDimension(1, 19f)).toInt()
        val marginRight = (DensityUtils.applyDimension(1, 34f)).toInt()
        val marginLeftCn = (DensityUtils.applyDimension(1, 20f)).toInt()
        val marginRightCn = (DensityUtils.applyDimension(1, 20f)).toInt()

        // English text width is the content width minus 19+34+20+20 = 93dp of margins.
        val marginWidth = marginLeft + marginRight + marginLeftCn + marginRightCn
        val textWidthEn = textWidth - marginWidth
        val enSize = ScreenUtil.getDimenFloat(R.dimen.simple_card_sentence_eng_size)
        val marginLeftText = (DensityUtils.applyDimension(1, 19f)).toInt()
        val marginRightText = (DensityUtils.applyDimension(1, 15f)).toInt()
        // Chinese text width is the content width minus 19+15+20+20 = 74dp of margins.
        val textWidthCnd = textWidth - (marginRightText + marginLeftText) - (marginLeftCn + marginRightCn)
        val cnSize = ScreenUtil.getDimenFloat(R.dimen.simple_card_sentence_cn_size)

        // The expected heights are only logged. The returned pair comes from measuring with the
        // real example TextViews, so their current paint and style apply.
        val expectEnHeight = getLineHeightCharSequence(enText, textWidthEn, enSize, 1.2f)
        val realEnHeight = calculator.measureHeight(
            enText,
            textWidthEn,
            binding.layoutSentence.tvEnExample,
            true,
            1.2f,
            0f
        )

        val expectCnHeight = getLineHeight(chnText, textWidthCnd, cnSize, 1.2f)
        val realCnHeight = calculator.measureHeight(
            chnText,
            textWidthCnd,
            binding.layoutSentence.tvCnExample,
            true,
            1.2f,
            0f
        )

        Log.d("QWWW===", "$expectEnHeight $realEnHeight   $expectCnHeight $realCnHeight")

        return Pair(realEnHeight, realCnHeight)
    }

    override fun init(fragmentManager: FragmentManager, lifeCycle: Lifecycle) {
        binding.simpleWordView.root.initView()
        binding.simpleWordView.phoneticLayout.initState(true)

        binding.meaningView.root.initOwner(lifecycleOwner)
        binding.meaningView.root.initData(fragmentManager)

        cardViewModel.questionSentenceLiveData.observe(lifecycleOwner) {
            this.question = it.first
            wordResource = this.question?.wordExampleVideo
        }

        // distinctUntilChanged skips re-rendering when an equal question is emitted again.
        cardViewModel.questionLiveData.distinctUntilChanged().observe(lifecycleOwner) {
            if (it != null) {
                val wordName = it.curentQuestionString.orEmpty()
                binding.simpleWordView.root.renderWordName(wordName)
                // For an eliminated question, the guess view is shown, and the word name is
                // replaced by questionString along with its phonetic data.
                if (it.isAlreadyEliminated()) {
                    with(binding) {
                        simpleWordView.root.showGuessWord()
                        simpleWordView.root.renderWordName(it.questionString.orEmpty())
                        simpleWordView.phoneticLayout.initData(it.phonetic, it.phoneticTTS)
                    }
                }
            }
        }
        parentSimpleCardViewModel.wordInfoBean.observe(lifecycleOwner) {
        }

        initTabLayoutAndViewpager(fragmentManager, lifeCycle)

        // These heights are set from dimension resources at init, replacing whatever the layout
        // declared.
        binding.section2.updateLayoutParams<LinearLayout.LayoutParams> {
            height = ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height)
        }
        binding.rvFunction.updateLayoutParams<FrameLayout.LayoutParams> {
            height = ScreenUtil.getDimenPx(R.dimen.new_simple_card_resource_height)
        }
        binding.section2Scroll.updateLayoutParams<FrameLayout.LayoutParams> {
            height = ScreenUtil.getDimenPx(R.dimen.new_simple_card_resource_height)
        }

        // learnMode 1 selects the dark theme. Any other value uses the normal theme.
        if(ReciteSettings.instance.learnMode == 1) {
            applyDarkTheme()
        } else {
            applyNormalTheme()
        }

        // mPaddingTop is set before adjustWordMeaningMarginTop runs.
        mPaddingTop = StatusBarUtils.getStatusBarHeight() + resources.getDimensionPixelOffset(R.dimen.learn_title_height)
        adjustWordMeaningMarginTop()

        val behavior = StopScrollBehavior(context, null)
        (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
        behavior.listener = ScrollStopListener(behavior, this@SimpleCardView2)

        // Removes any listener from an earlier init call, so repeated init never stacks offset
        // listeners on the app bar.
        appbarListener?.also {
            binding.appBarLayout.removeOnOffsetChangedListener(it)
            appbarListener = null
        }
        appbarListener = AppBarLayout.OnOffsetChangedListener { layout, lastOffset ->
            handleAppBarOffset(this@SimpleCardView2, layout, lastOffset)
        }.also { listener ->
            binding.appBarLayout.addOnOffsetChangedListener(listener)
        }
    }

    // Registration is paired with unregistering on detach, so the bus only delivers events while
    // the view is attached.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RxBus.getDefault().register(this)
    }

    private var appbarListener: AppBarLayout.OnOffsetChangedListener? = null


    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Only pads re-theme after a configuration change. isInChangingLayout stays true from here
        // until the posted theme call has run.
        if (ScreenUtil.isPadDevice) {
            Log.d("NNNN==", "进入")
            isInChangingLayout = true
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself, so each configuration change re-themes at most
                    // once.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (ReciteSettings.instance.learnMode == 1) {
                        // Posting delays the theme until after the current layout pass finishes.
                        binding.root.post {
                            applyDarkTheme()
                            isInChangingLayout = false
                        }
                    } else {
                        binding.root.post {
                            applyNormalTheme()
                            isInChangingLayout = false
                        }
                    }
                }
            })
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RxBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrawerLayoutEvent(event: ToggleMode) {
        // Only mode 1 has an effect, and it hides the tips. Other modes are ignored.
        when (event.mode) {
            1 -> tips.hideTips()
        }
    }
}
