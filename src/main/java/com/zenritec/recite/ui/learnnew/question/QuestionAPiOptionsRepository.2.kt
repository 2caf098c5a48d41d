package com.zenritec.recite.ui.learnnew.question

import android.content.Context
import android.content.SharedPreferences
import app.config.env.EnvironmentManager
import app.plan.StudyPlanRepository
import app.wordbook.WordBookRepository2
import com.google.gson.Gson
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigRequest
import com.zenritec.recite.ui.learnnew.question.api.ExampleSwitch
import com.zenritec.recite.utils.UserSession
import com.torlalin.enviornment.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 数据仓库,用于请求一些数据与读取配置
 * 题目选项:获取当前用户的配置项目
 */
object QuestionAPiOptionsRepository {

    // 小初高生Tag
    var tagsOfPrimaryAndSecondarySchool: Set<String>
        set(value) = getConfigRequest(CONFIG_KEY_KCLASS_TAB_INFO).setString(value).tryApply()
        get() = gsonConvert(getConfigRequest(CONFIG_KEY_KCLASS_TAB_INFO).getString(), Set::class.java)
            ?: DEFAULT_PRIMARY_SECONDARY_SCHOOL_TAGS

    fun getNotShowTip(): Set<String> {
        val result =
            gsonConvert(getConfigRequest(KEY_TAGS_SHOW_TIP).getString(), Set::class.java)
                ?: DEFAULT_SHOW_TIP_TAGS
        return result
    }

    fun setNotShowTip(tips: Set<String>) {
        val mutableSet: MutableSet<*> = mutableSetOf(tips)
        getConfigRequest(KEY_TAGS_SHOW_TIP)
            .setString((mutableSet as Set<String?>?)!!)
            .tryApply()
    }

    /**
     * True when the tag is absent from the stored set, including a null tag.
     */
    fun wordGameTipNotShowed(tag: String?): Boolean {
        return !getNotShowTip().contains(tag)
    }


    //获取配置项
    fun getExampleSwitch(): MutableList<ExampleSwitch> {
        // The fallback is a copy, so callers can change the returned list without altering
        // DEFAULT_EXAMPLE_SWITCH.
        return gsonConvert(
            getConfigRequest(KEY_EXAMPLE_SWITCH).getString(),
            mutableListOf(ExampleSwitch()).javaClass
        ) ?: DEFAULT_EXAMPLE_SWITCH.toMutableList()
    }

    //保存配置
    fun setExampleSwitchValue(exampleSwitchList: MutableList<ExampleSwitch>) {
        getConfigRequest(KEY_EXAMPLE_SWITCH).setString(exampleSwitchList).tryApply()
    }

    private var isCollinsPolicyV2Updated: Boolean
        set(value) = getConfigRequest(CONFIG_KEY_WORD_OPTIONS).setBoolean(value).tryApply()
        get() = getConfigRequest(CONFIG_KEY_WORD_OPTIONS).getBoolean() ?: false

    // Security提示
    fun notShowSecurityTip(): Boolean {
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

    var finalWordGoalFromServer: Int?
        get() = getConfigRequest(KEY_COURSE_TAB_LOCAL).getInt()
        set(value) {
            getConfigRequest(KEY_COURSE_TAB_LOCAL).setInt(value).tryApply()
        }

    fun getPrimarySecondarySchoolTags(): Set<String> {

        return getConfigRequest(KEY_PRI_SEC_SCHOOL_TAGS)?.let {
            gsonConvert(it.getString(), Set::class.java)
        } ?: DEFAULT_PRIMARY_SECONDARY_SCHOOL_TAGS

    }

    /**
     * Reads the same key as getPrimarySecondarySchoolTags and differs only in the default, which
     * adds "3".
     */
    fun getPrimaryAndSecondaryHighSchoolTags(): Set<String> {
        return getConfigRequest(KEY_PRI_SEC_SCHOOL_TAGS)?.let {
            gsonConvert(it.getString(), Set::class.java)
        } ?: DEFAULT_PRIMARY_SECONDARY_HIGH_SCHOOL_TAGS

    }

    fun setSharePlans(plans: List<String>) {
        getConfigRequest(KEY_SHARE_PIC)?.setList(plans)?.tryApply()

    }

    fun getSharePlans(): List<String> {
        return getConfigRequest(KEY_SHARE_PIC)?.getList(String::class.java) ?: DEFAULT_SHARE_PICTURE
    }

}

private val DEFAULT_PRIMARY_SECONDARY_SCHOOL_TAGS: MutableSet<String> by lazy { mutableSetOf("1", "2") }
private val DEFAULT_PRIMARY_SECONDARY_HIGH_SCHOOL_TAGS: MutableSet<String> by lazy { mutableSetOf("1", "2", "3") }
private val DEFAULT_SHOW_TIP_TAGS: MutableSet<String> by lazy { mutableSetOf("") }
private val DEFAULT_EXAMPLE_SWITCH: MutableList<ExampleSwitch> by lazy { mutableListOf(ExampleSwitch()) }
private val DEFAULT_SHARE_PICTURE: MutableList<String> by lazy { mutableListOf("") }
private const val KEY_TAGS_SHOW_TIP = "KEY_TAGS_SHOW_TIP"
private const val KEY_EXAMPLE_SWITCH = "KEY_EXAMPLE_SWITCH"
private const val CONFIG_KEY_KCLASS_TAB_INFO = "klass_tab_info"
private const val CONFIG_KEY_WORD_OPTIONS = "WORD_OPTIONS"
private const val KEY_COURSE_TAB_LOCAL = "COURSE_TAB_LOCAL"
private const val CONFIG_KEY_RECITE = "RECITE"
private const val KEY_TAGS_NOT_SHOW_TIP = "KEY_TAGS_NOT_SHOW_TIP"
private const val KEY_PRI_SEC_SCHOOL_TAGS = "PRI_SEC_SCHOOL_TAGS"
private const val KEY_SHARE_PIC = "KEY_SHARE_PIC"
private const val CONFIG_KEY_RECITE_SHARE = "RESULT_SHARE_PICTURE"

/**
 * 获取key对应的配置，读取失败时返回默认配置
 */
private fun getConfigRequest(key: String): CommonConfigRequest {
    // Any failure here (no logged-in user, key absent, stored JSON that Gson can't parse, or an
    // exception while reading) yields a fresh CommonConfigRequest.create(key), so callers never
    // receive null.
    return runCatching {
        val sp = getUserSpOrNull()
        if (sp == null) {
            CommonConfigRequest.create(key)
        } else {
             // Each stored value is a whole serialized CommonConfigRequest, so one corrupt entry
             // only falls back for its own key.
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
    // When there is no current plan the tag id is -1, so the result is false with the default
    // tags.
    return QuestionAPiOptionsRepository.tagsOfPrimaryAndSecondarySchool
        .contains(getCurrentWordBookTagId().toString())
}


fun getCurrentWordBookMenu2(): String {
    return runCatching {
        WordBookRepository2.getWordBookById(StudyPlanRepository.findCurrentPlan(1,4).belong_id)
            .getAllWordBookNames() ?: ""
    }.getOrDefault("")
}

fun getCurrentWordBookPlanId(): String {
    return runCatching {
        // "-1" is returned when the current plan can't be found.
        StudyPlanRepository.findCurrentPlan(1,4).plan_id
    }.getOrDefault("-1")
}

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
    // Throws IllegalStateException before anything is launched when interval is zero or negative.
    check(interval > 0) { "interval must be positive" }

    // Each retry launches a new coroutine instead of looping. With waitMostTimes = 3 and interval
    // = 2000, isWait is checked at 0, 2, 4 and 6 seconds, then the failure is logged and action
    // never runs.
    launch {
        // Stops the retry chain once the scope has been cancelled.
        if (!isActive) {
            return@launch
        }

        if (!isWait()) {
            action()
        } else {
            delay(interval)
            if (waitMostTimes == null) {
                // A null limit keeps polling for as long as the scope stays active.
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

fun getUserLogon() = UserSession.isLoggedIn()

/**
 * Unlike getUserSpOrNull, this file is shared by every user on the device.
 */
fun getCommonConfigSp(): SharedPreferences {
    return EnvironmentManager.getInstance().context.getSharedPreferences(
        "commonConfig_new",
        Context.MODE_PRIVATE
    )
}

fun getUserIdOrNull(): String? {
    return if (UserSession.isLoggedIn()) UserSession.getInstance().uuid else null
}

/**
 * 当前用户的配置，未登录时为null
 */
fun getUserSpOrNull(): SharedPreferences? {
    // The file name includes the user's uuid, so each account keeps separate settings. Logged-out
    // reads get null and therefore defaults.
    return getUserIdOrNull()?.let {
        EnvironmentManager
            .getInstance()
            .context
            .getSharedPreferences("commonConfig-${it}", Context.MODE_PRIVATE)
    }
}
