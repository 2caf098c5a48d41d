/*
 * Static helpers for view animation: Fresco or Glide loading of animated drawables, XML view
 * animations, property animators and animator sets, and a two-stage card flip. createFloatAnimator
 * and animateProperty end in configureAnimator, while playSequentially and playTogether pass
 * through playAnimators into buildAnimatorSet; on both paths a duration of -1 and a null
 * interpolator keep the animator's own setting. Runnable callbacks are wrapped by createListener
 * in a RunnableAnimatorListener.
 */
package com.zenritec.recite.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.wm.shadow.CustomShadowLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.common.util.UriUtil;

public class AnimUtils {
    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public static final Interpolator ACCELERATE_DECELERATE_INTERPOLATOR =
            new AccelerateDecelerateInterpolator();

    public static final Interpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();

    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final String TAG = "Anim";

    /**
     * Auto-play starts an animated resource as soon as Fresco has decoded it, so no separate start
     * call is needed.
     */
    public static void loadDrawable(SimpleDraweeView view, int resId) {
        DraweeController controller =
                Fresco
                        .newDraweeControllerBuilder()
                        .setUri(UriUtil.getUriForResourceId(resId))
                        .setAutoPlayAnimations(true)
                        .build();
        view.setController(controller);
    }

    /**
     * 加载一个动画并把动画应用在View上
     */
    public static void startAnimation(final BaseActivity mActivity, final View view, int anim) {
        // The animation is inflated anew on each call, and View.startAnimation replaces any
        // animation already attached to the view.
        Animation animation = AnimationUtils.loadAnimation(mActivity, anim);
        view.startAnimation(animation);
    }

    /**
     * @param animator      animator
     * @param interpolator  interpolator
     * @param startDelay    startDelay
     * @param duration      duration
     * @return animator
     */
    public static Animator configureAnimator(Animator animator, final Interpolator interpolator,
                                             final long startDelay, final long duration) {
        // -1 is the "not set" value, so the animator keeps its current duration, while 0 is
        // applied as a real duration. Example: animateProperty passes duration -1 and delay 0, so
        // this method changes nothing.
        if (duration != -1) {
            animator.setDuration(duration);
        }
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (startDelay != 0) {
            animator.setStartDelay(startDelay);
        }
        return animator;
    }

    /**
     * 播放一个动画并在动画结束时关闭页面
     * @param mActivity 使用的Activity
     * @param view 动画所在View
     * @param resId 动画资源ID
     */
    public static void startAnimationThenFinish(final BaseActivity mActivity,
                                                final View view,
                                                int resId) {
        // While a started animation is still attached to the view, repeat calls return here, so
        // the page-closing callback is not scheduled twice.
        if (view.getAnimation() != null && view.getAnimation().hasStarted()) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(mActivity, resId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Closing waits for the animation's end, so the exit animation plays in full
                // before onActivityBackPressed runs.
                mActivity.onActivityBackPressed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * 构建一个动画集
     * playTogether false 按顺序执行这些动画, true 同时执行这些动画
     */
    public static Animator buildAnimatorSet(boolean playTogether,  Interpolator interpolator,
            long duration, Animator.AnimatorListener listener, Animator... animator) {
        // A duration or interpolator set on the AnimatorSet is applied to every child. Example:
        // playSequentially(a, b) with a at 300 ms and b at 200 ms runs 500 ms, but duration 400
        // here gives each child 400 ms, so 800 ms in sequence.
        AnimatorSet animatorSet = new AnimatorSet();
        if (playTogether) {
            animatorSet.playTogether(animator);
        } else {
            animatorSet.playSequentially(animator);
        }
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        if (duration != -1) {
            animatorSet.setDuration(duration);
        }
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        return animatorSet;
    }

    /**
     * 对视图的透明度属性执行动画，并添加监听器
     */
    public static ObjectAnimator animateAlphaWithListener(final View view, final long duration,
     Animator.AnimatorListener listener, float... values) {
        // The listener is attached before start() so it also receives onAnimationStart; values are
        // keyframes, e.g. (1f, 0f) fades out, and a single value animates from the view's current
        // alpha to that value.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", values);
        if (listener != null) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.setDuration(duration).start();
        return objectAnimator;
    }

    public static void animateAlpha(View view, long duration, float... values) {
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, "alpha", values);
        objectAnimator.setDuration(duration).start();
    }

    /**
     * Flips a card around the X axis in two halves of duration each: the view turns from 0 to 90
     * degrees and is hidden, then a new view carrying only the rounded background joins the
     * container at the same size and turns from -90 to 0. A new child is added to the container on
     * every call.
     */
    public static void flipCard(Context context, final View view,
                                final ViewGroup container,
                                final long duration) {

        //初始化一个翻转后显示的控件,背景要放在shadow层次内，需要跟随阴影旋转
        final View flip = new View(context);
        flip.setBackgroundResource(R.drawable.bg_corner_10dp_scale);
        if (container instanceof  CustomShadowLayout) {
            CustomShadowLayout customShadowLayout = (CustomShadowLayout) container;
            // Only a CustomShadowLayout container has its shadow colour set to transparent before
            // the flip; other containers are left as they are.
            customShadowLayout.setmShadowColor(Color.TRANSPARENT);
        }
        //第一步，绕X轴旋转90度隐藏该View
        final ObjectAnimator anim1 = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("rotationX", 0.0f, 90.0f)
        );
        //第二步，添加下层的View，让其反向旋转-90度变为显示状态
        final ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(
                flip,
                PropertyValuesHolder.ofFloat("rotationX", -90.0f, 0.0f)
        );
        // Only the second half is linear; the first half keeps ObjectAnimator's default
        // accelerate-decelerate curve.
        anim2.setInterpolator(new LinearInterpolator());
        anim2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (container instanceof  CustomShadowLayout) {
                    CustomShadowLayout customShadowLayout = (CustomShadowLayout) container;
                    customShadowLayout.setmShadowColor(Color.parseColor(""));
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });
        // A large camera distance, scaled by screen density, flattens the perspective of the X
        // rotation so the near edge does not swell toward the viewer; e.g. density 3 gives 480000
        // for both views.
        float distance = context.getResources().getDisplayMetrics().density * 160000.0f;
        view.setCameraDistance(distance);
        flip.setCameraDistance(distance);
        anim1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // getWidth and getHeight still return the last laid-out size after GONE, because
                // no layout pass runs between these lines. Starting anim2 only here is what chains
                // the two halves, so the second half begins exactly when the first ends.
                view.setVisibility(View.GONE);
                //将新的Flip的View以目标View的大小加到容器中
                container.addView(flip, view.getWidth(), view.getHeight());
                //动画Flip最上层View
                anim2.setDuration(duration).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        //开始动画
        anim1.setDuration(duration).start();
    }

    /**
     * Keyframes 1, target, 1 make a there-and-back pulse: with scaleX 1.2 the view is 20% wider at
     * the midpoint and back to normal at the end, with both axes on the same timing.
     */
    public static void pulseScale(View view, float scaleX, float scaleY, long duration) {
        ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 1.f, scaleX, 1.f),
                PropertyValuesHolder.ofFloat("scaleY", 1.f, scaleY, 1.f)).setDuration(duration).start();
    }

    /**
     * The second argument of GlideDrawableImageViewTarget is the maximum loop count, so an
     * animated GIF plays once and stops.
     */
    public static void loadDrawableInto(ImageView imageView, int resId) {
            Glide.with(imageView.getContext())
                    .load(resId)
                    .into(new GlideDrawableImageViewTarget(imageView, 1));
    }

    /**
     * Animator calls onAnimationEnd after onAnimationCancel too, so the runnable also runs when
     * the animator is cancelled.
     */
    public static Animator addOnEndListener(Animator animator, final Runnable runnable) {
        animator.addListener(createListener(null, runnable, null));
        return animator;
    }

    public static void slideDialogIn(BaseActivity baseActivity,View view){
        AnimUtils.startAnimation(baseActivity,view, R.anim.translate_dialog_enter);
    }


    public static Animator.AnimatorListener createListener(Runnable onStart, Runnable onEnd, Runnable onCancel) {
        return new RunnableAnimatorListener(onStart, onEnd, onCancel, null);
    }

    public static Animator.AnimatorListener createListenerWithRepeat(Runnable onStart, Runnable onEnd, Runnable onCancel, Runnable onRepeat) {
        return new RunnableAnimatorListener(onStart, onEnd, onCancel, onRepeat);
    }

    /**
     * Returns a configured but unstarted animator, so the caller must start it or place it in a
     * set; the property name is used as given and may be any float property, not only alpha.
     */
    public static Animator createFloatAnimator(View mTeamViewLeftTop, String ALPHA_PROPERTY, long delay, long duration, Interpolator interpolator, float... aFloat) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTeamViewLeftTop, ALPHA_PROPERTY, aFloat);
        return configureAnimator(objectAnimator, interpolator, delay, duration);
    }

    /**
     * Builds, but does not start, an animator with its default duration, no start delay and the
     * default interpolator.
     */
    public static Animator animateProperty(View mTeamViewLeftTop, String property, float... aFloat) {
        return createFloatAnimator(mTeamViewLeftTop, property, 0, -1, null, aFloat);
    }

    public static void slideDialogOut(BaseActivity baseActivity,View view){
        AnimUtils.startAnimationThenFinish(baseActivity, view, R.anim.translate_dialog_exit);
    }

    /**
     * 一个接一个地播放几个动画
     *
     * @param items The animators to be played in sequence
     * @return An AnimatorSet where the animations are played sequentially
     */
    public static Animator playSequentially(Animator... items) {
        return playAnimators(false, null, -1, items);
    }

    /**
     * No listener is attached; with togeher false the items run in argument order.
     */
    public static Animator playAnimators(boolean togeher, Interpolator interpolator,long duration,
                                          Animator... items){
        return buildAnimatorSet(togeher,interpolator,duration,null,items);
    }

    /**
     * 同时播放几个动画
     *
     * @param items The animators to be played together
     * @return An AnimatorSet where the animations are played together
     */
    public static Animator playTogether(Animator... items) {
        return playAnimators(true, null, -1, items);
    }
}
