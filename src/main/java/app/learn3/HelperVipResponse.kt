package app.learn3

import app.base2.BaseModel

/**
 * VIP 权限校验的返回数据类。
 */
data class HelperVipResponse(
    /**
     * 是否允许查看内容
     */
    val allowed: Boolean,

    /**
     * 提示文案
     */
    val toast: String?,

    /**
     * 提示文本
     */
    val tipText: String?,

    /**
     * VIP 促销信息
     */
    val vipSale: VipSale? = null,
) : BaseModel()
