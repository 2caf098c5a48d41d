package com.zenritec.recite.ui.learn.evaluate

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiHolder
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.ActivityEvaluateBinding
import com.zenritec.recite.ui.learn.adapter.EvaluateAdapter
import com.zenritec.recite.ui.learn.bean.LearnItem
import com.zenritec.recite.ui.learn.bean.ReadWord
import com.zenritec.recite.ui.listen.adapter.TtsItemAdapter
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.utils.ReciteSettings
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.GsonUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import config.AppConfig
import app.credit2.CreditManager
import io.reactivex.Observable
import io.reactivex.Single
import app.link.LinkConfigManager
import app.question.PhoneticInfo
import app.question.PlanWord
import question.Word
import permission2.PermissionHelper
import app.wordbook.PracticeResource
import app.recite.model.WordResource
import app.base2.ApiResponse
import com.zenritec.recite.base.rx.RxSchedulers
import app.lifecycle.AutoDisposeUtils
import app.text2.TextSpanUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

/**
 * Builds an evaluation list of LearnItem for the page mode given in page, selects a start
 * position, binds the current word and starts playback.
 */
class EvaluateActivity : BaseActivity(), PermissionHelper.PermissionListener {
    private var mCurrentPosition = 0

    companion object {
        private const val PARAMS_INDEX = "index"
        private const val CARD_GYM_EXAMPLE_VIDEO = 6
    }

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        // Once initialised, re-entry only reloads data for the current item; the list and position
        // are kept.
        if (this.isInited) {
            val learnItem = mList[mCurrentPosition]
            // 刷新数据
            loadData(
                learnItem.word, true
            )
            return
        }

        if (isPracticeGym()) {
            // 闯关练习页面口语评测
            Single.create<List<PlanWord>> { emitter ->
                val data = PracticeMapUtils.getInstance().getData(this@EvaluateActivity)
                // Written on the scheduler thread inside Single.create and read later in the
                // main-thread subscriber, which is why the field is @Volatile.
                resourceScopeBean = data

                val words = ArrayList<PlanWord>()
                if (data != null) {
                    for (word in data.getWords()) {
                        val planWords = word.adaptPlanWord()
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
                    this@EvaluateActivity.isInited = true
                    // The mode is set on the adapter before any items are built from the words.
                    evaluateAdapter!!.setLearnMode(getModeInfo())
                    // This cast holds because the create block always emits the ArrayList it
                    // builds, even when the scope data is null and the list is empty.
                    mSourceWordList = (planWords as ArrayList<PlanWord>)
                    // the practice scope has to be loaded at this point
                    resourceScopeBean!!
                    var duplicationPosition = -1
                    // Items are only built into an empty list, so a later success keeps the items
                    // already present and only moves the position.
                    if (mList.isEmpty()) {
                        for (i in mSourceWordList.indices) {
                            val bean = LearnItem()
                            val word = mSourceWordList.get(i) as Word
                            bean.word = word
                            // Every item gets the same type, chosen by the learn mode.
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

                    // Only the first word matching the speak word for this page is used as the
                    // start. A match at index 0 leaves mCurrentPosition unchanged.
                    if (duplicationPosition > 0) mCurrentPosition = duplicationPosition

                    mCurrent = mList[mCurrentPosition]
                    // mList and mSourceWordList share indices here, because exactly one LearnItem
                    // is added per source word and in the same order.
                    val word = mSourceWordList.get(mCurrentPosition) as Word
                    // A false result means the data could not be loaded: the dialog is closed and
                    // the error state shown here.
                    if (!loadData(word, true)) {
                        hiddenLoadingDialog()
                        showError()
                    }

                    // Reached only after a current item has been chosen from a non-empty list.
                    CreditManager.finishTask2(16)
                }, { throwable: Throwable? ->
                    showError()
                    throwable?.printStackTrace()
                    hiddenLoadingDialog()
                })
            return
        }

        if (this.page == 3) {
            val word = intent.getSerializableExtra("word") as PlanWord?
            var wordResource: WordResource? = intent.getSerializableExtra("resource") as WordResource?
            var index = intent.getIntExtra(PARAMS_INDEX, 0)

            // combineLatest emits once both requests have emitted. pair.first is the Collins
            // meaning/example response and pair.second is the sentence response, whatever the
            // lambda parameters are named.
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

                    // The resource example always comes first. A missing resource throws inside
                    // map, so the error callback shows the error state.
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

                    // Pass 0 adapts pair.first with the flag set to true, and pass 1 adapts
                    // pair.second with it set to false. A null or empty result for either pass is
                    // skipped.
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
                            // Only entries with ray enabled become evaluable items.
                            if (!extra.isRayEnabled()) continue

                            val learnItem = LearnItem()
                            var content = extra.getContent()
                            // Strip one surrounding quote from each end, for example "\"Hi.\""
                            // becomes "Hi.". A lone quote becomes an empty string.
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

                    if (word == null) {
                        finish()
                        return@subscribe
                    }

                    showSuccess()
                    mSourceWordList.add(word!!)
                    mList.addAll(list)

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

                    // The guide is only marked when there is another item to move to.
                    if (ReciteSettings.getInstance().isEvaluateDailyGuideEnabled && mList.size > 1) {
                        evaluateAdapter!!.setGuidePosition(mCurrentPosition)
                    }

                    mCurrent = mList.get(mCurrentPosition)
                    binding.collect.bindWord(mList.get(mCurrentPosition).word.word)

                    updateProgress(mCurrentPosition)

                    // Playback starts after a 100 ms delay posted on the recycler, after the new
                    // data and scroll above have been handed to it.
                    binding.recycler.postDelayed({
                        findPlayer2Play(mCurrentPosition, true)
                    }, 100L)

                    CreditManager.finishTask2(16)
                }, {
                    hiddenLoadingDialog()
                    showError()
                })

            return
        } else if (this.page == 4) {
            // 单个评测
            evaluateAdapter!!.setMeaningCnMode(true)
            val word = intent.getSerializableExtra("word") as Word?
            val wordResource = intent.getSerializableExtra("resource") as WordResource?

            val result: ArrayList<LearnItem> = ArrayList<LearnItem>()
            // Any other pageFrom leaves the result empty, so nothing is bound and no credit task
            // is finished.
            if (this.pageFrom == "primary_simple_card_sentence") {
                // A sentence card without a labelled example adds no item.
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
            // With no items there is no current item, no progress and no playback.
            if (mList.size > 0) {
                mCurrent = mList.get(mCurrentPosition)
                binding.collect.bindWord(mList.get(mCurrentPosition).word.word)
                updateProgress(mCurrentPosition)
                binding.recycler.postDelayed({
                    findPlayer2Play(mCurrentPosition, true)
                }, 100L)
                CreditManager.finishTask2(16)
            }

            return
        } else if (this.page == 8 || this.page == 9) {
            dealRASentenOp()
            return
        } else if (this.page == 6 || this.page == 7) {
            // 闯关练习例句评测
            this.bookId = intent.getStringExtra("bookId") ?: ""
            this.unitId = intent.getIntExtra("unitId", 0)

            evaluateAdapter!!.setMeaningCnMode(true)

            // A missing bookId is sent as an empty string and a missing unitId as 0. Type is 1 for
            // CARD_GYM_EXAMPLE_VIDEO and 2 otherwise.
            val params = HashMap<String, Any>()
            params.put("bookId", this.bookId!!)
            params.put("unitId", unitId!!)
            params.put(
                "type",
                (if (this.page == CARD_GYM_EXAMPLE_VIDEO) 1 else 2)
            )

            // The session request is sent only after the whitelist fetch emits, once per emission.
            LinkConfigManager.fetchWhitelist()
                .flatMap {
                    ApiHolder.getReciteApi()
                        .getExampleQuestionSession(params)
                }
                // 将结果映射为 List<LearnItem>
                .map {
                    val learnItemList = ArrayList<LearnItem>()
                    // A non-OK status or an empty question list maps to an empty item list, which
                    // the subscriber turns into the error state.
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
                                // Only US phonetics are collected, each tagged type 2. The
                                // phonetic JSON is set only when there is at least one.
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

                                // The video page shows the headword with merged meanings. The
                                // other page shows the labelled example sentence and its
                                // translation.
                                if (page == CARD_GYM_EXAMPLE_VIDEO) {
                                    learnItem.setContent(info.word)
                                    learnItem.setMeaningCn(
                                        PrimaryUtils.readCharacterAndMeaningMergeStr(
                                            info.meanings
                                        )
                                    )
                                } else {
                                    // This reads the resource built just above from the question,
                                    // so it depends on that earlier step.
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
                    // Runs on success, error and disposal, so the dialog is closed on every path
                    // of this chain.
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
                        mList.clear()
                        showSuccess()
                        mList.addAll(pair.second)

                        bindCircleScrollData()
                        evaluateAdapter!!.setNewInstance(mList)

                        // 这里需要拿到进入页面时的下标
                        val readyPosition = pair.first.data.showQuestionIndex

                        // Clamp the entry index from the response: with 5 items, index 3 stays 3,
                        // while 4 (the last item), 7 and -1 all become 0.
                        this@EvaluateActivity.mCurrentPosition = readyPosition
                        if (this@EvaluateActivity.mCurrentPosition >= mList.size - 1) this@EvaluateActivity.mCurrentPosition =
                            0
                        if (this@EvaluateActivity.mCurrentPosition < 0) this@EvaluateActivity.mCurrentPosition =
                            0

                        scrollToPosition(this@EvaluateActivity.mCurrentPosition)

                        if (ReciteSettings.getInstance().isEvaluateDailyGuideEnabled && mList.size > 1) {
                            evaluateAdapter!!.setGuidePosition(this@EvaluateActivity.mCurrentPosition)
                        }

                        mCurrent = mList.get(mCurrentPosition)
                        binding.collect.bindWord(mList.get(mCurrentPosition).word.word)
                        updateProgress(mCurrentPosition)

                        binding.recycler.postDelayed({
                            findPlayer2Play(mCurrentPosition, true)
                        }, 100L)
                        CreditManager.finishTask2(16)
                    }
                }, {
                    showError()
                })
            return
        } else {
            // Emits one empty ApiResponse whose value is never read. The chain only runs the list
            // building below with the loading dialog and lifecycle disposal.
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

                    val word = intent.getSerializableExtra("word") as Word?
                    val wordResource = intent.getSerializableExtra("resource") as WordResource?
                    val index = intent.getIntExtra(PARAMS_INDEX, 0)
                    if (word == null) {
                        finish()
                        return@subscribe
                    }

                    mSourceWordList.add(word)
                    // Every read-follow entry shares the same word and resource; only content,
                    // type and meaning vary per entry.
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
                        // Index 1 needs at least two read-follow entries; with a single entry
                        // position 1 is outside mList.
                        if (index == 1) {
                            scrollToPosition(1)
                            mCurrentPosition = 1
                        } else {
                            mCurrentPosition = 0
                        }

                        if (ReciteSettings.getInstance().isEvaluateDailyGuideEnabled && mList.size > 1) {
                            evaluateAdapter!!.setGuidePosition(mCurrentPosition)
                        }

                        mCurrent = mList.get(mCurrentPosition)
                        binding.collect.bindWord(mList.get(mCurrentPosition).word.word)
                        updateProgress(mCurrentPosition)

                        binding.recycler.postDelayed({
                            findPlayer2Play(mCurrentPosition, true)
                        }, 100L)

                        CreditManager.finishTask2(16)
                    }
                }, {
                    hiddenLoadingDialog()
                    showError()
                })
        }
    }

    private val mList: LinkedList<LearnItem> = LinkedList<LearnItem>()
    private var mCurrent: LearnItem? = null

    private var mSourceWordList: ArrayList<PlanWord> = ArrayList<PlanWord>()

    private lateinit var binding: ActivityEvaluateBinding

    lateinit var evaluateAdapter: EvaluateAdapter

    private var page: Int = 0

    private var pageFrom: String? = null
    private var bookId: String? = null
    private var unitId: Int? = null
    private var isInited = false

    /**
     * Filled in by the practice-gym branch before its subscriber runs; that subscriber requires it
     * to be non-null.
     */
    @Volatile private var resourceScopeBean: PracticeResource? = null
    private lateinit var recycler: RecyclerView
    private var adapter: TtsItemAdapter? = null
}
