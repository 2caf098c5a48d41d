package com.zenritec.recite.ui.teaching.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.distinctUntilChanged
import app.learn.LearnInfo
import app.recite.model.WordSelectRecord
import app.analytics.TrackingHelper
import app.navigation.ActivityLauncher
import app.word.model.WordQuery
import com.zenritec.recite.LearnApp.AppUrls
import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentUnitTestingContainerBinding
import com.zenritec.recite.net.bean.primary.SelectResult
import com.zenritec.recite.ui.learn.evaluate.EventLogger
import com.zenritec.recite.ui.teaching.PracticeRoomActivity
import com.zenritec.recite.ui.teaching.UnitTestingActivity
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.dialog.PrimaryPracticeResultDialog
import com.zenritec.recite.ui.teaching.viewmodel.FreeTrialViewModel
import com.zenritec.recite.ui.teaching.viewmodel.PracticeRoomViewModel
import com.zenritec.recite.ui.teaching.viewmodel.UnitTestingViewModel
import com.zenritec.recite.widget.dialog.common.BaseDialog
import com.torlalin.enviornment.utils.CollectionUtils
import text.TextBuilder2
import java.util.LinkedList

/**
 * Hosts the question pager for unit tests (type 10) and module practice (type 11), sending each
 * answer to PracticeRoomViewModel and then advancing, requeuing or finishing when the submit
 * result arrives; any other type stores results in UnitTestingViewModel and reports them only from
 * the final page.
 */
class UnitTestingContainerFragment : QuestionSuperFragment() {

    /**
     * Added to both the current and total numbers of the title counter, read from the "progress"
     * argument.
     */
    private var clickProgress: Int = 0 //已经配置过题目步骤

    /**
     * Set only for type 11 when an answer is submitted, and read in the submitResult observer to
     * decide whether the question is appended again.
     */
    private var needMove = false
    private var right = false

    private var freeTrialViewModel: FreeTrialViewModel? = null
    private val unitTestingViewModel by lazy {
        ViewModelProviders.of(baseActivity).get(UnitTestingViewModel::class.java)
    }
    private var practiceRoomViewModel: PracticeRoomViewModel? = null
    private var curLearnInfo: LearnInfo? = null
    /**
     * Incremented once per requeued question and subtracted from both title numbers, so repeated
     * copies do not inflate the count: with 10 questions and 2 requeued, the adapter holds 12 but
     * the title total stays 10.
     */
    var errorAnswerCount: Int = 0

    private var type = 0 // 10 单元测试  11 模块练习
    private var bookId = ""
    private var unitId = 0
    /**
     * Whether the submitted answer is on the final page; passed to submitExercise and recomputed
     * when the result arrives.
     */
    private var last = false
    /**
     * Kept together with resourceId so reportOnRetry can resend exactly the last submission.
     */
    private var reportList: List<WordSelectRecord>? = null
    private var resourceId: Long = 0

    private lateinit var binding: FragmentUnitTestingContainerBinding

    /**
     * Appends a fresh LearnInfo with the current question's segment, step and question to the end
     * of the queue, so it is asked again; curLearnInfo must already be set by
     * doOnFinishQuestionClick.
     */
    fun addWrongToLast() {
        if (learnInfos != null) {
            learnInfos!!.addLast(
                LearnInfo(
                    curLearnInfo!!.segment,
                    curLearnInfo!!.step,
                    curLearnInfo!!.question
                )
            )
        }
        // Without this refresh the pager would not show the appended page.
        if (questionViewPager != null && questionViewPager!!.adapter != null) {
            questionViewPager!!.adapter!!.notifyDataSetChanged()
        }
        errorAnswerCount++
    }

    override fun doOnFinishQuestionClick(
        result: LearnResult,
        curLearnInfo: LearnInfo?,
        right: Boolean,
        needMove: Boolean
    ) {
        // Saved so addWrongToLast can copy this question if the submit result requires a retry.
        this.curLearnInfo = curLearnInfo
        if (type == 10 || type == 11) {
            val record = WordSelectRecord()
            // May be replaced for type 11 by the first learnResult's own result.
            record.result = if (right) 1 else 0
            if (type == 10) {
                record.detail = result.unitTestingAnswer?.get(0)?.answer
                record.questionId = curLearnInfo?.question?.unitExamQuestion?.id
                resourceId = curLearnInfo?.question?.unitExamQuestion?.itemId?.toLong() ?: 0L
            } else if (type == 11) {
                record.questionId = curLearnInfo?.question?.word?.questionId?.toLong()
                if (!CollectionUtils.isEmpty(result.learnResult)) {
                    record.result = result.learnResult?.get(0)?.result ?: 0
                }
                // Each selected word becomes a WordQuery inside a SelectResult; a null or empty
                // selection leaves detail unset.
                val selectedList: List<String>? = result.learnResult?.getOrNull(0)?.selectedList
                if (selectedList != null && !selectedList.isEmpty()) {
                    val selectResult = SelectResult()
                    val wordResults = ArrayList<WordQuery>()
                    for (s in selectedList) {
                        val wordQuery = WordQuery()
                        wordQuery.word = s
                        wordResults.add(wordQuery)
                    }
                    selectResult.wordResults = wordResults
                    record.detail = selectResult
                }
                resourceId = curLearnInfo?.question?.word?.questionId?.toLong() ?: 0L
            }
            reportList = listOf(record)
            // With 5 questions at position 4, last is true; an empty queue gives a bound of -1, so
            // last is never true.
            val position: Int = unitTestingViewModel!!.positionManager!!.position
            last = position == (learnInfos?.size ?: 0) - 1
            showLoadingDialog()
            // The response arrives asynchronously through the submitResult observer set up in
            // initView, which hides the loading dialog and decides what comes next.
            practiceRoomViewModel?.submitExercise(
                reportList!!,
                unitId,
                bookId,
                type,
                resourceId,
                last
            )

            // Type 10 never sets these, so needMove stays false and its wrong answers are never
            // requeued.
            if (type == 11) {
                this.right = right
                this.needMove = needMove
            }
            // Returns so the local-result path below runs only for the other types.
            return
        }
        val positionManager = unitTestingViewModel!!.positionManager!!
        // Stores the result at the current index of learnResults, the array sized to the queue in
        // initView's observer.
        unitTestingViewModel?.setLearnResult(positionManager.position, result)
        if (unitTestingViewModel!!.positionManager!!.position == (learnInfos?.size ?: 0) - 1) {
            reportCurrentAnswer(result, curLearnInfo)
        } else {
            learnNext()
        }
    }

    /**
     * Shows progress as current/total, clamping the index to at least the first page; for example
     * page index 2 with clickProgress 3, errorAnswerCount 1 and 8 adapter items gives 5/10.
     */
    override fun doWhenPageSelect(i: Int, learnInfo: LearnInfo) {
        super.doWhenPageSelect(i, learnInfo)
        var currentProgress = i + 1
        if (i <= 0) {
            currentProgress = 1
        }
        if (i > myFragmentAdapter!!.itemCount) {
            currentProgress = myFragmentAdapter!!.itemCount
        }
        val text = TextBuilder2.newBuilder("")
            .append(currentProgress + clickProgress - errorAnswerCount)
            .append('/')
            .append(myFragmentAdapter!!.itemCount + clickProgress - errorAnswerCount)
            .toString()

        binding.titleBar.setTitle(text)
    }


    override fun generateRootView(inflater: LayoutInflater, group: ViewGroup?): ViewGroup {
        // binding is lateinit, so this must run before initView touches it.
        binding = FragmentUnitTestingContainerBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        freeTrialViewModel = ViewModelProviders.of(baseActivity).get(
            FreeTrialViewModel::class.java
        )

        practiceRoomViewModel = ViewModelProviders.of(baseActivity).get(
            PracticeRoomViewModel::class.java
        )

        type = arguments?.getInt(KEY_TYPE) ?: 0
        bookId = arguments?.getString("key_book_id") ?: ""
        // The unit id is stored as a Long argument and narrowed to Int.
        unitId = (arguments?.getLong("key_unit_id") ?: 0L).toInt()
        clickProgress = arguments?.getInt("progress", 0) ?: 0

        // Type 10 switches the title bar to a dark back icon and title colour.
        practiceRoomType = type
        if (practiceRoomType == 10) {
            binding.titleBar.setLeftImageResource(R.drawable.icon_back_btn_black)
            binding.titleBar.setTitleColorRes(R.color.color_3b3c4f)
        }

        // distinctUntilChanged skips repeated equal lists; each new list rebuilds the adapter,
        // resets learnResults to nulls of the same size and shows only the item count as the
        // title.
        freeTrialViewModel!!.learnInfoListLiveData.distinctUntilChanged()
            .observe(this, Observer { learnInfos: LinkedList<LearnInfo>? ->
                learnInfos?.let {
                    initAdapter(learnInfos, unitTestingViewModel)

                    unitTestingViewModel?.learnResults =
                        arrayOfNulls(learnInfos.size)

                    val currentProgress = myFragmentAdapter!!.itemCount

                    val text = TextBuilder2.newBuilder("")
                        .append(currentProgress)
                        .toString()
                    binding.titleBar.setTitle(text)
                }
            })
        // After submission the back icon switches to a different drawable.
        unitTestingViewModel.submittedSignal.observe(this, { submitted ->
            if (submitted) {
                binding.titleBar.setLeftImageResource(R.drawable.icon_back_btn)
            }
        })

        binding.statusLayout.setBackViewVisibility(View.GONE)
        // This retry listener is replaced by the one set in the requestErrorState observer once a
        // request error arrives.
        binding.statusLayout.setOnRetryListener {
            unitTestingViewModel?.reportData()
            EventLogger.trackWithParam("position", "refresh", "no_net_click")
        }

        // A response with a non-empty bookId counts as success and moves a UnitTestingActivity
        // host to its result screen; anything else shows the error view and logs a no-network
        // event.
        unitTestingViewModel!!.success.observe(this, { response ->
            if (response != null && !TextUtils.isEmpty(response.bookId)) {
                binding.statusLayout.hide()
                val activity = activity
                if (activity is UnitTestingActivity) {
                    activity.toUnitResult()
                }
            } else {
                binding.statusLayout.showError()
                val map = HashMap<String, Any>()
                map["source"] = "primary_flow"
                TrackingHelper.uploadEventWithParams("no_net_show", map)
            }
        })
        unitTestingViewModel!!.showLoading.observe(this, { show ->
            if (show) {
                showLoadingDialog()
            } else {
                hiddenLoadingDialog()
            }
        })
        if (practiceRoomViewModel?.submitResult != null) {
            practiceRoomViewModel?.submitResult!!.observe(this, { readReport ->
                binding.statusLayout.hide()
                hiddenLoadingDialog()
                // The wrong answer is requeued before last is recomputed, so with 5 questions at
                // position 4 the queue grows to 6, last becomes false and learnNext moves to the
                // repeated copy.
                if (needMove && !right) {
                    addWrongToLast()
                }
                val position: Int = unitTestingViewModel!!.positionManager!!.position
                last = position == (learnInfos?.size ?: 0) - 1
                if (last) {
                    if (type == 10) {
                        // The report page gets bookId, unitId and type 10 as query parameters plus
                        // a "#/drill" fragment, and the hosting activity is then finished.
                        val builder =
                            Uri.parse(AppUrls.H5URL + "h5/app/primary/unit-test-report/index.html")
                                .buildUpon()
                        builder.appendQueryParameter("bookId", bookId)
                        builder.appendQueryParameter("unitId", unitId.toString())
                        builder.appendQueryParameter("type", "10")
                        ActivityLauncher.openWebViewTitle(context, builder.toString() + "#/drill", false)
                        val map = HashMap<String, Any>()
                        TrackingHelper.uploadEventWithParams(
                            "primary_gym_exam_resault_show",
                            map
                        )

                        if (context is AppCompatActivity) {
                            (context as AppCompatActivity).finish()
                        }
                    } else if (type == 11) {
                        // Type 11 shows the star level from scoreLevel in a result dialog;
                        // dismissing it finishes a PracticeRoomActivity host.
                        val bundle = Bundle()
                        bundle.putInt("star", readReport!!.scoreLevel)
                        bundle.putString("title", "")
                        val dialog = PrimaryPracticeResultDialog.newInstance()
                        dialog.setListener(object : BaseDialog.DialogListener {
                            override fun onShow(baseDialog: BaseDialog?) {}

                            override fun onHide(baseDialog: BaseDialog?) {}

                            override fun onDismiss() {
                                if (context is PracticeRoomActivity) {
                                    (context as PracticeRoomActivity).finish()
                                }
                            }
                        })
                        dialog.arguments = bundle
                        dialog.show(parentFragmentManager)
                    }
                } else {
                    learnNext()
                }
            })
        }
        if (practiceRoomViewModel?.requestErrorState != null) {
            // Shows the error view and points its retry button at reportOnRetry with the received
            // error code.
            practiceRoomViewModel?.requestErrorState!!.observe(this, { integer ->
                binding.statusLayout.showError()
                binding.statusLayout.setOnRetryListener {
                    reportOnRetry(this, integer)
                }
            })
        }
        setDart()
    }

    override fun learnNext() {
        // Returns on the last item so the pager is never asked for a page past the end.
        if (unitTestingViewModel.isLastItem()) { //已经是最后一个
            return
        }
        // The position manager is enabled before the page change, then the pager moves one page
        // forward with smooth scrolling.
        unitTestingViewModel!!.positionManager!!.enabled = true
        binding.questionContent.setCurrentItem(
            unitTestingViewModel!!.positionManager!!.position + 1, true
        )
    }

    override fun reportCurrentAnswer(result: LearnResult, learnInfo: LearnInfo?) {
        // Only the final page triggers reportData; earlier calls do nothing.
        if (unitTestingViewModel!!.positionManager!!.position == (learnInfos?.size ?: 0) - 1) {
            unitTestingViewModel?.reportData()
        }
    }

    // Resubmits the last answer after a failed request, only while the error view is shown
    private fun reportOnRetry(fragment: UnitTestingContainerFragment, integer: Int?) {
        if (fragment.binding.statusLayout.visibility != View.VISIBLE) {
            return
        }
        // Only error code 0 resends, reusing the stored record list and the unit, book, type,
        // resource and last values of the failed call.
        if (integer == 0) {
            val list = reportList
            if (list != null) {
                showLoadingDialog()
                practiceRoomViewModel?.submitExercise(list, unitId, bookId, type, resourceId, last)
            }
        }
    }

    companion object {
        const val TAG = "UnitTestingContainerFragment"
        /**
         * Argument key for the type read in initView.
         */
        const val KEY_TYPE = "key_type"
    }
}
