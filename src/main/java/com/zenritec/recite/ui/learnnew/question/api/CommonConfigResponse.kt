/*
 * Holds one named config entry: its status, version, checksum and an untyped config payload. Each
 * computed property converts the whole payload again with GsonUtils.convert every time it is read,
 * then returns one field of the converted object. A property gives null when convert returns null
 * or that field is absent. The exception is courseTabConfig, which falls back to a default
 * CourseTabConfig. The tag lists and exampleSwitch all read the same ConfigForPreAndSecSchoolTag
 * shape.
 */
package com.zenritec.recite.ui.learnnew.question.api

import androidx.annotation.Keep
import com.torlalin.enviornment.utils.GsonUtils
import java.io.Serializable

/**
 * valid is true only when status is exactly 2. The default -1 and null both give false.
 */
@Keep
class CommonConfigResponse : Serializable {
    /**
     * 配置名
     */
    var name: String? = null

    /**
     * 状态，默认 -1，2 表示内容返回了
     */
    var status: Int? = -1

    /**
     * 配置的版本
     */
    var version: String? = null

    /**
     * 配置的校验和
     */
    var checksum: String? = null

    /**
     * 配置
     */
    var config: Any? = null


    /**
     * 有效返回
     */
    val valid: Boolean
        get() = status != null && status == 2

    /**
     * 选项配置的url和md5
     */
    val optionsUrl: OptionUrl?
        get() {
            // The result is rebuilt on every read, so callers that use it repeatedly should keep
            // their own reference.
            return GsonUtils.convert(OptionUrl::class.java, config)
        }

    /**
     * 标签用，可见标签id数组
     */
    val tagsForShowingTip: List<String>?
        get() {
            // The local config shadows the payload property; the payload is what gets converted.
            val config = GsonUtils.convert(
                ConfigForPreAndSecSchoolTag::class.java, config
            )
            // A missing list gives null and an empty list gives an empty list.
            if (config != null && config.tagIdForShowTips != null) {
                val tagIdForPrimaryAndJuniorHighTagId = ArrayList<String>()
                // Each id is turned into text with toString, so the Int 12 becomes "12".
                for (o in config.tagIdForShowTips!!) {
                    val id = o.toString()
                    tagIdForPrimaryAndJuniorHighTagId.add(id)
                }
                return tagIdForPrimaryAndJuniorHighTagId
            }
            return null
        }

    /**
     * 标签用，不可见标签id数组
     */
    val tagsForNotShowingTip: List<String>?
        get() {
            // Same steps as tagsForShowingTip, but reading tagIdForDoNotShowTips.
            val config = GsonUtils.convert(
                ConfigForPreAndSecSchoolTag::class.java, config
            )
            // Null when the conversion or tagIdForDoNotShowTips is null.
            if (config != null && config.tagIdForDoNotShowTips != null) {
                val tagIdForPrimaryAndJuniorHighTagId = ArrayList<String>()
                for (o in config.tagIdForDoNotShowTips!!) {
                    val id = o.toString()
                    tagIdForPrimaryAndJuniorHighTagId.add(id)
                }
                return tagIdForPrimaryAndJuniorHighTagId
            }
            return null
        }


    /**
     * 标签用，中小学标签id数组
     */
    val tagsForPriAndSecSchool: List<String>?
        get() {
            // Same steps again, reading tagIdForPrimaryAndJuniorHighTagIds.
            val config = GsonUtils.convert(
                ConfigForPreAndSecSchoolTag::class.java, config
            )
            // Ids are converted to strings one by one, in order.
            if (config != null && config.tagIdForPrimaryAndJuniorHighTagIds != null) {
                val tagIdForPrimaryAndJuniorHighTagId = ArrayList<String>()
                for (o in config.tagIdForPrimaryAndJuniorHighTagIds!!) {
                    val id = o.toString()
                    tagIdForPrimaryAndJuniorHighTagId.add(id)
                }
                return tagIdForPrimaryAndJuniorHighTagId
            }
            return null
        }

    /**
     * 例句开关配置
     */
    val exampleSwitch :List<ExampleSwitch>?
    get() {
        // Reuses the tag-config shape, since the switches live beside the tag lists.
        val config = GsonUtils.convert(
            ConfigForPreAndSecSchoolTag::class.java, config
        )
        // Null when the conversion fails or the field is absent.
        return config?.filterExampleSwitch
    }

    /**
     * 分享用的图片
     */
    val sharePics: List<String>?
        get() = GsonUtils.convert(
            ConfigSharePicture::class.java, config
        )?.picture

    /**
     * 配置页签对应的tab
     */
    val courseTabConfig: CourseTabConfig
        get() = GsonUtils.convert(
            CourseTabConfig::class.java, config
        ) ?: CourseTabConfig()

    /**
     * url 白名单
     */
    val urlHelperWhiteList: ArrayList<String>?
        get() = GsonUtils.convert(
            UrlHelperConfig::class.java, config
        )?.whitelist
}
