/*
 * Runs one multi-blank fill-in question: the sentence from learnInfo's word is rendered with
 * tappable blanks, and the candidate words appear shuffled in a wrapping list below it. Tapping a
 * candidate fills the first empty blank, and tapping a filled blank empties it and frees the
 * matching candidate. The submit button is a small state machine driven by submitProgress: a wrong
 * first submission marks the blanks and shows a tip after 800 ms, a later submission shows the
 * result and explanation, and the last click hands a LearnResult to operate. All blank state lives
 * in topQuesPair and is redrawn through updateTopQuestionBlankSpan, and initData needs
 * initBottomRV to have already run.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.animation.Animator
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.learn.BlankWord
import app.learn.ClozeAnswer
import app.analytics.TrackingHelper
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addSystemWindowInsetToMargin
import com.zenritec.recite.databinding.FragmentMultiBlankFillingConceptBinding
import com.zenritec.recite.net.bean.primary.getFillBlankRightAnswerAndMeaningCn
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.adapter.BlankFillingAdapter
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.manager.FillBlankHelper
import com.zenritec.recite.ui.teaching.manager.TeachingClickSpan
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.ResourceUtils
import com.torlalin.enviornment.utils.LogUtil
import app.util.fn.ItemClickListener
import norsaria.DrawableSpan

class PrimaryMultiFillBlankFragment : BaseLearningFragment() {

    private lateinit var binding: FragmentMultiBlankFillingConceptBinding
    /**
     * first is the question text that carries the spans; second holds one ClozeAnswer per blank,
     * in sentence order. Both are changed in place, and their showBlank, showContent,
     * responseClick and showResult flags are what the redraw reads.
     */
    private lateinit var topQuesPair: Pair<SpannableStringBuilder, List<ClozeAnswer>>
    private lateinit var blankBottomAdapter: BlankFillingAdapter
    var practiceRoomType: Int = -1
    /**
     * A first submission that is right goes straight from 0 to 2 and skips 1. From 2 onward, both
     * the candidate list and the blanks ignore taps.
     */
    private var submitProgress = 0   // 0: 提交前，1: 第一次提交 2: 第二次提交 3: 下一题
    /**
     * Set after the first wrong submission. The next candidate tap then clears every blank before
     * filling, because the tip text has replaced the normal blanks.
     */
    private var showAnswerTip = false
    /**
     * When true, the continue button reads "完成" instead of "下一题".
     */
    var articleReadingShowCompleted = false // 文章阅读是否显示“完成”

    /**
     * Refilled by checkAnswer with each blank's shown content, in blank order.
     */
    private var selectedList: ArrayList<String> = ArrayList()
    private lateinit var topQuestionBlankClick: TeachingClickSpan.SpanClickCallback
    /**
     * One pair per blank with a non-empty itemId, holding the numeric id and 1 if right or 0 if
     * wrong. It is set by checkAnswer and passed into LearnResult.
     */
    private var resultPair: List<Pair<Long, Int>>? = null

    // 提交后，播放动态表情，然后更新按钮样式
    // 结束后显示可用的提交按钮
    var rightLottieListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        // Ending or cancelling the success animation re-enables the button so it can act as the
        // continue button. Cancel is handled the same way so the button is not left disabled.
        override fun onAnimationEnd(animation: Animator) {
            binding.btnSubmitContainer.showEnableUI()
        }

        override fun onAnimationCancel(animation: Animator) {
            binding.btnSubmitContainer.showEnableUI()
        }

        override fun onAnimationStart(animation: Animator) {

        }
    }

    // 第一次答错时
    var firstWrongRunnable = {
        // 显示提示信息到问题的文本中
        binding.tvTopQuestion.text = FillBlankHelper.getFillBlankTipSpan(requireContext(), topQuesPair)
        blankBottomAdapter.data.forEach {
            // After the tip replaces the question text, every candidate becomes tappable again so
            // the user can refill from scratch.
            it.responseClick = true
        }
        blankBottomAdapter.notifyDataSetChanged()
    }

    // 同一个 Runnable 用于投递和移除
    private val firstWrongTask = Runnable { firstWrongRunnable.invoke() }


    /**
     * Returns true only if every blank is right. The non-short-circuit `and` lets the loop record
     * every blank into selectedList. It also rebuilds resultPair: with itemIds "5", "" and "7" and
     * correctness right, wrong, right, pairList is [(5,1),(-99999999,0),(7,1)] and resultPair
     * becomes [(5,1),(7,1)].
     */
    private fun checkAnswer(): Boolean {
        var result = true
        selectedList.clear()
        for (clozeAnswer in topQuesPair.second) {
            result = result and clozeAnswer.currentIsRight()
            selectedList.add(clozeAnswer.showContent)
        }
        val pairList = topQuesPair.second.map {
            // -99999999L marks a blank with an empty itemId so the filter below can drop it.
            var itemId = -99999999L
            if (!TextUtils.isEmpty(it.itemId)) {
                // toLong expects a numeric string and throws NumberFormatException otherwise.
                itemId = it.itemId.toLong()
            }
            return@map Pair(itemId, if (it.currentIsRight()) 1 else 0)
        }
        resultPair = pairList.filter {
            it.first != -99999999L
        }
        return result
    }


    private fun initBottomRV() {
        // Candidates flow left to right and wrap onto new rows, left-aligned.
        binding.rvBlankBottom.layoutManager = FlexboxLayoutManager(binding.rvBlankBottom.context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.STRETCH

        }
        blankBottomAdapter = BlankFillingAdapter().apply {
            itemClickEvent = ItemClickListener<BlankWord> { item, position ->
                run {
                    // 提交后，不可点击
                    // 已选过的字，不可点击
                    if (binding.btnSubmitContainer.isEnabled || submitProgress >= 2 || !item.responseClick) {
                        return@run
                    }
                    item.responseClick = false
                    // 如果是已经显示过提示信息，再点击时，清除所有内容，重新填入
                    if (showAnswerTip) {
                        showAnswerTip = false
                        for (qa in topQuesPair.second) {
                            qa.showContent = ""
                            qa.showBlank = true
                            qa.responseClick = false
                        }
                        updateTopQuestionBlankSpan()
                        showAnswerTip = false
                    }
                    // 找到第一个未输入的空，将该字填进去
                    val firstBlankClozeAnswer: ClozeAnswer? = topQuesPair.second.find {
                        it.showBlank
                    }
                    firstBlankClozeAnswer?.let {
                        firstBlankClozeAnswer.showBlank = false
                        firstBlankClozeAnswer.showContent = item.content
                        firstBlankClozeAnswer.responseClick = true
                        updateTopQuestionBlankSpan()
                    }
                    blankBottomAdapter.notifyItemChanged(position)
                    // 全部输入完成后，提交按钮生效
                    var result = true
                    for (qa in topQuesPair.second) {
                        result = result && !qa.showBlank
                    }
                    if (result) {
                        binding.btnSubmitContainer.showEnableUI()
                    } else {
                        binding.btnSubmitContainer.showUnEnableUI()
                    }

                    // Stops any word audio still playing before playing the tapped word, so two
                    // sounds never overlap.
                    TTSAudioPlayer.getFocusPlayer()
                        .stopIfPlaying()   // 播放词音频
                    TTSAudioPlayer.getFocusPlayer()
                        .playUrlAllowOffline(
                            WordUtils.buildWordAudioUrl(
                                item.content,
                                item.content,
                                0
                            )
                        )
                }
            }
        }
        binding.rvBlankBottom.adapter = blankBottomAdapter
    }

    /**
     * Each click moves submitProgress forward, and the 500 ms debounce keeps a double tap from
     * skipping a stage.
     */
    private fun initSubmitBtn() {
        binding.btnSubmitContainer.setOnClickListener(
            DebounceClickListener(
                {
                    if (submitProgress == 0) {   // 提交前
                        submitProgress++

                        val result = checkAnswer()
                        // Right on the first try jumps to 2, so the next click saves and moves on
                        // with no second submission.
                        if (result) {   // 一次就提交成功
                            submitProgress = 2
                            showRightLottie() // 提交成功
                            showResult()
                            showContinueUI()
                        } else {
                            showResult()  // 显示错误题解
                            // On a wrong answer the marks show at once and the button stays
                            // disabled. The tip appears 800 ms later, and submitProgress remains 1
                            // so the next submission is the final one.
                            binding.btnSubmitContainer.showUnEnableUI()
                            binding.btnSubmitContainer.postDelayed(
                                firstWrongTask,
                                800L
                            )   // 延迟显示第一次答错的提示
                            showAnswerTip = true // 显示了第一次提示结果
                        }

                        traceStatisticsOnSubmit(result)

                    } else if (submitProgress == 1) {  // 第一次提交
                        // The second submission always ends the question. The result and
                        // explanation show whether or not the answer is right, and the animation
                        // plays only when it is right.
                        submitProgress++

                        val result = checkAnswer()
                        if (result) {
                            showRightLottie() // 提交成功
                        }
                        showResult()
                        showContinueUI()

                        traceStatisticsOnSubmit(result)

                    } else if (submitProgress == 2) {  // 第二次提交
                        // 保存做题结果，进入下一题
                        binding.btnSubmitContainer.showUnEnableUI()
                        // Incremented before saving so that further clicks on stage 3 do nothing.
                        submitProgress++

                        val result = learnInfo
                        result?.let {
                            val learnResult = LearnResult()

                            // checkAnswer runs again here, refreshing selectedList and resultPair
                            // from the current blanks. segment and step must be non-null, or the
                            // !! operator throws.
                            learnResult.addResult(
                                segment!!,
                                step!!,
                                result,
                                if (checkAnswer()) 1 else 0,
                                selectedList,
                                resultPair
                            )

                            // Room type 11 also passes the correctness and true to the callback,
                            // while the other rooms pass only the result and learnInfo.
                            if (practiceRoomType == 11) {
                                operate?.doOnFinishQuestionClick(
                                    learnResult,
                                    learnInfo,
                                    checkAnswer(),
                                    true
                                )
                            } else {
                                LogUtil.debug("PrimaryMultiFillBlankFragment 继续 " + TimeUtils.getNowMillis())

                                operate?.doOnFinishQuestionClick(
                                    learnResult,
                                    learnInfo
                                )
                            }

                        }

                    }
                },
                500
            )
        )
        // Starts disabled because no blank is filled yet.
        binding.btnSubmitContainer.showUnEnableUI()
    }


    /**
     * 初始化上方题目空白处的点击事件
     */
    private fun initTopQuestionView() {
        // Tapping a blank empties it and disables submit. Blanks that are empty, or any blank from
        // submitProgress 2 on, ignore taps.
        topQuestionBlankClick = TeachingClickSpan.SpanClickCallback { builder, spanHolderClick ->
            run {
                if (submitProgress >= 2) return@run  //已经提交过了，不能再点击了
                if (!spanHolderClick.responseClick) return@run

                binding.btnSubmitContainer.showUnEnableUI()
                spanHolderClick.responseClick = false
                spanHolderClick.showBlank = true
                // 显示空白处的文案
                updateTopQuestionBlankSpan()

                // 恢复底部列表中对应的字
                val adapterBlankWord = blankBottomAdapter.data.findLast {
                    TextUtils.equals(spanHolderClick.showContent, it.content) && !it.responseClick
                }
                adapterBlankWord?.let {
                    it.responseClick = true
                    blankBottomAdapter.notifyItemChanged(it)
                }

            }
        }
    }

    /**
     * 显示解析及继续按钮
     */
    private fun showContinueUI() {

        // Turns the submit button into the continue button.
        binding.btnSubmit.text = if (articleReadingShowCompleted) {
            "完成"
        } else {
            "下一题"
        }

        val sb = StringBuilder()
        val word = learnInfo?.question?.word

        // Each line of the right answer and meaning is appended with its own newline. A null or
        // empty list leaves the explanation blank.
        val rightAnswerMeaning = word?.getFillBlankRightAnswerAndMeaningCn()
        rightAnswerMeaning?.let {
            if (rightAnswerMeaning.isNotEmpty()) {
                rightAnswerMeaning.forEach {
                    sb.append(it + "\n")
                }
            }
        }

        // Hides the candidate list and shows the explanation. The question view drops its weight
        // and wraps its content, which leaves room for the explanation.
        binding.rvBlankBottom.visibility = View.GONE
        binding.tvAnswerExplain.visibility = View.VISIBLE
        binding.tvAnswerExplainTitle.visibility = View.VISIBLE
        binding.tvAnswerExplain.text = sb
        binding.tvTopQuestion.layoutParams = (binding.tvTopQuestion.layoutParams as LinearLayout.LayoutParams).apply {
            weight = 0f
            height = LinearLayout.LayoutParams.WRAP_CONTENT
        }
    }


    /**
     * 显示结果，标出哪些为正确，哪些为错误
     */
    private fun showResult() {
        // Flags every blank for result display, and the redraw then renders them in result mode.
        for (qa in topQuesPair.second) {
            qa.showResult = true
        }
        updateTopQuestionBlankSpan()
    }


    /**
     * 答对时播放动画
     */
    private fun showRightLottie() {
        // Clears isEnabled as well as restyling the button, so it cannot be clicked until the
        // animation listener re-enables it.
        binding.btnSubmitContainer.showUnEnableUI()
        binding.btnSubmitContainer.isEnabled = false

        binding.commonLottie.visibility = View.VISIBLE
        // Removing the listener before adding it keeps a replay from registering it twice.
        binding.commonLottie.removeAnimatorListener(rightLottieListener)
        binding.commonLottie.addAnimatorListener(rightLottieListener)
        binding.commonLottie.playAnimation() // 提交成功

        // 播放一次成功的音效
        if (UserSettings.getInstance().isAutoReadMineOn) {
            TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.sound_score_wow)
        }
    }

    /**
     * 提交动作统计
     */
    private fun traceStatisticsOnSubmit(isRight: Boolean) {
        // Only question types 112 and 113 send an event, and any other type records nothing.
        when (learnInfo?.question?.word?.questionType) {
            112 -> {
                TrackingHelper.trackEvent(
                    "primary_translate_submit_click",
                    "correctness", if (isRight) "right" else "wrong",
                    "question_id", learnInfo?.question?.word?.questionId
                )
            }
            113 -> {
                TrackingHelper.trackEvent(
                    "primary_choose_word_submit_click",
                    "correctness", if (isRight) "right" else "wrong",
                    "question_id", learnInfo?.question?.word?.questionId
                )
            }
        }
    }

    // 设置上方题目的 clickSpan
    fun addTopQuestionClickSpan() {
        // Attaches a click span over the one character at each blank's positionSign, so a tap on
        // that character reaches topQuestionBlankClick with that ClozeAnswer.
        topQuesPair.second.forEach {
            topQuesPair.first.setSpan(
                TeachingClickSpan(topQuesPair.first, it, topQuestionBlankClick),
                it.positionSign,
                it.positionSign + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // 适配pad,压缩下横向空间
    fun adjustPad() {
        // On devices where supportPad is true, the content container width is set to ScreenUtil's
        // content height.
        if (supportPad()) {
            binding.clContentContainer.layoutParams.width = ScreenUtil.getContentHeight()
        }

    }

    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentMultiBlankFillingConceptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        super.initData()

        // With no word, the question and candidates are not built at all.
        val word = learnInfo?.question?.word
        word?.let {
            topQuesPair = FillBlankHelper.transferMultiFillBlankQuestionToSpannable(
                requireContext(),
                word,
                false,
                null
            )

            updateTopQuestionBlankSpan()

            addTopQuestionClickSpan()
            // LinkMovementMethod replaces the scrolling method set in initView, so the click spans
            // can receive taps.
            binding.tvTopQuestion.movementMethod = LinkMovementMethod.getInstance()

            // Every candidate starts tappable, and the list is shuffled so its order does not give
            // away the order of the blanks.
            val list = word.items?.map {
                BlankWord(it.text).apply {
                    responseClick = true
                }
            }?.toMutableList()?.shuffled()
            blankBottomAdapter.updateAll(list)
        }

    }


    /**
     * This creates the adapter and callbacks that initData depends on.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.clScrollVieChild.addSystemWindowInsetToMargin(
            bottom = true
        )

        // A translucent highlight stops tapped blanks from flashing a background color.
        binding.tvTopQuestion.highlightColor = ResourceUtils.getColor(R.color.translucent)
        binding.tvTopQuestion.movementMethod = ScrollingMovementMethod.getInstance()

        initTopQuestionView()
        initBottomRV()
        initSubmitBtn()

        binding.tvAnswerExplain.visibility = View.GONE
        binding.tvAnswerExplainTitle.visibility = View.GONE
        binding.rvBlankBottom.visibility = View.VISIBLE

        adjustPad() // 适配pad需要压缩下横向距离
    }

    /**
     * Applies the tablet width again after a configuration change, such as a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustPad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending tip task and the animation listener so neither runs against a
        // destroyed view.
        binding.commonLottie.removeAnimatorListener(rightLottieListener)
        binding.btnSubmitContainer.removeCallbacks(firstWrongTask)
    }

    /**
     * 填充完空白之后, 刷新句子的填充状态UI
     */
    public fun updateTopQuestionBlankSpan() {
        // Rebuilds the sentence from scratch. It strips every click and drawable span, draws each
        // blank again from its ClozeAnswer flags, adds the click spans back and resets the text.
        // Because old spans are removed first, calling it again after any change does not stack
        // spans.
        val clickSpans = topQuesPair.first.getSpans(
            0,
            topQuesPair.first.length,
            TeachingClickSpan::class.java
        )
        if (clickSpans != null) {
            clickSpans.forEach {
                topQuesPair.first.removeSpan(it)
            }
        }

        val drawSpans =
            topQuesPair.first.getSpans(
                0,
                topQuesPair.first.length,
                DrawableSpan::class.java
            )

        if (drawSpans != null) {
            drawSpans.forEach {
                topQuesPair.first.removeSpan(it)
            }
        }

        topQuesPair.second.forEach {
            FillBlankHelper.setBlankSpanToQuestion(
                requireContext(),
                topQuesPair.first,
                it
            )
        }

        addTopQuestionClickSpan()

        binding.tvTopQuestion.text = topQuesPair.first
    }

}
