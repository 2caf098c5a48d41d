package com.zenritec.recite.ui.learn.evaluate

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackingHelper
import app.api.ApiHolder
import app.recite.model.WordResource
import app.recite.model.WordTag2
import app.question.PlanWord
import question.Word
import app.text2.TextSpanUtils
import app.wordbook.PracticeResource
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.ActivityEvaluateBinding
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy
import com.zenritec.recite.ui.learn.adapter.EvaluateAdapter
import com.zenritec.recite.ui.learn.bean.LearnItem
import com.zenritec.recite.ui.listen.adapter.TtsItemAdapter
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.GsonUtils
import dn.k0_2
import app.lifecycle.AutoDisposeUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import com.zenritec.recite.base.rx.RxSchedulers
import permission2.PermissionHelper

class EvaluateActivity : BaseActivity(), PermissionHelper.PermissionCallback {

    companion object

    private lateinit var binding: ActivityEvaluateBinding
    private val mList: LinkedList<LearnItem> = LinkedList()

    private var mCurrent: LearnItem? = null

    private var mCurrentPosition = 0

    private var mSourceWordList: ArrayList<PlanWord> = ArrayList()

    private var needBind = true

    private var adapter: TtsItemAdapter? = null

    private var isClick: Boolean = false

    private var page = 0
    /**
     * 来源页面标识，用于埋点。
     */
    private var pageFrom: String? = null

    private lateinit var playerManager: PlayerManager

    private var requestDepth = LinkedList<Long>()

    internal lateinit var evaluateResultController: EvaluateResultController

    internal lateinit var evaluateAdapter: EvaluateAdapter

    private lateinit var recycler: RecyclerView

    private val playRunnable = Runnable {
        val current = mCurrent ?: return@Runnable
        // Drops any pending delayed post so a direct run does not play twice.
        binding.recycler.removeCallbacks(playRunnable)
        val currentWord = current.word
        // Plan words play the teaching audio remotely, and other words play their local file.
        if (currentWord is PlanWord) {
            playTeachingAudioOnRemote(currentWord, false)
        } else {
            playerManager.play(currentWord.localFilePath)
        }
    }

    @Volatile
    private var resourceScopeBean: PracticeResource? = null

    private fun isPositionVisible(position: Int, recyclerView: RecyclerView): Boolean {
        // Any layout manager other than LinearLayoutManager reports the position as not visible.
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
        // Type 0 marks a word item.
        return mCurrentPosition + 1 >= mList.size ||
                mList[mCurrentPosition + 1].type == 0
    }

    /**
     * 根据页面类型判断是否为单词模式。
     */
    private fun isWord(): Boolean {
        // Pages 3, 5 and 7 are never word mode, and neither is page 4 when opened from
        // primary_simple_card_sentence.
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
        // Non-plan words and pages other than 0 and 5 have nothing to load and count as handled.
        if (word !is PlanWord) {
            return true
        }
        if (page != 0 && page != 5) {
            return true
        }

        /*1.取列表中50词，未请求过此词，在请求例句视频模块中。*/

        if (CollectionUtils.isEmpty(mSourceWordList)) {
            // False only when the source list is empty or does not contain the word.
            return false
        }
        val indexInCollect = mSourceWordList.indexOf(word)
        if (indexInCollect == -1) {
            return false
        }
        /*1.1 计算可发言的首位*/
        var min = indexInCollect
        // The window starts three words before the target, clamped at 0. Index 2 gives 0 and index
        // 10 gives 7.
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
            // At most 10 words are requested per call.
            if (wordTagList.size >= maxSize) {
                break
            }
            val planWord: PlanWord = mSourceWordList[listIndex]
            // Only words with no video yet are requested; keying by word drops duplicates.
            if (TextUtils.isEmpty(planWord.getWordExampleVideoResource().word)) {
                val word2 = WordTag2()
                word2.tagId = planWord.getTagId()
                word2.word = planWord.getWord()
                wordTagList[word2.word] = word2
            }
        }

        if (CollectionUtils.isEmpty(wordTagList.values)) {
            return true
        }
        /*3.调用接口，拿到的结果存放在resultListMap*/
        val currentMillis = SystemClock.uptimeMillis()
        // Each in-flight request is tracked by its start time. An error shows only when no request
        // is left and the current item still has no video.
        requestDepth.add(currentMillis)

        val param = HashMap<String, Any>()
        param["wordTagList"] = wordTagList.values
        ApiHolder.readApi.getLearnVideoListX(

            GsonUtils.toJsonObject(param)
        ).compose(RxSchedulers.ioToMain()).doOnSubscribe {
            if (showLoading) {
                showLoadingDialog(this@EvaluateActivity)
            }
        }.doFinally {
            closeLoadingDialog(this@EvaluateActivity)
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

                // Read before the loop below assigns resources, so it records whether the current
                // word had no video before this response.
                val isFirstClick: Boolean = TextUtils.isEmpty(word.wordExampleVideoResource.word)
                //当前词在源列表中的位置
                val curIndex = mSourceWordList.indexOf(word)
                // Results are matched from startIndex to the end of the source list, not just to
                // endIndex.
                for (i in startIndex until mSourceWordList.size) {
                    val planWord = mSourceWordList[i]
                    val resource: WordResource? = resultListMap[planWord.word]
                    if (resource != null) {
                        //将其赋值给planWord.
                        planWord.wordExampleVideoResource = (resource)
                        updateListMap[planWord.word] = planWord
                        //4.补全英文例句与中文释义
                        if (resource.enData == null) {
                            var en: CharSequence? =
                                TextSpanUtils.decorateTextWithBI(
                                    resource.exampleEnLabeled,
                                    R.color.color_10CB7D
                                )
                            var cn: String? = resource.exampleCn
                            // With no labelled example from the response, the word's default
                            // picture example supplies both texts.
                            if (TextUtils.isEmpty(en)) {
                                //拿默认例句
                                val defaultExamplePic =
                                    WordUtils.getPictureExamplePair(
                                        planWord
                                    )
                                defaultExamplePic.second?.let {
                                    en = TextSpanUtils.decorateTextWithBI(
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
                    // Only the first response with needBind set repositions the list; later
                    // responses leave mCurrentPosition alone. With no saved resource or a speak
                    // type other than 0, the item just after the current one, shifted by
                    // beforeOffset, is checked.
                    if (resourceScopeBean == null || resourceScopeBean!!.getSpeakType(page) != 0) {
                        // Example: mCurrentPosition 4, beforeOffset 2 gives 7, then clamped into
                        // 0..mList.size - 1.
                        var idx = mCurrentPosition + beforeOffset + 1
                        if (idx >= mList.size) {
                            idx = mList.size - 1
                        }
                        if (idx < 0) {
                            idx = 0
                        }
                        // The position moves only if that item's word equals the saved speak word
                        // for this page.
                        if (mList[idx].word.word == resourceScopeBean?.getSpeakWord(page)) {
                            mCurrentPosition = idx
                        }
                        if (mList[idx].type == 0) {
                            binding.collect.visibility = View.VISIBLE
                        } else {
                            binding.collect.visibility = View.GONE
                        }
                    } else {
                        // Speak type 0 keeps the current item when it already holds the saved
                        // speak word; otherwise it shifts by beforeOffset, clamped only at the top
                        // end.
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

                if (needBind) {
                    bindCircleScrollData()
                    evaluateAdapter.setNewInstance(mList)
                    mCurrent = mList[mCurrentPosition]
                    binding.collect.bindWord(mList[mCurrentPosition].word.word)
                    if (ReciteSettings.getInstance()
                            .isEvaluateDailyGuideEnabled && mList.size > 1
                    ) {
                        // The guide only shows when there is more than one item.
                        evaluateAdapter.guidePosition = mCurrentPosition
                    }
                    scrollToPosition(mCurrentPosition)
                    updateProgress(mCurrentPosition)
                    // Cleared after the first bind so later batches do not reset the adapter or
                    // jump the scroll position.
                    this@EvaluateActivity.needBind = false
                }
                //播放当前项
                binding.recycler.run {
                    removeCallbacks(playRunnable)
                    // Plays at once only when the word already had a video and no items were added
                    // before it; otherwise playback waits 100 ms after the rebind and scroll
                    // above.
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
        k0_2.fromCallable {
            resourceScopeBean?.let {
                // Speak type 4 is reset to 0 when activity is 2, before the resource is saved.
                if (activity == 2 && resourceScopeBean?.getSpeakType(page) == 4) {
                    it.setSpeakType(page, 0)
                }
                GymPracticeResourceDaoProxy.insert(it)
            }
            RxSchedulers.EMPTY
        }.compose(RxSchedulers.ioToMain())
            .subscribe(
                {
                    // The activity is recreated only after the save succeeds, so the new settings
                    // apply.
                    findPlayer2Pause()
                    //重组界面，设置新的样式。
                    playerManager.releaseAll()
                    recreate()
                }, { error -> error.printStackTrace() }
            )
    }


    private fun onPauseSaveResource() {
        resourceScopeBean?.let {
            GymPracticeResourceDaoProxy.insert(it)
        }
    }

    private fun onMoreClick(v: View) {
        val learnArgs = HashMap<String, Any>()
        learnArgs["position"] = "more"
        TrackingHelper.trackEventWithMap("correctoracy_click", learnArgs)
        showMoreWindow(binding.settings)
    }

    private fun onNextClick(v: View): Unit {
        isClick = true
        var index = mCurrentPosition + 1
        if (!isPracticeGym() && mCurrentPosition == mList.size - 1) {
            ToastHelper.showSafely("已经是最后一个喽")
            if (index > mList.size) {
                index = mList.size
            }
        }
        // Pages 8 and 9 log under different events depending on whether the result list is
        // visible.
        if (page == 8 || page == 9) {
            if (evaluateResultController.isRecyclerVisible()) {
                TrackingHelper.trackEvent("correctionpage_next_click", "type", pageFrom)
            } else {
                TrackingHelper.trackEvent("followalonapage_next_click", "type", pageFrom)
            }
        } else {
            EventLogger.log("position", "next", "correctoracy_click")
        }
        binding.recycler.smoothScrollToPosition(index)
    }

}
