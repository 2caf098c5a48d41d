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
import com.zenritec.recite.utils.ToastUtils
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

class EvaluateActivity : BaseActivity(), PermissionHelper.PermissionListener {

    var bizType = 0
    private lateinit var binding: ActivityEvaluateBinding
    private lateinit var viewModel: EvaluateViewModel
    private lateinit var pageSnapListener: RecyclerViewPageChangeListenerHelper
    private var mTxtProgress: TextView? = null
    var path: String? = null
    private var stResult: EvalResult? = null
    private var prepareSTResult: ApiResponse<EvalModels.EvalPreRspData>? = null
    private var isClick = false
    private var isRecording = false
    private val NECESSARY_PERMISSION = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    var bookId: String? = null
    var unitId: Int? = null
    var mCurrentPosition: Int = 0
    private var mCurrent: LearnItem? = null
    private val mList = LinkedList<LearnItem>()
    private var mSourceWordList = ArrayList<PlanWord>()
    private var pronunciationType: Int = -1
    private var isInited = false
    var anchorStr: String? = null
    var page = 0
    var pageFrom: String? = null

    private lateinit var recycler: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mSnapHelper: PagerSnapHelper
    private var mCurrentPlayerPosition: Int = -1
    private lateinit var mPermission: PermissionHelper
    private lateinit var playerManager: VideoControllerManager
    // 需要绑定slide数据
    private var needBind: Boolean = true

    lateinit var evaluateResultController: EvaluateResultController
    private var bottomSheetDialog: BottomSheetDialog? = null

    private var sentenceList: List<RASentenceItem>? = null
    private var sentenceAdapter: TtsSentenceItemAdapter? = null
    private var adapter: TtsItemAdapter? = null
    private var requestDepth: LinkedList<Long> = LinkedList<Long>()

    lateinit var evaluateAdapter: EvaluateAdapter

    @Volatile
    private var resourceScopeBean: PracticeResource? = null

    private val playRunnable = Runnable { playRunnableBody(this) }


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
    }

    private fun cancelRecord() {
        SpeechRecorder.getInstance().cancelRecording()
        // Both the recording and its timers are cancelled before the UI is reset.
        SpeechRecorder.getInstance().cancelTimers()
        resetState(false)
    }


    private fun beginEvaluating() {
        //是否有网络，提示用户
        if (!NetworkUtils2.isNetworkAvailable()) {
            ToastUtils.showResourceIn(this,R.string.speech_net_error)
            return
        }

        // The prepare response must have arrived before recording, since its signatures go into
        // the recorder settings.
        if (prepareSTResult == null) {
            ToastUtils.showSafely("评估配置错误")
            return
        }
        LogUtil.debug("prepareSTResult: $prepareSTResult")
        val data = prepareSTResult!!.data
        // The connect and start signatures both reuse the single timestamp from the prepare
        // response.
        val requestJson = GsonUtils.toJson(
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


        // The button label decides whether this counts as a re-read; pages 8 and 9 report through
        // TrackingHelper, other pages through EventLogger.
        if ("再读一遍" == binding.tvEvaluate.text) {
            if (page == 8 || page == 9) {
                TrackingHelper.trackEvent("correctionpage_reread_click", "type", pageFrom)
            } else {
                EventLogger.logEvent("position", "again", "gym_word_correctoracy_click")
            }
        } else {
            if (page == 8 || page == 9) {
                TrackingHelper.trackEvent("followalonapage_startreadingalong_click", "type", pageFrom)
            } else {
                EventLogger.logEvent("state", "0", "correctoracy_say_click")
            }
        }
        current = this.mCurrent

        isRecording = true

        binding.ivEvaluateSpeaking.visibility = View.VISIBLE
        binding.llReadContainer.setBackgroundResource(R.drawable.bg_evaluate_select)
        binding.tvEvaluate.text = "点击结束"
        binding.tvEvaluate.setTextColor(ResourceUtils.getColor(R.color.white))
        binding.ivEvaluate.setImageResource(R.drawable.read_icon_over)
        hideEvaluateResult()

        // Navigation, detail, collect and settings buttons are disabled for the duration of the
        // recording.
        setButtonsEnabled(
            false, binding.wordEvaluateGuide, binding.wordList, binding.wordNext,
            binding.wordDetail, binding.collect, binding.settings
        )


        findPlayer2Pause()
        current?.apply {
            // Each recording stamps its item with this token; the result and error callbacks only
            // touch list entries carrying the same token, so entries from other attempts are left
            // as they are.
            val token = SystemClock.uptimeMillis()
            this.token = token

            val str = ExampleTextHelper.stripHtmlTags(this.content.toString())
            // A type 0 item without whitespace is evaluated as a word; a type 0 item with
            // whitespace is evaluated as a sentence but still with the word's phonetic; all other
            // types are evaluated as sentences without a phonetic.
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
            RecordParams.applyParams(speechOption, (this.type != 0), true)
            path = SpeechRecorder.getInstance().startRecordingToFileWithoutAutoStop(speechOption, object : SpeechRecorder.OnSpeechRecordListener {
                override fun onError(msg: String?) {
                    LogUtil.debug("msg: $msg")
                    for (i in evaluateResultController.items.size - 1 downTo 0) {
                        val item = evaluateResultController.getItemAt(i)
                        if (item != null && item.token == token) {
                            // Every matching entry ends in state 2, but only itemType 0 entries
                            // also get the recorded file path.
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
                    // A result for an item the user has already moved away from is dropped, so it
                    // neither updates the list nor gets submitted.
                    if (!TextUtils.equals(this@apply.content, mCurrent?.content)) {
                        return
                    }

                    stResult = GsonUtils.fromJson(resultStr, EvalResult::class.java)
                    var replayNum = 0
                    for (i in evaluateResultController.items.size - 1 downTo 0) {
                        val item = evaluateResultController.getItemAt(i)
                        if (item != null && item.token == token) {
                            // State 1 marks a successful evaluation (errId 0); any other errId
                            // gives state 2, the same state the error callback sets.
                            item.state = if (stResult?.errId == 0) 1 else 2
                            if (item.itemType == 0) {
                                replayNum++
                            } else if (item.itemType == 1 || item.itemType == 2) {
                                item.shengTongResult = stResult
                                replayNum++
                            }

                            // At most two entries per token are updated, scanning from the newest
                            // end of the list.
                            if (replayNum >= 2) {
                                break
                            }
                        }
                    }

                    evaluateResultController.refresh()
                    // Word items (type 0) are submitted as scene 1, every other type as scene 2.
                    val wordSceneType = if (this@apply.type == 0) {
                        1
                    } else {
                        2
                    }
                    var bizId = ""
                    // A bizId is sent only on page 9, taken from the sentence at the current
                    // position; elsewhere it stays empty.
                    if (page == 9 && sentenceList?.get(mCurrentPosition)?.bizId != null) {
                        bizId = sentenceList?.get(mCurrentPosition)?.bizId!!
                    }
                    // 提交结果
                    ApiHolder.registry.evaluateApi.submit(EvalModels.SubmitReq(bizType, wordSceneType, bizId, resultStr!!))
                        .compose(RxSchedulers.ioToMain())
                        .`as`(AutoDisposeUtils.bindLifecycle(this@EvaluateActivity))
                        .subscribe({ SubmitResponseHandler(this@EvaluateActivity).invoke(it) },
                            { SubmitErrorHandler.invoke(it) })
                }

                override fun onVolumeChanged(volume: Int) {
                }

                // An automatic stop ends the recording for whatever item is current at that
                // moment.
                override fun onAutoStop() {
                    stopAndShowRecord(mCurrent)
                }

                override fun onStart() {
                }

                override fun onRecodStateChange(state: Int) {
                }
            })

            SpeechRecorder.getInstance().startCountdown(this.type,str,{result -> this@EvaluateActivity.beginEvaluatingCallback(this@EvaluateActivity, this, result) })
        }
    }

    private fun bindCircleScrollData() {
        if (!needBind) {
            return
        }
        // With more than one item, the first item is appended again at the end so the list can
        // scroll round to the start; a single item is left alone.
        if (mList.size > 1) {
            mList.add(mList[0])
        }
    }

    private fun checkSTVipValid(bizType: Int) {
        // A cached prepare response for this bizType is used directly; the network prepare call
        // only runs when nothing is cached.
        SpeechRecorder.getInstance().getCachedResponse(bizType)
            ?.also { dealPrepareRsp(it) }
            ?: run {
                ApiHolder.registry.evaluateApi.prepare(EvalModels.EvalPreReq(bizType))
                    .compose(RxSchedulers.ioToMain())
                    .`as`(AutoDisposeUtils.bindLifecycle(this@EvaluateActivity))
                    .subscribe({ PrepareResponseHandler(bizType, this@EvaluateActivity).invoke(it) },
                        { PrepareErrorHandler(bizType).invoke(it) })
            }
    }

    private fun checkOnResume() {
        // Autoplay on resume is skipped while recording, while the result panel is showing, or
        // when the position is outside mList.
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

        // Word items use the entry test audio, other types the scene tip audio; without a play URL
        // and a non-empty one of these, the item is read aloud instead.
        val ttsUrl =
            if (item.type == 0) item.exampleVideoResource?.entryTestUrl else item.exampleVideoResource?.sceneTipUrl
        if (item.hasPlayUrl() && !TextUtils.isEmpty(ttsUrl)) {
            playerManager.autoplayCurrent()
        } else {
            readAudio(item)
        }
    }
}
