/*
 * Shows a Material bottom sheet whose content comes from a caller-supplied ViewBinding factory.
 * onCreate builds the binding, sets it as content with pheight or wrap height, runs onCreateBlock
 * and may schedule an auto-dismiss. onStart sizes the root and forces the sheet expanded. show
 * then applies the background and dim options and runs afterShowBlock. When pheight is given, a
 * gesture callback reports drag direction, slide progress, expand and hide to bottomSheetListener.
 */
package com.zenritec.recite.course.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenritec.recite.R
import com.zenritec.recite.utils.ScreenUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lesson.NoOpPlayerCallback

class CommonBindingBottomSheetDialog<Binding : ViewBinding>(
    context: Context,
    private val createBinding: (LayoutInflater) -> Binding,
    private val onCreateBlock: (Binding, CommonBindingBottomSheetDialog<Binding>) -> Unit,
    private val afterShowBlock: ((Binding, CommonBindingBottomSheetDialog<Binding>) -> Unit)? = null,
    private val onClose: (() -> Unit)? = null,
    private val autoCloseMills: Long? = null,
    private val needBackGroundTransparent: Boolean =   false,
    private val pheight:Int? = null,
    private val bottomSheetListener: NoOpPlayerCallback? = null,
    /**
     * 是否需要背景黑色半透明浮层
     */
    private val needBlackFloat: Boolean = true,
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme), ScopedCoroutineOwner {
    /**
     * Assigned only in onCreate, so setDisplay, onConfigChanged and afterShowBlock must not run
     * before the dialog has been created.
     */
    private lateinit var binding: Binding
    // 手势状态机
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // -1 means no baseline offset is recorded yet. onSlide treats any negative value this way,
        // so an offset below zero is never kept as a baseline.
        private var lastSlideOffset: Float = -1.0f
        private var isDragging = false

        private fun resetSlideState(){
            lastSlideOffset = -1.0f
            isDragging = false
        }

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Settling, not dragging, is what arms direction detection: the next two onSlide
                // calls decide the direction once.
                BottomSheetBehavior.STATE_SETTLING -> {
                    isDragging = true
                }
                // Reaching the expanded or hidden state ends any pending detection; expanded maps
                // to onReset and hidden maps to onClose.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // 处理展开状态
                    resetSlideState()
                    bottomSheetListener?.onReset()
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    // 手势是关闭
                    resetSlideState()
                    bottomSheetListener?.onClose()
                }
            }
        }

        // onProgress is sent for every slide, whether or not direction detection is armed.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // 当前在手势拖动中
            // 准备检测滑动方向
            if(isDragging){
                // Example: while armed, a slide at 0.4 becomes the baseline. A next slide at 0.6
                // gives dy 0.2, which calls onShow; a next slide at 0.3 gives -0.1, which calls
                // onHide. Equal offsets count as upward. The reset then stops direction calls
                // until the next settling state.
                if(lastSlideOffset < 0.0f) {
                    lastSlideOffset = slideOffset
                }else{
                    // 处理上一次滑动
                    val dy = slideOffset - lastSlideOffset
                    if(dy >= 0.0f){
                        // 向上滑动,展开
                        bottomSheetListener?.onShow()
                    }else{
                        // 向下滑动，收起
                        bottomSheetListener?.onHide()
                    }
                    // 立即重置
                    resetSlideState()
                }
            }
            // 常规滑动
            bottomSheetListener?.onProgress(slideOffset)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pheight ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        onCreateBlock(binding, this)
        // A null, zero or negative value disables auto-close. Otherwise dismiss runs on the main
        // dispatcher after the delay, launched with this dialog as its coroutine scope.
        autoCloseMills?.also {
            if(it > 0){
                launch(Dispatchers.Main) {
                    delay(it)
                    dismiss()
                }
            }
        }
        // onClose runs on any dismissal, including the auto-close above.
        setOnDismissListener {
            onClose?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        setDisplay()
        // design_bottom_sheet is the container BottomSheetDialog places the content in. The
        // gesture callback is attached only when pheight is set, so without it bottomSheetListener
        // receives nothing.
        findViewById<View>(R.id.design_bottom_sheet)?.let {
            val behavior = BottomSheetBehavior.from(it)
            if(pheight != null){
                behavior.peekHeight = pheight
                behavior.addBottomSheetCallback(bottomSheetCallback)
            }
            // Expanded state is forced on every start so the sheet opens fully rather than at the
            // peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The casts assume the root's parent lays it out with FrameLayout params. Width comes from
     * ScreenUtil.getContentWidth, and the bottom plus centre gravity keeps a narrower root at the
     * bottom and centred.
     */
    fun setDisplay() {
        val width = ScreenUtil.getContentWidth()
        binding.root.layoutParams = (binding.root.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = width
        }
        binding.root.layoutParams = (binding.root.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER
        }
    }

    override fun show() {
        super.show()
        // The sheet view is looked up after super.show, once the dialog's views exist.
        if(needBackGroundTransparent) {
            findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        }
        if(!needBlackFloat) {
            window?.setDimAmount(0f)
        }
        afterShowBlock?.invoke(binding, this)
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Recomputes the root width from the current content width; meant to be called when the
     * configuration changes.
     */
    fun onConfigChanged() {
        setDisplay()
    }
}
