/*
 * Final page of the word challenge. Once the view is resumed it plays two Lottie animations, then
 * fades in the end button two seconds later. The button and the back key both ask the parent
 * fragment's ReviewChallengeViewModel to show the challenge entry, so this page must be hosted as
 * a child fragment. Tracking events fire on every resume and on each button click.
 */
package com.zenritec.recite.ui.learnnew.review.challenge

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.analytics.TrackingHelper
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.EmptyViewModel
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.FragmentReviewChallengeEndBinding
import kotlinx.coroutines.delay

/**
 * 单词通关页面最后一页
 */
class FragmentReviewChallengeEnd :
    BaseVMFragment<FragmentReviewChallengeEndBinding, EmptyViewModel>() {

    /**
     * Resolved lazily from the parent fragment's ViewModel store, so it is the instance the parent
     * and its other children share; first use must come after attachment to a parent.
     */
    private val parentViewModel by lazy {
        ViewModelProviders.of(requireParentFragment())
            .get(ReviewChallengeViewModel::class.java)
    }

    private fun initBottom() {
        binding.tvEnd.setOnClickListener(DebounceClickListener(View.OnClickListener {
            parentViewModel.showChallengeEntry()
            //打点
            TrackingHelper.trackEvent("challenge_finish_click", "position",
                "go_endingpage"
            )
        }))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initBottom()
        // The block waits until the view lifecycle is at least RESUMED and is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            binding.lottieRibbon.playAnimation()
            binding.lottieEnd.playAnimation()
            //底部按钮延迟显示
            showBottomUIWithAnimation()
        }
    }

    /**
     * Fires on every resume, including a return from the background, not just the first display.
     */
    override fun onResume() {
        super.onResume()
        //单词通关结束页面展示打点
        TrackingHelper.trackEvent("challenge_finish_show")
    }

    // 通过反射调用生成的 inflate 方法创建绑定
    override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): FragmentReviewChallengeEndBinding {
        // Calls the binding's static inflate(inflater, parent, attachToParent) through reflection
        // with false, so the fragment machinery adds the root view itself.
        return FragmentReviewChallengeEndBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, group, false) as FragmentReviewChallengeEndBinding
    }

    override fun createViewModel(): EmptyViewModel {
        // Creates a new EmptyViewModel through its no-argument constructor by reflection.
        return Class.forName(EmptyViewModel::class.java.name).newInstance() as EmptyViewModel
    }

    private fun showBottomUIWithAnimation() {
        // Runs as its own coroutine, so the caller does not wait. The button appears after 2000 ms
        // and reaches full opacity 1000 ms later, about three seconds after resume.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(2000)
            binding.tvEnd.apply {
                visibility = View.VISIBLE
                //淡入动画
                ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 1000
                    start()
                }
            }
        }
    }

    /**
     * Back does the same as the end button and returns true rather than leaving the press to
     * default handling.
     */
    override fun onBackPressed(): Boolean {
        parentViewModel.showChallengeEntry()
        return true
    }
}
