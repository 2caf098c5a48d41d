/*
 * Drives the spoken-question screen: it holds the loaded question list, the screen's LiveData
 * events, a per-second practice timer and helpers that upload and save recorded answers. Loading
 * starts at setQuestionRequest, which stores the entry entity and then sends the id Triple both
 * into questionRequest (feeding questionResponse) and into requestQuestions, which picks the
 * wrong-book loader or the question flow by enter mode. A deletion is sent through deleteRequest
 * into deleteResponse, while deleteQuestionData trims the local list and raises the all-deleted or
 * one-left events. The timer and progress upload act only in pure-do-question mode.
 */
package com.zenritec.recite.course.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.lesson.ConsumableValue
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.cache.VideoCacheManager
import com.zenritec.recite.course.common.QuestionSaveService
import com.zenritec.recite.course.question.entity.PartProgressInfo
import com.zenritec.recite.course.question.entity.QuestionAnswerParam
import com.zenritec.recite.course.question.entity.QuestionRequestParam
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import app.base2.ApiResponse
import eval.model.EvalResult
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import upload.UploadHelper
import api.ApiServiceProvider
import com.zenritec.recite.course.common.CourseApi

class SpokenQuestionViewModel : BaseViewModel() {
    val courseApi: CourseApi by ApiServiceProvider.lazyApiService()
    var isPreview = false
    var showToastFirst = false
    private var timeRulerJob: Job? = null
    /**
     * Shared with totalQuestionSize, indexTitle, setSelectQuestionIndex and the delete helpers, so
     * any change to it shifts the valid index range.
     */
    var questions: MutableList<BaseQuestionResponse.Question> = ArrayList()
    val questionSuccessResponse = MutableLiveData<BaseQuestionResponse>()
    val questionLoading = MutableLiveData<Boolean>()
    val questionError = MutableLiveData<NetWorkResult.Error>()

    // 返回按钮和标题是否展示为白色
    val titleBackBarColorWhite = MutableLiveData<Boolean>()
    /**
     * Holds course, lesson and part ids in that order, as uploadTime reads them back.
     */
    private val questionRequest = MutableLiveData<Triple<Long, Long, Long>>()
    private val deleteRequest = MutableLiveData<QuestionRequestParam>()

    /**
     * Each new request value makes switchMap drop the LiveData built for the previous value.
     * Failures thrown upstream become an Error with code -1. The redo flag is read from
     * enterEntity when the value arrives, not captured when the request is made.
     */
    val questionResponse: LiveData<NetWorkResult<ApiResponse<BaseQuestionResponse>>> =
        questionRequest.switchMap { value ->
            val resultFlow = flow {
                emitAll(
                    flowGetQuestionsOrReDoQuestions(
                        value,
                        enterEntity.reReDo,
                        false,
                    )
                )
            }
                .onStart { emit(NetWorkResult.Loading) }
                .catch { emit(NetWorkResult.Error(code = -1, message = it.message ?: "")) }
                .flowOn(Dispatchers.IO)
            flow { emitAll(resultFlow) }
                .asLiveData()
        }

    val deleteResponse: LiveData<Boolean> = deleteRequest.switchMap { deleteRequest ->
        val api = courseApi
        val resultFlow = flow<NetWorkResult<ApiResponse<Boolean>>> { deleteResponseFlowBody(deleteRequest, api) }
            .onStart { emit(NetWorkResult.Loading) }
            .catch { emit(NetWorkResult.Error(code = -1, message = it.message ?: "")) }
            .flowOn(Dispatchers.IO)
        val succeededFlow = flow { emitAll(resultFlow) }
        // 只取成功结果，其余情况为 false
        liveData(EmptyCoroutineContext, 5000L) {
            succeededFlow.collect {
                emit(it.getOrNull()?.data ?: false)
            }
        }
    }

    // 题目全部删除
    val allDeleted = MutableLiveData<Unit>()

    // 只剩余一个题目
    val onlyOneQuestionLeft = MutableLiveData<ConsumableValue<Unit>>()
    private val _selectedIndex = MutableLiveData<Pair<Int, Boolean>>()
    val selectedIndex: LiveData<Pair<Int, Boolean>> get() = _selectedIndex
    val totalQuestionSize get() = questions.size

    // 下一题事件
    val nextQuestionEvent = MutableLiveData<Unit>()
    val previousQuestionEvent = MutableLiveData<Unit>()

    // 点击最后一个问题后，点击继续
    val lastQuestionContinueClicked = MutableLiveData<Unit>()

    // 用于判断当前进入类型
    var enterEntity = SpokenQuestionEnterEntity.create()

    // 课程名字
    val lessonName = MutableLiveData<String>()

    // 做题计时器
    val timeRuler = MutableLiveData<Int>()

    private fun requestQuestions(value: Triple<Long, Long, Long>, reReDo: Boolean) {
        if (enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model) {
            getWrongBookQuestions(value.first)
        } else {
            getQuestionsOrReDoQuestions(value, reReDo)
        }
    }

    /**
     * removeAt throws for an index outside the list. Example: with two questions, deleting one
     * leaves size 1, so onlyOneQuestionLeft fires. The empty and one-left checks can't both be
     * true.
     */
    fun deleteQuestionData(index: Int) {
        questions.removeAt(index)
        if (questions.isEmpty()) {
            setAllQuestionsDeleted()
        }
        if (questions.size == 1) {
            setOnlyOneQuestionLeft()
        }
    }

    // 等待上传
    suspend fun fetchUrl(filePath: String): String? = suspendCancellableCoroutine {// 上传
        UploadHelper.uploadPlain(filePath, FetchUrlCallback(it))
    }

    fun pauseTimeRuler() {
        if (enterEntity.enterModel != SpokenQuestionEnterModel.PURE_DO_QUESTION.model) return
        if (timeRulerJob?.isActive == true) {
            timeRulerJob?.cancel()
        }
    }

    fun preloadVideos(pendingData: MutableList<BaseQuestionResponse.Question>) {
        pendingData.filter { it.isHasVideoUrl }.forEach {
            // The cache key is built from the hash code of the preload URL, so the same URL always
            // maps to the same key.
            VideoCacheManager.getInstance().preloadVideoUnchecked("_video_oral_class_${it.pendingPreloadVideoUrl?.hashCode() ?: ""}",  it.pendingPreloadVideoUrl)
        }
    }

    fun resumeTimeRuler() {
        if (enterEntity.enterModel != SpokenQuestionEnterModel.PURE_DO_QUESTION.model) return
        // Cancels any running ticker first, so at most one timer job emits.
        pauseTimeRuler()
        timeRulerJob = viewModelScope.launch {
            flow {
                // The count restarts at every resume: it emits 1 at once, then 2 after one second,
                // so three seconds after resuming the value is 4. Pausing and resuming therefore
                // does not keep earlier time.
                var timer = 0
                while (true) {
                    timer += 1
                    emit(timer)
                    delay(1000)
                }
            }.flowOn(Dispatchers.Main).collect {
                timeRuler.value = it
            }
        }
    }

    fun saveAnswer(param: QuestionAnswerParam?) {
        // The second argument tells the save service whether the screen is in pure-do-question
        // mode.
        QuestionSaveService.saveAnswer(param, enterEntity.enterModel == SpokenQuestionEnterModel.PURE_DO_QUESTION.model)
    }

    fun setDeleteQuestionRequest(index: Int) {
        // An index outside the list is ignored and no request is sent.
        questions.getOrNull(index)?.let {
            val param = QuestionRequestParam()
            param.courseId = it.courseId.toLong()
            param.lessonId = it.lessonId.toLong()
            param.partId = it.partId.toLong()
            param.unitId = it.unitId.toLong()
            setDeleteQuestionRequest(param)
        }
    }

    fun setQuestionRequest(value: Triple<Long, Long, Long>, enterEntity: SpokenQuestionEnterEntity, reReDo: Boolean) {
        // The entity is stored before questionRequest is set because setting the value runs the
        // switchMap at once for an active observer, and that reads enterEntity.reReDo.
        enterEntity.reReDo = reReDo
        this.enterEntity = enterEntity
        questionRequest.value = value
        // Loads again on its own path, separate from questionResponse, and that path fills
        // questionSuccessResponse or questionError.
        requestQuestions(value, reReDo)
    }

    fun setSelectQuestionIndex(index: Int, auto: Boolean = true) {
        if (index < 0) return
        // An index at or past the end counts as pressing continue on the last question. Example:
        // with 5 questions, index 5 gives 6 > 5, so lastQuestionContinueClicked fires and the
        // selection stays unchanged.
        if (index + 1 > totalQuestionSize) {
            lastQuestionContinueClicked.value = Unit
            return
        }
        _selectedIndex.value = Pair(index, auto)
    }

    fun uploadTime() {
        if (enterEntity.enterModel != SpokenQuestionEnterModel.PURE_DO_QUESTION.model) return
        val info = PartProgressInfo().apply {
            // The cost is the latest timer count, or 0 if the timer never ran.
            costTime = timeRuler.value ?: 0
            // True once the continue event has been set at least once.
            isPartFinish = lastQuestionContinueClicked.value != null
            // Each id falls back to -1 when no request has been made.
            partId = questionRequest.value?.third ?: -1
            courseId = questionRequest.value?.first ?: -1
            lessonId = questionRequest.value?.second ?: -1
        }
        QuestionSaveService.upload(info)
    }

    private fun setDeleteQuestionRequest(param: QuestionRequestParam) {
        deleteRequest.value = param
    }

    private fun getQuestionsOrReDoQuestions(param: Triple<Long, Long, Long>, reDo: Boolean) {
        viewModelScope.launch {
            flowGetQuestionsOrReDoQuestions(param, reDo, false)
                .catch { emit(NetWorkResult.Error(code = -1, message = it.message ?: "")) }
                .collect {
                // Any result that is not an Error posts getOrNull()?.data, which can be null.
                if (it !is NetWorkResult.Error) {
                    questionSuccessResponse.value = it.getOrNull()?.data
                } else {
                    questionError.value = it
                }
            }
        }
    }

    /**
     * The questions of the entered mode (see emitQuestions); a response whose status is not OK
     * comes out as an Error. Both callers pass false for isNewRedo, so the redo flag is reDo.
     */
    private fun flowGetQuestionsOrReDoQuestions(param: Triple<Long, Long, Long>, reDo: Boolean, isNewRedo: Boolean) =
        flow<NetWorkResult<ApiResponse<BaseQuestionResponse>>> {
            ApiResultForwarder(this).emitQuestions(this@SpokenQuestionViewModel, param, reDo || isNewRedo)
        }

    private fun getWrongBookQuestions(value: Long) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared.
            WrongBookQuestionsLoader(value, this@SpokenQuestionViewModel)()
        }
    }

    // true 下一个 false 上一个
    fun nextQuestion(next: Boolean = true) {
        if (next) {
            nextQuestionEvent.value = Unit
        } else {
            previousQuestionEvent.value = Unit
        }
    }

    fun previousQuestion() {
        nextQuestion(false)
    }

    private fun setAllQuestionsDeleted() {
        allDeleted.value = Unit
    }

    fun setLessonName(value: String?) {
        value?.also {  lessonName.value = it }
    }

    fun setOnlyOneQuestionLeft() {
        onlyOneQuestionLeft.value = ConsumableValue(Unit)
    }

    fun setMainTitleWhite(value: Boolean) {
        titleBackBarColorWhite.value = value
    }

    // 索引标题
    fun indexTitle(index: Int) =  "${index + 1}/${questions.size}"

    // 获取音频url 会上传用户语音 允许在主线程中执行
    fun fetchAudioUrl(filePath: String?, sTongResult: EvalResult?, fetchedUrlAction : (audioPath : String , result : EvalResult) -> Unit) {
        viewModelScope.launch {
            // A missing file path or evaluation result ends the call silently, and the callback is
            // never run.
            if (filePath == null || sTongResult == null) return@launch
            val audioPath : String? = fetchUrl(filePath)
            // If the upload yields null, the callback is skipped. Since viewModelScope runs on the
            // main dispatcher, the callback runs on the main thread.
            if (audioPath != null) {
                fetchedUrlAction.invoke(audioPath, sTongResult)
            }
        }
    }

    // 获取url后保存问题答案
    fun fetchAudioUrlAndSaveAnswer(answerPath: String?, result: EvalResult?, record : BaseQuestionResponse.Question? , wordCount : Int, action: (() -> Unit)? = null , failAction: (() -> Unit)? = null) {
        // A null action or failAction is replaced with a no-op before being passed to
        // AudioAnswerSaver, together with this ViewModel.
        fetchAudioUrl(answerPath, result, AudioAnswerSaver(record  , wordCount  ,  this, action ?: {}, failAction ?: {}))
    }
}
