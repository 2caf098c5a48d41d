package com.zenritec.recite.ui.learnnew.simplemcard2

import android.animation.Animator
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import app.api.ApiHolder
import callback.CardCallback
import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.BuildConfig
import com.zenritec.recite.course.extensions.afterLayoutWhenValidWH
import com.zenritec.recite.databinding.SimpleCardView2Binding
import com.zenritec.recite.ui.learnnew.BaseLearnActivity
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.simplemcard.InFlowTipView
import com.zenritec.recite.ui.learnnew.simplemcard.LearnProgressTips
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardHost
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.ViewUtils
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.GsonUtils
import app.event.HeaderBean
import app.event.LearnModeHolder
import io.reactivex.disposables.Disposable
import app.recite.model.ContentList
import app.recite.model.ExampleItem2
import app.recite.model.WordTag
import app.base2.ApiResponse
import app.question.Question
import com.zenritec.recite.base.rx.RxSchedulers
import java.util.ArrayList
import java.util.HashMap

class SimpleCardView2 : FrameLayout, SimpleCardHost, CardCallback {
    private lateinit var tips: LearnProgressTips
    val binding: SimpleCardView2Binding = SimpleCardView2Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    var isFirstIn = false
    private var overlayView: InFlowTipView? = null
    private var reqSentenceDispose: Disposable? = null
    private var subscribe: Disposable? = null
    private var nextQuestion: Question? = null
    private var pairData: Pair<Question, ExampleItem2>? = null
    private var isVideoQuestion: Boolean? = null
    private var enterAnim: Animator? = null
    var isInProcessChangeHeight = false
    private var setCanDrag = false
    var totalMeaningAndSentenceHeight = 0
    private var isGoingToHide = false
    private lateinit var cardViewModel: SimpleCardViewModel
    private var existAnim: Animator? = null

    companion object

    override fun onHide() {
        tips.hideTips()
        cardViewModel.isTipShown = false
        isGoingToHide = true
        // Cancels a running entrance animation so it cannot write alpha or translation after the
        // card starts hiding.
        if (enterAnim != null && enterAnim!!.isStarted) {
            enterAnim!!.cancel()
        }
        if (overlayView != null) {
            (parent as ViewGroup).removeView(overlayView)
        }
        binding.meaningView.root.onHide()
        val layoutSentenceBinding = binding.layoutSentence
        // Resets section2 and collapses the app bar offset to 0, so the next card shows from its
        // starting position.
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

            // Cancels an earlier fade before replacing it, so two fades never run on the same
            // root.
            if (existAnim != null && existAnim!!.isStarted) {
                existAnim!!.cancel()
            }
            // Fades the root from alpha 1 to 0 over 10 ms, and animatorListener hides it at the
            // end. Autoplayable video cards take this path instead of going GONE at once.
            existAnim = AnimUtils.createFloatAnimator(
                binding.root,
                "alpha",
                0L,
                10L,
                AnimUtils.ACCELERATE_INTERPOLATOR,
                1f,
                0f
            )
            // Leaves animatorListener as the only listener, so the hide runs once when the fade
            // ends.
            existAnim?.removeAllListeners()
            existAnim?.addListener(animatorListener)
            existAnim?.start()
        } else {
            binding.root.visibility = GONE
            isGoingToHide = false
        }
    }

    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        // A cancelled Animator still reports onAnimationEnd, so cancelling the fade also hides the
        // card and clears isGoingToHide.
        override fun onAnimationEnd(animation: Animator) {
            binding.root.visibility = GONE
            isGoingToHide = false
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnModeChange(event: LearnModeHolder) {
        // learnMode 1 selects the dark theme. Any other value selects the normal theme.
        if (event.learnMode == 1) {
            applyDarkTheme()
        } else {
            applyNormalTheme()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val lp = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior
        // The behavior can be null until the CoordinatorLayout attaches it, so the check repeats
        // on each measure. setCanDrag makes sure the callback is installed only once.
        if (behavior is AppBarLayout.Behavior && !setCanDrag) {
            setCanDrag = true
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            }) //设置不可拖动
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshSentence(event: HeaderBean) {
        // Without a current question and example there is no word to request.
        if (pairData == null) {
            return
        }
        // Disposes an earlier sentence request so a late reply cannot render over the newer one.
        if (reqSentenceDispose != null) {
            if (!reqSentenceDispose!!.isDisposed) {
                reqSentenceDispose!!.dispose()
            }
        }
        // The request body is {"wordTagList": [one WordTag]} and holds only the current word.
        val map: MutableMap<String, ArrayList<WordTag>> = HashMap()
        val listTag = ArrayList<WordTag>()
        val wordTag = WordTag()
        wordTag.wordId = pairData!!.first.mBaseWord.id
        wordTag.word = pairData!!.first.mBaseWord.word
        wordTag.tagId = pairData!!.first.mBaseWord.tagId
        listTag.add(wordTag)
        map["wordTagList"] = listTag
        reqSentenceDispose = ApiHolder.getReadApi().getSimpleCardSentence(
            GsonUtils.toJsonObject(map)
        ).compose<ApiResponse<ContentList>>(RxSchedulers.ioToMain())
            .subscribe(
                { responseBean: ApiResponse<ContentList> ->
                    if (responseBean.isStatusOK && responseBean.data != null) {
                        val wordExampleInfo: ContentList? = responseBean.data
                        if (!CollectionUtils.isEmpty(wordExampleInfo?.contents)) {
                            // Only the first content entry and its first example are rendered. An
                            // empty list leaves the card unchanged.
                            val exampleItems =
                                responseBean.data?.contents?.get(0)?.exampleList
                            if (!CollectionUtils.isEmpty(exampleItems)) {
                                // Stays true while heights and offsets are rewritten below. It is
                                // cleared once renderSentence returns.
                                isInProcessChangeHeight = true
                                binding.section2.translationY = 0f
                                binding.section2.alpha = 1f
                                isFirstIn = true
                                val lp = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                                val behavior = lp.behavior as AppBarLayout.Behavior
                                behavior.topAndBottomOffset = 0
                                val lp2 = binding.sentenceScroll.layoutParams as ConstraintLayout.LayoutParams
                                // Goes back to WRAP_CONTENT before measuring, so a height capped
                                // for the previous sentence does not carry over.
                                lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                binding.sentenceScroll.layoutParams = lp2
                                val ex = exampleItems?.get(0)
                                totalMeaningAndSentenceHeight = getSentenceAndMeaningHeightMax(
                                    getEnSentenceBuilder(ex?.exampleEnLabel), ex?.exampleCn
                                )
                                // The scroll gets a fixed height only when
                                // shouldModifySentenceScrollHeight allows it. Otherwise it wraps
                                // its content.
                                if (shouldModifySentenceScrollHeight()) {
                                    val scroll: View = binding.sentenceScroll
                                    scroll.updateLayoutParams<ConstraintLayout.LayoutParams> { height = totalMeaningAndSentenceHeight }
                                }


                                binding.simpleWordView.root.afterLayoutWhenValidWH(object :
                                    NextViewSteadyLineRunnable(binding.section1, binding.section2) {
                                    // Runs after layout, so it sets and clears
                                    // isInProcessChangeHeight itself.
                                    override fun onPhysicalHeightChange(firstViewHeight: Int) {
                                        this@SimpleCardView2.isInProcessChangeHeight = true
                                        binding.indexSimpleView.recalculate(firstViewHeight)
                                        cardViewModel.LISTENER.cardSectionUpdate(firstViewHeight)
                                        // Sets translationY to firstViewHeight times the ratio,
                                        // minus the view's own height. This puts the bottom edge
                                        // of indexSimpleView at that fraction of firstViewHeight.
                                        var nextFloat = firstViewHeight * AppConstants.CARD_WORD_POSITION_RATIO
                                        nextFloat -= binding.indexSimpleView.root.height.toFloat()
                                        binding.indexSimpleView.root.translationY = nextFloat
                                        this@SimpleCardView2.isInProcessChangeHeight = false
                                    }
                                })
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
                        // Request errors are rethrown in debug builds only. Release builds ignore
                        // them and keep the current sentence.
                        throw Throwable(throwable)
                    }
                }
            )
    }
}
