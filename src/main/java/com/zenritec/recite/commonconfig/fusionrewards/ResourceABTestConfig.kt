package com.zenritec.recite.commonconfig.fusionrewards

import androidx.annotation.Keep
import java.io.Serializable

/**
 * ABTest配置资源，分场景
 * */
@Keep
class ResourceABTestConfig(val banner: List<ResourceABTestItemConfig>):Serializable {
}
