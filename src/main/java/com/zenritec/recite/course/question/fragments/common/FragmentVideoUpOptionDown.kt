/*
 * Shows one multiple-choice question from the activity-wide SpokenQuestionViewModel as a video
 * player above a list of text options. newInstance stores an index in the arguments, and initData
 * uses it to copy that question from mainViewModel.questions into this fragment's own view model.
 * That view model's observer fills the title, the options and, in the two wrong-question-book
 * entry modes, an analysis row appended through a ConcatAdapter. The entry mode in
 * mainViewModel.enterEntity is checked throughout to switch layout, button texts and what the left
 * button does. Video plays on resume and is paused on pause, on option clicks and before moving to
 * another question.
 */
package com.zenritec.recite.course.question.fragments.common

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Outline
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.common.SingleViewAdapter
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addItemDecorationOnce
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.extensions.setMargin
import com.zenritec.recite.course.extensions.setShowExplanationDialogAbility
import com.zenritec.recite.course.question.SpokenQuestionEnterModel
import com.zenritec.recite.course.question.SpokenQuestionViewModel
import com.zenritec.recite.course.question.adapter.options.BottomItemDecoration
import com.zenritec.recite.course.question.adapter.options.OptionCommonTextAdapter
import com.zenritec.recite.course.question.dialog.QuestionBottomDialogHelper
import com.zenritec.recite.course.question.entity.mutiplechoice.QuestionItemMultipleChoice
import com.zenritec.recite.course.widget.SimpleVideoControllerView
import com.zenritec.recite.databinding.FragmentQuestionVideoUpOptionDownBinding
import com.zenritec.recite.databinding.ItemQuestionWrongBookAnalsBinding
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.widget.video.PWPlayerView
import com.torlalin.enviornment.utils.LogUtil
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.fn.ItemClickListener
import app.model2.WordVideoModel

/**
 * 题目显示特征：视频在上，选项在下；错题本模式下选项置顶，并附带解析视图
 */
class FragmentVideoUpOptionDown : BaseVMFragment<FragmentQuestionVideoUpOptionDownBinding, VideoUpOptionDownQuestionViewModel>() {
    /**
     * Analysis row shown under the options. It is created only in wrong-question-book mode, each
     * time the question observer fires.
     */
    private var analsAdapter: SingleViewAdapter<ItemQuestionWrongBookAnalsBinding>? = null
    /**
     * Set only in wrong-question-book mode, so the analysis adapter can be appended after the
     * options. In other modes it stays null and the RecyclerView uses optionAdapter directly.
     */
    private var concatAdapter: ConcatAdapter? = null
    private var optionAdapter: OptionCommonTextAdapter? = null
    /**
     * Shared with the hosting activity, so the entry mode, the question list and next/previous
     * navigation are the same for every question fragment.
     */
    val mainViewModel: SpokenQuestionViewModel by activityViewModels()
    /**
     * The video is paused before the adapter handles the click. doContinue is passed as a
     * callback, and when it runs is decided by the adapter.
     */
    private val optionItemClickEvent: ItemClickListener<QuestionItemMultipleChoice.Option> =
        ItemClickListener<QuestionItemMultipleChoice.Option> { item, position ->
            stopVideoAndResetUI()
            optionAdapter?.itemClickHandler(item, position) { doContinue() }
        }

    /**
     * Shared exit path used by the option callback and the explanation dialog's continue action.
     * It pauses playback before the activity view model switches question.
     */
    fun doContinue() {
        stopVideoAndResetUI()
        mainViewModel.nextQuestion()
    }

    private fun initRv() {
        with(binding.rvOption) {
            // In wrong-question-book mode a vertical bias of 0 pins the option list to the top of
            // its constraints. Assigning the params back to the RecyclerView makes the change take
            // effect.
            if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model
                || mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
            ) {
                (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    verticalBias = 0.0f
                    layoutParams = this
                }
            }

            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The "Once" helper keeps repeated initRv calls from stacking a second 8f bottom
            // spacing.
            addItemDecorationOnce(BottomItemDecoration(8f))
            val optionCommonTextAdapter = OptionCommonTextAdapter().apply {
                setOnClickEvent(optionItemClickEvent)
            }
            optionAdapter = optionCommonTextAdapter

            mainViewModel.enterEntity.also {
                if (it.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model
                    || it.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
                ) {
                    // Wrapping the options in a ConcatAdapter lets the question observer in
                    // initData add the analysis adapter later. If this has not run yet, the `?.`
                    // there silently skips the analysis row.
                    concatAdapter = ConcatAdapter(optionCommonTextAdapter)
                    adapter = concatAdapter
                } else {
                    adapter = optionAdapter
                }
            }
        }
    }

    private fun initTitleVideo() {
        val superPlayerView = binding.player
        // controller
        val controller = SimpleVideoControllerView(requireContext())

        controller.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        superPlayerView.setPlayController(controller)
        superPlayerView.setLoop(false)
        superPlayerView.setShowNetToast(false)
        superPlayerView.setEnableHw(false)
        // The outline is a plain rectangle of the view's current size, or 0×0 when the view is
        // null. With clipToOutline set, video content is clipped to the player's bounds.
        superPlayerView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline) {
                outline.setRect(0, 0, view?.width ?: 0, view?.height ?: 0)
            }
        }
        superPlayerView.clipToOutline = true
    }

    private fun initTitleWrongTimes() {
        binding.tvWrongTimes.visibility = if (mainViewModel.enterEntity.isShowTopWrongTimesHint) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initViewContinue() {
        binding.tvContinue.apply {
            // Preview and re-redo modes narrow the button by 98 dp on each side, converted to
            // pixels with the system display metrics.
            if (mainViewModel.enterEntity.isPreview || mainViewModel.enterEntity.isReReDo) {
                setMargin(
                    left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 98f, Resources.getSystem().displayMetrics).toInt(),
                    right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 98f, Resources.getSystem().displayMetrics).toInt()
                )
            }
            // Outside wrong-question-book mode the button is INVISIBLE rather than GONE. It still
            // takes up its space, so views constrained to it keep their positions.
            visibility = if (mainViewModel.enterEntity.enterModel != SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model && mainViewModel.enterEntity.enterModel != SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model) View.INVISIBLE else View.VISIBLE
            text =
                if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model || mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model) "下一题" else "继续"
            if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model || mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model) {
                setBg(R.drawable.bg_oral_question_wrong_book_next__previous)
                setColor(R.color.bg_oral_question_explanation_btn_text_color)
            }
            mediumBold()
            this.setOnClickListener(DebounceClickListener({
                stopVideoAndResetUI()
                mainViewModel.nextQuestion()
            }))
        }

        binding.tvCheckExplanation.apply {
            visibility = if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model
                || mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
            ) View.VISIBLE else View.GONE
            text =
                if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model || mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model) "上一题" else "查看解析"
            if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model || mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model) {
                setBg(R.drawable.bg_oral_question_wrong_book_next__previous)
            }
            mediumBold()
            setOnClickListener(DebounceClickListener({
                // In wrong-question-book mode this button means "previous question". Otherwise it
                // opens the explanation dialog, using whether the chosen option was right. The
                // result is null when no adapter exists.
                if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model
                    || mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
                ) {
                    mainViewModel.previousQuestion()
                } else {
                    showContinueDialog(optionAdapter?.chosenRight())
                }
            }))
        }
    }

    private fun playVideo(url: String) {
        kotlin.runCatching {
            // `viewLifecycleOwner` throws when there is no view. runCatching turns that into null,
            // so no coroutine is launched once the view is gone.
            if (view != null) viewLifecycleOwner else null
        }.getOrNull()
            ?.lifecycleScope?.launch {
                val mSuperPlayer: PWPlayerView = binding.player
                SuperPlayerGlobalConfig.getInstance().renderMode = 0
                // The first call builds a model with the URL and a local cover and starts
                // playback. Later calls, for example after onPause, reuse the loaded model and
                // only restart or resume it.
                if (mSuperPlayer.getCurrentModel() == null) {
                    val videoModel = WordVideoModel()
                    videoModel.url = url
                    videoModel.localCoverResourceId = R.drawable.bg_live_cover
                    mSuperPlayer.updateCover(videoModel)
                    mSuperPlayer.playWithModel(videoModel)
                } else {
                    // 判断下的当前状态
                    when (mSuperPlayer.getPlayState()) {
                        2 -> {
                            mSuperPlayer.seekAndPlay(0)
                        }

                        else -> {
                            // delay suspends the coroutine rather than blocking the main thread
                            // for the 200 ms wait before resuming.
                            delay(200)
                            mSuperPlayer.play()
                        }
                    }
                }
            }
    }

    fun showContinueDialog(result: Boolean?) {
        // Tip choice, traced. In PURE_DO_QUESTION mode it is always reviewTip. In other modes,
        // result true gives correctReviewTip, and false or null gives reviewTip.
        val showTip = viewModel.question.value?.value?.itemMultipleChoice?.let {
            if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.PURE_DO_QUESTION.model) {
                it.reviewTip
            } else if (result == true) {
                it.correctReviewTip
            } else {
                it.reviewTip
            }
        }
        // The explanation is shown in every mode except PURE_DO_QUESTION. In that mode it is shown
        // only when result is exactly false, so a null result (nothing chosen) hides it.
        val showExplanation = mainViewModel.enterEntity.enterModel != SpokenQuestionEnterModel.PURE_DO_QUESTION.model || result == false
        val dialogHelper = QuestionBottomDialogHelper()
        val context = requireContext()
        val referTip = viewModel.question.value?.value?.itemMultipleChoice?.answerExplain
        dialogHelper.buildBottomDialog(
            context = context, explanations = referTip, result == true,
            tips = showTip,
            isShowExplanation = showExplanation,
            continueAction = { doContinue() }
        ).show()
    }

    fun adjustLayout() {
        // Only tablets change the guide view's width. It is re-run from onConfigurationChanged so
        // the width follows the new content width.
        if (isTablet()) {
            binding.vGuideView.layoutParams.width = ScreenUtil.getContentWidth()
        }
    }

    override fun initData() {
        super.initData()
        // getInt returns 0 when the key is missing. An index outside mainViewModel.questions
        // matches no question, so the question stays unset.
        arguments?.getInt(KEY_INDEX)?.also {
            mainViewModel.questions.getOrNull(it)?.also { question ->
                viewModel.setQuestion(question)
            }
        }

        viewModel.question.observe(this, EventObserver { question ->
            question.wrongTip?.let { setWrongTimesTip(it) }
            if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model || mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model) {
                analsAdapter = SingleViewAdapter(
                    ItemQuestionWrongBookAnalsBinding::class.java
                ) { question }
                concatAdapter?.addAdapter(analsAdapter!!)
            }
            optionAdapter?.updateAll(question.itemMultipleChoice?.options)
            // A local copy, so the rest of the observer reads one binding reference.
            val binding = binding
            binding.tvTitle.apply {
                text = question.itemMultipleChoice?.enText
                setShowExplanationDialogAbility()
            }
            // Outside wrong-question-book mode, a question with no answer explanation relabels the
            // explanation button to the review-time text. Its click still opens the same dialog.
            if (mainViewModel.enterEntity.enterModel != SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model && mainViewModel.enterEntity.enterModel != SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model) {
                if (question.itemMultipleChoice?.answerExplain.isNullOrEmpty()) {
                    binding.tvCheckExplanation.text = "查看复习时间"
                }
            }
        })

        // When only one question remains in wrong-question-book mode, both next and previous
        // buttons are removed entirely.
        mainViewModel.onlyOneQuestionLeft.observe(this, EventObserver {
            if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model || mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model) {
                binding.tvContinue.visibility = View.GONE
                binding.tvCheckExplanation.visibility = View.GONE
            }
        })
    }

    /**
     * Order matters for initData's observer: initRv creates optionAdapter and concatAdapter, which
     * the observer fills with options and the analysis row.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adjustLayout()
        initRv()
        initViewContinue()
        initTitleVideo()
        initTitleWrongTimes()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    /**
     * The player is reset here and again in onDetach.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.infoChunked("QQQ${this}1", "onDestroyView")
        binding?.player?.resetPlayer()
    }

    override fun onDetach() {
        super.onDetach()
        binding?.player?.resetPlayer()
        LogUtil.infoChunked("QQQ${this}1", "onDetach")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.infoChunked("QQQ${this}1", "onPause")
        stopVideoAndResetUI()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.infoChunked("QQQ${this}1", "onResume")
        // Playback starts on every resume and is paused in onPause. A fragment returning to the
        // foreground therefore resumes or restarts its video through playVideo.
        viewModel.getVideoUrl()?.let { playVideo(it) }
        mainViewModel.setMainTitleWhite(false)
    }

    // 通过反射调用生成的 inflate 方法创建绑定
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentQuestionVideoUpOptionDownBinding =
        FragmentQuestionVideoUpOptionDownBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as FragmentQuestionVideoUpOptionDownBinding

    override fun createViewModel(): VideoUpOptionDownQuestionViewModel =
        VideoUpOptionDownQuestionViewModel()

    private fun setWrongTimesTip(tip: String) {
        binding.tvWrongTimes.text = tip
    }

    private fun stopVideoAndResetUI() {
        binding.player.doPause()
    }

    companion object {
        private const val KEY_INDEX = "KEY_INDEX"
        /**
         * Keeping the index in the arguments Bundle means it is restored when the framework
         * recreates the fragment. initData then picks the same question again.
         */
        fun newInstance(index: Int): FragmentVideoUpOptionDown {
            return FragmentVideoUpOptionDown().apply {
                arguments = Bundle().apply {
                    putInt(KEY_INDEX, index)
                }
            }
        }
    }
}
