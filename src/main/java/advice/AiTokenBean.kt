/*
 * Token payload: service number, app key, token string, timeout in seconds and extra map values,
 * defaulting to zero or empty.
 */
package advice

data class AiTokenBean(
    val service: Int = 0,
    val appKey: String = "",
    val token: String = "",
    val timeoutSec: Long = 0,
    val extra: Map<String, Any> = emptyMap(),

) : app.base2.BaseModel()
