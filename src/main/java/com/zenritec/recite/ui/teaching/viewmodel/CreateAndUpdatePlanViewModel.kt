/*
 * Loads a word book's unit summary into LiveData and drives the create-plan and edit-plan screens.
 * It checks book rights, creates a plan remotely and then saves it locally, and sends daily-count,
 * order or unit updates. The summary runs through Kotlin flows; every other network chain uses
 * RxJava bound to the activity lifecycle, showing a loading dialog on subscribe and hiding it on
 * termination. Learning-mode changes are broadcast through a deque of callbacks in
 * GlobalCallbackManager.cachedMap, which each instance joins in init and leaves in onCleared.
 * updateLearnModeOrNot persists the mode only if it differs from the one read at construction.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.api.ApiHolder
import api.ApiServiceProvider
import app.base2.ApiResponse
import app.daystatus.DayStatusManager
import app.helper.SettingsResetter
import app.navigation.ActivityLauncher
import app.plan.StudyPlan
import app.plan.StudyPlanRepository
import app.recite.model.AuthHeader
import app.recite.model.PlanRequestForms
import app.recite.model.WordPlanList
import app.review.LearnWordRepo
import app.review.ReviewWords
import app.wordbook.WordBookOverview
import com.zenritec.recite.LearnApp
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.cache.DataAccess
import com.zenritec.recite.cache.DictUpdater
import com.zenritec.recite.cache.UserSettingsManager
import com.zenritec.recite.cache.DalviRixManager
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.bean.primary.UnitInfoResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.learn.plan.PlanManager
import com.zenritec.recite.ui.learn.plan.UpdatePlanFragment
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.UserSession
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.constant.ConfigConstants
import com.zenritec.recite.utils.extensions.isHighScoreMode
import com.zenritec.recite.utils.extensions.setHighScoreMode
import app.lifecycle.AutoDisposeUtils
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import com.zenritec.recite.base.rx.RxSchedulers
import task.callback.TaskCallbackAdapter
import app.analytics.TrackingHelper
import util2.Callback2
import app.learn.flow.ReviewPlanManager

class CreateAndUpdatePlanViewModel : ViewModel() {

    /**
     * Calling `.value` on the lazy provider resolves the service at once, so the API instance
     * exists as soon as the ViewModel is constructed.
     */
    private var apiService: PrimaryApi = ApiServiceProvider.lazyApi(PrimaryApi::class.java).value

    private val request = MutableLiveData<String>()

    /**
     * switchMap starts a fresh flow for each book id posted to request and drops the previous one,
     * so only the latest getBookDetail call feeds successData, showLoading and errorData.
     */
    private val bookUnitInfoResponse = request.switchMap {
        val api = apiService
        // The inner flow yields Loading first through onStart, then either a Success with the raw
        // response or a single Error if the call throws; flowOn moves both the call and the catch
        // onto Dispatchers.IO.
        val resultFlow = flow<NetWorkResult<ApiResponse<UnitInfoResponse>>> {
            emit(NetWorkResult.Success(api.getBookSummary(it)))
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch { e ->
            val message = if (e is HttpException) {
                e.message
            } else {
                "网络连接异常，请检查后重试"
            }
            // HTTP failures keep their status code and message; any other exception, such as a
            // connection failure, gets code -1 and the fixed connection-error text.
            val code = if (e is HttpException) {
                e.code()
            } else {
                -1
            }
            val error = ExceptionWrapper.wrapException(e, e)
            emit(NetWorkResult.Error(message = message, code = code, exception = error))
        }.flowOn(Dispatchers.IO)

        // 请求成功但业务状态码异常时转为错误结果
        flow {
            // The outer flow is collected by asLiveData, downstream of flowOn, so this status
            // check runs after the IO work. A delivered response whose business status is not OK
            // becomes an Error carrying the server code and msg, with no exception attached.
            resultFlow.collect { result ->
                if (result.hasData()) {
                    val temp = result.getOrNull()
                    if (temp is ApiResponse<*>) {
                        if (!temp.isStatusOK) {
                            emit(
                                NetWorkResult.Error(
                                    code = temp.code,
                                    message = temp.msg
                                )
                            )
                            // Returning from the collect lambda skips only this item, so the
                            // original Success is never emitted after the Error that replaced it.
                            return@collect
                        }
                    }
                }
                emit(result)
            }
        }.asLiveData()
    }

    /**
     * Yields the response body only for a Success; Loading and Error both map to null.
     */
    val successData = bookUnitInfoResponse.map {
        it.getOrNull()?.data
    }

    val showLoading = bookUnitInfoResponse.map {
        it.isLoading()
    }

    /**
     * An error with no message maps to an empty string rather than null, so null means no error
     * and "" means an error without text.
     */
    val errorData = bookUnitInfoResponse.map {
        if (it.isError()) {
            it.getErrorMessage() ?: ""
        } else {
            null
        }
    }

    companion object {
        const val INTENT_MODIFY = 1
        const val INTENT_DETAIL = 2
        const val INTENT_RESET = 3
    }

    /**
     * Setting value requires the main thread; posting the same id again still triggers switchMap
     * and a new request.
     */
    fun getBookDetail(bookId: String) {
        request.value = bookId
    }

    // 进入页面时的学习模式
    private val oldLearnModeIsHigh: Boolean by lazy {
        // Read only once, but tempLearnMode is initialised from it on the next line, so the lazy
        // value is actually taken during construction.
        isHighScoreMode()
    }
    /**
     * Holds the mode currently chosen on screen; updateLearnModeOrNot compares it against
     * oldLearnModeIsHigh.
     */
    private var tempLearnMode = oldLearnModeIsHigh
    // 学习模式变化后的值
    val learnModelChangedIsHigh = MutableLiveData<Boolean>()
    /**
     * Emits only on an actual change. For example, entering in high mode, a broadcast of false
     * sets tempLearnMode to false and emits false, while a second false emits nothing. It sets
     * LiveData value directly, so broadcasts must come from the main thread.
     */
    private val callback: Callback2<Boolean> = Callback2<Boolean> { data ->
        if (tempLearnMode != data) {
            tempLearnMode = data
            learnModelChangedIsHigh.value = tempLearnMode
        }
    }

    /**
     * Must follow the callback declaration, because property initialisers and init blocks run top
     * to bottom. Creates the shared deque under the key built from UpdatePlanFragment's name plus
     * the boxed Boolean class name if it is absent, then appends this instance's callback.
     */
    init {
        if (GlobalCallbackManager.cachedMap[UpdatePlanFragment::class.java.name + Boolean::class.javaObjectType.name] == null) {
            GlobalCallbackManager.cachedMap[UpdatePlanFragment::class.java.name + Boolean::class.javaObjectType.name] =
                ArrayDeque<Callback2<Boolean>>()
        }
        (GlobalCallbackManager.cachedMap[UpdatePlanFragment::class.java.name + Boolean::class.javaObjectType.name]
                as? ArrayDeque<Callback2<Boolean>>)?.add(callback)
    }

    /**
     * Delivers isHigh to every callback registered under the shared key, this instance's own
     * included, so each live instance updates its tempLearnMode.
     */
    fun changeLearnMode(isHigh: Boolean) {
        (GlobalCallbackManager.cachedMap[UpdatePlanFragment::class.java.name + Boolean::class.javaObjectType.name]
                as? ArrayDeque<Callback2<Boolean>>)?.forEach { listener ->
            listener.onCallback(isHigh)
        }
    }

    /**
     * 检查权限
     */
    fun checkVipOrNext(activity: BaseActivity?, currentPlan: StudyPlan, intentType: Int) {
        if (activity == null) return

        // Plans whose belong_type is neither self nor shared skip the rights check and go straight
        // to intentValue.
        if (!ConfigConstants.BelongTypes.isSelfOrShared(currentPlan.belong_type)) {
            intentValue.value = intentType
            return
        }
        DalviRixManager.getInstance().isBookVisible(currentPlan.belong_id)
            .doOnSubscribe { activity.showLoadingDialog() }
            .doFinally { activity.hiddenLoadingDialog() }
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(activity))
            .subscribe({
                // A visibility result of true or null, combined with no right to the word book,
                // routes to buyVip. False visibility or an existing right routes to intentValue.
                // Both paths echo the caller's intentType back unchanged.
                if (it != false && !UserRightProvider.getInstance()
                        .hasWordBookRight(currentPlan.belong_id)
                ) {
                    buyVip.value = intentType
                } else {
                    intentValue.value = intentType
                }
            }, {
                // A failed visibility check does not block the user; it falls back to the same
                // path as an allowed book.
                intentValue.value = intentType
            })
    }

    var buyVip = MutableLiveData<Int>()
    var intentValue = MutableLiveData<Int>()
    fun createPlan(
        context: BaseActivity,
        mWordBook: WordBookOverview,
        orderType: Int,
        reciteCount: Int,
        currentUnitId: Int?
    ) {
        // The dialog stays up through the dictionary update. On success, createPlanInternal shows
        // it again and its doFinally hides it; on failure, it is hidden here before the toast.
        context.showLoadingDialog(false, 0)
        DictUpdater.getInstance().updateDictionary()
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(context))
            .subscribe({
                createPlanInternal(context, mWordBook, orderType, reciteCount, currentUnitId)
            }, {
                context.hiddenLoadingDialog()
                ToastHelper.showNetworkErrorRetryFor(LearnApp.getContext())
            })
    }

    private fun createPlanInternal(
        activity: BaseActivity,
        wordBook: WordBookOverview,
        orderType: Int, reciteCount: Int, currentUnitId: Int?
    ) {
        // The create call blocks inside Observable.create, and subscribeOnIo keeps that blocking
        // call off the main thread.
        Observable.create<WordPlanList.WordPlan> { emitter ->
            val info = WordBookInfo()
            info.type = 1
            info.modelType = wordBook.getModelType()
            currentUnitId?.let {
                info.currentUnitId = it
            }
            info.id = wordBook.getId()
            val requestMap = PlanRequestForms.formCreate(info, orderType, reciteCount, false)
            val response = ApiHolder.getPlanApi().createPlan(requestMap, AuthHeader(1).build())
                .blockingLast()
            if (null != response) {
                // Code 210 is reported as an error with the message "retry", which the subscriber
                // matches below to show the existing-plan toast instead of the network one.
                if (response.code == 210) {
                    emitter.onError(Throwable("retry"))
                    return@create
                }

                // An OK status with no data still fails, using the server msg as the error text.
                if (response.data != null && response.isStatusOK) {
                    response.data?.let {
                        emitter.onNext(it)
                    }
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable(response.msg))
                }
            } else {
                emitter.onError(Throwable("response is null"))
            }
        }.compose(RxSchedulers.subscribeOnIo())
            .flatMap {
                // The created plan is saved locally only after the server accepted it; an error
                // here reaches the same error handler as a failed request.
                PlanManager.createPlanSaveObservable(null, it, it.words, reciteCount, orderType)
            }.doOnSubscribe {
                activity.showLoadingDialog()
            }.doFinally {
                activity.hiddenLoadingDialog()
            }
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(activity))
            .subscribe({
                // Local follow-up state is applied before this activity finishes.
                onSuccess(wordBook, activity)
                activity.finish()
            }, {
                // Any error other than the 210 "retry" case, local save failures included, shows
                // the generic network-retry toast.
                if (it.message == "retry") {
                    ToastHelper.showSafely("您已存在该资源的计划，请换一本词书~")
                } else {
                    ToastHelper.showNetworkErrorRetryFor(LearnApp.getContext())
                }
            })
    }

    /**
     * Removes this instance's callback and deletes the shared key once no callbacks remain, so the
     * next instance's init recreates an empty deque.
     */
    override fun onCleared() {
        super.onCleared()
        (GlobalCallbackManager.cachedMap[UpdatePlanFragment::class.java.name + Boolean::class.javaObjectType.name]
                as? ArrayDeque<Callback2<Boolean>>)?.let {
            it.remove(callback)
            if (it.size == 0) {
                GlobalCallbackManager.cachedMap.remove(
                    UpdatePlanFragment::class.java.name + Boolean::class.javaObjectType.name
                )
            }
        }
    }

    /**
     * Applies review menu, default learn method, word book state and mnemonic settings from the
     * new book, clears and saves the new-user flag, then opens the main tab on the learn page.
     */
    fun onSuccess(mWordBook: WordBookOverview, context: BaseActivity) {
        ReviewPlanManager.updateReviewMenu(mWordBook)
        ReviewPlanManager.updateDefaultLearnMethod(mWordBook)
        ReviewPlanManager.applyWordBookState(mWordBook, true)
        UserSettings.getInstance().updateMnemonicByBook(mWordBook)
        // The newcomer steps end with the first plan: later launches go through the start ad.
        UserSession.getInstance().getUserInfoEditor().newUser(0)
        UserSession.getInstance().saveUserInfo()
        ActivityLauncher.openTabMainNewcomer(context, "tag_learn")
        mWordBook.getModelType()
    }

    fun requestPlanUpdate(
        context: BaseActivity,
        currentPlan: StudyPlan,
        dailyCount: Int,
        orderType: Int,
        mListenerAdapter: TaskCallbackAdapter
    ) {
        // Sends the plan id together with the new daily count and order type.
        ApiHolder.getPlanApi().updatePlan(
            PlanRequestForms.formUpdate(
                currentPlan.plan_id,
                dailyCount,
                orderType
            ), AuthHeader(0).build()
        )
            .compose(RxSchedulers.subscribeOnIo())
            .map {
                // The map step runs before PlanTransformer and touches the local plan only for an
                // OK response. The local plan is rewritten from the submitted daily count and
                // order type, not from the response body.
                if (it != null && it.isStatusOK) {
                    val cachedPlan = StudyPlanRepository.findPlanById(currentPlan.plan_id)
                    cachedPlan.daily_count = dailyCount
                    cachedPlan.order_type = orderType
                    cachedPlan.updateTime = TimeUtils.getNowMillis()
                    StudyPlanRepository.updatePlan(cachedPlan)
                    LearnWordRepo.deleteWordsForPlan(cachedPlan.plan_id)
                    LearnWordRepo.removeLabel(1)
                    DayStatusManager.resetCompleteFlags(cachedPlan.belong_type)
                    SettingsResetter.resetUserState()
                    ReviewWords.resetBookCollect()
                }
                it
            }
            .doOnSubscribe { context.showLoadingDialog() }
            .doFinally { context.hiddenLoadingDialog() }
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(context))
            .subscribe({
                // An OK response opens the main tab on the learn page. Code 210 leaves the local
                // plan untouched; instead it re-shows the loading dialog, registers
                // mListenerAdapter with DataAccess and resets plan flags.
                if (it != null && it.isStatusOK) {
                    ToastHelper.showSafely("已修改计划，重新启航～")
                    ActivityLauncher.openTabMain(LearnApp.getContext(), "tag_learn")
                } else if (it != null && it.code == 210) {
                    context.showLoadingDialog()
                    DataAccess.addListener(mListenerAdapter)
                    PlanManager.resetPlanFlags()
                } else {
                    // Any other response shows its msg only when one is present; a null response
                    // or an empty msg shows nothing.
                    if (!it?.msg.isNullOrEmpty()) {
                        ToastHelper.showSafely(it?.msg)
                    }
                }
            }, {
                ToastHelper.showNetworkErrorRetryFor(context)
            })
    }

    fun requestPrimaryPlanUpdate(
        context: BaseActivity,
        mCurrentPlan: StudyPlan,
        currentUnitId: Int,
        mListenerAdapter: TaskCallbackAdapter
    ) {
        // Sends only the plan id and the chosen unit.
        ApiHolder.getPlanApi().updatePlan(
            PlanRequestForms.formPrimaryUpdate(
                mCurrentPlan.plan_id,
                currentUnitId
            ), AuthHeader(0).build()
        )
            .compose(RxSchedulers.subscribeOnIo())
            .map {
                // Unlike requestPlanUpdate, this map has no status check. The cached plan's
                // currentUnitId and updateTime are rewritten, and today's unit ids cleared, for
                // every response that arrives, before the subscriber sees its status.
                val cachedPlan = StudyPlanRepository.findPlanById(mCurrentPlan.plan_id)
                cachedPlan.currentUnitId = currentUnitId
                cachedPlan.updateTime = TimeUtils.getNowMillis()
                StudyPlanRepository.updatePlan(cachedPlan)
                TodayLearningDataManager.getInstance().clearUnitIds()
                it
            }
            .doOnSubscribe { context.showLoadingDialog() }
            .doFinally { context.hiddenLoadingDialog() }
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(context))
            .subscribe({
                // Branches the same way as requestPlanUpdate: OK navigates, 210 re-shows loading
                // and registers the listener, and anything else shows a non-empty msg.
                if (it != null && it.isStatusOK) {
                    ToastHelper.showSafely("已修改计划，重新启航～")
                    ActivityLauncher.openTabMain(LearnApp.getContext(), "tag_learn")
                } else if (it != null && it.code == 210) {
                    context.showLoadingDialog()
                    DataAccess.addListener(mListenerAdapter)
                    PlanManager.resetPlanFlags()
                } else {
                    if (!it?.msg.isNullOrEmpty()) {
                        ToastHelper.showSafely(it?.msg)
                    }
                }
            }, {
                ToastHelper.showNetworkErrorRetryFor(context)
            })
    }

    fun updateLearnModeOrNot() {
        // Writes and uploads settings only when the on-screen mode differs from the mode at
        // construction, so toggling back to the original choice writes nothing.
        if (oldLearnModeIsHigh != tempLearnMode) {
            // 修改过学习模式 更改学习模式并上传配置
            setHighScoreMode(tempLearnMode)
            UserSettingsManager.getInstance().uploadDefaultSettings()
        }

        // Always tracked, and read after the optional write above, so the status reflects the mode
        // now stored.
        TrackingHelper.trackEvent(
            "editplan_createplan_click", "status",
            if (isHighScoreMode()) "high_score_mode" else "free_mode"
        )
    }

}
