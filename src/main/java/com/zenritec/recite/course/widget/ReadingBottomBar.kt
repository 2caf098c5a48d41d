/*
 * Bottom toolbar for a reading exercise: a center record button between a left button and a right
 * button, styled by one of five state codes. updateState stores the code and restyles the center
 * button, the side labels and the wave. The forceDark setter changes every themed resource getter
 * and then replays the stored state through refresh. A Fresco wave animation is shown only while
 * recording. playOriginal swaps the left icon for a Lottie animation until hideAnim swaps it back.
 */
package com.zenritec.recite.course.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import app.recite.callback.PlaybackListener
import com.facebook.drawee.controller.AbstractDraweeController
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.databinding.WidgetReadingBottomBarBinding
import com.zenritec.recite.utils.dismode.NightModeUtils
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.ImageInfo

/**
 * 课程中的底部工具栏：原音、再读一遍、再读
 */
class ReadingBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * State codes for updateState, valued 1 to 5. STATE_RECORD_END restyles nothing beyond the
     * shared color and wave resets.
     */
    companion object {
        /**
         * 初始状态
         */
        const val STATE_INIT = 0x1

        /**
         * 录音中
         */
        const val STATE_RECORDING = 0x2

        /**
         * 录音结束
         */
        const val STATE_RECORD_END = 0x3

        /**
         * 再读一遍
         */
        const val STATE_AGAIN = 0x4

        /**
         * 显示继续按钮
         */
        const val STATE_GO_ON = 0x5

        @IntDef(
            STATE_INIT,
            STATE_RECORDING,
            STATE_RECORD_END,
            STATE_AGAIN,
            STATE_GO_ON
        )
        /**
         * Runtime retention keeps the annotation visible to reflection, and the IntDef lets lint
         * flag other ints passed where a ReadingButtonState is expected.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class ReadingButtonState
    }

    /**
     * Holds the last code passed to updateState, so refresh can apply it again when forceDark
     * changes.
     */
    @ReadingButtonState
    private var state = STATE_INIT
    /**
     * This is declared above the init block because Kotlin runs initializers in textual order and
     * init uses binding. The two-argument inflate places the layout's views directly inside this
     * view.
     */
    val binding = WidgetReadingBottomBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        initWave()
        // A tap reaches clickListener only once it has been assigned after construction; while it
        // is null the tap does nothing.
        binding.btnCenter.setOnClickListener(DebounceClickListener {
            clickListener?.onStop()
        })
        binding.btnRight.setOnClickListener(DebounceClickListener {
            clickListener?.onFinish()
        })
        binding.btnLeft.setOnClickListener(DebounceClickListener {
            clickListener?.onStart()
        })
    }


    private fun initWave() {
        //加载波纹的gif
        val uri = Uri.parse("res:///2131233853")
        val controller: AbstractDraweeController<*, *> =
            Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).setControllerListener(WaveImageListener()).build()
        binding.ivReadWave.controller = controller
    }


    var clickListener: PlaybackListener? = null

    private class WaveImageListener : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(
            id: String,
            imageInfo: ImageInfo?,
            anim: Animatable?
        ) {
        }
    }

    /**
     * 隐藏原音播放动画
     */
    fun hideAnim() {
        // Undoes playOriginal by hiding the Lottie view and showing the static left icon again.
        binding.animPlay.visibility = View.GONE
        binding.ivLeft.visibility = View.VISIBLE
    }

    fun hideLeftBtn() {
        binding.btnLeft.visibility = View.GONE
    }

    fun hideRightBtn() {
        binding.btnRight.visibility = View.GONE
    }

    fun playOriginal() {
        binding.animPlay.visibility = View.VISIBLE

        binding.ivLeft.visibility = View.GONE
        // The dark animation is chosen when forceDark is set or app-wide night mode is on, while
        // the other themed resources here follow forceDark alone.
        binding.animPlay.setAnimation(
            if (forceDark || NightModeUtils.getInstance().isNightModeEnabled) {
                "lottie/listen_original/listen_d.json"
            } else {
                "lottie/listen_original/listen_l.json"
            }
        )
        binding.animPlay.playAnimation()
    }

    fun showLeftBtn(label: String, @DrawableRes icon: Int = 0) {
        binding.btnLeft.visibility = View.VISIBLE
        // An icon of 0, the default, keeps whatever image ivLeft already shows, such as the one
        // updateState set. The label is always replaced.
        if (icon > 0) {
            binding.ivLeft.setImageResource(icon)
        }
        binding.tvLeft.text = label
    }

    fun showRightBtn(label: String, @DrawableRes icon: Int = 0) {
        binding.btnRight.visibility = View.VISIBLE
        // Same rule as showLeftBtn, applied to ivRight and tvRight.
        if (icon > 0) {
            binding.ivRight.setImageResource(icon)
        }
        binding.tvRight.text = label
    }

    fun updateState(@ReadingButtonState newState: Int, countdownTime: Int? = null) {
        this.state = newState
        // The wave is hidden for every state and shown again only in the STATE_RECORDING branch.
        binding.ivReadWave.visibility = View.GONE
        // The center label is white for STATE_RECORDING and STATE_GO_ON and uses mainBtnColor for
        // every other code.
        binding.tvButton.setColor(
            if (newState == STATE_RECORDING || newState == STATE_GO_ON) {
                R.color.white_ffffff
            } else {
                mainBtnColor
            }
        )
        binding.tvLeft.setColor(sideTextColor)
        binding.tvRight.setColor(sideTextColor)
        when (state) {
            STATE_INIT -> {
                binding.btnCenter.setBackgroundResource(bgInit)
                binding.ivButton.setImageResource(micIcon)
                binding.ivButton.visibility = View.VISIBLE
                binding.tvButton.text = context.getString(R.string.start_to_read)
                binding.ivLeft.setImageResource(playOriginIcon)
                binding.ivRight.setImageResource(skipIcon)

            }
            // Recording uses a fixed background and icon that ignore forceDark, and it leaves the
            // side icons as they were.
            STATE_RECORDING -> {
                binding.btnCenter.setBackgroundResource(R.drawable.bg_corner_12dp_2dd388)
                binding.ivButton.setImageResource(R.drawable.read_icon_over)
                binding.ivButton.visibility = View.VISIBLE
                binding.tvButton.text = context.getString(R.string.click_to_finish)
                binding.ivReadWave.visibility = View.VISIBLE
            }
            // Only the shared resets above apply here, so the center button keeps the previous
            // state's background, icon and text.
            STATE_RECORD_END -> {

            }
            STATE_AGAIN -> {
                binding.btnCenter.setBackgroundResource(bgInit)
                binding.ivButton.setImageResource(micIcon)
                binding.ivButton.visibility = View.VISIBLE
                binding.tvButton.text = context.getString(R.string.read_again)
                binding.ivLeft.setImageResource(playOriginIcon)
                binding.ivRight.setImageResource(continueIcon)
                //再读一遍,其他状态同初始状态
            }
            // The mic icon is hidden. A countdownTime of 3 makes the label the go_on string
            // followed by (3), and null shows the string alone.
            STATE_GO_ON -> {
                binding.btnCenter.setBackgroundResource(bgGoOn)
                binding.ivButton.visibility = View.GONE
                if (countdownTime == null) {
                    binding.tvButton.text = context.getString(R.string.go_on)
                } else {
                    binding.tvButton.text =
                        """${context.getString(R.string.go_on)}($countdownTime)"""
                }
            }
            else -> {

            }
        }
    }

    /**
     * These getters are read each time updateState runs, so a forceDark change appears only on the
     * next updateState call, which the forceDark setter makes through refresh.
     */
    @get:DrawableRes
    private val skipIcon: Int
        get() = if (forceDark) {
            R.drawable.icon_course_skip_d
        } else {
            R.drawable.icon_course_skip
        }

    @get:DrawableRes
    private val playOriginIcon: Int
        get() = if (forceDark) {
            R.drawable.icon_course_listen_d
        } else {
            R.drawable.icon_course_listen
        }


    @get:ColorRes
    private val mainBtnColor: Int
        get() = if (forceDark) {
            R.color.color_F2F3F9
        } else {
            R.color.color_text_title_main
        }

    @get:DrawableRes
    private val micIcon: Int
        get() = if (forceDark) {
            R.drawable.read_icon_mic_dark
        } else {
            R.drawable.read_icon_mic
        }

    @get:ColorRes
    private val sideTextColor: Int
        get() = if (forceDark) {
            R.color.white_ffffff
        } else {
            R.color.color_text_grey_lv6
        }

    @get:DrawableRes
    private val continueIcon: Int
        get() = if (forceDark) {
            R.drawable.icon_course_continue_d
        } else {
            R.drawable.icon_course_continue
        }

    @get:DrawableRes
    private val bgGoOn: Int
        get() = if (forceDark) {
            R.drawable.bg_reading_button_dark
        } else {
            R.drawable.bg_corner_12dp_8c7dfd_gradient
        }

    @get:DrawableRes
    private val bgInit: Int
        get() = if (forceDark) {
            R.drawable.bg_reading_button_dark
        } else {
            R.drawable.bg_reading_button
        }

    var forceDark = false
        set(value) {
            // Restyles only when the value actually changes. refresh passes state without
            // countdownTime, so a STATE_GO_ON countdown label falls back to the plain go_on text.
            if (value != field) {
                field = value
                refresh()
            }
        }

    private fun refresh() {
        updateState(state)
    }
}
