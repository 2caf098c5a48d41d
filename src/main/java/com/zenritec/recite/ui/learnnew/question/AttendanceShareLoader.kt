/*
 * Fetches a random check-in share content for the key "attendanceShare" and stores it on the
 * repository only when the result is non-null.
 */
package com.zenritec.recite.ui.learnnew.question

/**
 * 随机拉取一条签到分享（小红书）内容，拿到时写回仓库。
 */
internal suspend fun QuestionAPiOptionsRepository.attendanceShareLoader() {
    val attendanceContent =
        shareRepository.getCheckInXhsShareContentRandom("attendanceShare")
            ?: return
    QuestionAPiOptionsRepository._checkInXhsShareContent = attendanceContent
}
