package com.zenritec.recite.ui.learnnew.simplemcard2

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.media.MediaPlayer
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import card.CardCallback
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.course.extensions.afterLayoutWhenValidWH
import com.zenritec.recite.databinding.SimpleCardView2Binding
import com.zenritec.recite.ui.learn.bean.MnemonicItem
import com.zenritec.recite.ui.learnnew.BaseLearnActivity
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.simplemcard.LearnProgressTips
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardHost
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.widget.PhoneticLayout
import com.tencent.bugly.crashreport.CrashReport
import app.util.fn.ItemClickListener
import app.recite.model.ExampleItem2
import app.recite.model.WordResource
import app.player3.PlaybackCallback
import app.question.Question
import app.review.model.Word
import app.model2.MeaningCardTabInfo
import app.text2.TextSpanUtils
import com.torlalin.enviornment.utils.DensityUtils

import java.util.ArrayList

import kotlin.jvm.JvmOverloads
import com.zenritec.recite.utils.ScreenUtil

class SimpleCardView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SimpleCardHost, CardCallback {
    val binding: SimpleCardView2Binding =
        SimpleCardView2Binding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, LayoutInflater.from(context), this) as SimpleCardView2Binding
    private var isVideoQuestion: Boolean? = false

    private var mPaddingTop = 0
    private var wordTop: Int? = null
    private var tips = LearnProgressTips()
    private var isGoingToHide = false
    private lateinit var cardViewModel: SimpleCardViewModel
    internal lateinit var parentSimpleCardViewModel: ParentSimpleCardViewModel

    private var question: Question? = null
    private var pairData: Pair<Question, ExampleItem2?>? = null
    internal var tripleData: Triple<Question, ExampleItem2?, Word>? = null
    private val tabInfoList = ArrayList<MeaningCardTabInfo>()
    private var learnFlow: Int? = null
    internal var firstSelectTab = true
    internal var isInProcessChangeHeight = false
    var totalMeaningAndSentenceHeight = 0
    private var currentMarkQuestion: Question? = null
    internal var isFirstIn = true
    internal var section1CollHeight = 0
    internal var section2CollHeight = 0
    private var wordResource: WordResource? = null
    private val cardResourceAdapter by lazy { CardResourceAdapter() }
    private val horizontalItemDecoration by lazy { HorizontalItemDecoration() }
    private val calculator by lazy { HeightCalculator() }
    //记录当前例句文本
    var currentExampleEn: String? = null
        private set
    //是否以深色模式显示
    var forceDark = false
        private set

    override fun onShow(runnable: Runnable?) {
        Log.d("", "" + question + "  " + cardViewModel.questionSentenceLiveData.value?.second)
        isInProcessChangeHeight = true
        val activity = ViewUtils.getActivity(this)
        if (activity is BaseLearnActivity) {
            activity.setCardShown(true)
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

        postDelayed({ onShowDelayedFirst(this) }, 500L)

        postDelayed({ onShowDelayedSecond(this) }, 500L)
        Log.d("", "" + tripleData?.second?.exampleEn.toString())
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
        if (learnFlow == 16384 || learnFlow == 1048576) {
            if (!ReciteSettings.getInstance().isSubjectiveLearnEnabled
                && UserSettings.getInstance()
                    .getQuestionStrategy(parentSimpleCardViewModel.isReview) == 1
            ) {
                showNormalProgress()
            }
        }
    }

    override fun preloadNetData(question: Question) {
        val view = ViewUtils.getAppCompatActivity(context)
        val model = ViewModelProviders.of(view)[SimpleCardViewModel::class.java]
        pairData = Pair(question, null)
        model.loadQuestionData(question)
        cardViewModel.loadQuestionData(question)

    }

    private val observer: Observer<Pair<Question, ExampleItem2?>> =
        Observer { instance -> onQuestionSentenceChanged(this, instance) }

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
        wordResource = question.wordResource
    }


    override fun setLearnFlow(learnFlow: Int) {
        val view = ViewUtils.getAppCompatActivity(context)
        val model = ViewModelProviders.of(view)[SimpleCardViewModel::class.java]
        model.setLearnFlow(learnFlow)
        this.learnFlow = learnFlow
    }

    init {
        if (context is BaseActivity) {
            cardViewModel = ViewModelProviders.of(context).get(SimpleCardViewModel::class.java)
            parentSimpleCardViewModel =
                ViewModelProviders.of(context).get(ParentSimpleCardViewModel::class.java)
        }
        visibility = GONE
    }

    internal val horizontalItemClickEvent: ItemClickListener<MnemonicItem> =
        ItemClickListener { item, index -> onHorizontalItemClick(context, this, item, index) }

    // 隐藏动画结束或取消后隐藏卡片
    private val xx = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            binding.root.visibility = View.GONE
            isGoingToHide = false
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.root.visibility = View.GONE
            isGoingToHide = false
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    // 朗读例句时高亮例句，结束后恢复颜色
    private val sentenceListener: PlaybackCallback = object : PlaybackCallback {
        override fun onStart() {
            val color = if (forceDark) {
                R.color.color_tv_en_example
            } else {
                R.color.app_color_green
            }
            val exampleEn = currentExampleEn
            if (exampleEn != null) {
                renderSentenceColor(exampleEn, color, color)
            }
        }

        override fun onPrepared() {
        }

        override fun onPause() {
        }

        override fun onBufferingUpdate(player: MediaPlayer, i: Int) {
        }

        override fun onComplete() {
            resetSentenceColor()
        }

        override fun onError(i: Int, bundle: Bundle?) {
            resetSentenceColor()
        }

        override fun onStop() {
            resetSentenceColor()
        }
    }

    // 单词读完后按设置接着朗读例句
    internal val wordListener: PhoneticLayout.OnReadListener = object : PhoneticLayout.OnReadListener() {
        override fun onComplete() {
            if (baseWord != null && UserSettings.getInstance().isAutoReadSentence) {
                readSentence(baseWord, exampleItem)
            }
        }

        override fun onError(i: Int, bundle: Bundle?) {
        }

        override fun onStart() {
        }

        override fun onStop() {
        }
    }

}
