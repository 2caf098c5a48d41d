/*
 * Process-wide singleton holding a learn info response, which stays null until something assigns
 * it.
 */
package app.learn.state

import com.zenritec.recite.net.bean.primary.LearnInfoResponse

object LearnInfoHolder {
    var learnInfo: LearnInfoResponse? = null
}
