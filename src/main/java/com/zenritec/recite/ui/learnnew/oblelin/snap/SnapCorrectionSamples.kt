package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 拍照纠错示例数据
 */
@Keep
class SnapCorrectionSamples(
    /*模板名称*/
    val templateName: String,
    val picUrl: String,
    val ocrPicUrl: String,
    /*正确单词列表*/
    val correctWords: List<SnapResultWord>,
    /*需加强单词列表*/
    val wrongWords: List<SnapResultWord>
) : Serializable
