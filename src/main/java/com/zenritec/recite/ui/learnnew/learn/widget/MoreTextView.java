/*
 * Cuts a text view's content after its third line and ends it with a highlighted suffix when the
 * text runs longer. The view registers as its own pre-draw listener. Before each draw it compares
 * the shown text with the last truncated text, and if they differ it re-runs ellipsize. ellipsize
 * reads the laid-out lines, trims the third line so the suffix fits, and sets the result with
 * spans.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenritec.recite.R;

import app.ui.media.TagSpan;

public class MoreTextView extends AppCompatTextView {
	//省略号加后缀文字
	public String ellipsisSuffix = "...查看更多";
	public String moreText = "查看更多";
	public Paint paint = new Paint();
	//背景区域颜色
	public int backgroundColor;
	//查看更多文字颜色
	public int moreColor;
	// place holder
	public String placeholderTxt;
	// 上次截断后设置的文字
	private String ellipsizedContent;

	public MoreTextView(Context context) {
		this(context, null);
	}

	public MoreTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		backgroundColor = getResources().getColor(R.color.color_61e1a2);
		moreColor = getResources().getColor(R.color.color_1b1c2b);
		getViewTreeObserver().addOnPreDrawListener(this);
		// Sets the initial text again as a plain String, which drops any spans it was inflated
		// with.
		CharSequence text = getText();
		String content = text.toString();
		setText(content);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	public void setBackGroundColor(@ColorRes int backGroundColor) {
		backgroundColor = getResources().getColor(backGroundColor);
	}

	public void setMoreColor(@ColorRes int textColor) {
		moreColor = getResources().getColor(textColor);
	}

	public void setPlaceholderTxt(String placeholderTxt) {
		this.placeholderTxt = placeholderTxt;
	}

	/**
	 * 文本达到三行及以上时截断，以“...查看更多”结尾
	 */
	public void ellipsize() {
		int lineCount = getLineCount();
		String content = "";
		boolean needShowMore = false;
		//三行及以上
		if (lineCount >= 3) {
			// Needs a finished layout, because getLayout is read here. lineEnd is the offset just
			// past the third line.
			int lineEnd = getLayout().getLineEnd(2);
			//控件的最大宽度
			int moreTextMaxWidth = getLayout().getWidth();
			//第一行的宽度
			int firstLineWidth = (int) getLayout().getLineWidth(0);
			//第三行的宽度
			int thirdLineWidth = (int) getLayout().getLineWidth(2);
			//取前三行字数
			content = getText().toString().substring(0, lineEnd);
			paint.setTextSize(getTextSize());
			//省略号宽度
			float ellipsisWidth = paint.measureText(ellipsisSuffix);
			float moreTextWidth = paint.measureText(moreText);
			//是否需要显示查看更多
			if (lineCount == 3) {
				// With exactly three lines, the suffix is shown only if the third line plus
				// moreText is wider than the first line. For example, 200px + 60px = 260 > 250px,
				// so it is shown. Four or more lines always get it.
				needShowMore = thirdLineWidth + moreTextWidth > firstLineWidth;
			} else {
				needShowMore = true;
			}

			if (needShowMore) {
				char[] chars = content.toCharArray();
				float sumRemoveEllipsisWidth = 0;
				for (int i = chars.length - 1; i > 0; i--) {
					float w = paint.measureText(chars, i, 1);
					//不超过控件宽度的话 退出循环
					if ((thirdLineWidth + ellipsisWidth - sumRemoveEllipsisWidth) <= moreTextMaxWidth) {
						//新内容  等于原来内容+...查看更多
						content = content.substring(0, i + 1) + ellipsisSuffix;
						break;
					} else {
						sumRemoveEllipsisWidth = sumRemoveEllipsisWidth + w;
					}
				}
			} else {
				content = getText().toString();
			}
		} else {
			content = getText().toString();
		}
		SpannableStringBuilder ssb = new SpannableStringBuilder(content);
		if (!TextUtils.isEmpty(placeholderTxt)) {
			// Draws the leading placeholder transparent while keeping its space. content must be
			// at least as long as placeholderTxt, or setSpan throws.
			ssb.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, placeholderTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (needShowMore) {
			// Four is the length of moreText, so the TagSpan covers just that tail of the suffix.
			int startIndex = Math.max(0, content.length() - 4);
			ssb.setSpan(new TagSpan(backgroundColor, moreColor), startIndex, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Remembered so that onPreDraw can tell this truncated text from newly set text and does
		// not truncate it again.
		ellipsizedContent = content;
		setText(ssb);
	}

	@Override
	public boolean onPreDraw() {
		if (!TextUtils.equals(getText(), ellipsizedContent)) {
			ellipsize();
		}
		return super.onPreDraw();
	}
}
