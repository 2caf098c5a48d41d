/*
 * Playback callbacks that tell a start, a requested stop and a natural end apart.
 */
package app.recite.callback

interface PlaybackListener {
    /**
     *播放开始
     ***/
    fun onStart()

    /**
     *主动停止
     ***/
    fun onStop()

    /**
     *播放自动结束
     ***/
    fun onFinish()
}
