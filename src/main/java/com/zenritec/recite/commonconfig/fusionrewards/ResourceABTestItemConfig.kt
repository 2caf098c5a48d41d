package com.zenritec.recite.commonconfig.fusionrewards

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 顶部banner区abtest的资源包含了主标题icon id列表
 * */
@Keep
class ResourceABTestItemConfig(val resourceIds: List<Int>? = null, val abtestConfigs: List<ABTestConfig>):Serializable {
}
