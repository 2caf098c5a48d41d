/*
 * Extension helpers for Android views: margin and window-inset changes, layout-param resizing,
 * pad-device scaling, one-shot layout callbacks, click-listener wrapping and text measurement.
 * Screen values come from the lazy density and expandRatio, each read from system resources once,
 * on first use. padSize and padTvSize multiply design sizes by expandRatio only on pad devices.
 * Text measuring goes through createStaticLayout and createStaticLayoutBuilder, which share one
 * TextPaint whose size each call overwrites. Margin helpers edit MarginLayoutParams in place and
 * reassign layoutParams so the view is laid out again; views whose params are not margin params
 * stay unchanged.
 */
@file:JvmName("ViewKt")

package com.zenritec.recite.course.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.utils.ScreenUtils2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Computed once on first access from Resources.getSystem(), so it holds the system density, not
 * any per-Context override.
 */
val density by lazy(DensitySupplier)

/**
 * Cached after first access; because it uses the shorter screen side, rotating the screen would
 * not change the value anyway.
 */
val expandRatio by lazy(ExpandRatioSupplier)

/**
 * view四周追加外边距
 */
fun View.addMargin(
    start: Int = 0,
    top: Int = 0,
    end: Int = 0,
    bottom: Int = 0
) {
    // Params that are not MarginLayoutParams make this a no-op.
    val params = this.layoutParams as? ViewGroup.MarginLayoutParams
    if (params != null) {
        params.apply {
            // Values are added to the current margins, so calling this twice applies the offsets
            // twice.
            marginStart += start
            topMargin += top
            marginEnd += end
            bottomMargin += bottom
        }
        // Reassigning the params is what makes the view request a new layout after the in-place
        // edits.
        this.layoutParams = params
    }
}

fun View.addSystemWindowInsetToMargin(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    // The margins are captured once, at registration time, so each later insets dispatch sets
    // margin = captured margin + inset rather than adding the inset again.
    val leftMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val rightMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    val bottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

    // This replaces any insets listener already set on the view.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.updateLayoutParams<ViewGroup.LayoutParams> {
            if (this is ViewGroup.MarginLayoutParams) {
                // getInsetsIgnoringVisibility counts the system bars even while they are hidden,
                // so the margin does not jump when the bars show or hide.
                val systemBars = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
                setMargins(
                    leftMargin + (if (left) systemBars.left else 0),
                    topMargin + if (top) systemBars.top else 0,
                    rightMargin + if (right) systemBars.right else 0,
                    bottomMargin + if (bottom) systemBars.bottom else 0
                )
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}

/**
 * Suspends until onFinalSize's callback fires, then resumes with (width, height).
 */
suspend fun View.awaitFinalSize(): Pair<Int, Int> = suspendCancellableCoroutine { conti->
    onFinalSize { w, h ->
        conti.resume(Pair(w, h))
    }
}

/**
 * Shared by both StaticLayout builders; each call overwrites its textSize before measuring.
 */
val textPaint = TextPaint()

/**
 * 根据文本创建StaticLayout
 */
fun createStaticLayout(
    string: String,
    width: Int,
    spacingMult : Float,
    spacingAdd : Float,
    textSize: Float
): StaticLayout {
    textPaint.textSize = textSize
    // Builder.setLineSpacing takes (add, mult), while the old constructor takes (mult, add); the
    // argument order differs between the two branches on purpose.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        return StaticLayout.Builder.obtain(string, 0, string.length, textPaint, width)
            .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
            .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(spacingAdd, spacingMult)
            .build()
    } else {
        return StaticLayout(string, textPaint, width, Layout.Alignment.ALIGN_NORMAL, spacingMult, spacingAdd, false)
    }
}

/**
 * 根据文本创建StaticLayout
 */
fun createStaticLayoutBuilder(
    text: CharSequence,
    width: Int,
    spacingMult : Float,
    spacingAdd : Float,
    textSize: Float
): StaticLayout {
    // Same as createStaticLayout but accepts a CharSequence, so spans in the text take part in
    // measurement.
    textPaint.textSize = textSize
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        return StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
            .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
            .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(spacingAdd,spacingMult)
            .build()
    } else {
        return StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL,spacingMult, spacingAdd,false)
    }
}

/**
 * 缩放bitmap，View内部使用
 */
fun View.getBitmapOrNull(
    inTargetDensity: Int,
    @DrawableRes drawableRes: Int
): Bitmap? {
    val opts = BitmapFactory.Options()
    // First pass reads only the bounds into outWidth, without decoding pixels and without density
    // scaling.
    opts.inJustDecodeBounds = true
    opts.inScaled = false
    BitmapFactory.decodeResource(resources, drawableRes, opts)
    opts.inJustDecodeBounds = false
    opts.inScaled = true
    // Scale factor is inTargetDensity / outWidth, so the decoded bitmap is inTargetDensity pixels
    // wide. For example, a 200×100 image with inTargetDensity 100 decodes to 100×50.
    opts.inDensity = opts.outWidth
    opts.inTargetDensity = inTargetDensity
    return BitmapFactory.decodeResource(resources, drawableRes, opts)
}

/**
 * 传递字符串返回所有行数
 */
fun getLineCount(
    string: String,
    width: Int,
    textSize: Float
) = createStaticLayout(string, width, 1.0F, 0.0F, textSize).lineCount

/**
 * 传递字符串返回所有行高度
 */
fun getLineHeight(
    string: String,
    width: Int,
    textSize: Float,
    spacingMult : Float = 1.0F,
    spacingAdd : Float = 0.0F
) = createStaticLayout(string, width, spacingMult,spacingAdd,textSize).height


/**
 * CharSequence variant of getLineHeight, built through createStaticLayoutBuilder.
 */
fun getLineHeightCharSequence(
    text: CharSequence,
    width: Int,
    textSize: Float,
    spacingMult : Float = 1.0F,
    spacingAdd : Float = 0.0F
) = createStaticLayoutBuilder(text, width, spacingMult,spacingAdd,textSize).height



/**
 * Needs non-null layoutParams. Sizes are changed in place without reassigning layoutParams. For
 * example, expandRatio 1.28 and designWidth 100 pass 128 to dp2px.
 */
fun View.padSize(designWidth: Float, designHeight: Float) {
    if (ScreenUtil.isPadDevice()) {
        this.layoutParams.width = ScreenUtils2.dp2px(expandRatio * designWidth)
        this.layoutParams.height = ScreenUtils2.dp2px(expandRatio * designHeight)
    }
}

fun TextView.padTvSize(designSize: Float) {
    if (ScreenUtil.isPadDevice()) {
        // For example, designSize 16 with expandRatio 1.28 becomes 20.48 sp.
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, expandRatio * designSize)
    }
}

/**
 * Sides passed as true are set to 0; all other sides keep their current margins.
 */
fun View.removeMargin(start: Boolean = false, top: Boolean = false, end:Boolean = false, bottom: Boolean = false) {
    val params = this.layoutParams as? ViewGroup.MarginLayoutParams
    val startMargin = params?.let { params.marginStart } ?: 0
    val originTopMargin = params?.let { params.topMargin } ?: 0
    val endMargin = params?.let { params.marginEnd } ?: 0
    val originBottomMargin = params?.let { params.bottomMargin } ?: 0
    if (params != null) {
        params.apply {
            marginStart = if (start) 0 else startMargin
            topMargin = if (top) 0 else originTopMargin
            marginEnd = if (end) 0 else endMargin
            bottomMargin = if (bottom) 0 else originBottomMargin
        }
        this.layoutParams = params
    }
}

/**
 * @param offset 距离起始位置的偏移量
 */
fun RecyclerView.scrollToLinearPos(position: Int, offset: Int) {
    val lm = this.layoutManager
    // GridLayoutManager extends LinearLayoutManager, so it is accepted too; a null layoutManager
    // reaches the throw.
    if (lm is LinearLayoutManager) {
        lm.scrollToPositionWithOffset(position, offset)
    } else {
        // Any other layout manager, or none, throws.
        throw IllegalStateException("only support LinearLayoutManager for now")
    }
}

fun <T : View> T.setOnFastClickActionWith(
    action: () -> Unit,
    vararg otherSameActionViews: View?
) {
    // Each view gets its own DebounceClickListener instance wrapping the same action; null entries
    // in otherSameActionViews are skipped.
    this.setOnClickListener(DebounceClickListener(View.OnClickListener { action() }))
    otherSameActionViews.forEach { v ->
        v?.setOnClickListener(DebounceClickListener(View.OnClickListener { action() }))
    }
}

fun View.setBg(@DrawableRes drawableRes: Int?) {
    if (drawableRes != null) {
        setBackgroundResource(drawableRes)
    } else {
        // A null resource clears the background instead of setting one.
        background = null
    }
}

/**
 * 同时设置自身及子View的选中状态
 */
fun ViewGroup.setChildrenAndSelfSelected(selected: Boolean) {
    this.isSelected = selected
    this.children.forEach { child ->
        child.isSelected = selected
    }
}

/**
 * The defaults read the current margins, so omitted sides keep their values. left and right map to
 * start and end, which swap sides in RTL layouts.
 */
fun View.setMargin(
    left: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginStart }
        ?: 0,
    top: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin }
        ?: 0,
    right: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginEnd } ?: 0,
    bottom: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.bottomMargin }
        ?: 0
) {
    val params = this.layoutParams as? ViewGroup.MarginLayoutParams
    if (params != null) {
        params.apply {
            marginStart  = left
            this.topMargin = top
            marginEnd  = right
            bottomMargin = bottom
        }
        this.layoutParams = params
    }
}

fun <T : View> T.setOnSafeFastClickListener(clickListener: View.OnClickListener?) {
    if (clickListener != null) {
        setOnClickListener(DebounceClickListener(clickListener))
    } else {
        // Passing null removes the listener, but View.setOnClickListener still marks the view
        // clickable.
        setOnClickListener(null)
    }
}

fun <T : View> T.setOnShortSafeFastClickListener(clickListener: View.OnClickListener?) {
    if (clickListener != null) {
        // Passes 500L to DebounceClickListener in place of its default delay.
        val delay = 500L
        setOnClickListener(DebounceClickListener(clickListener, delay))
    } else {
        setOnClickListener(null)
    }
}

/**
 * kotlin为 setOnClickListener(action)
 * java为   setOnJavaSafeFastClickListener(this)
 */
fun <T : View> T.setOnJavaSafeFastClickListener(clickListener: View.OnClickListener?) {
    if (clickListener != null) {
        // Behaves exactly like setOnSafeFastClickListener.
        setOnClickListener(DebounceClickListener(clickListener))
    } else {
        setOnClickListener(null)
    }
}

fun View.toBitmap(): Bitmap? {
    this.isDrawingCacheEnabled = true
    this.buildDrawingCache()
    // Returns null when the view yields no drawing cache, for example when it has not been
    // measured yet.
    val bitmap = this.drawingCache?.let { Bitmap.createBitmap(it) }
    // The new bitmap is created before caching is switched back off.
    this.isDrawingCacheEnabled = false
    return bitmap
}

inline fun <reified T : ViewGroup.LayoutParams> View.updateHeight(height: Int) {
    // The unchecked cast throws if the current params are not of type T or are null; reassigning
    // them triggers a relayout.
    this.layoutParams = (this.layoutParams as T)
        .also {
            it.height = height
        }
}

inline fun <reified T : ViewGroup.LayoutParams> View.updateWidth(width: Int) {
    this.layoutParams = (this.layoutParams as T)
        .also {
            it.width = width
        }
}

inline fun <reified T : ViewGroup.LayoutParams> View.updateWidthAndHeight(width: Int, height: Int) {
    this.layoutParams = (this.layoutParams as T)
        .also {
            it.width = width
            it.height = height
        }
}

/**
 * 给 Java 使用的便利方法，避免直接强转
 */
fun View.updateWidthJavaCompatible(width: Int) {
    // No cast is needed here, because width and height exist on the base LayoutParams.
    this.layoutParams = this.layoutParams
        .also {
            it.width = width
        }
}



/**
 * 下一次布局完成后回调一次宽高
 */
fun View.afterLayout(action: (width: Int, height: Int) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Fires on the next global layout even if width or height is still 0, then
                // unregisters itself.
                action(width, height)
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    )
}

fun View.afterLayoutWhenValidWH(action: (width: Int, height: Int) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Stays registered through every layout pass until both sizes are positive, so a
                // view that stays GONE never triggers the action.
                if (width > 0 && height > 0) {
                    action(width, height)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
    )
}

/**
 * Resolved against the view's context, so the context's theme applies.
 */
fun View.findColor(@ColorRes colorRes: Int) = ContextCompat.getColor(context, colorRes)

fun View.findDrawable(@DrawableRes drawableRes: Int) =
    ContextCompat.getDrawable(context, drawableRes)

/**
 * 作用于页面跟布局，显示效果类似 fitSystemWindows=true 自带状态栏内边距
 */
fun View.fitEdgeScreen() {
    // Adds the system-bar top inset to the top margin and replaces any existing insets listener.
    addSystemWindowInsetToMargin(top = true)
}

/**
 * 视图尺寸确定后回调宽高
 */
fun View.onFinalSize(action: (width: Int, height: Int) -> Unit) {
    // Delegates to GlobalLayoutWatcher; awaitFinalSize builds on this.
    GlobalLayoutWatcher(this, action).register()
}

fun TextView.setColor(@ColorRes colorRes: Int) {
    this.setTextColor(this.findColor(colorRes))
}

fun ImageView.setDrawable(@DrawableRes drawableRes: Int) {
    this.setImageDrawable(this.findDrawable(drawableRes))
}

fun View.setInvisible(invisible: Boolean) {
    // INVISIBLE keeps the view's space in the layout.
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    // GONE removes the view from layout, unlike setInvisible.
    visibility = if (visible) View.VISIBLE else View.GONE
}
