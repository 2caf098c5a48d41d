/*
 * Shows the learning page's video for one question by picking a URL field of the question's word
 * from its segment, step and question type, and falls back to a random locally cached video when
 * that field is null or empty. While attached, the view listens to its own player state through
 * onState, and the last reported state is kept in mPlayState. onPagePause, onResume and taps read
 * mPlayState together with markEnd, mOnPause and mAutoPlayWhenPageSelect to decide whether to
 * pause, resume or replay. onMarkEndPause sets markEnd, which keeps the video paused until the
 * next tap replays it.
 */
package com.zenritec.recite.ui.teaching.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.learn.LearnInfo
import app.talbeto.DataReceiver
import app.model2.WordVideoModel
import app.player.PlayerProgressListener
import com.zenritec.recite.R
import com.zenritec.recite.cache.VideoCacheManager
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.tabmain.TabMainActivity
import com.zenritec.recite.widget.video.PWPlayerView
import com.zenritec.recite.widget.video.PlayerControllerView
import java.util.Random
import com.torlalin.enviornment.utils.ScreenUtils2

/**
 * 学习页的视频播放器，按环节和题型选择要播放的视频
 */
class LearnPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PWPlayerView(context, attrs, defStyleAttr), DataReceiver, PlayerProgressListener {
    private var mStartModel: WordVideoModel? = null
    private var mLearInfo: LearnInfo? = null
    /**
     * Set by onMarkEndPause. While it is true, every progress callback pauses again and onResume
     * will not resume; the next tap clears it and replays.
     */
    var markEnd: Boolean = false
    /**
     * Set by onPagePause and cleared by the next onResume, so that resume can tell a page resume
     * apart from a plain one.
     */
    private var mOnPause = false

    private var viewBottom: View? = null

    /**
     * Told after each replay that a tap starts; dropped in release.
     */
    var onClickReplayInter: OnClickReplayListener? = null

    /**
     * While true, taps on the view do nothing.
     */
    var mMarkPause: Boolean = false

    /**
     * Gates onRePlay and the plain branch of onResume, selects which tap rule applies, and is
     * copied into mAutoPlay by setCanAutoPlay.
     */
    private var mAutoPlayWhenPageSelect: Boolean = true

    /**
     * Last state from onState; 4 makes page pause and resume leave the player alone, and 2 or 6
     * also block resuming after a page pause.
     */
    private var mPlayState = 0

    interface OnClickReplayListener {
        fun onReplay()
    }

    companion object {
        const val VIDEO_START_ROUND = 0   // 单词开始次数
        const val VIDEO_LAST_ROUND = 9    // 单词结束次数
    }

    /**
     * Adding the masks after the controller appends them, so they draw above the children added
     * before them.
     */
    init {
        val builder = PlayerControllerView.Builder(context)
        builder.controller.coverHideDuration = 250
        builder.controller.needDim = false
        val controller = builder.setShowLoadingAtOnce(false).setPlayStyle(2).build()
        setPlayController(controller)
        setLoop(false)
        setShowNetToast(false)
        setEnableHw(false)
        setOnClickListener {
            if (!mMarkPause) {
                onReplayByCondition()
            }
        }
        initMask()
    }

    /**
     * Returns the absolute path of a random file in the default video directory. When the
     * directory is missing or empty, or the path is empty, it starts the asset copy and returns
     * "", so nothing plays on this call.
     */
    private fun getEntryTestDefaultUrl(): String {
        val dir = VideoCacheManager.getDefaultVideoDir()
        if (!dir.exists()) {
            TabMainActivity.copyVideoAssetsOnce()
            return ""
        }
        val list = dir.listFiles()
        if (list.isNullOrEmpty()) {
            TabMainActivity.copyVideoAssetsOnce()
            return ""
        }
        // With 3 cached files, nextInt(3) yields 0, 1 or 2, so each file can be chosen.
        val index = Random().nextInt(list.size)
        val path = list[index].absolutePath
        if (!TextUtils.isEmpty(path)) {
            return path
        } else {
            TabMainActivity.copyVideoAssetsOnce()
            return ""
        }
    }

    private fun initMask() {
        // The null check keeps both masks from being added twice; the bottom mask fills the view
        // from 120dp down, just below the top mask.
        if (viewBottom == null) {
            val imageView = View(context)
            imageView.setBackgroundResource(R.drawable.icon_video_top_mask)
            val params = MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(120f)
            )
            addView(imageView, params)

            val imageView2 = View(context)
            imageView2.setBackgroundResource(R.drawable.icon_video_bottom_mask)
            val params2 = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            viewBottom = imageView2
            params2.topMargin = ScreenUtils2.dp2px(120f)
            addView(imageView2, params2)
        }
    }

    /**
     * Acts only while visible, and first stops the focused TTS player so that its audio does not
     * overlap the video. A pending markEnd always replays. Otherwise, with auto play on select it
     * replays only in playState 4; without it, taps in playState 1, 3, 7 or 10 are ignored, and
     * any other state turns on mAutoPlay and replays.
     */
    private fun onReplayByCondition() {
        if (visibility == View.VISIBLE) {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            if (markEnd) {
                markEnd = false
                // super.onRePlay bypasses this class's override, so a tap replays even when
                // mAutoPlayWhenPageSelect is false.
                super.onRePlay()
                onClickReplayInter?.onReplay()
            } else {
                if (!mAutoPlayWhenPageSelect) {
                    if (playState == 1 || playState == 3 || playState == 7 || playState == 10) {
                        return
                    } else {
                        mAutoPlay = true
                        super.onRePlay()
                        onClickReplayInter?.onReplay()
                    }
                } else {
                    if (playState == 4) {
                        super.onRePlay()
                        onClickReplayInter?.onReplay()
                    }
                }
            }
        }
    }

    /**
     * 看例句视频
     */
    private fun playExampleSentenceVideo(data: LearnInfo, model: WordVideoModel) {
        // A non-null URL is played with its matching cover. The same URL then goes to
        // setDefaultVideo, which substitutes a local file only when it is null or empty.
        data.question?.word?.exampleVideo?.videoUrl?.let {
            model.url = it
            model.cover_vertical = data.question?.word?.exampleVideo?.videoCoverUrl
            updateCover(model)
            playWithModel(model)
        }
        val defaultUrl = data.question?.word?.exampleVideo?.videoUrl
        setDefaultVideo(defaultUrl, model)
    }

    /**
     * 句子拼合
     */
    private fun playSentenceCombiningVideo(data: LearnInfo, model: WordVideoModel) {
        // Same pattern, reading the word's own videoUrl and videoCoverUrl.
        data.question?.word?.videoUrl?.let {
            model.url = it
            model.cover_vertical = data.question?.word?.videoCoverUrl
            updateCover(model)
            playWithModel(model)
        }
        val defaultUrl = data.question?.word?.videoUrl
        setDefaultVideo(defaultUrl, model)
    }


    /**
     * 拼写视频播放  wordVideo 单词视频
     */
    private fun playSpellVideo(data: LearnInfo, model: WordVideoModel) {
        // Same pattern, reading wordVideo.videoUrl and its cover.
        data.question?.word?.wordVideo?.videoUrl?.let {
            model.url = it
            model.cover_vertical = data.question?.word?.wordVideo?.videoCoverUrl
            updateCover(model)
            playWithModel(model)
        }
        val defaultUrl = data.question?.word?.wordVideo?.videoUrl
        setDefaultVideo(defaultUrl, model)
    }

    /**
     * 强化视频训练
     */
    private fun playStrengthenVideo(data: LearnInfo, model: WordVideoModel) {
        // Reads the same fields as playSentenceCombiningVideo.
        data.question?.word?.videoUrl?.let {
            model.url = it
            model.cover_vertical = data.question?.word?.videoCoverUrl
            updateCover(model)
            playWithModel(model)
        }
        val defaultUrl = data.question?.word?.videoUrl
        setDefaultVideo(defaultUrl, model)
    }

    /**
     * 音节训练
     */
    private fun playSyllable(data: LearnInfo, model: WordVideoModel) {
        // Same pattern, reading wordVideo.part2Url and part2CoverUrl.
        data.question?.word?.wordVideo?.part2Url?.let {
            model.url = it
            model.cover_vertical = data.question?.word?.wordVideo?.part2CoverUrl
            updateCover(model)
            playWithModel(model)
        }
        val defaultUrl = data.question?.word?.wordVideo?.part2Url
        setDefaultVideo(defaultUrl, model)
    }


    /**
     * 听写训练 单词视频 播放
     */
    private fun playWordVideo(data: LearnInfo, model: WordVideoModel) {
        // Same pattern, reading wordVideo.part1Url and part1CoverUrl.
        data.question?.word?.wordVideo?.part1Url?.let {
            model.url = it
            model.cover_vertical = data.question?.word?.wordVideo?.part1CoverUrl
            updateCover(model)
            playWithModel(model)
        }
        val defaultUrl = data.question?.word?.wordVideo?.part1Url
        setDefaultVideo(defaultUrl, model)
    }


    /**
     * For a null URL with two cached files, one of them plays; with no cached files, the copy
     * starts and nothing plays.
     */
    private fun setDefaultVideo(defaultUrl: String?, model: WordVideoModel) {
        if (TextUtils.isEmpty(defaultUrl)) {
            model.url = getEntryTestDefaultUrl()
            if (!TextUtils.isEmpty(model.url)) {
                playWithModel(model)
            }
        }
    }

    /**
     * The view registers itself only while attached, so onState updates mPlayState only between
     * attach and detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addPlayerStateListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removePlayerStateListener(this)
    }

    fun onMarkEndPause() {
        markEnd = true
        // This is the inherited onPause, since this class does not override it.
        onPause()
    }

    fun onPagePause() {
        mOnPause = true
        // In state 4, or while hidden, only the flag is recorded and the player is not paused.
        if (mPlayState != 4) {
            if (visibility == View.VISIBLE) {
                super.onPause()
            }
        }
    }

    override fun onProgress(progress: Long, duration: Long) {
        // Pausing on every tick also stops playback that was restarted from elsewhere while
        // markEnd is set.
        if (markEnd) {
            onPause()
        }
    }

    override fun onRePlay() {
        if (mAutoPlayWhenPageSelect) {
            super.onRePlay()
        }
    }

    /**
     * After a page pause that found the view playing in state 3 and visible, this resumes; in
     * state 2, 4 or 6 the player stays as it is.
     */
    override fun onResume() {
        if (mOnPause) {
            mOnPause = false
            if (visibility == View.VISIBLE && !markEnd) {
                if (mPlayState == 4) {
                    return
                } else if (mPlayState != 2 && mPlayState != 6) {
                    super.onResume()
                }
            }
        } else {
            if (mAutoPlayWhenPageSelect) {
                super.onResume()
            }
        }
    }

    /**
     * Plays the given URL with no cover and no fallback, skipping the question-based choice.
     */
    fun onlyPlayData(videoUrl: String) {
        val model = WordVideoModel()
        model.url = videoUrl
        playWithModel(model)
    }

    override fun release() {
        super.release()
        onClickReplayInter = null
    }

    /**
     * 直接播放
     * 不监听 mAutoPlayWhenPageSelect
     */
    override fun setData(learnInfo: LearnInfo) {
        // A fresh model on each call keeps the URL and cover of the previous question from
        // carrying over.
        mLearInfo = learnInfo
        val model = WordVideoModel()
        mStartModel = model
        // Phonetic segments choose part2 for question type 4, the example video for types 5 and 6,
        // and part1 for every other type.
        if (learnInfo.segment?.segmentType == 2) {//音标
            if (learnInfo.questionType() == 4) {//音节
                playSyllable(learnInfo, model)
            } else if (learnInfo.questionType() == 5 || learnInfo.questionType() == 6) {//例句视频
                playExampleSentenceVideo(learnInfo, model)
            } else {
                playWordVideo(learnInfo, model)//听写视频
            }
        } else {
            // Branches are checked in order, so segment type 4 or question type 208/204 wins over
            // step 111, which wins over word question type 104/206; if none matches, no new video
            // is started.
            when {
                learnInfo.segmentType() == 4 || learnInfo.questionType() == 208 || learnInfo.questionType() == 204 -> {//拼写视频
                    playSpellVideo(learnInfo, model)
                }
                learnInfo.step?.stepType == 111 -> {//强化视频
                    playStrengthenVideo(learnInfo, model)
                }
                (learnInfo.question?.word?.questionType == 104 || learnInfo.question?.word?.questionType == 206) -> {//句子拼合视频
                    playSentenceCombiningVideo(learnInfo, model)
                }
            }
        }
    }

    /**
     * The model carries only a cover, so the cover changes without starting playback.
     */
    fun updateSelfCover(coverUrl: String) {
        val model = WordVideoModel()
        model.cover_vertical = coverUrl
        updateCover(model)
    }


    /**
     * Copies the page-select setting into the inherited mAutoPlay flag.
     */
    fun setCanAutoPlay() {
        mAutoPlay = mAutoPlayWhenPageSelect
    }

    override fun onState(state: Int) {
        mPlayState = state
    }
}
