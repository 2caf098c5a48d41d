/*
 * Gives the plain video word-choice mode its own layout by inflating the view binding as the root
 * view. After the base class's initView call it adds no setup of its own.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenritec.recite.databinding.FragmentVideoRecognizeBinding

/**
 * 看视频选词模式
 */
class VideoRecognizeFragment : BaseLearningVideoFragment() {
    lateinit var binding: FragmentVideoRecognizeBinding

    override fun generateRootView(inflater: LayoutInflater, rootView: ViewGroup?): ViewGroup {
        // The binding is only assigned here, so it must not be read before generateRootView has
        // run. Passing false leaves the inflated root unattached to rootView.
        binding = FragmentVideoRecognizeBinding.inflate(inflater, rootView, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

    }
}
