/*
 * Shows a word over a learning video, lets the learner read it aloud through the embedded
 * follow-speech view, and collects every evaluation into a LearnResult that is handed on when the
 * learner moves forward. initView gives the evaluation view the word, the first US phonetic entry
 * and the question type, and registers the fragment as the result callback. onViewCreatedAction
 * picks one of three displays: syllable-animated, timeline-split or a plain static word. It then
 * waits until after layout to position the word. On pads, question type 4 also sets the content
 * container to a 9:16 ratio and, in landscape, builds side key panels whose speak keys pass their
 * touches to the follow-reading button.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.analytics.TrackingHelper
import app.recite.model.PrimaryLearnReadReportReq
import com.zenritec.recite.R
import com.zenritec.recite.R.id as ViewIds
import com.zenritec.recite.databinding.FragmentFollowReadingBinding
import com.zenritec.recite.ui.learn.evaluate.EventLogger
import com.zenritec.recite.ui.tabmain.view.DormeTiaItemSpacing
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.widget.FollowSpeechAnimView
import com.zenritec.recite.ui.teaching.widget.FollowSpeechResultView
import com.zenritec.recite.utils.FontManager
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.GsonUtils
import com.torlalin.enviornment.utils.ScreenUtils
import eval.model.EvalResult
import dormetia.DormeTiaItem
import dormetia.DormeTiaSide
import com.torlalin.enviornment.utils.DensityUtils
import java.util.HashMap
import com.zenritec.recite.utils.ScreenUtil
import throttle.ClickThrottle

class FollowReadingFragment : BaseLearningVideoFragment(), FollowSpeechResultView.ResultCallback {

    private val TAG = "FollowReadingFragment"

    private lateinit var binding: FragmentFollowReadingBinding

    /**
     * Gains one entry for every evaluation reported through onCallBack, and is passed whole to
     * operate in toNext.
     */
    val learnResult: LearnResult = LearnResult()

    /**
     * Set only by setContinueBtnVisibility. It decides whether initDormeTia adds the continue key,
     * and which right-panel child holds the speak key.
     */
    private var hasContinueBtn = false

    override fun generateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewGroup {
        // Inflated without attaching to container. binding must be set here before any other
        // method touches it.
        binding = FragmentFollowReadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val phoneticList = learnInfo?.question?.word?.phoneticUs
        // Only the first US phonetic entry is shown. When the list is null or empty, the
        // interpretation view keeps the visibility set in its layout.
        if(phoneticList != null && !CollectionUtils.isEmpty(phoneticList)) {
            binding.tvContentInterpretation.visibility = View.VISIBLE
            binding.tvContentInterpretation.text = StringBuilder("")
                .append(phoneticList[0])
                .append(']')
                .toString()

        }
        // A click that ClickThrottle reports as within its interval is dropped, so a quick double
        // tap does not run toNext twice.
        binding.fsrvContent.binding.followSpeechView.binding.ivContinue.setOnClickListener {
            if (ClickThrottle.isWithinInterval()) {
                return@setOnClickListener
            }
            toNext()
        }
        // The same first phonetic entry, or an empty string when the list is null or empty, goes
        // to evaluateWord. The question type becomes 0 when learnInfo is null.
        val country = phoneticList?.let {
            if(it.isNotEmpty()) it[0] else ""
        } ?:""
        binding.fsrvContent.evaluateWord(
            learnInfo?.word ?: "",
            country,
            learnInfo?.questionType() ?: 0
        )
        binding.fsrvContent.resultCallback = this
        binding.tvWord.typeface = FontManager.getInstance().getDayFont()
        // Applies to pads with question type 4 only. The parent's constraints are cloned, the
        // container ratio is changed to 9:16 and the constraints are applied back. This step is
        // skipped when the parent is not a ConstraintLayout.
        if (supportPad() && learnInfo?.questionType() == 4) {
            val cs = ConstraintSet()
            if(binding.clContentContainer.parent is ConstraintLayout) {
                val parent1 = binding.clContentContainer.parent as ConstraintLayout
                cs.clone(parent1)
                cs.setDimensionRatio(
                    ViewIds.cl_content_container,
                    "9:16"
                )
                val parent = binding.clContentContainer.parent as ConstraintLayout
                cs.applyTo(parent)
            }
            // Sizing for the orientation in effect when the view is initialised is applied once
            // here.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientationLandscape()
            } else {
                orientationPortrait()
            }
        }
    }

    /**
     * There are two placements. When the word is animated (a part-2 timeline or syllable animation
     * exists and the syllable is non-empty), the word view's top margin is set from the screen
     * height. Otherwise the interpretation text is constrained below tv_word. Nothing happens for
     * an empty word. The view must already be measured, which is why onViewCreatedAction posts
     * this call.
     */
    private fun adjustWordPosition() {
        if(!TextUtils.isEmpty(learnInfo?.word)) {
            if (
                !CollectionUtils.isEmpty(
                    learnInfo?.question?.word?.wordVideo?.part2Timeline
                ) ||
                learnInfo?.question?.word?.wordVideo?.syllableAnimePart2 != null
            ) {
                if(!TextUtils.isEmpty(learnInfo?.syllable)) {
                    val params = binding.wordView.layoutParams as ConstraintLayout.LayoutParams
                    val screenHeight = ScreenUtils.getScreenHeight()

                    // place the word at 38% of the screen height left over by the word view
                    val wordHeightInPx = binding.wordView.computeHeight()
                    val totalHeight = screenHeight - wordHeightInPx
                    // For example, a 2000 px screen and a 200 px word view give (2000 - 200) *
                    // 0.38 = 684 px.
                    val topMargin = (totalHeight * 0.38f).toInt()
                    params.topMargin = topMargin
                    return
                }
            }
            val params = binding.tvContentInterpretation.layoutParams as ConstraintLayout.LayoutParams
            // This is the static-word path, where the interpretation sits under the plain tv_word
            // instead of the animated word view.
            params.topToBottom = ViewIds.tv_word
        }
    }

    /**
     * Starts the highlight only under the same animated-word condition that adjustWordPosition
     * uses, so a static word never gets the animation call. It runs on first resume and again on
     * every replay.
     */
    private fun wordCaptionsWithGreenBgStart() {
        if(!TextUtils.isEmpty(learnInfo?.word)) {
            if (!CollectionUtils.isEmpty(
                    learnInfo?.question?.word?.wordVideo?.part2Timeline
                ) || learnInfo?.question?.word?.wordVideo?.syllableAnimePart2 != null
            ) {
                if(!TextUtils.isEmpty(learnInfo?.syllable)) {
                    binding.wordView.startHighlightAnimation()
                }
            }
        }
    }

    override fun doOnFirstResumeAction() {
        wordCaptionsWithGreenBgStart()
    }

    override fun doOnReplay() {
        super.doOnReplay()
        wordCaptionsWithGreenBgStart()
    }

    override fun onViewCreatedAction(view: View) {
        super.onViewCreatedAction(view)
        // The part-2 timeline is copied into a fresh list, so setWordWithParts always gets a
        // non-null list even when the timeline is absent.
        val timeline: MutableList<Int> = ArrayList()
        learnInfo?.question?.word?.wordVideo?.part2Timeline?.let {
            timeline.addAll(it)
        }
        if(!TextUtils.isEmpty(learnInfo?.word)) {
            // Syllable animation takes priority. The timeline split is used only when there is no
            // syllable animation, and it also needs a non-empty syllable. Anything else falls back
            // to the static text view.
            if (learnInfo?.question?.word?.wordVideo?.syllableAnimePart2 != null) {
                binding.wordView.setSyllableWord(
                    learnInfo?.word,
                    learnInfo?.question?.word?.wordVideo?.syllableAnimePart2
                )
            } else if (!CollectionUtils.isEmpty(timeline) &&
                !TextUtils.isEmpty(learnInfo?.syllable)) {
                binding.wordView.setWordWithParts(
                    learnInfo?.word,
                    learnInfo?.syllable ?: "",
                    timeline
                )
            } else {
                //只展示静态单词
                binding.wordView.visibility = View.GONE
                binding.tvWord.visibility = View.VISIBLE
                binding.tvWord.text = learnInfo?.word
                if (ScreenUtils.isPad(context)) {
                    binding.tvWord.layoutParams.height =
                        ScreenUtil.getDimenPx(R.dimen.video_recognize_with_pic_word_text_size)
                }
            }
        }
        // Posted so it runs after the first layout pass, when computeHeight can report the word
        // view's real height.
        binding.root.post {
            adjustWordPosition()
        }
    }

    /**
     * The raw response is parsed only when it is non-empty. An empty response still records the
     * score through addResult but attaches no detail. segment, step and learnInfo must be set
     * before any callback, because the !! operators throw NullPointerException otherwise.
     */
    override fun onCallBack(evalResult: Int, evalResultResponse: String?, audioPath: String?) {
        val evalResultValue: EvalResult? = if (TextUtils.isEmpty(evalResultResponse)) null else GsonUtils.parseObject(
            EvalResult::class.java,
            evalResultResponse
        )
        learnResult.addResult(segment!!, step!!, learnInfo!!, evalResult)
        if(!CollectionUtils.isEmpty(learnResult.learnResult) && evalResultValue != null) {
            // The detail is written onto whichever entry is last in learnResult.learnResult after
            // addResult has run.
            learnResult.learnResult!![learnResult.learnResult!!.size - 1].detail =
                PrimaryLearnReadReportReq(
                    learnInfo?.word,
                    learnInfo?.word ?: null,
                    audioPath,
                    "",
                    evalResultValue.result
                )
        }
    }

    /**
     * Logs a link-click event with source speak, then hands the accumulated learnResult and
     * learnInfo to operate. When operate is null, only the event is logged. It is reached from the
     * continue button and from the continue key in the side panels.
     */
    fun toNext() {
        val params: MutableMap<String, Any> = HashMap()
        params["source"] = "speak"
        TrackingHelper.uploadEventWithParams("primary_learn_link_click", params)
        operate?.let {
            it.doOnFinishQuestionClick(
                learnResult,
                learnInfo
            )
        }
    }

    override fun onBeginEvaluating() {
        // Returns early once the fragment is detached, since resources cannot be read without a
        // host.
        if (!isAdded) {
            return
        }
        binding.fsrvContent.binding.followSpeechView.binding.tvTip.visibility = View.VISIBLE
        binding.fsrvContent.binding.followSpeechView.binding.tvTip.text =
            resources.getString(R.string.click_end)
        // While the learner speaks, the player is flagged as paused at its mark and paused there.
        // The word playback is reset so it starts over afterwards.
        learnPlayerView?.mMarkPause = true
        learnPlayerView?.onMarkEndPause()
        binding.wordView.resetPlayback()

    }

    override fun stopEvaluating(result: String?) {
        if (!isAdded) {
            return
        }
        // The tip is hidden but already holds the try_again text for the next time it is shown.
        // Only the mark-pause flag is cleared; the player is not resumed here.
        binding.fsrvContent.binding.followSpeechView.binding.tvTip.visibility = View.GONE
        binding.fsrvContent.binding.followSpeechView.binding.tvTip.text =
            resources.getString(R.string.try_again)
        learnPlayerView?.mMarkPause = false
    }

    override fun orientationLandscape() {
        // Type 4 only. Both side key panels are shown, the word and interpretation are sized from
        // dimens, the word is repositioned and the panels are filled.
        if (learnInfo?.questionType() == 4) {
            binding.tvWord.layoutParams.height =
                ScreenUtil.getDimenPx(
                    R.dimen.video_recognize_with_pic_word_text_size
                )
            binding.vLeftDormeTia.root.visibility = View.VISIBLE
            binding.vRightDormeTia.root.visibility = View.VISIBLE
            binding.wordView.setMaxSize(ScreenUtil.getDimenPx(
                R.dimen.follow_reading_word_view_text_size
            ).toFloat())
            binding.tvContentInterpretation.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ScreenUtil.getDimenPx(
                    R.dimen.primary_interpretation_text_size
                ).toFloat()
            )
            adjustWordPosition()
            initDormeTia()
        }
    }

    override fun orientationPortrait() {
        super.orientationPortrait()
        // Same sizing as landscape for type 4, but the side panels are hidden and initDormeTia is
        // not called.
        if (learnInfo?.questionType() == 4) {
            binding.tvWord.layoutParams.height =
                ScreenUtil.getDimenPx(
                    R.dimen.video_recognize_with_pic_word_text_size
                )
            binding.vLeftDormeTia.root.visibility = View.GONE
            binding.vRightDormeTia.root.visibility = View.GONE
            binding.wordView.setMaxSize(ScreenUtil.getDimenPx(
                R.dimen.follow_reading_word_view_text_size
            ).toFloat())
            binding.tvContentInterpretation.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ScreenUtil.getDimenPx(
                    R.dimen.primary_interpretation_text_size
                ).toFloat()
            )
            adjustWordPosition()
        }
    }

    private fun initDormeTia() {
        // Returns early unless the device is a pad and the question type is 4.
        if(!supportPad() ||
            learnInfo?.questionType() != 4) {
            return
        }
        binding.let {
            val leftList: MutableList<DormeTiaItem> = ArrayList()
            val rightList: MutableList<DormeTiaItem> = ArrayList()
            // One speak item with an empty click action is shared by both panels. Its job is done
            // by the touch forwarding below, not by a click.
            val speakDormeTiaItem = DormeTiaItem({ },
                R.layout.item_follow_reading_speak_fast_key,0)
            leftList.add(speakDormeTiaItem)
            if(hasContinueBtn) {
                val continueDormeTiaItem = DormeTiaItem(
                    { toNext() },
                    R.layout.item_follow_reading_continue_fast_key,
                    1
                )
                leftList.add(continueDormeTiaItem)
                rightList.add(continueDormeTiaItem)
            }
            // The left order is speak then continue, and the right order is continue then speak.
            // So the left speak key is always child 0, while the right one is child 1 or 0
            // depending on hasContinueBtn.
            rightList.add(speakDormeTiaItem)
            it.vLeftDormeTia.root.setData2(
                leftList,
                DormeTiaSide.Left,
                Color.parseColor(""),
                0
            )
            it.vRightDormeTia.root.setData2(
                rightList,
                DormeTiaSide.Right,
                Color.parseColor(""),
                0
            )
            // 5 dp is converted to pixels and used as the spacing between keys on each side.
            it.vLeftDormeTia.dormeTiaRv.addItemDecoration(
                DormeTiaItemSpacing(
                DensityUtils.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f
                ).toInt()))
            it.vRightDormeTia.dormeTiaRv.addItemDecoration(
                DormeTiaItemSpacing(
                    DensityUtils.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f
                    ).toInt()))
            // forward touches on the speak keys to the follow-reading button
            mHandler.postDelayed({
                // Delayed 150 ms so the recycler views have created their children. If no child
                // exists yet, forwarding is not installed for that side.
                if(it.vLeftDormeTia.dormeTiaRv.childCount > 0) {
                    val childAt = it.vLeftDormeTia.dormeTiaRv.getChildAt(0)
                    childAt?.setOnTouchListener { _, event ->
                        binding.fsrvContent.binding.followSpeechView.let {
                            it.binding.ivFollowReading.onTouchEvent(event)
                        }
                        // Returning false leaves the event unconsumed, so the key view's own
                        // handling still runs after the button has seen it.
                        false
                    }
                }
                // Index 1 when the continue key sits before the speak key, otherwise 0.
                val newIdx = if(hasContinueBtn) 1 else 0
                if(it.vRightDormeTia.dormeTiaRv.childCount > newIdx) {
                    val childAt = it.vRightDormeTia.dormeTiaRv.getChildAt(newIdx)
                    childAt?.setOnTouchListener { _, event ->
                        binding.fsrvContent.binding.followSpeechView.let {
                            it.binding.ivFollowReading.onTouchEvent(event)
                        }
                        false
                    }
                }
            },150)
        }
    }



    override fun setContinueBtnVisibility(visibility: Int) {
        // Acts only while the left panel is visible, which happens in landscape for type 4.
        // Showing the button sets the flag and rebuilds the panels when in landscape. Hiding it
        // only clears the flag, so existing panels keep the continue key until initDormeTia runs
        // again.
        if(binding.vLeftDormeTia.root.visibility == View.VISIBLE) {
            if(visibility == View.VISIBLE) {
                hasContinueBtn = true
                if(resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE) {
                    initDormeTia()
                }
            } else {
                hasContinueBtn = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Any recording in progress is cancelled on pause, and the word animation pauses. onResume
        // restarts only the animation, not recording.
        binding.fsrvContent.findViewById<FollowSpeechAnimView>(R.id.follow_speech_view)
            .cancelRecording()
        binding.wordView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.wordView.resumeAnimation()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Logs a show event each time the fragment becomes visible to the user.
        if(isVisibleToUser) {
            EventLogger.trackWithParam("page", "speak", "primary_learn_link_show")
        }
    }
}
