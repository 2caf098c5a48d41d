package com.zenritec.recite.ui.learn.evaluate

import android.graphics.Color
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base2.ApiResponse
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.ActivityEvaluateBinding
import com.zenritec.recite.ui.learn.adapter.EvaluateAdapter
import com.zenritec.recite.ui.learn.bean.LearnItem
import com.zenritec.recite.ui.listen.adapter.TtsItemAdapter
import com.zenritec.recite.ui.listen.adapter.TtsSentenceItemAdapter
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.speech.view.RecyclerViewPageChangeListenerHelper
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ToastUtils
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.LogUtil
import dn.k0_2
import question.Word
import event.StreamingScrollMode
import java.util.LinkedList
import java.util.concurrent.Callable
import model.UserRightChangedEvent
import permission2.PermissionHelper
import eval.model.EvalResult
import com.zenritec.recite.base.rx.RxSchedulers
import app.learn3.RASentenceItem
import app.config2.SpeechRecorder

class EvaluateActivity : BaseActivity(), PermissionHelper.PermissionListener {
    private var isRecording = false
    private var mCurrent: LearnItem? = null
    private var mCurrentPosition = 0
    private val mList: LinkedList<LearnItem> = LinkedList()
    private var sentenceList: MutableList<RASentenceItem>? = null
    private var page = 0
    private lateinit var recycler: RecyclerView
    private lateinit var binding: ActivityEvaluateBinding
    private lateinit var evaluateAdapter: EvaluateAdapter
    private var adapter: TtsItemAdapter? = null
    private var sentenceAdapter: TtsSentenceItemAdapter? = null

    private var path: String? = null
    private var stResult: EvalResult? = null
    private var mCurrentPlayerPosition = -1
    private lateinit var playerManager: PlayerManager
    private lateinit var evaluateResultController: EvaluateResultController
    private val playRunnable: Runnable = Runnable { findPlayer2Play(mCurrentPosition, true) }


    private lateinit var pageSnapListener: RecyclerViewPageChangeListenerHelper
    override fun initData() {
        super.disposables.add(
            k0_2.zip<ApiResponse<*>, ApiResponse<*>, Pair<*, *>>(
                LearningRepository.queryLearnCollincsWords(arrayListOf()),
                LearningRepository.queryWordSentenceList(arrayListOf()),
                BiFunction3 { collinsRespons: ApiResponse<*>, wordSentenceResponse: ApiResponse<*> ->
                    return@BiFunction3 Pair(collinsRespons.data, wordSentenceResponse.data)
                })
                .map<Word> { p: Pair<Any, Any> ->
                    val collincs = p.first as List<Word>
                    val wordSentenceList =
                        p.second as List<WordSentence>
                    val map = HashMap<String, Word>()
                    // Keyed by word text; if two entries share a word, the later one wins. init()
                    // runs before an entry is stored.
                    if (collincs.isNotEmpty()) {
                        for (w in collincs) {
                            w.init()
                            map[w.word] = w
                        }
                    }

                    // Merges Collins data only into the first item, so mList must be non-empty
                    // here or get(0) throws.
                    val word =
                        mList[0].word

                    // Meanings are replaced only by a non-empty Collins list. Sentences are filled
                    // only when the word has none.
                    val its = map[word.word]?.its
                    if (its != null && !its.isEmpty()) {
                        word.its = map[word.word]?.its
                    }
                    if (word.sentences == null || word.sentences.isEmpty()) {
                        word.sentences = map[word.word]?.sentences
                    }
                    return@map word
                }
                .doFinally {
                    // Runs after success or error, so a result restored before loading finished is
                    // shown either way.
                    checkOnResume()
                }
                .subscribeOnMain(Consumer { e: Word ->
                    hiddenLoadingDialog()
                    findViewById<View>(R.id.entry).visibility = View.VISIBLE
                    findViewById<View>(R.id.load)
                        .visibility = View.VISIBLE
                    recycler.visibility = View.VISIBLE
                }, object : CommonErrorConsumer() {
                    override fun consume(ex: ServerException) {
                        hiddenLoadingDialog()
                        // Network errors are not toasted; other server errors show their message.
                        if (ex.code != ServerException.NET_ERROR
                        ) {
                            ToastUtils.showSafely(ex.message)
                        }
                    }
                })
        )
    }

    /**
     * Back first closes an open wallpaper layer; only when it is closed does it stop TTS and
     * finish.
     */
    override fun onBackPressed() {
        if (binding.wallpaperLayout.visibility == View.VISIBLE) {
            binding.wallpaperLayout.visibility = View.GONE
        } else {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            finish()
        }
    }

    fun onPageSelect(position: Int) {
        if (isFinishing) {
            return
        }

        if (CollectionUtils.isEmpty(mList)) {
            return
        }

        // Compared against the pre-wrap position, so a wrap still counts as a new selection
        // whenever the old position differed.
        var select = mCurrentPosition != position
        var selectI = position
        if (isPracticeGym() || isPrimaryGym() || page == 8 || page == 9) {
            // In these modes, reaching the last page wraps to the start. With 5 items, selecting
            // position 4 scrolls back to 0, shows the "done once" toast and makes item 0 current,
            // so the last item never becomes mCurrent here.
            if (mList.size > 1 && position == mList.size - 1) {
                scrollToPosition(0)
                pageSnapListener.setSelectedPosition(0)
                mCurrentPlayerPosition = -1
                ToastUtils.showSafely("你已经刷完一遍喽")
                evaluateAdapter.notifyDataSetChanged()
                selectI = 0
            }
        }

        if (select) {
            val oldGuidePosition: Int = evaluateAdapter.guidePosition
            // The guide shows once: clearing the persisted flag stops it from reappearing on later
            // visits.
            if (oldGuidePosition >= 0) {
                evaluateAdapter.guidePosition = -1
                // 设置标记 已经显示过了。
                ReciteSettings.getInstance().evaluateDailyGuide = false
                evaluateAdapter.notifyItemChanged(oldGuidePosition)
            }
            cancelRecord()
            // 对应的评测结果；
            hideEvaluateResult()

            updateBackGround()
            // Reset must come before the page 8 branch below, which refills the controller with
            // this sentence's saved results.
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
            adapter?.setCurrentWord(mList[selectI].word)
            if(sentenceAdapter != null){
                sentenceAdapter!!.setCurrentSentence(sentenceList?.get(selectI))
            }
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
            .bindWord(mList[mCurrentPosition].word.word)

        updateProgress(mCurrentPosition)
        // Reports the requested position, not selectI, so a wrapped selection is reported with the
        // last index.
        reportCurrent(position, path, stResult)
        getHistoryForNZ()
        // Cleared after reporting so a result is reported once and checkOnResume cannot restore it
        // on another page.
        stResult = null
    }

    fun findPlayer2Pause() {
        if (playerManager != null) {
            playerManager.pauseCurrent()
        }
    }

    private fun findPlayer2Play(position: Int, autoPlay: Boolean) {
        playerManager.play(position)
        if (autoPlay) {
            playerManager.play(position)
            updateState()
        } else {
            if (!(playerManager.current != null && playerManager.current.isPlaying)) {
                playerManager.pauseCurrent()
                updateState()
            }
        }
    }

    private fun updateProgress(position: Int) {
        // Position is zero-based. Position 2 of 10 shows "3/10": the "3" in the tab color, "/10"
        // in gray.
        val current = position + 1
        val total = mList.size
        val builder = SpanUtils()
            .append(current.toString())
            .setForegroundColor(getStudyTabSelectedColor())
            .append("/$total")
            .setForegroundColor(getResources().getColor(R.color.color_666666))
        binding.progress.text = builder.create()
    }

    /**
     * Pages 0, 2, 5, 6 → 1; 1, 3, 7 → 2; 4 → 3; 8 → 4; 9 → 5; any other page → 0.
     */
    private fun getModeInfo(): Int {
        if (page == 0 || page == 2 || page == 5 || page == 6) {
            return 1
        }
        if (page == 1 || page == 3 || page == 7) {
            return 2
        }
        if (page == 4) {
            return 3
        }
        if (page == 8) {
            return 4
        }
        if (page == 9) {
            return 5
        }
        return 0
    }

    private fun hideEvaluateResult() {
        binding.layoutEvaludateResult.visibility = View.GONE
        evaluateAdapter.setShowResult(false)
    }

    private fun beginEvaluating(item: LearnItem) {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        playerManager.pauseCurrent()
        // An empty word text is reported as an empty string.
        BuryPointManager.eventUserToEvalStart(if (TextUtils.isEmpty(item.word.word)) {
            ""
        } else {
            item.word.word
        }, 2)
        // Scrolls the item into view with a 60dp margin before asking for audio permission.
        // Recording starts only once permission is granted.
        if (!isRecording) {
            scrollToVisible(mCurrentPosition, PixelUtils.dp_To_Px(60f))
            permissionWithRecordingAudio(object : PermissionListener2 {
                override fun onAcceptPermission() {
                    stopAndShowRecord(item)
                }
            })
        }
    }

    private fun isPracticeGym(): Boolean {
        return page == 0 || page == 5
    }

    private fun isPrimaryGym(): Boolean {
        return page == 6 || page == 7
    }

    private fun isWordAndQuestionType(): Boolean {
        return getModeInfo() == 2
    }

    /**
     * 获取历史得分。
     */
    private fun getHistoryForNZ() {
        val modeInfo = getModeInfo()
        // Page 5 and mode 5 (page 9) never show best history and skip the requests.
        if (page == 5 || modeInfo == 5) {
            binding.llBestHistory.visibility = View.GONE
            return
        }
        disposables.add(
            LearningRepository.hasGivenScoreInfoForNzUser()
                .flatMap { has ->
                    var v: Observable<ApiResponse<*>> =
                        LearningRepository.queryBestHistoryRecord(
                            modeInfo,
                            mList[mCurrentPosition].word.unionWordId,
                            getRightType()
                        )
                    // With no score info yet, the statistics request runs first, and the history
                    // response is passed on only once that observer emits. Its error hides the
                    // row.
                    if (!has) {
                        val observer = object :
                            SampleObserver<ApiResponse<*>>() {
                            override fun onError(throwable: Throwable) {
                                // 当什么都没有的时候直接报错了，也置为无数据。
                                binding.llBestHistory.setVisibility(View.GONE)
                            }
                        }
                        server.evaluateHistoryStatistic()
                            .subscribe(observer)
                        v =
                            v.flatMap(
                                Function<ApiResponse<*>, ObservableSource<ApiResponse<*>>> { t ->
                                    return@Function observer.asObservable()
                                        .map<ApiResponse<*>> {
                                            t
                                        }
                                })
                    }
                    v
                }
                .flatMap { a: ApiResponse<*>? ->
                    LearningRepository.hasGivenScoreInfoForNzUser()
                }
                .onErrorReturnItem(false)
                .subscribeOnMain { hasGivenScore ->
                    val hasHist = (hasGivenScore != null) && (hasGivenScore as Boolean)
                    if (hasHist) {
                        // 有历史数据，则显示
                        binding.llBestHistory.visibility = View.VISIBLE
                    } else {
                        // 没有历史数据，则不展示
                        binding.llBestHistory.visibility = View.GONE
                    }
                })
    }

    override fun onPause() {

        super.onPause()
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        playerManager.resumeCurrent()
        // Removes any pending auto-play so it cannot fire while the activity is paused.
        binding.recycler.removeCallbacks(playRunnable)
        // Runs entirely on the io scheduler and only logs the count. mCurrentPosition is read when
        // call() runs, not when onPause is entered.
        k0_2.fromCallable(object : Callable<List<WordSentence>> {
            @Throws(Exception::class)
            override fun call(): List<WordSentence> {
                return WordRepository.getWordSentencesSingle(
                    mList[mCurrentPosition].word
                )
            }
        })
            .compose(RxSchedulers.subscribeOnIo<List<WordSentence>>())
            .subscribe({ t -> LogUtil.debug("sentence cursor size = " + t!!.size) }, { it.printStackTrace() })
        if (isRecording) {
            cancelRecord()
        }
        // On page 9, hands the current sentence's bizId to the recorder before leaving. A null
        // bizId leaves the previous value in place.
        if (page == 9 && sentenceList != null && sentenceList!!.get(mCurrentPosition) != null) {
            val bizId = sentenceList!!.get(mCurrentPosition).bizId
            if (bizId != null) {
                LogUtil.debug("send to H5 current BizId: " + bizId)
                SpeechRecorder.getInstance().currentBizId = bizId
            }
        }
    }

    /**
     * 检查当评测回退到前台后回溯评测结果
     */
    private fun checkOnResume() {
        // The result layer comes back only when both the audio path and the result are still set.
        if (path != null && stResult != null) {
            binding.layoutEvaludateResult.visibility = View.VISIBLE
            evaluateAdapter.setShowResult(true)
        }
    }

    private fun updateBackGround() {
        // Without wallpaper, a fixed gray is used, and the list is hidden while the wallpaper
        // layer is open.
        if (!ReciteSettings.getInstance().isEvaluateHasWallPaper) {
            binding.layoutEvaludateResult.setBackgroundColor(
                Color.parseColor(
                    "#606060"
                )
            )
            if (binding.wallpaperLayout.visibility == View.VISIBLE) {
                binding.recycler.visibility = View.INVISIBLE
            } else {
                binding.recycler.visibility = View.VISIBLE
            }
            return
        }
        binding.recycler.visibility = View.VISIBLE
        val item = evaluateAdapter.getItem(mCurrentPosition) ?: return
        val background = item.backgroundUrl ?: return
        val cachedBackground = eval.CacheManager.get(background)
        // Cache miss: a solid color (dark when the result is expanded) stands in while the image
        // downloads. Cache hit: transparent so the image shows through.
        if (cachedBackground == null) {
            binding.layoutEvaludateResult.setBackgroundColor(
                Color.parseColor(
                    if (item.expandResult) "#FF303030" else "#FFEBEBEB"
                )
            )
            BackgroundManager.getInstance().downLoadSingleBg(item)
        } else {
            binding.layoutEvaludateResult.setBackgroundColor(Color.TRANSPARENT)
        }
        val mainUIColor: BackgroundTool.MainUIColor =
            BackgroundManager.getInstance().getMainViewColor(background)
        // A missing color scheme also triggers a download, so a cache miss may request the same
        // item twice.
        if (mainUIColor == null) {
            BackgroundManager.getInstance().downLoadSingleBg(item)
        }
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
        if (evaluateResultController.items.isEmpty()) {
            return
        }
        // Walks from the end so removeAt(i) only shifts entries already visited; a forward loop
        // would skip the item after each removal.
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

    override fun showError() {
        super.showError()
        // The status bar flag is false in the error state and true in the success state.
        setStatusBarColor(false)
        binding.statusLayout.showError()
        findPlayer2Pause()
    }

    override fun showSuccess() {
        super.showSuccess()
        setStatusBarColor(true)
        binding.statusLayout.showSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRightChanged(event : UserRightChangedEvent?) {
        if(event == null) return
        // While the right expires within three days, the vipLeftTrigger items stay in the list;
        // they are stripped only after this check passes.
        val expiringWithinThreeDays = UserRightProvider.getInstance().isExpiringWithinThreeDays()
        if (expiringWithinThreeDays) {
            return
        }
        if (evaluateResultController.items.isEmpty()) {
            return
        }
        // Backward for the same reason as in onTimerFinished: removing at i leaves the lower,
        // unvisited indices unchanged.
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

    companion object
}
