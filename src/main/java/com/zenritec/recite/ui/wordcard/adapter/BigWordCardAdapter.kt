/*
 * Binds each WordCard into a large card that can flip. The front image goes into ivFront, and
 * cardBack is filled with the card's theme, found by tagId. Tapping an acquired card flips it;
 * tapping one not yet acquired goes to unLockClickEvent instead.
 */
package com.zenritec.recite.ui.wordcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.ItemWordCardListBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter
import com.zenritec.recite.ui.wordcard.WordCardManager
import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.utils.GlideImageUtils
import app.util.fn.ItemClickListener

//放大的单个词卡的展示
class BigWordCardAdapter(private val needBigShadow: Boolean = true) :
    BaseBindingAdapter<ItemWordCardListBinding, WordCard>() {
    var onBuyResult: ((Int, WordCard) -> Unit)? = null
    var unLockClickEvent: ItemClickListener<WordCard>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemWordCardListBinding {
        return ItemWordCardListBinding.inflate(inflater, parent, false)
    }

    override fun viewBindingData(
        binding: ItemWordCardListBinding,
        item: WordCard,
        position: Int,
    ) {
        with(binding) {
            // A recycled holder may have been left showing its back, so each bind starts again
            // from the front face.
            flipAnimLayout.setShowingFront(true)
            // Only pure-picture cards not yet acquired show imageFrontMasked. All other cards use
            // imageFront, and for those not yet acquired the vMask view below supplies the
            // overlay.
            GlideImageUtils.loadImageAndHide(root.context,
                if (item.purePicture()) {
                    if (item.isAcquired) item.imageFront else item.imageFrontMasked
                } else {
                    item.imageFront
                },
                ivFront,
                loading
            )
            // The tap is debounced, so rapid taps do not cause repeated flips or unlock callbacks.
            flipAnimLayout.setOnClickListener(
                DebounceClickListener(
                    View.OnClickListener {
                        if (item.isAcquired) {
                            binding.flipAnimLayout.flip()
                        } else {
                            unLockClickEvent?.onItemClick(item, position)
                        }
                    }
                )
            )
            // 纯图模式下，无遮罩
            vMask.visibility =
                if (item.purePicture() || item.isAcquired) View.GONE else View.VISIBLE
            initBackRv(this, item)
        }
    }

    private fun initBackRv(binding: ItemWordCardListBinding, card: WordCard) {
        binding.cardBack.setData(
            card,
            WordCardManager.instance.getTheme(card.tagId)
        ) {
            // The back view's callback flips the card back to its front, so one binding handles
            // both directions.
            binding.flipAnimLayout.flip()
        }
    }

}
