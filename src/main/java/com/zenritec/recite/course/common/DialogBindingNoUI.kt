/*
 * Shows a dialog built from a caller-supplied ViewBinding and sizes its window from leftMargin.
 * onCreate inflates the binding, sets it as content, makes the window the screen width minus
 * leftMargin on each side, then hands the binding to block. binding stays null until onCreate has
 * run.
 */
package com.zenritec.recite.course.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.zenritec.recite.R
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.DensityUtils

class DialogBindingNoUI<Binding : ViewBinding>(
    context: Context,
    val leftMargin: Float = 42f,
    private val createBinding: (LayoutInflater) -> Binding,
    /**
     * 是否需要背景黑色半透明浮层
     */
    private val needBlackFloat: Boolean = true,
    val block: (Binding, DialogBindingNoUI<Binding>) -> Unit
) : Dialog(context, R.style.DialogCommon) {
    private var _binding: Binding? = null
    val binding: Binding?
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = createBinding(layoutInflater)
        _binding = bind
        setContentView(bind.root)
        window?.apply {
            val params = attributes
            // 屏幕宽度
            val screenW = ScreenUtils.getScreenWidth()
            // Example: a leftMargin of 42 gives 84 dp in total. At density 3 that is 252 px, so a
            // 1080 px screen yields an 828 px window.
            params.width = screenW - DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2 * leftMargin).toInt()
            // 无边距时铺满高度，否则包裹内容
            params.height = if(leftMargin == 0f) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
            setGravity(if(leftMargin == 0f) Gravity.FILL else Gravity.CENTER)
            attributes = params
        }
        block(bind, this)
    }

    override fun show() {
        super.show()
        // A dim amount of 0 removes the dark overlay behind the dialog.
        if(!needBlackFloat) {
            window?.setDimAmount(0f)
        }
    }
}
