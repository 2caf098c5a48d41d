/*
 * Checks whether the user is in an A/B test group by comparing the value looked up for key with
 * targetValue.
 */
package com.zenritec.recite.commonconfig.fusionrewards

import androidx.annotation.Keep

import com.zenritec.recite.LearnApp

import abtest.AbTestManager

import java.io.Serializable

/**
 * 标识Abtest参数类
 */
@Keep
class ABTestConfig(val key: String, val defaultValue: String, val targetValue: String):Serializable {
    /**
     * 是否在当前abtest实验组中
     */
    fun isInTest() : Boolean {
        val abTestValue = AbTestManager.getInstance().getTestConfigValue(LearnApp.getInstance().baseContext, key, defaultValue)
        // Exact, case-sensitive string equality, so any other returned value means not in the
        // test.
        return abTestValue == targetValue
    }
}
