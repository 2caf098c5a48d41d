/*
 * Request body that carries a password and one enabled flag per module key.
 */
package app.recite.model

/**
 * 开启未成年模式相关开关的请求类
 */
data class EnableTeenModeRequest(
    val password: String,
    val settings: List<SettingParam>
) {
    data class SettingParam(
        val key: String, // 涉及未成年请求模块key
        val enabled: Boolean // 是否开启
    )
}
