/*
 * Builds the study summary screen that subclasses share. loadWords fills word rows on a background
 * coroutine and then shows them in a SummaryAdapter. setupAdapterClicks wires each row's speaker
 * to the shared focus TTS player, with an animated icon, and wires rows that expand or collapse.
 * To finish, loadTodayLearnInfo stores the learnt word count and then calls requestStudyStatistic,
 * which opens the result screen and closes the activity. The result screen gets five counters
 * filled by separate calls, so updateUnitScore and loadWords must run before that chain, or their
 * values stay 0.
 */
package com.zenritec.recite.ui.teaching.fragment

import app.analytics.TrackingHelper
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseFragment
import com.zenritec.recite.net.bean.primary.ReportStudyPlanInfo
import com.zenritec.recite.net.bean.primary.ReportStudyWords
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.adapter.SummaryAdapter
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.UserSession
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import app.lifecycle.AutoDisposeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.ActivityLauncher
import app.player3.PlaybackCallback
import app.reading.TtsVoiceHelper
import com.zenritec.recite.base.rx.RxSchedulers
import app.recite.timesync.TimeSync
import app.word.model.ExpandableItem
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * 学习小结
 */
abstract class StudySummarySuperFragment : BaseFragment() {

    /**
     * Icon of the row whose audio was last started; a new tap resets it to the static icon and
     * detaches ttsListener before pointing it at the new row.
     */
    private var soundView: ImageView? = null
    private var voiceAnimation: AnimationDrawable? = null

    private var learntCount: Int = 0

    private var wordCount: Int = 0

    var unitScore: Int = 0
        private set

    var reportWordCount: Int = 0
        private set

    private var dayCount: String = ""

    var summaryVoicePlayed = false
    /**
     * A single listener instance is added to the shared focus player on each play. On complete,
     * error or stop it restores the static icon and removes itself, so later playback started
     * elsewhere does not animate this row. onStart swaps in the animated drawable and starts it.
     */
    private val ttsListener: PlaybackCallback = object : PlaybackCallback {
        override fun onError(errorCode: Int, bundle: Bundle?) {
            voiceAnimation?.stop()
            soundView?.setImageResource(R.drawable.icon_summary_item_voice_3)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {}
        override fun onComplete() {
            voiceAnimation?.stop()
            soundView?.setImageResource(R.drawable.icon_summary_item_voice_3)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onPrepared() {}
        override fun onPause() {}
        override fun onStart() {
            soundView?.setImageResource(R.drawable.gif_iv_sound_green)
            voiceAnimation = soundView?.drawable as AnimationDrawable
            voiceAnimation?.start()
        }

        override fun onStop() {
            voiceAnimation?.stop()
            soundView?.setImageResource(R.drawable.icon_summary_item_voice_3)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }
    }


    /**
     * Sends command params plus a JSON req holding the user's uuid and a time range from 0 to the
     * synced current time. Both the success and the error callback open the result screen with the
     * current counters and then finish the activity.
     */
    fun requestStudyStatistic() {

        val params: MutableMap<String, String> = LinkedHashMap()
        params["cmd"] = "1800"
        params["subcmd"] = "6"
        params["debug"] = "1"
        val req = JsonObject()
        val userSession = UserSession.getInstance()
        val uuid = userSession.getUuid()
        req.addProperty("uid", uuid)
        val startDate = 0L
        val startTime = TimeUtils.formatDate(startDate)
        val currentTime = TimeSync.currentTime()
        val endTime = TimeUtils.formatDate(currentTime)
        req.addProperty("start_time", startTime)
        req.addProperty("end_time", endTime)
        params["req"] = req.toString()

        ApiHolder.getReciteApi().getUserLearnStatistic(params)
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(this@StudySummarySuperFragment.viewLifecycleOwner))
            .subscribe({ stringApiResponse ->
                val stats = stringApiResponse?.data
                if (stats != null) {
                    val lc = ReciteSettings.getInstance().learntCount
                    // The learnt count can only go up: if the server reports 40 and the local
                    // setting holds 52, the stats are raised to 52, stored again and used; if the
                    // server reports 60, then 60 is stored.
                    if (stats.getLearntCntInteger() < lc) {
                        stats.setLearntCnt(lc.toString())
                    }
                    ReciteSettings.getInstance().setLearntCount(stats.getLearntCntInteger())
                    learntCount = stats.getLearntCntInteger()
                    dayCount = stats.getDayCnt()
                } else {
                    // With no data, the day count comes only from the locally stored learnt days,
                    // and only when that value is positive; otherwise dayCount keeps its earlier
                    // value, "" by default, and learntCount is left unchanged.
                    val ld = ReciteSettings.getInstance().learntDays
                    if (ld > 0) dayCount = ld.toString()
                }
                hiddenLoadingDialog()

                // The analytics event is sent only in study mode 0, as reported by the subclass.
                if (getStudyMode() == 0) {
                    TrackingHelper.uploadEventWithParams(
                        "primary_learn_brief_summary_click",
                        mapOf("position" to "rest")
                    )
                }
                // wordCount comes from loadTodayLearnInfo, unitScore from updateUnitScore and
                // reportWordCount from loadWords; any of them not yet set is passed as 0.
                ActivityLauncher.openPrimaryResult(
                    context,
                    learntCount,
                    dayCount,
                    wordCount,
                    unitScore,
                    reportWordCount,
                )
                activity?.finish()
            }, {
                // This error path does not hide the loading dialog. It uses the locally stored day
                // count and still opens the result screen and finishes the activity.
                val ld = ReciteSettings.getInstance().learntDays
                if (ld > 0) dayCount = ld.toString()
                if (getStudyMode() == 0) {
                    TrackingHelper.uploadEventWithParams(
                        "primary_learn_brief_summary_click",
                        mapOf("position" to "rest")
                    )
                }
                ActivityLauncher.openPrimaryResult(
                    context,
                    learntCount,
                    dayCount,
                    wordCount,
                    unitScore,
                    reportWordCount
                )
                activity?.finish()
            })
    }

    /**
     * Shows the loading dialog and requests today's info over the same 0-to-now range. On success
     * it keeps the cumulative learnt word count and then calls requestStudyStatistic, which hides
     * the dialog. On error it hides the dialog and shows a toast without opening the result
     * screen.
     */
    fun loadTodayLearnInfo() {
        showLoadingDialog()
        val startTime = TimeUtils.formatDate(0L)
        val currentTime = TimeSync.currentTime()
        val endTime = TimeUtils.formatDate(currentTime)
        val parameters: MutableMap<String, String> = HashMap()
        parameters["startTime"] = startTime
        parameters["endTime"] = endTime
        ApiHolder.getReciteApi().getTodayLearnInfo(parameters)
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(this@StudySummarySuperFragment.viewLifecycleOwner))
            .subscribe(
                { parseResponse ->
                    wordCount = parseResponse.data!!.studyCumulative.learntWordCnt
                    // request study statistic
                    requestStudyStatistic()
                },
                {
                    // error
                    hiddenLoadingDialog()
                    ToastHelper.showSafely("数据异常，请检查网络")
                }, {}
            )
    }


    /**
     * Open hook that subclasses may override; the base class returns true.
     */
    open fun isSummaryEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored view counts as already played, so the summary voice is not repeated after the
        // fragment is recreated.
        summaryVoicePlayed = savedInstanceState != null
    }

    /**
     * Plays the raw summary clip at most once per view instance; later calls return early once the
     * flag is set.
     */
    fun playSummarySound() {
        if (summaryVoicePlayed) {
            return
        }
        summaryVoicePlayed = true
        TtsVoiceHelper.playRawAudio(R.raw.study_summary)
    }

    fun loadWords(
        list: List<MultiItemEntity>?,
        recyclerView: RecyclerView,
        adapter: SummaryAdapter,
    ) {
        if (list == null) return
        // Filling words runs on Dispatchers.Default and changes the list items in place. Only
        // ReportStudyWords items are counted: a list of 3 headers and 10 word rows gives
        // reportWordCount 10.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            var mReportWordCount = 0
            for (item in list) {
                if (item is ReportStudyWords) {
                    PrimaryUtils.fillWithWord(item)
                    mReportWordCount++
                }
            }

            reportWordCount = mReportWordCount
            // The adapter, RecyclerView and dialog are touched only on the main thread, and only
            // while the fragment is still attached.
            withContext(Dispatchers.Main) {
                if (!isDetached) {
                    adapter.setNewInstance(list)
                    recyclerView.adapter = adapter
                    hiddenLoadingDialog()
                }
            }
        }
    }

    /**
     * 更新单元分数
     */
    open fun updateUnitScore(
        adapter: SummaryAdapter,
        data: ReportStudyPlanInfo?,
        recyclerView: RecyclerView,
    ) {
        // A null plan or unit gives a score of 0.
        unitScore = data?.unit?.score ?: 0
    }


    fun setupAdapterClicks(orinalAdapter: SummaryAdapter) {
        orinalAdapter.addChildClickViewIds(R.id.iv_sound)
        orinalAdapter.addChildClickViewIds(R.id.view_click_area)
        orinalAdapter.addChildClickViewIds(R.id.view_click_area)
        orinalAdapter.addChildClickViewIds(R.id.img_more_action)
        orinalAdapter
            .setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, idx: Int ->
                if (view.id == R.id.iv_sound || view.id == R.id.view_click_area) {
                    val item = orinalAdapter.getItem(idx)
                    if (item is ReportStudyWords) {

                        // Rows without a word do nothing, and the previous row's icon and listener
                        // are left as they were.
                        if (item.word == null) {
                            return@setOnItemChildClickListener
                        }
                        val localWord = item.localWord
                        // Before switching rows, detach the listener from the previous playback
                        // and reset that row's icon to static.
                        if (soundView != null) {
                            TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener)
                            soundView?.setImageResource(R.drawable.icon_summary_item_voice_3)
                        }
                        val sex = UserSettings.getInstance().phoneticSex
                        var phoneticType = ReciteSettings.getInstance().phoneticType
                        var phoneticLine: String?
                        if (phoneticType == 2) {
                            phoneticLine = WordUtils.getBracketedPhoneticAlt(localWord)
                            if (TextUtils.isEmpty(phoneticLine)) {
                                phoneticType = 1
                                phoneticLine = WordUtils.getPhoneticLinesD(localWord)
                            }
                            if (TextUtils.isEmpty(phoneticLine)) {
                                return@setOnItemChildClickListener
                            }
                        } else {
                            // falls back to type 2 when only the alternative phonetic exists
                            var resolvedType = 2
                            phoneticLine = WordUtils.getPhoneticLinesD(localWord)
                            if (TextUtils.isEmpty(phoneticLine)) {
                                phoneticLine = WordUtils.getBracketedPhoneticAlt(localWord)
                            } else {
                                resolvedType = phoneticType
                            }
                            if (TextUtils.isEmpty(phoneticLine)) {
                                return@setOnItemChildClickListener
                            }
                            phoneticType = resolvedType
                        }
                        soundView = if (view.id == R.id.iv_sound) view as ImageView else view.tag as ImageView
                        // Stops anything the shared player is playing, attaches ttsListener for
                        // the new row, then plays a URL built from the word, the resolved phonetic
                        // type and the user's voice sex setting.
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                        val ttsAudioPlayer = TTSAudioPlayer.getFocusPlayer()
                        ttsAudioPlayer.addListener(ttsListener)
                        val resultUrl = WordUtils.buildPhoneticAudioUrl(
                            localWord?.getWord(),
                            localWord?.getWord(),
                            0,
                            phoneticType,
                            sex
                        )
                        ttsAudioPlayer.playUrl(resultUrl, true)
                    }
                } else if (view.id == R.id.img_more_action) {
                    val wordItem = orinalAdapter.getItem(idx)
                    // Opening inserts the extra items at the clicked position, so they appear
                    // above the toggle row: a row at 5 with 3 extras ends with the extras at 5–7
                    // and the toggle at 8. Closing removes the same items by equality and then
                    // refreshes the whole list.
                    if (wordItem is ExpandableItem) {
                        val expandableItem = wordItem as ExpandableItem
                        if (expandableItem.open) {
                            TrackingHelper.trackEvent(
                                "primary_strengthen_brief_summary_click",
                                "position",
                                "less"
                            )
                            // close
                            expandableItem.open = false
                            orinalAdapter.data.removeAll(expandableItem.moreItems)
                            orinalAdapter.notifyDataSetChanged()
                        } else {
                            TrackingHelper.trackEvent(
                                "primary_strengthen_brief_summary_click",
                                "position",
                                "more"
                            )
                            //open
                            expandableItem.open = true
                            orinalAdapter.data.addAll(idx, expandableItem.moreItems)
                            orinalAdapter.notifyDataSetChanged()
                        }
                    }
                }

            }
    }

    /**
     * The focus player is obtained as a shared instance, so the listener is removed here to stop
     * it from updating views that have been destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener)
    }

    /**
     * Any word audio stops when the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    /**
     * Mode value chosen by the subclass; only 0 triggers the summary click event before the result
     * screen opens.
     */
    abstract fun getStudyMode(): Int
}
