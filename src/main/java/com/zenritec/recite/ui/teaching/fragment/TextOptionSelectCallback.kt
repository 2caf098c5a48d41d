/*
 * Handles a tap on a text option. When question data is present, it plays the selection sound and
 * moves the selected state from the fragment's previously chosen view to the tapped one. It then
 * records the choice in a new LearnResult and posts it to the fragment's operate after 300 ms.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.view.View

import app.learn.LearnInfo
import app.reading.TtsVoiceHelper

import com.zenritec.recite.R
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.widget.UserFulChooseView

class TextOptionSelectCallback(private val learnInfo: LearnInfo?,private val fragment: UnitChooseFragment) :
    UserFulChooseView.ItemSelectCallback {
    override fun onItemSelected(position: Int, view: View) {
        learnInfo?.also {
            TtsVoiceHelper.playRawAudio(R.raw.sound_choose_view)
            // The fragment's currentSelectView holds the one highlighted option, so tapping the
            // same view again leaves the highlight as it is.
            if (fragment.currentSelectView != view) {
                fragment.currentSelectView?.isSelected = false
                view.isSelected = true
                fragment.currentSelectView = view
            }
            val learnResult = LearnResult()
            learnResult.addResult(fragment.segment!!, fragment.step!!, it, position)
            // Pending handler messages are not cleared here, unlike in the image callback, so each
            // tap posts its own delayed submission.
            fragment.mHandler.postDelayed({ sendResult(fragment, learnResult, it) }, 300L)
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
