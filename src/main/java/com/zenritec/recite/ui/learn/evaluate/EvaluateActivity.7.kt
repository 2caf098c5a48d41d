package com.zenritec.recite.ui.learn.evaluate

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackingHelper
import app.base2.ApiResponse
import app.config2.SpeechRecorder
import app.learn3.RASentenceItem
import app.question.PlanWord
import question.Word
import app.wordbook.PracticeResource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.course.extensions.setDrawableNone
import com.zenritec.recite.databinding.ActivityEvaluateBinding
import com.zenritec.recite.ui.learn.adapter.EvaluateAdapter
import com.zenritec.recite.ui.learn.bean.LearnItem
import com.zenritec.recite.ui.learn.bean.LearnResultItem
import com.zenritec.recite.ui.listen.adapter.TtsItemAdapter
import com.zenritec.recite.ui.listen.adapter.TtsSentenceItemAdapter
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import eval.model.EvalModels
import java.util.HashMap
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import permission2.PermissionHelper

/**
 * 跟读评测页面，用于单词和句子的发音评测
 */
class EvaluateActivity : BaseActivity(), PermissionHelper.PermissionListener {

    /** 单词播放列表适配器 */
    private var adapter: TtsItemAdapter? = null

    /** 播放列表弹窗 */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /** 播放器管理器 */
    private lateinit var playerManager: VideoControllerManager

    /** RecyclerView列表 */
    private lateinit var recycler: RecyclerView

    /** 评测结果适配器 */
    lateinit var evaluateAdapter: EvaluateAdapter

    /** ViewBinding对象 */
    private lateinit var binding: ActivityEvaluateBinding

    /** 学习项列表 */
    private val mList = LinkedList<LearnItem>()

    /** 当前页码 */
    private var page = 0

    /** 当前学习项 */
    private var mCurrent: LearnItem? = null

    /** 当前学习项位置 */
    private var mCurrentPosition = 0

    /** 播放列表进度文本 */
    private var mTxtProgress: TextView? = null

    /** 是否正在录音 */
    private var isRecording = false

    /** 句子播放列表适配器 */
    private var sentenceAdapter: TtsSentenceItemAdapter? = null

    /** 句子列表 */
    private var sentenceList: List<RASentenceItem>? = null

    /** 单词来源列表 */
    private var mSourceWordList = ArrayList<PlanWord>()

    /**
     * 评分流程中当前题目对应的练习资源
     *
     * - @Volatile 保证异步赋值后，主线程读取到的是最新值。
     */
    @Volatile
    private var resourceScopeBean: PracticeResource? = null

    /** 评测结果控制器 */
    internal lateinit var evaluateResultController: EvaluateResultController

    /** 预评测结果 */
    internal var prepareSTResult: ApiResponse<EvalModels.EvalPreRspData>? = null

    // 显示句子播放列表
    private fun showSentenceList() {
        if (sentenceList.isNullOrEmpty()) return

        // Local non-null copy. The check above has already ruled out null and empty.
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
            // Progress is 1-based and the modulo keeps it within total: index 2 of 5 shows "3/5".
            // The total > 0 guard avoids a modulo by zero.
            txtProgress.text = "${(index.element % total.element) + 1}/${total.element}"
        }

        sentenceAdapter = TtsSentenceItemAdapter(recyclerView, currentItem)
        sentenceAdapter!!.setData(sentenceList)
        recyclerView.adapter = sentenceAdapter
        // Copied to a local so the posted block uses the position from when the sheet opened, even
        // if mCurrentPosition changes before it runs.
        val currentPosition = mCurrentPosition
        if (currentPosition >= 0) {
            // Posted so the highlight is set on a later main-loop pass, after the adapter is
            // attached.
            recyclerView.post {
                sentenceAdapter!!.setCurrentItem(this.sentenceList?.get(currentPosition))
                sentenceAdapter!!.setCurrentPosition(currentPosition)
            }
        }
        sentenceAdapter!!.setOnRVItemClickListener { view, row, count ->
            val clickIndex = Ref.IntRef()
            clickIndex.element = count // 保存当前位置
            // A count of -1 means the row has nothing to practise.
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
            // The sheet is dismissed after every click, including the -1 case.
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
        // Full height is screen plus status bar minus 129dp. The peek height below subtracts
        // 280dp, so the collapsed sheet is 151dp shorter.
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
            // Next row after the current one, clamped to the last row: index 3 of 10 gives 4,
            // index 9 gives 9. If that row is off screen the sheet is expanded and scrolled so it
            // shows.
            val targetPosition = (index.element + 1).coerceAtMost(total.element - 1)
            if (!isPositionVisible(targetPosition, recyclerView)) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                recyclerView.scrollToPosition(targetPosition)
            }
        }
    }

    // 显示单词播放列表
    private fun showWordList() {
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
        // With no current word the index falls back to 1, which shows "2/N". A word missing from
        // the list gives -1, which shows "0/N".
        val index = if (currentItem != null) {
            wordList.indexOf(currentItem)
        } else {
            1
        }

        // 标题显示列表名称
        val name = resourceScopeBean?.name ?: ""
        // An empty name leaves the layout's own title in place.
        if (name.isNotEmpty()) textTitle.text = "播放列表-$name"
        if (total.element > 0) {
            txtProgress.text = "${(index % total.element) + 1}/${total.element}"
        }

        adapter = TtsItemAdapter(recyclerView, currentItem, 0)
        adapter!!.setData(wordList)
        recyclerView.adapter = adapter
        val word = mCurrent?.word
        // A position of -1 means the current word is not in the list, so no row is highlighted.
        val position: Int = wordList.indexOf(word)
        if (position >= 0) {
            recyclerView.post {
                adapter!!.setCurrentItem(word)
                adapter!!.setCurrentPosition(position)
            }
        }

        adapter!!.setOnRVItemClickListener { view, row, count ->
            val clickedWord: Word = adapter!!.getItem(count)
            val startWord: Int = wordList.indexOf(clickedWord)
            val practiceIndex = Ref.IntRef()
            practiceIndex.element = -1
            // 从 startPosition 开始在 mList 中找到该 word
            if (startWord != -1) {
                // Only mList positions at or after the word's index in wordList are searched, so a
                // matching item placed earlier in mList is never found.
                var i = startWord
                val size = mList.size
                while (i < size) {
                    // Reference comparison, so only the same Word instance matches, not an equal
                    // copy.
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
                    // Progress uses the clicked adapter row, not the matching mList position.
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
        // The result is shown only while the item is still current and the pre-evaluation response
        // has arrived. A call for any other item does nothing.
        if (currentItem != null && currentItem == mCurrent && prepareSTResult != null) {
            // Pages 8 and 9 mark the result as the finished state.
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
            // Recording is stopped only after the result and the colours have been applied.
            stopRecord()

            // 埋点
            val param: MutableMap<String?, Any?> =
                HashMap<String?, Any?>()
            // Type 0 is reported as "word", every other type as "sentence".
            param["page"] = if (currentItem.type == 0) "word" else "sentence"
            TrackingHelper.uploadEventWithParams("gym_word_correctoracy_show", param)
        }
    }

    private fun stopRecord() {
        val record = SpeechRecorder.getInstance()
        record.stopRecording()
        // Timers are cancelled after stopping so none of them fires on a finished recording.
        record.cancelTimers()
        resetState(true)
    }

    private fun togglePlay(position: Int) {
        // Taps are ignored while recording so playback cannot start over the microphone.
        if (isRecording) return

        val item = mList.get(position)
        // Items without an example word cannot be played.
        if (item.exampleVideoResource.word == null) return

        // 评测结果列表显示时，忽略当前item的点击事件
        if (evaluateResultController.isRecyclerVisible()) return

        // Type 0 plays entryTestUrl, every other type plays sceneTipUrl.
        val playUrl = if (item.type == 0) {
            item.exampleVideoResource?.entryTestUrl
        } else {
            item.exampleVideoResource?.sceneTipUrl
        }
        // The player is used only when the item reports a play URL and the chosen URL is
        // non-empty. Otherwise the item is read aloud.
        if (item.hasPlayUrl() && !TextUtils.isEmpty(playUrl)) {
            // 有播放地址，走播放器逻辑
            playerManager.togglePlayPause()
        } else {
            readAudio(item)
        }
    }
}
