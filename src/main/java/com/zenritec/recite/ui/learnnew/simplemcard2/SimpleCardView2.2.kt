package com.zenritec.recite.ui.learnnew.simplemcard2

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner

import app.analytics.TrackingHelper
import app.player3.PlaybackCallback
import card.CardCallback
import app.recite.event.PageType
import app.recite.model.ExampleItem2
import app.question.PlanWord
import app.question.Question
import com.zenritec.recite.base.rx.RxSchedulers
import app.learn2.WordSearchHelper
import app.model2.MeaningCardTab
import app.model2.MeaningCardTabInfo
import app.review.model.Word

import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.databinding.SimpleCardView2Binding
import com.zenritec.recite.ui.learnnew.learn.adapter.SimpleCardTabPagerAdapter
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.simplemcard.InFlowTipView
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardHost
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.extensions.getNewSimpleCardTabList
import com.zenritec.recite.utils.text.WMTextListener
import com.zenritec.recite.widget.PhoneticLayout
import com.zenritec.recite.widget.dialog.business.MnemonicSortDialog
import com.zenritec.recite.widget.viewpager2.widget.ViewPager2

class SimpleCardView2 : FrameLayout, SimpleCardHost, CardCallback {
    companion object

    private var disposable: io.reactivex.disposables.Disposable? = null
    private lateinit var parentSimpleCardViewModel: ParentSimpleCardViewModel
    private var pairData: Pair<Question, ExampleItem2>? = null
    private var subscribe: io.reactivex.disposables.Disposable? = null
    private var dis: io.reactivex.disposables.Disposable? = null
    private var wordExtraInfo: Word? = null
    /**
     * Property initializers run before each constructor body, so the binding already exists when
     * init() touches it.
     */
    private val binding: SimpleCardView2Binding =
        SimpleCardView2Binding.bind(View.inflate(context, R.layout.simple_card_view2, this))
    private var tv: InFlowTipView? = null
    private lateinit var cardViewModel: SimpleCardViewModel
    private var reqSentenceDispose: io.reactivex.disposables.Disposable? = null
    private var enterAnim: Animator? = null
    private var fragmentManager: FragmentManager? = null
    private var forceDark: Boolean = false
    private val tabInfoList: MutableList<MeaningCardTabInfo> = mutableListOf()
    private var tabPagerAdapter: SimpleCardTabPagerAdapter? = null
    private lateinit var lifecycleOwner: LifecycleOwner
    private var mWMTextListener: WMTextListener? = null
    private var showTip: Boolean = false
    private val wordListener: PhoneticLayout.WordListener = PhoneticLayout.WordListener()
    private val sentenceListener: PlaybackCallback = object : PlaybackCallback {}
    private var firstSelectTab: Boolean = false

    // Reloads the sentence for the given question, dropping any request still running
    private val observer = Observer<Pair<Question, ExampleItem2>> { pair ->
        subscribe?.let {
            // Cancelling the previous request first means only the latest question's sentence gets
            // rendered.
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        subscribe = cardViewModel.fetchQuestionSentence(pair)
            .compose(RxSchedulers.ioToMain())
            .`as`(hj.a_2.a(lifecycleOwner))
            .subscribe({ result ->
                renderSentence(result.first.mBaseWord, result.second)
            }, { e -> e.printStackTrace() })
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet?, defAttr: Int) : super(context, attr, defAttr) {
        init(context)
    }

    private fun init(context: Context) {
        binding.layoutSentence.imgTtsBackground.visibility = View.GONE
        if (context is BaseActivity) {
            // Only set when the context is a BaseActivity. Otherwise this lateinit stays unset and
            // any later use of parentSimpleCardViewModel throws.
            parentSimpleCardViewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(context.application)
                .create(ParentSimpleCardViewModel::class.java)
        }
        // If no lifecycle owner is found at this point, lifecycleOwner stays unset and the observe
        // calls in initTabLayoutAndViewpager throw.
        ViewTreeLifecycleOwner.get(this)?.let { lifecycleOwner = it }
    }

    private fun initTabLayoutAndViewpager(fragmentManager: FragmentManager, lifecycle: Lifecycle) {
        tabPagerAdapter = SimpleCardTabPagerAdapter(fragmentManager, lifecycle, tabInfoList)
        this.fragmentManager = fragmentManager
        binding.apply {
            viewPager.setNeedHandleDrawerView(true)
            viewPager.setOffscreenPageLimit(6)
            viewPager.adapter = tabPagerAdapter
            viewPager.n(object : ViewPager2.i_2() {
                override fun c(position: Int) {
                    traceTabPoint(position)
                    // Cleared on any page change. It is set again only when new extra word info
                    // arrives.
                    firstSelectTab = false
                    // learnMode 1 selects the dark color set. The same check picks the tab
                    // background in onTabLayoutAndViewpagerShow.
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
        cardViewModel.questionSentenceLiveData.observe(lifecycleOwner) {
            Log.d("DDQ===0", "${it.first.mBaseWord.word}  ${it.second?.exampleEn}")
            // Each new question triggers a fetch of its extra info. That result then rebuilds the
            // tabs through the observer below.
            parentSimpleCardViewModel.fetchWordExtraInfo(it.first.mBaseWord)
            pairData = it
            wordListener.setBaseWord(it.first.mBaseWord)
            wordListener.setResource(it.second)
            renderSentence(it.first.mBaseWord, it.second)
        }
        parentSimpleCardViewModel.wordExtraInfoLiveData.observe(lifecycleOwner, EventObserver { word ->
            firstSelectTab = true
            wordExtraInfo = word
            loadTab(word)
        })
        initWMTextListener(context)
        binding.layoutSentence.imgTts.setAudioListener(sentenceListener)
    }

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

    fun loadTab(word: Word?) {
        if (pairData == null) {
            renderTab(false, word)
            return
        }
        if (!UserRightProvider.getInstance().hasWordBookRight(pairData!!.first.mBaseWord.belong_id)) {
            renderTab(false, word)
            return
        }

        // Tabs are always drawn first without the VIP tab. The async load below can then redraw
        // them with it.
        renderTab(false, word)
        dis = WordUtils.loadWordBookAsync(pairData!!.first.mBaseWord)
            .flatMap { io.reactivex.Observable.just(word != null) }
            .compose(RxSchedulers.ioToMain())
            .subscribe({ showVipTab ->
                pairData?.let {
                    // Drops a stale result. If the shown question changed while the word book was
                    // loading, the older word's tabs are not rendered.
                    if (word != null && TextUtils.equals(word.word, it.first.mBaseWord.word)) {
                        renderTab(showVipTab, word)
                    }
                }
            }, { e -> e.printStackTrace() })
    }

    private fun onEnterTransition(endListener: Runnable) {
        // Cancels a fade that is still running before replacing it, so only one alpha animation
        // drives the root at a time.
        if (enterAnim?.isStarted == true) {
            enterAnim?.cancel()
            enterAnim?.removeAllListeners()
        }

        // Fades the root from fully transparent to opaque.
        enterAnim = AnimUtils.createFloatAnimator(
            binding.root, "alpha", 50, 200,
            AnimUtils.ACCELERATE_DECELERATE_INTERPOLATOR, 0f, 1f
        )
        enterAnim?.addListener(AnimUtils.createListener({
            binding.root.alpha = 0f
            binding.root.visibility = View.VISIBLE
        }, {
            endListener.run()
        }, {
            binding.root.alpha = 1f
            binding.root.visibility = View.GONE
        }))
        enterAnim?.start()
    }

    private fun onTabLayoutAndViewpagerShow() {
        showTip = false
        // The tip view sits in the parent layout rather than in this view, so it is removed from
        // there.
        if (tv != null && parent is ViewGroup) {
            (parent as ViewGroup).removeView(tv)
            tv = null
        }
        if (pairData != null) {
            // Setting the tab background and autoplay only happens while this view is visible and
            // a question is loaded.
            if (visibility == View.VISIBLE) {
                if (ReciteSettings.getInstance().learnMode == 1) {
                    binding.clSection1.setBg(R.drawable.simple_card_tab_forground)
                } else {
                    binding.clSection1.setBg(R.drawable.fast_simple_tab_bg_new)
                }
                binding.layoutSentence.imgTts.setEnableLoading(true)
                // Auto-reads the sentence only when word voice is off and sentence voice is on.
                if (!UserSettings.getInstance().isCardWordVoice && UserSettings.getInstance().isCardSentenceVoice) {
                    readSentence(pairData!!.first.mBaseWord, pairData!!.second)
                }
            }
        }
    }

    private fun renderTab(isVip: Boolean, wordExtraInfo: Word?) {
        // The local tab list is not rebuilt while the VIP page is current, so the page being
        // viewed is not swapped out under the user.
        if (wordExtraInfo == null && binding.viewPager.currentItem != MeaningCardTab.VIP.intValue) {
            reLoadTabInfoFromLocal(isVip)
            tabPagerAdapter?.notifyDataSetChanged()
        }

        if (wordExtraInfo != null) {
            reRenderTab(isVip, wordExtraInfo)
        }
    }

    private fun reLoadTabInfoFromLocal(isVip: Boolean) {
        tabInfoList.clear()
        // When present, the VIP tab is always first, so it shifts every other tab by one position.
        if (isVip) {
            tabInfoList.add(MeaningCardTabInfo(MeaningCardTab.VIP))
        }
        tabInfoList.addAll(toOldTabTypes(getNewSimpleCardTabList()).map { MeaningCardTabInfo(it) })
    }

    private fun readSentence(planWord: PlanWord?, exampleItem: ExampleItem2?) {
        // Stops any sentence request still pending before a new one starts.
        if (reqSentenceDispose?.isDisposed == false) {
            reqSentenceDispose?.dispose()
        }
        // A sentence is read only when it has both an English label and a Chinese text. Otherwise
        // the word's picture example is read instead.
        if (exampleItem?.exampleEnLabel.isNullOrEmpty().not() && exampleItem?.exampleCn.isNullOrEmpty().not()) {
            // The supplied clip is used only when phoneticType is 2 and a clip URL exists. In
            // every other case the URL is built from the word and its example.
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
            // With no picture example, nothing is played and no tip is shown.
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
}
