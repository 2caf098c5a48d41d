/*
 * Shows a RecyclerView list of words under review, where each row can show the English word, the
 * Chinese meaning, or both, along with mistake counts, next review time, audio and collect
 * buttons. Each row's view state comes from flags on its ReviewingWord: showType, isExpanded and
 * playing. The public notify methods change those flags and then redraw rows, and viewBindingData
 * turns the flags into view visibility and icons. Collect state is kept separately in a map keyed
 * by word. Audio runs through the shared TTSAudioPlayer focus player, so the adapter clears the
 * playing flag on other rows before or while a new clip starts.
 */
package com.zenritec.recite.ui.learnnew.review.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import app.review.ReviewingWord
import collect2.CollectManager
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.bookdetail.bean.WordShowType.BOTH_EN_AND_CN
import com.zenritec.recite.bookdetail.bean.WordShowType.ONLY_CN
import com.zenritec.recite.bookdetail.bean.WordShowType.ONLY_EN
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.course.common.getAudioPlayEndOrNot
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.findDrawable
import com.zenritec.recite.course.extensions.padTvSize
import com.zenritec.recite.databinding.ItemReviewBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.WordUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

class ReviewAdapter : BaseBindingAdapter<ItemReviewBinding, ReviewingWord>(),
    ScopedCoroutineOwner {
    /**
     * Collected state per word text. It starts empty and is filled only by the two notify methods
     * below. putAll merges entries and never removes old ones, and a word missing from the map is
     * shown as not collected.
     */
    private val collectMap: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    /**
     * Sets the item's playing flag and redraws the row at position. A null item still redraws the
     * row, with no flag changed.
     */
    fun notifyItemAudioToPlay(playOrNot: Boolean = true, item: ReviewingWord?, position: Int) {
        item?.playing = playOrNot
        notifyItemChanged(position)
    }

    /**
     * 停掉该条数据之外其他数据的音频播放
     */
    fun notifyOtherItemStopPlayingAudio(item: ReviewingWord?, position: Int) {
        // Any row with the same object as item is skipped. A row that can no longer be found
        // (position -1) is not redrawn.
        getItemsOrNull { it.playing && it != item }?.forEach {
            getItemPosition(it)
                .takeIf { it != -1 }
                ?.let { _p ->
                    notifyItemAudioToPlay(false, it, _p)
                    it to _p
                }
        }
    }

    /**
     * Controls the meaning half of a row. GONE removes a view from the layout, while INVISIBLE
     * keeps its space. For example, ONLY_CN with an unmastered, collapsed word gives showCn and
     * cnOnlyUnmastered both true, so the bottom audio and collect icons appear but the mistake
     * count and review time stay hidden.
     */
    private fun showBottom(
        binding: ItemReviewBinding,
        showCn: Boolean = false,
        cnOnlyUnmastered: Boolean = false,
        hasWrong: Boolean = false,
        isMasteredFirstDay: Boolean = false,
        item: ReviewingWord,
    ) {
        binding.tvCn.visibility = if (showCn) VISIBLE else GONE
        // The mistake count shows only for a detailed, non-compact meaning row of a word that was
        // mastered on its first day and is not marked by the isFamiliar mask.
        binding.tvWrongTimes.visibility =
            if (showCn && !cnOnlyUnmastered && hasWrong && isMasteredFirstDay && !item.isFamiliar()) {
                VISIBLE
            } else {
                GONE
            }
        binding.tvReviewTime.visibility =
            if (showCn
                && !cnOnlyUnmastered
                && isMasteredFirstDay
                && !item.isFamiliar()
                && item.getReviewTimeValid()
            ) {
                VISIBLE
            } else {
                GONE
            }
        binding.ivCollectBottom.visibility =
            if (showCn && cnOnlyUnmastered) VISIBLE else INVISIBLE
        binding.ivAudioBottom.visibility =
            if (showCn && cnOnlyUnmastered) VISIBLE else INVISIBLE
    }

    /**
     * Controls the word half of a row, which is the mirror of showBottom. For example, ONLY_EN
     * with a mastered, collapsed word gives enOnlyMastered true, so the top icons become INVISIBLE
     * and the top mistake count and review time can appear in their place.
     */
    private fun showTop(
        binding: ItemReviewBinding,
        showCn: Boolean = true,
        enOnlyMastered: Boolean = false,
        hasWrong: Boolean = false,
        item: ReviewingWord,
    ) {
        binding.tvWordEn.visibility = if (showCn) VISIBLE else GONE
        binding.ivCollect.visibility =
            if (showCn && !enOnlyMastered) VISIBLE else INVISIBLE
        binding.ivAudio.visibility =
            if (showCn && !enOnlyMastered) VISIBLE else INVISIBLE
        binding.tvWrongTimesTop.visibility =
            if (showCn && enOnlyMastered && hasWrong && !item.isFamiliar()) VISIBLE else GONE
        binding.tvReviewTimeTop.visibility =
            if (showCn
                && enOnlyMastered
                && !item.isFamiliar()
                && item.getReviewTimeValid()
            ) {
                VISIBLE
            } else {
                GONE
            }
    }

    /**
     * Reads the mode from the first item only, so every item is assumed to share one showType. An
     * empty list reports ONLY_EN.
     */
    fun getShowType(): WordShowType = mData.firstOrNull()?.showType ?: ONLY_EN

    fun itemClickHandler(
        item: ReviewingWord,
        position: Int,
        jumpAction: (ReviewingWord) -> Unit,
    ) {
        // An expanded row opens the detail page. Any audio is stopped first so it does not keep
        // playing after the jump.
        if (item.isExpanded) {
            // 当中文基本信息有展示，表面在跳转到下一页复习信息页面
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            notifyAllItemsAudioStopPlaying()

            jumpAction(item)
        } else {
            // 当只显示英文基本信息时，点击单条展开中文
            item.isExpanded = true
            notifyItemChanged(position)
        }
    }

    fun notifyAllItemsAudioStopPlaying() {
        // Same as notifyOtherItemStopPlayingAudio but with no exclusion. The player itself is not
        // stopped here, so callers stop it separately.
        getItemsOrNull { it.playing }?.forEach {
            getItemPosition(it)
                .takeIf { it != -1 }
                ?.let { _p ->
                    notifyItemAudioToPlay(false, it, _p)
                    it to _p
                }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyCollectState(info: ConcurrentHashMap<String, Boolean>) {
        // notifyDataSetChanged redraws every row, because any row may show a word whose state
        // changed.
        collectMap.putAll(info)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemCollectState(word: String, isCollected: Boolean) {
        collectMap[word] = isCollected
        notifyDataSetChanged()
    }

    /**
     * Picking the current mode again folds back expanded rows in the two single-language modes and
     * does nothing in BOTH_EN_AND_CN. Picking a new mode rewrites every item, and only
     * BOTH_EN_AND_CN starts with rows expanded.
     */
    fun notifyShowType(type: WordShowType) {
        when {
            // 点击切换按钮之前的状态跟当前的一致
            getShowType() == type -> {
                when (type) {
                    ONLY_EN, ONLY_CN -> {
                        // 停止一切音频播放
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                        notifyAllItemsAudioStopPlaying()
                        // 同时把中文基本解释折叠起来
                        getItemsOrNull { it.isExpanded }?.forEach {
                            // The lambda changes the item and returns it to the base class's
                            // per-item update helper.
                            notifyItemChanged(it) { w ->
                                w.isExpanded = false
                                w.playing = false
                                w
                            }
                        }
                    }
                    BOTH_EN_AND_CN -> {
                    }
                }
            }
            // 点击切换按钮之前的状态跟当前的不一致，所有状态重置到当前状态
            else -> {
                // 停止一切音频播放
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                notifyAllItemsAudioStopPlaying()
                // 全部数据重置
                notifyAllItems { w ->
                    w.showType = type
                    w.isExpanded = type == BOTH_EN_AND_CN
                    w.playing = false
                }
            }
        }
    }

    /**
     * Calls the binding's static inflate(inflater, parent, false) through reflection.
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemReviewBinding {
        return ItemReviewBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemReviewBinding
    }

    override fun viewBindingData(
        binding: ItemReviewBinding,
        item: ReviewingWord,
        position: Int,
    ) {
        // Runs on every bind, so it also resets recycled rows. The click listeners below are set
        // again each time, so they capture this item and position.
        binding.tvWordEn.padTvSize(26f)
        binding.tvCn.padTvSize(14f)
        // The divider under the word appears only when the mistake count row can show. That means
        // a first-day mastered, non-familiar word with mistakes, whose meaning is visible.
        binding.viewLineBottomWord.visibility =
            if (item.hasWrong() && (!item.isOnlyCnShown() || item.isExpanded)
                && item.isFirstDay && item.isMasteredFirstDay() && !item.isFamiliar()
            ) {
                VISIBLE
            } else {
                GONE
            }
        binding.tvWordEn.text = item.word.toString()

        val mixCn = WordUtils.getMixCnExplain(item, true)
        binding.tvCn.text = mixCn

        binding.tvWrongTimes.text = "错${item.current_period_wrong_count}次"
        binding.tvWrongTimesTop.text = "错${item.current_period_wrong_count}次"
        // 下次复习时间
        item.ankiData?.let {
            val days =
                TimeUtils.getDaysBetween(System.currentTimeMillis(), it.nextReviewTime_know)
            binding.tvReviewTime.text = "${days}天后复习"
            binding.tvReviewTimeTop.text = "${days}天后复习"
        }

        showTop(
            binding = binding,
            showCn = item.showType != ONLY_CN || item.isExpanded,
            enOnlyMastered = item.showType == ONLY_EN && item.isMasteredFirstDay() && !item.isExpanded,
            hasWrong = item.hasWrong(),
            item = item
        )

        showBottom(
            binding = binding,
            showCn = item.showType != ONLY_EN || item.isExpanded,
            cnOnlyUnmastered = item.showType == ONLY_CN && !item.isMasteredFirstDay() && !item.isExpanded,
            hasWrong = item.hasWrong(),
            isMasteredFirstDay = item.isMasteredFirstDay(),
            item = item
        )

        listOf(binding.ivAudio, binding.ivAudioBottom).forEach { iv ->
            iv.setOnClickListener(DebounceClickListener {
                // Tapping while playing acts as a stop. Otherwise a coroutine in this owner's
                // scope starts playback.
                if (item.playing) {
                    TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                    notifyAllItemsAudioStopPlaying()
                } else {
                    launch {
                        if (hasOtherAudioPlaying(item, position)) {
                            // 若有其他音频正在播放，停掉之
                            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                            notifyOtherItemStopPlayingAudio(item, position)
                        }
                        // The row is marked playing only after the play call is made. Then each
                        // value from getAudioPlayEndOrNot sets playing to its inverse, so true
                        // clears the icon animation.
                        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(item, 0))
                        notifyItemAudioToPlay(true, item, position)
                        getAudioPlayEndOrNot()
                            .collect {
                                notifyItemAudioToPlay(!it, item, position)
                            }
                    }
                }
            })
        }

        // Only a visible audio icon gets the animated drawable. A hidden one is reset to the
        // static icon so a recycled view does not keep animating.
        if (item.playing) {
            if (binding.ivAudio.visibility == VISIBLE) {
                // 覆盖之
                (binding.ivAudio.findDrawable(R.drawable.gif_iv_sound_green)
                        as? AnimationDrawable)?.let {
                    binding.ivAudio.setImageDrawable(it)
                    it.start()
                }
            } else {
                (binding.ivAudio.drawable as? AnimationDrawable)?.stop()
                binding.ivAudio.setImageResource(R.drawable.icon_review_item_audio)
            }
            if (binding.ivAudioBottom.visibility == VISIBLE) {
                // 覆盖之
                (binding.ivAudioBottom.findDrawable(R.drawable.gif_iv_sound_green)
                        as? AnimationDrawable)?.let {
                    binding.ivAudioBottom.setImageDrawable(it)
                    it.start()
                }
            } else {
                (binding.ivAudioBottom.drawable as? AnimationDrawable)?.stop()
                binding.ivAudioBottom.setImageResource(R.drawable.icon_review_item_audio)
            }
        } else {
            (binding.ivAudio.drawable as? AnimationDrawable)?.stop()
            binding.ivAudio.setImageResource(R.drawable.icon_review_item_audio)
            (binding.ivAudioBottom.drawable as? AnimationDrawable)?.stop()
            binding.ivAudioBottom.setImageResource(R.drawable.icon_review_item_audio)
        }

        listOf(binding.ivCollect, binding.ivCollectBottom).forEach { iv ->
            // 收藏状态回显
            val collected = collectMap.getOrDefault(item.word, false)
            if (collected) {
                iv.setImageResource(R.drawable.learnt_summary_select)
            } else {
                iv.setImageResource(R.drawable.icon_review_item_collect)
            }

            iv.setOnClickListener(DebounceClickListener {
                // Assumes the row is hosted in a BaseActivity, otherwise the cast throws.
                val activity = iv.context as BaseActivity
                val collected = collectMap.getOrDefault(item.word, false)
                CollectManager.toggleCollect(activity, iv, collected, false, item)
            })
        }
        // Only forwards the tap. Expanding and jumping are done by itemClickHandler.
        binding.root.setOnClickListener {
            itemClickEvent?.onItemClick(item, position)
        }
    }

    private fun ReviewingWord.getReviewTimeValid(): Boolean {
        // A missing or zero next review time counts as having no schedule, which hides both review
        // time labels.
        return ankiData?.nextReviewTime_know != null && ankiData?.nextReviewTime_know != 0L
    }

    fun hasOtherAudioPlaying(item: ReviewingWord, position: Int): Boolean {
        // Relies on getItemsOrNull returning null when no other item is playing. The position
        // argument is not used.
        return getItemsOrNull { it.playing && it != item } != null
    }

    private fun ReviewingWord.isFamiliar(): Boolean {
        // Any exception from the mask check is treated as not familiar.
        return kotlin.runCatching {
            WordUtils.hasMask(learnState, 65536)
        }.getOrDefault(false)
    }

    companion object {
        private const val PAY_LOADS_EXPANDED = "PAY_LOADS_EXPANDED"
    }
}
