/*
 * Shows a line-to-line matching question as a two-column grid, where the user pairs an item on one
 * side with an item on the other. initData takes the question at the argument index from the
 * activity-wide SpokenQuestionViewModel and hands it to this fragment's own view model. Each
 * question event fills LineAdapterRefactor with the interleaved entities. Taps go to
 * lineToLineItemClickEvent, which checks each pair, animates right or wrong with short delays and,
 * once every pair is right, saves the answer and shows the bottom dialog and continue buttons. The
 * shared flag hasAtLeastOneWrong decides the score, the dialog's tips and the layout of the bottom
 * buttons.
 */
package com.zenritec.recite.course.question.fragments.line

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.util.fn.ItemClickListener
import com.google.gson.Gson
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.common.CommonBindingBottomSheetDialog
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.extensions.setMargin
import com.zenritec.recite.course.question.SpokenQuestionEnterModel
import com.zenritec.recite.course.question.SpokenQuestionViewModel
import com.zenritec.recite.course.question.adapter.linetoline.LineAdapterRefactor
import com.zenritec.recite.course.question.dialog.QuestionBottomDialogHelper
import com.zenritec.recite.course.question.entity.answerParam
import com.zenritec.recite.course.question.entity.linetoline.LineClickStatus
import com.zenritec.recite.course.question.entity.linetoline.LineToLineEntity
import com.zenritec.recite.databinding.DialogBottomOralQuestionContinueBinding
import com.zenritec.recite.databinding.FragmentLineToLineQuestionRefactorBinding
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.utils.LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zenritec.recite.course.question.entity.linetoline.interleave
import com.torlalin.enviornment.utils.DensityUtils

class FragmentLineToLineQuestionRefactor : BaseVMFragment<FragmentLineToLineQuestionRefactorBinding, FragmentLineToLineViewModel>() {

    companion object {
        private const val KEY_INDEX = "KEY_INDEX"
        /**
         * Stores the question index in the arguments; initData reads it back, and getInt gives 0
         * if the key is missing.
         */
        fun newInstance(index: Int): FragmentLineToLineQuestionRefactor {
            val fragment = FragmentLineToLineQuestionRefactor()
            val bundle = Bundle()
            bundle.putInt(KEY_INDEX, index)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in initLineRv, which initView calls; the observer and the click handler reach it
     * only through safe calls, so a call made before then does nothing.
     */
    private var lineAdapter: LineAdapterRefactor? = null

    private val mainViewModel: SpokenQuestionViewModel by activityViewModels()
    /**
     * Set on the first wrong pair and never reset in this fragment; it makes the score 0 instead
     * of 100 and changes the dialog tips and bottom buttons.
     */
    private var hasAtLeastOneWrong = false

    /**
     * Built on the first showBottomDialog call and reused afterwards, so later calls keep the tips
     * and flags from that first build.
     */
    private var bottomContinueDialog: CommonBindingBottomSheetDialog<DialogBottomOralQuestionContinueBinding>? =
        null

    private fun setWrongTimesTip(tip: String) {
        binding.tvWrongTimes.text = tip
    }

    override fun createViewModel() = FragmentLineToLineViewModel()

    override fun initData() {
        super.initData()
        arguments?.let {
            val index = it.getInt(KEY_INDEX)
            // getOrNull means an out-of-range index leaves the view model without a question, so
            // nothing is rendered.
            val questionWrapper = mainViewModel.questions.getOrNull(index)
            if (questionWrapper != null) viewModel.setQuestion(questionWrapper)
        }
        viewModel.question.observe(this, EventObserver { question ->
            question.wrongTip?.run { setWrongTimesTip(this) }
            // A null entity list is passed to updateAll as null rather than as an empty list.
            lineAdapter?.updateAll(question.itemLineToLineEntity?.let { interleave(it) })
        })

        // In either wrong-book mode, both bottom buttons are hidden when the activity reports that
        // only one question is left.
        mainViewModel.onlyOneQuestionLeft.observe(this, EventObserver {
            val enterEntityModel = mainViewModel.enterEntity.enterModel
            if (enterEntityModel ==
                SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model || enterEntityModel
                == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
            ) {
                binding.tvContinue.visibility = View.GONE
                binding.tvCheckExplanation.visibility = View.GONE
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adjustLayout()
        initLineRv()
        initTitleWrongTimes()
        // The same two-mode check is repeated in the click handlers and initLineRv; all copies
        // must change together.
        val isWrongBook = mainViewModel.enterEntity.enterModel ==
                SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model || mainViewModel.enterEntity.enterModel ==
                SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model

        binding.tvContinue.run {
            // Outside wrong-book mode the button is INVISIBLE rather than GONE, so it keeps its
            // space until showContinueBottomUI reveals it.
            visibility = if (isWrongBook) View.VISIBLE else View.INVISIBLE
            text = if (isWrongBook) "下一题" else "继续"
            if (isWrongBook) {
                setBg(R.drawable.bg_oral_question_wrong_book_next__previous)
                setColor(R.color.bg_oral_question_explanation_btn_text_color)
            }
            this.mediumBold()
            setOnClickListener(DebounceClickListener(View.OnClickListener {
                mainViewModel.nextQuestion()
            }))
        }
        binding.tvCheckExplanation.run {
            visibility = if (isWrongBook) View.VISIBLE else View.GONE
            text = if (isWrongBook) "上一题" else "查看复习时间"
            if (isWrongBook) {
               setBg(R.drawable.bg_oral_question_wrong_book_next__previous)
            }
            this.mediumBold()
            setOnClickListener(DebounceClickListener(View.OnClickListener {
                // The mode is read again at click time instead of reusing isWrongBook, which was
                // captured once.
                if (mainViewModel.enterEntity.enterModel ==
                    SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model || mainViewModel.enterEntity.enterModel
                    == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
                ) {
                    mainViewModel.previousQuestion()
                } else {
                    showBottomDialog()
                }
            }))
        }
    }

    // Inflated reflectively because the inflater may be null here
    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentLineToLineQuestionRefactorBinding {
        return FragmentLineToLineQuestionRefactorBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as FragmentLineToLineQuestionRefactorBinding
    }

    /**
     * Handles every tap on a grid item. In wrong-book mode taps are ignored. The first tap marks
     * an item pending, and a tap on the other side then checks the pair.
     */
    private val lineToLineItemClickEvent = ItemClickListener<LineToLineEntity> { item, index ->
        if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model || mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model) {
            return@ItemClickListener
        }
        // Only NORMAL items react, so items that are pending, already matched or in the middle of
        // an animation are ignored.
        if (item.chooseStatus != LineClickStatus.NORMAL) return@ItemClickListener
        lineAdapter?.notifyItemPendingChooseAndOtherNormalAtSameSide(item,index)
        // hasPendingChoose returns the other pending item with its index, or null if there is
        // none; null means this is the first tap of a pair.
        val re = lineAdapter?.hasPendingChoose(item) ?: return@ItemClickListener
        val (preItem, preIndex) = re.run { first to second }
        // A second tap on the same side only moves the pending mark, so no pair is checked.
        if (preItem.isLeftSide == item.isLeftSide) return@ItemClickListener
        // A pair is right when the earlier item's originalIndex equals the current item's
        // correctAnswer; for example, earlier originalIndex 2 and current correctAnswer 2 is a
        // match, while 3 against 2 is wrong.
        val isRight = preItem.originalIndex == item.correctAnswer
        if (isRight) {
            // Runs on the view lifecycle only while the view exists
            runCatching { if (view != null) viewLifecycleOwner else null }.getOrNull()?.lifecycleScope?.launch {
                lineAdapter?.notifyChosenRight(item, index)
                lineAdapter?.notifyChosenRight(preItem, preIndex)
                // The right highlight lasts 500 ms, then both items switch to their end state, and
                // after another 500 ms the code checks whether all pairs are done.
                delay(500)
                lineAdapter?.notifyChosenEnd(item, index)
                lineAdapter?.notifyChosenEnd(preItem, preIndex)
                delay(500)
                if (lineAdapter?.hasAllRight() == true) {
                    val gson = Gson()
                    val answerDetail =
                        gson.toJson(viewModel.leftIndices)
                    val answerParamValue = viewModel.question.value?.value?.answerParam(
                        answerDetail, if (hasAtLeastOneWrong) 0 else 100
                    )?.apply {
                        this.reviewRecordId =
                            viewModel.question.value?.value?.reviewRecordId
                    }
                    mainViewModel.saveAnswer(answerParamValue)
                    showBottomDialog()
                    // The bottom dialog appears first, and the continue buttons follow 800 ms
                    // later.
                    delay(800)
                    showContinueBottomUI()
                }
            }
        } else {
            runCatching { if (view != null) viewLifecycleOwner else null }.getOrNull()?.lifecycleScope?.launch {
                // The flag is set before the animation starts, so a dialog opened later sees the
                // mistake.
                hasAtLeastOneWrong = true
                viewModel.collectLeftIndices(item, preItem)
                lineAdapter?.notifyChosenWrong(item, index)
                lineAdapter?.notifyChosenWrong(preItem, preIndex)
                delay(500)
                // After a 500 ms wrong highlight, both items return to NORMAL and can be tapped
                // again.
                lineAdapter?.notifyChooseNormal(item, index)
                lineAdapter?.notifyChooseNormal(preItem, preIndex)
            }
        }
    }

    private fun initLineRv() {
        // Two columns hold the two sides of the grid.
        binding.rvLine.layoutManager = GridLayoutManager(requireContext(), 2)
        // The adapter gets the wrong-book flag, which it uses in its own rendering.
        lineAdapter =
            LineAdapterRefactor(
                mainViewModel.enterEntity.enterModel ==
                        SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model || mainViewModel.enterEntity.enterModel
                == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
            )
        lineAdapter?.setOnClickEvent(lineToLineItemClickEvent)
        binding.rvLine.adapter = lineAdapter
    }

    private fun initTitleWrongTimes() {
        // A null flag counts as false, so the hint stays hidden.
        binding.tvWrongTimes.setVisibility(if (mainViewModel.enterEntity.isShowTopWrongTimesHint == true) View.VISIBLE else View.GONE)
    }

    private fun doContinue() {
      mainViewModel.nextQuestion()
    }

    private fun showBottomDialog() {
        // This lambda is evaluated only once, at the moment the dialog is built.
        val canReDoClick = { !hasAtLeastOneWrong }
        val val1 = viewModel.question.value?.value?.itemLineToLineEntity

        val correctTip = val1?.correctTip

        val isPureDoQuestion = mainViewModel.enterEntity.enterModel ==
                SpokenQuestionEnterModel.PURE_DO_QUESTION.model
       // The long hint is shown in every mode except pure-do, and in pure-do mode only after a
       // mistake.
       val shouldShowLongHintTip =  mainViewModel.enterEntity.enterModel !=
                SpokenQuestionEnterModel.PURE_DO_QUESTION.model || hasAtLeastOneWrong

        // Pure-do mode always uses reviewTip; other modes use reviewTip after a mistake and
        // correctReviewTip when there was none.
        val wrongTimesTip = if (isPureDoQuestion) val1?.reviewTip else {
            if (hasAtLeastOneWrong) val1?.reviewTip else val1?.correctReviewTip
        }
           // The dialog is built only when none is cached, and doContinue is passed so the dialog
           // can move on to the next question.
           val dialog = bottomContinueDialog ?: QuestionBottomDialogHelper().buildBottomDialog(
                requireContext(),
                correctTip,
                !hasAtLeastOneWrong,
                wrongTimesTip,
                canReDoClick(),
                shouldShowLongHintTip,
                ::doContinue
            ).also { bottomContinueDialog = it }
            // Calling show only when the dialog is not already showing keeps repeated triggers
            // from opening it twice.
            if (dialog?.isShowing == false) {
            bottomContinueDialog?.show()
        }
    }


    fun adjustLayout() {
        // On tablets the guide view is limited to the content width; onConfigurationChanged runs
        // this again.
        if (isTablet()) {
            val w = ScreenUtil.getContentWidth()
            binding.vGuideView.layoutParams.width = w
        }
    }


    private fun showContinueBottomUI() {
        binding.tvContinue.visibility = View.VISIBLE
        // With no mistakes, or when isReReDo is set, the continue button gets equal side margins
        // of 98 converted through DensityUtils and the explanation button is hidden; otherwise
        // both buttons show.
        if (!hasAtLeastOneWrong || mainViewModel.enterEntity.isReReDo) {
            binding.tvContinue.setMargin(
                left = DensityUtils.applyDimension(1, 98f).toInt(),
                right = DensityUtils.applyDimension(1, 98f).toInt()
            )
        }
        binding.tvCheckExplanation.visibility = if (!hasAtLeastOneWrong || mainViewModel.enterEntity.isReReDo) View.GONE else View.VISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.infoChunked("LINE-onDestroyView", "LLL===")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.infoChunked("LINE-onDetach", "LLL===")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.infoChunked("LINE-onPause", "LLL===")
    }

    override fun onResume() {
        super.onResume()
        // Resets the main title colour each time this page becomes visible, which matters when the
        // activity moves between question fragments.
        mainViewModel.setMainTitleWhite(false)
        LogUtil.infoChunked("LINE-onResume", "LLL===")
    }

}
