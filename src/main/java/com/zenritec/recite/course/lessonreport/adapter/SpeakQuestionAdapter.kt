/*
 * Renders one row per speaking question: numbered English text, an optional Chinese line, four
 * scores, a wrong-book icon and two playback buttons, with the score area and the my-recording
 * button hidden in trial mode. Playback is handed to the owner. A tap passes the row's Lottie
 * view, the item and an action code to audioPlayAction, and the animation's start and cancel
 * events swap the static icon out and back. A weak set of seen bindings keeps those animator
 * listeners from being added again when a row is rebound. A bind with a non-empty payload redraws
 * only the wrong-book icon.
 */
package com.zenritec.recite.course.lessonreport.adapter

import android.animation.Animator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.lessonreport.bean.SpeakData
import com.zenritec.recite.databinding.ItemLessonReportSpeakBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter
import com.zenritec.recite.utils.ToastHelper
import java.util.Collections
import java.util.WeakHashMap

@SuppressLint("SetTextI18n")
class SpeakQuestionAdapter (private val trialMode : Boolean) : BaseBindingAdapter<ItemLessonReportSpeakBinding, SpeakData>() {

    companion object {
        const val ACTION_PLAY_ORIGINAL = 0      // 播放原音
        const val ACTION_PLAY_MINE = 1          // 播放我的录音
    }

    /**
     * Set by the owner and read at click time, so it may be assigned after rows are bound. The Int
     * is ACTION_PLAY_ORIGINAL or ACTION_PLAY_MINE. While it is null, the play buttons do nothing.
     */
    var audioPlayAction : ((LottieAnimationView, SpeakData, Int) -> Unit)? = null

    /**
     * Records the bindings that already have animator listeners. The set is backed by a
     * WeakHashMap, so bindings that are no longer referenced drop out without explicit removal.
     */
    private val animListenedBindings: MutableSet<ItemLessonReportSpeakBinding> =
        Collections.newSetFromMap(WeakHashMap<ItemLessonReportSpeakBinding, Boolean>())

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLessonReportSpeakBinding {
        // Inflates through the binding's static inflate(LayoutInflater, ViewGroup, boolean)
        return ItemLessonReportSpeakBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemLessonReportSpeakBinding
    }

    override fun viewBindingData(
        binding: ItemLessonReportSpeakBinding,
        item: SpeakData,
        position: Int
    ) {
        // Numbering starts at 1, so position 0 shows as "1." followed by the English text.
        binding.tvQuestion.text = "${position + 1}.${item.enText}"
        binding.tvQuestionChn.text = item.cnText
        binding.tvQuestionChn.isVisible = item.cnText.isNullOrEmpty().not()
        binding.tvMyScoreNum.text = "${item.overallScore}"
        binding.tvFluencyNum.text = "${item.fluencyScore}"
        binding.tvAccuracyNum.text = "${item.pronunciationScore}"
        binding.tvCompletionNum.text = "${item.integrityScore}"
        // The icon appears only outside trial mode and only when a recording exists.
        binding.ivAddedToWrongBook.isVisible = trialMode.not() && item.recorderUrl.isNullOrEmpty().not()
        binding.speakScoreArea.isVisible = trialMode.not()
        binding.ivAddedToWrongBook.setImageResource(if (item.isAddedToWrongBook) R.drawable.icon_add_wrong_book_active else R.drawable.icon_add_default)


        // A missing recording only dims the my-recording controls to 0.2. The button stays enabled
        // so a tap can show the no-recording toast below, unlike the original-audio button, which
        // is disabled.
        if (item.recorderUrl.isNullOrEmpty()) {
            binding.tvMyRecording.alpha = 0.2f
            binding.imgListenMine.alpha = 0.2f
        } else {
            binding.tvMyRecording.alpha = 1f
            binding.imgListenMine.alpha = 1f
        }

        if (item.audioUrl.isNullOrEmpty()) {
            binding.tvListenOriginal.alpha = 0.2f
            binding.imgListenOriginal.alpha = 0.2f
            binding.btnListenOriginal.isEnabled = false
        } else {
            binding.tvListenOriginal.alpha = 1f
            binding.imgListenOriginal.alpha = 1f
            binding.btnListenOriginal.isEnabled = true
        }

        // This flips the image to the opposite of the current flag but does not change the flag.
        // The click handler and a later payload bind decide the final icon.
        binding.ivAddedToWrongBook.setOnClickListener {
            binding.ivAddedToWrongBook.setImageResource(if (item.isAddedToWrongBook) R.drawable.icon_add_default else R.drawable.icon_add_wrong_book_active)
            itemClickEvent?.onItemClick(item, position)
        }

        // add returns true only the first time this binding is seen. Rebinding a recycled row
        // therefore skips the listener blocks, and each listener keeps updating the same binding
        // it captured.
        val firstBind = animListenedBindings.add(binding)
        if (firstBind) binding.animListenOriginal.addAnimatorListener(object : AnimatorListenerAdapter2() {

            override fun onAnimationCancel(animation: Animator) {
                binding.imgListenOriginal.isVisible = true
            }

            override fun onAnimationStart(animation: Animator) {
                binding.imgListenOriginal.isVisible = false
            }

        })

        // Trial mode hides the my-recording button entirely. The score area and wrong-book icon
        // above are hidden the same way.
        binding.btnListenMine.isVisible = trialMode.not()
        if (firstBind) binding.animListenMine.addAnimatorListener(object : AnimatorListenerAdapter2(){

            override fun onAnimationCancel(animation: Animator) {
                binding.imgListenMine.isVisible = true
            }

            override fun onAnimationStart(animation: Animator) {
                binding.imgListenMine.isVisible = false
            }
        })

        // Clicks are wrapped in DebounceClickListener.
        binding.btnListenOriginal.setOnClickListener(DebounceClickListener(View.OnClickListener {
            audioPlayAction?.invoke(binding.animListenOriginal, item, ACTION_PLAY_ORIGINAL)
        }))

        binding.btnListenMine.setOnClickListener(DebounceClickListener(View.OnClickListener {
            // The recording URL is checked again at click time. An empty one shows a toast instead
            // of invoking audioPlayAction.
            if (item.recorderUrl.isNullOrEmpty()) {
                ToastHelper.showSafely(binding.root.context.getString(R.string.no_my_audio))
            } else {
                audioPlayAction?.invoke(binding.animListenMine, item, ACTION_PLAY_MINE)
            }
        }))

    }

    override fun viewBindingData(
        binding: ItemLessonReportSpeakBinding,
        item: SpeakData,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list leaves the row untouched here. A non-empty one refreshes just the
        // wrong-book icon from the current flag.
        if (payloads.isNotEmpty()) {
            binding.ivAddedToWrongBook.setImageResource(if (item.isAddedToWrongBook) R.drawable.icon_add_wrong_book_active else R.drawable.icon_add_default)
        }
    }

}
