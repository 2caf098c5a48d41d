/*
 * Registers a player-state listener and, when a lifecycle owner is given, removes it in that
 * owner's onDestroy; with no owner, the caller must remove it.
 */
package com.zenritec.recite.course.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenritec.recite.widget.video.PWPlayerView
import app.player.PlayerProgressListener

fun PWPlayerView.bindPlayerStateListener(owner: LifecycleOwner? = null, listener: PlayerProgressListener) {
    addPlayerStateListener(listener)
    owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removePlayerStateListener(listener)
        }
    })
}
