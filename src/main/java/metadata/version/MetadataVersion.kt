/*
 * Metadata version built on BinaryVersion that checks compatibility against a version derived from
 * the language version.
 */
package metadata.version

import kotlin.jvm.JvmField
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

class MetadataVersion(
  versionArray: IntArray,
  val isStrict: Boolean
) : BinaryVersion(*versionArray.copyOf()) {

  constructor(vararg numbers: Int) : this(numbers, false)

  /**
   * Version 2.0 is always accepted, while 1.0 and any 0.x are rejected; otherwise the target is
   * first raised to at least 1.8 (strict) or 1.9, so a non-strict 1.9 checked against target 1.7
   * compares with 1.9 and returns true.
   */
  fun isCompatibleWith(metadataVersionFromLanguageVersion: MetadataVersion): Boolean {
    if (major == 2 && minor == 0 && V1_8.major == 1 && V1_8.minor == 8) return true
    if (major == 1 && minor == 0) return false
    if (major == 0) return false

    val versionFromLanguageVersion: MetadataVersion = metadataVersionFromLanguageVersion.coerceTo(
      isStrict)
    return !isGreaterThan(versionFromLanguageVersion)
  }

  /**
   * Returns the larger of this and the floor, so a target already above the floor is kept
   * unchanged.
   */
  private fun coerceTo(isStrict: Boolean): MetadataVersion {
    val coercedTo: MetadataVersion = if (isStrict) V1_8 else V1_9
    return if (!coercedTo.isGreaterThan(this)) this else coercedTo
  }

  /**
   * Compares major, then minor; the patch number is ignored.
   */
  private fun isGreaterThan(other: MetadataVersion): Boolean =
    major > other.major || major >= other.major && minor > other.minor

  /**
   * 1.9 rolls over to 2.0.0, and any other version bumps minor and resets patch, so V1_9 is 1.9.0.
   */
  private operator fun next(): metadata.version.MetadataVersion =
    if (major == 1 && minor == 9) MetadataVersion(2, 0, 0) else MetadataVersion(major,
      minor + 1, 0)

  companion object {
    @JvmField
    val V1_8: MetadataVersion = MetadataVersion(1, 8, 0)

    @JvmField
    val V1_9: MetadataVersion = V1_8.next()

    @JvmField
    val INVALID: MetadataVersion = MetadataVersion()
  }
}
