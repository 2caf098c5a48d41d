package com.zenritec.recite.commonconfig.fusionrewards

import androidx.annotation.Keep

@Keep
enum class FusionRewardsScene(val scene:Int) {
    BANNER(1),//顶部banner领取奖励
    MINE(2),//我的页面，奖励抽屉
    TTS_CORRECTION(3),//TTS纠错按钮
    FAST_WORD_SWIPING(4),//快速刷词页面
    WORD_BOOK(5),//单词本奖励页面
    UNIT_TEST(6),//单元测试奖励页面
    STRENGTHEN_PRACTICE(7),//闪击页面，获得更多体力奖励
    EXPIRED_DIALOG(8),//过期弹窗
    EXPORT_PDF(9)//导出pdf功能
}
