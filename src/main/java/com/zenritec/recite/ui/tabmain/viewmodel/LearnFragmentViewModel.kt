package com.zenritec.recite.ui.tabmain.viewmodel

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card.CardApi
import app.collect.BookInvitation
import app.home.feed.ActivityItem
import app.home.feed.EntranceItem
import app.home.feed.ListItem
import app.home.feed.ReviewPlanItem
import app.plan.StudyPlan
import app.plan.StudyPlanRepository
import app.recite.model.RecommendListResponse
import app.update.UpgradeManager
import api.ApiServiceProvider
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.base.rx.RxSchedulers
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.commonconfig.ConfigApiService
import com.zenritec.recite.net.api.SettingApi
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.utils.AppSettings
import io.reactivex.Observable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.Optional

/**
 * Home tab state, shared by the tab's fragment (activity scope). Guides and popups wait in [popups] under
 * their key; [checkPopups] hands the first waiting one to [uriInfoLive], and the fragment consumes it.
 */
class LearnFragmentViewModel : BaseViewModel() {
    val apiService: ConfigApiService by ApiServiceProvider.lazyApiService()
    val settingApi: SettingApi by ApiServiceProvider.lazyApiService()
    val cardApi: CardApi by ApiServiceProvider.lazyApiService()

    @JvmField
    var pageSelect = 0
    @JvmField
    var isPrimarySchool = false
    @JvmField
    var hotWordCard: WordCard? = null
    @JvmField
    var bookInvitation: BookInvitation? = null
    var hasClipBoardUrl = false
    var fusionRewardsPending = false

    /** Waiting guides/popups by key, in the order they were queued; a null value is a consumed key. */
    val popups = LinkedHashMap<String, UriInfo?>()

    @JvmField
    val uriInfoLive = MutableLiveData<UriInfo>()
    @JvmField
    val learnAdapterList = MutableLiveData<List<ListItem>>()
    @JvmField
    val dayCountLive = MutableLiveData<Pair<Int, Int>>()
    @JvmField
    val loginInfoLive = MutableLiveData<String>()
    @JvmField
    val learnModeLive = MutableLiveData<Int>()
    @JvmField
    val clipboardClearLive = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()

    // The home list's parts (HomeItemsBuilder): activities, recommendations, the review/plan entry.
    private val activityItem = ActivityItem()
    private var recommend = Optional.empty<RecommendListResponse>()
    // Its entrances: the stored order (ReciteSettings' entrance order, kept by FunctionRecyclerview), each by
    // EntranceItem.createBy; types createBy has no case for give no entrance.
    private val reviewPlanItem = ReviewPlanItem().apply {
        list = ReciteSettings.getInstance().entranceOrder.split(",").mapNotNullTo(ArrayList()) { EntranceItem.createBy(it, false) }
    }

    private fun postItems() {
        learnAdapterList.postValue(HomeItemsBuilder()(activityItem, recommend, reviewPlanItem))
    }

    fun updatePlanInfo(plans: List<StudyPlan>?, reviewCount: Int) {
        reviewPlanItem.planList = plans
        reviewPlanItem.globalReviewCount = reviewCount
        postItems()
    }

    /** Recommendations for the current book plan (one request per call). */
    fun loadRecommends() {
        StudyPlanRepository.observeActivePlans().take(1)
            .flatMap { RecommendListRequest(HashMap())(it) }
            .compose(RxSchedulers.ioToMain())
            .subscribe({ response ->
                if (response.isStatusOK) {
                    recommend = Optional.ofNullable(response.data)
                    postItems()
                }
            }, { IgnoreErrorAction(it) })
    }

    fun reloadRecommendData() {
        loadRecommends()
    }

    fun initGuideKeys() {
        popups.clear()
    }

    /** Queues (or drops) the flag-only guide [key] and shows the next waiting one. */
    fun saveFlag(key: String, enabled: Boolean) {
        popups[key] = if (enabled) UriInfo("", "", key) else null
        checkPopups()
    }

    fun consumeGuide(key: String) {
        popups[key] = null
    }

    fun checkPopups() {
        val next = popups.values.firstOrNull { it != null } ?: return
        uriInfoLive.postValue(next)
    }

    /** The page of a used invite code's rewards: queued as the "fusion_rewards" popup (as GroupLikeUrlCollector's url). */
    fun getFusionRewardsUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        popups["fusion_rewards"] = UriInfo(url, "", "fusion_rewards")
        checkPopups()
    }

    fun setLoading(loading: Boolean) {
        loadingLiveData.postValue(loading)
    }

    fun showError() {
        errorLiveData.postValue(true)
    }

    /** Asks the fragment to clear the clipboard (it observes [clipboardClearLive]). */
    fun updateClipBoard() {
        clipboardClearLive.postValue(true)
    }

    fun setClipboardClearRequest(clear: Boolean) {
        clipboardClearLive.value = clear
    }

    /** Text marked w$...$w in the clipboard is a shared word book's token. */
    fun checkClipboard(copiedText: String) {
        val token = CopiedTextParserFactory().extractMarkedText(copiedText) ?: return
        viewModelScope.launch { FetchWordBookFromCopiedToken(token, this@LearnFragmentViewModel) }
    }

    fun showYoungModelGuide() {
        saveFlag("key_show_teen_model", true)
    }

    fun checkTeenMode() {
        viewModelScope.launch {
            teenModelFlow()
                .onStart { emitLoading() }
                .catch { emitError(it) }
                .collectChecked(TeenModelCollector(null, this@LearnFragmentViewModel))
        }
    }

    fun checkHotWordCard() {
        viewModelScope.launch {
            hotWordCardFlow().collectChecked(HotWordCardCollector<WordCard>(null, this@LearnFragmentViewModel))
        }
    }

    fun checkSecondLevelTip() {
        saveFlag("key_second_level_tip", AppSettings.getInstance().isPendingShowSecondLevelTip)
    }

    /** Silent check (no toast); an available update opens the upgrade screen. */
    fun checkAppUpgrade() {
        UpgradeManager.getInstance().checkUpgrade(false, true, false)
    }

    fun loadTodayData(owner: LifecycleOwner): Observable<TodayLearningDataManager.TodayData> =
        Observable.just(true).flatMap { RefreshTabOnChange(it) }.compose(RxSchedulers.ioToMain())

    // The fragment calls these; no file shows what they load or where it goes.
    fun observeUserChanges(owner: LifecycleOwner) {}
    fun loadBanners() {}
    fun loadHomepageData(owner: LifecycleOwner) {}
    fun refreshActivities() {}
    fun loadNewUserTasks(owner: LifecycleOwner) {}
    fun checkVipState() {}
    fun checkSharedWordBook() {}
    fun refreshUserInfo(owner: LifecycleOwner) {}
    fun loadCourseTabState(owner: LifecycleOwner) {}
    fun checkPlanState(activity: Activity?) {}
    fun handleLoginInfo(activity: Activity?, info: String?) {}

    /** One queued guide or popup: the page to open (empty for native guides), its popup id and its key. */
    data class UriInfo(val url: String, val popId: String, val key: String) : Serializable {
        var shown = false

        fun markShown() {
            shown = true
        }
    }
}
