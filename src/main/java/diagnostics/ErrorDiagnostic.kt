/*
 * Base diagnostic that is always primary; subclasses still supply severity.
 */
package diagnostics

abstract class ErrorDiagnostic : Diagnostic() {
    override val isPrimary: Boolean get() = true
}
