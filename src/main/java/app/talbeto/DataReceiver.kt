/*
 * Callback contract through which a component receives a non-null LearnInfo.
 */
package app.talbeto

import app.learn.LearnInfo

interface DataReceiver {
    fun setData(info: LearnInfo)
}
