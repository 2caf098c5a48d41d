package com.zenritec.recite.ui.learn.evaluate

import android.Manifest
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackingHelper
import app.base2.ApiResponse
import app.config2.SpeechRecorder
import app.learn3.RASentenceItem
import app.learn3.RASentenceResponse
import com.zenritec.recite.db.learn.word.BaseWord
import question.Word
import app.recite.model.WordResource
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsRepository
import com.zenritec.recite.databinding.ActivityEvaluateBinding
import com.zenritec.recite.ui.learn.adapter.EvaluateAdapter
import com.zenritec.recite.ui.learn.bean.LearnItem
import com.zenritec.recite.ui.learn.bean.LearnResultItem
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardEvaluateType
import com.zenritec.recite.ui.listen.adapter.TtsItemAdapter
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.speech.view.RecyclerViewPageChangeListenerHelper
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.video.PWPlayerView
import com.torlalin.enviornment.utils.LogUtil
import eval.model.EvalModels
import java.util.LinkedList
import permission2.PermissionHelper

class EvaluateActivity : BaseActivity(), PermissionHelper.PermissionListener {
    //评测结果页面
    internal lateinit var evaluateResultController: EvaluateResultController
    private lateinit var recycler: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private var page: Int = 0
    internal lateinit var evaluateAdapter: EvaluateAdapter
    private var mCurrentPosition: Int = 0
    private var anchorStr: String? = null
    private val NECESSARY_PERMISSION = arrayOf<String>(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private lateinit var mPermission: PermissionHelper
    private var adapter: TtsItemAdapter? = null
    private var isRecording: Boolean = false
    private lateinit var pageSnapListener: RecyclerViewPageChangeListenerHelper
    private val mList: LinkedList<LearnItem> = LinkedList<LearnItem>()
    private var pronunciationType : Int = -1

    //当前播放的位置
    private var mCurrentPlayerPosition: Int = -1
    private var sentenceList: MutableList<RASentenceItem?>? = null

    private var mCurrent: LearnItem? = null

    private lateinit var binding: ActivityEvaluateBinding

    internal var prepareSTResult: ApiResponse<EvalModels.EvalPreRspData?>? = null

    private var pageFrom:String? = null

    private lateinit var playerManager: PlayerManager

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
        // The fission button is reported only when the rewards config is open and the item type is
        // 4.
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

        val raSentences = intent.getSerializableExtra("sentence") as RASentenceResponse?
        val index = intent.getIntExtra("sentence_pos", 0)
        sentenceList = raSentences?.sentences

        // An empty or missing sentence list shows the error state and leaves mList untouched.
        if (raSentences?.sentences.isNullOrEmpty()) {
            showError()
            return
        }

        mList.clear();

        for (sentence: RASentenceItem in raSentences!!.sentences) {
            val item = LearnItem()
            item.type = 4
            item.content = sentence.english
            item.meaningCn = sentence.chinese

            val exampleVideoResource = WordResource()
            exampleVideoResource.exampleAudioUrl = sentence.audio
            exampleVideoResource.word = sentence.english
            item.exampleVideoResource = exampleVideoResource

            val word = Word()
            // Each read-along item gets a Word with the fixed text "wordForRA".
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

        // The delay lets the recycler lay out the scrolled-to row, since findPlayer2Play looks the
        // row view up by position.
        binding.recycler.postDelayed({
            findPlayer2Play(mCurrentPosition, true)
        }, 100)

        getHistoryForNZ()

        // Page 9 clears the recorder's business id.
        if(page == 9){
            SpeechRecorder.getInstance().setCurrentBizId("")
        }
    }

    /**
     * 处理发音评测请求回来的数据
     */
    internal fun dealPrepareRsp(prepareSTResult: ApiResponse<EvalModels.EvalPreRspData?>?) {
        this.prepareSTResult = prepareSTResult
        // Success goes through the permission check before evaluating; code 3431 pauses playback
        // and shows the record for the current item; anything else only toasts the message.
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
        // All three permissions are needed together; otherwise they are requested and the result
        // comes back through the PermissionListener callbacks.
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
    private fun fillDataByWord(map: HashMap<String, BaseWord>, includeLast: Boolean, currentPosition: Int): Int {
        // Returns how many rows were inserted at or before currentPosition so the caller can shift
        // it; e.g. currentPosition 5 with one insert at 3 means the same item is now at 6.
        val wordAndQuestionType = isWordAndQuestionType()
        // With includeLast false the last item is skipped, except when the list holds one item,
        // where start is 0 and that item is still processed.
        val start = if (includeLast) {
            mList.size - 1
        } else if (mList.size > 1) {
            mList.size - 2
        } else {
            0
        }
        var insertedBefore = 0
        // Walk backwards so that inserting a sentence at i + 1 never shifts the indices still to
        // be visited, which are all below i.
        for (i in start downTo 0) {
            val item: LearnItem = mList[i]
            if (map[item.word.word] != null) {
                if (item.type == 0) {
                    item.content = item.word.word
                    item.exampleVideoResource = (item.word as BaseWord).wordExampleVideoResource
                    map.remove(item.word.word)
                    evaluateAdapter.notifyItemChanged(i)
                } else if (item.type == 4) {
                    val resource = (item.word as BaseWord).wordExampleVideoResource
                    if (TextUtils.isEmpty(resource?.enData)) {
                        // 没有例句时退回为单词项
                        item.type = 0
                        item.content = item.word.word
                        item.exampleVideoResource = (item.word as BaseWord).wordExampleVideoResource
                        map.remove(item.word.word)
                    } else {
                        item.content = (item.word as BaseWord).wordExampleVideoResource?.enData
                        item.meaningCn = (item.word as BaseWord).wordExampleVideoResource?.cnData
                        item.exampleVideoResource = (item.word as BaseWord).wordExampleVideoResource
                    }
                    map.remove(item.word.word)
                    evaluateAdapter.notifyItemChanged(i)
                }
                val next = i + 1
                var needInsert = wordAndQuestionType && item.type == 0
                // Compares by identity, so a sentence row is added only when the next row does not
                // already belong to this same word object.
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
                    sentenceItem.content = (item.word as BaseWord).wordExampleVideoResource?.enData
                    sentenceItem.meaningCn = (item.word as BaseWord).wordExampleVideoResource?.cnData
                    sentenceItem.exampleVideoResource = (item.word as BaseWord).wordExampleVideoResource
                    mList.add(next, sentenceItem)
                    // Page positions shift after an insert, so the snap listener's stored page
                    // must be reset.
                    pageSnapListener.reset()
                    evaluateAdapter.notifyItemRangeInserted(next, 1)
                    evaluateAdapter.notifyItemRangeChanged(next, 1)
                    // Only inserts at or before the current row push it down; later inserts leave
                    // it in place.
                    if (next <= currentPosition) {
                        insertedBefore++
                    }
                }
                // Stop early once every word in the map has been applied.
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
        if (!TextUtils.isEmpty(anchorStr)) {
            for ((index, item) in mList.withIndex()) {
                // Both sides are trimmed before comparing; the first match wins, and an empty or
                // null anchorStr always gives -1.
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
        if (mList.size <= position) {
            return
        }
        if (TextUtils.isEmpty(mList[position].exampleVideoResource.word)) {
            return
        }
        if (isRecording) {
            return
        }
        if (evaluateResultController.isShowing()) {
            return
        }
        // Same position is never restarted; the position is recorded before the player lookup, so
        // a row whose player is not yet bound still counts as current.
        if (mCurrentPlayerPosition == position) {
            return
        }
        mCurrentPlayerPosition = position
        val item: LearnItem = mList[position]
        val view = layoutManager.findViewByPosition(position)
        val playerView = view?.findViewById<PWPlayerView>(R.id.evaluate_player)
        // The row view carries its EvaluatePlayer under tag -1.
        val player = playerView?.getTag(-1) as EvaluatePlayer?
        if (player == null) {
            LogUtil.d("didn't find player")
        }
        // Items without a play URL are read through audio instead; items with one but no entry or
        // scene-tip URL play nothing.
        if (item.hasPlayUrl()) {
            if (!TextUtils.isEmpty(
                    if (item.type == 0) item.exampleVideoResource.entryTestUrl
                    else item.exampleVideoResource.sceneTipUrl
                )
            ) {
                TTSAudioPlayer.getInstance().stop()
                if (player == null) {
                    // 播放器还没创建，记下位置等绑定后再播
                    playerManager.stop(false)
                    // The adapter plays this position once its player view is bound.
                    evaluateAdapter.needResumePosition = position
                } else {
                    playerManager.play(player, autoPlay)
                }
            }
        } else {
            readAudio(item)
        }
    }
}
