package com.zenritec.recite.ui.learnnew.question

import android.content.SharedPreferences
import androidx.core.content.edit
import api.ApiService
import api.ApiServiceProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenritec.recite.commonconfig.CommonConfigRepository
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.defaultresouce.kt.getObject
import com.zenritec.recite.defaultresouce.kt.putObject
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigRequest
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import com.zenritec.recite.ui.learnnew.question.api.CourseTabConfig
import com.zenritec.recite.ui.learnnew.question.api.ExampleSwitch
import com.zenritec.recite.ui.teaching.config.CourseTrafficConfig
import com.zenritec.recite.ui.wordcard.share.CheckInXhsShareResponse
import com.zenritec.recite.ui.wordcard.share.ShareContentRepository
import com.zenritec.recite.ui.wordcard.share.ShareResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.base2.ApiResponse
import app.questionoptions.sync.OptionsSyncRepository

/**
 * Each fetch below launches its own coroutine and catches its own errors, so one failing config
 * never stops the others.
 */
object QuestionAPiOptionsRepository : ScopedCoroutineOwner {

    private val apiService: ApiService by ApiServiceProvider.lazyApiService()

    private val downloadUseCase: OptionsSyncRepository by lazy {
        OptionsSyncRepository()
    }

    private val shareRepository: ShareContentRepository by lazy {
        ShareContentRepository()
    }

    /**
     * The getter ignores the backing field and re-reads through getConfigRequest, so only what
     * reaches the user prefs survives. A set made while userSpOrNull is null is never seen again.
     */
    private var shareRequest: CommonConfigRequest =
        getConfigRequest("RESULT_SHARE_PICTURE")
        get() = getConfigRequest("RESULT_SHARE_PICTURE")
        set(value) {
            field = value
            // commit = false applies the edit asynchronously, so the value is not on disk when the
            // setter returns.
            userSpOrNull?.edit(commit = false){
                putString("RESULT_SHARE_PICTURE", Gson().toJson(value))
            }
        }
    private var tagsRequest: CommonConfigRequest =
        getConfigRequest("RECITE")
        get() = getConfigRequest("RECITE")
        set(value) {
            field = value
            userSpOrNull?.edit(commit = false){
                putString("RECITE", Gson().toJson(value))
            }
        }

    var optionsUrlRequest: CommonConfigRequest =
        getConfigRequest("WORD_OPTIONS")
        get() = getConfigRequest("WORD_OPTIONS")
        set(value) {
            field = value
            userSpOrNull?.edit(commit = false){
                putString("WORD_OPTIONS", Gson().toJson(value))
            }
        }

    var courseTabRequest: CommonConfigRequest =
        getConfigRequest("klass_tab_info")
        get() = getConfigRequest("klass_tab_info")
        set(value) {
            field = value
            userSpOrNull?.edit(commit = false){
                putString("klass_tab_info", Gson().toJson(value))
            }
        }

    /**
     * Returns a new CourseTabConfig() when there are no user prefs, no stored value, or the stored
     * JSON fails to parse. It never returns null.
     */
    var courseTabResponse: CourseTabConfig =
        CourseTabConfig()
        get() = runCatching {
            userSpOrNull?.getString("COURSE_TAB_LOCAL", null)?.let { raw ->
                val gson = Gson()
                runCatching { gson.fromJson(raw, CourseTabConfig::class.java) }.getOrNull()
            } ?: CourseTabConfig()
        }.getOrDefault(CourseTabConfig())
        set(value) {
            field = value
            userSpOrNull?.edit(commit = false) {
                putString("COURSE_TAB_LOCAL", Gson().toJson(value))
            }
        }

    /**
     * Falls back to the default set only when there are no user prefs or no stored key. The
     * returned set comes from SharedPreferences and must not be modified in place.
     */
    private var mTagsOfPrimaryAndSecondarySchool: Set<String> = DEFAULT_PRIMARY_SECONDARY_SCHOOL_TAGS
        get() = userSpOrNull?.getStringSet("PRI_SEC_SCHOOL_TAGS", DEFAULT_PRIMARY_SECONDARY_SCHOOL_TAGS)
            ?: DEFAULT_PRIMARY_SECONDARY_SCHOOL_TAGS
        set(value) {
            field = value
            userSpOrNull?.edit(commit = false) {
                putStringSet("PRI_SEC_SCHOOL_TAGS", value)
            }
        }

    private var mTagsForNotShowingTip : Set<String> = DEFAULT_PRIMARY_SECONDARY_HIGH_SCHOOL_TAGS
        get() = userSpOrNull?.getStringSet("KEY_TAGS_NOT_SHOW_TIP", DEFAULT_PRIMARY_SECONDARY_HIGH_SCHOOL_TAGS)
            ?: DEFAULT_PRIMARY_SECONDARY_HIGH_SCHOOL_TAGS
        set(value) {
            field = value
            userSpOrNull?.edit(commit = false) {
                putStringSet("KEY_TAGS_NOT_SHOW_TIP", value)
            }
        }

    private var mTagsForShowingTip : Set<String> = DEFAULT_SHOW_TIP_TAGS
        get() = userSpOrNull?.getStringSet("KEY_TAGS_SHOW_TIP", DEFAULT_SHOW_TIP_TAGS)
            ?: DEFAULT_SHOW_TIP_TAGS
        set(value) {
            field = value
            userSpOrNull?.edit(commit = false) {
                putStringSet("KEY_TAGS_SHOW_TIP", value)
            }
        }

    private var mExampleSwitch: List<ExampleSwitch> = DEFAULT_EXAMPLE_SWITCH
        get() {
            // With no stored key, or no user prefs, Gson parses ""/null to null rather than
            // throwing. Only malformed JSON falls back to the default, so the public getter is
            // nullable.
            val json = userSpOrNull?.getString("KEY_EXAMPLE_SWITCH", "")
            return try {
                Gson().fromJson(json, object : TypeToken<List<ExampleSwitch>>() {}.type)
            } catch (e: Exception) {
                DEFAULT_EXAMPLE_SWITCH
            }
        }
        set(value) {
            field = value
            userSpOrNull?.edit(commit = false) {
                putString("KEY_EXAMPLE_SWITCH", Gson().toJson(value))
            }
        }

    private var mSharePics: List<String> = DEFAULT_SHARE_PICTURE
        get() {
            // Same as above: a missing value yields null, not DEFAULT_SHARE_PICTURE.
            val json = userSpOrNull?.getString("KEY_SHARE_PIC", "")
            return try {
                Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
            } catch (e: Exception) {
                DEFAULT_SHARE_PICTURE
            }
        }
        set(value) {
            field = value
            userSpOrNull?.edit(commit = false) {
                putString("KEY_SHARE_PIC", Gson().toJson(value))
            }
        }


    /**
     * Unlike the fields above, this is kept in commonConfigSp, not the per-user prefs.
     */
    var _checkInXhsShareContent: CheckInXhsShareResponse? = null // 小红书分享内容 签到打卡时签到获得内容
        get() = commonConfigSp.getObject("xhs_check_in_share_res", null, CheckInXhsShareResponse::class.java)
        set(value) {
            field = value
            commonConfigSp.putObject("xhs_check_in_share_res", value, CheckInXhsShareResponse::class.java)
        }

    val exampleSwitch: List<ExampleSwitch>?
        get() = mExampleSwitch

    val sharePicItems: List<String>?
        get() = mSharePics

    val tagsForNotShowingTip: Set<String>
        get() = mTagsForNotShowingTip

    val tagsForShowingTip: Set<String>
        get() = mTagsForShowingTip

    val tagsOfPrimaryAndSecondarySchool: Set<String>
        get() = mTagsOfPrimaryAndSecondarySchool

    fun getCheckInXhsShareContent(): ShareResponse? {
        return _checkInXhsShareContent?.xhsRandomOrNull()
    }


    /**
     * The calls only start work, so the order here does not order their completion.
     */
    fun fetchConfigAndHandled() {
        getTagsForPrimaryAndSecondarySchool()
        getOptionUrlsAndInsert2DbOrNot()
        getCourseTabConfig()
        getSharePicture()
        CommonConfigRepository.getConfigs()
        CourseTrafficConfig.configureAll()
        getShareCheckInXhsContent()
    }

    private suspend fun getCommonConfig(request: CommonConfigRequest) : ApiResponse<CommonConfigResponse>{
        return apiService.getCommonConfig(request.name, request.checksum, request.version)
    }

    private fun getShareCheckInXhsContent() {
        launch {
            try {
                _checkInXhsShareContent = shareRepository.getCheckInXhsShareContent()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getOptionUrlsAndInsert2DbOrNot() {
        launch(Dispatchers.IO) {
            getOptionsUrlAndInsertToDbOrNot()
        }
    }

    // Downloads the options when the server reports a request that differs from the stored one.
    private suspend fun getOptionsUrlAndInsertToDbOrNot() {
        // Nothing is fetched or reset when no user is logged on.
        if (!userLogon) {
            return
        }
        try {
            val response =
                apiService.getCommonConfig(optionsUrlRequest.name, optionsUrlRequest.checksum, optionsUrlRequest.version)
            val data = response.data
            if (data.valid) {
                // A missing server name falls back to the local key, so the equality check
                // compares like with like.
                val newOptionsUrlRequest = CommonConfigRequest(data.name ?: "WORD_OPTIONS", data.checksum, data.version)
                if (optionsUrlRequest != newOptionsUrlRequest) {
                    // The new request is stored before syncOptions runs. If the sync throws, a
                    // later fetch with the same server checksum takes the else branch and does not
                    // download again.
                    optionsUrlRequest = newOptionsUrlRequest
                    downloadUseCase.syncOptions(data.optionsUrl?.url, data.optionsUrl?.md5, newOptionsUrlRequest)
                } else {
                    // This starts a separate coroutine, and this function returns without waiting
                    // for it.
                    launch(Dispatchers.IO) {
                        QuestionDatabaseUtil.resetOptionsIfEmpty()
                    }
                }
            } else {
                launch(Dispatchers.IO) {
                    QuestionDatabaseUtil.resetOptionsIfEmptyAlt()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetOptionsUrlRequest() {
        // The next fetch sends this request, and any valid response that differs from it triggers
        // syncOptions.
        optionsUrlRequest = CommonConfigRequest.create("WORD_OPTIONS")
    }

    private fun getSharePicture() {
        if (userLogon) {
            launch {
                try {
                    val data = getCommonConfig(shareRequest).data
                    if (data.valid) {
                        // Only the name/checksum/version are kept, so the next request tells the
                        // server which revision the client already holds.
                        shareRequest = CommonConfigRequest(data.name ?: "RESULT_SHARE_PICTURE", data.checksum, data.version)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun getTagsForPrimaryAndSecondarySchool() {
        if (userLogon) {
            launch {
                try {
                    val data = getCommonConfig(tagsRequest).data
                    if (data.valid) {
                        tagsRequest = CommonConfigRequest(data.name ?: "RECITE", data.checksum, data.version)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun getCourseTabConfig() {
        if (userLogon) {
            launch(Dispatchers.IO) {
                getCourseConfig()
            }
        }
    }

    private suspend fun getCourseConfig() {
        // Captured once, so the request sent is the one current at the start even though the flow
        // reassigns courseTabRequest.
        val request = courseTabRequest
        flow {
            val data = getCommonConfig(request).data
            if (data.valid) {
                courseTabRequest = CommonConfigRequest(data.name ?: "klass_tab_info", data.checksum, data.version)
            }
            emit(data)
        }
            .catch { it.printStackTrace() }
            .flowOn(Dispatchers.IO)
            .collect()
    }
}
