/*
 * A ConstraintLayout that registers itself with the default RxBus instance when it is attached to
 * a window and unregisters when it is detached, so it is subscribed only while attached.
 */
package com.zenritec.recite.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import com.torlalin.enviornment.rxbus.RxBus

/**
 * banner容器，附着到窗口时注册事件，离开时注销
 */
class BannerLayoutContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RxBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RxBus.getDefault().unregister(this)
    }
}
