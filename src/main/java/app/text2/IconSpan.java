/*
 * Draws a drawable resource as an inline square icon of a fixed size inside text, vertically
 * centred within the line height minus a line-spacing allowance. getDrawable loads the resource
 * once and sizes it to size by size. getCachedDrawable keeps a weak reference to that result. Both
 * getSize and draw go through getCachedDrawable, so the icon's bounds set both the span width and
 * the drawing offset.
 */
package app.text2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

/**
 * 可以像图片一样的方式进行布局，并能设置大小的DrawableSpan
 */

public class IconSpan extends DynamicDrawableSpan {
  public String className = IconSpan.class.getSimpleName();
  public final Context context;
  public final int resourceId;
  public final int size;

  public int lineSpace;
  public Drawable drawable;
  public WeakReference<Drawable> drawableRef;

  public IconSpan(Context context, int resourceId, int size,int lineSpace) {
    this.context = context;
    this.resourceId = resourceId;
    this.size = size;
    this.lineSpace = lineSpace;
  }

  /**
   * Returns the drawable held by the weak reference. When the reference is unset or cleared, it
   * calls getDrawable and wraps the result again. Because the drawable field also holds the same
   * object strongly, the reference stays set while that field is non-null.
   */
  public final Drawable getCachedDrawable() {
    WeakReference<Drawable> wr = drawableRef;
    Drawable d = null;
    if (wr != null) {
      d = wr.get();
    }
    if (d == null) {
      d = getDrawable();
      drawableRef = new WeakReference<Drawable>(d);
    }
    return d;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text,
                   int start, int end, float x,
                   int top, int y, int bottom,
                   Paint paint) {

    Drawable b = getCachedDrawable();

    canvas.save();

    // 在除去行间距后的行高内垂直居中
    canvas.translate(x, (bottom-top -lineSpace -b.getBounds().bottom)/2 + top );
    b.setFilterBitmap(true);
    b.draw(canvas);

    canvas.restore();

  }

  @Override
  public Drawable getDrawable() {
    if (drawable == null) {
      try {
        drawable = context.getResources().getDrawable(resourceId);
        // Bounds are set once, when the resource is first loaded, and later calls reuse them.
        drawable.setBounds(0, 0, size, size);
        drawable.setColorFilter(null);
      } catch (Exception e) {
      }
    }
    return drawable;
  }
  @Override
  public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
    Drawable drawable = getCachedDrawable();
    Rect rect = drawable.getBounds();
    if (fm != null) {
      // 获取文本的描述信息 ascent descent等值
      Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
      // 计算文字和drawable(图片)的高度
      int fontHeight = fmPaint.bottom - fmPaint.top;

      int drHeight = rect.bottom - rect.top;

      // 计算需要显示的文件高度
      int top = -(drHeight / 2 + (fontHeight / 4));
      int bottom = drHeight / 2 - (fontHeight / 4);
      fm.ascent = top;
      fm.top = top;
      fm.bottom = bottom;
      fm.descent =  bottom;
    }
    // The width reported to layout is the icon's right bound, which is size.
    return rect.right;
  }

}
