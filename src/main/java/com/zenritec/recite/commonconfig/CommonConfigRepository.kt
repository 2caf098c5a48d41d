/*
 * Process-wide holder for shared remote config. getConfigs starts each fetch in its own coroutine
 * through ScopedCoroutineOwner. The adding-words config and new-group brush-word info are written
 * by setters that keep an in-memory field and persist under fixed keys, while the public getters
 * read back from the common-config shared preferences. While the AB-test manager is null, banner
 * filtering is skipped.
 */
package com.zenritec.recite.commonconfig

import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsRepository
import com.zenritec.recite.commonconfig.resource.ResourceABTestManager
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.defaultresouce.kt.getObject
import com.zenritec.recite.defaultresouce.kt.putObject
import com.zenritec.recite.ui.learn.bean.BannerItem
import com.zenritec.recite.ui.learnnew.question.getCommonConfigSp
import kotlinx.coroutines.launch
import api.ApiService
import api.ApiServiceProvider

object CommonConfigRepository : ScopedCoroutineOwner {

    internal val apiService: ApiService by ApiServiceProvider.lazyApiService()
    internal val configApiService: ConfigApiService by ApiServiceProvider.lazyApiService()

    internal var resourceABTestManager: ResourceABTestManager? = null
    val resourceABManagerOrNull: ResourceABTestManager? get() = resourceABTestManager

    private var _addingWordsConfig: ConfigAddingWordsResponse? = null
    private var _newGroupBrushWordInfo: NewGroupBrushWordInfo? = null

    /**
     * Never null: a default-constructed instance stands in when preferences return nothing.
     */
    val addingWordsConfig: ConfigAddingWordsResponse
        get() = get_addingWordsConfig() ?: ConfigAddingWordsResponse()

    val newGroupBrushWordInfo: NewGroupBrushWordInfo?
        get() = get_newGroupBrushWordInfo()

    private fun get_addingWordsConfig(): ConfigAddingWordsResponse? {
        return getCommonConfigSp().getObject(
            "addingWords",
            ConfigAddingWordsResponse(),
            ConfigAddingWordsResponse::class.java
        )
    }

    /**
     * Passes null as the default, so this stays null until a value has been stored under this key.
     */
    private fun get_newGroupBrushWordInfo(): NewGroupBrushWordInfo? {
        return getCommonConfigSp().getObject(
            "newGroupBrushWordInfo",
            null,
            NewGroupBrushWordInfo::class.java
        )
    }

    /**
     * Uses the same "addingWords" key that get_addingWordsConfig reads, so the next read of
     * addingWords returns this value.
     */
    internal fun set_addingWordsConfig(value: ConfigAddingWordsResponse) {
        _addingWordsConfig = value
        getCommonConfigSp().putObject(
            "addingWords",
            value,
            ConfigAddingWordsResponse::class.java
        )
    }

    internal fun set_newGroupBrushWordInfo(value: NewGroupBrushWordInfo) {
        _newGroupBrushWordInfo = value
        getCommonConfigSp().putObject(
            "newGroupBrushWordInfo",
            value,
            NewGroupBrushWordInfo::class.java
        )
    }


    /**
     * A banner is dropped only when shallABTest is true for its id and isResourceInABTest is
     * false. For example, an id that is under test but not in the user's group is removed, while
     * untested ids are kept.
     */
    fun filterABResourceId(list: List<BannerItem>): List<BannerItem> {
        val resourceABTestManager = resourceABManagerOrNull
        resourceABTestManager ?: return list
        // Drops items that are subject to an AB test but not part of it
        return list.filter { item ->
            if (resourceABTestManager.shallABTest(item.id.toInt())) {
                if (resourceABTestManager.isResourceInABTest(item.id.toInt())) {
                    true
                } else {
                    false
                }
            } else {
                true
            }
        }
    }

    /**
     * Each fetch runs in its own coroutine, so they proceed concurrently and finish in no fixed
     * order; one failing does not stop the others from starting.
     */
    fun getConfigs() {
        FusionRewardsRepository.fetchFusionRewardsConfig()
        getAddingWordsConfigFromApi()
        getResourceABTest()
        getNewGroupBrushWordInfo_2()
        getUrlHelperWhiteList()
    }

    private fun getNewGroupBrushWordInfo_2() {
        launch {
            this@CommonConfigRepository.fetchNewGroupBrushWordInfo()
        }
    }

    private fun getAddingWordsConfigFromApi() {
        launch {
            // A non-OK status becomes an Error here, and with the null fallback the previously
            // stored config stays in place.
            addingWordsConfigFlow()
                .onSucceedChecked()
                .collect(AddingWordsSucceededCollector<ConfigAddingWordsResponse>(null))
        }
    }

    private fun getResourceABTest() {
        launch {
            this@CommonConfigRepository.fetchResourceABTest()
        }
    }

    private fun getUrlHelperWhiteList() {
        launch {
            // Fully qualified so that it calls the package-level function and not this private
            // method of the same name, which would call itself.
            com.zenritec.recite.commonconfig.getUrlHelperWhiteList()
        }
    }

}
