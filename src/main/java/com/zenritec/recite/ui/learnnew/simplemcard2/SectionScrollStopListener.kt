/*
 * Snaps an app bar that stops between resting points by animating the behavior's offset to a
 * target. Offsets grow more negative as the bar collapses, so decisions use the absolute value and
 * animators run between negated values. Past section1CollHeight, half of section2CollHeight
 * decides between collapsing fully and returning to section1's boundary, fading section2 out or
 * back in. Within section1, the last scroll direction picks the threshold for snapping to that
 * boundary or back to zero while resizing sentenceScroll. view.isInScrollAnimating is set at each
 * start and cleared at each end.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2
import kotlin.math.abs

internal class SectionScrollStopListener(
    private val behavior: StopScrollBehavior,
    private val view: SimpleCardView2
) : StopScrollBehavior.OnScrollStopListener {
    override fun onScrollStopped(appBarLayout: AppBarLayout) {
        Log.d("PPPP4", "停止 " + behavior.getTopAndBottomOffset());
        val currentOffset: Int = Math.abs(behavior.getTopAndBottomOffset());
        // A fully expanded or fully collapsed bar needs no snap, and a stop during a running snap
        // must not start a second animator on the same offset.
        if (currentOffset == 0 || currentOffset >= appBarLayout.getTotalScrollRange() || view.isInScrollAnimating) {
            return;
        }
        if (currentOffset > view.section1CollHeight) {
            // 滚动已越过section1的收起高度，处理section2
            if (currentOffset - view.section1CollHeight >= (view.section2CollHeight / 2f).toInt()) {
                view.isInScrollAnimating = true;
                // section2 is disabled in both section2 branches and enabled again only in the
                // section1 branch below.
                view.binding.section2.setEnabled(false);
                // Alpha is read once so the fade scales from its value at the start rather than
                // from 1.
                val sectionScrollerAlpha: Float = view.binding.section2.alpha;
                val anim: ValueAnimator = ValueAnimator.ofInt(-currentOffset, -appBarLayout.getTotalScrollRange());
                anim.duration = 50L;
                anim.interpolator = AccelerateDecelerateInterpolator();
                anim.addUpdateListener { animator->
                    val animCurrentOffset = animator.animatedValue as Int
                    val fraction = animator.animatedFraction
                    // After the offset is set, section2 moves up by however far the offset is past
                    // section1CollHeight: -420 with 300 gives a translation of -120.
                    behavior.setTopAndBottomOffset(animCurrentOffset)
                    // section2随偏移量平移
                    view.binding.section2.setTranslationY(
                        -(abs(animCurrentOffset) - view.section1CollHeight).toFloat()
                    )
                    // Fades linearly to 0, so a starting alpha of 0.8 is 0.4 at fraction 0.5.
                    view.binding.section2.setAlpha((1 - fraction) * sectionScrollerAlpha)
                }
                anim.addListener(object : AnimatorListenerAdapter2() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Clearing the flag on end lets the next stop snap again; if it stayed
                        // true, every later stop would return early.
                        view.isInScrollAnimating = false
                    }
                })
                anim.start()
            }
            // 还需要展开2.
            else {
                view.binding.section2.setEnabled(false);
                view.isInScrollAnimating = true;
                val sectionScrollerAlpha: Float = view.binding.section2.alpha;
                val anim: ValueAnimator =
                    ValueAnimator.ofInt(-currentOffset, -view.section1CollHeight);
                anim.duration = 50L;
                anim.interpolator = AccelerateDecelerateInterpolator();
                anim.addUpdateListener { animator->
                    val animCurrentOffset = animator.animatedValue as Int;
                    behavior.setTopAndBottomOffset(animCurrentOffset);
                    view.binding.section2.setTranslationY(
                        -(Math.abs(animCurrentOffset) - view.section1CollHeight).toFloat()
                    );
                    val fraction = animator.animatedFraction;
                    // Alpha changes only in the second half, moving from the captured value toward
                    // 1: a start of 0.4 becomes 0.7 at fraction 0.5 and 1 at the end.
                    if (fraction >= 0.5f) {
                        view.binding.section2.setAlpha(sectionScrollerAlpha + (1 - sectionScrollerAlpha) * fraction);
                    }
                }
                anim.addListener(object : AnimatorListenerAdapter2() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.isInScrollAnimating = false
                    }
                })
                anim.start()
            }
        } else {
            // 根据方向选择
            val isScrollingUp = view.lastDirection == -1
            Log.d("Uppp==1", isScrollingUp.toString() + "  " + currentOffset + " " + view.lastOffset);
            // Any offset within section1 re-enables section2, including the exact boundary case
            // that returns right after.
            view.binding.section2.setEnabled(true);
            if (
                currentOffset == view.section1CollHeight // 这种情况就不用再处理了
            ) {
                return
            }
            val currentOffsetThreshold: Float = view.section1CollHeight * 0.25f;
            val currentOffsetThreshold2: Float = view.section1CollHeight * 0.75f;
            // Scrolling up snaps to the boundary from 25% of section1CollHeight, otherwise only
            // past 75%; with 300, offset 100 snaps to -300 going up but back to 0 going down.
            val isApproachingHalf: Boolean = if (isScrollingUp) {
                currentOffset >= currentOffsetThreshold.toInt();
            } else {
                currentOffset > currentOffsetThreshold2;
            }
            if (isApproachingHalf) {
                view.isInScrollAnimating = true;
                val anim: ValueAnimator =
                    ValueAnimator.ofInt(-currentOffset, -view.section1CollHeight);
                anim.duration = 100L;
                anim.interpolator = AccelerateDecelerateInterpolator();
                anim.addUpdateListener { valueAnimator->
                    val animCurrentOffset = valueAnimator.animatedValue as Int
                    behavior.setTopAndBottomOffset(animCurrentOffset)
                    Log.d(
                        "hhhhh===3",
                        view.section1CollHeight.toString()
                    );
                    // sentenceScroll's height follows the space left in section1: 300 minus an
                    // offset of 120 gives 180, and it shrinks to 0 at the boundary.
                    view.binding.sentenceScroll.layoutParams =
                        (view.binding.sentenceScroll.getLayoutParams() as ConstraintLayout.LayoutParams).apply {
                            height =
                                (view.section1CollHeight - abs(animCurrentOffset))
                        }
                }
                anim.addListener(object : AnimatorListenerAdapter2() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.isInScrollAnimating = false
                    }
                })
                anim.start()
            } else {
                view.isInScrollAnimating = true;
                val anim: ValueAnimator = ValueAnimator.ofInt(-currentOffset, 0);
                anim.duration = 100L;
                anim.interpolator = AccelerateDecelerateInterpolator();
                anim.addUpdateListener { valueAnimator ->
                    val animCurrentOffset = valueAnimator.getAnimatedValue() as Int
                    behavior.setTopAndBottomOffset(animCurrentOffset)
                    Log.d(
                        "hhhhh===2",
                        view.section1CollHeight.toString()
                    );
                    // Here the same formula grows the height back to section1CollHeight as the
                    // offset returns to 0.
                    view.binding.sentenceScroll.layoutParams =
                        (view.binding.sentenceScroll.getLayoutParams() as ConstraintLayout.LayoutParams).apply {
                            height =
                                (view.section1CollHeight - abs(animCurrentOffset))
                        }
                }
                anim.addListener(object : AnimatorListenerAdapter2() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.isInScrollAnimating = false
                    }
                })
                anim.start()
            }
        }
    }
}
