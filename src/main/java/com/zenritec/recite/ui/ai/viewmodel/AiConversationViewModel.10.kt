package com.zenritec.recite.ui.ai.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.net.api.AiConversationAPi
import com.zenritec.recite.ui.ai.base.AiConversationServiceImpl
import com.zenritec.recite.ui.ai.repository.AiExplanationRepository
import advice.AiStartTrainData
import app.ai.ChatMessage
import app.lesson.ConsumableValue

import kotlinx.coroutines.launch

/**
 * AI Conversation ViewModel
 */
class AiConversationViewModel : BaseViewModel() {

    /**
     * 0L means no pending message. isUserTurnToSpeak treats zero and negative ids alike as not the
     * user's turn.
     */
    private var pendingUserSpeakMessageIdInternal: Long = 0L

    // ---------------- LiveData Public State ----------------
    private val _chatList = MutableLiveData<List<ChatMessage>>(emptyList<ChatMessage>())
    val chatList: LiveData<List<ChatMessage>> = _chatList

    private val _historyList = MutableLiveData<List<ChatMessage>>(emptyList<ChatMessage>())
    val historyList: LiveData<List<ChatMessage>> = _historyList

    private val _currentList = MutableLiveData<List<ChatMessage>>(emptyList<ChatMessage>())
    val currentList: LiveData<List<ChatMessage>> = _currentList

    // ================= Training Initialization related State =================
    private val _startTrainData = MutableLiveData<AiStartTrainData?>(null)
    val startTrainData: LiveData<AiStartTrainData?> = _startTrainData

    private val _pendingUserSpeakMessageId = MutableLiveData<Long?>()
    val pendingUserSpeakMessageId: LiveData<Long?> = _pendingUserSpeakMessageId


    private val _isUploadingUserSpeak = MutableLiveData<Boolean?>(false)
    val isUploadingUserSpeak: LiveData<Boolean?> = _isUploadingUserSpeak

    private val _userSpeakResult = MutableLiveData<ConsumableValue<UserSpeakResult>?>()
    val userSpeakResult: LiveData<ConsumableValue<UserSpeakResult>?> = _userSpeakResult

    private val _improveHintResult = MutableLiveData<ConsumableValue<ImproveHintRequestResult>?>()
    val improveHintResult: LiveData<ConsumableValue<ImproveHintRequestResult>?> = _improveHintResult

    private val _replyHintResult = MutableLiveData<ConsumableValue<ReplyHintRequestResult>?>()
    val replyHintResult: LiveData<ConsumableValue<ReplyHintRequestResult>?> = _replyHintResult

    private val _translateResult = MutableLiveData<ConsumableValue<TranslateRequestResult>?>()
    val translateResult: LiveData<ConsumableValue<TranslateRequestResult>?> = _translateResult

    private val _aiSpeechAudioResult = MutableLiveData<ConsumableValue<AiSpeechAudioResult>?>()
    val aiSpeechAudioResult: LiveData<ConsumableValue<AiSpeechAudioResult>?> = _aiSpeechAudioResult

    private val _replyHintAudioResult =
        MutableLiveData<ConsumableValue<ReplyHintAudioResult>?>()
    val replyHintAudioResult: LiveData<ConsumableValue<ReplyHintAudioResult>?> =
        _replyHintAudioResult


    private val _autoPlayResult = MutableLiveData<ConsumableValue<AutoPlayResult>?>()
    val autoPlayResult: LiveData<ConsumableValue<AutoPlayResult>?> = _autoPlayResult

    private val aiConversationApiDelegate = lazy {
        ApiProvider.provideApi(
            AiConversationAPi::class.java
        )
    }
    private val aiConversationApi: AiConversationAPi by aiConversationApiDelegate

    private val aiExplanationRepositoryDelegate = lazy { AiExplanationRepository() }
    private val aiExplanationRepository: AiExplanationRepository by aiExplanationRepositoryDelegate

    /**
     * This property reads aiExplanationRepository while the view model is built, so the repository
     * is created at construction even though it is declared lazy.
     */
    val aiExplanationState: LiveData<ConsumableValue<ExplanationResult>> =
        aiExplanationRepository.explanationState

    /**
     * The adapter wraps the same lazily created API instance, so first use of the adapter also
     * creates the API.
     */
    private val streamingApiAdapterDelegate = lazy {
        AiConversationServiceImpl(aiConversationApi)
    }
    private val streamingApiAdapter: AiConversationServiceImpl by streamingApiAdapterDelegate

    enum class Mode { AUTO, MANUAL }

    companion object

    // The user may speak only while a pending message id is set
    fun isUserTurnToSpeak(): Boolean = pendingUserSpeakMessageIdInternal > 0L

    /**
     * aiPlayType is passed unchanged in AiStartTrainReq and defaults to 1.
     */
    fun startTrain(aiPlayType: Int = 1) {
        viewModelScope.launch {
            // Loading is cleared right after the call returns, whatever the response code.
            _loadingState.value = true
            val resp = aiConversationApi.startTrain(AiStartTrainReq(aiPlayType))
            _loadingState.value = false
            // Success needs both code 0 and non-null data. Otherwise startTrainData keeps its
            // previous value and no opening is emitted; only an error line is logged.
            if (resp.code == 0 && resp.data != null) {
                // Update training metadata
                _startTrainData.value = resp.data
                // This is reached only on success, after the training data has been stored.
                emitOpening()
            } else {
                logE("startTrain fail code=${resp.code} msg=${resp.msg}")
            }
        }
    }

}
