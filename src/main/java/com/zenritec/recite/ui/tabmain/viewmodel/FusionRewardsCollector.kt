/*
 * Reacts to a reward response on behalf of LearnFragmentViewModel. A success passes its
 * FusionRewardsDetail, even a null one, to the invoke extension. An error falls back to the detail
 * given at construction, and loading is ignored. The extension shows a toast, then either queues a
 * reward popup or nulls the popup slot, and finishes with checkPopups.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsDetail
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ToastHelper
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

class FusionRewardsCollector<T : Serializable>(
    val fallback: Serializable?,
    private val viewModel: LearnFragmentViewModel,
) : FlowCollector<NetWorkResult<ApiResponse<T>>> {

    override suspend fun emit(value: NetWorkResult<ApiResponse<T>>) {
        if (value.hasData()) {
            // The cast assumes the payload is a FusionRewardsDetail. A null payload still goes
            // through invoke, which clears the slot.
            val detail = value.getOrNull()?.getData() as FusionRewardsDetail?
            detail.invoke()
        } else if (value.isError) {
            // On failure the detail passed in as fallback is used
            if (fallback != null) {
                (fallback as FusionRewardsDetail).invoke()
            }
        }
    }

    operator fun FusionRewardsDetail?.invoke() {
        if (this != null) {
            if (!toast.isNullOrEmpty()) {
                ToastHelper.showSafely(toast)
                viewModel.checkPopups()
            }
            // A granted reward picks the first URL when newUser is true and the second otherwise.
            // An existing "fusion_rewards" entry is kept rather than replaced.
            if (awardSuccess == true) {
                var url =
                    "https://cdn.example/h5/app/activity/fission/pop/index.html?type=1"
                if (newUser != true) url =
                    "https://cdn.example/h5/app/activity/fission/pop/index.html?type=2"
                if (!viewModel.popups.containsKey("fusion_rewards")) {
                    viewModel.popups.put(
                        "fusion_rewards", LearnFragmentViewModel.UriInfo(
                            url, "", "fusion_rewards"
                        )
                    )
                }
                UserRightProvider.getInstance().refreshVipInfoDelayed().subscribe()
            } else {
                // Without a reward the slot is set to null rather than removed, and
                // fusionRewardsPending is cleared.
                viewModel.popups.put("fusion_rewards", null)
                viewModel.fusionRewardsPending = false
            }
        } else {
            viewModel.popups.put("fusion_rewards", null)
            viewModel.fusionRewardsPending = false
        }
        viewModel.checkPopups()
    }
}
