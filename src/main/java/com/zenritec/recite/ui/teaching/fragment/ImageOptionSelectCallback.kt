/*
 * Handles a tap on an image option. When question data is present, it plays the selection sound
 * and clears any pending work on the fragment's handler. It then records the choice in a new
 * LearnResult and, after 300 ms, passes it to the fragment's operate through sendResult.
 * submitResult passes a result on at once, with no delay.
 */
package com.zenritec.recite.ui.teaching.fragment

import app.learn.LearnInfo
import app.reading.TtsVoiceHelper

import com.zenritec.recite.R
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.widget.ImageOptionContainerView

class ImageOptionSelectCallback (private val learnInfo: LearnInfo?, private val fragment: UnitChooseFragment) : ImageOptionContainerView.OptionSelectCallback {
    override fun onOptionSelected(position: Int) {
        learnInfo?.also {
            TtsVoiceHelper.playRawAudio(R.raw.sound_choose_view)
            // Clearing the handler first cancels a submission still waiting from an earlier tap,
            // so when taps come within 300 ms only the last choice is reported.
            fragment.mHandler.removeCallbacksAndMessages(null)
            val learnResult = LearnResult()
            // segment and step are asserted non-null, so a tap before the fragment sets them
            // throws NullPointerException.
            learnResult.addResult(fragment.segment!!, fragment.step!!, it, position)
            fragment.mHandler.postDelayed({ sendResult(fragment,learnResult, it) }, 300L)
        }
    }

    companion object {
        fun submitResult(fragment: UnitChooseFragment,learnResult: LearnResult, learnInfo: LearnInfo) {
            sendResult(fragment,learnResult,learnInfo)
        }

        fun sendResult(fragment: UnitChooseFragment,learnResult: LearnResult, learnInfo: LearnInfo) {
            fragment.operate?.doOnFinishQuestionClick(learnResult,learnInfo)
        }
    }
}
