/*
 * A FixedViewPager with the same constructors that passes every touch event on to the parent
 * class's dispatch, so touch handling is the same as in FixedViewPager.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.widget.viewpager.FixedViewPager;

public class MyViewPager extends FixedViewPager {
	public MyViewPager(@NonNull Context context) {
		super(context);
	}

	public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ev.getAction();
		return super.dispatchTouchEvent(ev);
	}
}
