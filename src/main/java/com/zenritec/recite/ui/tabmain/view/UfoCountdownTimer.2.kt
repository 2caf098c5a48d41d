package com.zenritec.recite.ui.tabmain.view

import android.os.CountDownTimer
import android.view.View

import app.recite.model.FloatingWindowConfig
import com.zenritec.recite.utils.TimeUtils

/**
 * Ticks once per second, updating the countdown text with the remaining time.
 */
class UfoCountdownTimer(
    private val land: LearnItemViewLand,
    private val info: FloatingWindowConfig.FloatingWindowItem,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        // If the entry ends no later than the countdown, the whole container is hidden. Otherwise
        // only the countdown text is hidden and the entry stays clickable.
        if (info.endTime <= info.countdownTime) {
            land.binding.llContainerUfo.visibility = View.INVISIBLE
        } else {
            land.binding.tvCountdown.visibility = View.INVISIBLE
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        land.binding.tvCountdown.text = TimeUtils.formatDurationWithDays(millisUntilFinished)
    }
}
