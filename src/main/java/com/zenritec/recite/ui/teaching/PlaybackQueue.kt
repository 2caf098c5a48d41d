/*
 * Plays a list of audio URLs one after another on the shared focus player. play() drops any
 * earlier queue, starts one URL at once and registers a callback whose onComplete starts the next
 * URL. stop(), a stop event, an error or the end of the list unregisters that callback and empties
 * pendingUrls, so the two are reset together.
 */
package com.zenritec.recite.ui.teaching

import android.media.MediaPlayer
import android.os.Bundle
import app.player3.PlaybackCallback
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer

class PlaybackQueue {
    var listener: PlaybackCallback? = null
    /**
     * URLs not yet played are taken from the end of the list, so for urls [a, b, c] the order
     * heard is c, b, a.
     */
    var pendingUrls = mutableListOf<String>()

    /**
     * 将若干url加入播放队列
     * 马上开始播放
     */
    fun play(urls: List<String>, needCancel: () -> Boolean) {
        // The earlier callback's onStop unregisters it, sets listener to null and empties
        // pendingUrls before the new URLs are added.
        if (listener != null) {
            listener?.onStop()
            pendingUrls.clear()
            TTSAudioPlayer.getFocusPlayer().removeListener(listener)
        }
        pendingUrls.addAll(urls)
        listener = object : PlaybackCallback {
            override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {

            }

            override fun onStart() {
            }

            override fun onPrepared() {

            }

            override fun onPause() {

            }

            override fun onStop() {
                TTSAudioPlayer.getFocusPlayer().removeListener(listener)
                listener = null
                pendingUrls.clear()
            }

            override fun onComplete() {
                // needCancel is asked after every finished clip, so the caller can halt the
                // sequence between clips. Once it returns true or the list is empty, the callback
                // removes itself.
                if (pendingUrls.isNotEmpty() && !needCancel()) {
                    if (listener != null) {
                        pendingUrls.lastOrNull()?.let {
                            TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(it)
                            pendingUrls.removeAt(pendingUrls.size - 1)
                        }
                        return
                    }
                }
                TTSAudioPlayer.getFocusPlayer().removeListener(listener)
                listener = null
                pendingUrls.clear()
            }

            override fun onError(error: Int, extra: Bundle?) {
                TTSAudioPlayer.getFocusPlayer().removeListener(listener)
                listener = null
                pendingUrls.clear()
            }
        }
        if (pendingUrls.isNotEmpty()) {
            pendingUrls.lastOrNull()?.let {
                TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(it)
                pendingUrls.removeAt(pendingUrls.size - 1)
            }
        }
        // The callback is registered only after the first URL has been handed to
        // playUrlAllowOffline.
        TTSAudioPlayer.getFocusPlayer().addListener(listener)
    }

    fun stop() {
        TTSAudioPlayer.getFocusPlayer().removeListener(listener)
        listener = null
        pendingUrls.clear()
    }
}
