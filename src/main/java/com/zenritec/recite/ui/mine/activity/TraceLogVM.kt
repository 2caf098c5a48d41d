package com.zenritec.recite.ui.mine.activity

import com.zenritec.recite.base.kt.BaseViewModel

/**
 * 意见反馈上传日志模块
 */
class TraceLogVM : BaseViewModel() {
}
