/*
 * Shows the report for one lesson: it asks the view model for the report, then fills a list whose
 * first row is an animated score header and adds keyword, sentence and pronunciation sections two
 * seconds later. Pronunciation rows can play audio and be added to or removed from a wrong-answer
 * book through the view model, whose results update that row. The title bar fades in as the list
 * scrolls. Its right button opens a share dialog built from the same report data, but only after
 * the header's 1.5 second reveal ends. Playback stops when the screen pauses.
 */
package com.zenritec.recite.course.lessonreport

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lesson.LessonNavigator
import app.analytics.TrackingHelper
import app.player3.PlaybackCallback
import com.airbnb.lottie.LottieAnimationView
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.common.SingleViewAdapter
import com.zenritec.recite.course.common.status_handler.ErrorView
import com.zenritec.recite.course.extensions.activityExtraWithDefault
import com.zenritec.recite.course.lessonreport.adapter.SpeakQuestionAdapter
import com.zenritec.recite.course.lessonreport.adapter.TextQuestionAdapter
import com.zenritec.recite.course.lessonreport.bean.LessonReportData
import com.zenritec.recite.course.lessonreport.bean.SpeakData
import com.zenritec.recite.course.lessonreport.widget.ReportAnimView
import com.zenritec.recite.course.widget.SimpleLineItemDecoration
import com.zenritec.recite.course.widget.SimpleSpaceItemDecoration
import com.zenritec.recite.databinding.ActivityLessonReportBinding
import com.zenritec.recite.databinding.ItemLessonReportBinding
import com.zenritec.recite.databinding.LessonReportHeaderBinding
import com.zenritec.recite.databinding.ShareLessonReportBinding
import com.zenritec.recite.share.dialog.CommonShareDialog
import com.zenritec.recite.share.dialog.ShareImageDialog
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.UserSession
import com.zenritec.recite.utils.dismode.NightModeUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ViewUtils
import kotlin.math.ceil
import share.ShareHelper
import com.torlalin.enviornment.utils.DensityUtils
import com.torlalin.enviornment.utils.ScreenUtils2

/**
 * Takes the course and lesson ids from its launch intent and rebuilds the report screen from
 * whatever report data the view model publishes.
 */
class LessonReportActivity :
    BaseVMActivity<ActivityLessonReportBinding, LessonReportViewModel>() {

    companion object {
        /**
         * Puts both ids under the same extra keys that the courseId and lessonId delegates read,
         * so the two places must keep those key strings in step.
         */
        fun start(ctx: Context, courseId: Long, lessonId: Long) {
            val intent = Intent(ctx, LessonReportActivity::class.java).apply {
                putExtra("course_id", courseId)
                putExtra("lesson_id", lessonId)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Falls back to 0 when the extra is absent, so a launch without ids still requests a report,
     * for course 0 and lesson 0.
     */
    private val courseId by activityExtraWithDefault<Long>("course_id", 0L)
    private val lessonId by activityExtraWithDefault<Long>("lesson_id", 0L)

    /**
     * Holds the last report received. The lazy speak adapter and the share card both read it, so
     * neither should be used before the first report arrives.
     */
    private var reportData: LessonReportData? = null

    /**
     * Assigned in initRV each time a report arrives, and added as the first adapter of the list.
     */
    private lateinit var headerAdapter: SingleViewAdapter<LessonReportHeaderBinding>

    /**
     * Captured when the header row binds, so the delayed section loader can stop the header
     * animation without looking the row up again.
     */
    private var reportAnimView: ReportAnimView? = null

    /**
     * Running sum of vertical scroll deltas, in pixels, used to work out the title bar's
     * background alpha.
     */
    private var scrollDis = 0

    /**
     * Stays false until the header numbers start fading in. The share button is ignored while it
     * is false, so no share card is built before the report has loaded and revealed.
     */
    private var inited = false

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): ActivityLessonReportBinding {
        return ActivityLessonReportBinding.inflate(layoutInflater)
    }

    override fun createViewModel() = LessonReportViewModel()

    override fun fullScreen(): Boolean = true

    override fun initView(bundle: Bundle?) {
        configScroll()
        binding.titleBar.setRightClick {
            // Clicks made before the header reveal finishes do nothing and send no tracking event.
            if (inited) {
                doShare()
                TrackingHelper.trackEvent(
                    "studyresult_sharebutton_click",
                    "lessonId", lessonId,
                    "lessonLabel", LessonNavigator.getInstance().lessonLabel
                )
            }
        }
    }

    override fun initData() {
        // The request is sent before the observers are attached. Because the results come through
        // LiveData, a value posted in between is still delivered once an observer registers.
        viewModel.requestLessonReport(courseId, lessonId)
        // Null reports are ignored. Each non-null one replaces reportData, sets the title and
        // rebuilds the list.
        viewModel.lessonReportLiveData.observe(this) { data ->
            data?.let {
                reportData = it
                binding.titleBar.setTitle(it.title)
                // Trial lessons hide the title bar's right area, which holds the share button.
                binding.titleBar.rightLayout.visibility = if (it.isTrial) View.GONE else View.VISIBLE
                initRV()
                showContent()
            }
        }
        // The error text is parsed as HTML before it is shown, and the error view's button is
        // hidden, so there is no retry from this screen.
        viewModel.error.observe(this) { error ->
            if (error != null) {
                showErrorView(Html.fromHtml(error))
                (statusHandler.getErrorView() as? ErrorView)?.showButton(
                    false,
                    null,
                    null
                )
            }
        }
        viewModel.showLoading.observe(this) { showLoading(it) }

        // The pair holds the success flag and the adapter position of the row. Only a true flag
        // changes the row; a position outside the list leaves the data alone, but the change is
        // still signalled.
        viewModel.addResult.observe(this) {
            if (it.first == true) {
                // Reading speakListAdapter here creates it if it does not exist yet, and creating
                // it needs reportData to be set already.
                speakListAdapter.data.getOrNull(it.second)?.let {
                    it.isAddedToWrongBook = true
                }
                // The "add" payload lets the adapter refresh only the part of the row that shows
                // the wrong-book state, instead of rebinding the whole row.
                speakListAdapter.notifyItemChanged(it.second, "add")
                ToastHelper.showSafely(getString(R.string.favor_success))
            }
        }

        // Mirrors addResult, but clears the wrong-book flag and sends the "del" payload.
        viewModel.delResult.observe(this) {
            if (it.first == true) {
                speakListAdapter.data.getOrNull(it.second)?.let {
                    it.isAddedToWrongBook = false
                }
                speakListAdapter.notifyItemChanged(it.second, "del")
                ToastHelper.showSafely(getString(R.string.cancel_favor_success))
            }
        }
    }

    /**
     * Runs on every report emission. It builds a fresh ConcatAdapter with the header first, and
     * posts the content sections to be added two seconds later.
     */
    private fun initRV() {
        reportData?.let { data ->
            val concatAdapter =
                ConcatAdapter()
            // The header row shows the score and the study time in whole minutes, rounded up: a
            // studyTime of 61 gives ceil(1.02) = 2, and 120 also gives 2.
            headerAdapter =
                SingleViewAdapter(LessonReportHeaderBinding::class.java, true) { holderBinding ->
                    holderBinding.animView.setData(
                        data.overallScore,
                        ceil(data.studyTime / 60.0).toInt()
                    )
                    reportAnimView = holderBinding.animView
                    holderBinding.tvWordCountNum.text = data.keywordNum.toString()
                    holderBinding.tvSpeakCountNum.text = data.totalTalkNum.toString()
                    holderBinding.tvSentenceCountNum.text = data.sentenceNum.toString()
                    // The three counts start invisible. They are faded in by the delayed block
                    // below rather than shown as soon as the row binds.
                    holderBinding.tvWordCountNum.alpha = 0.0f
                    holderBinding.tvSpeakCountNum.alpha = 0.0f
                    holderBinding.tvSentenceCountNum.alpha = 0.0f

                    // After 1.5 seconds the counts fade to full opacity over 300 ms. Setting
                    // inited in the same step is what enables the share button.
                    holderBinding.root.postDelayed(
                        {
                            holderBinding.tvWordCountNum.animate()
                                .alpha(1.0f).setDuration(300).start()
                            holderBinding.tvSpeakCountNum.animate()
                                .alpha(1.0f).setDuration(300).start()
                            holderBinding.tvSentenceCountNum.animate()
                                .alpha(1.0f).setDuration(300).start()
                            inited = true
                        }, 1500
                    )

                    // In night mode the coloured background block is not made visible or assigned
                    // a drawable at all.
                    if (!NightModeUtils.getInstance().isNightModeEnabled) {
                        ViewUtils.setVisible(holderBinding.flBg)
                        // The score picks the background: 90 and above, 60 to 89, or below 60. A
                        // score of 85 falls in the middle band.
                        if (data.overallScore >= 90) {
                            holderBinding.flBg.setBackgroundResource(R.drawable.bg_check_result_review_90)
                        } else if (data.overallScore >= 60) {
                            holderBinding.flBg.setBackgroundResource(R.drawable.bg_check_result_top_learn)
                        } else {
                            holderBinding.flBg.setBackgroundResource(R.drawable.bg_check_result_review_0)
                        }
                        AnimUtils.animateAlpha(holderBinding.flBg, 160, 0f, 1f)
                    }
                }
            // The header is the only adapter present until the delayed block runs.
            concatAdapter.addAdapter(headerAdapter)

            binding.rvReport.layoutManager = LinearLayoutManager(this)
            // Adds 20dp of spacing to the outer list, which separates the header from each
            // section.
            binding.rvReport.addItemDecoration(
                SimpleSpaceItemDecoration(
                    0,
                    0,
                    ScreenUtils2.dp2px(20f)
                )
            )
            binding.rvReport.adapter = concatAdapter

            // The sections are added 2 seconds after the list is set up, which is 0.5 seconds
            // after the header counts have started fading in.
            binding.rvReport.postDelayed(
                {
                    // A section is added only when its list is non-null and non-empty, so between
                    // zero and three sections follow the header.
                    if (!data.keywords.isNullOrEmpty()) {
                        concatAdapter.addAdapter(
                            SingleViewAdapter(
                                ItemLessonReportBinding::class.java
                            ) { holderBinding ->
                                holderBinding.apply {
                                    tvItemType.text = getString(R.string.important_words)
                                    configInnerRecyclerView(rvItemContent)
                                    val adapter = TextQuestionAdapter()
                                    rvItemContent.adapter = adapter
                                    adapter.updateAll(data.keywords)
                                }
                            })
                    }

                    // Passing false gives this section a differently configured
                    // TextQuestionAdapter from the keyword section, which uses the default.
                    if (!data.sentences.isNullOrEmpty()) {
                        concatAdapter.addAdapter(SingleViewAdapter(
                            ItemLessonReportBinding::class.java
                        ) { holderBinding ->
                            holderBinding.apply {
                                tvItemType.text = getString(R.string.useful_sentences)
                                configInnerRecyclerView(rvItemContent)
                                val adapter = TextQuestionAdapter(false)
                                rvItemContent.adapter = adapter
                                adapter.updateAll(data.sentences)
                            }
                        })
                    }

                    // This section shares the single lazy speakListAdapter, so the add and delete
                    // result handlers in initData reach the same rows shown here.
                    if (!data.pronunciations.isNullOrEmpty()) {
                        concatAdapter.addAdapter(SingleViewAdapter(
                            ItemLessonReportBinding::class.java
                        ) { holderBinding ->
                            holderBinding.apply {
                                tvItemType.text = getString(R.string.important_sentence_pronounce)
                                configInnerRecyclerView(rvItemContent)
                                rvItemContent.adapter = speakListAdapter
                                speakListAdapter.updateAll(data.pronunciations)
                            }
                        })
                    }

                    // The header animation is stopped only once the sections are in place, two
                    // seconds after setup.
                    reportAnimView?.stopAnim()
                }, 2000
            )
        }
    }

    private fun configScroll() {
        binding.rvReport.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fade in the title bar background over the first 120dp of scrolling
                scrollDis += dy
                var alpha = 0xff
                // The 120dp threshold is converted to pixels for each scroll event. Below it,
                // alpha rises in proportion to scrollDis; beyond it alpha stays at 255.
                if (scrollDis <= DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f).toInt()) {
                    // Integer maths: at a density of 3, 120dp is 360px, so scrollDis = 90 gives
                    // 255 * 90 / 360 = 63.
                    alpha =
                        255 * scrollDis / DensityUtils.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            120f
                        ).toInt()
                }
                val color = resources.getColor(R.color.color_background)
                binding.titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(color, alpha))
            }
        })
    }

    /**
     * Created on first access, which reads reportData with a non-null assertion. It must not be
     * touched before a report has been stored.
     */
    private val speakListAdapter by lazy {
        initSpeakAdapter()
    }

    private fun initSpeakAdapter(): SpeakQuestionAdapter {
        // The trial flag is fixed when the adapter is created, so later reports with a different
        // flag do not change it.
        val isTrial = reportData!!.isTrial
        val adapter = SpeakQuestionAdapter(isTrial)
        // A row click sends the row's data and position to the view model. The result comes back
        // through addResult or delResult with that same position.
        adapter.setItemClickEvent { data, pos ->
            viewModel.addOrDelWrongBook(data, pos)
        }
        adapter.audioPlayAction = { view, data, position ->
            playAudio(view, data, position)
        }
        return adapter
    }

    /**
     * Sets up a nested list inside a section row. The divider is added only when the list has no
     * decoration yet, so rebinding the same view does not stack dividers.
     */
    private fun configInnerRecyclerView(view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(this)
        if (view.itemDecorationCount == 0) {
            view.addItemDecoration(
                SimpleLineItemDecoration(
                    ScreenUtils2.dp2px(0.5f),
                    resources.getColor(R.color.color_divider)
                )
            )
        }
        view.setHasFixedSize(true)
        // Nested scrolling is turned off so the outer list handles all scrolling.
        view.isNestedScrollingEnabled = false
    }

    /**
     * pos chooses the source: 0 plays the reference audio, any other value plays the recording.
     * The Lottie view is shown and animated only while playback runs.
     */
    private fun playAudio(view: LottieAnimationView, data: SpeakData, pos: Int) {
        // Whatever the focus player is playing is stopped first, so only one clip plays at a time.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()

        val url = if (pos == 0) data.audioUrl else data.recorderUrl

        // With no URL the method returns before a listener is attached, so nothing is left
        // registered.
        if (url.isNullOrBlank()) {
            return
        }

        val player = TTSAudioPlayer.FocusPlayerHolder.INSTANCE

        // A new listener is added for each play request. Completion, error and stop each hide the
        // animation and unregister the listener from the focus player; start, prepare, buffering
        // and pause leave it registered.
        player.addListener(object : PlaybackCallback {
            override fun onPrepared() {}

            override fun onStart() {
                view.visibility = View.VISIBLE
                view.playAnimation()
            }

            override fun onComplete() {
                view.visibility = View.GONE
                view.cancelAnimation()
                TTSAudioPlayer.getFocusPlayer().removeListener(this)
            }

            override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
            }

            override fun onError(errorCode: Int, extra: Bundle?) {
                view.visibility = View.GONE
                view.cancelAnimation()
                TTSAudioPlayer.getFocusPlayer().removeListener(this)
            }

            override fun onPause() {
            }

            override fun onStop() {
                view.visibility = View.GONE
                view.cancelAnimation()
                TTSAudioPlayer.getFocusPlayer().removeListener(this)
            }

        })

        // The play call receives the chosen URL; offline playback is allowed, as the method name
        // states.
        player.playUrlAllowOffline(url)
    }

    /**
     * Builds a share object with the app name as both of its first two values, and opens an
     * image-share dialog whose picture is laid out from the current report.
     */
    private fun doShare() {
        val shareObject = ShareHelper.createShareObjectWithoutContent(
            LearnApp.getInstance().getString(R.string.app_name),
            LearnApp.instance.getString(R.string.app_name),
            null, null, null, 1
        )

        CommonShareDialog.ShareDialogBuilder(this).let {
            // The style is set before setShareObjectAndStyle is called, so the object and style
            // are applied together.
            it.shareUiStyle = 1
            val dialog = it.setShareObjectAndStyle(shareObject)
                .setShareEvent("lesson_report")
                .setShareChannelClickListener { channel ->
                    val source = when (channel) {
                        // Each channel code maps to a platform label for tracking. Codes not
                        // listed send an empty label.
                        0 -> "WeChat"
                        1 -> "Moments"
                        2 -> "MicroBlog"
                        3 -> "QQ"
                        4 -> "Qzone"
                        11 -> "Download"
                        else -> ""
                    }
                    TrackingHelper.trackEvent(
                        "studyresultxiaohaibao_share_click",
                        "lessonId", lessonId,
                        "lessonLabel", LessonNavigator.getInstance().lessonLabel,
                        "shareplatform", source
                    )
                }
                .build() as ShareImageDialog

            // The dialog inflates the layout from getCustomLayoutId, asks setCustomLayoutData to
            // fill it, and captures the view with the id from getScreenShotTargetId as the shared
            // image.
            dialog.setCustomImageCallback(object : ShareImageDialog.CustomImageCallback {
                override fun beforeShareClick(dialogView: View) {
                }

                override fun setCustomLayoutData(dialogView: View) {
                    ShareLessonReportBinding.bind(dialogView).apply {
                        ivQrCode2.setImageResource(R.drawable.share_qr_code_learn)
                        // Study minutes are rounded up in the same way as in the header, and a
                        // missing report gives 0 minutes.
                        tvLearnTime.text = String.format(
                            "学习时长 %dmin",
                            ceil((reportData?.studyTime ?: 0) / 60.0).toInt()
                        )
                        tvUserLearnDays.text =
                            String.format("我在万词王APP学习实境口语%d天", reportData?.totalStudyDays ?: 0)
                        // With a null report these three counts would show the text "null",
                        // because toString is called on a nullable value.
                        tvWordCountNum.text = reportData?.keywordNum.toString()
                        tvSpeakCountNum.text = reportData?.totalTalkNum.toString()
                        tvSentenceCountNum.text = reportData?.sentenceNum.toString()

                        // A missing report scores 0, which falls through to the lowest band.
                        val score = reportData?.overallScore ?: 0
                        tvRateCount.text = score.toString()

                        tvRateCount.setTypeface(FontManager.getInstance().robotoBlackItalicFont)

                        // Four bands: exactly 100, 90 to 99, 60 to 89, and everything else,
                        // including scores above 100 or below 0. Scores of 90 and up share one
                        // colour, point image and background, and differ only in their reward and
                        // description images.
                        if (score == 100) {
                            imgReward.setImageResource(R.drawable.img_100_reward)
                            tvRateCount.setTextColor(Color.parseColor("#FFAC4A"))
                            tvPercent.setImageResource(R.drawable.img_point_90)
                            imgBg.setBackgroundResource(R.drawable.review_result_100)
                            sentence.setImageResource(R.drawable.review_desc_100)
                        } else if (score in 90..99) {
                            imgReward.setImageResource(R.drawable.img_90_reward)
                            tvRateCount.setTextColor(Color.parseColor("#FFAC4A"))
                            tvPercent.setImageResource(R.drawable.img_point_90)
                            imgBg.setBackgroundResource(R.drawable.review_result_100)
                            sentence.setImageResource(R.drawable.review_desc_90)
                        } else if (score in 60..89) {
                            imgReward.setImageResource(R.drawable.img_70_reward)
                            tvRateCount.setTextColor(Color.parseColor("#80A3EF"))
                            tvPercent.setImageResource(R.drawable.img_point_60)
                            imgBg.setBackgroundResource(R.drawable.review_result_70)
                            sentence.setImageResource(R.drawable.review_desc_60)
                        } else {
                            imgReward.setImageResource(R.drawable.img_45_reward)
                            tvRateCount.setTextColor(Color.parseColor("#FAA95F"))
                            tvPercent.setImageResource(R.drawable.img_point_0)
                            imgBg.setBackgroundResource(R.drawable.review_result_45)
                            sentence.setImageResource(R.drawable.review_desc_0)
                        }

                        userHead.setUserHeader(
                            UserSession.getInstance().avatar,
                            UserSession.getInstance().uuid
                        )
                        userName.setVipNameText(
                            UserSession.getInstance().nickName,
                            R.color.color_vip_name_share_old
                        )

                        // On API level 23 the counts keep their default typeface and are set to
                        // 24dp. On every other level they use the condensed bold font instead.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                            tvSentenceCountNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                            tvWordCountNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                            tvSpeakCountNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                        } else {
                            tvSentenceCountNum.setTypeface(FontManager.getInstance().dinCondensedBoldFont)
                            tvWordCountNum.setTypeface(FontManager.getInstance().dinCondensedBoldFont)
                            tvSpeakCountNum.setTypeface(FontManager.getInstance().dinCondensedBoldFont)
                        }
                    }
                }

                override fun afterShareClick(dialogView: View) {
                }

                // The layout id must match the binding used in setCustomLayoutData, since that
                // binding is bound onto the view inflated from this id.
                override fun getCustomLayoutId(): Int = R.layout.share_lesson_report

                override fun getScreenShotTargetId(): Int = R.id.learn_share_capture_view

            })

            dialog.show(supportFragmentManager)
        }
    }

    /**
     * Stopping playback here takes the focus player's stop path, which hides any playing animation
     * and unregisters its listener.
     */
    override fun onPause() {
        super.onPause()
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }
}
