/*
 * Fills the view in the paint color as a rectangle whose bottom edge bows downward in a quadratic
 * curve, arcHeight deep at the middle.
 */
package com.zenritec.recite.ui.mine.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zenritec.recite.R

class SimpleArcView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var arcColor: Int
    private val path: Path
    private val paint: Paint
    private val arcHeight: Float
    override fun onDraw(canvas: Canvas) {
        // The rectangle stops arcHeight above the bottom. The path runs from the top-left corner
        // to the right end of that edge, then curves back to the left end through a control point
        // arcHeight below the view. The curve's midpoint is (start + 2 * control + end) / 4 =
        // height, so the bulge reaches exactly the bottom edge.
        canvas.drawRect(0f, 0f, width.toFloat(), height - arcHeight, paint)
        path.reset()
        path.lineTo(width.toFloat(), height - arcHeight)
        path.quadTo(width / 2.toFloat(), height + arcHeight, 0f, height - arcHeight)
        path.close()
        canvas.drawPath(path, paint)
    }

    init {
        arcColor = context.resources.getColor(R.color.white)
        path = Path()
        paint = Paint()
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SimpleArcView, 0, 0)
        paint.color = ta.getColor(R.styleable.SimpleArcView_arcColor, arcColor)
        paint.isAntiAlias = true
        //中间弧形大小
        arcHeight = ta.getDimension(R.styleable.SimpleArcView_arcHeight,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics))
        ta.recycle()
    }
}
