/*
 * Shows the closing screen of a face-to-face lesson: a chat transcript list read from the
 * activity-shared view model, the teacher avatar, and a bottom bar for leaving. Once the view is
 * resumed, a chain of animators runs, each started from the previous one's end callback. The
 * centre avatar pops in, a random Lottie bubble plays, the avatar shrinks and slides into the top
 * slot, the list slides up and fades in, and then the finished label and the bottom bar appear.
 * Only after that chain ends does the fragment listen to app bar offsets, fading the top avatar
 * and label as the bar collapses. Stopping the fragment halts TTS and any audio playing in the
 * list items.
 */
package com.zenritec.recite.course.facetoface.result

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.loadUrlWithBuilder
import com.zenritec.recite.course.facetoface.FakeFaceToFaceViewModel
import com.zenritec.recite.course.question.adapter.fakeim.FakeIMAdapter
import com.zenritec.recite.databinding.FragmentFaceToFaceResultBinding
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import kotlin.math.abs
import kotlin.random.Random
import app.lesson.LessonNavigator
import com.torlalin.enviornment.utils.DensityUtils

class FakeFaceToFaceResultFragment : BaseVMFragment<FragmentFaceToFaceResultBinding, FakeFaceToFaceResultViewModel>(),
    AppBarLayout.OnOffsetChangedListener {
    companion object {
        /**
         * Asset folder prefix; a bubble's folder is this plus the enum's type string, and it must
         * contain an images subfolder and a data.json file.
         */
        private const val AVATAR_BUBBLE_BASE_URL = "lottie/face_to_face/result/avatar/"
    }

    /**
     * Created in initRecyclerView; until then the safe calls in initData and onStop do nothing, so
     * the transcript is only loaded if the list was set up first.
     */
    private var fakeIMAdapter: FakeIMAdapter? = null

    /**
     * Each constant's type string names one bubble animation folder under the asset prefix;
     * playBraze picks among them by index.
     */
    @Keep
    enum class AvatarBubbleType(val type: String) {
        BYE_BYE("byebye"),
        NICE_DONE("niecelydone"),
        SEE_YOU("seeyou"),
        WELL_DONE("welldone")
    }

    /**
     * Shared with the host activity, so its transcript entries and teacher avatar URL are the same
     * ones other screens of that activity see.
     */
    private val mainViewModel by activityViewModels<FakeFaceToFaceViewModel>()

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentFaceToFaceResultBinding {
        // Inflated reflectively since the inflater may be null here
        return FragmentFaceToFaceResultBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as FragmentFaceToFaceResultBinding
    }

    override fun createViewModel(): FakeFaceToFaceResultViewModel {
        return FakeFaceToFaceResultViewModel()
    }

    override fun initData() {
        super.initData()
        fakeIMAdapter?.updateAll(mainViewModel.fakeImEntities)
        binding.apply {
            // Both avatars load the same image: the centre one is animated away and the top one
            // takes its place at the end of playBraze.
            ivCenterAvatar.loadUrlWithBuilder(mainViewModel.teacherAvatar)
            ivTopAvatar.loadUrlWithBuilder(mainViewModel.teacherAvatar)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRecyclerView()
        // Only schedules the animation chain; it begins once the view lifecycle reaches RESUMED.
        playBraze()
        initBottomView()
    }

    private fun hideBottomShadowOrNot() {
        val layoutManager = binding.rvResult.layoutManager as LinearLayoutManager
        layoutManager.findFirstCompletelyVisibleItemPosition()
    }

    private fun initBottomView() {
        binding.tvCheckReport.setOnClickListener(DebounceClickListener {
            // Opens the next lesson part before finishing this activity; the back button below
            // only finishes.
            LessonNavigator.getInstance().openNextPart(requireContext())
            activity?.finish()
        })

        binding.tvBack.setOnClickListener(DebounceClickListener { activity?.finish() })
    }

    private fun initRecyclerView() {
        // 初始化RV
        binding.rvResult.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                // Lays position 0 at the bottom edge, with later entries stacked above it.
                reverseLayout = true
                stackFromEnd = true
            }
            fakeIMAdapter = FakeIMAdapter()
            adapter = fakeIMAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    hideBottomShadowOrNot()
                }
            })
        }
    }

    private fun playBraze() {
        with(binding) {
            // Runs on the view lifecycle only while a view exists
            runCatching { if (view != null) viewLifecycleOwner else null }.getOrNull()
                ?.lifecycleScope?.launchWhenResumed {
                    // Grows the centre avatar from half size to full; the overshoot interpolator
                    // lets it pass 1 briefly before settling.
                    val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1f)
                    val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f)
                    ObjectAnimator.ofPropertyValuesHolder(ivCenterAvatar, scaleX, scaleY).apply {
                        duration = 1000
                        interpolator = OvershootInterpolator()
                        addListener(object : AnimatorListenerAdapter2() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Picks one of the four bubble types uniformly by index, so this
                                // range must be changed whenever constants are added to or removed
                                // from the enum.
                                val randomType = (0..3).random(Random).run {
                                    AvatarBubbleType.values()[this]
                                }
                                val avatarBubbleBaseUrl = AVATAR_BUBBLE_BASE_URL + randomType.type
                                lottieAvatarBubble.setImageAssetsFolder("$avatarBubbleBaseUrl/images")
                                lottieAvatarBubble.setAnimation("$avatarBubbleBaseUrl/data.json")
                                lottieAvatarBubble.playAnimation()
                                // The end listener drives the next step; it is attached to the
                                // Lottie view, so it also stays registered after this run ends.
                                lottieAvatarBubble.addAnimatorListener(object :
                                    AnimatorListenerAdapter2() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        lottieAvatarBubble.isVisible = false
                                        // Both positions are taken from the views' tops plus fixed
                                        // dp margins; for example, with tops of 400px and 100px at
                                        // density 2, offsetFrom is 562, offsetTo is 202, and the
                                        // avatar moves by -360px.
                                        val offsetFrom =
                                            ivCenterAvatar.top + TypedValue.applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP, 81f, Resources.getSystem()
                                                    .displayMetrics
                                            )
                                        val offsetTo =
                                            ivTopAvatar.top + TypedValue.applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP, 51f, Resources.getSystem()
                                                    .displayMetrics
                                            )
                                        val centerToTopTranslationY =
                                            PropertyValuesHolder.ofFloat(
                                                View.TRANSLATION_Y, offsetTo - offsetFrom
                                            )
                                        // Shrinks to 0.629 of full size while moving, so the
                                        // centre avatar arrives in the top slot already scaled
                                        // down.
                                        val centerToTopScaleX =
                                            PropertyValuesHolder.ofFloat(View.SCALE_X, .629f)
                                        val centerToTopScaleY =
                                            PropertyValuesHolder.ofFloat(View.SCALE_Y, .629f)
                                        ObjectAnimator.ofPropertyValuesHolder(
                                            ivCenterAvatar,
                                            centerToTopTranslationY,
                                            centerToTopScaleX,
                                            centerToTopScaleY
                                        ).apply {
                                            interpolator = AccelerateDecelerateInterpolator()
                                            duration = 800
                                            addListener(object : AnimatorListenerAdapter2() {
                                                override fun onAnimationEnd(animation: Animator) {
                                                    // Swaps the moving avatar for the real top avatar,
                                                    // which is shown by raising its alpha to 1.
                                                    ivCenterAvatar.isVisible = false
                                                    ivTopAvatar.alpha = 1f
                                                    // The list starts 50dp lower and at 40% opacity,
                                                    // then slides up into place as it fades in.
                                                    val rvTranslationY =
                                                        PropertyValuesHolder.ofFloat(
                                                            View.TRANSLATION_Y,
                                                            DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f).toFloat(),
                                                            0f
                                                        )
                                                    val rvAlpha = PropertyValuesHolder.ofFloat(
                                                        View.ALPHA, 0.4f, 1f
                                                    )
                                                    ObjectAnimator.ofPropertyValuesHolder(
                                                        rvResult,
                                                        rvTranslationY,
                                                        rvAlpha
                                                    ).apply {
                                                        interpolator = AccelerateInterpolator()
                                                        duration = 300
                                                        addListener(object : AnimatorListenerAdapter2() {
                                                            override fun onAnimationEnd(animation: Animator) {
                                                                // Registered only now, so app bar scrolling during
                                                                // the chain cannot change the top avatar or label
                                                                // alpha mid-animation.
                                                                appbar.addOnOffsetChangedListener(this@FakeFaceToFaceResultFragment)
                                                                tvFinished.alpha = 1f
                                                                showBottomWithAnimation()
                                                            }
                                                        })
                                                    }.start()
                                                }
                                            })
                                        }.start()
                                    }
                                })
                            }
                        })
                    }.start()
                    // Started right after the scale animator, so the braze animation plays
                    // alongside the pop-in rather than after it.
                    lottieBraze.playAnimation()
                }
        }
    }

    /**
     * Maps the collapse to a linear fade: fully expanded gives 1, fully collapsed gives 0; for
     * example, with a scroll range of 200 and an offset of -50, alpha is 1 - 50/200 = 0.75.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0) {
            setTopAvatarAlpha(1f)
        } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            setTopAvatarAlpha(0f)
        } else {
            setTopAvatarAlpha(1 - abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange)
        }
    }

    /**
     * The top avatar and the finished label always fade together.
     */
    private fun setTopAvatarAlpha(alpha: Float) {
        binding.apply {
            ivTopAvatar.alpha = alpha
            tvFinished.alpha = alpha
        }
    }

    private fun showBottomWithAnimation() {
        // Fades the bottom bar in over 300ms as the last step of the chain.
        ObjectAnimator.ofFloat(binding.llBottom, View.ALPHA, 0f, 1f).apply {
            interpolator = AccelerateInterpolator()
            duration = 300
        }.start()
        hideBottomShadowOrNot()
    }

    /**
     * Runs on every stop, so leaving the screen or backgrounding the app silences both the focused
     * TTS player and audio playing inside list items.
     */
    override fun onStop() {
        super.onStop()
        // 停止tts播放
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        // 停止整个列表中所有item的audioView正在播放的audio
        fakeIMAdapter?.stopAllItemsPlayingAudio()
    }
}
