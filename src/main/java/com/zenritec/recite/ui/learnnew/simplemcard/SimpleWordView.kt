/*
 * Shows the current question's word, syllables and phonetic row on a simple card. It then either
 * plays the word or signals completion straight away, and may pop a floating tip under the
 * phonetic area. bindViewModel subscribes to SimpleCardViewModel so that cardData and wordInfo are
 * filled before showWord runs; until then showWord does nothing. The view models come from the
 * activity, so they are shared with other card parts. ParentSimpleCardViewModel can block the tip,
 * and SimpleCardViewModel holds the tip counters.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.SimpleMCardWordViewBinding
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.UserSettings
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.ScreenUtils2
import app.recite.model.WordResource
import app.player3.PlaybackCallback
import app.question.Question
import io.reactivex.disposables.Disposable

class SimpleWordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs), SimpleWordContract {
    var listener: PlaybackCallback? = null //单词回调，onComplete 用于触发后续流程
    /**
     * cardData and wordInfo are set only by the LiveData observer in bindViewModel.
     */
    private var cardData: Question? = null
    private var wordInfo: WordResource? = null
    /**
     * Assigned in onFinishInflate; calling setWordListener or showWord before that throws.
     */
    private lateinit var viewBinding: SimpleMCardWordViewBinding
    var tv: InFlowTipView? = null //悬浮提示框
    private var disposable: Disposable? = null
    /**
     * Reset by each showWord, so the tip is considered at most once per word.
     */
    private var tipShown = false
    private var viewModel: SimpleCardViewModel? = null
    /**
     * Only assigned when the context is a BaseActivity, so showTipIfNeeded needs such a host.
     */
    private lateinit var parentSimpleCardViewModel: ParentSimpleCardViewModel
    /**
     * Kept as one instance so onDetachedFromWindow can remove exactly this pending post.
     */
    private val showTipRunnable = Runnable { showTipIfNeeded() }


    init {
        if (context is BaseActivity) {
            viewModel =
                ViewModelProviders.of(context as FragmentActivity)[SimpleCardViewModel::class.java]
            parentSimpleCardViewModel =
                ViewModelProviders.of(context as FragmentActivity)[ParentSimpleCardViewModel::class.java]
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        // Drops a pending tip so it cannot run after the view leaves the window.
        removeCallbacks(showTipRunnable)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewBinding = SimpleMCardWordViewBinding.bind(this)
    }

    fun setWordListener(callback: PlaybackCallback?) {
        listener = callback
        // The same callback also goes to the phonetic row.
        viewBinding.phoneticLayout.setListener(callback)
    }

    fun showWord(topId: Int) {
        if (cardData == null) {
            return
        }
        tipShown = false
        // Removes the previous word's tip view before the new word is shown.
        if (tv != null && parent is ViewGroup) {
            (parent as ViewGroup).removeView(tv)
            tv = null
        }
        LogUtil.debug("___ SimpleWordView  展示 " + cardData!!.mBaseWord.word)
        val isShowWord: Boolean = ReciteSettings.getInstance().learnMode == 1
        viewBinding.norsaRia.setWordAndSyllable(
            cardData?.mBaseWord?.word,
            wordInfo?.syllable,
            Gravity.START,
            isShowWord
        )
        viewBinding.phoneticLayout.setPhoneticEnabled(true)
        viewBinding.phoneticLayout.bindQuestion(cardData, isShowWord, true)
        viewBinding.phoneticLayout.setPageFrom("shorthand")
        // Puts this view's top under the view with topId; the parent must be a ConstraintLayout or
        // the cast fails.
        ConstraintBuilder(parent as ConstraintLayout)
            .beginBuild()
            .topToBottom(R.id.simple_word_view, topId)
            .applyOriginal()
        if (UserSettings.getInstance().isCardWordVoice) {
            viewBinding.phoneticLayout.phoneticView.playWord() //不管文语模式还是听力模式，单词都应该播放
        } else {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            if (listener != null) {
                listener!!.onComplete() //自动触发 后续流程
            }
        }
        // The tip check runs 500 ms later, and it reads the phonetic row's on-screen position and
        // size.
        postDelayed(showTipRunnable, 500)
    }

    fun showTipIfNeeded() {
        if (tipShown) {
            return
        }
        // This return leaves tipShown false, unlike the checks below it.
        if (parentSimpleCardViewModel.isNewSimpleCard) {
            return
        }
        tipShown = true
        // A null view model counts as state 0, so no tip appears in that case.
        if ((viewModel?.showPosState ?: 0) == 4) {
            if (viewModel?.isTipShown == false) {
                val model = viewModel
                if (model != null) {
                    if (model.isNoTipLeft) {
                        ReciteSettings.getInstance().setSimpleCardPhoneticTipped(true)
                        val viewById = viewBinding.phoneticLayout.findViewById<FrameLayout>(R.id.real_phonetic_layout)
                        val locInScreen = IntArray(2)
                        viewById.getLocationOnScreen(locInScreen)
                        // A negative top means the row is above the screen, so no tip is drawn;
                        // the tipped setting has already been saved at this point.
                        if (locInScreen[1] < 0) {
                            return
                        }
                        // Example: row left at 100 px and width 200 gives x = 200. With height 60,
                        // view top 300, status bar 80 and 15 dp = 45 px, y = 60 + 220 + 45 = 325.
                        val center = viewById.width / 2
                        val x = locInScreen[0] + center //  View 中心点X 坐标
                        val statusBar = top - ScreenUtils2.getStatusBarHeight(context)
                        val y = viewById.height + statusBar + ScreenUtils2.dp2px(15f)
                        tv = InFlowTipView(viewById.context)
                        tv!!.id = R.id.id_learn_in_flow_tip_view
                        tv!!.showTip(
                            "\uD83D\uDE09 独创真人纠音，地道口语脱口而出!",
                            x,
                            y,
                            false
                        )
                        (parent as ViewGroup).addView(tv)
                        tv!!.playEnterAnimation(x * 1.0f, y * 1.0f)
                        // Counts each tip that is actually shown.
                        model.showTipNumber = model.showTipNumber + 1
                        model.showTipNumber = model.showTipNumber
                        LogUtil.info("发音指导 =" + model.showTipNumber)
                    } else {
                        // When isNoTipLeft is false, the counter is reset to 0 instead.
                        model.showTipNumber = 0
                        LogUtil.info("发音指导 设置=" + model.showTipNumber)
                    }
                }
            }
        }
    }

    override fun bindViewModel() {
        // Tapping the word turns on light pronounce and replays the word.
        viewBinding.norsaRia.setOnClickListener {
            viewBinding.norsaRia.enableLightPronounce()
            viewBinding.norsaRia.playWordWithSettings(wordInfo, cardData?.mBaseWord)
        }
        val viewModel = ViewModelProviders.of(
            ViewUtils.getAppCompatActivity(context)
        )[SimpleCardViewModel::class.java]
        val viewTreeOwner = findViewTreeLifecycleOwner()
        // With no lifecycle owner in the view tree nothing is observed, cardData stays null and
        // showWord returns early.
        if (viewTreeOwner != null) {
            viewModel.questionSentenceLiveData
                .observe(viewTreeOwner) { pair ->
                    cardData = pair.first
                    wordInfo = cardData?.wordExampleVideo
                }
        }
    }

    /**
     * The theme is applied to both the word view and the phonetic row.
     */
    override fun applyDarkTheme() {
        viewBinding.norsaRia.setDarkMode()
        viewBinding.phoneticLayout.applyDarkTheme()
    }

    override fun applyNormalTheme() {
        viewBinding.norsaRia.setLightMode()
        viewBinding.phoneticLayout.applyLightTheme()
    }
}
