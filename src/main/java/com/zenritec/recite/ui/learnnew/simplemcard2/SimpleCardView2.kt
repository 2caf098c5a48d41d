package com.zenritec.recite.ui.learnnew.simplemcard2

import android.animation.Animator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.Analytics
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.extensions.removeHtmlTags
import com.zenritec.recite.databinding.SimpleCardView2Binding
import com.zenritec.recite.ui.learn.bean.MnemonicItem
import com.zenritec.recite.ui.learnnew.learn.adapter.SimpleCardTabPagerAdapter
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.simplemcard.InFlowTipView
import com.zenritec.recite.ui.learnnew.simplemcard.LearnProgressTips
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardHost
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.text.WMTextListener
import com.zenritec.recite.widget.PhoneticLayout
import com.zenritec.recite.widget.tab.TabMediator
import com.torlalin.enviornment.utils.ScreenUtils
import app.analytics.TrackingHelper
import app.navigation.ActivityLauncher
import app.learn2.LearnSessionManager
import app.player3.PlaybackCallback
import app.util.fn.ItemClickListener
import app.recite.model.ExampleItem2
import app.recite.model.WordResource
import app.recite.model.Inspiration
import app.model2.MeaningCardTabInfo
import model.NebulaModel
import model.VideoInfo
import com.zenritec.recite.ui.video.learn.bean.WordExampleVideoInfo
import app.review.model.Word
import app.question.Question
import card.CardCallback
import io.reactivex.disposables.Disposable
import util.DensityUtils
import norsaria.DrawableSpan
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class SimpleCardView2 @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
        FrameLayout(context, attributeSet), SimpleCardHost, CardCallback {


    private val binding = SimpleCardView2Binding.inflate(LayoutInflater.from(context), this, true)
    private var currentMarkQuestion: Question? = null

    private var needReduceCollaseHeight: Boolean = false
    var isInProcessChangeHeight: Boolean = false
    var lastOffset: Int = 0 //记录上一次偏移量
    var section1CollHeight: Int = 0
    var section2CollHeight: Int = 0
    var lastDirection: Int = 0  // -1=偏移量减小，1=偏移量增大，0=重置
    private var lastDirectionTime: Long = 0L  // 上次方向改变的时间
    private var totalMeaningAndSentenceHeight = 0
    private var isSection1Collapsed: Boolean = false
    private var isSection2Collapsed: Boolean = false
    /**
     * Read in the offset callback; while true, the callback changes no heights, translations or
     * alpha.
     */
    @Volatile
    var isInScrollAnimating: Boolean = false

    var isFirstIn = false
    private var wordTop: Int? = null

    private var dis: Disposable? = null

    private var mediator: TabMediator? = null
    private var wordExtraInfo: Word? = null
    private var question: Question? = null
    private var isGoingToHide: Boolean = false
    private var enterAnim: Animator? = null
    private var existAnim: Animator? = null


    private var pairData: Pair<Question, ExampleItem2>? = null

    private var wordResource: WordResource? = null
    private var fragmentManager: FragmentManager? = null
    private var showMeaningViewTip = false
    private var showGuidePronunciationTip = false
    private var showTip = false

    private var isInChangingLayout = false

    internal var exampleEnLabeled: String? = null
    internal var exampleCn: String? = null
    private var currentExampleEn: String? = null
    private var currentExampleEnIsOldExam: Boolean? = null

    private val horizontalItemDecoration: HorizontalItemDecoration by lazy {
        HorizontalItemDecoration()
    }

    private val cardResourceAdapter: SimpleCardHorizontalItemAdapter by lazy {
        SimpleCardHorizontalItemAdapter(horizontalItemClickEvent)
    }

    private val calculator by lazy {
        ExpandCalculator.Builder(this.context, binding.rvHorizontal).apply { spanRatio = 2.0 }.build()
    }

    private var disposable: Disposable? = null
    private var subscribe: Disposable? = null

    private lateinit var lifecycleOwner: LifecycleOwner

    private var reqSentenceDispose: Disposable? = null
    var tripleData: Triple<Question, ExampleItem2, Word>? = null

    private var appbarListener: AppBarLayout.OnOffsetChangedListener? = null
    private var needAddCollaseHeight: Boolean = false

    private var sectionTotalHeight = 0

    private var section1PinHeight: Int = 0

    private var tips: LearnProgressTips = LearnProgressTips(context)

    private var mPaddingTop: Int = 0

    private var isVideoQuestion: Boolean? = null

    private var mWMTextListener: WMTextListener? = null
    private var forceDark: Boolean = false

    companion object {
        private const val ANIM__SHOW_DURATION: Long = 200
        private const val ANIM_HIDE_DURATION: Long = 10
    }

    private lateinit var cardViewModel: SimpleCardViewModel

    lateinit var parentSimpleCardViewModel: ParentSimpleCardViewModel

    private var setCanDrag: Boolean = false

    private var tabPagerAdapter: SimpleCardTabPagerAdapter? = null

    private var learnFlow: Int? = null

    private val tabInfoList: List<MeaningCardTabInfo> = listOf(
            MeaningCardTabInfo(0, "释义", true),
            MeaningCardTabInfo(1, "片段", false)
    )

    var firstSelectTab = false

    private val xx = object : SimpleCardEnterAnimWrapper.SimpleCardEnterAnimListener {
        // hide() runs while isGoingToHide is still true; the flag is cleared only afterwards.
        override fun onAnimationEnd(animation: Animator?) {
            hide()
            isGoingToHide = false
        }
    }

    private var tv: InFlowTipView? = null

    private var nextQuestion: Question? = null

    //itemClick点击操作方法, 跳转页面
    internal val horizontalItemClickEvent = ItemClickListener<MnemonicItem> { item, _ ->
        when (item.type) {
            11 -> {
                Analytics.track("shorthand_mnemonic_click", "position", "help_pgc")
                resetSentenceColor()
                binding.layoutSentence.imgTts.stop()
                ActivityLauncher.openInspirationDetail(context, item.mnemonicInfo as Inspiration)
            }
            14 -> {
                TrackingHelper.onEvent("shorthand_sentence_click", "position", "repeat")
                val baseWord = question?.mBaseWord
                ActivityLauncher.openEvaluateAnchor(context, baseWord, null, 3,
                        (item.mnemonicInfo as WordExampleVideoInfo).wordExampleVideoResource.exampleEnLabeled.removeHtmlTags(),
                        "shorthand")
            }
            15 -> {
                Analytics.track("shorthand_mnemonic_click", "position", "unforgettable")
                binding.layoutSentence.imgTts.stop()
                resetSentenceColor()
                // The scene is set before the video page is started.
                LearnSessionManager.getInstance().setScene(3)
                ActivityLauncher.openTheatreWordVideo(this@SimpleCardView2.context, item.mnemonicInfo as VideoInfo)
            }
            17 -> {
                Analytics.track("shorthand_mnemonic_click", "position", "wordcloud")
                resetSentenceColor()
                binding.layoutSentence.imgTts.stop()
                ActivityLauncher.openWebViewTitle(this@SimpleCardView2.context,
                        (item.mnemonicInfo as NebulaModel).wordNebulaUrl, false)
            }
            18 -> {
                TrackingHelper.onEvent("pronunciation_guide_click", "location", "shorthand")
                val baseWord = question?.mBaseWord
                ActivityLauncher.openEvaluateAnchor(context, baseWord,
                        (item.mnemonicInfo as WordExampleVideoInfo).wordExampleVideoResource, 3, "", "shorthand")
            }
        }
    }

    private val observer: Observer<Pair<Question, ExampleItem2>> =
            Observer {
                //弹题and加载新题时,设置tab默认选中的是第一位。
                if (tabPagerAdapter != null) {
                    if (binding.tablayout.getTabAt(0)!!.isSelected) {
                        binding.tablayout.getTabAt(0)!!.select()
                    }
                }
                setMeaningWrapperData(it)
            }

    private val sentenceListener = object : PlaybackCallback {
        override fun onStart() {
            binding.layoutSentence.exampleEn.settTextColor(context, R.color.color_text_title_black)
            setTextColor(binding.tvExampleEn2, exampleEnLabeled)
        }

        override fun onStop() {
            // The highlight is only cleared when the question is known not to be a video question.
            // Both null and true leave the colors unchanged.
            if (isVideoQuestion != null && !isVideoQuestion!!) {
                binding.layoutSentence.exampleEn.settTextColor(context, R.color.color_text_title_main)
                setTextColor(binding.tvExampleEn2, exampleEnLabeled)
            }
        }

        override fun onError(errCode: Int, errMsg: String?) {
            binding.layoutSentence.exampleEn.settTextColor(context, R.color.color_text_title_main)
            setTextColor(binding.tvExampleEn2, exampleEnLabeled)
        }

        override fun getSentenceStart(start: Int, end: Int) {
            // Highlight ranges outside the current sentence are ignored and the text is left as it
            // is.
            if (start > currentExampleEn!!.length || end > currentExampleEn!!.length) {
                return
            }

            currentExampleEn?.length?.let { resetSentenceColor() }
            // Only the main example line gets the old-exam icon; tvExampleEn2 gets the same
            // highlight without it.
            val spannableStringBuilder = SpannableStringBuilder(addOldExamTag(SpanUtils.hightExample(currentExampleEn, start, end)))
            binding.layoutSentence.exampleEn.text = spannableStringBuilder

            val spannableStringBuilder2 = SpannableStringBuilder(SpanUtils.hightExample(exampleEnLabeled, start, end))
            binding.tvExampleEn2.text = spannableStringBuilder2
        }
    }

    internal val wordListener = object : PhoneticLayout.TtsListenerStub {
        override fun onClickStart(type: PronounceType?) {
            resetSentenceColor()
        }

        override fun onStart() {
        }

        override fun onStop() {
            resetSentenceColor()
        }
    }

    // 真题例句前加上真题图标
    private fun addOldExamTag(builder: SpannableStringBuilder): SpannableStringBuilder {
        // When the sentence is not flagged as old-exam, or the flag is null, the builder is
        // returned unchanged.
        if (currentExampleEnIsOldExam == true) {
            // A single space carries the icon span, so the icon takes one character in front of
            // the sentence.
            val tagBuilder = SpannableStringBuilder(" ")
            val drawable: Drawable = ResourceUtils.getDrawable(
                    if (ReciteSettings.getInstance().learnMode == 1) R.drawable.old_exam_icon_dark
                    else R.drawable.old_exam_icon)
            // Bounds are set to the intrinsic size, because a drawable with empty bounds draws
            // nothing.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            tagBuilder.setSpan(DrawableSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tagBuilder.append(builder)
            return tagBuilder
        }
        return builder
    }

    private fun applyNormalTabLayoutColor(index: Int) {
        binding.tablayout.run {
            setSelectedIndicatorColor(this@SimpleCardView2.findColor(R.color.color_text_title_main))
        }
        forceDark = false
        // Every tab needs a custom view containing R.id.title, or the non-null assertions throw.
        // Text size is not set here, so sizes from the dark variant stay.
        repeat(binding.tablayout.tabCount) {
            binding.tablayout.getTabAt(it)!!.run {
                val textView = customView!!.findViewById<View>(R.id.title) as TextView
                if (index == it) {
                    textView.typeface = Typeface.DEFAULT_BOLD
                    textView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
                } else {
                    textView.background = null
                    textView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5))
                    textView.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    private fun applyDarkTabLayoutColor(index: Int) {
        binding.tablayout.run {
            setSelectedIndicatorColor(this@SimpleCardView2.findColor(R.color.color_F2F3F9))
        }
        forceDark = true
        repeat(binding.tablayout.tabCount) {
            binding.tablayout.getTabAt(it)!!.run {
                val textView = customView!!.findViewById<View>(R.id.title) as TextView
                if (index == it) {
                    textView.typeface = Typeface.DEFAULT_BOLD
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            ScreenUtil.getDimension(R.dimen.new_simple_card_tab_title_size_selected))
                    textView.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9))
                } else {
                    textView.background = null
                    textView.setTextColor(ResourceUtils.getColor(R.color.color_66ffffff))
                    textView.typeface = Typeface.DEFAULT
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            ScreenUtil.getDimension(R.dimen.new_simple_card_tab_title_size))
                }
            }
        }
    }

    /**
     * Outside learnMode 1 only position 0 gets styled; other tabs keep their inflated style.
     */
    private fun changeTabStyle(position: Int, view: TextView) {
        if (ReciteSettings.getInstance().learnMode == 1) {
            if (position == 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ScreenUtil.getDimension(R.dimen.new_simple_card_tab_title_size_selected))
                view.setTypeface(Typeface.DEFAULT_BOLD)
                view.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9))
            } else {
                view.background = null
                view.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff))
                view.setTypeface(Typeface.DEFAULT)
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ScreenUtil.getDimension(R.dimen.new_simple_card_tab_title_size))
            }

        } else {
            if (position == 0) {
                setSelectedTabStyle(view, true)
            }
        }
    }

    // 屏幕高度减去上下固定区域后的 0.66 倍
    internal fun getShallMaxHeight(): Int {
        // The two fixed values are converted and truncated before subtracting. For example, a 2000
        // px screen with converted values 351 and 399 gives (2000 - 351 - 399) * 0.66 = 825.
        return ((ScreenUtils.getScreenHeight(LearnApp.getContext())
                - DensityUtils.applyDimension(1, 117f).toInt()
                - DensityUtils.applyDimension(1, 133f).toInt()) * 0.66f).roundToInt()
    }

    /**
     * Three regimes: offset 0 is fully expanded, an absolute offset of at least totalScrollRange
     * is fully collapsed, and anything else is in between. AppBarLayout reports offsets as 0 or
     * negative, so a smaller value means further collapsed.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val absVerticalOffset = abs(verticalOffset)

        // The offset, direction and time are reset before the early returns, so they are cleared
        // even during an animation or the first entry.
        if (verticalOffset == 0) {
            lastOffset = 0
            lastDirection = 0  // 重置方向
            lastDirectionTime = 0L
            binding.section2.isEnabled = true
            if (isInScrollAnimating) {
                return
            }
            // isFirstIn is consumed by whichever end of the range is reached first, and that first
            // callback changes no layout.
            if (isFirstIn) {
                isFirstIn = false
                return
            }
            if (isInProcessChangeHeight) {
                return
            }
            Log.d("AAA==2", "不应该改变高度的地方在onshow改变高度之前")
            // A total height of 0 is treated as not yet known, and the sentence area is then left
            // as it is. The compare also avoids setting layout params, which requests a layout, on
            // every callback.
            if (binding.sentenceScroll.height != totalMeaningAndSentenceHeight && totalMeaningAndSentenceHeight != 0) {
                binding.sentenceScroll.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = totalMeaningAndSentenceHeight
                }
            }
            if (binding.section2.translationY != 0f) {
                binding.section2.translationY = 0f
            }
            if (binding.section2.alpha != 1f) {
                binding.section2.alpha = 1f
            }
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            binding.section2.isEnabled = false

            if (isInScrollAnimating) {
                return
            }
            if (isFirstIn) {
                isFirstIn = false
                return
            }

            // The compare keeps repeated collapsed callbacks from requesting a new layout each
            // time.
            if (binding.sentenceScroll.height != 0) {
                Log.d("hhhhh===6", section1CollHeight.toString())
                binding.sentenceScroll.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 0
                }
            }


            // When fully collapsed, section2 is lifted by the part of the scroll range beyond
            // section1. With totalScrollRange 600 and section1CollHeight 200 that is -400, the
            // same value the middle branch approaches.
            val translationY = -(appBarLayout.totalScrollRange - section1CollHeight).toFloat()
            if (binding.section2.translationY != translationY) {
                binding.section2.translationY = translationY
            }
            if (binding.section2.alpha != 0f) {
                binding.section2.alpha = 0f
            }

        } else {
            val currentTime = System.currentTimeMillis()

            // 方向判断
            if (verticalOffset != lastOffset) {
                // A falling offset gives -1 (collapsing further) and a rising one gives 1
                // (expanding).
                val currentDirection = if (verticalOffset < lastOffset) -1 else 1

                // 同方向且距上次记录不超过100ms时，不更新方向时间
                if (currentDirection != lastDirection || currentTime - lastDirectionTime > 100) {
                    lastDirection = currentDirection
                    lastDirectionTime = currentTime
                }

                lastOffset = verticalOffset
            }

            // Direction tracking above still runs while a scroll animation is active; only the
            // layout changes below are skipped.
            if (isInScrollAnimating) {
                return
            }

            if (absVerticalOffset <= section1CollHeight) {
                isSection1Collapsed = false

                // Section1 counts as collapsed only when the offset equals its collapse height
                // exactly.
                if (abs(verticalOffset) == section1CollHeight) {
                    isSection1Collapsed = true
                }

                binding.section2.isEnabled = true
                if (binding.section2.translationY != 0f) {
                    binding.section2.translationY = 0f
                }
                if (binding.section2.alpha != 1f) {
                    binding.section2.alpha = 1f
                }

                Log.d("hhhhh===5", section1CollHeight.toString())
                binding.sentenceScroll.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // The sentence area shrinks pixel for pixel with the offset. With
                    // section1CollHeight 200 and an offset of 50 it is 150 high, and it reaches 0
                    // just as section1 is fully collapsed.
                    height = section1CollHeight - absVerticalOffset
                }

            } else {     // 在 section1折叠部分，section2在滑动中
                binding.section2.isEnabled = false

                if (binding.sentenceScroll.height != 0) {
                    Log.d("hhhhh===4", section1CollHeight.toString())
                    binding.sentenceScroll.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        height = 0
                    }
                }

                binding.section2.translationY = -(absVerticalOffset - section1CollHeight).toFloat()

                val totalRange = appBarLayout.totalScrollRange
                val collapsedRange = totalRange - section1CollHeight

                // Alpha falls 1.5 times faster than section2 moves, reaching 0 at two thirds of
                // the collapsed range. With totalScrollRange 600 and section1CollHeight 200, the
                // range is 400 and an offset of 400 gives 1 - (200/400)*1.5 = 0.25. This branch
                // needs the offset strictly between section1CollHeight and totalScrollRange, so
                // collapsedRange is at least 1 here.
                binding.section2.alpha =
                        max(
                                1f - ((absVerticalOffset - section1CollHeight).toFloat() / collapsedRange.toFloat()) * 1.5f,
                                0f
                        )
            }
        }
    }

}
