/*
 * Shows the teen-mode forgot-password guide; it has no logic of its own and only logs one event
 * when its view is set up.
 */
package com.zenritec.recite.ui.teen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.EmptyViewModel
import app.analytics.TrackingHelper
import com.zenritec.recite.databinding.FragmentTeenModeForgetBinding

/**
 * 忘记密码引导页
 */
class ForgotPasswordFragment : BaseVMFragment<FragmentTeenModeForgetBinding, EmptyViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Logged once per view setup.
        TrackingHelper.trackEvent("forgotpassword_show")
    }

    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentTeenModeForgetBinding {
        // inflater!! throws if the base class passes null; false leaves attaching the view to the
        // fragment framework.
        return FragmentTeenModeForgetBinding.inflate(inflater!!, container, false)
    }

    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }
}
