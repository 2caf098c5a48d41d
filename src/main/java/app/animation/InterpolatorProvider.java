/*
 * Maps a mode number to one of two shared strategies that turn a linear progress value into an
 * accelerated value, a decelerated value and a speed ratio. The linear strategy returns its input
 * unchanged and keeps the default ratio of 1. The accelerate-decelerate strategy passes the input
 * through Android's AccelerateInterpolator and DecelerateInterpolator, both built with one factor,
 * and derives its ratio from the two curves.
 */
package app.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public abstract class InterpolatorProvider {

	public static final int MODE_ACCELERATE_DECELERATE = 0;
	public static final int MODE_LINEAR = 1;

	/**
	 * Both instances are created once at class load, and fromMode returns these same objects, so
	 * every caller shares them.
	 */
	public static final InterpolatorProvider ACCELERATE_DECELERATE = new AccelerateDecelerateInterpolation();
	public static final InterpolatorProvider LINEAR = new LinearInterpolation();

	/**
	 * 根据模式返回对应的实例.
	 */
	public static InterpolatorProvider fromMode(int mode) {
		switch (mode) {
		case MODE_ACCELERATE_DECELERATE:
			return 	ACCELERATE_DECELERATE;
		case MODE_LINEAR:
			return 	LINEAR;
		default:
			// Any mode other than 0 or 1 ends here; for example, fromMode(2) throws.
			throw new IllegalArgumentException("Unknown id: " + mode);
		}

	}

	/** 加速的值*/
	public abstract float getAccelerateValue(float linearValue);
	/** 减速的值*/
	public abstract float getDecelerateValue(float linearValue);

	/** 默认速度比为1 */
	public float getSpeedRatio(float linearValue) {
		return 1;
	}

	/** 匀速，使用线性插值.*/
	public static class LinearInterpolation extends InterpolatorProvider {
		@Override
		public float getAccelerateValue(float linearValue) {
			return linearValue;
		}
		@Override
		public float getDecelerateValue(float linearValue) {
			return linearValue;
		}
	}
	/**
	 *  先加速，后减速的插值器.内部使用了Android官方sdk实现而已
	 *  */
	public static class AccelerateDecelerateInterpolation extends InterpolatorProvider {
		/** 因子.*/
		public static final float DEFAULT_FACTOR = 3f;
		/** 加速使用的插值器  */
		public final Interpolator accelerateInterpolator;
		/** 后减速的插值器  */
		public final Interpolator decelerateInterpolator;

		public AccelerateDecelerateInterpolation() {
			this(DEFAULT_FACTOR);
		}
		public AccelerateDecelerateInterpolation(float factor) {
			this.accelerateInterpolator = new AccelerateInterpolator(factor);
			this.decelerateInterpolator = new DecelerateInterpolator(factor);
		}
		@Override
		public float getAccelerateValue(float linearValue) {
			return accelerateInterpolator.getInterpolation(linearValue);
		}
		@Override
		public float getDecelerateValue(float linearValue) {
			return decelerateInterpolator.getInterpolation(linearValue);
		}
		/** 返回 1 / (1 - 加速值 + 减速值) */
		@Override
		public float getSpeedRatio(float linearValue) {
			// With the default factor 3 and input 0.5, the curves give 0.5^6 = 0.015625 and 1 -
			// 0.5^6 = 0.984375, so the ratio is 1 / 1.96875 ≈ 0.508; at inputs 0 and 1 the two
			// terms cancel and the ratio is 1.
			float speedRatio = 1/(1-getAccelerateValue(linearValue)+getDecelerateValue(linearValue));
			return speedRatio;
		}
	}
}
