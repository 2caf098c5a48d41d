/*
 * Binds each SnapResultWord into a row that shows the word, its first meaning, an optional section
 * title and an audio button, and keeps the rows in step with the word being played. Tapping the
 * audio icon either stops the shared focus player and resets the playing rows, or, in a coroutine
 * from ScopedCoroutineOwner, stops other rows, builds the word's audio URL, plays it and follows
 * the play-end flow. Every playing-state change goes through notifyItemAudioToPlay. It sets the
 * item's flag and rebinds that position, so viewBindingData redraws the icon.
 */
package com.zenritec.recite.ui.learnnew.oblelin.details

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenritec.recite.R
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.course.common.getAudioPlayEndOrNot
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.findDrawable
import com.zenritec.recite.databinding.ItemSnapDetailBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter
import com.zenritec.recite.ui.learnnew.oblelin.snap.SnapResultWord
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.WordUtils
import kotlinx.coroutines.launch

class SnapDetailAdapter : BaseBindingAdapter<ItemSnapDetailBinding, SnapResultWord>(),
    ScopedCoroutineOwner {

    /**
     * Selects only items whose isPlaying is exactly true, so null and false are both excluded.
     */
    private object PlayingFilter : (SnapResultWord) -> Boolean {
        override fun invoke(word: SnapResultWord): Boolean {
            return word.isPlaying == true
        }
    }

    /**
     * Runs after the player is stopped from a tap on a row that is playing: each matching item
     * found in the list is marked not playing and rebound.
     */
    private fun notifyAllItemsAudioStopPlaying() {
        this.getItemsOrNull(PlayingFilter)?.forEach {
            val findPosition = getItemPosition(it)
            // A position of -1 is skipped, so no rebind is requested for an item that was not
            // located in the list.
            if (findPosition != -1) {
                notifyItemAudioToPlay(false, it, findPosition)
                it to findPosition
            }
        }
    }

    /**
     * The item is changed before notifyItemChanged, so the rebind reads the new flag; a null item
     * still triggers the rebind.
     */
    fun notifyItemAudioToPlay(playing: Boolean = true, item: SnapResultWord?, findPosition: Int) {
        item?.isPlaying = playing
        notifyItemChanged(findPosition)
    }

    /**
     * This filter uses isRealPlaying and leaves out the tapped item itself, so that item's state
     * stays with the caller.
     */
    private fun notifyOtherItemStopPlayingAudio(item: SnapResultWord, position: Int) {
        val filter: (SnapResultWord) -> Boolean = {
            it.isRealPlaying && it != item
        }
        this.getItemsOrNull(filter)?.forEach {
            val findPosition = getItemPosition(it)
            if (findPosition != -1) {
                notifyItemAudioToPlay(false, it, findPosition)
                it to findPosition
            }
        }
    }

    /**
     * The result depends only on whether getItemsOrNull returns a non-null value for the filter.
     */
    private fun hasOtherAudioPlaying(item: SnapResultWord, position: Int): Boolean {
        val filter: (SnapResultWord) -> Boolean = {
            it.isRealPlaying && it != item
        }
        return this.getItemsOrNull(filter) != null
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSnapDetailBinding {
        return ItemSnapDetailBinding.inflate(inflater, parent, false)
    }

    override fun viewBindingData(binding: ItemSnapDetailBinding, item: SnapResultWord, position: Int) {
        // The title shows only on items flagged as the first of their part, so it heads each
        // group.
        binding.tvTitle.visibility = if (item.isFirstPart == true) View.VISIBLE else View.GONE
        binding.tvTitle.text = if (item.isCorrect == true) "正确单词" else "待加强单词，点击可查看详情"
        binding.tvEn.text = item.word
        binding.tvCn.text = item.meanings?.firstOrNull()
        // Rows that are playing get the animated green sound drawable and start it. Otherwise any
        // running animation is stopped before the static icon replaces it, because recycled views
        // may still hold it.
        if (item.isRealPlaying) {
            val animationDrawable =
                binding.ivAudio.findDrawable(R.drawable.gif_iv_sound_green) as? AnimationDrawable
            if (animationDrawable != null) {
                binding.ivAudio.setImageDrawable(animationDrawable)
                animationDrawable.start()
            }
        } else {
            val drawable = binding.ivAudio.drawable
            (drawable as? AnimationDrawable)?.stop()
            binding.ivAudio.setImageResource(R.drawable.icon_review_item_audio)
        }
        binding.root.setOnClickListener(DebounceClickListener {
            itemClickEvent?.onItemClick(item, position)
        })

        binding.ivAudio.setOnClickListener(DebounceClickListener {
            if (item.isRealPlaying) {
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                notifyAllItemsAudioStopPlaying()
            } else {
                // The coroutine is launched in the owner's scope, so the collection below lasts as
                // long as that scope.
                launch {
                    if (hasOtherAudioPlaying(item, position)) {
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                        notifyOtherItemStopPlayingAudio(item, position)
                    }
                    val audioUrl =
                        WordUtils.buildWordAudioUrl(
                            item.word,
                            item.word,
                            0
                        )
                    // With no URL nothing plays, and the row's flag is left as it was.
                    if (audioUrl.isNullOrEmpty()) return@launch
                    TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(audioUrl)
                    notifyItemAudioToPlay(true, item, position)
                    // Each emission sets the flag to its inverse: an emitted true marks the row
                    // not playing, while false keeps it playing.
                    getAudioPlayEndOrNot().collect {
                        notifyItemAudioToPlay(!it, item, position)
                    }
                }
            }
        })
    }
}
