/*
 * Binds WordCards into small thumbnails for the expanded card list. Each card's theme is looked up
 * by tagId. Pure-picture cards show their own front thumbnail, masked until acquired. Other cards
 * show the theme's template thumbnail, with the title drawn over it in a theme gradient. Locked
 * cards get a mask and a lock icon. Taps go to the base adapter's itemClickEvent with the bound
 * position.
 */
package com.zenritec.recite.ui.wordcard.adapter

import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.text2.TextSpanUtils
import com.zenritec.recite.databinding.ItemBottomWordCardListBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter
import com.zenritec.recite.ui.wordcard.WordCardManager
import com.zenritec.recite.ui.wordcard.rootGradientEndColorOf
import com.zenritec.recite.ui.wordcard.rootGradientStartColorOf
import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.ui.wordcard.displayTitle
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.GlideImageUtils

//展开的词卡展示的adapter
class BottomWordCardAdapter: BaseBindingAdapter<ItemBottomWordCardListBinding, WordCard>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemBottomWordCardListBinding {
        return ItemBottomWordCardListBinding.inflate(inflater, parent, false)
    }

    override fun viewBindingData(
        binding: ItemBottomWordCardListBinding,
        item: WordCard,
        position: Int,
    ) {
        with(binding) {
            val theme = WordCardManager.instance.getTheme(item.tagId)
            // For a card that is not pure-picture, the thumbnail comes from its theme alone, so
            // acquiring the card does not change the image.
            val imageThumbnail = if (item.purePicture()) {
                if (item.isAcquired) item.imageFrontThumbnail else item.imageFrontMaskedThumbnail
            } else {
                theme.templateThumbnail
            }
            GlideImageUtils.loadImageAndHide(root.context,
                imageThumbnail, ivCard, loading)
            // Before Android O the title size is pinned at 5dp; on newer versions the size set by
            // the layout is left as it is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tvRoot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5f)
            }
            tvRoot.text = item.displayTitle()
            tvRoot.typeface = FontManager.getInstance().plusJakartaExtraBoldItalicFont
            // The gradient ends come from the card's theme, so cards with the same tagId get the
            // same title colouring.
            TextSpanUtils.postFontGradient(
                theme.rootGradientStartColorOf(),
                theme.rootGradientEndColorOf(),
                tvRoot
            )
            // Both lock layers depend only on isAcquired, so they always appear and hide together.
            maskLock.visibility = if (item.isAcquired) View.GONE else View.VISIBLE
            iconLock.visibility = if (item.isAcquired) View.GONE else View.VISIBLE
            root.setOnClickListener {
                itemClickEvent?.onItemClick(item, position)
            }
        }
    }
}
