/*
 * Listener for StopScrollBehavior that, when app bar scrolling stops, logs the offset of the
 * behavior it was constructed with.
 */
package com.zenritec.recite.ui.learn.sujika

import android.util.Log
import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.ui.learnnew.simplemcard2.StopScrollBehavior

class ScrollStopLogger(private val behavior: StopScrollBehavior) : StopScrollBehavior.OnScrollStopListener {
    override fun onScrollStopped(appBarLayout: AppBarLayout) {
        Log.d("PPPP4", "停止 " + behavior.topAndBottomOffset)
    }
}
