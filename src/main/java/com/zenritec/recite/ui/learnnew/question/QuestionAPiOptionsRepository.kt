/*
 * Keeps per-user config for the question screens in SharedPreferences and refreshes it from the
 * server's common-config endpoint. Each refresh sends a stored CommonConfigRequest (name,
 * checksum, version). When the reply is valid, it saves the returned triple, so the next call
 * reports what the client already holds. For word options, a changed triple also starts a download
 * through OptionsSyncRepository. fetchConfigAndHandled starts the refreshes as coroutines in the
 * object's own scope and does not wait for them. Most reads go back to the logged-in user's prefs
 * file from getUserSpOrNull, so when logged out, reads fall back to defaults and writes do
 * nothing.
 */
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
import android.content.Context
import app.config.env.EnvironmentManager
import app.plan.StudyPlanRepository
import app.wordbook.WordBookRepository2
import com.zenritec.recite.utils.UserSession
import com.torlalin.enviornment.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * These lazy sets and lists are single shared instances handed out by every fallback path, so
 * mutating one changes all later fallbacks; getExampleSwitch copies its default for that reason.
 */
private val DEFAULT_PRIMARY_SECONDARY_SCHOOL_TAGS: MutableSet<String> by lazy { mutableSetOf("1", "2") }
private val DEFAULT_PRIMARY_SECONDARY_HIGH_SCHOOL_TAGS: MutableSet<String> by lazy { mutableSetOf("1", "2", "3") }
private val DEFAULT_SHOW_TIP_TAGS: MutableSet<String> by lazy { mutableSetOf("") }
private val DEFAULT_EXAMPLE_SWITCH: MutableList<ExampleSwitch> by lazy { mutableListOf(ExampleSwitch()) }
private val DEFAULT_SHARE_PICTURE: MutableList<String> by lazy { mutableListOf("") }
/**
 * Only the getConfigRequest-based methods use these constants; the properties below pass their own
 * string literals. For example, mTagsForShowingTip reads the entry "KEY_TAGS_SHOW_TIP", which is
 * separate from the entry under this constant's value.
 */
private const val KEY_TAGS_SHOW_TIP = "KEY_WORD_GAME_TIP_NOT_SHOW"
private const val KEY_EXAMPLE_SWITCH = "KEY_EXAMPLE_SWITCH"
private const val CONFIG_KEY_KCLASS_TAB_INFO = "klass_tab_info"
private const val CONFIG_KEY_WORD_OPTIONS = "WORD_OPTIONS"
/**
 * finalWordGoalFromServer reads this key, while courseTabResponse stores under the literal
 * "COURSE_TAB_LOCAL".
 */
private const val KEY_COURSE_TAB_LOCAL = "FINAL_WORD_GOAL_FROM_SERVER"
private const val CONFIG_KEY_RECITE = "RECITE"
private const val KEY_TAGS_NOT_SHOW_TIP = "KEY_SECURITY_TIP_NOT_SHOW"
private const val KEY_PRI_SEC_SCHOOL_TAGS = "PRI_SEC_SCHOOL_TAGS"
private const val KEY_SHARE_PIC = "KEY_SHARE_PIC"
private const val CONFIG_KEY_RECITE_SHARE = "RESULT_SHARE_PICTURE"

/**
 * The bare launch calls below run in the scope this object gets as a ScopedCoroutineOwner.
 */
object QuestionAPiOptionsRepository : ScopedCoroutineOwner {

    private val apiService: ApiService by ApiServiceProvider.lazyApiService()

    private val downloadUseCase: OptionsSyncRepository by lazy {
        OptionsSyncRepository()
    }

    internal val shareRepository: ShareContentRepository by lazy {
        ShareContentRepository()
    }

    /**
     * The getter never returns the backing field. It rereads the prefs through getConfigRequest,
     * giving the last request saved for the current user, or the default request when nobody is
     * logged in. The setter writes JSON under the same key and saves nothing while logged out.
     */
    internal var shareRequest: CommonConfigRequest =
        getConfigRequest("RESULT_SHARE_PICTURE")
        get() = getConfigRequest("RESULT_SHARE_PICTURE")
        set(value) {
            field = value
            getUserSpOrNull()?.edit(commit = false){
                putString("RESULT_SHARE_PICTURE", Gson().toJson(value))
            }
        }
    /**
     * Same read-through pattern as shareRequest, keyed "RECITE".
     */
    internal var tagsRequest: CommonConfigRequest =
        getConfigRequest("RECITE")
        get() = getConfigRequest("RECITE")
        set(value) {
            field = value
            getUserSpOrNull()?.edit(commit = false){
                putString("RECITE", Gson().toJson(value))
            }
        }

    /**
     * Same read-through pattern, keyed "WORD_OPTIONS"; getOptionsUrlAndInsertToDbOrNot compares
     * server replies against this value.
     */
    var optionsUrlRequest: CommonConfigRequest =
        getConfigRequest("WORD_OPTIONS")
        get() = getConfigRequest("WORD_OPTIONS")
        set(value) {
            field = value
            getUserSpOrNull()?.edit(commit = false){
                putString("WORD_OPTIONS", Gson().toJson(value))
            }
        }

    var courseTabRequest: CommonConfigRequest =
        getConfigRequest("klass_tab_info")
        get() = getConfigRequest("klass_tab_info")
        set(value) {
            field = value
            getUserSpOrNull()?.edit(commit = false){
                putString("klass_tab_info", Gson().toJson(value))
            }
        }

    /**
     * A missing entry, a JSON parse failure or any thrown exception all yield a fresh
     * CourseTabConfig(), so callers never get null.
     */
    var courseTabResponse: CourseTabConfig =
        CourseTabConfig()
        get() = runCatching {
            getUserSpOrNull()?.getString("COURSE_TAB_LOCAL", null)?.let { raw ->
                val gson = Gson()
                runCatching { gson.fromJson(raw, CourseTabConfig::class.java) }.getOrNull()
            } ?: CourseTabConfig()
        }.getOrDefault(CourseTabConfig())
        set(value) {
            field = value
            getUserSpOrNull()?.edit(commit = false) {
                putString("COURSE_TAB_LOCAL", Gson().toJson(value))
            }
        }

    /**
     * getStringSet falls back to the default when the key is absent, and the elvis covers the
     * logged-out case; so a logged-out user gets {"1","2"}.
     */
    internal var mTagsOfPrimaryAndSecondarySchool: Set<String> = DEFAULT_PRIMARY_SECONDARY_SCHOOL_TAGS
        get() = getUserSpOrNull()?.getStringSet("PRI_SEC_SCHOOL_TAGS", DEFAULT_PRIMARY_SECONDARY_SCHOOL_TAGS)
            ?: DEFAULT_PRIMARY_SECONDARY_SCHOOL_TAGS
        set(value) {
            field = value
            getUserSpOrNull()?.edit(commit = false) {
                putStringSet("PRI_SEC_SCHOOL_TAGS", value)
            }
        }

    internal var mTagsForNotShowingTip : Set<String> = DEFAULT_PRIMARY_SECONDARY_HIGH_SCHOOL_TAGS
        get() = getUserSpOrNull()?.getStringSet("KEY_TAGS_NOT_SHOW_TIP", DEFAULT_PRIMARY_SECONDARY_HIGH_SCHOOL_TAGS)
            ?: DEFAULT_PRIMARY_SECONDARY_HIGH_SCHOOL_TAGS
        set(value) {
            field = value
            getUserSpOrNull()?.edit(commit = false) {
                putStringSet("KEY_TAGS_NOT_SHOW_TIP", value)
            }
        }

    internal var mTagsForShowingTip : Set<String> = DEFAULT_SHOW_TIP_TAGS
        get() = getUserSpOrNull()?.getStringSet("KEY_TAGS_SHOW_TIP", DEFAULT_SHOW_TIP_TAGS)
            ?: DEFAULT_SHOW_TIP_TAGS
        set(value) {
            field = value
            getUserSpOrNull()?.edit(commit = false) {
                putStringSet("KEY_TAGS_SHOW_TIP", value)
            }
        }

    /**
     * Only an exception gives the default list. A missing entry reads as "", and Gson parses empty
     * text to null, so this can return null.
     */
    internal var mExampleSwitch: List<ExampleSwitch>? = DEFAULT_EXAMPLE_SWITCH
        get() {
            val json = getUserSpOrNull()?.getString("KEY_EXAMPLE_SWITCH", "")
            return try {
                Gson().fromJson(json, object : TypeToken<List<ExampleSwitch>>() {}.type)
            } catch (e: Exception) {
                DEFAULT_EXAMPLE_SWITCH
            }
        }
        set(value) {
            field = value
            getUserSpOrNull()?.edit(commit = false) {
                putString("KEY_EXAMPLE_SWITCH", Gson().toJson(value))
            }
        }

    /**
     * As with mExampleSwitch, only a parse exception falls back to DEFAULT_SHARE_PICTURE.
     */
    internal var mSharePics: List<String> = DEFAULT_SHARE_PICTURE
        get() {
            val json = getUserSpOrNull()?.getString("KEY_SHARE_PIC", "")
            return try {
                Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
            } catch (e: Exception) {
                DEFAULT_SHARE_PICTURE
            }
        }
        set(value) {
            field = value
            getUserSpOrNull()?.edit(commit = false) {
                putString("KEY_SHARE_PIC", Gson().toJson(value))
            }
        }


    /**
     * Stored in the shared commonConfig_new file rather than the per-user one, so the value is
     * kept across logouts and user switches.
     */
    var _checkInXhsShareContent: CheckInXhsShareResponse? = null // 小红书分享内容 签到打卡时签到获得内容
        get() = getCommonConfigSp().getObject("xhs_check_in_share_res", null, CheckInXhsShareResponse::class.java)
        set(value) {
            field = value
            getCommonConfigSp().putObject("xhs_check_in_share_res", value, CheckInXhsShareResponse::class.java)
        }

    /**
     * This property's JVM getter is getExampleSwitch, which is why the getExampleSwitch function
     * further down carries another JVM name.
     */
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

    /**
     * Without the renamed setter, the JVM setter setCollinsPolicyV2Updated(boolean) would clash
     * with the public function of that name. The flag lives inside the WORD_OPTIONS request entry,
     * so it is written to the same stored request that optionsUrlRequest reads.
     */
    @set:JvmName("storeCollinsPolicyV2Updated")
    private var isCollinsPolicyV2Updated: Boolean
        set(value) = getConfigRequest(CONFIG_KEY_WORD_OPTIONS).setBoolean(value).tryApply()
        get() = getConfigRequest(CONFIG_KEY_WORD_OPTIONS).getBoolean() ?: false

    /**
     * Returns whatever getInt gives on the request read under KEY_COURSE_TAB_LOCAL. A null set
     * goes through setInt unchanged.
     */
    var finalWordGoalFromServer: Int?
        get() = getConfigRequest(KEY_COURSE_TAB_LOCAL).getInt()
        set(value) {
            getConfigRequest(KEY_COURSE_TAB_LOCAL).setInt(value).tryApply()
        }

    /**
     * Returns null when nothing has been stored yet.
     */
    fun getCheckInXhsShareContent(): ShareResponse? {
        return _checkInXhsShareContent?.xhsRandomOrNull()
    }


    /**
     * Each call only launches work and returns at once, so completion order is not fixed. Every
     * fetch here except the xhs one checks login before hitting the network.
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

    /**
     * Exceptions from the API propagate. Each caller in this object catches them, either with
     * try/catch or through the flow's catch.
     */
    suspend fun getCommonConfig(request: CommonConfigRequest) : ApiResponse<CommonConfigResponse>{
        return apiService.getCommonConfig(request.name, request.checksum, request.version)
    }

    /**
     * No login check here. A failed request leaves the previously stored content in place.
     */
    private fun getShareCheckInXhsContent() {
        launch {
            try {
                _checkInXhsShareContent = shareRepository.getCheckInXhsShareContentRandom("attendanceShare")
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
    internal suspend fun getOptionsUrlAndInsertToDbOrNot() {
        // When logged out, it returns before any network call and leaves the stored request alone.
        if (!getUserLogon()) {
            return
        }
        try {
            val response =
                apiService.getCommonConfig(optionsUrlRequest.name, optionsUrlRequest.checksum, optionsUrlRequest.version)
            val data = response.data
            if (data.valid) {
                // The fallback name keeps the comparison below from failing on a reply without a
                // name.
                val newOptionsUrlRequest = CommonConfigRequest(data.name ?: "WORD_OPTIONS", data.checksum, data.version)
                // Example: stored version 3, server replies valid with version 4. The triples
                // differ, so the new request is saved and syncOptions receives the reply's URL and
                // md5. An identical reply takes the else branch instead.
                if (optionsUrlRequest != newOptionsUrlRequest) {
                    optionsUrlRequest = newOptionsUrlRequest
                    downloadUseCase.syncOptions(data.optionsUrl?.url, data.optionsUrl?.md5, newOptionsUrlRequest)
                } else {
                    // Started as a separate IO coroutine and not awaited, so this function returns
                    // before it finishes.
                    launch(Dispatchers.IO) {
                        resetOptionsIfEmpty()
                    }
                }
            } else {
                // An invalid reply neither changes the stored request nor starts a sync.
                launch(Dispatchers.IO) {
                    resetOptionsIfEmptyAlt()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetOptionsUrlRequest() {
        // Swaps the stored triple for the default from create, so the next
        // getOptionsUrlAndInsertToDbOrNot compares the server's reply against that.
        optionsUrlRequest = CommonConfigRequest.create("WORD_OPTIONS")
    }

    private fun getSharePicture() {
        if (getUserLogon()) {
            launch {
                try {
                    val data = getCommonConfig(shareRequest).data
                    if (data.valid) {
                        // Only the name/checksum/version triple is saved here; no other content of
                        // the reply is stored.
                        shareRequest = CommonConfigRequest(data.name ?: "RESULT_SHARE_PICTURE", data.checksum, data.version)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun getTagsForPrimaryAndSecondarySchool() {
        if (getUserLogon()) {
            launch {
                try {
                    val data = getCommonConfig(tagsRequest).data
                    if (data.valid) {
                        // As with the share request, only the triple is kept; the tag sets are not
                        // written here.
                        tagsRequest = CommonConfigRequest(data.name ?: "RECITE", data.checksum, data.version)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun getCourseTabConfig() {
        if (getUserLogon()) {
            launch(Dispatchers.IO) {
                getCourseConfig()
            }
        }
    }

    private suspend fun getCourseConfig() {
        // A snapshot is taken before the flow runs, so a concurrent change to courseTabRequest
        // does not alter what gets sent.
        val request = courseTabRequest
        // The flow only wraps the request so that catch logs failures; collect() without a
        // collector suspends until the single emit is done. courseTabResponse is not updated here.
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

    // 数据仓库,用于请求一些数据与读取配置
    // 题目选项:获取当前用户的配置项目

    fun getNotShowTip(): Set<String> {
        // Gson parses to a raw Set, and the elements are not checked against String. A null string
        // or JSON that fails to parse gives DEFAULT_SHOW_TIP_TAGS.
        val result =
            gsonConvert(getConfigRequest(KEY_TAGS_SHOW_TIP).getString(), Set::class.java)
                ?: DEFAULT_SHOW_TIP_TAGS
        return result
    }

    fun setNotShowTip(tips: Set<String>) {
        // Copies the caller's set before storing, then saves it on the request and writes that
        // request under its own name.
        val mutableSet: MutableSet<*> = tips.toMutableSet()
        getConfigRequest(KEY_TAGS_SHOW_TIP)
            .setString((mutableSet as Set<String?>?)!!)
            .tryApply()
    }

    fun wordGameTipNotShowed(tag: String?): Boolean {
        // True when the tag is absent from the stored set; a tag that was added through
        // setNotShowTip returns false.
        return !getNotShowTip().contains(tag)
    }


    //获取配置项
    @JvmName("getExampleSwitchValue")
    fun getExampleSwitch(): MutableList<ExampleSwitch> {
        // A fresh copy of the default is returned so callers can mutate the list without touching
        // the shared DEFAULT_EXAMPLE_SWITCH.
        return getConfigRequest(KEY_EXAMPLE_SWITCH).getString()?.let {
            runCatching {
                Gson().fromJson<MutableList<ExampleSwitch>>(it, object : TypeToken<MutableList<ExampleSwitch>>() {}.type)
            }.getOrNull()
        } ?: DEFAULT_EXAMPLE_SWITCH.toMutableList()
    }

    //保存配置
    fun setExampleSwitchValue(exampleSwitchList: MutableList<ExampleSwitch>) {
        getConfigRequest(KEY_EXAMPLE_SWITCH).setString(exampleSwitchList).tryApply()
    }

    // Security提示
    fun notShowSecurityTip(): Boolean {
        // Reads the KEY_SECURITY_TIP_NOT_SHOW entry; an unset flag counts as false.
        return getConfigRequest(KEY_TAGS_NOT_SHOW_TIP).getBoolean() ?: false
    }

    fun setNotShowSecurityTip(isClick: Boolean) {
        getConfigRequest(KEY_TAGS_NOT_SHOW_TIP).setBoolean(isClick).tryApply()
    }

    fun getCollinsPolicyV2Updated(): Boolean {
        return isCollinsPolicyV2Updated
    }

    fun setCollinsPolicyV2Updated(updated: Boolean) {
        isCollinsPolicyV2Updated = updated
    }

    fun getPrimarySecondarySchoolTags(): Set<String> {

        // getConfigRequest never returns null, so the let always runs. The default applies only
        // when the stored string is null or fails to parse.
        return getConfigRequest(KEY_PRI_SEC_SCHOOL_TAGS)?.let {
            gsonConvert(it.getString(), Set::class.java)
        } ?: DEFAULT_PRIMARY_SECONDARY_SCHOOL_TAGS

    }

    fun getPrimaryAndSecondaryHighSchoolTags(): Set<String> {
        // Reads the same entry as getPrimarySecondarySchoolTags; only the fallback differs,
        // {"1","2","3"} instead of {"1","2"}.
        return getConfigRequest(KEY_PRI_SEC_SCHOOL_TAGS)?.let {
            gsonConvert(it.getString(), Set::class.java)
        } ?: DEFAULT_PRIMARY_SECONDARY_HIGH_SCHOOL_TAGS

    }

    fun setSharePlans(plans: List<String>) {
        // Saved through tryApply, so nothing is stored while logged out.
        getConfigRequest(KEY_SHARE_PIC)?.setList(plans)?.tryApply()

    }

    fun getSharePlans(): List<String> {
        // Falls back to DEFAULT_SHARE_PICTURE when getList gives null.
        return getConfigRequest(KEY_SHARE_PIC)?.getList(String::class.java) ?: DEFAULT_SHARE_PICTURE
    }
}

/**
 * Parses the JSON text as clazz and hands it back as the type the caller expects; null text or
 * JSON that fails to parse gives null.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> gsonConvert(json: String?, clazz: Class<*>): T? =
    json?.let { runCatching { Gson().fromJson(it, clazz) as T }.getOrNull() }

/**
 * Saves the request under its name in the user's prefs (what getConfigRequest reads back);
 * nothing is saved while no user is logged in.
 */
private fun CommonConfigRequest.tryApply() {
    // edit(commit = false) uses apply(), so the in-memory prefs change at once and the disk write
    // happens asynchronously. That is why a getConfigRequest right after this already sees the new
    // value.
    getUserSpOrNull()?.edit(commit = false) {
        putString(name, Gson().toJson(this@tryApply))
    }
}

/**
 * 获取key对应的配置，读取失败时返回默认配置
 */
private fun getConfigRequest(key: String): CommonConfigRequest {
    // The outer runCatching covers failures in getting the prefs themselves. Three cases give
    // create(key): no logged-in user, no entry for the key, or JSON that does not parse. Nothing
    // is cached, so every call reads the prefs again.
    return runCatching {
        val sp = getUserSpOrNull()
        if (sp == null) {
            CommonConfigRequest.create(key)
        } else {
             sp.getString(key, null)?.let {
                 runCatching { Gson().fromJson(it, CommonConfigRequest::class.java) }
                    .getOrNull()
            } ?: CommonConfigRequest.create(key)
        }
    }.getOrDefault(CommonConfigRequest.create(key))
}

/**
 * 判断当前用户是否是小初高生
 */
fun isPrimaryAndSecondarySchool(): Boolean {
    // The tag id is compared as a string. Example: tagId 2 becomes "2", which is in the default
    // {"1","2"}, so this returns true; with no current plan the id is -1, and "-1" is not in
    // either default set.
    return QuestionAPiOptionsRepository.tagsOfPrimaryAndSecondarySchool
        .contains(getCurrentWordBookTagId().toString())
}


/**
 * Any failure in finding the plan or the book, or a null menu2, yields "".
 */
fun getCurrentWordBookMenu2(): String {
    return runCatching {
        WordBookRepository2.getWordBookById(StudyPlanRepository.findCurrentPlan(1,4).belong_id)
            .getMenu2() ?: ""
    }.getOrDefault("")
}

/**
 * Returns "-1" when finding the current plan fails.
 */
fun getCurrentWordBookPlanId(): String {
    return runCatching {
        StudyPlanRepository.findCurrentPlan(1,4).plan_id
    }.getOrDefault("-1")
}

/**
 * Returns -1 when finding the current plan fails.
 */
fun getCurrentWordBookTagId(): Int {
    return runCatching {
        StudyPlanRepository.findCurrentPlan(1,4).tagId
    }.getOrDefault(-1)
}

/**
 * 当isWait为true时异步等待，否则执行action
 * @param isWait 是否需要继续等待
 * @param interval 等待的间隔
 * @param waitMostTimes 最多等待的次数（为null表示不去做限制）
 */
fun CoroutineScope.waitWhen(
    isWait: (() -> Boolean),
    interval: Long = 2000,
    waitMostTimes: Int? = null,
    action: suspend () -> Unit,
) {
    // Throws IllegalStateException on the caller's thread before anything is launched.
    check(interval > 0) { "interval must be positive" }

    // Each retry launches a child coroutine of this one, so cancelling the original scope stops
    // the whole chain, and the isActive check ends it early. Example with waitMostTimes = 2 and
    // interval 2000: isWait is checked at 0, 2000 and 4000 ms. If it is still true, a last delay
    // ends at 6000 ms, then the function logs and gives up without checking again. action runs at
    // most once. A negative count acts like 0.
    launch {
        if (!isActive) {
            return@launch
        }

        if (!isWait()) {
            action()
        } else {
            delay(interval)
            if (waitMostTimes == null) {
                waitWhen(isWait, interval, null, action)
            } else if (waitMostTimes > 0) {
                waitWhen(isWait, interval, waitMostTimes - 1, action)
            } else {
                LogUtil.debug("Failed after waiting for the most times")
            }
        }
    }
}

/**
 * 用户未登录时需要等待
 */
fun waitIfUserUnLogon() = !getUserLogon()

/**
 * Used by every login check in this document, including the per-user prefs lookup.
 */
fun getUserLogon() = UserSession.isLoggedIn()

/**
 * A single file shared by all users, unlike the per-user files from getUserSpOrNull.
 */
fun getCommonConfigSp(): SharedPreferences {
    return EnvironmentManager.getInstance().context.getSharedPreferences(
        "commonConfig_new",
        Context.MODE_PRIVATE
    )
}

/**
 * Null whenever no user is logged in, which makes getUserSpOrNull null too.
 */
fun getUserIdOrNull(): String? {
    return if (UserSession.isLoggedIn()) UserSession.getInstance().uuid else null
}

/**
 * 当前用户的配置，未登录时为null
 */
fun getUserSpOrNull(): SharedPreferences? {
    // Each user gets their own prefs file named after the uuid. Switching users therefore switches
    // every stored request, tag set and flag in the repository.
    return getUserIdOrNull()?.let {
        EnvironmentManager
            .getInstance()
            .context
            .getSharedPreferences("commonConfig-${it}", Context.MODE_PRIVATE)
    }
}
