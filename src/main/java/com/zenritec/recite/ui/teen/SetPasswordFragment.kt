/*
 * First step of setting a teen-mode password. When the code editor reports complete input, it
 * stores the text in the activity-scoped TeenModeViewModel and asks the hosting TeenModeActivity
 * to show the confirm step. Each time the page resumes, it clears both the stored password and the
 * editor.
 */
package com.zenritec.recite.ui.teen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.EmptyViewModel
import app.analytics.TrackingHelper
import com.zenritec.recite.databinding.FragmentSetPasswordBinding

class SetPasswordFragment : BaseVMFragment<FragmentSetPasswordBinding, EmptyViewModel>() {
    private lateinit var sharedViewModel: TeenModeViewModel

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentSetPasswordBinding {
        return FragmentSetPasswordBinding.inflate(inflater!!, container, false)
    }

    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        TrackingHelper.trackEvent("administrator_show")
        // The view model is scoped to the activity, so the confirm step in the same activity reads
        // the same password field.
        sharedViewModel = ViewModelProvider(requireActivity()).get(TeenModeViewModel::class.java)

        binding.editor.setInputCompleteListener { v, text ->
            if (text == null) {
                return@setInputCompleteListener
            }
            // The cast requires the host to be TeenModeActivity; any other host throws a
            // ClassCastException.
            sharedViewModel.password = text
            (requireActivity() as TeenModeActivity).gotoConfirm()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning here, for example by going back from the confirm step, starts the entry over
        // with an empty field.
        sharedViewModel.password = ""
        binding.editor.clearContent()
    }
}
