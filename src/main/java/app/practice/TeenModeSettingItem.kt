/*
 * Serializable setting entry with a fixed key, title and description; only enabled can change.
 */
package app.practice

import java.io.Serializable

data class TeenModeSettingItem(
    val key: String,
    var enabled: Boolean,
    val title: String?,
    val description: String?
) : Serializable
