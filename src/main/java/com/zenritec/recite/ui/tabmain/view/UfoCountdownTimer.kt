package com.zenritec.recite.ui.tabmain.view

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import app.recite.model.FloatingWindowConfig.FloatingWindowItem
import com.zenritec.recite.utils.TimeUtils

class UfoCountdownTimer(
    private val container: View,
    private val countdown: TextView,
    private val info: FloatingWindowItem,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    constructor(view: LearnItemView, info: FloatingWindowItem, millisInFuture: Long) :
        this(view.binding.llContainerUfo, view.binding.tvCountdown, info, millisInFuture)

    /**
     * Ticks once per second, updating the countdown text with the remaining time.
     */
    constructor(land: LearnItemViewLand, info: FloatingWindowItem, millisInFuture: Long) :
        this(land.binding.llContainerUfo, land.binding.tvCountdown, info, millisInFuture)

    override fun onFinish() {
        // If the window ends no later than the countdown, the whole container hides. Otherwise
        // only the countdown text hides and the entry stays clickable.
        if (info.endTime <= info.countdownTime) {
            container.visibility = View.INVISIBLE
        } else {
            countdown.visibility = View.INVISIBLE
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Refreshed roughly once per second by the 1000 ms interval.
        countdown.text = TimeUtils.formatDurationWithDays(millisUntilFinished)
    }
}
