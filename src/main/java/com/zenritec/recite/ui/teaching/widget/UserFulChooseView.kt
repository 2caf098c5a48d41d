/*
 * Renders a vertical column of answer options and turns touches on them into right or wrong
 * feedback for a host listening through ResultCallback or ItemSelectCallback. setData inflates one
 * option view per data item and stores each option's answer text as its rl_item tag. It then wires
 * input by typeModel: in study and strengthen modes, touch-down and touch-up events drive the
 * press, right and error animations, while unit mode only reports the tapped index. An answer is
 * judged by comparing the option's tag with key. The inAnim and canTouch flags, plus errorCount
 * against totalErrorCount, are shared by the animation methods and gate further input, and each
 * option's horn plays audio through the shared focus TTS player.
 */
package com.zenritec.recite.ui.teaching.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.airbnb.lottie.LottieAnimationView
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.net.bean.primary.DisInfo
import com.zenritec.recite.net.bean.primary.Distractors
import com.zenritec.recite.ui.learn.evaluate.EventLogger
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.ViewTouchHelper
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import app.learn.state.Counter
import app.player3.PlaybackCallback
import com.torlalin.enviornment.utils.ScreenUtils2

/**
 * 描述: 通用多选视图
 */
class UserFulChooseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * 选项点击回调
     */
    var unitResultCallBack: ItemSelectCallback? = null
    /**
     * 0:通用模式
     * 1:强化练习
     * 2:单元测试
     */
    var typeModel: Int = MODE_STUDY

    /**
     * 是否包含声音 默认包含
     */
    var hasVideo = true

    /**
     * 字体颜色
     */
    var textColor = ""

    /**
     * 单元测试模式下选项点击回调
     */
    interface ItemSelectCallback {
        /**
         * Called in unit mode with the option's position in datas and the clicked rl_item.
         * canTouch is cleared just before this call, so only one selection is reported per setData
         * call.
         */
        fun onItemSelected(
            index: Int = 0,
            itemView: View,
        )
    }


    /**
     * True while a right or error animation owns the options, and itemDownAnim, itemErrorAnim and
     * itemRightAnim return at once while it is set. itemRightAnim never clears it, and
     * itemErrorAnim clears it only after a non-final error. So after a right answer or the last
     * allowed error, later study-mode taps do nothing.
     */
    var inAnim = false

    /**
     * Only its count is read. Once the count is at least 2, the right-answer sound and Lottie
     * asset are chosen with true; otherwise, or when this is null, with false.
     */
    var answerManager: Counter? = null
    /**
     * Custom option background. When non-zero, setData applies it to every v_bg, copies it into
     * defaultResource, and switches horn icons and divider lines to the blue variants.
     */
    var bgResource = 0
    /**
     * Background put back on v_bg and v_bg_temp after an error, and the one given to the temp
     * layer during right and error animations.
     */
    var defaultResource = R.drawable.three_choose_one_bg
    /**
     * Wrong answers counted by itemErrorAnim, each compared with totalErrorCount to decide
     * bFinish. Only that callback changes it, so the count carries over across setData calls.
     */
    var errorCount = 0

    /**
     * Text of the correct option, compared with the toString of each rl_item tag that setData
     * stores.
     */
    var key: String = ""

    //题目类型
    var questionType = 0

    /**
     * onResult(true, true) follows a right answer, onResult(false, errorCount >= totalErrorCount)
     * each study-mode error, and onResult(false, true) a strengthen-mode error. onVoiceStart fires
     * when option audio begins.
     */
    interface ResultCallback {
        fun onResult(bRight: Boolean, bFinish: Boolean)
        fun onVoiceStart()
    }

    /**
     * Holds one inflated option per data item. setData replaces it on each call, so views obtained
     * from an earlier call are detached afterwards.
     */
    var llContent: LinearLayout = LinearLayout(context)
    /**
     * Created lazily by createRightLottieView, then reused for every check-mark animation for the
     * life of this view.
     */
    var rightLottieView: LottieAnimationView? = null

    /**
     * Cleared after a strengthen-mode wrong press, a strengthen-mode release or a unit-mode click,
     * and set back to true by setData. Study mode never reads it.
     */
    var canTouch = true // 是否可以点击

    var resultCallback: ResultCallback? = null
    /**
     * Places the check-mark Lottie view with its top-left corner at (startX, startY) inside this
     * layout, creating it as a 100dp square child on first use. Later calls only change the
     * margins on its existing LayoutParams.
     */
    fun createRightLottieView(startX: Int, startY: Int) {
        var layoutParams: LayoutParams? = null
        if (rightLottieView == null) {
            val lottieView = LottieAnimationView(context).also {
                rightLottieView = it
            }
            layoutParams = LayoutParams(
                ScreenUtils2.dpToPxFloat(context, 100).toInt(), ScreenUtils2.dpToPxFloat(
                    context, 100
                ).toInt()
            )
            addView(lottieView, layoutParams)
        } else {
            layoutParams = rightLottieView!!.layoutParams as LayoutParams?
        }
        layoutParams?.let {
            it.leftMargin = startX
            it.topMargin = startY
        }
    }


    /**
     * Builds an unstarted pulse step: enlarge scales from 1.0 to 1.05 over 150 ms, otherwise from
     * 1.05 back to 1.0 over 200 ms. Callers start it and begin the shrink when the enlarge ends.
     */
    fun getScaleAnimator(enlarge: Boolean, view: View): AnimatorSet {
        val animatorSet: AnimatorSet
        if (enlarge) {
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.05f)
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.05f)
            animatorSet = AnimatorSet()
            animatorSet.duration = 150
            animatorSet.playTogether(scaleX, scaleY)
        } else {
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1f)
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1f)
            animatorSet = AnimatorSet()
            animatorSet.duration = 200
            animatorSet.playTogether(scaleX, scaleY)
        }
        return animatorSet
    }

    /**
     * 处理选项点击
     */
    fun handleOptionClick(index: Int, v: View?) {
        // Study-mode release handler. The index comes from setData's loop, so it matches the child
        // position, and out-of-range indexes are ignored.
        if (index >= 0 && index < llContent.childCount) {
            val childItem = llContent.getChildAt(index) ?: return
            val itemView = childItem.findViewById<RelativeLayout>(R.id.rl_item)
            val tag = itemView?.tag?.toString() ?: ""
            // The tag is compared through toString, so a Spanned tag matches a plain key with the
            // same visible text.
            if (key == tag) {
                itemRightAnim(childItem)
            } else {
                itemErrorAnim(childItem)
            }
        }
    }


    /**
     * Study-mode press feedback: shows the shadow and snaps the option to 0.95 scale at once
     * (duration 0). The right and error animations start their scale from 0.95, continuing from
     * this state.
     */
    fun itemDownAnim(view: View) {
        if (inAnim) return
        view.findViewById<View>(R.id.v_shadow).visibility = VISIBLE
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.95f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.95f)
        val animatorSetUp = AnimatorSet()
        animatorSetUp.duration = 0L
        animatorSetUp.playTogether(scaleX, scaleY)
        animatorSetUp.start()
    }


    /**
     * Strengthen-mode press: the answer is judged on ACTION_DOWN. A wrong press clears canTouch at
     * once, so the touch listener drops the following ACTION_UP. That means itemUpForStrength only
     * runs for correct presses.
     */
    fun itemDownForStrengthen(itemView: View, correct: Boolean) {
        if (!correct) {
            canTouch = false
        }
        val v_bg = itemView.findViewById<View>(R.id.v_bg)
        // The pressed background shows during the 150 ms enlarge. The right or wrong background
        // replaces it when the enlarge ends.
        v_bg.setBackgroundResource(R.drawable.icon_bg_choose_pressed)
        val animator1 = getScaleAnimator(true, itemView)
        animator1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                if (correct) {
                    v_bg.setBackgroundResource(R.drawable.unit_choose_one_right_bg)
                    // Dims every sibling option to 30% so the chosen correct option stands out.
                    // The Lottie and onResult come later, from itemUpForStrength.
                    val parent = itemView.parent as LinearLayout
                    val childCount = parent.childCount
                    for (index in 0 until childCount) {
                        val childAt = parent.getChildAt(index)
                        if (childAt != itemView) {
                            childAt.alpha = 0.3f
                        }
                    }
                } else {
                    // The wrong-answer sound plays only when the user's auto-read setting is on;
                    // the same check guards every sound in this view.
                    if (UserSettings.getInstance().isAutoReadMineOn()) {
                        TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.strengthen_answer_wrong)
                    }
                    v_bg.setBackgroundResource(R.drawable.unit_choose_one_error_bg)
                }
                // Shrinks back to 1.0. For a wrong press, the result is reported 200 ms after this
                // ends with bFinish true, so one wrong press ends the question in strengthen mode.
                val animator = getScaleAnimator(false, itemView)
                animator.start()
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!correct) {
                            v_bg.postDelayed({ notifyResultWrong() }, 200)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    private fun notifyResultWrong() {
                        resultCallback?.onResult(false, true)


                    }
                })
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        animator1.start()
    }

    /**
     * Study-mode wrong answer. It switches v_bg to the error background and scales the option from
     * 0.95 back to 1. At the same time it fades rl_item in and rl_item_temp (on defaultResource)
     * out, all over 150 ms. When that ends, the error is counted and reported; a non-final error
     * is undone after 500 ms by a 200 ms fade that puts both layers back on defaultResource.
     */
    fun itemErrorAnim(view: View) {
        if (inAnim) return
        if (UserSettings.getInstance().isAutoReadMineOn()) {
            TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.strengthen_answer_wrong)
        }
        // Only study mode logs this event.
        if (typeModel == MODE_STUDY)
            EventLogger.trackWithParam("correctness", "wrong", "primary_sentence_chinese_click")
        view.findViewById<View>(R.id.v_shadow).visibility = GONE
        val itemView = view.findViewById<RelativeLayout>(R.id.rl_item)
        val tempView = view.findViewById<RelativeLayout>(R.id.rl_item_temp)
        val v_bg = view.findViewById<View>(R.id.v_bg)
        // 错误时候的背景
        v_bg.setBackgroundResource(R.drawable.three_choose_one_error_bg)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1f)
        itemView.alpha = 0f
        val v_bg_temp = view.findViewById<View>(R.id.v_bg_temp)
        //temp
        v_bg_temp.setBackgroundResource(defaultResource)
        tempView.alpha = 1f

        // 动画
        val itemAlphaAnim = ObjectAnimator.ofFloat(itemView, "alpha", 0f, 1f)
        val tempAlphaAnim = ObjectAnimator.ofFloat(tempView, "alpha", 1f, 0f)
        val animatorSetError = AnimatorSet()
        animatorSetError.duration = 150L
        animatorSetError.playTogether(scaleX, scaleY, itemAlphaAnim, tempAlphaAnim)
        animatorSetError.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                inAnim = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // With totalErrorCount 2: the first error makes errorCount 1, calls
                // onResult(false, false), then resets the option and clears inAnim. The second
                // error makes errorCount 2, calls onResult(false, true) and returns here, leaving
                // inAnim true.
                errorCount++
                resultCallback?.onResult(false, errorCount >= totalErrorCount)
                if (errorCount >= totalErrorCount) {
                    return
                }
                // Posts the reset 500 ms later on the calling thread's looper, leaving the error
                // background shown for that time.
                val handler = Handler()
                handler.postDelayed({
                    tempView.visibility = VISIBLE
                    tempView.alpha = 0f
                    val itemAlphaAnimHide = ObjectAnimator.ofFloat(itemView, "alpha", 1f, 0f)
                    val itemAlphaAnimShow = ObjectAnimator.ofFloat(tempView, "alpha", 0f, 1f)
                    val animatorSet = AnimatorSet()
                    animatorSet.duration = 200L
                    animatorSet.playTogether(itemAlphaAnimHide, itemAlphaAnimShow)
                    animatorSet.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // This is the only place an error releases inAnim, so presses are
                            // ignored for the whole 150 + 500 + 200 ms sequence.
                            inAnim = false
                            v_bg.setBackgroundResource(defaultResource)
                            v_bg_temp.setBackgroundResource(defaultResource)
                            itemView.alpha = 1f
                            tempView.alpha = 0f
                            tempView.visibility = GONE
                        }
                    })
                    animatorSet.start()
                }, 500)
            }
        })
        animatorSetError.start()
    }

    /**
     * Study-mode right answer. It plays the check-mark Lottie wherever createRightLottieView last
     * placed it and sets the right background. The option then pops from 0.95 to 1.05 while
     * crossfading over 150 ms, settles to 1.0 over 200 ms, and reports onResult(true, true).
     */
    fun itemRightAnim(view: View) {
        if (inAnim) return
        if (UserSettings.getInstance().isAutoReadMineOn()) {
            // The argument is (answerManager?.count ?: 0) >= 2, because the elvis operator binds
            // tighter than >=. A null answerManager counts as 0.
            TTSAudioPlayer.getPlainPlayer().playRawResource(PrimaryUtils.getRightSound(answerManager?.count ?: 0 >= 2))
        }
        if (typeModel == MODE_STUDY)
            EventLogger.trackWithParam("correctness", "right", "primary_sentence_chinese_click")
        //对勾动画
        rightLottieView?.let {
            it.setAnimation(PrimaryUtils.getRightLottieAsset(answerManager?.count ?: 0 >= 2))
            it.imageAssetsFolder = PrimaryUtils.getRightLottieImageAsset(answerManager?.count ?: 0 >= 2)
            it.playAnimation()
        }

        //去掉阴影
        view.findViewById<View>(R.id.v_shadow).visibility = GONE

        // 原item
        val itemView = view.findViewById<RelativeLayout>(R.id.rl_item)
        // 正确时候的背景
        view.findViewById<View>(R.id.v_bg).setBackgroundResource(R.drawable.three_choose_one_right_bg)
        // temp item
        val tempView = view.findViewById<RelativeLayout>(R.id.rl_item_temp)
        // temp背景
        view.findViewById<View>(R.id.v_bg_temp).setBackgroundResource(defaultResource)
        // The main layer starts invisible and the temp layer fully shown, so the option fades from
        // the default background to the right one.
        itemView.alpha = 0f
        tempView.alpha = 1f
        tempView.visibility = VISIBLE

        // 动画
        val itemAlphaAnim = ObjectAnimator.ofFloat(itemView, "alpha", 0f, 1f)
        itemAlphaAnim.duration = 150L
        val tempAlphaAnim = ObjectAnimator.ofFloat(tempView, "alpha", 1f, 0f)
        tempAlphaAnim.duration = 150L

        val alphaUpAnim = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1.05f)
        alphaUpAnim.duration = 150L
        val alphaUpAnimY = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1.05f)
        alphaUpAnimY.duration = 150L

        val alphaDownAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1.0F)
        alphaDownAnim.duration = 200L
        val alphaDownAnimY = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1.0F)
        alphaDownAnimY.duration = 200L

        val animatorSetRight = AnimatorSet()
        // Both before() calls hang off the play node, so the two shrink animators start together
        // once the 150 ms group ends, about 350 ms in total.
        animatorSetRight.play(alphaUpAnim).with(alphaUpAnimY).with(itemAlphaAnim).with(tempAlphaAnim)
            .before(alphaDownAnim)
            .before(alphaDownAnimY)
        animatorSetRight.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                inAnim = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                resultCallback?.onResult(true, true)
            }
        })
        animatorSetRight.start()
        // Runs alongside the right animation: every other option flips its v_bg around the X axis
        // and fades to half opacity over 200 ms. The cast needs the option to sit directly in a
        // LinearLayout, as setData arranges.
        val parent = view.parent as LinearLayout
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val childAt = parent.getChildAt(index)
            if (childAt != view) {
                //其它选项翻转并变为半透明
                val rotationY =
                    ObjectAnimator.ofFloat(childAt.findViewById<View>(R.id.v_bg), "rotationX", 0f, 180f)
                val alphaDownAnim = ObjectAnimator.ofFloat(childAt, "alpha", 1.0f, 0.5f)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(rotationY, alphaDownAnim)
                animatorSet.duration = 200L
                animatorSet.start()
            }
        }
    }


    /**
     * 强化模式下抬起时的处理，答对时播放对勾动画，结束后回调
     *
     * @param correct 是否选对
     */
    fun itemUpForStrength(itemView: View, startX: Int, startY: Int, correct: Boolean) {
        // Strengthen-mode release. canTouch is cleared for any answer, but through the touch
        // listener only correct presses arrive here, because itemDownForStrengthen already blocked
        // input after a wrong one.
        canTouch = false
        if (correct) {
            if (UserSettings.getInstance().isAutoReadMineOn()) {
                TTSAudioPlayer.getPlainPlayer().playRawResource(PrimaryUtils.getRightSoundShort(answerManager?.count ?: 0 >= 2))
            }
            createRightLottieView(startX, startY)
            // Removing earlier listeners stops the shared Lottie view from calling onResult once
            // for each past answer.
            rightLottieView?.removeAllAnimatorListeners()
            rightLottieView?.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    resultCallback?.onResult(true, true)
                }
            })
            rightLottieView?.let {
                it.setAnimation(PrimaryUtils.getRightLottieAsset(answerManager?.count ?: 0 >= 2))
                it.imageAssetsFolder = PrimaryUtils.getRightLottieImageAsset(answerManager?.count ?: 0 >= 2)
                it.playAnimation()
            }
        }
    }

    /**
     * Resets every option's horn icon to its static image and stops the shared focus player.
     */
    fun stopChooseVoice() {
        val childCount = llContent.childCount
        for (index in 0 until childCount) {
            val itemView = llContent.getChildAt(index)
            val image = itemView.findViewById<AppCompatImageView>(R.id.iv_horn)
            voiceViewStop(image)
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()  //选项停止声音 停止正在播放的音频
        }
    }

    /**
     * Swaps the horn to the frame animation and starts it. The cast expects horn_anim to inflate
     * to an AnimationDrawable.
     */
    fun voiceViewStart(view: View) {
        view.setBackgroundResource(R.drawable.horn_anim)
        (view.background as AnimationDrawable).start()
    }


    /**
     * Acts only on icons that voiceViewStart animated, so static icons keep their background. The
     * static image is the blue horn when bgResource is set, matching setData.
     */
    fun voiceViewStop(view: View) {
        if (view.background is AnimationDrawable) {
            (view.background as AnimationDrawable).stop()
            if (bgResource != 0) {
                view.setBackgroundResource(R.drawable.icon_horn_blue)
            } else {
                view.setBackgroundResource(R.drawable.icon_horn)
            }
        }
    }

    /**
     * Resizes every option already in the column from dimension resources: item height, square
     * horn size, and text size for both the main and temp labels. Options built by a later setData
     * are not touched until this runs again.
     */
    fun orientationPortrait() {
        val childCount = llContent.childCount
        for (index in 0 until childCount) {
            val itemView = llContent.getChildAt(index)
            val layoutParams: ViewGroup.LayoutParams = itemView.layoutParams
            layoutParams.height = ScreenUtil.getDimenPx(R.dimen.user_ful_choose_view_height)
            itemView.layoutParams = layoutParams

            val iconHorn = itemView.findViewById<AppCompatImageView>(R.id.iv_horn)
            val iconParams = iconHorn.layoutParams
            iconParams.width = ScreenUtil.getDimenPx(R.dimen.user_ful_choose_view_horn_width)
            iconParams.height = ScreenUtil.getDimenPx(R.dimen.user_ful_choose_view_horn_width)
            itemView.findViewById<AppCompatImageView>(R.id.iv_horn).layoutParams = iconParams

            val atvTitle = itemView.findViewById<AppCompatTextView>(R.id.tv_name)
            atvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ScreenUtil.getDimenPx(R.dimen.user_ful_choose_view_choose_text_size).toFloat()
            )

            val atvTitleTemp = itemView.findViewById<AppCompatTextView>(R.id.tv_name_temp)
            atvTitleTemp.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ScreenUtil.getDimenPx(R.dimen.user_ful_choose_view_choose_text_size).toFloat()
            )
        }
    }

    /**
     * Applies exactly the same resizing as orientationPortrait.
     */
    fun orientationLandscape() {
        orientationPortrait()
    }


    /**
     * Rebuilds the option column for a new question. key is the correct answer text, datas are the
     * options in display order, and totalErrorCount is how many study-mode errors end the
     * question. Items may be Distractors, String or DisInfo; any other type gets empty text. The
     * hasVideo argument only hides the horn containers and divider lines, while the horn click
     * wiring below reads the hasVideo property.
     */
    fun <T> setData(
        key: String,
        datas: List<T>,
        hasVideo: Boolean = true,
        totalErrorCount: Int = 2
    ) {
        this.key = key
        this.totalErrorCount = totalErrorCount
        // Re-enables input for strengthen and unit modes, which clear canTouch after an answer.
        canTouch = true
        if (bgResource != 0) {
            defaultResource = bgResource
        }
        // Each call removes the previous option column and builds and adds a fresh one. Set
        // typeModel, bgResource, textColor and hasVideo before calling, because they are read only here.
        removeView(llContent)
        llContent = LinearLayout(context)
        llContent.orientation = LinearLayout.VERTICAL
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Vertical spacing by mode: study gets 60dp top and 40dp bottom, strengthen 60dp and 50dp,
        // and unit mode none.
        if (typeModel == MODE_STUDY) {
            layoutParams.topMargin = ScreenUtils2.dpToPxFloat(context, 60).toInt()
            layoutParams.bottomMargin = ScreenUtils2.dpToPxFloat(context, 40).toInt()
        } else if (typeModel == MODE_STRENGTHEN) {
            layoutParams.topMargin = ScreenUtils2.dpToPxFloat(context, 60).toInt()
            layoutParams.bottomMargin = ScreenUtils2.dpToPxFloat(context, 50).toInt()
        }
        datas.forEachIndexed { index, dis ->
            var str = ""
            // Each option layout holds a main layer (rl_item, v_bg, tv_name, iv_horn) and a temp
            // copy (rl_item_temp, v_bg_temp, tv_name_temp). Both get the same text here, and the
            // right and error animations fade between them.
            val view = inflate(context, R.layout.layout_three_choose_one, null) as RelativeLayout
            val llParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (typeModel == MODE_STUDY && ScreenUtil.isLandscapeTablet()) {
                llParams.height = ScreenUtil.getDimenPx(R.dimen.user_ful_choose_view_height)
            }
            if (!hasVideo) {
                val rlHorn = view.findViewById<RelativeLayout>(R.id.rl_horn)
                rlHorn.visibility = GONE
                val vLine = view.findViewById<View>(R.id.v_line)
                vLine.visibility = GONE

                val rlHornTemp = view.findViewById<RelativeLayout>(R.id.rl_horn_temp)
                rlHornTemp.visibility = GONE
                val vLineTemp = view.findViewById<View>(R.id.v_line_temp)
                vLineTemp.visibility = GONE
            }

            // Adds a 12dp gap after every option but the last; with three options, indexes 0 and 1
            // get it.
            if (index < datas.size - 1) {
                llParams.bottomMargin = ScreenUtils2.dpToPxFloat(context, 12).toInt()
            }
            llContent.addView(view, llParams)
            // Converts 64dp with the system display metrics, so every option is at least that
            // tall.
            view.minimumHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 64f, Resources.getSystem().displayMetrics
            ).toInt()

            // Distractors show their meanings joined by PrimaryUtils, DisInfo shows its showText,
            // and a String shows itself.
            if (dis is Distractors) {
                str = PrimaryUtils.readMeaningStr((dis as Distractors).meanings)
            } else if (dis is String) {
                str = dis
            } else if (dis is DisInfo) {
                str = (dis as DisInfo).showText
            }

            if (typeModel != MODE_UNIT) {
                view.findViewById<AppCompatTextView>(R.id.tv_name).text = str
                view.findViewById<AppCompatTextView>(R.id.tv_name_temp).text = str
            } else {
                // Unit mode strips paragraph tags and renders the text as HTML with a letter
                // prefix, so index 2 with text x shows as C.x. indexmap defines prefixes for
                // indexes 0 to 19.
                str = ViewTouchHelper.stripParagraphTags(str)
                val text = Html.fromHtml(indexmap[index] + str)
                view.findViewById<AppCompatTextView>(R.id.tv_name).text = text
                view.findViewById<AppCompatTextView>(R.id.tv_name_temp).text = text
            }
            // The tag is what key is compared with. DisInfo uses keyText, Distractors the
            // displayed meaning string, and Strings the Spanned from parsing the text as HTML. In
            // unit mode that text is the stripped one, without the letter prefix.
            val rlItem = view.findViewById<RelativeLayout>(R.id.rl_item)
            if (dis is DisInfo) {
                rlItem.tag = (dis as DisInfo).keyText
            } else if (dis is Distractors) {
                rlItem.tag = str
            } else {
                rlItem.tag = Html.fromHtml(str)
            }
            val rlItemTemp = view.findViewById<RelativeLayout>(R.id.rl_item_temp)
            // The temp layer starts hidden; itemRightAnim and the error reset make it visible when
            // needed.
            rlItemTemp.visibility = GONE
            // A non-empty textColor must be a string Color.parseColor accepts, or building the
            // options throws.
            if (textColor.isNotEmpty()) {
                view.findViewById<AppCompatTextView>(R.id.tv_name)
                    .setTextColor(Color.parseColor(textColor))
                view.findViewById<AppCompatTextView>(R.id.tv_name_temp)
                    .setTextColor(Color.parseColor(textColor))
            }
            if (bgResource != 0)
                rlItem.findViewById<View>(R.id.v_bg).setBackgroundResource(bgResource)
            // Study and strengthen modes take raw touches so press and release can be animated
            // separately; unit mode only takes debounced clicks.
            if (typeModel != MODE_UNIT) {
                rlItem.setOnTouchListener(object : OnTouchListener {
                    // Top-left corner for the check-mark Lottie, captured on ACTION_DOWN and used
                    // on ACTION_UP.
                    var shiftX = 0
                    var shiftY = 0
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        // In strengthen mode, a cleared canTouch drops every event, including the
                        // ACTION_UP after a wrong press.
                        if (typeModel == MODE_STRENGTHEN) {
                            if (!canTouch) {
                                return false
                            }
                        }
                        if (event == null) return false
                        when (event.action) {
                            MotionEvent.ACTION_UP -> {
                                if (typeModel == MODE_STUDY) {
                                    createRightLottieView(shiftX, shiftY)
                                    handleOptionClick(index, v)
                                } else {
                                    if (v != null && v.tag != null) {
                                        itemUpForStrength(
                                            view,
                                            shiftX,
                                            shiftY,
                                            key == v.tag.toString()
                                        )
                                    }
                                }
                            }

                            MotionEvent.ACTION_DOWN -> {
                                // Offsets the 100dp Lottie to the left of and above the touch.
                                // With density 2, event.x 300 gives 300 - 200 = 100, clamped at 0
                                // near the left edge. For Y, rawY 900 with this view's top at 300
                                // on screen gives 900 - 300 - 160 = 440.
                                shiftX =
                                    (event.x - ScreenUtils2.dpToPxFloat(context, 100)).toInt()
                                if (shiftX < 0) {
                                    shiftX = 0
                                }
                                shiftY = (event.rawY - getRawY(this@UserFulChooseView) -
                                        ScreenUtils2.dpToPxFloat(context, 80)).toInt()
                                if (typeModel == MODE_STUDY) {
                                    itemDownAnim(view)
                                } else if (typeModel == MODE_STRENGTHEN) {
                                    if (v != null && v.tag != null) {
                                        itemDownForStrengthen(view, key == v.tag.toString())
                                    }
                                }
                            }
                        }
                        // Returning false leaves the view's own touch handling to run as well;
                        // this listener only observes events.
                        return false
                    }
                })
            } else {
                // The first click clears canTouch, so later clicks, even on other options, are
                // ignored until the next setData.
                val listener = OnClickListener { v ->
                    if (!canTouch) return@OnClickListener
                    canTouch = false
                    unitResultCallBack?.onItemSelected(index, v)
                }
                rlItem.setOnClickListener(DebounceClickListener(listener))
            }
            // A horn click stops whatever the shared focus player is playing, then plays the
            // option's audio. The horn image animates from onStart until playback completes, fails
            // or stops.
            if (this.hasVideo) {
                if (bgResource != 0) {
                    view.findViewById<View>(R.id.iv_horn)
                        .setBackgroundResource(R.drawable.icon_horn_blue)
                    view.findViewById<View>(R.id.iv_horn_temp)
                        .setBackgroundResource(R.drawable.icon_horn_blue)
                    view.findViewById<View>(R.id.v_line)
                        .setBackgroundColor(resources.getColor(R.color.color_DBDCFF))
                    view.findViewById<View>(R.id.v_line_temp)
                        .setBackgroundColor(resources.getColor(R.color.color_DBDCFF))
                }
                view.findViewById<RelativeLayout>(R.id.rl_horn)
                    .setOnClickListener(OnClickListener { v ->
                        val image = v.findViewById<AppCompatImageView>(R.id.iv_horn)
                        // Builds one audio URL per meaning of the word (mode 1) and plays them as
                        // a queue.
                        if (dis is Distractors) {
                            val audioUrls = ArrayList<String>()
                            (dis as Distractors).apply {
                                meanings?.forEach {
                                    audioUrls.add(
                                        WordUtils.buildWordAudioUrl(word, it.meaningCn, 1)
                                    )
                                }
                            }

                            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                            TTSAudioPlayer.getFocusPlayer().playQueueWithListener(audioUrls, object : PlaybackCallback {
                                override fun onPrepared() {
                                }

                                override fun onPause() {
                                }

                                override fun onBufferingUpdate(
                                    mediaPlayer: MediaPlayer?,
                                    percent: Int
                                ) {
                                }

                                override fun onStart() {
                                    if (resultCallback != null) {
                                        resultCallback?.onVoiceStart()
                                    }
                                    voiceViewStart(image)
                                }

                                override fun onComplete() {
                                    voiceViewStop(image)
                                }

                                override fun onError(what: Int, extras: Bundle?) {
                                    voiceViewStop(image)
                                }

                                override fun onStop() {
                                    voiceViewStop(image)
                                }
                            })
                        } else if (dis is DisInfo) {
                            val urls = ArrayList<String>()
                            // Question type 205 plays the word itself (mode 0); other types play
                            // one URL per meaning (mode 1), as for Distractors.
                            if (questionType == 205) {
                                val disInfo = dis as DisInfo
                                urls.add(WordUtils.buildWordAudioUrl(disInfo.word, disInfo.word, 0))
                            } else {
                                val disInfo = dis as DisInfo
                                disInfo.meanings?.forEach {
                                    urls.add(WordUtils.buildWordAudioUrl(disInfo.word, it.meaningCn, 1))
                                }
                            }

                            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                            TTSAudioPlayer.getFocusPlayer().playQueueWithListener(urls, object : PlaybackCallback {
                                override fun onPrepared() {
                                }

                                override fun onPause() {
                                }

                                override fun onBufferingUpdate(
                                    mediaPlayer: MediaPlayer?,
                                    percent: Int
                                ) {
                                }

                                override fun onStart() {
                                    if (resultCallback != null) {
                                        resultCallback?.onVoiceStart()
                                    }
                                    voiceViewStart(image)
                                }

                                override fun onComplete() {
                                    voiceViewStop(image)
                                }

                                override fun onError(what: Int, extras: Bundle?) {
                                    voiceViewStop(image)
                                }

                                override fun onStop() {
                                    voiceViewStop(image)
                                }
                            })
                        }
                        // Added on every horn click, this second listener drives the same horn
                        // image and onVoiceStart. It removes itself when playback completes, fails
                        // or stops.
                        TTSAudioPlayer.getFocusPlayer().addListener(object : PlaybackCallback {
                            override fun onPrepared() {
                            }

                            override fun onPause() {
                            }

                            override fun onBufferingUpdate(mediaPlayer: MediaPlayer?, percent: Int) {
                            }

                            override fun onStart() {
                                if (resultCallback != null) {
                                    resultCallback?.onVoiceStart()
                                }
                                voiceViewStart(image)
                            }

                            override fun onComplete() {
                                voiceViewStop(image)
                                TTSAudioPlayer.getFocusPlayer().removeListener(this)
                            }

                            override fun onError(what: Int, extras: Bundle?) {
                                voiceViewStop(image)
                                TTSAudioPlayer.getFocusPlayer().removeListener(this)
                            }

                            override fun onStop() {
                                voiceViewStop(image)
                                TTSAudioPlayer.getFocusPlayer().removeListener(this)
                            }
                        })
                    })
            } else {
                // When the hasVideo property is false the horn is hidden, so no audio can be
                // started from it.
                view.findViewById<RelativeLayout>(R.id.rl_horn).visibility = GONE
            }
        }
        addView(llContent, layoutParams)
    }


    /**
     * Returns the screen Y of this view's top edge, used to turn a touch's rawY into a position
     * inside this layout.
     */
    private fun getRawY(v: View): Int {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * Values for typeModel; setData, the touch listener and the margins branch on them.
     */
    companion object {
        /**
         * 通用模式
         */
        const val MODE_STUDY = 0

        /**
         * 强化练习
         */
        const val MODE_STRENGTHEN = 1

        /**
         * 单元测试 （ 文本A b C D 单选 ）
         */
        const val MODE_UNIT = 2

        /**
         * 选项文本前缀
         */
        val indexmap: Map<Int, String> = mutableMapOf(
            0 to "A.",
            1 to "B.",
            2 to "C.",
            3 to "D.",
            4 to "E.",
            5 to "F.",
            6 to "G.",
            7 to "H.",
            8 to "I.",
            9 to "J.",
            10 to "K.",
            11 to "L.",
            12 to "M.",
            13 to "N.",
            14 to "O.",
            15 to "P.",
            16 to "Q.",
            17 to "R.",
            18 to "S.",
            19 to "T.",
        )
    }

    //总的错误次数，累计达到这个次数的时候才算做最终错误
    var totalErrorCount = 2

    /**
     * Turning off clipping lets options scaled to 1.05 and the Lottie view draw past their own
     * bounds.
     */
    init {
        setClipChildren(false)
        setClipToPadding(false)
    }
}
