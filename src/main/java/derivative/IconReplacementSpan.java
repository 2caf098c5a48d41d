/*
 * Draws a run of text in a fixed color, with an icon drawn at the bottom of the same slot and
 * horizontally centered. getSize measures the text and stores the width in textWidth, and draw
 * centers both the text and the icon within that width, so draw depends on getSize having run
 * first. The icon is loaded lazily and held weakly, and it is reloaded if it has been collected.
 */
package derivative;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;

import java.lang.ref.WeakReference;

public class IconReplacementSpan extends ReplacementSpan {
	public WeakReference<Drawable> iconRef;
	public int textWidth;
	public int lineSpacing;

	public IconReplacementSpan(int lineSpacing) {
		super();
		this.lineSpacing = lineSpacing;
	}

	/**
	 * Returns the cached drawable or reloads it. On reload it sets the bounds to the intrinsic
	 * size, so draw can read the width and height from getBounds.
	 */
	public final Drawable getIcon() {
		Drawable icon = null;
		if (iconRef != null) {
			icon = iconRef.get();
		}
		if (icon == null) {
			icon = LearnApp.getContext().getDrawable(R.drawable.content_icon_liandu);
			icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
			iconRef = new WeakReference<>(icon);
		}
		return icon;
	}

	@Override
	public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
		RectF rectF = new RectF(x, top, x + textWidth, bottom);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Half the text width, used for centering. For example, textWidth 40 and text 30 wide
		// gives x + 20 - 15, so the text starts at x + 5.
		int widthText = (int) paint.measureText(text, start, end) / 2;
		paint.setColor(Color.parseColor("#10CB7D"));
		// 文字在 span 宽度内水平居中
		canvas.drawText(text, start, end, textWidth / 2 + x - widthText, y, paint);


		Drawable icon = getIcon();
		int iconHeight = icon.getBounds().height();
		// 图标贴底并水平居中
		int transY = bottom - iconHeight;
		// save and restore keep the translate from affecting later drawing on the shared canvas.
		canvas.save();
		// For example, a span 40 wide and an icon 24 wide give an offset of 8 px from x.
		int transWidth = (textWidth - icon.getBounds().width()) / 2;
		canvas.translate(x + transWidth, transY);
		icon.draw(canvas);
		canvas.restore();
	}

	@Override
	public int getSize(@NonNull Paint paint,
					   CharSequence text,
					   int start,
					   int end,
					   @Nullable Paint.FontMetricsInt fontMetricsInt
	) {
		// Rounded up so the reserved width does not cut the text short. The font metrics are left
		// unchanged, so the line height comes from the text alone.
		textWidth = (int) Math.ceil(paint.measureText(text, start, end));
		return textWidth;
	}
}
