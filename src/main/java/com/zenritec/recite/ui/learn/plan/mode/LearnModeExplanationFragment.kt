/*
 * Shows one page of the learn-mode explanation: an image and caption chosen by a boolean kept in
 * the fragment's arguments, plus a bottom link that opens the question-type settings screen.
 * Instances should come from newInstance so the flag is in the arguments when the system recreates
 * the fragment. initView reads the flag back and switches the image, caption and link visibility
 * together.
 */
package com.zenritec.recite.ui.learn.plan.mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.navigation.ActivityLauncher
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.EmptyViewModel
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.FragmentLearnModeExplanationBinding

class LearnModeExplanationFragment : BaseVMFragment<FragmentLearnModeExplanationBinding, EmptyViewModel>() {

    companion object{
        private const val KEY_HIGH_SCORE = "KEY_HIGH_SCORE"

        /**
         * The flag goes into the arguments bundle, not a field, because the system rebuilds
         * fragments from their arguments after a configuration change or process death.
         */
        fun newInstance(highScore:Boolean): LearnModeExplanationFragment {
            val fragment = LearnModeExplanationFragment()
            val b = Bundle()
            b.putBoolean(KEY_HIGH_SCORE, highScore)
            fragment.arguments = b
            return fragment
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val b = binding;
        // A missing arguments bundle falls back to false, so the page shows the ordinary-mode
        // content.
        val highScore = arguments?.getBoolean(KEY_HIGH_SCORE) ?: false
        b.ivDesc.setImageResource(if (highScore) R.drawable.gaofen_instruction else R.drawable.putong_instruction)
        b.tvDesc.isVisible  = true;
        b.tvDesc.text = if (highScore) "连对3次，冲刺高分" else "7种题型随心配"
        // The bottom link is shown only on the ordinary page and hidden on the high-score page.
        b.tvBottom.isGone = highScore

        // Clicks go through DebounceClickListener, and the settings screen opens only while the
        // fragment still has an activity.
        b.tvBottom.setOnClickListener(DebounceClickListener({
            activity?.let {
                ActivityLauncher.openQuestionTypeSetting(it)
            }
        }))
    }

    override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): FragmentLearnModeExplanationBinding {
        // inflate(LayoutInflater, ViewGroup, boolean) of the binding class, looked up by reflection
        return FragmentLearnModeExplanationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, group, false) as FragmentLearnModeExplanationBinding
    }

    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }

}
