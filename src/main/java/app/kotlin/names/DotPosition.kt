/*
 * Enum of three constants with no fields, methods or behavior.
 */
package app.kotlin.names

enum class DotPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT
}
