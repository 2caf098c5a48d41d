/*
 * Shows a loading screen with a random picture while learning data for a plan unit is fetched,
 * then moves the hosting activity to its learn tab. The arguments give a plan id, a unit id and
 * whether the unit is reset first, in which case the fetch starts once the reset reports back.
 * Navigation waits on two flags: dataLoaded, set by the learnInfo observer, and delayElapsed, set
 * by a 700 ms handler post. Both paths call tryNavigateToLearnTab, so whichever finishes last
 * triggers the switch. The view model is scoped to the activity, so its data outlives a recreated
 * fragment.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseFragment
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.databinding.FragmentTeachingPreloadBinding
import com.zenritec.recite.defaultresouce.kt.PictureResourceSpManager
import com.zenritec.recite.ui.teaching.PrimaryActivity
import com.zenritec.recite.ui.teaching.viewmodel.PrimaryViewModel
import com.torlalin.enviornment.utils.CollectionUtils
import java.util.Random
import throttle.ClickThrottle

class PrimaryPreLoadFragment : BaseFragment() {
    companion object {
        const val TAG = "TeachingPreLoadFragment"
    }
    var progressBar: ProgressBar? = null

    private var viewModel: PrimaryViewModel? = null

    private lateinit var binding: FragmentTeachingPreloadBinding

    // 是否已经加载好数据
    private var dataLoaded = false

    // 700ms 是否已经过了
    private var delayElapsed = false

    override fun getRootViewResource(): Int {
        return -1
    }

    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        // binding is lateinit and is assigned only here, so any access to it before this method
        // runs throws.
        binding = FragmentTeachingPreloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * On pads, clones the parent's constraints, sets the content container to a 9:16 ratio and
     * reapplies them; nothing changes if the parent is not a ConstraintLayout.
     */
    fun initDormeTia() {
        if (supportPad()) {
            val set = ConstraintSet()
            if (binding.clContentContainer.parent is ConstraintLayout) {
                set.clone(binding.clContentContainer.parent as ConstraintLayout)
                set.setDimensionRatio(R.id.cl_content_container, "9:16")
                set.applyTo(binding.clContentContainer.parent as ConstraintLayout)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewModel = ViewModelProviders.of(baseActivity).get(PrimaryViewModel::class.java)

        progressBar = binding.root.findViewById<ProgressBar>(R.id.progress)

        // max and progress are both 1100, so the bar is shown full from the start.
        progressBar?.max = 1100
        progressBar!!.progress = 1100

        // Define a list of drawable resource IDs
        val loadingPicture = PictureResourceSpManager.loadingPicture
        val imageResources = listOf(
            R.drawable.primary_preload_1,
            R.drawable.primary_preload_2,
            R.drawable.primary_preload_3,
            R.drawable.primary_preload_4
        )

        // Select a random resource ID from the list
        val random = Random()
        // nextInt(4) returns 0 to 3, so each of the four drawables can be picked.
        val randomImageResId = imageResources[random.nextInt(imageResources.size)]

        // Remote pictures win when present; the random local drawable is then only the placeholder
        // while the URL loads.
        if (CollectionUtils.isEmpty(loadingPicture)) {
            binding.layoutProgress.img1.setImageResource(randomImageResId)
        } else if (loadingPicture != null) {
            val randomPic = random.nextInt(loadingPicture.size)
            binding.layoutProgress.img1.loadUrl(loadingPicture[randomPic].url, placeholderId = randomImageResId)
        }

        // Missing arguments fall back to an empty plan id, unit 0 and no reset.
        val extraPlanId = arguments?.getString("extra_plan_id") ?: ""
        val unitId = arguments?.getInt("extra_unit_id", 0) ?: 0
        val resetUnit = arguments?.getBoolean("extra_reset_unit") ?: false

        // Retry reuses the same arguments that were read above.
        binding.statusLayout.setOnRetryListener { retryLoad(resetUnit, extraPlanId, unitId) }
        binding.statusLayout.setBackViewVisibility(View.GONE)

        // On restore with learnInfo already held by the activity-scoped view model, no observers
        // are registered and no request is sent, so dataLoaded is taken from the held value.
        if (savedInstanceState == null || viewModel!!.learnInfo.value == null) {
            // An empty result shows the error view and leaves dataLoaded false, so no navigation
            // happens until a retry succeeds.
            viewModel!!.learnInfo.observe(this) { learnInfo ->
                if (CollectionUtils.isEmpty(learnInfo)) {
                    binding.statusLayout.showError()
                } else {
                    // 数据加载完成，标记 dataLoaded
                    dataLoaded = true
                    tryNavigateToLearnTab()
                }
            }

            viewModel!!.showLoading.observe(this) {
                if (it) {
                    showLoadingDialog()
                } else {
                    hiddenLoadingDialog()
                }
            }

            // Any non-null value starts the fetch, so a reset is always followed by a data request
            // whatever value it posts.
            viewModel!!.resetSuccess.observe(this) { success ->
                if (success != null) {
                    // 重置完毕，请求数据
                    fetchLearnAndReview(extraPlanId, unitId)
                }
            }

            if (resetUnit) {
                resetUnit(extraPlanId, unitId)
            } else {
                fetchLearnAndReview(extraPlanId, unitId)
            }
        } else {
            dataLoaded = !CollectionUtils.isEmpty(viewModel!!.learnInfo.value)
        }

        // 延迟 700ms 触发 onDelayFinished
        mHandler.postDelayed({
            onDelayFinished()
        }, 700)

        initDormeTia()
    }

    // 重试按钮，再次加载数据
    private fun retryLoad(resetUnit: Boolean, extraPlanId: String, unitId: Int) {
        // Taps that come within the throttle interval of the previous one are ignored.
        if (ClickThrottle.isWithinInterval()) {
            return
        }
        // The reset is repeated only while resetSuccess is not true; once it succeeded, a retry
        // only fetches again.
        if (resetUnit && viewModel!!.resetSuccess.value != true) {
            resetUnit(extraPlanId, unitId)
        } else {
            fetchLearnAndReview(extraPlanId, unitId)
        }
    }

    private fun fetchLearnAndReview(extraPlanId: String, unitId: Int) {
        viewModel!!.fetchLearnAndReviewInfo(extraPlanId, unitId)
    }

    private fun resetUnit(extraPlanId: String, unitId: Int) {
        viewModel!!.resetPlanUnit(extraPlanId, unitId)
    }

    // 延迟后执行的方法
    private fun onDelayFinished() {
        delayElapsed = true
        tryNavigateToLearnTab()
    }

    // 判断是否可以跳转到LearnTab
    private fun tryNavigateToLearnTab() {
        // Example: if data arrives at 300 ms, this returns early, and the 700 ms callback
        // navigates; if data arrives at 1200 ms, the observer call navigates. If the activity is
        // not a PrimaryActivity, nothing happens.
        if (dataLoaded && delayElapsed) {
            // 当数据加载完成且延迟时间已过，跳转到LearnTab
            if (activity is PrimaryActivity) {
                (activity as PrimaryActivity).toLearnTab()
            }
        }
    }
}
