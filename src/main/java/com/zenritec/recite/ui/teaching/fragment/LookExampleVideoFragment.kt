/*
 * Runs one learning step that plays an example video and then asks the learner to pick the right
 * answer in a choice list. At setup the question type decides the layout: type 204 shows the
 * choice list at once and animates the word on first resume and on replay, while other types show
 * the highlighted example sentence with a continue button. The continue button, or player state 4,
 * calls toNext, which after a short delay slides the choice list in from the right and clears the
 * shared continueBtn flag. Each answer is recorded in learnResult and handed to operate once the
 * choice view reports that all answers are done. On tablets in landscape, type 6 questions also
 * get side columns of shortcut keys whose count follows continueBtn and threeChooseOneDataSize.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import app.analytics.TrackingHelper
import app.player.PlayerProgressListener
import app.text2.TextSpanUtils
import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentLookExampleVideoBinding
import com.zenritec.recite.net.bean.primary.DisInfo
import com.zenritec.recite.net.bean.primary.Distractors
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.ui.learn.evaluate.EventLogger
import com.zenritec.recite.ui.tabmain.view.DormeTiaItemSpacing
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.widget.UserFulChooseView
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import dormetia.DormeTiaItem
import dormetia.DormeTiaSide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.torlalin.enviornment.utils.DensityUtils
import throttle.ClickThrottle

/**
 * Acts as the player's state listener only between onViewCreatedAction and onDestroyViewAction, so
 * onState arrives only while the view exists.
 */
class LookExampleVideoFragment : BaseLearningVideoFragment(), PlayerProgressListener {
    private val TAG:String = "LookExampleVideoFragmen"

    /**
     * Gets one entry per answer from the choice view and is passed whole to operate when the
     * choice view reports completion.
     */
    val learnResult: LearnResult = LearnResult()

    /**
     * 只有一个选项是否是继续按钮
     */
    private var continueBtn = false

    /**
     * 三选一展示的数据数量
     */
    var threeChooseOneDataSize = 3

    /**
     * 正确选项的释义
     */
    var key: String = ""

    private val itemMargin = 5

    private lateinit var binding: FragmentLookExampleVideoBinding

    override fun generateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewGroup {
        // Every later method uses binding, which is lateinit, so nothing may touch it before this
        // runs.
        binding = FragmentLookExampleVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Without learnInfo the method returns before any listener or option is set up.
        val questionData = this.learnInfo ?: return
        // Lets a long example sentence scroll inside tvContent instead of being cut off.
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance())
        context?.let {
            //单词视频童学动画的题会显示是否正确的选择列表
            if (questionData.questionType() == 204) {
                binding.acivContinue.visibility = View.GONE
                binding.tcovThreeChooseOne.visibility = View.VISIBLE

            } else {
                //绿色背景文字
                val sourceStr = questionData.question.word?.exampleVideo?.exampleEnLabel?: ""
                // Builds the example label as a span with a coloured background; a missing label
                // gives an empty string rather than null.
                binding.tvContent.text = TextSpanUtils.buildPaddedHighlight(
                    sourceStr,
                    R.color.white_ffffff,
                    false,
                    false,
                    ScreenUtils2.dpToPxFloat(it, 0,).toInt(),
                    ScreenUtils2.dpToPxFloat(it, 0,).toInt(),
                    ScreenUtils2.dpToPxFloat(it, 0,).toInt(),
                    ScreenUtils2.dpToPxFloat(it, 2,).toInt(),
                    Color.parseColor("#803DFA39"),
                    ScreenUtils2.dp2px( 8.0f)
                )
            }
        }

        binding.acivContinue.setOnClickListener {
            // Taps that isWithinInterval flags as too close to the previous one are dropped, so
            // toNext is not queued twice.
            if (ClickThrottle.isWithinInterval()) {
                return@setOnClickListener
            }
            toNext()
        }
        // Options are prepared now even while the list may still be hidden, so they are ready when
        // toNext reveals it.
        initChooseOne()
        // Must be set before the tablet block below, so a landscape start builds the single
        // continue key rather than option keys.
        continueBtn = true

        if (supportPad()){
            //针对平板
            val mConstraintSet = ConstraintSet()
            if (binding.clContentContainer.parent is ConstraintLayout) {
                val clParent = binding.clContentContainer.parent as ConstraintLayout
                mConstraintSet.clone(clParent)
                mConstraintSet.setDimensionRatio(
                    R.id.cl_content_container,  "9:16"
                )
                mConstraintSet.applyTo(binding.clContentContainer.parent as ConstraintLayout)
            }
            if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                orientationLandscape()
            }else{
                orientationPortrait()
            }
        }
    }

    private fun initChooseOne() {
        // Each answer from the choice view goes through this callback: it is recorded first, and
        // only the answer flagged with isCompleteAll ends the question.
        binding.tcovThreeChooseOne.resultCallback = (object : UserFulChooseView.ResultCallback {
            override fun onResult(result: Boolean, isCompleteAll: Boolean) {
                learnInfo?.let {
                    // Stores 1 for a right pick and 0 for a wrong one; segment and step must be
                    // set by now, since !! throws on null.
                    learnResult.addResult(segment!!, step!!, it, if (result) 1 else 0)
                }
                if (isCompleteAll) {
                    // Type 204 also passes the last pick's result and true; other types pass only
                    // the collected results.
                    if (learnInfo?.questionType() == 204) {
                        operate?.doOnFinishQuestionClick(learnResult, learnInfo, result, true)
                    } else {
                        operate?.doOnFinishQuestionClick(learnResult, learnInfo)
                    }
                    binding.tcovThreeChooseOne.stopChooseVoice()
                    val param = java.util.HashMap<String, Any>()
                    param["source"] = "sentence_choose_chinese"
                    TrackingHelper.uploadEventWithParams("primary_learn_link_click", param)
                }
            }

            override fun onVoiceStart() {
                // When the choice view starts playing a voice, the player view is told through
                // onMarkEndPause.
                learnPlayerView?.onMarkEndPause()
            }

        })

        // Type 204 lists the correct word first and then each distractor, each shown by its
        // meanings; the choice view gets typeModel 1 and the word itself as the key.
        if (learnInfo?.questionType() == 204) {
            val dataList = ArrayList<DisInfo>()
            val question = learnInfo!!.question
            if (question != null) {
                val word = question.word
                if (word != null) {
                    val title = DisInfo()
                    title.word = word.word ?: ""
                    // Joins all meaningCn values with ';', so meanings A and B give "A;B"; a word
                    // without meanings gets an empty text.
                    var mean = StringBuilder()
                    if (word.meanings != null) {
                        for (meaningItem in word.meanings!!) {
                            if (mean.length > 0) {
                                mean.append(";");
                            }
                            mean.append(meaningItem.meaningCn)
                        }
                    }
                    title.showText = mean.toString()
                    title.keyText = word.word ?: ""
                    title.word = word.word ?: "";
                    title.meanings = word.meanings
                    dataList.add(title)
                    if (word.distractors != null) {
                        for (distractorsItem in word.distractors!!) {
                            val row = DisInfo()
                            mean = StringBuilder()
                            if (distractorsItem.meanings != null) {
                                for (singleWord in distractorsItem.meanings!!) {
                                    if (mean.length > 0) {
                                        mean.append(";");
                                    }
                                    mean.append(singleWord.meaningCn)
                                }
                            }
                            row.showText = mean.toString()
                            row.keyText = distractorsItem.word ?: "";
                            row.word = distractorsItem.word ?: ""
                            row.meanings = distractorsItem.meanings
                            dataList.add(row)
                        }
                    }
                    // Shuffled so the correct entry, always added first, does not always appear
                    // first.
                    dataList.shuffle()
                    binding.tcovThreeChooseOne.typeModel = 1
                    binding.tcovThreeChooseOne.setData(word.word ?: "", dataList)
                    // For example, a word with two distractors gives three entries, so the
                    // shortcut keys later match three options.
                    threeChooseOneDataSize = dataList.size
                    binding.tcovThreeChooseOne.answerManager = answerManager
                }
            }

        } else {
            // Other types build the options off the main thread, then hand them to the choice view
            // on the main thread once withContext returns.
            lifecycleScope.launch {
                val data = withContext(Dispatchers.IO) {
                    val list = ArrayList<Distractors>()
                    // With no distractors the list stays empty, no correct option is added and key
                    // keeps its previous value.
                    learnInfo?.question?.word?.distractors?.let { dis ->
                        list.addAll(dis)
                        val distractorsItem = Distractors()
                        val correctKey = learnInfo?.question?.word?.word ?: ""
                        distractorsItem.word = correctKey
                        // 正确选项随机插入到干扰项中
                        val correctKeyPos = (0..dis.size).random()
                        val wordInfo = WordInfo().apply { word = correctKey }
                        PrimaryUtils.fillWithWord(wordInfo)
                        distractorsItem.meanings = learnInfo?.question?.word?.meanings
                        // Set on the IO thread but read only after withContext returns, so setData
                        // below sees the new value.
                        key = PrimaryUtils.readMeaningStr(distractorsItem.meanings)
                        list.add(correctKeyPos, distractorsItem)
                    }
                    list
                }
                binding.tcovThreeChooseOne.setData(key, data)
                // The fast key count follows this size. If initDormeTia runs before this coroutine
                // finishes, it builds keys for the default of 3.
                threeChooseOneDataSize = data.size
                binding.tcovThreeChooseOne.answerManager = answerManager
            }
        }
    }

    override fun onState(state: Int) {
        // State 4 moves on to the choice list, states 1, 5 and 7 silence any option voice, and
        // other states are ignored.
        when (state) {
            4 -> {
                toNext()
            }
            1, 5, 7 -> {
                binding.tcovThreeChooseOne.stopChooseVoice()

            }
        }
    }

    override fun onViewCreatedAction(view: View) {
        super.onViewCreatedAction(view)

        //绑定监听
        learnPlayerView?.addPlayerStateListener(this)
    }

    /**
     * Works only on tablets and only for type 6 questions; it is called from orientationLandscape
     * and again from toNext, so it can run several times for one view.
     */
    private fun initDormeTia() {
        if (!supportPad()){
            return
        }
        // One key while the continue button is showing, otherwise one per option, e.g. 3 after
        // initChooseOne saw two distractors.
        val dataSize = if (continueBtn) {
            1
        } else {
            threeChooseOneDataSize
        }
        if (learnInfo?.questionType() == 6) {
            // The columns sit 20dp above the bottom with the single continue key and 80dp above it
            // with option keys.
            if (continueBtn) {
                (binding.vLeftDormeTia.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = DensityUtils.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f
                    ).toInt()
                }
                (binding.vRightDormeTia.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = DensityUtils.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f
                    ).toInt()
                }
            } else {
                (binding.vLeftDormeTia.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = DensityUtils.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f
                    ).toInt()
                }
                (binding.vRightDormeTia.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = DensityUtils.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f
                    ).toInt()
                }
            }
            val dormeTiaItems: ArrayList<DormeTiaItem> = ArrayList<DormeTiaItem>()
            // position is the key's 0-based index and goes to the choice view, so key n picks
            // option n in list order.
            repeat(dataSize) { position ->
                val dormeTiaItem = DormeTiaItem(
                    {
                        // While the continue key is shown, clicks do not reach the options;
                        // touches reach the continue button through the listener set below.
                        if (!continueBtn) {
                            binding.tcovThreeChooseOne.handleOptionClick(position, it)
                        }
                    },
                    if (continueBtn) {
                        R.layout.item_fast_key_green
                    } else {
                        R.layout.item_fast_key
                    }
                )
                dormeTiaItems.add(dormeTiaItem)
            }


            // Both sides get the same item list; only the side and, for options, the item height
            // differ.
            if (continueBtn) {
                binding.vLeftDormeTia.root.setData2(
                    dormeTiaItems, DormeTiaSide.Left, Color.parseColor(
                        "#80B6B6CB"
                    )
                )
                binding.vRightDormeTia.root.setData2(
                    dormeTiaItems, DormeTiaSide.Right, Color.parseColor(
                        "#80B6B6CB"
                    )
                )

                // 快捷键的触摸事件转给继续按钮
                binding.vLeftDormeTia.root.postDelayed({
                    val viewHolder =
                        binding.vLeftDormeTia.dormeTiaRv.getChildAt(0) // 或根据 position 获取
                    // Copies each touch to the continue button's own onTouchEvent and returns
                    // false, so the key view still handles the event itself.
                    viewHolder?.setOnTouchListener { view, motionEvent ->motionEvent?.let {
                        binding.acivContinue.onTouchEvent(it)
                    }
                         false  }
                    val viewHolderRight =
                        binding.vRightDormeTia.dormeTiaRv.getChildAt(0) // 或根据 position 获取
                    viewHolderRight?.setOnTouchListener { view, motionEvent ->motionEvent?.let {
                        binding.acivContinue.onTouchEvent(it)
                    }
                        false  }
                },150)
            } else {
                binding.vLeftDormeTia.root.setData2(
                    dormeTiaItems, DormeTiaSide.Left, Color.parseColor(
                        "#80B6B6CB"
                    ),
                    itemHeight = ScreenUtil.getDimenPx(R.dimen.user_ful_choose_view_height)
                )
                binding.vRightDormeTia.root.setData2(
                    dormeTiaItems, DormeTiaSide.Right, Color.parseColor(
                        "#80B6B6CB"
                    ),
                    itemHeight = ScreenUtil.getDimenPx(R.dimen.user_ful_choose_view_height)
                )
                context?.let { ctx ->
                    if(  binding.vLeftDormeTia.dormeTiaRv.getItemDecorationCount() <= 0){
                        binding.vLeftDormeTia.dormeTiaRv.addItemDecoration(
                            DormeTiaItemSpacing(
                                ScreenUtils2.dpToPxFloat(ctx, 12).toInt()
                            )
                        )
                        binding.vRightDormeTia.dormeTiaRv.addItemDecoration(
                            DormeTiaItemSpacing(
                                ScreenUtils2.dpToPxFloat(ctx, 12).toInt()
                            )
                        )
                    }

                }
            }
        }
    }

    override fun onDestroyViewAction() {
        super.onDestroyViewAction()
        learnPlayerView?.removePlayerStateListener(this)
    }

    override fun orientationLandscape() {
        // Landscape shows the side columns for type 6, sets the content text size from the
        // dimension and rebuilds the keys for the current continueBtn state.
        if (learnInfo?.questionType() == 6){
            binding.vLeftDormeTia.root.visibility = View.VISIBLE
            binding.vRightDormeTia.root.visibility = View.VISIBLE

            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenPx(R.dimen.look_example_video_content_text_size).toFloat());
            binding.tcovThreeChooseOne.orientationLandscape()
            initDormeTia()
        }
    }

    override fun orientationPortrait() {
        super.orientationPortrait()
        // Portrait hides the side columns; a later switch to landscape refills them through
        // initDormeTia.
        if (learnInfo?.questionType() == 6){
            binding.vLeftDormeTia.root.visibility = View.GONE
            binding.vRightDormeTia.root.visibility = View.GONE

            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenPx(R.dimen.look_example_video_content_text_size).toFloat());
            binding.tcovThreeChooseOne.orientationPortrait()
        }
    }

    /**
     * 页面对用户可见时上报曝光事件.
     * @param isVisibleToUser 是否是用户可见
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Logs the exposure each time the fragment becomes visible, not just the first time.
            EventLogger.trackWithParam("page", "sentence_video", "primary_learn_link_show")
        }
    }

    override fun doOnFirstResumeAction() {
        //显示词中属于音节的部分
        wordCaptionsWithGreenBgStart()
       

    }
    
    /**
     * 童学视频绿色背景文字起点
     */
    private fun wordCaptionsWithGreenBgStart(){
        // Posted to the root so its height is measured before the top margin is computed from it.
        if (learnInfo?.questionType() == 204){
            binding.root.post{
                // Collects the video's fullTimeline, if every link in the chain is present, for
                // the last branch below.
                var keyTimeLine = ArrayList<Int>()
                learnInfo?.let {
                    it.question?.let {
                        it.word?.let {
                            it.wordVideo?.let {
                                it.fullTimeline?.let {
                                    keyTimeLine.addAll(it)
                                }
                            }
                        }
                    }
                }
                // An empty word shows nothing, a word without syllables is shown as plain text,
                // and otherwise syllableAnimeFull is used first, with the timeline used only when
                // that is null and the timeline is not empty.
                if (TextUtils.isEmpty(learnInfo?.word)){
                    //不进行显示
                }else if (TextUtils.isEmpty(learnInfo?.syllable)){
                    binding.wordView.visibility = View.GONE
                    binding.tvWord.visibility = View.VISIBLE
                    binding.tvWord.text = learnInfo?.word
                }else if (learnInfo?.question?.word?.wordVideo?.syllableAnimeFull != null){
                    binding.wordView.setSyllableWord(learnInfo?.word, learnInfo?.question?.word?.wordVideo?.syllableAnimeFull)

                    // 获取父布局的高度
                    val parentHeight = binding.root.height // 父布局的高度
                    // Places the word 38% of the way into the leftover height, e.g. a 1000px root
                    // and a 200px word give a 304px top margin.
                    val desiredPadding = (parentHeight - binding.wordView.computeHeight()) * 0.38f

                    // 设置 topMargin
                    val layoutParams = binding.wordView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = desiredPadding.toInt() // 转换为整数
                    binding.wordView.startHighlightAnimation()
                }else if (!CollectionUtils.isEmpty(keyTimeLine)) {
                    binding.wordView.setWordWithParts(learnInfo?.word, learnInfo?.syllable  ?: ""  ,keyTimeLine)
                    // 获取父布局的高度
                    val parentHeight = binding.root.height // 父布局的高度
                    val desiredPadding = (parentHeight - binding.wordView.computeHeight()) * 0.38f

                    // 设置 topMargin
                    val layoutParams = binding.wordView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = desiredPadding.toInt() // 转换为整数
                    binding.wordView.startHighlightAnimation()
                }
            }
        }
    }

    override fun doOnReplay() {
        super.doOnReplay()
        // A replay restarts the word animation after the base replay handling.
        wordCaptionsWithGreenBgStart()
    }

    override fun onProgress(progress: Long, duration: Long) {

    }

    /**
     * 进入下一阶段
     */
    fun toNext() {
        // Runs 100 ms later; any call that finds the list already visible returns, so the reveal
        // happens only once.
        mHandler.postDelayed({

            if (binding.tcovThreeChooseOne.visibility == View.VISIBLE) {
                return@postDelayed
            }
            binding.tcovThreeChooseOne.visibility = View.VISIBLE

            // Cleared before initDormeTia so the shortcut columns are rebuilt with one key per
            // option.
            continueBtn = false
            initDormeTia()

            val location = IntArray(2)
            binding.tcovThreeChooseOne.getLocationInWindow(location)
            // Starts the list just off the right edge: with a 1080px screen and the list at x=40
            // in the window, it slides from translationX 1040 to 0 over 400 ms.
            val startX = ScreenUtils.getScreenWidth() - location[0]
            val animatorX =
                ObjectAnimator.ofFloat(binding.tcovThreeChooseOne, "translationX", startX.toFloat(), 0f)
            animatorX.setDuration(400)


            animatorX.start()

            // Logs the click that leaves the video step, then the show of the choice step.
            val param = HashMap<String, Any>()
            param["source"] = "sentence_video"
            TrackingHelper.uploadEventWithParams("primary_learn_link_click", param)


            val param2 = HashMap<String, Any>()
            param2["page"] = "sentence_choose_chinese"
            TrackingHelper.uploadEventWithParams("primary_learn_link_show", param2)

            binding.acivContinue.setVisibility(View.GONE)
        },100)
    }
}
