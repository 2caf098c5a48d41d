/*
 * Runs a practice-room session as a question pager. initView reads the book, unit, practice type
 * and progress from the arguments, asks PracticeRoomViewModel to evaluate, and builds the pager
 * from the returned questions. Each answered question goes through doOnFinishQuestionClick, which
 * stores one result in fields and submits it. The submitResult observer then reads those fields to
 * requeue a wrong answer, move to the next page, open the word card page, or show the result
 * dialog on the last question. The requestErrorState observer lets the user retry the same
 * submission from the same fields.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.learn.LearnInfo
import app.learn.LearnQuestion
import app.learn.LearningSegment
import app.analytics.TrackingHelper
import app.recite.model.WordSelectRecord
import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentPracticeRoomContainerBinding
import com.zenritec.recite.net.bean.primary.Step
import com.zenritec.recite.ui.teaching.PracticeRoomActivity
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.dialog.PrimaryPracticeResultDialog
import com.zenritec.recite.ui.teaching.viewmodel.FreeTrialViewModel
import com.zenritec.recite.ui.teaching.viewmodel.PracticeRoomViewModel
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.widget.dialog.common.BaseDialog
import com.torlalin.enviornment.utils.KeyboardUtils
import com.torlalin.enviornment.utils.ScreenUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

/**
 * 练习室答题容器页
 */
class PracticeRoomContainerFragment : QuestionSuperFragment() {

    /**
     * Taken from baseActivity's ViewModelProviders, so this is the same PracticeRoomViewModel
     * instance as anything else that asks that activity for it. Being lazy, it is only resolved on
     * first use, once an activity exists.
     */
    private val viewModelLazy by lazy {
        ViewModelProviders.of(baseActivity).get(PracticeRoomViewModel::class.java)
    }

    companion object {
        const val TAG = "PracticeRoomContainerFragment"
    }


    private var bookId: String? = null
    private var unitId = 0
    /**
     * Read from the "type" argument. Type 8 changes how correctness is judged, 9 opens the
     * keyboard after loading, 10 changes the last-question test, and 1 to 11 choose the result
     * dialog title.
     */
    private var practiceType = 0
    /**
     * Questions already done before this session. doWhenPageSelect adds it to both sides of the
     * title counter.
     */
    private var progress = 0
    private var freeTrialViewModel: FreeTrialViewModel? = null
    private lateinit var binding: FragmentPracticeRoomContainerBinding

    /**
     * 记录答错的个数 用做进度展示的时候 进行减法操作
     */
    private var errorAnswerCount = 0


    /**
     * Only types 203, 204, 205, 207 and 209 load item detail, and only when hosted by
     * PracticeRoomActivity. itemId must be non-null for those types; doWhenPageSelect always
     * passes a string.
     */
    fun openBookItemDetail(questionType: Int, itemId: String?) {
        when (questionType) {
            203, 204, 205, 207, 209 -> {
                if (context is PracticeRoomActivity) {
                    (context as PracticeRoomActivity).getBookItemDetail(itemId!!)
                }
            }
        }
    }

    fun getPracticeRoomViewModel(): PracticeRoomViewModel {
        return viewModelLazy
    }

    fun getErrorAnswerCount(): Int {
        return errorAnswerCount
    }

    fun setErrorAnswerCount(errorAnswerCount: Int) {
        this.errorAnswerCount = errorAnswerCount
    }

    /**
     * Set in doOnFinishQuestionClick to the question just answered. addWrongToLast and the
     * submitResult observer read it.
     */
    private var currentLearnInfo: LearnInfo? = null
    /**
     * Appends a fresh LearnInfo that copies the answered question's segment, step and question, so
     * the pager gains a page at the end. errorAnswerCount keeps the title total unchanged: 5
     * questions plus 1 requeued gives itemCount 6, minus 1, so the total still shows 5.
     */
    fun addWrongToLast() {
        learnInfos?.addLast(
            LearnInfo(
                currentLearnInfo!!.segment,
                currentLearnInfo!!.step,
                currentLearnInfo!!.question
            )
        )
        questionViewPager?.adapter?.notifyDataSetChanged()
        errorAnswerCount++
    }

    /**
     * Only has an effect on pad devices. It places v_guide_line at the smaller of the content
     * width and the screen width.
     */
    fun adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            ConstraintBuilder(binding.practiceRootView).beginBuild().apply {
                setGuideline(
                    R.id.v_guide_line,
                    Math.min(ScreenUtil.getContentWidth(), ScreenUtils.getScreenWidth())
                ).applyOriginal()
            }
        }
    }

    override fun doOnFinishQuestionClick(
        answer: LearnResult,
        nextLearnInfo: LearnInfo?, currentResult: Boolean,
        shouldRetryWrong: Boolean
    ) {
        currentLearnInfo = nextLearnInfo
        this.toStudySimpleCard = answer.toStudySimpleCard
        // A new list each time, so only this question's record is submitted, and also resubmitted
        // on retry.
        answerRecords = ArrayList<WordSelectRecord>()
        // For type 8, a true result counts only when learnResult holds exactly one entry. A result
        // list of 2 is marked wrong even if currentResult is true.
        isCorrect = if (practiceType == 8) {
            if (currentResult) answer.learnResult?.size == 1 else false
        } else {
            currentResult
        }
        // Streak counter: each correct answer adds 1, and any wrong answer resets it to 0.
        if (isCorrect) {
            answerManager.count += 1
        } else {
            answerManager.count = 0
        }
        val record = WordSelectRecord()
        record.result = if (isCorrect) 1 else 0
        record.itemId = nextLearnInfo?.itemId
        record.word = nextLearnInfo?.word
        answerRecords!!.add(record)
        this.shouldRetryWrong = shouldRetryWrong
        lastItemId = nextLearnInfo?.itemId ?: 0L
        val currentPosition: Int = getPracticeRoomViewModel().positionManager!!.position
        val list: List<LearnInfo>? = learnInfos
        // This is the last question only at the final index and only if the answer was right or
        // the type is 10. With 5 questions at position 4, a wrong answer of type 1 gives false.
        isLastQuestion = currentPosition == (list?.size ?: 0) - 1
                && (currentResult || this.practiceType == 10)
        // The submitResult or requestErrorState observer hides this dialog.
        showLoadingDialog()
        getPracticeRoomViewModel().submitExercise(
            answerRecords!!,
            unitId,
            bookId ?: "",
            practiceType,
            lastItemId,
            isLastQuestion
        )

    }

    /**
     * 切换题目时更新进度标题和返回键样式
     */
    override fun doWhenPageSelect(position: Int, learnInfo: LearnInfo) {
        super.doWhenPageSelect(position,learnInfo)
        // Maps page index to a 1-based number: 0 gives 1 and 3 gives 4. A position beyond
        // itemCount is clamped to itemCount.
        var trulyPosition = if (position <= 0) 1 else position + 1
        if (position > myFragmentAdapter!!.itemCount) {
            trulyPosition = myFragmentAdapter!!.itemCount
        }
        // With progress 10, itemCount 6, errorAnswerCount 1 and position 2, the title reads
        // "12/15".
        binding.titleBar.setTitle("" + (trulyPosition + progress-errorAnswerCount) + "/" + (progress + myFragmentAdapter!!.itemCount-errorAnswerCount))
        // Question types not listed in either branch keep whatever icon and title color the
        // previous page set.
        if (learnInfo.questionType() == 208 || learnInfo.questionType() == 206 || learnInfo.questionType() == 204) {
            //这些题型展示白色返回键
            binding.titleBar.setLeftImageResource(R.drawable.icon_back_white)
            binding.titleBar.setTitleColorRes(R.color.white)
        } else if (learnInfo.questionType() == 207 || learnInfo.questionType() == 205 || learnInfo.questionType() == 203 || learnInfo.questionType() == 209) {
            binding.titleBar.setLeftImageResource(R.drawable.icon_back_btn_black)
            binding.titleBar.setTitleColorRes(R.color.color_3b3c4f)
        }
        openBookItemDetail(learnInfo.questionType(), learnInfo.itemId.toString())
    }


    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentPracticeRoomContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * lastItemId through toStudySimpleCard are written in doOnFinishQuestionClick and read later
     * by the submit and retry observers.
     */
    private var lastItemId: Long = 0L
    private var isLastQuestion = false
    private var answerRecords: ArrayList<WordSelectRecord>? = null
    private var shouldRetryWrong = false
    private var isCorrect = false
    private var toStudySimpleCard = false;//是否去练字练词

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            bookId = bundle.getString("book_id")
            unitId = bundle.getInt("unit_id", 0)
            practiceType = bundle.getInt("type", 0)
            progress = bundle.getInt("progress", 0)
        }
        // The evaluation observer below fills this list before handing it to initAdapter.
        val list = LinkedList<LearnInfo>()
        freeTrialViewModel =
            ViewModelProviders.of(baseActivity).get(FreeTrialViewModel::class.java)
        // Each question is wrapped in a Step whose stepType is the question type, in the
        // SEGMENT_PRIMARY_GYM segment. initAdapter is still called with an empty list when the
        // evaluation is null.
        getPracticeRoomViewModel().evaluation?.observe(this, Observer {
            hiddenLoadingDialog()
            it?.apply {
                it.questions?.forEach { wordInfo ->
                    Step().apply {
                        stepType = wordInfo.questionType
                        list.add(LearnInfo(LearningSegment.SEGMENT_PRIMARY_GYM, this, LearnQuestion(wordInfo)))
                    }
                }
            }
            initAdapter(list, getPracticeRoomViewModel())
            // For type 9, the keyboard opens 400 ms after the adapter is set up.
            if (practiceType == 9) {
                mHandler.postDelayed(Runnable {
                    KeyboardUtils.showKeyboard(context as Activity)
                }, 400L)
            }
        })
        adjustLayout()
        // The response arrives through the evaluation observer above, which hides the loading
        // dialog shown next.
        getPracticeRoomViewModel().evaluate(bookId ?: "", unitId.toString(), practiceType)
        showLoadingDialog(false)
        // Shows the error layout. The retry listener installed here resubmits only when the error
        // value is 0 and a submission was already made, reusing the stored unit, type, item id and
        // last-question flag. Any other value makes retry do nothing.
        getPracticeRoomViewModel().requestErrorState.observe(this, Observer {
            binding.statusLayout.showError()
            hiddenLoadingDialog()
            binding.statusLayout.setOnRetryListener {
                if (binding.statusLayout.visibility == View.VISIBLE) {
                    if (it != null) {
                        val records = answerRecords
                        if (it == 0 && records != null) {
                            showLoadingDialog()
                            getPracticeRoomViewModel().submitExercise(
                                records,
                                unitId,
                                bookId ?: "",
                                practiceType,
                                lastItemId,
                                isLastQuestion
                            )
                        }
                    }
                }
            }
        })
        binding.statusLayout.setBackViewVisibility(View.GONE)
        // A no-op listener until requestErrorState emits and replaces it.
        binding.statusLayout.setOnRetryListener { }
        setDart()
        getPracticeRoomViewModel().submitResult.observe(this, Observer {
            binding.statusLayout.hide()
            hiddenLoadingDialog()
            // The wrong question is appended before the last-question check below. With 5
            // questions at position 4, a wrong answer grows the list to 6, so position 4 is no
            // longer last and the session goes on.
            if (shouldRetryWrong) {
                if (!isCorrect) {
                    //如果选错了 且需要再次做一遍 就添加一遍
                    addWrongToLast()
                }
            }
            val isLastQuestion =
                (getPracticeRoomViewModel().positionManager!!.position == ((learnInfos?.size
                    ?: 0) - 1))
            // True only for a wrong answer on a book-item type (203, 204, 205, 207, 209). With
            // currentLearnInfo null it is false.
            val wrongOnBookItemQuestion = ((currentLearnInfo?.questionType() == 209)
                    || (currentLearnInfo?.questionType() == 204)
                    || (currentLearnInfo?.questionType() == 207)
                    || (currentLearnInfo?.questionType() == 203)
                    || (currentLearnInfo?.questionType() == 205))
                    && (!isCorrect)
            // Except on the last question, wrong answers on question types 203, 204, 205, 207 and
            // 209, and type 209 with toStudySimpleCard set, skip this block and go to the word card page.
            if (isLastQuestion || (!wrongOnBookItemQuestion
                && !(currentLearnInfo?.questionType() == 209 && toStudySimpleCard))
            ) {
                // Star defaults to 0 when the result is null. Practice types outside 1 to 11 get
                // an empty title.
                if (isLastQuestion) {//最后一题需要弹框
                    val bundle = Bundle().apply {
                        putInt("star", (it?.scoreLevel ?: 0))
                        putString(
                            "title", when (practiceType) {
                                1 -> {
                                    resources.getString(R.string.word_sparring)
                                }
                                2 -> {
                                    resources.getString(R.string.sentence_sparring)
                                }
                                3 -> {
                                    resources.getString(R.string.voice_select_interpretation)
                                }
                                4 -> {
                                    resources.getString(R.string.english_select_interpretation)
                                }
                                5 -> {
                                    resources.getString(R.string.phrase_practice)
                                }
                                6 -> {
                                    resources.getString(R.string.sentence_practice)
                                }
                                7 -> {
                                    resources.getString(R.string.chinese_select_word)
                                }
                                8 -> {
                                    resources.getString(R.string.combination_pinyin)
                                }
                                9 -> {
                                    resources.getString(R.string.spelled_all_dictation)
                                }
                                10 -> {
                                    resources.getString(R.string.true_question_drill)
                                }
                                11 -> {
                                    resources.getString(R.string.article_reading)
                                }
                                else -> {
                                    ""
                                }
                            }
                        )
                    }
                    PrimaryPracticeResultDialog.newInstance().apply {
                        // Dismissing the dialog triggers the activity's back press through
                        // ResultDismissListener.
                        setListener(ResultDismissListener(this@PracticeRoomContainerFragment))
                        setArguments(bundle)
                    }.show(parentFragmentManager)
                    if (context is PracticeRoomActivity) {
                        (context as PracticeRoomActivity).apply {
                            KeyboardUtils.hideKeyboard(this)
                        }
                    }
                    // Audio is paused and the keyboard hidden so nothing keeps playing or stays
                    // open behind the dialog.
                    playerManager?.pauseAll(true)
                    TrackingHelper.trackEvent("primary_complete_window_show", HashMap<String, Any>().apply {
                        put("type", PrimaryUtils.getEventType(practiceType))
                        put("star", it?.scoreLevel ?: 0)
                    })
                    return@Observer
                } else {
                    learnNext()
                    return@Observer
                }
            }
            //去练字练词
            toStudySimpleCard = false
            // Outside PracticeRoomActivity this path neither opens the card nor advances the
            // pager.
            if (context is PracticeRoomActivity) {
                (context as PracticeRoomActivity).apply {
                    KeyboardUtils.hideKeyboard(this)
                    toStudySimpleCardFragment(currentLearnInfo?.itemId?.toString() ?: "null")
                }
                learnNext()
            }
        })

        // The list emitted by FreeTrialViewModel is ignored here; the pager is built from the
        // evaluation instead.
        freeTrialViewModel!!.learnInfoListLiveData.observe(this, QuestionListObserver)
    }

    /**
     * A singleton object, so it holds no reference to this fragment.
     */
    private object QuestionListObserver : Observer<LinkedList<LearnInfo>> {
        override fun onChanged(learnInfoLinkedList: LinkedList<LearnInfo>) {
            // 题目更新时此页无需处理
        }
    }

    /**
     * Holds the fragment only to reach its context when the result dialog is dismissed. onShow and
     * onHide do nothing.
     */
    private class ResultDismissListener internal constructor(practiceRoomContainerFragment: PracticeRoomContainerFragment) :
        BaseDialog.DialogListener {
        private val fragment: PracticeRoomContainerFragment
        override fun onShow(baseDialog: BaseDialog?) {}
        override fun onHide(baseDialog: BaseDialog?) {}
        override fun onDismiss() {
            if (fragment.context is PracticeRoomActivity) {
                (fragment.context as PracticeRoomActivity).apply {
                    onBackPressed()
                }
            }
        }

        init {
            fragment = practiceRoomContainerFragment
        }
    }

    /**
     * Does nothing on the last item. Otherwise it enables the position manager and smooth-scrolls
     * the pager one page forward, which triggers doWhenPageSelect for the new page.
     */
    override fun learnNext() {
        if (getPracticeRoomViewModel().isLastItem()) {
            return
        }
        getPracticeRoomViewModel().positionManager!!.enabled = true
        binding!!.questionContent.setCurrentItem(
            getPracticeRoomViewModel().positionManager!!.position + 1,
            true
        )
    }

    override fun reportCurrentAnswer(result: LearnResult, learnInfo: LearnInfo?) {
        // 练习室不单独上报当前答案，只校验位置管理器存在
        getPracticeRoomViewModel().positionManager!!
        learnInfos?.size
    }
}
