/*
 * Builds a lookup from resource id to the A/B test configs of the banner that lists it, then
 * answers two questions: whether a resource has any test configs, and whether it counts as being
 * in test. The map is built once in the constructor from the given config.
 */
package com.zenritec.recite.commonconfig.resource

import com.zenritec.recite.commonconfig.fusionrewards.ABTestConfig
import com.zenritec.recite.commonconfig.fusionrewards.ResourceABTestConfig

class ResourceABTestManager(config: ResourceABTestConfig) {

    private val resourceToABTestMap: Map<Int, List<ABTestConfig>> =
        buildMap {
            config.banner.forEach { bannerItem ->
                putAll(
                    bannerItem.resourceIds?.map {
                        // Banners with null resourceIds are skipped by the return@forEach; if two
                        // banners list the same id, putAll keeps the later banner's configs.
                        Pair(it.toInt(), bannerItem.abtestConfigs)
                    } ?: return@forEach
                )
            }
        }

    /**
     * 资源是否参与abtest
     */
    fun shallABTest(resourceId: Int): Boolean {
        val abTestConfigs = resourceToABTestMap[resourceId]
        return !abTestConfigs.isNullOrEmpty()
    }

    /**
     * 资源是否参与 && 是否参与fusion
     */
    fun isResourceInABTest(resourceId: Int): Boolean {
        val abTestConfigs = resourceToABTestMap[resourceId] ?: return false
        // An id mapped to an empty list counts as in test here, while shallABTest returns false
        // for it.
        if(abTestConfigs.isEmpty()) return true
        return abTestConfigs.all { it.isInTest() }
    }

}
