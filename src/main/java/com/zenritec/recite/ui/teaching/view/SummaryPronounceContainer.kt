/*
 * A ConstraintLayout that plays two clips for one word: the learner's own recording and the
 * standard audio, both on the shared focus player from TTSAudioPlayer. bindClickListeners wires
 * one button to each clip. A click stops the player, registers that clip's PlaybackCallback and
 * starts playback under a fresh random id, which is kept in currentReadId. Each callback turns its
 * button icon into an animation on start. On stop, completion or error it clears its flag,
 * unregisters itself and restores a static icon. When the view is detached, playback stops only if
 * the player still holds the id last started here.
 */
package com.zenritec.recite.ui.teaching.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.databinding.SummaryPronounceContainerBinding
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.ToastHelper

import app.word.model.WordItem

import java.util.UUID

import kotlin.jvm.JvmOverloads

import app.player3.PlaybackCallback

import app.analytics.TrackingHelper

class SummaryPronounceContainer @JvmOverloads constructor(context: Context,
                                attrs: AttributeSet? = null,
                                defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    var bind: SummaryPronounceContainerBinding
    /**
     * Becomes true only in myPronounceListener.onStart and false on its stop, completion or error,
     * so a click while it is true acts as a stop toggle instead of a restart.
     */
    var currentIsPlayingMy: Boolean = false
    var currentIsPlayingOrigin: Boolean = false
    /**
     * Shared by both buttons, so it always holds the id of whichever clip was started last; it
     * stays null until a click with a non-empty URL.
     */
    var currentReadId: String? = null

    init {
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // bind(this) needs in order to find them, so the inflate must come first.
        LayoutInflater.from(context)
            .inflate(R.layout.summary_pronounce_container, this, true)
        bind = SummaryPronounceContainerBinding.bind(
            this)
    }

    private val myPronounceListener = object : PlaybackCallback {

        override fun onPrepared() {

        }

        override fun onStart() {
            currentIsPlayingMy = true
            // The image is set before the cast so that drawable is the new resource; the cast
            // requires that resource to be an AnimationDrawable.
            bind.imgListenMine.setImageResource(R.drawable.gif_iv_my_pronounce_blue)
            (bind.imgListenMine.drawable as AnimationDrawable).start()
        }

        override fun onStop() {
            currentIsPlayingMy = false
            // The listener removes itself because every click adds it again, and it must not get
            // callbacks from later playbacks on the shared player.
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
            stopMyPronounceAnimation()
        }

        override fun onComplete() {
            currentIsPlayingMy = false
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
            stopMyPronounceAnimation()
        }

        override fun onPause() {

        }

        override fun onError(errorCode: Int, extras: Bundle?) {
            currentIsPlayingMy = false
            // Only the no-network code shows a toast; any other error just resets the flag and the
            // icon silently.
            if (errorCode == TTSAudioPlayer.ERROR_NO_NETWORK) {
                ToastHelper.showSafely(LearnApp.getContext().getString(R.string.audio_no_net))
            }
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
            stopMyPronounceAnimation()
        }

        override fun onBufferingUpdate(mediaPlayer: MediaPlayer?, i: Int) {

        }
    }

    private val originalPronounceListener = object : PlaybackCallback {
        override fun onPrepared() {

        }

        override fun onStart() {
            currentIsPlayingOrigin = true
            bind.imgListenOriginal.setImageResource(R.drawable.gif_iv_sound_blue)
            (bind.imgListenOriginal.drawable as AnimationDrawable).start()
        }

        override fun onStop() {
            currentIsPlayingOrigin = false
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
            stopOriginalPronounceAnimation()
        }

        override fun onComplete() {
            currentIsPlayingOrigin = false
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
            stopOriginalPronounceAnimation()
        }

        override fun onPause() {

        }

        override fun onError(errorCode: Int, extras: Bundle?) {
            currentIsPlayingOrigin = false
            if (errorCode == TTSAudioPlayer.ERROR_NO_NETWORK) {
                ToastHelper.showSafely(LearnApp.getContext().getString(R.string.audio_no_net))
            }
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
            stopOriginalPronounceAnimation()
        }

        override fun onBufferingUpdate(mediaPlayer: MediaPlayer?, i: Int) {

        }
    }

    fun bindClickListeners(wordItem: WordItem) {
        bind.btnListenMine.setOnClickListener { v: View ->
            if (currentIsPlayingMy) {
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                return@setOnClickListener
            }
            TrackingHelper.trackEvent("primary_strengthen_brief_summary_click", "position", "my_sound")
            // Stopping first ends whatever is playing, including the other button's clip. If the
            // URL is empty, the click still stops playback and sends the event, but it adds no
            // listener and starts nothing.
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            if (!TextUtils.isEmpty(wordItem.myPronounceUrl)) {
                val player = TTSAudioPlayer.getFocusPlayer()
                player.addListener(myPronounceListener)
                val id = UUID.randomUUID().toString()
                currentReadId = id
                player.playPageUrl(id, wordItem.myPronounceUrl, true)
            }
        }
        bind.btnListenOriginal.setOnClickListener { v: View? ->
            if (currentIsPlayingOrigin) {
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                return@setOnClickListener
            }
            TrackingHelper.trackEvent("primary_strengthen_brief_summary_click", "position", "listen_standard")
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            if (!TextUtils.isEmpty(wordItem.standardAudioUrl)) {
                val player = TTSAudioPlayer.getFocusPlayer()
                player.addListener(originalPronounceListener)
                val id = UUID.randomUUID().toString()
                currentReadId = id
                player.playPageUrl(id, wordItem.standardAudioUrl, true)
            }
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Matching on currentReadId means audio started elsewhere after this view's last click
        // keeps playing when the view leaves the window.
        TTSAudioPlayer.getFocusPlayer().stopIfPageMatches(currentReadId)
    }

    /**
     * The type check makes repeated calls harmless: after the first call the drawable is the
     * static icon, so nothing more happens.
     */
    fun stopMyPronounceAnimation() {
        val drawable = bind.imgListenMine.drawable
        if (drawable is AnimationDrawable) {
            drawable.stop()
            bind.imgListenMine.setImageResource(R.drawable.icon_my_pronounce_blue_1)
        }
    }

    /**
     * This works the same way as stopMyPronounceAnimation, but for the standard-audio icon, which
     * goes back to its own static resource.
     */
    fun stopOriginalPronounceAnimation() {
        val drawable = bind.imgListenOriginal.drawable
        if (drawable is AnimationDrawable) {
            drawable.stop()
            bind.imgListenOriginal.setImageResource(R.drawable.icon_sound_blue_3)
        }
    }
}
