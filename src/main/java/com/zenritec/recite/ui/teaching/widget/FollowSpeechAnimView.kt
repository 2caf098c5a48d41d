/*
 * A RelativeLayout that runs one read-aloud evaluation. Tapping the follow-reading button first
 * gets signatures for business type 3, either from SpeechRecorder's cache or from the evaluate
 * API, then checks recording and storage permissions, then records through SpeechRecorder. The
 * score, result JSON and file path go to an OnResultListener. The button's tag holds the state:
 * TAG_START means idle and TAG_STOP means recording, and stopRecording, cancelRecording and the
 * onAutoStop callback each reset it and hide the animation. Call setContent before a tap so
 * recordSetting exists to receive the signature; a posted runnable ends recording after 20
 * seconds.
 */
package com.zenritec.recite.ui.teaching.widget

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutFollowSpeechAnimViewBinding
import com.zenritec.recite.ui.speech.SpeechControlHelper
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.GsonUtils
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.NetworkUtils2
import com.stkouyu.setting.RecordSetting
import app.api.ApiHolder
import app.base2.ApiResponse
import app.config2.RecordParams
import app.config2.QuameRoHelper
import app.config2.SpeechRecorder
import audioplayer.AudioFocusHelper
import eval.model.EvalModels
import eval.model.EvalResult
import app.lifecycle.AutoDisposeUtils
import permission2.PermissionHelper
import com.zenritec.recite.base.rx.RxSchedulers
import throttle.ClickThrottle

/**
 *  描述：跟读评测控件
 */
class FollowSpeechAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), PermissionHelper.PermissionListener {
    private var displayType = 0

    companion object {
        /**
         * Tag values stored on ivFollowReading; the click handler casts the tag to Int and
         * branches on them.
         */
        const val TAG_START = 0
        const val TAG_STOP = 1
    }
    /**
     * Inflated in init and attached to this view, so the layout's children are this view's
     * children.
     */
    var binding: LayoutFollowSpeechAnimViewBinding

    // 跟读次数
    var followSpeechCount = 0

    /**
     * Every one of these must be granted before startRecording runs; otherwise they are requested
     * and onGranted resumes the flow.
     */
    val necessaryPermission: Array<String>
    private var permissionHelper: PermissionHelper? = null
    private var text: String? = null
    /**
     * AudioFocusHelper singleton; focus is requested when the recorder reports onStart.
     */
    private var recorder : AudioFocusHelper?= null
    /**
     * Stopped before each recording so playback does not overlap the microphone input.
     */
    private var player: SpeechControlHelper? = null
    /**
     * Built by setContent and null until then; handleVipResponse writes the signature JSON into it
     * before recording starts.
     */
    private var recordSetting:RecordSetting?=null
    /**
     * Holds the file path returned by the latest startRecordingToFile and is passed to every
     * listener callback that takes a path.
     */
    var path:String?=null
    /**
     * 110 selects the light drawables and dark tip text; 4 makes setContent apply RecordParams to
     * the setting.
     */
    var questionType:Int=0

    /**
     * Created once in init so that removeCallbacks can cancel the same instance that
     * showRecordingState posted.
     */
    private val autoStopTask: Runnable

    init {
        binding = LayoutFollowSpeechAnimViewBinding
            .inflate(LayoutInflater.from(context), this, true)
        necessaryPermission = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // 录音中的动画
        val uri = Uri.parse("res:///2131233854")
        // Auto-play starts the recording animation once loaded; whether it is seen depends only on
        // aniView's visibility.
        val imgController = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
        val controller = imgController.setControllerListener(BaseControllerListener<ImageInfo>()).build()
        binding.aniView.controller = controller

        permissionHelper = PermissionHelper(getContext())
        // Registers this view so onGranted can restart recording after the permission dialog.
        permissionHelper!!.setListener(this)
            setupClickListener()
        recorder = AudioFocusHelper.Holder.instance
        player = SpeechControlHelper()
        autoStopTask = Runnable { stopRecording() }


    }

    private var onResultListener: OnResultListener? = null

    fun setupClickListener() {
        // The tag must be set before any click, because the handler casts it to Int.
        binding.ivFollowReading.tag = TAG_START
        // Fast repeat taps inside ClickThrottle's interval are ignored. TAG_START starts
        // checkVipValid(3), which leads to handleVipResponse, checkPermissionAndRecord and
        // startRecording; TAG_STOP ends the recording.
        binding.ivFollowReading.setOnClickListener { view ->
            if (ClickThrottle.isWithinInterval()) return@setOnClickListener
            val tag = view.tag as Int
            if (tag == TAG_START) {
                // 点击开始录的时候直接校验会员权限，通过后自动开始录
                checkVipValid(3)
            } else if (tag == TAG_STOP) {
                stopRecording()
            }
        }
    }

    fun isRecording(): Boolean {
        // True from showRecordingState until stopRecording, cancelRecording or onAutoStop sets the
        // tag back to TAG_START.
        return binding.ivFollowReading.tag == TAG_STOP
    }

    fun setOnResultListener(listener: OnResultListener?) {
        onResultListener = listener
    }
    fun onRecordState(state: Int) {
    }


    /**
     * 停止录音.
     */
    private fun stopRecording() {
        SpeechRecorder.getInstance().stopRecording()
        // Cancels the pending 20-second task so it cannot stop a later recording early.
        removeCallbacks(autoStopTask)
        binding.aniView.visibility = View.INVISIBLE
        if (questionType == 110) {
            binding.ivFollowReading.setBackgroundResource(R.drawable.follow_reading_start_light_selector)

        } else {
            binding.ivFollowReading.setBackgroundResource(R.drawable.follow_reading_start_selector)

        }
        // The tag returns to TAG_START before the score arrives, so the onResult check lets the
        // late result through.
        binding.ivFollowReading.tag = TAG_START
        onResultListener?.stopEvaluating(path)
    }

    /**
     * 显示正在录音的状态.
     */
    fun showRecordingState() {
        binding.aniView.visibility = View.VISIBLE
        if (questionType == 110) {
            binding.ivFollowReading.setBackgroundResource(R.drawable.follow_reading_stop_light_selector)

        } else {
            binding.ivFollowReading.setBackgroundResource(R.drawable.follow_reading_stop_selector)

        }
        binding.ivFollowReading.tag = TAG_STOP
        // 20 * 1000 = 20000 ms. If nothing stops the recording first, autoStopTask calls
        // stopRecording, which removes the task again.
        postDelayed(autoStopTask, 20 * 1000)
    }

    /**
     * Timestamp of the last accepted volume callback; 0 means none yet, so the first callback is
     * always accepted.
     */
    private var lastVolumeTime: Long = 0
    /**
     * 开始录音.
     */
    fun startRecording() {
        // With no network the method shows a toast and returns before any state changes, so the
        // button stays TAG_START.
        if (!NetworkUtils2.isConnected()){
            ToastHelper.showResourceIn(context,R.string.speech_net_error)
            return
        }
        player?.stopAllPlayers()
        try {
            // The UI switches to recording before the recorder starts; if startRecordingToFile
            // throws, the catch calls cancelRecording to undo it and notify onFailed.
            showRecordingState()
            path = SpeechRecorder.getInstance().startRecordingToFile(
                recordSetting,
                true,
                object : SpeechRecorder.OnSpeechRecordListener {
                    override fun onStart() {
                        recorder?.requestFocus()
                    }

                    override fun onError(errorMsg: String) {
                        // An error resets the UI, counts the attempt and reports score 0 with null
                        // JSON, so the listener gets both onFailed and onEvaluated.
                        cancelRecording()
                        followSpeechCount++
                        reportResult(0, null, path)
                    }

                    override fun onResult(score: Int, resultString: String) {
                        // Results are reported only after the button is back at TAG_START. A
                        // result that arrives while the tag is still TAG_STOP is dropped and not
                        // counted.
                        if (binding.ivFollowReading.tag==TAG_START){
                            followSpeechCount++
                            reportResult(score,resultString,path)
                            LogUtil.error("evaldev ----score: $score,result String $resultString")

                        }
                    }

                    override fun onAutoStop() {
                        // The recorder stopped on its own, so the UI reset matches stopRecording
                        // without calling SpeechRecorder.stopRecording again.
                        removeCallbacks(autoStopTask)
                        binding.aniView.visibility = View.INVISIBLE
                        if (questionType == 110) {
                            binding.ivFollowReading.setBackgroundResource(R.drawable.follow_reading_start_light_selector)

                        } else {
                            binding.ivFollowReading.setBackgroundResource(R.drawable.follow_reading_start_selector)

                        }
                        binding.ivFollowReading.tag = TAG_START
                        onResultListener?.stopEvaluating(path)
                    }

                    override fun onRecodStateChange(state: Int) {
                        onRecordState(state)
                    }

                    override fun onVolumeChanged(volume: Int) {
                        val now = TimeUtils.getNowMillis()
                        val delta = now - lastVolumeTime
                        // Callbacks closer than 200 ms are skipped. Example: accepted at 1000,
                        // then 1150 gives delta 150 and is skipped, and 1250 gives delta 250 and
                        // is accepted.
                        if (lastVolumeTime != 0L && delta < 200) {
                            return
                        }
                        lastVolumeTime = now
                        if (volume <= 5) {
                        } else if (volume > 20) {
                        } else if (volume > 10) {
                        } else if (volume > 5) {
                        }
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            cancelRecording()
            // Returning here skips onBeginEvaluating, so a failed start reports only onFailed.
            return
        }
        onResultListener?.onBeginEvaluating()
    }

    /**
     * 取消录音.
     */
    fun cancelRecording() {
        // Unlike stopRecording, this discards the recording and reports onFailed instead of
        // stopEvaluating.
        removeCallbacks(autoStopTask)
        SpeechRecorder.getInstance().cancelRecording()
        binding.aniView.visibility = View.INVISIBLE
        if (questionType == 110) {
            binding.ivFollowReading.setBackgroundResource(R.drawable.follow_reading_start_light_selector)

        } else {
            binding.ivFollowReading.setBackgroundResource(R.drawable.follow_reading_start_selector)

        }
        binding.ivFollowReading.tag = TAG_START
        onResultListener?.onFailed()
    }

    fun checkVipValid(bizType: Int) {
        // Responses are cached per bizType, so later taps skip the network call and go straight to
        // handleVipResponse.
        val response = SpeechRecorder.getInstance().getCachedResponse(bizType)
        if (response == null) {
            val req = EvalModels.EvalPreReq(bizType)
            ApiHolder.getEvaluateApi().prepare(req)
                .compose(RxSchedulers.ioToMain())
                .`as`(AutoDisposeUtils.bindLifecycle(context as LifecycleOwner))
                .subscribe({ rspData ->
                    LogUtil.debug("checkSTVipValid response: $rspData")
                    // The response is cached before it is handled, even if its status is not OK.
                    SpeechRecorder.getInstance().cacheResponse(bizType, rspData)
                    handleVipResponse(rspData)
                }, { throwable ->
                    Log.e("FollowSpeechAnimView", "checkSTVipValid: ", throwable)
                    // 弹出错误提示
                    ToastHelper.showSafely(throwable.message)
                    // 移除缓存
                    SpeechRecorder.getInstance().removeCachedResponse(bizType)
                })
        } else {
            handleVipResponse(response)
        }
    }
    fun checkPermissionAndRecord() {
        // When permissions are missing, the request is made and recording waits for onGranted.
        if (permissionHelper!!.hasPermissions(* necessaryPermission)) {
            startRecording()
        } else {
            // 申请录音和存储权限
            permissionHelper!!.requestPermissions(* necessaryPermission)
        }
    }
    /**
     * Cancel and denial leave the button at TAG_START, so the user can tap again.
     */
    override fun onCancel() {
    }

    override fun onDenied() {
    }

    override fun onGranted(permissions: List<String>?) {
        // 再次触发点击事件进入录音流程
        binding.ivFollowReading.performClick()
    }

    private fun handleVipResponse(response: ApiResponse<EvalModels.EvalPreRspData>?) {
        // A null response is ignored and shows no message.
        if (response == null) return
        if (response.isStatusOK) {
            val data = response.data
            // The connect and start signatures share the response timestamp. The combined bean is
            // serialized into customized_sig, which is skipped if recordSetting is null.
            val connectInfo = EvalModels.ConnectInfo(data.connectSig, data.timestamp)
            val startInfo = EvalModels.StartInfo(data.startSig, data.timestamp, data.userId)
            val bean = EvalModels.CustomSigBean(connectInfo, startInfo)
            recordSetting?.customized_sig = GsonUtils.toJsonSafe(bean)
            checkPermissionAndRecord()
        } else {
            ToastHelper.showSafely(response.msg)
        }
    }

    /**
     * @param text 评测文本
     * @param typeImg 注解
     * @param displayType 显示类型
     * @param evalType 评测类型
     * @param questionType 评测题目类型
     */
     fun setContent(text: String, typeImg: String?, displayType: Int, evalType: Int, questionType: Int) {
        // Stores the text and types, builds recordSetting and styles the button for the given
        // questionType.
        this.text = text
        this.displayType = displayType
        this.questionType = questionType
        when{
            evalType == 100 -> {
                // For evalType 100, empty text or text without a space uses the word setting and
                // anything else uses the sentence setting. Example: "apple" gives a word setting,
                // "an apple" a sentence setting. Any evalType other than 100 or 101 leaves
                // recordSetting unchanged.
                if ( TextUtils.isEmpty(text) || !text.contains(" ")){
                    // 单词
                    recordSetting =  QuameRoHelper.createWordSettingWithPhonetic(text,false,typeImg)
                } else {
                    recordSetting =  QuameRoHelper.createSentenceSettingWithPhonetic(text,false,typeImg)
                }
            }
            evalType == 101 -> {
                recordSetting = QuameRoHelper.createSentenceSettingWithPhonetic(text, false,typeImg)
            }
        }

        if (questionType == 4) {
                // Runs only when a setting was built, because of the safe call.
                recordSetting?.let { RecordParams.applyParams(it, true) }
        }
         // 110 pairs dark tip text with the light button and continue icons; every other value
         // uses light text with the default icons.
         if (questionType == 110) {
             binding.tvTip.setTextColor(Color.parseColor("#3D3D46"))
             binding.ivFollowReading.setBackgroundResource(R.drawable.follow_reading_start_light_selector)
             binding.ivContinue.setImageResource(R.drawable.continue_light_icon)
         } else {
             binding.tvTip.setTextColor(Color.parseColor("#F2F3F9"))
             binding.ivFollowReading.setBackgroundResource(R.drawable.follow_reading_start_selector)
             binding.ivContinue.setImageResource(R.drawable.continue_icon)
         }
    }
    /**
     * 上报评测结果.
     * @param score 分数
     * @param resultJson 结果
     * @param path 录音文件路径
     */
    fun reportResult(score:Int,resultJson: String?, path: String?) {
        val result = GsonUtils.parseObject<EvalResult>(EvalResult::class.java,resultJson)

        // The raw JSON string is forwarded as received, together with the score and recording
        // path.
        onResultListener?.onEvaluated(score,resultJson, path)

    }
    /**
     * This view calls onBeginEvaluating after a start, stopEvaluating on a manual or automatic
     * stop, onEvaluated on a result or error, and onFailed on a cancel or error.
     */
    interface OnResultListener {
        /**
         * 完成跟读评测.
         */
        fun onFinished()

        /**
         * 取消跟读评测.
         */
        fun onCancelled()

        /**
         * 跟读评测失败.
         */
        fun onFailed()

        /**
         * 评测结果回调.
         * @param result 结果json
         */
        fun onEvaluated(score:Int,result: String?, path: String?)

        /**
         * 开始评测.
         */
        fun onBeginEvaluating()

        /**
         * 停止评测.
         */
        fun stopEvaluating(path: String?)

    }

}
