/*
 * Draws one primary-school study unit as a card: a unit name shrunk to fit, a scrolling subtitle,
 * a learnt/total progress bar, a finish-count flag, and either a unit-test entry icon or an exam
 * score. updateUi is the entry point. When the same plan and unit get new numbers it lets
 * singleUpdateUI animate the change; otherwise it stores the new data and redraws at once through
 * updateUiAction. The animated path runs the progress bar and then a chain of step animations,
 * where each method arms the end listener of the previous animation view so the next step starts
 * when that one ends. mLastPlan, mLastUnit, mIsFirst and mIsLast hold the bound data so that
 * listeners and animation ends can read it and call updateUiAction again. PlanCardHolder's shared
 * fields record which card is animating and which subtitle view is marqueeing.
 */
package com.zenritec.recite.ui.tabmain.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.event.StudyPlanHolder
import app.learn.state.PlanCardHolder
import app.navigation.ActivityLauncher
import app.plan.StudyPlan
import app.review.model.UnitProgress
import app.analytics.TrackingHelper
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.LayoutPlanPrimarySchoolCardItemBinding
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.ui.teaching.IdentityIntercept
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.UserSettings
import com.torlalin.enviornment.rxbus.RxBus
import com.torlalin.enviornment.utils.ScreenUtils2

/**
 * Card view for one unit. Child views come from the inflated binding, and every public update
 * reads or replaces the last plan and unit stored here.
 */
class PlanPrimarySchoolCardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Notified when updateUiAction finishes while an auto scroll is pending.
     */
    interface OnUpdateUiActionCompleteListener {
        /**
         * Called from updateUiAction only while isAutoScrolling is set. The flag is cleared first,
         * so each time it is set the listener is notified at most once.
         */
        fun onUpdateUiActionComplete();
    }

    /**
     * Used only to measure the unit title while its size is being chosen; it is never drawn.
     */
    val yourTextPaint = Paint()
    /**
     * Size in the same number for both roles: it is converted with dp2px for measuring, and the
     * TextView's textSize setter reads it as sp.
     */
    var max_size = 20f

    internal lateinit var binding: LayoutPlanPrimarySchoolCardItemBinding
    /**
     * Last plan and unit bound to the card. Click listeners and animation end callbacks read these
     * when they fire, not when they were created.
     */
    internal var mLastPlan: StudyPlan? = null
    internal var mLastUnit: UnitProgress? = null
    private var mOnUpdateUiActionCompleteListener: OnUpdateUiActionCompleteListener? = null
    /**
     * Saved so that callbacks at the end of an animation can call updateUiAction again with the
     * same first/last layout flags.
     */
    internal var mIsFirst = false
    internal var mIsLast = false
    /**
     * Set only by the branch of singleUpdateUI where the unit finishes but the plan does not. It
     * is cleared by updateUiAction (which then notifies), by singleUpdateUI and by
     * clearAllAnimation.
     */
    var isAutoScrolling = false

    init {
        // Lets children draw outside their own bounds, for example the score text while it scales
        // past 1.0 in its pop-in animation.
        clipChildren = false
        clipToPadding = false

        // attachToRoot is true, so the layout's views become direct children of this card.
        binding = LayoutPlanPrimarySchoolCardItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The argument must be an OnUpdateUiActionCompleteListener or null; any other object fails the
     * cast with a ClassCastException.
     */
    fun setOnUpdateUiActionCompleteListener(listener: Any?) {
        mOnUpdateUiActionCompleteListener = listener as OnUpdateUiActionCompleteListener?
    }

    /**
     * Static redraw from one unit. Every animation chain also ends here, so it must leave every
     * animation view in a resting state.
     */
    internal fun updateUiAction(currentUnit: UnitProgress, isFirst: Boolean, isLast: Boolean) {
        mIsFirst = isFirst
        mIsLast = isLast
        // Reset to 20 on every call, so that a shorter title after a longer one gets the full size
        // back.
        max_size = 20f
        yourTextPaint.textSize = ScreenUtils2.dp2px(max_size).toFloat()

        // reset
        binding.tvPlanPrimarySchoolUnitName.text = currentUnit.title1
        ///重制大小
        if (!TextUtils.isEmpty(currentUnit.title1)) {
            // Shrinks the size one step at a time until the title measures under 200dp. For
            // example, a title 260dp wide at size 20 narrows roughly in proportion: 247, 234, 221,
            // 208, then 195 at size 15, where the loop stops.
            while (yourTextPaint.measureText(currentUnit.title1) >= ScreenUtils2.dp2px(200f)
            ) {
                // Floor of 6. The loop exits here even if the title is still too wide.
                if (max_size <= 6f) {
                    break
                }
                max_size--
                yourTextPaint.textSize = ScreenUtils2.dp2px(max_size).toFloat()
            }
        }
        binding.tvPlanPrimarySchoolUnitName.textSize = max_size
        //重制标题
        if (binding!!.tvPlanPrimarySchoolUnitContent.tag == null || binding!!.tvPlanPrimarySchoolUnitContent.tag != currentUnit.title2) {
            binding!!.tvPlanPrimarySchoolUnitContent.tag = currentUnit.title2
            binding!!.tvPlanPrimarySchoolUnitContent.setOnlyText(currentUnit.title2)
        }
        // A score wins over the test entry. Both branches hide the step-3 and step-4 animation
        // views, so a redraw at the end of a chain also removes those finished animations.
        if (hasScore(currentUnit)) {
            binding.tvPlanPrimarySchoolScore.text = currentUnit.examScore.toString()
            binding.tvPlanPrimarySchoolScore.visibility = View.VISIBLE
            binding.tvPlanPrimarySchoolScore.setBackgroundResource(R.drawable.icon_plan_primary_school_score)
            binding.ivPlanPrimarySchoolTest.visibility = View.GONE
            binding.animationStep4.visibility = GONE
            binding.animationStep3.visibility = GONE
        } else {
            binding.tvPlanPrimarySchoolScore.visibility = View.GONE
            binding.animationStep4.visibility = GONE
            binding.animationStep3.visibility = GONE
            // The entry icon shows only for an untaken exam on a unit with words; see hasExamTest.
            if (hasExamTest(currentUnit)) {
                binding.ivPlanPrimarySchoolTest.visibility = View.VISIBLE
            } else {
                binding.ivPlanPrimarySchoolTest.visibility = View.GONE
            }
        }
        // Listeners are set again on every redraw. They read mLastUnit and mLastPlan when clicked,
        // and a click before any unit is stored does nothing past the intercept check.
        binding.tvPlanPrimarySchoolScore.setOnClickListener(DebounceClickListener(OnClickListener {
            if (IdentityIntercept.interceptIfNeeded(context)) {
                return@OnClickListener
            }
            if (mLastUnit != null) {
                val unitId = mLastUnit!!.unitId
                val props = mapOf<String, Any>(
                    Pair("type", "score"),
                )
                TrackingHelper.uploadEventWithParams(
                    "primary_unit_exam_click",
                    props
                )
                // Query built by string joining. A null mLastPlan puts the text "null" in place of
                // planId.
                ActivityLauncher.openWebViewTitle(
                    context,
                    LearnApp.AppUrls.H5URL + "h5/app/primary/unit-test-report/index.html?unitId=" + mLastUnit!!.unitId + "&planId=" + mLastPlan?.plan_id,
                    false
                )
            }
        }))
        binding.ivPlanPrimarySchoolTest.setOnClickListener(DebounceClickListener(OnClickListener {
            if (IdentityIntercept.interceptIfNeeded(context)) {
                return@OnClickListener
            }
            if (mLastUnit != null) {
                val unitId = mLastUnit!!.unitId
                val props = mapOf<String, Any>(
                    Pair("type", "entry"),
                )
                TrackingHelper.uploadEventWithParams(
                    "primary_unit_exam_click",
                    props
                )
                // The spoken cue plays only when the user setting is on, and it plays before the
                // test screen opens.
                if (UserSettings.getInstance().isAutoReadMineOn()) {
                    TTSAudioPlayer.getPlainPlayer()
                        .playRawResource(R.raw.enter_unit_testing)
                }
                ActivityLauncher.openUnitTesting(
                    context,
                    mLastPlan?.plan_id,
                    unitId.toLong(),
                    mLastPlan?.belong_id
                )
            }
        }))
        // The step-4 animation view shows in place of the test icon while it plays (see
        // animationUnitChange), so tapping it does exactly what tapping the icon does.
        binding.animationStep4.setOnClickListener(DebounceClickListener(OnClickListener {
            if (IdentityIntercept.interceptIfNeeded(context)) {
                return@OnClickListener
            }
            if (mLastUnit != null) {
                val unitId = mLastUnit!!.unitId
                val props = mapOf<String, Any>(
                    Pair("type", "entry"),
                )
                TrackingHelper.uploadEventWithParams(
                    "primary_unit_exam_click",
                    props
                )
                if (UserSettings.getInstance().isAutoReadMineOn()) {
                    TTSAudioPlayer.getPlainPlayer()
                        .playRawResource(R.raw.enter_unit_testing)
                }
                ActivityLauncher.openUnitTesting(
                    context,
                    mLastPlan?.plan_id,
                    unitId.toLong(),
                    mLastPlan?.belong_id
                )
            }
        }))

        // Flag by finish count: 1 and 2 have their own icons, 3 or more share the third, and 0 or
        // fewer hides the flag.
        if (currentUnit.finishTimes > 0) {
            binding.ivPlanPrimarySchoolUnitReadCount.visibility = View.VISIBLE
            if (currentUnit.finishTimes == 1) {
                binding.ivPlanPrimarySchoolUnitReadCount.setImageResource(R.drawable.icon_plan_primary_school_one_flag)
            } else if (currentUnit.finishTimes == 2) {
                binding.ivPlanPrimarySchoolUnitReadCount.setImageResource(R.drawable.icon_plan_primary_school_two_flag)
            } else if (currentUnit.finishTimes >= 3) {
                binding.ivPlanPrimarySchoolUnitReadCount.setImageResource(R.drawable.icon_plan_primary_school_three_flag)
            }
        } else {
            binding.ivPlanPrimarySchoolUnitReadCount.visibility = View.GONE
        }

        // The count text is set even when it is about to be hidden for the first or last card.
        binding.tvPlanPrimarySchoolWordCount.text = currentUnit.getLearntCount().toString() + "/" + currentUnit.wordCount
        // First and last cards show neither the progress bar nor the count.
        if (isFirst || isLast) {
            binding.msbPlanPrimarySchoolProgress.visibility = GONE
            binding.tvPlanPrimarySchoolWordCount.visibility = GONE
        } else {
            binding.msbPlanPrimarySchoolProgress.visibility = View.VISIBLE
            binding.tvPlanPrimarySchoolWordCount.visibility = View.VISIBLE
        }
        // Integer percent, truncated: 7 of 30 words gives 700 / 30 = 23. The zero check keeps an
        // empty unit from dividing by zero and shows it at 0.
        if (currentUnit.wordCount > 0) {
            val progress =
                currentUnit.learntCount * 100 / currentUnit.wordCount
            binding.msbPlanPrimarySchoolProgress.setProgress(progress)
        } else {
            binding.msbPlanPrimarySchoolProgress.setProgress(0)
        }
        binding.tvPlanPrimarySchoolScore.typeface =
            FontManager.getInstance().robotoBlackItalicFont
        // Image asset folders for the step animations are assigned again on every redraw.
        binding.animationStep2.setImageAssetsFolder("lottie/tabmain/step2/images")
        binding.animationStep3.setImageAssetsFolder("lottie/tabmain/step3/images")
        binding.animationStep4.setImageAssetsFolder("lottie/tabmain/step4/images")
        binding.animationStep5.setImageAssetsFolder("lottie/tabmain/step5/images")

        // Reached at the end of the unit-finish chain started by singleUpdateUI, and also on any
        // redraw while the flag is still set.
        if (isAutoScrolling) {
            isAutoScrolling = false
            mOnUpdateUiActionCompleteListener?.onUpdateUiActionComplete()
        }
    }

    /**
     * Does not play step 2 itself. It arms step 1's end listener, which hides step 1 and, when
     * animation is true, arms step 2's listener (step 3 plays unless noTest) and then starts step
     * 2. Old listeners are removed first so that only one chain is attached.
     */
    private fun animationStep2(animation: Boolean, passed: Boolean, noTest: Boolean) {
        binding.animationStep1.removeAllAnimatorListeners()
        binding.animationStep1.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                binding.animationStep1.visibility = GONE
                if (animation) {
                    // noTest means no test entry will appear, so step 3 is skipped and step 2's
                    // end goes straight to the redraw branches.
                    if (noTest) {
                        animationStep3(false, passed)
                    } else {
                        animationStep3(true, passed)
                    }
                    binding.animationStep2.visibility = View.VISIBLE
                    binding.animationStep2.playAnimation()
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * Control whether to start the third ANIMATION after the completion of the second ANIMATION.
     */
    private fun animationStep3(animationStep3: Boolean, passed: Boolean) {
        // Arms step 2's listeners. While step 2 plays, the test icon and every child of the
        // container are hidden, and the end restores them.
        binding.animationStep2.removeAllAnimatorListeners()
        binding.animationStep2.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.ivPlanPrimarySchoolTest.visibility = GONE
                val container = binding.clPlanPrimarySchoolContainer
                for (i in 0 until container.childCount) {
                    container.getChildAt(i).visibility = INVISIBLE
                }
            }

            override fun onAnimationEnd(animator: Animator) {
                binding.animationStep2.visibility = GONE
                val container = binding.clPlanPrimarySchoolContainer
                for (i in 0 until container.childCount) {
                    container.getChildAt(i).visibility = VISIBLE
                }
                // The flag is refreshed only when finishTimes is above 0; otherwise its current
                // visibility is left as it is.
                val lastUnit = mLastUnit
                if (lastUnit != null) {
                    if (lastUnit.finishTimes > 0) {
                        binding.ivPlanPrimarySchoolUnitReadCount.visibility = View.VISIBLE
                        if (lastUnit.finishTimes == 1) {
                            binding.ivPlanPrimarySchoolUnitReadCount.setImageResource(R.drawable.icon_plan_primary_school_one_flag)
                        } else if (lastUnit.finishTimes == 2) {
                            binding.ivPlanPrimarySchoolUnitReadCount.setImageResource(R.drawable.icon_plan_primary_school_two_flag)
                        } else if (lastUnit.finishTimes >= 3) {
                            binding.ivPlanPrimarySchoolUnitReadCount.setImageResource(R.drawable.icon_plan_primary_school_three_flag)
                        }
                    }
                }
                // Three outcomes at the end of step 2. If the test is coming, step 3 plays with
                // its end already armed. Otherwise the card redraws, and when passed is true a
                // StudyPlanHolder carrying the current plan is posted on RxBus.
                if (animationStep3) {
                    binding.animationStep3.visibility = View.VISIBLE
                    binding.animationStep3.playAnimation()
                    animationStep4(false, passed)
                } else if (passed) {
                    if (mLastUnit != null) {
                        updateUiAction(mLastUnit!!, mIsFirst, mIsLast)
                    }
                    val eventTest2 = StudyPlanHolder()
                    eventTest2.plan = mLastPlan
                    RxBus.getDefault().post(eventTest2)
                } else {
                    if (mLastUnit != null) {
                        updateUiAction(mLastUnit!!, mIsFirst, mIsLast)
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * Control whether to start the fourth ANIMATION after the completion of the third ANIMATION.
     */
    private fun animationStep4(animationStep4: Boolean, passed: Boolean) {
        // Arms step 3's end: redraw (which hides step 3 again) and post the plan event when
        // passed. Only after that is step 4 optionally started.
        binding.animationStep3.removeAllAnimatorListeners()
        binding.animationStep3.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                if (passed) {
                    if (mLastUnit != null) {
                        updateUiAction(mLastUnit!!, mIsFirst, mIsLast)
                    }
                    val eventTest3 = StudyPlanHolder()
                    eventTest3.plan = mLastPlan
                    RxBus.getDefault().post(eventTest3)
                } else {
                    if (mLastUnit != null) {
                        updateUiAction(mLastUnit!!, mIsFirst, mIsLast)
                    }
                }
                if (animationStep4) {
                    binding.animationStep4.visibility = View.VISIBLE
                    binding.animationStep4.playAnimation()
                    animationStep5(false, true)
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    // grant score play animation
    internal fun animationStep5(tip: Boolean = true, playCount: Boolean) {
        // Arms step 4's end. With tip set, step 4 is hidden and the test icon comes back when the
        // unit still has no score. With playCount set, step 5 plays.
        binding.animationStep4.removeAllAnimatorListeners()
        binding.animationStep4.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                if (tip) {
                    binding.animationStep4.visibility = GONE
                    if (mLastUnit != null) {
                        // show the test entry again while there is no score yet
                        val hasFlag = hasScore(mLastUnit!!)
                        if (!hasFlag) {
                            binding.ivPlanPrimarySchoolTest.visibility = VISIBLE
                        }
                    }
                }
                if (playCount) {
                    binding.animationStep5.visibility = View.VISIBLE
                    binding.animationStep5.playAnimation()
                    // Called after playAnimation, which still arms step 5 in time because its end
                    // comes later.
                    animation6()
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * Replaces every listener on step 5 with one that does nothing, so an earlier chain cannot
     * react when step 5 ends.
     */
    internal fun animation6() {
        binding.animationStep5.removeAllAnimatorListeners()
        binding.animationStep5.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * Score pop-in. Both axes pass through the same ten keyframes, from 0 up to an overshoot of
     * 1.40 and back to 1.0, over 900 ms after a delay of 1000 ms.
     */
    private fun animationTextViewWhenTestChange() {
        val animatorSetTest = AnimatorSet()
        val animator = ObjectAnimator.ofFloat(
            binding.tvPlanPrimarySchoolScore, "scaleX",
            0f, 0.28f, 0.56f, 0.74f, 1.12f, 1.40f, 1.30f, 1.20f, 1.10f, 1.0f
        )
        val animator2 = ObjectAnimator.ofFloat(
            binding.tvPlanPrimarySchoolScore, "scaleY",
            0f, 0.28f, 0.56f, 0.74f, 1.12f, 1.40f, 1.30f, 1.20f, 1.10f, 1.0f
        )
        animatorSetTest.setDuration(900)
        animatorSetTest.startDelay = 1000

        animatorSetTest.addListener(object : Animator.AnimatorListener {
            // Scale is forced to 0 before the score becomes visible, so it does not flash at full
            // size when the delayed start fires.
            override fun onAnimationStart(animation: Animator) {
                binding?.tvPlanPrimarySchoolScore!!.scaleX = 0f
                binding?.tvPlanPrimarySchoolScore!!.scaleY = 0f
                binding?.tvPlanPrimarySchoolScore!!.visibility =
                    VISIBLE
            }

            // At the end, step 5 is hidden, the score background is restored and the card redraws
            // from mLastUnit.
            override fun onAnimationEnd(animation: Animator) {
                binding?.animationStep5!!.visibility = GONE
                binding?.tvPlanPrimarySchoolScore!!.setBackgroundResource(
                    R.drawable.icon_plan_primary_school_score
                )
                if (mLastUnit != null) {
                    updateUiAction(mLastUnit!!, mIsFirst, mIsLast)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSetTest.playTogether(animator, animator2)
        animatorSetTest.start()
    }

    /**
     * Changes only the score text; visibility and background are left to the animation and the
     * redraw.
     */
    fun updateScore(currentUnit: UnitProgress) {
        binding.tvPlanPrimarySchoolScore.text = currentUnit.examScore.toString()
    }

    fun animationStep1(
        currentUnit: UnitProgress, animation: Boolean, passed: Boolean,
        noTest: Boolean
    ) {
        // Plays only for a fully learnt unit with words: 30/30 plays, while 29/30 or 0/0 does
        // nothing. The listener is armed before play so the end is not missed.
        if (currentUnit.getLearntCount() == currentUnit.getWordCount() && currentUnit.getWordCount() > 0) {
            binding.animationStep1.visibility = View.VISIBLE
            animationStep2(true, passed, noTest)
            binding.animationStep1.playAnimation()
        }
    }

    /**
     * Score just arrived. The test icon and step 4 are hidden, step 5 plays alongside the text
     * pop-in, and animation6 detaches any older step-5 listener.
     */
    fun animationTestChange(currentUnit: UnitProgress) {
        binding.ivPlanPrimarySchoolTest.visibility = GONE
        binding.animationStep4.visibility = GONE
        binding.animationStep5.visibility = View.VISIBLE
        binding.animationStep5.playAnimation()
        // Resource id 0 removes the background of the step-5 view.
        binding.animationStep5.setBackgroundResource(0)
        animationTextViewWhenTestChange()
        animation6()
    }

    /**
     * An untaken test plays step 4 where the icon would be. animationStep5(true, false) brings the
     * icon back at step 4's end as long as no score has arrived, and does not chain step 5.
     */
    fun animationUnitChange(currentUnit: UnitProgress) {
        if (hasExamTest(currentUnit)) {
            binding.animationStep4.visibility = VISIBLE
            binding.ivPlanPrimarySchoolTest.visibility = GONE
            binding.animationStep4.playAnimation()
            animationStep5(true, false)
            val props = mapOf<String, Any>(
                Pair("type", "entry"),
            )
            TrackingHelper.uploadEventWithParams(
                "primary_unit_exam_show",
                props
            )
        } else if (hasScore(currentUnit)) {
            val props = mapOf<String, Any>(
                Pair("type", "score"),
            )
            TrackingHelper.uploadEventWithParams(
                "primary_unit_exam_show",
                props
            )
        }
    }

    /**
     * Only visible views are cancelled and hidden. Clearing isAutoScrolling stops a later redraw
     * from notifying the listener.
     */
    fun clearAllAnimation() {
        if (binding.animationStep1.visibility == View.VISIBLE) {
            binding.animationStep1.cancelAnimation()
            binding.animationStep1.visibility = GONE
        }
        if (binding.animationStep2.visibility == View.VISIBLE) {
            binding.animationStep2.cancelAnimation()
            binding.animationStep2.visibility = GONE
        }
        if (binding.animationStep3.visibility == View.VISIBLE) {
            binding.animationStep3.cancelAnimation()
            binding.animationStep3.visibility = GONE
        }
        if (binding.animationStep4.visibility == View.VISIBLE) {
            binding.animationStep4.cancelAnimation()
            binding.animationStep4.visibility = GONE
        }
        if (binding.animationStep5.visibility == View.VISIBLE) {
            binding.animationStep5.cancelAnimation()
            binding.animationStep5.visibility = GONE
        }
        isAutoScrolling = false
    }

    fun hasExamTest(currentUnit: UnitProgress): Boolean {
        // examScore -1 means the exam is not taken. A unit with no words never offers the test.
        return currentUnit.isExistExam && currentUnit.examScore == -1 && currentUnit.wordCount > 0
    }

    fun hasScore(currentUnit: UnitProgress): Boolean {
        currentUnit.examScore
        // A score of 0 still counts as a score. Any value below 0, including -1, counts as none.
        return currentUnit.examScore >= 0
    }

    fun startScroll(currentUnit: UnitProgress) {
        // Only one subtitle marquees across all cards, tracked through the shared
        // PlanCardHolder.marqueeText.
        if (PlanCardHolder.marqueeText != null) {
            //有一个子view的名字正在滚动 停止老的 start新的
            if (PlanCardHolder.marqueeText != binding.tvPlanPrimarySchoolUnitContent) {
                // Another card's view is reset only when it is overflowing. Exceptions from the
                // reset are printed and swallowed, so the new marquee still starts.
                if (PlanCardHolder.marqueeText != null && PlanCardHolder.marqueeText!!.isOverflowing) {
                    try {
                        PlanCardHolder.marqueeText!!.resetText()
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }
            }
        }
        binding.tvPlanPrimarySchoolUnitContent.startMarquee(currentUnit.title2)
        PlanCardHolder.marqueeText = binding.tvPlanPrimarySchoolUnitContent
    }

    /**
     * Starts this card's marquee and claims the shared slot without resetting whichever view held
     * it before.
     */
    fun startScrollForInit(currentUnit: UnitProgress) {
        binding.tvPlanPrimarySchoolUnitContent.startMarquee(currentUnit.title2)
        PlanCardHolder.marqueeText = binding.tvPlanPrimarySchoolUnitContent
    }

    fun stopScroll() {
    }

    /**
     * Returns true when it started an animated transition and stored the new plan and unit. False
     * tells the caller to redraw statically. The branch depends on whether the plan's learnt_count
     * changed.
     */
    fun singleUpdateUI(
        newPlan: StudyPlan?, currentUnit: UnitProgress,
        newSchoolUnit: UnitProgress?
    ): Boolean {
        isAutoScrolling = false
        if (newPlan == null || newSchoolUnit == null) {
            return false
        }
        // Example: current 10/30 and new 12/30 take the first branch (progress only). New 30/30
        // with the plan at 150/300 takes the second branch, and with the plan at 300/300 the
        // third. A count that stayed the same or went down falls through to false.
        if (mLastPlan == null || mLastPlan!!.learnt_count != newPlan.learnt_count) {
            // 此刻显示的单元变大了 并且 progress 也小于100% 进度条可以正常播放
            if (newSchoolUnit.learntCount > currentUnit.learntCount && newSchoolUnit.learntCount < newSchoolUnit.wordCount) {
                // The card stores the new data before animating, because the callbacks at the end
                // of the animation read mLastUnit and mLastPlan.
                mLastUnit = newSchoolUnit
                mLastPlan = newPlan
                // 跟新单元卡片
                PlanCardHolder.cardView = this
                animationProgressChange(currentUnit, newSchoolUnit, false, false, false)
                return true
            } else if (newSchoolUnit.learntCount > currentUnit.learntCount && newSchoolUnit.learntCount == newSchoolUnit.wordCount && newPlan.learnt_count != newPlan.wordBookCount) {
                mLastUnit = newSchoolUnit
                mLastPlan = newPlan
                //  自动播放学习完成的动画
                var testIsNull = false
                if (newSchoolUnit.examScore >= 0) {
                    testIsNull = true
                }
                if (currentUnit.finishTimes >= 1) {
                    testIsNull = true
                }
                if (!newSchoolUnit.isExistExam) {
                    testIsNull = true
                }
                if (!testIsNull) {
                    val props = mapOf<String, Any>(
                        Pair("type", "entry"),
                    )
                    TrackingHelper.uploadEventWithParams(
                        "primary_unit_exam_show",
                        props
                    )
                }
                PlanCardHolder.cardView = this
                // Only this branch sets the flag, so the redraw at the end of the chain notifies
                // the listener.
                isAutoScrolling = true
                animationProgressChange(currentUnit, newSchoolUnit, true, false, testIsNull)
                return true
            } else if (newSchoolUnit.learntCount > currentUnit.learntCount && newSchoolUnit.learntCount == newSchoolUnit.wordCount && newPlan.learnt_count == newPlan.wordBookCount) {
                mLastUnit = newSchoolUnit
                mLastPlan = newPlan
                //  自动播放学习完成的动画
                var testIsNull = false
                if (newSchoolUnit.examScore >= 0) {
                    testIsNull = true
                }
                if (currentUnit.finishTimes >= 1) {
                    testIsNull = true
                }
                if (!newSchoolUnit.isExistExam) {
                    testIsNull = true
                }
                if (!testIsNull) {
                    val props = mapOf<String, Any>(
                        Pair("type", "entry"),
                    )
                    TrackingHelper.uploadEventWithParams(
                        "primary_unit_exam_show",
                        props
                    )
                }
                PlanCardHolder.cardView = this
                // Same as the previous branch, but passed is true, so the end of the chain posts
                // the finished-plan event instead of setting isAutoScrolling.
                animationProgressChange(currentUnit, newSchoolUnit, true, true, testIsNull)
                return true
            }
        } else {
            // With the plan count unchanged, the only case animated here is an exam going from
            // untaken (-1) to scored.
            if (currentUnit.examScore == -1 && newSchoolUnit.examScore >= 0) {
                val props = mapOf<String, Any>(
                    Pair("type", "score"),
                )
                TrackingHelper.uploadEventWithParams(
                    "primary_unit_exam_show",
                    props
                )
                mLastUnit = newSchoolUnit
                mLastPlan = newPlan
                PlanCardHolder.cardView = this
                updateScore(newSchoolUnit)
                //  自动播放测试考试图标出现or测试成绩动画
                animationTestChange(newSchoolUnit)
                return true
            }
        }
        return false
    }

    /**
     * Main entry for new data. On the first bind (mLastUnit null), it tracks whether the test
     * entry or the score is being shown.
     */
    fun updateUi(
        newPlan: StudyPlan, newBankUnit: UnitProgress, isFirst: Boolean,
        isLast: Boolean
    ) {
        if (mLastUnit == null) {
            if (hasExamTest(newBankUnit)) {
                val props = mapOf<String, Any>(
                    Pair("type", "entry"),
                )
                TrackingHelper.uploadEventWithParams(
                    "primary_unit_exam_show",
                    props
                )
            } else if (hasScore(newBankUnit)) {
                val props = mapOf<String, Any>(
                    Pair("type", "score"),
                )
                TrackingHelper.uploadEventWithParams(
                    "primary_unit_exam_show",
                    props
                )
            }
        }
        // Animation is tried only for the same plan, the same unit, a non-zero unit id, and an id
        // that matches the unit TodayLearningDataManager holds for the plan.
        if (mLastPlan != null && mLastPlan!!.plan_id == newPlan.plan_id && mLastUnit != null) {
            //只有是同一个单元同一个计划才需要继续判断
            val unitId = TodayLearningDataManager.getInstance()
                .getUnitId(newPlan.plan_id)
            //只有这个标识都存在的时候才可以走平行计划判断 如果历史数据没有返回 也不需要判断了直接切换
            if (newBankUnit.unitId != 0 && newBankUnit.unitId == unitId) {
                if (mLastUnit != null && mLastUnit!!.unitId == newBankUnit.unitId) {
                    if (mLastUnit!!.wordCount > 0) {
                        // The progress values become the start and end of animateProgress. For
                        // example, a bar at 33 and a new unit at 15/30 give 1500 / 30 = 50, so the
                        // bar animates from 33 to 50.
                        val progress: Int = binding.msbPlanPrimarySchoolProgress.getProgress()
                        mLastUnit!!.progress = progress
                    }
                    if (newBankUnit.wordCount > 0) {
                        newBankUnit.progress = newBankUnit.learntCount * 100 / newBankUnit.wordCount
                    }
                    // On true, the end of the animation does the redraw, so the method returns
                    // here without calling updateUiAction.
                    val result = singleUpdateUI(newPlan, mLastUnit!!, newBankUnit)
                    if (result) {
                        mLastPlan = newPlan
                        mLastUnit = newBankUnit
                        return
                    }
                }
            }
        }
        // Every other case stores the data and redraws at once, without animation.
        mLastPlan = newPlan
        mLastUnit = newBankUnit
        updateUiAction(newBankUnit, isFirst, isLast)
    }

    fun animationProgressChange(
        currentUnit: UnitProgress,
        newSchoolUnit: UnitProgress, unitFinish: Boolean, passed: Boolean,
        noTest: Boolean
    ) {
        // The bar runs from currentUnit.progress to newSchoolUnit.progress. At the end, a finished
        // unit starts the step chain and any other unit simply redraws from mLastUnit.
        binding!!.msbPlanPrimarySchoolProgress.animateProgress(currentUnit.progress, newSchoolUnit.progress, object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                if (unitFinish) {
                    animationUnitFinish(newSchoolUnit, passed, noTest)
                } else {
                    if (mLastUnit != null) {
                        updateUiAction(mLastUnit!!, mIsFirst, mIsLast)
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * 当最后一次学习完成进度条播放完成至满百分比之后，播放完成的动画
     */
    fun animationUnitFinish(newSchoolUnit: UnitProgress, passed: Boolean, noTest: Boolean) {
        // Always starts the chain with animation set to true, so step 2 follows step 1 once the
        // unit is fully learnt.
        animationStep1(newSchoolUnit, true, passed, noTest)
    }
}
