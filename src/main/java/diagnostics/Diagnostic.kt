/*
 * Sorts diagnostics by Severity declaration order, then puts primary diagnostics before
 * non-primary ones of equal severity.
 */
package diagnostics

abstract class Diagnostic : Comparable<Diagnostic> {
    abstract val severity: Severity
    abstract val isPrimary: Boolean
    override fun compareTo(other: Diagnostic): Int {
        val severityCompare = severity.compareTo(other.severity)
        return if (severityCompare != 0) {
            severityCompare
        } else if (!isPrimary && other.isPrimary) {
            1
        } else if (isPrimary && !other.isPrimary) {
            -1
        } else {
            // Reached only when severity and primary flag both match, so this returns zero.
            severityCompare
        }
    }
}
