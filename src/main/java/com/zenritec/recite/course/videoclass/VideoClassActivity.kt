/*
 * Plays a video lesson for one course part and overlays follow-reading question fragments on top
 * of it. The course, lesson and part ids come from the launching intent and are handed to
 * VideoClassViewModel. When the view model returns the lesson, the player gets the video URL and
 * the seek bar gets a marker for each question. After that, the view model's questionData and
 * removeQuestion streams add and remove the overlay. The screen toggles between portrait (0) and
 * landscape fullscreen (270), and each toggle re-lays out the player and the question container.
 * Study time is measured from onResume to onPause and saved through the view model.
 */
package com.zenritec.recite.course.videoclass

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import app.recite.callback.ItemActionListener
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.common.CommonBindingBottomSheetDialog
import com.zenritec.recite.course.extensions.activityExtraWithDefault
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.question.dialog.QuestionBottomDialogHelper
import com.zenritec.recite.course.question.entity.PartProgressInfo
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.course.videoclass.fragment.FollowReadingQuestionFragment
import com.zenritec.recite.course.videoclass.viewmodel.VideoClassViewModel
import com.zenritec.recite.databinding.ActivityVideoCourseBinding
import com.zenritec.recite.databinding.DialogVideoCourseFinishBinding
import com.zenritec.recite.widget.video.PWPointSeekBar
import com.torlalin.enviornment.utils.ScreenUtils2
import app.lesson.LessonNavigator
import app.model2.WordVideoModel
import com.torlalin.enviornment.utils.DensityUtils

class VideoClassActivity : BaseVMActivity<ActivityVideoCourseBinding, VideoClassViewModel>() {
    /**
     * The extra keys match the ones written by start(). A missing extra falls back to 0 or an
     * empty name.
     */
    private val courseId by activityExtraWithDefault("course_id", 0L)
    private val lessonId by activityExtraWithDefault("lesson_id", 0L)
    private val partId by activityExtraWithDefault("part_id", 0L)
    private val moduleName by activityExtraWithDefault("param_name", "")

    // 0 为竖屏，270 为横屏全屏
    private var currentOrientation = 0
    /**
     * Holds at most one question fragment at a time, because addQuestionFragment removes the
     * current one before adding another.
     */
    private var curQuestionFragment: Fragment? = null
    /**
     * Wall-clock milliseconds set in onResume. onPause resets it to 0 after saving, so a second
     * pause without a resume saves nothing.
     */
    private var resumeTime = 0L
    /**
     * Both values come from onRangeChanged, and onPause compares them in milliseconds against a
     * 5000 threshold.
     */
    private var curPlayerTime = 0
    private var videoDuration = 0

    /**
     * Built on first use. While the bars are hidden in landscape, a swipe shows them only briefly.
     */
    private val windowInsetsController by lazy {
        WindowCompat.getInsetsController(window, window.decorView)!!.also {
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Built once and reused; its left button closes the activity.
     */
    private val quitDialog by lazy {
        QuestionBottomDialogHelper().buildVideoClassCommonBottomDialog(
            this,
            getString(R.string.quit_video_class),
            getString(R.string.quit_video_class_info),
            leftBtnAction = { finish() }
        )
    }

    /**
     * Builds a new dialog on each call. The right button opens the next part and the left button
     * closes the activity. The top button calls confirmSkipQuestion(-1) and restarts playback with
     * autoplay on.
     */
    private fun buildFinishDialog(): CommonBindingBottomSheetDialog<DialogVideoCourseFinishBinding> {
        val dialog = QuestionBottomDialogHelper().buildVideoClassFinishDialog(
            this,
            buildString {
                append("")
                append(moduleName)
                append("")
            }, rightBtnAction = {
                LessonNavigator.getInstance().openNextPart(this@VideoClassActivity)
                finish()
            }, leftBtnAction = {
                finish()
            }, topBtnAction = {
                viewModel.confirmSkipQuestion(-1)
                binding.playerView.setAutoPlay(true)
                binding.playerView.play()
            },
            dialogHeight = DensityUtils.applyDimension(1, 353.5f).toInt()
        )
        return dialog
    }

    private fun addQuestionFragment(question: BaseQuestionResponse.Question) {
        // Removing the old fragment resumes the player and hides the mask, and the steps below
        // pause and mask it again.
        if (curQuestionFragment != null) {
            removeQuestionFragment()
        }
        val fragment =
            FollowReadingQuestionFragment.newInstance(question, currentOrientation == 270)
        curQuestionFragment = fragment
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out)
            .add(R.id.question_container, fragment)
            .commit()

        // 暂停播放，并且显示题目
        binding.playerView.onPause()
        binding.controllerView.showMask()
        binding.questionContainer.visibility = View.VISIBLE
        binding.fullscreenIntroArea.visibility = View.GONE
        // strictMode stays on while a question is visible, and removeQuestionFragment turns it
        // off.
        binding.controllerView.strictMode = true
    }

    private fun initControllerView() {
        binding.playerView.setPlayControllerView(binding.controllerView)
        binding.playerView.setOnClickListener{
            binding.controllerView.toggle()
        }
        binding.controllerView.setVideoControllerListener(object : ItemActionListener {
            // checkSeekTimeConfirm returns an index of 0 or more when the target position needs
            // confirmation. In that case a dialog is shown and true is returned. On OK the dialog
            // seeks, confirms that index and resumes; on cancel it only resumes.
            override fun isPositionSelectable(position: Int): Boolean {
                // 阻塞拖动进度
                val confirmIndex = viewModel.checkSeekTimeConfirm(position)
                if (confirmIndex >= 0) {
                    QuestionBottomDialogHelper().buildVideoClassCommonBottomDialog(
                        this@VideoClassActivity,
                        getString(R.string.video_advance_confirm),
                        getString(R.string.video_class_advance_info),
                        getString(R.string.cancel),
                        getString(R.string.ok),
                        leftBtnAction = {
                            binding.playerView.onResume()
                        }, rightBtnAction = {
                            binding.playerView.seekToMillis(position)
                            viewModel.confirmSkipQuestion(confirmIndex)
                            binding.playerView.onResume()
                        }
                    ).show()
                }
                return confirmIndex >= 0
            }

            // Each progress tick is stored for onPause and forwarded to the view model as the
            // current play time.
            override fun onRangeChanged(curTime: Int, duration: Int) {
                curPlayerTime = curTime
                videoDuration = duration
                viewModel.updateVideoPlayTime(curTime)
                if (initPlay) {
                    initPlay = false
                }
            }

            override fun onClear() {
            }

            // Each call builds and shows a fresh finish dialog.
            override fun onLoadStart() {
                buildFinishDialog().show()
            }

            override fun onLoadEnd() {
            }

            // A retry is handled like a back press.
            override fun onRetry() {
                onBackPressed()
            }

            // Dismissing the controller toggles the screen orientation.
            override fun onDismiss() {
                switchActivityRotation()
            }
        })
    }
    private var initPlay = true

    /**
     * Flips 0 to 270 or 270 to 0, requests the matching orientation and tells any open question
     * fragment about the mode. The layout itself is changed by updateOrientation.
     */
    private fun switchActivityRotation() {
        currentOrientation =
            if (currentOrientation == 0) {
                270
            } else {
                0
            }
        requestedOrientation = if (currentOrientation == 270) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        (curQuestionFragment as? FollowReadingQuestionFragment)?.fullScreenMode =
            currentOrientation == 270
    }

    /**
     * Runs even when no fragment is attached, so the player resumes and the mask is hidden in
     * either case.
     */
    private fun removeQuestionFragment() {
        this.curQuestionFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out)
                .remove(it)
                .commit()
        }
        this.curQuestionFragment = null
        // 恢复播放，并且隐藏题目
        binding.playerView.onResume()
        binding.controllerView.hideMask()
        binding.questionContainer.visibility = View.GONE
        binding.fullscreenIntroArea.visibility = View.VISIBLE
        binding.controllerView.strictMode = false
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): ActivityVideoCourseBinding {
        // Calls the binding's static inflate(LayoutInflater) by reflection, using the activity's
        // own layoutInflater rather than the inflater parameter.
        return ActivityVideoCourseBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityVideoCourseBinding
    }

    override fun createViewModel(): VideoClassViewModel {
        return VideoClassViewModel()
    }

    /**
     * currentOrientation starts at 0, so the call to switchActivityRotation turns it into 270. The
     * lesson therefore opens in landscape fullscreen, and updateOrientation applies that layout at
     * once.
     */
    override fun initView(savedInstanceState: Bundle?) {
        windowInsetsController.isAppearanceLightStatusBars = true
        initControllerView()
        switchActivityRotation()
        updateOrientation()
        binding.btnSwitchFullscreen.setOnClickListener {
            switchActivityRotation()
        }
    }

    override fun fullScreen(): Boolean {
        return true
    }

    override fun initData() {
        // The three ids are sent together as one request key.
        viewModel.setQuestionRequest(Triple(courseId, lessonId, partId))
        // 初始化 controllerView
        viewModel.questionSuccessResponse.observe(this) {
            val videoClass = it?.videoExplicatedClass
            if (it != null) {
                if (videoClass != null) {
                    // 初始化 videoPlayer
                    val model = WordVideoModel()
                    model.url = videoClass.videoUrl
                    // Playback is started 500 ms after the response arrives, not at once.
                    binding.playerView.postDelayed({
                        binding.playerView.playWithModel(model)
                    }, 500)
                    // One semi-transparent white marker is placed at each repeat item's timePoint.
                    // A null list gives no markers.
                    binding.controllerView.setKeyPoint(videoClass.repeatItems?.map { question ->
                        PWPointSeekBar.PointParams(
                            question.timePoint,
                            binding.controllerView.findColor(R.color.white_ffffff_alpha_50)
                        )
                    }.orEmpty())
                }
            }
        }
        viewModel.questionData.observe(this) {
            // The value from questionData is asserted to be non-null.
            addQuestionFragment(it!!)
        }
        viewModel.removeQuestion.observe(this) {
            removeQuestionFragment()
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing is saved until the view model holds the lesson data, but the player is also not
        // paused on this path.
        if (viewModel.classAllData == null) {
            return
        }
        if (resumeTime > 0L) {
            val info = PartProgressInfo()
            // For example, a resume at 10,000 ms and a pause at 75,500 ms give 65 seconds. A
            // backwards clock gives 0 instead of a negative value.
            info.costTime = ((System.currentTimeMillis() - resumeTime) / 1000).toInt().coerceAtLeast(0)
            info.courseId = viewModel.classAllData!!.courseId.toLong()
            info.lessonId = viewModel.classAllData!!.lessonId.toLong()
            info.partId = viewModel.classAllData!!.partId.toLong()
            // 如果播放进度距离结束不到5秒，就判定课程已结束
            info.isPartFinish = curPlayerTime > 0 && videoDuration > 0 && videoDuration - curPlayerTime < 5000
            viewModel.saveStudyTime(info)
            resumeTime = 0L
        }
        binding.playerView.doPause()
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientation()
    }

    override fun onActivityBackPressed() {
        // In landscape, back leaves fullscreen rather than asking to quit.
        if (currentOrientation == 270) {
            switchActivityRotation()
        } else {
            quitDialog.show()
        }
    }

    private fun updateOrientation() {
        updatePlayerViewByOrientation()
        updateQuestionContainer()
    }

    /**
     * Landscape pins the player to all four parent edges and hides the system bars. Portrait keeps
     * it at the top at 16:9, with a top margin of the status bar height.
     */
    private fun updatePlayerViewByOrientation() {
        val layoutParams = binding.playerView.layoutParams as ConstraintLayout.LayoutParams
        if (currentOrientation == 270) {
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.dimensionRatio = null
            layoutParams.topMargin = 0
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            binding.classIntro.visibility = View.GONE
        } else {
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.dimensionRatio = "16:9"
            layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null)
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            binding.classIntro.visibility = View.VISIBLE
        }
        binding.playerView.layoutParams = layoutParams
    }

    /**
     * Landscape puts the questions in the right half on a dark background: the end is anchored,
     * start is unset, width is 0 and the percent is 0.5. Portrait fills the full width from below
     * the player down to the bottom.
     */
    private fun updateQuestionContainer() {
        binding.questionContainer.setBackgroundColor(
            resources.getColor(
                if (currentOrientation == 270) {
                    R.color.color_cc000000
                } else {
                    R.color.transparent
                }
            )
        )
        val layoutParams = binding.questionContainer.layoutParams as ConstraintLayout.LayoutParams
        if (currentOrientation == 270) {
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            layoutParams.topMargin = 0
            layoutParams.matchConstraintPercentWidth = 0.5f
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutParams.width = 0
        } else {
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            layoutParams.topToBottom = R.id.player_view
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topMargin = 0
            layoutParams.matchConstraintPercentWidth = 1f
            layoutParams.height = 0
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        }
        binding.questionContainer.layoutParams = layoutParams
        // The controller is updated last, after both views have their new layout.
        binding.controllerView.updateLandscape(currentOrientation == 270)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is reset when the activity is destroyed.
        binding.playerView.resetPlayer()
    }

    companion object {
        /**
         * Writes the four extras that the delegated properties at the top of the class read.
         */
        fun start(context: Context, courseId: Long, lessonId: Long, partId: Long, moduleName: String) {
            val intent = Intent(context, VideoClassActivity::class.java).apply {
                putExtra("course_id", courseId)
                putExtra("lesson_id", lessonId)
                putExtra("part_id", partId)
                putExtra("param_name", moduleName)
            }
            context.startActivity(intent)
        }
    }
}
