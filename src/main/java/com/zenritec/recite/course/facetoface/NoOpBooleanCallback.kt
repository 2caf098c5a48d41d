/*
 * Singleton callback that takes a nullable Boolean, including null, and ignores it.
 */
package com.zenritec.recite.course.facetoface

/***
 * 空操作的 Boolean 回调。
 */
object NoOpBooleanCallback : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
    }
}
