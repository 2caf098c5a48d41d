/*
 * Shows one multiple-choice word question, chosen by position from the activity-scoped question
 * list, as the item's cnText with an optional picture above a vertical list of options. initData
 * hands that question to the fragment's own view model, and the observed event fills the option
 * adapter and the header; initView builds the list and a hidden continue button. Tapping an option
 * reveals the button and, through the adapter's handler, turns the chosen option index into an
 * answer that is saved on the shared view model with a score of 100 or 0. The button then moves to
 * the next question, and the tablet width is reapplied after each configuration change.
 */
package com.zenritec.recite.course.question.fragments.word

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.fn.ItemClickListener
import com.google.gson.Gson
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addItemDecorationOnce
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.course.question.SpokenQuestionViewModel
import com.zenritec.recite.course.question.adapter.options.BottomItemDecoration
import com.zenritec.recite.course.question.adapter.options.OptionTextUpDownAdapter
import com.zenritec.recite.course.question.entity.answerParam
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.course.question.entity.mutiplechoice.QuestionItemMultipleChoice
import com.zenritec.recite.course.question.entity.mutiplechoice.answer.QuestionItemMultipleChoiceAnswer
import com.zenritec.recite.databinding.FragmentWordUpDownQuestionBinding
import com.zenritec.recite.utils.ScreenUtil

class FragmentWordUpDownQuestion :
    BaseVMFragment<FragmentWordUpDownQuestionBinding, FragmentWordUpDownViewModel>() {

    private val mainViewModel: SpokenQuestionViewModel by activityViewModels()

    private var optionAdapter: OptionTextUpDownAdapter? = null

    companion object {
        private const val KEY_INDEX = "KEY_INDEX"

        /**
         * The index travels in the arguments bundle, so it is restored when the fragment is
         * recreated, and initData reads it back.
         */
        fun newInstance(idx: Int) = FragmentWordUpDownQuestion().apply {
            arguments = bundleOf(KEY_INDEX to idx)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentWordUpDownQuestionBinding {
        // Inflates the binding reflectively through its generated static inflate method
        val inflated = FragmentWordUpDownQuestionBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false)
        return inflated as FragmentWordUpDownQuestionBinding
    }

    override fun createViewModel(): FragmentWordUpDownViewModel {
        return FragmentWordUpDownViewModel()
    }

    override fun initData() {
        super.initData()
        // With no arguments, or an index past the end of the question list, getOrNull gives null
        // and nothing is set here.
        arguments?.let {
            val idx = it.getInt(KEY_INDEX)
            mainViewModel.questions.getOrNull(idx)?.let { question ->
                viewModel.setQuestion(question)
            }
        }
        // optionAdapter is assigned only in initView, so if this event arrives before that, the
        // options are skipped while the header is still filled.
        viewModel.question.observe(this, EventObserver { question ->
            optionAdapter?.updateAll(question.itemMultipleChoice?.options)
            setUp(question)
        })
        mainViewModel.isPreview = true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adjustLayout()

        binding.rvOptions.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecorationOnce(BottomItemDecoration(8f))
            optionAdapter = OptionTextUpDownAdapter().apply {
                setOnClickEvent(optionItemClickEvent)
            }
            adapter = optionAdapter
        }

        binding.tvContinue.mediumBold()
        // INVISIBLE rather than GONE keeps the button's space reserved, so the list does not shift
        // when it appears after a tap.
        binding.tvContinue.visibility = View.INVISIBLE
        binding.tvContinue.setOnClickListener(DebounceClickListener {
            mainViewModel.nextQuestion()
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplied so the guide width follows the new configuration.
        adjustLayout()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.setMainTitleWhite(false)
    }

    /**
     * Property initializers run at construction, so this listener already exists when initView
     * passes it to the adapter.
     */
    private val optionItemClickEvent = ItemClickListener<QuestionItemMultipleChoice.Option> { v, position ->
        binding.tvContinue.isVisible = true
        optionAdapter?.itemClickHandler(v, position) {
            // An option without an optionIndex saves no answer, although the continue button has
            // already been shown.
            val index = it.oralOption.optionIndex ?: return@itemClickHandler
            val answer = QuestionItemMultipleChoiceAnswer(index)
            val answerJson = Gson().toJson(answer)
            // Built from the current question event; if no question is loaded, this is null and
            // saveAnswer receives null. Example: tapping a right option with index 2 saves
            // QuestionItemMultipleChoiceAnswer(2) as Gson JSON with score 100.
            val answerParam = viewModel.question.value?.value?.answerParam(
                answerJson,
                if (it.oralOption.isRightAnswer) 100 else 0
            )?.apply {
                reviewRecordId = viewModel.question.value?.value?.reviewRecordId
            }
            mainViewModel.saveAnswer(answerParam)
        }
    }

    private fun setUp(question: BaseQuestionResponse.Question) {
        binding.tvTitleWordType.isVisible = false
        binding.tvTitleWord.text = question.itemMultipleChoice?.cnText
        binding.ivTitle.loadUrl(
            question.itemMultipleChoice?.picUrl,
            R.drawable.question_title_image_holder
        )
        // loadUrl still receives the placeholder, but the image view is hidden whenever picUrl is
        // null or empty.
        binding.ivTitle.isVisible = !question.itemMultipleChoice?.picUrl.isNullOrEmpty()
    }

    fun adjustLayout() {
        // Only tablets get the guide width set; on other devices the layout width is left as
        // inflated.
        if (isTablet()) {
            binding.vGuideView.layoutParams.width = ScreenUtil.getContentWidth()
        }
    }
}
