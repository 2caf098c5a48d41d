/*
 * Shows a set of spoken-practice questions one per page in a ViewPager2 and runs navigation,
 * deletion, completion and exit according to the enter model passed in the intent.
 * onBindingCreated reads the intent extras and hands them to SpokenQuestionViewModel, then
 * observe() wires every LiveData the screen reacts to. When the question response arrives, the
 * list is prepared, filtered in wrong-question-book mode, and given to QuestionVPAdapter, and the
 * start index is sent back through the view model's selectedIndex. That observer moves the pager
 * and sets the title. The activity keeps only the current page, the page picked for deletion and
 * the toast auto-hide job, and it pauses, resumes and uploads the view model's time ruler with the
 * lifecycle.
 */
package com.zenritec.recite.course.question

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addSystemWindowInsetToMargin
import com.zenritec.recite.course.extensions.findDrawable
import com.zenritec.recite.course.extensions.getLongExtraOrDefault
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.lessonreport.WrongReportActivity
import com.zenritec.recite.course.question.adapter.viewpager.QuestionVPAdapter
import com.zenritec.recite.course.question.dialog.QuestionBottomDialogHelper
import com.zenritec.recite.course.question.entity.prepare
import com.zenritec.recite.databinding.ActivitySpokenQuestionBinding
import com.torlalin.enviornment.utils.LogUtil
import app.lesson.LessonNavigator
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import util2.Callback2

/**
 * 口语多题型
 */
class SpokenQuestionActivity :
    BaseVMActivity<ActivitySpokenQuestionBinding, SpokenQuestionViewModel>() {
    /*** 自动提示job ***/
    private var toastJob: Job? = null
    /**
     * Last page handled by vpCallback. It starts at -1 so that the first selected page, including
     * page 0, counts as a change.
     */
    private var mCurrentPageIndex = -1
    /*** Page index captured when a delete is confirmed ***/
    private var pendingDeleteIndex = -1
    /**
     * Intent keys for extras that only this activity reads back, in requestQuestions and the
     * response observer.
     */
    companion object {
        private const val KEY_ENTER_MODEL = "KEY_ENTER_MODEL"

        //进入时需要定位到的题目 unitId
        private const val KEY_QUESTION_UNIT_ID = "KEY_QUESTION_UNIT_ID"

        //是否重做
        private const val KEY_RE_RE_DO = "KEY_RE_RE_DO"

        /**
         * Puts the ids, the enter entity, the unit to open and the redo flag into the intent. A
         * null id is read back by requestQuestions as the -1 default.
         */
        @JvmStatic
        fun actionStart(
            context: Context,
            courseId: Long?,
            lessonId: Long? = null,
            partId: Long? = null,
            enterModel: SpokenQuestionEnterModel = SpokenQuestionEnterModel.PURE_DO_QUESTION,
            unitId: Long? = null,
            isReRedo: Boolean = false,
            isPreview: Boolean = false
        ) {
            val intent = Intent(context, SpokenQuestionActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("lesson_id", lessonId)
            intent.putExtra("part_id", partId)
            // requestQuestions sends no request unless this extra can be cast back to
            // SpokenQuestionEnterEntity.
            intent.putExtra(KEY_ENTER_MODEL, SpokenQuestionEnterEntity.create(enterModel,isPreview))
            intent.putExtra(KEY_QUESTION_UNIT_ID, unitId)
            intent.putExtra(KEY_RE_RE_DO, isReRedo)
            context.startActivity(intent)
        }
    }

    /**
     * Stops a pending 3-second auto-hide so that it cannot fade out a toast after the page has
     * changed.
     */
    private fun cancelToastJob() {
        if (toastJob?.isActive == true) {
            toastJob?.cancel()
        }
    }



    /**
     * Builds the top title. When the API title overrides, redo mode appends the index title, for
     * example "Title (2/5)" if indexTitle returns "2/5". Other modes show only the question title,
     * or an empty string when the position has no question. Without the override, only indexTitle
     * is shown.
     */
    private fun changeTitleWithItemPosition(position: Int) {
        binding.tvTitle.text =
            if (viewModel.enterEntity.isOverrideTopTitleWithApiData) {
                val title = viewModel.questions.getOrNull(position)?.title ?: ""
                if (viewModel.enterEntity.enterModel == SpokenQuestionEnterModel.QUESTION_RE_DO.model) {
                    "$title (${viewModel.indexTitle(position)})"
                } else {
                    title
                }
            } else {
                viewModel.indexTitle(position)
            }
    }

    private var vpAdapter: QuestionVPAdapter? = null

    /**
     * Pager listener registered after the adapter is built. It updates the title and, in
     * wrong-question-book mode, the lesson name.
     */
    private val vpCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Skips repeated callbacks for the page that is already current.
            if (position!= mCurrentPageIndex){
                mCurrentPageIndex = position
                if (viewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model){
                    // A new lesson name can trigger the lessonName observer, which may show the
                    // toast.
                    viewModel.setLessonName(viewModel.questions.getOrNull(position)?.lessonName)
                }
                changeTitleWithItemPosition(position)
                LogUtil.infoChunked(position.toString(),"PO====")
                LogUtil.infoChunked(binding.questionVp.currentItem.toString(),"PO====1")

            }
        }
    }

    /**
     * Fades the toast out over 500 ms, then clears its text and sets it to GONE. It does nothing
     * if the toast is not visible.
     */
    fun hideToastWithAnimation() {
        val tvToast = binding.tvToast
        if (tvToast.visibility == View.VISIBLE) {
            val animator = ObjectAnimator.ofFloat(tvToast, View.ALPHA, 1f, 0f)
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 500
            animator.addListener(object : AnimatorListenerAdapter2() {
                override fun onAnimationEnd(animation: Animator) {
                    // 恢复初始状态
                    tvToast.text = ""
                    tvToast.visibility = View.GONE
                }
            })
            animator.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // The study-time ruler runs only while the activity is in the foreground.
        viewModel.resumeTimeRuler()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseTimeRuler()
    }

    override fun onDestroy() {
        // The time upload is requested before super.onDestroy tears the activity down.
        viewModel.uploadTime()
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The delete button appears only when the enter entity allows it.
        binding.tvEndDelete.visibility =  if (viewModel.enterEntity.isShowTopDelete)  View.VISIBLE else View.GONE

        binding.tvEndDelete.setOnClickListener(DebounceClickListener{
            QuestionBottomDialogHelper().buildVideoClassCommonBottomDialog(
                this,
                "是否删除?",
                "删除后，不再提醒回顾练习",
                "取消",
                "确定",
                null,
                {
                    // The page is captured when the user confirms. The deleteResponse observer
                    // then removes this page even if the pager has moved during the request.
                    pendingDeleteIndex = binding.questionVp.currentItem
                    viewModel.setDeleteQuestionRequest(pendingDeleteIndex)
                }
            ).show()
        })

        binding.titleBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBindingCreated(savedInstanceState: Bundle?) {
        // Pushes the title bar below the status bar.
        binding.questionTitle.addSystemWindowInsetToMargin(top = true)
        // The question request goes out before the observers attach. LiveData still delivers its
        // latest value to them once the activity is started.
        requestQuestions()
        observe()
    }


    /**
     * Also called by reloadData to retry after the error view.
     */
    private fun requestQuestions() {
        val intent = intent
        val enterEntity =
            intent.getSerializableExtra(KEY_ENTER_MODEL) as? SpokenQuestionEnterEntity
        if (enterEntity != null) {
            viewModel.setQuestionRequest(
                Triple(
                    intent.getLongExtra("course_id", -1),
                    intent.getLongExtra("lesson_id", -1),
                    intent.getLongExtra("part_id", -1)
                ), enterEntity,getIntent().getBooleanExtra(KEY_RE_RE_DO,false)
            )
        }
    }




    private fun observe() {
        // The pair holds the target index and the smooth-scroll flag. The title is updated here as
        // well as in vpCallback, so a jump that does not change the page still refreshes the
        // title.
        viewModel.selectedIndex.observe(this) {
            binding.questionVp.setCurrentItem(it.first, it.second)
            changeTitleWithItemPosition(it.first)
        }
        // distinctUntilChanged means the title and back icon are recolored only when the flag
        // actually flips.
        viewModel.titleBackBarColorWhite.distinctUntilChanged().observe(this){
            LogUtil.infoChunked("IO==2",it.toString())
            binding.tvTitle.setColor(if (it)R.color.white else R.color.question_top_title)
            binding.titleBack.setImageDrawable(
                binding.titleBack.findDrawable(if (it)R.drawable.icon_back_white else R.drawable.icon_back_btn)
            )

        }

        //监听下一题
        viewModel.nextQuestionEvent.observe(this) {
            // The pending auto-hide is cancelled before the immediate hide, so the old job cannot
            // run a second hide later.
            cancelToastJob()
            hideToastWithAnimation()
            next()
        }
        //监听上一题
        viewModel.previousQuestionEvent.observe(this) {
            cancelToastJob()
            hideToastWithAnimation()
            previous()
        }

        viewModel.lastQuestionContinueClicked.observe(this) {
            // Both wrong-question-book modes loop back to the first question. Pure practice shows
            // a finish dialog. Every other mode opens the wrong report for the response's
            // reviewId.
            if (viewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model
                || viewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model) {
                //一个环节题目完成
                viewModel.setSelectQuestionIndex(0, false)
            } else if (viewModel.enterEntity.enterModel == SpokenQuestionEnterModel.PURE_DO_QUESTION.model) {
                // Right button opens the next lesson part and then leaves. Left button only
                // leaves. Both go through onBackPressed.
                QuestionBottomDialogHelper().buildVideoClassFinishDialog(
                    this,
                    if (viewModel.isPreview) "恭喜完成预习环节" else "恭喜完成多题型练习环节",
                    leftBtnAction = {
                        onBackPressed()
                    },
                    rightBtnAction = {
                        LessonNavigator.getInstance()
                            .openNextPart(this)
                        onBackPressed()
                    }, moreUIAction = { bind ->
                        bind.btnGoOn.visibility = View.GONE
                        bind.btnAction.setText("继续学习")
                        bind.btnAction.setBg(R.drawable.bg_blue_button_r12)
                        bind.btnAction.setColor(R.color.white)
                    }
                ).show()
            } else {
                // If the response has no reviewId, the screen stays open.
                val longData = viewModel.questionSuccessResponse.value?.reviewId
                if (longData != null) {
                    WrongReportActivity.start(this, longData)
                    onBackPressed()
                }
            }
        }

        // Loading, error, empty and content states come from the base activity.
        viewModel.questionLoading.observe(this) { it ->
            showLoading(it)
        }
        viewModel.questionError.observe(this) {
            showErrorView()
        }
        viewModel.questionSuccessResponse.observe(this) {
            it?.let {
                LogUtil.infoChunked("PPPP","成功")
                // The start unit is chosen in this order: the current learn unit, then the current
                // review unit, then the unit passed in the intent.
                val unitId = (it.currentLearnUnitId?:it.currentReviewUnitId?:intent?.getLongExtraOrDefault(
                    KEY_QUESTION_UNIT_ID))
                // A redo whose last review has already finished goes straight to the report, and
                // the activity is finished.
                if (viewModel.enterEntity.enterModel == SpokenQuestionEnterModel.QUESTION_RE_DO.model
                    && it.isLasReviewIsFinish) {
                    WrongReportActivity.start(this,it.lastReviewId?:-1L)
                    finish()
                }

                // Empty before filtering.
                if (it.questions.isNullOrEmpty()) {
                    showEmptyView()
                    return@observe
                }
                showContent()
                // If prepare throws, the list becomes empty. In wrong-question-book mode with a
                // known unit, only questions sharing that unit's labelId are kept. For example,
                // units A(label 1), B(label 2), C(label 1) with start unit C give [A, C]. If the
                // unit is not found, the list is left whole.
                viewModel.questions = (runCatching { it.questions?.prepare()?.toMutableList() ?: arrayListOf() }.getOrDefault(arrayListOf())
                    .run {
                        if (viewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model && unitId!= null) {
                            val unit = this.firstOrNull {
                                it.unitId == unitId
                            }
                            if (unit!= null) {
                                this.filter {
                                    it.labelId == unit.labelId
                                }.toMutableList()
                            } else{ this }
                        }else{ this }
                    }
                )
                // Filtering can leave nothing, so emptiness is checked again.
                if (viewModel.questions.isEmpty()) {
                    showEmptyView()
                    return@observe
                }
                // The final list is handed to the view model to preload videos and, if it has one
                // question, to mark that only one is left.
                viewModel.preloadVideos(viewModel.questions)
                if (viewModel.questions.size == 1) {
                    viewModel.setOnlyOneQuestionLeft()
                }

                vpAdapter = QuestionVPAdapter(this, viewModel.questions)
                binding.questionVp.adapter = vpAdapter
                // The page limit equals the question count, so every page stays alive and keeps
                // its state while paging.
                binding.questionVp.offscreenPageLimit = viewModel.questions.size
                binding.questionVp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // Swiping is allowed only in the two wrong-question-book modes. Otherwise pages
                // change only through setSelectQuestionIndex.
                binding.questionVp.isUserInputEnabled = (viewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||  viewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model)
                binding.questionVp.registerOnPageChangeCallback(vpCallback)
                // Index of the start unit in the list. A missing unit (-1) or no unit at all falls
                // back to 0.
                val index = unitId?.let {
                    val index = viewModel.questions.indexOfFirst {question ->
                        question.unitId == unitId
                    }
                    if (index<0) 0 else index
                }?:0
                viewModel.setSelectQuestionIndex(index, false)
            }
        }
        // The toast is shown only when showToastFirst is already true, and the flag is then set
        // true. An emission that arrives while the flag is false produces no toast.
        viewModel.lessonName.distinctUntilChanged().observe(this) {
            if(viewModel.showToastFirst) {
                showToastWithAnimation(it)
            }
             viewModel.showToastFirst = true

        }

        // Only a successful delete removes anything.
        viewModel.deleteResponse.observe(this) {
            if (it == true) {
                // The page captured when the delete was confirmed is used. The data is removed
                // first, then the page fragment.
                val index = if (pendingDeleteIndex >= 0) pendingDeleteIndex else binding.questionVp.currentItem
                // The captured index is cleared so a later delete cannot reuse it. If nothing was
                // captured, the current page is used.
                pendingDeleteIndex = -1
                // The question list is updated before the adapter drops the fragment, which keeps
                // the two in step.
                viewModel.deleteQuestionData(index)
                vpAdapter?.removeFragment(index)
            }
        }

        viewModel.timeRuler.observe(this){
            LogUtil.infoChunked("RUUUU",it.toString())
        }

        // The view model reports that no questions remain, so the screen closes.
        viewModel.allDeleted.observe(this) {
            finish()
        }
    }



    /**
     * 显示自动提示View
     */
    private fun showToastWithAnimation(text: String?) {
        // An empty or null text hides the toast, but the fade-in still runs.
        val tvToast = binding.tvToast
        tvToast.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvToast.text = text
        tvToast.mediumBold()
        // 透明度动画
        val animator = ObjectAnimator.ofFloat(tvToast, View.ALPHA, 0f, 1f)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 500
        animator.addListener(object : AnimatorListenerAdapter2() {
            // After the fade-in ends, a job waits 3000 ms and fades the toast out. The job is kept
            // in toastJob so that next and previous can cancel it.
            override fun onAnimationEnd(animation: Animator) {
                //停留3秒后自动隐藏
                toastJob = lifecycleScope.launch(Dispatchers.Main) {
                    if (isActive) {
                        delay(3000)
                        hideToastWithAnimation()
                    }
                }
            }
        })
        animator.start()
    }

    /**
     * 下一题
     */
    fun next() {
        // Asks for the page after the current one. The view model receives index+1 as is, even on
        // the last page.
        val currentPosition = binding.questionVp.currentItem
        viewModel.setSelectQuestionIndex(currentPosition+1)
    }

    /**
     * 上一题
     */
    fun previous() {
        // From the first page, wraps to the last page without smooth scrolling. With 5 questions
        // it selects 4. With one question the target 0 is not above 0, so nothing happens.
        val currentPosition = binding.questionVp.currentItem
        if (currentPosition == 0) {
            val questionsSize = vpAdapter?.questions?.size?.minus(1)
            if (questionsSize != null && questionsSize > 0) {
                viewModel.setSelectQuestionIndex(questionsSize, false)
            }
        } else {
            val pos = currentPosition - 1
            viewModel.setSelectQuestionIndex(pos)
        }
    }


    override fun onBackPressed() {
        // A null value means the continue-after-last-question event has not fired yet.
        val continueQuestionClicked = viewModel.lastQuestionContinueClicked.value
        if (continueQuestionClicked == null) {
            // In non-wrong-book modes with loaded questions, exit asks for confirmation first. The
            // unit callbacks fire only if the user confirms leaving.
            if (viewModel.enterEntity.enterModel != SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model
                && viewModel.enterEntity.enterModel != SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
                && viewModel.questionSuccessResponse.value != null
                && viewModel.questionSuccessResponse.value?.questions?.isNotEmpty() == true) {
                QuestionBottomDialogHelper().buildVideoClassCommonBottomDialog(
                    this,
                    "现在退出吗？",
                    "本环节内容还未学完，一鼓作气再战一会儿吧！",
                    leftBtnAction = {
                        runCatching {
                            val dataPosition = binding.questionVp.currentItem
                            // runCatching absorbs an index outside the list or a failed cast, and
                            // the exit still goes ahead.
                            val id = viewModel.questions[dataPosition].unitId
                            if (id != null) {
                                val map = GlobalCallbackManager.cachedMap
                                val unitListe =
                                    (map.get(Unit::class.javaObjectType.name + Long::class.javaObjectType.name) as? ArrayDeque<Callback2<Long>>)
                                unitListe?.forEach {
                                    it.onCallback(id)
                                }
                            }
                        }
                        super.onBackPressed()
                    }
                ).show()
                return
            }
        }
        // Every other exit path notifies the same unit listeners before leaving.
        runCatching {
            val dataPosition = binding.questionVp.currentItem
            runCatching {
                val id = viewModel.questions[dataPosition].unitId
                if (id != null) {
                    val map = GlobalCallbackManager.cachedMap
                    val unitListe =
                        (map.get(Unit::class.javaObjectType.name + Long::class.javaObjectType.name) as? ArrayDeque<Callback2<Long>>)
                    unitListe?.forEach {
                        it.onCallback(id)
                    }
                }
            }
        }
        super.onBackPressed()
    }

    /**
     * Calls the binding's static inflate through reflection. It uses the activity's own
     * layoutInflater, not the inflater that is passed in.
     */
    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): ActivitySpokenQuestionBinding =
        ActivitySpokenQuestionBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivitySpokenQuestionBinding

    override fun createViewModel(): SpokenQuestionViewModel =
        SpokenQuestionViewModel()

    /**
     * The retry path repeats the question request from the intent extras.
     */
    override fun reloadData() {
        requestQuestions()
    }
}
