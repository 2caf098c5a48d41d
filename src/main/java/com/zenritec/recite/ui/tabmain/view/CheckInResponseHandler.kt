/*
 * Handles the check-in response: on failure it shows a retry toast and stops; on success it marks
 * the user as registered, plays the check-in animation and attaches a listener that leaves it on
 * its final frame.
 */
package com.zenritec.recite.ui.tabmain.view

import app.base2.ApiResponse
import app.credit2.CreditManager
import com.zenritec.recite.databinding.LayoutLearnItemViewBinding
import com.zenritec.recite.utils.ToastHelper

class CheckInResponseHandler(private val binding: LayoutLearnItemViewBinding) : (ApiResponse<String?>) -> Unit {
    override fun invoke(response: ApiResponse<String?>) {
        if (!response.isStatusOK) {
            ToastHelper.showNetworkErrorRetry()
            return
        }
        CreditManager.getUserRegistration().setRegistered(true)
        val lottieAnimationView = binding.lottieCheckIn
        lottieAnimationView.playAnimation()
        lottieAnimationView.addAnimatorListener(CheckInAnimatorListener(lottieAnimationView))
    }
}
