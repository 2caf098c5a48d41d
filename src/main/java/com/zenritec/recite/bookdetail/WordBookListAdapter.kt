/*
 * Binds each WordItem row of a word list and keeps its text, icons and audio animation in step
 * with flags held on the item itself. The flags are isExpanded, isPlaying, isItemClicked,
 * isEditing and showType. Binding rebuilds every view from those flags, so the other methods
 * change a flag and then call notifyItemChanged to redraw the row. Playback runs in one coroutine
 * that stops the other playing rows before it plays, then follows the player's end signal to keep
 * isPlaying current. In video-brush mode the audio icons open the item detail instead of playing
 * sound.
 */
package com.zenritec.recite.bookdetail

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zenritec.recite.R
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.course.common.getAudioPlayEndOrNot
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.extensions.findDrawable
import com.zenritec.recite.course.extensions.padTvSize
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.databinding.ItemWordBookListBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.WordUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.fn.ItemClickListener
import question.Word
import app.word.WordItem

/**
 * swipeEnable is combined with each item's edit state when binding; isVideoBrush changes the
 * icons, the highlight and what an audio tap does.
 */
class WordBookListAdapter(
    private var swipeEnable: Boolean = true,
    private val isVideoBrush: Boolean = false
) : BaseBindingAdapter<ItemWordBookListBinding, WordItem>(),
    ScopedCoroutineOwner {

    companion object {
        const val DEFAULT_TAB_TYPE = -1
    }

    /**
     * Called instead of playback when an audio icon is tapped in video-brush mode; set through
     * setOnItemDetailClickEvent.
     */
    private var itemDetailClickEvent: ItemClickListener<WordItem>? = null

    /**
     * Holds at most one playback coroutine; toggleVoice cancels it before starting another, so a
     * stale collector cannot flip isPlaying on a row.
     */
    private var audioCollectJob: Job? = null

    /**
     * Receives the adapter position when the mastered icon is tapped.
     */
    var masterListener: ((Int) -> Unit)? = null

    /**
     * Decides the Chinese half of a row. For example, an ONLY_CN row that is unreviewed and
     * collapsed gets showCN and showAudioBtn both true, so the bottom icon shows.
     */
    private fun showBottom(
        binding: ItemWordBookListBinding,
        showCN: Boolean = false,
        showAudioBtn: Boolean = false,
        showWrongCount: Boolean = false,
        hasReviewed: Boolean = false,
        item: WordItem
    ) {

        binding.apply {
            tvCn.isVisible = showCN
            // The wrong-count label needs the meaning visible, at least one wrong answer and an
            // expanded row.
            tvWrongTimes.isVisible = showCN && showWrongCount && item.isExpanded
            if (isVideoBrush) {
                // In video-brush mode the bottom icon is never shown; it only keeps its space when no wrong count is visible
                ivAudioBottom.visibility = if (tvWrongTimes.isVisible) View.GONE else View.INVISIBLE
            } else if (item.isExpanded && showWrongCount) {
                // An expanded row with a wrong count drops the bottom icon entirely so the label
                // can take its place.
                ivAudioBottom.visibility = View.GONE
            } else {
                ivAudioBottom.isInvisible = !(showCN && showAudioBtn)
            }
            // The divider under the meaning appears only for ONLY_CN-type items.
            if (item.isOnlyCNType()) {
                viewLineBottomWordCn.isVisible = showCN && showWrongCount
            } else {
                viewLineBottomWordCn.isVisible = false
            }
        }

    }

    private fun showTop(
        binding: ItemWordBookListBinding,
        showEN: Boolean = true,
        showAudioBtn: Boolean = false,
        showWrongCount: Boolean = false,
        item: WordItem
    ) {
        binding.apply {
            tvWordEn.isVisible = showEN
            // viewBindingData always passes showAudioBtn false, so outside video-brush mode the
            // top icon simply follows showEN; in video-brush mode it shows only on expanded rows.
            ivAudio.isInvisible = !(if (isVideoBrush) item.isExpanded else (showEN && !showAudioBtn))
            viewLineBottomWord.isVisible = viewLineBottomWord.isVisible && showWrongCount
        }
    }

    /**
     * Tapping a playing row stops the player and clears every row's flag; otherwise a new
     * coroutine starts on the adapter's scope.
     */
    private fun toggleVoice(item: WordItem, pos: Int, word: Word) {
        if (item.isPlaying) {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            notifyAllItemsAudioStopPlaying()
        } else {
            audioCollectJob?.cancel()
            audioCollectJob = launch {
                // Other rows are stopped first so only one row animates at a time.
                if (hasOtherAudioPlaying(item, pos)) {
                    TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                    notifyOtherItemStopPlayingAudio(item, pos)
                }
                val currentPlayUrl = WordUtils.getWordAudioUrl(word, 0)
                TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(currentPlayUrl)
                // The flag is set right away so the row animates before the first end signal
                // arrives.
                notifyItemAudioToPlay(true, item, pos)
                // Each emitted value is inverted: an end signal of true clears isPlaying and false
                // sets it.
                getAudioPlayEndOrNot().collect {
                    notifyItemAudioToPlay(!it, item, pos)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemWordBookListBinding {
        // Calls the generated binding's static inflate(LayoutInflater, ViewGroup, boolean) through reflection
        return ItemWordBookListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemWordBookListBinding
    }

    /**
     * Runs on every bind and resets every view from the item's flags, so recycled rows carry
     * nothing over.
     */
    override fun viewBindingData(binding: ItemWordBookListBinding, item: WordItem, position: Int) {
        val word = item.word
        binding.apply {
            tvWordEn.padTvSize(26f)
            tvCn.padTvSize(14f)

            ivWordCheck.isVisible = item.isEditing
            ivWordCheck.setImageResource(if (item.isChecked) R.drawable.icon_life_word_checked else R.drawable.icon_word_unchecked)

            // The divider under the English word needs a wrong answer and a review. ONLY_CN-type
            // items also need to be expanded.
            viewLineBottomWord.isVisible = item.hasWrong() && (item.isOnlyCNType().not() || item.isExpanded) && item.hasReviewed()

            tvWordEn.apply {
                text = word.word.toString()
                tvWordEn.setColor(if (this@WordBookListAdapter.isVideoBrush && item.isItemClicked) R.color.color_word_list_video_brush_clicked else R.color.review_plan_item_word_en)
            }
            // A primaryWord's meaning takes priority over the meaning derived from the word.
            tvCn.text = if (item.primaryWord != null) item.primaryWord?.getMeaningStr() else WordUtils.getMixCnExplain(word, true)
            // For example, a wrongCount of 3 gives "错3次".
            tvWrongTimes.text = "错${item.wrongCount()}次"
            // The highlight applies only to a clicked row in video-brush mode; otherwise the
            // background is transparent.
            cardRoot.setBackgroundColor(cardRoot.findColor(if (this@WordBookListAdapter.isVideoBrush && item.isItemClicked) R.color.color_item_word_list_bg else android.R.color.transparent))
            // English is hidden only for a collapsed ONLY_CN row; expanding it shows both halves.
            showTop(this, item.showType != WordShowType.ONLY_CN || item.isExpanded, showWrongCount = item.hasWrong(), item = item, showAudioBtn = false)
            // Chinese is hidden only for a collapsed ONLY_EN row.
            showBottom(
                this, item.showType != WordShowType.ONLY_EN || item.isExpanded,
                hasReviewed = item.hasReviewed(), item = item, showWrongCount = item.hasWrong(),
                showAudioBtn = item.showType == WordShowType.ONLY_CN && !item.hasReviewed() && !item.isExpanded
            )
            // Both icons get the same listener, re-created on every bind so it captures the
            // current position.
            arrayOf(ivAudio, ivAudioBottom).forEach { view ->
                view.setOnClickListener(DebounceClickListener({
                    if (!isVideoBrush) {
                        toggleVoice(item, position, word)
                    } else {
                        itemDetailClickEvent?.onItemClick(item, position)
                    }
                }))
                view.setImageResource(R.drawable.icon_review_item_audio)
            }
            // A playing row animates each icon that is actually VISIBLE. An INVISIBLE icon fails
            // isVisible, so its animation is stopped and the static image restored.
            if (!isVideoBrush) {
                if (item.isPlaying) {
                    if (ivAudio.isVisible) {
                        (ivAudio.findDrawable(R.drawable.gif_iv_sound_green) as? AnimationDrawable)?.let { wrapper ->
                            ivAudio.setImageDrawable(wrapper)
                            wrapper.start()
                        }
                    } else {
                        (ivAudio.drawable as? AnimationDrawable)?.stop()
                        ivAudio.setImageResource(R.drawable.icon_review_item_audio)
                    }
                    if (ivAudioBottom.isVisible) {
                        (ivAudioBottom.findDrawable(R.drawable.gif_iv_sound_green) as? AnimationDrawable)?.let { wrapper ->
                            ivAudioBottom.setImageDrawable(wrapper)
                            wrapper.start()
                        }
                    } else {
                        (ivAudioBottom.drawable as? AnimationDrawable)?.stop()
                        ivAudioBottom.setImageResource(R.drawable.icon_review_item_audio)
                    }
                } else {
                    (ivAudio.drawable as? AnimationDrawable)?.stop()
                    ivAudio.setImageResource(R.drawable.icon_review_item_audio)
                    (ivAudioBottom.drawable as? AnimationDrawable)?.stop()
                    ivAudioBottom.setImageResource(R.drawable.icon_review_item_audio)
                }
            } else {
                // Video-brush rows always show the detail icon, whatever isPlaying holds.
                arrayOf(ivAudio, ivAudioBottom).forEach { ivView ->
                    ivView.setImageResource(R.drawable.item_video_brush_word_list_detail)
                }
            }
            ivMaster.setImageResource(if (item.isMastered) R.drawable.icon_master_green else R.drawable.icon_master_gray)

            // Swiping is turned off while the list is in editing mode.
            root.setSwipeEnable(this@WordBookListAdapter.swipeEnable && !item.isEditing)

            // itemClickEvent comes from the base adapter; this click is separate from the detail
            // listener.
            cardRoot.setOnClickListener { itemClickEvent?.onItemClick(item, position) }
            ivMaster.setOnClickListener { masterListener?.invoke(position) }
        }
    }

    /**
     * Sets the flag and rebinds the position; with a null item the position is still rebound.
     */
    fun notifyItemAudioToPlay(play: Boolean = true, item: WordItem?, position: Int) {
        item?.isPlaying = play
        notifyItemChanged(position)
    }

    /**
     * The type is read from the first item, which notifyShowType keeps equal across rows; an empty
     * list reports ONLY_EN.
     */
    val showType get() = mData.firstOrNull()?.showType ?: WordShowType.ONLY_EN

    /**
     * Items are compared with !=, that is equals, so an equal but distinct item also counts as the
     * same row.
     */
    fun hasOtherAudioPlaying(item: WordItem?, position: Int) = getItemsOrNull { data -> data.isPlaying && data != item } != null

    /**
     * Every playing row is reset and rebound; items whose position is -1 are skipped.
     */
    fun notifyAllItemsAudioStopPlaying() {
        getItemsOrNull { data -> data.isPlaying }?.forEach {
            val pos = getItemPosition(it)
            if (pos != -1) {
                notifyItemAudioToPlay(false, it, pos)
                it to pos
            }
        }
    }

    /**
     * Like notifyAllItemsAudioStopPlaying, but leaves the given item playing.
     */
    fun notifyOtherItemStopPlayingAudio(item: WordItem?, position: Int) {
        getItemsOrNull { data -> data.isPlaying && data != item }?.forEach {
            val pos = getItemPosition(it)
            if (pos != -1) {
                notifyItemAudioToPlay(false, it, pos)
                it to pos
            }
        }
    }

    /**
     * Clears the highlight on every other clicked row so only one row stays highlighted in
     * video-brush mode.
     */
    fun notifyOtherItemsUnClicked(item: WordItem, position: Int) {
        getItemsOrNull { data -> data.isItemClicked && data != item }?.forEach {
            it.isItemClicked = false
            notifyItemChanged(it)
        }
    }


    /**
     * Returns the adapter itself so calls can be chained.
     */
    fun setOnItemDetailClickEvent(itemDetailClickEvent: ItemClickListener<WordItem>) = also {
        this.itemDetailClickEvent = itemDetailClickEvent
    }

    /**
     * Picking the same type again collapses expanded rows, except for BOTH_EN_AND_CN, which is
     * left as it is. A new type is written to every row, and every row is expanded only for
     * BOTH_EN_AND_CN. For example, ONLY_EN to BOTH_EN_AND_CN expands all rows. Audio is stopped
     * first in both paths, so no row keeps animating after its layout changes.
     */
    fun notifyShowType(type: WordShowType) {
        if (showType == type) {
            if (type == WordShowType.BOTH_EN_AND_CN) {
                return
            }
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            notifyAllItemsAudioStopPlaying()
            getItemsOrNull { it.isExpanded }?.forEach {
                notifyItemChanged(it) { data ->
                    data.apply {
                        isExpanded = false
                        isPlaying = false
                    }
                }
            }
        } else {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            notifyAllItemsAudioStopPlaying()
            notifyAllItems {
                it.showType = type
                it.isExpanded = type == WordShowType.BOTH_EN_AND_CN
                it.isPlaying = false
            }
        }
    }

}
