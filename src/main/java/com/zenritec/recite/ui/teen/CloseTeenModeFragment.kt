/*
 * Screen where the user types the teen-mode password to turn the mode off. It shares a
 * TeenModeViewModel with its host activity, and each completed entry is sent to checkPassword. A
 * true result opens the content browsing settings in edit mode with the checked password and then
 * finishes the activity. The shared model can also ask the editor to clear its input, and the
 * forgot-password link hands control back to the host TeenModeActivity. The fragment's own
 * EmptyViewModel carries no state; all state is in the activity-scoped model.
 */
package com.zenritec.recite.ui.teen

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.EmptyViewModel
import app.analytics.TrackingHelper
import com.zenritec.recite.databinding.FragmentCloseTeenModeBinding

/**
 * 用户可以通过设置关闭青少年模式
 */
class CloseTeenModeFragment : BaseVMFragment<FragmentCloseTeenModeBinding, EmptyViewModel>() {
    private lateinit var sharedViewModel: TeenModeViewModel

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        TrackingHelper.trackEvent("inputpassword_show")
        // Scoped to the activity, so this is the same instance any other fragment gets when it
        // requests it from the same activity.
        sharedViewModel = ViewModelProvider(requireActivity()).get(TeenModeViewModel::class.java)
        binding.txtGetBackPassword.text =
            Html.fromHtml(resources.getString(R.string.get_back_password))
        // The host must be a TeenModeActivity, because the cast throws otherwise.
        binding.txtGetBackPassword.setOnClickListener {
            TrackingHelper.trackEvent("inputpassword_forgotpasswordbutton_click")
            (requireActivity() as TeenModeActivity).gotoForget()
        }

        // Null content is ignored, so only a finished entry reaches the check.
        binding.editor.setInputCompleteListener { _, content ->
            if (content != null) {
                sharedViewModel.checkPassword(content)
            }
        }
        // Observed with the fragment as lifecycle owner; a false result does nothing here.
        sharedViewModel.checkPasswordResultLiveData.observe(this) {
            if (it) {
                ContentBrowsingSettingActivity.actionStartForEdit(
                    requireContext(),
                    sharedViewModel.checkedPassword
                )
                requireActivity().finish()
            }
        }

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
    ): FragmentCloseTeenModeBinding {
        // 通过反射调用生成的 inflate 方法
        return FragmentCloseTeenModeBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, inflater, container, false) as FragmentCloseTeenModeBinding
    }

    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }

    override fun onResume() {
        super.onResume()
    }
}
