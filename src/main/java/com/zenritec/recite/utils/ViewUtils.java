/*
 * Static helpers for Android views and contexts. They set compound drawables while keeping
 * existing ones, pick a power-of-two bitmap sample size, search a view tree depth-first, and
 * compute a view's offset from an ancestor. They also unwrap a Context to its activity, style
 * numbers in text with spans, and change visibility only when the new state differs. The context
 * helpers walk getBaseContext through chains of ContextWrapper until they reach the wanted
 * activity type or a context that is not a wrapper.
 */
package com.zenritec.recite.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.functions.Function;

public class ViewUtils {
	
	/**
	 * A null argument keeps the drawable already at that position, in getCompoundDrawables order
	 * (left, top, right, bottom), so this method cannot clear a drawable. Each drawable is laid
	 * out at its intrinsic bounds.
	 */
	public static void setCompoundDrawablesSafe(TextView tv, Drawable left,
			Drawable top, Drawable right, Drawable bottom) {
		Drawable[] drawables = tv.getCompoundDrawables();
		// Drawable
		tv.setCompoundDrawablesWithIntrinsicBounds(
				left == null ? drawables[0] : left,
				top == null ? drawables[1] : top,
				right == null ? drawables[2] : right,
				bottom == null ? drawables[3] : bottom);
	}

	public static void setLeftDrawable(TextView tv,Drawable left ) {
		setCompoundDrawablesSafe(tv,left,null,null,null);
	}
	public static void setRightDrawable(TextView tv,Drawable right ) {
		setCompoundDrawablesSafe(tv,null,null,right,null);
	}

	/**
	 * outHeight and outWidth come from an earlier decode. Example: a 4000×3000 source with a
	 * 1000×750 request gives halves of 2000×1500, so the sample size goes from 1 to 2 to 4. At 4
	 * the loop stops, because 2000/4 = 500 is below 1000; the decoded size is 1000×750.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) >= reqHeight
					&& (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * Depth-first search in pre-order that returns the first view, the root included, for which cb
	 * returns true. An exception thrown by cb ends the whole search with null.
	 */
	public static View findView(View root, Function<View, Boolean> cb) {
		try {
			if (cb.apply(root)) {
				return root;
			}

			if (root instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) root;
				for (int i = 0; i < vg.getChildCount(); ++i) {
					View r = findView(vg.getChildAt(i), cb);
					if (r != null) {
						return r;
					}
				}
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	/**
	 * x and y are a pixel offset from the stop view passed to computeBounds; width and height are
	 * the view's own size.
	 */
	public static class ViewBounds {
		public int x;
		public int y;
		public int width;
		public int height;

		public static void copyTo(ViewBounds s, ViewBounds d) {
			d.x = s.x;
			d.y = s.y;
			d.width = s.width;
			d.height = s.height;
		}
	}

	/**
	 * The view's context must lead to an AppCompatActivity, because getActivity returns null
	 * otherwise. The window's decor view serves as the stop point.
	 */
	public static ViewBounds getViewBounds(View v) {
		Activity ss = getActivity(v);
		View decor = ss.getWindow().getDecorView();
		return computeBounds(v, decor);
	}

	/**
	 * Adds left minus scroll plus translation for v and for each ancestor below stop. If stop is
	 * not an ancestor, the sum runs to the root. The compound += narrows each float sum back to
	 * int. Example: v at left 10, inside a parent at left 20 with scrollX 5, gives x = 10 + 15 =
	 * 25.
	 */
	public static ViewBounds computeBounds(View v, View stop) {
		ViewBounds bound = new ViewBounds();
		bound.width = v.getWidth();
		bound.height = v.getHeight();
		View p = v;
		while (p != null && p != stop) {
			bound.x += p.getLeft() - p.getScrollX() + p.getTranslationX();
			bound.y += p.getTop() - p.getScrollY() + p.getTranslationY();
			p = p.getParent() instanceof View ? (View) p.getParent() : null;
		}

		return bound;
	}


	/**
	 * Even though the return type is Activity, only an AppCompatActivity is found.
	 */
	public static Activity getActivity(View v) {
		Context context = v.getContext();
		return getAppCompatActivity(context);
	}

	/**
	 * Float.compare treats NaN as equal to itself, unlike ==, so this line is true for NaN.
	 */
	public static boolean isInvalidFloat(float a) {
		return a == Float.POSITIVE_INFINITY || a == Float.NEGATIVE_INFINITY
				|| Float.compare(a, Float.NaN) == 0;
	}

	public static AppCompatActivity getAppCompatActivity(Context context) {
		while (context instanceof ContextWrapper) {
			if (context instanceof AppCompatActivity) {
				return (AppCompatActivity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	/**
	 * True for a null context, or one whose activity is finishing or destroyed, where no UI work
	 * (fragment transactions, dialogs) may start.
	 */
	public static boolean isInvalid(Context context) {
		if (context == null) return true;
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				return activity.isFinishing() || activity.isDestroyed();
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		// A chain that ends without an activity, such as an application context, counts as valid.
		return false;
	}

	/**
	 * A context to inflate layouts with: the context itself when it carries a theme (an activity or
	 * a ContextThemeWrapper), else the context wrapped in the application's theme.
	 */
	public static Context getInflateContext(Context context) {
		if (context instanceof ContextThemeWrapper || context instanceof android.view.ContextThemeWrapper) {
			return context;
		}
		return new ContextThemeWrapper(context, context.getApplicationInfo().theme);
	}

	public static FragmentActivity getFragmentActivity(Context context) {
		while (context instanceof ContextWrapper) {
			if (context instanceof FragmentActivity) {
				return (FragmentActivity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}


	/**
	 * Styles each run of digits, with an optional leading minus, found in txt between from and to.
	 * Match offsets are shifted by from so they index the full text. A fontSize of 0 keeps the
	 * text size; otherwise the size is in dp. Example: "Day 12 of 30" with from 0 and to 9 styles
	 * only "12".
	 */
	public static SpannableStringBuilder buildHighlightSpan(String txt,int from, int to, int color, int fontSize, boolean bold) {
		String segment = txt.substring(from, to);
			Pattern pattern = Pattern.compile("-?[0-9]\\d*");
			Matcher matcher = pattern.matcher(segment);
			SpannableStringBuilder ss = new SpannableStringBuilder(txt);
			while (matcher.find()) {
				ss.setSpan(new ForegroundColorSpan(color), matcher.start() + from
						, matcher.end() + from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				if (fontSize != 0) {
					ss.setSpan(new AbsoluteSizeSpan(fontSize, true), matcher.start() + from,
							matcher.end() + from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				if(bold) {
					ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), matcher.start() + from,
							matcher.end() + from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		return ss;
	}

	/**
	 * The numbers are bold and colored but keep their original size.
	 */
	public static SpannableStringBuilder buildBoldColorSpan(String txt,int from,int to, int color) {
		return buildHighlightSpan(txt, from, to, color, 0, true);
	}


	/**
	 * Applies the styling to every number in the whole text.
	 */
	public static SpannableStringBuilder buildBoldSpan(String txt, int color, int fontSize) {
		return buildHighlightSpan(txt, 0, txt.length(), color, fontSize, true);
	}

	/**
	 * setVisibility is called only when the state changes. Hiding uses INVISIBLE, which keeps the
	 * view's layout space, and a GONE view stays GONE when visible is false.
	 */
	public static void setVisibleOrInvisible(View view, boolean visible) {
		if (visible) {
			if (view.getVisibility() != View.VISIBLE) {
				view.setVisibility(View.VISIBLE);
			}
		} else {
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.INVISIBLE);
			}
		}
	}


	/**
	 * Works like setVisibleOrInvisible but hides with GONE, which frees the layout space. An
	 * INVISIBLE view stays INVISIBLE when hidden is true.
	 */
	public static void setHidden(View view, boolean hidden) {
		if (!hidden) {
			if (view.getVisibility() != View.VISIBLE) {
				view.setVisibility(View.VISIBLE);
			}
		} else {
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
			}
		}
	}
}
