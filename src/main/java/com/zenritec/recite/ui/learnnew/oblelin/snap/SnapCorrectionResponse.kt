package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 拍照纠错响应体
 */
@Keep
class SnapCorrectionResponse(
    val picMetadata: PicMetadata?,
    val wordBlocks: List<WordBlock>?,
    /*正确单词列表*/
    val correctWords: List<SnapResultWord>?,
    /*需加强单词列表*/
    val strengthenWords: List<SnapResultWord>?
) : Serializable
