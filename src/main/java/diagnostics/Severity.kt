/*
 * Declares three severity levels; their order drives Diagnostic sorting, with WARNING lowest.
 */
package diagnostics

enum class Severity {
    WARNING,
    ERROR,
    HIDDEN;
}
