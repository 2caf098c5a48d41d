/*
 * Shows a review-plan screen with a ViewPager of word pages, a linked tab strip, an early-review
 * button and a help popup. onBindingCreated wires the click handlers, subscribes to the view
 * model's LiveData and sizes the layout. Each onResume asks the view model to reload the words.
 * The first non-null result builds the pager adapter and tabs, and later results keep that
 * adapter. The early-review button branches on the view model's today-reviewed flag, and the
 * extra-words result then opens a challenge review, shows a one-time explanation, or offers
 * another practice area.
 */
package com.zenritec.recite.ui.learnnew.review

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import app.analytics.TrackingHelper

import app.navigation.ActivityLauncher

import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addSystemWindowInsetToMargin
import com.zenritec.recite.course.extensions.padTvSize
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.databinding.ActivityReviewPlansBinding
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter
import com.zenritec.recite.ui.learnnew.review.adapter.ReviewVpAdapter
import com.zenritec.recite.ui.learnnew.review.dialog.PopupReviewPlanTopDialog
import com.zenritec.recite.ui.learnnew.review.dialog.ReviewDialogHelper
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ScreenUtil

class ReviewPlansActivity : BaseVMActivity<ActivityReviewPlansBinding, ReviewPlansViewModel>() {

    @JvmField
    var curTab: Int = 0

    /**
     * Stays null until the first words result arrives, and updateTabLayout returns early while it
     * is null.
     */
    private var vpAdapter: ReviewVpAdapter? = null

    override fun onBindingCreated(savedInstanceState: Bundle?) {
        initTitle()
        observe()
        adjustLayout()
    }

    /**
     * Only pad devices are resized: the tabs and the pager both take the content-height value as
     * their width. onConfigurationChanged calls this again.
     */
    private fun adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            binding.run {
                tabs.layoutParams.width = ScreenUtil.getContentHeight()
                vpReview.layoutParams.width = ScreenUtil.getContentHeight()
            }
        }
    }

    /**
     * Reloads on every return to the foreground, so counts are current after a review session; the
     * observer reuses the existing adapter for these reloads.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setWordsRequest()
    }

    private fun initTitle() {
        binding.viewTopTitle.addSystemWindowInsetToMargin(top = true)
        binding.run {
            titleBack.setOnClickListener { onBackPressed() }
            tvPreReview.setOnClickListener(DebounceClickListener {
                // The flag is nullable. True requests extra words, and the answer arrives through
                // extraWordsOK. False shows the unfinished-review dialog. Null does neither, so
                // only the click event below is logged.
                val allReviewed = viewModel.isTodayAllReviewed()
                if (allReviewed == true) {
                    viewModel.getExtraReviewWords()
                } else if (allReviewed == false) {
                    // The left button only logs "stay". The right button opens the word-count
                    // review screen and logs "goreview".
                    ReviewDialogHelper().buildPreReviewDialog(this@ReviewPlansActivity,
                        leftAction = { TrackingHelper.uploadEventWithParams("reviewearly_window_click", mapOf("position" to "stay")) },
                        rightAction = {
                            ActivityLauncher.openReviewWordCount(this@ReviewPlansActivity, 16384, 0, 0L)
                            TrackingHelper.uploadEventWithParams("reviewearly_window_click", mapOf("position" to "goreview"))
                        }).show()
                    TrackingHelper.uploadEventWithParams("reviewearly_window_show", mapOf("type" to "reviewunfinished"))
                }
                // Logged on every click, whichever branch ran.
                TrackingHelper.uploadEvent3("reviewearly_click")
            })

            ivAnchorQuestion.setOnClickListener(DebounceClickListener {
                val popup = PopupReviewPlanTopDialog(this@ReviewPlansActivity)
                popup.setBackground(ColorDrawable(Color.TRANSPARENT))
                popup.showPopupWindow(binding.ivAnchorQuestion)
            })
        }
    }

    private fun observe() {
        viewModel.wordsList.observe(
            this
        ) { result ->
            result?.let {
                showContent()
                viewModel.needUpdate()
                binding.vpReview.apply {
                    // Checking both references means the adapter, page listener and tabs are set
                    // up only once, even though the view model delivers a new list on each resume.
                    if (adapter == null || vpAdapter == null) {
                        vpAdapter = ReviewVpAdapter(
                            supportFragmentManager, result
                        )
                        adapter = vpAdapter
                        // A limit equal to the page count keeps every page's fragment alive while
                        // swiping, instead of only the neighbours.
                        offscreenPageLimit = result.size
                        // The requested page is clamped to the last page. For example, an extra of
                        // 3 with 2 pages selects page 1.
                        currentItem = Math.min(intent.getIntExtra(PAGE_SELECTED_INDEX_KEY, DEFAULT_PAGE_SELECTED_INDEX), result.size - 1)
                        addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                            override fun onPageSelected(position: Int) {
                                updateTabLayout()
                                curTab = position
                            }
                        })
                        // This runs after the adapter is attached because setViewPager builds the
                        // tabs from the pager's adapter titles.
                        initTabs()
                    }
                }
            }
        }

        viewModel.isLoading.observe(
            this
        ) { isLoading -> showLoading(isLoading) }

        // Only a non-null error switches to the error view; loading state is handled separately
        // above.
        viewModel.isError.observe(
            this
        ) { error -> if (error != null) showErrorView() }
        // Only Success results are handled. data true means extra review words are available, and
        // false means there are none.
        viewModel.extraWordsOK.observe(this) {
            if(it is NetWorkResult.Success ){
                if ( it.data){
                    // The explanation dialog is shown only the first time; afterwards the review opens directly
                    if (!ReciteSettings.getInstance().hasShownExtraReviewTip()) {
                        // On first use, a dialog explains the extra review, and its right button
                        // opens the challenge review.
                        ReviewDialogHelper().buildPreReviewDialog(this@ReviewPlansActivity,
                            content = getString(R.string.review_ai_desc),
                            rightAction = {
                                ActivityLauncher.openChallengeReview(this, false, 0L, false)
                                TrackingHelper.uploadEventWithParams("reviewearly_window_click", mapOf("position" to "goreview"))

                            }).show()
                        // The flag is saved as soon as the dialog is shown, so dismissing it
                        // without choosing still counts as having seen it.
                        ReciteSettings.getInstance().setHasShownExtraReviewTip(true)
                        TrackingHelper.uploadEventWithParams("reviewearly_window_show", mapOf("type" to "firstclick"))
                    }else{
                        ActivityLauncher.openChallengeReview(this, false, 0L, false)
                    }
                }else{
                    // With no extra words, the dialog offers to stay or to go to a practice tab.
                    // Each button logs its own position.
                    ReviewDialogHelper().buildPreReviewDialog(this@ReviewPlansActivity,
                        content = getString(R.string.no_extra_review_words),
                        leftStr = getString(R.string.think_think_again),
                        rightStr = getString(R.string.learn_practice_go),
                        leftAction = { TrackingHelper.uploadEventWithParams("reviewearly_window_click", mapOf("position" to "stay")) },
                        rightAction = {
                            ActivityLauncher.openVideoSubjectTabTwo(this@ReviewPlansActivity)
                            TrackingHelper.uploadEventWithParams("reviewearly_window_click", mapOf("position" to "go_gym")) }).show()
                    TrackingHelper.uploadEventWithParams("reviewearly_window_show", mapOf("type" to "noword"))
                }
            }
        }
    }

    private fun initTabs() {
        binding.run {
            // Each tab inflates its own title view, takes its text from the adapter's page title
            // and applies padTvSize(16f) to it.
            tabs.setCustomTabView { group, position, adapter ->
                val view =
                    LayoutInflater.from(this@ReviewPlansActivity).inflate(R.layout.layout_item_video_tab, group, false)
                val title = view.findViewById<TextView>(R.id.title)
                title?.text = adapter?.getPageTitle(position)
                view.findViewById<TextView>(R.id.title)?.let { it.padTvSize(16f) }
                view
            }
            tabs.setViewPager(vpReview)
            updateTabLayout()
        }
    }

    internal fun updateTabLayout() {
        // Without an adapter there are no tabs to style, so an early call is a no-op.
        val tabAdapter: BaseTabAdapter = vpAdapter ?: return
        val count = tabAdapter.count
        val currentItem = binding.vpReview.currentItem
        for (i in 0 until count) {
            // The loop stops at the first missing tab, so a call made before the tabs exist
            // changes nothing.
            if (binding.tabs.getTabAt(i) == null) break
            (binding.tabs.getTabAt(i).findViewById<View>(R.id.title) as TextView).apply {
                // Only the pager's current page gets bold text and the main title colour; every
                // other tab gets the unselected colour.
                if (i == currentItem) {
                    paint.isFakeBoldText = true
                    setColor(R.color.color_text_title_main)
                } else {
                    paint.isFakeBoldText = false
                    setColor(R.color.color_tab_unselect)
                }
            }
        }
    }

    /**
     * Pad sizing is applied again after changes such as rotation, using the new content-height
     * value.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    companion object {
        private const val PAGE_SELECTED_INDEX_KEY = "PAGE_SELECTED_INDEX_KEY"
        private const val DEFAULT_PAGE_SELECTED_INDEX = 0
        @JvmStatic
        fun actionStart(context: Context, selectedIndex :Int = DEFAULT_PAGE_SELECTED_INDEX) {
            val intent = Intent(context, ReviewPlansActivity::class.java)
            intent.putExtra(PAGE_SELECTED_INDEX_KEY, selectedIndex)
            context.startActivity(intent)
        }
    }

    // The binding is inflated through its generated static inflate(LayoutInflater) method
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ActivityReviewPlansBinding {
        // The activity's own layoutInflater is used; the inflater and container arguments are
        // ignored.
        return ActivityReviewPlansBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityReviewPlansBinding
    }

    override fun createViewModel() = ReviewPlansViewModel()
}
