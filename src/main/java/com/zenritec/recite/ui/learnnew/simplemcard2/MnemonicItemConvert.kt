/*
 * Lists the mnemonic tab kinds, each pairing a numeric type code with its icon, label, start
 * margin and placeholder image. @Keep stops shrinking tools from removing or renaming the
 * constants.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.zenritec.recite.R
import com.torlalin.enviornment.utils.DensityUtils

/**
 * Description:
 * 背诵的详见tab类型
 */
@Keep
enum class MnemonicItemConvert constructor(
    val type: Int,
    @DrawableRes
    val itemDrawable: Int,
    val text: String,
    val startMargin: Int,
    @DrawableRes val placeHolder: Int,
) {
    // 单词视频详细
    TYPE_WORD_VIDEO(
        18, R.drawable.icon_mnemonic_tag_example_video,
        "单词纠音", DensityUtils.applyDimension(1, 9f).toInt(),
        R.drawable.picture_default_new_simple_card_word
    ),

    // 语境纠音
    TYPE_EXAMPLE_VIDEO(
        14, R.drawable.icon_mnemonic_tag_video_mnemonic, "语境纠音",
        DensityUtils.applyDimension(1, 9f).toInt(),
        R.drawable.picture_default_new_simple_card_sentence
    ),
    // 忘不了剧场
    TYPE_THEATRE_VIDEO(
        15, R.drawable.icon_mnemonic_tag_theatre_video, "忘不了剧场",
        DensityUtils.applyDimension(1, 9f).toInt(),
        R.drawable.ic_default_video_horizontal
    ), //灵感记忆图片
    /**
     * Type codes are not in declaration order, so ordinal never equals type, and finding an entry
     * by its code means scanning values(). Margins are computed once when the enum initializes: 5
     * here and for TYPE_NEBULA, against 9 for the entries above.
     */
    TYPE_INSPIRATION(
        11,
        R.drawable.icon_mnemonic_tag_pic_mnemonic,
        "助记",
        DensityUtils.applyDimension(1, 5f).toInt(),
        R.drawable.ic_default_video_horizontal
    ),

    // 单词星云
    TYPE_NEBULA(
        17,
        R.drawable.icon_mnemonic_tag_nebula,
        "单词星云",
        DensityUtils.applyDimension(1, 5f).toInt(),
        R.drawable.picture_default_new_simple_card_nebula
    );
}
