/*
 * Holds one banner activity as returned by getBannerList, with every field nullable so that
 * missing keys stay null.
 */
package com.zenritec.recite.ui.learn.plan.banner

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class BannerInfoResponse : Serializable {
    var cname: String? = null
    var create_time: String? = null // 创建时间,可空
    var description: String? = null // 介绍,可空
    var enable: Int? = null // 是否启用,可空
    var h5: String? = null // 跳转链接地址,可空
    var id: Int? = null
    var img: String? = null // 图片链接,可空
    var name: String? = null // 活动名称,可空
    var position: Int? = null // 位置,可空
    var strid: Any? = null
    var update_time: String? = null // 更新时间,可空
    var weight: Int? = null // 权重,可空
    var wordBookId: Int? = null
    var begin:Any? = null
    var end:Any? = null
    var darkImg:String? = null
    var menu2List: Any? = null
}
