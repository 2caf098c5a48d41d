/*
 * Shows a word, its first US phonetic and a ViewPager2 of the word's pictures next to the learning
 * video. The continue button and the player's state callback both go through toNext. The first
 * call slides the hidden pager in, later calls page forward, and on the last page only a button
 * press records the result and reports to operate. On tablets the content gets a 9:16 ratio and
 * orientation-specific sizing, and landscape adds side shortcut strips whose touches are forwarded
 * to the continue button. The fragment listens to the player from onViewCreatedAction until
 * onDestroyViewAction.
 */
package com.zenritec.recite.ui.teaching.fragment

import app.analytics.TrackingHelper
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnTouchListener
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.bookdetail.util.WordExportPageTransform
import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentVideoRecognizeWithPicBinding
import com.zenritec.recite.ui.learn.evaluate.EventLogger
import com.zenritec.recite.ui.teaching.adapter.VideoRecognizeWithPicAdapter
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.getDimenPx
import com.zenritec.recite.widget.DividerDecoration
import androidx.viewpager2.widget.ViewPager2
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import dimen.dpToPx
import dormetia.DormeTiaItem
import dormetia.DormeTiaSide
import app.player.PlayerProgressListener
import text.TextBuilder2
import com.torlalin.enviornment.utils.DensityUtils
import throttle.ClickThrottle

/**
 * 看视频配图选词模式
 */
class VideoRecognizeWithPicFragment : BaseLearningVideoFragment(), PlayerProgressListener {
    /**
     * Filled at most once per question, when toNext finishes on the last page, and then passed to
     * operate.
     */
    val learnResult = LearnResult()
    /**
     * Its data is what toNext counts pages against, so the pager's page count and the finish check
     * stay in step.
     */
    val picsAdapter = VideoRecognizeWithPicAdapter()

    private lateinit var binding: FragmentVideoRecognizeWithPicBinding
    override fun generateRootView(inflater: LayoutInflater, rootView: ViewGroup?): ViewGroup {
        binding = FragmentVideoRecognizeWithPicBinding.inflate(inflater, rootView, false)
        return binding.root
    }

    // The adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.vpPics.addItemDecoration(DividerDecoration(0, ScreenUtils2.dp2px(11F), true))
        // The pager is configured only when the picture list is non-null and non-empty. Otherwise
        // it gets no adapter and keeps only the divider decoration.
        learnInfo?.question?.word?.wordPictures?.apply {
            if (size > 0) {
                picsAdapter.setNewInstance(this)
                picsAdapter.setHasStableIds(true)
                binding.vpPics.adapter = picsAdapter
                binding.vpPics.offscreenPageLimit = 1
                binding.vpPics.setPageTransformer(WordExportPageTransform())
                // ViewPager2's first child is its internal RecyclerView. Turning off clipping lets
                // neighbouring pages draw outside the padded page area, and the over-scroll effect
                // is disabled.
                if (binding.vpPics.childCount > 0) {
                    val child = binding.vpPics.getChildAt(0)
                    if (child is RecyclerView) {
                        val recyclerView = child as RecyclerView
                        recyclerView.clipChildren = false
                        recyclerView.clipToPadding = false
                        child.overScrollMode = View.OVER_SCROLL_NEVER
                    }
                }
                binding.vpPics.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    // Runs for every selection, including the programmatic setCurrentItem in
                    // toNext, so each page change replays the video. Positions other than 0 and 1
                    // upload both events with empty parameter maps.
                    override fun onPageSelected(position: Int) {
                        learnPlayerView?.onRePlay()
                        val pipParams = HashMap<String, Any>()
                        val pvParams = HashMap<String, Any>()
                        when (position) {
                            0 -> {
                                pipParams["source"] = "picture_one"
                                pvParams["page"] = "picture_one"
                            }

                            1 -> {
                                pipParams["source"] = "picture_two"
                                pvParams["page"] = "picture_two"
                            }
                        }
                        TrackingHelper.uploadEventWithParams("primary_learn_link_click", pipParams)
                        TrackingHelper.uploadEventWithParams("primary_learn_link_show", pvParams)
                    }
                })
            }
        }
        binding.acivContinue.setOnClickListener {
            // Taps inside the throttle interval are dropped, so a quick double tap cannot skip two
            // steps.
            if (ClickThrottle.isWithinInterval()){
                return@setOnClickListener
            }
            // A button press passes true, so on the last page it finishes the question.
            toNext(true)
        }
        binding.tvWord.text = learnInfo?.word
        binding.tvWord.typeface=FontManager.getInstance().dayFont

        // Only the first US phonetic is shown, followed by a closing bracket. The view's
        // visibility is changed only when the list is non-empty.
        learnInfo?.question?.word?.phoneticUs?.apply {
            if (!CollectionUtils.isEmpty(this)) {
                binding.tvContentInterpretation.visibility = View.VISIBLE
                binding.tvContentInterpretation.text =
                    TextBuilder2.newBuilder("").append(this[0]).append(']').toString()
            }
        }

        if (supportPad()) {
            val set = ConstraintSet()
            // The ratio is applied only when the parent is a ConstraintLayout. Cloning first keeps
            // the parent's other constraints when the set is applied back.
            if (binding.clContentContainer.parent is ConstraintLayout) {
                set.clone(binding.clContentContainer.parent as ConstraintLayout)
                set.setDimensionRatio(R.id.cl_content_container, "9:16")
                set.applyTo(binding.clContentContainer.parent as ConstraintLayout)
            }
            // The orientation layout is chosen once, from the configuration at init time.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){

                orientationLandscape()
            }else{
                orientationPortrait()
            }
        }

    }

    /**
     * With two pictures and the pager gone, the first call slides the pager in. The second call
     * moves from page 0 to 1. The third call sees item 1 as the last page and finishes only if
     * finishOnLast is true. If the pager is visible but has no data, the check `0 < -1` fails and
     * it goes straight to the finish branch.
     */
    private fun toNext(finishOnLast: Boolean) {
        if (binding.vpPics.visibility == View.GONE && picsAdapter.data.isNotEmpty()) {
            // The pager slides from the screen width minus 29dp back to 0 over 400 ms. With no
            // context the offset is 0, so it starts a full screen width away.
            val translateX = ObjectAnimator.ofFloat(
                binding.vpPics, "translationX",
                ScreenUtils.getScreenWidth() - (context?.run { dpToPx(29) } ?: 0f), 0f
            )
            translateX.setDuration(400)
            translateX.start()
            binding.vpPics.visibility = View.VISIBLE
            learnPlayerView?.onRePlay()
            EventLogger.trackWithParam("source", "word_video", "primary_learn_link_click")
        } else {
            val item = binding.vpPics.currentItem
            if (item < picsAdapter.data.size - 1) {
                learnPlayerView?.onRePlay()
                binding.vpPics.setCurrentItem(item + 1, true)
            } else if (finishOnLast) {
                //添加学习记录
                if (segment != null && step != null && learnInfo != null) {
                    learnResult.addResult(segment!!, step!!, learnInfo!!, 1)
                }
                //到达最后一项，进行回调
                operate?.apply {
                    doOnFinishQuestionClick(
                        learnResult,
                        learnInfo
                    )
                }
            }
        }
    }

    override fun onProgress(position: Long, duration: Long) {
    }

    override fun onState(state: Int) {
        // When the player reports state 4, the fragment advances with finishOnLast false. So the
        // video can reveal or page the pictures but never finishes the question on the last page.
        if (state == 4) {
            toNext(false)
        }
    }

    private fun initDormeTia(i: Int) {
        if (!supportPad()) return

        // Builds i items that all share one empty click listener, and the same list is given to
        // both sides.
        val strings: MutableList<DormeTiaItem> = ArrayList<DormeTiaItem>()
        val onClickListener = OnClickListener { v: View? -> }
        for (j in 0 until i) {
            strings.add(
                DormeTiaItem(
                    onClickListener,
                    R.layout.item_fast_key_green
                )
            )
        }
        binding. vLeftDormeTia.root.setData2(strings, DormeTiaSide.Left, Color.parseColor(""))
        binding.vRightDormeTia.root.setData2(strings, DormeTiaSide.Right,  Color.parseColor(""))
        // After 150 ms, touches on the first child of each strip are replayed on the continue
        // button. Returning false lets the child still handle them. If a strip has no child yet,
        // no forwarding is set up.
        binding. vLeftDormeTia.root.postDelayed(Runnable {
            val fastLeftRootView = binding.vLeftDormeTia.dormeTiaRv.getChildAt(0)
            fastLeftRootView?.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent? ->
                if (event != null) {
                    binding.acivContinue.onTouchEvent(event)
                }
                false
            })
            val fastRightRootView = binding.vRightDormeTia.dormeTiaRv.getChildAt(0)
            fastRightRootView?.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent? ->
                if (event != null) {
                    binding.acivContinue.onTouchEvent(event)
                }
                false
            })
        }, 150)
    }

    /**
     * Unlike orientationLandscape, this calls the base implementation first. The word height and
     * the interpretation text size match the landscape values.
     */
    override fun orientationPortrait() {
        super.orientationPortrait()
        binding.vLeftDormeTia.root.isVisible = false
        binding.vRightDormeTia.root.isVisible = false
        binding.tvWord.layoutParams.height=getDimenPx(R.dimen.video_recognize_with_pic_word_text_size)
        binding.tvContentInterpretation.setTextSize(TypedValue.COMPLEX_UNIT_PX,getDimenPx(R.dimen.primary_interpretation_text_size).toFloat())

    }

    override fun orientationLandscape() {
        binding.vLeftDormeTia.root.isVisible = true
        binding.vRightDormeTia.root.isVisible = true
        binding.tvWord.layoutParams.height=getDimenPx(R.dimen.video_recognize_with_pic_word_text_size)
        // Pads the pager 35dp left and right, 20dp at the top and 0 at the bottom.
        binding.vpPics.setPadding(DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP,35F).toInt(),
            DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20F).toInt(),DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP,35F).toInt(),DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP,0F).toInt())
        binding.tvContentInterpretation.setTextSize(TypedValue.COMPLEX_UNIT_PX,getDimenPx(R.dimen.primary_interpretation_text_size).toFloat())
        // 初始化快捷键
        initDormeTia(1)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The show event is uploaded each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            EventLogger.trackWithParam("page", "word_video", "primary_learn_link_show")
        }
    }

    override fun onViewCreatedAction(view: View) {
        super.onViewCreatedAction(view)
        // Registering here and removing in onDestroyViewAction keeps the player from calling
        // onState on a destroyed view's binding.
        learnPlayerView?.addPlayerStateListener(this)
    }

    override fun onDestroyViewAction() {
        super.onDestroyViewAction()
        learnPlayerView?.removePlayerStateListener(this)
    }
}
