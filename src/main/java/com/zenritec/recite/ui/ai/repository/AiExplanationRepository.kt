/*
 * Serves the AI explanation from a preferences-backed cache and falls back to the common-config
 * endpoint. The stored JSON, checksum and version sit under three keys that are written together.
 * fetchAiExplanation reads that cache first and sends the stored checksum and version as request
 * parameters. It then branches on the returned status code. Every failure path raises
 * ConfigException.
 */
package com.zenritec.recite.ui.ai.repository

import com.zenritec.recite.ui.ai.bean.AiExplanationConfig
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import com.torlalin.enviornment.utils.GsonUtils
import com.torlalin.enviornment.utils.PreferenceHelper
import api.ApiService

/**
 * AI 说明 Repository
 *
 * 优先读取本地缓存；缓存缺失或强制刷新时请求接口。
 * 请求结果为“无变化”时，必须有可展示的本地缓存，否则按失败处理。
 */
class AiExplanationRepository(
    private val apiService: ApiService,
    private val sharedPreferUtil: PreferenceHelper = PreferenceHelper.getInstance(PREF_FILE_NAME)
) {

    companion object {
        private const val PREF_FILE_NAME = "ai_conversation_config"
        private const val CONFIG_NAME = "AI"
        /**
         * These values are matched against configResponse.status in fetchAiExplanation. Any other
         * value falls through to the else branch.
         */
        private const val STATUS_DISABLED = 1
        private const val STATUS_SUCCESS = 2
        private const val STATUS_NO_CHANGE = 3
        private const val STATUS_NOT_FOUND = 4
        private const val DEFAULT_ERROR_MSG = "获取说明失败，请稍后重试"
    }

    /**
     * Writing all three keys together keeps the next request's checksum and version paired with
     * the declaration they describe. A null checksum or version is stored as an empty string.
     */
    private fun cacheDeclaration(declaration: AiExplanationDeclaration?, checksum: String?, version: String?) {
        sharedPreferUtil.putString(
            "ai_explanation_config",
            GsonUtils.toJsonSafe(AiExplanationConfig(declaration)).orEmpty()
        )
        sharedPreferUtil.putString("ai_explanation_checksum", checksum.orEmpty())
        sharedPreferUtil.putString("ai_explanation_version", version.orEmpty())
    }

    /**
     * Returns null when the key is absent, when parsing yields nothing, or when neither title nor
     * content is present. An invalid cache is therefore treated as a miss.
     */
    private fun getCachedDeclaration(): AiExplanationDeclaration? {
        val rawJson = sharedPreferUtil.getString("ai_explanation_config", null) ?: return null
        return GsonUtils.parseObject<AiExplanationConfig>(AiExplanationConfig::class.java, rawJson)
            ?.declaration
            ?.takeIf { it.isValid() }
    }

    /**
     * Blank values count as absent, so a checksum stored as an empty string is sent as null.
     */
    private fun getChecksum(): String? {
        return sharedPreferUtil.getString("ai_explanation_checksum", null)
            ?.takeIf { it.isNotBlank() }
    }

    private fun getVersion(): String? {
        return sharedPreferUtil.getString("ai_explanation_version", null)
            ?.takeIf { it.isNotBlank() }
    }

    /** 从接口响应中解析 declaration 字段 */
    @Throws(ConfigException::class)
    private fun parseDeclaration(response: CommonConfigResponse): AiExplanationDeclaration {
        // A missing or invalid declaration throws instead of returning null, so the success branch
        // never caches empty content.
        return GsonUtils.convert(AiExplanationConfig::class.java, response.config)
            ?.declaration
            ?.takeIf { it.isValid() }
            ?: throw ConfigException("说明内容为空")
    }

    /**
     * 获取AI说明
     *
     * 优先走缓存；缓存缺失时携带本地 version/checksum 拉取接口。
     * 请求结果为“无变化”时，必须有可展示的本地缓存，否则按失败处理。
     *
     * @param forceRefresh 是否强制刷新，true 时不直接返回缓存，且不带 checksum/version 请求接口
     * @return AI 说明内容
     * @throws ConfigException 业务错误，message 为可直接向用户展示的提示
     */
    suspend fun fetchAiExplanation(forceRefresh: Boolean = false): AiExplanationDeclaration {
        // The cache is read even on forceRefresh, because the no-change branch below may still
        // return it.
        val cached = getCachedDeclaration()
        if (!forceRefresh && cached != null) return cached

        val checksum = if (forceRefresh) null else getChecksum()
        val version = if (forceRefresh) null else getVersion()
        val response = apiService.getCommonConfig(CONFIG_NAME, checksum, version)
        // A non-OK envelope throws the server message, or the default text when that message is
        // null.
        if (!response.isStatusOK) {
            throw ConfigException(response.msg ?: DEFAULT_ERROR_MSG)
        }

        val configResponse = response.data ?: throw ConfigException("获取说明失败，请稍后重试")
        // Example: status 3 with a valid cache returns the cached value and leaves the stored keys
        // untouched. Status 3 with no cache throws.
        when (configResponse.status) {
            STATUS_DISABLED -> throw ConfigException("说明配置已停用")
            STATUS_NOT_FOUND -> throw ConfigException("说明配置不存在")
            STATUS_NO_CHANGE -> {
                if (cached != null) return cached
                throw ConfigException("本地暂无缓存，请稍后重试")
            }
            // Only this branch writes the cache. Parsing runs first, so a bad payload throws
            // before anything is stored.
            STATUS_SUCCESS -> {
                val declaration = parseDeclaration(configResponse)
                cacheDeclaration(
                    declaration = declaration,
                    checksum = configResponse.checksum,
                    version = configResponse.version
                )
                return declaration
            }
            else -> throw ConfigException(response.msg ?: DEFAULT_ERROR_MSG)
        }
    }

    /**
     * Callers can show the message to the user directly.
     */
    class ConfigException(message: String) : Exception(message)
}
