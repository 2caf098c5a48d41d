/*
 * Default and latest versions are both the first VersionConstants entry, and the fallback is the
 * entry after it; only the default is exposed.
 */
package metadata.version

import metadata.field.Fields.VersionConstants
import metadata.field.Fields.VersionField

internal object VersionHolder {
    private val DEFAULT_VERSION: VersionField = VersionConstants.first()
    private val LATEST_VERSION: VersionField = VersionConstants.first()
    private val FALLBACK_VERSION: VersionField = VersionConstants.after(
        LATEST_VERSION)
    val defaultVersion: VersionField
        get() = DEFAULT_VERSION
}
