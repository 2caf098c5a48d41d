/*
 * Reacts to the ufo banner image finishing its load: failures are ignored, while a set image wires
 * up the entry's click and countdown. While the item's endTime is still ahead, the countdown text
 * gets its color and the container opens the item's link when tapped. While countdownTime is
 * ahead, a new UfoCountdownTimer replaces any timer already held by the view. Taps are throttled,
 * open the link with a fixed bundle of page flags, and report a ufo_entry_click event carrying the
 * item id.
 */
package com.zenritec.recite.ui.tabmain.view

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import com.facebook.imagepipeline.image.ImageInfo
import app.navigation2.SchemeLinks
import app.analytics.TrackingHelper
import app.recite.model.FloatingWindowConfig.FloatingWindowItem
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.ViewUtils
import com.facebook.drawee.controller.BaseControllerListener
import throttle.ClickThrottle

class UfoBannerImageListener(
    private val info: FloatingWindowItem,
    private val view: LearnItemView
) : BaseControllerListener<ImageInfo?>() {

    override fun onFailure(id: String?, throwable: Throwable?) {
    }

    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        val now = TimeUtils.getNowMillis()
        if (info.endTime > now) {
            val countdownColor: Int = try {
                Color.parseColor("#FF6656")
            } catch (e: Exception) {
                Color.parseColor("#FF6656")
            }
            view.binding.tvCountdown.setTextColor(countdownColor)
            view.binding.llContainerUfo.setOnClickListener {
                openUfoEntry(
                    view,
                    info,
                    it
                )
            }
        }
        // countdownTime is an absolute time in milliseconds: with countdownTime = now + 90000, the
        // timer runs for 90 seconds; a value of 0 or a time already passed hides the text instead.
        if (info.countdownTime > 0 && info.countdownTime > now) {
            // Cancelling first stops an earlier timer from also writing to the same countdown text
            // when the image is set again.
            view.timer?.cancel()
            val countdown = info.countdownTime - now
            view.timer = UfoCountdownTimer(view, info, countdown)
            view.timer?.start()
        } else {
            view.binding.tvCountdown.visibility = View.INVISIBLE
        }
    }

    companion object {
        private fun openUfoEntry(
            view: LearnItemView,
            info: FloatingWindowItem,
            clicked: View
        ) {
            // Ignores rapid repeated clicks.
            if (ClickThrottle.isWithinInterval()) return

            // The view's context is resolved to its AppCompatActivity, which must be a
            // BaseActivity for the cast to succeed.
            val activity: BaseActivity =
                ViewUtils.getAppCompatActivity(view.context) as BaseActivity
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
