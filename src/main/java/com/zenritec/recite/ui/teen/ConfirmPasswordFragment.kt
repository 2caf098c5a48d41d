/*
 * Password re-entry screen in teen mode. Each completed entry goes to confirmPassword on the
 * activity-scoped TeenModeViewModel, and that model's clear event wipes the editor. The confirm
 * result is observed here, but the observer takes no action.
 */
package com.zenritec.recite.ui.teen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.EmptyViewModel
import app.analytics.TrackingHelper
import com.zenritec.recite.databinding.FragmentConfirmPasswordBinding

/**
 * 确认密码 页面
 */
class ConfirmPasswordFragment : BaseVMFragment<FragmentConfirmPasswordBinding, EmptyViewModel>() {
    private lateinit var sharedViewModel: TeenModeViewModel
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        TrackingHelper.trackEvent("confirmpassword_show")
        // Scoped to the activity, so this is the same instance any other fragment gets when it
        // requests it from the same activity.
        sharedViewModel = ViewModelProvider(requireActivity()).get(TeenModeViewModel::class.java)

        // Null content returns early, so confirmPassword only ever receives a finished entry.
        binding.editor.setInputCompleteListener { _, content ->
            if (content == null) {
                return@setInputCompleteListener
            }
            sharedViewModel.confirmPassword(content)
        }
        sharedViewModel.confirmResultLiveData.observe(this, {})
        // Clears the typed input whenever the shared model fires its clear event.
        sharedViewModel.clearPasswordEventLiveData.observe(this) {
            binding.editor.clearContent()
        }
    }

    /**
     * Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection and
     * passes false, so the inflated view is not attached to container.
     */
    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentConfirmPasswordBinding {
        // 通过反射调用生成的 inflate 方法
        return FragmentConfirmPasswordBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, inflater, container, false) as FragmentConfirmPasswordBinding
    }

    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }

}
