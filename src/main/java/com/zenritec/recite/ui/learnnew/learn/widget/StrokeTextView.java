/*
 * Draws outlined text by holding a second TextView, never attached, that copies this view's text
 * and is drawn with a stroke paint in a fixed colour. This view then draws its own text on top.
 * Measure, layout and layout params are forwarded to the copy so both texts line up.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class StrokeTextView extends AppCompatTextView {
	// text drawn as the outline behind this TextView's own text
	public TextView  innerTextView = null;

	// set stroke properties
	public void applyStrokeStyle() {
		// set stroke width and color
		Paint paint = innerTextView.getPaint();
		// A 3 dp stroke, and the STROKE style turns the copy's glyphs into outlines rather than
		// fills.
		paint.setStrokeWidth(ScreenUtils2.dp2px(3.0F));
		paint.setStyle(Paint.Style.STROKE);
		innerTextView.setTextColor(ResourceUtils.getColor(R.color.color_faa629));

		// set other properties
		innerTextView.setGravity(getGravity());
		innerTextView.setTypeface(FontManager.getInstance().getSignNumberFont());
		// Both views use the same font so the outline matches the filled text.
		this.setTypeface(FontManager.getInstance().getSignNumberFont());
	}

	// constructor
	public StrokeTextView(Context context) {
		super(context);

		innerTextView = new TextView(context);
		applyStrokeStyle();
	}

	// constructor
	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Passing the same attrs gives the copy the XML text size and other attributes of this
		// view.
		innerTextView = new TextView(context, attrs);
		applyStrokeStyle();
	}

	// constructor
	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		innerTextView = new TextView(context, attrs, defStyle);
		applyStrokeStyle();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Outline first, then the filled text over it, so only the outer part of the stroke shows
		// as a border.
		innerTextView.draw(canvas);
		super.onDraw(canvas);
	}


	@Override
	public void onLayout(boolean changed , int left , int top , int right , int bottom) {
		super.onLayout(changed , left , top , right , bottom);
		// The copy takes the same bounds as this view and is drawn onto this view's canvas.
		innerTextView.layout(left , top , right, bottom);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		CharSequence strokeText = innerTextView.getText();
		// Text is synced here, so a text change reaches the outline at the next measure, and
		// postInvalidate then redraws.
		if (strokeText == null || !strokeText.equals(this.getText())) {
			innerTextView.setText(this.getText());
			postInvalidate();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The copy is measured with the same specs so its size matches this view.
		innerTextView.measure(widthMeasureSpec, heightMeasureSpec);
	};
	
	@Override
    public void setLayoutParams(ViewGroup.LayoutParams param) {
        super.setLayoutParams(param);
        innerTextView.setLayoutParams(param);
    }


}
