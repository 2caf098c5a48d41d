/*
 * Another singleton Boolean callback; calling it has no effect for any value.
 */
package com.zenritec.recite.course.facetoface

/***
 * 空操作的 Boolean 回调占位。
 */
object NoOpBooleanCallbackAlt : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
    }
}
