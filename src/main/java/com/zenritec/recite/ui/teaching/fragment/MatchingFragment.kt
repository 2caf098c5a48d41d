/*
 * Runs a matching question: words and meanings sit in a two-column grid, and the user taps one
 * item on each side to pair them. The click listener plays audio for text items and pairs a tap
 * with a pending choice on the other side. It records each pairing in learnResult and marks both
 * items right or wrong in the adapter. Each right pair increments the counter in
 * matchingViewModel; the counter observer set up in initData calls continueOrFinish once
 * isCurrentIndex accepts the value. In middle-school mode the data comes from FreeTrialViewModel
 * and finishing posts the next list; otherwise the result is reported through operate and a finish
 * animation raises a flag on primaryViewModel. When supportPad() is true, strips of fast-key views
 * run beside the grid and pass their touches to the matching grid cells.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.RenderMode
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.getViewModel
import com.zenritec.recite.course.extensions.addSystemWindowInsetToMargin
import com.zenritec.recite.databinding.FragmentMatchingBinding
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.PlaybackQueue
import com.zenritec.recite.ui.teaching.adapter.MatchingAdapter
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.bean.LineItemViewType
import com.zenritec.recite.ui.teaching.bean.PrimaryLineClickStatus
import com.zenritec.recite.ui.teaching.bean.PrimaryLineToLineEntity
import com.zenritec.recite.ui.teaching.middle.question.MatchingViewModel
import com.zenritec.recite.ui.teaching.viewmodel.FreeTrialViewModel
import com.zenritec.recite.ui.teaching.widget.PressedLayout
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import app.learn.convert
import app.util.fn.ItemClickListener
import dormetia.DormeTiaItem
import dormetia.DormeTiaSide
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.torlalin.enviornment.utils.DensityUtils
import com.zenritec.recite.utils.ScreenUtil

class MatchingFragment : BaseLearningFragment() {
    companion object {
        /**
         * Argument key read in initData; when the argument is missing the fragment runs in the
         * normal, non-middle-school mode.
         */
        const val KEY_MIDDLE_SCHOOL = "KEY_MIDDLE_SCHOOL"
        const val TAG = "MatchingFragment"
    }

    /**
     * Decides the data source, whether the title bar and tip show, and which finish path
     * continueOrFinish takes.
     */
    private var isMiddleSchoolQuestion = false
    private val freeTrialViewModel: FreeTrialViewModel by activityViewModels()
    /**
     * Holds one review entry for each pairing, plus the finish event, and is handed to operate in
     * toNext.
     */
    private var learnResult: LearnResult = LearnResult()
    internal lateinit var binding: FragmentMatchingBinding
    private var hasAtLeastOneWrong: Boolean = false
    internal val matchingViewModel: MatchingViewModel by getViewModel(MatchingViewModel())
    private var matchingAdapter: MatchingAdapter? = null
    /**
     * Set to true by continueOrFinish and read by PlaybackQueue through needCancel. Nothing in
     * this class resets it, so once a question finishes, later meaning playback in this instance
     * is cancelled too.
     */
    @Volatile
    private var needAudioListPlayCancel: Boolean = false
    /**
     * Plays the list of meaning audio URLs for right-side items; it is stopped on finish and in
     * onPause.
     */
    internal val localAudioPlayListController by lazy { PlaybackQueue() }

    /**
     * Expects initView to have created matchingAdapter already; if the adapter is null, each
     * setData call here is skipped.
     */
    override fun initData() {
        super.initData()
        isMiddleSchoolQuestion = arguments?.getBoolean(KEY_MIDDLE_SCHOOL) ?: false
        with(binding) {
            titlePrime.addSystemWindowInsetToMargin(bottom = true)
            with(groupMiddleSchoolTitle) {
                isGone = !isMiddleSchoolQuestion
                titleBack.setOnClickListener {
                    activity?.onBackPressed()
                }
            }
            // Uses INVISIBLE rather than GONE, so the tip keeps its space in the layout even when
            // hidden.
            tip.isInvisible = isMiddleSchoolQuestion
        }
        if (isMiddleSchoolQuestion) {
            // Each emission replaces the adapter data and sets the target count to the number of
            // left items. For example, five left items give a currentIndex of 5, which the counter
            // observer compares through isCurrentIndex.
            freeTrialViewModel.lineContentLiveData.observe(this) {
                matchingAdapter?.setData(it.convert())
                matchingViewModel.currentIndex = it.left?.size ?: 0
            }
        } else {
            learnInfo?.run {
                // Picks the tip image only. A questionType() of 8 gets test_just_learned_word; any
                // other value gets review_learned_word.
                if (questionType() == 8) {
                    binding.tip.setImageResource(R.drawable.test_just_learned_word)
                } else {
                    binding.tip.setImageResource(R.drawable.review_learned_word)
                }
                matchingAdapter?.setData(question.lineToLineContentEntity?.let { it.convert() })
                matchingViewModel.currentIndex = question.lineToLineContentEntity?.run {
                    left?.size
                } ?: 0
                // The adapter holds both columns in one list, so half its size is the number of
                // rows. For example, 10 items give 5 fast-key rows per side.
                val length = if (matchingAdapter?.data == null) 0 else (matchingAdapter!!.data!!.size / 2)
                initDormeTia(length, getItemHeight())
            }
        }
        // distinctUntilChanged keeps a repeated counter value from calling continueOrFinish twice.
        matchingViewModel.counter.distinctUntilChanged().observe(this) {
            if (matchingViewModel.isCurrentIndex(it)) {
                continueOrFinish()
            }
        }
    }

    /**
     * Runs inside lifecycleScope, so the audio and selection handling are dropped if the lifecycle
     * ends first.
     */
    private val lineItemCLickEvent = ItemClickListener<PrimaryLineToLineEntity> { data, pos ->
        lifecycleScope.launch {
            // A null type counts as text. Only text items play audio: the left side plays the
            // word, the right side plays its meanings.
            if ((data.type ?: LineItemViewType.TXT.viewType) == LineItemViewType.TXT.viewType) {
                if (data.isLeftSide) {
                    TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(
                        WordUtils.buildWordAudioUrl(
                            data.word,
                            data.word,
                            0
                        )
                    )
                } else {
                    // Builds one URL per meaning and stops the focus player so the word audio does
                    // not overlap. The list then plays in reverse order, and needCancel lets the
                    // queue stop once the question has finished.
                    val audioUrlList = ArrayList<String>()
                    data.meanings?.forEach {
                        audioUrlList += WordUtils.buildWordAudioUrl(
                            data.word,
                            it.meaningCn,
                            1
                        )
                    }
                    TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                    localAudioPlayListController.play(
                        audioUrlList.reversed(),
                        needCancel = this@MatchingFragment::needCancel
                    )
                }
            }
            when (data.chooseStatus) {
                PrimaryLineClickStatus.NORMAL -> {// 如果普通状态的 item 点了，去除同侧其它正在选择的 item
                    matchingAdapter?.notifyItemPendingChooseAndOtherNormalAtSameSide(data, pos)

                    // hasPendingChoose yields a pair of entity and adapter position when some item
                    // is pending. Any other result matches no branch, so the tap only changes the
                    // pending state.
                    when (val res = matchingAdapter?.hasPendingChoose(data)) {
                        // 点了另一侧待选状态的 item
                        is Pair<PrimaryLineToLineEntity, Int> -> {
                            // A pending item on the same side does not form a pair; only a choice
                            // on the opposite side is judged.
                            if (res.first.isLeftSide != data.isLeftSide) {
                                val isRight = res.first.answerRight(data)
                                // The event is always keyed to the left-side entity, whichever
                                // order the two taps came in. For example, tapping a meaning and
                                // then its word still records the word's itemId.
                                val entity = if (data.isLeftSide) data else res.first
                                addEvent(entity.itemId, entity.additional, isRight)
                                if (isRight) {
                                    // The counter observer in initData reacts to this increment
                                    // and may call continueOrFinish.
                                    matchingViewModel.increment()
                                    if (UserSettings.getInstance().isAutoReadMineOn) {
                                        TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.strengthen_answer_right)
                                    }
                                    // 禁用选择对的 item 对应的快捷键
                                    var leftFastReplaceIndex = -1
                                    var rightFastReplaceIndex = -1
                                    if (res.first.leftIndex != -1) {
                                        leftFastReplaceIndex = res.first.leftIndex
                                    } else if (res.first.rightIndex != -1){
                                        rightFastReplaceIndex = res.first.rightIndex
                                    }
                                    if (data.leftIndex != -1) {
                                        leftFastReplaceIndex = data.leftIndex
                                    } else if (data.rightIndex != -1){
                                        rightFastReplaceIndex = data.rightIndex
                                    }
                                    if (leftFastReplaceIndex >= 0) {
                                        // The check against childCount keeps getChildAt within
                                        // range. The fast key loses its click listener and is
                                        // disabled, so a solved row cannot be picked again from
                                        // the strip.
                                        if (leftFastReplaceIndex < binding.vLeftDormeTia.dormeTiaRv.childCount) {
                                            binding.vLeftDormeTia.dormeTiaRv.getChildAt(leftFastReplaceIndex).findViewById<View>(R.id.v_item_fast_key)?.setOnClickListener(null)
                                            binding.vLeftDormeTia.dormeTiaRv.getChildAt(leftFastReplaceIndex).findViewById<View>(R.id.v_item_fast_key)?.setEnabled(false)
                                        }
                                    }
                                    if (rightFastReplaceIndex >= 0) {
                                        if (rightFastReplaceIndex < binding.vRightDormeTia.dormeTiaRv.childCount) {
                                            binding.vRightDormeTia.dormeTiaRv.getChildAt(rightFastReplaceIndex).findViewById<View>(R.id.v_item_fast_key)?.setOnClickListener(null)
                                            binding.vRightDormeTia.dormeTiaRv.getChildAt(rightFastReplaceIndex).findViewById<View>(R.id.v_item_fast_key)?.setEnabled(false)
                                        }
                                    }
                                    // Both items of a correct pair are marked right, each at its
                                    // own adapter position.
                                    matchingAdapter?.notifyChosenRight(data, pos)
                                    matchingAdapter?.notifyChosenRight(
                                        res.first, res.second
                                    )
                                } else {
                                    if (UserSettings.getInstance().isAutoReadMineOn) {
                                        TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.strengthen_answer_wrong)
                                    }
                                    // Once set, this stays true for the rest of the question. Both
                                    // wrongly paired items are then marked in the adapter.
                                    hasAtLeastOneWrong = true
                                    matchingAdapter?.notifyChosenWrong(data, pos)
                                    matchingAdapter?.notifyChosenWrong(
                                        res.first, res.second
                                    )
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * A null itemId records nothing. segment and step must be non-null here, or the !! throws. The
     * result is stored as 1 for right and 0 for wrong.
     */
    private fun addEvent(itemId: Long?, additional: Boolean, isRight: Boolean) {
        itemId?.let {
            learnResult.addReviewResult(segment!!, step!!, it, additional, if (isRight) 1 else 0)
        }
    }

    /**
     * Splits the space below the status bar, the 60 dp top area and three bands of 22, 10 and 14
     * dp into five rows. For example, a 2000 px screen, an 80 px status bar and density 2 give
     * (2000 - 200 - 44 - 20 - 28) / 5 = 341 px, with integer division dropping the fraction.
     */
    private fun getItemHeight(): Int {
        val statusHeight = ScreenUtils2.getStatusBarHeight(context)
        val topMargin = statusHeight + ScreenUtils2.dp2px(60f)
        return (ScreenUtils.getScreenHeight(context) - topMargin -
                (DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f)
                    .toInt())
                - (DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    .toInt()) - (DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    .toInt())) / 5
    }

    /**
     * Does nothing unless supportPad() is true. It gives each strip one fast-key item per row,
     * each with an empty action and the item_matching_fast_key layout, all at the same row height
     * as the grid.
     */
    private fun initDormeTia(size: Int, itemHeight: Int) {
        if (supportPad()) {
            ConstraintSet()
            val keys1 = ArrayList<DormeTiaItem>()
            val keys2 = ArrayList<DormeTiaItem>()
            for (i in 0 until size) {
                val dormeTiaItem1 = DormeTiaItem({
                }, R.layout.item_matching_fast_key)
                val dormeTiaItem2 = DormeTiaItem({
                }, R.layout.item_matching_fast_key)
                keys1.add(dormeTiaItem1)
                keys2.add(dormeTiaItem2)
            }
            binding.vLeftDormeTia.root.setData2(
                keys1,
                DormeTiaSide.Left,
                Color.parseColor("#80B6B6CB"),
                1,
                itemHeight
            )
            binding.vRightDormeTia.root.setData2(
                keys2,
                DormeTiaSide.Right,
                Color.parseColor("#80B6B6CB"),
                1,
                itemHeight
            )
            val margin = ScreenUtil.getDimenPx(com.zenritec.recite.R.dimen.matching_padding_top)
            // The 150 ms delay gives the strips' lists time to create their child views. Children
            // not yet present return null and are skipped.
            mHandler.postDelayed({
                for (index in 0 until size) {
                    val leftView = binding.vLeftDormeTia.dormeTiaRv.getChildAt(index)
                    leftView?.let {
                        val temp = it.findViewById<View>(R.id.v_item_fast_key)
                        val layoutParams = temp.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = margin
                        layoutParams.bottomMargin = margin
                        temp.layoutParams = layoutParams
                        // The grid has two columns, so left row i maps to grid child i*2 and right
                        // row i to i*2+1; for example, right row 2 maps to child 5. Returning
                        // false lets the fast-key view handle the event as well.
                        it.setOnTouchListener { _, event ->
                            if (event != null) {
                                val touchView = binding.rvMatching.getChildAt(index * 2)
                                    .findViewById<PressedLayout>(R.id.card_container)
                                touchView.onTouchEvent(event)
                            }
                            false
                        }
                    }
                    val rightView = binding.vRightDormeTia.dormeTiaRv.getChildAt(index)
                    rightView?.let {
                        val temp = it.findViewById<View>(R.id.v_item_fast_key)
                        val layoutParams = temp.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = margin
                        layoutParams.bottomMargin = margin
                        temp.layoutParams = layoutParams
                        it.setOnTouchListener { _, event ->
                            if (event != null) {
                                val touchView = binding.rvMatching.getChildAt(index * 2 + 1)
                                    .findViewById<PressedLayout>(R.id.card_container)
                                touchView.onTouchEvent(event)
                            }
                            false
                        }
                    }
                }
            }, 150L)
            // Applies the orientation layout, which shows or hides the strips and resizes the grid
            // items.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientationLandscape()
            } else {
                orientationPortrait()
            }
        }
    }

    /**
     * Adds the finish event only when questionType() is 1 and this is the last line-to-line
     * question. It then always reports the accumulated learnResult.
     */
    private fun toNext() {
        if (learnInfo?.questionType() == 1) {
            if (learnInfo?.question?.isLastLineToLine == true) {
                learnResult.addFinish(segment!!, step!!)// 最后一道连线题单独添加 finish 事件
            }
        }
        operate?.reportCurrentAnswer(learnResult, learnInfo)
    }

    /**
     * Flags and stops the meaning playback before any finish path, so queued audio does not play
     * over the result sounds.
     */
    internal fun continueOrFinish() {
        needAudioListPlayCancel = true
        localAudioPlayListController.stop()
        if (isMiddleSchoolQuestion) {
            // Wrapped in runCatching because viewLifecycleOwner throws when the fragment has no
            // view; without a view, no finish sequence runs.
            val owner = runCatching { if (view != null) viewLifecycleOwner else null }.getOrNull()
            owner?.lifecycleScope?.launch {
                playWowWhenFinish()
                // Plays the finish sound and animation, waits 400 ms, stops focus audio, then
                // waits another 500 ms before posting the next list. Nothing is reported through
                // operate in this mode.
                delay(400)
                TTSAudioPlayer.getFocusPlayer().stopNow()
                delay(500)
                freeTrialViewModel.postLearnInfoList()
            }
            return
        }
        // Any question other than the last reports at once, with no animation. A null flag falls
        // through to the animation path.
        if (learnInfo?.question?.isLastLineToLine == false) {
            toNext()
            return
        }
        // While the finish animation is running, a second call is ignored, so the result is not
        // reported twice.
        if (binding.lottieFinish.isAnimating()) {
            return
        }
        toNext()
        playWowWhenFinish()
    }

    private fun playWowWhenFinish() {
        binding.lottieFinish.renderMode = RenderMode.HARDWARE
        // Each call adds a new listener. Both cancel and end post lottieAnimEndRunnable after 100
        // ms, so the flag is raised either way.
        binding.lottieFinish.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                binding.lottieFinish.postDelayed(lottieAnimEndRunnable, 100L)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.lottieFinish.postDelayed(lottieAnimEndRunnable, 100L)
            }
        })
        binding.lottieFinish.setVisibility(View.VISIBLE)
        binding.lottieFinish.playAnimation()
        if (UserSettings.getInstance().isAutoReadMineOn) {
            TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.sound_score_wow)
        }
    }

    /**
     * Hides the animation and, outside middle-school mode, sets matchingQuestionUIFinish to true.
     * Middle-school mode moves on through freeTrialViewModel instead.
     */
    val lottieAnimEndRunnable: () -> Unit = {
        binding.lottieFinish.setVisibility(View.GONE)
        Log.e("______", "发射matchingQuestionUIFinish?.value = true ")
        if (!isMiddleSchoolQuestion) {
            this.primaryViewModel?.matchingQuestionUIFinish?.value = true
        }
    }

    /**
     * Passed to PlaybackQueue as a method reference, so the queue reads the current flag value
     * each time it calls this.
     */
    internal fun needCancel(): Boolean {
        return needAudioListPlayCancel
    }

    /**
     * The tip's top margin uses the same status bar height plus 60 dp that getItemHeight
     * subtracts. The two-column grid puts left items at even positions and right items at odd
     * ones.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(binding) {
            if (tip.layoutParams is ConstraintLayout.LayoutParams) {
                val tipParams = tip.layoutParams as ConstraintLayout.LayoutParams
                val statusHeightT = ScreenUtils2.getStatusBarHeight(context)
                tipParams.topMargin = statusHeightT + ScreenUtils2.dp2px(60f)
                tip.layoutParams = tip.layoutParams
            }
            rvMatching.let {
                if (ScreenUtils.isPad(LearnApp.getContext()) && it.layoutParams is ConstraintLayout.LayoutParams) {
                    val lineToLineParams =
                        it.layoutParams as ConstraintLayout.LayoutParams
                    lineToLineParams.width = ScreenUtil.getContentWidth()
                }
            }
            rvMatching.layoutManager = GridLayoutManager(requireContext(), 2)
            matchingAdapter = MatchingAdapter()
            matchingAdapter?.setOnClickEvent(lineItemCLickEvent)
            matchingAdapter?.setItemHeight(getItemHeight())
            rvMatching.adapter = matchingAdapter
        }
    }

    /**
     * binding is assigned here, and every other method reads the lateinit binding, so they must
     * run after this.
     */
    override fun generateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewGroup {
        binding = FragmentMatchingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops both the meaning queue and the word audio when the fragment leaves the foreground.
        localAudioPlayListController.stop()
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    /**
     * Shows the fast-key strips and recomputes the row height, then rebinds all grid items and
     * resizes the strip rows to the same height.
     */
    override fun orientationLandscape() {
        binding.vLeftDormeTia.root.setVisibility(View.VISIBLE)
        binding.vRightDormeTia.root.setVisibility(View.VISIBLE)
        binding.rvMatching.let {
            if (it.layoutParams is ConstraintLayout.LayoutParams) {
                val lineToLineParams = it.layoutParams as ConstraintLayout.LayoutParams
                lineToLineParams.width = ScreenUtil.getContentWidth()
            }
        }
        matchingAdapter?.setItemHeight(getItemHeight())
        matchingAdapter?.notifyDataSetChanged()
        binding.vLeftDormeTia.root.setChildHeights(getItemHeight())
        binding.vRightDormeTia.root.setChildHeights(getItemHeight())
    }

    /**
     * Hides the strips with INVISIBLE, so they keep their layout space. Only the grid items are
     * resized here; the strip rows keep their old height.
     */
    override fun orientationPortrait() {
        super.orientationPortrait()
        binding.vLeftDormeTia.root.setVisibility(View.INVISIBLE)
        binding.vRightDormeTia.root.setVisibility(View.INVISIBLE)
        binding.rvMatching.let {
            if (it.layoutParams is ConstraintLayout.LayoutParams) {
                val lineToLineParams = it.layoutParams as ConstraintLayout.LayoutParams
                lineToLineParams.width = ScreenUtil.getContentWidth()
            }
        }
        matchingAdapter?.setItemHeight(getItemHeight())
        matchingAdapter?.notifyDataSetChanged()
    }
}
