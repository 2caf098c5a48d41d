package com.zenritec.recite.ui.tabmain.view

import app.base2.ApiResponse
import user.UserRegistration

import com.zenritec.recite.databinding.LayoutLearnItemViewLandBinding
import com.zenritec.recite.utils.ToastHelper

/**
 * Marks the user registered and plays the check-in animation on success. Any non-OK status shows
 * the retry toast.
 */
class CheckInResponseHandler(private val binding: LayoutLearnItemViewLandBinding) : Function1<ApiResponse<String>, Unit> {
    override fun invoke(response: ApiResponse<String>) {
        if (response.isStatusOK) {
            UserRegistration.getInstance().setRegistered(true)
            val lottieAnimationView = binding.lottieCheckIn
            // The images folder is set before the animation that uses it is loaded.
            lottieAnimationView.setImageAssetsFolder("lottie/checkin/images")
            lottieAnimationView.setAnimation("lottie/checkin/data.json")
            lottieAnimationView.z()
            // This listener freezes the view on the last frame once playback ends.
            lottieAnimationView.addAnimatorListener(CheckInAnimationListener(lottieAnimationView))
        } else {
            ToastHelper.showNetworkErrorRetry()
        }
    }
}
