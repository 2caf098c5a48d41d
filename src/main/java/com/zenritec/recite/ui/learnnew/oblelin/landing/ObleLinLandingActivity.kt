/*
 * Landing screen for the snap feature: it fetches the user's SNAP trial or premium right and
 * switches one bottom button between three modes. Setup wires the title bar, status-layout retry,
 * button click, a VIP-info subscription and LiveData observers, then fetches once. Later resumes
 * and every VIP emission or error fetch again. The view model's useStateLiveData holds a pair:
 * first is a mode code (0, 1, 2) that drives both the label and the click branch, second is a
 * string opened as a web page. Reaching the capture screen needs the permissions below and
 * finishes this screen.
 */
package com.zenritec.recite.ui.learnnew.oblelin.landing

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.analytics.TrackingHelper
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addParamToUrl
import com.zenritec.recite.course.extensions.addSystemWindowInsetToMargin
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.course.extensions.permissionGranted
import com.zenritec.recite.course.extensions.setDrawableNone
import com.zenritec.recite.course.extensions.setDrawableStart
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.databinding.ActivityObleLinLandingBinding
import com.zenritec.recite.ui.learnnew.oblelin.snap.ObleLinActivity
import com.zenritec.recite.ui.vip.UserRightProvider
import app.lifecycle.AutoDisposeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ObleLinLandingActivity : BaseVMActivity<ActivityObleLinLandingBinding, ObleLinLandingViewModel>() {
    companion object {
        /**
         * A null context is ignored silently, with no activity started.
         */
        fun start(context: Context?) {
            if (context == null) {
                return
            }

            context.startActivity(Intent(context, ObleLinLandingActivity::class.java))
        }

        /**
         * Passed whole to permissionGranted in gotoSnap before the capture screen is opened.
         */
        val SNAP_NECESSARY_PERMISSION = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Both parameters are ignored; the activity's own layoutInflater is used.
     */
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ActivityObleLinLandingBinding {
        return ActivityObleLinLandingBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): ObleLinLandingViewModel {
        return ObleLinLandingViewModel()
    }

    override fun onBindingCreated(savedInstanceState: Bundle?) {
        binding.titleContainer.addSystemWindowInsetToMargin(top = true)

        binding.titleBack.setOnClickListener {
            onBackPressed()
        }

        initPageStatus()
        initJoinPrimeOrGo2Snap()
        initUserRightObservable()
        observe()
        // Runs last, after the click handler, subscription and observers are in place.
        loadData()
    }

    override fun onResume() {
        super.onResume()

        // Skips the first resume, since onBindingCreated already fetched: create loads, first
        // resume only sets the flag, and returning later (for example from the web page) loads
        // again.
        if (needResumeRequest) {
            loadData()
        }

        if (!needResumeRequest) {
            needResumeRequest = true
        }
    }

    private var needResumeRequest = false
    private fun initPageStatus() {
        binding.statusLayout?.run {
            setBackViewVisibility(View.GONE)
            // Retry repeats the same SNAP fetch.
            setOnRetryListener {
                loadData()
            }
        }
    }

    private fun initUserRightObservable() {
        // Both emissions and errors reload; the subscription is tied to this activity's lifecycle.
        UserRightProvider.getInstance().vipInfoObservable
            .`as`(AutoDisposeUtils.bindLifecycle(this))
            .subscribe({
                loadData()
            }, {
                loadData()
            })
    }

    private fun observe() {
        viewModel.run {
            useStateLiveData.observe(this@ObleLinLandingActivity, EventObserver {
                // The out-of-free hint shows only for code 0; codes outside 0..2 leave the button
                // text and icon unchanged.
                binding.tvOutOfFree.isVisible = it.first == 0
                when(it.first) {
                    1 -> {
                        binding.tvBottomSnap.text = "免费试用"
                        binding.tvBottomSnap.setDrawableNone()
                    }

                    2 -> {
                        binding.tvBottomSnap.text = "立即拍照"
                        binding.tvBottomSnap.setDrawableStart(R.drawable.icon_snap_correct_landing_camera, 0f)
                    }

                    0 -> {
                        binding.tvBottomSnap.text = "立即开通"
                        binding.tvBottomSnap.setDrawableNone()
                    }
                }
            })

            loadingRight.observe(this@ObleLinLandingActivity) {
                showLoading(it)
            }

            errorRight.observe(this@ObleLinLandingActivity) {
                binding.statusLayout?.run {
                    // Inverted, so an error reports the request as failed.
                    onRequestResult(!it)
                }
            }
        }
    }

    private fun initJoinPrimeOrGo2Snap() {
        binding.tvBottomSnap.mediumBold()
        binding.bottomSnapNow.setOnClickListener(DebounceClickListener {
            // Clicks before any state has arrived do nothing; the payload is then read through the
            // wrapper's value, not through the observer.
            viewModel.useStateLiveData.value?:return@DebounceClickListener

            val trackMap = hashMapOf<String, Any>()
            when (viewModel.useStateLiveData.value?.value?.first) {
                1 -> {
                    trackMap["position"] = "free_trial"
                    // Code 1 rechecks the right on the IO thread and opens the capture screen on
                    // Main only when the check returns true; the tracking event below is sent
                    // without waiting for it.
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (viewModel.doubleCheckPremiumRight(TrialType.SNAP, TrialBizId.SNAP)) {
                            withContext(Dispatchers.Main) {
                                gotoSnap()
                            }
                        }
                    }
                }

                2 -> {
                    gotoSnap()
                    trackMap["position"] = "photograph"
                }

                0 -> {
                    // Code 0 adds business_source to the second string and opens it; if that
                    // string is null, an empty string is opened.
                    this@ObleLinLandingActivity.toWebView(viewModel.useStateLiveData.value?.value?.second?.addParamToUrl("business_source", "photograph_correct")?: "")
                    trackMap["position"] = "buy_now"
                }
            }

            // Sent for every click that has a state; an unknown code sends an empty map.
            TrackingHelper.uploadEventWithParams("photograph_correct_middle_page_click", trackMap)
        })
    }

    fun gotoSnap() {
        // Runs in lifecycleScope; without the permissions nothing happens and this screen stays.
        lifecycleScope.launch {
            if (permissionGranted(this@ObleLinLandingActivity, SNAP_NECESSARY_PERMISSION)) {
                ObleLinActivity.start(this@ObleLinLandingActivity)
                finish()
            }
        }
    }

    private fun loadData() {
        // Always the SNAP type with SNAP's null biz id.
        viewModel.getPremiumRight(TrialType.SNAP, TrialBizId.SNAP)
    }
}
