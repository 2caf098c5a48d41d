/*
 * Binds WordCards into the cells of the grid. A pure-picture card uses its own thumbnail, masked
 * until acquired, and any other card uses its theme's template thumbnail with a gradient title on
 * top. Locked cards are dimmed rather than covered, and each tap goes to itemClickEvent with the
 * bound position.
 */
package com.zenritec.recite.ui.wordcard.adapter

import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.text2.TextSpanUtils
import com.zenritec.recite.databinding.ItemWordCardGridListBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter
import com.zenritec.recite.ui.wordcard.WordCardManager
import com.zenritec.recite.ui.wordcard.rootGradientEndColorOf
import com.zenritec.recite.ui.wordcard.rootGradientStartColorOf
import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.ui.wordcard.displayTitle
import com.zenritec.recite.utils.AppSettings
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.GlideImageUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.zenritec.recite.utils.isSmallScreen

//词卡九宫格展示adapter
class WordCardGridAdapter : BaseBindingAdapter<ItemWordCardGridListBinding, WordCard>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemWordCardGridListBinding {
        return ItemWordCardGridListBinding.inflate(inflater, parent, false)
    }

    override fun viewBindingData(
        binding: ItemWordCardGridListBinding,
        item: WordCard,
        position: Int,
    ) {
        with(binding) {
            val theme = WordCardManager.instance.getTheme(item.tagId)
            // Example: a card that is not pure-picture, with tagId 3, shows
            // getTheme(3).templateThumbnail whether or not it is acquired. Acquiring it only
            // changes the alpha values and the lock icon below.
            val imageThumbnail = if (item.purePicture()) {
                if (item.isAcquired) item.imageFrontThumbnail else item.imageFrontMaskedThumbnail
            } else {
                theme.templateThumbnail
            }
            // 显示模式为 1 时直接加载，不处理 loading
            if (AppSettings.getInstance().disMode == 1) {
                GlideImageUtils.loadImageInto(root.context, ivCard, imageThumbnail)
            } else {
                GlideImageUtils.loadImageAndHide(root.context, imageThumbnail, ivCard, loading)
            }

            //是否为小屏幕
            if (isSmallScreen) {
                ivCard.layoutParams.width = ScreenUtils2.dp60
                ivCard.layoutParams.height = ScreenUtils2.dp80
                tvRoot.layoutParams.width = ScreenUtils2.dp60
            }
            // Before Android O the title size is pinned at 9dp; on newer versions the size set by
            // the layout is kept.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tvRoot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
            }
            tvRoot.text = item.displayTitle()
            tvRoot.typeface = FontManager.getInstance().plusJakartaExtraBoldItalicFont
            // The title gradient uses the start and end colours of the same theme that supplied
            // the template thumbnail.
            TextSpanUtils.postFontGradient(
                theme.rootGradientStartColorOf(),
                theme.rootGradientEndColorOf(),
                tvRoot
            )
            // A locked card is drawn at 0.3 alpha on both the image and the title and shows
            // ivLock. Once acquired, both return to full opacity and the lock is hidden.
            ivCard.alpha = if (item.isAcquired) 1f else 0.3f
            tvRoot.alpha = if (item.isAcquired) 1f else 0.3f
            ivLock.visibility = if (item.isAcquired) View.GONE else View.VISIBLE
            root.setOnClickListener {
                itemClickEvent?.onItemClick(item, position)
            }
        }
    }
}
