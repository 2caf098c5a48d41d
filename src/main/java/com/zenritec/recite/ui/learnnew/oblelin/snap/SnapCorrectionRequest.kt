package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 拍照纠错请求体
 */
@Keep
class SnapCorrectionRequest(
    /*图片URL*/
    val picUrl: String,
    /*二维码URL*/
    val qrCodeRes: String?
) : Serializable
