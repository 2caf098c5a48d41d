/*
 * Shows the review challenge start screen inside a parent fragment and reports the user's choice
 * to that parent's ReviewChallengeViewModel. Tapping start or the badge uploads a start event and
 * asks ReviewPlansViewModel for extra delayed review words. The result, observed in initData,
 * switches the parent to the challenge start on true or back to the entry on false. The buttons
 * are hidden at first and fade in two seconds after the view resumes. Back and "next time" both
 * return to the entry.
 */
package com.zenritec.recite.ui.learnnew.review.challenge

import app.analytics.TrackingHelper
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.FragmentReviewChallengeStartBinding
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.review.ReviewPlansViewModel
import com.zenritec.recite.ui.learnnew.review.upload.UploadReviewChallengeData
import kotlinx.coroutines.delay

class FragmentReviewChallengeStart : BaseVMFragment<FragmentReviewChallengeStartBinding, ReviewPlansViewModel>() {
    /**
     * Scoped to the parent fragment so this screen and the parent share one instance; lazy, so it
     * is only resolved on first use, which must happen after this fragment is attached to a parent
     * fragment.
     */
    private val parentViewModel: ReviewChallengeViewModel by lazy {
        ViewModelProviders.of(requireParentFragment())
            .get(ReviewChallengeViewModel::class.java)
    }

    /**
     * 初始化底部按钮的UI界面，只是初始化，并不可见
     */
    private fun initBottom() {
        listOf(binding.tvStart,binding.tvDiamondBadge).forEach {
            it.setOnClickListener(DebounceClickListener {
                //开始挑战
                UploadReviewChallengeData.uploadStartChallenge()
                // The answer is not handled here but arrives through extraDelayedWordsOK, observed
                // in initData.
                viewModel.getExtraDelayedReviewWords()
                TrackingHelper.trackEvent("review_challenge_click","position","go_challenge")
            })
        }
        binding.tvNextTime.setOnClickListener(DebounceClickListener {
            //稍后再说
            parentViewModel.showChallengeEntry()
            TrackingHelper.trackEvent("review_challenge_click","position","no_challenge")
        })
    }

    override fun createViewModel(): ReviewPlansViewModel {
        return ReviewPlansViewModel()
    }
    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentReviewChallengeStartBinding {
        // 通过反射调用生成的 inflate(LayoutInflater, ViewGroup, boolean)
        return FragmentReviewChallengeStartBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as FragmentReviewChallengeStartBinding
    }
    override fun initData() {
        super.initData()
        // Only a Success result moves the parent to another state; any other result leaves this
        // screen as it is.
        viewModel.extraDelayedWordsOK.observe(this) {
            if (it is NetWorkResult.Success){
                if (it.data){
                    parentViewModel.showChallengeStart()
                }
                else{
                    parentViewModel.showChallengeEntry()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initBottom()
        // Waits until the view is resumed, then starts the Lottie animation and schedules the
        // button fade-in alongside it.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            binding.lottieStart.playAnimation()
            showBottomUIWithAnimation()
        }
    }

    private fun showBottomUIWithAnimation() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Keeps the three views hidden for 2000 ms; each then becomes visible and fades its
            // alpha from 0 to 1 over 1000 ms, all three at once.
            delay(2000)
            listOf(binding.tvStart,binding.tvDiamondBadge,binding.tvNextTime).forEach {
                it.visibility = View.VISIBLE
                val alphaAnim = ObjectAnimator.ofFloat(it, View.ALPHA, 0f, 1f)
                alphaAnim.interpolator = AccelerateDecelerateInterpolator()
                alphaAnim.duration = 1000L
                alphaAnim.start()
            }
        }
    }

    /**
     * Handles back the same way as tvNextTime and returns true.
     */
    override fun onBackPressed(): Boolean {
        parentViewModel.showChallengeEntry()
        return true
    }

    /**
     * Runs on every resume, so coming back to this screen sends the show event again.
     */
    override fun onResume() {
        super.onResume()
        TrackingHelper.uploadEvent3("review_challenge_show")
    }
}
