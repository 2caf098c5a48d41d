package com.zenritec.recite.ui.learnnew.oblelin.landing

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 上报获得了试用权益
 */
@Keep
class RequestReportTrialed(val bizId: Int) : Serializable
