/*
 * Names three retention levels, whose ordinals follow runtime, binary, source.
 */
package annotations

enum class RetentionLevel {
    RUNTIME,
    BINARY,
    SOURCE
}
