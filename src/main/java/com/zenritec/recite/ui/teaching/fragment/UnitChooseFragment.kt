/*
 * Shows one multiple-choice question of a unit test. initView reads the title picture, audio and
 * text from learnInfo and shows or hides the picture and the two voice buttons. It then builds a
 * text or an image option view through OptionViewFactory and attaches a select callback that
 * reports the answer via operate. onResume sets the navigation button from the activity-scoped
 * UnitTestingViewModel, clicks a voice button so the title audio starts, and re-enables touch. The
 * listener animates the voice icons during TTSAudioPlayer playback and detaches itself once
 * playback stops, completes or fails.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders

import app.analytics.TrackingHelper
import app.player3.PlaybackCallback

import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.findDrawable
import com.zenritec.recite.databinding.FragmentUnitChooseBinding
import com.zenritec.recite.net.bean.primary.ExamQuestionContent
import com.zenritec.recite.net.bean.primary.UnitExamQuestion
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.viewmodel.UnitTestingViewModel
import com.zenritec.recite.ui.teaching.widget.ImageOptionContainerView
import com.zenritec.recite.ui.teaching.widget.UserFulChooseView
import options.OptionViewFactory
import throttle.ClickThrottle

class UnitChooseFragment : BaseLearningFragment() {
    /**
     * The view model is obtained from baseActivity, so every fragment of that activity reads the
     * same positionManager state.
     */
    private val unitTestingViewModel: UnitTestingViewModel by lazy { ViewModelProviders.of(baseActivity).get(UnitTestingViewModel::class.java) }


    private var fullChooseView: UserFulChooseView? = null;
    /**
     * Written by TextOptionSelectCallback to keep a single text option highlighted; it stays null
     * until the first tap.
     */
    internal var currentSelectView: View? = null
    private lateinit var binding: FragmentUnitChooseBinding
    var runnable: Runnable? = null
    private var animationDrawable: AnimationDrawable? = null
    private var imgTip: ImageView? = null

    var isRoot = false

    /**
     * Stops any running frame animation on both voice icons before setting their idle images, so
     * whichever icon was visible returns to its resting frame.
     */
    private fun resetTitleAudioIcon() {
        (binding.ivChooseVoiceIconNoImage.drawable as? AnimationDrawable)?.stop()
        (binding.ivChooseVoiceIconWithImage.drawable as? AnimationDrawable)?.stop()

        binding.ivChooseVoiceIconNoImage.setImageResource(R.drawable.icon_choose_voice_3)
        binding.ivChooseVoiceIconWithImage.setImageResource(R.drawable.unit_testing_choose_voice_3)
    }

    /**
     * Added to the focus player just before each title-audio play. onStop, onComplete and onError
     * each remove it again after resetting the icons.
     */
    internal val listener = object : PlaybackCallback {
        override fun onBufferingUpdate(mediaPlayer: MediaPlayer, i: Int) {
        }

        override fun onPrepared() {
        }

        // Both icons are animated, so the visible one shows progress whatever the picture layout;
        // an icon is skipped when findDrawable gives no AnimationDrawable.
        override fun onStart() {
            (binding.ivChooseVoiceIconWithImage.findDrawable(R.drawable.unit_testing_voice_anim) as? AnimationDrawable)?.let { drawable ->
                binding.ivChooseVoiceIconWithImage.setImageDrawable(drawable)
                drawable.start()
            }

            (binding.ivChooseVoiceIconNoImage.findDrawable(R.drawable.strengthen_voice_anim) as? AnimationDrawable)?.let { drawable ->
                binding.ivChooseVoiceIconNoImage.setImageDrawable(drawable)
                drawable.start()
            }
        }

        override fun onStop() {
            resetTitleAudioIcon()

            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onPause() {
        }

        override fun onComplete() {
            resetTitleAudioIcon()

            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onError(errorCode: Int, errorMsg: Bundle?) {
            resetTitleAudioIcon()

            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }
    }

    private var isFirst = true;

    private var imageOptionView: ImageOptionContainerView? = null;




    /**
     * On a pad, clones the parent ConstraintLayout's constraints and gives the content container a
     * 9:16 width-to-height ratio; it does nothing when the parent is another type of layout.
     */
    fun adjustPad() {
        if (supportPad()) {
            val constraintSet = ConstraintSet()
            if (binding.clContentContainer.parent is ConstraintLayout) {
                val constraintLayout: ConstraintLayout = (binding.clContentContainer.parent as ConstraintLayout)
                constraintSet.clone(constraintLayout)
                constraintSet.setDimensionRatio(R.id.cl_content_container, "9:16")
                constraintSet.applyTo(binding.clContentContainer.parent as ConstraintLayout)
            }
        }
    }

    /**
     * binding is lateinit and set only here, so every other method that touches binding must run
     * after this one.
     */
    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentUnitChooseBinding.inflate(inflater, container, false);
        isFirst = true
        isRoot = true
        return binding.root
    }


    /**
     * Maps optionType 1 to view type 0 (text), 2 to view type 1 (image), and anything else,
     * including null content, to 2. For example, optionType 3 gives 2, and initView then stops
     * before creating options.
     */
    private fun getPreviousViewType(content: ExamQuestionContent?): Int {
        if (content?.optionType == 1) {
            return 0
        }
        if (content?.optionType == 2) {
            return 1
        }
        return 2
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        //第一题隐藏切换按钮
        if (positionInContainer == 0) {
            binding.tvNext.visibility = View.INVISIBLE
        } else {
            binding.tvNext.visibility = View.VISIBLE
        }

        // The button's tag picks the action: true (set in onResume when position management is
        // off) continues, false goes back. Taps inside the ClickThrottle interval are ignored.
        binding.tvNext.setOnClickListener {
            if (ClickThrottle.isWithinInterval()) {
                return@setOnClickListener
            }
            // Title audio is stopped before any navigation so it does not carry over to the next
            // question.
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            // Navigation works only while one of the option views accepts touch; with neither view
            // built, the tap does nothing.
            if(fullChooseView?.canTouch == true||imageOptionView?.canTouch == true){
                if(binding.tvNext.tag == true){
                    //继续答题
                    operate?.learnNext()
                }else{
                    //上一题
                    operate?.learnPrevious(unitTestingViewModel)
                    TrackingHelper.uploadEvent3("primary_previous_click")
                }
            }

        }


        // These stay null when learnInfo, the question or its title is missing, which hides the
        // picture and voice views below.
        var picUrl: String? = null
        var audioUrl: String? = null
        var questionRequirement: String? = null
        learnInfo?.let {
            var unitExamQuestion: UnitExamQuestion? = it.question.unitExamQuestion
            unitExamQuestion?.content?.title?.also {
                picUrl = it?.picUrl
                audioUrl = it?.audioUrl
                questionRequirement = it?.text

            }
            // Fragment.context is null when the fragment is detached, and then no views are
            // configured at all.
            context?.let { context ->
                //图片加载
                if (TextUtils.isEmpty(picUrl)) {
                    binding.viewChoosePic.visibility = View.GONE
                } else {
                    binding.sdvChoosePic.setImageURI(picUrl)
                }


                //语音处理
                if (!TextUtils.isEmpty(audioUrl)) {
                    // Only one voice layout is shown: NoIamge when there is no picture, WithImage
                    // over the picture otherwise.
                    binding.flChooseVoiceNoIamge.visibility = if (TextUtils.isEmpty(picUrl)) View.VISIBLE else View.GONE
                    binding.flChooseVoiceWithImage.visibility = if (TextUtils.isEmpty(picUrl)) View.GONE else View.VISIBLE
                    binding.flChooseVoiceNoIamge.setOnClickListener(DebounceClickListener {
                        // A tap while this same URL is active acts as a stop toggle. Otherwise it
                        // stops other audio, attaches the listener and plays this URL.
                        if (TTSAudioPlayer.getFocusPlayer().isActive()) {
                            if (TTSAudioPlayer.getFocusPlayer().getUrl() != null && TTSAudioPlayer.getFocusPlayer().getUrl().equals(audioUrl)) {
                                TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                                return@DebounceClickListener
                            }
                        }
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                        TTSAudioPlayer.getFocusPlayer().addListener(listener)
                        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(audioUrl)
                    })

                    // The WithImage layout gets the same toggle logic as the NoIamge one.
                    listOf(binding.flChooseVoiceWithImage).forEach { voiceLayout ->
                        voiceLayout.setOnClickListener(DebounceClickListener {
                            if (TTSAudioPlayer.getFocusPlayer().isActive()) {
                                if (TTSAudioPlayer.getFocusPlayer().getUrl() != null && TTSAudioPlayer.getFocusPlayer().getUrl().equals(audioUrl)) {
                                    TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                                    return@DebounceClickListener
                                }
                            }
                            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                            TTSAudioPlayer.getFocusPlayer().addListener(listener)
                            TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(audioUrl)
                        })
                    }

                } else {
                    // 隐藏语音视图
                    listOf(binding.flChooseVoiceNoIamge, binding.flChooseVoiceWithImage).forEach { voiceLayout ->
                        voiceLayout.visibility = View.GONE
                    }
                }

                // 处理图片为空且语音为空时隐藏容器
                if (TextUtils.isEmpty(picUrl) && TextUtils.isEmpty(audioUrl)) {
                    // With neither picture nor audio, the whole media container is removed.
                    binding.sdvChoosePic.visibility = View.GONE
                    binding.flVideoPictureContainer.visibility = View.GONE
                }
                //标题
                binding.tvUnitTitle.text = (unitExamQuestion?.origin)
                //题干
                binding.tvChooseTitle.text = Html.fromHtml(questionRequirement ?: "")
                //加载选项
                var viewTypePrevious = getPreviousViewType(unitExamQuestion?.content)
                // Any type outside 0..1 leaves the question without option views; returning from
                // let skips only the option setup, and adjustPad still runs.
                if (viewTypePrevious !in 0..1) {
                    return@let
                }

                //选项类型为1是文字选项，否则是图片选项
                var unitChooseView: View = OptionViewFactory.createView(context, viewTypePrevious)

                // Only optionType 2 reaches here with a type in 0..1 other than text, so the
                // factory's view is cast to the image container.
                if (unitExamQuestion?.content?.optionType != 1) {
                    var imageOptionContainerView = unitChooseView as ImageOptionContainerView
                    imageOptionContainerView.canTouch = true

                    this.imageOptionView = imageOptionContainerView
                    binding.flUnitQuestionContainer.addView(imageOptionContainerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                    // The callback gets this fragment so it can use mHandler, segment, step and
                    // operate when an image is chosen.
                    imageOptionContainerView.resultCallback = ImageOptionSelectCallback(it, this)
                    //设置图片数据
                    unitExamQuestion?.content?.also { content ->
                        content.optionList?.also { optionList ->
                            imageOptionContainerView.setOptionList(0, optionList.toMutableList())
                        }

                    }
                } else {
                    var userFulChooseView = unitChooseView as UserFulChooseView
                    userFulChooseView.canTouch = true

                    this.fullChooseView = userFulChooseView
                    userFulChooseView.hasVideo = false
                    userFulChooseView.typeModel = UserFulChooseView.MODE_UNIT
                    userFulChooseView.bgResource = R.drawable.selector_bg_choose
                    userFulChooseView.textColor = "#3D3D46"
                    // A chosen text option reaches TextOptionSelectCallback, which posts the
                    // delayed result through this fragment's handler.
                    userFulChooseView.unitResultCallBack = TextOptionSelectCallback(it, this)


                    //设置数据
                    unitExamQuestion?.also {
                        // Data is set only when both optionList and requirement exist; the
                        // requirement's HTML is reduced to plain text before setData.
                        it.content?.optionList?.also { optionList ->
                            it.content?.requirement?.also { requirement ->
                                userFulChooseView.setData(Html.fromHtml(requirement).toString(), java.util.ArrayList<String>().also { optionListRes ->
                                    optionListRes.addAll(optionList)
                                })
                            }
                        }

                    }


                    binding.flUnitQuestionContainer.addView(unitChooseView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                }
            }
        }
        // Runs on every initView, including when option setup returned early.
        adjustPad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops delayed submissions posted by the select callbacks so none fires once the view is
        // gone.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Title audio stops whenever the fragment leaves the foreground; the listener then resets
        // the icons through onStop.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    override fun onResume() {
        super.onResume()
        //上下题切换
        if (unitTestingViewModel.positionManager?.enabled == true) {
            binding.tvNext.setVisibility(View.VISIBLE)
            binding.tvNext.setText("上一题")
            binding.tvNext.setTag(false)
            binding.tvNext.setTextColor(Color.parseColor("#8EA0DD"))
            if(positionInContainer == 0){
                binding.tvNext.visibility = View.INVISIBLE
            }
        } else {
            binding.tvNext.setVisibility(View.VISIBLE)
            binding.tvNext.setText("继续答题")
            binding.tvNext.setTag(true)
            binding.tvNext.setTextColor(Color.parseColor("#46DE43"))
        }
        // Posting delays the click until after the current resume work. The clicked layout runs
        // the same play toggle as a user tap, so the title audio starts by itself.
        if (learnInfo?.question?.unitExamQuestion?.content?.title?.picUrl.isNullOrEmpty()) {

            binding.flChooseVoiceNoIamge.post {
                binding.flChooseVoiceNoIamge.performClick() // 自动播放语音
            }
        } else {
            binding.flChooseVoiceNoIamge.post {
                binding.flChooseVoiceWithImage.performClick() // 自动播放语音
            }
        }

        // Touch is re-enabled on every resume, which also lets the navigation button work again.
        fullChooseView?.canTouch = true
        imageOptionView?.canTouch = true;
    }


    override fun orientationLandscape() {
        super.orientationLandscape()
        // Image option sizes are recomputed for the new orientation; text questions have no
        // imageOptionView, so nothing happens.
        imageOptionView?.refreshImgLP()
    }

    override fun orientationPortrait() {
        super.orientationPortrait()
        imageOptionView?.refreshImgLP()
    }

}
