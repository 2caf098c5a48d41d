/*
 * Shows the primary-level study result screen. It reads the session figures from the launching
 * intent, binds them to a PrimaryResultView, loads banners and a ranking web page into that view,
 * and reports to the server that the screen was shown. A credit task looked up by source 2 decides
 * whether the share hint also offers clock-in with a point total. Clock-in first fetches the
 * attendance state: an empty interval-attendance list leads to a daily attendance report whose
 * returned data feeds the share dialog, and otherwise the task is marked rewarded and the share
 * dialog opens without data. Closing the share dialog refreshes the hint again, and pause, resume
 * and foreground events are passed to the web page through a bridge handler.
 */
package com.zenritec.recite.ui.teaching

import app.analytics.TrackingHelper
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.api.ApiHolder
import app.api.BannerApi
import app.learn.model.AttendanceInfo
import app.attendance.AttendanceSummary as ClockInResult
import com.google.gson.JsonObject
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.share.dialog.CalendarShareHelper
import com.zenritec.recite.ui.learnnew.widget.ResultView
import com.zenritec.recite.ui.soundread.BridgeWebUtil
import com.zenritec.recite.ui.teaching.view.PrimaryResultView
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.GsonUtils
import app.credit2.CreditManager
import event.AppStateEvent
import app.lifecycle.AutoDisposeUtils
import app.bridge.WebBridge
import app.navigation.ActivityLauncher
import app.base2.ApiResponse
import app.base2.BaseModel
import app.storage.DisposingObserver
import com.zenritec.recite.base.rx.RxSchedulers
import app.jsbridge.BridgeHandler2

/**
 * 小学 - 学习结果页面
 */
class PrimaryResultActivity : BaseActivity() {

    /**
     * Keys read by initDataAfterDrawView from the launching intent. All are int extras except
     * EXTRA_PERSIST_DAY, which is read as a string.
     */
    companion object {
        /**
         * 学习词数
         */
        const val EXTRA_LEARNT_COUNT = "extra_learnt_count"

        /**
         * 今日新学
         */
        const val EXTRA_TODAY_LEARNT = "extra_today_learnt"

        /**
         * 得分
         */
        const val EXTRA_SCORE = "extra_score"

        /**
         * 列表长度
         */
        const val EXTRA_LIST_SIZE = "extra_list_size"

        /**
         * 累计天数
         */
        const val EXTRA_PERSIST_DAY = "extra_persist_day"

        /**
         * Appended directly to LearnApp.AppUrls.H5URL with no separator, so the join forms a valid
         * URL only if that base ends with a slash.
         */
        const val STUDY_RANKING_PATH = "h5/app/primary/study-ranking/index.html"
    }

    /**
     * Set in initView from R.id.primary_result_view. Most calls use ?. and are skipped while it is
     * null, but refreshShareButton uses !! and needs it set.
     */
    var resultView: PrimaryResultView? = null

    /**
     * Created in initView. onAppFgBgSwitchEvent dereferences it with !!, so it must exist before
     * any AppStateEvent is delivered.
     */
    var webViewHelper: BridgeHandler2? = null

    var webViewBridge: WebBridge? = null

    /**
     * Lets onResume skip the first resume, which follows creation, so the web page only receives
     * resume events that come after a pause. It is cleared at the end of every onResume.
     */
    var firstResume: Boolean = true

    override fun activityInAnimation() {
        overridePendingTransition(R.anim.anim_enter_zoom_alpha_in, R.anim.anim_enter_zoom_alpha_out)
    }

    override fun activityOutAnimation() {
        overridePendingTransition(R.anim.anim_close_zoom_alpha_in, R.anim.anim_close_zoom_alpha_out)
    }

    fun adjustLayout() {
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_primary_result
    }

    override fun getLayoutType(): Int {
        return 1
    }

    override fun initData() {

    }

    /**
     * When there is no intent, every figure falls back to zero and the day to an empty string.
     * Missing int extras also default to 0.
     */
    override fun initDataAfterDrawView() {
        super.initDataAfterDrawView()

        TrackingHelper.uploadEvent3("primary_primary_result_show")

        val intent = intent
        val learntCount: Int
        val persistDay: String?
        val todayLearnt: Int
        val score: Int
        val listSize: Int
        if (intent == null) {
            learntCount = 0
            persistDay = ""
            todayLearnt = 0
            score = 0
            listSize = 0
        } else {
            learntCount = intent.getIntExtra(EXTRA_LEARNT_COUNT, 0)
            persistDay = intent.getStringExtra(EXTRA_PERSIST_DAY)
            todayLearnt = intent.getIntExtra(EXTRA_TODAY_LEARNT, 0)
            score = intent.getIntExtra(EXTRA_SCORE, 0)
            listSize = intent.getIntExtra(EXTRA_LIST_SIZE, 0)
        }
        // getStringExtra gives null for an absent extra, so both null and empty map to an empty
        // string before binding.
        val day = if (TextUtils.isEmpty(persistDay)) "" else persistDay


        // Only the intent values vary here; the remaining arguments are fixed at these call sites.
        resultView?.bindResult(
            10L, ArrayList(), day,
            learntCount, todayLearnt, score, 4, listSize
        )

        loadBanner()

        resultView?.loadWebUrl(LearnApp.AppUrls.H5URL + STUDY_RANKING_PATH)

        reportResultViewShown()
    }

    /**
     * 记录[小-今日结果]页面展示
     */
    fun reportResultViewShown() {
        // Sends the device clock in milliseconds as client_time. The response body is ignored, and
        // errors go only to the DisposingObserver base handler. The subscription is bound to this
        // activity's lifecycle through AutoDisposeUtils.
        val requestParam = JsonObject()
        requestParam.addProperty("client_time", System.currentTimeMillis())
        ApiHolder.getPlanApi().reportShowResultView(requestParam)
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(this))
            .subscribe(object : DisposingObserver<ApiResponse<BaseModel>>() {
                override fun onNext(data: ApiResponse<BaseModel>) {

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {

        resultView = findViewById(R.id.primary_result_view)

        // The view's back action opens the share dialog without attendance data, and its close
        // action starts clock-in. The other actions do nothing on this screen.
        resultView?.setActionListener(object : ResultView.ResultActionListener {
            override fun onBack() {
                onShareRequested(null)
            }

            override fun onNext() {
            }

            override fun onClose() {
                onClockInRequested()
            }

            override fun onSelect(count: Int) {
            }

            override fun onRetry() {
            }

            override fun onComplete() {
            }

            override fun onReview(count: Int) {
            }
        })

        // The summary back button and the title bar back button behave the same way: each logs
        // position "home" and then goes through onBackPressed.
        val imResultSummaryBack : View? = resultView?.findViewById(R.id.ib_summary_to_result)

        imResultSummaryBack?.setOnClickListener(View.OnClickListener {
            onSummaryBackClick(it)
        })

        resultView?.titleBar?.setLeftImageClickListener(
            View.OnClickListener {
                onTitleBarBackClick(
                    it
                )
            })


        // Runs only after resultView is assigned above, because refreshShareButton dereferences it
        // with !!.
        this.refreshShareButton()

        webViewHelper = BridgeHandler2()

        // 初始化JsBridge
        webViewBridge = WebBridge(resultView?.nestedScrollWebView, this)

        // 创建WebView
        BridgeWebUtil.createNoCacheWebView(
            this,
            resultView?.nestedScrollWebView,
            object : BridgeWebUtil.WebStateAdapter() {
                override fun onPageStarted2(url: String?) {

                }

                override fun onPageFinished2(url: String?) {

                }

                override fun onProgress(progress: Int) {

                }

                override fun onError() {

                }
            })
    }

    /**
     * Requests banners with argument 2 and passes rsp.data to showBanner with false. Errors only
     * print a stack trace, so the banner area is left as it was.
     */
    fun loadBanner() {
        BannerApi.getBanners(2)
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(this))
            .subscribe({ rsp -> resultView?.showBanner(rsp.data, false) }, this::logLoadBannerError)
    }

    private fun logLoadBannerError(t: Throwable) {
        t.printStackTrace()
    }

    private fun refreshShareButton() {
        // When no task exists for source 2, or the task is not done, the summary icon stays
        // visible and the hint offers share only, with 0 points.
        val task = CreditManager.findTaskBySource(2)
        if (task != null) {
            // A task status of 0 counts as done. The hint then offers clock-in with task.point +
            // task.bonusPoint, e.g. point 5 and bonusPoint 3 show 8, and the summary icon is hidden.
            val taskDone = task.status == 0
            if (taskDone) {
                resultView?.imSummaryResult?.visibility = View.GONE
                resultView!!.showHint("分享", "打卡", task.point + task.bonusPoint)
            } else {
                resultView?.imSummaryResult?.visibility = View.VISIBLE
                resultView!!.showHint("分享", null, 0)
            }
        } else {
            resultView?.imSummaryResult?.visibility = View.VISIBLE
            resultView!!.showHint("分享", null, 0)
        }
    }

    /**
     * Logs the clock-in click, then asks the server for the current clock-in state.
     * onClockInResponse decides from that state whether to report attendance or go straight to
     * sharing.
     */
    fun clockIn() {
        TrackingHelper.uploadEventWithParams(
            "primary_primary_result_click",
            mapOf(Pair("position", "clock_in"))
        )

        BannerApi.getClockInState()
            .`as`(AutoDisposeUtils.bindLifecycle<ApiResponse<ClockInResult>>(this))
            .subscribe(
                this::onClockInResponse,
                this::logSubscribeError
            )
    }

    /**
     * 打卡
     */
    private fun onClockInResponse(rsp: ApiResponse<ClockInResult>?) {
        // A null response and a non-OK status only show a toast. An OK response with no interval
        // attendances reports daily attendance. A non-empty list saves attendance state 2, marks
        // the source-2 task rewarded and opens the share dialog without calendar data.
        if (rsp == null) {
            ToastHelper.showSafely("打卡失败，请检查网络后重试")
        } else if (rsp.isStatusOK) {
            val payload = rsp.data
            if (CollectionUtils.isEmpty(payload.intervalAttendances)) {
                this.onReportRequested()
            } else {
                ReciteSettings.getInstance().setAttendanceState(2)
                CreditManager.markTaskRewarded(2)
                this.onShareRequested(null)
            }
        } else {
            ToastHelper.showSafely(rsp.msg)
        }
    }

    /**
     * Every failure of the clock-in state request shows the same network toast. The throwable
     * itself is not logged.
     */
    private fun logSubscribeError(t: Throwable) {
        ToastHelper.showSafely("打卡失败，请检查网络后重试")
    }


    /**
     * 打卡
     */
    private fun onReportRequested() {
        this.reportDailyAttendance()
    }

    private fun onClockInRequested() {
        this.clockIn()
    }

    /**
     * In the foreground with a web view present, a back event carrying isBack=true is sent and the
     * method returns. The forward event is sent only when the event is foreground and the web view
     * is null. Background events do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppFgBgSwitchEvent(event: AppStateEvent) {
        val nowFg = event.isForeground

        if (nowFg) {
            if (resultView?.nestedScrollWebView != null) {
                val params: MutableMap<String, Any> = HashMap()
                params["isBack"] = true

                webViewHelper!!.sendBackEvent(
                    resultView?.nestedScrollWebView,
                    GsonUtils.toJsonSafe(params),
                    ::onBackCallback
                )
                return
            }
        }

        if (event.isForeground) {
            val params: MutableMap<String, Any> = HashMap()
            params["isForward"] = true
            webViewHelper!!.sendForwardEvent(
                resultView?.nestedScrollWebView,
                GsonUtils.toJsonSafe(params),
                ::onForwardCallback
            )
            return
        }
    }

    private fun onForwardCallback(result: String) {

    }

    private fun onBackCallback(data: String) {

    }

    /**
     * Opens the main screen on the "tag_learn" tab before the default back handling finishes this
     * activity.
     */
    override fun onBackPressed() {
        ActivityLauncher.openTabMain(this, "tag_learn")
        super.onBackPressed()
    }

    /**
     * Tells the web page about the pause with a {"data":true} payload. This happens only when both
     * the web view and the bridge handler exist.
     */
    override fun onPause() {
        super.onPause()

        if (resultView?.nestedScrollWebView != null) {
            if (webViewHelper != null) {
                val objectMap: MutableMap<String, Any> = HashMap()
                objectMap["data"] = true
                webViewHelper?.sendPauseEvent(
                    resultView!!.nestedScrollWebView,
                    GsonUtils.toJsonSafe(objectMap),
                    ::onPauseCallback
                )
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // Mirrors onPause with a resume event, which is skipped on the first resume after
        // creation.
        if (!firstResume) {
            if (resultView?.nestedScrollWebView != null) {
                if (webViewHelper != null) {
                    val objectMap: MutableMap<String, Any> = HashMap()
                    objectMap["data"] = true
                    webViewHelper?.sendResumeEvent(
                        resultView!!.nestedScrollWebView,
                        GsonUtils.toJsonSafe(objectMap),
                        ::onResumeCallback
                    )
                }
            }
        }

        firstResume = false
    }


    private fun onResumeCallback(result: String) {

    }


    private fun onPauseCallback(result: String) {

    }

    private fun onTitleBarBackClick(v: View) {

        TrackingHelper.uploadEventWithParams(
            "primary_primary_result_click",
            mapOf(Pair("position", "home"))
        )

        onBackPressed()
    }

    private fun onSummaryBackClick(v: View) {

        TrackingHelper.uploadEventWithParams(
            "primary_primary_result_click",
            mapOf(Pair("position", "home"))
        )

        onBackPressed()
    }

    /**
     * 分享
     */
    private fun onShareRequested(data: AttendanceInfo?) {
        this.showShareDialog(data)
    }

    /**
     * data is null when sharing starts from the view's back action or after a non-empty clock-in
     * state, and holds the server calendar when it comes from reportDailyAttendance. Closing the
     * dialog calls onShareDialogDismissed.
     */
    private fun showShareDialog(data: AttendanceInfo?) {
        TrackingHelper.uploadEventWithParams(
            "primary_primary_result_click",
            mapOf(Pair("position", "share"))
        )

        CalendarShareHelper().showLearnShareDialog(
            this@PrimaryResultActivity, supportFragmentManager,
            1, true, false, this::onShareDialogDismissed, data
        )
    }

    private fun reportDailyAttendance() {
        // The request carries now as reportTimestamp plus a day range. startDay comes from
        // getDateBeforeMonthStart with one less than the first-day offset, for example an offset
        // of 3 passes 2. endDay comes from getNextMonthCalendarStart.
        val now = TimeUtils.getNowMillis()
        val requestParam: MutableMap<String, Any> = HashMap()
        requestParam["reportTimestamp"] = now

        val firstDayOffset = CalendarShareHelper.getFirstDayOffset(now)
        val startDay = TimeUtils.getDateBeforeMonthStart(now, firstDayOffset - 1)
        requestParam["startDay"] = startDay
        val endDay = TimeUtils.getNextMonthCalendarStart(now)
        requestParam["endDay"] = endDay

        // A loading dialog is shown when the request is subscribed to. doFinally hides it again on
        // success, on error or on disposal.
        ApiHolder.getReciteApi().reportDailyAttendanceAndGetCalendar(requestParam)
            .doOnSubscribe { showLoadingDialog() }
            .doFinally(this::hideLoadingDialogOnFinally)
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(this))
            .subscribe({ rsp ->
                if (rsp != null) {
                    // The share dialog opens with the returned calendar data before the source-2
                    // task is marked rewarded.
                    if (rsp.isStatusOK) {
                        onShareRequested(rsp.data)
                        CreditManager.markTaskRewarded(2)
                    } else {
                        ToastHelper.showSafely(rsp.msg)
                    }
                } else {
                    // Both a null response and a failed request show the same network toast.
                    ToastHelper.showSafely("打卡失败，请检查网络后重试")
                }
            }, {
                ToastHelper.showSafely("打卡失败，请检查网络后重试")
            })
    }

    private fun hideLoadingDialogOnFinally() {
        hiddenLoadingDialog()
    }

    /**
     * Reads the credit task again so the hint and the summary icon reflect any reward marked while
     * the dialog was open.
     */
    private fun onShareDialogDismissed() {
        this.refreshShareButton()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}
