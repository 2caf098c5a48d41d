/*
 * Runs a receiver-style action only on non-null values, optionally also requiring a predicate on
 * the value to return true.
 */
package com.zenritec.recite.course.extensions

/**
 * 判断可空变量是否为空,不为空则调用action
 */
inline fun <T : Any> T?.ifNotNull(action : T.() -> Unit) {
    if (null != this) {
        action.invoke(this)
    }
}


/**
 * 判断可空变量是否符合 conditionMore 并且非空,满足则调用 action
 */
inline fun <T : Any> T?.ifNotNullAndMatches(conditionMore : T.() -> Boolean, action: T.() -> Unit){
    if(this != null && conditionMore.invoke(this)){
        action.invoke(this)
    }
}
