/*
 * Displays one word's learning card inside a collapsing app bar. The card has a word header, a
 * meaning view and an example sentence in sentenceScroll, a strip of resource items in section2,
 * and a tab strip with pager pages below. setData and preloadNetData post a question and example
 * into SimpleCardViewModel; the LiveData observers registered in init(fragmentManager, lifecycle)
 * then render the sentence, fetch extra word info and rebuild the tabs from it. Heights are
 * computed from measured text, capped by getShallMaxHeight, and written into sentenceScroll, the
 * collapsing toolbar and the toolbar, after which onAppBarOffsetChanged shrinks sentenceScroll
 * first and then slides and fades section2. initOwner must run before init(fragmentManager,
 * lifecycle) and before setData, because both reach the lateinit lifecycleOwner; RxBus events are
 * only received between attach and detach.
 */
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
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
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
import app.model2.WordEntranceInfo
import app.model2.TheatreVideoMnemonicInfo
import app.model2.WordLearnData
import app.review.model.Word
import com.zenritec.recite.db.bean.WordExtraInfo
import app.question.Question
import io.reactivex.disposables.Disposable
import com.torlalin.enviornment.utils.DensityUtils
import norsaria.DrawableSpan
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.recite.event.PageType
import app.question.PlanWord
import com.zenritec.recite.base.rx.RxSchedulers
import app.learn2.WordSearchHelper
import app.model2.MeaningCardTab
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.extensions.newSimpleCardTabList
import com.zenritec.recite.widget.dialog.business.MnemonicSortDialog
import androidx.viewpager2.widget.ViewPager2
import com.zenritec.recite.widget.viewpager2.widget.setNeedHandleDrawerView
import android.content.res.Resources
import android.widget.LinearLayout
import com.zenritec.recite.course.extensions.afterLayoutWhenValidWH
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenritec.recite.widget.dialog.business.simplecard.MoreSentenceDialog
import com.google.android.material.tabs.TabLayout
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import app.recite.model.WordPhrases
import app.review.model.PictureExampleList
import answer.QuestionState
import answer.QuestionTypes
import java.util.Optional
import android.annotation.SuppressLint
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.extensions.setDrawableEnd
import com.zenritec.recite.ui.learnnew.LearnActivity
import com.zenritec.recite.ui.learnnew.ReviewActivity
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity
import com.zenritec.recite.utils.ViewUtils
import com.torlalin.enviornment.utils.LogUtil
import io.reactivex.Observable
import app.recite.model.WordDetail
import app.model2.SourceTag
import app.wordbook.WordBookRepository2
import app.collect.CollectManager
import app.lifecycle.AutoDisposeUtils
import android.content.res.Configuration
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.distinctUntilChanged
import com.zenritec.recite.course.extensions.getLineHeight
import com.zenritec.recite.course.extensions.getLineHeightCharSequence
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import app.event.ToggleMode
import com.torlalin.enviornment.rxbus.RxBus
import app.text2.TextSpanUtils
import app.api.ApiHolder
import app.generated.BuildConfig
import com.zenritec.recite.ui.learnnew.BaseLearnActivity
import com.torlalin.enviornment.utils.GsonUtils
import app.event.HeaderBean
import app.event.LearnModeHolder
import app.recite.model.ContentList
import app.recite.model.WordTag
import app.base2.ApiResponse
import java.util.ArrayList
import java.util.HashMap
import android.media.MediaPlayer
import androidx.lifecycle.ViewModelProviders
import com.tencent.bugly.crashreport.CrashReport
import kotlin.jvm.JvmOverloads
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.media.CardTypeTag
import com.zenritec.recite.course.extensions.addItemDecorationOnce
import app.event.ResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import throttle.ClickThrottle

/**
 * Implements SimpleCardHost on a FrameLayout. The host drives the card through setData,
 * setLearnFlow, init, onShow and onHide. The companion helpers take the view as an explicit
 * argument, because companion functions have no instance of their own.
 */
class SimpleCardView2 @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
        FrameLayout(context, attributeSet), SimpleCardHost {


    /**
     * Inflating with this as parent attaches the layout to this FrameLayout at construction, so
     * every binding view exists before any init or setData call.
     */
    internal val binding = SimpleCardView2Binding.inflate(LayoutInflater.from(context), this)
    /**
     * Marks the question whose resource items were last loaded. setData only reruns
     * initResourceItems when the incoming question is not equal to this one, so posting the same
     * question twice does not reload the strip.
     */
    private var currentMarkQuestion: Question? = null

    private var needReduceCollaseHeight: Boolean = false
    /**
     * True while renderSentence, onShow or onRefreshSentence are recomputing heights.
     * onAppBarOffsetChanged returns early at offset 0 while it is set, so the expanded-state
     * restore does not overwrite a height that is still being computed.
     */
    var isInProcessChangeHeight: Boolean = false
    /**
     * Holds the last offset seen in the middle scroll band; it is compared with the next offset to
     * derive lastDirection and is reset to 0 whenever the bar is fully expanded.
     */
    var lastOffset: Int = 0 //记录上一次偏移量
    /**
     * Holds the height of the meaning-and-sentence area that collapses first. Offsets up to this
     * value shrink sentenceScroll, and larger offsets move section2. It is set to
     * totalMeaningAndSentenceHeight at the end of each deferred height pass.
     */
    var section1CollHeight: Int = 0
    /**
     * Set to the section2 height dimension in each height pass, alongside section1CollHeight.
     */
    var section2CollHeight: Int = 0
    var lastDirection: Int = 0  // -1=偏移量减小，1=偏移量增大，0=重置
    /**
     * This is also refreshed when the same direction continues for more than 100 ms, so it tracks
     * the start of the latest burst rather than only true reversals.
     */
    private var lastDirectionTime: Long = 0L  // 上次方向改变的时间
    /**
     * Target height of sentenceScroll when the bar is expanded. It starts as
     * getSentenceAndMeaningHeightMax, which is capped at getShallMaxHeight. After layout it may be
     * raised to the smaller of that cap and clColl's height, so it fills the visible area without
     * exceeding the cap.
     */
    var totalMeaningAndSentenceHeight = 0
    /**
     * Set true only when the absolute offset equals section1CollHeight exactly, and false anywhere
     * else inside the first band.
     */
    private var isSection1Collapsed: Boolean = false
    private var isSection2Collapsed: Boolean = false
    @Volatile
    var isInScrollAnimating: Boolean = false

    /**
     * Set by resetScroll, onHide and onRefreshSentence just before they reset the bar
     * programmatically. The next offset event at 0 or at full range clears it and returns, so that
     * one event changes no layout.
     */
    var isFirstIn = false
    private var wordTop: Int? = null

    /**
     * Holds the word book subscription started by loadTab; each call overwrites it.
     */
    private var dis: Disposable? = null

    /**
     * Each renderTab detaches the previous mediator before attaching a new one, so only one
     * mediator links tablayout and viewPager at a time.
     */
    private var mediator: TabMediator? = null
    private var wordExtraInfo: WordExtraInfo? = null
    private var question: Question? = null
    override var isGoingToHide: Boolean = false
    private var enterAnim: Animator? = null
    private var existAnim: Animator? = null


    /**
     * Holds the current question and its example, fed by questionSentenceLiveData or by
     * preloadNetData with a null example. loadTab, readSentence, onRefreshSentence,
     * onChangeTypeEvent and the more-sentences dialog all read it, and most of them do nothing
     * while it is null.
     */
    private var pairData: Pair<Question, ExampleItem2>? = null

    private var wordResource: WordResource? = null
    private var fragmentManager: FragmentManager? = null
    private var showMeaningViewTip = false
    private var showGuidePronunciationTip = false
    private var showTip = false

    /**
     * True from a pad configuration change until the theme has been reapplied after the next
     * global layout.
     */
    internal var isInChangingLayout = false

    /**
     * Text of the sentence currently shown, or null when neither an example nor a picture example
     * is available. shouldModifySentenceScrollHeight measures with these two fields.
     */
    internal var exampleEnLabeled: String? = null
    internal var exampleCn: String? = null
    /**
     * The English text last passed to setSentenceClick. Theme switches and playback callbacks
     * recolor the sentence from it, and resetSentenceColor reports a caught exception when it is
     * null.
     */
    private var currentExampleEn: String? = null
    /**
     * True when the rendered example has type 2; addOldExamTag reads it at call time to decide
     * whether to prefix the tag icon.
     */
    private var currentExampleEnIsOldExam: Boolean? = null

    private var disposable: Disposable? = null
    private var subscribe: Disposable? = null

    /**
     * Assigned by initOwner or, when the view tree has one, by init(context). It must be set
     * before init(fragmentManager, lifecycle), setData or onChangeTypeEvent run, or accessing it
     * throws.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Holds the sentence refresh request from onRefreshSentence. A new refresh disposes it, and so
     * does readSentence, so a stale response cannot re-render over a newer sentence.
     */
    private var reqSentenceDispose: Disposable? = null
    var tripleData: Triple<Question, ExampleItem2, WordExtraInfo>? = null

    /**
     * Kept so init can remove the previous offset listener before adding a new one. A second init
     * call therefore does not register onAppBarOffsetChanged twice.
     */
    private var appbarListener: AppBarLayout.OnOffsetChangedListener? = null
    private var needAddCollaseHeight: Boolean = false

    private var sectionTotalHeight = 0

    private var section1PinHeight: Int = 0

    /**
     * Popup helper anchored to questionProgressView; it shows and hides the progress and spiral
     * tips and is hidden on onHide and on ToggleMode events with mode 1.
     */
    private var tips: LearnProgressTips = LearnProgressTips()

    /**
     * Status bar height plus the learn title height, computed in init and applied as top padding
     * in onShow.
     */
    private var mPaddingTop: Int = 0

    /**
     * Copied from question.isAutoPlayable in setData. Because it stays null until then,
     * sentenceListener.onStop only recolors once it is known to be false. When true, onShow fades
     * the card in and onHide may fade it out.
     */
    private var isVideoQuestion: Boolean? = null

    /**
     * Touch listener that turns taps on the English sentence into forced word lookups; it is only
     * created when the context is a BaseActivity, and setSentenceClick skips attaching it
     * otherwise.
     */
    private var mWMTextListener: WMTextListener? = null
    /**
     * Set true by applyDarkTabLayoutColor and false by applyNormalTabLayoutColor. It chooses the
     * sentence colors in setSentenceClick, resetSentenceColor and getEnSentenceBuilder, and it is
     * passed to the lookup dialog.
     */
    private var forceDark: Boolean = false

    companion object {
        private const val ANIM__SHOW_DURATION: Long = 200
        private const val ANIM_HIDE_DURATION: Long = 10
        /**
         * Floor, in dp, for both the section1 layout height and the toolbar height in every height
         * pass.
         */
        const val NEW_SIMPLE_CARD_TOOL_BAR_MIN_HEIGHT = 117f

        /**
         * Plays a picture example by building its audio URL from the word and the example text. It
         * never uses a content audio URL, unlike readSentence.
         */
        private fun onSentenceTtsClick(host: SimpleCardView2, ctx: PlanWord, item: PictureExampleList.PictureExample, view: View) {
            val ttsUrl = WordUtils.buildWordAudioUrl(
                ctx.getWord(),
                item.exampleEn,
                4
            )
            host.binding.layoutSentence.imgTts.play(ttsUrl)
        }

        /**
         * Logs the tap, then delegates to readSentence, which chooses between the example's own
         * audio URL and a built one.
         */
        private fun onSentencePlayClick(host: SimpleCardView2, ctx: PlanWord, item: ExampleItem2?, view: View) {
            TrackingHelper.trackEvent("shorthand_sentence_click", "position", "play")
            host.readSentence(ctx, item)
        }

        /**
         * Ignores taps inside ClickThrottle's interval. It opens the dialog only after both
         * pairData and fragmentManager exist; fragmentManager is set by initTabLayoutAndViewpager.
         */
        private fun onSentenceMoreClick(host: SimpleCardView2, view: View) {
            if (!ClickThrottle.isWithinInterval()) {
                // 弹出更多例句
                val data = host.pairData
                val fm = host.fragmentManager
                if (data != null && fm != null) {
                    val dialog = MoreSentenceDialog.newInstanceWithMeaning(data.first.mBaseWord, "")
                    dialog?.show(fm, "MoreSentenceDialog")
                }
            }
        }
    }

    /**
     * Assigned in the init block when the context is a BaseActivity and reassigned in setData from
     * the activity's ViewModel store. Both init(fragmentManager, lifecycle) and renderSentence
     * require it to be set.
     */
    private lateinit var cardViewModel: SimpleCardViewModel

    /**
     * The init block fetches it from the activity's ViewModel store. init(context) instead creates
     * a new instance directly through AndroidViewModelFactory, which is not taken from that store.
     */
    lateinit var parentSimpleCardViewModel: ParentSimpleCardViewModel

    /**
     * Ensures onMeasure installs the drag callback only once, even though measure runs many times.
     */
    private var setCanDrag: Boolean = false

    /**
     * Built over tabInfoList itself, so renderTab mutates the list and then reassigns this adapter
     * to make ViewPager2 rebuild its pages.
     */
    private var tabPagerAdapter: SimpleCardTabPagerAdapter? = null

    /**
     * Compared in onShow against the values 1, 32, 16384 and 1048576 to choose between spiral and
     * normal progress displays.
     */
    private var learnFlow: Int? = null

    /**
     * Rebuilt by reLoadTabInfoFromLocal and pruned by removeTab. Tab positions index straight into
     * it in the mediator and in traceTabPoint, so it must always match the adapter's item order.
     */
    private val tabInfoList: MutableList<MeaningCardTabInfo> = mutableListOf()

    /**
     * Set true when new extra word info arrives, so the tab selection caused by rebuilding the
     * tabs is not logged by traceTabPoint; the next onPageSelected clears it.
     */
    var firstSelectTab = false

    /**
     * The tip view currently added to the parent. Each tip method removes it before adding a new
     * one, and onTabLayoutAndViewpagerShow removes it when the card shows.
     */
    private var tv: InFlowTipView? = null

    /**
     * Set by nextQues. onHide fades out instead of hiding at once only when this question is
     * auto-playable and the current question is a video question.
     */
    private var nextQuestion: Question? = null

    //itemClick点击操作方法, 跳转页面
    internal val horizontalItemClickEvent = ItemClickListener<MnemonicItem> { item, _ ->
        when (item.type) {
            11 -> {
                TrackingHelper.trackEvent("shorthand_mnemonic_click", "position", "help_pgc")
                resetSentenceColor()
                binding.layoutSentence.imgTts.stopPlayback()
                ActivityLauncher.openInspirationDetail(context, item.mnemonicInfo as Inspiration)
            }
            14 -> {
                TrackingHelper.trackEvent("shorthand_sentence_click", "position", "repeat")
                val baseWord = question?.mBaseWord
                ActivityLauncher.openEvaluateAnchor(context, baseWord, null, 3,
                        removeHtmlTags((item.mnemonicInfo as WordLearnData).wordExampleVideoResource.exampleEnLabeled),
                        "shorthand")
            }
            15 -> {
                TrackingHelper.trackEvent("shorthand_mnemonic_click", "position", "unforgettable")
                binding.layoutSentence.imgTts.stopPlayback()
                resetSentenceColor()
                LearnSessionManager.getInstance().setScene(3)
                ActivityLauncher.openTheatreWordVideo(this@SimpleCardView2.context, item.mnemonicInfo as TheatreVideoMnemonicInfo)
            }
            17 -> {
                TrackingHelper.trackEvent("shorthand_mnemonic_click", "position", "wordcloud")
                resetSentenceColor()
                binding.layoutSentence.imgTts.stopPlayback()
                ActivityLauncher.openWebViewTitle(this@SimpleCardView2.context,
                        (item.mnemonicInfo as WordEntranceInfo).wordNebulaUrl, false)
            }
            18 -> {
                TrackingHelper.trackEvent("pronunciation_guide_click", "location", "shorthand")
                val baseWord = question?.mBaseWord
                ActivityLauncher.openEvaluateAnchor(context, baseWord,
                        (item.mnemonicInfo as WordLearnData).wordExampleVideoResource, 3, "", "shorthand")
            }
        }
    }

    /**
     * Recolors the English sentence while it plays. Start renders both text and links in title
     * black; stop (only for known non-video questions), error and complete restore the normal
     * colors through resetSentenceColor.
     */
    private val sentenceListener = object : PlaybackCallback {
        override fun onStart() {
            renderSentenceColor(currentExampleEn, R.color.color_text_title_black, R.color.color_text_title_black)
        }

        override fun onStop() {
            if (isVideoQuestion != null && !isVideoQuestion!!) {
                resetSentenceColor()
            }
        }

        override fun onError(errCode: Int, bundle: Bundle?) {
            resetSentenceColor()
        }

        override fun onComplete() {
            resetSentenceColor()
        }

        override fun onPrepared() {
        }

        override fun onPause() {
        }

        override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        }
    }

    /**
     * Word pronunciation starting or stopping restores the default sentence colors. onShow
     * forwards the word view's playback events here through monitorWordRead, and
     * initTabLayoutAndViewpager feeds it the current word and example.
     */
    internal val wordListener = object : PhoneticLayout.TtsListenerStub() {
        override fun onStart() {
            resetSentenceColor()
        }

        override fun onStop() {
            resetSentenceColor()
        }
    }
    private var overlayView: InFlowTipView? = null

    /**
     * Runs when onHide's fade-out ends: it hides the root and clears isGoingToHide, which the
     * immediate-hide path otherwise does directly.
     */
    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.root.visibility = GONE
            isGoingToHide = false
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Created on first access to value; initResourceItems reuses this single adapter for every
     * question.
     */
    internal val cardResourceAdapterDelegate = lazy {
        SimpleCardResourceAdapter()
    }

    /**
     * Shared decoration instance; addItemDecorationOnce receives the same object on every resource
     * load.
     */
    internal val horizontalItemDecorationDelegate = lazy {
        HorizontalItemDecorationFactory()
    }

    /**
     * Singleton measurer used by getSentenceHeight to measure the sentence texts against the real
     * text views.
     */
    private val calculatorDelegate = lazy {
        TextHeightCalculator.getInstance()
    }

    /**
     * Measured height of the meaning view; it is the largest single term in
     * getSentenceAndMeaningHeight.
     */
    val meaningHeight
        get() = binding.meaningView.getRoot().getNewSimpleMeaningViewHeight()

    // 真题例句前加上真题图标
    private fun addOldExamTag(builder: SpannableStringBuilder): SpannableStringBuilder {
        // Builds a fresh one-character builder holding only the icon, then appends the sentence,
        // so the icon always sits in front of the first word.
        if (currentExampleEnIsOldExam == true) {
            val tagBuilder = SpannableStringBuilder(" ")
            // Learn mode 1 is the dark mode throughout this class, so it selects the dark variant
            // of the icon.
            val drawable: Drawable = ResourceUtils.getDrawable(
                    if (ReciteSettings.getInstance().learnMode == 1) R.drawable.old_exam_icon_dark
                    else R.drawable.old_exam_icon)
            // A drawable without bounds draws at zero size, so the span would take up space
            // without showing the icon.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            tagBuilder.setSpan(DrawableSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tagBuilder.append(builder)
            return tagBuilder
        }
        return builder
    }

    /**
     * Restores light tab styling: the selected index gets bold main color, every other tab loses
     * its background and becomes grey regular text. It also clears forceDark. Every tab must have
     * the custom view the mediator sets, or the !! throws.
     */
    private fun applyNormalTabLayoutColor(index: Int) {
        binding.tablayout.run {
            setSelectedTabIndicatorColor(this@SimpleCardView2.findColor(R.color.color_text_title_main))
        }
        forceDark = false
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

    /**
     * Dark counterpart of applyNormalTabLayoutColor that also switches text sizes between the
     * selected and normal dimensions, and sets forceDark so later sentence renders use the
     * light-on-dark colors.
     */
    private fun applyDarkTabLayoutColor(index: Int) {
        binding.tablayout.run {
            setSelectedTabIndicatorColor(this@SimpleCardView2.findColor(R.color.color_F2F3F9))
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
     * Called by the mediator as each tab view is created. The pager starts at position 0 after
     * every adapter reset, so position 0 is styled as selected. In light mode other positions keep
     * the size the mediator set.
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
        return ((ScreenUtils.getScreenHeight(LearnApp.getContext())
                - DensityUtils.applyDimension(1, 117f).toInt()
                - DensityUtils.applyDimension(1, 133f).toInt()) * 0.66f).roundToInt()
    }

    /**
     * AppBarLayout offsets are 0 when fully expanded and negative while collapsing, down to
     * -totalScrollRange. The method handles three bands: fully expanded, fully collapsed, and in
     * between.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val absVerticalOffset = abs(verticalOffset)

        // Fully expanded: direction state resets first. Unless an animation, a programmatic reset
        // or a height pass is in progress, sentenceScroll returns to its full target height
        // (skipped while that target is still 0), and section2 returns to rest.
        if (verticalOffset == 0) {
            lastOffset = 0
            lastDirection = 0  // 重置方向
            lastDirectionTime = 0L
            binding.section2.isEnabled = true
            if (isInScrollAnimating) {
                return
            }
            if (isFirstIn) {
                isFirstIn = false
                return
            }
            if (isInProcessChangeHeight) {
                return
            }
            Log.d("AAA==2", "不应该改变高度的地方在onshow改变高度之前")
            // Only writes layout params when the height actually differs, which avoids triggering
            // a new layout pass on every offset event.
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

            if (binding.sentenceScroll.height != 0) {
                Log.d("hhhhh===6", section1CollHeight.toString())
                binding.sentenceScroll.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 0
                }
            }


            // For example, with a scroll range of 600 and section1CollHeight of 400, section2 is
            // moved up by 200 px, the distance it travels in the second band.
            val translationY = -(appBarLayout.totalScrollRange - section1CollHeight).toFloat()
            if (binding.section2.translationY != translationY) {
                binding.section2.translationY = translationY
            }
            if (binding.section2.alpha != 0f) {
                binding.section2.alpha = 0f
            }

        } else {
            // Middle band: direction is recorded even during animations. Layout then changes in
            // two stages around section1CollHeight.
            val currentTime = System.currentTimeMillis()

            // 方向判断
            if (verticalOffset != lastOffset) {
                val currentDirection = if (verticalOffset < lastOffset) -1 else 1

                // 同方向且距上次记录不超过100ms时，不更新方向时间
                if (currentDirection != lastDirection || currentTime - lastDirectionTime > 100) {
                    lastDirection = currentDirection
                    lastDirectionTime = currentTime
                }

                lastOffset = verticalOffset
            }

            if (isInScrollAnimating) {
                return
            }

            // First stage: sentenceScroll shrinks by the offset. With section1CollHeight 400 and
            // offset -150 its height becomes 250, and section2 stays in place and fully visible.
            if (absVerticalOffset <= section1CollHeight) {
                isSection1Collapsed = false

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
                    height = section1CollHeight - absVerticalOffset
                }

            } else {     // 在 section1折叠部分，section2在滑动中
                // Second stage: sentenceScroll stays at 0 while section2 slides up by the distance
                // past section1CollHeight and fades out faster than it moves.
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

                // Worked example: range 600, section1CollHeight 400, absolute offset 500 gives a
                // collapsed range of 200, so alpha = max(1 - 100/200 * 1.5, 0) = 0.25; it reaches
                // 0 at an offset of about 533.
                binding.section2.alpha =
                        max(
                                1f - ((absVerticalOffset - section1CollHeight).toFloat() / collapsedRange.toFloat()) * 1.5f,
                                0f
                        )
            }
        }
    }

    /**
     * Hides the sentence audio background and creates a parent ViewModel when hosted by a
     * BaseActivity. It takes the lifecycle owner from the view tree only when one is found,
     * leaving any earlier value in place otherwise.
     */
    private fun init(context: Context) {
        binding.layoutSentence.imgTtsBackground.visibility = View.GONE
        if (context is BaseActivity) {
            parentSimpleCardViewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(context.application)
                .create(ParentSimpleCardViewModel::class.java)
        }
        findViewTreeLifecycleOwner()?.let { lifecycleOwner = it }
    }

    /**
     * Wires the pager to tabInfoList, handles page selection and the sort menu, and registers the
     * two LiveData observers that drive rendering. cardViewModel and lifecycleOwner must already
     * be set when this runs.
     */
    private fun initTabLayoutAndViewpager(fragmentManager: FragmentManager, lifecycle: Lifecycle) {
        tabPagerAdapter = SimpleCardTabPagerAdapter(fragmentManager, lifecycle, tabInfoList)
        this.fragmentManager = fragmentManager
        binding.apply {
            viewPager.setNeedHandleDrawerView(true)
            // A limit of 6 keeps up to six pages on each side of the current one alive, so
            // switching tabs does not recreate their fragments.
            viewPager.setOffscreenPageLimit(6)
            viewPager.adapter = tabPagerAdapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Logs the tab unless the selection came from a rebuild, then restyles all tabs
                // for the current learn mode with the new index as selected.
                override fun onPageSelected(position: Int) {
                    traceTabPoint(position)
                    firstSelectTab = false
                    if (ReciteSettings.getInstance().learnMode == 1) {
                        applyDarkTabLayoutColor(position)
                    } else {
                        applyNormalTabLayoutColor(position)
                    }
                }
            })

            imgTabOrderMenu.setOnClickListener(DebounceClickListener({
                MnemonicSortDialog().apply {
                    arguments = Bundle().apply {
                        // The flag tells the sort dialog it was opened from this card.
                        putBoolean("new_simple_card", true)
                    }
                }.show(fragmentManager)
            }))
        }

        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Each new question and example pair requests extra word info, becomes pairData, is handed
        // to wordListener, and is rendered. The extra info later arrives on wordExtraInfoLiveData
        // and rebuilds the tabs.
        cardViewModel.questionSentenceLiveData.observe(lifecycleOwner) {
            Log.d("DDQ===0", "${it.first.mBaseWord.word}  ${it.second?.exampleEn}")
            parentSimpleCardViewModel.fetchWordExtraInfo(it.first.mBaseWord)
            pairData = it
            wordListener.setBaseWord(it.first.mBaseWord)
            wordListener.setResource(it.second)
            renderSentence(it.first.mBaseWord, it.second)
        }
        // Marking firstSelectTab before loadTab suppresses tracking of the page selection that the
        // rebuild itself produces.
        parentSimpleCardViewModel.wordExtraInfoLiveData.observe(lifecycleOwner, EventObserver { word ->
            firstSelectTab = true
            wordExtraInfo = word
            loadTab(word)
        })
        initWMTextListener(context)
        binding.layoutSentence.imgTts.setAudioListener(sentenceListener)
    }

    /**
     * The callback receives the tapped text view, the text, the tap's end offset and its
     * rectangle. It logs the search and runs a forced lookup for the learn page, passing forceDark
     * so the lookup matches the card's theme.
     */
    private fun initWMTextListener(context: Context) {
        if (context is BaseActivity) {
            val internalSearchWordManager = WordSearchHelper(context as BaseActivity, null)
            mWMTextListener = WMTextListener(
                R.color.color_tv_en_example,
                { widget, text, _, start, end, clickRect ->
                    TrackingHelper.trackEvent("shorthand_sentence_click", "position", "search")
                    internalSearchWordManager.lookupForced(
                        widget as TextView,
                        text,
                        end,
                        clickRect,
                        PageType.PAGE_LEARN.code.toInt(),
                        forceDark
                    )
                })
        }
    }

    /**
     * Always renders tabs without the VIP tab first, so a page appears at once. When the current
     * word book grants rights, it then loads the word book asynchronously and re-renders with the
     * VIP tab.
     */
    fun loadTab(word: WordExtraInfo?) {
        if (pairData == null) {
            renderTab(false, word)
            return
        }
        if (!UserRightProvider.getInstance().hasWordBookRight(pairData!!.first.mBaseWord.belong_id)) {
            renderTab(false, word)
            return
        }

        renderTab(false, word)
        // The loaded word book is discarded; showVipTab is simply whether extra info exists. The
        // later re-render happens only if that info still belongs to the word in pairData, so a
        // late result for a previous word changes nothing.
        dis = WordUtils.loadWordBookAsync(pairData!!.first.mBaseWord)
            .flatMap { io.reactivex.Observable.just(word != null) }
            .compose(RxSchedulers.ioToMain())
            .subscribe({ showVipTab ->
                pairData?.let {
                    if (word != null && TextUtils.equals(word.word, it.first.mBaseWord.word)) {
                        renderTab(showVipTab, word)
                    }
                }
            }, { e -> e.printStackTrace() })
    }

    /**
     * Cancels and clears any running enter fade, then builds a fresh 0-to-1 alpha animator on the
     * root. The listener callbacks make the root visible at alpha 0, run endListener, or restore
     * alpha 1 and hide it.
     */
    private fun onEnterTransition(endListener: Runnable?) {
        if (enterAnim?.isStarted == true) {
            enterAnim?.cancel()
            enterAnim?.removeAllListeners()
        }

        enterAnim = AnimUtils.createFloatAnimator(
            binding.root, "alpha", 50, 200,
            AnimUtils.ACCELERATE_DECELERATE_INTERPOLATOR, 0f, 1f
        )
        enterAnim?.addListener(AnimUtils.createListener({
            binding.root.alpha = 0f
            binding.root.visibility = View.VISIBLE
        }, {
            endListener?.run()
        }, {
            binding.root.alpha = 1f
            binding.root.visibility = View.GONE
        }))
        enterAnim?.start()
    }

    /**
     * Clears showTip so the sentence tip may appear again and removes the current tip. When the
     * card is visible with data, it sets the section background and, if word autoplay is off but
     * sentence autoplay is on, plays the sentence.
     */
    private fun onTabLayoutAndViewpagerShow() {
        showTip = false
        if (tv != null && parent is ViewGroup) {
            (parent as ViewGroup).removeView(tv)
            tv = null
        }
        if (pairData != null) {
            if (visibility == View.VISIBLE) {
                if (ReciteSettings.getInstance().learnMode == 1) {
                    binding.clSection1.setBg(R.drawable.simple_card_tab_forground)
                } else {
                    binding.clSection1.setBg(R.drawable.fast_simple_tab_bg_new)
                }
                binding.layoutSentence.imgTts.setEnableLoading(true)
                if (!UserSettings.getInstance().isCardWordVoice && UserSettings.getInstance().isCardSentenceVoice) {
                    readSentence(pairData!!.first.mBaseWord, pairData!!.second)
                }
            }
        }
    }

    /**
     * Rebuilds the tab list, drops the phrase, derivative and root tabs when extra info lacks data
     * for them (all three when info is null), then resets the adapter and mediator so tabs and
     * pages match.
     */
    private fun renderTab(forceLoadFromRemote: Boolean, word: WordExtraInfo?){
        reLoadTabInfoFromLocal(forceLoadFromRemote)
        if (word != null) {
            val derivativeTree = WordUtils.getDerivativeTree(word)
            val smartRoot = WordUtils.getLocalSmartRoot(word)
            // 没有任何带条目的短语时移除短语标签
            val phrases: Optional<*>? = cardViewModel.phrasesValue
            var isPhraseHasData = false
            if (phrases != null && phrases.isPresent) {
                val wordPhrases = phrases.get() as WordPhrases
                if (TextUtils.equals(word.word, wordPhrases.word)) {
                    val phrasesList = wordPhrases.phrases
                    if (!CollectionUtils.isEmpty(phrasesList)) {
                        for (phraseCategory in phrasesList) {
                            if (!CollectionUtils.isEmpty(phraseCategory!!.items)) {
                                isPhraseHasData = true
                                break
                            }
                        }
                    }
                }
            }

            if (!isPhraseHasData) {
                removeTab(MeaningCardTab.Phrase)
            }
            // A null tree counts as 0 through the elvis operator, so a missing tree removes the
            // tab just like an empty one.
            if (derivativeTree?.count ?: 0 == 0) {
                removeTab(MeaningCardTab.Derivative)
            }
            if (smartRoot?.count ?: 0 == 0) {
                removeTab(MeaningCardTab.WordRoot)
            }
        } else {
            removeTab(MeaningCardTab.Phrase)
            removeTab(MeaningCardTab.Derivative)
            removeTab(MeaningCardTab.WordRoot)
        }

        binding.viewPager.adapter = tabPagerAdapter
        mediator?.detach()
        // Every tab gets the custom layout that applyNormalTabLayoutColor and
        // applyDarkTabLayoutColor later find by R.id.title; its label comes from tabInfoList at
        // the same position.
        mediator = TabMediator(binding.tablayout, binding.viewPager, true) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(R.layout.layout_tab_item_simple_card)
            val tabView = tab.customView!!.findViewById<View>(R.id.title) as TextView
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.new_simple_card_tab_title_size))
            tabView.text = tabInfoList[position].tabName
            changeTabStyle(position, tabView)
        }
        mediator?.attach()
    }

    /**
     * Clears the list and refills it in display order: the VIP tab first when requested, then the
     * default simple-card tabs converted to tab infos.
     */
    private fun reLoadTabInfoFromLocal(isVip: Boolean) {
        tabInfoList.clear()
        if (isVip) {
            tabInfoList.add(MeaningCardTabInfo(MeaningCardTab.VIP))
        }
        tabInfoList.addAll(newSimpleCardTabList.toOldTabTypes().map { MeaningCardTabInfo(it) })
    }

    /**
     * Cancels any pending sentence refresh, then plays audio. A full example uses its own audio
     * URL only when phoneticType is 2 and that URL exists, otherwise a URL built from the word and
     * English text. Without a full example it falls back to the picture example. The sentence tip
     * is attempted after either kind of playback starts.
     */
    private fun readSentence(planWord: PlanWord?, exampleItem: ExampleItem2?) {
        if (reqSentenceDispose?.isDisposed == false) {
            reqSentenceDispose?.dispose()
        }
        if (exampleItem?.exampleEnLabel.isNullOrEmpty().not() && exampleItem?.exampleCn.isNullOrEmpty().not()) {
            if (ReciteSettings.getInstance().phoneticType != 2 || TextUtils.isEmpty(exampleItem?.contentAudioUrl)) {
                binding.layoutSentence.imgTts.play(
                    WordUtils.buildWordAudioUrl(
                        planWord!!.word,
                        exampleItem?.exampleEn,
                        4
                    )
                )
            } else {
                binding.layoutSentence.imgTts.play(exampleItem?.contentAudioUrl)
            }
            showTip()
        } else {
            WordUtils.getPictureExampleOf(planWord)?.apply {
                binding.layoutSentence.imgTts.play(
                    WordUtils.buildWordAudioUrl(
                        planWord!!.word,
                        exampleEn,
                        4
                    )
                )
                showTip()
            }
        }
    }


    /**
     * Chooses what to show in order: the example when it has both English and Chinese text, else
     * the picture example when it has both, else nothing. It records the texts and, when the card
     * is visible and the capped height changed, recomputes every section height after the word
     * view lays out.
     */
    internal fun renderSentence(baseWord: PlanWord, wordSentence: ExampleItem2?) {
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
            // Only a visible card whose target height changed needs a new layout pass; hidden
            // cards get their heights in onShow instead.
            if (this.visibility == View.VISIBLE && this.totalMeaningAndSentenceHeight != compactHeight) {
                this.totalMeaningAndSentenceHeight = compactHeight
                isInProcessChangeHeight = true
                val lp = binding.sentenceScroll.layoutParams as ConstraintLayout.LayoutParams
                val heightWhenWrapContent = lp.height == ViewGroup.LayoutParams.WRAP_CONTENT
                // An explicit height is needed when the content exceeds the cap, or when
                // sentenceScroll already has a fixed height that would otherwise keep the old
                // value.
                if (shouldModifySentenceScrollHeight() || !heightWhenWrapContent) {
                    binding.sentenceScroll.layoutParams =
                        (binding.sentenceScroll.layoutParams as ConstraintLayout.LayoutParams).apply {
                            height = totalMeaningAndSentenceHeight
                        }
                }

                // Runs once the word header has a real size, because the toolbar heights add the
                // header's measured height.
                binding.simpleWordView.root.afterLayoutWhenValidWH { viewWidth, viewHeight ->
                    isInProcessChangeHeight = true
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
                    binding.sentenceScroll.scrollTo(0, 0)
                    val toolbarHeight =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            22.5f,
                            Resources.getSystem().getDisplayMetrics()
                        ).toInt()
                    val spaceAdd = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f).toInt()
                    // Worked example at density 3: toolbar 22.5 dp is 67 px, header 150 px, target
                    // 600 px, spacer 39 px, giving 856 px, which beats the 117 dp floor of 351 px.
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
                    // Adds the section2 height and subtracts 8 dp. With a 180 px section2
                    // dimension and density 3 this yields 856 + 180 - 24 = 1012 px for the
                    // collapsing toolbar.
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
                    // The toolbar keeps everything except the collapsible area. In the example,
                    // 856 - 600 = 256 is below the 351 px floor, so the toolbar becomes 351 px.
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

                    // Publishing these only after the new layout params are set keeps
                    // onAppBarOffsetChanged working with sizes that match the applied layout.
                    section1CollHeight = totalMeaningAndSentenceHeight
                    section2CollHeight =
                        ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height)
                    isInProcessChangeHeight = false
                }
            }
            // Runs before the deferred layout callback, which may then raise the value to the
            // visible-area height.
            totalMeaningAndSentenceHeight = compactHeight
            // Set before setSentenceClick so the displayed sentence gets the tag icon matching its
            // own type.
            currentExampleEnIsOldExam = wordSentence.type == 2
            binding.layoutSentence.tvExampleTag.text = wordSentence.label
            setSentenceClick(binding.layoutSentence.tvEnExample, wordSentence.exampleEnLabel)
            binding.layoutSentence.tvCnExample.text = wordSentence.exampleCn
            binding.layoutSentence.imgTts.setOnClickListener { clicked ->
                onSentencePlayClick(this, baseWord, wordSentence, clicked)
            }
        } else if (picExample != null && !TextUtils.isEmpty(picExample.exampleEnLabel) && !TextUtils.isEmpty(
                picExample.exampleCn
            )
        ) {
            // Same flow as the example branch, but playback goes through onSentenceTtsClick and
            // the old-exam flag is left as it was.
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
            binding.layoutSentence.tvExampleTag.text = picExample.label
            binding.layoutSentence.tvCnExample.text = picExample.exampleCn
            binding.layoutSentence.imgTts.setOnClickListener { clicked ->
                onSentenceTtsClick(this, baseWord, picExample, clicked)
            }
        } else {
            exampleEnLabeled = null
            exampleCn = null
            // With no sentence, getAllSentenceHeight returns 0, so the target height covers only
            // the meaning part, still capped by getShallMaxHeight.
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
        binding.layoutSentence.tvMoreSentence.setOnClickListener { clicked ->
            onSentenceMoreClick(this, clicked)
        }
    }

    /**
     * Expands the bar without animation and sets isFirstIn so the resulting offset event changes
     * no layout.
     */
    private fun resetScroll(){
        isFirstIn = true
        binding.appBarLayout.setExpanded(true, false)
        binding.section2.translationY = 0f
    }


    /**
     * Applies the selected or unselected light style; the color is resolved once at the end from
     * whichever resource id the branch chose.
     */
    private fun setSelectedTabStyle(textView: TextView, isSelect: Boolean){
        var textColor: Int
        if (isSelect){
            textColor = R.color.color_text_title_main
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.new_simple_card_tab_title_size_selected))
        }else{
            textView.background = null
            textColor = R.color.color_text_grey_lv5
            textView.typeface = Typeface.DEFAULT
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.new_simple_card_tab_title_size))
        }
        textView.setTextColor(ResourceUtils.getColor(textColor))
    }


    /**
     * Records the sentence for later recolors, renders it with the colors for the current
     * forceDark state, and attaches the lookup touch listener when one exists.
     */
    private fun setSentenceClick( summaryAndRelationsTextView: TextView, exampleEn:String?){
            currentExampleEn = exampleEn
        if (forceDark){
            renderSentenceColor(exampleEn, R.color.color_F2F3F9_alpha_80, R.color.color_F2F3F9)
        }else{
            renderSentenceColor(exampleEn, R.color.color_text_title_main_alpha_90, R.color.color_text_title_main)
        }
        mWMTextListener?.let{
            summaryAndRelationsTextView.setOnTouchListener(it)
        }
    }

    /**
     * Shows the pronunciation guide under the first visible resource item. It needs guide position
     * 4, no tip yet shown, and isNoTipLeft; otherwise it resets showTipNumber and waits for a
     * later card. showGuidePronunciationTip is set here and in showMeaningViewTip and never
     * cleared, so one view instance shows at most one of these two tips.
     */
    private fun showGuidePronunciationTip() {
        if (showGuidePronunciationTip){
            return
        }
        if (!shouldShowPronunciationTip()){
            return
        }
        if (!cardViewModel.isNoTipLeft){
            cardViewModel.showTipNumber = 0
            Log.d("","")
            return
        }
        Log.d("","")

        // The tip can only be placed when the strip uses a LinearLayoutManager and its first
        // visible item is laid out; otherwise the method returns before marking anything as shown.
        val layoutManager = binding.rvFunction.layoutManager
        val linearLayoutManager:LinearLayoutManager = (layoutManager as? LinearLayoutManager) ?: return

        // 第一个可见项
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val firstChild: View? = linearLayoutManager.findViewByPosition(firstVisibleItemPosition)
        firstChild ?: return

        ReciteSettings.getInstance().isSimpleCardPhoneticTipped = true
        showGuidePronunciationTip = true


        val location = IntArray(2)
        firstChild!!.getLocationOnScreen(location)
        // Anchors the tip horizontally at the item's centre and 15 dp below its bottom edge, in
        // screen coordinates.
        val x = location[0] + firstChild!!.width / 2
        val y = location[1] + firstChild!!.height + ScreenUtils2.dp2px(15f)

        if (tv != null) {
            (parent as ViewGroup).removeView(tv)
            tv = null
        }
        tv = InFlowTipView(context)
        tv!!.id = R.id.id_learn_in_flow_tip_view
        tv!!.showTip("\ud83d\ude09 独创真人纠音，地道口语脱口而出!", x, y, false)
        (parent as ViewGroup).addView(tv)
        tv?.playEnterAnimation(x.toFloat(), y.toFloat())

        // Net effect is that showTipNumber grows by one for each tip actually shown.
        cardViewModel.showTipNumber = ++cardViewModel.showTipNumber
        Log.d("","")

    }


    /**
     * 展示释义提示
     */
    private fun showMeaningViewTip() {
        if (showGuidePronunciationTip){
            return
        }
        if (!shouldShowMeaningTip()){
            return
        }
        if (!cardViewModel.isNoTipLeft){
            cardViewModel.showTipNumber = 0
            Log.d("","需要下次再展示: meaning tip")
            return
        }
        Log.d("","")
        showGuidePronunciationTip = true
        var meaningTippedNewCount = ReciteSettings.getInstance().simpleCardMeaningTippedNewCount
        meaningTippedNewCount += 1
        ReciteSettings.getInstance().simpleCardMeaningTippedNewCount = meaningTippedNewCount
        if (meaningTippedNewCount == 1) {
            ReciteSettings.getInstance().isSimpleCardMeaningTippedNew = true
        }

        val meaningView = binding.meaningView.root

        val location = IntArray(2)
        meaningView.getLocationOnScreen(location)
        val x = location[0] + meaningView.width / 2
        val y = location[1] + meaningView.height + ScreenUtils2.dp2px(15f)

        if (tv != null) {
            (parent as ViewGroup).removeView(tv)
            tv = null
        }
        tv = InFlowTipView(context)
        tv!!.id = R.id.id_learn_in_flow_tip_view
        tv!!.showTip("按常用度排序，真题考过的词义已加粗，重点记忆", x, y, false)
        tv!!.setOnCustomClickListener {
            ReciteSettings.getInstance().isSimpleCardMeaningTippedNew = true
        }
        (parent as ViewGroup).addView(tv)
        tv?.playEnterAnimation(x.toFloat(), y.toFloat())

        cardViewModel.showTipNumber = ++cardViewModel.showTipNumber
        Log.d("","展示：meaning tip ")

    }


    /**
     * 显示进度
     */
    private fun showNormalProgress() {
        val allCount = QuestionTypes.countEnabledTypes(parentSimpleCardViewModel.isReview)
        if (allCount > 1) {
            val doneState = question?.mBaseWord?.getQuestionDoneState() ?: 0
            val doneCount = QuestionState.countSetTypes(doneState, parentSimpleCardViewModel.isReview)

            //设置数量
            binding?.normalQuestionProgress?.visibility = View.VISIBLE
            if (ReciteSettings.getInstance().learnMode == 1) {
                binding?.normalQuestionProgress?.applyDarkMode()
            }else{
                binding?.normalQuestionProgress?.applyLightMode()

            }

            binding?.normalQuestionProgress?.updateProgress(
                QuestionTypes.countEnabledTypes(parentSimpleCardViewModel.isReview),
                doneCount
            )

            //显示掌握度评估提示
            if (doneCount == 1
                && allCount >= 2
                && ReciteSettings.getInstance().isEvaluateDailyGuideShown
            ) {
                //关闭提示
                ReciteSettings.getInstance().disableEvaluateDailyGuide()
                //显示tips
                val text = "" + doneCount + "" + (allCount - doneCount) + ""
                val s = SpannableString(text)
                val colorSpan = ForegroundColorSpan(Color.parseColor(""))

                s.setSpan(colorSpan, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tips.showTips(context, binding.questionProgressView!!, s, 14f)
            } else {
                tips.hideTips()
            }
        } else {
            tips.hideTips()
        }
    }

    /**
     * Shows spiral progress for the word. A count of 3 or 1 can trigger a one-time tip whose
     * setting is switched off before showing. A count of 0 on a refreshed word shows the reset
     * notice once. Otherwise tips are hidden and tipShown is cleared.
     */
    private fun showSpiralProgress() {
        binding.spiralQuestionProgress?.visibility = VISIBLE
        val current = question?.mBaseWord?.spiralProgress?:0
        binding.spiralQuestionProgress?.updateProgress(current, true)
        if (ReciteSettings.getInstance().learnMode == 1) {
            binding.spiralQuestionProgress?.applyNightStyle()
        } else {
            binding.spiralQuestionProgress?.applyDayStyle()
        }

        if (ReciteSettings.getInstance().isSpiralLearnAllRightTip&&current==3) {
            if (cardViewModel.isNoTipLeft) {
                ReciteSettings.getInstance().setShouldShowSpiralLearnAllRightTip(false)
                val ss = SpannableString("连对3次，完成学习！")
                val span = ForegroundColorSpan(Color.parseColor("#FF9A40"))
                // Only the single character at index 2 is colored.
                ss.setSpan(span, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tips.showTips(context, binding.questionProgressView!!, ss, 3.5f, true,R.drawable.complete_learning_icon)
                cardViewModel.tipShown = true
                cardViewModel.showTipNumber++
                cardViewModel.showTipNumber = cardViewModel.showTipNumber
                LogUtil.error("连对3 =" +cardViewModel.showTipNumber)
            } else {
                cardViewModel.showTipNumber = 0
                LogUtil.error("连对3 设置=" +cardViewModel.showTipNumber)
            }
        } else if (ReciteSettings.getInstance().isSpiralLearnTip&&current==1) {
            if (cardViewModel.isNoTipLeft) {
                ReciteSettings.getInstance().setSpiralLearnTip(false)
                val ss = SpannableString("\uD83D\uDC4D已对1次，连续对3次就学会啦！")
                val span = ForegroundColorSpan(Color.parseColor("#FF9A40"))
                ss.setSpan(span, 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // The one-correct tip is delayed 200 ms after the progress update before being
                // shown.
                binding.questionProgressView!!.postDelayed({
                    tips.showTips(context, binding.questionProgressView!!, ss, 3f)
                }, 200)

                cardViewModel.tipShown = true
                cardViewModel.showTipNumber++
                cardViewModel.showTipNumber = cardViewModel.showTipNumber
                LogUtil.error("连对1 =" +cardViewModel.showTipNumber)
            } else {
                cardViewModel.showTipNumber = 0
                LogUtil.error("连对1 设置=" +cardViewModel.showTipNumber)
            }
        } else {
            if (current==0&&question?.mBaseWord?.isRefreshSpiralProgress == true) {
                val ss = SpannableString(context.resources.getString(R.string.clear_spiral_progress_text))
                tips.showTips(context, binding.questionProgressView!!, ss, 3.5f)
                // Clearing the flag makes the reset notice appear only for the first show after a
                // refresh.
                question?.mBaseWord?.isRefreshSpiralProgress = false
            } else{
                // State -1 resets the tip counter, so later tips are counted from zero.
                if (cardViewModel.showPosState==-1) {
                    cardViewModel.showTipNumber = 0
                    LogUtil.error("POSITION_NONE = 0")
                }
                tips.hideTips()
                cardViewModel.tipShown = false
            }
        }
    }

    
    /**
     * Shows the sentence tip once per card showing, because showTip is only cleared by
     * onTabLayoutAndViewpagerShow. It requires guide position 3, no tip shown yet and isNoTipLeft;
     * otherwise it resets showTipNumber.
     */
    private fun showTip() {

        if (showTip) {
            return
        }

        showTip = true
        val model = cardViewModel

        if (model.showPosState==3) {
            if (!model.isTipShown) {
                if (model.isNoTipLeft) {
                    // The persisted count rises before the empty-text check below, so it also
                    // counts showings that end with no tip placed.
                    var tipped = ReciteSettings.getInstance().simpleCardSentenceTippedNewCount
                    tipped++
                    ReciteSettings.getInstance().simpleCardSentenceTippedNewCount = tipped
                    if (tipped==1){
                        ReciteSettings.getInstance().isSimpleCardSentenceTippedNew = true
                    }

                    val tvEn: TextView = binding.layoutSentence.tvEnExample

                    if (TextUtils.isEmpty(tvEn.text)) {
                        return
                    }

                    // the tip is placed below the horizontal centre of the English example
                    val enWidth = tvEn.width
                    val location = IntArray(2)
                    tvEn.getLocationOnScreen(location)
                    val x = location[0] + enWidth / 2
                    val y = location[1] + tvEn.height + ScreenUtils2.dp2px(15f)
                    tv = InFlowTipView(tvEn.context).apply {
                        id = R.id.id_learn_in_flow_tip_view
                        showTip("简单语境学词义，右上角设置可关闭自动发音", x, y, false)
                    }

                    (parent as ViewGroup).addView(tv)

                    // The enter animation starts from the bottom edge of the English text, 15 dp
                    // above where the tip itself is placed.
                    tv!!.playEnterAnimation(x.toFloat(), (location[1] + tvEn.height).toFloat())
                    tv!!.setOnCustomClickListener{
                        ReciteSettings.getInstance().isSimpleCardSentenceTippedNew = true
                    }

                    model.showTipNumber++
                    model.showTipNumber = model.showTipNumber
                    LogUtil.error("中文释义 =" +model.showTipNumber)
                } else {
                    model.showTipNumber = 0
                    LogUtil.error("中文释义 设置=" +model.showTipNumber)
                }
            }
        }

    }

    /**
     * Maps the tab type to a tracking label. Types with no label, including the VIP tab, log
     * nothing. The source is chosen by checking the hosting activity type in order, with
     * LearnActivity flows 1 and 32 and ReviewActivity flow 32768 getting distinct values.
     */
    private fun traceTabPoint(position: Int) {
        if (firstSelectTab) {
            return
        }
        var type = ""
        val tabType = tabInfoList[position].tabType
        when {
            tabType== MeaningCardTab.Phrase.tabType -> {
                type = "phrase"
            }
            tabType == MeaningCardTab.WordRoot.tabType -> {
                type = "root"
            }
            tabType == MeaningCardTab.Derivative.tabType -> {
                type = "derivative"
            }
            tabType == MeaningCardTab.Inspiration.tabType -> {
                type = "help"
            }
            tabType == MeaningCardTab.Collins.tabType -> {
                type = "collins"
            }
            tabType == MeaningCardTab.WORD_ORDER.tabType -> {
                type = "order"
            }
        }

        var source = ""
        if (!TextUtils.isEmpty(type)) {
            if (ViewUtils.getAppCompatActivity(context) is SpiralLearnActivity) {
                source = "learn"
            } else if (ViewUtils.getAppCompatActivity(context) is LearnActivity) {
                source = when (cardViewModel.learnFlow) {
                    1 -> "learn"
                    32 -> "consolidate"
                    else -> ""
                }
            }else if (ViewUtils.getAppCompatActivity(context) is ReviewActivity) {
                source = if (cardViewModel.learnFlow == 32768) {
                    "gym"
                } else {
                    "review"
                }
            }

            TrackingHelper.trackEvent("shorthand_tab_click", "type", type, "source", source)
        }

    }


    /**
     * Resolves the source book name from the word book or the collected list, depending on
     * belong_type, and posts it with the resource labels to wordFromTag. The pipeline is bound to
     * the activity's lifecycle, and errors are dropped.
     */
    @SuppressLint("CheckResult")
    private fun updateWordSourceFrom(detail: WordDetail) {
        Observable.just(detail)
            .map {

                var sourceName = ""
                val baseWord = question?.mBaseWord!!
                val belongId = baseWord.origin_id
                if (baseWord.belong_type == 1) {
                    val bookWords = WordBookRepository2.getWordBookById(belongId)
                    if (bookWords != null) {
                        sourceName =
                            context.resources.getString(R.string.txt_book_name_pre) + bookWords.bookName + "》"
                    }
                } else {
                    val collectWordsBook = CollectManager.findByBookId(baseWord.belong_id)
                    if (collectWordsBook != null) {
                        sourceName =
                            context.resources.getString(R.string.txt_book_name_pre) + collectWordsBook.word_list_name + "》"
                    }
                }

                Pair(it, sourceName)
            }
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(context as BaseActivity))
            .subscribe({
                val resourceLabels = WordUtils.joinResourceLabels(it.first)
                parentSimpleCardViewModel.wordFromTag.postValue(
                    SourceTag(
                        it.second, if (TextUtils.isEmpty(resourceLabels)) resourceLabels
                        else resourceLabels.replace("/", "\u00A0/\u00A0")
                    )
                )
            }, { })
    }


    /**
     * Switches every part of the card to dark resources; the sentence is only recolored once one
     * has been rendered. The final tab restyle also sets forceDark, which later sentence renders
     * depend on.
     */
    override fun applyDarkTheme() {
        with(binding){
            imgTabOrderMenu.setImageResource(R.drawable.sheet_icon_sequence_simple_card_dark)
            clSection1.setBg(R.drawable.new_simple_card_tab_forground_dark)
            simpleWordView.root.applyDarkTheme()
            meaningView.root.applyDarkTheme()
            viewDivider.setBackgroundColor(findColor(R.color.color_new_simple_card_divider_dark))
            if (currentExampleEn != null) {
                renderSentenceColor(
                    currentExampleEn, R.color.color_F2F3F9_alpha_80,
                    R.color.color_F2F3F9
                )
            }
            layoutSentence.tvCnExample.setColor(R.color.color_ccffffff)
            layoutSentence.tvMoreSentence.setColor(R.color.color_ccffffff)
            layoutSentence.tvMoreSentence.setBg(R.drawable.shape_simple_card_2_more_example_dark)
            layoutSentence.tvMoreSentence.setDrawableEnd(R.drawable.icon_more_example_arrow_dark, 3f)
            layoutSentence.tvExampleTag.setColor(R.color.color_80ffffff)
            layoutSentence.imgTts.useDarkIcon()

            applyDarkTabLayoutColor(tablayout.selectedTabPosition)
        }
    }

    /**
     * Light counterpart of applyDarkTheme; its final tab restyle clears forceDark.
     */
    override fun applyNormalTheme() {
        with(binding) {
            imgTabOrderMenu.setImageResource(R.drawable.sheet_icon_sequence_simple_card)
            clSection1.setBg(R.drawable.new_simple_card_tab_forground)
            simpleWordView.root.applyNormalTheme()
            meaningView.root.applyNormalTheme()
            viewDivider.setBackgroundColor(findColor(R.color.color_new_simple_card_divider))
            currentExampleEn?.let {
                renderSentenceColor(it, R.color.color_text_title_main_alpha_90, R.color.color_text_title_main)
            }
            layoutSentence.tvCnExample.setColor(R.color.color_new_simple_card_word_cn_text)
            layoutSentence.tvMoreSentence.setColor(R.color.color_new_simple_card_more_sentence_text)
            layoutSentence.tvMoreSentence.setBg(R.drawable.shape_simple_card_2_more_example)
            layoutSentence.tvMoreSentence.setDrawableEnd(R.drawable.icon_more_example_arrow, 3f)
            layoutSentence.tvExampleTag.setColor(R.color.color_new_simple_card_sentence_tag_text)
            layoutSentence.imgTts.useLightIcon()
            applyNormalTabLayoutColor(binding.tablayout.selectedTabPosition)
        }
    }

    /**
     * Returns 0 unless both texts are non-empty. Otherwise it returns the English height (at least
     * 34 dp) plus the Chinese height, a 5 dp gap, the more-sentences button (one line at 11 dp
     * plus 6 dp) and a 9 dp top margin.
     */
    fun getAllSentenceHeight(enSentence: SpannableStringBuilder?, cnSentence: String?): Int {
        if(enSentence.isNullOrEmpty() || cnSentence.isNullOrEmpty()) return 0
        val margin = DensityUtils.applyDimension(1, 22f).toInt()
        val tabHeight = getLineHeight("更多例句", ScreenUtil.getContentWidth(), DensityUtils.applyDimension(1, 11f)) + (DensityUtils.applyDimension(1, 6f)).toInt()
        Log.d("QQQQ==", margin.toString() + "  " + tabHeight)
        val marginTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, Resources.getSystem().displayMetrics).toInt()
        val exampleMargin = (DensityUtils.applyDimension(1, 5f)).toInt()
        val sentenceHeight = getSentenceHeight(enSentence, cnSentence)
        // Worked example at density 3: English 120 px and Chinese 60 px give max(120, 102) + 60 =
        // 180 px before the margins and button are added.
        val height = Math.max(sentenceHeight.first, DensityUtils.applyDimension(1, 34f).toInt()) + sentenceHeight.second
        return height + exampleMargin + tabHeight + marginTop
    }

    /**
     * Returns null for null text. The highlight color follows forceDark, and the old-exam tag
     * follows currentExampleEnIsOldExam as it stands at call time.
     */
    fun getEnSentenceBuilder(enText : String?) : SpannableStringBuilder? {
        val color = if (forceDark) R.color.color_F2F3F9 else R.color.color_text_title_main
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
        val maxHeight = getShallMaxHeight()
        return Math.min(getSentenceAndMeaningHeight(enSentence, cnSentence), maxHeight)
    }



    /**
     * Returns the measured English and Chinese heights as a pair, or (0, 0) when either text is
     * empty. Each is measured by TextHeightCalculator against its real text view at 1.2 line
     * spacing; the line-height estimates are only logged.
     */
    fun getSentenceHeight(enText: SpannableStringBuilder?, chnText: String?): Pair<Int, Int> {
        if (enText.isNullOrEmpty() || chnText.isNullOrEmpty()) {
            return Pair(0, 0)
        }

        val textWidth = ScreenUtil.getContentWidth()
        val marginLeft = (DensityUtils.applyDimension(1, 19f)).toInt()
        val marginRight = (DensityUtils.applyDimension(1, 34f)).toInt()
        val marginLeftCn = (DensityUtils.applyDimension(1, 20f)).toInt()
        val marginRightCn = (DensityUtils.applyDimension(1, 20f)).toInt()

        val marginWidth = marginLeft + marginRight + marginLeftCn + marginRightCn
        // English width subtracts 19 + 34 + 20 + 20 dp. At density 3 and a 1080 px content width
        // that leaves 1080 - 279 = 801 px.
        val textWidthEn = textWidth - marginWidth
        val enSize = ScreenUtil.getDimenFloat(R.dimen.simple_card_sentence_eng_size)
        val marginLeftText = (DensityUtils.applyDimension(1, 19f)).toInt()
        val marginRightText = (DensityUtils.applyDimension(1, 15f)).toInt()
        // Chinese width subtracts 19 + 15 + 20 + 20 dp, which leaves 858 px in the same example.
        val textWidthCnd = textWidth - (marginRightText + marginLeftText) - (marginLeftCn + marginRightCn)
        val cnSize = ScreenUtil.getDimenFloat(R.dimen.simple_card_sentence_cn_size)

        val expectEnHeight = getLineHeightCharSequence(enText, textWidthEn, enSize, 1.2f)
        val realEnHeight = calculatorDelegate.value.measureHeight(
            enText,
            textWidthEn,
            binding.layoutSentence.tvEnExample,
            true,
            1.2f,
            0f
        )

        val expectCnHeight = getLineHeight(chnText, textWidthCnd, cnSize, 1.2f)
        val realCnHeight = calculatorDelegate.value.measureHeight(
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

    /**
     * Runs once the host has a fragment manager. It binds the word and meaning views and registers
     * the question observer before the tab setup, fixes the section2 and resource heights, applies
     * the theme and padding, and installs the stop-scroll behavior and offset listener.
     */
    override fun init(fragmentManager: FragmentManager, lifeCycle: Lifecycle) {
        binding.simpleWordView.root.bindViewModel()

        binding.meaningView.root.initOwner(lifecycleOwner)
        binding.meaningView.root.initData(fragmentManager)

        // This observer only keeps question and wordResource in step with the LiveData; rendering
        // happens in the observer registered by initTabLayoutAndViewpager.
        cardViewModel.questionSentenceLiveData.observe(lifecycleOwner) {
            this.question = it.first
            wordResource = this.question?.wordExampleVideo
        }

        initTabLayoutAndViewpager(fragmentManager, lifeCycle)

        binding.section2.updateLayoutParams<LinearLayout.LayoutParams> {
            height = ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height)
        }
        binding.rvFunction.updateLayoutParams<FrameLayout.LayoutParams> {
            height = ScreenUtil.getDimenPx(R.dimen.new_simple_card_resource_height)
        }
        binding.section2Scroll.updateLayoutParams<FrameLayout.LayoutParams> {
            height = ScreenUtil.getDimenPx(R.dimen.new_simple_card_resource_height)
        }

        if(ReciteSettings.getInstance().learnMode == 1) {
            applyDarkTheme()
        } else {
            applyNormalTheme()
        }

        mPaddingTop = ScreenUtils2.getStatusBarHeight(null) + resources.getDimensionPixelOffset(R.dimen.learn_title_height)
        adjustWordMeaningMarginTop()

        // The custom behavior replaces whatever the layout declared. onHide and onRefreshSentence
        // later cast this behavior to AppBarLayout.Behavior to reset the offset.
        val behavior = StopScrollBehavior(context, null)
        (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
        behavior.setListener(SectionScrollStopListener(behavior, this@SimpleCardView2))

        appbarListener?.also {
            binding.appBarLayout.removeOnOffsetChangedListener(it)
            appbarListener = null
        }
        appbarListener = AppBarLayout.OnOffsetChangedListener { layout, lastOffset ->
            onAppBarOffsetChanged(layout, lastOffset)
        }.also { listener ->
            binding.appBarLayout.addOnOffsetChangedListener(listener)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RxBus.getDefault().register(this)
    }


    /**
     * On pads only, reapplies the current theme after the next global layout; the listener removes
     * itself so it fires once, and isInChangingLayout stays true until the posted reapply runs.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (ScreenUtil.isPadDevice()) {
            Log.d("NNNN==", "进入")
            isInChangingLayout = true
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (ReciteSettings.getInstance().learnMode == 1) {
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

    /**
     * Only mode 1 hides the progress tips; other modes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrawerLayoutEvent(event: ToggleMode) {
        when (event.mode) {
            1 -> tips.hideTips()
        }
    }

    /**
     * Clears tips and tip state, cancels a running enter fade, resets section2 and snaps the bar
     * back to expanded (with isFirstIn swallowing that event), then hides the card. The fade path
     * is taken only when the current question is a video and the next one auto-plays; otherwise
     * the card is hidden at once.
     */
    override fun onHide() {
        tips.hideTips()
        cardViewModel.isTipShown = false
        isGoingToHide = true
        if (enterAnim != null && enterAnim!!.isStarted) {
            enterAnim!!.cancel()
        }
        if (overlayView != null) {
            (parent as ViewGroup).removeView(overlayView)
        }
        binding.meaningView.root.onHide()
        val layoutSentenceBinding = binding.layoutSentence
        binding.section2.translationY = 0f
        binding.section2.alpha = 1f
        isFirstIn = true
        val lp = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior as AppBarLayout.Behavior
        behavior.topAndBottomOffset = 0
        if (isVideoQuestion == true && nextQuestion != null && nextQuestion!!.isAutoPlayable) {
            val activity = ViewUtils.getActivity(this)
            if (activity is BaseLearnActivity) {
                activity.setShouldShowChangeMode(true)
            }

            if (existAnim != null && existAnim!!.isStarted) {
                existAnim!!.cancel()
            }
            // A short alpha animation from 1 to 0; animatorListener finishes the hide when it
            // ends.
            existAnim = AnimUtils.createFloatAnimator(
                binding.root,
                "alpha",
                0L,
                10L,
                AnimUtils.ACCELERATE_INTERPOLATOR,
                1f,
                0f
            )
            existAnim?.removeAllListeners()
            existAnim?.addListener(animatorListener)
            existAnim?.start()
        } else {
            binding.root.visibility = GONE
            isGoingToHide = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnModeChange(event: LearnModeHolder) {
        if (event.learnMode == 1) {
            applyDarkTheme()
        } else {
            applyNormalTheme()
        }
    }

    /**
     * The first measure after a plain AppBarLayout.Behavior is in place installs a callback that
     * refuses drags on the bar itself. Scrolling the content can still move the bar.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val lp = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior
        if (behavior is AppBarLayout.Behavior && !setCanDrag) {
            setCanDrag = true
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            }) //设置不可拖动
        }
    }

    /**
     * Refetches the sentence for the current word. On a successful, non-empty reply it resets the
     * bar and section2 the same way onHide does, sizes sentenceScroll for the first returned
     * example, and renders that example. Errors are rethrown only in debug builds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshSentence(event: HeaderBean) {
        if (pairData == null) {
            return
        }
        if (reqSentenceDispose != null) {
            if (!reqSentenceDispose!!.isDisposed) {
                reqSentenceDispose!!.dispose()
            }
        }
        val map: MutableMap<String, ArrayList<WordTag>> = HashMap()
        val listTag = ArrayList<WordTag>()
        val wordTag = WordTag()
        wordTag.wordId = pairData!!.first.mBaseWord.id
        wordTag.word = pairData!!.first.mBaseWord.word
        wordTag.tagId = pairData!!.first.mBaseWord.tagId
        listTag.add(wordTag)
        map["wordTagList"] = listTag
        reqSentenceDispose = ApiHolder.getReciteApi().getSimpleCardSentence(
            GsonUtils.toJsonObject(map)
        ).compose<ApiResponse<ContentList>>(RxSchedulers.ioToMain())
            .subscribe(
                { responseBean: ApiResponse<ContentList> ->
                    if (responseBean.isStatusOK && responseBean.data != null) {
                        val wordExampleInfo: ContentList? = responseBean.data
                        if (!CollectionUtils.isEmpty(wordExampleInfo?.contents)) {
                            val exampleItems =
                                responseBean.data?.contents?.get(0)?.exampleList
                            if (!CollectionUtils.isEmpty(exampleItems)) {
                                isInProcessChangeHeight = true
                                binding.section2.translationY = 0f
                                binding.section2.alpha = 1f
                                isFirstIn = true
                                val lp = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                                val behavior = lp.behavior as AppBarLayout.Behavior
                                behavior.topAndBottomOffset = 0
                                val lp2 = binding.sentenceScroll.layoutParams as ConstraintLayout.LayoutParams
                                // Wrap-content is restored first so renderSentence can decide
                                // again whether an explicit height is needed.
                                lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                binding.sentenceScroll.layoutParams = lp2
                                val ex = exampleItems?.get(0)
                                totalMeaningAndSentenceHeight = getSentenceAndMeaningHeightMax(
                                    getEnSentenceBuilder(ex?.exampleEnLabel), ex?.exampleCn
                                )
                                if (shouldModifySentenceScrollHeight()) {
                                    val scroll: View = binding.sentenceScroll
                                    scroll.updateLayoutParams<ConstraintLayout.LayoutParams> { height = totalMeaningAndSentenceHeight }
                                }


                                renderSentence(
                                    pairData!!.first.mBaseWord,
                                    wordExampleInfo?.contents?.get(0)?.exampleList?.get(0)
                                )
                                isInProcessChangeHeight = false
                            }
                        }
                    }
                },
                { throwable: Throwable? ->
                    if (BuildConfig.DEBUG) {
                        throw Throwable(throwable)
                    }
                }
            )
    }

    /**
     * Makes the card visible and configures the host title bar, theme, padding and word playback.
     * It then runs the same deferred height pass as renderSentence, schedules the guidance tips,
     * and picks the progress display from learnFlow and the saved settings.
     */
    override fun onShow(runnable: Runnable?) {
        Log.d("", "" + question + "  " + cardViewModel.questionSentenceLiveData.value?.second)
        isInProcessChangeHeight = true
        val activity = ViewUtils.getActivity(this)
        if (activity is BaseLearnActivity) {
            activity.setSimpleCardShowing(true)
            activity.setShouldShowChangeMode(false)
            val familiarView = activity.titleBar.mFamiliarView
            if (familiarView != null) {
                familiarView.isEnabled = true
                familiarView.visibility = View.VISIBLE
            }
        }
        val learnMode = ReciteSettings.getInstance().learnMode
        if (learnMode == 1) {
            applyDarkTheme()
        } else {
            applyNormalTheme()
        }
        setPadding(0, mPaddingTop, 0, 0)
        // Forwards the word's playback events to wordListener and detaches itself after complete,
        // stop or error, so only the first playback after showing is monitored.
        binding.simpleWordView.root.setWordListener(object : PlaybackCallback {
            override fun onPrepared() {

            }

            override fun onBufferingUpdate(player: MediaPlayer, i: Int) {

            }

            override fun onStart() {
                monitorWordRead().onStart()

            }

            override fun onPause() {

            }

            override fun onComplete() {
                monitorWordRead().onComplete()
                binding.simpleWordView.root.setWordListener(null)
            }

            override fun onStop() {
                monitorWordRead().onStop()
                binding.simpleWordView.root.setWordListener(null)
            }

            override fun onError(i: Int, bundle: Bundle?) {
                monitorWordRead().onError(i, bundle)
                binding.simpleWordView.root.setWordListener(null)
            }
        })
        var marginTop = 0
        if (wordTop != null) {
            marginTop = wordTop!!
        }
        binding.simpleWordView.root.showWord(DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22.5f).toInt())

        binding.meaningView.root.onShow()
        onTabLayoutAndViewpagerShow()
        if (isVideoQuestion == true) {
            binding.root.alpha = 0F
            binding.root.visibility = View.VISIBLE
            onEnterTransition(runnable)
        } else {
            binding.root.alpha = 1F
            binding.root.visibility = View.VISIBLE
        }

        // Both tips are posted with the same delay; their shared flag lets at most one of them
        // appear.
        postDelayed({ showMeaningViewTip() }, 500L)

        postDelayed({ showGuidePronunciationTip() }, 500L)
        Log.d("", "" + tripleData?.second?.exampleEn.toString())
        // Applies the explicit height before layout, so sentenceScroll starts at the capped size
        // instead of wrapping taller content.
        if (shouldModifySentenceScrollHeight()) {
            val layoutParams =
                binding.sentenceScroll.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = totalMeaningAndSentenceHeight
            binding.sentenceScroll.layoutParams = layoutParams
        }

        binding.simpleWordView.root.afterLayoutWhenValidWH { _, height ->
            isInProcessChangeHeight = true
            binding.sentenceScroll.scrollTo(0, 0)
            val marginTop = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                22.5f,
                Resources.getSystem().displayMetrics
            ).toInt()

            val dimensionSpacer = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f).toInt()
            // 释义和例句区域高度不小于可见区域高度（不超过上限）
            if (binding.clColl.height != 0) {
                val appBarHeight = kotlin.math.min(getShallMaxHeight(), binding.clColl.height)
                Log.d("","即将触发重设释义和例句高度 $appBarHeight ${totalMeaningAndSentenceHeight}")
                if (appBarHeight > totalMeaningAndSentenceHeight) {
                    Log.d("","已经触发重设释义和例句高度")
                    totalMeaningAndSentenceHeight = appBarHeight
                } else {
                    Log.d("","未触发重设释义和例句高度")
                }
            }
            // Same arithmetic as renderSentence's height pass: header plus target plus 22.5 dp
            // plus 13 dp, with a 117 dp floor, and the collapsing toolbar adds section2 minus 8
            // dp.
            val needHeightSection1 =
                height + totalMeaningAndSentenceHeight + marginTop + dimensionSpacer
            val miniGoalHeight = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 117f).toInt()
            val section1Height = kotlin.math.max(needHeightSection1, miniGoalHeight)
            val section2Height =
                section1Height + ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height) - DensityUtils.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f
                )
                    .toInt()
            Log.d(
                "",
                "$height  $totalMeaningAndSentenceHeight ${
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        22.5f,
                        Resources.getSystem().displayMetrics
                    )
                        .toInt()
                } $section2Height "
            )
            var toolBarHeight =
                kotlin.math.max(section1Height - totalMeaningAndSentenceHeight, miniGoalHeight)
            binding.collapsingToolBarLayout.updateLayoutParams<LinearLayout.LayoutParams> {
                this.height = section2Height
            }
            binding.toolbar.updateLayoutParams<FrameLayout.LayoutParams> {
                this.height = toolBarHeight
            }
            section1CollHeight = totalMeaningAndSentenceHeight
            section2CollHeight = ScreenUtil.getDimenPx(R.dimen.new_simple_card_section2_height)
            isInProcessChangeHeight = false
        }

        // Flow 1 shows spiral progress only with saved learning method 2. Flow 32 shows spiral
        // progress with method 2, otherwise normal progress when the question strategy is 1.
        if (learnFlow != null && learnFlow == 1 && UserSettings.getInstance().learnWordMethodSaved == 2) {
            showSpiralProgress()
        }


        if (learnFlow != null && learnFlow == 32) {
            if (UserSettings.getInstance().learnWordMethodSaved == 2) {
                showSpiralProgress()
            } else if (UserSettings.getInstance()
                    .getQuestionStrategy(parentSimpleCardViewModel.isReview) == 1
            ) {
                showNormalProgress()
            }
        }
        // These two flows show normal progress only when subjective learning is off and the
        // question strategy is 1.
        if (learnFlow == 16384 || learnFlow == 1048576) {
            if (!ReciteSettings.getInstance().isSubjectiveLearnEnabled
                && UserSettings.getInstance()
                    .getQuestionStrategy(parentSimpleCardViewModel.isReview) == 1
            ) {
                showNormalProgress()
            }
        }
    }

    /**
     * Sets pairData with a null example so loadTab and the dialog have a word before the sentence
     * arrives, then asks both the activity-scoped model and cardViewModel to load the question.
     */
    override fun preloadNetData(question: Question) {
        val view = ViewUtils.getAppCompatActivity(context)
        val model = ViewModelProviders.of(view)[SimpleCardViewModel::class.java]
        pairData = Pair(question, null)
        model.loadQuestionData(question)
        cardViewModel.loadQuestionData(question)

    }

    /**
     * 重新渲染文本（例句）
     */
    fun renderSentenceColor(sentence: String?, textColor: Int, linkColor: Int) {
        if (sentence == null) return
        binding.layoutSentence.tvEnExample.setTextColor(ResourceUtils.getColor(textColor))
        val sentenceBuilder = TextSpanUtils.buildClickableHighlight(sentence, linkColor, true, false)
        val contentStr = addOldExamTag(sentenceBuilder)
        binding.layoutSentence.tvEnExample.text = contentStr
    }

    /**
     * A null sentence is reported to the crash reporter; the render below then returns without
     * changing anything.
     */
    fun resetSentenceColor() {
        if (currentExampleEn == null) {
            CrashReport.postCatchedException(IllegalArgumentException("SimpleCardTabView currentExampleEn == null"))
        }
        if (forceDark) {
            renderSentenceColor(currentExampleEn, R.color.color_F2F3F9_alpha_80, R.color.color_F2F3F9)
        } else {
            renderSentenceColor(
                currentExampleEn,
                R.color.color_text_title_main_alpha_90,
                R.color.color_text_title_main
            )
        }
    }

    /**
     * Binds cardViewModel to the activity-scoped model and posts the pair, which drives both
     * questionSentenceLiveData observers. It reloads resource items only for a new question and
     * records whether the question is a video.
     */
    override fun setData(question: Question, example: ExampleItem2?) {
        val view = ViewUtils.getAppCompatActivity(context)
        val model = ViewModelProviders.of(view)[SimpleCardViewModel::class.java]
        cardViewModel = model

        model.postQuestionSentence(question, example)
        cardViewModel.setCurrentQuestion(question)
        if (currentMarkQuestion == null) {
            currentMarkQuestion = question
            initResourceItems(question)
        } else if (currentMarkQuestion != question) {
            currentMarkQuestion = question
            initResourceItems(question)
        }

        isVideoQuestion = question.isAutoPlayable
        this.question = question
        wordResource = question.wordExampleVideo
    }


    /**
     * The model copy is read by traceTabPoint; the local copy is read by onShow.
     */
    override fun setLearnFlow(learnFlow: Int) {
        val view = ViewUtils.getAppCompatActivity(context)
        val model = ViewModelProviders.of(view)[SimpleCardViewModel::class.java]
        model.setLearnFlow(learnFlow)
        this.learnFlow = learnFlow
    }

    /**
     * Kotlin runs init blocks in textual order with property initializers, so binding and the
     * listeners already exist here. The card starts hidden until onShow.
     */
    init {
        if (context is BaseActivity) {
            cardViewModel = ViewModelProviders.of(context).get(SimpleCardViewModel::class.java)
            parentSimpleCardViewModel =
                ViewModelProviders.of(context).get(ParentSimpleCardViewModel::class.java)
        }
        visibility = GONE
    }



    /**
     * Removes every entry of that tab type; removing an absent type changes nothing.
     */
    private fun removeTab(tab: MeaningCardTab) {
        tabInfoList.removeIf { t ->
            t.tabType == tab.tabType
        }
    }

    private fun adjustWordMeaningMarginTop() {
        ScreenUtils.getScreenHeight()
    }

    /**
     * True when the uncapped meaning-and-sentence height of the recorded sentence exceeds
     * getShallMaxHeight, meaning wrap-content would make sentenceScroll taller than allowed.
     */
    private fun shouldModifySentenceScrollHeight(): Boolean {
        val exampleEnLabeled = this.exampleEnLabeled
        return getSentenceAndMeaningHeight(
            exampleEnLabeled?.let { getEnSentenceBuilder(it) },
            exampleCn
        ) > getShallMaxHeight()
    }

    // Guide type 2 belongs to the meaning view tip
    private fun shouldShowMeaningTip(): Boolean {
        // Also requires that no tip has been shown yet in this model.
        return cardViewModel.showPosState == 2 && !cardViewModel.tipShown
    }

    // Guide type 4 belongs to the pronunciation tip
    private fun shouldShowPronunciationTip(): Boolean {
        return cardViewModel.showPosState == 4 && !cardViewModel.tipShown
    }

    /**
     * Must be called before init(fragmentManager, lifecycle) and setData, which both use the owner
     * for observers and coroutines.
     */
    fun initOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    override fun onReady() {
    }

    /**
     * Returns the same wordListener instance on every call.
     */
    fun monitorWordRead(): PlaybackCallback {
        return wordListener
    }

    override fun nextQues(question: Question) {
        nextQuestion = question
    }


    /**
     * Loads the resource items in a coroutine tied to lifecycleOwner, which is cancelled when that
     * owner is destroyed. The model's current item list is replaced (a null result becomes empty)
     * and the horizontal strip is reconfigured with the shared adapter and decoration.
     */
    private fun initResourceItems(question: Question) {
        lifecycleOwner.lifecycleScope.launch {
            val items =
                parentSimpleCardViewModel.getAllMnemonicItems(question)
            parentSimpleCardViewModel.currentItems.clear()
            parentSimpleCardViewModel.currentItems.addAll(items.orEmpty())
            Log.d("LLLLL==", GsonUtils.toJsonSafe(items))
            binding.rvFunction.run {
                addItemDecorationOnce(horizontalItemDecorationDelegate.value)
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                cardResourceAdapterDelegate.value.run {
                    setItemClickEvent(horizontalItemClickEvent)
                    adapter = this
                    updateAll(items)
                }
            }
        }

    }

    // Reloads the extra word info off the main thread, then refreshes the tabs on it
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTypeEvent(event: ResultBean) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Returns without work until pairData exists, and a null extra info leaves the tabs
            // unchanged.
            val baseWord = pairData?.first?.mBaseWord ?: return@launch
            parentSimpleCardViewModel.getWordExtraInfoSuspend(baseWord)?.run {
                wordExtraInfo = this
                // loadTab touches views, so it is switched back to the main thread after the
                // IO-side fetch.
                withContext(Dispatchers.Main) {
                    loadTab(this@run)
                }
            }
        }
    }

    /**
     * Stores the value passed by the host.
     */
    override fun setMarginTop(i: Int) {
        wordTop = i
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollTabToTop(cardTypeTag: CardTypeTag?) {
        TextUtils.equals(cardTypeTag!!.cardType, "simpleCard")
    }

}
