/*
 * Shows one lesson of a course as a scrolling list, with a header for the lesson's order, name and
 * cover image above its modules. It asks the view model for the lesson's parts using the course
 * and lesson ids from the launching intent. It builds the adapters only when a result with at
 * least one part arrives, so lessonData and the list exist only after that point. Tapping a module
 * opens a screen chosen by its part type, then passes the lesson, the position, the part label and
 * the trial flag to LessonNavigator. On tablets a guide view is widened to the content width at
 * start and again after each configuration change.
 */
package com.zenritec.recite.course.syllabus

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.common.SingleViewAdapter
import com.zenritec.recite.course.extensions.activityExtraWithDefault
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.course.extensions.preload
import com.zenritec.recite.course.facetoface.FakeFaceToFaceActivity
import com.zenritec.recite.course.lessonreport.LessonReportActivity
import com.zenritec.recite.course.question.SpokenQuestionActivity
import com.zenritec.recite.course.syllabus.adapter.CourseLessonModuleWithLineAdapter
import com.zenritec.recite.course.syllabus.bean.CourseLesson
import com.zenritec.recite.course.syllabus.bean.LessonModule
import com.zenritec.recite.course.syllabus.vm.CourseSyllabusPartViewModel
import com.zenritec.recite.course.videoclass.VideoClassActivity
import com.zenritec.recite.databinding.ActivityCourseLessonBinding
import com.zenritec.recite.databinding.ItemSyllabusLessonTopBinding
import com.zenritec.recite.utils.ScreenUtil
import app.util.fn.ItemClickListener
import app.lesson.LessonNavigator

class CourseLessonActivity : BaseVMActivity<ActivityCourseLessonBinding, CourseSyllabusPartViewModel>() {
    companion object {
        private const val INTENT_PARAM_PART_LABEL = "part_label"

        /**
         * The extra keys written here match the keys the delegated properties below read, and
         * trialMode may be omitted by callers.
         */
        fun start(context: Context, courseId: Long, lessonId: Long, partLabel: String, trialMode: Boolean = false) {
            val intent = Intent(context, CourseLessonActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("lesson_id", lessonId)
            intent.putExtra("part_label", partLabel)
            intent.putExtra("trial_mode", trialMode)
            context.startActivity(intent)
        }
    }

    private val courseId: Long by activityExtraWithDefault("course_id", 0L)
    private val lessonId: Long by activityExtraWithDefault("lesson_id", 0L)
    private val trialMode: Boolean by activityExtraWithDefault("trial_mode", false)
    private val partLabel: String by activityExtraWithDefault(INTENT_PARAM_PART_LABEL, "")
    /**
     * This is set only in the live-data observer, just before initRV runs; the header binding and
     * the click listener both read it, so touching either earlier throws.
     */
    private lateinit var lessonData: CourseLesson
    private lateinit var lessonGroupAdapter: ConcatAdapter
    private lateinit var headerAdapter: SingleViewAdapter<ItemSyllabusLessonTopBinding>
    private lateinit var lessonAdapter: CourseLessonModuleWithLineAdapter

    private fun initRV() {
        // The header text is built as "Lesson" followed directly by the sort order, for example
        // "Lesson3".
        headerAdapter = SingleViewAdapter(ItemSyllabusLessonTopBinding::class.java) {
            it.tvLessonIndex.text = "Lesson${lessonData.lessonSortOrder}"
            it.tvLessonTitle.text = lessonData.lessonName
            it.ivCover.loadUrl(lessonData.lessonImageUrl, R.color.status_bar_gray)
        }

        lessonAdapter = CourseLessonModuleWithLineAdapter()
        // The header adapter comes first, so its single row sits above all module rows.
        lessonGroupAdapter = ConcatAdapter(headerAdapter, lessonAdapter)

        binding.rvLessons.layoutManager = LinearLayoutManager(this)
        binding.rvLessons.adapter = lessonGroupAdapter
        lessonAdapter.setItemClickEvent(itemClickListener)
    }

    /**
     * This routes by partType. Type 0 opens the lesson report, 2 or 3 the video class, 4 spoken
     * questions and 5 face-to-face. Type 1 opens the word list only when keywords are present and
     * preview skipping is off; otherwise it opens spoken questions. Any other type opens nothing.
     */
    private val itemClickListener = ItemClickListener<LessonModule> { data, pos ->
        var cachePos = pos
        when (data.partType) {
            0 -> {
                LessonReportActivity.start(this, courseId, lessonId)
            }

            1 -> {
                if (data.extra?.keywords?.isNotEmpty() == true && !data.extra.isPreviewSkipWord) {
                    // When the word list opens first, -1 is handed to LessonNavigator instead of
                    // the tapped position.
                    cachePos = -1
                    CourseWordListActivity.start(this, lessonData.courseId,
                            lessonData.lessonId, data.partId, data.extra?.keywords!!)
                } else {
                    SpokenQuestionActivity.actionStart(this, lessonData.courseId,
                            lessonData.lessonId, data.partId)
                }
            }

            5 -> {
                FakeFaceToFaceActivity.actionStart(this, lessonData.courseId,
                        lessonData.lessonId, data.partId)
            }

            4 -> {
                SpokenQuestionActivity.actionStart(this, lessonData.courseId,
                        lessonData.lessonId, data.partId)
            }

            2, 3 -> {
                VideoClassActivity.start(this, lessonData.courseId, lessonData.lessonId,
                        data.partId, data.partName)
            }

            else -> {
            }
        }
        // This runs after every tap, including taps on unrecognised types.
        LessonNavigator.getInstance().start(lessonData, cachePos, partLabel, trialMode)
    }

    override fun autoRefresh() = true

    override fun createBinding(inflater: LayoutInflater?,
                               container: ViewGroup?): ActivityCourseLessonBinding {
        // The binding's static inflate(LayoutInflater) is called by reflection on the activity's
        // own layoutInflater, so both parameters go unused.
        return ActivityCourseLessonBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityCourseLessonBinding
    }

    override fun createViewModel(): CourseSyllabusPartViewModel = CourseSyllabusPartViewModel()

    override fun fullScreen() = true

    override fun initData() {
        // The observers are attached after the request is made, but LiveData still delivers the
        // latest value to them once they become active.
        viewModel.requestParts(courseId, lessonId)
        viewModel.lessonModuleLiveData.observe(this) {
            // A null value leaves the current view state untouched.
            if (it == null) {
                return@observe
            }

            if (it.parts.isNullOrEmpty()) {
                showEmptyView()
            } else {
                //预加载一些图片下载
                it.parts.forEach { item ->
                    item.courseId = it.courseId
                    item.lessonId = it.lessonId
                    preload(item.extra?.videoBgImage)
                    preload(item.extra?.avatar)
                }

                lessonData = it
                // Every non-empty delivery, including one after reloadData, builds new adapters
                // and replaces the RecyclerView's adapter.
                initRV()
                lessonAdapter.updateAll(it.parts)
                showContent()
            }
        }
        viewModel.showLoading.observe(this) {
            showLoading(it)
        }

        viewModel.errorData.observe(this) {
            // Any non-null error switches to the error view; reloadData then repeats the same
            // request.
            if (it != null) {
                showErrorView()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        adjustLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    override fun reloadData() {
        viewModel.requestParts(courseId, lessonId)
    }

    fun adjustLayout() {
        // On phones nothing changes, and the guide view keeps its layout width.
        if (isTablet()) {
            binding.vGuideView.layoutParams.width = ScreenUtil.getContentWidth()
        }
    }
}
