package com.zenritec.recite.ui.learn.evaluate

import android.text.TextUtils
import android.util.Pair
import app.api.ApiHolder
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.ActivityEvaluateBinding
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy
import com.zenritec.recite.db.resource.GymResourceWord
import com.zenritec.recite.ui.learn.bean.LearnItem
import com.zenritec.recite.ui.learn.bean.LearnResultItem
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.GsonUtils
import com.torlalin.enviornment.utils.LogUtil
import dn.m0_2
import eval.model.EvalResult
import java.util.Collections
import kotlin.jvm.internal.Ref
import app.lifecycle.AutoDisposeUtils
import app.link.LinkConfigManager
import app.recite.model.WordContentInfo
import app.recite.model.WordExtraInfo
import app.recite.model.WordMeanGroup
import app.recite.model.WordResource
import app.recite.model.WordTag2
import permission2.PermissionHelper
import app.wordbook.PracticeResource
import app.question.PlanWord
import app.db.word.GymSourceWordRepo
import com.zenritec.recite.base.rx.RxSchedulers
import app.config2.SpeechRecorder
import app.text2.TextSpanUtils

class EvaluateActivity : BaseActivity() , PermissionHelper.PermissionListener {

    companion object {
        const val PAGE_WORD = 0

        const val PAGE_MEMORIZE_EXAMPLE = 5

        const val PAGE_CATEGORY_RA = 8

        const val PAGE_SHADOW_READING = 9
    }


    @Volatile
    private var resourceScopeBean: PracticeResource? = null

    private lateinit var binding: ActivityEvaluateBinding

    private var page = PAGE_WORD

    private var bizType = 0

    lateinit var evaluateResultController: EvaluateResultController

    // 当前的item
    private var mCurrent: LearnItem? = null

    // 当前playlistItem的索引
    private var mCurrentPosition = -1


    /**
     * 当前页面对应的评测模式，没有则返回 -1
     */
    private fun getModeInfo(): Int {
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

    private fun getHistoryForNZ(){
        // 1.获取当前播放时的内容
        if (page!=PAGE_SHADOW_READING)return
        val currentContent = mCurrent?.content.toString()
        val result = ApiHolder.getJigsawApiLazy().getHistory(bizType, currentContent)
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(this))
        result.subscribe({
            if (it.isStatusOK){
                // 2.获取当前页面的内容
                val nowContent = mCurrent?.content?.toString()
                // The item may have changed while the request was in flight; stale history is
                // dropped rather than attached to a different item. When mCurrent is null,
                // currentContent is the string "null" but nowContent is null, so the results are
                // always dropped.
                if (!nowContent.equals(currentContent)){
                    LogUtil.debug("curContent: $nowContent, find content: $currentContent , not matched")
                    return@subscribe
                }
                // 3.加入历史评测结果
                val pairList = it.data?.items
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
                    // History entries with evalType 1 become result items of itemType 1; every
                    // other evalType becomes itemType 2.
                    val shengtongReferenceId = if (item.evalType == 1) 1 else 2
                    val result = GsonUtils.fromJson(item.result, EvalResult::class.java)
                    val resultItem = LearnResultItem().apply {
                        itemType = shengtongReferenceId
                        type = mCurrent?.type?:0
                        content = mCurrent?.content
                        word = mCurrent?.word
                        token = 0
                        // State 1 only when the stored JSON parsed and errId is 0. A parse failure
                        // (null result) or any non-zero errId gives state 2.
                        state = if (result != null && result.errId == 0) 1 else 2
                        shengTongResult = result
                    }
                    // Each history entry adds two rows, the recording first and then its
                    // evaluation result.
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
                // On code 3431 the cached response for this bizType is also removed from
                // SpeechRecorder.
                if (it.code == 3431){
                    SpeechRecorder.getInstance().removeCachedResponse(bizType)
                }
            }
        }, { it.printStackTrace() })
    }
    private fun hasHistForNZ(){
        if (page != PAGE_SHADOW_READING) return
        // 1.获取当前播放时的内容
        val currentContent = mCurrent?.content.toString()
        val result = ApiHolder.getJigsawApiLazy().hasHistory(bizType, currentContent)
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(this))
        result.subscribe({
            if (it.isStatusOK){
                // 2.是否有历史记录
                it.data?.hasData?.let { hasHist ->
                    // 3.获取当前页面的内容
                    val nowContent = mCurrent?.content?.toString()
                    // Same staleness check as getHistoryForNZ; the button state is left untouched
                    // when the item has changed.
                    if (!nowContent.equals(currentContent))return@subscribe
                    // The evaluate guide button is enabled only when the server reports history
                    // for this content.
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
        // TTS playback is stopped before the player at mCurrentPosition resumes, so the two never
        // play over each other.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        findPlayer2Play(mCurrentPosition, false)
        binding.tvWordEvaluateGuide.text = "纠音记录"
    }


    private fun loadPlayingWords(emitter: m0_2<List<GymResourceWord>>) {
        resourceScopeBean = GymPracticeResourceDaoProxy.readCurrentResource(32768)
        var ackWords = Collections.EMPTY_LIST as List<GymResourceWord>
        resourceScopeBean?.let {
            ackWords = GymSourceWordRepo.readWordsByResourceIdAndBelongType(it.resourceId, it.belongType, 32768)
        }
        // Blocks until the whitelist fetch completes, so the emitter reports success or failure
        // only afterwards. This method and its DAO reads must run off the main thread.
        LinkConfigManager.fetchWhitelist().blockingLast()
       // Succeeds only with both a current resource and a non-empty word list; either missing is
       // reported as an error.
       if (resourceScopeBean != null && ackWords.isNotEmpty()){
           emitter.onSuccess(ackWords)
       }else{
           emitter.onError(RuntimeException("empty playing list"))
       }
    }


    private fun buildLearnItems(resource1: Ref.ObjectRef<WordResource?>, planWord: PlanWord, meanInfoInput: Pair<WordExtraInfo?, WordContentInfo?>): ArrayList<LearnItem> {
        var res = resource1.element
        // With no word on the resource, a blocking request fetches the first video resource for
        // this word and tag. It is written back into resource1 so the caller sees it too.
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
             val result = ApiHolder.getReadApi().getLearnVideoListX(body).blockingLast()
            if (!CollectionUtils.isEmpty(result.data)) {
                resource1.element = result.data[0]
            }
        }
        val listenItemList = ArrayList<LearnItem>()
        // Still no resource after the fetch: an empty list is returned and no items are built.
        if (resource1.element == null) return listenItemList
        val meaningAndExamples = ArrayList<WordMeanGroup>()
        val filterMeans = ArrayList<WordMeanGroup>()
        // 1.加载解释和例句
        val meanInfo = meanInfoInput.first
        if (!CollectionUtils.isEmpty(meanInfo?.meanExampleList)) {
            // Users with the Collins right get every meaning group; others get only the first.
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
                // Groups are merged by wordMean.immutableType. The first group of a type is cloned
                // into filterMeans and later groups' examples are appended to that clone. If the
                // matched clone has null examples, a second clone of the same type is added
                // instead.
                val wordMeanExample1 = CollectionUtils.findFirst(filterMeans) { meanGroup: WordMeanGroup ->
                        meanGroup.wordMean != null && wordMeanExample.wordMean != null && TextUtils.equals(meanGroup.wordMean.immutableType, wordMeanExample.wordMean.immutableType)
                    }
                if (wordMeanExample1 == null || wordMeanExample1.examples == null) {
                    filterMeans.add(wordMeanExample.clone())
                } else {
                    wordMeanExample1.examples?.addAll(wordMeanExample.examples)
                }
            }
        }
        // Item order: word (type 0), video example, picture example, then per meaning its English
        // explanation (type 2) followed by its examples.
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
        // The picture example is added only when it differs from the video example, so the same
        // sentence is not read twice.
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
                    // Examples already shown as the video or picture example are skipped. The
                    // comparison uses exampleEnLabel, but the displayed text comes from exampleEn.
                    if (TextUtils.equals(sentence.exampleEnLabel, resource1.element?.exampleEnLabeled)) continue
                            if (TextUtils.equals(sentence.exampleEnLabel,pictureEx)) continue
                    val wordListenItem = LearnItem()
                    wordListenItem.word = planWord
                    wordListenItem.exampleVideoResource = resource1.element
                    // Sentence type 1 maps to item type 5, 2 to 7, 3 to 11, and anything else to
                    // 4.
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

}
