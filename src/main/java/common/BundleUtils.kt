package common

/**
 * Supertype of the marker interfaces in this package; it has no members.
 */
interface BundleUtils
