/*
 * Shows one multiple-choice question whose title is an audio cover. initView wires the option
 * list, the two buttons and the audio taps. initData picks the question by its KEY_INDEX argument
 * from the activity-scoped SpokenQuestionViewModel and observes it to fill the views. In the
 * wrong-book modes the options sit in a ConcatAdapter so an analysis row can be appended below
 * them, and the buttons become next and previous. Option clicks, continue and onPause all stop the
 * focus player through stopAudioAndResetUI, so the play flag and the icon stay in step with it.
 */
package com.zenritec.recite.course.question.fragments.common

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.common.SingleViewAdapter
import com.zenritec.recite.course.common.getAudioPlayEndOrNot
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addItemDecorationOnce
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.extensions.setDrawable
import com.zenritec.recite.course.extensions.setMargin
import com.zenritec.recite.course.extensions.setShowExplanationDialogAbility
import com.zenritec.recite.course.question.SpokenQuestionEnterModel
import com.zenritec.recite.course.question.SpokenQuestionViewModel
import com.zenritec.recite.course.question.adapter.options.BottomItemDecoration
import com.zenritec.recite.course.question.adapter.options.OptionCommonTextAdapter
import com.zenritec.recite.course.question.dialog.QuestionBottomDialogHelper
import com.zenritec.recite.course.question.entity.mutiplechoice.QuestionItemMultipleChoice
import com.zenritec.recite.databinding.FragmentQuestionAudioUpOptionDownBinding
import com.zenritec.recite.databinding.ItemQuestionWrongBookAnalsBinding
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.ScreenUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.fn.ItemClickListener

/**
 * 题目显示特征：音频（封面图）在上，选项在下；错题本模式下选项置顶，并附带解析视图。
 * The audio counterpart of FragmentVideoUpOptionDown: tapping the cover plays or stops the
 * question's audio on the focus player.
 */
class FragmentAudioUpOptionDown : BaseVMFragment<FragmentQuestionAudioUpOptionDownBinding, AudioUpOptionDownQuestionViewModel>() {
    /**
     * Built only in the question observer, and only in wrong-book mode.
     */
    private var analsAdapter: SingleViewAdapter<ItemQuestionWrongBookAnalsBinding>? = null
    /**
     * Set only in wrong-book mode. It stays null in the other modes, so the observer's addAdapter
     * call does nothing there.
     */
    private var concatAdapter: ConcatAdapter? = null
    private var optionAdapter: OptionCommonTextAdapter? = null
    /**
     * Collects the end-of-playback flow for the current play. stopAudioAndResetUI cancels it.
     */
    private var audioPlayJob: Job? = null
    /**
     * Changed only by values from the end flow (true while they report not ended) and cleared by
     * stopAudioAndResetUI. audioTitleClick reads it to choose between stopping and playing.
     */
    private var isTitleAudioPlaying = false
    val mainViewModel: SpokenQuestionViewModel by activityViewModels()

    /**
     * Audio is stopped before the option adapter handles the choice. doContinue is passed as the
     * callback the adapter may run to advance.
     */
    private val optionItemClickEvent: ItemClickListener<QuestionItemMultipleChoice.Option> =
        ItemClickListener<QuestionItemMultipleChoice.Option> { item, position ->
            stopAudioAndResetUI()
            optionAdapter?.itemClickHandler(item, position) { doContinue() }
        }

    /**
     * Recomputed on each read from the activity view model's enter entity. It is true in exactly
     * the modes where the entity shows the top delete button.
     */
    private val isWrongBook: Boolean
        get() = mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model
                || mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model

    fun doContinue() {
        stopAudioAndResetUI()
        mainViewModel.nextQuestion()
    }

    private fun initRv() {
        with(binding.rvOption) {
            if (isWrongBook) {
                (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // A vertical bias of 0 pins the list to the top of its constraints instead of
                    // the default centre. Assigning layoutParams again makes the view apply the
                    // change.
                    verticalBias = 0.0f
                    layoutParams = this
                }
            }
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecorationOnce(BottomItemDecoration(8f))
            val optionCommonTextAdapter = OptionCommonTextAdapter().apply {
                setOnClickEvent(optionItemClickEvent)
            }
            optionAdapter = optionCommonTextAdapter
            if (isWrongBook) {
                // The ConcatAdapter wrapper lets the question observer append the analysis adapter
                // after the options later.
                concatAdapter = ConcatAdapter(optionCommonTextAdapter)
                adapter = concatAdapter
            } else {
                adapter = optionAdapter
            }
        }
    }

    private fun initTitleAudio() {
        binding.ivAudioCover.setOnClickListener { audioTitleClick() }
        binding.ivAudioController.setOnClickListener { audioTitleClick() }
    }

    // 音频标题的点击：播放中则停止，否则播放题目音频
    private fun audioTitleClick() {
        if (isTitleAudioPlaying) {
            stopAudioAndResetUI()
            return
        }
        // Playback starts first, then the end flow is collected. The controller icon goes back to
        // normal only when the flow reports the end.
        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(viewModel.question.value?.value?.itemMultipleChoice?.audioUrl)
        // viewLifecycleOwner throws when the fragment has no view. The null check plus runCatching
        // turn that case into null, and then no collection job is started.
        val owner = runCatching { if (view == null) null else viewLifecycleOwner }.getOrNull()
        audioPlayJob = owner?.lifecycleScope?.launch {
            getAudioPlayEndOrNot().collect {
                // For example, a value of false (not ended) sets the flag to true, so the next tap
                // stops playback. A value of true clears the flag and restores the icon.
                isTitleAudioPlaying = !it
                if (it) {
                    binding.ivAudioController.setDrawable(R.drawable.icon_oral_question_audio_normal)
                }
            }
        }
    }

    private fun initTitleWrongTimes() {
        binding.tvWrongTimes.visibility = if (mainViewModel.enterEntity.isShowTopWrongTimesHint) View.VISIBLE else View.GONE
    }

    private fun initViewContinue() {
        binding.tvContinue.apply {
            // Preview and re-redo screens give the continue button 98dp side margins.
            // applyDimension converts with the system display metrics, so at density 2.0 each
            // margin is 196px.
            if (mainViewModel.enterEntity.isPreview || mainViewModel.enterEntity.isReReDo) {
                setMargin(
                    left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 98f, Resources.getSystem().displayMetrics).toInt(),
                    right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 98f, Resources.getSystem().displayMetrics).toInt()
                )
            }
            // INVISIBLE, not GONE, keeps the button's space in the layout outside wrong-book mode.
            visibility = if (!isWrongBook) View.INVISIBLE else View.VISIBLE
            text = if (isWrongBook) "下一题" else "继续"
            if (isWrongBook) {
                setBg(R.drawable.bg_oral_question_wrong_book_next__previous)
                setColor(R.color.bg_oral_question_explanation_btn_text_color)
            }
            mediumBold()
            this.setOnClickListener(DebounceClickListener({
                stopAudioAndResetUI()
                mainViewModel.nextQuestion()
            }))
        }

        binding.tvCheckExplanation.apply {
            visibility = if (isWrongBook) View.VISIBLE else View.GONE
            text = if (isWrongBook) "上一题" else "查看解析"
            if (isWrongBook) {
                setBg(R.drawable.bg_oral_question_wrong_book_next__previous)
            }
            mediumBold()
            // In wrong-book mode this second button steps back. Otherwise it opens the explanation
            // sheet with whether the chosen option is right, which is null if optionAdapter is not
            // set.
            setOnClickListener(DebounceClickListener({
                if (isWrongBook) {
                    mainViewModel.previousQuestion()
                } else {
                    showContinueDialog(optionAdapter?.chosenRight())
                }
            }))
        }
    }

    fun showContinueDialog(result: Boolean?) {
        // In pure mode the tip is always reviewTip. In other modes it is correctReviewTip only
        // when result is true, so a null or false result falls back to reviewTip.
        val showTip = viewModel.question.value?.value?.itemMultipleChoice?.let {
            if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.PURE_DO_QUESTION.model) {
                it.reviewTip
            } else if (result == true) {
                it.correctReviewTip
            } else {
                it.reviewTip
            }
        }
        // The explanation shows in every mode but pure, and in pure mode only on an explicit wrong
        // answer. For example, pure mode with a null result hides it.
        val showExplanation = mainViewModel.enterEntity.enterModel != SpokenQuestionEnterModel.PURE_DO_QUESTION.model || result == false
        val referTip = viewModel.question.value?.value?.itemMultipleChoice?.answerExplain
        // The unnamed third argument is whether the answer was right, with null counted as not
        // right.
        QuestionBottomDialogHelper().buildBottomDialog(
            context = requireContext(), explanations = referTip, result == true,
            tips = showTip,
            isShowExplanation = showExplanation,
            continueAction = { doContinue() }
        ).show()
    }

    fun adjustLayout() {
        if (isTablet()) {
            // On tablets the guide view is widened to the content width. adjustLayout runs again
            // on configuration changes, so the width follows rotation.
            binding.vGuideView.layoutParams.width = ScreenUtil.getContentWidth()
        }
    }

    override fun initData() {
        super.initData()
        // getInt returns 0 when KEY_INDEX is missing, so a fragment without arguments shows
        // question 0 if one exists. An index out of range leaves the question unset.
        arguments?.getInt(KEY_INDEX)?.also {
            mainViewModel.questions.getOrNull(it)?.also { question ->
                viewModel.setQuestion(question)
            }
        }

        // The observer depends on optionAdapter and concatAdapter already being set by initRv;
        // while they are null, the ?. calls skip them. A null wrongTip leaves the wrong-times text
        // as it is.
        viewModel.question.observe(this, EventObserver { question ->
            question.wrongTip?.let { binding.tvWrongTimes.text = it }
            if (isWrongBook) {
                // Each time the observer runs in wrong-book mode, a new analysis adapter is built
                // around this question and appended to concatAdapter.
                analsAdapter = SingleViewAdapter(ItemQuestionWrongBookAnalsBinding::class.java) { question }
                concatAdapter?.addAdapter(analsAdapter!!)
            }
            optionAdapter?.updateAll(question.itemMultipleChoice?.options)
            binding.ivAudioCover.loadUrl(question.itemMultipleChoice?.picUrl, R.drawable.question_title_image_holder)
            binding.tvTitle.apply {
                text = question.itemMultipleChoice?.enText
                setShowExplanationDialogAbility()
            }
            // Outside wrong-book mode, a question with no explanation relabels the second button
            // to show the review time. The button still opens the same dialog.
            if (!isWrongBook && question.itemMultipleChoice?.answerExplain.isNullOrEmpty()) {
                binding.tvCheckExplanation.text = "查看复习时间"
            }
        })

        // When only one question is left in wrong-book mode, both navigation buttons are hidden.
        // Other modes ignore this event.
        mainViewModel.onlyOneQuestionLeft.observe(this, EventObserver {
            if (isWrongBook) {
                binding.tvContinue.visibility = View.GONE
                binding.tvCheckExplanation.visibility = View.GONE
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adjustLayout()
        // initRv creates optionAdapter, which option clicks and the continue dialog use, and
        // concatAdapter, which the question observer appends to.
        initRv()
        initViewContinue()
        initTitleAudio()
        initTitleWrongTimes()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops the focus player and resets the controller icon.
        stopAudioAndResetUI()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.setMainTitleWhite(false)
    }

    /**
     * Calls the binding's static three-argument inflate through reflection, with attachToParent
     * false because the fragment returns the view itself.
     */
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentQuestionAudioUpOptionDownBinding =
        FragmentQuestionAudioUpOptionDownBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as FragmentQuestionAudioUpOptionDownBinding

    override fun createViewModel(): AudioUpOptionDownQuestionViewModel =
        AudioUpOptionDownQuestionViewModel()

    private fun stopAudioAndResetUI() {
        // The collector is cancelled first, so it can no longer set the flag. Then the flag is
        // cleared, the player is stopped and the icon is reset.
        audioPlayJob?.cancel()
        isTitleAudioPlaying = false
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        binding.ivAudioController.setDrawable(R.drawable.icon_oral_question_audio_normal)
    }

    companion object {
        /**
         * Argument key for the question's index in mainViewModel.questions.
         */
        private const val KEY_INDEX = "KEY_INDEX"
    }
}
