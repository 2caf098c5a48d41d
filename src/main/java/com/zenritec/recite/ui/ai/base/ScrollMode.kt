package com.zenritec.recite.ui.ai.base

/**
 * 滚动模式
 */
enum class ScrollMode {
    /** 自动跟随模式 */
    AUTO_FOLLOW,
    /** 用户主动触发到顶部 */
    USER_REQUESTED_TOP,
    /** 用户主动触发到底部 */
    USER_REQUESTED_BOTTOM,
    /** 用户停止滚动 */
    USER_STOPPED
}
