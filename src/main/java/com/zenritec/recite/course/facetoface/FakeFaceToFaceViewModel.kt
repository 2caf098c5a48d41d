/*
 * Drives a face-to-face practice screen in which a video is split into sentence sections, with a
 * chat-style transcript of replies. The caller first requests the lesson data by a course, lesson
 * and part id triple, then passes the returned content to setVideoData, which fills the section
 * list and the matching play-time ranges. prepareVideoPlayData then steps through those sections
 * one at a time. A one-second ticker feeds timeRuler, whose value uploadTime later sends as the
 * time spent, together with the ids of the last request.
 */
package com.zenritec.recite.course.facetoface

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.course.common.QuestionSaveService
import com.zenritec.recite.course.extensions.adder
import com.zenritec.recite.course.extensions.combine
import com.zenritec.recite.course.facetoface.entity.BaseFaceToFaceResponse
import com.zenritec.recite.course.question.adapter.fakeim.FakeIM
import com.zenritec.recite.course.question.adapter.fakeim.FakeIMEntity
import com.zenritec.recite.course.question.entity.MessageAnswerLevel
import com.zenritec.recite.course.question.entity.PartProgressInfo
import com.zenritec.recite.course.question.entity.QuestionAnswerParam
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import api.ApiServiceProvider
import com.zenritec.recite.course.common.CourseApi

class FakeFaceToFaceViewModel : BaseViewModel() {

    private val courseApi: CourseApi by ApiServiceProvider.lazyApiService()

    var videoUrl: String? = null

    var videoPlayStartTime = 0L

    var videoPlayEndTime = 0L


    /**
     * Rounds (cur + 1) / sum to two places and turns it into a whole percentage, so with sum 3,
     * cur 0 gives 0.33 and then 33, and cur 2 gives 1.00 and then 100; a null sum gives 0.
     */
    private fun getRealProgress(cur: Int, sum: Int?): Int {
        return if (sum != null) {
            val v = (cur + 1).toDouble() / sum
            BigDecimal(v).setScale(2, RoundingMode.HALF_UP).movePointRight(2).toInt()
        } else 0
    }


    var isRecording = false

    private var timeRulerJob: Job? = null

    fun pauseTimeRuler() {
        // Copies the mutable property into a local so that the null check smart-casts it.
        val timeRulerJob = timeRulerJob
        if (timeRulerJob != null && timeRulerJob.isActive){
            timeRulerJob.cancel()
        }
    }

    /**
     * Matches a section by its exact start time in videoPlayTimeList. Its index also selects the
     * section in videoSections, because setVideoData builds both lists from the same items in the
     * same order. If no start time matches, nothing is added.
     */
    fun prepareFakeImEntities(position: Long, answerLevel: MessageAnswerLevel, path: String) {
        val indexOf = videoPlayTimeList.indexOfFirst {
            it.first == position
        }
        if (indexOf != -1) {
            val textEntity = FakeIMEntity.createTextMessage(videoSections[indexOf].enText, teacherAvatar)
            val referenceAnswerAudioUrl = videoSections[indexOf].example
            val audioEntity = FakeIMEntity.createAudio(
                FakeIM.FakeIMAudioMsg(
                    path, false, answerLevel,
                    referenceAnswerAudioUrl
                )
            )
            // Both messages go in at index 0, so the audio ends up ahead of the text. Newer pairs
            // sit in front of older ones, and the initial common text stays at the tail.
            _fakeImEntities.add(0, textEntity)
            _fakeImEntities.add(0, audioEntity)
        }
    }

    /**
     * videoSectionIndex starts at -1, so the first call moves to section 0. With an empty list,
     * size - 1 is -1, which equals the starting index, so the very first call takes the end
     * branch.
     */
    fun prepareVideoPlayData(nextAction: () -> Unit, onEnd: (() -> Unit)? = null) {
        if (videoSectionIndex == videoPlayTimeList.size - 1)  {// 最后一句
            //  当播放到头的时候，不再播放
            isVideoPlayTheVeryEnd = true
            onEnd?.invoke()
            return
        }
        videoSectionIndex++
        videoPlayStartTime = videoPlayTimeList[videoSectionIndex].first
        videoPlayEndTime = videoPlayTimeList[videoSectionIndex].second
        // Setting this value means the caller must be on the main thread.
        currentVideoSection.value = videoSections[videoSectionIndex]
        nextAction.invoke()
    }

    fun resumeTimeRuler() {
        // Cancels any running ticker first, so at most one job updates timeRuler at a time.
        pauseTimeRuler()
        timeRulerJob = viewModelScope.launch {
            flow {
                while (currentCoroutineContext().isActive) {
                    // Emits before the first delay, so a tick reaches timeRuler.adder() at once on
                    // each resume, then again every second until the job is cancelled.
                    emit(1)
                    delay(1000)
                }
            }
                .flowOn(Dispatchers.Default)
                .collect {
                    // Collection runs in viewModelScope, while only the emitting loop is moved to
                    // Dispatchers.Default.
                    timeRuler.adder()
                }
        }
    }

    fun saveAnswer() {
        // Does nothing until the lesson data has loaded. The ids come from the loaded response,
        // not from the request triple.
        faceToFaceResponse.value?.apply {
            val questionAnswerParam = QuestionAnswerParam(courseId.toLong(), lessonId.toLong(), partId.toLong(), unitId.toLong())
                .also {
                    it.answer = ""
                    it.answerScore = 0
                    // The answer is sent empty with score 0, and talkNum is the number of
                    // sections.
                    it.talkNum = videoPlayTimeList.size
                }
            val questionService = courseApi
            val requestFlow = flow<NetWorkResult<ApiResponse<Boolean>>> {
                // An HttpException keeps its own message and HTTP code. Any other failure becomes
                // a fixed network-error message with code -1.
                emit(NetWorkResult.Success(questionService.saveAnswer(questionAnswerParam)))
            }
                .onStart { emit(NetWorkResult.Loading) }
                .catch { e ->
                    emit(
                        NetWorkResult.Error(
                            message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
                            code = if (e is HttpException) e.code() else -1,
                            exception = Exception(e.message, e)
                        )
                    )
                }
                .flowOn(Dispatchers.IO)
            // a response whose status is not OK is turned into an error result
            flow<NetWorkResult<ApiResponse<Boolean>>> {
                // An OK response, a Loading result or an error result passes through unchanged.
                requestFlow.collect { result ->
                    if (result.hasData()) {
                        val response = result.getOrNull()
                        if (response is ApiResponse<*> && !response.isStatusOK()) {
                            emit(NetWorkResult.Error(message = response.msg, code = response.code))
                            return@collect
                        }
                    }
                    emit(result)
                }
            }
                .launchIn(viewModelScope)
        }
    }

    fun setProgress() {
        // progressIndex starts at -1, so the pre-increment makes the first call report section 0
        // as done. With 4 sections, the calls yield 25, 50, 75 and 100.
        val realProgress = getRealProgress(++progressIndex, videoPlayTimeList.size)
        bottomProgress.value = realProgress
    }

    val faceToFaceResponse: LiveData<BaseFaceToFaceResponse.ResponseFaceToFace?>
    var teacherAvatar: String? = null
    val needPreload: LiveData<Boolean>
    private val _onResumed = MutableLiveData<Boolean>()
    val onResumed: LiveData<Boolean>
        get() = _onResumed

    val loading: LiveData<Boolean>
    val error: LiveData<Boolean>
    val lineConnected = MutableLiveData<Boolean>()
    val lineHungUp = MutableLiveData<Boolean>()
    val faceToFaceVideoProgressEnd = MutableLiveData<Boolean>()
    val currentVideoPlaySecond = MutableLiveData<Long>()

    val score = MutableLiveData<Int>()
    val isScoreComing = MutableLiveData<Boolean>()

    /**
     * Reassigning this field would leave observers of the previous instance without updates.
     */
    var currentVideoSection: MutableLiveData<BaseFaceToFaceResponse.ResponseFaceToFace.Content.Items> = MutableLiveData()
    private val _videoSections = arrayListOf<BaseFaceToFaceResponse.ResponseFaceToFace.Content.Items>()
    val videoSections: List<BaseFaceToFaceResponse.ResponseFaceToFace.Content.Items>
        get() = _videoSections
    private val _videoPlayTimeList = arrayListOf<Pair<Long, Long>>()
    val videoPlayTimeList: List<Pair<Long, Long>>
        get() = _videoPlayTimeList

    var videoSectionIndex: Int = -1
    var isVideoPlayTheVeryEnd: Boolean = false

    val videoPlayState = MutableLiveData<Int>()

    private var progressIndex = -1
    val bottomProgress = MutableLiveData<Int>()
    val timeRuler = MutableLiveData<Int>()
    /**
     * Starts with one header text entry, which prepareFakeImEntities keeps at the end of the list.
     */
    private val _fakeImEntities = mutableListOf<FakeIMEntity>(FakeIMEntity.createCommonText("一起来回顾下完整对话吧~", 16.0f, android.R.color.white, 0f, 10f))
    val fakeImEntities: List<FakeIMEntity>
        get() = _fakeImEntities

    /**
     * Holds the course, lesson and part ids, in that order, as uploadTime reads them.
     */
    private val face2FaceRequest = MutableLiveData<Triple<Long, Long, Long>>()

    init {
        // switchMap starts a new request each time the triple changes. asLiveData only collects
        // while this LiveData is observed.
        val _faceToFaceResponse = face2FaceRequest.switchMap { para ->
            val requestFlow = flow<NetWorkResult<ApiResponse<BaseFaceToFaceResponse>>> {
                emit(NetWorkResult.Success(courseApi.getFaceToFaceData(para.first, para.second, para.third)))
            }
                .onStart { emit(NetWorkResult.Loading) }
                .catch { e ->
                    emit(
                        NetWorkResult.Error(
                            message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
                            code = if (e is HttpException) e.code() else -1,
                            exception = Exception(e.message, e)
                        )
                    )
                }
                .flowOn(Dispatchers.IO)
            // a response whose status is not OK is turned into an error result
            flow<NetWorkResult<ApiResponse<BaseFaceToFaceResponse>>> {
                requestFlow.collect { result ->
                    if (result.hasData()) {
                        val response = result.getOrNull()
                        if (response is ApiResponse<*> && !response.isStatusOK()) {
                            emit(NetWorkResult.Error(message = response.msg, code = response.code))
                            return@collect
                        }
                    }
                    emit(result)
                }
            }
                .asLiveData()
        }
        // loading, error and faceToFaceResponse all derive from the same result stream, so each
        // new result updates all three.
        loading = _faceToFaceResponse.map {
            it.isLoading()
        }
        error = _faceToFaceResponse.map {
            it.isError()
        }

        // Only the first entry of faceResponse is kept; a missing entry, missing data or error
        // result gives null.
        faceToFaceResponse = _faceToFaceResponse.map {
            val result = it.getOrNull()
            result?.data?.run {
                faceResponse?.firstOrNull()
            }
        }
        // The lambda yields true only when the screen is resumed and the loaded response has
        // non-null content.
        needPreload = onResumed.combine(faceToFaceResponse) { resumed, response ->
            resumed && response?.content != null
        }
    }


    fun requestFace2FaceData(param: Triple<Long, Long, Long>) {
        face2FaceRequest.value = param
    }

    fun setFaceToFaceVideoProgressEnd() {
        faceToFaceVideoProgressEnd.value = true
    }

    fun setLineConnected() {
        lineConnected.value = true
    }

    fun setLineHungUp() {
        lineHungUp.value = true
    }

    fun setOnResumed(value: Boolean) {
        _onResumed.value = value
    }

    fun setScore(value: Int) {
        this.score.value = value
    }

    fun setScoreComing(value: Boolean) {
        this.isScoreComing.value = value
    }

    fun setVideoPlayCurrentTime(time: Long) {
        // postValue lets this be called off the main thread. The other setters here assign value
        // and need the main thread.
        currentVideoPlaySecond.postValue(time)
    }

    fun setVideoState(state: Int) {
        videoPlayState.value = state
    }

    fun setVideoData(videoData: BaseFaceToFaceResponse.ResponseFaceToFace.Content) {
        videoUrl = videoData.videoUrl
        teacherAvatar = videoData.avatar;
        // Sections are appended to what is already in the list rather than replacing it.
        _videoSections.addAll(videoData.items)

        var temp = 0L
        // Each range ends at the item's timePoint, and every range after the first starts one unit
        // after the previous end. For timePoints 3000, 7000 and 12000 this gives (0,3000),
        // (3001,7000) and (7001,12000).
        for ((index, value) in videoData.items.withIndex()) {
            if (index == 0) {
                val play = Pair<Long, Long>(temp, value.timePoint)
                _videoPlayTimeList.add(play)
                temp = value.timePoint
            } else {
                val play = Pair<Long, Long>(temp + 1, value.timePoint)
                _videoPlayTimeList.add(play)
                temp = value.timePoint
            }
        }
    }

    fun uploadTime() {
        val partProgressInfo = PartProgressInfo()
        // Missing values fall back to 0 seconds, an unfinished part, and -1 for each id when no
        // request has been made.
        partProgressInfo.costTime = timeRuler.value ?: 0
        partProgressInfo.isPartFinish = lineHungUp.value ?: false
        partProgressInfo.partId = face2FaceRequest.value?.third ?: -1
        partProgressInfo.courseId = face2FaceRequest.value?.first ?: -1
        partProgressInfo.lessonId = face2FaceRequest.value?.second ?: -1
        QuestionSaveService.upload(partProgressInfo)
    }
}
