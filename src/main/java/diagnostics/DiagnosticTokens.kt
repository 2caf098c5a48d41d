/*
 * Declares one shared typed key for ErrorDiagnostic values, which Java code sees as a static
 * member of DiagnosticTokens.
 */
@file:JvmName("DiagnosticTokens")

package diagnostics

import typedkeys.TypedKeys

val typeToken: TypedKeys.Key<ErrorDiagnostic> = object : TypedKeys.Key<ErrorDiagnostic>() {}
