/*
 * Shows the list of words handed to this screen through the start intent, with a count summary
 * above it and a button that moves on to the next lesson part. Tapping a word passes its text view
 * and word to showWordExplanationDialogOrNot. Time on screen is measured from each onResume to the
 * following onPause and saved through the view model as an unfinished part. A back press does not
 * close the screen directly; it opens a quit dialog whose left button finishes the activity.
 */
package com.zenritec.recite.course.syllabus

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.lesson.LessonNavigator
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.extensions.activityExtra
import com.zenritec.recite.course.extensions.activityExtraWithDefault
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.extensions.showWordExplanationDialogOrNot
import com.zenritec.recite.course.question.dialog.QuestionBottomDialogHelper
import com.zenritec.recite.course.question.entity.PartProgressInfo
import com.zenritec.recite.course.syllabus.adapter.CourseWordAdapter
import com.zenritec.recite.course.syllabus.vm.CourseSyllabusViewModel
import com.zenritec.recite.databinding.ActivityCourseWordListBinding
import com.zenritec.recite.databinding.ItemCourseWordBinding
import com.zenritec.recite.net.kt.adapter.HolderViewBinding
import com.zenritec.recite.utils.ScreenUtil

class CourseWordListActivity : BaseVMActivity<ActivityCourseWordListBinding, CourseSyllabusViewModel>() {

    companion object {
        fun start(
            context: Context,
            courseId: Long,
            lessonId: Long,
            partId: Long,
            words: List<String>
        ) {
            // The extras are written under the same keys that the word, course, lesson and part
            // properties below read from.
            val intent = Intent(context, CourseWordListActivity::class.java).apply {
                putExtra("course_id", courseId)
                putExtra("lesson_id", lessonId)
                putExtra("part_id", partId)
                putStringArrayListExtra("word_list", ArrayList(words))
            }
            context.startActivity(intent)
        }
    }

    private val words by activityExtra<ArrayList<String>>("word_list")
    /**
     * The three ids fall back to 0L when the intent lacks them, so onPause can still save
     * progress; the word list has no default and may be null.
     */
    private val courseId by activityExtraWithDefault<Long>("course_id", 0L)
    private val lessonId by activityExtraWithDefault<Long>("lesson_id", 0L)
    private val partId by activityExtraWithDefault<Long>("part_id", 0L)

    private lateinit var wordAdapter: CourseWordAdapter
    private var resumeTime: Long = 0

    /**
     * The dialog is built lazily on the first back press and then reused by later presses.
     */
    private val quitDialog by lazy {
        QuestionBottomDialogHelper().buildVideoClassCommonBottomDialog(
            this@CourseWordListActivity,
            getString(R.string.quit_video_class),
            getString(R.string.quit_video_class_info),
            leftBtnAction = { finish() }
        )
    }

    private fun initWordRV() {
        binding.rvWords.layoutManager = LinearLayoutManager(this)
        wordAdapter = CourseWordAdapter()
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the tap
        // is then dropped; the cast assumes every row is bound with ItemCourseWordBinding.
        wordAdapter.setItemClickEvent { data, pos ->
            binding.rvWords.findViewHolderForAdapterPosition(pos)?.let { holder ->
                if (holder is HolderViewBinding<*>) {
                    val view = (holder.binding as ItemCourseWordBinding).tvWord
                    view.showWordExplanationDialogOrNot(data)
                }
            }
        }
        binding.rvWords.adapter = wordAdapter
    }

    fun adjustLayout() {
        if (isTablet()) {
            // Only tablets get this width; phones keep the layout's own width.
            // onConfigurationChanged calls this again so the width follows rotation.
            binding.vGuideView.layoutParams.width = ScreenUtil.getContentWidth()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        adjustLayout()

        // The count goes to getString as the format argument; a null word list shows 0.
        binding.tvSummary.text = String.format(getString(R.string.lesson_word_count, words?.size ?:0))
        // initWordRV must run before updateAll, because wordAdapter is lateinit and would throw if
        // read first.
        initWordRV()
        wordAdapter.updateAll(words)

        binding.btnGoOn.setOnClickListener {
            LessonNavigator.getInstance().openNextPart(this)
            // The screen closes right after it asks for the next part.
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    override fun onPause() {
        super.onPause()
        // resumeTime is 0 until the first onResume and is reset after each save, so a pause with
        // no matching resume saves nothing. Example: resumed at 10,000 ms and paused at 75,500 ms
        // gives 65,500 / 1000 = 65 seconds, with the fraction cut off; coerceAtLeast(0) turns a
        // negative span from a clock change into 0.
        if (resumeTime > 0) {
            viewModel.saveStudyTime(PartProgressInfo().apply {
                costTime = ((System.currentTimeMillis() - resumeTime) / 1000).toInt().coerceAtLeast(0)
                this.courseId = this@CourseWordListActivity.courseId
                this.lessonId = this@CourseWordListActivity.lessonId
                this.partId = this@CourseWordListActivity.partId
                isPartFinish = false
            })
            resumeTime = 0L
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    override fun initData() {

    }

    override fun onActivityBackPressed() {
        quitDialog.show()
    }

    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ActivityCourseWordListBinding {
        // The inflater and container parameters are ignored; the activity's own layoutInflater is
        // used.
        return ActivityCourseWordListBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): CourseSyllabusViewModel = CourseSyllabusViewModel()
}
