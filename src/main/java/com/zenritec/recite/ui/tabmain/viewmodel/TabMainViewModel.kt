/*
 * Holds state for the main tab screen that comes from the network: whether the course tab is
 * disabled, a verification code and the avatar. It also writes brush-word counts and user profile
 * fields to local stores. Each fetch method takes a LifecycleOwner and composes its request with
 * RxSchedulers.ioToMain() and an AutoDisposeUtils binding for that owner, so the subscription is
 * tied to that owner's lifecycle. Results reach observers through the LiveData fields, or are
 * saved to AppSettings, UserSession or BrushWordPreferenceDataStore. Failures are mostly ignored;
 * only the course-tab check falls back to a stored value.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiHolder
import app.base2.ApiResponse
import app.message.BookSupportInfo
import app.message.NotifySettingBean
import app.plan.StudyPlanRepository
import app.recite.model.PageProgress
import app.recite.model.UserInfo
import app.storage.DisposingObserver
import com.zenritec.recite.ui.brushword.BrushWordPreferenceDataStore
import com.zenritec.recite.utils.AppSettings
import com.zenritec.recite.utils.UserSession
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.GsonUtils
import app.lifecycle.AutoDisposeUtils
import com.zenritec.recite.base.rx.RxSchedulers
import io.reactivex.Observable
import java.util.HashMap

class TabMainViewModel : ViewModel() {
    /**
     * Mirrors the last non-empty code posted to verificationCodeLive, so it can be read directly
     * without observing.
     */
    var verificationCode: String? = null
    @JvmField
    var courseTabDisabled = false
    var verificationCodeLive = MutableLiveData<String>()
    var avatarLive = MutableLiveData<String>()
    /**
     * Created on first access and holds no value until loadCourseTabDisable gets a response or an
     * error.
     */
    val courseTabDisabledLive: MutableLiveData<Boolean?> by lazy {
        MutableLiveData()
    }
    var currentTag = "tag_learn"
    /**
     * Publishes the server's course-tab flag and also saves it, so a later failed call can fall
     * back to the last saved value.
     */
    fun loadCourseTabDisable(owner: LifecycleOwner) {
        val api = ApiHolder.getReciteApi()
        api.courseTabDisableOrNot
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(owner))
            .subscribe(object : DisposingObserver<ApiResponse<Boolean?>?>() {
                override fun onNext(booleanApiResponse: ApiResponse<Boolean?>) {
                    // A non-OK status changes neither the LiveData nor the stored setting.
                    if (booleanApiResponse.isStatusOK) {
                        // Null data counts as not disabled, so a response with no data posts
                        // false.
                        val isDisabled = booleanApiResponse.data ?: false
                        courseTabDisabledLive.value = isDisabled
                        AppSettings.getInstance().setCourseTabDisabled(isDisabled)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.e("TabMainViewModel", "getCourseTabDisableOrNot onError: ", e)
                    // On failure, posts whatever AppSettings last saved, so observers still
                    // receive a value after an error.
                    courseTabDisabledLive.value =
                        AppSettings.getInstance().isCourseTabDisabled
                }
            })
    }

    /**
     * Chains the active-plans stream into a head-notify request built for the first plan's book.
     * Only a non-empty verification code updates state.
     */
    fun fetchVerificationCode(context: LifecycleOwner) {
        StudyPlanRepository.observeActivePlans().flatMap { plans ->
            var bookId: String? = ""
            // With no active plans, bookId stays empty, the check below skips it, and the request
            // is sent without book_id.
            if (!CollectionUtils.isEmpty(plans)) {
                // Only the first plan counts; for plans [A, B] the request uses A's belong_id.
                bookId = plans[0].belong_id
            }
            val req = BookSupportInfo()
            req.os = 1
            req.support_template = intArrayOf(1, 2, 4)
            if (!TextUtils.isEmpty(bookId)) {
                req.book_id = bookId
            }
            val data: MutableMap<String, Any> = HashMap()
            // The request object is sent as a JSON string under the single key "req".
            data["req"] = GsonUtils.toJson2(req, false)
            // A failed request completes this inner stream with no items, so no error reaches the
            // subscriber.
            ApiHolder.getUserApi().getMainHeadNotify(data)
                .onErrorResumeNext(Observable.empty())
        }
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(context))
            .subscribe({ brushWordResponse: ApiResponse<NotifySettingBean>? ->
                if (brushWordResponse != null && brushWordResponse.isStatusOK) {
                    val data = brushWordResponse.data
                    // A null or empty code keeps the previous LiveData value and field.
                    if (data != null && !TextUtils.isEmpty(data.verification_code)) {
                        verificationCodeLive.setValue(data.verification_code)
                        verificationCode = data.verification_code
                    }
                }
            }
            ) {
            }
    }
    /**
     * 获取刷词信息
     */
    fun fetchBrushWordInfo(owner: LifecycleOwner) {
        // Saves totalPages as the daily limit and remainPages as the remaining count. A non-OK
        // status or null data leaves the stored values unchanged.
        val readApi = ApiHolder.getReciteApi()
        readApi.brushWordInfo
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(owner))
            .subscribe(object : DisposingObserver<ApiResponse<PageProgress?>?>() {
                override fun onNext(brushWordResponse: ApiResponse<PageProgress?>) {
                    if (brushWordResponse.isStatusOK) {
                        val brushWordPage = brushWordResponse.data
                        if (brushWordPage != null) {
                            BrushWordPreferenceDataStore.instance.saveDailyLimit(brushWordPage.totalPages)
                            BrushWordPreferenceDataStore.instance.saveDailyRemainTimes(brushWordPage.remainPages)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * Copies the returned profile into the UserSession editor, saves it, then posts the avatar to
     * avatarLive.
     */
    fun fetchUserInfo(owner: LifecycleOwner) {
        val jigsawApi = ApiHolder.getUserApi()
        jigsawApi.userInfo.compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(owner))
            .subscribe(object : DisposingObserver<ApiResponse<UserInfo?>?>() {
                override fun onNext(userInfoRsp: ApiResponse<UserInfo?>) {
                    if (userInfoRsp.isStatusOK) {
                        val userInfo = userInfoRsp.data
                        if (userInfo != null) {
                            UserSession.getInstance().getUserInfoEditor()
                                .totalActiveDays(userInfo.total_active_days)
                                .nickName(userInfo.nick_name)
                                .birthday(userInfo.birthday)
                                .gender(userInfo.gender)
                                .career(userInfo.career)
                                .age(userInfo.age)
                                .avatar(userInfo.avatar)
                                .identityCode(userInfo.identity_code)
                                .userMotto(userInfo.user_motto)
                            // The setters above only stage the values in the editor; this call
                            // stores them, so it must come after the chain.
                            UserSession.getInstance().saveUserInfo()
                            avatarLive.setValue(userInfo.avatar)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }
}
