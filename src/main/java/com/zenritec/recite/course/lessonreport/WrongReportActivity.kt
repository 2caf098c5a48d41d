/*
 * Loads a wrong-question review report for one review id, shows it as a scrolling list, and offers
 * sharing it as an image card or redoing the practice. initData asks the view model for the report
 * and watches its data, loading and error streams. Each report that arrives fills the list through
 * initRV: a header with the correct rate, an answer grid and a background that depends on the
 * rate, then, two seconds later, a practice count and grouped questions. courseId and reportData
 * are set only when a report arrives, so the redo button and share card see null before that.
 */
package com.zenritec.recite.course.lessonreport

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.common.SingleViewAdapter
import com.zenritec.recite.course.extensions.activityExtraWithDefault
import com.zenritec.recite.course.extensions.addItemDecorationOnce
import com.zenritec.recite.course.lessonreport.adapter.WrongReportQuestionGroupAdapter
import com.zenritec.recite.course.lessonreport.adapter.WrongReportResultAdapter
import com.zenritec.recite.course.lessonreport.bean.WrongReportData
import com.zenritec.recite.course.lessonreport.widget.ReportAnimView
import com.zenritec.recite.course.question.SpokenQuestionActivity
import com.zenritec.recite.course.question.SpokenQuestionEnterModel
import com.zenritec.recite.course.widget.GridEvenSpaceItemDecoration
import com.zenritec.recite.course.widget.SimpleSpaceItemDecoration
import com.zenritec.recite.databinding.ActivityWrongReportBinding
import com.zenritec.recite.databinding.ItemWrongQuestionCountHeaderBinding
import com.zenritec.recite.databinding.ShareWrongReportBinding
import com.zenritec.recite.databinding.WrongQuestionReportHeaderBinding
import com.zenritec.recite.share.dialog.CommonShareDialog
import com.zenritec.recite.share.dialog.ShareImageDialog
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.UserSession
import com.zenritec.recite.utils.dismode.NightModeUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.ViewUtils
import share.ShareHelper
import com.torlalin.enviornment.utils.DensityUtils

class WrongReportActivity : BaseVMActivity<ActivityWrongReportBinding, LessonReportViewModel>() {
    /**
     * Read from the intent extra, with 0 when it is absent; the practice click listener uses it,
     * while initData and reloadData read the extra again themselves.
     */
    val reviewId: Long by activityExtraWithDefault(INTENT_PARAM_REVIEW_ID, 0L)
    /**
     * Written by the data observer; initRV and its delayed block dereference it with !!, while the
     * share card falls back to a score of 0 when it is null.
     */
    var reportData: WrongReportData? = null
    /**
     * Captured when the header binds, so the delayed block in initRV can stop its animation; it
     * stays null if the header never binds.
     */
    var reportAnimView: ReportAnimView? = null
    private var inited: Boolean = false
    /**
     * Replaced on every initRV call, so a new report gets a fresh header rather than reusing the
     * old one.
     */
    private var headerAdapter: SingleViewAdapter<WrongQuestionReportHeaderBinding>? = null
    /**
     * Passed to the redo button; it is still null if the button is tapped before a report arrives.
     */
    private var courseId: Long? = null

    companion object{
        const val INTENT_PARAM_REVIEW_ID = "reviewId"

        fun start(context: Context, reviewId: Long) {
            val intent = Intent(context, WrongReportActivity::class.java)
            intent.putExtra(INTENT_PARAM_REVIEW_ID, reviewId)
            context.startActivity(intent)
        }
    }

    /**
     * The request starts before the observers are attached; the results still reach them because
     * LiveData sends the latest value to a new observer once it is active.
     */
    override fun initData() {
        val reviewId = intent.getLongExtra(INTENT_PARAM_REVIEW_ID, 0L)
        viewModel.requestWrongReport(reviewId)

        // Every non-null report rebuilds the whole list, so a second report, for example after
        // reloadData, replaces the adapter and schedules its own delayed append.
        viewModel.wrongBookReportData.observe(this){ reportData ->
            reportData?.let {
                this.courseId = reportData.courseId
                this.reportData = it
                initRV()
                showContent()
                binding.btnBack.visibility = View.VISIBLE
                // The redo button appears only when the report has practices left to strengthen.
                binding.btnAction.visibility = if(reportData.enhanceList.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        viewModel.wrongReportLoading.observe(this){
            showLoading(it)
        }

        // A failed request replaces the content with the error view.
        viewModel.wrongReportError.observe(this){
            if (it) {
                showErrorView()
            }
        }

    }

    /**
     * The scroll listener is attached here, before any data exists, so the title bar fade works
     * from the first scroll.
     */
    override fun initView(bundle: Bundle?) {
        configScroll()
        binding.titleBar.setTitle(getString(R.string.wrong_report))
        binding.btnBack.setOnClickListener {
            finish()
        }

        // Starts the spoken question screen in redo mode for the report's course, then closes this
        // screen so back does not return to the report.
        binding.btnAction.setOnClickListener {
            SpokenQuestionActivity.actionStart(
                this@WrongReportActivity,
                courseId,
                null,
                null,
                SpokenQuestionEnterModel.QUESTION_RE_DO,
                null, true, false)

            finish()
        }

        binding.titleBar.setRightClick {
            doShare()
        }
    }

    /**
     * The share object carries only the app name, and the visible card comes from the custom
     * layout callback below. The cast assumes the builder returns a ShareImageDialog; anything
     * else throws ClassCastException.
     */
    private fun doShare() {
        val shareObject = ShareHelper.createShareObjectWithoutContent(
            LearnApp.getInstance().getString(R.string.app_name),
            LearnApp.instance.getString(R.string.app_name), null, null, null, 1
        )

        val builder = CommonShareDialog.ShareDialogBuilder(this)
        builder.shareUiStyle = 1
        val shareImageDialog= builder
            .setShareObjectAndStyle(shareObject)
            .setShareEvent("lesson_report")
            .build()
        (shareImageDialog as ShareImageDialog).setCustomImageCallback(object : ShareImageDialog.CustomImageCallback {
            // Fills the share card from the last report. The score picks one of four bands: 100
            // gets its own reward and text; 90 to 99 shares the 100 colour, percent image and
            // background; 60 to 89 uses the 70 set; anything else, including a missing report
            // (score 0), uses the 45 set. For example, 95 takes the second branch and 59 the last.
            override fun setCustomLayoutData(view: View) {
                val binding = ShareWrongReportBinding.bind(view)
                val userData = UserSession.getInstance()
                binding.ivQrCode2.setImageResource(R.drawable.share_qr_code_learn)
                val reportData = this@WrongReportActivity.reportData
                val score = reportData?.correctRate ?: 0
                binding.tvRateCount.text = score.toString()
                binding.tvRateCount.typeface = FontManager.getInstance().robotoBlackItalicFont
                if (score == 100) {
                    binding.imgReward.setImageResource(R.drawable.img_100_reward)
                    binding.tvRateCount.setTextColor(Color.parseColor("#FFAC4A"))
                    binding.tvPercent.setImageResource(R.drawable.percent90100)
                    binding.imgBg.setBackgroundResource(R.drawable.review_result_100)
                    binding.sentence.setImageResource(R.drawable.review_desc_100)
                } else if (score in 90..99) {
                    binding.imgReward.setImageResource(R.drawable.img_90_reward)
                    binding.tvRateCount.setTextColor(Color.parseColor("#FFAC4A"))
                    binding.tvPercent.setImageResource(R.drawable.percent90100)
                    binding.imgBg.setBackgroundResource(R.drawable.review_result_100)
                    binding.sentence.setImageResource(R.drawable.review_desc_90)
                } else if (score in 60..89) {
                    binding.imgReward.setImageResource(R.drawable.img_70_reward)
                    binding.tvRateCount.setTextColor(Color.parseColor("#80A3EF"))
                    binding.tvPercent.setImageResource(R.drawable.percent70)
                    binding.imgBg.setBackgroundResource(R.drawable.review_result_70)
                    binding.sentence.setImageResource(R.drawable.review_desc_60)
                } else {
                    binding.imgReward.setImageResource(R.drawable.img_45_reward)
                    binding.tvRateCount.setTextColor(Color.parseColor("#FAA95F"))
                    binding.tvPercent.setImageResource(R.drawable.percent45)
                    binding.imgBg.setBackgroundResource(R.drawable.review_result_45)
                    binding.sentence.setImageResource(R.drawable.review_desc_0)
                }

                binding.userHead.setUserHeader(userData.getAvatar(),userData.getUuid())
                binding.userName.setVipNameText(userData.getNickName(), R.color.color_vip_name_share_old)
                // Six columns, as in the on-screen header, but with tighter 8dp and 6dp spacing
                // for the image card.
                binding.rvQuestion.layoutManager = GridLayoutManager(this@WrongReportActivity,6, RecyclerView.VERTICAL, false)
                val wrongReportQuestionAdapter = WrongReportResultAdapter()
                binding.rvQuestion.adapter = wrongReportQuestionAdapter
                reportData?.let { wrongReportQuestionAdapter.updateAll(it.answerOverview) }
                binding.rvQuestion.addItemDecorationOnce(GridEvenSpaceItemDecoration(
                    DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f).toInt(),
                    DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f).toInt()))
            }

            // Layout the dialog inflates and passes to setCustomLayoutData.
            override fun getCustomLayoutId(): Int {
                return R.layout.share_wrong_report
            }

            // Id of the view inside that layout that is captured as the shared image.
            override fun getScreenShotTargetId(): Int {
                return R.id.learn_share_capture_view
            }

            override fun beforeShareClick(view: View) {}
            override fun afterShareClick(view: View) {}
        })
        shareImageDialog.show(this.supportFragmentManager)
    }

    override fun createViewModel(): LessonReportViewModel {
        return LessonReportViewModel()
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        group: ViewGroup?
    ): ActivityWrongReportBinding {
        return ActivityWrongReportBinding.inflate(this.layoutInflater)
    }

    override fun fullScreen(): Boolean {
        return true
    }

    /**
     * Repeats the initial request; the outcome arrives through the observers registered in
     * initData.
     */
    override fun reloadData() {
        val reviewId = intent.getLongExtra(INTENT_PARAM_REVIEW_ID, 0L)
        viewModel.requestWrongReport(reviewId)
    }

    /**
     * Running sum of vertical scroll deltas in pixels since the listener was added; it is not
     * reset when the list is rebuilt.
     */
    private var scrollDis = 0
    private fun configScroll() {
        binding.rvReport.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollDis += dy
                // The title bar fades in linearly over the first 120dp of scroll and stays opaque
                // after that. At 3x density, 120dp is 360px, so scrollDis 180 gives 180 * 255 /
                // 360 = 127, about half opacity.
                val alpha: Int = if (scrollDis <= DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f).toInt()) {
                    scrollDis * 255 / DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f).toInt()
                } else {
                    255
                }

                // Only the alpha of the theme background colour is replaced, so the bar keeps the
                // page colour as it becomes opaque.
                val bgColor = resources.getColor(R.color.color_background)
                binding.titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(bgColor, alpha))
            }
        })
    }

    /**
     * Builds the report list in two steps. The header is attached at once, and the practice
     * sections are appended to the same ConcatAdapter after a delay. Nothing happens while
     * reportData is null.
     */
    private fun initRV(){
        reportData?.let { reportData ->
            val adapter = ConcatAdapter()
            // Runs when the header binds: it starts the rate animation, fills a six-column answer
            // grid and picks the background.
            headerAdapter = SingleViewAdapter(WrongQuestionReportHeaderBinding::class.java, true){
                it.animView.setData(reportData.correctRate, 0, true)
                reportAnimView = it.animView
                it.rvResult.layoutManager = GridLayoutManager(this@WrongReportActivity, 6, RecyclerView.VERTICAL, false)
                val wrongReportQuestionAdapter = WrongReportResultAdapter()
                it.rvResult.adapter = wrongReportQuestionAdapter
                wrongReportQuestionAdapter.updateAll(reportData.answerOverview)
                it.rvResult.addItemDecorationOnce(GridEvenSpaceItemDecoration(
                    DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f).toInt(),
                    DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f).toInt()))
                
                // The band background is set only outside night mode. Any running animation on the
                // view is cleared first, then the background fades in from 0 to 1 over 160ms. A
                // rate of 90 or more uses the 90 image, 60 to 89 the middle one, and below 60 the
                // 0 image.
                if(!NightModeUtils.getInstance().isNightModeEnabled) {
                    ViewUtils.clearAnimation(it.flBg)
                    if (reportData.correctRate >= 90) {
                        it.flBg.setBackgroundResource(R.drawable.bg_check_result_review_90)
                    } else if (reportData.correctRate >= 60) {
                        it.flBg.setBackgroundResource(R.drawable.bg_check_result_top_learn)
                    } else {
                        it.flBg.setBackgroundResource(R.drawable.bg_check_result_review_0)
                    }
                    AnimUtils.animateAlpha(it.flBg, 160L, 0.0F, 1.0F)
                }
            }
            // The header is added first, so it stays at the top of the list.
            adapter.addAdapter(headerAdapter!!)
            // After 2s: add the practice list below the header and stop the header animation
            binding.rvReport.postDelayed({
                // Both checks test the same list, and the count header is added before the group
                // adapter so it appears above it. With 3 practices the text reads "3个练习待强化". Its
                // start padding becomes 20dp, computed with system display metrics, and the other
                // paddings are kept.
                if(this@WrongReportActivity.reportData!!.enhanceList.size > 0){
                    val countHeader = SingleViewAdapter(ItemWrongQuestionCountHeaderBinding::class.java) {
                        it.tvQuestionCount.setPaddingRelative(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                20f,
                                Resources.getSystem().displayMetrics
                            ).toInt(),
                            it.tvQuestionCount.paddingTop,
                            it.tvQuestionCount.paddingEnd,
                            it.tvQuestionCount.paddingBottom
                        )
                        it.tvQuestionCount.text = this@WrongReportActivity.reportData!!.enhanceList.size.toString()+"个练习待强化"
                    }
                    adapter.addAdapter(countHeader)
                }

                if(this@WrongReportActivity.reportData!!.enhanceList.size > 0){
                    // Each question click opens the spoken question screen in wrong-question-book
                    // redo mode with this report's review id and the clicked item's unitId. This
                    // screen stays open.
                    val groupAdapter = WrongReportQuestionGroupAdapter()

                    adapter.addAdapter(groupAdapter)
                    groupAdapter.updateAll(this@WrongReportActivity.reportData!!.enhanceList)
                    groupAdapter.questionClickListener = {
                        SpokenQuestionActivity.actionStart(
                            this@WrongReportActivity,
                            reviewId,
                            null,
                            null,
                            SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST, it.unitId, false, false)
                    }

                }

                // Runs even when there are no practices, so the header animation always stops
                // after the delay if the header has bound.
                reportAnimView?.stopAnim()
            }, 2000)

            // The adapter is attached right away, so the header shows during the two-second wait.
            // addItemDecorationOnce keeps repeat calls from stacking the 20dp spacing.
            binding.rvReport.layoutManager = LinearLayoutManager(this)
            binding.rvReport.addItemDecorationOnce(SimpleSpaceItemDecoration(0,0,ScreenUtils2.dp2px(20F)))
            binding.rvReport.adapter = adapter

        }
    }
}
