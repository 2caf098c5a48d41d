/*
 * Feeds a RecyclerView of word video cards, each showing a video player, a syllable caption, the
 * phonetic and the Chinese meaning, with like, collect and details buttons. A full bind sets up
 * every view. The first time a binding is bound, it also attaches a PlayerController that is
 * registered with the shared VideoControllerManager; that controller's progress and state
 * callbacks drive the caption animations. The notify methods first change item data or the cover
 * flag, then ask for a narrow payload rebind of the card at skipPosition and a full rebind of the
 * others. A position passed to setNeedResume starts playing on its next bind and is then cleared.
 */
package com.zenritec.recite.ui.learn.videobrush.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackingHelper
import app.util.fn.ItemClickListener
import collect2.CollectManager
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.setDrawableTop
import com.zenritec.recite.databinding.ItemVideoBrushBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter
import com.zenritec.recite.net.kt.adapter.HolderViewBinding
import com.zenritec.recite.ui.learn.evaluate.VideoControllerManager
import com.zenritec.recite.ui.learn.evaluate.PlayerController
import com.zenritec.recite.ui.learn.videobrush.VideoBrushItem
import com.zenritec.recite.ui.learn.videobrush.getVideoBrushGuideTime
import com.zenritec.recite.ui.learn.videobrush.isToday
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.widget.video.PlayerControllerView
import app.player.PlayerProgressListener
import java.util.HashMap

/**
 * coverCnMeaning chooses whether the Chinese meaning starts hidden behind a tap-to-reveal cover.
 * firstShowGuidePosition is the only adapter position that may show the daily guide; the default
 * -1 matches no position.
 */
class VideoBrushAdapter(private val playManager: VideoControllerManager,
                         private var coverCnMeaning: Boolean = true,
                         private var firstShowGuidePosition: Int = -1) :
    BaseBindingAdapter<ItemVideoBrushBinding, VideoBrushItem>() {

    /**
     * Optional callbacks. When one is null, its click does only the built-in work, such as
     * tracking or CollectManager.
     */
    private var itemCollectClickEvent: ItemClickListener<VideoBrushItem>? = null
    private var itemLikeClickEvent: ItemClickListener<VideoBrushItem>? = null
    private var itemDetailClickEvent: ItemClickListener<VideoBrushItem>? = null
    /**
     * Adapter position to auto-play on its next bind. -1 means none.
     */
    private var pendingResumePosition: Int = -1
    /**
     * Maps each binding to the item it last displayed. The player listener is created only once
     * per binding, so it reads the current item from here rather than capturing the item from its
     * first bind.
     */
    private val boundItems = HashMap<ItemVideoBrushBinding, VideoBrushItem>()


    companion object {
        // Key used with View.setTag/getTag to store a card's PlayerController on its
        // evaluatePlayer.
        const val TAG_CONTROLLER = -1
        // Payload strings sent with notifyItemChanged and matched in the payloads overload of
        // viewBindingData.
        private const val PAYLOADS_LIKE = "like"
        private const val PAYLOADS_COLLECT = "collect"
        private const val PAYLOADS_COVER = "cover"
    }

    fun setOnItemDetailClickEvent(itemDetailClickEvent: ItemClickListener<VideoBrushItem>?): VideoBrushAdapter {
        this.itemDetailClickEvent = itemDetailClickEvent
        return this
    }

    fun setOnItemLikeClickEvent(itemLikeClickEvent: ItemClickListener<VideoBrushItem>?): VideoBrushAdapter {
        this.itemLikeClickEvent = itemLikeClickEvent
        return this
    }

    /**
     * Counts up to 9999 stay as they are. Larger counts are shown in units of ten thousand with
     * one decimal: 12345 gives 1.2345, which formats as "1.2w". 20000 gives "2.0w", which is
     * trimmed to "2w".
     */
    private fun formatNumber(number: Long): String {
        return when {
            number <= 9999 -> "$number" // 10000以内的数字，直接输出
            else -> {
                val formatted = "%.1f".format(number / 10000.0)+"w" // 1w及以上的数字，以w为单位
                if (formatted.endsWith(".0w")) {
                    formatted.removeSuffix(".0w") + "w" // 去掉.0w，只保留w
                } else {
                    formatted
                }
            }
        }
    }

    /**
     * Finds the first item whose word text matches. If no item matches, nothing changes.
     */
    fun notifyCollect(word: String, hasCollected: Boolean, skipPosition: Int) {
        val item = data.find { it.word.word == word }
        val index = item?.let { getItemPosition(it) } ?: RecyclerView.NO_POSITION
        if (index != RecyclerView.NO_POSITION) {
            getItemOrNull(index)?.also {
                it.hasCollected = hasCollected
            }
            // The card at skipPosition only has its collect icon redrawn through the payload.
            // Every other matching card gets a full rebind.
            if (index == skipPosition) {
                notifyItemChanged(index, PAYLOADS_COLLECT)
            } else {
                notifyItemChanged(index)
            }

        }
    }

    /**
     * Stores the new flag first, because every rebind below reads coverCnMeaning.
     */
    fun notifyCoverCnMeaning(coverCnMeaning: Boolean, skipPosition: Int) {
        this.coverCnMeaning = coverCnMeaning
        notifyItemChanged(skipPosition, PAYLOADS_COVER)
        // Rebinds every other card in two ranges around skipPosition. With 5 items and
        // skipPosition 2, the ranges are (0, 2) for positions 0–1 and (3, 2) for positions 3–4.
        if (skipPosition > 0) {
            notifyItemRangeChanged(0, skipPosition)
        }
        if (skipPosition< itemCount - 1) {
            notifyItemRangeChanged(skipPosition + 1, itemCount - skipPosition - 1)
        }
    }

    fun notifyItemLike(isGood: Boolean, item: VideoBrushItem, skipPosition: Int) {
        val index = item.let { getItemPosition(it) }
        // Updates the like status and adjusts the count by one in memory. A null resource counts
        // as 0, but nothing is stored because every assignment goes through a safe call.
        item.resource?.isMediaFavouriteStatus = isGood
        val favoriteCount = item.resource?.mediaFavouriteCount ?: 0L
        if (isGood) {
            // 点赞：增加计数
            item.resource?.mediaFavouriteCount = favoriteCount + 1
        } else {
            // 取消点赞：减少计数
            item.resource?.mediaFavouriteCount = favoriteCount - 1
        }
        // Same split as notifyCollect: a payload redraw of the like icon and count at
        // skipPosition, and a full rebind elsewhere.
        if (index == skipPosition) {
            notifyItemChanged(index, PAYLOADS_LIKE)
        } else {
            notifyItemChanged(index)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemVideoBrushBinding {
        return ItemVideoBrushBinding.inflate(inflater, parent, false)
    }

    /**
     * Pauses the controller stored on the player when the card leaves the screen, so a recycled
     * card does not keep playing.
     */
    override fun onViewRecycled(holder: HolderViewBinding<ItemVideoBrushBinding>) {
        super.onViewRecycled(holder)
        val player = holder.binding.evaluatePlayer
        val controller = player.getTag(TAG_CONTROLLER) as PlayerController?
        controller?.pause()
    }

    override fun viewBindingData(
        binding: ItemVideoBrushBinding,
        item: VideoBrushItem,
        position: Int
    ) {
        val resource = item.resource
        boundItems[binding] = item
        // A card counts as having video only when entryTestUrl is non-empty. Otherwise the player
        // is hidden and videoMaking is shown.
        val hasVideo = !resource?.entryTestUrl.isNullOrEmpty()
        binding.evaluatePlayer.isVisible = hasVideo
        binding.iconTogglePlay.isVisible = false
        binding.videoMaking.isVisible = !hasVideo
        binding.root.setOnClickListener {
            // The click callback gets the position captured at bind time.
            this@VideoBrushAdapter.itemClickEvent?.onItemClick(item, position)
        }
        binding.llMeaning.isVisible = !coverCnMeaning
        binding.tvCnCover.isVisible = coverCnMeaning
        // Revealing the meaning changes only the views. coverCnMeaning is not changed, so the next
        // bind covers the meaning again.
        binding.tvCnCover.setOnClickListener {
            TrackingHelper.uploadEvent3("spscpage_cksy_click")
            binding.tvCnCover.isVisible = false
            binding.llMeaning.isVisible = true
        }
        // The guide shows only when the stored guide time is not today and this is the chosen
        // position.
        binding.dailyGuide.isVisible = !isToday(getVideoBrushGuideTime()) && position == firstShowGuidePosition

        // When a full timeline or a syllableAnimeFull exists, the green-background caption is
        // shown and animated. Otherwise the plain norsaRia caption is used, and only one of the
        // two views animates.
        val syllableTimePoint = resource?.fullTimeline?.isNotEmpty() == true || resource?.syllableAnimeFull != null
        binding.norsaRia.isVisible = !syllableTimePoint
        binding.norsaRiaWithGreenBg.isVisible = syllableTimePoint
        if(syllableTimePoint){
            binding.norsaRiaWithGreenBg.clearPlayingFlags()
            binding.norsaRiaWithGreenBg.setShouldAnimate(true)
            binding.norsaRia.setShouldAnimate(false)
        }else{
            binding.norsaRia.setShouldAnimate(true)
            binding.norsaRiaWithGreenBg.setShouldAnimate(false)
        }

        binding.layoutPanel.apply {
            tvLike.isVisible =hasVideo
            tvLike.text = formatNumber(resource?.mediaFavouriteCount ?: 0)
            // Like and collect icons follow the item's current flags, so a full rebind after the
            // notify methods shows the changed state.
            tvLike.setDrawableTop(if (resource?.isMediaFavouriteStatus == true) R.drawable.icon_item_video_brush_like else R.drawable.icon_item_video_brush_unlike)
            tvCollect.setDrawableTop(if (item.hasCollected) R.drawable.icon_item_video_brush_collected else R.drawable.icon_item_video_brush_not_collect)
            tvCollect.setOnClickListener(DebounceClickListener({
                // 收藏操作
                TrackingHelper.uploadEvent3("spscpage_sc_click")
                val params: HashMap<String, String> = HashMap()
                params["status"] = if (item.hasCollected) "remove" else "collect"
                // Passes the current hasCollected, before any toggle. The view's context must be a
                // BaseActivity, or the cast throws.
                CollectManager.toggleCollect(tvCollect.context as BaseActivity, tvCollect, item.hasCollected,ReciteSettings.getInstance().learnMode==1, item.word )
                itemCollectClickEvent?.onItemClick(item, position)
            }))
            tvLike.setOnClickListener(DebounceClickListener({
                // 点赞操作
                itemLikeClickEvent?.onItemClick(item, position)
            }))
            tvDetails.setOnClickListener(DebounceClickListener({
                // 查看详情
                itemDetailClickEvent?.onItemClick(item, position)
            }))
        }
        with(binding) {
            // The tag is null only on a binding's first bind. A recycled binding reuses its
            // controller, so listeners and addController run once per binding.
            if (evaluatePlayer.getTag(TAG_CONTROLLER) == null) {
                val controllerBuilder =
                    PlayerControllerView.Builder(evaluatePlayer.context)
                controllerBuilder.setCoverHideDuration(400)
                controllerBuilder.setNeedDim(false)
                val controller = controllerBuilder
                    .setShowLoadingAtOnce(false)
                    .setPlayStyle(2)
                    .build()
                evaluatePlayer.setPlayController(controller)
                evaluatePlayer.setShowNetToast(false)
                evaluatePlayer.setEnableHw(false)
                val playerController = PlayerController(evaluatePlayer)
                playerController.listener = object : PlayerProgressListener {
                    override fun onProgress(progress: Long, duration: Long) {
                        // Progress updates do nothing unless the currently bound item has a
                        // syllableTimePoint.
                        val point = boundItems[binding]?.resource?.syllableTimePoint ?: return
                        // Near the start of playback, the plain caption is reset. At exactly 0 the
                        // green caption is reset as well.
                        if (progress < 500) {
                            binding.norsaRia.resetState()
                            binding.norsaRia.setShouldAnimate(true)
                        }
                        if (progress == 0L) {
                            binding.norsaRiaWithGreenBg.clearPlayingFlags()
                            binding.norsaRiaWithGreenBg.cancelAnimator()
                            binding.norsaRiaWithGreenBg.setShouldAnimate(true)
                        }
                        // For the plain caption, with syllableMiddleTs 800 and endTs 1500:
                        // progress 1000 starts the forward animation and progress 1600 starts the
                        // backward one.
                        if(binding.norsaRia.isVisible){
                            if(progress > point.endTs){
                                binding.norsaRia.startBackwardAnimation()
                            } else if (progress > point.syllableMiddleTs) {
                                binding.norsaRia.startForwardAnimation()
                            }
                        }
                    }

                    override fun onState(stateInt: Int) {
                        // State codes 4 and 5 reset both captions. Code 1 starts and resumes the
                        // green highlight. Codes 2, 3, 7 and 8 pause it.
                        if (stateInt == 4 || stateInt == 5) {
                            binding.norsaRia.resetState()
                            binding.norsaRia.setShouldAnimate(true)
                            binding.norsaRiaWithGreenBg.clearPlayingFlags()
                            binding.norsaRiaWithGreenBg.cancelAnimator()
                            binding.norsaRiaWithGreenBg.setShouldAnimate(true)
                        }
                        when (stateInt) {
                            1 -> {
                                if(binding.norsaRiaWithGreenBg.isVisible){
                                    binding.norsaRiaWithGreenBg.startHighlightAnimation()
                                    binding.norsaRiaWithGreenBg.resumeAnimation()
                                }
                            }
                            2, 3, 7, 8 -> {
                                if(binding.norsaRiaWithGreenBg.isVisible){
                                    binding.norsaRiaWithGreenBg.pauseAnimation()
                                }
                            }
                        }
                    }
                }
                playManager.addController(playerController)
                evaluatePlayer.addPlayerStateListener(playerController)
                evaluatePlayer.setTag(TAG_CONTROLLER, playerController)
            }

            binding.norsaRia.setWordAndSyllables(item.word.word, resource?.syllable)

            //分音节的单词Caption
            if(syllableTimePoint){
                // Prefers syllableAnimeFull. Only when it is null does the green caption fall back
                // to the syllable list and full timeline.
                resource?.syllableAnimeFull?.let { binding.norsaRiaWithGreenBg.setSyllableWord(item.word.word,it) }?: binding.norsaRiaWithGreenBg.setWordWithParts(item.word.word,resource?.syllable,resource?.fullTimeline)
            }

            val primaryWord = item.primaryWord
            // Uses the primary word's default phonetic in square brackets when a primary word
            // exists, and WordUtils otherwise. The label is hidden when the result is null or
            // empty.
            val phonetic = if (primaryWord != null) {
                val defaultPhonetic = primaryWord.getDefaultPhonetic()
                defaultPhonetic?.let { "[$it]" }
            } else {
                WordUtils.getBracketedPhoneticAlt(item.word)
            }
            tvPhoneticSymbol.text = phonetic
            tvPhoneticSymbol.isVisible = !phonetic.isNullOrEmpty()
            tvMeaning.text = item.meaningCn
            val playUrl = resource?.entryTestUrl
            // The cast relies on the controller created above, which is always set by this point.
            val playerViewHolder = evaluatePlayer.getTag(VideoBrushAdapter.TAG_CONTROLLER) as PlayerController
            val cover = resource?.wordVideoCover
            if (!playUrl.isNullOrEmpty()) {
                // Loads the video only when there is a URL. Cards without one keep their
                // controller idle.
                playManager.loadVideo(playerViewHolder, playUrl, cover)
            }

            // 检查是否需要恢复播放
            if (evaluatePlayer.isVisible && pendingResumePosition != -1 && pendingResumePosition == position) {
                playManager.playController(playerViewHolder, true)
                pendingResumePosition = -1 // 重置以避免重复播放
            }
        }
    }

    override fun viewBindingData(
        binding: ItemVideoBrushBinding,
        item: VideoBrushItem,
        position: Int,
        payloads: List<Any>
    ) {
        // Applies each payload in order and ignores unknown ones. The card is not fully rebound,
        // so listeners and the player stay as they were.
        for (payload in payloads) {
            when (payload) {
                PAYLOADS_COLLECT -> binding.layoutPanel.tvCollect.setDrawableTop(if (item.hasCollected) R.drawable.icon_item_video_brush_collected else R.drawable.icon_item_video_brush_not_collect)
                PAYLOADS_LIKE -> {
                    binding.layoutPanel.tvLike.setDrawableTop(if (item.resource?.isMediaFavouriteStatus == true) R.drawable.icon_item_video_brush_like else R.drawable.icon_item_video_brush_unlike)
                    binding.layoutPanel.tvLike.text = formatNumber(item.resource?.mediaFavouriteCount ?: 0)
                }
                PAYLOADS_COVER -> {
                    binding.llMeaning.isVisible = !coverCnMeaning
                    binding.tvCnCover.isVisible = coverCnMeaning

                }
            }
        }
    }

    /**
     * Takes effect on the next full bind of that position.
     */
    fun setNeedResume(position: Int) {
        this.pendingResumePosition = position
    }
}
