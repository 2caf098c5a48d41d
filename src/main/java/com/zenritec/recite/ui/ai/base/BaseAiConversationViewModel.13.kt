package com.zenritec.recite.ui.ai.base

import advice.AiStartTrainData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.ai.repository.AiExplanationRepository
import app.lesson.ConsumableValue
import app.chat.message.ChatMessage
import rx.DisposableGroup

/**
 * Base view model for AI conversation screens: chat lists, user speech upload,
 * AI speech playback and generation state.
 */
abstract class BaseAiConversationViewModel : BaseViewModel() {

    companion object

    abstract val api: AiConversationService

    /**
     * Zero or below means no AI message is awaiting a spoken reply.
     */
    private var pendingUserSpeakMessageIdInternal: Long = 0L

    val historyList: LiveData<List<ChatMessage>> = _historyList
    val currentList: LiveData<List<ChatMessage>> = _currentList
    val startTrainData: LiveData<AiStartTrainData> = _startTrainData
    val pendingUserSpeakMessageId: LiveData<Long> = _pendingUserSpeakMessageId

    // The user may speak while an AI message is waiting for a reply.
    val isUserTurnToSpeak: Boolean
        get() = pendingUserSpeakMessageIdInternal > 0L

    var textModeEnabled: Boolean = false
        private set

    var autoPlayEnabled: Boolean = true

    private val _isUploadingUserSpeak = MutableLiveData<Boolean>()
    val isUploadingUserSpeak: LiveData<Boolean> = _isUploadingUserSpeak
    val userSpeakResult: LiveData<ConsumableValue<UserSpeakResult>> = MutableLiveData()
    val aiSpeechAudioResult: LiveData<ConsumableValue<AiSpeechAudioResult>> = MutableLiveData()
    val autoPlayResult: LiveData<ConsumableValue<AutoPlayResult>> = MutableLiveData()
    val checkAudioPlaybackState: LiveData<ConsumableValue<CheckAudioPlaybackState>> = MutableLiveData()
    val aiExplanationState: LiveData<ConsumableValue<AiResult>> = MutableLiveData()
    /**
     * Starts false so observers get a value before any streaming begins.
     */
    private val _isAiGenerating = MutableLiveData<Boolean>(false)
    val isAiGenerating: LiveData<Boolean> = _isAiGenerating
    val stopGenerationResult: LiveData<ConsumableValue<Boolean>> = MutableLiveData()
    val compositeDisposable: DisposableGroup = DisposableGroup()

    /**
     * setValue must run on the main thread. The flag is recomputed from all messages rather than
     * toggled, so overlapping streams cannot leave it stale.
     */
    private fun refreshGeneratingState() {
        _isAiGenerating.value = isAnyAiMessageStreaming()
    }

    enum class PlayMode { AUTO, MANUAL }

    /**
     * Lazy because api is abstract and overridden in a subclass, so it is not yet initialized
     * while this base class is being constructed.
     */
    protected val aiExplanationRepository: AiExplanationRepository by lazy { AiExplanationRepository(api) }
}
