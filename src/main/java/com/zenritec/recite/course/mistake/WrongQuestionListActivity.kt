/*
 * Shows a course's wrong-question book: it reads the course id and trial flag from the launching
 * intent, asks the view model for data, and on each result shows either an empty view or a pager
 * of parts with custom tabs. In trial mode nothing is requested; the header and empty view appear,
 * the learn button is dimmed and disabled, and the app bar is pinned open. The observer writes the
 * stored data and parts, which the learn button's handler and initVP then read. initVP must run
 * before initTabs and updateTabLayout, because both read the adapter it creates.
 */
package com.zenritec.recite.course.mistake

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.activityExtraWithDefault
import com.zenritec.recite.course.lessonreport.WrongReportActivity
import com.zenritec.recite.course.mistake.adapter.WrongQuestionViewPagerAdapter
import com.zenritec.recite.course.mistake.bean.WrongQuestionData
import com.zenritec.recite.course.mistake.bean.WrongQuestionPart
import com.zenritec.recite.course.question.SpokenQuestionActivity
import com.zenritec.recite.course.question.SpokenQuestionEnterModel
import com.zenritec.recite.databinding.ActivityWrongQuestionListBinding

/**
 * 错题本
 */
class WrongQuestionListActivity : BaseVMActivity<ActivityWrongQuestionListBinding, WrongQuestionViewModel>() {

    /**
     * Both fall back to defaults when the extra is missing: course id 0 and trial mode off.
     * start() writes them under the same keys.
     */
    private val courseId by activityExtraWithDefault("course_id", 0L)
    private val trialMode by activityExtraWithDefault("trial_mode", false)

    /**
     * Null until the first result arrives, so an early click on the learn button takes the redo
     * branch.
     */
    private var wrongQuestionData: WrongQuestionData? = null
    private var wrongQuestionParts: List<WrongQuestionPart>? = null
    /**
     * Created only in initVP, so initTabs and updateTabLayout must not run before the first
     * non-empty result.
     */
    private lateinit var vpAdapter: WrongQuestionViewPagerAdapter
    /**
     * Kept as a single instance so initVP can remove it before adding it again; otherwise repeated
     * results would stack duplicate listeners.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            updateTabLayout()
        }
    }

    companion object {
        /**
         * trialMode defaults to false, so callers pass it only for the trial entry.
         */
        fun start(context: Context, courseId: Long, trialMode: Boolean = false) {
            context.startActivity(Intent(context, WrongQuestionListActivity::class.java).apply {
                putExtra("course_id", courseId)
                putExtra("trial_mode", trialMode)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Trial mode makes no request in initData, so this branch alone sets up what the user
        // sees.
        if (trialMode) {
            binding.areaHeader.visibility = View.VISIBLE
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyView.setDesc(getString(R.string.trial_wrong_book_list_desc))
            binding.btnLearn.alpha = 0.2f
            binding.btnLearn.isEnabled = false
            disableScroll()
        } else {
            binding.btnLearn.setOnClickListener(DebounceClickListener(View.OnClickListener {
                if (wrongQuestionData?.isLastReviewFinish == true) {
                    // A finished review with an id such as 42 opens its report. A finished review
                    // with id 0 or no id, and any unfinished review, start the redo flow instead.
                    if ((wrongQuestionData?.lastReviewId ?: 0L) > 0L) {
                        WrongReportActivity.start(this, wrongQuestionData!!.lastReviewId)
                    } else {
                        SpokenQuestionActivity.actionStart(
                            this, courseId,
                            enterModel = SpokenQuestionEnterModel.QUESTION_RE_DO
                        )
                    }
                } else {
                    SpokenQuestionActivity.actionStart(
                        this, courseId,
                        enterModel = SpokenQuestionEnterModel.QUESTION_RE_DO
                    )
                }
                // Hides tvNum once either screen has been launched.
                binding.tvNum.visibility = View.GONE
            }))
        }
    }

    private fun disableScroll() {
        // Expands without animation before the drag lock is applied, so the bar stays in its open
        // state.
        binding.appBarLayout.setExpanded(true, false)
        // 不可滑动
        binding.appBarLayout.postDelayed({
            val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is AppBarLayout.Behavior) {
                val headerBehavior = behavior
                headerBehavior.setDragCallback(WrongQuestionDragCallback())
            }
        }, 200L)
    }


    private fun initTabs() {
        // With one part or none the tab strip is hidden, but it is still bound to the pager below.
        if (vpAdapter.parts.size <= 1) {
            binding.tabs.visibility = View.GONE
        }
        // Each tab inflates its own layout and takes its text from the adapter's page title.
        // updateTabLayout later finds this view by R.id.title.
        binding.tabs.setCustomTabView { container, position, adapter ->
            val tabView = LayoutInflater.from(this)
                .inflate(R.layout.layout_item_video_tab, container, false)

            val titleTv = tabView.findViewById<TextView>(R.id.title)
            titleTv?.text = adapter?.getPageTitle(position)
            tabView
        }
        binding.tabs.setViewPager(binding.vpWrongQuestions)
        // Styles the starting page directly, since the listener only reacts to later page changes.
        updateTabLayout()
    }

    private fun initVP() {
        // The !! relies on initData calling this only after confirming the parts list is
        // non-empty. Each result replaces the previous adapter.
        vpAdapter = WrongQuestionViewPagerAdapter(supportFragmentManager, wrongQuestionParts!!)
        binding.vpWrongQuestions.adapter = vpAdapter
        binding.vpWrongQuestions.removeOnPageChangeListener(pageChangeListener)
        binding.vpWrongQuestions.addOnPageChangeListener(pageChangeListener)
    }

    private fun showEmptyView(mayComplete: Boolean) {
        binding.areaHeader.visibility = View.VISIBLE
        binding.emptyView.visibility = View.VISIBLE
        binding.emptyView.setDesc(getString(R.string.no_wrong_book_data))
        // mayComplete is false when today's review is done, which leaves the learn button
        // disabled. The empty view's own button just closes the activity.
        if (!mayComplete) { // 没有可学的了
            binding.btnLearn.alpha = 0.2f
            binding.btnLearn.isEnabled = false
        }
        binding.emptyView.showButton(true, getString(R.string.to_learn)) {
            finish()
        }
        binding.vpWrongQuestions.visibility = View.GONE
        binding.tabs.visibility = View.GONE
        disableScroll()
    }

    /**
     * Bolds and colors the selected tab's title and resets every other tab. The loop stops at the
     * first index with no tab, so with 3 pages but only 2 tabs, just two are styled.
     */
    private fun updateTabLayout() {
        val count = vpAdapter.count
        val currentItem = binding.vpWrongQuestions.currentItem
        for (index in 0 until count) {
            if (binding.tabs.getTabAt(index) == null) {
                break
            }
            if (index == currentItem) {
                // 标题字体加粗
                binding.tabs.getTabAt(index).findViewById<TextView>(R.id.title).paint.setFakeBoldText(true)
                binding.tabs.getTabAt(index).findViewById<TextView>(R.id.title)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_text_title_main))
            } else { // 取消字体加粗
                binding.tabs.getTabAt(index).findViewById<TextView>(R.id.title).paint.setFakeBoldText(false)
                binding.tabs.getTabAt(index).findViewById<TextView>(R.id.title)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_tab_unselect))
            }
        }
    }

    override fun initData() {
        if (!trialMode) {
            viewModel.requestWrongQuestion(courseId)
            viewModel.wrongQuestionData.observe(this) { wrongQuestionData ->
                wrongQuestionData?.run {
                    this@WrongQuestionListActivity.wrongQuestionData = this
                    binding.areaHeader.visibility = View.VISIBLE
                    // tvNum shows only while today's review is not done; the same flag, negated,
                    // decides whether the empty view keeps the learn button usable.
                    binding.tvNum.visibility = if (isTodayReview) View.GONE else View.VISIBLE
                    this@WrongQuestionListActivity.wrongQuestionParts = labelLists
                    if (this@WrongQuestionListActivity.wrongQuestionParts.isNullOrEmpty()) {
                        showEmptyView(!isTodayReview)
                    } else {
                        binding.vpWrongQuestions.visibility = View.VISIBLE
                        binding.tabs.visibility = View.VISIBLE
                        // initVP builds vpAdapter, which initTabs and updateTabLayout then read.
                        initVP()
                        initTabs()
                        showContent()
                    }
                }
            }
            viewModel.showLoading.observe(this) { this.showLoading(it) }
            viewModel.error.observe(this) {
                // Only a non-null error switches to the error view.
                if (it != null) {
                    showErrorView()
                }
            }
        }
    }

    override fun reloadData() {
        if (!trialMode) {
            // Repeats the initData request; the observers registered there handle the new result.
            viewModel.requestWrongQuestion(courseId)
        }
    }

    override fun createViewModel() = WrongQuestionViewModel()

    // 通过反射调用生成的 ViewBinding 的 inflate 方法
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ActivityWrongQuestionListBinding =
        ActivityWrongQuestionListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWrongQuestionListBinding

    override fun autoRefresh() = true
}
