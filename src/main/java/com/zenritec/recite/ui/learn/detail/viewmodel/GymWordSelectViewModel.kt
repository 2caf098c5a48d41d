/*
 * Prepares the data for a practice-resource selection screen: the list of resources, which one is
 * current, and the words waiting to be practised for it. loadSelection does all reads and loads in
 * one background callable, then publishes the results to the LiveData fields on the main thread.
 * refreshWordList and fetchResourceDetail load data on demand for a single resource, showing the
 * activity's loading dialog while they run. The words reach two separate fields: pendingWordList
 * is filled straight from loadSelection's read, and wordList only from refreshWordList, so
 * observers need to watch both.
 */
package com.zenritec.recite.ui.learn.detail.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.db.word.GymSourceWord
import app.db.word.GymSourceWordRepo
import app.lifecycle.AutoDisposeUtils
import app.plan.StudyPlanRepository
import com.zenritec.recite.base.rx.RxSchedulers
import app.wordbook.PracticeResource
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.cache.GymPracticeLoader
import com.zenritec.recite.cache.DalviRixManager
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy
import com.zenritec.recite.ui.teaching.repository.PrimaryRepository
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.constant.ConfigConstants
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class GymWordSelectViewModel : ViewModel() {

    /**
     * Set at the end of each successful loadSelection; holds the system resources first, then the
     * current word book resource if one exists.
     */
    var resourceList: MutableLiveData<List<PracticeResource>> = MutableLiveData()
    var currentResource: MutableLiveData<PracticeResource> = MutableLiveData()
    var pendingWordList: MutableLiveData<List<GymSourceWord>> = MutableLiveData()
    /**
     * Passed unchanged to every DAO, loader and repo call below, so all reads share one learn
     * flow.
     */
    var learnFlow = 131072
    val repository = PrimaryRepository()
    /**
     * Holds only refreshWordList's subscription, so a newer refresh can cancel an older one.
     */
    var disposable : Disposable? = null

    var wordList: MutableLiveData<List<GymSourceWord>> = MutableLiveData()

    /**
     * 准备数据（资源列表、当前资源、待考察单词表）
     */
    fun loadSelection(context: BaseActivity, needRefreshCurrent: PracticeResource?) {
        // The callable emits Triple(index of the current resource or -1, combined resource list,
        // words or null); the blocking calls inside rely on it running off the main thread through
        // ioToMain.
        Observable.fromCallable<Triple<Int, List<PracticeResource>, List<GymSourceWord>?>> {

            // Waits for the plan observable's first emission; the plan is an optional value that
            // may be empty.
            val studyPlan = StudyPlanRepository.observeFirstActivePlan().blockingFirst()
            var resourceList: List<PracticeResource> = emptyList()
            var needRefreshResourceList = false
            // 该归属类型不添加系统码表
            if (!(studyPlan.isPresent && ConfigConstants.BelongTypes.isModelFour(studyPlan.get().belong_type))) {
                // 系统资源码表
                resourceList = GymPracticeResourceDaoProxy.readSystemResourceListByOrder(learnFlow)
                // Marks that the system list was read, so the staleness check below applies only
                // then; for model-four plans the list stays empty and is never reloaded.
                needRefreshResourceList = true
            }

            // 隔天、码表空重新刷新码表列表
            if (needRefreshResourceList && (resourceList.isEmpty() || !TimeUtils.isSameBusinessDay(resourceList[resourceList.size - 1].createTime, TimeUtils.getNowMillis()))) {
                GymPracticeLoader.loadGymList(learnFlow)
                resourceList = GymPracticeResourceDaoProxy.readSystemResourceListByOrder(learnFlow)
            }

            // 当前词书资源
            val currentResource = GymPracticeResourceDaoProxy.readCurrentWordBookResourceByLearnFlow(learnFlow)
            if(currentResource != null && currentResource.isCurrent == 1){
                try{
                    // A failure to fetch the book is swallowed, so the resource keeps whatever
                    // orderName and modelType it already had.
                    val book = DalviRixManager.getInstance().getBookById(currentResource.resourceId).blockingGet()
                    currentResource.orderName = DalviRixManager.getBookName(book.bookOrderDescribes)
                    currentResource.modelType = book.modelType
                }
                catch (e : Exception){
                }

            }
            val practiceResourceList: MutableList<PracticeResource> = ArrayList()
            practiceResourceList.addAll(resourceList)

            // 加入当前资源
            if (currentResource != null) {
                practiceResourceList.add(currentResource)
            }
            // 当前资源
            var currentResourceIndex = -1
            // The first entry with isCurrent == 1 wins, so a flagged system resource takes
            // precedence over the word book resource appended after it.
            for (i in practiceResourceList.indices) {
                val r = practiceResourceList[i]
                if (r.isCurrent == 1) {
                    currentResourceIndex = i
                    break
                }
            }

            // 待考察单词列表
            var wordList: List<GymSourceWord>? = null
            // The "id_learnt" resource gets no word read here; it leaves the third value null and
            // is handled through refreshWordList below.
            if (currentResourceIndex >= 0 && !TextUtils.equals(practiceResourceList[currentResourceIndex].resourceId, "id_learnt")) {
                wordList = GymSourceWordRepo.getWords(practiceResourceList[currentResourceIndex].resourceId, practiceResourceList[currentResourceIndex].belongType, learnFlow)
            }
            return@fromCallable Triple(currentResourceIndex, practiceResourceList, wordList)
        }.compose(RxSchedulers.ioToMain())
                .`as`(AutoDisposeUtils.bindLifecycle(context))
                .subscribe(
                        {
                            // A resource passed in by the caller overrides the computed index, and
                            // the words read in the callable are discarded in favour of a fresh
                            // refresh.
                            if (needRefreshCurrent != null) {
                                currentResource.value = needRefreshCurrent
                                // 刷新操作，要重新获取一下当时单词列表
                                refreshWordList(context, needRefreshCurrent)
                            } else if (it.first != -1) {
                                val resource = it.second[it.first]
                                currentResource.value = resource
                                if (TextUtils.equals(resource.resourceId, "id_learnt") || resource.belongType == 3) {
                                    // 已学单词或类型为 3 的资源，重新获取单词列表
                                    refreshWordList(context, resource)
                                } else{
                                    // Reached only when the current resource is not "id_learnt",
                                    // so the callable has already read this list with getWords.
                                    pendingWordList.value = it.third!!
                                }
                            }
                            // Published after currentResource, so observers of the list can find
                            // the current value already set.
                            resourceList.value = it.second
                        },
                        {

                        }
                )
    }

    /**
     *  获取资源详情
     */
    fun fetchResourceDetail(context: BaseActivity, resource: PracticeResource, callback: (success: Boolean) -> Unit) {
        // A non-empty unitsJson counts as already loaded: the callback fires at once with true and
        // nothing is fetched.
        if (!resource.unitsJson.isNullOrEmpty()) {
            callback.invoke(true)
            return
        }
        DalviRixManager.getInstance()
                .loadBookWordsAsync(resource.resourceId, null)
                .map {
                    // After the book's words finish loading, the book is read again by id so its
                    // units can be copied onto the resource.
                    val book = DalviRixManager.getInstance().getBookById(resource.resourceId).blockingGet()
                    book
                }
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe {
                    context.showLoadingDialog()
                }
                .doFinally {
                    context.hiddenLoadingDialog()
                }
                .`as`(AutoDisposeUtils.bindLifecycle(context))
                .subscribe(
                        {
                            resource.setUnits(it.units)
                            callback.invoke(true)
                        },
                        {
                            // On failure only the toast is shown; the callback is not invoked, so
                            // callers hear back only on success.
                            ToastHelper.showNetworkError()
                        }
                )
    }

    fun refreshWordList(context: BaseActivity, resource: PracticeResource) {
        // Cancels any refresh still running so that only the latest resource's words reach
        // wordList.
        if(disposable!=null)
            disposable?.dispose()
        disposable = null

         disposable = GymPracticeLoader.prepareResourceOfFromId(resource)
                 .compose(RxSchedulers.ioToMain())
                 .doOnSubscribe {
                     context.showLoadingDialog()
                 }
                 .doFinally {
                     context.hiddenLoadingDialog()
                 }
                 .`as`(AutoDisposeUtils.bindLifecycle(context))
                 .subscribe({
                     // Sets the current resource again on success, so it matches the words just
                     // published even when this method is called on its own.
                     currentResource.value = resource
                     wordList.value = it
                 },{
                     ToastHelper.showNetworkError()
                 })
    }
}
