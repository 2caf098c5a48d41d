package com.zenritec.recite.ui.tabmain.view

import android.os.CountDownTimer
import android.view.View
import app.recite.model.FloatingWindowConfig.FloatingWindowItem
import com.zenritec.recite.utils.TimeUtils

class UfoCountdownTimer(
    private val view: LearnItemView,
    private val info: FloatingWindowItem,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        // If the window ends no later than the countdown, the whole container hides. Otherwise
        // only the countdown text hides.
        if (info.endTime <= info.countdownTime) {
            view.binding.llContainerUfo.visibility = View.INVISIBLE
        } else {
            view.binding.tvCountdown.visibility = View.INVISIBLE
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Refreshed roughly once per second by the 1000 ms interval.
        view.binding.tvCountdown.text = TimeUtils.formatDurationWithDays(millisUntilFinished)
    }
}
