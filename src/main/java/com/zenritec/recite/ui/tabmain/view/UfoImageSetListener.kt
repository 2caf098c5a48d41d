/*
 * Once a floating entry image finishes loading, sets up its click-through and countdown on the
 * learn view. While the item's end time lies in the future, the countdown text is coloured and a
 * tap opens the item's link and records a click event. Separately, a future countdown time starts
 * a fresh timer stored on the view, replacing any old one; otherwise the countdown text is hidden.
 */
package com.zenritec.recite.ui.tabmain.view

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View

import app.analytics.TrackingHelper
import com.facebook.imagepipeline.image.ImageInfo
import app.recite.model.FloatingWindowConfig
import app.navigation2.SchemeLinks

import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.ViewUtils
import com.facebook.drawee.controller.BaseControllerListener

import java.util.HashMap
import throttle.ClickThrottle

class UfoImageSetListener(
    private val info: FloatingWindowConfig.FloatingWindowItem,
    private val land: LearnItemViewLand
) : BaseControllerListener<ImageInfo>() {

    /**
     * Load failures are ignored, so no listener or timer is set up for that image.
     */
    override fun onFailure(id: String?, throwable: Throwable?) {}

    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        val now = TimeUtils.getNowMillis()
        if (info.endTime > now) {
            var countdownColor: Int
            // The second colour is used only if parsing the first one throws.
            try {
                countdownColor = Color.parseColor("#FF6656")
            } catch (exception: Exception) {
                countdownColor = Color.parseColor("#BD9049")
            }
            land.binding.tvCountdown.setTextColor(countdownColor)
            land.binding.llContainerUfo.setOnClickListener { v: View? ->
                openUfoEntry(
                    land,
                    info,
                    v
                )
            }
        }
        // Example: countdownTime = now + 90000 gives a 90000 ms timer; a zero or past
        // countdownTime hides the text instead.
        if (info.countdownTime > 0 && info.countdownTime > now) {
            val timer = land.timer
            // Cancelling the old timer first stops two timers from driving the same countdown
            // text.
            if (null != timer) {
                timer.cancel()
            }
            val duration = info.countdownTime - now
            land.timer = UfoCountdownTimer(land, info, duration)
            land.timer?.start()
        } else {
            land.binding.tvCountdown.visibility = View.INVISIBLE
        }
    }

    companion object {
        private fun openUfoEntry(land: LearnItemViewLand, info: FloatingWindowConfig.FloatingWindowItem, v: View?) {
            if (ClickThrottle.isWithinInterval()) {
                return
            }
            val activity = ViewUtils.getAppCompatActivity(land.context) as BaseActivity
            val bundle = Bundle()
            bundle.putString("key_page_from", "ufo")
            bundle.putBoolean("show_title", false)
            bundle.putBoolean("key_webview_purchase_vip_to_result", false)
            bundle.putBoolean("show_title_text", false)
            SchemeLinks.openUrl(activity, info.link, bundle)
            val map: MutableMap<String, Any> = HashMap()
            map["ufo_id"] = info.id
            TrackingHelper.uploadEventWithParams("ufo_entry_click", map)
        }
    }
}
