/*
 * Shows an article page in a WebView and plays its generated audio through a bottom playback bar
 * backed by CommonPlayerService. The page sends the audio URL and duration through the
 * "onAudioMessage" bridge handler, and that data is turned into one level in the bar. The bar gets
 * the service's player once the service binding connects. The "sendFileData" handler writes a
 * base64 PDF into the PDF directory and opens it in a viewer. initView registers the broadcast
 * receiver and binds the service, and onDestroy undoes both. mAudioUrl and mAudioDuration carry
 * the audio data from the bridge to playSound and to the bar's pre-check.
 */
package com.zenritec.recite.contextarticle.fragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.SeekBar

import app.api.PdfConverter
import app.article.Lesson
import app.player3.ErrorListener
import app.player3.PlayListener
import app.player3.TickListener

import com.google.gson.JsonObject
import com.zenritec.recite.R
import com.zenritec.recite.bookdetail.PdfViewActivity
import com.zenritec.recite.bookdetail.vm.PdfModule
import com.zenritec.recite.contextarticle.ContextArticleDetailActivityH5
import app.analytics.TrackingHelper
import com.zenritec.recite.ui.listen.service.CommonPlayerService
import com.zenritec.recite.ui.soundread.widget.BottomSReadBottomTool
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.webview.bridge.CommonWebViewFragment
import com.torlalin.enviornment.utils.FileUtils
import com.torlalin.enviornment.utils.GsonUtils

import permission2.PermissionHelper

import question.Word

import java.io.File
import java.lang.ref.WeakReference

class ContextArticleDetailFragmentH5 : CommonWebViewFragment(), TickListener,
    ErrorListener, PlayListener {

    /**
     * Assigned in initView after bindToPlayerService. onServiceConnected is delivered later on the
     * main thread, so onPlayerServiceConnected finds it already set.
     */
    private lateinit var viewBottomTool: BottomSReadBottomTool

    /**
     * Null before the service connects and after it disconnects. The control methods use safe
     * calls, so they do nothing while it is null.
     */
    var mService: CommonPlayerService.LocalBinder? = null
    var mPlaybackStatus: PlaybackStatusReceiver? = null
    /**
     * A null or empty value means the page has not yet delivered audio.
     */
    private var mAudioUrl: String? = null
    /**
     * Read as 0 wherever it is null.
     */
    private var mAudioDuration: Int? = null

    /**
     * Time in milliseconds of the last tracked play or pause click. Clicks within 200 ms of it are
     * not tracked.
     */
    var mLastStatPauseProgress : Long = 0 //记录上次播放统计的时间

    /**
     * True from onResume until onPause. onError ignores errors while it is false.
     */
    var isResume = false

    override fun getRootViewResource(): Int {
        return R.layout.fragment_context_article_web_view
    }


    /**
     * Does nothing once a URL is known. Otherwise it asks the page through "noticeAudioPlay". The
     * reply callback ignores its data, because the URL comes back through the "onAudioMessage"
     * handler.
     */
    private fun getAudioInfo() {
        if (mAudioUrl?.isNotEmpty() == true) return
        webView.callHandler("noticeAudioPlay", "") { data ->
        }
    }

    /**
     * Builds a single fake level from the URL and duration and makes it both the default and the
     * only level. It then sets the length, seeks to 0 and presses play. A null or empty URL
     * returns before the bar is touched.
     */
    private fun playSound() {
        val url = mAudioUrl ?: return
        if (url.isEmpty())return
        viewBottomTool.setDataSource("read_aid")
        val fakeLevel = Lesson.fakeForRead(url, mAudioDuration ?: 0)
        val dataList = arrayListOf(fakeLevel)

        viewBottomTool.defaultLevelInfo = fakeLevel
        viewBottomTool.levelArticleInfos = dataList
        viewBottomTool.selectLevel(fakeLevel.level)
        viewBottomTool.setSourceTime((mAudioDuration ?: 0).toLong())
        viewBottomTool.seekToProgress(0, mAudioDuration ?: 0)
        viewBottomTool.onPlayClicked()


    }

    fun bindToPlayerService() {
        val intent = Intent(requireContext(), CommonPlayerService::class.java)
        requireActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
    }


    /**
     * Maps each error code to a toast. Code 3 and any unknown code show the same internal-error
     * message.
     */
    override fun onError(errorCode: Int, message: String?, extras: Bundle?) {
        if (!isResume) {
            //只有在页面可见时才处理错误
            return
        }
        when (errorCode) {
            5 -> {
                ToastHelper.showNetworkErrorFor(requireContext())
            }

            2 -> {
                ToastHelper.showMessage(requireContext(), "播放的音频资源有误")
            }

            3 -> {
                ToastHelper.showMessage(requireContext(), "播放器内部错误")
            }

            1 -> {
                ToastHelper.showMessage(requireContext(), "当前已是最后一篇文章")
            }

            0 -> {
                ToastHelper.showMessage(requireContext(), "当前已是第一篇文章")
            }

            else -> {
                ToastHelper.showMessage(requireContext(), "播放器内部错误")
            }
        }
    }


    /**
     * On connect it registers this fragment for errors and play events before handing the player
     * to the bar.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mService = service as CommonPlayerService.LocalBinder
            mService?.addErrorListener(this@ContextArticleDetailFragmentH5)
            mService?.addPlayListener(this@ContextArticleDetailFragmentH5)
            onPlayerServiceConnected()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
        }
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        val act = requireActivity() as ContextArticleDetailActivityH5
        // 注册播放器广播
        mPlaybackStatus = PlaybackStatusReceiver(act)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.wanmei.english.action.state.pause")
        intentFilter.addAction("com.wanmei.english.action.state.play")
        requireActivity().registerReceiver(mPlaybackStatus, intentFilter)

        bindToPlayerService()

        // Done after binding starts, but before any connect callback can run on the main thread.
        viewBottomTool = rootView.findViewById<BottomSReadBottomTool>(R.id.view_bottom_tool)
        viewBottomTool.setFloatBarLevelViewVisible(false)
        navigationLayout.visibility = View.GONE
        viewBottomTool.setExternalListener(object : BottomSReadBottomTool.ExternalListener {
            override fun onProgress(plan: Long, total: Long) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

            override fun onClick(v: View) {
                val id = v.id
                if (id == R.id.img_play_paused || id == R.id.rl_play) {
                    // Example: a click at 1000 ms is tracked and stored. A click at 1150 ms is 150
                    // ms later and is skipped. A click at 1300 ms is tracked again.
                    if (System.currentTimeMillis() - mLastStatPauseProgress > 200) {
                        TrackingHelper.trackEvent("aigentext_text_tts_click")
                        mLastStatPauseProgress = System.currentTimeMillis()
                    }
                }
            }
        })


        // The last expression is the result, so play goes ahead only when a URL exists. Without
        // one, it requests the audio again, tells the user it is still being generated, and
        // returns false.
        viewBottomTool.setPreCheckListener {
                if (mAudioUrl.isNullOrEmpty()) {
                    getAudioInfo()
                    ToastHelper.showMessage(requireActivity(), "音频生成中，请稍后再试")
                }
            mAudioUrl.isNullOrEmpty().not()
        }
    }

    override fun initBridge() {
        super.initBridge()
        // Expects {"data":{"audioUrl":...,"duration":...}}. A missing key sets that field to null.
        // Playback starts automatically only when nothing is playing. Parse errors are printed and
        // dropped.
        webView.registerHandler("onAudioMessage") { data, function ->
            data?.let {
                try {
                // 解析 JSON 字符串
                    val jsonObject = GsonUtils.fromJson(it, JsonObject::class.java)

                    // 获取 data 对象
                    val dataObject = jsonObject.getAsJsonObject("data")

                    // 获取 audioUrl 和 duration
                    if (dataObject != null) {
                        mAudioUrl = dataObject.get("audioUrl")?.asString
                        mAudioDuration = dataObject.get("duration")?.asInt
                        if (mAudioUrl.isNullOrEmpty().not()) {
                        if (!isPlaying()) {
                                playSound()
                            }
                        }
                    }


            } catch (e: Exception) {
                e.printStackTrace()
            }
            }
        }
        // Expects {"params":{"base64":...,"fileName":...}}. Any exception while parsing or
        // exporting is printed and dropped.
        webView.registerHandler("sendFileData") { data, function ->
            data?.let {
                try {
                    // 解析 JSON 字符串
                    val jsonObject = GsonUtils.fromJson(it, JsonObject::class.java)

                    // 获取 params 对象
                    val dataObject = jsonObject.getAsJsonObject("params")

                    // 获取 base64 和 fileName
                    if (dataObject != null) {

                        // Calling toString on a nullable string turns a missing key into the text
                        // "null" rather than null.
                        val base64 = dataObject.get("base64")?.asString.toString()
                        val fileName = dataObject.get("fileName")?.asString.toString()
                        val cachePath = FileUtils.getPdfFileDir()

                        exportPdf(base64, fileName, cachePath)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * 导出pdf
     */
    private fun exportPdf(base64: String, fileName: String, cachePath: String){
            // Names that resolve outside cachePath, and empty names, end the export before
            // anything is written.
            if (!isInsideDir(cachePath, fileName)) {
                return
            }
            val permissionHelper = PermissionHelper(this)
            // Without the storage permission, this call only requests it and saves nothing.
            if (permissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PdfConverter.savePdf(base64,
                    fileName,
                    cachePath,
                    object : PdfConverter.PdfExportCallback {
                        override fun onSuccess(outputFilePath: String?) {
                            // The viewer path is rebuilt from cachePath and fileName, and
                            // outputFilePath is not used.
                            val pdfFullPath = cachePath + File.separator + fileName
                            PdfViewActivity.start(requireContext(), pdfFullPath, "情境美文", PdfModule.CLASSIC_MINIMALIST)

                        }

                        override fun onFailure(error: String?) {
                            ToastHelper.showSafely("网络错误，请稍后重试")
                        }

                    })
            } else {
                permissionHelper.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
    }
    /**
     * Compares canonical paths. With base "/d/pdf", the name "a.pdf" gives "/d/pdf/a.pdf" and
     * passes. The name "../a.pdf" gives "/d/a.pdf", which lacks the "/d/pdf/" prefix and fails.
     * Adding the separator also rejects a sibling such as "/d/pdfx".
     */
    private fun isInsideDir(baseDir: String, fileName: String): Boolean {
        if (fileName.isEmpty()) return false
        val base = File(baseDir).canonicalFile
        val target = File(base, fileName).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Ignores broadcasts once the activity has been collected or when the action is null. The
     * pause action maps to false and the play action to true.
     */
    inner class PlaybackStatusReceiver(activity: ContextArticleDetailActivityH5) : BroadcastReceiver() {
        val activityRef: WeakReference<ContextArticleDetailActivityH5>
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (activityRef.get() == null) {
                return
            }
            if (action == null) {
                return
            }
            if ("com.wanmei.english.action.state.pause" == action) {
                onPlayStateChanged(false)
            } else if ("com.wanmei.english.action.state.play" == action) {
                onPlayStateChanged(true)
            }
        }

        init {
            activityRef = WeakReference(activity)
        }
    }

    override fun onPlay(index: Int, label: String?, word: Word?, position: Int) {
    }

    override fun onTick(position: Long) {
    }

    /**
     * 播放服务连接之后相关初始化
     */
    fun onPlayerServiceConnected() {
        // Gives the bar the service's player and sets the title and target activity used by the
        // service.
        viewBottomTool.player = mService?.getPlayer()
        mService?.setTitleAndTarget("情境美文", ContextArticleDetailActivityH5::class.java)
    }

    /**
     * 播放状态变化
     */
    fun onPlayStateChanged(isPlaying: Boolean) {

    }

    fun next() {
        mService?.next()
    }

    /**
     * 播放点击的item
     */
    fun playItem(word: Word?) {
        // Acts only when the service is bound and word is non-null. It pauses and then plays, and
        // word itself is not passed on.
        if (mService != null && word != null) {
            mService?.pause()
            mService?.play()
        }
    }

    fun pause() {
        mService?.pause()
    }

    /**
     * 播放
     */
    fun play() {
        mService?.play()
    }

    /**
     * 播放上一个，服务未连接时启动并绑定播放服务
     */
    fun previous() {
        // When unbound, it starts the service with null data and binds, instead of moving to the
        // previous item.
        if (mService != null) {
            mService?.previous()
        } else {
            val mData = null
            startPlayerService(mData)
            bindToPlayerService()
        }
    }

    fun startPlayerService(mData: java.util.ArrayList<Word>?) {
        val intent = Intent(requireContext(), CommonPlayerService::class.java)
        // Starts the service with the create action and the word list in the "data" extra. Any
        // exception from startService is swallowed.
        intent.action = "com.wanmei.english.action.create"
        intent.putExtra("data", mData)
        try {
            requireActivity().startService(intent)
        } catch (ignored: Exception) {
        }
    }

    fun stop() {
        mService?.stop()
    }

    /**
     * Any exception from stopService is swallowed.
     */
    fun stopPlayerService() {
        try {
            val intent = Intent(requireActivity(), CommonPlayerService::class.java)
            requireActivity().stopService(intent)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Does nothing while unbound. While playing it calls pause and then stop, otherwise it calls
     * play.
     */
    fun togglePlay() {
        if (mService != null) {
            if (isPlaying()) {
                pause()
                stop()
            } else {
                play()
            }
        }
    }

    /**
     * Exceptions from unbinding, such as when not bound, are printed rather than thrown.
     */
    fun unBindPlayerService() {
        try {
            requireActivity().unbindService(mConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only types 2 and 4 have a description. Every other type returns null.
     */
    fun getTypeDesc(type: Int): String? {
        when (type) {
            2 -> {
                return "英文释义"
            }

            4 -> {
                return "例句"
            }
        }
        return null
    }

    /**
     * Reports false while the service is unbound.
     */
    fun isPlaying(): Boolean {
        return mService?.isPlayingState ?: false
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    /**
     * Listeners are removed before unbinding. Errors from unregistering the receiver are ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        mService?.removeErrorListener(this)
        mService?.removePlayListener(this)
        unBindPlayerService()
        try {
            requireActivity().unregisterReceiver(mPlaybackStatus)
        } catch (ignored: Exception) {
        }
    }
}
