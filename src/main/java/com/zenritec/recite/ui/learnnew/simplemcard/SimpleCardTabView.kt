/*
 * Shows one word's example sentence with playback and highlighting, and under it a ViewPager2 of
 * tabs whose titles come from a TabLayout. The tab list is built from the user's saved tab order,
 * trimmed to tabs that have content, and optionally headed by a VIP tab after a rights check. A
 * host must call initTab first to set meaningView, the adapter and the listeners, and must set
 * tripleData before loadTab, onShow or the event handlers do anything. As the app bar collapses,
 * the background container's top margin and the meaning view's alpha follow the offset. While
 * attached, the view receives RxBus events that reload tabs, refresh the sentence or scroll to the
 * top.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.SimpleMCardTabBinding
import com.zenritec.recite.ui.learnnew.LearnActivity
import com.zenritec.recite.ui.learnnew.ReviewActivity
import com.zenritec.recite.ui.learnnew.learn.adapter.SimpleCardTabPagerAdapter
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.text.WMTextListener
import com.zenritec.recite.widget.PhoneticLayout
import com.zenritec.recite.widget.dialog.business.simplecard.MoreSentenceDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import androidx.viewpager2.widget.ViewPager2
import com.zenritec.recite.widget.viewpager2.widget.setNeedHandleDrawerView
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.DensityUtils
import com.torlalin.enviornment.utils.GsonUtils
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.ScreenUtils
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.analytics.TrackingHelper
import app.api.ApiHolder
import com.torlalin.enviornment.rxbus.RxBus
import app.ui.media.CardTypeTag
import app.ui.media.CardViewTag
import app.model2.MeaningCardTab
import app.model2.MeaningCardTabInfo
import question.Word
import com.zenritec.recite.db.bean.WordExtraInfo
import app.event.HeaderBean
import app.event.ResultBean
import app.recite.model.ExampleItem2
import app.review.model.PictureExampleList
import app.recite.model.ContentList
import app.recite.model.WordPhrases
import app.recite.model.WordTag
import app.navigation.ActivityLauncher
import app.base2.ApiResponse
import app.recite.event.PageType
import app.player3.PlaybackCallback
import app.question.PlanWord
import app.question.Question
import com.zenritec.recite.base.rx.RxSchedulers
import app.lifecycle.AutoDisposeUtils
import app.learn2.WordSearchHelper
import norsaria.DrawableSpan
import app.text2.TextSpanUtils
import kotlin.math.abs
import throttle.ClickThrottle

/**
 * Implements the SimpleMeaningTabHost calls (initTab, theme switches, onShow) on top of a
 * CoordinatorLayout that holds an AppBarLayout, the sentence block and the tab pager.
 */
class SimpleCardTabView : CoordinatorLayout, SimpleMeaningTabHost {
    /**
     * Bound in onFinishInflate; any method that touches it before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vBinding: SimpleMCardTabBinding

    /**
     * Set by initTab; the offset handling, transformMeaningViewAlpha and adjustPlaceHolderAndBgPos
     * read it with !!, so they need initTab to have run with a non-null view.
     */
    var meaningView:SimpleMeaningView? = null
    /**
     * The same list object is passed to the pager adapter in initTab, and afterwards it is only
     * cleared and refilled in place, never replaced; tab positions in traceTabPoint and in the
     * mediator index into it.
     */
    private val tabInfoList = mutableListOf<MeaningCardTabInfo>()
    /**
     * Stays true until the first onPageSelected callback, so the initial page selection is not
     * tracked as a tab click.
     */
    var firstSelectTab:Boolean = true
    /**
     * English sentence text last passed to setSentenceClick; theme changes and playback callbacks
     * re-render the sentence from this value.
     */
    var currentExampleEn: String? = null
    /**
     * Nullable so that only an explicit true adds the old-exam icon in addOldExamTag.
     */
    var currentExampleEnIsOldExam: Boolean? = null
    private var fragmentManager: FragmentManager? = null
    private var tabPagerAdapter: SimpleCardTabPagerAdapter? = null
    /**
     * Null until the host supplies data; most entry points return early while it is null.
     * first.mBaseWord gives the word, second is the preferred example, and third is the
     * WordExtraInfo used for tabs.
     */
    var tripleData: Triple<Question, ExampleItem2?, WordExtraInfo>? = null

    private var disposable:Disposable?=null
    private var offsetAnimator:  ValueAnimator? = null
    /**
     * Last app bar offset handled, so repeated callbacks with the same offset skip the layout
     * work.
     */
    var lastVerticalOffset = 0
    /**
     * Written only by the two tab colouring methods; the sentence colour choices and word lookup
     * read it to tell which theme is active.
     */
    var forceDark = false
    /**
     * Subscription for the asynchronous VIP resource check in loadTab; a new check disposes the
     * previous one, and detaching disposes it too.
     */
    var dis:Disposable?=null
    /**
     * The tip view that showTip adds to the parent; onShow removes it and
     * verticalOffsetAppBarLayout hides it.
     */
    var tv: InFlowTipView? = null

    private var mWMTextListener: WMTextListener? = null
    private var mediator: TabMediator?=null
    /**
     * Disposed before each sentence refresh request and when the view detaches.
     */
    private var reqSentenceDispose: Disposable? = null
    /**
     * Stays null unless the context is a BaseActivity; the !! uses in observer, initTab and
     * showTip then throw.
     */
    private var mViewModel: SimpleCardViewModel?=null
    /**
     * Holds the current loadSentenceForQuestion request so that a newer emission cancels the older
     * one.
     */
    var subscribe: Disposable? =null
    constructor(context: Context) : this(context, null)

    /**
     * The view model is taken from the activity, so this view shares one SimpleCardViewModel
     * instance with everything else that asks the same activity.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (context is BaseActivity){
          mViewModel =  ViewModelProviders.of((context as FragmentActivity)).get(
                SimpleCardViewModel::class.java)
        }
    }
    /**
     * Makes sure the drag callback is installed only once, even though onMeasure runs many times.
     */
    var setCanDrag = false

    /**
     * Limits showTip to one run per showing; onShow resets it.
     */
    private var showTip = false

    /**
     * For each question and example emitted, cancels any request still in flight so that only the
     * newest one reaches TabDataHandler. The request runs on IO, results come back on the main
     * thread, and it is bound to the view tree's lifecycle owner.
     */
    val observer = Observer<Pair<Question, ExampleItem2?>?> {
        if (subscribe != null && !subscribe!!.isDisposed) {
            subscribe!!.dispose()
        }
        subscribe= mViewModel!!.loadSentenceForQuestion(it)
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(findViewTreeLifecycleOwner()))
                .subscribe(TabDataHandler(this@SimpleCardTabView)::invoke,
                    ExtraInfoErrorReporter)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child views exist only once inflation is finished, so the binding is created here and
        // not in the constructor.
        vBinding = SimpleMCardTabBinding.bind(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The behavior is read only after measuring, when the layout params carry it; a different
        // behaviour type is left alone.
        val behavior = (vBinding.vAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is AppBarLayout.Behavior && !setCanDrag) {
            setCanDrag = true
            // canDrag returning false stops the user from dragging the app bar itself, so its
            // offset changes only through nested scrolling or the scrollToTop animation.
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * Must run before loadTab and onShow. It wires the adapter over tabInfoList, tab tracking and
     * recolouring on page change, the sentence LiveData, word lookup on the sentence, app bar
     * offset tracking, the sentence audio callback and the search button.
     */
    override fun initTab(fragmentManager: FragmentManager, lifeCycle: Lifecycle, meaningView: SimpleMeaningView?) {
        this.fragmentManager = fragmentManager
        this.meaningView=meaningView
        tabPagerAdapter = SimpleCardTabPagerAdapter(fragmentManager, lifeCycle, tabInfoList)
        vBinding.tabPager.setNeedHandleDrawerView(true)
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        vBinding.tabPager.offscreenPageLimit = 5
        vBinding.tabPager.setAdapter(tabPagerAdapter)
        vBinding.tabPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Tracking runs before firstSelectTab is cleared, so the first selection is skipped
            // and every later one is sent.
            override fun onPageSelected(position: Int) {
                traceTabPoint(position)
                firstSelectTab=false
                // learnMode 1 chooses the dark tab colours here and in the other theme branches.
                if (ReciteSettings.getInstance().learnMode == 1) {
                    applyDarkTabLayoutColor(position)
                } else {
                    applyNormalTabLayoutColor(position)
                }
            }
        })
        if (disposable != null && disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        // Null when the view is not yet part of an attached tree; then the sentence LiveData is
        // not observed and sentences from the view model never arrive.
        val owner = findViewTreeLifecycleOwner()
        if (owner != null) {
            mViewModel!!.questionSentenceLiveData.observe(owner, observer)
        }
        val context = context
        initWMTextListener(context)
        vBinding.vAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
            verticalOffsetAppBarLayout(
                verticalOffset
            )
        })
        vBinding.imgTts.setAudioListener(sentenceListener)
        // Does nothing until tripleData is set; otherwise opens the search screen for the current
        // word.
        vBinding.tvSearch.setOnClickListener(View.OnClickListener {
            if (tripleData == null) return@OnClickListener
            ActivityLauncher.openSearchWordSimpleCard(context,tripleData!!.first.mBaseWord.word, true)
        })
    }

    /**
     * Sends a tab click event when the selected tab is Phrase, WordRoot, Derivative, Inspiration
     * or Collins; the VIP tab and any other type map to an empty label and send nothing. The
     * source label depends on the hosting activity and learnFlow.
     */
    private fun traceTabPoint(position: Int) {
        if (firstSelectTab) {
            return
        }
        // Indexes tabInfoList by pager position, so the list must match what the pager shows.
        val tabType = tabInfoList[position].tabType
        var source = ""
        val type = if (tabType == MeaningCardTab.Phrase.tabType) {
            "phrase"
        } else if (tabType == MeaningCardTab.WordRoot.tabType) {
            "root"
        } else if (tabType == MeaningCardTab.Derivative.tabType) {
            "derivative"
        } else if (tabType == MeaningCardTab.Inspiration.tabType) {
            "help"
        } else if (tabType == MeaningCardTab.Collins.tabType) {
            "collins"
        } else {
            ""
        }
        if (!TextUtils.isEmpty(type)) {
            if (ViewUtils.getAppCompatActivity(context) is SpiralLearnActivity) {
                source = "learn"
            } else if (ViewUtils.getAppCompatActivity(context) is LearnActivity) {
                if (mViewModel?.learnFlow == 1) {
                    source = "learn"
                } else if (mViewModel?.learnFlow == 32) {
                    source = "consolidate"
                }
            } else if (ViewUtils.getAppCompatActivity(context) is ReviewActivity) {
                // In ReviewActivity, learnFlow 32768 gives "gym" and every other value gives
                // "review".
                source = if (mViewModel?.learnFlow == 32768) "gym" else "review"
            }
            TrackingHelper.trackEvent("shorthand_tab_click", "type", type, "source", source)
        }
    }

    /**
     * Keeps the background container's top margin at tabLayoutNeedOffsetY minus the collapsed
     * distance and fades the meaning view with it. Example: need 120 and offset -15 give margin
     * 105 and alpha 0.8; offset -50 gives margin 70 and alpha 0.
     */
    private fun verticalOffsetAppBarLayout(verticalOffset: Int) {
        if (lastVerticalOffset == verticalOffset) {
            return
        }
        lastVerticalOffset = verticalOffset
        val frameParams = vBinding.backGroundContainer.layoutParams as CoordinatorLayout.LayoutParams
        val tabLayoutNeedOffsetY = meaningView!!.tabLayoutNeedOffsetY
        var newTopMargin = tabLayoutNeedOffsetY - abs(verticalOffset)
        if (frameParams.topMargin == newTopMargin) {
            return
        }
        // Inside the collapse range the margin follows the offset exactly.
        if (abs(verticalOffset) >= 0 && abs(verticalOffset) <= tabLayoutNeedOffsetY) {
            frameParams.topMargin = newTopMargin
            vBinding.backGroundContainer.layoutParams = frameParams
            meaningView?.setMeaningViewVisbleAndAlpha(transformMeaningViewAlpha(newTopMargin))
        } else {
            // Past the range the margin is pinned to 0 and the meaning view is hidden, and only
            // when the current margin is not above the range.
            newTopMargin = frameParams.topMargin
            if (newTopMargin <= tabLayoutNeedOffsetY) {
                if (abs(verticalOffset) > meaningView!!.tabLayoutNeedOffsetY){
                    frameParams.topMargin = 0
                    vBinding.backGroundContainer.layoutParams = frameParams
                    meaningView?.setMeaningViewVisbleAndAlpha(0f)
                }
            }
        }
        // Every offset change hides both tips and posts a CardViewTag for the simple card view on
        // RxBus.
        tv?.visibility = GONE
        meaningView?.hideTipView()
        RxBus.getDefault().post(CardViewTag(CardViewTag.SIMPLE_CARD_VIEW))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, so the @Subscribe handlers get events only in that
        // window; onDetachedFromWindow unregisters.
        RxBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
     fun onChangeTypeEvent(event:ResultBean){
        if (tripleData==null){
            return
        }
        loadTab(tripleData?.third)
    }

    /**
     * Rebuilds tabInfoList in place: the VIP tab first when showVip is true, then one tab for each
     * code in the saved comma-separated order. Example: "1,0" gives Phrase then WordRoot. An empty
     * setting leaves only the VIP tab or no tabs. A repeated code adds the tab twice.
     */
    private fun reLoadTabInfoFromLocal(showVip:Boolean){
        tabInfoList.clear()
        if (showVip) {
            tabInfoList.add(MeaningCardTabInfo(MeaningCardTab.VIP))
        }
        // 本地保存的 tab 顺序，逗号分隔
        val tabOrder = UserSettings.getInstance().simpleCardTabOrder
        val tabs = ArrayList<MeaningCardTab>()
        if (!TextUtils.isEmpty(tabOrder)) {
            for (type in tabOrder!!.split(",")) {
                when (type) {
                    "0" -> tabs.add(MeaningCardTab.WordRoot)
                    "1" -> tabs.add(MeaningCardTab.Phrase)
                    "2" -> tabs.add(MeaningCardTab.Derivative)
                    "3" -> tabs.add(MeaningCardTab.Inspiration)
                    "4" -> tabs.add(MeaningCardTab.Collins)
                    else -> throw IllegalArgumentException("SimpleCardView get illegal type")
                }
            }
        }
        for (tab in tabs) {
            tabInfoList.add(MeaningCardTabInfo(tab))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the VIP check, the sentence refresh and any subscription in disposable; the
        // loadSentenceForQuestion request is covered by its lifecycle binding.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        if (reqSentenceDispose != null && !reqSentenceDispose!!.isDisposed) {
            reqSentenceDispose!!.dispose()
        }
        if (dis != null && !dis!!.isDisposed) {
            dis!!.dispose()
        }
        RxBus.getDefault().unregister(this)
    }

    /**
     * Gives the sentence, labels, icons, divider, search button and tabs their dark styling. The
     * sentence gets explicit dark colours here; the tab recolouring that follows sets forceDark,
     * which later sentence renders read.
     */
    override fun applyDarkTheme() {
        currentExampleEn?.let { renderSentenceColor(it, R.color.color_F2F3F9_alpha_80, R.color.color_F2F3F9) }
        vBinding.tvCnExample.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9_alpha_80))
        vBinding.tvRedressPronounce.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff))
        vBinding.tvMoreSentence.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff))
        vBinding.viewDividerOnline.setBackgroundColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_15))
        vBinding.imgTts.useDarkIcon()
        ViewUtils.setCompoundDrawablesSafe(vBinding.tvMoreSentence, null, null, ResourceUtils.getDrawable(R.drawable.more_sentence_icon_dark), null)
        ViewUtils.setCompoundDrawablesSafe(vBinding.tvRedressPronounce, null, null, ResourceUtils.getDrawable(R.drawable.redress_pronounce_icon), null)
        applyDarkTabLayoutColor(vBinding.tabLayout.selectedTabPosition)
        vBinding.sceneBackGround.visibility = VISIBLE
        vBinding.tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff))
        ViewUtils.setCompoundDrawablesSafe(vBinding.tvSearch, null, null, ResourceUtils.getDrawable(R.drawable.simple_search_icon_dark), null)
        vBinding.tvSearch.setBackground(ResourceUtils.getDrawable(R.drawable.btn_cidian_simple_dark))
    }

    /**
     * Styles every tab: the selected index gets the dark background, a bright colour and bold
     * type, the rest dim plain text. An index of -1 leaves all tabs unselected. Each tab needs a
     * custom view with a title TextView, which the mediator strategies provide, or the !! throws.
     */
    private fun applyDarkTabLayoutColor(selected: Int) {
        forceDark = true
        val tabCount = vBinding.tabLayout.tabCount
        var tab: TabLayout.Tab
        var tv: TextView
        for (i in 0 until tabCount) {
            tab = vBinding.tabLayout.getTabAt(i)!!
            tv = tab.customView!!.findViewById(R.id.title)
            var resColor = R.color.color_66ffffff
            if (selected == i) {
                tv.background = ResourceUtils.getDrawable(R.drawable.simple_card_tab_title_bg_dark)
                resColor = R.color.color_F2F3F9
                tv.typeface = Typeface.DEFAULT_BOLD
            } else {
                tv.background = null
                tv.typeface = Typeface.DEFAULT
            }
            tv.setTextColor(ResourceUtils.getColor(resColor))
        }
    }

    /**
     * Light counterpart of applyDarkTheme; its tab recolouring clears forceDark and hides the
     * scene background.
     */
    override fun applyNormalTheme() {
        currentExampleEn?.let { renderSentenceColor(it, R.color.color_text_title_main_alpha_90, R.color.color_text_title_main) }
        vBinding.tvCnExample.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90))
        vBinding.tvRedressPronounce.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5))
        vBinding.tvMoreSentence.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5))
        vBinding.viewDividerOnline.setBackgroundColor(ResourceUtils.getColor(R.color.color_7a7e9d_alpha_13))
        vBinding.imgTts.useLightIcon()
        ViewUtils.setCompoundDrawablesSafe(vBinding.tvMoreSentence, null, null, ResourceUtils.getDrawable(R.drawable.more_sentence_icon), null)
        ViewUtils.setCompoundDrawablesSafe(vBinding.tvRedressPronounce, null, null, ResourceUtils.getDrawable(R.drawable.redress_pronounce_icon_dark), null)
        applyNormalTabLayoutColor(vBinding.tabLayout.selectedTabPosition)
        vBinding.sceneBackGround.visibility = GONE
        vBinding.tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5))
        ViewUtils.setCompoundDrawablesSafe(vBinding.tvSearch, null, null, ResourceUtils.getDrawable(R.drawable.simple_search_icon), null)
        vBinding.tvSearch.setBackground(ResourceUtils.getDrawable(R.drawable.btn_cidian_simple))
    }

    /**
     * Light version of applyDarkTabLayoutColor with the same rules for index and custom view.
     */
    private fun applyNormalTabLayoutColor(selected: Int) {
        forceDark = false
        val tabCount = vBinding.tabLayout.tabCount
        var tab: TabLayout.Tab
        var tv: TextView
        for (i in 0 until tabCount) {
            tab = vBinding.tabLayout.getTabAt(i)!!
            tv = tab.customView!!.findViewById(R.id.title)
            var resColor = R.color.color_text_grey_lv5
            if (selected == i) {
                tv.background = ResourceUtils.getDrawable(R.drawable.simple_card_tab_title_bg)
                resColor = R.color.color_text_title_main
                tv.typeface = Typeface.DEFAULT_BOLD
            } else {
                tv.background = null
                tv.typeface = Typeface.DEFAULT
            }
            tv.setTextColor(ResourceUtils.getColor(resColor))
        }
    }

    /**
     * Returned by monitorWordRead so that it can receive word pronunciation callbacks. When a word
     * finishes and sentence voice is enabled, it goes on to play the sentence, which makes word
     * then sentence the automatic order.
     */
    val wordListener: PhoneticLayout.TtsListenerStub = object : PhoneticLayout.TtsListenerStub() {
        override fun onStart() {
        }

        override fun onStop() {
        }

        override fun onComplete() {
            if (baseWord != null && UserSettings.getInstance().isCardSentenceVoice) {
                readSentence(baseWord!!, resource)
            }
        }

        override fun onError(i: Int, bundle: Bundle?) {
        }
    }



    /**
     * 例句播放状态的回调，播放时高亮例句
     */
    private val sentenceListener: PlaybackCallback = object : PlaybackCallback{
        override fun onPrepared() {
        }

        // Colours the whole sentence in one highlight colour, passing it as both the base and
        // keyword colour; the colour depends on forceDark.
        override fun onStart() {
            val res = if (forceDark) R.color.color_tv_en_example else R.color.app_color_green
            currentExampleEn?.let { renderSentenceColor(it, res, res) }
        }

        // Completion, error and stop all restore the theme colours, so the highlight never
        // outlives playback.
        override fun onComplete() {
            resetSentenceColor()
        }

        override fun onError(i: Int, bundle: Bundle?) {
            resetSentenceColor()
        }

        override fun onPause() {
        }

        override fun onBufferingUpdate(mediaPlayer: MediaPlayer, i: Int) {
        }

        override fun onStop() {
            resetSentenceColor()
        }
    }

    /**
     * Sets the base colour on the TextView, builds a span that colours keywords with the second
     * colour, then adds the old-exam icon if needed. A null sentence changes nothing.
     */
    fun renderSentenceColor(en: String?, enColorID: Int, enKeyWordColorId: Int) {
        if (en == null) {
            return
        }
        vBinding.tvEnExample.setTextColor(ResourceUtils.getColor(enColorID))
        val span = TextSpanUtils.buildClickableHighlight(en, enKeyWordColorId, true, false)
        vBinding.tvEnExample.text = addOldExamTag(span)
    }

    /**
     * When the sentence is flagged as old-exam, returns a new builder whose first character, a
     * space, is drawn as the icon, followed by the sentence span; otherwise returns the span
     * unchanged.
     */
    private fun addOldExamTag(span : SpannableStringBuilder):SpannableStringBuilder{
        if (currentExampleEnIsOldExam == true) {
            val rsBuilder = SpannableStringBuilder(" ")
            val drawableRes =
                if (ReciteSettings.getInstance().learnMode == 1) R.drawable.old_exam_icon_dark else R.drawable.old_exam_icon
            var drawable =
                ResourceUtils.getDrawable(drawableRes)
            // A drawable in a span needs bounds to draw; its intrinsic size keeps the icon at its
            // natural dimensions.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val span2 = DrawableSpan(drawable)
            rsBuilder.setSpan(span2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            rsBuilder.append(span)
            return rsBuilder
        }
        return span
    }

    /**
     * With no current sentence, reports a caught exception to the crash reporter and leaves the
     * text as it is; otherwise re-renders in the colours for the current forceDark state.
     */
    fun resetSentenceColor() {
        if (currentExampleEn == null) {
            CrashReport.postCatchedException(java.lang.IllegalArgumentException("SimpleCardTabView currentExampleEn == null"))
        }
        if (forceDark) {
            currentExampleEn?.let { renderSentenceColor(it, R.color.color_F2F3F9_alpha_80, R.color.color_F2F3F9) }
        } else {
            currentExampleEn?.let { renderSentenceColor(it, R.color.color_text_title_main_alpha_90, R.color.color_text_title_main) }
        }
    }

    /**
     * Only for a BaseActivity context: builds a touch listener that looks up the touched word in
     * the sentence and tracks a search click. Without it, setSentenceClick attaches no touch
     * handling.
     */
    private fun initWMTextListener(context: Context) {
        if (context is BaseActivity) {
            val searchWordManager = WordSearchHelper(context, null)
            mWMTextListener = WMTextListener(R.color.color_tv_en_example) { view, spannedText, _, _, offset, rect ->
                TrackingHelper.trackEvent("shorthand_sentence_click", "position", "search")
                searchWordManager.lookupForced(view as TextView, spannedText, offset, rect, PageType.PAGE_LEARN.code.toInt(), forceDark)
            }
        }

    }


    /**
     * Without word book rights, renders only the free tabs. With rights, it first renders the free
     * tabs right away, then renders again with the VIP tab flag once the word book and exclusive
     * resources have been checked.
     */
    fun loadTab(word: WordExtraInfo?) {
        if (tripleData==null){
            return
        }
        //没有vip权限直接加载 免费内容
        if (!UserRightProvider.getInstance().hasWordBookRight(tripleData!!.first.mBaseWord.belong_id)){
           renderTab(false, word)
        }else {
            if (dis != null && !dis!!.isDisposed) {
                dis!!.dispose()
            }
            renderTab(false, word)
            dis = WordUtils.loadWordBookAsync(tripleData!!.first.mBaseWord)
                .flatMap(ExclusiveResFetcher(word)::invoke)
                .compose(RxSchedulers.ioToMain())
                .subscribe({ showVip: Boolean ->
                    if (tripleData!=null && word !=null&&TextUtils.equals(word?.word,tripleData?.third?.word)) {
                        renderTab(showVip,word)
                    }
                }, IgnoreErrorHandler)
        }

    }

    /**
     * Rebuilds the tab list, drops tabs without content, then rebinds the pager and a new
     * mediator. Inspiration, Collins and VIP tabs are never dropped here. Example: order "0,1,2"
     * with no phrases, three derivatives and no word root leaves only Derivative.
     */
    private fun renderTab(showVip:Boolean,word: WordExtraInfo?){
        reLoadTabInfoFromLocal(showVip)
        if (word != null) {
            val derivativeTree = WordUtils.getDerivativeTree(word)
            val wordRoot = WordUtils.getLocalSmartRoot(word)
            val phrasesOptional = mViewModel?.phrasesValue
            var phraseRemotes: WordPhrases? = null
            if (phrasesOptional != null && phrasesOptional.isPresent) {
                phraseRemotes = phrasesOptional.get()
            }
            // Phrase content counts only if the remote phrases belong to this same word and at
            // least one phrase group has items.
            val hasPhrase = ((phraseRemotes != null) && TextUtils.equals(word.word, phraseRemotes.word)
                    && !CollectionUtils.isEmpty(phraseRemotes.phrases)
                    && phraseRemotes.phrases.any { phrase ->
                        !CollectionUtils.isEmpty(phrase!!.items)
                    })
            if (!hasPhrase) {
                removeNoContentTab(MeaningCardTab.Phrase)
            }
            if (derivativeTree == null || derivativeTree.count == 0) {
                removeNoContentTab(MeaningCardTab.Derivative)
            }
            if (wordRoot == null || wordRoot.count == 0) {
                removeNoContentTab(MeaningCardTab.WordRoot)
            }
        }
        else {
            removeNoContentTab(MeaningCardTab.Phrase)
            removeNoContentTab(MeaningCardTab.Derivative)
            removeNoContentTab(MeaningCardTab.WordRoot)
        }

        vBinding.tabPager.adapter = tabPagerAdapter
        // The old mediator is detached before a new one is made, so two mediators never drive the
        // same TabLayout.
        mediator?.detach()
        mediator = TabMediator(
            vBinding.tabLayout,
            vBinding.tabPager,
            true,
            object : TabMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.setCustomView(R.layout.layout_tab_item_simple_card)
                    val tv = tab.customView!!.findViewById<TextView>(R.id.title)
                    tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ScreenUtil.getDimenFloat(R.dimen.simple_card_tab_title_size)
                    )
                    tv.text = tabInfoList[position].tabName
                    // Each newly created tab gets first-tab styling through changeTabStyle.
                    changeTabStyle(position, tv)
                }
            })
        mediator?.attach()
    }

    /**
     * In dark mode, styles tab 0 as selected and every other tab as unselected. In light mode it
     * only styles tab 0, so the other tabs keep the look from their layout.
     */
    private fun changeTabStyle(position: Int, tv: TextView) {
        if (ReciteSettings.getInstance().learnMode == 1) {
            val resColor: Int
            if (position == 0) {
                tv.background = ResourceUtils.getDrawable(R.drawable.simple_card_tab_title_bg_dark)
                resColor = R.color.color_F2F3F9
                tv.typeface = Typeface.DEFAULT_BOLD
            } else {
                tv.background = null
                resColor = R.color.color_99ffffff
                tv.typeface = Typeface.DEFAULT
            }
            tv.setTextColor(ResourceUtils.getColor(resColor))
        } else {
            if (position == 0) {
                setSelectedTabStyle(tv, true)
            }
        }
    }

    /**
     * Removes only the first tab of the given type; a missing type changes nothing.
     */
    fun removeNoContentTab(type: MeaningCardTab) {
        val info = CollectionUtils.findFirst(
            tabInfoList
        ) { meaningCardTabInfo: MeaningCardTabInfo ->
            meaningCardTabInfo.tabType == type.tabType
        }
        if (info != null)
            tabInfoList.remove(info)
    }


    private fun setSelectedTabStyle(tv: TextView, selected: Boolean) {
        val resColor: Int
        if (selected) {
            tv.background = ResourceUtils.getDrawable(R.drawable.simple_card_tab_title_bg)
            resColor = R.color.color_text_title_main
            tv.typeface = Typeface.DEFAULT_BOLD
        } else {
            tv.background = null
            resColor = R.color.color_text_grey_lv5
            tv.typeface = Typeface.DEFAULT
        }
        tv.setTextColor(ResourceUtils.getColor(resColor))
    }

    /**
     * Picks the sentence to show: the given example if it has both English and Chinese text,
     * otherwise the word's picture example with both texts, otherwise the sentence block, more
     * link, repeat link and divider are hidden. Click handlers are attached again on every call.
     */
    internal fun renderSentence(baseWord: PlanWord, wordSentence: ExampleItem2?) {
        val pictureExample = WordUtils.getPictureExampleOf(baseWord)
        vBinding.clSentenceContainer.visibility = VISIBLE
        vBinding.tvMoreSentence.visibility = VISIBLE
        vBinding.tvRedressPronounce.visibility = VISIBLE
        vBinding.viewDividerOnline.visibility = VISIBLE
        vBinding.imgTts.visibility = VISIBLE
        currentExampleEnIsOldExam = false
        if (wordSentence != null && !TextUtils.isEmpty(wordSentence.exampleEnLabel)
            && !TextUtils.isEmpty(wordSentence.exampleCn)
        ) {
            // Example type 2 marks the sentence as old-exam, which adds the icon; picture examples
            // never get it.
            currentExampleEnIsOldExam = wordSentence.type == 2
            setSentenceClick(vBinding.tvEnExample, wordSentence.exampleEnLabel)
            vBinding.tvCnExample.text = wordSentence.exampleCn
            vBinding.imgTts.setOnClickListener {
                TrackingHelper.trackEvent("shorthand_sentence_click", "position", "play")
                readSentence(baseWord, wordSentence)
            }
        } else if (pictureExample != null
            && !TextUtils.isEmpty(pictureExample.exampleEnLabel)
            && !TextUtils.isEmpty(pictureExample.exampleCn)
        ) {
            setSentenceClick(vBinding.tvEnExample, pictureExample.exampleEnLabel)
            vBinding.tvCnExample.text = pictureExample.exampleCn
            vBinding.imgTts.setOnClickListener { vBinding.imgTts.play(WordUtils.buildWordAudioUrl(baseWord.word, pictureExample.exampleEn, 4)) }
        } else {
            vBinding.clSentenceContainer.visibility = GONE
            vBinding.tvMoreSentence.visibility = GONE
            vBinding.tvRedressPronounce.visibility = GONE
            vBinding.viewDividerOnline.visibility = GONE
        }
        // Opens the pronunciation evaluation screen with the sentence text as it is displayed,
        // unless the throttle says the click came too soon.
        vBinding.tvRedressPronounce.setOnClickListener {
            TrackingHelper.trackEvent("shorthand_sentence_click", "position", "repeat")
         val sentence = vBinding.tvEnExample.text.toString()
          if (!ClickThrottle.isWithinInterval()) {
              ActivityLauncher.openEvaluateAnchor(context, baseWord, null, 3, sentence, "shorthand")
          }

        }
        // For CET-4/6 or postgraduate-exam word details the link label gets different text; it is
        // not set back for other words.
        if ((mViewModel?.getDetailInfo()?.isCet46==true) ||(mViewModel?.getDetailInfo()?.isKaoyan==true)){
            vBinding.tvMoreSentence.text = "更多例句/真题"
        }
        vBinding.tvMoreSentence.setOnClickListener(View.OnClickListener {
            if (ClickThrottle.isWithinInterval()) {
                return@OnClickListener
            }
            // The dialog needs both a word and the fragment manager from initTab, and a click
            // before either exists does nothing.
            if (tripleData != null && fragmentManager != null) {
                val dialogFragment = MoreSentenceDialog.newInstanceWithMeaning(tripleData!!.first.mBaseWord, "")
                dialogFragment?.show(fragmentManager!!, "MoreSentenceDialog")

            }
        })
    }

    /**
     * Stores the sentence for later re-renders, draws it in the current theme's colours and
     * attaches the word lookup touch listener if one was built.
     */
    private fun setSentenceClick(view: TextView, en: String) {
        currentExampleEn = en
        if (forceDark)
            renderSentenceColor(en, R.color.color_F2F3F9_alpha_80, R.color.color_F2F3F9)
        else
            renderSentenceColor(en, R.color.color_text_title_main_alpha_90, R.color.color_text_title_main)

        if (mWMTextListener != null) {
            view.setOnTouchListener(mWMTextListener)
        }
    }

    /**
     * Applies dimension-based sizes and margins again, for example after a configuration change.
     * Tab views are recreated by a new mediator, which needs an adapter to attach, so the attach
     * is guarded and wrapped. The tabs are then recoloured for the current selection, because
     * fresh tab views carry only the default styling.
     */
    private fun adjustFontSize() {
        vBinding.tvEnExample.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ScreenUtil.getDimenFloat(R.dimen.simple_card_sentence_eng_size)
        )
        vBinding.tvCnExample.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ScreenUtil.getDimenFloat(R.dimen.simple_card_sentence_cn_size)
        )
        val constraintLayout = vBinding.clSentenceContainer
        ConstraintBuilder(constraintLayout)
            .beginBuild()
            .setTopMargin(
                R.id.view_divider_online,
                ScreenUtil.getDimenPx(R.dimen.simple_card_more_view_divider_online)
            )
            .setTopMargin(
                R.id.fl_more_cont,
                ScreenUtil.getDimenPx(R.dimen.simple_card_more_sentence_margin_top)
            )
            .applyOriginal()
        vBinding.tvMoreSentence.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ScreenUtil.getDimenFloat(
                R.dimen.simple_card_more_sentence_font_size
            )
        )
        vBinding.tvRedressPronounce.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ScreenUtil.getDimenFloat(R.dimen.simple_card_more_sentence_font_size)
        )
        vBinding.tabLayout.layoutParams.height =
            ScreenUtil.getDimenPx(R.dimen.simple_card_tab_layout_height)
        mediator?.detach()
        mediator = TabMediator(
            vBinding.tabLayout,
            vBinding.tabPager,
            true,
            object : TabMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.setCustomView(R.layout.layout_tab_item_simple_card)
                    val tv = tab.customView!!.findViewById<TextView>(R.id.title)
                    tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ScreenUtil.getDimenFloat(
                            R.dimen.simple_card_tab_title_size
                        )
                    )
                    tv.text = tabInfoList[position].tabName
                    changeTabStyle(position, tv)
                }
            })
        try {
            if (vBinding.tabPager.adapter != null) {
                mediator?.attach()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val selectedTabPosition = vBinding.tabLayout.selectedTabPosition
        if (ReciteSettings.getInstance().learnMode == 1) {
            applyDarkTabLayoutColor(selectedTabPosition)
        } else {
            applyNormalTabLayoutColor(selectedTabPosition)
        }
    }

    /**
     * Cancels any pending sentence refresh, then plays audio. The example's own contentAudioUrl is
     * used when phoneticType is 2 and it exists; otherwise a URL is built from the word and the
     * English example. The picture example is the fallback, and nothing plays if neither is
     * usable.
     */
    private fun readSentence(baseWord: PlanWord, wordSentence: ExampleItem2?) {
        if (reqSentenceDispose != null && !reqSentenceDispose!!.isDisposed) {
            reqSentenceDispose!!.dispose()
        }
        if (wordSentence != null && !TextUtils.isEmpty(wordSentence.exampleEnLabel)
            && !TextUtils.isEmpty(wordSentence.exampleCn)
        ) {
            if (ReciteSettings.getInstance().phoneticType == 2 && !TextUtils.isEmpty(
                    wordSentence.contentAudioUrl
                )
            ) {
                vBinding.imgTts.play(wordSentence.contentAudioUrl)
            } else {
                vBinding.imgTts.play(
                    WordUtils.buildWordAudioUrl(
                        baseWord.word,
                        wordSentence.exampleEn,
                        4
                    )
                )
            }
            showTip()
        } else {
            val pictureExample = WordUtils.getPictureExampleOf(baseWord)
            if (pictureExample != null) {
                vBinding.imgTts.play(WordUtils.buildWordAudioUrl(baseWord.word, pictureExample.exampleEn, 4))
                showTip()
            }
        }
    }

    /**
     * Shows the auto-pronunciation tip at most once per showing. It runs only when showPosState is
     * 3, isTipShown is exactly false and isNoTipLeft is true. If no tips are left, it just resets
     * showTipNumber.
     */
    private fun showTip() {
        if (showTip) {
            return
        }
        showTip = true
        if (mViewModel?.showPosState != 3) {
            return
        }
        if (mViewModel?.isTipShown != false) {
            return
        }
        if (!mViewModel!!.isNoTipLeft){
            mViewModel!!.showTipNumber = 0
            LogUtil.error("中文释义 设置=" + mViewModel!!.showTipNumber)
            return
        }
        // The persisted counter goes up before the text and position checks, so it counts attempts
        // even when the tip is not drawn.
        val tippedCount = ReciteSettings.getInstance().simpleCardSentenceTippedNewCount + 1
        ReciteSettings.getInstance().simpleCardSentenceTippedNewCount = tippedCount
        if (tippedCount == 1) {
            ReciteSettings.getInstance().isSimpleCardSentenceTippedNew = true
        }
        val tvSentence = vBinding.tvEnExample
        if (TextUtils.isEmpty(tvSentence.text)) return
        val location = IntArray(2)
        tvSentence.getLocationOnScreen(location)
        if (location[1] < 0) return
        // A wrapped sentence centres on the view width; a single line centres on the measured text
        // width. Example: x 40 with a 300 px line gives centerX 190.
        val centerX: Int = if (tvSentence.lineCount >= 2) {
            location[0] + tvSentence.width / 2
        } else {
            val stringWidth = (tvSentence.paint.measureText(tvSentence.text.toString()) / 2).toInt()
            location[0] + stringWidth
        }
        // Vertical position uses this view's top within its parent rather than screen coordinates,
        // plus the sentence height and 15 dp.
        val centerY = top + tvSentence.height + DensityUtils.dp2px(15f)
        tv = InFlowTipView(tvSentence.context)
        tv!!.id = R.id.id_learn_in_flow_tip_view
        tv!!.showTip("简单语境学词义，右上角设置可关闭自动发音", centerX, centerY, false)
        (parent as ViewGroup).addView(tv)
        tv!!.playEnterAnimation(centerX * 1.0f, centerY * 1.0f)
        tv!!.setOnCustomClickListener { view: View? ->
            ReciteSettings.getInstance().isSimpleCardSentenceTippedNew = true
        }
         mViewModel!!.showTipNumber = mViewModel!!.showTipNumber + 1
        mViewModel!!.showTipNumber = mViewModel!!.showTipNumber
        LogUtil.error("中文释义 =" + mViewModel!!.showTipNumber)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshSentence(event: HeaderBean) {
        if (tripleData == null) {
            return
        }
        if (reqSentenceDispose != null && !reqSentenceDispose!!.isDisposed) {
            reqSentenceDispose!!.dispose()
        }
        val map = HashMap<String, Any?>()
        val tags = ArrayList<WordTag>()
        val tag = WordTag()
        tag.wordId = tripleData!!.first.mBaseWord.id
        tag.word = tripleData!!.first.mBaseWord.word
        tag.tagId = tripleData!!.first.mBaseWord.tagId
        tags.add(tag)

        map["wordTagList"] = tags
        reqSentenceDispose = ApiHolder.getReciteApi().getSimpleCardSentence(GsonUtils.toJsonObject(map))
            .compose(RxSchedulers.ioToMain<ApiResponse<ContentList>?>())
            .subscribe(Consumer<ApiResponse<ContentList>> { responseBean ->
                if (!responseBean.isStatusOK || responseBean.data == null) {
                    return@Consumer
                }
                if (CollectionUtils.isEmpty(
                        responseBean.data?.contents
                    )
                ) {
                    return@Consumer
                }
                val exampleItems = responseBean.data?.contents?.get(0)?.exampleList
                if (!CollectionUtils.isEmpty(exampleItems)) {
                    renderSentence(tripleData!!.first.mBaseWord, responseBean.data?.contents?.get(0)?.exampleList?.get(0))
                }
            }, Consumer { throwable: Throwable ->
                IgnoreErrorSubscriber.invoke(throwable)
            })
    }


    /**
     * Called each time the card is shown. It removes the previous tip and re-arms showTip, then
     * does nothing more when there is no data or the view is not visible. Otherwise it resets
     * backgrounds, positions and fonts. It reads the sentence right away only when word voice is
     * off and sentence voice is on; with word voice on, wordListener plays the sentence after the
     * word.
     */
    override fun onShow() {
        showTip = false
        if (tv != null && parent is ViewGroup) {
            (parent as ViewGroup).removeView(tv)
            tv = null
        }
        if (tripleData == null) {
            return
        }
        if (visibility != VISIBLE) {
            return
        }
        //强制重置背景
        if (ReciteSettings.getInstance().learnMode == 1) {
            vBinding.fastBg.visibility = GONE
            vBinding.sceneBackGround.visibility = VISIBLE
        } else {
            vBinding.sceneBackGround.visibility = GONE
            vBinding.fastBg.visibility = VISIBLE
            vBinding.fastBg.background = ResourceUtils.getDrawable(R.drawable.fast_simple_tab_bg_new)
        }
        // Positioning runs before font sizing; the font step catches its own exceptions, so a
        // failure there does not stop audio setup.
        adjustPlaceHolderAndBgPos()
        try {

            adjustFontSize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        vBinding.imgTts.setEnableLoading(true)
        if (!UserSettings.getInstance().isCardWordVoice && UserSettings.getInstance().isCardSentenceVoice) {
            readSentence(tripleData!!.first.mBaseWord, tripleData!!.second)
        }
    }

    /**
     * Only pads redo the layout on a configuration change; phones keep the sizes from the last
     * onShow.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (ScreenUtils.isPad(context)) {
            adjustPlaceHolderAndBgPos()
            try {
                adjustFontSize()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Gives the background container's top margin and the placeholder's height the same offset
     * from the meaning view, so the content starts right below it. A NullPointerException, for
     * example when initTab never set meaningView, is caught and the layout is left as it was.
     */
    private fun adjustPlaceHolderAndBgPos() {
        try {
            val params = vBinding.backGroundContainer.layoutParams as CoordinatorLayout.LayoutParams
            params.topMargin = meaningView!!.getNewestTabLayoutNeedOffsetY()
            vBinding.backGroundContainer.layoutParams = params
            val linearParams = vBinding.vPlaceHolder.layoutParams as LinearLayout.LayoutParams
            linearParams.height = meaningView!!.getNewestTabLayoutNeedOffsetY()
            vBinding.vPlaceHolder.layoutParams = linearParams
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the margin to alpha in steps below tabLayoutNeedOffsetY: at or above it gives 1.0,
     * within 20 px below 0.8, within 30 px 0.6, within 40 px 0.4, within 50 px 0.2, and further
     * below 0. Example: need 120 and margin 95 give 0.6.
     */
    fun transformMeaningViewAlpha(currentTopMargin: Int): Float {
        val tabLayoutNeedOffsetY = meaningView!!.tabLayoutNeedOffsetY
        if (currentTopMargin >= tabLayoutNeedOffsetY) {
            return 1.0f
        } else if (currentTopMargin > tabLayoutNeedOffsetY - 20) {
            return 0.8f
        } else if (currentTopMargin > tabLayoutNeedOffsetY - 30) {
            return 0.6f
        } else if (currentTopMargin > tabLayoutNeedOffsetY - 40) {
            return 0.4f
        } else if (currentTopMargin > tabLayoutNeedOffsetY - 50) {
            return 0.2f
        }
        return 0.0f
    }

    fun monitorWordRead(): PlaybackCallback {
        return wordListener
    }

    /**
     * Reacts only to events whose card type is "simpleCard"; a null event throws at the !!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollTabToTop(event: CardTypeTag?) {
        if (TextUtils.equals(event!!.cardType, "simpleCard")) {
            scrollToTop()
        }
    }


    /**
     * A zero offset cancels any running animation and returns. Otherwise the single animator,
     * created on first use, moves the behavior's offset from 0 to the target over 600 ms and
     * passes each value through verticalOffsetAppBarLayout, so margins and alpha follow. The
     * update listener keeps the behavior from its first call.
     */
    private fun animateOffsetWithDuration(behavior: AppBarLayout.Behavior, offset: Int) {
        if (offset == 0) {
            if (offsetAnimator != null && offsetAnimator!!.isRunning) {
                offsetAnimator!!.cancel()
                offsetAnimator = null
            }
            return
        }
        if (offsetAnimator == null) {
            offsetAnimator = ValueAnimator()
            offsetAnimator!!.interpolator = AnimUtils.DECELERATE_INTERPOLATOR
            offsetAnimator!!.addUpdateListener { animation ->
                behavior.setTopAndBottomOffset((animation.animatedValue as Int))
                verticalOffsetAppBarLayout(behavior.topAndBottomOffset)
            }
        } else {
            offsetAnimator!!.cancel()
        }
        offsetAnimator!!.duration = 600
        offsetAnimator!!.setIntValues(0, offset)
        if (offsetAnimator != null) {
            offsetAnimator!!.start()
        }
    }

    /**
     * Collapses the app bar by the tab layout's bottom edge within it, so the tabs reach the top.
     * Example: y 200 and height 44 give an offset of -244. The cast assumes the app bar uses
     * AppBarLayout.Behavior.
     */
    fun scrollToTop() {
        val params = (vBinding.vAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams)
        val behavior = params.behavior as AppBarLayout.Behavior
        val rect = ViewUtils.computeBounds(vBinding.tabLayout, vBinding.vAppBarLayout)
        animateOffsetWithDuration(behavior, -(rect.y + rect.height))
    }

}
