/*
 * Shows a lesson-grouped list of wrong questions, with a header giving their total count.
 * newInstance stores the list in the fragment arguments, initView reads it back into
 * lessonWrongQuestions, and initRV then builds the list from that field. The header adapter and
 * the lesson adapter are joined in one ConcatAdapter. Tapping a question opens
 * SpokenQuestionActivity in wrong-question-book mode.
 */
package com.zenritec.recite.course.mistake

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.common.SingleViewAdapter
import com.zenritec.recite.course.mistake.adapter.WrongQuestionLessonAdapter
import com.zenritec.recite.course.question.SpokenQuestionActivity
import com.zenritec.recite.course.question.SpokenQuestionEnterModel
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.databinding.FragmentWrongQuestionListBinding
import com.zenritec.recite.databinding.ItemWrongQuestionCountHeaderBinding

class WrongQuestionFragment : BaseVMFragment<FragmentWrongQuestionListBinding, WrongQuestionViewModel>() {

    private lateinit var wrongQuestionAdapter: WrongQuestionLessonAdapter

    /**
     * Stays null until initView runs, and also if the argument is missing or not an ArrayList.
     */
    private var lessonWrongQuestions: List<BaseQuestionResponse>? = null

    companion object {
        const val INTENT_PARAM_LESSON = "lesson"

        /**
         * Takes an ArrayList so the list can be stored with putSerializable.
         */
        fun newInstance(lessonWrongQuestions: ArrayList<BaseQuestionResponse>): WrongQuestionFragment {
            val fragment = WrongQuestionFragment()
            val args = Bundle()
            args.putSerializable(INTENT_PARAM_LESSON, lessonWrongQuestions)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentWrongQuestionListBinding {
        // Inflate the binding through its generated static inflate(LayoutInflater, ViewGroup, boolean) method
        return FragmentWrongQuestionListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as FragmentWrongQuestionListBinding
    }

    override fun createViewModel(): WrongQuestionViewModel {
        return WrongQuestionViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val lesson: Any? = arguments?.get(INTENT_PARAM_LESSON)
        // The safe cast yields null rather than throwing, so the screen then shows a count of 0
        // and no lesson rows.
        lessonWrongQuestions = lesson as? ArrayList<BaseQuestionResponse>
        initRV()
    }

    override fun initData() {
    }

    private fun initRV() {
        val concatAdapter = ConcatAdapter()
        val headerAdapter = SingleViewAdapter(ItemWrongQuestionCountHeaderBinding::class.java) {
            var count = 0
            // Adds up the questions of every lesson, counting a null questions list as 0; for
            // lessons with 3 and 2 questions, the header reads "5个".
            for (questionLesson in lessonWrongQuestions ?: listOf()) {
                count += questionLesson.questions?.size ?: 0
            }
            it.tvQuestionCount.text = "${count}个"
        }
        binding.rvQuestion.layoutManager = LinearLayoutManager(requireContext())
        wrongQuestionAdapter = WrongQuestionLessonAdapter()
        (concatAdapter).addAdapter(headerAdapter)
        concatAdapter.addAdapter(wrongQuestionAdapter)
        binding.rvQuestion.adapter = concatAdapter
        // The lesson adapter is filled only when there is at least one lesson.
        if (!lessonWrongQuestions.isNullOrEmpty()) {
            wrongQuestionAdapter.updateAll(lessonWrongQuestions!!)
        }
        wrongQuestionAdapter.setQuestionClickListener {
            // Opens the question screen with the clicked item's course, lesson, part and unit ids.
            SpokenQuestionActivity.actionStart(
                requireContext(),
                it.courseId,
                it.lessonId,
                it.partId,
                SpokenQuestionEnterModel.WRONG_QUESTION_BOOK,
                it.unitId
            )
        }
    }
}
