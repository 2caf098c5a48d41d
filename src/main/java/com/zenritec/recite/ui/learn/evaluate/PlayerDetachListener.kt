/*
 * When a list row leaves the window, this finds the evaluate player in that row and rewinds the
 * PlayerController stored under its tag -1. Attaching a row does nothing.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.R
import com.zenritec.recite.widget.video.PWPlayerView

/**
 * 列表项离开窗口时通知其播放器
 */
class PlayerDetachListener : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {

    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val pwPlayerView = view.findViewById<PWPlayerView>(R.id.evaluate_player)
        // Only a visible player is rewound. A player with no controller under the tag is skipped
        // by the null-safe call.
        if (pwPlayerView.visibility == View.VISIBLE) {
            (pwPlayerView.getTag(-1) as PlayerController?)?.rewind()
        }
    }
}
