/*
 * Shows the pre-training page for score-improvement training: a two-picture banner and one action
 * button whose label and behaviour depend on a use-state code from GymImprovePreViewModel. Launch
 * arguments arrive as one serializable object and are read lazily into param. onBindingCreated
 * wires the views, then loadData asks the view model for the premium right. Results come back
 * through three LiveData streams: use state sets the button, loading toggles the spinner, and
 * error drives the status layout. A VIP-info subscription, the retry button and later resumes all
 * call loadData again.
 */
package com.zenritec.recite.ui.learn.detail.review.gym

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ActivityLauncher
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.common.EventObserver
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addParamToUrl
import com.zenritec.recite.course.extensions.addSystemWindowInsetToMargin
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.databinding.ActivityGymImprovePreBinding
import com.zenritec.recite.ui.teaching.middle.pre.ImageAdapter
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import app.lifecycle.AutoDisposeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.facebook.common.util.UriUtil
import com.torlalin.enviornment.utils.DensityUtils
import kotlin.math.min

/**
 * 提分训练前置页面。
 *
 * 按钮根据使用状态展示：[立即开通] [免费试用] [立即训练]
 */
class GymImprovementPreActivity :
    BaseVMActivity<ActivityGymImprovePreBinding, GymImprovePreViewModel>() {

    /**
     * start packs its arguments into a single GymImproveIntentParams under KEY_PARAM, and param
     * reads them back from there.
     */
    companion object {

        private const val KEY_PARAM = "key_param"

        @JvmStatic
        fun start(
            context: Context,
            learnStatus: Int,
            timeLength: Long,
            gymSourceType: Int,
            examType: String,
            gymImproveType: GymImproveType,
        ) {
            context.startActivity(Intent(context, GymImprovementPreActivity::class.java).apply {
                putExtra(
                    KEY_PARAM, GymImproveIntentParams(
                        learnStatus,
                        timeLength,
                        gymSourceType,
                        examType,
                        gymImproveType,
                    )
                )
            })
        }
    }

    /**
     * Falls back to createDefault when the extra is missing or has another type, so every later
     * read of param gets a value.
     */
    private val param by lazy {
        (intent?.getSerializableExtra(KEY_PARAM) as? GymImproveIntentParams)
            ?: GymImproveIntentParams.createDefault()
    }

    /**
     * Stays false through the first onResume, which skips a refetch because onBindingCreated has
     * just called loadData. Every later resume, such as returning from the web page, reloads the
     * right.
     */
    private var needResumeRequest = false

    override fun createViewModel(): GymImprovePreViewModel {
        return GymImprovePreViewModel()
    }

    private fun initTitle() {
        binding.run {
            // Adds the system window top inset to the title's margin, so the title is laid out
            // below the status bar.
            titlePrime.addSystemWindowInsetToMargin(top = true)

            titleBack.setOnClickListener(
                DebounceClickListener(View.OnClickListener {
                    onBackPressed()
                })
            )
        }
    }


    /**
     * On pad devices the guide view's width is set to the content height. onConfigurationChanged
     * calls this again so the width follows rotation; on phones the width is left unchanged.
     */
    private fun adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            binding.vGuideView.layoutParams.width = ScreenUtil.getContentHeight()
        }
    }

    private fun loadBanner() {
        val list = ArrayList<String>()
        list.add(
            UriUtil.getUriForResourceId(R.drawable.picture_gym_improve_pre_1).toString()
        )
        list.add(
            UriUtil.getUriForResourceId(R.drawable.picture_gym_improve_pre_2).toString()
        )

        binding.viewpager2.apply {
            (getChildAt(0) as RecyclerView).apply {
                // The 24dp side padding on ViewPager2's inner RecyclerView, with clipping turned
                // off, lets the neighbouring pages show at the edges. The cast assumes the pager's
                // first child is that RecyclerView.
                val padding = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f).toInt()
                setPadding(
                    padding,
                    0, padding, 0
                )
                clipToPadding = false
                clipChildren = false
            }
            adapter = ImageAdapter().apply { updateAll(list) }
            // The start page is pictureIndex clamped to the last index. With two pictures, an
            // index of 5 opens page 1 and an index of 0 opens page 0.
            setCurrentItem(min(list.size - 1, param.gymImproveType.pictureIndex), false)
        }

        binding.indicator.run {
            setIndicatorStyle(4)
            setSliderColor(
                findColor(R.color.color_indicator_unselected),
                findColor(R.color.color_indicator_selected)
            )
            setSlideMode(3)
            // Sets two slider widths, 8dp and 14dp, converted with the system display metrics
            // rather than this activity's resources.
            setSliderWidth(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics)
            )
            setSliderGap(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics))
            setupWithViewPager(binding.viewpager2)
        }
    }

    /**
     * The result is not returned here. It arrives later through useStateLiveData, loading and
     * error, which observe handles.
     */
    private fun loadData() {
        param?.let {
            viewModel.getPremiumRight(it.gymImproveType)
        }
    }

    private fun initPageStatus() {
        binding.statusLayout.run {
            setBackViewVisibility(View.GONE)
            // The status layout's retry button repeats the same request.
            setOnRetryListener {
                loadData()
            }
        }
    }

    private fun initUserRightObservable() {
        // Each emission of VIP info, and also an error, triggers loadData, so the button label
        // follows membership changes. The subscription is disposed with this activity's lifecycle.
        UserRightProvider.getInstance()
            .vipInfoObservable
            .`as`(AutoDisposeUtils.bindLifecycle(this))
            .subscribe({
                loadData()
            }, {
                loadData()
            })
    }

    private fun initJoinPrimeOrGo2Questions() {
        binding.tvJoinPrime.setOnClickListener(
            DebounceClickListener(View.OnClickListener {
                // Reads the latest use-state pair straight from the LiveData. If nothing has been
                // posted yet, the click does nothing. In the pair, first is the state code and
                // second is the link used by state 0.
                val eventData = viewModel.useStateLiveData.value ?: return@OnClickListener
                val useStateData = eventData.value
                val reportData = HashMap<String, String>()

                // 0: 立即开通, 1: 免费试用, 2: 立即训练
                if (useStateData?.first == 2) {
                    reportData["button"] = "next"
                    gotoPractise()
                } else if (useStateData?.first == 1) {
                    reportData["button"] = "free_trial"
                    // The trial path runs on the IO dispatcher. The right is checked again before
                    // the trial is reported, and practice opens only when that check returns true.
                    // A false result does nothing, and any exception shows a network-error toast
                    // on the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            if (viewModel.doubleCheckPremiumRight(param.gymImproveType)) {
                                viewModel.reportTrialed(param.gymImproveType)
                                withContext(Dispatchers.Main) {
                                    gotoPractise()
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            withContext(Dispatchers.Main) {
                                ToastHelper.showNetworkError()
                            }
                        }
                    }
                } else if (useStateData?.first == 0) {
                    // 跳转链接
                    val link = useStateData.second
                    // Opens the link in a web view with business_source set to the improvement
                    // type. needResumeRequest then makes the page refetch when it resumes.
                    toWebView(
                        url = link.addParamToUrl(
                            key = "business_source",
                            value = param.gymImproveType.type
                        )
                    )
                    reportData["button"] = "open"
                }

                // The click event is tracked for every click, whatever the state code, including
                // codes outside 0 to 2.
                TrackingHelper.trackEvent("score_increase_middle_click", "type", param.gymImproveType.type)
            })
        )
    }

    /**
     * Opens the old-exam review with the launch parameters, then finishes this page so that going
     * back from practice skips it.
     */
    private fun gotoPractise() {
        param?.let {
            ActivityLauncher.openReviewOldExam(
                this@GymImprovementPreActivity,
                it.learnStatus,
                it.timeLength,
                it.gymSourceType,
                it.examType
            )
        }
        finish()
    }

    private fun observe() {
        viewModel.useStateLiveData
            .observe(this, EventObserver { (first, _) ->
                when (first) {
                    0 -> {
                        binding.tvJoinPrime.text = "立即开通"
                    }
                    1 -> {
                        binding.tvJoinPrime.text = "免费试用"
                    }
                    2 -> {
                        binding.tvJoinPrime.text = "立即训练"
                    }
                }
            })
        viewModel.loading.observe(this, {
            showLoading(it)
        })

        viewModel.error.observe(this, {
            // An error value of true reports a failed request to the status layout, which can then
            // offer retry.
            binding.statusLayout.onRequestResult(!it)
        })
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        parent: ViewGroup?
    ): ActivityGymImprovePreBinding {
        // Calls the generated static inflate(LayoutInflater) through reflection
        return ActivityGymImprovePreBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGymImprovePreBinding
    }

    override fun onBindingCreated(savedInstanceState: Bundle?) {
        // The views and listeners are set up before the first loadData. observe is registered
        // last.
        initTitle()
        adjustLayout()
        loadBanner()
        initPageStatus()
        initUserRightObservable()
        initJoinPrimeOrGo2Questions()
        loadData()
        observe()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    override fun onResume() {
        super.onResume()
        if (needResumeRequest) {
            loadData()
        }
        if (!needResumeRequest) {
            needResumeRequest = true
        }
        // The show event is tracked on every resume, not only on the first one.
        TrackingHelper.trackEvent(
            "score_increase_middle_show", "type",
            param.gymImproveType.type
        )
    }
}
