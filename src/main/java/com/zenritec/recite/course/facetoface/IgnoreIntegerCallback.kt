/*
 * Shared singleton callback that accepts a nullable Int and does nothing with it.
 */
package com.zenritec.recite.course.facetoface

/**
 * 忽略 Int 值的空回调。
 */
object IgnoreIntegerCallback : (Int?) -> Unit {
    override fun invoke(value: Int?) {
    }
}
