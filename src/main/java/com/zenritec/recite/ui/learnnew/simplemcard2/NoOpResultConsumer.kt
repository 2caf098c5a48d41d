/*
 * Result callback that ignores each ResultData it receives.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import model.ResultData

internal object NoOpResultConsumer : (ResultData) -> Unit {
    override fun invoke(resultData: ResultData) {}
}
