/*
 * Shows a course's syllabus as ViewPager pages with a custom tab strip, loaded through
 * CourseSyllabusViewModel. initData requests the syllabus for courseId and observes the result.
 * Each non-empty result builds a new adapter, wires the pager, then the tabs, then picks the page.
 * Loading and error LiveData switch the base activity's loading and error views, and reloadData
 * repeats the request. Both wrong-book controls open WrongQuestionListActivity with courseId and
 * the current trial flag.
 */
package com.zenritec.recite.course.syllabus

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.extensions.activityExtra
import com.zenritec.recite.course.extensions.activityExtraWithDefault
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.mistake.WrongQuestionListActivity
import com.zenritec.recite.course.syllabus.adapter.CourseSyllabusViewPagerAdapter
import com.zenritec.recite.course.syllabus.bean.CourseSyllabus
import com.zenritec.recite.course.syllabus.vm.CourseSyllabusViewModel
import com.zenritec.recite.databinding.ActivityCourseSyllabusBinding
import com.zenritec.recite.utils.ScreenUtil

class CourseSyllabusActivity : BaseVMActivity<ActivityCourseSyllabusBinding, CourseSyllabusViewModel>() {

    /**
     * Falls back to 0L when the "course_id" extra is absent; start() writes that same key.
     */
    private val courseId by activityExtraWithDefault("course_id", 0L)
    /**
     * Stays null unless start() was given a tabId, because the extra is only put when non-null.
     */
    private val tabId by activityExtra<Int>(INTENT_PARAM_TAB_ID)
    
    /**
     * Set from each loaded syllabus and read at click time, so a tap before data arrives passes
     * false.
     */
    private var isTrial = false
    
    /**
     * Last page selected by the user, restored on later loads once autoTabChange is false.
     */
    private var curTab = 0
    /**
     * True only until the first non-empty load, which picks the page from tabId or
     * currentLearnLabelIndex.
     */
    private var autoTabChange = true
    /**
     * Kept so a reload can remove the previous listener instead of stacking another on the pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Assigned only in the syllabus observer, so initVP, initTabs and updateTabLayout must not run
     * before a non-empty syllabus arrives.
     */
    private lateinit var syllabusAdapter : CourseSyllabusViewPagerAdapter

    companion object {
        const val INTENT_PARAM_TAB_ID = "tabId"
        fun start(context: Context, courseId: Long, tabId: Int? = null) {
            val intent = Intent(context, CourseSyllabusActivity::class.java)
            intent.putExtra("course_id", courseId)
            if (tabId != null) {
                intent.putExtra(INTENT_PARAM_TAB_ID, tabId)
            }
            context.startActivity(intent)
        }
    }

    private fun initTabs() {
        // With zero or one page the strip is hidden but still bound, so styling code keeps
        // working.
        if (syllabusAdapter.count <= 1) {
            binding.tabs.visibility = View.GONE
        }
        binding.tabs.setCustomTabView { parent, position, adapter ->
            val customView = LayoutInflater.from(this@CourseSyllabusActivity).inflate(R.layout.layout_item_video_tab, parent, false)
            val title = customView.findViewById<TextView>(R.id.title)
            title?.text = adapter?.getPageTitle(position)
            return@setCustomTabView customView
        }
        binding.tabs.setViewPager(binding.vpSyllabus)
        // Styles tabs right after binding; before the strip has tabs, getTabAt returns null and
        // updateTabLayout stops early.
        updateTabLayout()
    }

    private fun initTitleBar() {
        binding.tvWrongBook.setOnClickListener { WrongQuestionListActivity.start(this@CourseSyllabusActivity, courseId, isTrial) }
        binding.ivWrongBook.setOnClickListener { WrongQuestionListActivity.start(this@CourseSyllabusActivity, courseId, isTrial) }
    }

    private fun initVP() {
        binding.vpSyllabus.adapter = syllabusAdapter
        pageChangeListener?.let { binding.vpSyllabus.removeOnPageChangeListener(it) }
        binding.vpSyllabus.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // By onPageSelected the pager's currentItem already equals position, so the new
                // tab is highlighted.
                updateTabLayout()
                curTab = position
            }
        }.also { pageChangeListener = it })
    }

    /**
     * 刷新tabLayout
     */
    private fun updateTabLayout() {
        val size = syllabusAdapter.count
        val selected = binding.vpSyllabus.currentItem
        for (i in 0 until size) {
            // Stops at the first missing tab, leaving any later tabs unstyled.
            if (binding.tabs.getTabAt(i) == null) {
                return
            }
            // Example: 3 parts with page 1 current makes tab 1 bold in the main title colour and
            // tabs 0 and 2 plain in the unselected colour.
            if (i == selected) {
                (binding.tabs.getTabAt(i).findViewById<View>(R.id.title) as TextView).paint.isFakeBoldText = true
                (binding.tabs.getTabAt(i).findViewById<View>(R.id.title) as TextView).setTextColor(ContextCompat.getColor(this, R.color.color_text_title_main))
            } else {
                (binding.tabs.getTabAt(i).findViewById<View>(R.id.title) as TextView).paint.isFakeBoldText = false
                (binding.tabs.getTabAt(i).findViewById<View>(R.id.title) as TextView).setTextColor(ContextCompat.getColor(this, R.color.color_tab_unselect))
            }
        }
    }

    fun adjustLayout() {
        // Only tablets get the guide width changed; onConfigurationChanged calls this again so it
        // follows rotation.
        if (isTablet()) {
            binding.vGuideView.layoutParams.width = ScreenUtil.getContentWidth()
        }
    }

    override fun initData() {
        viewModel.requestSyllabus(courseId);
        viewModel.syllabusData.observe(this) { it: CourseSyllabus? ->
            it?.let { syllabus ->
                if (syllabus.parts.isNullOrEmpty()) {
                    // Null or empty parts show the empty view without creating an adapter, so the
                    // pager and tabs are left as they were.
                    this@CourseSyllabusActivity.showEmptyView()
                } else {
                    isTrial = !syllabus.isHasCourseAuthority
                    syllabusAdapter = CourseSyllabusViewPagerAdapter(this@CourseSyllabusActivity.supportFragmentManager, syllabus)
                    // The pager must have its adapter before the tab strip is bound to it.
                    initVP()
                    initTabs()
                    if (!syllabus.isTodayReview) {
                        binding.tvWrongCount.visibility = View.VISIBLE
                        binding.tvWrongCount.text = ""
                    }
                    if (autoTabChange) {
                        // Example: with 4 parts, tabId 4 is out of range, so
                        // currentLearnLabelIndex is tried; if that is also out of range the pager
                        // keeps its default page.
                        if (tabId != null && tabId!! >= 0 && tabId!! < syllabus.parts.size) {
                            binding.vpSyllabus.currentItem = tabId!!
                        } else if (syllabus.currentLearnLabelIndex >= 0 && syllabus.currentLearnLabelIndex < syllabus.parts.size) {
                            binding.vpSyllabus.currentItem = syllabus.currentLearnLabelIndex
                        }
                        autoTabChange = false
                    } else {
                        // A page index outside the new parts size is ignored rather than applied.
                        if (curTab >= 0 && curTab < syllabus.parts.size) {
                            binding.vpSyllabus.currentItem = curTab
                        }
                    }
                    this@CourseSyllabusActivity.showContent()
                }
            }
        }
        viewModel.showLoading.observe(this) { show -> this@CourseSyllabusActivity.showLoading(show) }
        viewModel.errorData.observe(this) { error ->
            error ?: return@observe
            this@CourseSyllabusActivity.showErrorView()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleBar()
        adjustLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    /**
     * The inflater and container parameters are unused; the activity's own layoutInflater is
     * passed instead.
     */
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ActivityCourseSyllabusBinding {
        // The binding is inflated reflectively through its generated static inflate(LayoutInflater)
        return ActivityCourseSyllabusBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCourseSyllabusBinding
    }

    override fun createViewModel(): CourseSyllabusViewModel {
        return CourseSyllabusViewModel()
    }

    override fun autoRefresh(): Boolean = true

    override fun reloadData() {
        // Reuses the same courseId; since autoTabChange is already false, the result restores
        // curTab.
        viewModel.requestSyllabus(courseId)
    }

}
