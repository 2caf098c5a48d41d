/*
 * Runs a paged follow-read screen. A one-row-per-page RecyclerView shows words or sentences as
 * LearnItem rows in mList, plays each row's video or audio, records the user reading it through
 * SpeechRecorder, and shows scored results in rows owned by EvaluateResultController. The intent's
 * page number picks how initData builds mList, and also picks bizType, progress text and tracking
 * names. A read tap first gets a prepare response, then passes the permission check into
 * beginEvaluating, which stamps the row with a token so recorder callbacks update only that
 * attempt's rows. Page changes go through onPageSelect. Almost every handler reads the shared
 * mCurrentPosition, mCurrent, isRecording and result-list visibility.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.Manifest
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.ActivityEvaluateBinding
import com.zenritec.recite.ui.learn.adapter.EvaluateAdapter
import com.zenritec.recite.ui.learn.bean.LearnItem
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView
import com.zenritec.recite.ui.listen.adapter.TtsItemAdapter
import com.zenritec.recite.ui.listen.adapter.TtsSentenceItemAdapter
import com.zenritec.recite.ui.speech.view.RecyclerViewPageChangeListenerHelper
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.GsonUtils
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.NetworkUtils2
import com.stkouyu.setting.RecordSetting
import app.api.ApiHolder
import app.analytics.TrackingHelper
import app.base2.ApiResponse
import app.config2.RecordParams
import app.config2.QuameRoHelper
import app.config2.SpeechRecorder
import app.learn3.RASentenceItem
import app.question.PlanWord
import app.text.filter.ExampleTextHelper
import app.wordbook.PracticeResource
import eval.model.EvalModels
import eval.model.EvalResult
import app.lifecycle.AutoDisposeUtils
import com.zenritec.recite.base.rx.RxSchedulers
import permission2.PermissionHelper
import java.util.ArrayList
import java.util.LinkedList
import app.learn3.RASentenceResponse
import com.zenritec.recite.db.learn.word.BaseWord
import question.Word
import app.recite.model.WordResource
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsRepository
import com.zenritec.recite.ui.learn.bean.LearnResultItem
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardEvaluateType
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.widget.video.PWPlayerView
import android.util.Pair
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy
import app.db.word.GymSourceWord
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ReciteSettings
import com.torlalin.enviornment.utils.CollectionUtils
import io.reactivex.SingleEmitter
import java.util.Collections
import kotlin.jvm.internal.Ref
import app.link.LinkConfigManager
import app.recite.model.WordContentInfo
import app.recite.model.WordExtraInfo
import app.recite.model.WordMeanGroup
import app.recite.model.WordTag2
import app.db.word.GymSourceWordRepo
import app.text2.TextSpanUtils
import android.content.Context
import android.media.AudioManager
import android.util.Log
import android.widget.ImageView
import app.navigation.ActivityLauncher
import collect2.CollectManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenritec.recite.LearnApp
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsScene
import com.zenritec.recite.commonconfig.fusionrewards.url
import com.torlalin.enviornment.utils.StringUtils
import java.util.HashMap
import androidx.lifecycle.Lifecycle
import audio.Mojo
import com.zenritec.recite.widget.dialog.EvaluateModeDialog
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow
import app.recite.event.ActionType
import app.recite.event.WordEvent
import menu.MenuItem
import app.welnorex.WelnoRexUploader
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenritec.recite.course.extensions.setDrawableNone
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.ui.learn.bean.ReadWord
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.config5.AppConfig
import app.credit2.CreditManager
import io.reactivex.Observable
import io.reactivex.Single
import app.question.PhoneticInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import com.torlalin.enviornment.utils.ViewUtils
import com.facebook.drawee.backends.pipeline.Fresco
import android.graphics.Color
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import app.event.StreamingScrollMode
import java.util.concurrent.Callable
import model.UserRightChangedEvent
import throttle.ClickThrottle
import com.zenritec.recite.utils.ScreenUtil
import callback.ValueCallback2
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Title bar height in dp. initView converts it to pixels and adds the status bar height, then pads
 * the bar's top by that same status bar height, so the 50 dp of content sit below the status bar.
 */
private const val TITLE_BAR_HEIGHT = 50

/**
 * Permission results arrive by two routes. PermissionHelper calls onGranted, which replays a tap
 * on the read button and so goes through the prepare check again. onPermissionGranted starts
 * recording directly when given REQ_RECORDER_PERM.
 */
class EvaluateActivity : BaseActivity(), PermissionHelper.PermissionListener {

    /**
     * Chosen once in initView from page: pages 0 to 7 use 5, page 8 uses 27, page 9 uses 30, and
     * any other page uses 0. It is sent with the prepare, submit and history requests, and it is
     * the key of the recorder's cached prepare response.
     */
    var bizType = 0
    private lateinit var binding: ActivityEvaluateBinding
    private lateinit var viewModel: EvaluateViewModel
    /**
     * Turns snap-helper scrolling into onPageSelected calls. Its remembered selection is also
     * moved by hand: it is reset after fillDataByWord inserts a row, set to 0 on wraparound, and
     * set to the picked row before the list dialogs call onPageSelect.
     */
    private lateinit var pageSnapListener: RecyclerViewPageChangeListenerHelper
    private var mTxtProgress: TextView? = null
    /**
     * File path returned when the latest recording starts. showEvaluate stores it in the voice row
     * so a bg_voice tap can replay it, and onError writes it into the failed attempt's voice row.
     */
    var path: String? = null
    /**
     * Last EvalResult parsed in onResult. onPageSelect and onDestroy hand it to reportCurrent.
     * onPageSelect then clears it, so a score is reported with at most one page change.
     */
    private var stResult: EvalResult? = null
    /**
     * Latest prepare response, taken from the recorder cache or from the prepare request.
     * beginEvaluating builds its signatures from its data. stopAndShowRecord reads its status and
     * code to choose between a scored result pair, a paid-tip row and a toast.
     */
    var prepareSTResult: ApiResponse<EvalModels.EvalPreRspData>? = null
    /**
     * Set by onNextClick and read once by the next onPageSelected, which tracks the change as
     * "next" instead of "slide" and then clears it.
     */
    private var isClick = false
    /**
     * True from the start of beginEvaluating until resetState. While it is set, findPlayer2Play,
     * togglePlay and checkOnResume start no playback, a bg_voice tap refuses to play, and a
     * read-button tap ends the recording instead of starting one.
     */
    private var isRecording = false
    private var activePermission = false
    /**
     * All three permissions are needed before recording. clickImgBegin and
     * permissionWithRecordingAudio check them together and request them together.
     */
    private val NECESSARY_PERMISSION = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Filled from the intent only on pages 6 and 7. reportCurrent sends nothing to the read-report
     * calls unless both bookId and unitId are non-null and the row has wordInfo.
     */
    var bookId: String? = null
    var unitId: Int? = null
    /**
     * Index in mList of the page on screen. Pages 8 and 9 also index sentenceList with it. This
     * lines up because dealRASentenOp builds mList as one row per sentence in the same order, and
     * appends the wrap copy only after them.
     */
    var mCurrentPosition: Int = 0
    /**
     * Row of the page on screen. Recorder callbacks and history responses compare their own row or
     * content with it, and drop anything that no longer belongs to the shown page.
     */
    private var mCurrent: LearnItem? = null
    /**
     * Rows shown by evaluateAdapter. On paging layouts with at least two rows,
     * bindCircleScrollData appends the first row again at the end. onPageSelect treats landing on
     * that last copy as a wrap back to index 0.
     */
    private val mList = LinkedList<LearnItem>()
    /**
     * Source words in order. For pages 0 and 5 it holds the whole practice resource and feeds
     * batch loading, progress and the word-list dialog. Other pages put only the intent's word in
     * it.
     */
    private var mSourceWordList = ArrayList<PlanWord>()
    /**
     * From the intent, -1 by default. On pages 1 and 2 it selects the tracking source; a value
     * with no match gives an empty source.
     */
    private var pronunciationType: Int = -1
    /**
     * Set after the first successful build of mList. A later initData call, such as one from the
     * retry button, only reloads the current row's word through loadData instead of rebuilding the
     * list.
     */
    private var isInited = false
    /**
     * Intent "anchor" text. On page 3, findAnchorPos starts the pager at the first row whose
     * trimmed content equals it, unless the intent asked for index 1.
     */
    var anchorStr: String? = null
    var page = 0
    /**
     * Intent "key_page_from" value. It is sent as the type or location of tracking events, and on
     * page 4 it decides whether a word row or a sentence row is built.
     */
    var pageFrom: String? = null

    private lateinit var recycler: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mSnapHelper: PagerSnapHelper
    /**
     * Position last handed to findPlayer2Play. A second call for the same position returns at
     * once, so findPlayer2Pause and the wraparound reset it to -1 to let the next call play again.
     */
    private var mCurrentPlayerPosition: Int = -1
    private lateinit var mPermission: PermissionHelper
    private lateinit var playerManager: VideoControllerManager
    // 需要绑定slide数据
    private var needBind: Boolean = true

    /**
     * Owns the result rows shown over the pager: voice and score pairs, paid-tip rows and history
     * rows. It is built in initView around the R.id.recycler view and is cleared by reset on every
     * page change.
     */
    lateinit var evaluateResultController: EvaluateResultController
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Sentences from the intent on pages 8 and 9, null elsewhere. On page 8 each sentence keeps
     * its own result rows in evalResultList, so onPageSelect can show them again.
     */
    private var sentenceList: List<RASentenceItem>? = null
    private var sentenceAdapter: TtsSentenceItemAdapter? = null
    private var adapter: TtsItemAdapter? = null
    /**
     * Start times of loadData requests still in flight. A failed or empty response shows the error
     * page only when this list is empty afterwards and the current row still has no resource,
     * because another pending batch may still fill it.
     */
    private var requestDepth: LinkedList<Long> = LinkedList<Long>()

    lateinit var evaluateAdapter: EvaluateAdapter

    /**
     * Current practice resource, written on an IO thread in initData and read on the main thread.
     * updateProgress records the spoken word and row type per page on it. onPause and
     * onSettingsChanged save it, so initData can reopen at that word.
     */
    @Volatile
    private var resourceScopeBean: PracticeResource? = null

    /**
     * Reads the position from the snapped child instead of trusting mCurrentPosition, since rows
     * may have been inserted before it. It updates progress, and starts playback only while the
     * activity is resumed. loadData runs it at once or posts it 100 ms later.
     */
    private val playRunnable: Runnable = Runnable {
        val snapHelper: PagerSnapHelper = mSnapHelper;
        val layoutManager: LinearLayoutManager = layoutManager
        val snapChild = snapHelper.findSnapView(layoutManager)
        if (snapChild != null) {
            val childCurrentPosition: Int = layoutManager.getPosition(snapChild);
            mCurrentPosition = childCurrentPosition;
            updateProgress(mCurrentPosition)
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                findPlayer2Play(mCurrentPosition, true)
            }
        }
    }


    /**
     * Page numbers arrive in the intent extra "page". The PAGE_ constants name the pages that
     * getModeInfo, hideEvaluateResult and getHistoryForNZ test for.
     */
    companion object {
        const val EVALUATE_TYPE_WORD = 0

        const val EVALUATE_TYPE_DICTIONARY_CARD = 1

        const val EVALUATE_TYPE_MEANING_CARD = 2

        const val EVALUATE_TYPE_EXAMPLE_CARD = 3

        const val EVALUATE_TYPE_PRIMARY_CARD = 4

        const val EVALUATE_TYPE_SENTENCE = 5

        const val EVALUATE_TYPE_PRIMARY_WORD = 6

        const val EVALUATE_TYPE_PRIMARY_SENTENCE = 7

        const val EVALUATE_TYPE_READ_HELPER_SENTENCE = 8

        const val EVALUATE_TYPE_TEXT_NZ = 9
        const val RAWORD = "wordForRA"
        const val PAGE_WORD = 0

        const val PAGE_MEMORIZE_EXAMPLE = 5

        const val PAGE_CATEGORY_RA = 8

        const val PAGE_SHADOW_READING = 9
        private const val REQ_RECORDER_PERM = 1
        private const val PARAMS_INDEX = "index"
        /**
         * Equal to page 6. In the pages 6 and 7 path, it selects request type 1 and word rows
         * (type 0) for page 6, against request type 2 and sentence rows (type 4) for page 7.
         */
        private const val CARD_GYM_EXAMPLE_VIDEO = 6
    }

    /**
     * Used when the page changes. The attempt is cancelled rather than stopped, so no result is
     * shown for it, and resetState(false) puts the label back to "开始跟读" instead of "再读一遍".
     */
    private fun cancelRecord() {
        SpeechRecorder.getInstance().cancelRecording()
        SpeechRecorder.getInstance().cancelTimers()
        resetState(false)
    }


    /**
     * Starts one recording attempt for mCurrent. It returns without touching the UI when there is
     * no network, no prepare response or no content. Otherwise it switches the UI to recording,
     * tags the row with a token and starts the recorder, whose callbacks update only the result
     * rows carrying that token.
     */
    private fun beginEvaluating() {
        //是否有网络，提示用户
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showResourceIn(this,R.string.speech_net_error)
            return
        }

        if (prepareSTResult == null) {
            ToastHelper.showSafely("评估配置错误")
            return
        }
        LogUtil.debug("prepareSTResult: $prepareSTResult")
        val data = prepareSTResult!!.data
        // The connect and start signatures share data.timestamp. The resulting JSON is attached as
        // customized_sig on the record setting built below.
        val requestJson = GsonUtils.toJsonSafe(
            EvalModels.CustomSigBean(
                EvalModels.ConnectInfo(data.connectSig, data.timestamp),
                EvalModels.StartInfo(
                    data.startSig,
                    data.timestamp,
                    data.userId
                )
            )
        )

        var current = mCurrent
        if (current?.content == null) {
            return
        }


        // The button text still shows the previous state here, because it changes to "点击结束" a few
        // steps later. That lets tracking tell a repeat read from a first read.
        if ("再读一遍" == binding.tvEvaluate.text) {
            if (page == 8 || page == 9) {
                TrackingHelper.trackEvent("correctionpage_reread_click", "type", pageFrom)
            } else {
                EventLogger.trackWithParam("position", "again", "gym_word_correctoracy_click")
            }
        } else {
            if (page == 8 || page == 9) {
                TrackingHelper.trackEvent("followalonapage_startreadingalong_click", "type", pageFrom)
            } else {
                EventLogger.trackWithParam("state", "0", "correctoracy_say_click")
            }
        }
        current = this.mCurrent

        // Set before hideEvaluateResult runs, so the findPlayer2Play call inside it returns early
        // and nothing starts playing while the microphone is on.
        isRecording = true

        binding.ivEvaluateSpeaking.visibility = View.VISIBLE
        binding.llReadContainer.setBackgroundResource(R.drawable.bg_evaluate_select)
        binding.tvEvaluate.text = "点击结束"
        binding.tvEvaluate.setTextColor(ResourceUtils.getColor(R.color.white))
        binding.ivEvaluate.setImageResource(R.drawable.read_icon_over)
        hideEvaluateResult()

        // These buttons stay disabled, at half alpha, until resetState re-enables the same set
        // after a stop or a cancel.
        setButtonsEnabled(
            false, binding.wordEvaluateGuide, binding.wordList, binding.wordNext,
            binding.wordDetail, binding.collect, binding.settings
        )


        findPlayer2Pause()
        current?.apply {
            // The uptime stamp is stored on the row and copied into both result rows by
            // showEvaluate. onError and onResult touch only rows with this exact token, so a late
            // callback from an earlier attempt cannot overwrite newer rows. History rows use token
            // 0 and never match.
            val token = SystemClock.uptimeMillis()
            this.token = token

            val str = ExampleTextHelper.stripHtmlTags(this.content.toString())
            // Word rows (type 0) without whitespace, such as "apple", get a word setting. Word
            // rows with a space, such as "ice cream", get a sentence setting. Both carry the
            // word's primary phonetic. Every other row type gets a sentence setting with no
            // phonetic.
            val speechOption: RecordSetting = if (this.type == 0) {
                if (!WordCaptionsTextView.containsWhitespace(str)) {
                    QuameRoHelper.createWordSettingWithPhonetic(str, true, WordUtils.getPrimaryPhonetic(this.word))
                } else {
                    QuameRoHelper.createSentenceSettingWithPhonetic(str, true, WordUtils.getPrimaryPhonetic(this.word))
                }

            } else {
                QuameRoHelper.createSentenceSettingWithPhonetic(str, true,null)
            }
            speechOption.customized_sig = requestJson
            // The second argument is true for every row type except word rows (type 0).
            RecordParams.applyParams(speechOption, (this.type != 0), true)
            // The recorder does not stop by itself here. Recording ends on a second read-button
            // tap, on onAutoStop or on the countdown started below, each of which goes through
            // stopAndShowRecord.
            path = SpeechRecorder.getInstance().startRecordingToFileWithoutAutoStop(speechOption, object : SpeechRecorder.OnSpeechRecordListener {
                override fun onError(msg: String?) {
                    LogUtil.debug("msg: $msg")
                    // Walks the rows from newest to oldest and marks every row of this attempt as
                    // failed (state 2); voice rows also get the file path. A state-2 row makes a
                    // cl_in_evaluate tap start a new recording.
                    for (i in evaluateResultController.items.size - 1 downTo 0) {
                        val item = evaluateResultController.getItemAt(i)
                        if (item != null && item.token == token) {
                            if (item != null && item.itemType == 0) {
                                item?.url = path
                                item?.state = 2
                            } else if (item != null && item.itemType == 1) {
                                item?.state = 2
                            } else if (item != null && item.itemType == 2) {
                                item?.state = 2
                            }

                        }
                    }
                    evaluateResultController.refresh()
                }

                override fun onResult(score: Int, resultStr: String?) {
                    LogUtil.debug("score:$score resultStr:$resultStr")
                    // Drops the result when the page has moved to other content since recording
                    // started, so a late score is neither shown nor submitted for the wrong row.
                    if (!TextUtils.equals(this@apply.content, mCurrent?.content)) {
                        return
                    }

                    stResult = GsonUtils.fromJson(resultStr, EvalResult::class.java)
                    var replayNum = 0
                    // Newest rows first. The loop stops after two matching rows, which are the
                    // voice and score pair that showEvaluate added. Only the score rows (itemType
                    // 1 or 2) receive the parsed result, and errId 0 marks both rows as state 1.
                    for (i in evaluateResultController.items.size - 1 downTo 0) {
                        val item = evaluateResultController.getItemAt(i)
                        if (item != null && item.token == token) {
                            item.state = if (stResult?.errId == 0) 1 else 2
                            if (item.itemType == 0) {
                                replayNum++
                            } else if (item.itemType == 1 || item.itemType == 2) {
                                item.shengTongResult = stResult
                                replayNum++
                            }

                            if (replayNum >= 2) {
                                break
                            }
                        }
                    }

                    evaluateResultController.refresh()
                    // wordSceneType is 1 for word rows and 2 for the rest. bizId is taken from the
                    // sentence only on page 9 and stays empty elsewhere. The raw result string is
                    // then submitted, bound to the activity lifecycle.
                    val wordSceneType = if (this@apply.type == 0) {
                        1
                    } else {
                        2
                    }
                    var bizId = ""
                    if (page == 9 && sentenceList?.get(mCurrentPosition)?.bizId != null) {
                        bizId = sentenceList?.get(mCurrentPosition)?.bizId!!
                    }
                    // 提交结果
                    ApiHolder.getEvaluateApi().submit(EvalModels.SubmitReq(bizType, wordSceneType, bizId, resultStr!!))
                        .compose(RxSchedulers.ioToMain())
                        .`as`(AutoDisposeUtils.bindLifecycle(this@EvaluateActivity))
                        .subscribe({ SubmitResponseHandler(this@EvaluateActivity).invoke(it) },
                            { SubmitErrorHandler.invoke(it) })
                }

                override fun onVolumeChanged(volume: Int) {
                }

                // Passes mCurrent, not the row captured above, so it acts on whatever row is
                // shown; stopAndShowRecord ignores any row that is not current.
                override fun onAutoStop() {
                    stopAndShowRecord(mCurrent)
                }

                override fun onStart() {
                }

                override fun onRecodStateChange(state: Int) {
                }
            })

            // When the countdown runs out, stopAndShowRecord receives the row captured here; if
            // the page has changed since, it does nothing.
            SpeechRecorder.getInstance().startCountdown(this.type,str,{ stopAndShowRecord(this) })
        }
    }

    /**
     * Appends the first row again as a wrap copy, only before the first bind and only when there
     * are at least two rows. Example: 3 sentences become 4 rows, onPageSelect turns index 3 into
     * 0, and updateProgress shows x/3.
     */
    private fun bindCircleScrollData() {
        if (!needBind) {
            return
        }
        if (mList.size > 1) {
            mList.add(mList[0])
        }
    }

    /**
     * A cached prepare response for bizType goes straight to dealPrepareRsp. Otherwise the prepare
     * request runs; its result goes to CheckVipCallback and its errors to CheckVipErrorHandler.
     */
    private fun checkSTVipValid(bizType: Int) {
        SpeechRecorder.getInstance().getCachedResponse(bizType)
            ?.also { dealPrepareRsp(it) }
            ?: run {
                ApiHolder.getEvaluateApi().prepare(EvalModels.EvalPreReq(bizType))
                    .compose(RxSchedulers.ioToMain())
                    .`as`(AutoDisposeUtils.bindLifecycle(this@EvaluateActivity))
                    .subscribe({ CheckVipCallback(bizType, this@EvaluateActivity).invoke(it) },
                        { CheckVipErrorHandler(bizType).invoke(it) })
            }
    }

    /**
     * Resumes media for the current row after onResume. It skips this while recording, while the
     * result list is open, when the position is past the end, or when the row has no resource
     * word. Video is used when the row has a play URL and its type URL is set (entryTestUrl for
     * words, sceneTipUrl otherwise); audio is used in all other cases.
     */
    private fun checkOnResume() {
        if (isRecording) {
            return
        }

        if (evaluateResultController.isRecyclerVisible()) {
            return
        }

        if (mCurrentPosition >= mList.size) {
            return
        }
        val item = mList[mCurrentPosition]

        if (item.exampleVideoResource.word == null) {
            return
        }

        val ttsUrl =
            if (item.type == 0) item.exampleVideoResource?.entryTestUrl else item.exampleVideoResource?.sceneTipUrl
        if (item.hasPlayUrl() && !TextUtils.isEmpty(ttsUrl)) {
            playerManager.autoplayCurrent()
        } else {
            readAudio(item)
        }
    }

    /**
     * Tracks a paid-tip row being shown. type is 0 for a tip row (itemType 4) and the row's
     * leftCount otherwise. page maps 1 to "details", 2 to "card" and everything else to "gym".
     * button "fission" is added only for tip rows while the fusion-rewards config is open.
     */
    internal fun dadianVip(item: LearnResultItem?) {
        item ?: return

        var param: MutableMap<String, Any?> = HashMap()
        //评测类型
        param.put("type", if (item.itemType == 4) 0 else item.leftCount)
        //页面
        param.put("page", if (page == 1) "details" else if (page == 2) "card" else "gym")
        param.put("source", if (mCurrent != null && mCurrent?.type == 0) "word" else "sentence")
        //入口页面地址
        param.put("location", pageFrom)

        // 裂变
        val openStatus = FusionRewardsRepository.getConfigOrDefault().openStatus ?: false
        if (openStatus && item.itemType == 4) {
            param.put("button", "fission")
        }

        // 新版的来源
        param["new_source"] = when (page) {
            0, 6 -> "gym_oral_word"
            1 -> {
                when (pronunciationType) {
                    MeaningCardEvaluateType.REAL_PERSON_PRO.type -> "ciyika_zrfayin"          //词意卡-真人发音
                    MeaningCardEvaluateType.PRO_GUIDANCE.type -> "ciyika_fayinzhidao"         //词意卡-发音指导
                    else -> ""
                }
            }
            // 发音指导、语境深化、真人发音 三个来源
            2 -> {
                when (pronunciationType) {
                    MeaningCardEvaluateType.REAL_PERSON_PRO.type -> "ciyika_zrfayin"          //词意卡-真人发音
                    MeaningCardEvaluateType.PRO_GUIDANCE.type -> "ciyika_fayinzhidao"         //词意卡-发音指导
                    MeaningCardEvaluateType.PRO_DEEP_DIVE.type -> "ciyika_yujing"             //词意卡-语境深化
                    else -> ""
                }
            }
            3 -> "sujika_fayinzhidao"
            4 -> "sujika_lijujiuyin"
            5, 7 -> "gym_oral_sentence"
            else -> ""
        }
        TrackingHelper.uploadEventWithParams(
            "correctoracy_pay_tip_show",
            param
        )
    }

    /**
     * 用传入的跟读句子初始化列表
     */
    private fun dealRASentenOp() {
        // Builds the pager for pages 8 and 9 from the intent's sentence list. Word-related buttons
        // are hidden and the list button is relabelled. An empty or missing list shows the error
        // page and leaves mList untouched.
        binding.collect?.setVisibility(android.view.View.GONE)
        binding.wordDetail?.setVisibility(android.view.View.GONE)
        binding.settings?.setVisibility(android.view.View.GONE)
        binding.ivClose?.setVisibility(android.view.View.GONE)
        binding.ivBack?.setVisibility(android.view.View.VISIBLE)
        binding.tvProgress2?.setVisibility(android.view.View.GONE)
        binding.tvProgress?.setVisibility(android.view.View.VISIBLE)
        binding.wordList?.setVisibility(android.view.View.VISIBLE)
        binding.tvWordList?.setVisibility(android.view.View.VISIBLE)
        binding.ivWordList?.setVisibility(android.view.View.VISIBLE)
        binding.tvWordList?.text = "跟读列表"

        // "sentence_pos" is the start position in the sentence list. It is used as an mList index
        // without clamping, so it must be below the sentence count.
        val raSentences = intent.getSerializableExtra("sentence") as RASentenceResponse?
        val index = intent.getIntExtra("sentence_pos", 0)
        sentenceList = raSentences?.sentences

        if (raSentences?.sentences.isNullOrEmpty()) {
            showError()
            return
        }

        mList.clear();

        // Each sentence becomes one type-4 row, in the same order as sentenceList. This keeps
        // mCurrentPosition valid for both lists.
        for (sentence: RASentenceItem in raSentences!!.sentences) {
            val item = LearnItem()
            item.type = 4
            item.content = sentence.english
            item.meaningCn = sentence.chinese

            val exampleVideoResource = WordResource()
            exampleVideoResource.exampleAudioUrl = sentence.audio
            // The resource word is set to the sentence text because findPlayer2Play, togglePlay
            // and checkOnResume skip rows whose resource word is empty or null. Playback then
            // falls through to readAudio with exampleAudioUrl.
            exampleVideoResource.word = sentence.english
            item.exampleVideoResource = exampleVideoResource

            val word = Word()
            // Same text as RAWORD. Sentence rows have no real word, so anything that reads the
            // row's word sees this fixed text.
            word.word = "wordForRA"
            item.word = word

            mList.add(item)
        }

        bindCircleScrollData()
        evaluateAdapter.setNewInstance(mList)

        mCurrentPosition = index
        scrollToPosition(index)
        mCurrent = mList[mCurrentPosition]
        updateProgress(mCurrentPosition);

        // Playback is posted 100 ms later so the scrolled-to row has a laid-out view and a player
        // to find.
        binding.recycler.postDelayed({
            findPlayer2Play(mCurrentPosition, true)
        }, 100)

        getHistoryForNZ()

        // Page 9 clears the recorder's current bizId; each submission takes its bizId from the
        // sentence instead.
        if(page == 9){
            SpeechRecorder.getInstance().setCurrentBizId("")
        }
    }

    /**
     * 处理发音评测请求回来的数据
     */
    internal fun dealPrepareRsp(prepareSTResult: ApiResponse<EvalModels.EvalPreRspData>?) {
        // Stores the response first, because beginEvaluating and stopAndShowRecord read the field.
        // A success moves on to the permission check and recording. Code 3431 pauses media and
        // calls stopAndShowRecord, which adds a paid-tip row because the status is not OK.
        // Anything else shows the response message.
        this.prepareSTResult = prepareSTResult
        if (prepareSTResult?.isStatusOK() == true) {
            clickImgBegin()
        } else if (prepareSTResult?.code == 3431) {
            findPlayer2Pause()
            stopAndShowRecord(mCurrent)
        } else {
            ToastHelper.showSafely(prepareSTResult?.msg)
        }
    }

    /**
     * 点击开始评测按钮，检查权限，发起评测
     */
    private fun clickImgBegin() {
        // With all permissions held, the attempt starts now. Otherwise the request's outcome comes
        // back through onGranted, which replays the read-button tap and goes through the prepare
        // check again.
        if (mPermission.hasPermissions(*NECESSARY_PERMISSION)) {
            beginEvaluating()
        } else {
            mPermission.requestPermissions(*NECESSARY_PERMISSION)
        }
    }

    /**
     * 把 map 中单词的资源补到列表项上，需要时在单词后插入例句项；
     * 返回插入在 currentPosition 及之前的条数
     */
    private fun fillDataByWord(map: HashMap<String, PlanWord>, includeLast: Boolean, currentPosition: Int): Int {
        // Rows are scanned from the end towards index 0, so a row inserted at i + 1 does not move
        // rows still to be visited. includeLast false skips the last row, the wrap copy: with 5
        // rows the scan covers 3 down to 0. Words are removed from the map as they are filled, and
        // the scan stops once the map is empty.
        val wordAndQuestionType = isWordAndQuestionType()
        val start = if (includeLast) {
            mList.size - 1
        } else if (mList.size > 1) {
            mList.size - 2
        } else {
            0
        }
        var insertedBefore = 0
        for (i in start downTo 0) {
            val item: LearnItem = mList[i]
            // Only rows whose word is in the map change. Word rows show the word itself. Sentence
            // rows show the example text, or turn back into word rows when the new resource has no
            // enData.
            if (map[item.word.word] != null) {
                if (item.type == 0) {
                    item.content = item.word.word
                    item.exampleVideoResource = (item.word as PlanWord).wordExampleVideoResource
                    map.remove(item.word.word)
                    evaluateAdapter.notifyItemChanged(i)
                } else if (item.type == 4) {
                    val resource = (item.word as PlanWord).wordExampleVideoResource
                    if (TextUtils.isEmpty(resource?.enData)) {
                        // 没有例句时退回为单词项
                        item.type = 0
                        item.content = item.word.word
                        item.exampleVideoResource = (item.word as PlanWord).wordExampleVideoResource
                        map.remove(item.word.word)
                    } else {
                        item.content = (item.word as PlanWord).wordExampleVideoResource?.enData
                        item.meaningCn = (item.word as PlanWord).wordExampleVideoResource?.cnData
                        item.exampleVideoResource = (item.word as PlanWord).wordExampleVideoResource
                    }
                    map.remove(item.word.word)
                    evaluateAdapter.notifyItemChanged(i)
                }
                val next = i + 1
                // A sentence row is inserted only in word-and-question mode (mode 2), right after
                // a word row. It also needs non-empty example text, and the next row must not
                // already be a row for the same word object.
                var needInsert = wordAndQuestionType && item.type == 0
                if (next >= mList.size || mList[next].word !== item.word) {
                    val enData: CharSequence = item.exampleVideoResource.enData ?: ""
                    if (TextUtils.isEmpty(enData)) {
                        needInsert = false
                    }
                } else {
                    // 后面已经是同一个单词的例句
                    needInsert = false
                }
                if (needInsert) {
                    val sentenceItem = LearnItem()
                    sentenceItem.word = item.word
                    sentenceItem.type = 4
                    sentenceItem.content = (item.word as PlanWord).wordExampleVideoResource?.enData
                    sentenceItem.meaningCn = (item.word as PlanWord).wordExampleVideoResource?.cnData
                    sentenceItem.exampleVideoResource = (item.word as PlanWord).wordExampleVideoResource
                    mList.add(next, sentenceItem)
                    // Inserting shifts every later position, so the snap listener's remembered
                    // selection is reset and the adapter is told about the new row.
                    pageSnapListener.resetSelectedPosition()
                    evaluateAdapter.notifyItemRangeInserted(next, 1)
                    evaluateAdapter.notifyItemRangeChanged(next, 1)
                    // Counts only insertions at or before currentPosition. Example: with
                    // currentPosition 3, rows inserted at 2 and at 5 give 1. Callers add this
                    // shift to find the same row again.
                    if (next <= currentPosition) {
                        insertedBefore++
                    }
                }
                if (map.size == 0) {
                    return insertedBefore
                }
            }
        }
        return insertedBefore
    }

    /**
     * 查找内容与 anchorStr 相同的列表位置，找不到返回 -1
     */
    private fun findAnchorPos(): Int {
        // Both sides are trimmed before comparing, and the first matching row wins. An empty
        // anchor or no match returns -1.
        if (!TextUtils.isEmpty(anchorStr)) {
            for ((index, item) in mList.withIndex()) {
                if (TextUtils.equals(item.content?.trim(), anchorStr!!.trim())) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * 播放指定位置的视频或音频
     */
    private fun findPlayer2Play(position: Int, autoPlay: Boolean) {
        // Guards run in this order: index in range, row has a resource word, not recording, result
        // list hidden, and not already this position. The position is recorded before looking for
        // the player, so a repeated call is ignored even when no player is found.
        if (mList.size <= position) {
            return
        }
        if (TextUtils.isEmpty(mList[position].exampleVideoResource.word)) {
            return
        }
        if (isRecording) {
            return
        }
        if (evaluateResultController.isRecyclerVisible()) {
            return
        }
        if (mCurrentPlayerPosition == position) {
            return
        }
        mCurrentPlayerPosition = position
        val item: LearnItem = mList[position]
        // The player is read from tag -1 of the row's PWPlayerView. When the row has not been laid
        // out yet, all players are paused and the adapter is told to resume this position when it
        // binds the row.
        val view = layoutManager.findViewByPosition(position)
        val playerView = view?.findViewById<PWPlayerView>(R.id.evaluate_player)
        val player = playerView?.getTag(-1) as PlayerController?
        if (player == null) {
            LogUtil.debug("didn't find player")
        }
        if (item.hasPlayUrl()) {
            if (!TextUtils.isEmpty(
                    if (item.type == 0) item.exampleVideoResource.entryTestUrl
                    else item.exampleVideoResource.sceneTipUrl
                )
            ) {
                // TTS audio is stopped before video starts, so the two never play together.
                TTSAudioPlayer.getFocusPlayer().stop()
                if (player == null) {
                    // 播放器还没创建，记下位置等绑定后再播
                    playerManager.pauseAll(false)
                    evaluateAdapter.setNeedResume(position)
                } else {
                    playerManager.playController(player, autoPlay)
                }
            }
        } else {
            readAudio(item)
        }
    }


    /**
     * 当前页面对应的评测模式，没有则返回 -1
     */
    private fun getModeInfo(): Int {
        // Only pages 0 and 5 have a stored mode; every other page gets -1. initData makes sentence
        // rows when the mode is 1, and isWordAndQuestionType checks for mode 2.
        var scoreMode = -1
        when(page){
            PAGE_WORD->{
                scoreMode = ReciteSettings.getInstance().getEvaluateMode360()
            }
            PAGE_MEMORIZE_EXAMPLE->{
                scoreMode = ReciteSettings.getInstance().getSentenceEvaluateMode()
            }
        }
        return scoreMode
    }

    /**
     * Page 9 only. Loads earlier attempts for the current content and adds them as result rows.
     * The content string is captured before the request and compared again on the response, so
     * history that arrives after the user has moved on is dropped.
     */
    private fun getHistoryForNZ(){
        // 1.获取当前播放时的内容
        if (page!=PAGE_SHADOW_READING)return
        val currentContent = mCurrent?.content.toString()
        val result = ApiHolder.getEvaluateApi().getHistory(bizType, currentContent)
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(this))
        result.subscribe({
            if (it.isStatusOK){
                // 2.获取当前页面的内容
                val nowContent = mCurrent?.content?.toString()
                if (!nowContent.equals(currentContent)){
                    LogUtil.debug("curContent: $nowContent, find content: $currentContent , not matched")
                    return@subscribe
                }
                // 3.加入历史评测结果
                val pairList = it.data?.items
                // Each history entry becomes a voice row (state 1, so it can be replayed) and a
                // score row. Both use token 0, which recording tokens taken from
                // SystemClock.uptimeMillis do not reach, so new attempts never change them.
                pairList?.forEach { item->
                    val voiceItem = LearnResultItem().apply {
                        url = item.audio.url
                        type = mCurrent?.type?:0
                        content = mCurrent?.content
                        itemType = 0
                        word = mCurrent?.word
                        token = 0
                        state = 1
                    }
                    // evalType 1 maps to score row type 1 and any other value to type 2, the same
                    // two types showEvaluate assigns. errId 0 makes the row state 1.
                    val shengtongReferenceId = if (item.evalType == 1) 1 else 2
                    val result = GsonUtils.fromJson(item.result, EvalResult::class.java)
                    val resultItem = LearnResultItem().apply {
                        itemType = shengtongReferenceId
                        type = mCurrent?.type?:0
                        content = mCurrent?.content
                        word = mCurrent?.word
                        token = 0
                        state = if (result != null && result.errId == 0) 1 else 2
                        shengTongResult = result
                    }
                    evaluateResultController.addItems(true, voiceItem, resultItem)
                    LogUtil.debug("voiceitem: $voiceItem")
                    LogUtil.debug("resultItem: $resultItem")
                }
                val size = it.data?.items?.size?:0
                LogUtil.debug("size: $size")
                if (size>0){
                    binding.tvEvaluate.text = "再读一遍"
                }
            }else{
                LogUtil.error("getHistoryForNZ error: ${it.msg}")
                // Code 3431 drops the cached prepare response for bizType, so the next read tap
                // asks the server again in checkSTVipValid.
                if (it.code == 3431){
                    SpeechRecorder.getInstance().removeCachedResponse(bizType)
                }
            }
        }, { it.printStackTrace() })
    }

    private fun hasHistForNZ(){
        // Page 9 only. When the response still matches the shown content, existing history enables
        // the result toggle and sets the "再读一遍" label, while no history disables the toggle. A
        // response for content that is no longer shown is dropped.
        if (page != PAGE_SHADOW_READING) return
        // 1.获取当前播放时的内容
        val currentContent = mCurrent?.content.toString()
        val result = ApiHolder.getEvaluateApi().hasHistory(bizType, currentContent)
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(this))
        result.subscribe({
            if (it.isStatusOK){
                // 2.是否有历史记录
                it.data?.hasData?.let { hasHist ->
                    // 3.获取当前页面的内容
                    val nowContent = mCurrent?.content?.toString()
                    if (!nowContent.equals(currentContent))return@subscribe
                    if (hasHist){
                        setButtonsEnabled(true, binding.wordEvaluateGuide)
                        binding.tvEvaluate.text = "再读一遍"
                    }else{
                        setButtonsEnabled(false, binding.wordEvaluateGuide)
                    }
                }
            }else{
                LogUtil.error("hasHistory error: ${it.msg}")
            }
        }, { it.printStackTrace() })
    }

    /**
     * 隐藏评测结果列表
     */
    private fun hideEvaluateResult() {
        // Restores the background chosen by page and hides the result rows. The findPlayer2Play
        // call at the end plays only when not recording and with the list hidden, so it has to
        // come after the hide.
        binding.bottomContainer.setBackgroundResource(0)
        binding.clTitleBar.setBackgroundResource(0)
        when(page){
            PAGE_CATEGORY_RA -> {
                binding.clRootView.setBackgroundResource(R.drawable.bg_evaluate_ra)
            }
            PAGE_SHADOW_READING -> {
                binding.clRootView.setBackgroundResource(R.drawable.bg_evaluate_nz)
            }
            else -> {
                binding.clRootView.setBackgroundResource(R.drawable.bg_evaluate)
            }
        }
        evaluateResultController.hide()
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        findPlayer2Play(mCurrentPosition, false)
        binding.tvWordEvaluateGuide.text = "纠音记录"
    }


    private fun loadPlayingWords(emitter: SingleEmitter<List<GymSourceWord>>) {
        // Reads the current practice resource and its words, then blocks until the whitelist fetch
        // finishes, so it has to run off the main thread. It succeeds only when a resource exists
        // and its word list is non-empty, and fails otherwise.
        resourceScopeBean = GymPracticeResourceDaoProxy.readCurrentResource(32768)
        var ackWords = Collections.EMPTY_LIST as List<GymSourceWord>
        resourceScopeBean?.let {
            ackWords = GymSourceWordRepo.getWords(it.resourceId, it.belongType, 32768)
        }
        LinkConfigManager.fetchWhitelist().blockingLast()
       if (resourceScopeBean != null && ackWords.isNotEmpty()){
           emitter.onSuccess(ackWords)
       }else{
           emitter.onError(RuntimeException("empty playing list"))
       }
    }


    private fun buildLearnItems(resource1: Ref.ObjectRef<WordResource?>, planWord: PlanWord, meanInfoInput: Pair<WordExtraInfo?, WordContentInfo?>): ArrayList<LearnItem> {
        var res = resource1.element
        // When the given resource has no word, one synchronous video-list request fills the ref
        // with the first result, so this also has to run off the main thread. With no resource at
        // all, an empty list is returned.
        if (res?.word == null){
            val wordTagMap = HashMap<String, WordTag2>()
            val exampleVideoReq = WordTag2().apply {
                tagId = planWord.tagId
                word = planWord.word
            }
            wordTagMap[exampleVideoReq.word] = exampleVideoReq
            val param = HashMap<String, Any>()
            param["wordTagList"] = wordTagMap.values
            val body = GsonUtils.toJsonObject(param)
             val result = ApiHolder.getReciteApi().getLearnVideoListX(body).blockingLast()
            if (!CollectionUtils.isEmpty(result.data)) {
                resource1.element = result.data[0]
            }
        }
        val listenItemList = ArrayList<LearnItem>()
        if (resource1.element == null) return listenItemList
        val meaningAndExamples = ArrayList<WordMeanGroup>()
        val filterMeans = ArrayList<WordMeanGroup>()
        // 1.加载解释和例句
        val meanInfo = meanInfoInput.first
        if (!CollectionUtils.isEmpty(meanInfo?.meanExampleList)) {
            // Users with Collins rights get every meaning group; others get only the first. Groups
            // from the word content are always appended after them.
            if (UserRightProvider.getInstance().hasCollins()) {
                meaningAndExamples.addAll(meanInfo!!.meanExampleList)
            } else {
                meaningAndExamples.add(meanInfo!!.meanExampleList[0])
            }
        }

        val wordContentInfo = meanInfoInput.second

        wordContentInfo?.content?.run {
            meaningAndExamples.addAll(this)
        }
        if (!CollectionUtils.isEmpty(meaningAndExamples)) {
            for (wordMeanExample in meaningAndExamples) {
                // Groups are merged by wordMean.meaningEn. The first group of a type is cloned
                // into filterMeans and later groups' examples are appended to that clone. If the
                // matched clone has null examples, a second clone of the same type is added
                // instead.
                val wordMeanExample1 = CollectionUtils.findFirst(filterMeans) { meanGroup: WordMeanGroup ->
                        meanGroup.wordMean != null && wordMeanExample.wordMean != null && TextUtils.equals(meanGroup.wordMean.meaningEn, wordMeanExample.wordMean.meaningEn)
                    }
                if (wordMeanExample1 == null || wordMeanExample1.examples == null) {
                    filterMeans.add(wordMeanExample.clone())
                } else {
                    wordMeanExample1.examples?.addAll(wordMeanExample.examples)
                }
            }
        }
        // Output order is: the word row, the labelled video example, the picture example when its
        // text differs from the video one, and then, for each merged group, a definition row (type
        // 2) followed by its example rows.
        val wordSpeakItem = LearnItem()
        wordSpeakItem.word = planWord
        wordSpeakItem.exampleVideoResource = resource1.element
        wordSpeakItem.content = TextSpanUtils.applyBoldAsThemeColor(planWord.word, R.color.color_10CB7D)
        wordSpeakItem.type = 0
        wordSpeakItem.meaningCn = WordUtils.getMeaningOptionText(planWord)
        listenItemList.add(wordSpeakItem)
        // 视频例句
        if (!android.text.TextUtils.isEmpty(resource1.element?.exampleEnLabeled)){
            val exampleListenItem = LearnItem()
            exampleListenItem.word = planWord
            exampleListenItem.exampleVideoResource = resource1.element
            exampleListenItem.content = TextSpanUtils.applyBoldAsThemeColor(resource1.element?.exampleEnLabeled, R.color.color_10CB7D)
            exampleListenItem.type = 4
            exampleListenItem.meaningCn = resource1.element?.exampleCn
            listenItemList.add(exampleListenItem)
        }
        val pictureExample = WordUtils.getPictureExample(planWord)
        val pictureEx = pictureExample?.exampleEnLabel
        if (!TextUtils.isEmpty(pictureEx) && !TextUtils.equals(resource1.element?.exampleEnLabeled, pictureExample?.exampleEnLabel)){
            val exampleListenItem = LearnItem()
            exampleListenItem.word = planWord
            exampleListenItem.exampleVideoResource = resource1.element
            exampleListenItem.content = TextSpanUtils.applyBoldAsThemeColor(pictureExample?.exampleEnLabel, R.color.color_10CB7D)
            exampleListenItem.type = 4
            exampleListenItem.meaningCn = pictureExample?.exampleCn
            listenItemList.add(exampleListenItem)
        }
        for (wordMeanGroup in filterMeans) {
            // 播放释义
            if (wordMeanGroup.wordMean != null && !android.text.TextUtils.isEmpty(wordMeanGroup.wordMean.meaningEn)){
                val explainSpeakItem = LearnItem()
                explainSpeakItem.word = planWord
                explainSpeakItem.type = 2
                explainSpeakItem.exampleVideoResource = resource1.element
                explainSpeakItem.content = TextSpanUtils.applyBoldAsThemeColor(wordMeanGroup.wordMean.meaningEn, R.color.color_10CB7D)
                explainSpeakItem.meaningCn = null
                listenItemList.add(explainSpeakItem)

            }
            // 播放例句
            if (!CollectionUtils.isEmpty(wordMeanGroup.examples)){
                for (sentence in wordMeanGroup.examples!!) {
                    // Examples already shown as the video or picture example are skipped, so no
                    // sentence appears twice.
                    if (TextUtils.equals(sentence.exampleEnLabel, resource1.element?.exampleEnLabeled)) continue
                            if (TextUtils.equals(sentence.exampleEnLabel,pictureEx)) continue
                    val wordListenItem = LearnItem()
                    wordListenItem.word = planWord
                    wordListenItem.exampleVideoResource = resource1.element
                    // Example type 1 becomes row type 5, type 2 becomes 7, type 3 becomes 11, and
                    // anything else becomes 4.
                    wordListenItem.type = when (sentence.type) {
                        1 -> 5
                        2 -> 7
                        3 -> 11
                        else -> 4
                    }
                    wordListenItem.content = TextSpanUtils.applyBoldAsThemeColor(sentence.exampleEn, R.color.color_10CB7D)
                    wordListenItem.meaningCn = sentence.exampleCn
                    listenItemList.add(wordListenItem)
                }
            }
        }
        return listenItemList
    }

    /**
     * True when other has a meaning whose English text equals the first group's. The first group's
     * wordMean is read without a null check, so it must be present.
     */
    private fun isSameMeaning(wordMeanExample: WordMeanGroup, other: WordMeanGroup): Boolean {
        return other.wordMean != null && TextUtils.equals(
            other.wordMean.meaningEn,
            wordMeanExample.wordMean.meaningEn
        )
    }

    /**
     * Tracks the tap under the pages 8 and 9 event or the general one, then goes through
     * onBackPressed, which closes an open result list before leaving.
     */
    private fun onBackClick(view: View) {
        if (page == 8 || page == 9) {
            TrackingHelper.trackEvent("followalonapage_return_click", "type", pageFrom)
        } else {
            EventLogger.trackWithParam(
                "position", "back",
                "correctoracy_click"
            )
        }
        onBackPressed()
    }

    /**
     * Ignores taps when there are no rows or when inside the click throttle. While recording, the
     * tap ends the attempt and shows its result; otherwise the prepare check decides whether a new
     * attempt starts.
     */
    private fun onRecordClick(view: View) {
        if (evaluateAdapter.itemCount == 0) {
            return
        }
        if (ClickThrottle.isWithinInterval()) {
            return
        }
        if (isRecording) {
            EventLogger.trackWithParam("state", "1", "correctoracy_say_click")
            stopAndShowRecord(mCurrent)
        } else {
            checkSTVipValid(bizType)
        }
    }

    /**
     * Pages 8 and 9 show the sentence list; every other page shows the word list built from
     * mSourceWordList.
     */
    private fun onSearchListClick(view: View) {
        if (page == 8 || page == 9) {
            TrackingHelper.trackEvent("followalonapage_list_click", "type", pageFrom)
            showSentenceList()
        } else {
            EventLogger.trackWithParam(
                "position", "list",
                "correctoracy_click"
            )
            showWordList()
        }
    }

    /**
     * The button's current collected state is passed on, so toggleCollect knows which way to
     * switch the current row's word.
     */
    private fun onCollectClick(view: View) {
        val params = HashMap<String, Any?>()
        params["position"] = "collect"
        TrackingHelper.uploadEventWithParams("correctoracy_click", params)
        mCurrent?.also { item ->
            val clickSource = binding.collect.getCollectedState()
            CollectManager.toggleCollect(this, binding.collect, clickSource, false, item.word)
        }
    }

    /**
     * Opens word learning for the current row's word, which is cast to PlanWord. When the practice
     * resource has belong type 1, its resource id and type 1 replace the word's own scope.
     */
    private fun onWordLearnClick(view: View) {
        if (ClickThrottle.isWithinInterval()) {
            return
        }
        val isTap = mCurrent?.word is PlanWord
        EventLogger.trackWithParam(
            "position", "word",
            "correctoracy_click"
        )
        val word = mCurrent?.word as PlanWord
        var belongType = word.belong_type
        var scopeId = word.belong_id
        if (resourceScopeBean?.belongType == 1) {
            scopeId = resourceScopeBean?.resourceId ?: ""
            belongType = 1
        }
        ActivityLauncher.openWordLearningBelong(
            this,
            word.word,
            scopeId,
            belongType,
            -1
        )
    }



    /**
     * Opens the result list when it is hidden and has rows, pausing media first. Every other case,
     * including a hidden but empty list, hides the list and resumes media through
     * hideEvaluateResult.
     */
    private fun onResultToggleClick(view: View) {
        if (!evaluateResultController.isRecyclerVisible() && !CollectionUtils.isEmpty(
                evaluateResultController.items
            )
        ) {
            findPlayer2Pause()
            showEvaluateResult()
            if (page == 8 || page == 9) {
                TrackingHelper.trackEvent(
                    "followalonapage_correctionrecord_click",
                    "type",
                    pageFrom
                )
            } else {
                TrackingHelper.uploadEvent3("followalonapage_correctionrecord_click")
            }
        }else {
            if (page == 8 || page == 9) {
                TrackingHelper.trackEvent("correctionpage_relisten_click", "type", pageFrom)
            } else {
                EventLogger.trackWithParam(
                    "position", "pack",
                    "gym_word_correctoracy_click"
                )
            }
            hideEvaluateResult()
        }

    }


    private fun onAdapterChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // source starts as "ciyika_yujing", but every handled branch below sets it. url stays
        // empty unless a tip row supplies its own purchase link.
        var source = "ciyika_yujing"
        var url = ""
        // The countdown tip and the purchase buttons map page to the same sources. They differ
        // only in the fallback for unlisted pages: "oral_countdown" here and "oral_trial_ended"
        // below.
        if (view.id == R.id.layout_vip_countdown) {
            if (page == 0 || page == 6) {
                source = "gym_oral_word"
            } else if (page == 1) {
                source = if (pronunciationType == MeaningCardEvaluateType.REAL_PERSON_PRO.type) {
                    "ciyika_zrfayin"
                } else if (pronunciationType == MeaningCardEvaluateType.PRO_GUIDANCE.type) {
                    "ciyika_fayinzhidao"
                } else {
                    ""
                }
            } else if (page == 2) {
                source = if (pronunciationType == MeaningCardEvaluateType.REAL_PERSON_PRO.type) {
                    "ciyika_zrfayin"
                } else if (pronunciationType == MeaningCardEvaluateType.PRO_GUIDANCE.type) {
                    "ciyika_fayinzhidao"
                } else if (pronunciationType == MeaningCardEvaluateType.PRO_DEEP_DIVE.type) {
                    "ciyika_yujing"
                } else {
                    ""
                }
            } else if (page == 3) {
                source = "sujika_fayinzhidao"
            } else if (page == 4) {
                source = "sujika_lijujiuyin"
            } else if (page == 5 || page == 7) {
                source = "gym_oral_sentence"
            } else {
                source = "oral_countdown"
            }
            TrackingHelper.trackEvent("correctoracy_pay_tip_click", "new_source", source)
            url = LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html?business_source=" + source
            ActivityLauncher.openWebViewTitle(this, url, false)
            TrackingHelper.uploadEvent3("correctoracy_renewinfo_checkequip_click")
        } else if (view.id == R.id.cl_in_evaluate) {
            // The position is checked against the result items first. A row in state 2 replays a
            // tap on the record container, but only when no recording is running.
            if (evaluateResultController.items.size > position) {
                val state = evaluateResultController.getItemAt(position)
                if (state?.state == 2) {
                    if (!isRecording) {
                        binding.readContainer.performClick()
                    }
                }
            }
        }
        else if (view.id == R.id.bg_voice) {
            EventLogger.trackWithParam(
                "position", "play",
                "gym_word_correctoracy_click"
            )
            // Playing back the user's recording is refused while recording, and only rows in state
            // 1 that have a file path play.
            if (isRecording) {
                ToastHelper.showSafely("录音中，请稍后重试")
                return
            }
            val voice = view.findViewById<ImageView>(R.id.iv_self_voice)
            val state = evaluateResultController.getItemAt(position)
            if (state != null) {
                if (state.state == 1) {
                    if (state.url != null) {
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                        TTSAudioPlayer.getFocusPlayer()
                            .addListener(VoicePlaybackCallback(voice,this))
                        // Sets the music stream to its current volume with FLAG_PLAY_SOUND. A
                        // failure is only logged, and the file still plays.
                        try {
                            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            audioManager.setStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                                AudioManager.FLAG_PLAY_SOUND
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        TTSAudioPlayer.getFocusPlayer()
                            .playFile(evaluateResultController.getItemAt(position)?.url)
                    }
                }
            }
        } else if (view.id == R.id.buy_vip_container || view.id == R.id.left_count_container) {
            if (ClickThrottle.isWithinInterval()) {
                return
            }

            if (page == 0 || page == 6) {
                source = "gym_oral_word"
            } else if (page == 1) {
                source = if (pronunciationType == MeaningCardEvaluateType.REAL_PERSON_PRO.type) {
                    "ciyika_zrfayin"
                } else if (pronunciationType == MeaningCardEvaluateType.PRO_GUIDANCE.type) {
                    "ciyika_fayinzhidao"
                } else {
                    ""
                }
            } else if (page == 2) {
                source = if (pronunciationType == MeaningCardEvaluateType.REAL_PERSON_PRO.type) {
                    "ciyika_zrfayin"
                } else if (pronunciationType == MeaningCardEvaluateType.PRO_GUIDANCE.type) {
                    "ciyika_fayinzhidao"
                } else if (pronunciationType == MeaningCardEvaluateType.PRO_DEEP_DIVE.type) {
                    "ciyika_yujing"
                } else {
                    ""
                }
            } else if (page == 3) {
                source = "sujika_fayinzhidao"
            } else if (page == 4) {
                source = "sujika_lijujiuyin"
            } else if (page == 5 || page == 7) {
                source = "gym_oral_sentence"
            } else {
                source = "oral_trial_ended"
            }
            var query = "?business_source=$source"
            // A tap on the remaining-count area always puts "oral_countdown" in the URL query,
            // whatever page is shown.
            if (view.id == R.id.left_count_container) {
                query = "?business_source=oral_countdown"
            }
            if (page == 8 || page == 9) {
                TrackingHelper.trackEvent("correctionpage_viplink_click", "type", pageFrom)
            } else {
                // The row lookup sits inside try, so a position outside the result rows only skips
                // this tracking and still opens the purchase page.
                try {
                    val params = HashMap<String, Any?>()
                    val item = evaluateResultController.items[position]
                    val index = if (item.itemType == 4)
                        0 else evaluateResultController.items[position].leftCount
                    params["type"] = index
                    params["page"] = when (page) {
                        1 -> "details"
                        2 -> "card"
                        else -> "gym"
                    }
                    params["source"] = if (item.type == 0) "word" else "sentence"
                    params["location"] = pageFrom
                    params["new_source"] = source
                    TrackingHelper.uploadEventWithParams("correctoracy_pay_tip_click", params)
                } catch (e: Exception) {
                    Log.e("TAG", "initView: ", e)
                }
            }
            // Only a tip row (itemType 4) carrying freeExpiredResult supplies a URL; otherwise the
            // purchase centre page is opened with the query built above.
            val ds = adapter.getItem(position)
            // A free-trial-expired item carries its own purchase page.
            if (ds is LearnResultItem) {
               if  (ds.itemType == 4 && ds.freeExpiredResult != null){
                   url = ds.freeExpiredResult?.url ?: ""
               }
            }
            ActivityLauncher.openWebViewTitle(
                this,
                if (StringUtils.isEmpty(url))   LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html" + query else url,
                false
            )

        } else if (view.id == R.id.blank) {
            // A tap on the blank area closes the result list and resumes media.
            hideEvaluateResult()
        } else if (view.id == R.id.tv_share_unlock) {
            // Tracks the share-to-unlock tap with button "fission", then opens the fusion-rewards
            // page for the correction scene.
            val item = evaluateResultController.items[position]
            val attrs = HashMap<String, Any?>()
            attrs["type"] =
                if (item.itemType == 4) 0 else evaluateResultController.items[position].leftCount
            attrs["page"] = when (page) {
                1 -> "details"
                2 -> "card"
                else -> "gym"
            }
            attrs["source"] = if (item.type == 0) "word" else "sentence"
            attrs["location"] = pageFrom
            attrs["button"] = "fission"
            TrackingHelper.uploadEventWithParams("correctoracy_pay_tip_click", attrs)
            ActivityLauncher.openWebViewTitle(
                this,
                FusionRewardsScene.TTS_CORRECTION.url(),
                false
            )
        }
    }

    /**
     * Called through the result controller's emptyStateConsumer. The result toggle is enabled only
     * while the controller reports true.
     */
    private fun onGuideVisibilityChanged(show: Boolean) {
        if (show) {
            setButtonsEnabled(true, binding.wordEvaluateGuide)
        } else {
            setButtonsEnabled(false, binding.wordEvaluateGuide)
        }
    }

    /**
     * Checks position against the inclusive range of visible rows. Any layout manager that is not
     * a LinearLayoutManager counts as not visible.
     */
    private fun isPositionVisible(position: Int, recyclerView: RecyclerView): Boolean {
        if (recyclerView.layoutManager !is LinearLayoutManager) return false
        var isVisible = true
        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (position !in first..last) {
            isVisible = false
        }
        return isVisible
    }

    /**
     * 判断下一个元素是否为单词，已到末尾时也返回 true。
     */
    private fun nextIsWord(): Boolean {
        // The answer goes to showAtPosition; a position past the end counts as a word.
        return mCurrentPosition + 1 >= mList.size ||
                mList[mCurrentPosition + 1].type == 0
    }

    /**
     * 根据页面类型判断是否为单词模式。
     */
    private fun isWord(): Boolean {
        // Pages 3, 5 and 7 are never word mode. Page 4 is not word mode when pageFrom is
        // "primary_simple_card_sentence".
        var isWord = page != 7 && page != 5
        if (page == 4 && "primary_simple_card_sentence" == pageFrom) {
            isWord = false
        }
        return if (page != 3) isWord else false
    }

    /**
     *
     * 批量加载例句视频数据。
     * @return 源列表为空或找不到该词时返回 false，否则返回 true。
     *
     */
    private fun loadData(word: Word, showLoading: Boolean): Boolean {
        // Batch loader for pages 0 and 5. It finds up to 10 source words near the given word that
        // still lack video resources, requests them in one call and fills the rows; the first
        // response also sets the start position. For other pages or non-PlanWord words it returns
        // true without a request.
        if (word !is PlanWord) {
            return true
        }
        if (page != 0 && page != 5) {
            return true
        }

        /*1.取列表中50词，未请求过此词，在请求例句视频模块中。*/

        if (CollectionUtils.isEmpty(mSourceWordList)) {
            return false
        }
        // false is returned only when the source list is empty or does not contain the word;
        // initData shows the error page in that case.
        val indexInCollect = mSourceWordList.indexOf(word)
        if (indexInCollect == -1) {
            return false
        }
        /*1.1 计算可发言的首位*/
        var min = indexInCollect
        // The window starts 3 words before the word, clamped to 0, and ends at most 50 words after
        // its start. Example: index 20 of 100 words scans 17 to 67 and keeps the first 10 still
        // unloaded; index 0 scans 0 to 50.
        if (indexInCollect > 0) {
            min = indexInCollect - 3
        }

        //查找以这个单词为中心的数据
        if (min < 0) {
            min = 0
        }

        if (min >= mSourceWordList.size) {
            min = mSourceWordList.size - 1
        }
        /*2.在最多50词的范围内取出至多10个尚未加载视频的词放在wordTagList*/
        val wordTagList = HashMap<String, WordTag2>()

        // 开始索引
        val startIndex = min
        //结束索引
        val endIndex: Int = Math.min(mSourceWordList.size - 1, min + 50)
        if (startIndex > endIndex) {
            return true
        }
        val maxSize = 10
        for (listIndex in startIndex..endIndex) {
            if (wordTagList.size >= maxSize) {
                break
            }
            val planWord: PlanWord = mSourceWordList[listIndex]
            if (TextUtils.isEmpty(planWord.getWordExampleVideoResource().word)) {
                val word2 = WordTag2()
                word2.tagId = planWord.getTagId()
                word2.word = planWord.getWord()
                wordTagList[word2.word] = word2
            }
        }

        // Nothing left to load in the window counts as success, with no request made.
        if (CollectionUtils.isEmpty(wordTagList.values)) {
            return true
        }
        /*3.调用接口，拿到的结果存放在resultListMap*/
        val currentMillis = SystemClock.uptimeMillis()
        // Added before the request and removed in both result handlers, which is what lets them
        // tell whether another batch is still pending.
        requestDepth.add(currentMillis)

        val param = HashMap<String, Any>()
        param["wordTagList"] = wordTagList.values
        ApiHolder.getReciteApi().getLearnVideoListX(

            GsonUtils.toJsonObject(param)
        ).compose(RxSchedulers.ioToMain()).doOnSubscribe {
            // The loading dialog is shown only when asked for, but is hidden in doFinally either
            // way.
            if (showLoading) {
                showLoadingDialog()
            }
        }.doFinally {
            hiddenLoadingDialog()
        }.`as`(
            AutoDisposeUtils.bindLifecycle(this@EvaluateActivity)
        ).subscribe({ content ->
            //1.1 取消正在请求状态。
            requestDepth.remove(currentMillis)
            if (content.isStatusOK() && content.data != null) {
                val resultListMap = HashMap<String, WordResource>()

                content.data.forEach { item ->
                    resultListMap[item.word] = item // 以单词为key加入到map中
                }
                /*3.1遍历请求的结果列表集合，将其分拆匹配到界面所需的PlanWord数据中，再通知刷新界面。*/
                val updateListMap = HashMap<String, PlanWord>()

                // Taken before resources are assigned below. It is true when the requested word
                // had no resource yet, which later makes playback wait 100 ms for the rows to be
                // laid out.
                val isFirstClick: Boolean = TextUtils.isEmpty(word.wordExampleVideoResource.word)
                //当前词在源列表中的位置
                val curIndex = mSourceWordList.indexOf(word)
                // The loop runs from startIndex to the end of the list, so every occurrence of a
                // returned word after the window start receives the resource.
                for (i in startIndex until mSourceWordList.size) {
                    val planWord = mSourceWordList[i]
                    val resource: WordResource? = resultListMap[planWord.word]
                    if (resource != null) {
                        //将其赋值给planWord.
                        planWord.wordExampleVideoResource = (resource)
                        updateListMap[planWord.word] = planWord
                        //4.补全英文例句与中文释义
                        if (resource.enData == null) {
                            // When the resource lacks enData, the bold labelled example is used.
                            // If that is empty, the second value from getPhoneticPairOf supplies
                            // the example and its Chinese text. Empty strings replace nulls, so
                            // enData is never left null.
                            var en: CharSequence? =
                                TextSpanUtils.applyBoldAsThemeColor(
                                    resource.exampleEnLabeled,
                                    R.color.color_10CB7D
                                )
                            var cn: String? = resource.exampleCn
                            if (TextUtils.isEmpty(en)) {
                                //拿默认例句
                                val defaultExamplePic =
                                    WordUtils.getPhoneticPairOf(
                                        planWord
                                    )
                                defaultExamplePic.second?.let {
                                    en = TextSpanUtils.applyBoldAsThemeColor(
                                        it.fixedExampleEnLabel,
                                        R.color.color_10CB7D
                                    )
                                    cn = it.exampleCn

                                }
                            }
                            if (TextUtils.isEmpty(en)) {
                                en = ""
                            }
                            if (TextUtils.isEmpty(cn)) {
                                cn = ""
                            }
                            resource.enData = (en)
                            resource.cnData = (cn)
                        }

                    }

                }
                /*3.2将匹配完数据后的拆分list,重新发送到界面重新渲染。*/
                val beforeOffset = fillDataByWord(updateListMap, showLoading, curIndex)
                /*5.1移动到正确的位置，刷新当前单词。*/
                if (needBind) {
                    // First response only. initData matched the saved speak word while mList and
                    // the source list still lined up one to one. If the saved row type is not 0,
                    // the saved row is the sentence inserted after that word, so the candidate is
                    // the shifted word position plus 1. Example: a word at 7 with two rows
                    // inserted before it gives 10. The candidate is taken only if its word matches
                    // the saved one.
                    if (resourceScopeBean == null || resourceScopeBean!!.getSpeakType(page) != 0) {
                        var idx = mCurrentPosition + beforeOffset + 1
                        if (idx >= mList.size) {
                            idx = mList.size - 1
                        }
                        if (idx < 0) {
                            idx = 0
                        }
                        if (mList[idx].word.word == resourceScopeBean?.getSpeakWord(page)) {
                            mCurrentPosition = idx
                        }
                        if (mList[idx].type == 0) {
                            binding.collect.visibility = View.VISIBLE
                        } else {
                            binding.collect.visibility = View.GONE
                        }
                    } else {
                        // The saved row was a word row. The position moves by the number of
                        // earlier insertions only when the row now at mCurrentPosition is not the
                        // saved word.
                        if (mList[mCurrentPosition].word.word != resourceScopeBean?.getSpeakWord(
                                page
                            )
                        ) {
                            var id = mCurrentPosition + beforeOffset
                            if (id >= mList.size) {
                                id = mList.size - 1
                            }
                            mCurrentPosition = id
                        }
                    }
                }

                // The first response also appends the wrap copy, rebinds the adapter, sets the
                // guide and scrolls. needBind then stays false, so later batches only update rows
                // in place.
                if (needBind) {
                    bindCircleScrollData()
                    evaluateAdapter.setNewInstance(mList)
                    mCurrent = mList[mCurrentPosition]
                    binding.collect.setWord(mList[mCurrentPosition].word.word)
                    if (ReciteSettings.getInstance()
                            .isEvaluateDailyGuideEnabled && mList.size > 1
                    ) {
                        evaluateAdapter.guidePosition = mCurrentPosition
                    }
                    scrollToPosition(mCurrentPosition)
                    updateProgress(mCurrentPosition)
                    this@EvaluateActivity.needBind = false
                }
                //播放当前项
                binding.recycler.run {
                    // A pending play is dropped before a new one is scheduled. It runs now only
                    // when the word already had a resource and nothing was inserted before it;
                    // otherwise it waits 100 ms for layout.
                    removeCallbacks(playRunnable)
                    if (!isFirstClick && beforeOffset <= 0) {
                        playRunnable.run()
                    } else {
                        postDelayed(playRunnable, 100)
                    }
                }

                showSuccess()
            } else if (requestDepth.size == 0 && mList[mCurrentPosition].exampleVideoResource.word == null) {
                showError()
            }
        }, { error: Throwable ->
            error.printStackTrace()
            //1.1 取消正在请求状态。
            requestDepth.remove(currentMillis)
            if (requestDepth.size == 0 && mList[mCurrentPosition].exampleVideoResource.word == null) {
                showError()
            }
        })
        return true
    }

    private fun onSettingsChanged(activity: Int) {
        // The mode comes from the mode dialog, in the parameter named activity. Choosing mode 2
        // while the saved row type is 4 resets the saved type to 0, so reopening lands on a word
        // row. The resource is saved on an IO thread, then media is paused and released and the
        // activity is recreated, so initData rebuilds the rows under the new mode.
        Single.fromCallable {
            resourceScopeBean?.let {
                if (activity == 2 && resourceScopeBean?.getSpeakType(page) == 4) {
                    it.setSpeakType(page, 0)
                }
                GymPracticeResourceDaoProxy.insert(it)
            }
            RxSchedulers.EMPTY
        }.compose(RxSchedulers.ioToMain())
            .subscribe(
                {
                    findPlayer2Pause()
                    //重组界面，设置新的样式。
                    playerManager.releaseAll()
                    recreate()
                }, { error -> error.printStackTrace() }
            )
    }


    private fun onPauseSaveResource() {
        // Persists the speak word and row type that updateProgress wrote, which initData reads to
        // reopen at the same word.
        resourceScopeBean?.let {
            GymPracticeResourceDaoProxy.insert(it)
        }
    }

    /**
     * Tracks the tap, then opens the practice-mode and feedback menu anchored on the settings
     * button.
     */
    private fun onMoreClick(v: View) {
        val learnArgs = HashMap<String, Any>()
        learnArgs["position"] = "more"
        TrackingHelper.uploadEventWithParams("correctoracy_click", learnArgs)
        showMoreWindow(binding.settings)
    }

    private fun onNextClick(v: View): Unit {
        // Scrolls smoothly to the next position. On paging layouts, the appended copy lies past
        // the last real row, and onPageSelect wraps it to 0. On pages other than 0 and 5, a toast
        // appears when the current row is the last one in mList.
        isClick = true
        var index = mCurrentPosition + 1
        if (!isPracticeGym() && mCurrentPosition == mList.size - 1) {
            ToastHelper.showSafely("已经是最后一个喽")
            if (index > mList.size) {
                index = mList.size
            }
        }
        if (page == 8 || page == 9) {
            if (evaluateResultController.isRecyclerVisible()) {
                TrackingHelper.trackEvent("correctionpage_next_click", "type", pageFrom)
            } else {
                TrackingHelper.trackEvent("followalonapage_next_click", "type", pageFrom)
            }
        } else {
            EventLogger.trackWithParam("position", "next", "correctoracy_click")
        }
        binding.recycler.smoothScrollToPosition(index)
    }

    // 语音评测页面

    override fun onPause() {
        // An active recording is stopped (not cancelled), TTS stops, and the practice resource is
        // saved on an IO thread.
        if (isRecording) {
            stopRecord()
        }
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        Single.fromCallable {
            onPauseSaveResource()
            RxSchedulers.EMPTY
        }.compose(RxSchedulers.ioToMain())
            .subscribe({ }, { error -> error.printStackTrace() })
        super.onPause()
    }


    private fun readAudio(item: LearnItem?) {
        // Picks the audio URL. When the row's text, with tags stripped, equals the labelled
        // example, the example audio is used if present; otherwise a URL is built from the word,
        // the text and the row type. For other rows, pages 8 and 9 use the sentence's
        // exampleAudioUrl and every other page builds the URL. A null row leaves the URL null.
        var url: String? = null
        if (item != null) {
            if (TextUtils.equals(
                    ExampleTextHelper.stripHtmlTags(item.content.toString()),
                    ExampleTextHelper.stripHtmlTags(item.exampleVideoResource.exampleEnLabeled)
                )
            ) {
                if (item.exampleVideoResource.exampleAudioUrl.isNullOrEmpty()) {
                    url = WordUtils.buildWordAudioUrl(
                        item.word?.word,
                        ExampleTextHelper.stripHtmlTags(item.content.toString()),
                        item.type
                    )
                } else {
                    url = item.exampleVideoResource.exampleAudioUrl
                }
            } else {
                url = if (page == 8 || page == 9) {
                    item.exampleVideoResource.exampleAudioUrl
                } else {
                    WordUtils.buildWordAudioUrl(
                        item.word?.word,
                        ExampleTextHelper.stripHtmlTags(item.content.toString()),
                        item.type
                    )
                }
            }
        }

        LogUtil.debug("url: $url")
        // Pages 8 and 9 also load the audio through Mojo with a ResponseCallback. TTS playback
        // starts in every case.
        if (page == 8 || page == 9) {
            Mojo.loadAudio(
                url,
                ResponseCallback(url, this@EvaluateActivity)
            )
        }

        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(url)
    }

    /**
     * Reports the row just before position. Page changes pass the new position, so moving from 2
     * to 3 reports index 2, the row just left; onDestroy passes mCurrentPosition + 1 to report the
     * current row. maxProgress leaves out the wrap copy, so with 3 rows plus the copy, the last
     * flag is true at index 2.
     */
    private fun reportCurrent(
        progress: Int,
        text: String?,
        res: EvalResult?,
        isGym: Boolean
    ) {
        val maxProgress = if (mList.size > 1) mList.size - 1 else mList.size
        // progress counts from 1, so it maps to index progress - 1, clamped to 0 and to the last
        // item. An empty mList leaves index at -1, and then nothing is reported.
        var index = if (progress > 0) progress - 1 else 0
        if (index >= mList.size) {
            index = mList.size - 1
        }
        if (index < 0) {
            return
        }
        if (isPrimaryGym()) {
            val bookId = this.bookId
            val unitId = this.unitId
            // Primary pages (6 and 7) report through the read-answer calls, page 6 as kind 1 and
            // page 7 as kind 2. Without a result a plain read is reported; with one, the text and
            // result go along. Page changes use the activity's viewModel, while onDestroy uses the
            // static SubmitReadAnswerViewModel.
            if (mList[index].wordInfo != null && bookId != null && unitId != null) {
                //带课程信息，可以上报阅读答案
                if (res == null) {
                    if (isGym) {
                        viewModel.postReadReport(
                            if (page == 6) {
                                1
                            } else {
                                2
                            },
                            bookId,
                            unitId,
                            mList[index].wordInfo!!.itemId,
                            mList[index].word.word,
                            ExampleTextHelper.stripHtmlTags(mList[index].content.toString()),
                            index == maxProgress - 1
                        )
                    } else {
                        SubmitReadAnswerViewModel.submitReadAnswer(
                            if (page == 6) {
                                1
                            } else {
                                2
                            },
                            bookId,
                            unitId,
                            mList[index].wordInfo!!.itemId,
                            mList[index].word.word,
                            ExampleTextHelper.stripHtmlTags(mList[index].content.toString()),
                            index == maxProgress - 1
                        )
                    }
                } else {
                    if (isGym) {
                        viewModel.uploadEvaluateResult(
                            if (page == 6) {
                                1
                            } else {
                                2
                            },
                            bookId,
                            unitId,
                            mList[index].wordInfo!!.itemId,
                            mList[index].word.word,
                            ExampleTextHelper.stripHtmlTags(mList[index].content.toString()),
                            index == maxProgress - 1,
                            text?:"",
                            res
                        )
                    } else {
                        SubmitReadAnswerViewModel.submitReadAnswer(
                            if (page == 6) {
                                1
                            } else {
                                2
                            },
                            bookId,
                            unitId,
                            mList[index].wordInfo!!.itemId,
                            mList[index].word.word,
                            ExampleTextHelper.stripHtmlTags(mList[index].content.toString()),
                            index == maxProgress - 1,
                            text?:"",
                            res
                        )
                    }
                }
            }
        }
        // Other pages act only on a positive overall score. Word rows log a word-practice event;
        // other rows split their text into words and look up each word on an IO thread.
        if (res != null) {
            if (!isPrimaryGym()) {
                //上报日常学习中评测的情况
                if (res.result.overall > 0) {
                    if (mList[index].type == 0) {
                        //单词
                        WelnoRexUploader.uploadLog2(
                            WordEvent.generateNormalWord(
                                mList[index].word.word,
                                ActionType.ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_WORDS.code
                            )
                        );
                    } else {

                        val wordList =
                            StringUtils.splitWords(mList[index].content.toString())
                        if (wordList != null) {
                            for (word in wordList) {
                                Single.fromCallable {
                                    WordLookupHandler.fetchWord(
                                        word
                                    )
                                }.compose(
                                    RxSchedulers.subscribeOnIo()
                                ).subscribe({ wordEntry ->
                                    WordLookupCallback(word).invoke(
                                        wordEntry
                                    )
                                }) { throwable ->
                                    WordLookupHandler(word).invoke(
                                        throwable
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverses beginEvaluating's UI changes. reset true gives "再读一遍" after a finished attempt, and
     * false gives "开始跟读" after a cancel. The same six buttons are re-enabled and isRecording is
     * cleared.
     */
    private fun resetState(reset: Boolean) {
        binding.llReadContainer.setBackgroundResource(R.drawable.bg_evaluate_unselect)
        binding.tvEvaluate.text = if (reset) "再读一遍" else "开始跟读"
        binding.ivEvaluate.setImageResource(R.drawable.read_icon_microphone)
        binding.tvEvaluate.setTextColor(ResourceUtils.getColor(R.color.color_19263A))
        setButtonsEnabled(
            true,
            binding.wordEvaluateGuide,
            binding.wordList,
            binding.wordNext,
            binding.wordDetail,
            binding.collect,
            binding.settings
        )

        isRecording = false
        binding.ivEvaluateSpeaking.visibility = View.GONE
    }


    /**
     * Disabled views are also dimmed to half alpha.
     */
    private fun setButtonsEnabled(isEnable: Boolean, vararg views: View) {
        for (view in views) {
            view.alpha = if (isEnable) 1f else 0.5f;
            view.isEnabled = isEnable
        }
    }

    /** 每条评测的客观评分设置  */
    private fun showEvaluate(item: LearnItem) {
        // Adds one attempt as a pair: a voice row (itemType 0) with the file path, and a score
        // row. Both carry the row's token so the recorder callbacks can find them. The score row
        // is type 1 for a word row without whitespace and type 2 otherwise, matching the word or
        // sentence setting beginEvaluating chose.
        val rfControl = LearnResultItem()
        rfControl.url = path
        rfControl.type = item.type
        rfControl.content = item.content
        rfControl.itemType = 0
        rfControl.word = item.word;
        rfControl.token = item.token
        //基于用户音频的评测结果
        val rf = LearnResultItem()
        //设置元素类型
        rf.itemType =
            if ((item.type == 0 && !WordCaptionsTextView.containsWhitespace(item.content))) 1 else 2
        //设置内容类型
        rf.type = item.type
        rf.content = item.content
        rf.word = item.word;
        rf.token = item.token
        evaluateResultController.addItems(true, rfControl, rf)
        // Page 8 also keeps the pair on the sentence, creating its list on first use, so
        // onPageSelect can show it again after the user leaves and returns.
        if (page == 8) {
            val resultList = if (sentenceList?.get(mCurrentPosition)?.evalResultList == null) {
                ArrayList<LearnResultItem>().also {
                    sentenceList?.get(mCurrentPosition)?.evalResultList = it
                }
            } else {
                sentenceList?.get(mCurrentPosition)?.evalResultList
            }
            resultList?.add(rfControl)
            resultList?.add(rf)
        }
    }

    /**
     * Opens the result list at the current position with the dark background. isFinished is true
     * only on pages 8 and 9.
     */
    private fun showEvaluateResult() {
        EventLogger.trackWithParam("position", "unfold", "correctoracy_click")
        binding.tvWordEvaluateGuide.text = "再听一遍"
        binding.bottomContainer.setBackgroundResource(R.color.color_1f202d)
        binding.clRootView.setBackgroundResource(R.color.color_1f202d)
        evaluateResultController.isFinished =
            (page == 8 || page == 9)
        evaluateResultController.showAtPosition(mCurrentPosition, nextIsWord())
        if (page != 8 && page != 9) {
            val params = mapOf("page" to if (mCurrent?.type == 0) "word" else "sentence")
            TrackingHelper.uploadEventWithParams("gym_word_correctoracy_show", params)
        } else {
            TrackingHelper.trackEvent("correctionpage_show", "type", pageFrom)
        }
    }

    /**
     * The mode item's dialog result goes to onSettingsChanged, which saves and recreates the
     * screen. The feedback item opens feedback with fixed arguments.
     */
    private fun showMoreWindow(view: View) {
        val window = CommonPopupWindow()
        val items = ArrayList<MenuItem>()
        items.add(MenuItem(R.drawable.pop_icon_model, "练习模式", { _ ->
            val params = mapOf("position" to "set")
            TrackingHelper.uploadEventWithParams("correctoracy_click", params)
            val dialog = EvaluateModeDialog()
            dialog.callback =
                ValueCallback2 { mode ->
                        onSettingsChanged(mode)
                }
            dialog.pageFrom = page
            dialog.show(supportFragmentManager)
        }))
        items.add(MenuItem(R.drawable.icon_feedback, "意见反馈", { _ ->
            val params = mapOf("position" to "feedback")
            TrackingHelper.uploadEventWithParams("correctoracy_click", params)
            ActivityLauncher.openTcFeedback(
                this@EvaluateActivity,
                3, 13
            )
        }))
        window.showMenuOfType(view, items, false, 1)
    }

    /**
     * Only REQ_RECORDER_PERM starts recording; activePermission is set for every request code.
     */
    fun onPermissionGranted(requestCode: Int) {
        activePermission = true;
        if (requestCode == REQ_RECORDER_PERM) {
            startAudioRecording()
        }
    }

    fun onPermissionDenied(
        requestCode: Int,
        permissions: MutableList<String>,
        grantResults: IntArray
    ) {
    }

    // 跟读评测页面，用于单词和句子的发音评测

    // 显示句子播放列表
    private fun showSentenceList() {
        // Shows the sentences in a bottom sheet with the current one highlighted. Picking a row
        // scrolls the pager to it and selects it on the next frame, after the scroll, through
        // showSentenceListDeferred; a pick of -1 shows a toast. The sheet closes after any pick.
        if (sentenceList.isNullOrEmpty()) return

        val sentenceList = sentenceList!!
        val dialogView =
            View.inflate(this, R.layout.dialog_tts_play_list, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recycler_view)
        val txtProgress = dialogView.findViewById<TextView>(R.id.txt_current_play_proportion)
        val textTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val total = Ref.IntRef()
        val index = Ref.IntRef()
        var currentItem: RASentenceItem? = null
        index.element = 1
        currentItem = this.sentenceList?.get(mCurrentPosition)
        total.element = sentenceList.size
        index.element = mCurrentPosition

        textTitle.text = "跟读列表"
        textTitle.setDrawableNone()
        if (total.element > 0) {
            // Progress text is 1-based. Example: position 3 of 5 sentences shows "4/5".
            txtProgress.text = "${(index.element % total.element) + 1}/${total.element}"
        }

        sentenceAdapter = TtsSentenceItemAdapter(recyclerView, currentItem)
        sentenceAdapter!!.setData(sentenceList)
        recyclerView.adapter = sentenceAdapter
        val currentPosition = mCurrentPosition
        if (currentPosition >= 0) {
            recyclerView.post {
                sentenceAdapter!!.setPlayingSentence(this.sentenceList?.get(currentPosition))
                sentenceAdapter!!.scrollToCurrent(currentPosition)
            }
        }
        sentenceAdapter!!.setOnRVItemClickListener { view, row, count ->
            val clickIndex = Ref.IntRef()
            clickIndex.element = count // 保存当前位置
            if (count == -1) {
                ToastHelper.showSafely("暂无可练习内容")
            } else {
                if (total.element > 0) {
                    txtProgress.text = "${(count % total.element) + 1}/${total.element}"
                }
                // 拿到 startPosition 后滚动到对应位置
                scrollToPosition(clickIndex.element)
                // post 确保 scrollToPosition 完成后再处理
                binding.recycler.post { showSentenceListDeferred(this, clickIndex) }
            }
            if (bottomSheetDialog != null) {
                bottomSheetDialog!!.dismiss()
            }
        }
        // 保存进度 TextView 引用
        mTxtProgress = txtProgress
        // 创建 BottomSheetDialog
        bottomSheetDialog = BottomSheetDialog(this, R.style.Dialog)
        bottomSheetDialog!!.setContentView(dialogView)

        val screenHeight = ScreenUtils.getScreenHeight(this)
        val statusBarHeight = ScreenUtils2.getStatusBarHeight(this)
        // 设置高度
        val container = dialogView.findViewById<ConstraintLayout>(R.id.container)
        val params = container.layoutParams as FrameLayout.LayoutParams
        // Full height is the screen plus the status bar minus 129 dp; the collapsed peek height is
        // the same sum minus 280 dp.
        params.height =
            screenHeight + statusBarHeight - ScreenUtils2.dp2pxWithContext(this, 129f)
        container.layoutParams = params

        // 设置折叠高度
        val behavior = BottomSheetBehavior.from(dialogView.parent as View)
        behavior.peekHeight =
            screenHeight + statusBarHeight - ScreenUtils2.dp2pxWithContext(this, 280f)
        behavior.addBottomSheetCallback(BottomSheetDismissCallback(bottomSheetDialog!!, behavior))
        bottomSheetDialog!!.show()
        // 下一条不可见时展开弹窗并滚动到该位置
        recyclerView.post {
            // After showing, the sheet checks the row after the current one, capped at the last
            // row. When that row is off screen, the sheet expands and scrolls to it.
            val targetPosition = (index.element + 1).coerceAtMost(total.element - 1)
            if (!isPositionVisible(targetPosition, recyclerView)) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                recyclerView.scrollToPosition(targetPosition)
            }
        }
    }

    // 显示单词播放列表
    private fun showWordList() {
        // Word-list version for the other pages. It is built from mSourceWordList and titled with
        // the resource name when there is one.
        val wordList: ArrayList<PlanWord> = mSourceWordList
        val dialogView =
            View.inflate(this, R.layout.dialog_tts_play_list, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recycler_view)
        val txtProgress = dialogView.findViewById<TextView>(R.id.txt_current_play_proportion)
        val textTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val total = Ref.IntRef()
        var currentItem: Word? = null
        if (mCurrent != null) currentItem = mCurrent!!.word
        total.element = wordList.size
        // index is the current word's place in the source list, or 1 when there is no current row.
        val index = if (currentItem != null) {
            wordList.indexOf(currentItem)
        } else {
            1
        }

        // 标题显示列表名称
        val name = resourceScopeBean?.name ?: ""
        if (name.isNotEmpty()) textTitle.text = "播放列表-$name"
        if (total.element > 0) {
            txtProgress.text = "${(index % total.element) + 1}/${total.element}"
        }

        adapter = TtsItemAdapter(recyclerView, currentItem, 0)
        adapter!!.setData(wordList as List<Word>)
        recyclerView.adapter = adapter
        val word = mCurrent?.word
        val position: Int = wordList.indexOf(word)
        if (position >= 0) {
            recyclerView.post {
                adapter!!.setPlayingWord(word)
                adapter!!.scrollToCurrent(position)
            }
        }

        adapter!!.setOnRVItemClickListener { view, row, count ->
            val clickedWord: Word = adapter!!.getItem(count)
            val startWord: Int = wordList.indexOf(clickedWord)
            val practiceIndex = Ref.IntRef()
            practiceIndex.element = -1
            // 从 startPosition 开始在 mList 中找到该 word
            if (startWord != -1) {
                // mList holds every source word in order plus the inserted sentence rows, so a
                // word's row index is never below its source index. The search therefore starts
                // there and compares word objects by identity; no match shows a toast.
                var i = startWord
                val size = mList.size
                while (i < size) {
                    if (mList.get(i).word === clickedWord) {
                        practiceIndex.element = i // 保存可练习内容的位置
                        break
                    }
                    i++
                }
            }
            if (practiceIndex.element == -1) {
                ToastHelper.showSafely("暂无可练习内容")
            } else {
                // 更新进度显示
                if (total.element > 0) {
                    txtProgress.text = "${(count % total.element) + 1}/${total.element}"
                }
                // 拿到 startPosition 后滚动到对应位置
                scrollToPosition(practiceIndex.element)
                // post 确保 scrollToPosition 完成后再处理
                binding.recycler.post { showWordListDeferred(this, practiceIndex) }
            }
        }
        // 保存进度 TextView 引用
        mTxtProgress = txtProgress
        // 创建 BottomSheetDialog
        bottomSheetDialog = BottomSheetDialog(this, R.style.Dialog)
        bottomSheetDialog!!.setContentView(dialogView)
        val screenHeight = ScreenUtils.getScreenHeight(this)
        val statusBarHeight = ScreenUtils2.getStatusBarHeight(this)
        // 设置高度
        val container = dialogView.findViewById<ConstraintLayout>(R.id.container)
        val params = container.layoutParams as FrameLayout.LayoutParams
        params.height =
            screenHeight + statusBarHeight - ScreenUtils2.dp2pxWithContext(this, 129f)
        container.layoutParams = params

        // 设置折叠高度
        val behavior = BottomSheetBehavior.from(dialogView.parent as View)
        behavior.peekHeight =
            screenHeight + statusBarHeight - ScreenUtils2.dp2pxWithContext(this, 280f)
        behavior.addBottomSheetCallback(
            BottomSheetCollapseCallback(
                bottomSheetDialog!!,
                behavior
            )
        )
        bottomSheetDialog!!.show()
    }

    /**
     * 停止录音并展示当前学习项的评测结果
     *
     * @param currentItem 当前学习项
     */
    private fun stopAndShowRecord(currentItem: LearnItem?) {
        // Acts only for the shown row, and only when a prepare response exists. The result list
        // opens at the current position. The attempt's rows are added before stopRecord, so a
        // result delivered after stopping finds rows with the matching token. Code 3431 adds a
        // tracked tip row instead.
        if (currentItem != null && currentItem == mCurrent && prepareSTResult != null) {
            evaluateResultController.isFinished = page == 8 || page == 9

            evaluateResultController.showAtPosition(mCurrentPosition, nextIsWord())
            val rspData = prepareSTResult!!
            if (rspData.isStatusOK) {
                showEvaluate(currentItem)
            } else if (rspData.code == 3431) {
                // 免费次数用尽，展示会员提示
                val learnResultItem = LearnResultItem().apply {
                    itemType = 4
                    freeExpiredResult = rspData.data
                }
                evaluateResultController.addItems(true, learnResultItem)
                dadianVip(learnResultItem)
            } else {
                ToastHelper.showSafely(rspData.msg)
            }
            binding.bottomContainer.setBackgroundResource(R.color.color_1f202d)
            binding.tvWordEvaluateGuide.text = "再听一遍"
            binding.clRootView.setBackgroundResource(R.color.color_1f202d)
            stopRecord()

            // 埋点
            val param: MutableMap<String?, Any?> =
                HashMap<String?, Any?>()
            param["page"] = if (currentItem.type == 0) "word" else "sentence"
            TrackingHelper.uploadEventWithParams("gym_word_correctoracy_show", param)
        }
    }

    private fun stopRecord() {
        // Unlike cancelRecord, this calls stopRecording and resets with true, so the label becomes
        // "再读一遍".
        val record = SpeechRecorder.getInstance()
        record.stopRecording()
        record.cancelTimers()
        resetState(true)
    }

    /**
     * Row taps toggle the current media. They are ignored while recording, for rows without a
     * resource word, and while results cover the pager. Video toggles when a type URL exists;
     * otherwise the row's audio plays.
     */
    private fun togglePlay(position: Int) {
        if (isRecording) return

        val item = mList.get(position)
        if (item.exampleVideoResource.word == null) return

        // 评测结果列表显示时，忽略当前item的点击事件
        if (evaluateResultController.isRecyclerVisible()) return

        val playUrl = if (item.type == 0) {
            item.exampleVideoResource?.entryTestUrl
        } else {
            item.exampleVideoResource?.sceneTipUrl
        }
        if (item.hasPlayUrl() && !TextUtils.isEmpty(playUrl)) {
            // 有播放地址，走播放器逻辑
            playerManager.togglePlayPause()
        } else {
            readAudio(item)
        }
    }

    /**
     * The zoom-alpha transitions here and in activityOutAnimation apply only when the intent's
     * page is not 0.
     */
    override fun activityInAnimation() {
        if (intent != null && intent.getIntExtra("page", 0) != 0) {
            overridePendingTransition(R.anim.anim_enter_zoom_alpha_in, R.anim.anim_enter_zoom_alpha_out)
        }
    }

    override fun activityOutAnimation() {
        if (intent != null && intent.getIntExtra("page", 0) != 0) {
            overridePendingTransition(R.anim.anim_close_zoom_alpha_in, R.anim.anim_close_zoom_alpha_out)
        }
    }

    /**
     * On pages other than 8 and 9, pads get a 9:16 ratio, and guide 2 is 70% wide on landscape
     * tablets and full width otherwise. Pages 8 and 9 change widths only on pads: 70% for both
     * guides in landscape, otherwise 90% and 100%. This runs again on every configuration change.
     */
    fun adjustLayout() {
        if (page != 8 && page != 9) {
            if (ScreenUtil.isPadDevice()) {
                ConstraintBuilder(binding.clRootView).beginBuild()
                    .setRatio(R.id.status_layout, "9:16").apply()
                ConstraintBuilder(binding.clContentContainer).beginBuild()
                    .setRatio(R.id.v_guide_line, "9:16").apply()
            }
            if (ScreenUtil.isLandscapeTablet()) {
                val layoutParams = binding.vGuideLine2.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintPercentWidth = 0.7F
                binding.vGuideLine2.layoutParams = layoutParams
            } else {
                val layoutParams = binding.vGuideLine2.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintPercentWidth = 1F
                binding.vGuideLine2.layoutParams = layoutParams
            }
        } else if (ScreenUtil.isPadDevice()) {
            if (ScreenUtil.isLandscapeTablet()) {
                val layoutParams =
                    binding.vGuideLine.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintPercentWidth = 0.7F
                binding.vGuideLine.layoutParams = layoutParams
                val layoutParams2 =
                    binding.vGuideLine2.layoutParams as ConstraintLayout.LayoutParams
                layoutParams2.matchConstraintPercentWidth = 0.7F
                binding.vGuideLine2.layoutParams = layoutParams2
            } else {
                val layoutParams =
                    binding.vGuideLine.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintPercentWidth = 0.9F
                binding.vGuideLine.layoutParams = layoutParams
                val layoutParams2 =
                    binding.vGuideLine2.layoutParams as ConstraintLayout.LayoutParams
                layoutParams2.matchConstraintPercentWidth = 1F
                binding.vGuideLine2.layoutParams = layoutParams2
            }
        }

    }

    private fun updateProgress(currentPosition: Int) {
        val inPracticeGym = isPracticeGym()
        if (inPracticeGym) {
            val resourceSize = mSourceWordList.size
            if (resourceSize > 0) {
                // Pages 0 and 5 count by source word, so an inserted sentence row shows its word's
                // number: a row for the 12th of 40 words shows "12/40". The row's word and type
                // are saved on the resource for reopening.
                val currentProgress = mSourceWordList.indexOf(mList[currentPosition].getWord()) % resourceSize
                resourceScopeBean?.setSpeakWord(
                    page,
                    mList[currentPosition].getWord().getWord()
                )
                resourceScopeBean?.setSpeakType(
                    page,
                    mList[currentPosition].type
                )
                binding.tvProgress.text = "${currentProgress + 1}/$resourceSize"
            }
        } else if (isPrimaryGym()) {
            // Primary pages and pages 8 and 9 leave out the wrap copy, so 4 rows show x/3. Other
            // pages count every row.
            val listSize = if(mList.size > 1) mList.size - 1 else mList.size
            if (listSize > 0) {
                val currentProgress = currentPosition % listSize
                binding.tvProgress2.text = "${currentProgress + 1}/$listSize"
            }
        } else if (page == 8 || page == 9) {
            val listSize = if(mList.size > 1) mList.size - 1 else mList.size
            if (listSize > 0) {
                val currentProgress = currentPosition % listSize
                binding.tvProgress.text = "${currentProgress + 1}/$listSize"
            }
        } else {
            val listSize = mList.size
            if (listSize > 0) {
                val currentProgress = currentPosition % listSize
                binding.tvProgress2.text = "${currentProgress + 1}/$listSize"
            }
        }
    }

    /**
     * Resets the played position so the next findPlayer2Play is not skipped. It also drops any
     * pending resume and pending play, and pauses video and TTS.
     */
    fun findPlayer2Pause() {
        mCurrentPlayerPosition = -1
        evaluateAdapter.setNeedResume(-1)
        playerManager.pauseAll(true)
        binding.recycler.removeCallbacks(playRunnable)
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    private fun updateBackGround() {
        // The title bar turns dark only when the result list is open and scrolled past its first
        // row.
        if (evaluateResultController.isRecyclerVisible()) {
            val layoutManager = evaluateResultController.recyclerView?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition >= 1) {
                    binding.clTitleBar.setBackgroundResource(R.color.color_1f202d)
                } else {
                    binding.clTitleBar.setBackgroundResource(R.color.transparent)
                }
            } else {
                binding.clTitleBar.setBackgroundResource(R.color.transparent)
            }
        } else {
            binding.clTitleBar.setBackgroundResource(R.color.transparent)
        }
    }


    /**
     * Builds mList once, choosing the source by page: pages 0 and 5 from the saved practice
     * resource, page 3 from two word requests, page 4 from intent data, pages 8 and 9 from intent
     * sentences, pages 6 and 7 from a server question list, and all other pages from the intent's
     * read list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        if (this.isInited) {
            val learnItem = mList[mCurrentPosition]
            // 刷新数据
            loadData(
                learnItem.word, true
            )
            return
        }

        // Reads the saved resource and its words off the main thread. A missing resource or an
        // empty word list shows the error page.
        if (isPracticeGym()) {
            // 闯关练习页面口语评测
            Single.create<List<PlanWord>> { emitter ->
                val data = GymPracticeResourceDaoProxy.readCurrentResource(32768)
                resourceScopeBean = data

                val words = ArrayList<PlanWord>()
                if (data != null) {
                    for (word in GymSourceWordRepo.getWords(data.resourceId, data.belongType, 32768)) {
                        val planWords = listOf<PlanWord>(word)
                        if (planWords != null && planWords.isNotEmpty()) words.addAll(
                            planWords
                        )
                    }
                }

                emitter.onSuccess(words)
            }.compose(RxSchedulers.ioToMain<List<PlanWord>>())
                .doOnSubscribe {
                    showLoadingDialog()
                }
                .`as`(
                    AutoDispose.autoDisposable<List<PlanWord>>(
                        AndroidLifecycleScopeProvider.from(
                            this@EvaluateActivity, Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe({ planWords: List<PlanWord> ->
                    if (resourceScopeBean == null || planWords.isEmpty()) {
                        hiddenLoadingDialog()
                        showError()
                        return@subscribe
                    }
                    this@EvaluateActivity.isInited = true
                    evaluateAdapter!!.learnMode = getModeInfo()
                    mSourceWordList = (planWords as ArrayList<PlanWord>)
                    // the practice scope has to be loaded at this point
                    resourceScopeBean!!
                    var duplicationPosition = -1
                    if (mList.isEmpty()) {
                        for (i in mSourceWordList.indices) {
                            val bean = LearnItem()
                            val word = mSourceWordList.get(i) as Word
                            bean.word = word
                            // Mode 1 makes every row a sentence row; other modes make word rows.
                            // The first row whose word equals the saved speak word becomes the
                            // start, and a match at index 0 simply keeps the default position.
                            bean.type = (if (getModeInfo() == 1) 4 else 0)
                            if (duplicationPosition == -1 && bean.word.word.equals(
                                    resourceScopeBean?.getSpeakWord(
                                        page
                                    )
                                )
                            ) {
                                duplicationPosition = i
                            }
                            mList.add(bean)
                        }
                    }

                    if (duplicationPosition > 0) mCurrentPosition = duplicationPosition

                    mCurrent = mList[mCurrentPosition]
                    // At this point mList mirrors mSourceWordList one to one, so the same index
                    // gives the start word. loadData then fetches resources; false means the word
                    // was not found, and the error page is shown.
                    val word = mSourceWordList.get(mCurrentPosition) as Word
                    if (!loadData(word, true)) {
                        hiddenLoadingDialog()
                        showError()
                    }

                    CreditManager.finishTask(16)
                }, { throwable: Throwable? ->
                    showError()
                    throwable?.printStackTrace()
                    hiddenLoadingDialog()
                })
            return
        }

        // Page 3: the first row is the intent's video example, followed by display phrases built
        // from the Collins meaning response and from the sentence response.
        if (this.page == 3) {
            val word = intent.getSerializableExtra("word") as PlanWord?
            var wordResource: WordResource? = intent.getSerializableExtra("resource") as WordResource?
            var index = intent.getIntExtra(PARAMS_INDEX, 0)

            Observable.combineLatest(
                ApiHolder.getReciteApi()
                    .getCollinsWordMeaningAndExample(word!!.word),
                ApiHolder.getReciteApi().getWordSentences(
                    word.word
                )
            ) { sentences, phrases ->
                val pair = Pair(
                    sentences,
                    phrases
                )
                pair
            }
                .map { pair ->
                    val result: ArrayList<LearnItem> = ArrayList<LearnItem>()

                    val nLearnItem = LearnItem()
                    nLearnItem.setWord(word as? Word)
                    nLearnItem.setType(4)
                    nLearnItem.setExampleVideoResource(wordResource)
                    nLearnItem.setTag("")
                    nLearnItem.setContent(
                        TextSpanUtils.applyBoldAsThemeColor(
                            wordResource!!.getExampleEnLabeled(), R.color.color_10CB7D
                        )
                    )
                    nLearnItem.setMeaningCn(wordResource!!.getExampleCn())
                    result.add(nLearnItem)

                    // i 0 adapts the meaning response with flag true, and i 1 adapts the sentence
                    // response with flag false. An empty result is skipped.
                    for (i in 0..1) {
                        val mDisplaySentencePhrase = if (i == 0) PrimaryUtils.adapt2DisplaySentencePhrase(
                            pair.first,
                            true,
                            word.word,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        ) else PrimaryUtils.adapt2DisplaySentencePhrase(
                            pair.second,
                            false,
                            word.word,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )

                        if (mDisplaySentencePhrase == null || mDisplaySentencePhrase.isEmpty()) continue

                        for (i1 in mDisplaySentencePhrase.indices) {
                            val extra = mDisplaySentencePhrase.get(i1)
                            // Only phrases for which isRayEnabled is true become rows. One leading
                            // and one trailing double quote are stripped, so a phrase wrapped in
                            // quotes is shown without them.
                            if (!extra.isRayEnabled()) continue

                            val learnItem = LearnItem()
                            learnItem.setWord(word as? Word) // each row reads its word, as the other pages give it
                            var content = extra.getContent()
                            if (content?.startsWith("\"") == true) content =
                                content.substring(1)
                            if (content?.endsWith("\"") == true) content =
                                content.substring(0, content.length - 1)

                            learnItem.setContent(content)
                            learnItem.setMeaningCn(extra.getMeaning())
                            learnItem.setType(extra.getType())
                            learnItem.setVolumeUrl(extra.getVolumeUrl())
                            result.add(learnItem)
                        }
                    }

                    result
                }
                .doOnSubscribe {
                    showLoadingDialog()
                }
                .compose(RxSchedulers.ioToMain<ArrayList<LearnItem>>())
                .`as`(
                    AutoDisposeUtils.bindLifecycle<ArrayList<LearnItem>>(
                        this@EvaluateActivity
                    )
                )
                .subscribe({ list: ArrayList<LearnItem> ->
                    this@EvaluateActivity.isInited = true
                    hiddenLoadingDialog()
                    // 每次进来都需要重置所有数据
                    mList.clear()

                    // A missing word finishes the activity after the list has already been
                    // cleared.
                    if (word == null) {
                        finish()
                        return@subscribe
                    }

                    showSuccess()
                    mSourceWordList.add(word!!)
                    mList.addAll(list)

                    // An intent index of 1 starts at row 1; otherwise the start is the anchor row,
                    // or 0 when none matches. Page 3 gets no wrap copy.
                    val duplicationPosition = findAnchorPos()
                    evaluateAdapter!!.setNewInstance(mList)

                    // 确定index的下标
                    if (index == 1) {
                        scrollToPosition(1)
                        mCurrentPosition = 1
                    } else {
                        if (duplicationPosition != -1) {
                            mCurrentPosition = duplicationPosition
                            scrollToPosition(duplicationPosition)
                        } else {
                            mCurrentPosition = 0
                        }
                    }

                    if (ReciteSettings.getInstance().isEvaluateDailyGuideEnabled && mList.size > 1) {
                        evaluateAdapter!!.guidePosition = mCurrentPosition
                    }

                    mCurrent = mList.get(mCurrentPosition)
                    binding.collect.setWord(mList.get(mCurrentPosition).word.word)

                    updateProgress(mCurrentPosition)

                    binding.recycler.postDelayed({
                        findPlayer2Play(mCurrentPosition, true)
                    }, 100L)

                    CreditManager.finishTask(16)
                }, {
                    hiddenLoadingDialog()
                    showError()
                })

            return
        } else if (this.page == 4) {
            // 单个评测
            evaluateAdapter!!.meaningCnMode = true
            // Page 4 shows one row. It is a sentence row when pageFrom is
            // "primary_simple_card_sentence" and a labelled example exists, and a word row when
            // pageFrom is "primary_simple_card_word". Any other pageFrom leaves the list empty,
            // and nothing plays.
            val word = intent.getSerializableExtra("word") as PlanWord?
            val wordResource = intent.getSerializableExtra("resource") as WordResource?

            val result: ArrayList<LearnItem> = ArrayList<LearnItem>()
            if (this.pageFrom == "primary_simple_card_sentence") {
                if (!TextUtils.isEmpty(wordResource?.getExampleEnLabeled())) {
                    val learnItem = LearnItem()
                    learnItem.setWord(word)
                    learnItem.setExampleVideoResource(wordResource)
                    learnItem.setContent(
                        TextSpanUtils.applyBoldAsThemeColor(
                            wordResource?.getExampleEnLabeled(), R.color.color_10CB7D
                        )
                    )
                    learnItem.setType(4)
                    learnItem.setMeaningCn(wordResource?.getExampleCn())
                    result.add(learnItem)
                }
            } else if (this.pageFrom == "primary_simple_card_word") {
                val learnItem = LearnItem()
                learnItem.setWord(word)
                learnItem.setExampleVideoResource(wordResource)
                learnItem.setContent(
                    TextSpanUtils.applyBoldAsThemeColor(
                        word?.getWord(), R.color.color_10CB7D
                    )
                )
                learnItem.setType(0)
                learnItem.setMeaningCn(wordResource?.getExampleCn())
                result.add(learnItem)
            }

            mCurrentPosition = 0
            mSourceWordList.add(word!!)
            mList.addAll(result)
            evaluateAdapter!!.setNewInstance(mList)
            if (mList.size > 0) {
                mCurrent = mList.get(mCurrentPosition)
                binding.collect.setWord(mList.get(mCurrentPosition).word.word)
                updateProgress(mCurrentPosition)
                binding.recycler.postDelayed({
                    findPlayer2Play(mCurrentPosition, true)
                }, 100L)
                CreditManager.finishTask(16)
            }

            return
        } else if (this.page == 8 || this.page == 9) {
            dealRASentenOp()
            return
        } else if (this.page == 6 || this.page == 7) {
            // 闯关练习例句评测
            this.bookId = intent.getStringExtra("bookId") ?: ""
            // Pages 6 and 7: the whitelist fetch runs before the question request. Questions
            // become word rows on page 6 or example rows on page 7.
            this.unitId = intent.getIntExtra("unitId", 0)

            evaluateAdapter!!.meaningCnMode = true
            val params = HashMap<String, Any>()
            params.put("bookId", this.bookId!!)
            params.put("unitId", unitId!!)
            params.put(
                "type",
                (if (this.page == CARD_GYM_EXAMPLE_VIDEO) 1 else 2)
            )

            LinkConfigManager.fetchWhitelist()
                .flatMap {
                    ApiHolder.getReciteApi()
                        .gymEvaluate(params)
                }
                // 将结果映射为 List<LearnItem>
                .map {
                    val learnItemList = ArrayList<LearnItem>()
                    if (it.isStatusOK()) {
                        val neededList = it.data?.questions?.isEmpty() == false
                        if (neededList) {
                            for (info in it.data?.questions!!) {
                                // 将每个 WordInfo 转换为 LearnItem
                                val learnItem = LearnItem()
                                // 例句评测类型
                                learnItem.setType(if ((page == CARD_GYM_EXAMPLE_VIDEO)) 0 else 4)
                                learnItem.setExampleVideoResource(info.adapt2ExampleVideoResource(learnItem.getType()))
                                learnItem.setWordInfo(info)
                                val word = Word()
                                word.setWord(info.word)
                                val mPhonetic: MutableList<PhoneticInfo> =
                                    ArrayList<PhoneticInfo>()
                                // 美音
                                val phoneticUs = info.phoneticUs
                                // US phonetics are stored on the Word as JSON with type 2, and
                                // only when there is at least one.
                                if (phoneticUs != null) {
                                    for (phonetic in phoneticUs) {
                                        val phoneticInfo = PhoneticInfo()
                                        phoneticInfo.setPhonetic(phonetic)
                                        phoneticInfo.setType(2)
                                        mPhonetic.add(phoneticInfo)
                                    }
                                }

                                if (!CollectionUtils.isEmpty(mPhonetic)) {
                                    word.setPhonetic(GsonUtils.toJsonSafe(mPhonetic))
                                }

                                learnItem.setWord(word)

                                if (page == CARD_GYM_EXAMPLE_VIDEO) {
                                    learnItem.setContent(info.word)
                                    learnItem.setMeaningCn(
                                        PrimaryUtils.readCharacterAndMeaningMergeStr(
                                            info.meanings
                                        )
                                    )
                                } else {
                                    learnItem.setContent(
                                        TextSpanUtils.applyBoldAsThemeColor(
                                            learnItem.getExampleVideoResource().exampleEnLabeled,
                                            R.color.color_10CB7D
                                        )
                                    )
                                    learnItem.setMeaningCn(learnItem.getExampleVideoResource().exampleCn)
                                }

                                learnItemList.add(learnItem)
                            }
                        }

                        // 第一个参数是接口返回体，第二个参数是learnItemList
                        Pair(it, learnItemList)
                    } else {
                        Pair(
                            it,
                            ArrayList<LearnItem>()
                        )
                    }
                }
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe {
                    showLoadingDialog()
                }
                .doFinally {
                    hiddenLoadingDialog()
                }
                .`as`(
                    AutoDisposeUtils.bindLifecycle(
                        this
                    )
                )
                .subscribe({ pair ->
                    if (CollectionUtils.isEmpty(pair.second)) {
                        showError()
                    } else {
                        // showQuestionIndex gives the start. An index at or past the last row (the
                        // wrap copy, when there are 2 or more rows) or a negative index falls back
                        // to 0. Example: 5 questions give 6 rows, so index 4 is kept and index 5
                        // becomes 0.
                        mList.clear()
                        showSuccess()
                        mList.addAll(pair.second)

                        bindCircleScrollData()
                        evaluateAdapter!!.setNewInstance(mList)

                        // 这里需要拿到进入页面时的下标
                        val readyPosition = pair.first.data.showQuestionIndex

                        this@EvaluateActivity.mCurrentPosition = readyPosition
                        if (this@EvaluateActivity.mCurrentPosition >= mList.size - 1) this@EvaluateActivity.mCurrentPosition =
                            0
                        if (this@EvaluateActivity.mCurrentPosition < 0) this@EvaluateActivity.mCurrentPosition =
                            0

                        scrollToPosition(this@EvaluateActivity.mCurrentPosition)

                        if (ReciteSettings.getInstance().isEvaluateDailyGuideEnabled && mList.size > 1) {
                            evaluateAdapter!!.guidePosition = this@EvaluateActivity.mCurrentPosition
                        }

                        mCurrent = mList.get(mCurrentPosition)
                        binding.collect.setWord(mList.get(mCurrentPosition).word.word)
                        updateProgress(mCurrentPosition)

                        binding.recycler.postDelayed({
                            findPlayer2Play(mCurrentPosition, true)
                        }, 100L)
                        CreditManager.finishTask(16)
                    }
                }, {
                    showError()
                })
            return
        } else {
            // Other pages: the emitted ApiResponse is not read. The chain only shows the loading
            // dialog and then builds rows on the main thread from the intent's read_follow_list,
            // each tied to the intent's word and resource.
            val observable =
                Observable.fromCallable {
                    ApiResponse<AppConfig>()
                }
            observable.doOnSubscribe {
                showLoadingDialog()
            }
                .compose(RxSchedulers.ioToMain<ApiResponse<AppConfig>>())
                .`as`(AutoDisposeUtils.bindLifecycle<ApiResponse<AppConfig>>(this))
                .subscribe({
                    this@EvaluateActivity.isInited = true
                    hiddenLoadingDialog()
                    // 每次进来都需要重置所有数据
                    mList.clear()

                    val readFollowList =
                        intent.getSerializableExtra("read_follow_list") as ArrayList<ReadWord>?

                    val word = intent.getSerializableExtra("word") as PlanWord?
                    val wordResource = intent.getSerializableExtra("resource") as WordResource?
                    val index = intent.getIntExtra(PARAMS_INDEX, 0)
                    if (word == null) {
                        finish()
                        return@subscribe
                    }

                    mSourceWordList.add(word)
                    if (readFollowList != null) {
                        for (readWord in readFollowList) {
                            val learnItem = LearnItem()
                            learnItem.setWord(word)
                            learnItem.setExampleVideoResource(wordResource)
                            learnItem.setContent(
                                TextSpanUtils.applyBoldAsThemeColor(
                                    readWord.readContent, R.color.color_10CB7D
                                )
                            )
                            learnItem.setType(readWord.type)
                            learnItem.setMeaningCn(readWord.meaning_cn)
                            mList.add(learnItem)
                        }
                    }

                    evaluateAdapter!!.setNewInstance(mList)

                    if (mList.size > 0) {
                        if (index == 1) {
                            scrollToPosition(1)
                            mCurrentPosition = 1
                        } else {
                            mCurrentPosition = 0
                        }

                        if (ReciteSettings.getInstance().isEvaluateDailyGuideEnabled && mList.size > 1) {
                            evaluateAdapter!!.guidePosition = mCurrentPosition
                        }

                        mCurrent = mList.get(mCurrentPosition)
                        binding.collect.setWord(mList.get(mCurrentPosition).word.word)
                        updateProgress(mCurrentPosition)

                        binding.recycler.postDelayed({
                            findPlayer2Play(mCurrentPosition, true)
                        }, 100L)

                        CreditManager.finishTask(16)
                    }
                }, {
                    hiddenLoadingDialog()
                    showError()
                })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // page is read first, because bizType, visibility, backgrounds and tracking below all
        // depend on it.
        setStatusBarColor(true)
        recycler = findViewById(R.id.recycler)
        page = intent.getIntExtra("page", 0)
        //根据page确定bizType
        if (page in 0..7) {
            bizType = 5
        } else if (page == 8){
            bizType = 27
        } else if (page == 9) {
            bizType = 30
        } else {
            bizType = 0
        }
        anchorStr = intent.getStringExtra("anchor")
        pageFrom = intent.getStringExtra("key_page_from")
        pronunciationType = intent.getIntExtra("pronunciationType", -1)
        LogUtil.debug("page: $page, pageFrom: $pageFrom")

        binding = ActivityEvaluateBinding.bind(mRootView)

        adjustLayout()

        val statusHeight = ScreenUtils2.getStatusBarHeight(this)
        binding.clTitleBar.layoutParams.height = ScreenUtils2.dp2px( TITLE_BAR_HEIGHT.toFloat()) + statusHeight
        binding.clTitleBar.setPadding(0, ScreenUtils2.getStatusBarHeight(this), 0, 0)
        binding.statusLayout.setOnRetryListener {
            onRetry()
        }
        binding.statusLayout.setBackListener {
            onBackClicked()
        }

        // Pages other than 0 and 5 show the second progress text and the close button, and hide
        // collect, settings, word detail, the list labels and back.
        if (!isPracticeGym()) {
            binding.tvProgress2.isVisible = true
            binding.ivClose.isVisible = true
            // 非练习场模式下隐藏这些按钮
            val views = arrayOf<View>(
                binding.collect, binding.settings, binding.wordDetail, binding.tvWordList,
                binding.ivWordList, binding.ivBack)
            ViewUtils.setGone(*views)
        }
        binding.ivClose.setOnClickListener {
            onCloseClicked()
        }
        val views = arrayOf<View>(
            binding.wordEvaluateGuide)
        // The result toggle starts disabled; onGuideVisibilityChanged enables it once the
        // controller reports rows.
        setButtonsEnabled(false, *views)
        evaluateResultController = EvaluateResultController(recycler)
        evaluateResultController.emptyStateConsumer = ValueCallback2 { visible ->
            onGuideVisibilityChanged(visible)
        }
        binding.wordEvaluateGuide.setOnClickListener {
            onResultToggleClick(it)
        }
        evaluateResultController.itemClickListener = OnItemChildClickListener { adapter, view, position ->
            onAdapterChildClick(adapter, view, position)
        }

        evaluateResultController.scrollListener = (object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateBackGround()
            }
        })


        layoutManager = LinearLayoutManager(this)

        viewModel = ViewModelProviders.of(this).get(EvaluateViewModel::class.java)

        playerManager = VideoControllerManager()
        mPermission = PermissionHelper(this)
        mPermission.setListener(this)

        binding.recycler.setLayoutManager(layoutManager)
        mSnapHelper = PagerSnapHelper()
        mSnapHelper.attachToRecyclerView(binding.recycler)


        val list: MutableList<LearnItem> = java.util.ArrayList()
        evaluateAdapter = EvaluateAdapter(list, playerManager)
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }

        binding.readContainer.setOnClickListener {
            onRecordClick(it)
        }
        binding.wordNext.setOnClickListener {
            onNextClick(it)
        }
        binding.settings.setOnClickListener {
            onMoreClick(it)
        }

        evaluateAdapter.setOnItemClickListener { adapter, view, position ->
            togglePlay(position)
        }
        binding.recycler.adapter = evaluateAdapter

        // onPageSelected tracks only real changes, using isClick to tell a next tap from a swipe,
        // and then always calls onPageSelect.
        pageSnapListener = RecyclerViewPageChangeListenerHelper(mSnapHelper, object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener{
            override fun onPageSelected(position: Int) {
                if (mCurrentPosition != position) {
                    val map = hashMapOf<String, Any>("position" to if (isClick) "next" else "slide")
                    TrackingHelper.uploadEventWithParams("gym_word_correctoracy_click", map)
                    isClick = false
                }
                onPageSelect(position)
            }

            override fun onPageScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onPageScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                updateBackGround()
            }

            override fun onSnapPositionChanged(position: Int) {
            }
        })
        binding.recycler.addOnScrollListener(pageSnapListener)

        binding.collect.setCollectResIds(R.drawable.nav_icon_collect_d, R.drawable.word_store_detail_collected)
        binding.collect.setOnClickListener {
            onCollectClick(it)
        }
        binding.wordList.setOnClickListener {
            onSearchListClick(it)
        }

        binding.wordDetail.setOnClickListener {
            onWordLearnClick(it)
        }

        // Loads the speaking indicator as an animated image from a resource URI with autoplay.
        // beginEvaluating shows it and resetState hides it.
        val uri = Uri.parse("res:///2131231089")

        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .setControllerListener(ImageLoadListener())
            .build()
        binding.ivEvaluateSpeaking.controller = controller

        if (page == 8 || page == 9) {
            TrackingHelper.trackEvent("followalonapage_show", "type", pageFrom)
        } else {
            val pattern = if (ReciteSettings.getInstance().evaluateMode360 == 2) "all" else "word"
            val map = hashMapOf<String, Any?>("pattern" to pattern, "location" to pageFrom)
            TrackingHelper.uploadEventWithParams("correctoracy_show", map)
        }


        // Detach events are only logged.
        binding.recycler.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            override fun onChildViewDetachedFromWindow(view: View) {
                LogUtil.debug("EvaluateAdapter: onChildViewDetachedFromWindow")
                if (View.GONE == view.visibility
                    && view.layoutParams is ViewGroup.MarginLayoutParams) {
                    LogUtil.debug("EvaluateAdapter: item view")
                }
            }

        })

        viewModel.uploadResponseLiveData.observe(this) { }

        if (page == 8) {
            binding.clRootView.setBackgroundResource(R.drawable.bg_evaluate_ra)
            binding.statusLayout.setBackgroundResource(R.drawable.bg_evaluate_ra)
        } else if (page == 9) {
            binding.clRootView.setBackgroundResource(R.drawable.bg_evaluate_nz)
            binding.statusLayout.setBackgroundResource(R.drawable.bg_evaluate_nz)
        }
    }

    override fun onBackPressed() {
        // Back first closes an open result list; only a second back leaves the screen.
        if (evaluateResultController.isRecyclerVisible()) {
            hideEvaluateResult()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    override fun onDestroy() {
        // Drops pending playback, marks the daily guide as seen if it was shown, releases the
        // players, and reports the current row once more with isGym false.
        super.onDestroy()
        binding.recycler.removeCallbacks(playRunnable)
        evaluateAdapter.setNeedResume(-1)
        if (evaluateAdapter.guidePosition >= 0) {
            ReciteSettings.getInstance().setEvaluateDailyGuide(false)
        }
        playerManager.releaseAll()
        reportCurrent(mCurrentPosition + 1, path, stResult, false)
    }

    /**
     * Runs for every page selection. It wraps the copy row back to 0. When the page really
     * changed, it clears the guide, cancels recording, clears results, and switches media and list
     * highlights. In every case it loads the word's batch, updates progress and reports the row
     * left behind.
     */
    fun onPageSelect(position: Int) {
        if (isFinishing) {
            return
        }

        if (CollectionUtils.isEmpty(mList)) {
            return
        }

        var select = mCurrentPosition != position
        var selectI = position
        // On paging layouts, landing on the last row (the copy of row 0) jumps back to 0 and
        // continues as page 0. select was computed from the raw position, so the wrap still counts
        // as a change.
        if (isPracticeGym() || isPrimaryGym() || page == 8 || page == 9) {
            if (mList.size > 1 && position == mList.size - 1) {
                scrollToPosition(0)
                pageSnapListener.setSelectedPosition(0)
                mCurrentPlayerPosition = -1
                ToastHelper.showSafely("你已经刷完一遍喽")
                evaluateAdapter.notifyDataSetChanged()
                selectI = 0
            }
        }

        if (select) {
            val oldGuidePosition: Int = evaluateAdapter.guidePosition
            if (oldGuidePosition >= 0) {
                evaluateAdapter.guidePosition = -1
                // 设置标记 已经显示过了。
                ReciteSettings.getInstance().setEvaluateDailyGuide(false)
                evaluateAdapter.notifyItemChanged(oldGuidePosition)
            }
            // Recording is cancelled, not stopped, so no result is shown for the page being left.
            cancelRecord()
            // 对应的评测结果；
            hideEvaluateResult()

            updateBackGround()
            evaluateResultController.reset()
            mCurrent = mList[selectI]
            findPlayer2Pause()
            if (mList[selectI].exampleVideoResource != null) {
                findPlayer2Play(selectI, true)
            }
            if (page == 0) {
                if (mList[selectI].type == 0) {
                    binding.collect.visibility = View.VISIBLE
                } else {
                    binding.collect.visibility = View.GONE
                }
            }
            adapter?.setPlayingWord(mList[selectI].word)
            if(sentenceAdapter != null){
                sentenceAdapter!!.setPlayingSentence(sentenceList?.get(selectI))
            }
            // On page 8, a sentence read before gets its saved rows back and the "再读一遍" label.
            if (page == 8 && sentenceList?.get(selectI)?.evalResultList?.isEmpty() == false) {
                // 已经评估过的句子，在切换显示的时候要加在列表中。
                sentenceList?.get(selectI)?.evalResultList?.forEach { res ->
                    evaluateResultController.addItems(true, res)
                }
                binding.tvEvaluate.text = "再读一遍";
            }
        }
        val word: Word =
            mList[selectI].word
        loadData(word, false)
        mCurrentPosition = selectI
        binding.collect
            .setWord(mList[mCurrentPosition].word.word)

        updateProgress(mCurrentPosition)
        // position is the raw selection, so reportCurrent reports the row before it. stResult is
        // cleared afterwards, so the score is reported only once.
        reportCurrent(position, path, stResult, true)
        getHistoryForNZ()
        stResult = null
    }

    /**
     * Stops audio and video, tracks the start, and scrolls the current row 60 dp below the top.
     * Once permissions are held, it calls stopAndShowRecord with the given row; without them, only
     * the request is made.
     */
    private fun beginEvaluating(item: LearnItem) {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        playerManager.pauseAll(true)
        BuryPointManager.eventUserToEvalStart(if (TextUtils.isEmpty(item.word.word)) {
            ""
        } else {
            item.word.word
        }, 2)
        if (!isRecording) {
            scrollToVisible(mCurrentPosition, ScreenUtils2.dp2px(60f))
            permissionWithRecordingAudio(object : PermissionListener2 {
                override fun onAcceptPermission() {
                    stopAndShowRecord(item)
                }
            })
        }
    }

    /**
     * 录音权限齐全时直接回调，否则申请（结果走 PermissionListener 的回调）
     */
    private fun permissionWithRecordingAudio(listener: PermissionListener2) {
        // The listener is called only when permissions are already held; a granted request comes
        // back through onGranted instead.
        if (mPermission.hasPermissions(*NECESSARY_PERMISSION)) {
            listener.onAcceptPermission()
        } else {
            mPermission.requestPermissions(*NECESSARY_PERMISSION)
        }
    }

    interface PermissionListener2 {
        fun onAcceptPermission()
    }

    /**
     * 把第 position 项滚到距顶部 offset 处
     */
    private fun scrollToVisible(position: Int, offset: Int) {
        layoutManager.scrollToPositionWithOffset(position, offset)
    }

    /**
     * 录音权限获得后开始评测
     */
    private fun startAudioRecording() {
        beginEvaluating()
    }

    // 列表点选后（已滚到该项）选中该项
    private fun showSentenceListDeferred(activity: EvaluateActivity, index: Ref.IntRef) {
        // Sets the snap listener's selection before onPageSelect, so its record matches the picked
        // row.
        activity.pageSnapListener.setSelectedPosition(index.element)
        activity.onPageSelect(index.element)
    }

    private fun showWordListDeferred(activity: EvaluateActivity, index: Ref.IntRef) {
        activity.pageSnapListener.setSelectedPosition(index.element)
        activity.onPageSelect(index.element)
    }

    // 状态页重试：重新加载
    private fun onRetry() {
        // Retry reruns initData, which after a first successful build only reloads the current
        // word.
        initData()
    }

    // 状态页返回
    private fun onBackClicked() {
        finish()
    }

    // 非练习场页面的关闭按钮（返回按钮隐藏时代替它）
    private fun onCloseClicked() {
        onBackClick(binding.ivClose)
    }

    /**
     * Pages 0 and 5 are backed by the saved practice resource and batch loading.
     */
    private fun isPracticeGym(): Boolean {
        return page == 0 || page == 5
    }

    /**
     * Pages 6 and 7 load questions for a book and unit, and report reading results.
     */
    private fun isPrimaryGym(): Boolean {
        return page == 6 || page == 7
    }

    /**
     * Mode 2 makes fillDataByWord insert a sentence row after each word row.
     */
    private fun isWordAndQuestionType(): Boolean {
        return getModeInfo() == 2
    }

    override fun onResume() {
        super.onResume()
        checkOnResume()
    }

    /**
     * 倒计时结束
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerFinished(event: StreamingScrollMode) {
        // When the countdown event arrives, rows flagged vipLeftTrigger are removed starting from
        // the newest end, so removals never shift rows that are still to be checked.
        if (evaluateResultController.items.isEmpty()) {
            return
        }
        var i = evaluateResultController.items.size - 1
        while (i >= 0) {
            val item = evaluateResultController.items[i]
            if (item.vipLeftTrigger) {
                evaluateResultController.items.removeAt(i)
            }
            i--
        }
        evaluateResultController.refresh()
    }

    /**
     * The error page also pauses all media.
     */
    override fun showError() {
        super.showError()
        setStatusBarColor(false)
        binding.statusLayout.showError()
        findPlayer2Pause()
    }

    override fun showSuccess() {
        super.showSuccess()
        setStatusBarColor(true)
        binding.statusLayout.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRightChanged(event : UserRightChangedEvent?) {
        // A rights change removes rows flagged vipLeftTrigger and refreshes the list, except when
        // the rights expire within three days.
        if(event == null) return
        val expiringWithinThreeDays = UserRightProvider.getInstance().isExpiringWithinThreeDays()
        if (expiringWithinThreeDays) {
            return
        }
        if (evaluateResultController.items.isEmpty()) {
            return
        }
        var i = evaluateResultController.items.size - 1
        while (i >= 0) {
            val item = evaluateResultController.items.get(i)
            if (item.vipLeftTrigger) {
                evaluateResultController.items.removeAt(i)
            }
            i--
        }
        evaluateResultController.refresh()
    }


    override fun getContentViewResId() = R.layout.activity_evaluate

    override fun getLayoutType() = 1

    // Permission granted: retry the read action that asked for it
    override fun onGranted(list: MutableList<String>?) {
        // The re-click runs onRecordClick again, including the throttle and the prepare check.
        binding.readContainer.performClick()
    }

    override fun onCancel() {}

    override fun onDenied() {}

    private fun scrollToPosition(position: Int) {
        binding.recycler.scrollToPosition(position)
    }

    /**
     * These are the same two conditions that block playback in findPlayer2Play, togglePlay and
     * checkOnResume.
     */
    fun recordingOrShowingResult(): Boolean = isRecording || evaluateResultController.isRecyclerVisible()
}
