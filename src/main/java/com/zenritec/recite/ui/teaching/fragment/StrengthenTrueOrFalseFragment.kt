/*
 * Runs one true-or-false practice question: it shows a word's picture, meaning and a displayed
 * spelling, and the learner taps one of two options to say whether that spelling is the target
 * word. Each tap goes through a debounced listener and records a tracking event, then
 * itemDownForStrengthen plays a grow-then-shrink scale on the tapped option and colours it as
 * right or wrong. A correct answer plays a Lottie animation and reports score 1 through
 * operate.doOnFinishQuestionClick. A wrong answer reports score 0 after the shrink, then hands off
 * to the simple study card when the host is StrengthenPracticeActivity. The canTouch flag is
 * shared by both options so only the first tap is handled.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet

import com.airbnb.lottie.LottieAnimationView
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.FragmentStrengtheTrueOrFalseBinding
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.StrengthenPracticeActivity
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.UserSettings

import app.config.env.EnvironmentManager

import app.analytics.TrackingHelper

class StrengthenTrueOrFalseFragment : BaseLearningFragment() {
    private lateinit var binding: FragmentStrengtheTrueOrFalseBinding
    /**
     * Collects this question's outcome: score 1 is added from the Lottie path for a correct
     * answer, and score 0 from the scale-animation path for a wrong one.
     */
    val learnResult = LearnResult()

    var strengthenQuestion: WordInfo? = null
    /**
     * Both option listeners check and clear this flag. Nothing in this class sets it back to true,
     * so a fragment instance accepts exactly one answer.
     */
    var canTouch = true


    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentStrengtheTrueOrFalseBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Re-applies the tablet layout because the picture's width depends on the current orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustPad()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 展示的单词是否为目标单词
        var isTargetRight: Boolean = true
        // If the question has no word, the picture, meaning and word are left at their layout
        // defaults and isTargetRight stays true.
        this.strengthenQuestion = this.learnInfo?.question?.word
        this.strengthenQuestion?.let {
            binding.sdvChoosePic.visibility = View.VISIBLE
            binding.sdvChoosePic.setImageURI(it.imageUrl)

            // The meaning text and its shadow are shown only when the meaning string is non-empty,
            // so an empty meaning leaves the shadow hidden.
            val interpStr = PrimaryUtils.readMeaningStr(it.meanings)
            if (!TextUtils.isEmpty(interpStr)) {
                binding.tvInterpretation.text = interpStr
                binding.vInterpretationShadow.visibility = View.VISIBLE
            }

            val wordStr = it.show?.word
            binding.tvWord.text = wordStr
            // For example, with target "apple" and shown "apple" this is true and rlRight is the
            // correct option; with shown "apply" it is false and rlError is correct.
            isTargetRight = it.word == wordStr
        }

        binding.rlRight.setOnClickListener(DebounceClickListener(View.OnClickListener {
            if (!canTouch) return@OnClickListener
            canTouch = false
            // Resets the option's background to the neutral drawable before the scale animation
            // replaces it with the right or wrong background.
            it.setBackgroundResource(R.drawable.true_or_false_normal)

            TrackingHelper.trackEvent(
                "primary_ture_or_false",
                "correctness", if (isTargetRight) "right" else "wrong",
                "word_item_id", this.learnInfo?.question?.word?.itemId
            )
            // Only a correct tap plays the Lottie animation, and that animation's listeners are
            // what record and finish a correct answer.
            if (isTargetRight) {
                // 回答正确才需要多进行播放动画
                showCorrectAnimation(binding.lottieTrue)
            }
            // rlError is passed as the other option so it can be faded to 0.3 alpha if this answer
            // is right.
            this.itemDownForStrengthen(it, binding.rlError, isTargetRight)
        }))

        // Mirrors rlRight with correctness inverted: tapping here is right only when the shown
        // word differs from the target.
        binding.rlError.setOnClickListener(DebounceClickListener(View.OnClickListener {
            if (!canTouch) return@OnClickListener
            canTouch = false
            it.setBackgroundResource(R.drawable.true_or_false_normal)

            TrackingHelper.trackEvent(
                "primary_ture_or_false",
                "correctness", if (!isTargetRight) "right" else "wrong",
                "word_item_id", this.learnInfo?.question?.word?.itemId
            )
            if (!isTargetRight) {
                // 回答正确才需要多进行播放动画
                showCorrectAnimation(binding.lottieFalse)
            }
            itemDownForStrengthen(it, binding.rlRight, !isTargetRight)
        }))

        adjustPad()
    }

    /**
     * The end listener and the failure listener report the same result, so a correct answer still
     * finishes if the animation cannot load. A failure callback with a null error reports nothing.
     */
    private fun showCorrectAnimation(animView: LottieAnimationView) {
        animView.visibility = View.VISIBLE
        animView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                learnInfo?.let { learnInfo -> // 答案决策展示
                    learnResult.addResult(
                        learnInfo.segment, learnInfo.step,
                        learnInfo, 1
                    )
                    operate?.doOnFinishQuestionClick(learnResult, learnInfo)
                }
            }

        })
        animView.setFailureListener {
            if (it != null) {
                Log.e("StrengthenTrueOr", "onResult: ", it)
                learnInfo?.let { learnInfo -> // 答案决策展示
                    learnResult.addResult(
                        learnInfo.segment, learnInfo.step,
                        learnInfo, 1
                    )
                    operate?.doOnFinishQuestionClick(learnResult, learnInfo)
                }
            }
        }
        animView.playAnimation()
    }

    /**
     * Takes effect only when supportPad() is true: it sets the content container's side margins to
     * ScreenUtil's vertical offset, then sets the picture's percent width to 0.5 in landscape and
     * 0.0 otherwise.
     */
    private fun adjustPad() {
        if (supportPad()) {
            val padding: Int = ScreenUtil.getVerticalOffset()
            val contentLayoutParams: ViewGroup.MarginLayoutParams =
                binding.clContentContainer.layoutParams as ViewGroup.MarginLayoutParams
            contentLayoutParams.marginStart = padding
            contentLayoutParams.marginEnd = padding
            binding.clContentContainer.layoutParams = contentLayoutParams

            val set = ConstraintSet()
            set.clone(binding.clContentContainer)
            // Orientation is read from the environment context's resources rather than from the
            // Configuration passed to onConfigurationChanged.
            if (EnvironmentManager.getInstance().context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                set.constrainPercentWidth(R.id.sdv_choose_pic, 0.5f)
            } else {
                set.constrainPercentWidth(R.id.sdv_choose_pic, 0.0f)
            }
            set.applyTo(binding.clContentContainer)
        }
    }

    /**
     * Returns an unstarted set that scales X and Y together: grow from 1 to 1.05 over 150 ms, or
     * shrink from 1.05 to 1 over 200 ms.
     */
    fun getScaleAnimator(aBigger: Boolean, view: View): AnimatorSet {
        if (aBigger) {
            val scaleXOut = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f)
            val scaleYOut = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f)
            val setOut = AnimatorSet()
            setOut.duration = 150
            setOut.playTogether(scaleXOut, scaleYOut)
            return setOut
        } else {
            val scaleXIn = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1f)
            val scaleYIn = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1f)
            val setIn = AnimatorSet()
            setIn.duration = 200
            setIn.playTogether(scaleXIn, scaleYIn)
            return setIn
        }
    }

    /**
     * @param isRight 是否正确项
     * */
    fun itemDownForStrengthen(itemView: View, otherItemView: View, isRight: Boolean) {
        // 对错播放音频
        if ((isRight)
            && UserSettings.getInstance().isAutoReadMineOn
        ) {
            // The "right" sound plays at tap time. The "wrong" sound waits until the grow
            // animation ends, and both depend on the auto-read setting.
            TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.strengthen_answer_right)
        }

        // Grows the tapped option first. Its end callback sets the result colour and starts the
        // shrink.
        val scaleAnimator = this.getScaleAnimator(true, itemView)
        scaleAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isRight) {
                    itemView.setBackgroundResource(R.drawable.result_right_bg)
                    // Fades the untapped option to 30% alpha so the correct choice stands out.
                    otherItemView.alpha = 0.3f
                } else {
                    if (UserSettings.getInstance().isAutoReadMineOn) {
                        TTSAudioPlayer.getPlainPlayer()
                            .playRawResource(R.raw.strengthen_answer_wrong)
                    }
                    itemView.setBackgroundResource(R.drawable.result_error_bg)
                }

                // Shrinks back to normal size. The end listener added below still fires, because
                // the 200 ms set is only ending after this code has run.
                val scaleAnimator = getScaleAnimator(false, itemView)
                scaleAnimator.start()

                scaleAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Adds score 0 for this question. On the last item it stores the result,
                        // otherwise it reports the answer. Only when hosted by
                        // StrengthenPracticeActivity does it then show the simple study card for
                        // the target word and move to the next item.
                        fun recordAndAdvance() {
                            learnInfo?.let { learnInfo -> // 答案决策展示
                                learnResult.addResult(
                                    learnInfo.segment, learnInfo.step,
                                    learnInfo, 0
                                )
                                // A missing operate counts as not the last item.
                                val isLastItem = operate?.isLastItem() ?: false
                                if (isLastItem) {
                                    operate?.setLastLearnResult(learnResult)
                                } else {
                                    operate?.reportCurrentAnswer(learnResult)
                                }

                                if (activity is StrengthenPracticeActivity) {
                                    (activity as StrengthenPracticeActivity).toStudySimpleCardFragment(
                                        learnInfo.question.word?.word
                                    )
                                    operate?.learnNext()
                                }
                            }
                        }

                        // Only wrong answers advance from here, since correct answers finish
                        // through showCorrectAnimation. With 150 ms to grow, 200 ms to shrink and
                        // this 200 ms delay, the wrong answer is recorded about 550 ms after the
                        // tap.
                        if (!isRight) {
                            mHandler.postDelayed({ recordAndAdvance() }, 200)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        scaleAnimator.start()
    }
}
