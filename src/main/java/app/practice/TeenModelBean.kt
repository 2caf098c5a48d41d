/*
 * Read-only enabled flag with an optional settings list that defaults to null.
 */
package app.practice

import app.base2.BaseModel

data class TeenModelBean(
    val enabled: Boolean,
    val settings: List<TeenModeSettingItem>? = null
) : BaseModel()
