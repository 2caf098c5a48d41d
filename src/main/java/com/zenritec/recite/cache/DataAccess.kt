/*
 * Runs the account's data sync with the server and wipes the per-user local stores on logout.
 * startSync resets or presets per-step state flags, then startUpload registers mUploadCallback
 * with RequestCacheProxy; when that callback fires it builds a two-phase Rx pipeline from the sync
 * methods below. Most steps return true at once when their state is already 1, and return false
 * once syncDisposable is disposed. checkVersionInfo sends the stored module versions and marks
 * unchanged modules as done, so later steps skip them. The run reports success to the event bus
 * and the listeners only when every tracked state ends at 1, and onError otherwise; the plan word
 * helpers at the end convert server plan words and write them to the local plan store.
 */
package com.zenritec.recite.cache

import abtest.AbTestManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.reading.ArticleContentCache
import callback.ValueCallback2
import com.zenritec.recite.LearnApp
import com.zenritec.recite.applink.strategy.UpgradeDispatcher
import com.zenritec.recite.cache.bean.ConfigVersionBean
import com.zenritec.recite.db.learn.AbstractWordDatabase
import com.zenritec.recite.net.monitor.NetMonitorManager
import com.zenritec.recite.ui.brushword.BrushWordPreferenceDataStore
import com.zenritec.recite.ui.jigsaw.JigsawManager
import com.zenritec.recite.ui.listen.service.PlayerService
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.UserSession
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.LogUtil
import com.wellevia.dfga.sdk.app.DfgaPlatform
import app.review.LearnWordRepo
import app.review.LearntWord
import app.review.LearntWordRepository
import app.review.LifeWord
import app.review.WordRepository3
import app.review.PlanVersionRepository
import app.review.PlanWelnoRexRepo
import app.review.WordDbUtils
import app.review.ReviewingWord
import app.review.ReviewWords
import app.daystatus.DataInfo2
import app.daystatus.DayStatusManager
import com.torlalin.enviornment.utils.TaskDispatcher
import app.base.DatabaseUtils
import event.DataSyncedEvent
import home.HomeCache
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.db.word.RecordWordRepo
import app.review.WordRepository2
import app.model3.DataCache
import app.credit2.CreditManager
import app.recite.model.DailyPlans
import app.recite.model.PlanRequestForms2
import app.recite.model.StudyProgressResponse
import app.recite.model.VersionCheckResponse
import app.recite.model.convert2LearntWord
import app.recite.model.convert2ReviewingWord
import app.recite.model.WordPlanList
import app.navigation.ActivityLauncher
import app.api.ApiHolder
import org.greenrobot.eventbus.EventBus
import app.plan.StudyPlanRepository
import app.plan.StudyPlan
import app.practice.StudyPlanBean
import app.requestcache.RequestCacheProxy
import app.base2.ApiResponse
import review.ReviewWordHelper
import com.zenritec.recite.base.rx.RxSchedulers
import app.learn.flow.ReviewState
import task.callback.TaskCallback
import task.callback.TaskCallbackAdapter
import app.recite.timesync.TimeSync
import com.zenritec.recite.ui.tialvip.TrailManager
import app.question.PlanWord
import app.welnorex.WelnoRexUploader

object DataAccess {

    /**
     * Created by addListener as a CopyOnWriteArrayList, so notifySuccess and notifyFail can
     * iterate while a callback removes itself; while it is null the notify methods reach no one.
     */
    var listeners: MutableList<TaskCallback>? = null

    /**
     * Adds the listener only once: returns true when it was added and false when an equal instance
     * is already registered.
     */
    fun addListener(listener: TaskCallback): Boolean {
        if (DataAccess.listeners == null) {
            DataAccess.listeners = CopyOnWriteArrayList()
        }
        if (!DataAccess.listeners!!.contains(listener)) {
            DataAccess.listeners!!.add(listener)
            return true
        }
        return false
    }

    fun removeListener(listener: TaskCallback) {
        listeners?.remove(listener)
    }

    fun hasListener(listener: TaskCallback): Boolean {
        return listeners?.contains(listener) ?: false
    }

    /**
     * Reset listeners of the old plan screens (code 210): told true when the sync after the reset
     * succeeds, false when it fails. Each one is kept as a TaskCallback among the listeners.
     */
    private val resetListeners = HashMap<ValueCallback2<Boolean>, TaskCallback>()

    /**
     * Wraps the boolean callback in a TaskCallbackAdapter and keeps the wrapper in resetListeners,
     * so removeResetListener can unregister the same object later; registering the same listener
     * again replaces its map entry with a new wrapper.
     */
    fun addResetListener(listener: ValueCallback2<Boolean>) {
        val callback = object : TaskCallbackAdapter() {
            override fun onSuccess() = listener.accept(true)
            override fun onError(id: Int, message: String?, throwable: Throwable?) = listener.accept(false)
        }
        resetListeners[listener] = callback
        addListener(callback)
    }

    /**
     * Unregisters only a wrapper made by addResetListener; a listener that was never added leaves
     * the list untouched.
     */
    fun removeResetListener(listener: ValueCallback2<Boolean>) {
        resetListeners.remove(listener)?.let { removeListener(it) }
    }

    /**
     * Book list fetched again after a plan change cleared other plans (PlanManager); the result
     * is not used.
     */
    fun refreshBookData() {
        // Both handlers are empty, so the response and any error are dropped and nothing is
        // reported back to the caller.
        DalviRixManager.getInstance().fetchBookList().compose(RxSchedulers.ioToMain()).subscribe({}, {})
    }


    /**
     * SYNC_MODE_PLAN shares the value 1 with SYNC_MODE_LEARN, and SYNC_MODE_FULL shares 2 with
     * SYNC_MODE_MIXED, so startSync treats each pair as one mode; SYNC_MODE_NONE and
     * SYNC_MODE_REVIEW fall to its else branch.
     */
    const val SYNC_MODE_NONE = 0
    const val SYNC_MODE_LEARN = 1
    const val SYNC_MODE_MIXED = 2
    const val SYNC_MODE_PLAN = 1
    const val SYNC_MODE_FULL = 2
    const val SYNC_MODE_WORD = 3

    const val SYNC_MODE_REVIEW = 4

    // sync state values: 0 = not synced, 1 = succeeded, 2 = failed
    fun toState(success: Boolean) = if (success) 1 else 2

    /**
     * Set only by notifySuccess and cleared by resetState; isSyncSuccess reports it.
     */
    @Volatile
    var syncStarted: Boolean = false

    /**
     * Stops startSync from overlapping runs. It is set by startUpload and cleared by resetState,
     * and by the notify methods only after their listeners have run.
     */
    @Volatile
    var syncRunning: Boolean = false

    /**
     * Module 4 state: it becomes 1 when checkVersionInfo reports the module current or the master
     * list fetch succeeds, and then syncMasterList goes straight to the review preload.
     */
    @Volatile
    var planVersionState: Int = 0

    /**
     * Module 2 state: 1 makes syncReviewPreload skip the review list request and go on to the
     * reviewing words.
     */
    @Volatile
    var reviewVersionState: Int = 0

    /**
     * Set to 1 by module 1 in checkVersionInfo and from the Anki word result in phase two;
     * syncAnkiWord skips its fetch when it is 1.
     */
    @Volatile
    var masterListState: Int = 0

    /**
     * Taken from syncPlanList's result in phase two; 1 makes syncPlanList skip loading the plan
     * list.
     */
    @Volatile
    var wordListState: Int = 0

    /**
     * Written by syncPlanInfo itself from the dictionary update's code; full mode carries an
     * earlier 1 over the reset.
     */
    @Volatile
    var planSyncState: Int = 0

    /**
     * Taken from the user settings result in phase one; the full and word modes preset it, which
     * makes syncUserSettings return true without a query.
     */
    @Volatile
    var learntState: Int = 0

    /**
     * Taken from the flag passed to mUploadCallback.
     */
    @Volatile
    var configState: Int = 0

    /**
     * Taken from syncBookList's result; 1 skips the book list fetch, and full mode keeps an
     * earlier 1 over the reset.
     */
    @Volatile
    var studyState: Int = 0

    /**
     * Taken from syncLearntDay's result; the plan, full and word modes preset it to 1, which skips
     * the learnt day request.
     */
    @Volatile
    var learnedState: Int = 0

    /**
     * Taken from refreshPlanCache's result. refreshPlanCache does not read it, so a preset 1 is
     * replaced by that result.
     */
    @Volatile
    var planListState: Int = 0

    /**
     * Module 8 state: 1 from checkVersionInfo or from an earlier learning word sync makes
     * syncLearningWordIfNeed skip its request.
     */
    @Volatile
    var reviewState: Int = 0

    /**
     * Module 16 state: checkVersionInfo can set it to 1, and phase two overwrites it with
     * syncMasterList's value, which is the end of the master list, review list and reviewing word
     * chain.
     */
    @Volatile
    var preloadState: Int = 0

    /**
     * Versions loaded by checkVersionInfo, or a fresh DataInfo2 when the stored ones are not
     * reused. resetState sets it to null, and the steps then send version 0.
     */
    @Volatile
    var versionInfo: DataInfo2? = null

    /**
     * Holds the running pipeline, and its disposed flag is the cancel signal most steps read.
     * mUploadCallback disposes it and puts a fresh instance in its place each time it fires.
     */
    @Volatile
    var syncDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Set from the version check response; more than one device turns on the device tip after a
     * sync on a new day.
     */
    var deviceCount: Int = 0

    fun isMultiDevice() = deviceCount > 1

    /**
     * Set after a successful pipeline when the previous stored sync time falls on a different day
     * from the start of this run; notifySuccess reads it.
     */
    var syncPending: Boolean = false


    /**
     * A full sync waits in checkPendingSync until this flag and pendingLogin are both true.
     */
    var pendingSync: Boolean = false

    var pendingLogin: Boolean = false

    /**
     * Registered by startUpload. It removes itself as soon as it fires, so one registration builds
     * at most one pipeline.
     */
    var mUploadCallback = object : ValueCallback2<Boolean> {
        override fun accept(uploaded: Boolean) {
            RequestCacheProxy.removeNetWorkListener(this)
            // A false flag marks configState as failed. That fails the final check, but the
            // pipeline still runs.
            configState = if (uploaded) 1 else 2
            // Captured before any request, so the saved sync time and the day comparison both
            // refer to the start of this run; LongRef only gives the lambdas a holder to read.
            val requestTime = Ref.LongRef().apply {
                element = TimeUtils.getNowMillis()
            }
            // Cancels any earlier pipeline before the new container is made. The steps are called
            // lazily inside the flatMaps, so they see the fresh container and not the disposed
            // one.
            disposeSync()

            syncDisposable = CompositeDisposable()

            // The pipeline runs in this order: a plan reset still marked as processing (a fresh
            // install counts as one) is polled until the server reports it ended, which clears the
            // mark; then the version check, then user settings, learnt days and
            // plan cache together, then plan info followed by plan list, master list and learning
            // words, alongside Anki words and the book list. A false result at either phase skips
            // everything after it.
            val resetEnded = if (ReciteSettings.getInstance().isResetPlanProcessing)
                // When no reset is pending the chain starts at once with true; the next flatMap
                // ignores the value either way.
                PlanRepository.getInstance().pollResetProgress("", 0, false, 3, true) else Observable.just(true)
            // checkVersionInfo gives false when logged out or when the version request fails, and
            // both phases then turn into just(false).
            val disposable = resetEnded.flatMap { checkVersionInfo() }
                .flatMap { upload ->
                    if (upload) {
                        // combineLatest waits for one value from each source, and the function's
                        // parameters follow the source order. learntState takes the settings
                        // result, learnedState the learnt day result, and all three must be true
                        // for phase two to run.
                        Observable.combineLatest(
                            syncLearntDay(true),
                            syncUserSettings(),
                            refreshPlanCache(),
                            Function3<Boolean, Boolean, Boolean, Boolean> { learntDaySynced, settingsSynced, planCacheSynced ->
                                learntState = toState(settingsSynced)
                                learnedState = toState(learntDaySynced)
                                planListState = toState(planCacheSynced)
                                learntDaySynced && planCacheSynced && settingsSynced
                            })
                    } else {
                        Observable.just(false)
                    }
                }
                .flatMap { upload ->
                    if (upload) {
                        // syncPlanInfo runs first and its three dependants follow whatever it
                        // returns. The outer function ignores this branch's combined value, so the
                        // plan list, master list and learning word outcomes count only through
                        // their states in the final check.
                        Observable.combineLatest(
                            syncPlanInfo().flatMap {
                                Observable.combineLatest(
                                    syncPlanList(),
                                    syncMasterList(),
                                    syncLearningWordIfNeed(),
                                    Function3<Boolean, Boolean, Boolean, Boolean> { planListSynced, masterListSynced, learningWordSynced ->
                                        wordListState = toState(planListSynced)
                                        // syncMasterList's value already includes the review list
                                        // and reviewing word steps chained behind it.
                                        preloadState = toState(masterListSynced)
                                        reviewState = toState(learningWordSynced)
                                        planListSynced && masterListSynced && learningWordSynced
                                    })
                            },
                            syncAnkiWord(),
                            syncBookList(),
                            Function3<Boolean, Boolean, Boolean, Boolean> { _, ankiWordSynced, bookListSynced ->
                                masterListState = toState(ankiWordSynced)
                                studyState = toState(bookListSynced)
                                // Phase two's value depends only on the Anki words and the book
                                // list, so the sync time is saved even when the plan branch
                                // failed.
                                ankiWordSynced && bookListSynced
                            })
                    } else {
                        Observable.just(false)
                    }
                }
                .observeOn(RxSchedulers.background())
                .map { result ->
                    if (result) {
                        // Read before saveSyncTime overwrites it, so the comparison is between the
                        // previous run and this one. Example: a previous sync late yesterday and
                        // this run today give syncPending true.
                        val lastSyncTime = DayStatusManager.getDataInfo().lastSyncTime
                        DayStatusManager.saveSyncTime(requestTime.element)
                        syncPending = !TimeUtils.isSameDay(lastSyncTime, requestTime.element)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The map above emits on both outcomes, so this check always runs. Any listed
                    // state still at 0 (a step never ran, or a phase was skipped) fails it just as
                    // 2 does.
                    val states = arrayOf(
                        configState, planSyncState, wordListState, planVersionState, masterListState, studyState,
                        learnedState, configState, planListState, learntState, reviewState, preloadState
                    )
                    var allSuccess = true
                    for (state in states) {
                        if (state != 1) {
                            allSuccess = false
                        }
                    }
                    if (allSuccess) {
                        notifySuccess()
                    } else {
                        // -1 means the chain completed but some state is not 1; -2 below is used
                        // for an error thrown anywhere in the chain.
                        notifyFail(-1, "fail", null)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    notifyFail(-2, throwable.message, throwable)
                })
            syncDisposable?.add(disposable)
        }
    }

    /**
     * Logs out without telling the server. It stops the player service, then clears local data off
     * the main thread and always emits true, even when the clearing throws.
     */
    fun logoutLocal(): Observable<Boolean> {
        RequestCacheProxy.onNetworkChanged(true)
        try {
            val intent = Intent(LearnApp.getContext(), PlayerService::class.java)
            LearnApp.instance.stopService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Observable.fromCallable {
            try {
                clearLocalData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }.compose(RxSchedulers.ioToMain())
    }

    /**
     * Calls the server logout and clears local data only when the response is OK. The emitted
     * boolean is that status, and clearing errors are printed without changing it. No scheduler is
     * applied here.
     */
    fun logout(): Observable<Boolean> {
        RequestCacheProxy.onNetworkChanged(true)
        try {
            val intent = Intent(LearnApp.getContext(), PlayerService::class.java)
            LearnApp.instance.stopService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ApiHolder.getUserApi().logout()
            .map {
                if (it.isStatusOK) {
                    try {
                        clearLocalData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                it.isStatusOK
            }
    }

    /**
     * Runs on the subscriber's thread, since no scheduler is set. The first exception stops the
     * remaining clears and goes to onError instead of being printed.
     */
    fun clearAccountData(): Single<Boolean> {
        RequestCacheProxy.onNetworkChanged(true)
        return Single.create { emitter: SingleEmitter<Boolean> ->
            try {
                resetState()
                // Read before UserSession logout, so the platform logout and the database file
                // name both use the account being removed.
                val userId = UserSession.getInstance().getUuid()
                DfgaPlatform.getInstance().logout(userId)
                RequestCacheProxy.deleteCacheFile()
                JigsawManager.getInstance().reset()
                AbstractWordDatabase.destroyInstance()
                DatabaseUtils.deleteDatabaseFile(AbstractWordDatabase.databaseFileName(userId))
                ReciteSettings.getInstance().clearPrefs()
                UserSession.getInstance().logout()
                DataCache.getInstance().clear()
                // initStores runs after UserSession logout, so it gets whatever uuid the session
                // reports once logged out.
                UserSettings.getInstance().initStores(UserSession.getInstance().getUuid())
                AudioCacheManager.getInstance().clear()
                ReviewState.getInstance().reviewWords.clear()
                TodayLearningDataManager.getInstance().clearAll()
                HomeCache.data = null
                UserRightProvider.getInstance().release()
                TrailManager.getInstance().reset()
                CreditManager.clearCredit()
                AbTestManager.getInstance().clearCache()
                BrushWordPreferenceDataStore.instance.clear()
                emitter.onSuccess(true)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Opens the main tab on learn only when no login sync is needed, the sync is complete and the
     * current plan is synced. The link then goes to UpgradeDispatcher and a plan sync is queued
     * one second later on the main thread; otherwise the sync loading screen opens with the app
     * context and the link.
     */
    fun checkPreLoad(context: Context?, uri: Uri?, extra: Bundle?, newTask: Boolean) {
        val synced = SyncStateHelper.isLoginSynced()
        // A logged-out user never needs the login sync; only a logged-in user without it does.
        val needSync = UserSession.isLoggedIn() && !synced
        val notReady = !SyncStateHelper.isSyncComplete()
        val planCacheExpired = !SyncStateHelper.isCurrentPlanSynced()
        if (!needSync && !notReady && !planCacheExpired) {
            if (newTask) {
                ActivityLauncher.openTabMain(context, "tag_learn")
            } else {
                ActivityLauncher.openTabMain(context, "tag_learn")
            }
            UpgradeDispatcher().setContext(context).setUri(uri).setExtras(extra).execute()
            AndroidSchedulers.mainThread().scheduleDirect(
                {
                    startSync(SYNC_MODE_PLAN)
                },
                1L,
                TimeUnit.SECONDS
            )
        } else {
            ActivityLauncher.openSyncLoading(LearnApp.getContext(), uri, extra)
        }
        LogUtil.debug("startup-checkPreLoad finish")
    }

    /**
     * Always re-checks. A true value completes the pair when pendingLogin is already set and
     * starts the full sync.
     */
    fun updatePendingSync(state: Boolean) {
        pendingSync = state
        checkPendingSync()
    }

    /**
     * Only a true value triggers the check; false just clears the flag.
     */
    fun updatePendingLogin(state: Boolean) {
        pendingLogin = state
        if (state) {
            checkPendingSync()
        }
    }

    /**
     * Starts a full sync once both flags are set while the user is logged in and login-synced,
     * then clears them. When either condition fails, both flags are dropped, so a pending pair
     * does not outlive a logout.
     */
    fun checkPendingSync() {
        if (UserSession.isLoggedIn() && SyncStateHelper.isLoginSynced()) {
            if (pendingLogin && pendingSync) {
                startSync(SYNC_MODE_FULL)
                pendingLogin = false
                pendingSync = false
            }
        } else {
            pendingLogin = false
            pendingSync = false
        }
    }

    fun startFullSync() {
        if (UserSession.isLoggedIn() && SyncStateHelper.isLoginSynced()) {
            startSync(SYNC_MODE_FULL)
        }
    }

    /**
     * Returns at once while a run is active. Each mode resets all states, then presets some to 1
     * so their steps return true without a request; the else branch syncs every step that
     * checkVersionInfo does not mark current.
     */
    fun startSync(mode: Int) {
        if (syncRunning) {
            return
        }
        when (mode) {
            SYNC_MODE_PLAN -> {
                resetState()
                learnedState = 1
                startUpload()
            }
            SYNC_MODE_FULL -> {
                // Read before resetState zeroes them, so a plan sync or book list fetch that
                // already succeeded is not repeated; an earlier failure (2) is not carried over.
                val planSync = planSyncState
                val study = studyState
                resetState()
                learntState = 1
                learnedState = 1
                planListState = 1
                if (study == 1) studyState = 1
                if (planSync == 1) planSyncState = 1
                startUpload()
            }
            SYNC_MODE_WORD -> {
                resetState()
                studyState = 1
                learntState = 1
                learnedState = 1
                startUpload()
            }
            else -> {
                resetState()
                startUpload()
            }
        }
    }

    /**
     * Disposes the running pipeline and unregisters mUploadCallback so a late network callback
     * cannot build a new one, then zeroes every state and both run flags.
     */
    fun resetState() {
        disposeSync()
        RequestCacheProxy.removeNetWorkListener(mUploadCallback)
        versionInfo = null
        wordListState = 0
        planListState = 0
        learnedState = 0
        masterListState = 0
        planVersionState = 0
        reviewVersionState = 0
        planSyncState = 0
        configState = 0
        learntState = 0
        studyState = 0
        reviewState = 0
        preloadState = 0
        syncStarted = false
        syncRunning = false
    }

    /**
     * Turns failed states (2) back to 0 so their steps are retried, and keeps 1s so finished steps
     * are skipped, then registers mUploadCallback. The pipeline is built in that callback, not
     * here.
     */
    fun startUpload() {
        syncRunning = true
        if (configState == 2) {
            configState = 0
        }
        if (wordListState == 2) {
            wordListState = 0
        }
        if (planVersionState == 2) {
            planVersionState = 0
        }
        if (reviewVersionState == 2) {
            reviewVersionState = 0
        }
        if (planSyncState == 2) {
            planSyncState = 0
        }
        if (learntState == 2) {
            learntState = 0
        }
        if (studyState == 2) {
            studyState = 0
        }
        if (planListState == 2) {
            planListState = 0
        }
        if (learnedState == 2) {
            learnedState = 0
        }
        if (reviewState == 2) {
            reviewState = 0
        }
        if (preloadState == 2) {
            preloadState = 0
        }
        // The one state moved from 0 to 2. Steps skip only on 1, so syncAnkiWord still fetches,
        // and phase two overwrites the value with the Anki result.
        if (masterListState == 0) {
            masterListState = 2
        }
        RequestCacheProxy.addNetWorkListener(mUploadCallback)
        RequestCacheProxy.onNetworkChanged(true)
    }

    fun isSyncing(): Boolean {
        return syncRunning
    }

    fun isSyncSuccess(): Boolean {
        return syncStarted
    }

    /**
     * Listeners run while syncRunning is still true, so a startSync call made from a listener
     * returns at once. It also clears match_deviceid and saves the user info before anyone is
     * told.
     */
    fun notifySuccess() {
        syncStarted = true
        SyncStateHelper.setLoginSynced(true)
        UserSession.getInstance().userInfo.match_deviceid = 0
        UserSession.getInstance().saveUserInfo()
        if (syncPending && deviceCount > 1) {
            ReciteSettings.getInstance().setShowDeviceTip(true)
        }
        EventBus.getDefault().post(DataSyncedEvent())
        listeners?.forEach {
            it.onSuccess()
        }
        syncRunning = false
    }

    /**
     * Unlike notifySuccess, it leaves syncStarted, the login-synced mark and the saved user info
     * untouched; syncRunning is cleared only after the listeners run.
     */
    fun notifyFail(code: Int, message: String?, throwable: Throwable?) {
        listeners?.forEach {
            it.onError(code, message, throwable)
        }
        syncRunning = false
    }

    /**
     * The local wipe used by both logout paths. It resets sync state first, which disposes any
     * running pipeline, and logs out of the platform with the current uuid before UserSession
     * logout. Unlike clearAccountData it keeps the database file and the preferences, and it
     * throws to its caller on the first failing step.
     */
    fun clearLocalData() {
        resetState()
        DfgaPlatform.getInstance().logout(UserSession.getInstance().getUuid())
        RecordWordRepo.clearAll()
        WordRepository2.clearWords()
        JigsawManager.getInstance().reset()
        AbstractWordDatabase.destroyInstance()
        ArticleContentCache.clearInstance()
        UserSession.getInstance().logout()
        DataCache.getInstance().clear()
        UserSettings.getInstance().initStores(UserSession.getInstance().getUuid())
        ReviewState.getInstance().reviewWords.clear()
        TodayLearningDataManager.getInstance().clearAll()
        HomeCache.data = null
        AudioCacheManager.getInstance().clear()
        UserRightProvider.getInstance().release()
        TrailManager.getInstance().reset()
        CreditManager.clearCredit()
        NetMonitorManager.getInstance().reset()
        AbTestManager.getInstance().clearCache()
        BrushWordPreferenceDataStore.instance.clear()
    }

    /**
     * Disposes only a present container that is not yet disposed. After this, the steps that check
     * isDisposed return false until mUploadCallback installs a new one.
     */
    fun disposeSync() {
        if (syncDisposable == null || !syncDisposable!!.isDisposed) {
            syncDisposable?.dispose()
        }
    }

    /**
     * Returns false when the container exists and is disposed (a null container lets the fetch
     * run), and true when module 1 is already done. Otherwise it fetches from the stored Anki
     * version, or 0.
     */
    fun syncAnkiWord(): Observable<Boolean> {
        if (syncDisposable != null && syncDisposable!!.isDisposed) {
            return Observable.just(false)
        }
        if (masterListState == 1) {
            return Observable.just(true)
        }
        return WelnoRexUploader.fetchWordList(versionInfo?.ankiVersion ?: 0L)
            .map {
                Log.e("DataAccess", "syncAnkiWord" + Thread.currentThread().name)
                it.isStatusOK
            }
    }

    /**
     * Same cancel and skip rules as syncAnkiWord, keyed on studyState; the value is the book list
     * response status.
     */
    fun syncBookList(): Observable<Boolean> {
        if (syncDisposable != null && syncDisposable!!.isDisposed) {
            return Observable.just(false)
        }
        if (studyState == 1) {
            return Observable.just(true)
        }
        return DalviRixManager.getInstance()
            .fetchBookList()
            .compose(RxSchedulers.ioToMain())
            .map {
                Log.e("DataAccess", "syncBookList" + Thread.currentThread().name)
                it.isStatusOK
            }
    }

    /**
     * Checks learnedState before the cancel flag, so a preset 1 yields true even after disposal.
     */
    fun syncLearntDay(syncLearntWordCount: Boolean): Observable<Boolean> {
        if (learnedState == 1) {
            return Observable.just(true)
        }
        if (syncDisposable != null && syncDisposable!!.isDisposed) {
            return Observable.just(false)
        }
        return syncLearntDayRequest(syncLearntWordCount).map {
            it.isStatusOK
        }
    }

    /**
     * Asks for the whole range from time 0 to the synced current time. The stored learnt day count
     * only rises: local 12 and server 10 keeps 12 and rewrites the response to 12, while server 15
     * saves 15. Review counts are recorded only when syncLearntWordCount is true, and a response
     * without cumulative data changes nothing.
     */
    fun syncLearntDayRequest(syncLearntWordCount: Boolean): Observable<ApiResponse<StudyProgressResponse>> {
        val startTime = TimeUtils.formatWithPattern(TimeUtils.dateTimePattern, 0L)
        val endTime = TimeUtils.formatWithPattern(TimeUtils.dateTimePattern, TimeSync.currentTime())
        val params = HashMap<String, String>()
        params["startTime"] = startTime
        params["endTime"] = endTime
        return ApiHolder.getReciteApi()
            .getTodayLearnInfo(params)
            .map { responseBean ->
                if (responseBean.data?.studyCumulative != null) {
                    if (syncLearntWordCount) {
                        DayStatusManager.recordReviewCounts(
                            responseBean.data!!.studyCumulative.learntWordCnt,
                            responseBean.data!!.studyCumulative.reviewCnt
                        )
                    }
                    val days = ReciteSettings.getInstance().getLearntDays()
                    if (responseBean.data!!.studyCumulative.daysCnt > days) {
                        ReciteSettings.getInstance().setLearntDays(responseBean.data!!.studyCumulative.daysCnt)
                    }
                    responseBean.data!!.studyCumulative.daysCnt = ReciteSettings.getInstance().getLearntDays()
                }
                responseBean
            }
            .compose(RxSchedulers.ioToMain())
    }

    /**
     * Unlike most steps it writes its own state, because the pipeline ignores its value.
     */
    fun syncPlanInfo(): Observable<Boolean> {
        if (syncDisposable != null && syncDisposable!!.isDisposed) {
            return Observable.just(false)
        }
        if (planSyncState == 1) {
            return Observable.just(true)
        }
        return DictUpdater.getInstance().updateDictionary()
            .compose(RxSchedulers.ioToMain())
            .map { errorCode ->
                // 0 and 387 both count as a successful plan sync
                val success = errorCode == 0 || errorCode == 387
                planSyncState = if (success) 1 else 2
                success
            }
    }

    /**
     * Its value feeds wordListState through phase two; refreshPlanCache calls the same
     * loadPlanList.
     */
    fun syncPlanList(): Observable<Boolean> {
        if (syncDisposable != null && syncDisposable!!.isDisposed) {
            return Observable.just(false)
        }
        if (wordListState == 1) {
            return Observable.just(true)
        }
        return PlanRepository.getInstance().loadPlanList().map {
            it.isStatusOK
        }
    }

    /**
     * Runs only while the container is live; a null or disposed container gives false. Its value
     * covers the whole chain of master list, then syncReviewPreload, then reviewing words, and a
     * false at any link ends it.
     */
    fun syncMasterList(): Observable<Boolean> {
        if (syncDisposable != null && !syncDisposable!!.isDisposed) {
            if (planVersionState == 1) {
                return syncReviewPreload()
            }
            // The stored master version, or 0 when versionInfo is missing; the background task
            // treats 0 as a full replacement of the local store.
            val version = versionInfo?.masterVersion ?: 0L
            val params = mapOf("version" to version)
            return ApiHolder.getReciteApi().getMasterList(params)
                .map {
                    val data = it.data
                    if (!it.isStatusOK) {
                        return@map false
                    }
                    val data1 = it.data
                    // An OK response with no words empties the local master store and succeeds
                    // without saving a new version.
                    if (data1 == null || data1.words == null || data1.words.isEmpty()) {
                        WordRepository3.clearAll()
                        return@map true
                    }
                    if (data != null && data.words != null && !data.words.isEmpty()) {
                        val now = TimeUtils.getNowMillis()
                        val words = ArrayList<String>()
                        val deleteList = ArrayList<LifeWord>()
                        val updateList = ArrayList<LifeWord>()
                        for (item in data.words) {
                            if (item != null) {
                                // Missing add times get this response's time. Only items with
                                // learnStatus 1 are kept and their names collected; all others are
                                // deleted locally.
                                if (item.addTime <= 0L) {
                                    item.addTime = now
                                }
                                if (item.learnStatus != 1) {
                                    deleteList.add(item)
                                    continue
                                }
                                updateList.add(item)
                                if (item.word != null) {
                                    words.add(item.word)
                                }
                            }
                        }
                        PlanWordHelper.fillWordDetails(updateList)
                        // The database writes go to TaskDispatcher, so this step returns before
                        // they finish and its result does not reflect them.
                        TaskDispatcher.execute {
                            val localVersion = DayStatusManager.getDataInfo().masterVersion
                            // The first item's version stands for the whole batch. A local version
                            // at or above it means this data is already applied, and the task does
                            // nothing.
                            val remoteVersion = data.words[0].version
                            if (localVersion >= remoteVersion) {
                                return@execute
                            }
                            if (version == 0L) {
                                WordRepository3.clearAll()
                            } else {
                                WordRepository3.deleteWords(deleteList)
                            }
                            WordRepository3.insertWords(updateList)
                            DayStatusManager.saveMasterVersion(remoteVersion)
                            // Words now in the master list are removed from the review, learning
                            // and batch stores. If the review total is at or over the user's
                            // limit, the review words are reinserted.
                            ReviewWords.deleteWordsByName(words)
                            LearnWordRepo.removeWords(words)
                            val maxCount = UserSettings.getInstance().getReviewCountLimit()
                            if (ReviewWords.getReviewTotal(false) >= maxCount) {
                                ReviewWords.reinsertWords()
                            }
                            WordDbUtils.removeWordBatches(words)
                        }
                    }
                    it.isStatusOK
                }
                .flatMap {
                    // A failed or empty-handed fetch stops here; only an OK result goes on to the
                    // review preload.
                    planVersionState = toState(it)
                    if (it) {
                        syncReviewPreload()
                    } else {
                        Observable.just(false)
                    }
                }
                .compose(RxSchedulers.ioToMain())
        }
        return Observable.just(false)
    }

    /**
     * Same live-container rule. When module 2 is current it jumps to the reviewing words;
     * otherwise it refreshes the review list from the stored review version and goes on only on
     * success.
     */
    fun syncReviewPreload(): Observable<Boolean> {
        if (syncDisposable != null && !syncDisposable!!.isDisposed) {
            if (reviewVersionState == 1) {
                return syncReviewingWordIfNeed()
            }
            return PlanWordHelper.syncReviewListAsync(versionInfo?.reviewVersion ?: 0L)
                .flatMap {
                    reviewVersionState = toState(it)
                    if (it) {
                        syncReviewingWordIfNeed()
                    } else {
                        Observable.just(false)
                    }
                }
                .compose(RxSchedulers.ioToMain())
        }
        return Observable.just(false)
    }

    /**
     * The stored today version is reused only when the last sync falls in the same business day as
     * now; otherwise 0 asks for the full list. Example: a last sync yesterday sends version 0.
     */
    fun syncLearningWord(): Observable<Boolean> {
        val requestTime = TimeUtils.getNowMillis()
        val time = TimeUtils.formatWithPattern("yyyy-MM-dd", requestTime)
        val params = HashMap<String, Any>()
        val version = if (TimeUtils.isSameBusinessDay(versionInfo?.lastSyncTime ?: 0L, requestTime)) {
            versionInfo?.todayLearnVersion ?: 0L
        } else {
            0L
        }
        params["version"] = version

        return ApiHolder.getReciteApi().getLearningWord(params)
            .map { responseBean ->
                if (responseBean.isStatusOK && responseBean.data != null) {
                    if (!CollectionUtils.isEmpty(responseBean.data!!.dailyLearnPlans)) {
                        val dailyLearnPlans = responseBean.data!!.dailyLearnPlans!!
                        val learnVersion = dailyLearnPlans[0].version
                        // Groups kept items by plan id, with null ids under the empty string. Only
                        // items with a word, learnStatus 1 and not deleted are kept, and those
                        // reported today also become learnt words. A plan with no kept items still
                        // gets an empty map and is skipped later.
                        val checkMap = HashMap<String, HashMap<String, DailyPlans.PlanItem>>()
                        val learntList = ArrayList<LearntWord>()
                        for (item in dailyLearnPlans) {
                            val planId = item.planId ?: ""
                            var wordMap = checkMap[planId]
                            if (wordMap == null) {
                                wordMap = HashMap()
                            }
                            if (item.word != null && item.learnStatus == 1 && item.deleted != 1) {
                                wordMap[item.word!!] = item
                                if (TimeUtils.isSameDay(item.reportTime, requestTime)) {
                                    learntList.add(convert2LearntWord(item))
                                }
                            }
                            checkMap[planId] = wordMap
                        }
                        PlanWordHelper.fillWordDetails(learntList)
                        TaskDispatcher.execute {
                            // A stored learn version at or above the response's means these words
                            // are already applied.
                            if (DayStatusManager.getDataInfo().todayLearnVersion >= learnVersion) {
                                return@execute
                            }
                            // Learnt words are written only if the local calendar day is still the
                            // day of the request.
                            if (time == TimeUtils.formatWithPattern("yyyy-MM-dd", TimeUtils.getNowMillis())) {
                                LearntWordRepository.insertAll(learntList)
                                RecordWordRepo.insertRecordWords(ArrayList<PlanWord>(learntList), 32)
                            }
                            for ((planId, wordMap) in checkMap) {
                                if (wordMap.isEmpty()) {
                                    continue
                                }
                                // Looks up this plan's local learning words by name. Each returned
                                // word must be among the map keys, since its plan item is read
                                // with !!.
                                val wordList = LearnWordRepo.getWordsByPlanIds(planId, ArrayList(wordMap.keys))
                                if (wordList.isNotEmpty()) {
                                    for (word in wordList) {
                                        word.setLearnState(16384)
                                        word.setSpiralLearnState(4)
                                        val planItem = wordMap[word.getWord()]!!
                                        // A report time replaces the update time and skips the
                                        // create time; a positive create time is copied only when
                                        // there is no report time.
                                        if (planItem.reportTime > 0L) {
                                            word.setUpdate_time(planItem.reportTime)
                                            continue
                                        }
                                        if (planItem.createTime > 0L) {
                                            word.setCreate_time(planItem.createTime)
                                        }
                                    }
                                    // Replaced only if the synced clock is still on the request's
                                    // day; the version below is saved either way.
                                    if (TimeUtils.isSameDay(TimeSync.currentTime(), requestTime)) {
                                        LearnWordRepo.replaceWords(wordList)
                                    }
                                }
                            }
                            DayStatusManager.saveLearningVersion(learnVersion)
                        }
                    }
                }
                responseBean.isStatusOK
            }
            .compose(RxSchedulers.ioToMain())
    }

    /**
     * Module 8 step: it needs a live container, and a 1 from checkVersionInfo or an earlier run
     * skips the request.
     */
    fun syncLearningWordIfNeed(): Observable<Boolean> {
        if (syncDisposable != null && !syncDisposable!!.isDisposed) {
            if (reviewState == 1) {
                return Observable.just(true)
            }
            return syncLearningWord()
        }
        return Observable.just(false)
    }

    /**
     * Module 16 step: same live-container rule, and preloadState 1 skips the reviewing word
     * request.
     */
    fun syncReviewingWordIfNeed(): Observable<Boolean> {
        if (syncDisposable != null && !syncDisposable!!.isDisposed) {
            if (preloadState == 1) {
                return Observable.just(true)
            }
            return syncReviewingWord()
        }
        return Observable.just(false)
    }

    /**
     * Returns false without a request when logged out. Otherwise it loads the stored DataInfo2
     * and, when it is recent, sends its five versions under module numbers 1, 2, 4, 8 and 16, the
     * same numbers the response is matched on below.
     */
    fun checkVersionInfo(): Observable<Boolean> {
        if (!UserSession.isLoggedIn()) {
            return Observable.just(false)
        }
        return Observable.fromCallable {
            versionInfo = DayStatusManager.getDataInfo()
            val params = HashMap<String, Any>()
            val now = TimeUtils.getNowMillis()
            // stored module versions are only reused within 7 days
            if (versionInfo?.lastSyncTime != 0L && abs(now - versionInfo!!.lastSyncTime) < 604800000L) {
                val moduleBeanList = ArrayList<ConfigVersionBean>()
                moduleBeanList.add(ConfigVersionBean(1, versionInfo!!.ankiVersion, null))
                moduleBeanList.add(ConfigVersionBean(2, versionInfo!!.reviewVersion, null))
                moduleBeanList.add(ConfigVersionBean(4, versionInfo!!.masterVersion, null))
                moduleBeanList.add(ConfigVersionBean(8, versionInfo!!.todayLearnVersion, null))
                moduleBeanList.add(ConfigVersionBean(16, versionInfo!!.todayReviewVersion, null))
                params["moduleVersions"] = moduleBeanList
                return@fromCallable params
            }
            // Never-saved or stale data is replaced by a fresh DataInfo2 and no module versions
            // are sent, so the empty map skips the request below.
            versionInfo = DataInfo2()
            params
        }
            .flatMap { params ->
                if (params.isEmpty()) {
                    // No request is made; the chain goes on with a default-constructed ApiResponse
                    // in its place.
                    Observable.just(ApiResponse<VersionCheckResponse>())
                } else {
                    ApiHolder.getReciteApi().getSyncConfig(params)
                }
            }
            .map { responseBean ->
                if (responseBean.isStatusOK) {
                    val data = responseBean.data
                    if (data != null && data.versionResults != null) {
                        // deviceCount is stored before the check, and listeners get onTip only
                        // when the count is one or fewer.
                        deviceCount = data.deviceCount
                        if (!isMultiDevice()) {
                            listeners?.forEach {
                                it.onTip(deviceCount, null)
                            }
                        }
                        val versions = data.versionResults!!
                        for (bean in versions) {
                            val module = bean.module
                            // Status 0 or -1 marks the module's state as 1, so its fetch is
                            // skipped later; other statuses leave the state as it was.
                            val success = bean.status == 0 || bean.status == -1
                            when (module) {
                                1 -> {
                                    if (success) {
                                        masterListState = 1
                                    }
                                }
                                2 -> {
                                    if (success) {
                                        reviewVersionState = 1
                                    }
                                }
                                4 -> {
                                    if (success) {
                                        planVersionState = 1
                                    }
                                }
                                8 -> {
                                    if (success) {
                                        reviewState = 1
                                    }
                                }
                                16 -> {
                                    if (success) {
                                        preloadState = 1
                                    }
                                }
                            }
                        }
                    }
                }
                responseBean.isStatusOK
            }
            .compose(RxSchedulers.ioToMain())
    }

    /**
     * Has no state or cancel check. It reloads the plan list whenever the current plan is not
     * synced, and otherwise returns true.
     */
    fun refreshPlanCache(): Observable<Boolean> {
        return if (!SyncStateHelper.isCurrentPlanSynced()) {
            PlanRepository.getInstance().loadPlanList().map { it.isStatusOK }
        } else {
            Observable.just(true)
        }
    }

    /**
     * AB test configs are refreshed after any response, OK or not; the value is the settings
     * response status.
     */
    fun syncUserSettings(): Observable<Boolean> {
        if (learntState == 1) {
            return Observable.just(true)
        }
        if (syncDisposable != null && syncDisposable!!.isDisposed) {
            return Observable.just(false)
        }
        return UserSettingsManager.getInstance().querySettingsWithApply().map { responseBean ->
            AbTestManager.forceRefresh()
            AbTestManager.getInstance().prefetchTestConfigs(LearnApp.getContext())
            responseBean.isStatusOK
        }
    }

    /**
     * A plan whose stored version is 0 is first loaded from the server with a blocking call on the
     * subscriber's thread; then the local words are emitted once. An exception thrown here reaches
     * onError.
     */
    fun getPlanWords(planId: String): Observable<List<PlanWord>> {
        return Observable.create { emitter: ObservableEmitter<List<PlanWord>> ->
            if (PlanVersionRepository.getVersion(planId) == 0L) {
                loadPlanWords(planId)
            }
            emitter.onNext(PlanWelnoRexRepo.getWordsForPlan(planId))
            emitter.onComplete()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadPlanWords(planId: String) {
        // Requests one plan with its stored version and blocks for the last emitted value. Null
        // (no emission) or an empty list leaves local data as is, and only the first bean is
        // saved.
        val plan = StudyPlanRepository.findPlanById(planId)
        val version = PlanVersionRepository.getVersion(planId)
        val ids =
            mutableListOf(PlanRequestForms2.VersionEntry(plan.getPlan_id(), version))
        val beans = PlanRepository.getInstance().fetchPlanEntities(ids).blockingLast(null) as List<StudyPlanBean>?
        if (beans != null && beans.size > 0) {
            savePlanWords(beans[0].mPlanWords, beans[0].mPlan)
        }
    }

    /**
     * Null or empty input writes nothing. The first item's version is stored with the kept words
     * and the deleted names.
     */
    fun savePlanWords(wordItems: List<WordPlanList.PlanWordItem>?, plan: StudyPlan) {
        if (wordItems.isNullOrEmpty()) {
            return
        }
        val result = convertPlanWords(wordItems, plan)
        val learnedWords: List<PlanWord> = PlanWordHelper.filterValidWords(result.first)
        val version = wordItems[0].version
        PlanWelnoRexRepo.applyRemoteChanges(plan.getPlan_id(), learnedWords, result.second, version)
    }

    /**
     * learn_status 16 sends the word name to the delete list, 1 maps to state 16384 and any other
     * value to 1. Example: statuses 1, 16, 0 give two PlanWords with states 16384 and 1 and one
     * deleted name. Belong id and type come from the plan, not the item.
     */
    fun convertPlanWords(
        planWords: List<WordPlanList.PlanWordItem>,
        plan: StudyPlan
    ): Pair<List<PlanWord>, List<String>> {
        val dataResult = ArrayList<PlanWord>()
        val deleteResult = ArrayList<String>()
        for (item in planWords) {
            val learnStatus = item.learn_status
            if (learnStatus == 16) {
                deleteResult.add(item.word)
                continue
            }
            var status = 1
            if (learnStatus == 1) {
                status = 16384
            }
            val planWord = PlanWord()
            planWord.setWord(item.word)
            planWord.setPlan_id(plan.getPlan_id())
            planWord.setUpdate_time(item.update_time)
            planWord.setCollect_time(item.collect_time)
            planWord.setCreate_time(item.create_time)
            planWord.setLearnState(status)
            planWord.setOrigin_id(item.origin_id)
            planWord.setOrigin_type(item.origin_type)
            planWord.setPriority(item.priority)
            planWord.setBelong_id(plan.getBelong_id())
            planWord.setBelong_type(plan.getBelong_type())
            planWord.setOrder(item.order_id)
            planWord.setVersion(item.version)
            planWord.randomOrder = item.random_order
            dataResult.add(planWord)
        }
        return Pair(dataResult, deleteResult)
    }

    /**
     * Saves each plan on its own; plans without words are skipped by savePlanWords.
     */
    fun savePlans(plans: List<StudyPlanBean>) {
        for (planInfoEntity in plans) {
            savePlanWords(planInfoEntity.mPlanWords, planInfoEntity.mPlan)
        }
    }

    /**
     * Uses the same version rule as syncLearningWord, based on todayReviewVersion.
     */
    fun syncReviewingWord(): Observable<Boolean> {
        val requestTime = TimeUtils.getNowMillis()
        TimeUtils.formatWithPattern("yyyy-MM-dd", requestTime)
        val params = HashMap<String, Any>()
        val version = if (TimeUtils.isSameBusinessDay(versionInfo?.lastSyncTime ?: 0L, requestTime)) {
            versionInfo?.todayReviewVersion ?: 0L
        } else {
            0L
        }
        params["version"] = version
        return ApiHolder.getReciteApi().getReviewWord(params)
            .map { responseBean ->
                if (responseBean.isStatusOK && responseBean.data != null) {
                    if (!CollectionUtils.isEmpty(responseBean.data!!.dailyReviewPlans)) {
                        val dailyReviewPlans = responseBean.data!!.dailyReviewPlans!!
                        val deleteList = ArrayList<String>()
                        val updateMap = HashMap<String, DailyPlans.PlanItem>()
                        val updateStrList = ArrayList<String>()
                        var responseVersion = 0L
                        if (dailyReviewPlans.isNotEmpty()) {
                            responseVersion = dailyReviewPlans[0].version
                        }
                        // Every named item goes into updateMap, deleted ones too, so both loops
                        // below can find their plan item. Deleted names go to deleteList and the
                        // rest to updateStrList.
                        for (item in dailyReviewPlans) {
                            val word = item.word
                            if (word != null) {
                                updateMap[word] = item
                                if (item.deleted == 1) {
                                    deleteList.add(word)
                                    continue
                                }
                                updateStrList.add(word)
                            }
                        }
                        TaskDispatcher.execute {
                            val dataInfo = DayStatusManager.getDataInfo()
                            // Dropped if the business day changed since the request, or if the
                            // stored review version is already at or above the response's.
                            if (!TimeUtils.isSameBusinessDay(requestTime, TimeUtils.getNowMillis())) {
                                return@execute
                            }
                            if (dataInfo.todayReviewVersion >= responseVersion) {
                                return@execute
                            }
                            val localWords = ReviewWords.getWordsIn(updateStrList)
                            val localMap = HashMap<String, ReviewingWord>()
                            for (item in localWords) {
                                localMap[item.word] = item
                            }
                            // Words in master state 4 according to WordRepository3 are removed
                            // from the word batches first and are never queued.
                            val masteredSet = WordRepository3.getWordsByMasterState(updateStrList, 4)
                            val newList = ArrayList<ReviewingWord>()
                            val queueList = ArrayList<ReviewingWord>()
                            val queuedSet = WordDbUtils.toWordSet(updateStrList)
                            WordDbUtils.removeWordBatches(ArrayList(masteredSet))
                            // Each updated word's plan item is merged with any local row. Mastered
                            // words get the extra learn state flag, words without a local row are
                            // new, and words neither mastered nor in queuedSet are queued.
                            updateStrList.map { word ->
                                val planItem = updateMap[word]
                                val localWord = localMap[word]
                                if (planItem != null) {
                                    val reviewWord = convert2ReviewingWord(localWord, planItem)
                                    val contains = masteredSet.contains(word)
                                    if (contains) {
                                        WordUtils.addLearnState(reviewWord, 1114112)
                                    }
                                    if (!localMap.containsKey(word)) {
                                        newList.add(reviewWord)
                                    }
                                    if (!contains && !queuedSet.contains(word)) {
                                        queueList.add(reviewWord)
                                    }
                                }
                            }
                            // Deleted words are converted without a local row and queued unless
                            // mastered.
                            deleteList.map { word ->
                                val planItem = updateMap[word]
                                if (planItem != null) {
                                    val reviewWord = convert2ReviewingWord(null, planItem)
                                    val contains = masteredSet.contains(word)
                                    if (contains) {
                                        WordUtils.addLearnState(reviewWord, 1114112)
                                    }
                                    if (!contains) {
                                        queueList.add(reviewWord)
                                    }
                                }
                            }
                            ReviewWords.updateWords(localWords)
                            val needReload: Boolean
                            // Without deletions, the review words are reloaded only when the total
                            // reaches the user's limit, which also flags today's data for
                            // rebuilding. Any deletion removes those words and always reloads.
                            if (deleteList.size == 0) {
                                val maxCount = UserSettings.getInstance().getReviewCountLimit()
                                needReload = ReviewWords.getReviewTotal(false) >= maxCount
                                if (needReload) {
                                    ReciteSettings.getInstance().setShouldRecreateTodayData(true)
                                }
                            } else {
                                ReviewWords.deleteWordsByName(deleteList)
                                needReload = true
                            }
                            if (needReload) {
                                ReviewWords.reinsertWords()
                            }
                            if (newList.isNotEmpty()) {
                                ReviewWords.addWords(PlanWordHelper.filterValidWords(newList))
                            }
                            if (queueList.isNotEmpty()) {
                                // Queued words pass the validity filter, each is initialised, and
                                // then the whole list is inserted.
                                PlanWordHelper.filterValidWords(queueList).apply {
                                    map { ReviewWordHelper.init(it) }
                                    WordDbUtils.insertWords(this)
                                }
                            }
                            // A word store left empty after the updates is reset.
                            if (WordDbUtils.countWords() <= 0) {
                                WordDbUtils.resetWords()
                            }
                            // Saved last, so an exception above leaves the old version and the
                            // next run fetches the same data again.
                            DayStatusManager.saveReviewVersion(responseVersion)
                        }
                    }
                }
                responseBean.isStatusOK
            }
            .compose(RxSchedulers.ioToMain())
    }
}
