/*
 * Holds helpers for the junior-high question flow: one opens the H5 VIP sale page, and two notify
 * callbacks registered under LearntSummaryFragment so that the summary screen can either go on to
 * more questions or retake a test.
 */
package com.zenritec.recite.ui.teaching.middle.question

import android.content.Context
import app.navigation.ActivityLauncher
import com.zenritec.recite.LearnApp
import com.zenritec.recite.bookdetail.ClassPairLookup
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.ui.learnnew.LearntSummaryFragment
import kotlin.collections.ArrayDeque
import util2.Callback2

/**
 * Does nothing when context is null; source goes into the business_source query parameter of the
 * VIP page URL, which opens in a web view.
 */
fun buyVip(context: Context?, source: String) {
    context?.let {
        val h5SaleVip = StringBuilder()
            .append(LearnApp.AppUrls.H5URL)
            .append("h5/app/sale-vip-center/index.html")
            .append("?business_source=")
            .append(source)
            .toString()
        ActivityLauncher.openWebViewTitle(it, h5SaleVip, false)
    }
}

/**
 * JUNIOR HIGH 学习完成后 继续做题
 */
@Suppress("UNCHECKED_CAST")
fun juniorHighSchoolContinue() {
    // If the lookup returns null or anything that is not a Kotlin ArrayDeque, the safe cast gives
    // null and no callback runs.
    val cachedMap = GlobalCallbackManager.cachedMap
    // 取出 LearntSummaryFragment 注册的 Unit 回调并逐个通知
    val callbacks = ClassPairLookup.lookupByClassPair(
        LearntSummaryFragment::class.java, StringBuilder(), Unit::class.java, cachedMap as java.util.concurrent.ConcurrentHashMap<String, *>
    ) as? ArrayDeque<Callback2<Any?>>
    callbacks?.forEach { it.onCallback(Unit) }
}

/**
 * JUNIOR HIGH 学习完成后 重新测试
 */
@Suppress("UNCHECKED_CAST")
fun juniorHighSchoolTestAgain(paperId: String) {
    // toInt throws NumberFormatException for a non-numeric paperId, before any callback is looked
    // up.
    val id = paperId.toInt()
    val cachedMap = GlobalCallbackManager.cachedMap
    // 取出 LearntSummaryFragment 注册的 Int 回调并逐个通知
    val callbacks = ClassPairLookup.lookupByClassPair(
        LearntSummaryFragment::class.java, StringBuilder(), Int::class.javaObjectType, cachedMap as java.util.concurrent.ConcurrentHashMap<String, *>
    ) as? ArrayDeque<Callback2<Any?>>
    callbacks?.forEach { it.onCallback(id) }
}
